/*
 * A dialog fragment with a text view and an acknowledgement button. Pressing the button closes the
 * host activity, not just the dialog. Views are injected in onCreateView and released in
 * onDestroyView, so tvContent and btnIKnow hold views only between those two callbacks.
 */
package com.gardenor.account.onlineservice.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.annotation.Nullable;

import com.gardenor.account.R;
import com.gardenor.account.R2;

public class ServiceCommitDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.btn_i_know)
    Button btnIKnow;

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because a DialogFragment builds its dialog after onCreate.
        // A call made later would not change the title bar or the theme.
        setStyle(STYLE_NO_TITLE, R.style.NormalDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_commit_dialog, container);
        // ButterKnife.bind returns the generated binding. Keeping it lets onDestroyView clear the
        // view fields.
        unbinder = ButterKnife.bind(this, view);
        btnIKnow.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws if unbound twice, so each bind in onCreateView needs exactly one
        // unbind here.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_i_know) {
            Activity activity = getActivity();
            // getActivity is null once the fragment is detached, and the click is then ignored.
            if (activity != null)
                activity.finish();
        }
    }
}

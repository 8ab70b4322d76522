/*
 * A dialog-styled fragment built on SubstituteBaseFragment. It supplies dialog_layout as its
 * layout, binds a title, a message and two buttons with ButterKnife, and in initViewModel observes
 * the follow and unfollow results of an OpenClassViewModel.
 */
package com.gardenor.ac.openclass.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.ac.openclass.viewmodel.OpenClassViewModel;
import com.gardenor.ac.youth.substitute.ui.SubstituteBaseFragment;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.OpenClassFollowBean;

public class ResverseDialog extends SubstituteBaseFragment {

    private OpenClassViewModel viewModel;

    @BindView(com.gardenor.asr.R.id.alertTitle)
    TextView mTvTitle;
    @BindView(com.gardenor.asr.R.id.message)
    TextView mTvContent;
    @BindView(R.id.button2)
    Button mBtnCancle;
    @BindView(R.id.button1)
    Button mBtnSure;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(1, R.style.NormalDialog);
        a(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void initViewModel(Bundle savedInstanceState) {
        // obtainViewModel comes from the base fragment, and the result is stored so both observers
        // read from the same view model instance.
        viewModel = obtainViewModel(OpenClassViewModel.class);
        // The observers are tied to this fragment's lifecycle, so LiveData stops delivering to
        // them once the fragment is destroyed.
        viewModel.followResult.observe(this, new Observer<OpenClassFollowBean>() {
            @Override
            public void onChanged(OpenClassFollowBean openClassFollowBean) {
                // Each anonymous observer declares its own handleFollow, so the follow and
                // unfollow paths are separate methods even though their names match.
                handleFollow(openClassFollowBean);
            }

            public void handleFollow(OpenClassFollowBean response) {

            }
        });
        viewModel.unfollowResult.observe(this, new Observer<OpenClassFollowBean>() {
            @Override
            public void onChanged(OpenClassFollowBean response) {
                handleFollow(response);
            }

            public void handleFollow(OpenClassFollowBean response) {

            }
        });
    }

    @Override
    public void loadData() {

    }

}

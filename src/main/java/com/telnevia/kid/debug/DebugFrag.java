/*
 * Debug entry screen with a title bar and three actions: a toast with user info, a textbook id
 * field that opens DebugCheckCourseFrag in SecondAct, and a button that saves the debug log file.
 * Views are inflated and bound once, and later calls reuse the cached view.
 */
package com.telnevia.kid.debug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.telnevia.kid.activity.SecondAct;
import com.telnevia.kid.core.FragmentCallback;
import com.telnevia.kid.core.TitleFrag;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;

import z.log.Logger;

public class DebugFrag extends TitleFrag implements FragmentCallback {
    public static final int REQUEST_CHECK_COURSE = 3000;
    private static final String TAG = "debug";

    private EditText courseStyleInput;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_debug, null);
            // The null passed to setTitles hides the right slot, and the left slot gets this
            // fragment as click listener, so it closes the screen.
            setLeftTitle("");
            setTitles("", "", null);
            bindViews();
            initDebugLog();
        }
        return contentView;
    }

    private void bindViews() {
        courseStyleInput = (EditText) findById(R.id.mEtCourseStyle);
    }

    private void initDebugLog() {
        // The log file object is created under the debug tag and not kept; exportLog creates
        // another with the same tag.
        Logger.LogFile bLog = new Logger.LogFile(TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_info://信息
                // User id and name are joined with no separator.
                String msg = "userID=" + AppConfig.userId + "" + AppConfig.userName;
                Toast.makeText(contentView.getContext(), msg, Toast.LENGTH_SHORT).show();
                break;
            case R.id.mBtnEnter:
                String id = courseStyleInput.getText().toString().trim();
                // An input that is empty after trimming stops here with a hint and opens nothing.
                if (TextUtils.isEmpty(id)) {
                    showToast("请填写教材ID后，再进入检查页面！");
                    return;
                }
                // Request code REQUEST_OPEN_COURSE opens the check screen through SecondAct.
                new IntentBuilder(this.getContext(), SecondAct.class, DebugCheckCourseFrag.REQUEST_OPEN_COURSE)
                        .put("", id)
                        .start();

                break;
            case R.id.mBtnSave:
                exportLog();
                break;

            default:
                super.onClick(v);
                break;
        }

    }

    private void exportLog() {
        StringBuffer sb = new StringBuffer();

        Logger.LogFile bLog = new Logger.LogFile(TAG);
        // Saves the log under the debug tag, then shows a toast.
        bLog.save(true);

        showToast("" + sb.toString().trim());
    }

    @Override
    public void onMessage(int requestCode, int resultCode, Object returnValue) {
        super.onMessage(requestCode, resultCode, returnValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

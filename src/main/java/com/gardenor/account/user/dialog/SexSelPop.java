/*
 * Shows a full-screen popup with one wheel: 男 at item 0 and 女 at item 1. Confirming keeps the
 * chosen label in selected, sends "man" or "woman" through
 * UpdateBirthdayActivity.SaveBirthdayTask, and waits for onPostExecute. onPostExecute closes the
 * progress dialog and, only for a non-empty reply, shows it as a toast, dismisses and passes the
 * label to onSuc. Tapping the cover dismisses and calls onCancel(null).
 */
package com.gardenor.account.user.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.gardenor.account.R2;
import com.gardenor.account.setting.UpdateBirthdayActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.widget.wheel.ArrayWheelAdapter;
import com.gardenor.basiclib.widget.wheel.WheelView;
import com.gardenor.kid.util.BaseAsyncTask;

/**
 * 性别选择：滚轮选"男"/"女"，确定后保存到服务器（与修改性别页相同的参数），保存成功回调 onSuc
 */
public class SexSelPop implements View.OnClickListener, BaseAsyncTask.Callback2 {

    private static final String[] SEXES = {"男", "女"};

    public interface SexSelListener {
        void onSuc(String result);

        void onCancel(String result);
    }

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final WheelView sexWheel;
    private SexSelListener listener;
    private String selected;

    public SexSelPop(Activity activity) {
        this.activity = activity;
        View view = View.inflate(activity, R2.layout.person_sex_popup, null);
        sexWheel = view.findViewById(R2.id.sex);
        sexWheel.setAdapter(new ArrayWheelAdapter<String>(SEXES));
        view.findViewById(R2.id.tv_ok).setOnClickListener(this);
        view.findViewById(R2.id.v_cover_down).setOnClickListener(this);
        // Focusable and full screen with a transparent background; v_cover_down is the area that
        // cancels.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setSexListener(SexSelListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setSelected(String sex) {
        // Only the exact label "女" selects item 1; anything else, null included, selects 男.
        sexWheel.setCurrentItem(TextUtils.equals(sex, SEXES[1]) ? 1 : 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R2.id.tv_ok) {
            // selected holds the Chinese label shown to the user, while the request sends "man" or
            // "woman".
            selected = SEXES[sexWheel.getCurrentItem()];
            PromptManager.showProgressDialog(activity);
            // The same task class saves birthdays with TYPE_TWO; TYPE_ONE here carries the sex
            // value.
            new UpdateBirthdayActivity.SaveBirthdayTask(activity, this, 1001, UpdateBirthdayActivity.SaveBirthdayTask.TYPE_ONE,
                    TextUtils.equals(selected, SEXES[0]) ? "man" : "woman").execute();
        } else {
            popupWindow.dismiss();
            if (listener != null) {
                listener.onCancel(null);
            }
        }
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        PromptManager.closeProgressDialog();
        if (activity.isFinishing()) {
            return;
        }
        // An empty reply means failure: the popup stays open and the listener is not called.
        if (TextUtils.isEmpty((String) result)) {
            PromptManager.showToast(activity, "修改失败，请稍后再试");
            return;
        }
        PromptManager.showToast(activity, (String) result);
        popupWindow.dismiss();
        if (listener != null) {
            listener.onSuc(selected);
        }
    }
}

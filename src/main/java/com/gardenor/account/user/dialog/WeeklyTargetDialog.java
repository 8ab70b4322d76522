/*
 * Shows a full-screen popup where the user scrolls a horizontal wheel to pick a weekly lesson
 * target, then sends that choice to the server in the background. show builds the popup once, and
 * initViews wires the clicks, the scroll snapping and a one-time centring on targetValue. Later
 * calls to show re-centre through refreshTarget instead. The confirm tap starts SetTargetTask,
 * whose result comes back through onPostExecute and is passed to the TargetCallback. Callers set
 * level, targetValue and callback before show, because initViews and onPostExecute read them.
 */
package com.gardenor.account.user.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import result.ApiResult;
import com.gardenor.account.R2;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.widget.MyHorizontalScrollView;
import com.gardenor.basiclib.widget.TargetViewWheel;
import app.account.AccountDao;
import app.classroom.AppState;

import org.json.JSONException;

/**********************************
 * Description: 周目标选择器
 ********************************/

public class WeeklyTargetDialog implements BaseAsyncTask.Callback2 {
    private TextView levelText, targetLabel;
    private ImageView closeIcon;
    private MyHorizontalScrollView scrollView;
    private TargetViewWheel targetWheel;
    private PopupWindow popupWindow;
    private View popupView;
    private RelativeLayout wholeLayout, contentLayout;
    private TextView confirmButton;
    /**
     * Last horizontal offset reported by onScrolled. onScrollStopped reads it to work out the snap
     * distance, so the two listener methods share it.
     */
    private int scrollX;
    private Activity activity = null;
    private Fragment fragment = null;

    private String level;
    private String targetValue;
    private String extra;
    /**
     * Keeps the value sent with the request, because onPostExecute reports it to onSuc and the
     * ApiResult does not carry it back.
     */
    private String sentTarget;
    private TargetCallback callback;

    /**
     * Receives the outcome of the set-target request. It is only called while callback is
     * non-null, which is cleared on dismiss.
     */
    public interface TargetCallback {
        void onFailure(String msg);

        void onSuc(String target);
    }

    /**
     * One listener serves the close icon, the backdrop, the content area and the confirm button,
     * and it branches on the view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R2.id.iv_cancle || id == R2.id.rl_whole) {
                popupWindow.dismiss();
            } else if (id == R2.id.tv_ok) {
                if (targetWheel == null) {
                    return;
                }
                int mTarget = targetWheel.getCurTarget();
                // The value sent is never below 1: a wheel reading of 0 or less is sent as "1",
                // which matches the "1" the label shows for 0.
                if (mTarget <= 0) mTarget = 1;
                // The request code 1001 passed to the task is the same one onPostExecute checks
                // before it handles the result.
                sentTarget = "" + mTarget;
                //设置周目标
                new SetTargetTask(activity,
                        sentTarget,
                        WeeklyTargetDialog.this, 1001).execute();
            }
        }
    };

    public WeeklyTargetDialog(Activity activity) {
        this.activity = activity;
    }

    private void initViews(View view) {
        levelText = (TextView) view.findViewById(R2.id.tv_level);
        targetLabel = (TextView) view.findViewById(R2.id.tv_target);
        closeIcon = (ImageView) view.findViewById(R2.id.iv_cancle);
        scrollView = (MyHorizontalScrollView) view.findViewById(R2.id.hScroll);
        targetWheel = (TargetViewWheel) view.findViewById(R2.id.wheel);
        wholeLayout = (RelativeLayout) view.findViewById(R2.id.rl_whole);

        closeIcon.setOnClickListener(clickListener);
        wholeLayout.setOnClickListener(clickListener);
        contentLayout = (RelativeLayout) view.findViewById(R2.id.rl_content);
        confirmButton = (TextView) view.findViewById(R2.id.tv_ok);
        confirmButton.setOnClickListener(clickListener);
        // The content area gets the listener but matches no branch, so taps inside the panel are
        // consumed and do not reach the backdrop, whose tap dismisses.
        contentLayout.setOnClickListener(clickListener);

        scrollView.setHorizontalScrollBarEnabled(false);
        // An empty or null level gets the "not assessed" text instead of "Level" followed by the
        // value.
        if (TextUtils.isEmpty(level)) {
            levelText.setText("您当前的级别是：未评测");
        } else {
            levelText.setText("您当前的级别是：Level" + level);
        }

        scrollView.setmScrollListener(new MyHorizontalScrollView.ScrollListener() {

            @Override
            public void onScrollStopped() {
                // When a fling or drag stops, it snaps the nearest target to the centre, using the
                // last offset recorded by onScrolled.
                int delta = targetWheel.findNearestOffset(scrollX,
                        scrollView.getWidth() / 2);
                scrollView.smoothScrollBy(-delta, 0);
                targetLabel.setText("每周"
                        + (targetWheel.getCurTarget() == 0 ? 1 : targetWheel
                        .getCurTarget()) + "节课");
            }

            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // Only the new left offset is kept; the other arguments are ignored.
                scrollX = l;
            }
        });

        wholeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout can fire before the scroll view has a width. The listener stays
                // until the width is positive, then removes itself, so the initial centring runs
                // exactly once.
                if (scrollView.getWidth() > 0) {
                    wholeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Padding the wheel by half the visible width lets the first and last targets
                    // scroll to the centre.
                    targetWheel.setPaddingL(scrollView.getWidth() / 2);

                    // Offset needed to bring the target parsed from targetValue to the centre,
                    // with 1 passed as the default. It is negated when scrolling.
                    final int offset = targetWheel.computeOffsetForTarget(scrollView.getScrollX(), ParseUtils.parseIntOr(targetValue, 1), scrollView.getWidth() / 2);
                    targetLabel.setText("每周"
                            + (targetWheel.getCurTarget() == 0 ? 1 : targetWheel.getCurTarget()) + "节课");
                    // scroll slightly later so the wheel is laid out first
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            scrollView.smoothScrollBy(-offset, 0);
                        }
                    }, 50);

                }

            }
        });
    }

    private void refreshTarget() {
        // Runs when the existing popup is shown again. It re-centres on the current targetValue,
        // but only if the scroll view already has a width; otherwise the wheel stays where it was.
        if (scrollView.getWidth() > 0) {
            targetWheel.setPaddingL(scrollView.getWidth() / 2);
            final int offset = targetWheel.computeOffsetForTarget(scrollView.getScrollX(), ParseUtils.parseIntOr(targetValue, 1), scrollView.getWidth() / 2);
            scrollView.smoothScrollBy(-offset, 0);
            targetLabel.setText("每周" + (targetWheel.getCurTarget() == 0 ? 1 : targetWheel.getCurTarget()) + "节课");
        }
    }

    /**
     * @param level 当前level
     */
    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * @param value 选中的当前周目标
     */
    public void setTargetValue(String value) {
        this.targetValue = value;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * @param callback 目标回调
     */
    public void setCallback(TargetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPostExecute(Object object, int requestCode) {
        // Other request codes are ignored, so this callback can only act on the set-target task.
        if (requestCode == 1001) {
            ApiResult result = (ApiResult) object;
            // A null result, such as when doInBackground caught a JSONException, is treated as a
            // failure, and the popup stays open.
            if (result == null) {
                PromptManager.showToast("设置失败");
                if (callback != null) {
                    callback.onFailure("设置失败");
                }
                return;
            }
            // Code 1 is the success case. The popup is dismissed only after onSuc runs, because
            // the dismiss listener clears callback.
            if (1 == result.code) {
                PromptManager.showToast("周目标设置成功，将于下周正式生效");
                if (callback != null) {
                    callback.onSuc(sentTarget);
                }
                popupWindow.dismiss();
            } else {
                // On any other code the server message is shown and passed to onFailure, and the
                // popup stays open so the user can try again.
                PromptManager.showToast(result.message);
                if (callback != null) {
                    callback.onFailure(result.message);
                }
            }
        }
    }

    /**
     * Runs the set-goal call off the main thread for the current AppState.userId. The result goes
     * to the Callback2 with the request code given here.
     */
    private static class SetTargetTask extends BaseAsyncTask<Void, Void, ApiResult> {
        private final String weekGoal;

        public SetTargetTask(Activity activity, String weekGoal, Callback2 callback2, int requestCode) {
            super(activity, callback2, requestCode);
            this.weekGoal = weekGoal;
        }

        @Override
        protected ApiResult doInBackground(Void... params) {
            ApiResult result = null;
            try {
                // mAppContext comes from BaseAsyncTask. A JSONException leaves result null, which
                // onPostExecute reports as a failure.
                result = AccountDao.setWeekGoal(AppState.userId, weekGoal, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    public void show(View parent) {
        // The popup and its views are created and initialised only on the first call; later calls
        // reuse them.
        if (popupWindow == null) {
            popupView = View.inflate(activity, R2.layout.target_sel_popup, null);
            popupWindow = new PopupWindow(activity);
            initViews(popupView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // The height is the screen's long side, and with clipping disabled the window may
            // extend past the screen bounds.
            popupWindow.setHeight((int) AppInfoUtils.screenLongSide);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(popupView);
            popupWindow.setClippingEnabled(false);

        } else {
            // Skipped on the first show, where the global-layout listener in initViews does the
            // centring.
            refreshTarget();
        }
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
        popupView.startAnimation(AnimationUtils.loadAnimation(activity, R2.anim.fade_in_yiyue));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Clearing the callback on every dismiss means callers must call setCallback again
                // before each show to get results.
                callback = null;
            }
        });
    }
}

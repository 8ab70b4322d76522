/*
 * Hosts the exercise flow one fragment at a time in the scr_cnt container, choosing the fragment
 * from a numeric type code. Loading data always starts with type 20500, and later switches go
 * through onJumpFragment, which replaces the fragment under one fixed tag. That tag is how click,
 * back and activity-result events reach the current fragment. Landscape turns fullscreen on and
 * portrait turns it off, and the shared audio recorder is released when the activity is destroyed.
 */
package com.gardenor.kid.biz.coursedetail.exercises;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.helper.ActivityHelper;
import com.gardenor.basiclib.media.audio.AudioRecordManager;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.exercises.callback.ExerciseBackHandler;
import com.gardenor.kid.biz.coursedetail.exercises.ui.PreViewWebFragment;
import com.gardenor.kid.biz.coursedetail.exercises.ui.ExercisePageFragment;
import com.gardenor.kid.biz.coursedetail.exercises.ui.PortraitExerciseFragment;
import com.gardenor.kid.biz.coursedetail.exercises.ui.ExerciseQuestionFragment;
import com.gardenor.kid.biz.coursedetail.exercises.ui.ExerciseIntroFragment;

/** 课程习题化入口 */
public class CourseExercisesActivity extends AbsLifecycleActivity {

    /**
     * One tag for every fragment shown, so a lookup by it returns the fragment placed by the last
     * replace.
     */
    private static final String TAG_CURRENT_FRAG = "tag_current_flag";

    @Override
    public int getLayoutId() {
        return R.layout.act_cnt;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initParam(Bundle bundle) {
        showTitle(false);
    }

    @Override
    public void loadData() {
        // The first page gets the activity's own extras directly, which is why type 20500 skips
        // the merge below.
        onJumpFragment(20500, getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared recorder singleton the exercise fragments record through.
        AudioRecordManager.INSTANCE.release();
    }

    // 跳转fragment
    public void onJumpFragment(int type, Bundle bundle) {
        // An unknown type code leaves this null, and the method returns without changing the page.
        Fragment afFragment = null;
        switch (type) {
            case 20300:
                afFragment = new ExerciseIntroFragment();
                break;
            case 20400:
                // Only 20400 forces portrait and only 20700 forces landscape; other codes keep the
                // last requested orientation.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                afFragment = new PortraitExerciseFragment();
                break;
            case 20500:
                afFragment = new ExerciseQuestionFragment();
                break;
            case 20600:
                afFragment = new ExercisePageFragment();
                break;
            case 20700:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                afFragment = new PreViewWebFragment();
                break;
        }
        // 如果没有跳转，则直接返回
        if (afFragment == null) {
            return;
        }
        // 除 20500 外，把整个页面的数据透传下去
        if (type != 20500) {
            // Other types need a non-null caller bundle; the activity extras are merged over it,
            // so a shared key takes the activity value, e.g. caller {a:1} with extras {a:2,b:3}
            // gives {a:2,b:3}.
            bundle.putAll(getIntent().getExtras());
        }
        afFragment.setArguments(bundle);
        // commit only schedules the transaction, so a lookup by tag right after this can still
        // return the previous fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.scr_cnt, afFragment, TAG_CURRENT_FRAG)
                .commit();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 设置全屏
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // OR sets only the fullscreen bit and leaves the other window flags as they were.
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;// 当横屏设置为全屏
            getWindow().setAttributes(params);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 取消全屏
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // AND with the inverted bit clears fullscreen alone; any other orientation value
            // leaves the flags untouched.
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;  //竖屏取消全屏
            getWindow().setAttributes(params);
        }
    }


    // 代理点击事件
    @Override
    public void onClick(View v) {
        Fragment afFragment = getSupportFragmentManager().findFragmentByTag(TAG_CURRENT_FRAG);
        // Clicks are forwarded only when the current fragment implements OnClickListener;
        // otherwise they are dropped.
        if (afFragment instanceof View.OnClickListener) {
            ((View.OnClickListener) afFragment).onClick(v);
        }
    }


    @Override
    public void onBackPressed() {
        // 由fragment自己处理返回键
        Fragment afFragment = getSupportFragmentManager().findFragmentByTag(TAG_CURRENT_FRAG);
        boolean isHandled = false;
        if (afFragment instanceof ExerciseBackHandler) {
            isHandled = ((ExerciseBackHandler) afFragment).handleBackPressed();
        }
        // The default back behaviour runs when there is no handler or the handler returns false.
        if (!isHandled) {
            super.onBackPressed();
        }
    }


    /** 音频题目错误加载提示 */
    public static void showAsrError(Activity activity) {
        if (activity == null) {
            return;
        }
        // 提示
        final TalkJuniorDialog dialog = new TalkJuniorDialog(activity);
        // The dialog cannot be cancelled by back or an outside touch, so the only exit is the
        // button, which also finishes the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.withMessage("题目加载失败，请重新进入课前预习").setPositiveButton("好的", v -> {
            dialog.dismiss();
            activity.finish();
        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //让子页面处理
        Fragment afFragment = getSupportFragmentManager().findFragmentByTag(TAG_CURRENT_FRAG);
        if (afFragment != null) {
            // The current fragment sees the result first, then the shared helper receives the same
            // result.
            afFragment.onActivityResult(requestCode, resultCode, data);
        }
        // 通用的封装
        ActivityHelper.handleActivityResult(this, requestCode, resultCode, data);
    }
}

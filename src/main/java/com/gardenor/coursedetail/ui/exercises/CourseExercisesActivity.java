/*
 * Hosts the homework screens in one container. loadData opens DownTaskResFragment (id 20500) with
 * the intent extras, and onJumpFragment maps fragment ids to fragments, fixes the orientation for
 * some of them and replaces the container content under a single tag. Activity results, permission
 * results, back presses and clicks are forwarded to whichever fragment currently holds that tag.
 * Activity results are also passed to ShareHelper, and AsrController.INSTANCE is released when the
 * activity is destroyed.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.util.BackPressHandler;

/**
 * 作业中心(课后作业、课前预习、答题结果等)
 */
public class CourseExercisesActivity extends AbsLifecycleActivity {
    /**
     * Every fragment is added under this one tag, so lookups by it find the fragment most recently
     * placed in the container.
     */
    private static final String TAG_CURRENT_FRAG = "tag_current_flag";

    @Override
    public int getLayoutId() {
        return CourseDetailResources.LayoutRes.act_cnt;
    }

    @Override
    public void initParam(@Nullable Bundle arguments) {
        // The base activity's title bar is hidden for every homework screen.
        showTitle(false);
    }

    @Override
    public void initView(@Nullable View view) {
    }

    @Override
    public void loadData() {
        //跳转具体的fragment
        onJumpFragment(20500, getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The current fragment gets the result first, then ShareHelper gets the same result.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CURRENT_FRAG);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CURRENT_FRAG);
        // The activity's own back handling runs only when the fragment is not a BackPressHandler
        // or reports that it did not consume the press.
        boolean noProcess = true;
        if (fragment instanceof BackPressHandler) {
            boolean backedByCurrent = ((BackPressHandler) fragment).onBackPressed();
            noProcess = !backedByCurrent;
        }
        if (noProcess) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CURRENT_FRAG);
        // Clicks reach the fragment only if it implements View.OnClickListener; otherwise they are
        // dropped.
        if (fragment instanceof View.OnClickListener) {
            //由子类的fragment处理
            ((View.OnClickListener) fragment).onClick(v);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 横屏时全屏，竖屏时取消全屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape turns on the fullscreen window flag and portrait clears it; other
            // orientation values leave the flags as they are.
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            final WindowManager.LayoutParams attrs = getWindow().getAttributes(); attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AsrController.INSTANCE is released after the base class has finished its own teardown.
        AsrController.INSTANCE.release();
    }

    /**
     * 跳转具体的fragment
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void onJumpFragment(int fid, Bundle bundle) {
        // Unknown ids leave fragment null, and the method returns without changing the screen.
        Fragment fragment = null;
        // Only some ids fix the orientation: 20400 locks portrait and 20700 locks landscape; the
        // others keep the current setting.
        switch (fid) {
            case 20300:
                fragment = new TaskManageFragment();
                break;
            case BeforeClassResultFragment.FID:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fragment = new BeforeClassResultFragment();
                break;
            case 20500:
                fragment = new DownTaskResFragment();
                break;
            case AfterClassResultFragment.FID:
                fragment = new AfterClassResultFragment();
                break;
            case 20700:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fragment = new PreViewWebFragment();
                break;
        }
        if (fragment == null) return;

        // For 20500 the bundle is already the intent extras. For other ids the intent extras are
        // copied into the caller's bundle, and a key present in both takes the intent's value.
        if (fid != 20500)
            bundle.putAll(getIntent().getExtras());

        fragment.setArguments(bundle);
        // The fragment's arguments are set before the transaction, and replace removes the
        // previous fragment under the same tag. commit is asynchronous, so the tag lookup finds
        // the new fragment only after the transaction runs.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(CourseDetailResources.IdRes.scr_cnt, fragment, TAG_CURRENT_FRAG)
                .commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CURRENT_FRAG);
        // The current fragment receives the permission result before the base class does.
        if (fragment != null)
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Static so any activity can show it; the dialog cannot be dismissed by back or an outside
     * touch, and its only button closes it and finishes the given activity.
     */
    public static void showAsrError(final Activity act) {
        if (act == null) return;
        final TalkJuniorDialog dialog = new TalkJuniorDialog(act);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.withMessage("题目加载失败，请重新进入课前预习")
                .setPositiveButton("好的", v -> {
                    dialog.dismiss();
                    act.finish();
                });
        dialog.show();
    }
}

/*
 * Debug screen with three buttons for trying out a view animation. The start button resets the end
 * button's text and runs a five-second slide-out on the animation button, the end callback then
 * changes that text, and the end button clears the animation. Configuration changes and
 * destruction are logged.
 */
package com.gardenor.kid.debug;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.kid.R;

public class DebugActivity extends AbsLifecycleActivity {

    @BindView(R.id.tv_debug_anim)
    Button mTvDebugAnim;
    @BindView(R.id.tv_debug_start)
    Button mTvDebugStart;
    @BindView(R.id.tv_debug_end)
    Button mTvDebugEnd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    public void initParam(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View root) {
        Log.e("DebugActivity", "initView");
        // Binding must happen before any field is used, because the listeners below read the views
        // it sets.
        ButterKnife.bind(this, root);

        final Animation anim = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        // Overrides the duration from the loaded resource, and fill-after keeps the button where
        // it ends instead of snapping back.
        anim.setDuration(5000);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTvDebugEnd.setText("调用了AnimEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mTvDebugStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the text first means the end-callback text seen afterwards comes from
                // this run.
                mTvDebugEnd.setText("动画结果");
                mTvDebugAnim.startAnimation(anim);
            }
        });

        mTvDebugEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvDebugAnim.clearAnimation();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called only when the activity is set to handle the change itself instead of being
        // recreated.
        Log.e("DebugActivity", "onConfigurationChanged" + newConfig.orientation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("DebugActivity", "onDestroy");
    }
}

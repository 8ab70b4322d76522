/*
 * Classroom activity base that adds loading and error overlays built from ViewStubs in the
 * subclass layout. Each stub is inflated on first use and the view cached, so later calls only
 * change visibility. Clicking the error view hides it and calls onRetry.
 */
package com.gardenor.baseclass.ui.base;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import baseconfig.R;

import appconstants.AppKeys;

/**
 * 教室UI基础页面
 */
public abstract class BaseRoomUIActivity extends BaseClassActivity implements View.OnClickListener,
        AppKeys {
    //error layout
    private View mLayoutError;
    //loading
    private View mLayoutLoading;
    //error tips Image
    private ImageView mIvErrorImg;
    //error tips
    private TextView mTvError;

    @Override
    public void onClick(View v) {
        // The click check uses the same id, link_error, that is used to find the error stub.
        if (v.getId() == R.id.link_error) {
            mLayoutError.setVisibility(View.GONE);
            // The view is hidden before onRetry, so a retry that fails again can show it anew
            // through showErrorHint.
            onRetry();
        }
    }

    protected void onRetry() {
    }

    protected final void startLoadingAnim() {
        if (mLayoutLoading == null) {
            ViewStub vsp = findViewById(R.id.rl_loading);
            // If the layout has no loading stub, this does nothing, and stopLoadingAnim also does
            // nothing.
            if (vsp == null) return;
            mLayoutLoading = vsp.inflate();
        }
        mLayoutLoading.setVisibility(View.VISIBLE);
    }

    protected final void stopLoadingAnim() {
        if (mLayoutLoading != null) mLayoutLoading.setVisibility(View.GONE);
    }

    protected final void showErrorHint() {
        showErrorHint("网络连接失败,请稍后再试", R.drawable.icon_empty_content);
    }

    protected final void showErrorHint(String errorText) {
        showErrorHint(errorText, R.drawable.icon_empty_content);
    }

    protected final void showErrorHint(String errorText, int imgId) {
        //网络异常
        if (mLayoutError == null) {
            // Unlike the loading stub, the error stub is cast and inflated without a null check,
            // so the layout must contain it.
            mLayoutError = ((ViewStub) findViewById(R.id.link_error)).inflate();
            mLayoutError.setOnClickListener(this);
            mIvErrorImg = mLayoutError.findViewById(R.id.error_hint_img);
            mTvError = mLayoutError.findViewById(R.id.error_hint);
        }
        //设置错误图片
        mIvErrorImg.setImageResource(imgId);
        mTvError.setText(errorText);
        //显示
        mLayoutError.setVisibility(View.VISIBLE);
    }
}

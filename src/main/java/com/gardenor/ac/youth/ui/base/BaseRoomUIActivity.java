/*
 * Gives room activities a loading overlay and an error panel, each inflated from a ViewStub in the
 * subclass layout the first time it is needed. startLoadingAnim and stopLoadingAnim show and hide
 * the loading view. The showErrorHint overloads fill in the error image and text, then show the
 * panel. Tapping the panel hides it and calls onRetry, which subclasses override to reload.
 */
package com.gardenor.ac.youth.ui.base;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.ac.openclass.ui.BaseClassActivity;
import com.gardenor.basiclib.base.ui.UiHost;
import com.gardenor.kid.R;

public abstract class BaseRoomUIActivity extends BaseClassActivity implements View.OnClickListener, UiHost {

    /**
     * Null until the rl_loading stub is first inflated; after that the stub has left the
     * hierarchy, so this field is the only way back to the view.
     */
    private View mLayoutLoading;
    private View mLayoutError;
    private ImageView mIvErrorImg;
    private TextView mTvError;

    protected final void startLoadingAnim() {
        if (mLayoutLoading == null) {
            ViewStub vsLoading = findViewById(R.id.rl_loading);
            // A layout without the stub gets no loading view, and stopLoadingAnim then does
            // nothing because the field stays null.
            if (vsLoading == null) return;

            mLayoutLoading = vsLoading.inflate();
        }
        mLayoutLoading.setVisibility(View.VISIBLE);
    }

    protected final void stopLoadingAnim() {
        if (mLayoutLoading != null) {
            mLayoutLoading.setVisibility(View.GONE);
        }
    }

    protected final void showErrorHint() {
        showErrorHint("网络连接失败,请稍后再试", R.drawable.icon_empty_content);
    }

    protected final void showErrorHint(String errorHint) {
        showErrorHint(errorHint, R.drawable.icon_empty_content);
    }

    protected final void showErrorHint(String errorHint, int imgRes) {
        if (mLayoutError == null) {
            // Inflated once, and the listener and child lookups are set up here, so later calls
            // only swap the image and text.
            mLayoutError = ((ViewStub) findViewById(R.id.link_error)).inflate();
            mLayoutError.setOnClickListener(this);
            mIvErrorImg = mLayoutError.findViewById(R.id.error_hint_img);
            mTvError = mLayoutError.findViewById(R.id.error_hint);
        }
        mIvErrorImg.setImageResource(imgRes);
        mTvError.setText(errorHint);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.link_error) {
            mLayoutError.setVisibility(View.GONE);
            onRetry();
        }
    }

    /**
     * Empty by default, so a tap on the error panel only hides it unless a subclass reloads here.
     */
    protected void onRetry() {

    }

}

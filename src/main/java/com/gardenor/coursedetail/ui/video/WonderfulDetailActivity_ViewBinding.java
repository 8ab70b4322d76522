/*
 * Attaches the views that WonderfulDetailActivity declares with @BindView, looking each one up by
 * id under a source view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the source. Each lookup throws when its view is absent or of the wrong
 * type. unbind may run only once.
 */
package com.gardenor.coursedetail.ui.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.gardenor.coursedetail.R;

public class WonderfulDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind and then serves as the "already cleared" flag.
     */
    private WonderfulDetailActivity target;

    @Keep
    public WonderfulDetailActivity_ViewBinding(WonderfulDetailActivity target) {
        // The decor view holds the whole window, so views set through setContentView are found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @Keep
    public WonderfulDetailActivity_ViewBinding(WonderfulDetailActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_subtitle, "field 'mTvSubTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvShareQYP = Utils.findRequiredViewAsType(source, R.id.tv_share_pyq, "field 'mTvShareQYP'", TextView.class);
        target.mTvShareWechat = Utils.findRequiredViewAsType(source, R.id.tv_share_wechat, "field 'mTvShareWechat'", TextView.class);
        target.mTvShareQQ = Utils.findRequiredViewAsType(source, R.id.tv_share_qq, "field 'mTvShareQQ'", TextView.class);
        target.mTvShareWeibo = Utils.findRequiredViewAsType(source, R.id.tv_share_weibo, "field 'mTvShareWeibo'", TextView.class);
        target.mTvCourseRewind = Utils.findRequiredViewAsType(source, R.id.tv_course_rewind, "field 'mTvCourseRewind'", TextView.class);
        target.mLastVideoRoot = Utils.findRequiredViewAsType(source, R.id.last_video_root, "field 'mLastVideoRoot'", LinearLayout.class);
        target.mLLShareView = Utils.findRequiredViewAsType(source, R.id.ll_shareview, "field 'mLLShareView'", LinearLayout.class);
        // Declared as a plain View, so only presence is checked and no cast is made.
        target.mDividerView = Utils.findRequiredView(source, R.id.rl_divider, "field 'mDividerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WonderfulDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later call fails at the
        // check above.
        this.target = null;

        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mTvTime = null;
        target.mTvShareQYP = null;
        target.mTvShareWechat = null;
        target.mTvShareQQ = null;
        target.mTvShareWeibo = null;
        target.mTvCourseRewind = null;
        target.mLastVideoRoot = null;
        target.mLLShareView = null;
        target.mDividerView = null;
    }
}

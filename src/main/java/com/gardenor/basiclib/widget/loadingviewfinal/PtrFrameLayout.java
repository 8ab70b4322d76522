/*
 * Runs a pull-to-refresh cycle over one content child by translating it together with a text
 * header the layout adds itself. Interception starts a drag only for a downward pull while the
 * content is at its top. The drag offsets the content by half the finger travel. Releasing past
 * the header height starts a refresh and calls the listener. The caller ends it with
 * refreshComplete, which moves everything back and notifies the reset listener.
 */
package com.gardenor.basiclib.widget.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器：内容在顶部时下拉，超过头部高度松手开始刷新，refreshComplete 后回弹。
 * 状态：1 初始，2 准备，3 刷新中，4 完成
 */
public class PtrFrameLayout extends FrameLayout {

    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /**
     * 刷新结束、位置复原后回调
     */
    public interface OnUIResetListener {
        void onUIReset();
    }

    protected final TextView mHeader;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private OnRefreshListener mRefreshListener;
    private OnUIResetListener mUIResetListener;
    /**
     * Moves INIT to PREPARE while dragging, to LOADING on refresh, then through COMPLETE back to
     * INIT.
     */
    private byte mStatus = PTR_STATUS_INIT;
    private boolean mPullEnabled = true;
    private boolean mRefreshEnabled = true;
    private boolean mDisableWhenHorizontalMove;
    private boolean mOverScrollDisabled;
    private float mDownX, mDownY;
    private boolean mDragging;
    private boolean mHorizontal;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 60dp, e.g. 120 px at density 2. A release must reach this offset, which takes twice as
        // much finger travel.
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setText("下拉刷新");
        mHeader.setVisibility(INVISIBLE);
        // Added in the constructor, before any XML children, so it is drawn beneath them and
        // getContentView can skip it.
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
    }

    protected View getContentView() {
        // Scans from the end, so the last non-header child is the content. Returns null when only
        // the header exists.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != mHeader) {
                return child;
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setmOnUIResetListener(OnUIResetListener listener) {
        mUIResetListener = listener;
    }

    public void setPullEnabled(boolean enabled) {
        mPullEnabled = enabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public void setOverScrollDisabled(boolean disabled) {
        mOverScrollDisabled = disabled;
    }

    public byte getRefreshStatus() {
        return mStatus;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    /**
     * 不经下拉直接开始刷新
     */
    public void autoRefresh() {
        // Runs only from the idle state. mPullEnabled is not checked, so code can start a refresh
        // while manual pulling is off.
        if (mStatus != PTR_STATUS_INIT || !mRefreshEnabled) {
            return;
        }
        offsetContent(mHeaderHeight);
        startRefresh();
    }

    public void refreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        // Passes through COMPLETE, then reset in the same call returns to INIT and restores the
        // pull text, so callers see INIT afterwards.
        mStatus = PTR_STATUS_COMPLETE;
        mHeader.setText("刷新完成");
        reset();
    }

    public void onRefreshComplete() {
        refreshComplete();
    }

    private void startRefresh() {
        mStatus = PTR_STATUS_LOADING;
        mHeader.setText("正在刷新...");
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshBegin(this);
        }
    }

    private void reset() {
        offsetContent(0);
        mStatus = PTR_STATUS_INIT;
        mHeader.setText("下拉刷新");
        if (mUIResetListener != null) {
            mUIResetListener.onUIReset();
        }
    }

    private void offsetContent(float offset) {
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        // The header's top sits at offset minus its height, so its bottom edge follows the
        // content's top: 0 puts it fully above, and the full header height shows it whole.
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mHeader.setTranslationY(offset - mHeaderHeight);
    }

    private boolean canPull() {
        View content = getContentView();
        // Pulling needs both flags on, an idle or preparing state, and content that cannot scroll
        // further up.
        return mPullEnabled && mRefreshEnabled && (mStatus == PTR_STATUS_INIT || mStatus == PTR_STATUS_PREPARE)
                && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Each gesture starts fresh. The down coordinates are the base for every later
                // distance check, including those in onTouchEvent.
                mDragging = false;
                mHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Once a mainly sideways move past the slop is seen before any drag, the rest of
                // the gesture is left to the children.
                if (mDisableWhenHorizontalMove && !mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mHorizontal = true;
                }
                // Claims the gesture only for a downward move past the slop that is steeper than
                // it is wide. Returning true hands the remaining events to onTouchEvent.
                if (!mHorizontal && dy > mTouchSlop && dy > Math.abs(dx) && canPull()) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        // Half the downward finger travel, never negative: 300 px down gives an offset of 150.
        float dy = Math.max(0, ev.getY() - mDownY) / 2f;
        if (mOverScrollDisabled) {
            // Caps the offset at two header heights.
            dy = Math.min(dy, mHeaderHeight * 2f);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mStatus = PTR_STATUS_PREPARE;
                offsetContent(dy);
                mHeader.setText(dy >= mHeaderHeight ? "释放刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
                mDragging = false;
                // Past the threshold, the content snaps to exactly the header height while
                // refreshing.
                if (dy >= mHeaderHeight) {
                    offsetContent(mHeaderHeight);
                    startRefresh();
                } else {
                    reset();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                reset();
                return true;
            default:
                return true;
        }
    }
}

/*
 * Fluent wrapper around one wrap-content PopupWindow. The setters configure the window or store
 * the layout. build inflates the layout into the window with a transparent background and lets a
 * listener wire up the view. showAsDropDown then positions the popup against an anchor.
 * setContentLayout must come before build, and build before showAsDropDown, which reads the
 * content view.
 */
package com.gardenor.bigclass.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 提示气泡弹窗：由布局创建内容，链式设置动画、外部点击、焦点与关闭回调，build 后可在锚点附近显示
 */
public class TipPopupBuilder {
    /** 竖直方向：锚点上方、下方 */
    public static final int ABOVE = 1;
    public static final int BELOW = 2;
    /** 水平方向：与锚点居中 */
    public static final int CENTER = 0;

    private final PopupWindow window = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    private Context context;
    private int layoutId;
    private OnViewCreatedListener onViewCreatedListener;

    public interface OnViewCreatedListener {
        void onViewCreated(View view, TipPopupBuilder builder);
    }

    public static TipPopupBuilder create() {
        return new TipPopupBuilder();
    }

    public TipPopupBuilder setContentLayout(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return this;
    }

    public TipPopupBuilder setAnimationStyle(int style) {
        window.setAnimationStyle(style);
        return this;
    }

    public TipPopupBuilder setOnViewCreatedListener(OnViewCreatedListener listener) {
        this.onViewCreatedListener = listener;
        return this;
    }

    public TipPopupBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
        return this;
    }

    public TipPopupBuilder setOutsideTouchable(boolean touchable) {
        window.setOutsideTouchable(touchable);
        return this;
    }

    public TipPopupBuilder setFocusable(boolean focusable) {
        window.setFocusable(focusable);
        return this;
    }

    public TipPopupBuilder build() {
        // Inflated with no parent, so the root's layout params are ignored and the window's
        // wrap-content size applies.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(0));
        if (onViewCreatedListener != null) {
            onViewCreatedListener.onViewCreated(view, this);
        }
        return this;
    }

    public View getContentView() {
        return window.getContentView();
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    /**
     * 在锚点旁显示：yGravity 为 ABOVE/BELOW，xGravity 为 CENTER 时与锚点水平居中，再偏移 x、y
     */
    public void showAsDropDown(View anchor, int yGravity, int xGravity, int x, int y) {
        View content = window.getContentView();
        // UNSPECIFIED lets the content report its natural size before it is shown.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        // An anchor 200 wide and content 120 wide with CENTER give offX 40; any other xGravity
        // aligns the left edges.
        int offX = xGravity == CENTER ? (anchor.getWidth() - w) / 2 : 0;
        // A drop-down starts at the anchor's bottom, so ABOVE lifts it by the anchor height plus
        // the content height: 50 and 80 give -130. Any other value keeps it below.
        int offY = yGravity == ABOVE ? -(anchor.getHeight() + h) : 0;
        if (window.isShowing()) {
            // -1 keeps the current width and height while moving a popup that is already open.
            window.update(anchor, offX + x, offY + y, -1, -1);
        } else {
            window.showAsDropDown(anchor, offX + x, offY + y);
        }
    }
}

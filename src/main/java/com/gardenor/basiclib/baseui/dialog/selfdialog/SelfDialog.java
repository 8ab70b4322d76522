/*
 * Builds an in-page dialog by stacking a full-screen dim layer, which holds a sized and
 * gravity-placed content frame, onto the Activity's content view instead of opening a new window.
 * SelfDialogBuilder collects the settings, and the constructor wires everything once: touch and
 * back-key cancelling, the header and footer layouts, click routing for views that have ids, and
 * the optional list adapter. show() and dismiss() only attach or detach the prepared rootView, so
 * one instance can be shown again after being dismissed. Cancelling is reached only from an
 * outside tap or the back key, and both check isCancelable. The cancel listener then runs before
 * the dialog is detached.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 盖在页面内容上的对话框：半透明底 + 居中（或按 gravity 摆放）的内容区。
 * 内容由 Holder 提供，页头页脚按布局 id 加载；页脚（以及开启后的页头）里带 id 的控件点击交给 OnClickListener，
 * 返回 true 时关闭对话框。
 */
public class SelfDialog {

    /**
     * This is the Activity's android.R.id.content frame rather than the real decor view. show()
     * and dismiss() add and remove rootView here, so the overlay covers only the page content
     * area.
     */
    private final ViewGroup decorView;
    /**
     * This is the full-screen dim layer. Whether it has a parent is the only record of whether the
     * dialog is showing.
     */
    private final FrameLayout rootView;
    /**
     * Sized and placed from the builder's contentWidth, contentHeight and gravity. It receives the
     * holder's content view as its only child.
     */
    private final FrameLayout contentContainer;
    private final boolean isCancelable;
    private final OnClickListener onClickListener;
    private final OnItemClickListener onItemClickListener;
    private final OnCancelListener onCancelListener;

    /**
     * The context must be an Activity, because the constructor casts it to one to find the content
     * frame.
     */
    public static SelfDialogBuilder newDialog(@NonNull Context context) {
        return new SelfDialogBuilder(context);
    }

    /**
     * All views and listeners are built here, once per create() call. show() does no further
     * setup.
     */
    SelfDialog(SelfDialogBuilder builder) {
        Context context = builder.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // A non-Activity context fails here with a ClassCastException.
        decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        isCancelable = builder.isCancelable;
        onClickListener = builder.onClickListener;
        onItemClickListener = builder.onItemClickListener;
        onCancelListener = builder.onCancelListener;

        rootView = new FrameLayout(context);
        // This is a translucent black layer over the page. Taps on it reach the touch listener
        // below.
        rootView.setBackgroundColor(Color.parseColor("#80000000"));
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = new FrameLayout(context);
        // With the builder defaults, the content is as wide as the page, as tall as its content,
        // and sits at the bottom.
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(builder.contentWidth, builder.contentHeight,
                builder.gravity));
        rootView.addView(contentContainer);
        // 点到内容区以外：可取消时取消
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Cancelling only on ACTION_UP means one tap cancels once, not again for each DOWN
                // or MOVE event. When isCancelable is false, taps outside are ignored.
                if (event.getAction() == MotionEvent.ACTION_UP && isCancelable) {
                    cancel();
                }
                // Returning true for every event stops touches from passing through the dim layer
                // to the page underneath.
                return true;
            }
        });
        // Consuming touches inside the content frame keeps them from bubbling up to rootView's
        // listener. Without this, a tap on a blank part of the content would cancel the dialog.
        contentContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // A holder must be set before create(), because it is used here without a null check.
        Holder holder = builder.holder;
        View content = holder.getView(inflater, rootView);
        // The back key is handled only on ACTION_UP. It is consumed whether or not the dialog can
        // be cancelled, so a non-cancelable dialog simply ignores back. Other keys return false
        // and go on to normal handling.
        holder.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (isCancelable) {
                        cancel();
                    }
                    return true;
                }
                return false;
            }
        });
        // A resource id of 0 means no header, which is the builder default.
        if (builder.headerId != 0) {
            // The header is inflated with rootView as parent so its layout params resolve. It is
            // not attached, so the holder can place it.
            View header = inflater.inflate(builder.headerId, rootView, false);
            holder.addHeader(header, builder.fixedHeader);
            // Header views get the dialog click routing only when setHeaderOnclicEnable(true) was
            // called, while footer views below always get it.
            if (builder.headerClickable) {
                assignClickListener(header);
            }
        }
        if (builder.footerId != 0) {
            View footer = inflater.inflate(builder.footerId, rootView, false);
            holder.addFooter(footer, builder.fixedFooter);
            assignClickListener(footer);
        }
        // The adapter is used only when the holder is a HolderAdapter. For any other holder,
        // setAdapter on the builder has no effect.
        if (holder instanceof HolderAdapter && builder.adapter != null) {
            HolderAdapter holderAdapter = (HolderAdapter) holder;
            holderAdapter.setAdapter(builder.adapter);
            holderAdapter.setOnItemClickListener(new OnHolderListener() {
                @Override
                public void onItemClick(@NonNull Object item, @NonNull View view, int position) {
                    // Item clicks with no OnItemClickListener are ignored and do not dismiss the
                    // dialog, unlike header and footer clicks.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(SelfDialog.this, item, view, position);
                    }
                }
            });
        }
        // The content joins the frame after the header, footer and adapter have been handed to the
        // holder.
        contentContainer.addView(content);
    }

    public void show() {
        // Calling show() twice is harmless, because a second addView of a view that already has a
        // parent would throw.
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView);
        // Moves focus into the dialog once it is attached, so key events such as back are routed
        // to its views rather than to the page.
        contentContainer.requestFocus();
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            // dismiss() does not call the OnCancelListener. Only outside taps and back presses go
            // through cancel().
            decorView.removeView(rootView);
        }
    }

    private void cancel() {
        // The listener runs while the dialog is still attached, and then the dialog is removed.
        if (onCancelListener != null) {
            onCancelListener.onCancel(this);
        }
        dismiss();
    }

    /**
     * 带 id 的控件都接上点击（容器自己和子控件）
     */
    private void assignClickListener(View view) {
        // The walk is depth-first, so every descendant with an id is wired, not only direct
        // children. The container itself is wired after its children.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                assignClickListener(group.getChildAt(i));
            }
        }
        // Views without an id get no listener, so purely decorative views in a header or footer
        // stay inert.
        if (view.getId() == View.NO_ID) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, any click dismisses the dialog. With a listener, it dismisses
                // only when onClick returns true, so returning false keeps it open, for example
                // while input is being checked.
                if (onClickListener == null || onClickListener.onClick(SelfDialog.this, v)) {
                    dismiss();
                }
            }
        });
    }

    /**
     * SelfDialog 的各项设置
     */
    public static class SelfDialogBuilder {
        final Context context;
        Holder holder;
        /**
         * 0 means no header layout, and the same holds for footerId.
         */
        int headerId;
        boolean fixedHeader;
        boolean headerClickable;
        int footerId;
        boolean fixedFooter;
        /**
         * The defaults give a cancelable, full-width, wrap-height dialog at the bottom of the
         * page.
         */
        boolean isCancelable = true;
        int gravity = android.view.Gravity.BOTTOM;
        int contentWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        BaseAdapter adapter;
        OnClickListener onClickListener;
        OnItemClickListener onItemClickListener;
        OnCancelListener onCancelListener;

        SelfDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Required. create() fails if no holder was set.
         */
        public SelfDialogBuilder setContentHolder(@NonNull Holder holder) {
            this.holder = holder;
            return this;
        }

        /**
         * fixed is passed unchanged to the holder's addHeader, and setFooter does the same with
         * addFooter.
         */
        public SelfDialogBuilder setHeader(int resourceId, boolean fixed) {
            this.headerId = resourceId;
            this.fixedHeader = fixed;
            return this;
        }

        public SelfDialogBuilder setFooter(int resourceId, boolean fixed) {
            this.footerId = resourceId;
            this.fixedFooter = fixed;
            return this;
        }

        public SelfDialogBuilder setHeaderOnclicEnable(boolean enable) {
            this.headerClickable = enable;
            return this;
        }

        public SelfDialogBuilder setCancelable(boolean cancelable) {
            this.isCancelable = cancelable;
            return this;
        }

        public SelfDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * This takes a size in pixels or ViewGroup.LayoutParams.MATCH_PARENT or WRAP_CONTENT,
         * because it goes straight into the content frame's FrameLayout.LayoutParams.
         */
        public SelfDialogBuilder setContentWidth(int width) {
            this.contentWidth = width;
            return this;
        }

        public SelfDialogBuilder setContentHeight(int height) {
            this.contentHeight = height;
            return this;
        }

        /**
         * The adapter only takes effect with a HolderAdapter holder.
         */
        public SelfDialogBuilder setAdapter(@NonNull BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * When left null, a click on any wired header or footer view dismisses the dialog.
         */
        public SelfDialogBuilder setOnClickListener(OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public SelfDialogBuilder setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public SelfDialogBuilder setOnCancelListener(OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog with its own views, so one builder can produce several
         * independent dialogs.
         */
        public SelfDialog create() {
            return new SelfDialog(this);
        }
    }
}

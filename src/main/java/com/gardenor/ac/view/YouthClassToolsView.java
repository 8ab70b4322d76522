/*
 * A selectable tool button. It inflates an icon with two titles, fills them from styled
 * attributes, and reports taps to a ToolsCallback. A tap on the button or on its icon selects the
 * icon at once and calls the callback only when the icon was not already selected. The owner then
 * sets the final state through setSelected, which also dims the titles of an unselected tool.
 */
package com.gardenor.ac.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.AppStyleables;
import com.gardenor.kid.R;

public class YouthClassToolsView extends RelativeLayout {

    @BindView(R.id.im_tools_icon)
    ImageView mImIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_en)
    TextView mTvTitleEn;

    /**
     * Set by the owner. With no callback, taps still select the icon but no one is told.
     */
    ToolsCallback callback;

    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Re-tapping a tool whose icon is already selected does nothing, so the callback fires
            // only when the icon changes to selected.
            if (!mImIcon.isSelected()) {
                // The icon is selected before the callback runs. The view's own selected state and
                // title alpha change only through setSelected.
                mImIcon.setSelected(true);
                if (callback != null) {
                    callback.onToolSelected(true, YouthClassToolsView.this);
                }
            }
        }
    };

    public YouthClassToolsView(@NonNull final Context context) {
        this(context, null);
    }

    public YouthClassToolsView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouthClassToolsView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because it binds the icon and title fields that the attribute
        // values are written into.
        initView();
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.ViewStyleables.YouthClassToolsView, defStyleAttr, 0);
        // Attributes are read by index in the styleable array: 0 and 1 are the titles, 2 the icon
        // and 3 the text colour. A missing colour defaults to 0, which is fully transparent.
        Drawable drawable = a.getDrawable(2);
        if (drawable != null) {
            mImIcon.setImageDrawable(drawable);
        }
        String zhTitle = a.getString(0);
        mTvTitle.setText(zhTitle);
        String enTitle = a.getString(1);
        mTvTitleEn.setText(enTitle);
        int textColor = a.getColor(3, 0);
        mTvTitle.setTextColor(textColor);
        mTvTitleEn.setTextColor(textColor);
        // The TypedArray is recycled once all values are read, and it must not be used after this.
        a.recycle();
    }

    public void setCallback(final ToolsCallback callback) {
        this.callback = callback;
    }

    private void initView() {
        View.inflate(getContext(), R.layout.itemview_youth_tools, this);
        ButterKnife.bind(this);
        // Both the whole row and the icon get the listener, so a tap on the icon still works after
        // it has been moved out of this layout.
        setOnClickListener(clickListener);
        mImIcon.setOnClickListener(clickListener);
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public YouthClassToolsView setTitle(final String title) {
        mTvTitle.setText(title);
        return this;
    }

    public YouthClassToolsView setTitleEn(final String title) {
        mTvTitleEn.setText(title);
        return this;
    }

    public YouthClassToolsView setBgColor(@ColorRes int color) {
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public YouthClassToolsView setIconBg(@DrawableRes int iconResId) {
        mImIcon.setBackgroundResource(iconResId);
        return this;
    }

    /**
     * Returns the icon view itself, which the right view moves between this layout and its
     * fullscreen strip.
     */
    public View getItemIcon() {
        return mImIcon;
    }

    @Override
    public void setSelected(final boolean selected) {
        super.setSelected(selected);
        mImIcon.setSelected(selected);
        // Selected titles are fully opaque, and unselected ones drop to 0.6 alpha.
        float textAlpha = selected ? 1 : 0.6f;
        mTvTitle.setAlpha(textAlpha);
        mTvTitleEn.setAlpha(textAlpha);
    }

    public interface ToolsCallback {

        void onToolSelected(boolean selected, View tool);
    }
}

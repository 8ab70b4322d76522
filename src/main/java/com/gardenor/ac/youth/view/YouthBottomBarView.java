/*
 * Bottom bar with a single chat icon at its right edge; a tap on the icon is reported to the
 * ClassLayerCallback as code 10.
 */
package com.gardenor.ac.youth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gardenor.ac.openclass.callback.ClassLayerCallback;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;

public class YouthBottomBarView extends FrameLayout implements View.OnClickListener {

    private ImageView icon;
    private ClassLayerCallback callback;

    public YouthBottomBarView(Context context) {
        super(context);
        init(context);
    }

    public YouthBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YouthBottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Opaque ARGB colour: the leading ff is full alpha.
        setBackgroundColor(0xffffe69c);

        icon = new ImageView(context);
        icon.setImageResource(R.drawable.ic_chat_class);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;

        icon.setLayoutParams(lp);

        int px16 = DensityUtil.dpToPx(16f);
        int px8 = DensityUtil.dpToPx(8f);

        // The padding enlarges the tappable area around the icon, by 16dp on each side and 8dp
        // above and below.
        icon.setPadding(px16, px8, px16, px8);
        icon.setOnClickListener(this);
        addView(icon);
    }

    public void setCallback(ClassLayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The icon is the only view registered with this listener; if no callback has been set,
        // the tap is ignored.
        if (view == icon) {
            if (callback != null)
                callback.call(10);
        }
    }
}

package com.gardenor.lanlavik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.gardenor.lanlavik.R;

/**
 * H5 refresh button of the bottom bar; the bar handles its clicks.
 */
public class MultiVideoH5RefreshView extends AppCompatTextView {

    public MultiVideoH5RefreshView(Context context) {
        this(context, null);
    }

    public MultiVideoH5RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.bg_multivideo_button);
        setGravity(Gravity.CENTER);
        setTextSize(10);
        setTextColor(0xffffffff);
        setText("刷新");
    }
}

/*
 * An ImageView whose picture is loaded from an address through the shared ImageLoader instance,
 * with display options chosen on each call. The three constructors only pass through to ImageView,
 * so it can be created in code or from layout XML.
 */
package com.gardenor.afast.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;

/**
 * ImageView that loads its picture from an address through the app's image loader.
 */
@SuppressLint("AppCompatCustomView")
public class RecycleImageView extends ImageView {

    public RecycleImageView(Context context) {
        super(context);
    }

    public RecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadImage(String url, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, this, options);
    }
}

/*
 * Loads images through the shared ImageLoader and draws an optional stroke over the result. Shape
 * and corner radius are read only when a load's options are built, so they affect the image only
 * if set before loadImage. Border width and color redraw at once. The loadImageWithDefault,
 * setImageUrl and load methods all end in the three-argument loadImage.
 */
package com.gardenor.basiclib.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;

/**
 * 网络图片控件：地址为空或加载失败时显示默认图；shapeType 1 为圆形，0 为矩形（可设圆角），可加描边
 */
public class WebImageView extends AppCompatImageView {

    public static final int SHAPE_RECT = 0;
    public static final int SHAPE_CIRCLE = 1;

    private int shapeType = SHAPE_RECT;
    private int radius;
    private int borderWidth;
    private int borderColor;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String url;

    public WebImageView(Context context) {
        super(context);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getUrl() {
        return url;
    }

    /**
     * No invalidate here: the new shape reaches the loader on the next loadImage call and the
     * border on the next draw.
     */
    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * Pixels, used both as the loader's corner option and as the border's corner radius in onDraw.
     */
    public void setRadius(int radiusPx) {
        this.radius = radiusPx;
    }

    public void setBorderWidth(int widthPx) {
        this.borderWidth = widthPx;
        invalidate();
    }

    /**
     * @param colorRes 颜色资源 id
     */
    public void setBorderColor(int colorRes) {
        this.borderColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void loadImage(String url, int defaultRes) {
        // One resource serves as the loading, empty-address and failure image.
        loadImage(url, defaultRes, defaultRes);
    }

    public void loadImage(String url, int loadingRes, int failRes) {
        // Recorded before the request so getUrl reports the latest requested address.
        this.url = url;
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(failRes)
                .showImageOnFail(failRes)
                .circle(shapeType == SHAPE_CIRCLE)
                .showCornerRadius(radius)
                .build();
        ImageLoader.getInstance().displayImage(url, this, options);
    }

    public void loadImageWithDefault(String url, int defaultRes) {
        loadImage(url, defaultRes);
    }

    public void setImageUrl(String url, int defaultRes) {
        loadImage(url, defaultRes);
    }

    public void setImageUrl(String url, int loadingRes, int failRes) {
        loadImage(url, loadingRes, failRes);
    }

    public void load(String url, int defaultRes) {
        loadImage(url, defaultRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A width of zero or less draws no border.
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // The stroke is centred on its path, so insetting by half its width keeps it inside
            // the view: a width of 4 insets by 2.
            float half = borderWidth / 2f;
            if (shapeType == SHAPE_CIRCLE) {
                // The circle fits the shorter side: 100 by 80 with border 4 gives a radius of 40 -
                // 2 = 38.
                float r = Math.min(getWidth(), getHeight()) / 2f - half;
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, borderPaint);
            } else {
                canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, radius, radius, borderPaint);
            }
        }
    }
}

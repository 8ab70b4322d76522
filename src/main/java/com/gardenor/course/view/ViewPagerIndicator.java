/*
 * Draws one filled circle per ViewPager page in a horizontally centered row, painting the current
 * page's circle in the selected color. setupViewPager reads the page count and current item from
 * the adapter once and registers a listener. That listener updates currentPage and redraws on each
 * page selection. Until setupViewPager runs with an adapter set, pageCount is 0 and nothing is
 * drawn.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;

import res.R;

public class ViewPagerIndicator extends View {

    /**　小点的大小　*/
    private int pointSize;
    /**　选中小点的颜色　*/
    private int selectedColor;
    /**　未选中小点的颜色　*/
    private int unselectedColor;
    /**　小点的间距　*/
    private int pointSpacing;

    /**　画笔　*/
    private Paint paint;
    /**　ViewPager　*/
    private ViewPager viewPager;
    /**　当前的页数　*/
    private int currentPage;
    /**　总共多少页　*/
    private int pageCount;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        if (tp != null) {
            // Size and spacing are read with getInt, so the attributes are raw pixel integers; the
            // defaults are 8dp and 4dp converted to pixels.
            pointSize = tp.getInt(R.styleable.ViewPagerIndicator_point_size, DensityUtils2.dp2px(8));
            selectedColor = tp.getColor(R.styleable.ViewPagerIndicator_sel_color, getResources().getColor(R.color.color_00B4EE));
            unselectedColor = tp.getColor(R.styleable.ViewPagerIndicator_unsel_color, getResources().getColor(R.color.color_D8D8D8));
            pointSpacing = tp.getInt(R.styleable.ViewPagerIndicator_h_space, DensityUtils2.dp2px(4));
            tp.recycle();
        }

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();// 获取画笔对象
        paint.setAntiAlias(true);// 抗锯齿
        paint.setStyle(Paint.Style.FILL);// 填充
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 居中的X坐标
        int centerX = getWidth() / 2;
        // 第一个点的圆心X坐标，使所有点整体居中
        int startX = centerX - (pointSize * pageCount + pointSpacing * (pageCount - 1)) / 2 + pointSize / 2;
        // 需要居中的Y坐标
        int startY = getHeight() / 2;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(currentPage == i ? selectedColor : unselectedColor);
            // The radius uses integer division, so an odd pointSize loses half a pixel.
            canvas.drawCircle(startX, startY, pointSize/2, paint);
            startX += pointSize + pointSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // Only the height is adjusted: under AT_MOST or UNSPECIFIED it is raised to at least
        // pointSize so the circles fit.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            size = size < pointSize ? pointSize : size;
        }

        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, mode));
    }

    public void setupViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        // Without an adapter, the pager is stored but no listener is added and pageCount stays as
        // it was.
        if (pagerAdapter == null) {
            return;
        }

        // The count is read only here, so a later change in the adapter's size shows only after
        // setupViewPager is called again.
        pageCount = pagerAdapter.getCount();
        currentPage = this.viewPager.getCurrentItem();
        this.viewPager.addOnPageChangeListener(pageChangeListener);
        invalidate();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only selection updates the dots; scroll callbacks are ignored, so the highlight
            // jumps rather than slides.
            currentPage = position;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };
}

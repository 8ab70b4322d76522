/*
 * Image banner that pages through a list of items and advances itself every five seconds. setItems
 * installs an adapter that repeats the list many times and starts in the middle, so the ViewPager
 * seems to wrap in both directions; page positions are turned back into list indexes with modulo
 * for the change and click listeners. A main-thread Handler runs the loop task, which reposts
 * itself only while looping is set, and the attach and detach hooks pause and resume it. Rounded
 * corners come from clipping the pager to an outline, and an optional ratio fixes the height from
 * the width.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.imageloader.ImageLoader;

import java.util.List;

/**
 * 自动轮播的广告位
 */
public class AutoScrollViewBanner extends RelativeLayout {

    /** 圆角方向：四角、只有上边两角、只有下边两角 */
    public static final int CORNER_ALL = 0;
    public static final int CORNER_TOP = 1;
    public static final int CORNER_BOTTOM = 2;

    private static final long LOOP_INTERVAL = 5000; // 轮播间隔

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept by reference and read by the adapter on each call; setItems is the only place a new
     * adapter is built.
     */
    private List<BannerItem> items;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * 0 means no placeholder image.
     */
    private int imageDefault;
    private int radius;
    private int corner = CORNER_ALL;
    /**
     * Width:height ratio used by onMeasure; either one at 0 leaves the height to the parent.
     */
    private int ratioWidth;
    private int ratioHeight;
    /**
     * Whether auto-scroll is wanted; it survives detach so onAttachedToWindow can restart the
     * loop.
     */
    private boolean looping;
    private OnChangeListener changeListener;
    private OnItemClickListener itemClickListener;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            // With one item the task stops instead of reposting, so a one-image banner never
            // moves. Each tick moves one page right; with 3 items starting at 1500 there are 1499
            // ticks before the last of 3000 pages.
            if (looping && getCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                // Reposting from inside the task keeps the loop going; stopAutoScroll breaks it by
                // clearing the flag and removing pending posts.
                handler.postDelayed(this, LOOP_INTERVAL);
            }
        }
    };

    public AutoScrollViewBanner(Context context) {
        super(context);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (changeListener != null && getCount() > 0) {
                    // Maps the virtual page to the list index, e.g. with 3 items page 1501 reports
                    // 1.
                    changeListener.onPageChanged(position % getCount());
                }
            }
        });
        viewPager.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 只圆一边时把另一边的圆角移到可见区域外
                int top = corner == CORNER_BOTTOM ? -radius : 0;
                int bottom = corner == CORNER_TOP ? view.getHeight() + radius : view.getHeight();
                // Example for CORNER_TOP with radius 16 and height 200: the rect spans 0 to 216,
                // so the bottom corners fall outside the view and only the top ones are rounded.
                outline.setRoundRect(0, top, view.getWidth(), bottom, radius);
            }
        });
    }

    /**
     * 按宽高比例确定高度，宽度由父布局决定
     */
    public void setBannerSize(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width has no usable size, so the ratio applies only when the parent gives
        // one. Example: ratio 16:9 at width 1080 gives 9720 / 16 = 607 (integer division), forced
        // EXACTLY.
        if (ratioWidth > 0 && ratioHeight > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * ratioHeight / ratioWidth;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBannerScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setImageCorner(int corner) {
        this.corner = corner;
        // The outline is cached, so it must be invalidated for getOutline to run again with the
        // new corner.
        viewPager.invalidateOutline();
    }

    public void setImageRadius(int radius) {
        this.radius = radius;
        // Clipping is on only for a positive radius; radius 0 draws square edges without clipping.
        viewPager.setClipToOutline(radius > 0);
        viewPager.invalidateOutline();
    }

    /** 图片加载出来之前显示的默认图 */
    public void setImageDefault(int resId) {
        imageDefault = resId;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItems(List<BannerItem> items) {
        this.items = items;
        // A new adapter each time makes the pager rebuild every page for the new list.
        viewPager.setAdapter(new BannerAdapter());
        // 多张时从中间开始，左右都能滑
        int count = getCount();
        // count * 500 is a multiple of count, so the start always shows list index 0. Example: 4
        // items give 4000 pages and a start at 2000.
        viewPager.setCurrentItem(count > 1 ? count * 500 : 0, false);
    }

    public void startAutoScroll() {
        // Removing earlier posts first keeps repeated calls from running two loops at once.
        stopAutoScroll();
        looping = true;
        handler.postDelayed(loopTask, LOOP_INTERVAL);
    }

    public void stopAutoScroll() {
        looping = false;
        handler.removeCallbacks(loopTask);
    }

    private int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are dropped but looping stays set, so the loop resumes on reattach.
        handler.removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) {
            // The first move after reattach comes a full interval later.
            startAutoScroll();
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = AutoScrollViewBanner.this.getCount();
            // 一张不循环；多张重复1000遍，按取模对应到真实位置
            return count > 1 ? count * 1000 : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // position is virtual; modulo picks the list item, e.g. position 2001 with 4 items
            // shows item 1. With no items the page count is 0, so this is not reached.
            final int index = position % AutoScrollViewBanner.this.getCount();
            final BannerItem item = items.get(index);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(scaleType);
            if (imageDefault != 0) {
                imageView.setImageResource(imageDefault);
            }
            ImageLoader.getInstance().displayImage(item.getUrl(), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // index and item are captured per page, so copies of one item on different
                        // virtual pages report the same index.
                        itemClickListener.onItemClick(index, item.getJumpUri());
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem, the same identity
            // isViewFromObject compares.
            container.removeView((View) object);
        }
    }

    /** 翻到第几张（真实位置） */
    public interface OnChangeListener {
        void onPageChanged(int index);
    }

    /** 点击了第几张，url为它的跳转地址 */
    public interface OnItemClickListener {
        void onItemClick(int index, String url);
    }

    /**
     * 轮播的一项：标题、内容、图标、图片地址、跳转地址和类型
     */
    public interface BannerItem {
        String getContent();

        String getTitle();

        String getIcon();

        String getUrl();

        String getJumpUri();

        int getBannerType();
    }
}

/*
 * Shows course video previews in an AutoScrollViewBanner, with a play icon and a row of dot
 * indicators below. It inflates ui_pre_video, looks up those three views, and listens to the
 * banner's pager to keep one dot highlighted. setItems builds a private looping adapter and passes
 * it to the banner together with the real page count. It then jumps the pager to the middle of the
 * looped range and rebuilds the dots. When the page changes, the old dot shrinks back to a circle
 * and the new one widens into a pill.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoInfoLayout extends RelativeLayout {
    private AutoScrollViewBanner banner;
    private ImageView playIcon;
    private LinearLayout indicatorContainer;
    /**
     * The dot size in pixels. A selected dot is twice this width.
     */
    private int indicatorSize = DensityUtil.dip2px(5);
    /**
     * The index of the widened dot. It matches selectIndicator(0) in setItems.
     */
    private int currentIndicator;
    /**
     * Stays 0 until data arrives. The page listener skips while it is 0, which avoids a modulo by
     * zero.
     */
    private int pageCount = 0;
    private CourseBannerAdapter adapter;

    public CourseVideoInfoLayout(Context context) {
        super(context);
        initView();
    }

    public CourseVideoInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.ui_pre_video, this);
        // The casts require ui_pre_video to provide these ids with these view types.
        banner = (AutoScrollViewBanner) ViewUtils.findChildView(this, R.id.scroll_banner);
        playIcon = (ImageView) ViewUtils.findChildView(this, R.id.iv_play);
        indicatorContainer = (LinearLayout) ViewUtils.findChildView(this, R.id.ll_indications);

        // This listener is added to the banner's inner pager alongside the banner's own listener,
        // so both run on each page change.
        banner.getViewFlipper().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                if (pageCount != 0) {
                    // Example: with 3 pages, position 1502 maps to dot 2.
                    int realPosition = position % (pageCount - 0);
                    unselectIndicator(currentIndicator);
                    currentIndicator = realPosition;
                    selectIndicator(currentIndicator);
                }
            }

            @Override public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void unselectIndicator(int index) {
        // getChildAt returns null for an index out of range. With one page there are no dots, so
        // these calls do nothing.
        View indicator = indicatorContainer.getChildAt(index);
        if (indicator != null) {
            ViewGroup.LayoutParams params = indicator.getLayoutParams();
            params.height = indicatorSize;
            params.width = indicatorSize;
            indicator.setLayoutParams(params);
            ViewUtils.setRoundBackground(indicator, getResources().getColor(R.color.titleWordColor),
                         indicatorSize);
        }
    }

    private void selectIndicator(int index) {
        View indicator = indicatorContainer.getChildAt(index);
        if (indicator != null) {
            ViewGroup.LayoutParams params = indicator.getLayoutParams();
            params.height = indicatorSize;
            // Widening to 2 × size turns the round dot into a pill shape.
            params.width = 2 * indicatorSize;
            indicator.setLayoutParams(params);
            ViewUtils.setRoundBackground(indicator, getResources().getColor(R.color.text_color),
                         indicatorSize);
        }
    }

    public void setData(List<AutoScrollViewBanner.BannerItem> dataList) {
        // Pages built this way ignore clicks, because no listener is set.
        setItems(dataList, null);
    }

    public void setItems(List<AutoScrollViewBanner.BannerItem> dataList,
                         CourseBannerClickListener clickListener) {
        if (dataList != null) {
            pageCount = dataList.size();
            adapter = new CourseBannerAdapter(getContext(), dataList);
            adapter.setClickListener(clickListener);
            // Items are passed as null, so the banner uses this adapter and takes pageCount as its
            // image count. That count also gates auto-scrolling. The banner's own change listener
            // stays silent for this adapter type.
            banner.setItemsWithAdapter(null,adapter, pageCount);
            // Starts in the middle of the pageCount × 1000 range so the user can swipe backward.
            // For example, 4 pages start at 2000 of 4000, and 2000 % 4 = 0, so the first item
            // shows. With one page the count is 1 and ViewPager clamps the index to 0.
            banner.getViewFlipper().setCurrentItem(pageCount * 500);

            //循环添加indicator
            indicatorContainer.removeAllViews();
            // Dots are rebuilt on every call, and fewer than two pages shows none.
            if (pageCount > 1) {
                for (int i = 0; i < pageCount; i++) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            indicatorSize, indicatorSize);
                    if (i > 0) {
                        // Every dot after the first gets an 8dp left gap.
                        params.setMargins(DensityUtil.dip2px(8), 0, 0, 0);
                    }
                    View view = new View(getContext());
                    view.setLayoutParams(params);
                    ViewUtils.setRoundBackground(view, getResources().getColor(R.color
                                                                          .titleWordColor),
                                         indicatorSize);
                    indicatorContainer.addView(view);
                }
                selectIndicator(0);
            }
        }
    }

    public void onPageScrolled(float positionOffset, int positionOffsetPixels) {

    }

    public interface CourseBannerClickListener{
        void onItemClick(int position, String jumpUri);
    }

    /**
     * Because this class is static, it cannot see the outer view. Its context, items and listener
     * are therefore passed in explicitly.
     */
    private static class CourseBannerAdapter extends PagerAdapter {

        private Context context;
        private List<AutoScrollViewBanner.BannerItem> items;

        private List<View> recycledViews;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createItemView(container, position);
        }

        public View createItemView(final ViewGroup container, final int position) {
            // Maps the looped position back to a list index, the same way the banner's adapter
            // does.
            final int realPosition = position % items.size();

            // A new page view is inflated on each call and added to the pager by this method.
            View convertView = View.inflate(context,R.layout.ui_pre_video_item,null);

            ImageView bannerImage = (ImageView) ViewUtils.findChildView(convertView, R.id.iv_banner);
            ImageLoader.getInstance().displayImage(items.get(realPosition).getUrl(),
                                                   bannerImage, imageOptions);
            View playIcon = convertView.findViewById(R.id.iv_play);

            // The play icon gets a round background with a 40dp corner radius.
            ViewUtils.setRoundBackground(playIcon,0x45e6e6e6, DensityUtil.dip2px(40));
            convertView.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View view) {
                    // The listener is null when the data came from setData, and clicks then do
                    // nothing.
                    if (clickListener != null) {
                        clickListener.onItemClick(realPosition, items.get(realPosition).getJumpUri());
                    }
                }
            });
            container.addView(convertView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                                                                              .MATCH_PARENT,
                                                                      ViewGroup.LayoutParams
                                                                              .MATCH_PARENT));
            return convertView;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null) {
                container.removeView((View)object);
            }
        }

        private View obtainView(int position) {
            if (position < getCount() && position < recycledViews.size()) {
                return recycledViews.get(position);
            }

            View convertView = View.inflate(context,R.layout.ui_pre_video_item,null);

            recycledViews.add(convertView);

            return convertView;
        }

        private CourseBannerClickListener clickListener;

        DisplayImageOptions imageOptions;

        CourseBannerAdapter(Context context, List<AutoScrollViewBanner.BannerItem> items) {
            this.context = context;
            this.items = items;
            this.recycledViews = new ArrayList<>();
            // The same placeholder image is used for an empty URI, while loading and on failure.
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.ic_home_banner_default)
                    .showImageOnLoading(R.drawable.ic_home_banner_default)
                    .showImageOnFail(R.drawable.ic_home_banner_default).build();
        }

        void setClickListener(CourseBannerClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Uses the same looping scheme as the banner's adapter: a single item gives a count of 1
         * with no looping, and more items give size × 1000.
         */
        @Override public int getCount() {
            if (items == null) {
                return 0;
            }
            if (items.size() == 1) {
                return 1;
            }
            return items.size() * 1000;
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}

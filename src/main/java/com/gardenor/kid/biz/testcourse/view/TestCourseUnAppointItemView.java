/*
 * Shows a looping carousel of preview videos with dot indicators, an evaluated-count line, a
 * title, a description and a free-trial button. bindData builds a BannerAdapter over the banner
 * items, hands it to the AutoScrollViewBanner and jumps to a page in the middle of a large virtual
 * range, so swiping works in both directions. The page listener set in initViews maps each
 * selected virtual page back to an item index and moves the wide indicator dot there. It does this
 * using bannerCount and currentIndex, which bindData sets. Taps on a page and on the button go to
 * the CourseActionListener passed to bindData.
 */
package com.gardenor.kid.biz.testcourse.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.afast.imageloader.DisplayImageOptions;
import com.gardenor.afast.imageloader.ImageLoader;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.common.utils.ViewUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.CourseTabRes;
import com.gardenor.kid.biz.testcourse.listener.CourseActionListener;
import com.gardenor.kid.view.AutoScrollViewBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 未预约试听课的视频轮播及预约入口
 */

public class TestCourseUnAppointItemView extends RelativeLayout {

    /**
     * currentIndex is the item whose dot is currently wide; indicatorSize is the 5dp dot height
     * and also the width of a narrow dot.
     */
    private int currentIndex, indicatorSize = DensityUtils.dp2px(5.0F);
    private TextView appointedText, titleText, descText;

    private AutoScrollViewBanner banner;
    private BannerAdapter bannerAdapter;

    private ImageView playIcon;
    private CourseTabRes.CourseTabItemBean courseItem;

    private LinearLayout indicatorLayout;
    private Button appointButton;

    /**
     * Number of banner items from the last bindData call; zero until then.
     */
    private int bannerCount = 0;


    public TestCourseUnAppointItemView(Context context) {
        super(context);
        initViews();
    }

    public TestCourseUnAppointItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.ui_test_course_un_appoint, this);
        banner = (AutoScrollViewBanner) ViewUtil.findView(TestCourseUnAppointItemView.this, R.id.scroll_banner);
        playIcon = (ImageView) ViewUtil.findView(TestCourseUnAppointItemView.this, R.id.iv_play);
        indicatorLayout = (LinearLayout) ViewUtil.findView(TestCourseUnAppointItemView.this, R.id.ll_indications);
        appointButton = (Button) findViewById(R.id.btn_appoint);
        appointedText = (TextView) findViewById(R.id.tv_appointed);
        titleText = (TextView) ViewUtil.findView(TestCourseUnAppointItemView.this, R.id.tv_title);
        descText = (TextView) ViewUtil.findView(TestCourseUnAppointItemView.this, R.id.tv_desc);
        // Registered once here, so it stays active across later bindData calls and reads whatever
        // bannerCount is current.
        banner.getViewFlipper().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips the update until data is bound, which also keeps the modulo below from
                // dividing by zero.
                if (bannerCount != 0) {
                    // With 3 items, virtual page 1501 maps to item 1501 % 3 = 1.
                    position = position % bannerCount;
                    shrinkIndicator(currentIndex);
                    currentIndex = position;
                    expandIndicator(currentIndex);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 改变前指示栏模式
     */
    private void shrinkIndicator(int index) {
        // Resets a dot to a 5dp circle in the title word color. An index with no child is ignored,
        // such as when a single item shows no dots.
        View view = indicatorLayout.getChildAt(index);
        if (view != null) {
            ViewGroup.LayoutParams vlp = view.getLayoutParams();
            vlp.height = indicatorSize;
            vlp.width = indicatorSize;
            view.setLayoutParams(vlp);
            ViewUtil.setRoundBackground(view, getResources().getColor(R.color.titleWordColor), indicatorSize);
        }
    }

    /**
     * 改变当前指示栏模式
     */
    private void expandIndicator(int index) {
        View view = indicatorLayout.getChildAt(index);
        if (view != null) {
            ViewGroup.LayoutParams vlp = view.getLayoutParams();
            vlp.height = indicatorSize;
            // The selected dot doubles its width to form a pill, keeping the same height and
            // corner size.
            vlp.width = indicatorSize * 2;
            view.setLayoutParams(vlp);
            ViewUtil.setRoundBackground(view, getResources().getColor(R.color.text_color), indicatorSize);
        }
    }

    public void bindData(final CourseTabRes.CourseTabItemBean dataBean, List<AutoScrollViewBanner.BannerItem> data, final CourseActionListener listener) {
        // A null list leaves the previous banner, item and indicators unchanged.
        if (data == null) {
            return;
        }
        this.courseItem = dataBean;
        bannerCount = data.size();
        bannerAdapter = new BannerAdapter(getContext(), data);
        bannerAdapter.setClickListener(listener);
        // A new adapter is built on every call, so the items and listener given here replace any
        // earlier ones.
        this.banner.setItemsWithAdapter(null, bannerAdapter, bannerCount);
        // Starting at count * 500 puts the pager in the middle of the 1000 * count virtual pages,
        // on item 0: with 4 items it starts at page 2000 of 4000, and 2000 % 4 = 0.
        this.banner.getViewFlipper().setCurrentItem(bannerCount * 500);
        indicatorLayout.removeAllViews();

        // A single item gets no dots; with more items, each dot after the first is spaced 8dp from
        // the one before it.
        if (bannerCount > 1) {
            for (int i = 0; i < bannerCount; i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
                if (i > 0) {
                    lp.setMargins(DensityUtils.dp2px(8.0F), 0, 0, 0);
                }
                View imageView = new View(getContext());
                imageView.setLayoutParams(lp);
                ViewUtil.setRoundBackground(imageView, getResources().getColor(R.color.titleWordColor), indicatorSize);
                indicatorLayout.addView(imageView);
            }
            // Highlights the first dot to match the starting page, which maps to item 0.
            expandIndicator(0);
        }

        //显示已获得评测的人数
        appointedText.setText(String.format("%d人已获得评测", dataBean.evaluateCount));

        // Replaces the previous click handler; the listener receives the free-trial action, an
        // empty second argument and the bound course item.
        appointButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCourseAction("freeTrail", "", dataBean);
                }
            }
        });

        //设置标题信息
        titleText.setText(dataBean.title);
        descText.setText(dataBean.desc);
    }

    public void onScrollProgress(float progress, int position) {

    }

    /**
     * 轮播图适配器
     */
    private static class BannerAdapter extends PagerAdapter {
        private List<AutoScrollViewBanner.BannerItem> bannerItems;
        private List<View> recycledViews;
        private CourseActionListener clickListener;
        private Context context;
        DisplayImageOptions imageOptions;

        /**
         * Creates, attaches and returns the page for a virtual position; the returned view is also
         * the key that isViewFromObject checks.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        BannerAdapter(Context context, List<AutoScrollViewBanner.BannerItem> data) {
            super();
            this.context = context;
            this.bannerItems = data;
            recycledViews = new ArrayList<>();
            imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_home_banner_default).
                    showImageOnLoading(R.drawable.ic_home_banner_default).
                    showImageOnFail(R.drawable.ic_home_banner_default).
                    build();
        }

        void setClickListener(CourseActionListener l) {
            this.clickListener = l;
        }

        /**
         * No items give zero pages, and one item gives a single page with no looping; more items
         * give 1000 copies of the list, for example 3000 pages for 3 items.
         */
        @Override
        public int getCount() {
            int count;
            if (bannerItems == null) {
                count = 0;
            } else if (bannerItems.size() == 1) {
                return 1;
            } else {
                count = 1000 * bannerItems.size();
            }
            return count;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        public View createPage(ViewGroup container, int dataIndex) {
            // Folds the virtual position back to a real index, so page 2999 with 3 items becomes
            // item 2.
            dataIndex = dataIndex % bannerItems.size();
            final AutoScrollViewBanner.BannerItem item = bannerItems.get(dataIndex);
            // A null item creates no page; destroyItem then receives null and skips the removal.
            if (item == null) {
                return null;
            }
            View view = View.inflate(context, R.layout.ui_pre_video_item, null);
            ImageView imageView = (ImageView) ViewUtil.findView(view, R.id.iv_banner);
            ImageLoader.getInstance().displayImage(item.getUrl(), imageView, imageOptions);
            // Gives the play icon a rounded background in a fixed color with a 40dp radius.
            ViewUtil.setRoundBackground(view.findViewById(R.id.iv_play), 0x45e6e6e6, DensityUtils.dp2px(40.0F));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The item's jump URI is passed as the video URL, and its first frame
                        // image as the cover.
                        clickListener.onPlayVideo(item.getTitle(), item.getJumpUri(), item.getFirstFrameImage());
                    }
                }
            });
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(view, lp);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null) {
                // Removes the page that createPage added.
                container.removeView((View) object);
            }
        }

        /**
         * Returns the cached view at this position when the position is within both the page count
         * and the cache; otherwise it inflates a new page layout and appends it to the cache.
         */
        private View getRecycledView(int position) {
            View view;
            if (position < getCount() && position < recycledViews.size()) {
                view = recycledViews.get(position);
            } else {
                view = View.inflate(context, R.layout.ui_pre_video_item, null);
                recycledViews.add(view);
            }
            return view;
        }
    }
}

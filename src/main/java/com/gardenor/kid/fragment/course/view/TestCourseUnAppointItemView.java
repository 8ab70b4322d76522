/*
 * Shows the card for a trial course that is not yet booked: a banner of BannerItems with dot
 * indicators, a count of people who tried it, and a book button. setData builds a
 * BannerPagerAdapter whose page count is the item count times 1000. It starts the pager at the
 * item count times 500, and every pager position is mapped back to an item with modulo. The
 * page-change listener registered in initViews keeps currentPosition and the dots in step,
 * shrinking the old dot and widening the new one. Banner pages call playVideo and the button calls
 * onButtonAction, both on the listener given to setData.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.gardenor.afast.imageloader.core.DisplayImageOptions;
import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.fragment.course.CourseItemActionListener;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.ViewFinder;
import com.gardenor.kid.view.AutoScrollViewBanner;
import com.gardenor.kid.view.AutoScrollViewBanner.BannerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 体验课未预约的view
 */

public class TestCourseUnAppointItemView extends RelativeLayout {

	/**
	 * The size of an unselected dot; the selected dot is twice as wide.
	 */
	private final int indicatorSize = CommonUtil.dp(5); // 小圆点大小
	private AutoScrollViewBanner banner; // 轮播图
	private ImageView playIcon; // 播放icon图
	private LinearLayout indicatorLayout; // 轮播图的小圆点容器
	private BannerPagerAdapter adapter; // 轮播图适配器
	/**
	 * Index of the highlighted dot, from 0 to itemCount minus 1.
	 */
	private int currentPosition; // 当前位置
	/**
	 * Stays zero until setData; the page listener skips work while it is zero, which avoids a
	 * modulo by zero.
	 */
	private int itemCount = 0; // 图片数
	private Button appointButton;
	private TextView appointedText;

	public TestCourseUnAppointItemView(Context context) {
		super(context);
		initViews();
	}

	public TestCourseUnAppointItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		View.inflate(getContext(), R.layout.ui_test_course_un_appoint, this);
		this.banner = (AutoScrollViewBanner) ViewFinder.findView(this, R.id.scroll_banner);
		this.playIcon = (ImageView) ViewFinder.findView(this, R.id.iv_play);
		this.indicatorLayout = (LinearLayout) ViewFinder.findView(this, R.id.ll_indications);
		this.appointButton = (Button) findViewById(R.id.btn_appoint);
		this.appointedText = (TextView) findViewById(R.id.tv_appointed);
		// 设置轮播监听滚动
		this.banner.getViewFlipper().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int currentPage) {
				// 左右滑动时更新小圆点
				if (itemCount != 0) {
					// The modulo maps the wide pager range back to a dot: with 3 items, page 1502
					// gives 1502 % 3 = 2, the third dot.
					int next = currentPage % itemCount;
					// 重置当前页
					resetIndicator(currentPosition);
					// 选中下一页
					currentPosition = next;
					selectIndicator(currentPosition);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * 重置小圆点
	 * 
	 * @param index 索引
	 */
	private void resetIndicator(int index) {
		// getChildAt returns null for an index with no dot, such as when only one image was set
		// and no dots exist.
		View child = this.indicatorLayout.getChildAt(index);
		if (child != null) {
			ViewGroup.LayoutParams params = child.getLayoutParams();
			params.height = this.indicatorSize;
			params.width = this.indicatorSize;
			child.setLayoutParams(params);
			ViewFinder.setRoundBackground(child, getResources().getColor(R.color.titleWordColor), indicatorSize); // 背景色
		}
	}

	/**
	 * 选中小圆点
	 * 
	 * @param index 索引
	 */
	private void selectIndicator(int index) {
		View child = this.indicatorLayout.getChildAt(index);
		if (child != null) {
			ViewGroup.LayoutParams params = child.getLayoutParams();
			params.height = this.indicatorSize;
			// The doubled width turns the selected dot into a pill.
			params.width = this.indicatorSize * 2;
			child.setLayoutParams(params);
			ViewFinder.setRoundBackground(child, getResources().getColor(R.color.text_color), indicatorSize); // 背景色
		}
	}

	/**
	 * 体验课数据
	 * 
	 * @param trialCount 试听进入人数
	 * @param banners 轮播图图片链接列表
	 * @param listener 动作监听
	 */
	public void setData(int trialCount, List<BannerItem> banners, final CourseItemActionListener listener) {
		// A null list changes nothing, including the count text and the button listener.
		if (banners != null) {
			// 设置轮播图
			this.itemCount = banners.size();
			this.adapter = new BannerPagerAdapter(getContext(), banners); // 适配器
			this.adapter.setListener(listener); // 点击监听器
			this.banner.setBannerAdapter(null, this.adapter, this.itemCount);
			// Starting at count times 500 lands near the middle of the range and on the first
			// image: with 4 items, page 2000 and 2000 % 4 = 0.
			this.banner.getViewFlipper().setCurrentItem(this.itemCount * 500); // 设置首个item 
			this.indicatorLayout.removeAllViews();
			// Dots are added only for more than one image; every dot after the first gets an 8dp
			// left margin.
			if (this.itemCount > 1) { // 大于一张添加下面的小圆点
				LinearLayout.LayoutParams params;
				View child;
				for (int i = 0; i < this.itemCount; i++) {
					params = new LinearLayout.LayoutParams(this.indicatorSize, this.indicatorSize);
					if (i > 0) {
						params.setMargins(CommonUtil.dp(8), 0, 0, 0);
					}
					child = new View(getContext());
					child.setLayoutParams(params);
					ViewFinder.setRoundBackground(child, getResources().getColor(R.color.titleWordColor), indicatorSize); // 背景色
					indicatorLayout.addView(child);
				}
				// 初始化默认选中第一个
				selectIndicator(0);
			}
			// 设置体验人数
			this.appointedText.setText(String.format("%d人已体验", trialCount));
			this.appointButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null) {
						// The book action is always reported as type "freeTrail" with an empty
						// URL.
						listener.onButtonAction("freeTrail", "");
					}
				}
			});
		}
	}

	/**
	 * 滚动进度
	 * 
	 * @param progress 进度
	 * @param position 位置
	 */
	public void onScrollProgress(float progress, int position) {
	}

	/**
	 * Banner大图适配器
	 */
	private static class BannerPagerAdapter extends PagerAdapter {

		/**
		 * Every image uses the default banner for an empty URI, while loading and on failure;
		 * images are cached in memory and on disk and decoded as RGB_565.
		 */
		DisplayImageOptions displayOptions;
		// 布局
		private List<View> viewCache;
		private Context context;
		private List<BannerItem> items;
		private CourseItemActionListener listener; // 操作监听器

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return createPage(container, position);
		}

		BannerPagerAdapter(Context context, List<BannerItem> items) {
			this.context = context;
			this.items = items;
			this.viewCache = new ArrayList<View>();
			// 图片加载器
			displayOptions = new DisplayImageOptions.Builder()//
					.showImageForEmptyUri(R.drawable.ic_home_banner_default).showImageOnLoading(R.drawable.ic_home_banner_default)
					.showImageOnFail(R.drawable.ic_home_banner_default).cacheInMemory(true).cacheOnDisc(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();// 图片设置
		}

		/**
		 * 监听器
		 */
		void setListener(CourseItemActionListener listener) {
			this.listener = listener;
		}

		@Override
		public int getCount() {
			// A null list gives 0 pages and a single item gives 1 page, so it cannot scroll; 3
			// items give 3000 pages.
			return (items == null) ? 0 : (items.size() == 1 ? 1 : items.size() * 1000); // 只有1条数据时不允许滚动
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public View createPage(ViewGroup container, int position) {
			// The modulo maps any pager position to an item: with 3 items, position 3001 gives 1.
			int pos = position % (items.size());
			final BannerItem item = items.get(pos);
			if (item == null) {
				return null;
			}
			View view = View.inflate(context, R.layout.ui_pre_video_item, null);
			ImageView ivBanner = (ImageView) ViewFinder.findView(view, R.id.iv_banner);
			ImageLoader.getInstance().displayImage(item.getUrl(), ivBanner, displayOptions);
			ViewFinder.setRoundBackground(view.findViewById(R.id.iv_play), 0x45e6e6e6, CommonUtil.dp(40)); // 背景色
			// The page click passes the item's title, jump URI and first-frame image to playVideo.
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.playVideo(item.getTitle(), item.getJumpUri(), item.getFirstFrameImage());
					}
				}
			});
			// Each page is a fresh view added to the container and returned as its own key, which
			// isViewFromObject compares by identity and destroyItem removes.
			container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (object != null) {
				container.removeView((View) object);
			}
		}

		/**
		 * 获取缓存的当前页面
		 */
		@SuppressWarnings("unused")
		private View getCachedView(int position) {
			View view;
			if (position < getCount() && position < viewCache.size()) {
				view = viewCache.get(position);
			} else {
				view = View.inflate(context, R.layout.ui_pre_video_item, null);
				viewCache.add(view);
			}
			return view;
		}
	}
}

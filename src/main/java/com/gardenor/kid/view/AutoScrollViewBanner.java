/*
 * A banner that pages through images in a BannerViewPager and advances on its own at a fixed
 * interval. Items passed to setItems are wrapped in an internal adapter that reports a count 1000
 * times larger, so swiping appears to loop. Callers can instead supply their own adapter together
 * with a real item count. A handler holding the view weakly posts one delayed message per step;
 * each message advances a page and schedules the next. Attaching to a window starts this loop,
 * detaching stops it, and every page selection resets the delay. Change listeners receive the real
 * index only when the internal adapter is in use.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class AutoScrollViewBanner extends RelativeLayout {
	
	/**
	 * The interval is static, so all banners share it. The value is in milliseconds.
	 */
	private static long scrollInterval = 5000; // 滚动间隔
	private static final int MSG_AUTO_SCROLL = 101;
	
	private Handler handler = new BannerHandler(this);
	public BannerViewPager viewPager;
	private boolean autoScroll = true;
	/**
	 * canScroll gates both scrollToNext() and the handler's rescheduling. While it is false, the
	 * next message ends the loop, and only startAutoScroll or restartAutoScroll begins it again.
	 */
	private boolean canScroll = true;
	private int currentPosition;
	private int imageCount = 0;
	private DisplayImageOptions imageOptions;
	public OnBannerChangeListener changeListener;
	private OnBannerClickListener itemClickListener;
	PagerAdapter adapter;
	
	ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
	
	public void setImageOptions(DisplayImageOptions imageOptions) {
		this.imageOptions = imageOptions;
	}

	public void setOnChangeListener(OnBannerChangeListener changeListener) {
		this.changeListener = changeListener;
	}
	
	public OnBannerChangeListener getOnChangeListener() {
		return changeListener;
	}

	public void setOnItemClickListener(OnBannerClickListener listener) {
		this.itemClickListener = listener;
	}
	
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// Storing the selected page means that after a manual swipe, auto-advance continues
			// from the swiped-to page. Restarting the delay makes the next automatic step come one
			// full interval after this change.
			currentPosition = position;
			restartAutoScroll();
			// Only the internal adapter's list is known here, so a caller-supplied adapter gets no
			// callback. Example: position 2003 with 4 items reports 3.
			if (changeListener != null && adapter instanceof BannerPagerAdapter) {
				List<BannerItem> items = ((BannerPagerAdapter) adapter).items;
				if (items != null && items.size() > 0) {
					// 传入真实的position
					changeListener.onPositionChanged(position
							% items.size());
				}
			}
		}
	};

	public AutoScrollViewBanner(Context context) {
		this(context, null);
	}

	public BannerViewPager getViewFlipper() {
		return viewPager;
	}

	public AutoScrollViewBanner(Context context, int height) {
		this(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, height);
		// height is in pixels and replaces the pager's layout params.
		viewPager.setLayoutParams(params);
	}

	public AutoScrollViewBanner(Context context, int ratioWidth, int ratioHeight) {
		this(context);
		setAspectRatio(ratioWidth, ratioHeight);
	}
	
	public AutoScrollViewBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		currentPosition = 0;
        viewPager = new BannerViewPager(context);
        // Keeps up to five pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(5);
        // These default options round the corners and show the default banner drawable while
        // loading and on failure. The internal adapter reads imageOptions each time it creates a
        // page, so setImageOptions affects pages created later.
        imageOptions = new DisplayImageOptions.Builder()
        .showImageOnFail(R.drawable.banner_default)
        .showImageOnLoading(R.drawable.banner_default).showCornerRadius(30).build();
        addView(viewPager);
    }
	
	public void setAspectRatio(int ratioWidth, int ratioHeight) {
		// The height is based on the screen width minus 16dp on each side. Example: a 1080px
		// screen at density 3 gives 1080 - 96 = 984px, and a 2:1 ratio gives 492px. The pager
		// itself stays MATCH_PARENT wide. ratioWidth must not be zero.
		int width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(16) * 2;
		/**
		 * 根据设置的宽高比,设置正确的高度
		 */
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) ((float) width * ratioHeight / ratioWidth));
        viewPager.setLayoutParams(params);
	}
	
	// 是否自动播放图片
	public void setAuto(boolean auto) {
		// The flag is read only on attach, on detach and in restartAutoScroll. Changing it does
		// not start or stop a loop that is already pending.
		autoScroll = auto;
	}
	
	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}
	
	public void setBannerScaleType(ImageView.ScaleType type) {
		this.scaleType = type;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// 在终于进入图片区域后随即开启
		if (autoScroll) {
			startAutoScroll();
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// 图片区域消失后禁止滚动
		if (autoScroll) {
			stopAutoScroll();
		}
	}
	
	public static interface OnBannerChangeListener {
		// 传入真实的position
		public void onPositionChanged(int position);
	}
	
	public static interface OnBannerClickListener {
		public void onItemClick(int position, String jumpUri);
	}
	
	public int getImageCount() {
		return imageCount;
	}
	
	public static interface BannerItem {
		public String getTitle();
		public String getUrl();
		public String getJumpUri();
        public String getFirstFrameImage();
	}
	
	/**
	 * 设置图片资源url
	 * 
	 * @param items
	 */
	public void setItems(List<BannerItem> items) {
		setItemsWithAdapter(items, null, 0);
	}
	
	public void setItemsWithAdapter(List<BannerItem> items, PagerAdapter adapter, int count) {
		// Does nothing when both items and adapter are null. Non-null items take priority: adapter
		// and count are then ignored, and imageCount becomes the list size. With a custom adapter,
		// count alone decides whether scrolling happens.
		if (items != null || adapter != null) {
			viewPager.removeAllViews();

			if(items == null){
				imageCount = count;
				
				this.adapter = adapter;
			}
			else{
				imageCount = items.size();
				this.adapter = new BannerPagerAdapter(items);
			}
			
			currentPosition = 0;

			viewPager.setAdapter(this.adapter);
			// The listener is removed before being added, so repeated calls never register it
			// twice.
			viewPager.removeOnPageChangeListener(pageChangeListener);
			viewPager.addOnPageChangeListener(pageChangeListener);
		}
	}
	
	public void startAutoScroll() {
		// Clearing first keeps at most one pending step, even if this is called repeatedly.
		stopAutoScroll();
		handler.sendMessageDelayed(handler.obtainMessage(MSG_AUTO_SCROLL),
				scrollInterval);
	}
	
	public void stopAutoScroll() {
		if (handler != null) {
			handler.removeMessages(MSG_AUTO_SCROLL);
		}
	}
	
	public void restartAutoScroll() {
		// Unlike startAutoScroll, this does nothing when auto play is off.
		if (handler != null && autoScroll) {
			handler.removeMessages(MSG_AUTO_SCROLL);
			handler.sendMessageDelayed(handler.obtainMessage(MSG_AUTO_SCROLL),
					scrollInterval);
		}
	}
	
	public void scrollToNext() {
		if (imageCount > 0 && canScroll) {
			// Wraps at the adapter's looped count, not at imageCount. With 3 items the count is
			// 3000, so position 2999 goes back to 0.
			currentPosition = (currentPosition + 1) % adapter.getCount();
			viewPager.setCurrentItem(currentPosition, true);
		}
	}

	public int getTotal() {
		return imageCount;
	}
	
	/**
	 * The handler is static and holds only a weak reference, so queued messages do not keep the
	 * banner reachable.
	 */
	static class BannerHandler extends Handler {

		WeakReference<AutoScrollViewBanner> bannerRef;

		BannerHandler(AutoScrollViewBanner banner) {
			bannerRef = new WeakReference<AutoScrollViewBanner>(banner);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			AutoScrollViewBanner banner = bannerRef.get();
			if (banner != null) {
				// When these checks fail, no new message is sent and the loop ends.
				if (banner.imageCount > 0 && banner.canScroll) {
					bannerRef.get().scrollToNext();
					sendMessageDelayed(obtainMessage(MSG_AUTO_SCROLL), scrollInterval);
				}
			}

		}
	};
	
	/**
	 * This is an inner class so it can read the outer banner's click listener, scale type and
	 * image options.
	 */
	class BannerPagerAdapter extends PagerAdapter {
		private List<BannerItem> items;

		public BannerPagerAdapter(List<BannerItem> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			if (items == null) {
				return 0;
			}
			if (items.size() == 1) {
				return 1;
			}
			// A single item reports 1, so it does not loop. An empty list gives 0 × 1000 = 0.
			return items.size() * 1000;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Maps the looped position back to a list index. For example, 1001 with 4 items gives
			// 1.
			final int realPosition = position % items.size();
			ImageView iv_bg = new ImageView(getContext());
			final BannerItem item = items.get(realPosition);
			iv_bg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (itemClickListener != null) {
						itemClickListener.onItemClick(realPosition, item.getJumpUri());
					}
				}
			});
			iv_bg.setScaleType(scaleType);
			// An empty URL shows the default drawable and skips the image loader.
			if (TextUtils.isEmpty(item.getUrl())) {
				iv_bg.setImageResource(R.drawable.banner_default);
			} else {
				ImageLoader.getInstance().displayImage(item.getUrl(), iv_bg,
						imageOptions);
			}
			container.addView(iv_bg, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			return iv_bg;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (object != null) {
				// Pages are not reused; instantiateItem builds a new ImageView every time.
				container.removeView((View)object);
			}
		}
	}
}

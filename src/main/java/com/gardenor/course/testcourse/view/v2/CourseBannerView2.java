/*
 * Builds the large home-page banner: an auto-scrolling image carousel with a page indicator, plus
 * a top-right row under the status bar holding a message button with a red unread dot and, for
 * buying users only, a magic entry button. initView creates all views. The indicator is inflated
 * there but only attached in setIndicBottom. setItemList supplies the carousel items. The
 * page-change listener keeps currentIndex in step, and openCurrentAd reads it when an item is
 * tapped. onClick tells the two buttons apart by their view ids.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rd.PageIndicatorView;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.course.bean.MagicEntrance;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import com.gardenor.course.helper.AdOpener;

import app.res2.R2;

import screen.ScreenHelper;

/**
 * @Description 课程列表主页大轮播
 */
public class CourseBannerView2 extends FrameLayout implements View.OnClickListener {
	private AutoScrollViewBanner banner;
	private PageIndicatorView indicator;
	/**
	 * Last page reported by the carousel's change listener, and the index openCurrentAd opens.
	 */
	private int currentIndex;

	private ImageView msgButton; //消息入口

	private ImageView magicButton; //魔法道具入口

	private ImageView redDot;//消息红点
	/**
	 * Set by the first non-empty setItemList call; later calls leave it unchanged.
	 */
	private List<AutoScrollViewBanner.BannerItem> itemList;
	public static final int DEFAULT_TYPE = 1;
	private int originPage = 0;
	/**
	 * Read by onClick for the magic button; while it is null, that button opens the magic task
	 * page.
	 */
	private MagicEntrance magicEntrance;
	private boolean isExp;

	public CourseBannerView2(Context context) {
		super(context);
		initView(context);
	}


	public CourseBannerView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CourseBannerView2(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	protected void initView(Context context) {
		banner = new AutoScrollViewBanner(context);
		banner.setBannerScaleType(ImageView.ScaleType.FIT_XY);
		banner.setOnChangeListener(new AutoScrollViewBanner.OnChangeListener() {
			@Override
			public void onPageChanged(int pos) {
				currentIndex = pos;
				indicator.setSelected(pos);
			}
		});
		banner.setOnItemClickListener(new AutoScrollViewBanner.OnItemClickListener() {
			@Override
			public void onItemClick(int pos, String url) {
				// Logs the tapped position before the list check, so taps are counted even when no
				// items are set.
				MobclickAgent.onEvent(getContext(), "HoPaBanner", pos + "");
				if (ListUtils.isNullOrEmpty(itemList)) {
					return;
				}
				AutoScrollViewBanner.BannerItem item = itemList.get(pos);
				if (item instanceof AdExtendBean) {
					AdExtendBean adExtendBean = (AdExtendBean) item;
					DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_BANNER_ACTIVITY_A",
							Pair.create("id", adExtendBean.id));
				}
				// Opens the ad at currentIndex as last reported by the change listener, not at the
				// pos passed in.
				openCurrentAd();
			}
		});
		addView(banner);
		// Inflated with this view as the parent but not attached, so its layout params are
		// FrameLayout params, which setIndicBottom casts and reuses.
		indicator = (PageIndicatorView) LayoutInflater.from(context).inflate(R2.layout.view_page_indicator, this, false);
		int topMargin = ScreenHelper.getStatusBarHeight(getContext());
		ViewGroup rlv = new RelativeLayout(getContext());
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.END | Gravity.TOP;
		// Keeps the button row below the status bar, with an extra 8dp.
		layoutParams.topMargin = topMargin + DensityUtils2.dp2px(8);
		addView(rlv, layoutParams);
		msgButton = new ImageView(getContext());
		// The red dot and the magic button are positioned relative to this id, and onClick routes
		// by it.
		msgButton.setId(R2.id.tag_first);
		msgButton.setImageResource(R2.drawable.icon_message_white);
		msgButton.setPadding(0, 0, DensityUtils2.dp2px(16), 0);
		msgButton.setOnClickListener(this);
		RelativeLayout.LayoutParams msgParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		msgParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		msgParam.addRule(RelativeLayout.CENTER_VERTICAL);
		rlv.addView(msgButton, msgParam);

		redDot = new ImageView(getContext());
		redDot.setImageResource(R2.drawable.circle_red);
		RelativeLayout.LayoutParams finalRedDotLayoutParam = new RelativeLayout.LayoutParams(DensityUtils2.dp2px(10), DensityUtils2.dp2px(10));
		finalRedDotLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, R2.id.tag_first);
		finalRedDotLayoutParam.addRule(RelativeLayout.ALIGN_TOP, R2.id.tag_first);
		// The 16dp right margin matches the message button's right padding, so the dot sits on the
		// icon's corner rather than on the padding.
		finalRedDotLayoutParam.setMargins(0, 0, DensityUtils2.dp2px(16), 0);
		rlv.addView(redDot, finalRedDotLayoutParam);
		redDot.setVisibility(PageRouterUtil.getMsgCenterService().hasNewMsg() ? View.VISIBLE : View.GONE);
		// Only buying users get the magic button, placed left of the message button and
		// top-aligned with it, so magicButton stays null for other users.
		if (UserInfoHelper.isBuyUser()) {
			magicButton = new ImageView(getContext());
			magicButton.setId(R2.id.tag_secend);
			magicButton.setImageResource(R2.drawable.icon_magic_white);
			magicButton.setPadding(0, 0, DensityUtils2.dp2px(16), 0);
			magicButton.setOnClickListener(this);
			RelativeLayout.LayoutParams magicParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			magicParam.addRule(RelativeLayout.LEFT_OF, R2.id.tag_first);
			magicParam.addRule(RelativeLayout.ALIGN_TOP, R2.id.tag_first);
			rlv.addView(magicButton, magicParam);
		}
	}

	public void startAutoScroll() {
		banner.startAutoScroll();
	}

	public void setBannerSize(int width, int height) {
		banner.setBannerSize(width, height);
	}

	public void setIndicatorVisible(boolean isShow) {
		indicator.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	/**
	 * true shows the dot and false hides it with GONE.
	 */
	public void setRedDotVisible(boolean isRead) {
		if (redDot == null) {
			return;
		}
		redDot.setVisibility(isRead ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R2.id.tag_first) {
			PageRouterUtil.openInnerMsg(getContext());
		} else if (viewId == R2.id.tag_secend) {
			// No entrance data, or jump type 1, opens the magic task page. Type 0 does nothing.
			// Type 2 with a url opens that url as a web games page. Any other case returns without
			// action.
			if (magicEntrance == null) {
				PageRouterUtil.openMagicTaskActivity(getContext());
				return;
			}
			if (magicEntrance.mJumptype == 1) {
				PageRouterUtil.openMagicTaskActivity(getContext());
				return;
			} else if (magicEntrance.mJumptype == 0) {
				return;
			}
			if (magicEntrance.mJumptype != 2 || magicEntrance.mJumpurl == null) {
				return;
			}
			H5Params mH5Params = new H5Params();
			mH5Params.url = magicEntrance.mJumpurl;
			mH5Params.orientation = 0;
			mH5Params.routePath = "/coursedetail/WebGames";
			PageRouterUtil.openWebGamesPage(getContext(), mH5Params);
		}
	}

	public void setBannerCorner(final int direction) {
		banner.setImageCorner(direction);
	}

	public void setBannerRadius(int radius) {
		banner.setImageRadius(radius);
	}

	public void setImageDefault(int resId) {
		banner.setImageDefault(resId);
	}

	/**
	 * Adds the indicator to this view with the given bottom margin; until this is called the
	 * indicator is not attached.
	 */
	public void setIndicBottom(int bottom) {
		LayoutParams rlp = (LayoutParams) indicator.getLayoutParams();
		rlp.bottomMargin = bottom;
		addView(indicator, rlp);
	}

	/**
	 * Once a non-empty list is set, later calls return at once. With no items the carousel and
	 * indicator are hidden. With one item it is shown without scrolling or indicator. With two or
	 * more it scrolls, and the indicator shows that count starting at page 0.
	 */
	public void setItemList(List<AutoScrollViewBanner.BannerItem> itemList) {
		if (!ListUtils.isNullOrEmpty(this.itemList)) {
			return;
		}
		int size = itemList == null ? 0 : itemList.size();
		banner.stopAutoScroll();
		this.itemList = itemList;
		if (size <= 0) {
			banner.setVisibility(View.GONE);
			banner.stopAutoScroll();
			indicator.setVisibility(View.GONE);
		} else {
			banner.setVisibility(VISIBLE);
			banner.setItems(itemList);
			if (size > 1) {
				indicator.setVisibility(VISIBLE);
				banner.startAutoScroll();
				indicator.setCount(size);
				indicator.setSelected(0);
			} else {
				banner.stopAutoScroll();
				indicator.setVisibility(GONE);
			}
		}
	}

	private void openCurrentAd() {
		int size = itemList == null ? 0 : itemList.size();
		// Bounds-checks currentIndex against the list, and only AdExtendBean items are opened.
		if (size > 0 && size > currentIndex) {
			AutoScrollViewBanner.BannerItem item = itemList.get(currentIndex);
			if (item instanceof AdExtendBean) {
				AdOpener.open(getContext(), (AdExtendBean) item);
			}
		}
	}

	public void setOriginPage(int originPage) {
		this.originPage = originPage;
	}

	public void setmIsExp(boolean mIsExp) {
		this.isExp = mIsExp;
	}

}

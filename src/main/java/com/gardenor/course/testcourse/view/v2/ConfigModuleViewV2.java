/*
 * Renders one configurable course module as a vertical stack: a title row always sits at the top,
 * and setData fills the content below it from either a generic module bean or an open-class bean.
 * For generic modules, template_type picks the layout: a banner plus horizontal strip, a
 * two-column grid of up to four items, or a horizontal strip of image tiles or inflated cards.
 * Other template types add no items. The content container is created lazily the first time a
 * template needs it and is cleared on later calls. Item taps go through openItem, which opens a
 * web page or a video depending on the item type. The open-class variant instead appends one class
 * view per entry straight into this layout, with thin divider lines between them.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean.ModuleElseModuleSubV2;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean.ModuleElseModuleV2;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean.ModuleOpenClassSubV2;

import app.classroom.AppState;

import app.res2.R2;

public class ConfigModuleViewV2 extends LinearLayout {
	/**
	 * Added in initView, so it is always child 0; the template-25 banner is inserted at index 1
	 * right below it.
	 */
	private ModuleTitleV2 titleView;
	/**
	 * Null until a template first needs it. It is then either a horizontal LinearLayout inside a
	 * HorizontalScrollView or a ColumnLayout, and it is reused on later setData calls.
	 */
	private ViewGroup contentLayout;
	/**
	 * Horizontal inset in px: 16dp on phones, raised to 24dp on pads in initView. It is used for
	 * the title margins, banner width, strip padding and card gaps.
	 */
	private int sideMargin = DensityUtils2.dp2px(16);
	/**
	 * Built once in initView and shared by every ImageLoader call, so all cards use the same
	 * placeholder drawable and corner radius.
	 */
	private DisplayImageOptions imageOptions;
	private ModuleClickListener callback;

	public ConfigModuleViewV2(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public ConfigModuleViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ConfigModuleViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public void setCallback(ModuleClickListener callback) {
		this.callback = callback;
	}

	private void initView(Context context) {
		// The pad margin must be set here, before the title and any content read sideMargin. The
		// field initializer has already run by this point, so this assignment wins.
		setOrientation(LinearLayout.VERTICAL);
		if (AppState.isPad) {
			sideMargin = DensityUtils2.dp2px(24);
		}

		int defaultBgDrawable = AppState.isPad ? R2.drawable.course_item_default_bg_pad : R2.drawable.course_item_default_bg;
		// The same default background is passed for both drawable arguments, together with a 16dp
		// value.
		imageOptions = PromptManager.getCustomImageOptions(defaultBgDrawable, defaultBgDrawable, DensityUtils2.dp2px(16));

		// title 在最上
		titleView = new ModuleTitleV2(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Gives a fixed 50dp gap above the title; the side margins match the content inset.
		layoutParams.topMargin = DensityUtils2.dp2px(50);
		layoutParams.leftMargin = layoutParams.rightMargin = sideMargin;
		addView(titleView, layoutParams);
	}

	/**
	 * With an empty url it only shows a toast and returns. Otherwise it opens the url as a web
	 * page with the share-param flag set.
	 */
	private void openSubPage(ExpClassModuleBean.ModuleSub item, View view) {
		if (TextUtils.isEmpty(item.url)) {
			PromptManager.showToast("网络请求失败，请稍后再试");
			return;
		}
		H5Params page = new H5Params();
		page.url = item.url;
		page.addShareParamOnEntry = true;
		PageRouterUtil.openWebPage(getContext(), page);
	}

	/**
	 * Inflates one strip card for templates 28 and 12. Clicks go to openItem, and isNeedMask
	 * decides whether a cover drawable is drawn over the picture.
	 */
	private View createModuleItemView(ExpClassModuleBean.ModuleElseModuleSubV2 mModuleElseModuleSubV2, boolean isNeedMask) {
		View view = View.inflate(getContext(), R2.layout.fragment_exp_course_module_item, null);
		View gapView = view.findViewById(R2.id.v_module_item_gap);
		ConstraintLayout.LayoutParams gapLayoutParams = (ConstraintLayout.LayoutParams) gapView.getLayoutParams();
		// Each card carries its own gap view sized to sideMargin, and that gap spaces neighbouring
		// cards in the strip.
		gapLayoutParams.width = sideMargin;
		gapView.setLayoutParams(gapLayoutParams);
		ImageView ivVideo = view.findViewById(R2.id.iv_module_sub_video);
		// Type "2" items are played as video in openItem, so they get a visible play icon.
		if ("2".equals(mModuleElseModuleSubV2.type)) {
			view.findViewById(R2.id.iv_module_sub_video_icon).setVisibility(View.VISIBLE);
		}
		TextView ivVideoName = view.findViewById(R2.id.tv_module_sub_name);
		if (AppState.isPad) {
			ivVideoName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		}
		ImageLoader.getInstance().displayImage(mModuleElseModuleSubV2.getImg(AppState.isPad), ivVideo, imageOptions);
		ivVideoName.setText(mModuleElseModuleSubV2.title);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openItem(mModuleElseModuleSubV2);
			}
		});
		// View.setForeground exists only from API 23, so on older devices the mask is not drawn at
		// all.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			if (isNeedMask) {
				ivVideo.setForeground((ContextCompat.getDrawable(getContext(), R2.drawable.ic_51talk_cover)));
			}
		}
		return view;
	}

	/**
	 * Returns null for a null item. Otherwise the width is the screen's short side minus both side
	 * margins; for example, on a 1080px short side with a 48px margin that is 1080 - 96 = 984px.
	 */
	private View createSubItemView(ExpClassModuleBean.ModuleSub item) {
		if (item == null) {
			return null;
		}
		View view = LayoutInflater.from(getContext()).inflate(R2.layout.item_course_combo, null);
		view.setLayoutParams(new LayoutParams((int) AppInfoUtils.screenShortSide - sideMargin * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
		view.setOnClickListener((v) -> openSubPage(item, v));
		TextView title = view.findViewById(R2.id.tv_title);
		TextView des = view.findViewById(R2.id.tv_des);
		title.setText(item.title);
		des.setText(item.subTitle);
		return view;
	}

	/**
	 * Type "1" opens url as a web page. Type "2" opens the video player with videoUrl, falling
	 * back to url when videoUrl is empty. Any other type does nothing.
	 */
	private void openItem(ModuleElseModuleSubV2 item) {
		if ("1".equals(item.type)) {
			H5Params page = new H5Params();
			page.url = item.url;
			page.addShareParamOnEntry = true;
			PageRouterUtil.openWebPage(getContext(), page);
		} else if ("2".equals(item.type)) {
			PageRouterUtil.openVideoActivity(getContext(), TextUtils.isEmpty(item.videoUrl) ? item.url : item.videoUrl, item.title);
		}
	}

	/**
	 * Creates the scrolling strip only once and appends it after whatever children already exist.
	 * It gets a left inset of sideMargin and a top inset of 20dp, with no right padding and the
	 * scrollbar hidden.
	 */
	private void ensureContentLayout() {
		if (contentLayout == null) {
			HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
			horizontalScrollView.setHorizontalScrollBarEnabled(false);
			LinearLayout linearLayout = new LinearLayout(getContext());
			linearLayout.setPadding(sideMargin, DensityUtils2.dp2px(20), 0, 0);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			horizontalScrollView.addView(linearLayout);
			addView(horizontalScrollView);
			contentLayout = linearLayout;
		}
	}

	/**
	 * The width fills the screen minus both side margins, and the height scales from it. For
	 * example, 1080 - 2*48 = 984px wide gives (int)(984 * 0.52478135) = 516px high.
	 */
	private View createBannerItem(ModuleElseModuleSubV2 moduleElseModuleSubV2) {
		int width = DensityUtils2.getScreenWidth(getContext()) - sideMargin * 2;
		LinearLayout.LayoutParams layoutParams = new LayoutParams(width, (int) (width * 0.52478135f));
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.topMargin = DensityUtils2.dp2px(20);

		RelativeLayout itemRootLayout = new RelativeLayout(getContext());
		itemRootLayout.setLayoutParams(layoutParams);

		WebImageView webImageView = new WebImageView(getContext());
		webImageView.setBackgroundResource(AppState.isPad ? R2.drawable.course_item_default_bg_pad : R2.drawable.course_item_default_bg);
		webImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		webImageView.setRadius(DensityUtils2.dp2px(16));
		webImageView.setShapeType(0);
		webImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		webImageView.loadImage(moduleElseModuleSubV2.getImg(AppState.isPad), 0);
		itemRootLayout.addView(webImageView);
		// Type "2" adds a 36dp play icon centred over the image.
		if ("2".equals(moduleElseModuleSubV2.type)) {
			ImageView imageView = new ImageView(getContext());
			imageView.setBackgroundResource(R2.drawable.icon_video_star_index);
			RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(DensityUtils2.dp2px(36), DensityUtils2.dp2px(36));
			imageViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			imageView.setLayoutParams(imageViewLayoutParams);
			itemRootLayout.addView(imageView);
		}
		return itemRootLayout;
	}

	/**
	 * The local sideMargin hides the field. It is the total horizontal inset (96dp on pad, 56dp on
	 * phone) that is shared out across three tiles.
	 */
	private View createImageItem(ModuleElseModuleSubV2 moduleElseModuleSubV2) {
		int sideMargin = AppState.isPad ? DensityUtils2.dp2px(96) : DensityUtils2.dp2px(56);
		// For example, at 3px per dp on a phone: (1080 - 168) / 3 = 304px wide, and (int)(304 *
		// 1.113207547) = 338px high.
		int width = (DensityUtils2.getScreenWidth(getContext()) - sideMargin) / 3;
		int height = (int) (width * 1.113207547f);
		WebImageView webImageView = new WebImageView(getContext());
		webImageView.setBackgroundResource(AppState.isPad ? R2.drawable.course_item_default_bg_pad : R2.drawable.course_item_default_bg);
		webImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		webImageView.setRadius(DensityUtils2.dp2px(12));
		webImageView.setShapeType(0);
		LinearLayout.LayoutParams layoutParams = new LayoutParams(width, height);
		layoutParams.rightMargin = AppState.isPad ? DensityUtils2.dp2px(24) : DensityUtils2.dp2px(12);
		webImageView.setLayoutParams(layoutParams);
		webImageView.loadImage(moduleElseModuleSubV2.getImg(AppState.isPad), 0);
		return webImageView;
	}

	/**
	 * Builds one grid cell for template 20. An empty title is hidden with GONE, and type "2" shows
	 * the start icon.
	 */
	private View createHuiBenItem(ModuleElseModuleSubV2 item) {
		View view = View.inflate(getContext(), R2.layout.exp_course_huiben_item_v2, null);
		ImageView img = view.findViewById(R2.id.iv_module_hui_ben);
		TextView title = view.findViewById(R2.id.tv_module_hui_ben_name);
		ImageView ivStart = view.findViewById(R2.id.iv_module_hui_ben_start);

		ImageLoader.getInstance().displayImage(item.getImg(AppState.isPad), img, imageOptions);
		if (TextUtils.isEmpty(item.title)) {
			title.setVisibility(View.GONE);
		} else {
			title.setVisibility(View.VISIBLE);
			title.setText(item.title);
		}
		if (AppState.isPad) {
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
		}
		if ("2".equals(item.type)) {
			ivStart.setVisibility(View.VISIBLE);
		}
		// Two cells share the short side minus a 48dp (phone) or 72dp (pad) inset. For example,
		// (1080 - 144) / 2 = 468px wide, with an image height of (int)(0.675 * 468) = 315px.
		int with = (int) ((AppInfoUtils.screenShortSide - DensityUtils2.dp2px(AppState.isPad ? 72 : 48)) / 2f);
		ViewGroup.LayoutParams params = img.getLayoutParams();
		params.width = with;
		params.height = (int) (0.675f * with);
		img.setLayoutParams(params);

		ViewGroup.LayoutParams titleParams = title.getLayoutParams();
		// Keeps the title the same width as the image so long titles wrap under it.
		titleParams.width = with;
		title.setLayoutParams(titleParams);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openItem(item);
			}
		});
		view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		return view;
	}

	/**
	 * A null bean changes nothing. The title texts are applied before the list check, so a module
	 * with no sub-items still shows its title.
	 */
	public void setData(ModuleElseModuleV2 moduleElseModuleV2) {
		if (moduleElseModuleV2 == null) {
			return;
		}
		titleView.setTexts(moduleElseModuleV2.name, moduleElseModuleV2.tips, moduleElseModuleV2.more);
		titleView.setId(R2.id.HOME_TITLE_ID);
		if (ListUtils.isNullOrEmpty(moduleElseModuleV2.moduleElseModuleSubV2s)) {
			return;
		}
		// Clears items from an earlier call so that repeated calls do not stack duplicates in the
		// reused container.
		if (contentLayout != null) {
			contentLayout.removeAllViews();
		}
		// Template 25: only index 0 becomes a full-width banner added straight to this view, under
		// the title, in place of the banner an earlier call added. Later items go into the
		// horizontal strip. If element 0 is null, no banner is made.
		if ("25".equals(moduleElseModuleV2.template_type)) {
			for (int i = 0; i < moduleElseModuleV2.moduleElseModuleSubV2s.size(); i++) {
				ModuleElseModuleSubV2 mModuleElseModuleSubV2 = moduleElseModuleV2.moduleElseModuleSubV2s.get(i);
				if (mModuleElseModuleSubV2 == null) {
					continue;
				}
				View view = null;
				if (i == 0) {
					view = createBannerItem(mModuleElseModuleSubV2);
					view.setId(R2.id.HOME_TO_KNOW_51TALK_ID);
					// The new banner is not attached yet, so this lookup finds only an earlier
					// banner with the same id.
					removeView(findViewById(R2.id.HOME_TO_KNOW_51TALK_ID));
					addView(view, 1);
				} else {
					ensureContentLayout();
					view = new ToKnow51ItemViewV2(getContext());
					((ToKnow51ItemViewV2) view).setData(mModuleElseModuleSubV2);
					contentLayout.addView(view);
				}
				// Both the banner and the strip items route taps to openItem.
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						openItem(mModuleElseModuleSubV2);
					}
				});
			}
		} else if ("20".equals(moduleElseModuleV2.template_type)) {
			//绘本
			if (contentLayout == null) {
				// Created only when no container exists yet, then kept as contentLayout for later
				// calls.
				ColumnLayout columnLayout = new ColumnLayout(getContext());
				columnLayout.setNumColumn(2);
				columnLayout.setSpacing(0, DensityUtils2.dp2px(20));
				addView(columnLayout);
				contentLayout = columnLayout;
			}
			// Counts only non-null items, so at most four cells are added; nulls do not use up the
			// quota.
			int count = 0;
			for (ModuleElseModuleSubV2 item : moduleElseModuleV2.moduleElseModuleSubV2s) {
				if (item == null) {
					continue;
				}
				count += 1;
				View mItemView = createHuiBenItem(item);
				contentLayout.addView(mItemView);
				if (count == 4) {
					break;
				}
			}
			// Replaces any earlier right-side click so that it opens this module's own url.
			titleView.setRightClick(new OnClickListener() {
				@Override
				public void onClick(View v) {
					H5Params h5Params = new H5Params();
					h5Params.url = moduleElseModuleV2.url;
					h5Params.addShareParamOnEntry = true;
					PageRouterUtil.openWebPage(getContext(), h5Params);
				}
			});
		} else if ("27".equals(moduleElseModuleV2.template_type)) {
			//图片
			for (int i = 0; i < moduleElseModuleV2.moduleElseModuleSubV2s.size(); i++) {
				ModuleElseModuleSubV2 mModuleElseModuleSubV2 = moduleElseModuleV2.moduleElseModuleSubV2s.get(i);
				if (mModuleElseModuleSubV2 == null) {
					continue;
				}
				// Called inside the loop, so a list made only of nulls never creates the strip.
				ensureContentLayout();
				View view = createImageItem(mModuleElseModuleSubV2);
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						openItem(mModuleElseModuleSubV2);
					}
				});
				contentLayout.addView(view);
			}
		} else if ("28".equals(moduleElseModuleV2.template_type)) {
			for (ModuleElseModuleSubV2 item : moduleElseModuleV2.moduleElseModuleSubV2s) {
				if (item == null) {
					continue;
				}
				ensureContentLayout();
				// Template 28 cards get the cover mask; template 12 below uses the same cards
				// without it.
				View mItemView = createModuleItemView(item, true);
				contentLayout.addView(mItemView);
			}
		}else if ("12".equals(moduleElseModuleV2.template_type)) {
			for (ModuleElseModuleSubV2 item : moduleElseModuleV2.moduleElseModuleSubV2s) {
				if (item == null) {
					continue;
				}
				ensureContentLayout();
				View mItemView = createModuleItemView(item, false);
				contentLayout.addView(mItemView);
			}
		}
	}


	/**
	 * Adds each class view and its divider directly to this layout rather than to contentLayout.
	 * The title's right-side tap switches the home service to tab index 2.
	 */
	public void setData(ExpClassModuleBean.ModuleOpenClassV2 moduleOpenClassV2) {
		if (moduleOpenClassV2 == null) {
			return;
		}
		titleView.setTexts(moduleOpenClassV2.name, null, moduleOpenClassV2.more);
		titleView.setId(R2.id.HOME_TITLE_ID);
		titleView.setRightClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PageRouterUtil.getHomeService().switchTab(2);
			}
		});
		if (ListUtils.isNullOrEmpty(moduleOpenClassV2.moduleOpenClassSubV2s)) {
			return;
		}
		for (int i = 0; i < moduleOpenClassV2.moduleOpenClassSubV2s.size(); i++) {
			ModuleOpenClassSubV2 item = moduleOpenClassV2.moduleOpenClassSubV2s.get(i);
			NewestOpenClassViewV2 newestOpenClassV2 = new NewestOpenClassViewV2(getContext());
			newestOpenClassV2.setData(item);
			// Captures this iteration's item so each view starts its own courseId.
			newestOpenClassV2.setOnClassClickListener(new NewestOpenClassViewV2.OnClassClickListener() {
				@Override
				public void onClassClick() {
					PageRouterUtil.getCourseService().startOpenClass(getContext(),item.courseId);
				}
			});
			addView(newestOpenClassV2);
			// A divider goes between entries only, not after the last one. Each divider is 0.5dp
			// high, light grey, inset 16dp on both sides, with a 20dp top gap on pads and 16dp on
			// phones.
			if (i < moduleOpenClassV2.moduleOpenClassSubV2s.size() - 1) {
				LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(0.5f));
				params.topMargin = AppState.isPad ? DensityUtils2.dp2px(20) : DensityUtils2.dp2px(16);
				params.leftMargin = DensityUtils2.dp2px(16);
				params.rightMargin = DensityUtils2.dp2px(16);
				View line = new View(getContext());
				line.setBackgroundColor(Color.parseColor("#E3E3E3"));
				line.setLayoutParams(params);
				addView(line);
			}
		}
	}

	public interface ModuleClickListener {
		void onModuleClick(ExpClassModuleBean.ModuleSub item);
	}
}

/*
 * Shows learning material for one level chosen from a server-provided list. loadData requests the
 * levels, and onPostExecute, keyed by request flag, fetches the first level's items at once.
 * getUnitInfo sends the items request for a chosen index, and showUnitInfo builds group titles,
 * rows and dividers in code inside llContainer. A popup wheel, built once from mUnits, lets the
 * user pick another level by index. Tapping a row routes through onClick by the UnitItem stored in
 * its tag: video rows open a player or first resolve a URL, PDF rows open a reader, and web-page
 * rows open a guide page. All network replies, including the resolved video URL, come back to
 * onPostExecute.
 */
package com.gardenor.kid.biz.account.user;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.UnitItemBean;
import com.gardenor.kid.bean.UnitListBean;
import com.gardenor.kid.bean.bean.UnitInfo;
import com.gardenor.kid.bean.bean.UnitItem;
import com.gardenor.kid.bean.bean.UnitItemInfo;
import com.gardenor.coursedetail.ui.pdf.MuPDFActivity;
import com.gardenor.kid.biz.coursedetail.SpecialClassCourManagerActivity;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.coursedetail.ui.video.VideoActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.core.PageStateHelper;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.view.wheel.WheelAdapter;
import com.gardenor.kid.view.wheel.WheelItem;
import com.gardenor.basiclib.widget.wheel.WheelView;
import com.gardenor.userevent.DataCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc:单元基础知识
 */
@Route(path = "/account/UnitKnowledge")
public class UnitKnowledgeActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {
	/**
	 * Request flags that tell replies apart in onPostExecute. The video-URL task uses the literal
	 * flag 1003 instead.
	 */
	private static final int GET_UNIT_INFO = 101;
	private static final int GET_UNIT_ITEM_INFO = 102;
	/**
	 * Values of UnitItem.type that performOnclickEvent and createUnitItemView switch on.
	 */
	private static final int TYPE_VIDEO = 1;
	private static final int TYPE_PDF = 2;
	private static final int TYPE_H5 = 3;

	private LinearLayout llUnitLevel;
	private TextView tvUnitName;
	private LinearLayout llContainer;
	private ScrollView scrollView;
	private PopupWindow mPopupWindow;
	private WheelView wheelView;
	private LinearLayout llContent;
	private View vFill;
	private List<UnitInfo> mUnits;
	/**
	 * Index into mUnits of the level last requested; -1 until the first request.
	 */
	private int mCurrentItem = -1;
	/**
	 * Name of the video whose URL is being resolved. It is kept so the 1003 reply can title the
	 * video page.
	 */
	private String mCurrentText;

	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_unit_knowledge));
	}

	@Override
	public void init() {
		super.init();
		llUnitLevel = (LinearLayout) findViewById(R.id.ll_unit_level);
		tvUnitName = (TextView) findViewById(R.id.tv_unit_name);
		llContainer = (LinearLayout) findViewById(R.id.ll_container);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);

		llUnitLevel.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		initTitle(getString(R.string.unit_knowledge));
	}

	@Override
	public void loadData() {
		super.loadData();
		setPageState(PageStateHelper.PageState.LOADING);
		// 获取单元信息
		Request.startRequest(this, "/UnitKnowledge/getLevels", GET_UNIT_INFO, UnitListBean.class);
	}

	@Override
	protected void refresh() {
		loadData();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Item rows carry their UnitItem as a tag, so they are checked before the level selector.
		if (v.getTag() != null && v.getTag() instanceof UnitItem) {
			performOnclickEvent((UnitItem) v.getTag());
		} else if (v == llUnitLevel) {
			// 展示level
			showChooseUnitDialog();
		}
	}

	private void performOnclickEvent(UnitItem item) {
		if (item == null) {
			return;
		}
		if (item.type == TYPE_VIDEO) {
			// 视频
			if (item.videoType == 0) {
				// 普通视频
				Intent intent = new Intent(this, VideoActivity.class);
				intent.putExtra("url", item.value);
				intent.putExtra("title", item.name);
				startActivity(intent);
			} else {
				if (TextUtils.isEmpty(item.ccUserId)) {
					item.ccUserId = "CC_USER_ID_PLACEHOLDER";
				}
				// 获取视频信息
				PromptManager.showProgressDialog(this);
				SpecialClassCourManagerActivity.VideoUrlTask videoUrlTask = new SpecialClassCourManagerActivity.VideoUrlTask(this, this,
						1003);
				videoUrlTask.fetchVideoUrl = item.value;
				videoUrlTask.plVideoHash = item.ccVideoId;
				videoUrlTask.plVideoUid = item.ccUserId;
				videoUrlTask.execute();
				mCurrentText = item.name;
			}
		} else if (item.type == TYPE_PDF) {
			// pdf
			Intent intent = new Intent(this, MuPDFActivity.class);
			intent.putExtra("downUrl", item.value);
			intent.putExtra("key_title", "测试题");
			intent.putExtra("eventName", "PG_Unit_Test_PDF_" + item.id);
			startActivity(intent);
		} else if (item.type == TYPE_H5) {
			// Only web-page items check the network before opening. Video and PDF items open
			// without this check.
			if (!NetworkUtils.isNetworkAvailable(this)) {
				PromptManager.showToast("当前无网络..");
				return;
			}
			// h5
			DataCollect.onClickEvent(this, "CK_Unit_report_" + item.id);
			GuideACACtivity.Params guideParam = new GuideACACtivity.Params();
			guideParam.url = item.value;
			guideParam.title = "";
			guideParam.addShareParamOnEntry = true;
			UserUtils.openGuidePage(this, guideParam);
		}
	}

	private void showChooseUnitDialog() {
		if (mUnits == null || mUnits.size() == 0) {
			return;
		}
		// The popup and its wheel are built on first open only, so the wheel lists the units held
		// in mUnits at that moment.
		if (mPopupWindow == null) {
			View view = View.inflate(this, R.layout.ui_choose_unit_level, null);
			mPopupWindow = new PopupWindow(this);
			mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			mPopupWindow.setHeight((int) AppConfig.screenHeight);
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			mPopupWindow.setFocusable(true);
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.setContentView(view);
			mPopupWindow.setClippingEnabled(false);
			// 点击提交
			view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 获取单元数据
					getUnitInfo(wheelView.getCurrentItem());
					mPopupWindow.dismiss();
				}
			});
			vFill = view.findViewById(R.id.v_fill);
			vFill.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPopupWindow.dismiss();
				}
			});
			llContent = (LinearLayout) view.findViewById(R.id.ll_content);
			wheelView = (WheelView) view.findViewById(R.id.wheel_view);
			wheelView.setCyclic(false);
			wheelView.setVisibleItems(5);
			wheelView.setCenterDrawable(getResources().getDrawable(R.drawable.wheel_center_drawable));
			wheelView.setTextColors(getResources().getColor(R.color.color_1E1E1E), 0x88888888);

			WheelAdapter adapter = getWheelViewAdapter();
			wheelView.setAdapter(adapter);
		}
		// The fade and slide-in animations replay on every show, not just on first build.
		mPopupWindow.showAtLocation(scrollView, Gravity.TOP, 0, 0);
		vFill.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_yiyue));
		llContent.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in_yiyue));
	}

	@Override
	public void onPostExecute(Object result, int requestFlag) {
		if (isFinishing()) {
			return;
		}
		// 设置网络状态
		setPageState(PageStateHelper.PageState.FINISHED);
		if (requestFlag == GET_UNIT_INFO) {
			if (result != null && result instanceof UnitListBean) {
				mUnits = ((UnitListBean) result).levels;
				if (mUnits != null && mUnits.size() != 0) {
					// 默认获取第一个
					getUnitInfo(0);
				} else {
					setPageState(PageStateHelper.PageState.NO_DATA);
				}
			} else {
				setPageState(PageStateHelper.PageState.NET_ERROR);
			}
		} else if (requestFlag == GET_UNIT_ITEM_INFO) {
			PromptManager.closeProgressDialog();
			// The list is cleared before the result is checked, so any failed or rejected reply
			// leaves it empty.
			llContainer.removeAllViews();
			if (result != null && result instanceof UnitItemBean) {
				UnitItemBean bean = (UnitItemBean) result;
				// A code of "1" means success. Any other code shows the server's remindMsg and
				// builds no rows.
				if (!TextUtils.equals("1", bean.getCode())) {
					PromptManager.showToast(bean.remindMsg);
				} else {
					showUnitInfo(bean);
				}
			} else {
				PromptManager.showToast("网络异常");
			}
		} else if (requestFlag == 1003) {
			PromptManager.closeProgressDialog();
			// The reply is the resolved URL as a String; null means the lookup failed.
			String pcUrl = (String) result;
			if (pcUrl != null) {
				SpecialClassCourManagerActivity.gotoVideoPage(pcUrl, this, mCurrentText);
			} else {
				PromptManager.showToast(this, "获取数据失败，请重试");
			}
		}
	}

	private void getUnitInfo(int currentItem) {
		// A repeat selection is ignored unless the list is empty. An index past the list is ignored.
		if (mCurrentItem != currentItem || llContainer.getChildCount() == 0) {
			if (mUnits != null && currentItem < mUnits.size()) {
				UnitInfo unitInfo = mUnits.get(currentItem);
				// 判断是否有icon
				if (!unitInfo.showNewTag) {
					tvUnitName.setText(unitInfo.content);
				} else {
					SpannableString str = new SpannableString(unitInfo.content);
					str.setSpan(new ForegroundColorSpan(0xFFFE5A5B), unitInfo.content.length() - 3, unitInfo.content.length(),
							Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					tvUnitName.setText(str);
				}
				// The automatic first fetch, when mCurrentItem is still -1, shows no progress
				// dialog. Later picks show one, and onPostExecute closes it.
				if (mCurrentItem >= 0) {
					PromptManager.showProgressDialog(this);
				}
				// The index is recorded before the request returns. After a failed fetch, choosing
				// the same unit again retries it, since the list is then empty.
				mCurrentItem = currentItem;
				fetchUnitItemInfo(unitInfo);
			}
		}
	}

	private void fetchUnitItemInfo(UnitInfo unitInfo) {
		if (unitInfo != null) {
			// 获取单元数据
			Map<String, String> map = new HashMap<>();
			map.put("levelId", unitInfo.id);
			Request.startRequest(this, "/UnitKnowledge/getLevelUnit", GET_UNIT_ITEM_INFO, UnitItemBean.class, map);
		}
	}

	private void showUnitInfo(UnitItemBean bean) {
		if (bean != null) {
			// An empty item list only shows remindMsg, leaving the container empty.
			if (bean.items == null || bean.items.size() == 0) {
				PromptManager.showToast(bean.remindMsg);
				return;
			}

			LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(50));
			params_title.gravity = Gravity.CENTER_VERTICAL;
			LinearLayout.LayoutParams params_line = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(0.5f));
			params_line.setMargins(DensityUtils2.dp2px(15), 0, 0, 0);
			// Each group adds a title row, then its items. For example, a group of 3 items gives
			// title, item, divider, item, divider, item.
			for (int i = 0; i < bean.items.size(); i++) {
				UnitItemInfo info = bean.items.get(i);
				if (info != null) {
					llContainer.addView(createUnitTitleView(info.name), params_title);
					if (info.items != null && info.items.size() > 0) {
						for (int j = 0; j < info.items.size(); j++) {
							// Dividers go only between items, never before the first. A divider is
							// still added when the following item is null and produces no row.
							if (j > 0) {
								llContainer.addView(createDividerView(), params_line);
							}
							View v = createUnitItemView(info.items.get(j));
							if (v != null) {
								llContainer.addView(v, params_title);
							}
						}
					}
				}
			}
		}
	}

	private View createUnitTitleView(String name) {
		TextView textView = new TextView(this);
		textView.setPadding(DensityUtils2.dp2px(15), 0, DensityUtils2.dp2px(15), 0);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setBackgroundColor(getResources().getColor(R.color.color_ececec));
		textView.setText(name);
		textView.setTextColor(getResources().getColor(R.color.color_666666));
		return textView;
	}

	private View createDividerView() {
		View view = new View(this);
		view.setPadding(DensityUtils2.dp2px(15), 0, 0, 0);
		view.setBackgroundColor(getResources().getColor(R.color.color_ececec));
		return view;
	}

	private View createUnitItemView(UnitItem item) {
		if (item == null) {
			return null;
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layout.setPadding(DensityUtils2.dp2px(10), 0, DensityUtils2.dp2px(15), 0);

		LinearLayout.LayoutParams paramsIcon = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ImageView imgIcon = new ImageView(this);
		// Every type other than video, web pages included, gets the PDF icon.
		if (item.type == TYPE_VIDEO) {
			imgIcon.setImageResource(R.drawable.ic_video);
		} else {
			imgIcon.setImageResource(R.drawable.ic_homework_pdf);
		}
		layout.addView(imgIcon, paramsIcon);

		TextView tvTip = new TextView(this);
		tvTip.setText(item.name);
		tvTip.setTextColor(getResources().getColor(R.color.color_1E1E1E));
		tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		tvTip.setMaxLines(1);
		tvTip.setEllipsize(TextUtils.TruncateAt.END);
		LinearLayout.LayoutParams paramsTxt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsTxt.weight = 1.0f;
		paramsTxt.setMargins(DensityUtils2.dp2px(10), 0, 0, 0);
		layout.addView(tvTip, paramsTxt);

		LinearLayout.LayoutParams paramsMedal = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ImageView imgremedal = new ImageView(this);
		imgremedal.setImageResource(R.drawable.ic_right_gray);
		layout.addView(imgremedal, paramsMedal);

		// The tag and this activity as listener route taps through onClick to performOnclickEvent.
		layout.setTag(item);
		layout.setOnClickListener(this);
		return layout;
	}

	private WheelAdapter getWheelViewAdapter() {
		List<WheelItem> data = new ArrayList<>();
		// One wheel entry per unit, showing its content text, in mUnits order.
		for (int i = 0; i < mUnits.size(); i++) {
			WheelItem item = new WheelItem();
			item.content = mUnits.get(i).content;
			data.add(item);
		}
		WheelAdapter adapter = new WheelAdapter(data, data.size());

		return adapter;
	}

	// test data
	private List<UnitItemInfo> testData() {
		List<UnitItemInfo> items = new ArrayList<>();
		UnitItemInfo itemInfo = new UnitItemInfo();
		itemInfo.id = "8906";
		itemInfo.name = "第七单元 别人的职业 Different jobs";
		itemInfo.items = new ArrayList<>();
		UnitItem item = new UnitItem();
		item.type = 1;
		item.name = "冠词-定冠词the";
		item.videoType = 1;
		item.value = "BDC67D1219D98BF39C33DC5901307461";
		itemInfo.items.add(item);

		UnitItemInfo itemInfo2 = new UnitItemInfo();
		itemInfo2.id = "8905";
		itemInfo2.name = "第六单元 玩转银行业务 Banking";
		itemInfo2.items = new ArrayList<>();
		UnitItem item2 = new UnitItem();
		item2.type = 1;
		item2.name = "if引导的真实条件句";
		item2.videoType = 1;
		item2.value = "D2C74552F53D63DD9C33DC5901307461";
		itemInfo2.items.add(item2);
		items.add(itemInfo);
		items.add(itemInfo2);
		return items;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A page-view event is logged on every resume, not only the first.
		DataCollect.onPvEvent(this, "PG_Unit_knowledge_list");
	}
}

/*
 * Builds the account tab: it shows the signed-in user's profile, assets and a set of
 * server-controlled entries, and routes taps on those entries to native screens or web pages.
 * initViews caches the views from the inflated layout and setEventListener wires their clicks.
 * loadData or a reload flag starts UserInfoTask (request code 1001) off the main thread, and
 * onPostExecute passes the returned bean to bindUser, which toggles each entry and fills its text.
 * onClick and the dialog callbacks then read the stored userBean. The avatar flow runs from
 * AvatarPicker's menu through onActivityResult (pick or shoot, then crop, then compress and
 * upload) to photoCallback, which updates the view and the caches.
 */
package com.gardenor.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.setting.SettingActivity;
import com.gardenor.account.user.AskLeaverActivity;
import com.gardenor.account.user.InviteFriendActivity;
import com.gardenor.account.user.MyAssetsActivity;
import com.gardenor.account.user.MyOrderActivity;
import com.gardenor.account.user.QrcodeActivity;
import com.gardenor.account.user.RemarkListActivity;
import com.gardenor.kid.biz.account.user.UnitKnowledgeActivity;
import com.gardenor.account.user.UserDetailActivity;
import com.gardenor.account.user.WordsBookActivity;
import com.gardenor.account.user.dialog.WeeklyTargetDialog;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.app.TalkEvent;
import com.gardenor.appstub.login.bean.UserBean;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.AvatarPicker;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.UserCacheDao;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.SwitchConfig;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import app.account.AccountDao;
import app.classroom.AppState;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号页 Tab
 */
public class AccountFragment extends AbsNoTitleBaseFragment implements View.OnClickListener, BaseAsyncTask.Callback2 {
	/**
	 * Log tag shared by this fragment's debug and error lines, including the static UserInfoTask,
	 * which cannot reach instance fields.
	 */
	private static final String TAG = "TabAccountFragment";
	public static final String METHOD_TYPE = "method_type";
	// 头像设置
	private static final String PATH_KEY = "path";

	private static final int REQUEST_LOAD = 1;

	private ViewGroup myAccountLayout;// 个人信息
	private ViewGroup settingLayout;// 设置
	private View inviteFriendLayout;// 邀请好友
	private WebImageView avatarView;// 头像
	private TextView usernameText;// 用户名信息
	private TextView mobileText;// 电话
	private TextView pointText;// 积分
	private TextView keshiText;// 课时信息
	private TextView keshiEndText;// 课时过期时间
	private TextView pointEndText;// 点过期时间
	private ViewGroup cikaLayout;// 次卡
	private ViewGroup keshiLayout;// 课时卡
	private ViewGroup monthLayout;// 月卡
	private TextView monthEndText;// 月卡-过期时间
	private View buyLayout;// 购买
	private ViewGroup myCollectLayout;// 我的收藏
	private ViewGroup goalLayout;// 课表目标
	private ViewGroup goalCardLayout;// 周目标
	private ViewGroup giftLayout;// 礼包
	private ViewGroup consultantLayout;// 课程顾问
	private ViewGroup feedbackLayout;// 在线客服
	private ViewGroup inventRecordLayout;// 邀请记录
	private ViewGroup cityPartnerLayout;// 我的城市合伙人
	private ViewGroup welfareLayout;// 福利中心
	private ScrollView loginScrollView;// tab的scrollview
	private TextView classNumText;// 总上课数
	private TextView classTimeText;// 总上课时间
	private TextView goalText;// 课程目标
	private View shangchengLayout;// 兑换商城
	private TextView shopNameText;// 兑换商城次卡名
	private TextView levelText; // 用户级别
	private TextView pointValueText; // 次卡数
	private ViewGroup pointLayout; // 我的次卡
	private TextView monthTotalText; // 月小时总课时
	private View monthTargetLine; // 月目标虚线
	private ViewGroup monthTargetLayout; // 月目标父布局
	private ViewGroup pictureBookLayout; //绘本记录入口
	private ViewGroup wordBookLayout; //生词本入口
	private ViewGroup remarkLayout;// 老师评价列表入口

	private TextView newMessageText; // 新在线客服消息提示
	private ViewGroup bindingWechatLayout;// 绑定微信
	private TextView settingNewTipsText;// 设置-新课本未读消息
	private ViewGroup activityLayout;// 我的活动
	private TextView activityText;// 我的活动文字提示
	private ViewGroup expressionLayout;// 我的表达
	private TextView expressionText;// 我的表达
	
	private View shangchengTwoLayout;// 兑换商城
	private ViewGroup expressionTwoLayout;// 我的表达
	private ViewGroup inventRecordTwoLayout;// 邀请记录

	private ViewGroup unitTestLayout;// 单元检测

	private ViewGroup unitReportLayout;// 单元知识报告
	private TextView unitReportNewText;// 是否有新的单元知识报告

	private ViewGroup certificateLayout;// 我的证书（url存在时显示该条目，否则隐藏）
	private TextView certificateText;// 我的证书的名称

	/**
	 * Besides gating the one-time prompts, this decides which indicator loadUserInfo shows. It is
	 * cleared only in bindUser when the avatar or address prompt actually fires at AppState.stage
	 * 3. If neither prompt ever fires, every reload keeps using the loading animation instead of
	 * the progress dialog.
	 */
	private boolean promptShown = true; // 首次加载：显示加载动画，头像/地址提示只弹一次
	/**
	 * Last bean passed to bindUser; null until the first successful load. onClick, the
	 * option-dialog handler and photoCallback all read it, so entries that dereference it assume a
	 * load has completed.
	 */
	private UserBean userBean = null;

	private TextView welfareNameText;
	private TextView welfareNewText;

	// 拍照的实用类
	private AvatarPicker photoHelper = null;
	/**
	 * Camera output path restored from saved state in onCreate. The REQUEST_CAMERA case reads it
	 * once and resets it to "", falling back to photoHelper.imagePath when it is empty.
	 */
	private String pendingPhotoPath = "";
	/**
	 * Holds what compressAndUpload returned for the current crop. photoCallback.onSuc treats null
	 * as a failed upload, and the failure paths reset it to null.
	 */
	private Bitmap pendingBitmap = null;

	private ImageView redPointView; // 个人资料右上角的红点

	/**
	 * Created lazily on the first weekly-goal tap and reused afterwards. Its level, description
	 * and target are set only when it is created, so later reloads of userBean do not change what
	 * it shows.
	 */
	private WeeklyTargetDialog goalDialog;// 周目标弹窗

	/**
	 * Looks up every cached view from the inflated root and must run before setEventListener and
	 * bindUser, which dereference these fields. Clicks for the QR icon, invite, buy, welfare, shop
	 * and hotline entries are wired here; the rest are wired in setEventListener. The three
	 * month-target views are found through the fragment's own findViewById rather than through v.
	 */
	@SuppressLint("NewApi")
	private void initViews(View v) {
		v.findViewById(R.id.iv_qrcode).setOnClickListener(this);
		myAccountLayout = (ViewGroup) v.findViewById(R.id.my_account_rl);
		settingLayout = (ViewGroup) v.findViewById(R.id.rl_setting);
		inviteFriendLayout = v.findViewById(R.id.rl_invite_friend);
		// inviteFriendText is assigned next, so bindUser can set the entry's label only after this
		// method has run.
		inviteFriendLayout.setOnClickListener(this);
		inviteFriendText = v.findViewById(R.id.tv_invite_friend);
		avatarView = (WebImageView) v.findViewById(R.id.img_myaccount_tag);
		// 头像上的红点
		redPointView = (ImageView) v.findViewById(R.id.red_point);

		pointText = (TextView) v.findViewById(R.id.tv_person_point);
		keshiEndText = (TextView) v.findViewById(R.id.tv_person_keshitime);
		keshiText = (TextView) v.findViewById(R.id.tv_person_keshi);
		pointEndText = (TextView) v.findViewById(R.id.tv_person_pointtime);

		goalCardLayout = (ViewGroup) v.findViewById(R.id.ll_goal);
		cikaLayout = (ViewGroup) v.findViewById(R.id.rl_cika);
		buyLayout = v.findViewById(R.id.rl_buy);
		buyLayout.setOnClickListener(this);
		monthLayout = (ViewGroup) v.findViewById(R.id.rl_month);
		// The month-card end date is searched inside monthLayout rather than the whole tree, so
		// the id only has to be unique within that card.
		monthEndText = (TextView) monthLayout.findViewById(R.id.tv_month_valid_endtime);// 月卡到期时间
		keshiLayout = (ViewGroup) v.findViewById(R.id.rl_keshi);
		usernameText = (TextView) v.findViewById(R.id.tv_myacc_username);
		mobileText = (TextView) v.findViewById(R.id.tv_mobile);
		goalLayout = (ViewGroup) v.findViewById(R.id.rl_mygoal);
		myCollectLayout = (ViewGroup) v.findViewById(R.id.rl_myaccount_MyCollect);
		unitTestLayout = (ViewGroup) v.findViewById(R.id.rl_unit_test);
		inventRecordLayout = (ViewGroup) v.findViewById(R.id.rl_my_invent_record);
		cityPartnerLayout = (ViewGroup) v.findViewById(R.id.rl_my_city_partner);
		// Unlike the other entries, welfareLayout is assigned without a cast, so its name and
		// "new" views are resolved through it directly.
		welfareLayout = v.findViewById(R.id.welfare_center_layout);
		welfareNameText = welfareLayout.findViewById(R.id.tv_welfare_center_name);
		welfareNewText = welfareLayout.findViewById(R.id.tv_welfare_center_new);
		welfareLayout.setOnClickListener(this);

		pictureBookLayout = (ViewGroup) v.findViewById(R.id.rl_picturebook);
		wordBookLayout = (ViewGroup) v.findViewById(R.id.rl_wordbook);
		remarkLayout = (ViewGroup) v.findViewById(R.id.rl_remark);
		loginScrollView = (ScrollView) v.findViewById(R.id.tab_loginLayout);
		classNumText = (TextView) v.findViewById(R.id.tv_account_classnum);
		classTimeText = (TextView) v.findViewById(R.id.tv_account_time);
		goalText = (TextView) v.findViewById(R.id.tv_account_mygoal);
		
		// 兑换微商城
		shangchengLayout =  v.findViewById(R.id.shangcheng_layout);
		shangchengTwoLayout = v.findViewById(R.id.shangcheng_layout_two);
		expressionTwoLayout = (ViewGroup)v.findViewById(R.id.rl_my_expression_two);
		inventRecordTwoLayout = (ViewGroup)v.findViewById(R.id.rl_my_invent_record_two);

		shangchengLayout.setOnClickListener(this);
		shopNameText = shangchengLayout.findViewById(R.id.shangke_name);
		levelText = (TextView) v.findViewById(R.id.tv_myAccount_currentLevel);
		pointValueText = (TextView) v.findViewById(R.id.tv_point);
		pointArrow = v.findViewById(R.id.iv_arrow_point);
		pointLayout = (ViewGroup) v.findViewById(R.id.ll_point);
		giftLayout = (ViewGroup) v.findViewById(R.id.rl_my_gift);
		consultantLayout = (ViewGroup) v.findViewById(R.id.my_consultant);
		feedbackLayout = (ViewGroup) v.findViewById(R.id.feedback_layout);
		newMessageText = feedbackLayout.findViewById(R.id.new_message);

		View linHotlineLayout = v.findViewById(R.id.rl_hotline);
		linHotlineLayout.setOnClickListener(this);

		bindingWechatLayout = (ViewGroup) v.findViewById(R.id.account_binding_wechat);
		monthTotalText = (TextView) findViewById(R.id.tv_month_total);
		monthTargetLayout = (ViewGroup) findViewById(R.id.ll_month_target);
		monthTargetLine = findViewById(R.id.iv_month_target_line);
		// 调整，新课本逻辑
		settingNewTipsText = v.findViewById(R.id.tv_setting_new_tips);
		// Initial state of the settings badge. onPointEvent command 2016 updates it later without
		// a reload.
		if (PageRouterUtil.getMsgCenterService().hasNewTextBookSortedMessage()) {
			settingNewTipsText.setVisibility(View.VISIBLE);
		} else {
			settingNewTipsText.setVisibility(View.GONE);
		}
		activityLayout = (ViewGroup) v.findViewById(R.id.rl_my_activity);
		activityText = activityLayout.findViewById(R.id.my_activity_text_view);
		expressionLayout = (ViewGroup) v.findViewById(R.id.rl_my_expression);
		expressionText = expressionLayout.findViewById(R.id.my_expression_text_view);

		unitReportLayout = (ViewGroup) v.findViewById(R.id.rl_unit_record);
		unitReportNewText = unitReportLayout.findViewById(R.id.tv_unit_record_new);

		certificateLayout = (ViewGroup) v.findViewById(R.id.rl_my_certificate);
		certificateText = certificateLayout.findViewById(R.id.tv_my_certificate);
	}

	/**
	 * Fills the "two" copies of the shop, expression and invite-record entries in the new-style
	 * group. bindUser calls it only when isABTest is non-zero and introductions is non-null. Its
	 * shop title fallback is "兑换商城": for example, showShangcheng true with an empty shopName shows
	 * "兑换商城", while bindUser and onClick fall back to "次卡商城".
	 */
	private void updateOptionalModules(UserBean userBean) {
		if (userBean.showShangcheng) {
			shangchengTwoLayout.setVisibility(View.VISIBLE);
			TextView tv = shangchengTwoLayout.findViewById(R.id.shangke_name);
			tv.setText(TextUtils.isEmpty(userBean.shopName)? "兑换商城" : userBean.shopName);
		} else {
			shangchengTwoLayout.setVisibility(View.GONE);
		}
		
		// expression is read without a null check here and in bindUser, so the bean is expected to
		// carry it.
		expressionTwoLayout.setVisibility(userBean.expression.isEnable() ? View.VISIBLE : View.GONE);
		TextView tv = expressionTwoLayout.findViewById(R.id.my_expression_text_view);
		tv.setText(userBean.expression.text);
		
		if (userBean.myInventRecord != null && userBean.myInventRecord.isEnable()) {
			inventRecordTwoLayout.setVisibility(View.VISIBLE);
			tv = inventRecordTwoLayout.findViewById(R.id.my_invite_record_text_view);
			tv.setText(userBean.myInventRecord.text);
		} else {
			inventRecordTwoLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Main binder for a loaded bean. It first stores the bean and applies account-wide gates from
	 * AppState and UserInfoHelper, then sets each entry by its own rule, usually requiring the
	 * sub-bean to be non-null and enabled and sometimes to have a URL. Later statements override
	 * earlier ones. For example, buyLayout is hidden for new class users even when purchase is
	 * allowed, and group_one, shown for isABTest 0, is hidden again when neither the invite nor
	 * the shop entry applies.
	 */
	private void bindUser(UserBean ubean) {
		userBean = ubean;
		// This has no else branch: when the flag is clear, the remark entry keeps whatever
		// visibility it already has.
		if (AppState.hasFlagBitOne()) {
			remarkLayout.setVisibility(View.GONE);
		}

		// The buy entry needs both the account's isAllowBuy to be exactly "y" and the SwitchConfig
		// switch; any other value hides it.
		if (TextUtils.equals(AppState.isAllowBuy, "y")) {// 才购买
			SwitchConfig.setVisible(buyLayout, SwitchConfig.showBuyEnabled);
		} else {
			buyLayout.setVisibility(View.GONE);
		}
		// New class users lose these four entries whatever the lines above decided.
		if (UserInfoHelper.isNewClassUser()) {
			wordBookLayout.setVisibility(View.GONE);
			remarkLayout.setVisibility(View.GONE);
			myCollectLayout.setVisibility(View.GONE);
			buyLayout.setVisibility(View.GONE);
		}
		
		// A null bean stops here, after the account-wide gates above have run; every per-bean
		// entry below keeps its previous state.
		if(ubean == null) {
			return;
		}
		
		// 是否显示二维码
		mActivity.findViewById(R.id.iv_qrcode).setVisibility(ubean.isShowQrCode && !UserInfoHelper.isNewClassUser() ? View.VISIBLE : View.GONE);
		
		if (ubean.showInventEntry) {
			inviteFriendLayout.setVisibility(View.VISIBLE);
			inviteFriendText.setText(ubean.inventEntryText);
		}else {
			inviteFriendLayout.setVisibility(View.GONE);
		}
		
		// Activity visibility requires huoDong to be non-null and enabled, but its text is set
		// whenever huoDong exists, so a disabled entry still receives its label.
		activityLayout.setVisibility(ubean.huoDong != null && ubean.huoDong.isEnable() ? View.VISIBLE : View.GONE);
		if (ubean.huoDong != null) {
			activityText.setText(ubean.huoDong.text);
		}

		expressionLayout.setVisibility(ubean.expression.isEnable() ? View.VISIBLE : View.GONE);
		expressionText.setText(ubean.expression.text);

		// The consultant and online-service sub-beans are dereferenced directly, so the bean must
		// always include them.
		consultantLayout.setVisibility(ubean.consultant.isEnable() ? View.VISIBLE : View.GONE);
		TextView consultantTitle = consultantLayout.findViewById(R.id.tv_consultant_title);
		consultantTitle.setText(ubean.consultant.text);

		feedbackLayout.setVisibility(ubean.onlineService.isEnable() ? View.VISIBLE : View.GONE);
		TextView onlineServiceTitle = feedbackLayout.findViewById(R.id.tv_online_server_title);
		onlineServiceTitle.setText(ubean.onlineService.text);

		if (ubean.myInventRecord != null &&ubean.myInventRecord.isEnable()) {
			inventRecordLayout.setVisibility(View.VISIBLE);
			TextView text = inventRecordLayout.findViewById(R.id.my_invite_record_text_view);
			text.setText(ubean.myInventRecord.text);
		} else {
			inventRecordLayout.setVisibility(View.GONE);
		}

		if (ubean.myCityPartner != null && ubean.myCityPartner.isEnable()) {
			cityPartnerLayout.setVisibility(View.VISIBLE);
			TextView text = cityPartnerLayout.findViewById(R.id.my_city_partner_text_view);
			text.setText(ubean.myCityPartner.text);

		} else {
			cityPartnerLayout.setVisibility(View.GONE);
		}

		// Welfare shows only when the sub-bean is enabled and has a non-empty URL. An empty text
		// falls back to the string resource, and the "new" badge follows isNew.
		if (ubean.welfareCenter != null && ubean.welfareCenter.isEnable() && !TextUtils.isEmpty(ubean.welfareCenter.url)) {
			welfareLayout.setVisibility(View.VISIBLE);
			welfareNameText.setText(TextUtils.isEmpty(ubean.welfareCenter.text)?getResources().getString(R.string.txt_welfare_center):ubean.welfareCenter.text);
			welfareNewText.setVisibility(ubean.welfareCenter.isNew? View.VISIBLE:View.GONE);
		} else {
			welfareLayout.setVisibility(View.GONE);
		}

		// Here presence is tested with url == null, so an empty-string URL still shows the
		// unit-test entry. The label is replaced only when text is non-empty, otherwise the
		// layout's default stays.
		if (ubean.unitTest == null) {
			unitTestLayout.setVisibility(View.GONE);
		} else {
			unitTestLayout.setVisibility(ubean.unitTest.url == null ? View.GONE : View.VISIBLE);
			if (!TextUtils.isEmpty(ubean.unitTest.text)) {
				TextView unitTestTv = unitTestLayout.findViewById(R.id.tv_unit_test);
				unitTestTv.setText(ubean.unitTest.text);
			}
			unitTestLayout.findViewById(R.id.tv_unit_test_new).setVisibility(ubean.unitTest.isNew ? View.VISIBLE : View.GONE);
		}

		// The class-times card label comes from myClassTimes.text; onClick's rl_cika branch
		// decides where a tap on it goes.
		if (ubean.myClassTimes != null && ubean.myClassTimes.isEnable()) {
			cikaLayout.setVisibility(View.VISIBLE);
			pointValueText.setText(ubean.myClassTimes.text);
		} else {
			cikaLayout.setVisibility(View.GONE);
		}
		
		//绘本选项
		if(ubean.pictureBook == null) {
			pictureBookLayout.setVisibility(View.GONE);
		}else {
			// Same rule as the unit test: a null URL hides the picture-book entry, an empty label
			// keeps the layout's default text.
			pictureBookLayout.setVisibility(ubean.pictureBook.url == null ? View.GONE : View.VISIBLE);
			if (!TextUtils.isEmpty(ubean.pictureBook.text)) {
				TextView bookTv = pictureBookLayout.findViewById(R.id.tv_picture_view);
				bookTv.setText(ubean.pictureBook.text);
			}
		}

		// 单元知识报告
		if (UserInfoHelper.isJunior()) {
			if (userBean != null && userBean.unitKnowledgeReport != null) {
				unitReportLayout.setVisibility(ubean.unitKnowledgeReport.url != null ? View.VISIBLE : View.GONE);
				unitReportNewText.setVisibility(ubean.unitKnowledgeReport.isNew ? View.VISIBLE : View.GONE);
				TextView unitRecordTv = unitReportLayout.findViewById(R.id.tv_unit_report);
				unitRecordTv.setText(ubean.unitKnowledgeReport.text);
			} else {
				unitReportLayout.setVisibility(View.GONE);
			}
		} else if (UserInfoHelper.isBuyUser() && !UserInfoHelper.isNewClassUser()) {
			unitReportNewText.setVisibility(View.GONE);
			TextView unitRecordTv = unitReportLayout.findViewById(R.id.tv_unit_report);
			unitRecordTv.setText("单元知识");
			unitReportLayout.setVisibility(View.VISIBLE);
		} else {
			unitReportLayout.setVisibility(View.GONE);
		}

		// Only the exact string "0" hides the red dot on the profile entry; null or any other
		// value shows it. For example, isCourseDesc "1" shows it and "0" hides it.
		redPointView.setVisibility(
				"0".equals(ubean.isCourseDesc) ? View.GONE : View.VISIBLE);
		// 兑换商城
		if (ubean.showShangcheng) {
			shangchengLayout.setVisibility(View.VISIBLE);
			shopNameText.setText(TextUtils.isEmpty(ubean.shopName) ? "次卡商城" : ubean.shopName);
		} else {
			shangchengLayout.setVisibility(View.GONE);
		}
		// isABTest 0 selects the original group. Any other value with non-null introductions goes
		// to bindIntroductions, which hides group_one and shows the new group only with at least
		// six items. A non-zero value with null introductions leaves both groups untouched here.
		if (ubean.isABTest == 0) {// 原有样式
			findViewById(R.id.tab_account_group_one).setVisibility(View.VISIBLE);
			findViewById(R.id.tab_account_group_one_test).setVisibility(View.GONE);
		} else if (ubean.introductions != null) {// 新样式
			bindIntroductions(ubean);
			updateOptionalModules(ubean);
		}
		// This runs after the A/B choice, so even the original style loses group_one when neither
		// the invite nor the shop entry is enabled.
		if (!ubean.showInventEntry && !ubean.showShangcheng) {
			findViewById(R.id.tab_account_group_one).setVisibility(View.GONE);
		}

		bindLevelAndName(ubean);

		// isStuPointAbUser 1 uses the two free-form asset cells: both are hidden first and each is
		// shown only when its text is non-empty, and the arrow is shown. Otherwise pointDesc and
		// pointEndDate are used, with "无次卡" when there is no description and no end-date line when
		// the date is empty.
		if (ubean.isStuPointAbUser == 1) {
			pointEndText.setVisibility(View.GONE);
			pointText.setVisibility(View.GONE);

			if (!TextUtils.isEmpty(ubean.assetCellFirst)) {
				pointText.setText(ubean.assetCellFirst);
				pointText.setVisibility(View.VISIBLE);
			}
			if (!TextUtils.isEmpty(ubean.assetCellSecond)) {
				pointEndText.setText(ubean.assetCellSecond);
				pointEndText.setVisibility(View.VISIBLE);
			}
			pointArrow.setVisibility(View.VISIBLE);
		} else {

			if (!StringUtils.isEmpty(ubean.pointDesc)) {
				pointText.setText(ubean.pointDesc);
				if (StringUtils.isEmpty(ubean.pointEndDate)) {
					pointEndText.setVisibility(View.GONE);
				} else {
					pointEndText.setText(ubean.pointEndDate);
					pointEndText.setVisibility(View.VISIBLE);
				}
			} else {
				pointText.setText("无次卡");
				pointEndText.setVisibility(View.GONE);
			}
			pointArrow.setVisibility(View.GONE);
		}

		// 课时
		if (ubean.isStuPointAbUser != 1) {
			if (!StringUtils.isEmpty(ubean.keshiEndDate)) {
				keshiLayout.setVisibility(View.VISIBLE);
				keshiEndText.setText(ubean.keshiEndDate);
				keshiText.setText(ubean.keshinumber);
			} else {
				keshiLayout.setVisibility(View.GONE);
				LogUtils.debug(TAG, "课时信息隐藏");
			}
		}

		// 月卡
		if (!StringUtils.isEmpty(ubean.monthEndDate)) {
			monthLayout.setVisibility(View.VISIBLE);
			monthEndText.setText(ubean.monthEndDate);
		} else {
			monthLayout.setVisibility(View.GONE);
			LogUtils.debug(TAG, "包月信息隐藏");
		}

		// The totals are rendered through highlightText, which enlarges and colours each number
		// before the unit tag; for example "36节" shows "36" at double size.
		if (!TextUtils.isEmpty(ubean.totalCourse)) {
			highlightText(classNumText, ubean.totalCourse, "节");
		}

		if (ubean.goalMonthNumDisplay == 1) { // 本月目标
			monthTargetLayout.setVisibility(View.VISIBLE);
			monthTargetLine.setVisibility(View.VISIBLE);
		} else {
			monthTargetLayout.setVisibility(View.GONE);
			monthTargetLine.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(ubean.goalMonthNum)) {
			highlightText(monthTotalText, ubean.goalMonthNum, "节");
		}

		if (!TextUtils.isEmpty(ubean.totalCourseTime)) {
			highlightText(classTimeText, ubean.totalCourseTime, "小时");
		}
		// A goal string that fails highlightGoal's format check leaves goalText's previous content
		// in place.
		if (!TextUtils.isEmpty(ubean.goal)) {
			highlightGoal(goalText, ubean.goal);
		}
		// The avatar and address prompts are mutually exclusive and appear at most once per
		// fragment instance, because either one clears promptShown. They also need AppState.stage
		// 3. Request code 2 (set avatar) and 4 (fill address) are handled in
		// onOptionDlgBtn1Clicked. A user with no photo always gets the default drawable instead of
		// loading ubean.avatar.
		if (ubean.isHavePhoto == 0) { // 没有头像时提示设置头像
			if (promptShown && AppState.stage == 3) {
				promptShown = false;
				showOptionDialog("请先设置头像", "设置", "稍后", 2);
			}
			avatarView.setImageResource(R.drawable.my_default_avatar);
		} else if (ubean.setAddress == 1) {
			if (promptShown && AppState.stage == 3) {
				promptShown = false;
				showOptionDialog("为了方便您收活动赠品或实物商品，请填写您的收货地址", "填写", "下次再说", "完善收货地址",
						4, null);
			}
			avatarView.loadImage(ubean.avatar, R.drawable.my_default_avatar);
		} else {
			avatarView.loadImage(ubean.avatar, R.drawable.my_default_avatar);
		}

		// 本月目标
		if (ubean.goalMonthNumDisplay == 1) {
			monthTargetLayout.setVisibility(View.VISIBLE);
			monthTargetLine.setVisibility(View.VISIBLE);
		} else {
			monthTargetLayout.setVisibility(View.GONE);
			monthTargetLine.setVisibility(View.GONE);
		}

		// 我的证书
		if (ubean.myCertificate != null && !TextUtils.isEmpty(ubean.myCertificate.url)) {
			certificateLayout.setVisibility(View.VISIBLE);
			certificateText.setText(ubean.myCertificate.text);
		} else {
			certificateLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Lays out the new-style group from introductions by fixed position: index 0 is the share
	 * banner, 1 the activity banner, and 2 to 5 the four cells. Items after index 5 are ignored.
	 * With fewer than six items the group is hidden and nothing else is bound, which keeps every
	 * get() below in range.
	 */
	private void bindIntroductions(UserBean ubean) {
		findViewById(R.id.tab_account_group_one).setVisibility(View.GONE);

		int count = ubean.introductions == null ? 0 : ubean.introductions.size();
		// 少于6个数据时不显示新样式
		if (count < 6) {
			findViewById(R.id.tab_account_group_one_test).setVisibility(View.GONE);
			return;
		} else {
			findViewById(R.id.tab_account_group_one_test).setVisibility(View.VISIBLE);
		}

		View view = findViewById(R.id.tab_account_group_one_test);
		TextView moduleTitle = view.findViewById(R.id.module_title);
		WebImageView mMyShareIv = view.findViewById(R.id.my_share_iv);
		WebImageView mMyActivityIv = view.findViewById(R.id.my_activity_iv);

		WebImageView cell1Iv = view.findViewById(R.id.position1_iv);
		WebImageView cell2Iv = view.findViewById(R.id.position2_iv);
		WebImageView cell3Iv = view.findViewById(R.id.position3_iv);
		WebImageView cell4Iv = view.findViewById(R.id.position4_iv);

		LinearLayout cell1Layout = view.findViewById(R.id.position1_ll);
		LinearLayout cell2Layout = view.findViewById(R.id.position2_ll);
		LinearLayout cell3Layout = view.findViewById(R.id.position3_ll);
		LinearLayout cell4Layout = view.findViewById(R.id.position4_ll);

		TextView cell1Tv = view.findViewById(R.id.position1_tv);
		TextView cell2Tv = view.findViewById(R.id.position2_tv);
		TextView cell3Tv = view.findViewById(R.id.position3_tv);
		TextView cell4Tv = view.findViewById(R.id.position4_tv);

		// On tablets the banner height is derived after layout from the measured width; for
		// example a 960 px wide banner gets 960 / 3.2 = 300 px. The same height is applied to both
		// banners, and tablets use iconPad images while phones use iconPhone.
		if (DensityUtils2.isPad(getContext())) {// 适配平板宽度
			mMyShareIv.post(() -> {
				int height = (int) (mMyShareIv.getWidth() / 3.2);
				mMyShareIv.getLayoutParams().height = height;
				mMyActivityIv.getLayoutParams().height = height;
				mMyShareIv.requestLayout();
			});
			mMyShareIv.loadImage(ubean.introductions.get(0).iconPad, R.drawable.introduction_pad_default);
			mMyActivityIv.loadImage(ubean.introductions.get(1).iconPad, R.drawable.introduction_pad_default);
			cell1Iv.loadImage(ubean.introductions.get(2).iconPad, R.drawable.introduction_cell_default);
			cell2Iv.loadImage(ubean.introductions.get(3).iconPad, R.drawable.introduction_cell_default);
			cell3Iv.loadImage(ubean.introductions.get(4).iconPad, R.drawable.introduction_cell_default);
			cell4Iv.loadImage(ubean.introductions.get(5).iconPad, R.drawable.introduction_cell_default);
		} else {
			mMyShareIv.loadImage(ubean.introductions.get(0).iconPhone, R.drawable.introduction_phone_default);
			mMyActivityIv.loadImage(ubean.introductions.get(1).iconPhone, R.drawable.introduction_phone_default);
			cell1Iv.loadImage(ubean.introductions.get(2).iconPhone, R.drawable.introduction_cell_default);
			cell2Iv.loadImage(ubean.introductions.get(3).iconPhone, R.drawable.introduction_cell_default);
			cell3Iv.loadImage(ubean.introductions.get(4).iconPhone, R.drawable.introduction_cell_default);
			cell4Iv.loadImage(ubean.introductions.get(5).iconPhone, R.drawable.introduction_cell_default);
		}
		cell1Tv.setText(ubean.introductions.get(2).text);
		cell2Tv.setText(ubean.introductions.get(3).text);
		cell3Tv.setText(ubean.introductions.get(4).text);
		cell4Tv.setText(ubean.introductions.get(5).text);

		// The lambdas capture this ubean, so banner taps use the bean from this bind even if
		// userBean is replaced later.
		mMyShareIv.setOnClickListener(v -> onShareClick(ubean, v));

		mMyActivityIv.setOnClickListener(v -> onPaClick(ubean, v));

		// Each cell carries its IntroductionBean as its tag; the shared itemClickListener reads it
		// back in onIntroductionClick.
		cell1Layout.setTag(ubean.introductions.get(2));
		cell2Layout.setTag(ubean.introductions.get(3));
		cell3Layout.setTag(ubean.introductions.get(4));
		cell4Layout.setTag(ubean.introductions.get(5));
		cell1Layout.setOnClickListener(itemClickListener);
		cell2Layout.setOnClickListener(itemClickListener);
		cell3Layout.setOnClickListener(itemClickListener);
		cell4Layout.setOnClickListener(itemClickListener);
		moduleTitle.setText(ubean.introductionTitle);
	}

	/**
	 * One listener instance shared by the four cells; it differs per cell only through the view
	 * tag.
	 */
	private final View.OnClickListener itemClickListener = this::onIntroductionClick;

	/**
	 * 活动入口点击入口
	 */
	private void onIntroductionClick(View v) {
		// A view without a tag is ignored. Otherwise the URL is opened, the icon id and name are
		// logged, and needReload is set so that the next onResume fetches user info again.
		UserBean.IntroductionBean introductionBean = (UserBean.IntroductionBean) v.getTag();
		if (introductionBean == null)
			return;
		PageRouterUtil.openWebPage(getContext(), introductionBean.url, null);
		DataCollect.onClickEvent(getContext(), "CK_ACCOUNT_ACTIVITY_ICON", Pair.create("icon_id", introductionBean.iconId), Pair.create("name", introductionBean.text));
		AppState.needReload = true;
	}


	/**
	 * 字体变色，符号大小
	 */
	private void highlightText(TextView tv, String content, String tag) {
		// Walks content for each occurrence of tag and styles the text from the current base up to
		// that tag at double size in the main word colour. The next search starts one character
		// past the tag, stepping over a separator. For "10节 20节": "10" (0..2) is styled, base
		// becomes 4, "20" (4..6) is styled, and base 8 ends the loop. Flag 18 is
		// Spanned.SPAN_INCLUSIVE_INCLUSIVE.
		int length = content.length();
		SpannableString message = new SpannableString(content);
		int tagLength = tag.length();
		int index;
		for (int base = 0; base < length; base = index + tagLength + 1) {
			index = content.indexOf(tag, base);
			if (index < 0)
				break;
			message.setSpan(new RelativeSizeSpan(2), base, index, 18);
			// 字体变色
			ForegroundColorSpan itemColor = new ForegroundColorSpan(getResources().getColor(R.color.main_word_color));
			message.setSpan(itemColor, base, index, 18);
		}
		tv.setText(message);
	}

	/**
	 * 周目标字体变色，符号大小
	 */
	private void highlightGoal(TextView tv, String content) {
		String divisionSign = "/";
		String tag = "节";
		int index1 = content.indexOf(divisionSign);
		int index2 = content.indexOf(tag);
		if (index1 < 1 || index2 < 3) {
			return;
		}
		SpannableString message = new SpannableString(content);
		message.setSpan(new RelativeSizeSpan(2), 0, index2, 18);
		// 字体变色
		ForegroundColorSpan itemColor = new ForegroundColorSpan(getResources().getColor(R.color.main_word_color));
		message.setSpan(itemColor, 0, index2, 18);
		tv.setText(message);
	}

	@Override
	protected boolean getNetWork() {
		return true;
	}

	@Override
	public void init() {
		super.init();
		refreshView(false);
	}

	// 已登录并且有网时去后台获取数据。
	@Override
	public void loadData() {
		super.loadData();

		// Signed-out users get no request, so the tab keeps whatever was last bound.
		if (!AppState.isLogin) {
			return;
		}

		// getNetWork is overridden to return true, so whenever the user is signed in this always
		// loads.
		if (getWifi() || getNetWork()) {
			loadUserInfo();
		}
	}

	/**
	 * The indicator shown depends on promptShown, and onPostExecute closes both kinds. Request
	 * code 1001 is the only one onPostExecute accepts.
	 */
	private void loadUserInfo() {
		if (promptShown) {
			startLoadingAnim();
		} else {
			PromptManager.showProgressDialog(mActivity);
		}
		new UserInfoTask(mActivity, this, 1001).execute();
	}

	/**
	 * force true goes through loadData and its login check; init and onResume pass false and only
	 * show the scroll view.
	 */
	private void refreshView(boolean force) {
		loginScrollView.setVisibility(View.VISIBLE);
		if (force) {
			loadData();
		}
	}

	private SpannableString buildTaskStatistics(UserBean ubean) {
		if (ubean == null) {
			return new SpannableString("");
		}
		
		int undo = ParseUtils.parseIntOr(ubean.creditMissionAll, 0) - ParseUtils.parseIntOr(ubean.creditMissionDone, 0);
		SpannableString span = new SpannableString(String.format(getString(R.string.task_statistics), ubean.credit, undo));
		// 积分和未完成任务数都变色
		int creditLen = ubean.credit.length();
		int undoLen = String.valueOf(undo).length();
		span.setSpan(new ForegroundColorSpan(0xffff8200), 0, creditLen, 18);
		span.setSpan(new ForegroundColorSpan(0xffff8200), creditLen + 5, creditLen + 5 + undoLen, 18);
		return span;
	}

	/**
	 * 等级/姓名相关
	 */
	private void bindLevelAndName(UserBean ubean) {
		if (!StringUtils.isEmpty(ubean.currentLevel)) {
			int Level = -99;
			try {
				Level = Integer.valueOf(ubean.currentLevel);
			} catch (Exception e) {
			}
			// 本身等级为未评的情况
			if (Level < -1) {
				levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				levelText.setText("未评测");
			} else if (Level == -1) { // S 等级
				levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				levelText.setText("LV." + "S");
			} else {
				levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				levelText.setText("LV." + ubean.currentLevel);
			}
		} else {
			levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			levelText.setText("未评测");
		}

		mobileText.setVisibility(TextUtils.isEmpty(ubean.mobile) ? View.GONE : View.VISIBLE);
		mobileText.setText(ubean.mobile);

		// 显示昵称，否则显示Student.
		if (!StringUtils.isEmpty(ubean.nickName)) {
			usernameText.setText(ubean.nickName);
			AppState.nickName = ubean.nickName;
		} else {
			usernameText.setText("Student.");
			AppState.nickName = "Student";
		}
		PrefsHelper.putString("login", "user_name", AppState.nickName);
	}

	@Override
	public void setEventListener() {
		super.setEventListener();
		myAccountLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		cikaLayout.setOnClickListener(this);
		consultantLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		bindingWechatLayout.setOnClickListener(this);
		goalCardLayout.setOnClickListener(this);
		monthLayout.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		goalLayout.setOnClickListener(this);
		myCollectLayout.setOnClickListener(this);
		pictureBookLayout.setOnClickListener(this);
		wordBookLayout.setOnClickListener(this);
		remarkLayout.setOnClickListener(this);
		levelText.setOnClickListener(this);
		certificateLayout.setOnClickListener(this);
		findViewById(R.id.rl_my_order).setOnClickListener(this);

		giftLayout.setOnClickListener(this);

		View clockLayout = findViewById(R.id.rl_clock);
		if (!UserInfoHelper.isBuyUser()) {//非付费用户，默认隐藏
			clockLayout.setVisibility(View.GONE);
		}
		clockLayout.setOnClickListener(this);
		activityLayout.setOnClickListener(this);
		expressionLayout.setOnClickListener(this);
		unitTestLayout.setOnClickListener(this);
		inventRecordLayout.setOnClickListener(this);
		cityPartnerLayout.setOnClickListener(this);
		unitReportLayout.setOnClickListener(this);
		inventRecordTwoLayout.setOnClickListener(this);
		expressionTwoLayout.setOnClickListener(this);
		shangchengTwoLayout.setOnClickListener(this);
	}

	/**
	 * 点击分享
	 */
	private void onShareClick(UserBean userBean, View v) {
		DataCollect.onClickEvent(getContext(), "CK_MYPAGE_MYSHARE");
		PageRouterUtil.openWebPage(getContext(), userBean.introductions.get(0).url, null);
	}

	/**
	 * 点击活动
	 */
	private void onPaClick(UserBean userBean, View v) {
		DataCollect.onClickEvent(getContext(), "CK_MYPAGE_MYPA");
		PageRouterUtil.openWebPage(getContext(), userBean.introductions.get(1).url, null);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_my_gift) {// 礼包，id要在判断网络状态之前
			if (NetworkUtils.isNetworkAvailable(getContext())) {
				AccountNavigator.openGiftBag(mActivity);
			} else {
				AccountNavigator.openDownloads(mActivity);
			}
			return;
		}

		if (!NetworkUtils.isNetworkAvailable(mActivity)) {
			PromptManager.showNoNetWork(mActivity);
			return;
		}

		int id = v.getId();
		if (id == R.id.iv_qrcode) {
			if (userBean == null) {
				return;
			}
			Intent it = new Intent(mActivity, QrcodeActivity.class);
			it.putExtra("key_img", userBean.avatar);
			it.putExtra("key_url", userBean.userInviteUrl);
			it.putExtra("key_text", userBean.inviteText);
			it.putExtra("key_name", userBean.nickName);
			startActivity(it);

		} else if (id == R.id.rl_invite_friend) {
			MobclickAgent.onEvent(mActivity, "Invitefriend");
			DataCollect.onPvEvent(mActivity, "CK_MYPAGE_MYSHARE");
			if (userBean == null) {
				return;
			}
			// inventEntryType 0 opens the native invite screen. Any other value opens
			// inventEntryUrl as a web page with share parameters added on entry.
			if(userBean.inventEntryType == 0) {
				mActivity.startActivity(new Intent(mActivity, InviteFriendActivity.class));
			} else {
				H5Params h5Params = new H5Params();
				h5Params.url = userBean.inventEntryUrl;
				h5Params.title = "";
				h5Params.addShareParamOnEntry = true;
				PageRouterUtil.openWebPage(mActivity, h5Params);
			}

		} else if (id == R.id.rl_my_activity) {// 我的活动
			DataCollect.onPvEvent(mActivity, "CK_MYPAGE_MYPA");
			H5Params h5Params = new H5Params();
			h5Params.url = userBean.huoDong.url;
			PageRouterUtil.openWebPage(mActivity, h5Params);

		} else if (id ==R.id.rl_my_expression || id == R.id.rl_my_expression_two) {// 我的表达
			DataCollect.onPvEvent(mActivity, "CK_MYPAGE_EXPRESS");
			H5Params h5Params = new H5Params();
			h5Params.url = userBean.expression.url;
			PageRouterUtil.openWebPage(mActivity, h5Params);

		} else if (id == R.id.my_account_rl) {// 个人信息
			MobclickAgent.onEvent(mActivity, "Accountpage", "个人资料");
			Intent it = new Intent(mActivity, UserDetailActivity.class);
			it.putExtra("userId", AppState.userId);
			startActivity(it);

		} else if (id == R.id.ll_goal) {// 每周目标
			MobclickAgent.onEvent(mActivity, "Accountpage", "周目标");
			// The dialog is built once. Values are copied only if userBean exists at that moment,
			// so a first tap before loading leaves it without them for the fragment's lifetime.
			if (goalDialog == null) {
				goalDialog = new WeeklyTargetDialog(getActivity());
				if (userBean != null) {
					goalDialog.setLevel(String.valueOf(userBean.currentLevel));
					goalDialog.setExtra(userBean.levelDescNew);
					goalDialog.setTargetValue(String.valueOf(userBean.goalNum));
				}
			}

			goalDialog.show(avatarView);

		} else if (id == R.id.rl_mygoal) {// 课程目标
			ARouter.getInstance().build("/schedule/MyAchievement").navigation(mActivity);

		} else if (id == R.id.rl_setting) {// 设置
			MobclickAgent.onEvent(mActivity, "Accountpage", "设置");
			if (userBean == null) {
				return;
			}
			Intent it = new Intent(mActivity, SettingActivity.class);
			if (userBean.myAddress != null) {
				it.putExtra("address_url", userBean.myAddress.url);
			}
			mActivity.startActivity(it);

		} else if (id == R.id.rl_my_order) {// 我的订单
			Intent it = new Intent(mActivity, MyOrderActivity.class);
			mActivity.startActivity(it);

		} else if (id == R.id.rl_buy) {// 购买
			MobclickAgent.onEvent(mActivity, "Buyway", "账号页购买课程");
			MobclickAgent.onEvent(mActivity, "Buyclick");
			DataCollect.onPvEvent(mActivity, "PG_ACCOUNT_BUY");
			PageRouterUtil.getAppService().goPurchaseByUserType(mActivity);

		} else if (id == R.id.rl_month) {// 请假
			Intent it = new Intent(mActivity, AskLeaverActivity.class);
			startActivity(it);

		} else if (id == R.id.rl_hotline) {// 拨打热线电话
			// Request code 3 makes the first button dial the hotline in onOptionDlgBtn1Clicked.
			showOptionDialog("您确定要拨打：" + UserInfoHelper.getHotline(), "立即拨打", "稍后再试", 3);

			DataCollect.onClickEvent(mActivity, "CK_ACCOUNT_TELEPHONE", Pair.create("t", "se.000001"));

		} else if (id == R.id.img_myaccount_tag) {// 头像
			MobclickAgent.onEvent(mActivity, "Accountpage", "头像");
			// photoHelper is created in onCreate, so it exists by the time the avatar can be
			// tapped.
			photoHelper.showMenu(avatarView);

		} else if (id == R.id.rl_myaccount_MyCollect) {// 收藏老师
			MobclickAgent.onEvent(mActivity, "Accountpage", "收藏老师");
			MobclickAgent.onEvent(mActivity, "Favoriteteacher", "账号页收藏外教");
			MobclickAgent.onEvent(mActivity, "TeacherOfCollection");
			// Three outcomes: free users who may buy get a purchase prompt (request code 1),
			// buy-mode users who are not yet levelled get a toast, and everyone else opens the
			// favourite-teacher page.
			if ("free".equals(AppState.userIsBuy) && TextUtils.equals(AppState.isAllowBuy, "y")) {// 免费+才购买
				showOptionDialog("购买后即可预约啦！", "购买", "再看看", 1);
			} else if (AppState.isBuyMode() && !AppState.isTrail) {// 是学员但没有定级
				PromptManager.showToast(getActivity().getApplicationContext(), "请先完成定级，之后再预约适合您的老师");
			} else {
				PageRouterUtil.openCollectTeacher();
				DataCollect.onPvEvent(mActivity, "PG_FAVOR_TEACHER");
			}
		} else if (id == R.id.rl_remark) {// 老师评价列表
			// 点击后隐藏红点
			redPointView.setVisibility(View.GONE);
			MobclickAgent.onEvent(mActivity, "NewTeacherEvaluation");
			startActivity(new Intent(getActivity(), RemarkListActivity.class));
		} else if (id == R.id.rl_picturebook) {// 绘本记录
			if (userBean == null) {
				return;
			}
			DataCollect.onClickEvent(getContext(), "CK_ACCOUNT_MY_BOOKS");
			PageRouterUtil.openWebPage(getContext(), userBean.pictureBook.url, "/purchase/PictureBookRecord");
		} else if (id == R.id.rl_wordbook) {
			MobclickAgent.onEvent(mActivity, "WordBook");
			startActivity(new Intent(getActivity(), WordsBookActivity.class));
		} else if (id == R.id.shangcheng_layout || id == R.id.shangcheng_layout_two) {
			if (TextUtils.isEmpty(userBean.shopUrl)) {
				return;
			}
			H5Params h5Params = new H5Params();
			h5Params.url = userBean.shopUrl;
			h5Params.title = TextUtils.isEmpty(userBean.shopName)? "次卡商城" : userBean.shopName;
			h5Params.addShareParamOnEntry = true;
			PageRouterUtil.openWebPage(mActivity, h5Params);
			DataCollect.onPvEvent(getActivity(), "PG_xuedou_mall");
		} else if (id == R.id.feedback_layout) {// 在线客服
			DataCollect.onClickEvent(mActivity, "CK_ACCOUNT_SERVICE", Pair.create("t", "se.000001"));
			newMessageText.setVisibility(View.GONE);
			PageRouterUtil.openOnlineService(mActivity, userBean.onlineService.text);

		} else if (id == R.id.rl_cika) {// 点击次卡
			// Only isStuPointAbUser 1 reacts. With a myClassTimes URL it opens that page,
			// otherwise it opens MyAssetsActivity. Other values make the tap do nothing.
			if (userBean.isStuPointAbUser == 1 && userBean.myClassTimes != null && !TextUtils.isEmpty(userBean.myClassTimes.url)) {
				// 我的课时管理入口
				PageRouterUtil.openWebPage(mActivity, userBean.myClassTimes.url, null);
			} else if(userBean.isStuPointAbUser ==1 ) {
				// 我的课时管理入口, 跳转到我的资产
				Intent it2 = new Intent(mActivity, MyAssetsActivity.class);
				mActivity.startActivity(it2);
			}

		} else if (id == R.id.rl_clock) {// 上课打卡
			ARouter.getInstance().build("/coursedetail/AttendCard").withString("_appoint_id", "")
					.withInt("_from_source", 0).navigation(mActivity);

		} else if (id == R.id.account_binding_wechat) {// 绑定微信公众号
			PageRouterUtil.openBindingWeChatAccountActivity(mActivity);

		} else if (id == R.id.my_consultant) {// 课程顾问
			DataCollect.onClickEvent(getContext(), "CK_ACCOUNT_ADVISER");
			// 保存课程顾问时间戳
			PageRouterUtil.getMsgCenterService().saveTimeStamp("my_consultant_client");
			PageRouterUtil.openWebPage(mActivity, userBean.consultant.url, "/account/MyConsultant");

		} else if (id == R.id.rl_unit_test) {// 单元检测
			// needReload is set before leaving, so onResume fetches user info again when the user
			// comes back.
			AppState.needReload = true;
			PageRouterUtil.openUnitReview(mActivity, userBean.unitTest.url);
			DataCollect.onClickEvent(getContext(), "CK_ACCOUNT_TEST_CENTER");

		} else if (id == R.id.rl_my_invent_record || id == R.id.rl_my_invent_record_two) {// 我的邀请记录
			H5Params h5Params = new H5Params();
			h5Params.url = userBean.myInventRecord.url;
			PageRouterUtil.openWebPage(getContext(), h5Params);

		} else if (id == R.id.welfare_center_layout) {// 福利中心
			DataCollect.onClickEvent(getContext(), "CK_MYPAGE_WELFARECENTER");
			H5Params h5Params = new H5Params();
			h5Params.url = userBean.welfareCenter.url;
			PageRouterUtil.openWebPage(getContext(), h5Params);

		} else if (id == R.id.rl_my_city_partner) {// 我的城市合伙人
			H5Params h5Params = new H5Params();
			h5Params.url = userBean.myCityPartner.url;
			PageRouterUtil.openWebPage(getContext(), h5Params);
		} else if (id == R.id.rl_unit_record) {// 单元知识报告
			// Mirrors bindUser's split: junior users open the server report only when it exists,
			// and any other user who can tap the entry gets the native unit knowledge screen.
			if (UserInfoHelper.isJunior()) {
				if (userBean != null && userBean.unitKnowledgeReport != null) {
					H5Params h5Params = new H5Params();
					h5Params.url = userBean.unitKnowledgeReport.url;
					PageRouterUtil.openWebPage(mActivity, h5Params);
					DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ACCOUNT_UKR");
				}
			} else {
				DataCollect.onPvEvent(mActivity, "PG_ACCOUNT_UNIT");
				MobclickAgent.onEvent(mActivity, "Accountpage", "单元知识");
				startActivity(new Intent(mActivity, UnitKnowledgeActivity.class));
			}
		} else if (id == R.id.rl_my_certificate) { // 我的证书
			// The click event is logged even when no certificate URL exists; the page view event
			// and navigation need a non-empty URL.
			DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_MYPAGE_CERTIFICATE");
			if (userBean.myCertificate != null && !TextUtils.isEmpty(userBean.myCertificate.url)) {
				DataCollect.onPvEvent(getActivity(), "PG_MYPAGE_CERTIFICATE");
				H5Params h5Params = new H5Params();
				h5Params.url = userBean.myCertificate.url;
				PageRouterUtil.openWebPage(getContext(), h5Params);
			}
		} else {
			super.onClick(v);
		}
	}

	@Override
	protected void onOptionDlgBtn2Clicked(int reqCode) {
		super.onOptionDlgBtn2Clicked(reqCode);
		if (reqCode == 2) {
			MobclickAgent.onEvent(mActivity, "Setheadpic", "稍后");
		}
	}

	@Override
	protected void onOptionDlgBtn1Clicked(int reqCode) {
		super.onOptionDlgBtn1Clicked(reqCode);
		switch (reqCode) {
			case 1:
				// 直接进购买页
				PageRouterUtil.getAppService().goPurchaseByUserType(mActivity);
				break;
			case 3:
				AppExitUtil.dialPhone(mActivity,UserInfoHelper.getHotline());
				MobclickAgent.onEvent(mActivity, "Feedback", "打电话");
				break;
			case 2:
				MobclickAgent.onEvent(mActivity, "Setheadpic", "设置");
				if (photoHelper == null) {
					photoHelper = new AvatarPicker(mActivity, this);
				}
				photoHelper.showMenu(avatarView);
				break;
			case 4:
				if (userBean.myAddress != null) {
					AccountNavigator.openWebPage(mActivity, userBean.myAddress.url);
				}
				break;
			default:
				break;
		}
	}



	/**
	 * Fetches the user bean on a background thread for the current AppState.userId. On success it
	 * caches the avatar both as the default and for this user id. A null result or any exception
	 * routes to the post-error activity, and null is returned, which onPostExecute turns into the
	 * retry hint.
	 */
	private static class UserInfoTask extends BaseAsyncTask<Void, Void, UserBean> {

		public UserInfoTask(Activity mActivity, BaseAsyncTask.Callback2 callback2, int requestCode) {
			super(mActivity, callback2, requestCode);
		}

		@Override
		protected UserBean doInBackground(Void... params) {
			try {
				UserBean ubean = AccountDao.getUserInfo(AppState.userId, mAppContext);
				if (ubean == null) {
					PromptManager.toPostErrorActivity(mAppContext);
				} else {
					UserCacheDao.saveDefaultAvatar(mAppContext, ubean.avatar);
					UserCacheDao.saveUserAvatar(mAppContext, ubean.avatar, AppState.userId);
				}
				return ubean;
			} catch (Exception e) {
				LogUtils.error(TAG, "获取个人信息错误的原因为..." + e.toString());
				PromptManager.toPostErrorActivity(mAppContext);
			}
			return null;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = initLayout(R.layout.activity_main_tab_account);
		initViews(v);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * 头像设置
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		photoHelper = new AvatarPicker(mActivity, this);
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			pendingPhotoPath = savedInstanceState.getString(PATH_KEY);
		}
	}

	/**
	 * Handles the upload result. The response must be JSON with a "res" object holding a non-empty
	 * "pic_url". On success the URL is stored in AppState, temporary images are deleted, the
	 * avatar view reloads, and the bean and both avatar caches are updated when a bean exists.
	 * Failure paths toast and drop pendingBitmap.
	 */
	private AvatarPicker.AvatarCallback photoCallback = new AvatarPicker.AvatarCallback() {

		@Override
		public void onSuc(String response) {
			// A null pendingBitmap means compressAndUpload produced nothing for this crop, so the
			// upload result is not applied.
			if (pendingBitmap == null) {
				PromptManager.showToast("头像设置失败，请稍后再试");
				return;
			}
			// A response that does not parse to an object returns silently, with no toast and
			// pendingBitmap left as it is.
			JSONObject jsonObject = JSON.parseObject(response);
			if (jsonObject == null) {
				return;
			}
			// If "res" is absent, the upload is treated as failed.
			JSONObject res = jsonObject.getJSONObject("res");
			if (res == null) {
				PromptManager.showToast("头像设置失败，请稍后再试");
				pendingBitmap = null;
				return;
			}

			String avatarUrl = res.getString("pic_url");
			if (TextUtils.isEmpty(avatarUrl)) {
				PromptManager.showToast("头像设置失败，请稍后再试");
				pendingBitmap = null;
				return;
			}
			AppState.avatarUrl = avatarUrl;
			photoHelper.deleteTempImages();
			PromptManager.showToast("设置成功");
			avatarView.loadImage(avatarUrl, R.drawable.tea, R.drawable.tea);
			if (userBean != null) {
				userBean.avatar = avatarUrl;
				UserCacheDao.saveDefaultAvatar(mActivity, avatarUrl);
				UserCacheDao.saveUserAvatar(mActivity, avatarUrl, AppState.userId);
			}
		}

		@Override
		public void onFail(Throwable e) {
			PromptManager.showToast(mActivity, "头像设置失败，请稍后再试");
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == UCrop.RESULT_ERROR) {
			// 裁剪出错
			Throwable s = UCrop.getError(data);
			if (s != null) {
				LogUtils.error(TAG, "s:" + s.getMessage());
			}
			PromptManager.showToast("保存头像失败，重新试试吧");
			return;
		}

		if (resultCode == Activity.RESULT_OK) { // 只有图片结果
			switch (requestCode) {
				// The album and camera request codes are AvatarPicker's; REQUEST_CROP is the request
				// code UCrop uses for its crop screen.
				case AvatarPicker.REQUEST_ALBUM:// 相册
					photoHelper.startCrop(data.getData());
					break;
				case AvatarPicker.REQUEST_CAMERA:// 拍照
					// The restored path takes precedence over photoHelper.imagePath, and it is
					// reset so a later result cannot reuse it. With neither available the result
					// is dropped.
					String path = pendingPhotoPath;
					pendingPhotoPath = "";
					if (TextUtils.isEmpty(path)) {
						path = photoHelper.imagePath;
					}
					if (TextUtils.isEmpty(path)) {
						return;
					}
					Uri dst = Uri.fromFile(new File(path));
					photoHelper.startCrop(dst);
					break;
				case UCrop.REQUEST_CROP:// 编辑
					Uri cropImageUri = UCrop.getOutput(data);
					String croppedFileName;
					// When UCrop returns no output URI, AvatarPicker.cropDir is used as the file
					// to upload.
					if (cropImageUri == null) {
						croppedFileName = AvatarPicker.cropDir;
					} else {
						croppedFileName = cropImageUri.getPath();
					}
					// requestCode here is always UCrop.REQUEST_CROP, which is passed on to
					// compressAndUpload.
					pendingBitmap = photoHelper.compressAndUpload(croppedFileName, requestCode, photoCallback);
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 保存拍照的临时路径，界面重建后恢复。
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The camera output path is saved here so that a recreated fragment can still find the
		// photo taken in onActivityResult case REQUEST_CAMERA.
		outState.putString(PATH_KEY, photoHelper.imagePath);
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.debug(TAG, "onResume---->");
		MobclickAgent.onPageStart("TabAccountFragment");
		MobclickAgent.onResume(mActivity);
		MobclickAgent.onEvent(getActivity(), "Mainpagetab", "账号页");
		if (mNetWorkAvailable) {
			if (AppState.isLogin) {
				// needReload is consumed once, so one flagged reload happens per resume. It only
				// happens on the network and signed-in path.
				loadAvatarIfPending();// AppState.needReload 为 true 时重新加载用户信息
			}
			refreshView(false);
		}

		DataCollect.onPvEvent(getActivity(), "PG_ACCOUNT"); //账号页
		
		// 课程顾问新消息提示
		int visibility = PageRouterUtil.getMsgCenterService().hasNewMyConsultantMessage() ? View.VISIBLE : View.GONE;
		LogUtils.debug("msg", "consultant_new_message" + visibility);
		consultantLayout.findViewById(R.id.consultant_new_message).setVisibility(visibility);

		// 在线客服新消息提示
		boolean isNewOnlineService = PageRouterUtil.getMsgCenterService().hasNewOnlineServiceMessage();
		newMessageText.setVisibility(isNewOnlineService ? View.VISIBLE : View.GONE);

	}

	/**
	 * Clears the flag before loading, so a later resume without a new flag does not fetch again.
	 * Callers that set it are onIntroductionClick and the unit-test tap.
	 */
	private void loadAvatarIfPending() {
		if (AppState.needReload) {
			AppState.needReload = false;
			loadUserInfo();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AccountFragment.class.getSimpleName());
		MobclickAgent.onPause(mActivity);
	}

	@Override
	public void refresh() {
		refreshView(true);
	}

	// 请求权限回调
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		photoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getActivity());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected boolean needEventBus() {
		return true;
	}

	/**
	 * Shown only for isStuPointAbUser 1 users, next to the free-form asset cells.
	 */
	private View pointArrow;
	private TextView inviteFriendText;
	/**
	 * Runs on the main thread and ignores events while the fragment is detached or has no view.
	 * Command 2015 refreshes the online-service badge, 2016 sets the settings badge from a Boolean
	 * in event.data, and 2024 reloads user info.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPointEvent(TalkEvent event) {
		if (!isAdded() || getView() == null) {
			return;
		}
		if (event != null) {
			switch (event.cmd) {
				case 2015:
					if (feedbackLayout != null) {
						boolean isNewOnlineService = PageRouterUtil.getMsgCenterService().hasNewOnlineServiceMessage();
						if (newMessageText != null) {
							newMessageText.setVisibility(isNewOnlineService ? View.VISIBLE : View.GONE);
						}
					}
					break;
				case 2016:
					// event.data must be a Boolean for this command; it is unboxed directly.
					boolean isSorted = (boolean) (event.data);
					settingNewTipsText.setVisibility(isSorted ? View.VISIBLE : View.GONE);
					break;
				case 2024:
					loadUserInfo();
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onPostExecute(Object result, int requesID) {
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}
		if (requesID != 1001) {
			return;
		}
		PromptManager.closeProgressDialog();
		stopLoadingAnim();

		UserBean ubean = (UserBean) result;
		if (ubean == null) {
			showErrorHint("未连接到网络，点击刷新");
		} else {
			bindUser(ubean);
		}
	}

}

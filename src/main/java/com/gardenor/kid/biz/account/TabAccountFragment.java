/*
 * Builds the account tab: it binds the layout's views, fetches the current user's profile on a
 * background task, and fills the tab's rows from the result. Click handlers open the linked
 * activities and web pages, log analytics events and raise confirmation dialogs; button presses in
 * those dialogs return through onOptionDlgBtn1Clicked and onOptionDlgBtn2Clicked, keyed by the
 * dialog type ids. The avatar flow runs through AvatarPicker and onActivityResult (album or
 * camera, then crop, then compress and upload), and ends in onSuc or onFail. userBean is the
 * shared state: it is written only when the profile task finishes and is read by bindUserData and
 * by several click handlers.
 */
package com.gardenor.kid.biz.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.AvatarPicker;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserCacheDao;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.UserBean;
import com.gardenor.account.onlineservice.ServiceCenterActivity;
import com.gardenor.account.setting.SettingActivity;
import com.gardenor.kid.biz.account.setting.UserAddressActivity;
import com.gardenor.account.user.AskLeaverActivity;
import com.gardenor.kid.biz.account.user.ExchangeActivity;
import com.gardenor.account.user.HongBaoActivity;
import com.gardenor.account.user.InviteFriendActivity;
import com.gardenor.kid.biz.account.user.MyCollectTeacherActivity;
import com.gardenor.account.user.QrcodeActivity;
import com.gardenor.kid.biz.account.user.UnitKnowledgeActivity;
import com.gardenor.account.user.UserDetailActivity;
import com.gardenor.account.user.WordsBookActivity;
import com.gardenor.account.user.dialog.WeeklyTargetDialog;
import com.gardenor.course.achievement.MyAchievementActivity;
import com.gardenor.account.user.MyAssetsActivity;
import com.gardenor.account.user.MyOrderActivity;
import com.gardenor.account.user.RemarkListActivity;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.baseclass.ui.ConfigDebugActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.UrlUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;

import java.io.File;

/**
 * 个人中心页面
 */
public class TabAccountFragment extends AbsNoTitleBaseFragment implements OnClickListener, AvatarPicker.AvatarCallback,TaskCallback {

    private static final String TAG = "TabAccountFragment";

	// 对话框类型
	private static final int FREE_FAVOR_DIALOG = 1;
	/**
	 * Dialog type ids, together with FREE_FAVOR_DIALOG above: each is passed to showOptionDialog,
	 * and the same value comes back in the dialog button callbacks, which switch on it to pick the
	 * action.
	 */
	private static final int AVATAR_DIALOG = 2;
	private static final int CALL_FEEDBACK_DIALOG = 3;
	private static final int ADDRESS_DIALOG = 4;
	
	/**
	 * Shows the user's photo and opens the avatar picker menu when tapped; a successful upload
	 * also reloads it in onSuc.
	 */
	private TalkImageView avatarImage;
	// 次卡
	private TextView pointText;
	// 次卡的时间
	private TextView pointTimeText;
	// 课时时间
	private TextView keshiTimeText;
	// 课时
    private TextView keshiText;
	// 点击显示红色原点
	private ImageView redPoint;
	private TextView usernameText;
	// 账户布局
	private ViewGroup accountLayout;
	// 次卡布局
	private ViewGroup cikaLayout;
	// 课时布局
	private ViewGroup keshiLayout;
	// 包月布局
	private ViewGroup monthLayout;
	// 包月结束时间
	private TextView monthEndTimeText;
	// 校长热线
	private TextView call51Text;
	/** 当前等级描述 */
	private TextView currentLevelText;
	// 我的目标布局
	private ViewGroup goalLayout;
	// 学习成就布局
	private ViewGroup goalAchieveLayout;
	private ViewGroup wordBookLayout;
	private ViewGroup remarkLayout;
	// 设置布局
	private ViewGroup settingLayout;
	// 收藏布局
	private ViewGroup myCollectLayout;
	private ScrollView loginScrollView;

	private TextView classNumText;
	private TextView classTimeText;
	private TextView myGoalText;
	private View buyLayout;
	
	private View inviteFriendLayout;
	private TextView inviteFriendText;
	
	private View unitKnowledgeLayout;
	public static final String METHOD_TYPE_KEY = "method_type";
	
	/**
	 * Created on the first tap of the goal row and reused after that, so the level and target it
	 * was filled with at creation are the ones it keeps showing.
	 */
	private WeeklyTargetDialog levelDialog;
	
	/**
	 * Starts null and is replaced by each finished profile task, and a failed fetch sets it back
	 * to null; handlers that read it first check it for null.
	 */
	private UserBean userBean = null;
	/**
	 * Stays true until one of the set-avatar or set-address prompts has been shown. While it is
	 * true, loadUserInfo shows the full loading animation instead of a loading toast.
	 */
	private boolean firstLoad = true;
	/**
	 * When true, the next onResume only clears it and skips the refresh, the content reveal and
	 * the page-view event.
	 */
	private boolean skipNextResume = false;
	
	// 积分控件
    private TextView pointLabel;
	// 积分控件
    private View pointArrow;
	// 积分控件
    private ViewGroup pointLayout;
	
    private View shangchengLayout;
    
    
    // 包月目标
    private TextView monthTotalText;

    /**
     * The monthly target row and its divider line are always shown or hidden together, based on
     * userBean.goalMonthNumDisplay.
     */
    private ViewGroup monthTargetLayout;
    private View monthTargetLine;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views are looked up right after inflation so that init and setEventListener can use the
		// fields.
		View v = initLayout(R.layout.activity_main_tab_account);
		bindViews(v);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Registered here and removed in onDestroy with the same argument, so the registration
		// lasts until the fragment is destroyed.
		MainApplication.inst().addListener(this, 2);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MainApplication.inst().removeListener(this, 2);
	}

	/**
	 * Reports page start and resume to analytics on every resume. It refreshes only when the
	 * network is available, the user is logged in and a refresh was requested elsewhere.
	 */
	public void onResume() {
		super.onResume();
		LogUtil.info(TAG, "onResume---->");
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this.mActivity);
		MobclickAgent.onEvent(this.getActivity(), "Mainpagetab", "账号页");
		if (skipNextResume) {
			skipNextResume = false;
		} else {
			// When offline, the scroll view is not revealed here and nothing is loaded, but the
			// page-view event below is still sent.
			if (this.mNetWorkAvailable) {
				if (AppConfig.isLogin) {
					refreshIfNeeded();
				}
				showAccountContent(false);
			}
			DataCollect.onPvEvent(getActivity(), "PG_account");
		}
	}

	private void refreshIfNeeded() {
		if (AppConfig.needRefresh) {
			// The flag is cleared before the load starts, so one request to refresh leads to at
			// most one fetch.
			AppConfig.needRefresh = false;
			loadUserInfo();
		}
	}
	
	/**
	 * The content view is always made visible. Passing true also reloads the data, which is how
	 * refresh() forces a fetch; onResume and init pass false and only reveal the view.
	 */
	private void showAccountContent(boolean isForce) {
		loginScrollView.setVisibility(View.VISIBLE);
		if (isForce) {
			this.loadData();
		}
	}

	/**
	 * Runs the base setup, then reveals the content without loading, because loading is left to
	 * loadData.
	 */
	public void init() {
		super.init();
		showAccountContent(false);
	}

	/**
	 * Shared handler: every row below sends its clicks to onClick, which tells the views apart by
	 * id.
	 */
	public void setEventListener() {
		super.setEventListener();
		accountLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		cikaLayout.setOnClickListener(this);
		goalLayout.setOnClickListener(this);
		monthLayout.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		goalAchieveLayout.setOnClickListener(this);
		myCollectLayout.setOnClickListener(this);
		wordBookLayout.setOnClickListener(this);
		remarkLayout.setOnClickListener(this);
		currentLevelText.setOnClickListener(this);
		findViewById(R.id.rl_my_order).setOnClickListener(this);
		View bottomPromotView = findViewById(R.id.rl_clock);
		// The attendance card row is hidden for users who have not bought, but its listener is set
		// either way.
		if (!UserInfoHelper.isBuyUser()) {
			bottomPromotView.setVisibility(View.GONE);
		}
		bottomPromotView.setOnClickListener(this);
	}

	/**
	 * Fetches the profile only when the user is logged in and either Wi-Fi or another network is
	 * up; otherwise it does nothing beyond the base call.
	 */
	public void loadData() {
		super.loadData();
		if(AppConfig.isLogin&&(getWifi() || getNetWork())){
			loadUserInfo();
		} 
	}
	
	/**
	 * Builds the credit and unfinished-task text with both numbers coloured. A null user gives an
	 * empty string.
	 */
	private SpannableString buildTaskStatistics(UserBean userInfo){
		SpannableString ss;
		if(userInfo == null){
			ss = new SpannableString(""); 
		}
		else{
			// Missing or unparsable counts fall back to 0. For example, all "10" and done "7" give
			// 3 unfinished; all "x" and done "2" give -2.
			int allMission =ParseUtils.parseIntOr(userInfo.creditMissionAll, 0);
			int doneMission =ParseUtils.parseIntOr(userInfo.creditMissionDone, 0);
			int unfinishedMission = allMission - doneMission;
			ss = new SpannableString(String.format(getString(R.string.task_statistics), userInfo.credit, unfinishedMission));
			int creditLength = userInfo.credit.length();
			int unfinishedTaskLength = String.valueOf(unfinishedMission).length();
			// Colours the credit value, which the format string must place at the very start of
			// the text.
			ss.setSpan(new ForegroundColorSpan(0xFFFF8200), 0, creditLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			// The second span starts five characters after the credit. It assumes the format
			// string puts exactly five characters between the two values, so with credit "120" and
			// 3 unfinished tasks, characters 8 to 9 are coloured.
			ss.setSpan(new ForegroundColorSpan(0xFFFF8200), creditLength + 5, creditLength + 5 + unfinishedTaskLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
		return ss;
	}
	
	/**
	 * Applies visibility and text to every row from global config and then from userBean. Later
	 * rules override earlier ones: the new-class-user block hides rows that the free-user and
	 * can-buy checks may have just shown.
	 */
	private void bindUserData(){
		
		if (!"free".equals(AppConfig.userType)) {
			unitKnowledgeLayout.setVisibility(View.VISIBLE);
		} else{
			unitKnowledgeLayout.setVisibility(View.GONE);
		}
		if (AppState.hasFlagBitOne()) {
			remarkLayout.setVisibility(View.GONE);
		}
		call51Text.setText(UserInfoHelper.getHotline());

		if (TextUtils.equals(AppConfig.canBuy, "y")) {
			buyLayout.setVisibility(View.VISIBLE);
		} else {
			buyLayout.setVisibility(View.GONE);
		}
		
		// New-class users lose the word book, unit knowledge, remarks, favourites and buy rows,
		// whatever was decided above.
		if (UserInfoHelper.isNewClassUser()) {
			wordBookLayout.setVisibility(View.GONE);
			unitKnowledgeLayout.setVisibility(View.GONE);
			remarkLayout.setVisibility(View.GONE);
			myCollectLayout.setVisibility(View.GONE);
			buyLayout.setVisibility(View.GONE);
		}

		// Everything below needs a loaded profile. When userBean is null, only the config-based
		// rows above are updated.
		if (userBean != null) {
			View iv = mActivity.findViewById(R.id.iv_qrcode);
			// The QR icon is shown only if the profile allows it and the user is not a new-class
			// user.
			iv.setVisibility(!userBean.isShowQrCode?  View.GONE : (UserInfoHelper.isNewClassUser() ? View.GONE : View.VISIBLE));

			if (userBean.showInviteEntry) {
				inviteFriendLayout.setVisibility(View.VISIBLE);
				inviteFriendText.setText(userBean.inviteEntryText);
			} else {
				inviteFriendLayout.setVisibility(View.GONE);
			}
			if ("0".equals(userBean.isCourseDesc)) {
				redPoint.setVisibility(View.GONE);
			} else {
				redPoint.setVisibility(View.VISIBLE);
			}
			
			shangchengLayout.setVisibility(userBean.showShangcheng ? View.VISIBLE : View.GONE);
			
			// The group container is hidden once both of its rows are off. It is never made
			// visible again here, so it stays hidden for later binds in the same view.
			if(!userBean.showInviteEntry &&!userBean.showShangcheng){
				findViewById(R.id.tab_account_group_one).setVisibility(View.GONE);
			}
			
			if (!TextUtils.isEmpty(userBean.currentLevel)) {
				currentLevelText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
				currentLevelText.setText("Lv." + userBean.currentLevel);
			} else {
				currentLevelText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);
				currentLevelText.setText("未评测");
			}
			// 昵称
			if (!TextUtils.isEmpty(userBean.nickName)) {
				usernameText.setText(userBean.nickName);
				AppConfig.nickName = userBean.nickName;
			} else {
				usernameText.setText("Student.");
				AppConfig.nickName = "Student";
			}
			// The nickname shown, or the fallback, is kept in AppConfig and in the "login"
			// preferences under "user_name".
			SpUtils.putString("login", "user_name", AppConfig.nickName);
			// 为 1 时表示 AB 实验组用户，次卡展示用 assetCellFirst（主标题）和 assetCellSecond（副标题）
			if (userBean.isStuPointAbUser == 1) {
				pointTimeText.setVisibility(View.GONE);
				pointText.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(userBean.assetCellFirst)) {
					pointText.setText(userBean.assetCellFirst);
					pointText.setVisibility(View.VISIBLE);
				}
				if (!TextUtils.isEmpty(userBean.assetCellSecond)) {
					pointTimeText.setText(userBean.assetCellSecond);
					pointTimeText.setVisibility(View.VISIBLE);
				}

				// 为AB实验组用户右侧多出箭头图标，需要占位，置为可见
				pointArrow.setVisibility(View.VISIBLE);

			} else {
				if (!TextUtils.isEmpty(userBean.pointDesc)) {
					pointText.setText(userBean.pointDesc);
					if (TextUtils.isEmpty(userBean.pointEndDate)) {
						pointTimeText.setVisibility(View.GONE);
					} else {
						pointTimeText.setText(userBean.pointEndDate);
						pointTimeText.setVisibility(View.VISIBLE);
					}
				} else {
					pointText.setText("无次卡");
					pointTimeText.setVisibility(View.GONE);
				}

				// 置为不可见
				pointArrow.setVisibility(View.GONE);
			}

			// AB-group users skip this block entirely, so the class-hour row keeps whatever
			// visibility it already had.
			if (userBean.isStuPointAbUser != 1) {
				if (!TextUtils.isEmpty(userBean.keshiEndDate)) {
					keshiLayout.setVisibility(View.VISIBLE);
					keshiTimeText.setText(userBean.keshiEndDate);
					keshiText.setText(userBean.keshinumber);
				} else {
					keshiLayout.setVisibility(View.GONE);
					
					LogUtil.info(TAG, "课时信息隐藏");
				}
			}
			if (!TextUtils.isEmpty(userBean.monthEndDate)) {
				monthLayout.setVisibility(View.VISIBLE);
				monthEndTimeText.setText(userBean.monthEndDate);
			} else {
				monthLayout.setVisibility(View.GONE);
				LogUtil.info(TAG, "包月信息隐藏");
			}
			// Each count is shown with the number enlarged and coloured ahead of its unit. An
			// empty value leaves the previous text in place.
			if (!TextUtils.isEmpty(userBean.totalCourse)) {
				setUnitSpans( classNumText, userBean.totalCourse, "节");
			}
			//包月目标展示
			if(1 == userBean.goalMonthNumDisplay){
			    monthTargetLayout.setVisibility(View.VISIBLE);
			    monthTargetLine.setVisibility(View.VISIBLE);
			}
			else{
			    monthTargetLayout.setVisibility(View.GONE);
	            monthTargetLine.setVisibility(View.GONE);
			}
			// Unlike its neighbours, goalMonthNum is not checked for empty before it is formatted.
			setUnitSpans( monthTotalText, userBean.goalMonthNum, "节");
			if (!TextUtils.isEmpty(userBean.totalCourseTime)) {
				setUnitSpans( classTimeText, userBean.totalCourseTime, "小时");
			}

			if (!TextUtils.isEmpty(userBean.goal)) {
				setHighlightedNumber(myGoalText, userBean.goal);
			}
			// 没设置头像: 显示默认头像, 并弹出对话框提示设置头像
			if (userBean.isHavePhoto == 0) {
				// The set-avatar prompt shows only while firstLoad is still true and
				// AppState.stage is 3. Clearing firstLoad means it appears at most once per
				// fragment instance.
				if (firstLoad && AppState.stage == 3) {
					showOptionDialog("请先设置头像\n让外教提前认识你", "设置", "稍后", AVATAR_DIALOG);
					firstLoad = false;
				}
				avatarImage.setImageResource(R.drawable.my_default_avatar);
			} else {
				// setAddress为1时表示未设置收货地址: 显示真实头像, 并弹出对话框提示填写收货地址
				if (userBean.setAddress == 1) {
					if (firstLoad && AppState.stage == 3) {
						showOptionDialog("为了方便您收活动赠品或实物商品，请填写您的收货地址", "填写", "下次再说",
								"完善收货地址", ADDRESS_DIALOG, null);
						firstLoad = false;
					}
					avatarImage.setImageUri(userBean.avatar, R.drawable.my_default_avatar);
				} else {
					avatarImage.setImageUri(userBean.avatar, R.drawable.my_default_avatar);
				}
			}
			
			// The label under the point value follows the same AB split as the values above.
			if (userBean.isStuPointAbUser == 1) {
				//次卡文案为：我的课次
				pointLabel.setText("我的课次");
			}else {
				// 正常情况: 次卡文案为：剩余次卡
				pointLabel.setText("剩余次卡");
			}
			// 包月目标
	        if(1 == userBean.goalMonthNumDisplay){
	            monthTargetLayout.setVisibility(View.VISIBLE);
	            monthTargetLine.setVisibility(View.VISIBLE);
	        }
	        else{
	            monthTargetLayout.setVisibility(View.GONE);
	            monthTargetLine.setVisibility(View.GONE);
	        }
		}
	}
	
	/**
	 *  含有“/”时，将“节”之前的内容放大并突出显示
	 */
	private void setHighlightedNumber(TextView tv, String info) {
		// Both markers must be present: '/' at index 1 or later and '节' at index 3 or later. For
		// "3/5节", '/' is at 1 and '节' at 3, so "3/5" is enlarged two times and coloured.
		int division = info.indexOf('/');
		int goal = info.indexOf('节');
		// When the format does not match, the method returns without setting any text, so the
		// TextView keeps its previous content.
		if (division < 1 || (goal < 3)) {
			// 不符合指定格式
			return;
		}
		
			
		// The span covers everything before '节', including the '/' and both numbers.
		SpannableString ss = new SpannableString(info);
		ss.setSpan(new RelativeSizeSpan(2f), 0, goal, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_word_color)), 0, goal, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		tv.setText(ss);
	}
	
	/**
	 *  将每个单位之前的数字放大并突出显示
	 */
	private void setUnitSpans(TextView tv, String info, String unit) {
		// Walks the string, enlarging and colouring each piece that ends at an occurrence of the
		// unit. The text is always set, even when no unit is found and no span is added.
		int start = 0;
		int len  = info.length();
		int unitLen = unit.length();
		SpannableString ss = new SpannableString(info);
		
		while (start < len) {
			int end = info.indexOf(unit, start);
				
			if (end < 0) {
				// 不符合指定格式
				break;
			}
			ss.setSpan(new RelativeSizeSpan(2f), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_word_color)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			// Skips the unit plus one more character, which is expected to be a separator. For
			// "12节 30节" with "节", the spans cover 0 to 2 and then 4 to 6, after which start is 8
			// and the loop ends.
			start = end + unitLen + 1;
		}
		tv.setText(ss);
	}

	/**
	 * On the first load a full-page animation is shown, and after that a loading toast.
	 * onPostExecute hides both for task 1001.
	 */
	private void loadUserInfo() {
		if (firstLoad) {
			startLoadingAnim();
		} else {
			ToastUtils.showLoading(mActivity);
		}
		// The task reports back through this fragment's TaskCallback with id 1001, which
		// onPostExecute uses to pick the profile branch.
		new UserInfoTask(mActivity,this,1001).execute(new Void[0]);
	}
	
	/**
	 * Being a static nested class, it holds no implicit reference to the fragment. Its result
	 * reaches the fragment only through the callback passed to the constructor.
	 */
	private static class UserInfoTask extends BaseAsyncTask {

		public UserInfoTask(Activity context, TaskCallback cb, int taskId) {
			super(context, cb, taskId);
		}
		
		@Override
		protected Object doInBackground(Object[] param) {
			// The task's parameters are ignored; the user id comes from AppConfig.
			return fetchUser();
		}

		/**
		 * Returns the profile, or null after showing a load-failed toast. onPostExecute turns null
		 * into an error hint.
		 */
		protected UserBean fetchUser(Void... param) {
			try {
				UserBean temp = UserApi.getUserInfo(AppConfig.userId, mAppContext);
				if (temp != null) {
					// The avatar is cached twice: once as the default avatar and once under the
					// current user id.
					UserCacheDao.saveDefaultAvatar(mAppContext, temp.avatar);
					UserCacheDao.saveUserAvatar(mAppContext, temp.avatar, AppConfig.userId);
					return temp;
				}
				// Reached when the API returns null without throwing; this path shows the same
				// toast as the exception path.
				ToastUtils.showLoadFailed(mAppContext);
			} catch (Exception e) {
				LogUtil.error(TAG, "获取个人信息错误的原因为..." + e.toString());
				ToastUtils.showLoadFailed(mAppContext);
			}
			return null;
		}
	};

	/**
	 * Stores the views that the binding code and click handler use, and registers click listeners
	 * for rows whose listener is not set in setEventListener.
	 */
	@SuppressLint("NewApi")
	private void bindViews(View v) {
		unitKnowledgeLayout = v.findViewById(R.id.rl_unit_knowledge);
		unitKnowledgeLayout.setOnClickListener(this);
		
		v.findViewById(R.id.feedback_layout).setOnClickListener(this);
		
		accountLayout = (ViewGroup) v.findViewById(R.id.my_account_rl);
		settingLayout = (ViewGroup) v.findViewById(R.id.rl_setting);
		v.findViewById(R.id.iv_qrcode).setOnClickListener(this);
		
		inviteFriendLayout = v.findViewById(R.id.rl_invite_friend);
		inviteFriendLayout.setOnClickListener(this);
		inviteFriendText = (TextView) v.findViewById(R.id.tv_invite_friend);
		
		avatarImage = (TalkImageView) v.findViewById(R.id.img_myaccount_tag);
		redPoint = (ImageView) v.findViewById(R.id.red_point);
		pointText = (TextView) v.findViewById(R.id.tv_person_point);
		keshiTimeText = (TextView) v.findViewById(R.id.tv_person_keshitime);
		keshiText = (TextView) v.findViewById(R.id.tv_person_keshi);
		
		v.findViewById(R.id.rl_hotline).setOnClickListener(this);
		call51Text = (TextView) v.findViewById(R.id.tv_call51);

		pointTimeText = (TextView) v.findViewById(R.id.tv_person_pointtime);
		goalLayout = (ViewGroup) v.findViewById(R.id.ll_goal);
		cikaLayout = (ViewGroup) v.findViewById(R.id.rl_cika);
		buyLayout = v.findViewById(R.id.rl_buy);
		buyLayout.setOnClickListener(this);

		monthLayout = (ViewGroup) v.findViewById(R.id.rl_month);
		monthEndTimeText = (TextView) monthLayout
				.findViewById(R.id.tv_month_valid_endtime);
		keshiLayout = (ViewGroup) v.findViewById(R.id.rl_keshi);
		 
		usernameText = (TextView) v.findViewById(R.id.tv_myacc_username);
		goalAchieveLayout = (ViewGroup) v.findViewById(R.id.rl_mygoal);
		myCollectLayout = (ViewGroup) v
				.findViewById(R.id.rl_myaccount_MyCollect);
		wordBookLayout = (ViewGroup) v.findViewById(R.id.rl_wordbook);	
		remarkLayout = (ViewGroup) v.findViewById(R.id.rl_remark);
		loginScrollView = (ScrollView) v.findViewById(R.id.tab_loginLayout);

		classNumText = (TextView) v.findViewById(R.id.tv_account_classnum);
		classTimeText = (TextView) v.findViewById(R.id.tv_account_time);
		myGoalText = (TextView) v.findViewById(R.id.tv_account_mygoal);
		 
		shangchengLayout = v.findViewById(R.id.shangcheng_layout);
		shangchengLayout.setOnClickListener(this);
		currentLevelText = (TextView) v.findViewById(R.id.tv_myAccount_currentLevel);
		
		pointLabel = (TextView) v.findViewById(R.id.tv_point);
		pointArrow = v.findViewById(R.id.iv_arrow_point);
		pointLayout = (ViewGroup) v.findViewById(R.id.ll_point);
		
		View debugView = v.findViewById(R.id.tv_debug);
		// The debug config entry is shown and clickable only in debuggable builds; otherwise it is
		// hidden and has no listener.
		if (AppInfoUtils.isDebuggable(mActivity)) {
			debugView.setVisibility(View.VISIBLE);
			debugView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(TabAccountFragment.this.mActivity, ConfigDebugActivity.class);
					startActivity(intent);
				}
			});
		} else {
			debugView.setVisibility(View.GONE);
		}
		
		// These three are looked up through the fragment's findViewById rather than through the
		// freshly inflated view.
		monthTotalText = (TextView) findViewById(R.id.tv_month_total);
		monthTargetLayout = (ViewGroup) findViewById(R.id.ll_month_target);
		monthTargetLine = findViewById(R.id.iv_month_target_line);
	}

	/**
	 * Every click, including those passed on to super, is blocked when there is no network, and a
	 * no-network toast is shown instead.
	 */
	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isNetworkAvailable(mActivity)) {
			ToastUtils.showNoNetwork(mActivity);
			return;
		}
		switch (v.getId()) {
		case R.id.my_account_rl:
			MobclickAgent.onEvent(MainApplication.inst(), "Accountpage", "个人资料");
			Intent intent5 = new Intent(mActivity, UserDetailActivity.class);
			intent5.putExtra("userId", AppConfig.userId);
			startActivity(intent5);
			break;
		case R.id.iv_qrcode:
			// Needs a loaded profile, and ClickGuard drops repeated taps so the QR page is not
			// opened twice.
			if (userBean != null && !ClickGuard.isFastClick()) {
				Intent intent = new Intent(mActivity, QrcodeActivity.class);
				
				intent.putExtra("key_img", userBean.avatar);
				intent.putExtra("key_url", userBean.userInviteUrl);
				intent.putExtra("key_text", userBean.inviteText);
				intent.putExtra("key_name", userBean.nickName);
				startActivity(intent);
			}
			break;
		case R.id.ll_goal:
			MobclickAgent.onEvent(MainApplication.inst(), "Accountpage", "周目标");
			//我的等级
			if (levelDialog == null) {
				levelDialog = new WeeklyTargetDialog(getActivity());
				if (userBean != null) {
					levelDialog.setLevel(String.valueOf(userBean.currentLevel));
					levelDialog.setExtra(userBean.levelDescNew);
					levelDialog.setTargetValue(String.valueOf(userBean.goalNum));
				}
			}
			levelDialog.show(avatarImage);
			break;
		case R.id.rl_hongbao:
			MobclickAgent.onEvent(MainApplication.inst(), "Accountpage", "红包记录");
			Intent lIntent = new Intent(mActivity, HongBaoActivity.class);
			startActivity(lIntent);
			break; 
		case R.id.rl_setting:
			MobclickAgent.onEvent(MainApplication.inst(), "Accountpage", "设置");
			Intent intent0 = new Intent(mActivity, SettingActivity.class);
			mActivity.startActivity(intent0);
			break;
		case R.id.feedback_layout: {
			Intent intent2 = new Intent(mActivity,ServiceCenterActivity.class);
			startActivity(intent2);
			break;
		}
		
		case R.id.rl_hotline:
			showOptionDialog("您确定要拨打："+UserInfoHelper.getHotline(), "立即拨打", "稍后再试", CALL_FEEDBACK_DIALOG);
			break;
		case R.id.rl_invite_friend:
			MobclickAgent.onEvent(mActivity, "Invitefriend");
			if (userBean != null) {
				// Type 0 opens the native invite screen. Any other type opens the profile's invite
				// URL in the guide web page, with share parameters added on entry.
				if (userBean.inviteEntryType == 0) {
					mActivity.startActivity(new Intent(mActivity, InviteFriendActivity.class));
				} else {
					GuideACACtivity.Params  params2 = new GuideACACtivity.Params();
					params2.url = userBean.inviteEntryUrl;
					params2.title="";
					params2.addShareParamOnEntry=true;
					UserUtils.openGuidePage(mActivity, params2);
				}
			}
			
			break;
			
		case R.id.shangcheng_layout:
			MobclickAgent.onEvent(MainApplication.inst(), "Accountpage", "学豆商城");
			// The mall page URL is built from the API base URL and passed through
			// UrlUtils.buildUrl before it is opened in the guide web page.
			String url = UrlUtils.buildUrl(ApiConfig.baseUrl + "/DuibaXuedou/buildCreditAutoLoginRequest");
			GuideACACtivity.Params  params3 = new GuideACACtivity.Params();
			params3.url =url;
			params3.title ="学豆商城";
			UserUtils.openGuidePage(mActivity, params3);
			DataCollect.onPvEvent(getActivity(), "PG_xuedou_mall");
			break;
			
		case R.id.rl_clock:
			ARouter.getInstance().build("/coursedetail/AttendCard").withString("_appoint_id", "")
					.withInt("_from_source", 0).navigation(mActivity);
			break;
			
		case R.id.rl_mygoal:
			MobclickAgent.onEvent(MainApplication.inst(), "Accountpage", "学习成就");
			startActivity(new Intent(mActivity, MyAchievementActivity.class));
			break;
		case R.id.rl_unit_knowledge:
			MobclickAgent.onEvent(mActivity, "Accountpage", "单元知识");
			startActivity(new Intent(mActivity, UnitKnowledgeActivity.class));
			break;
		case R.id.rl_wordbook:
			MobclickAgent.onEvent(MainApplication.inst(), "Accountpage", "单词本");
			MobclickAgent.onEvent(mActivity, "WordBook");
			startActivity(new Intent(this.getActivity(),
					WordsBookActivity.class));
			break;
		case R.id.rl_remark:
			MobclickAgent.onEvent(MainApplication.inst(), "Accountpage", "外教评语");
			redPoint.setVisibility(View.GONE);
			MobclickAgent.onEvent(mActivity, "NewTeacherEvaluation");
			startActivity(new Intent(this.getActivity(),
					RemarkListActivity.class));
			break;

		case R.id.rl_myaccount_MyCollect:
			MobclickAgent.onEvent(MainApplication.inst(), "Accountpage",
					"收藏老师");
			MobclickAgent.onEvent(MainApplication.inst(), "Favoriteteacher",
					"账号页收藏外教");
			MobclickAgent.onEvent(mActivity, "TeacherOfCollection");
		  
			// Free users who have not bought and are allowed to buy get a purchase prompt instead
			// of the favourites list. The break ends the case before the list is opened.
			if ("free".equals(AppConfig.userType) && !AppConfig.hasBought && TextUtils.equals(AppConfig.canBuy, "y")) {
				showOptionDialog("购买课程后即可预约课程啦！","购买","再看看", FREE_FAVOR_DIALOG) ;
				break;
			}
			Intent intent2 = new Intent(mActivity,MyCollectTeacherActivity.class);
			startActivity(intent2);
			break;
		case R.id.rl_buy:
			MobclickAgent.onEvent(mActivity, "Buyway", "账号页购买课程");
			MobclickAgent.onEvent(mActivity, "Buyclick");
			UserUtils.openBuyCourse(mActivity) ; 
			break;
		case R.id.rl_my_order:
			MobclickAgent.onEvent(mActivity, "Accountpage", "点击我的订单");
			startActivity(new Intent(mActivity,MyOrderActivity.class));
			 break;
		case R.id.rl_cika:
			// AB 实验组用户点击次卡跳转到我的资产
			if (userBean != null && userBean.isStuPointAbUser == 1) {
				startActivity(new Intent(mActivity, MyAssetsActivity.class));
			}
			break;
		case R.id.rl_month:
			startActivity(new Intent(mActivity,AskLeaverActivity.class));
			break;
		case R.id.img_myaccount_tag:
			MobclickAgent.onEvent(MainApplication.inst(), "Accountpage", "头像");
			// avatarUploader is created in onCreate, so it exists by the time any click can
			// arrive.
			avatarUploader.showMenu(avatarImage);
			break; 
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Handles the confirm button for each dialog type, after the base class has handled it.
	 * Unknown types do nothing.
	 */
	@Override
	protected void onOptionDlgBtn1Clicked(int mOptionType) {
		super.onOptionDlgBtn1Clicked(mOptionType);
		switch (mOptionType) {
		case AVATAR_DIALOG:
			MobclickAgent.onEvent(mActivity, "Setheadpic", "设置");
			// The picker is normally created in onCreate; this only creates one if it is missing.
			if (avatarUploader == null) {
				avatarUploader = new AvatarPicker(mActivity,this);
			}
			avatarUploader.showMenu(avatarImage);
			break;
		case ADDRESS_DIALOG:
			startActivity(new Intent(getContext(), UserAddressActivity.class));
			break;
		case CALL_FEEDBACK_DIALOG:
			AppExitUtil.dialPhone(mActivity,
					UserInfoHelper.getHotline());
			MobclickAgent.onEvent(mActivity, "Feedback", "打电话");
			break;
		case FREE_FAVOR_DIALOG:		
			UserUtils.openBuyCourse(mActivity) ;
			break;
		default:
			break;
		}
	}

	@Override
	protected void onOptionDlgBtn2Clicked(int mOptionType) {
		super.onOptionDlgBtn2Clicked(mOptionType);
		String eventStr = "";
		switch (mOptionType) {
		case AVATAR_DIALOG:
			eventStr = "稍后";
			MobclickAgent.onEvent(mActivity, "Setheadpic", eventStr);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The picker is created before super.onCreate, so it already exists when the base setup
		// runs.
		avatarUploader = new AvatarPicker(mActivity, this);
		super.onCreate(savedInstanceState);

		// Restores the camera photo path saved in onSaveInstanceState, so a camera result that
		// arrives after the fragment is recreated can still find the photo.
		if (savedInstanceState != null) {
			savedPhotoPath = savedInstanceState.getString("path");
		}
	}

	
	/**
	 * Bundle key shared by onSaveInstanceState and onCreate; onCreate reads the same literal
	 * "path".
	 */
	private static final String PATH_KEY = "path";
	// 页面重建前保存的拍照图片路径
	private String savedPhotoPath = "";
	
	/**
	 * Drives the pick, crop and upload steps, and owns the current camera image path that is saved
	 * across recreation.
	 */
	private AvatarPicker avatarUploader = null;
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Saves the picker's current camera path so that onCreate can restore it into
		// savedPhotoPath.
		outState.putString(PATH_KEY, avatarUploader.imagePath);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results go straight to the base class. The three handled request
		// codes do not call super.
		if (resultCode != Activity.RESULT_OK) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		
		switch (requestCode) {
		case AvatarPicker.REQUEST_ALBUM:
			avatarUploader.startCrop(data.getData());
			break;
		case AvatarPicker.REQUEST_CAMERA:
			// Prefers the path restored after recreation; otherwise uses the picker's own path.
			// When both are empty, the photo is not cropped.
			String imagePath = TextUtils.isEmpty(savedPhotoPath)?avatarUploader.imagePath:savedPhotoPath;
			if (!TextUtils.isEmpty(imagePath)) {
				avatarUploader.startCrop(Uri.fromFile(new File(imagePath)));
			}
			break;
		case AvatarPicker.REQUEST_CROP:
			
			// The result intent may be missing or carry no URI; AvatarPicker.cropDir is then
			// used as the image path.
			Uri uri = data == null ? null : data.getData();
			imagePath = uri == null ? AvatarPicker.cropDir: uri.getPath();
			// The returned bitmap is kept until the upload answers. onSuc treats null as a failed
			// upload and shows the failure message.
			pendingBitmap = avatarUploader.compressAndUpload(imagePath, requestCode, this);
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
	}

	@Override
	public void refresh() {
		// Called to force a reload: it reveals the content and runs loadData.
		showAccountContent(true);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TabAccountFragment.class.getSimpleName());
		MobclickAgent.onPause(mActivity);
	}
	
	/**
	 * Holds the compressed avatar returned by compressAndUpload; it is cleared when the server
	 * response has no avatar URL.
	 */
	private Bitmap pendingBitmap = null;
	@Override
	public void onSuc(String content) {
		// A null bitmap means compression produced nothing, so the upload result is ignored and
		// only the failure toast is shown.
		if (pendingBitmap == null) {
			ToastUtils.showToast(mActivity, "头像设置失败，请稍后再试");
		} else {
			String avatarUrl = UserApi.parseAvatarUrl(content);
			
			// The response must contain an avatar URL; an empty one counts as a failure.
			if (TextUtils.isEmpty(avatarUrl)) {
				ToastUtils.showToast(mActivity, "头像设置失败，请稍后再试");
				pendingBitmap = null;
			} else {
				// On success the new URL is stored globally, the temporary crop and camera files
				// are removed and the image is reloaded. The cached profile and the avatar caches
				// are updated only when a profile is already loaded.
				AppConfig.avatarUrl = avatarUrl;
				avatarUploader.deleteTempImages();
				ToastUtils.showToast(mActivity, "设置成功");
				AppConfig.hasAvatar = "1";
				avatarImage.loadImage(avatarUrl,R.drawable.tea,R.drawable.tea);
				if (userBean != null) {
					userBean.avatar = avatarUrl;
					UserCacheDao.saveDefaultAvatar(mActivity, avatarUrl);
					UserCacheDao.saveUserAvatar(mActivity, avatarUrl, AppConfig.userId);
				}
			}
		}
	}
	
	@Override
    public void onFail(Throwable throwable) {
        // Any upload error shows the same message as the failure branches of onSuc.
        ToastUtils.showToast(mActivity, "头像设置失败，请稍后再试");
    }

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Results that arrive after the activity is gone or finishing are dropped without touching
		// any view.
		if (mActivity != null && !mActivity.isFinishing()) {
			// Profile result: the loading UI from loadUserInfo is hidden, and the stored profile
			// is replaced even when it is null. A null result shows a tap-to-refresh error instead
			// of binding.
			if(taskId == 1001){
				ToastUtils.hideLoading();
		        stopLoadingAnim();
		        userBean = (UserBean) result;
		        
		        if (userBean == null) {
		            showErrorHint("未连接到网络，点击刷新");
		            
		        } else {
		            bindUserData();
		        }
			}
			// Result for task id 1002: the returned status and the profile's coupon name are
			// passed to the exchange screen.
			if(taskId == 1002){
				ToastUtils.hideLoading();
		        stopLoadingAnim();
		        String status = (String) result;
		        Intent intent = new Intent(mActivity,ExchangeActivity.class);
		        intent.putExtra("status", status);
		        intent.putExtra("title", userBean.couponName);
		        startActivity(intent);
			}
		}
	}
}

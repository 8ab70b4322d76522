/*
 * Signs a user in by phone verification code, by account and password, or through WeChat
 * authorization, and adds a step that verifies the phone of an account whose check flag is not
 * "y". Each path posts a request through HttpClient and hands the returned LoginBean to
 * handleLoginResult. That method either saves the bean, broadcasts LoginSucEvent, opens the home
 * route and finishes, or switches the account view into phone verification and stores the bean as
 * its tag for checkPhone to read. The code and WeChat paths require the privacy checkbox; if it is
 * unchecked, a consent dialog appears and agreeing replays the pending action. countryCodeInfo is
 * shared state: it is set from fetched country codes or from CountryCodeActivity, and read to
 * prefix numbers and fill country params.
 */
package com.gardenor.login;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.appstub.agreement.IAgreementService;
import com.gardenor.appstub.login.LoginSucEvent;
import com.gardenor.appstub.login.WeixinLoginEvent;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.helper.TrackHelper;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.PhoneUtils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.logsdk.self.logs.SelfLogs;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.util.GlideImageLoader;
import com.gardenor.login.bean.CountryCodeBean;
import com.gardenor.login.bean.CountryCodeInfo;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;
import com.gardenor.login.widget.InputAccountView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback;

import com.gardenor.basiclib.network.resp.ApiBookResult;
import result.ApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号验证码登录、密码登录
 */
@Route(path = "/login/LoginIn")
public class LoginCodeOrAccountActivity extends AbsLifecycleActivity {

	/**
	 * Lets onResp and weixinLogin hand a successful WeChat LoginBean back to the caller; onEvent
	 * supplies one that logs the login and then calls handleLoginResult.
	 */
	public interface LoginCallback {
		public void onLogin(LoginBean loginBean);
	}

	private static final String TAG = "LoginCodeOrAccountActivity";

	private static final int OLD_USER = 0;
	private static final int NEW_USER = 1;

	/**
	 * Forwarded to the home route as "notiInfo". When it is non-empty, onBackPressed relaunches
	 * this screen instead of just closing. initParam may overwrite it with null, and
	 * TextUtils.isEmpty treats null as empty.
	 */
	private String mNotiInfo = ""; // 推送信息

	@BindView(3144)
	ImageView mIvBack;
	@BindView(3184)
	View mLlInviteCode;
	@BindView(3032)
	EditText mEtInviteCode;
	@BindView(3612)
	InputAccountView vAccountLogin;
	@BindView(3614)
	InputAccountView vCodeLogin;
	@BindView(3149)
	ImageView mIvHeader;

	/**
	 * Result code from the WeChat login endpoint that sends the user to BindPhoneActivity instead
	 * of showing an error toast.
	 */
	private static final int BIND_CODE = 10013;

	@BindView(3176)
	LinearLayout llAgreement;

	@BindView(3136)
	ImageView ivCheckBox;

	@BindView(3193)
	LinearLayout llWeixinLogin;

	@BindView(3534)
	TextView tvAccountLogin;

	@BindView(3542)
	TextView tvCodeLogin;

	@BindView(3537)
	TextView tvAgreementTip;

	private LoginViewModel loginCodeOrAccountViewModel;

	/**
	 * Stays null until country codes arrive or the user picks one; readers then fall back to "86"
	 * for the code and an empty country id.
	 */
	private CountryCodeInfo countryCodeInfo;

	/**
	 * Non-null only while the consent dialog is open. Both buttons dismiss it and null it, so the
	 * next showDialog call can build a fresh one.
	 */
	private TalkAlertDialog mDialogBuilder;

	/**
	 * Shared by both input views; each country-code emission clears it and refills it.
	 */
	private ArrayList<CountryCodeInfo> listData = new ArrayList<>();

	private String mInviteCode = "";

	/**
	 * Tell the consent dialog which action to replay once the user agrees.
	 */
	private int CLICK_TYPE_KEY_LOGIN = 0;
	private int CLICK_TYPE_WEI_XIN = 1;

	/**
	 * 验证手机验证码
	 * 
	 * @param code        验证码
	 * @param refereePhone 介绍人手机号
	 */
	private void checkPhone(final String code, String refereePhone) {
		// The LoginBean comes from the tag set by handleLoginResult, falling back to vCodeLogin's
		// tag. Without a bean there is no userId to verify, so the method returns without a
		// request.
		Object tag = vAccountLogin.getTag();
		if (tag == null) {
			tag = vCodeLogin.getTag();
		}
		final LoginBean loginBean = tag instanceof LoginBean ? (LoginBean) tag : null;
		if (loginBean == null) {
			return;
		}
		PromptManager.showProgressDialog(this);
		HttpClient.request(ApiConfig.serverUrl + "/User/setCheckCode")
				.addParam("talk_token", TokenStore.getToken(AppInfoUtils.getAppContext()))
				.addParam("userId", loginBean.userId)
				.addParam("refereeIphone", refereePhone)
				.addParam("code", code)
				.setTag(getClass()).execute(new BizCallback<ApiBookResult<ApiResult>>() {

			@Override
			public void onErrorBiz(int code, String msg) {
				PromptManager.closeProgressDialog();
				PromptManager.showToast(LoginCodeOrAccountActivity.this, msg);
			}

			@Override
			public void onSuccessBiz(ApiBookResult<ApiResult> result) {
				PromptManager.closeProgressDialog();
				if (result.isSuccess()) {
					// Marking the bean checked makes handleLoginResult take its finishing branch
					// instead of re-entering verification.
					loginBean.userIsCheck = "y";
					handleLoginResult(loginBean);
				}

				// The server message is toasted whenever data is present, whether or not the check
				// succeeded.
				if (result.data != null) {
					PromptManager.showToast(LoginCodeOrAccountActivity.this, result.data.message);
				}

			}
		});
	}

	/**
	 * 验证验证码
	 */
	private void checkPhoneCode(String phone, String checkCode, String code) {
		// Type 1 is the mode set for code login, so this branch registers or logs in with the SMS
		// code. It also logs a click with the trimmed invite code and the country-prefixed
		// account.
		if (vCodeLogin.getCurType() == 1) {
			code = code.trim();

			register(phone, checkCode, code);

			HashMap<String, String> map = new HashMap<>();
			map.put("from", "code");
			map.put("account", getRealAccountByPhonee(phone));
			map.put("facility", AppInfoUtils.deviceId);
			map.put("channel", AppInfoUtils.appChannel);
			map.put("test", AppState.assignment);
			map.put("SIM", AppInfoUtils.simCardState);
			map.put("referralcode", code);
			DataCollect.onClickEvent(this, "CK_LOGIN_LOGIN", map);
		} else if (vCodeLogin.getCurType() == 7) {
			// Here the SMS code is sent as the verification code for the account stored in the
			// view tag.
			checkPhone(checkCode, "");
		}
	}

	private String getRealAccountByPhonee(String phone) {
		// Example: the phone "91234567" fails the mainland check and the code is "852", so the
		// result is "85291234567". A mainland number, code "86", or no country info returns the
		// phone unchanged.
		if (!PhoneUtils.isMobile(phone)) { // 非大陆号码拼接区号
			if (countryCodeInfo != null && !TextUtils.equals("86", countryCodeInfo.countryCode)) {
				phone = countryCodeInfo.countryCode + phone;
			}
		}
		return phone;
	}

	private boolean isAgreeAgreement() {
		// The checkbox's selected state is the consent flag; setCheck keeps it in sync with the
		// icon.
		return ivCheckBox != null && ivCheckBox.isSelected();
	}

	/**
	 * 密码登陆
	 *
	 * @param account  用户名
	 * @param password 密码
	 */
	private void login(final String account, String password) {
		PromptManager.showProgressDialog(this);
		// With no country info or an empty code this falls back to "86"; the id becomes "" when no
		// info is set.
		String countryCode = countryCodeInfo != null && !TextUtils.isEmpty(countryCodeInfo.getCountryCode())
				? countryCodeInfo.getCountryCode() : "86";
		String countryId = countryCodeInfo != null ? countryCodeInfo.getCountryId() + "" : "";
		// The push client id is read from a local file and sent as the "token" parameter.
		final String token = FileUtils2.readFile(AppInfoUtils.getAppContext(), "GeTuiCliendId.txt");
		final String username = getRealAccountByPhonee(account);

		// The password is sent as an MD5 hash; the username carries the country prefix from
		// getRealAccountByPhonee.
		HttpClient.request(ApiConfig.baseUrl + "/Login/usernameLogin")
				.addParam("username", username)
				.addParam("password", Md5Utils.md5(password))
				.addParam("version", AppInfoUtils.getVersionName(this)).addParam("token", token).addParam("from", "andr")
				.addParam("countryCode", countryCode).addParam("countryId", countryId).setTag(getClass()).execute(new BizCallback<ApiBookResult<LoginBean>>(){

			@Override
			public void onErrorBiz(int code, String msg) {
				PromptManager.closeProgressDialog();
				PromptManager.showToast(LoginCodeOrAccountActivity.this, msg);

			}

			@Override
			public void onSuccessBiz(ApiBookResult<LoginBean> result) {
				//登陆
				PromptManager.closeProgressDialog();
					// On success the account is saved through DebugLoginActivity, whose result can
					// later refill vAccountLogin via onActivityResult. The stored last login time
					// is then zeroed before the result is handled.
					if (result.isSuccess()) {
						// 如果登录成功，保存账号信息
						DebugLoginActivity.saveAccount(username, password);
						// 登录成功，重置登录时间
						resetGkidLogin();

						HashMap<String, String> map = new HashMap<>();
						map.put("facility", AppInfoUtils.deviceId);
						map.put("channel", AppInfoUtils.appChannel);
						map.put("test", AppState.assignment);
						map.put("SIM", AppInfoUtils.simCardState);
						// Reports "new" when the server flags the user as just registered,
						// otherwise "old".
						map.put("identity", result.data.isRegister ? "new" : "old");
						map.put("way", "password");
						DataCollect.onClickEvent(LoginCodeOrAccountActivity.this, "PG_LOGIN_IN", map);

						handleLoginResult(result.data);
					} else {
						// Failure shows the server's remindMsg only when data came back; the
						// failure event always records the prefixed username.
						if (result.data != null) {
							String remindMsg = result.data.remindMsg;
							PromptManager.showToast(LoginCodeOrAccountActivity.this, remindMsg);
						}

						HashMap<String, String> map = new HashMap<>(1);
						map.put("account", username);
						DataCollect.onClickEvent(LoginCodeOrAccountActivity.this, "PG_LOGIN_NOT_SUCCESS", map);
					}

			}
		});
	}

	/**
	 * Static so weixinLogin can open the bind screen from any activity it was given; "from" passes
	 * on whether the account or the code view was showing.
	 */
	public static void openBindPhoneActivity(Context context, String from) {
		Intent intent = new Intent(context, BindPhoneActivity.class);
		intent.putExtra("from", from);
		context.startActivity(intent);
	}

	/**
	 * 免密码登陆
	 *
	 * @param phone      手机号
	 * @param checkCode  验证码
	 * @param inviteCode 邀请码
	 */
	private void register(String phone, String checkCode, final String inviteCode) {
		PromptManager.showProgressDialog(this);
		String countryCode = countryCodeInfo != null && !TextUtils.isEmpty(countryCodeInfo.getCountryCode())
				? countryCodeInfo.getCountryCode() : "86";
		String countryId = countryCodeInfo != null ? countryCodeInfo.getCountryId() + "" : "";
		String referralCode = "";
		// The referral code is sent only when AppState.inviteType is 1; otherwise "code" goes out
		// empty.
		if (AppState.inviteType==1){
			referralCode = inviteCode.trim();
		}

		HttpClient.request(ApiConfig.baseUrl + "/Login/register")
				.addParam("code", referralCode)
				.addParam("userId", AppState.userId)
				.addParam("mobile", phone)
				.addParam("checkCode", checkCode)
				.addParam("countryCode", countryCode)
				.addParam("countryId", countryId)
				.addParam("trackId", AppState.trackId).setTag(getClass()).execute(new BizCallback<ApiBookResult<LoginBean>>(){
			@Override
			public void onErrorBiz(int code, String msg) {
				PromptManager.closeProgressDialog();
				PromptManager.showToast(LoginCodeOrAccountActivity.this, msg);
			}

			@Override
			public void onSuccessBiz(ApiBookResult<LoginBean> result) {
				//登陆
				PromptManager.closeProgressDialog();
				if (result.isSuccess()) {
					HashMap<String, String> map = new HashMap<>();
					map.put("facility", AppInfoUtils.deviceId);
					map.put("code", AppInfoUtils.deviceId);
					map.put("channel", AppInfoUtils.appChannel);
					map.put("test", AppState.assignment);
					map.put("SIM", AppInfoUtils.simCardState);
					map.put("identity", result.data.isRegister ? "new" : "old");
					map.put("way", "Verification_code");
					DataCollect.onClickEvent(LoginCodeOrAccountActivity.this, "PG_LOGIN_IN", map);
					// When an invite code was typed, a long toast explains the outcome. It shows a
					// fixed notice when inviteType is 0, or the server's remindMsg otherwise.
					// handleLoginResult then waits 1500 ms so the toast is seen before the screen
					// finishes; the app context keeps the toast alive past finish.
					if (!TextUtils.isEmpty(inviteCode)) {
						String msg;
						if (AppState.inviteType==0){
							msg="您是已注册用户，无法再绑定邀请码";
						}else {
							msg = result.data.remindMsg;
						}
						PromptManager.showToast(AppInfoUtils.getAppContext(), msg, Toast.LENGTH_LONG);

						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								handleLoginResult(result.data);
							}
						}, 1500);
					} else {
						handleLoginResult(result.data);
					}

				} else {
					if (result.data != null) {
						PromptManager.showToast(LoginCodeOrAccountActivity.this, result.data.remindMsg);
					}
				}
			}
		});
	}

	private void resetGkidLogin() {
		// Writes 0 under "login_last_time" in the "gkid_login" preferences after a successful
		// password login.
		PrefsHelper.putLong("gkid_login", "login_last_time", 0L);
	}

	/**
	 * 手机登录还是账号登录
	 *
	 * @param flag true账号登录,false手机号登陆
	 */
	private void setAccountLoginOrCodeLogin(boolean flag) {
		// Account mode hides the invite row and the agreement row and sets type 2. Code mode shows
		// both and sets type 1. INVISIBLE, unlike GONE, keeps the hidden view's space in the
		// layout.
		if (flag) {
			// 账号登录
			mLlInviteCode.setVisibility(View.GONE);
			vAccountLogin.setVisibility(View.VISIBLE);
			vCodeLogin.setVisibility(View.INVISIBLE);
			tvAccountLogin.setTextColor(getResources().getColor(R.color.color_1E1E1E));
			tvCodeLogin.setTextColor(getResources().getColor(R.color.color_999999));

			vAccountLogin.setCurType(2);
			llAgreement.setVisibility(View.INVISIBLE);
		} else {
			// 验证码登录
			mLlInviteCode.setVisibility(View.VISIBLE);

			tvCodeLogin.setTextColor(getResources().getColor(R.color.color_1E1E1E));
			tvAccountLogin.setTextColor(getResources().getColor(R.color.color_999999));
			vAccountLogin.setVisibility(View.INVISIBLE);
			vCodeLogin.setVisibility(View.VISIBLE);
			vCodeLogin.setCurType(1);
			llAgreement.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置选中协议
	 */
	private void setCheck(boolean isCheck) {
		if (ivCheckBox != null) {
			ivCheckBox.setSelected(isCheck);
			// Updates the selected state and the icon together, so isAgreeAgreement always matches
			// what the user sees.
			ivCheckBox.setImageDrawable(getResources().getDrawable(isCheck ? R.drawable.ic_sel : R.drawable.ic_un_sel));
		}
	}

	private void showDialog(final int clickType, final String phone, final String checkCode, final String code) {
		// Returns early if the dialog is already showing, so repeated taps don't stack dialogs.
		if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
			return;
		}
		// The dialog body comes from the agreement service, looked up by its ARouter path.
		final SpannableStringBuilder content = ((IAgreementService) ARouter.getInstance().build("/login/AgreementService").navigation()).getLoginDialogTip();

		mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
		mDialogBuilder.withTitle("同意隐私条款").withMessage(content).withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false).withButton1Text("同意").withButton2Text("不同意").setButton1Click(v -> {
			// Ignores the click once the dialog has already been dismissed and cleared.
			if (mDialogBuilder == null) {
				return;
			}

			mDialogBuilder.dismiss();
			mDialogBuilder = null;

			// Ticks the box so later submits pass isAgreeAgreement. After 200 ms, the key-login
			// choice calls checkPhoneCode directly, and the WeChat choice starts authorization.
			setCheck(true);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (clickType == CLICK_TYPE_KEY_LOGIN) {
						checkPhoneCode(phone, checkCode, code);
					} else if (clickType == CLICK_TYPE_WEI_XIN) {
						weiXinBtnClick();
					}
				}
			}, 200);
		}).setButton2Click(v -> {
			if (mDialogBuilder == null) {
				return;
			}
			mDialogBuilder.dismiss();
			mDialogBuilder = null;
		}).show();
	}

	@Override
	public int getLayoutId() {
		return R.layout.login_code_account_activity;
	}

	/**
	 * Also an EventBus subscriber on the main thread, so a LoginBean posted from elsewhere follows
	 * this same path.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleLoginResult(LoginBean loginBean) {
		if (loginBean == null) {
			return;
		}
		// A "y" flag completes the login: it saves the bean, posts LoginSucEvent, sets AppState,
		// opens home with notiInfo, flushes logs and finishes.
		if (TextUtils.equals(loginBean.userIsCheck, "y")) {
			AppState.userIsCheck = "y";
			loginBean.save();
			EventBus.getDefault().post(new LoginSucEvent());
			AppState.isLogin = true;
			AppState.landingPage = loginBean.landingPage;
			ARouter.getInstance().build("/app/Home").withInt("whichFrag", 0).withString("notiInfo", mNotiInfo).navigation();
			AppState.showFreeCourse = loginBean.isRegister;
			SelfLogs.flush();
			finish();
		} else {
			// Otherwise the account view switches to type 5 and keeps the bean as its tag. Its
			// submit listener then calls checkPhone, which reads that tag.
			vAccountLogin.setCurType(5);
			vAccountLogin.setTag(loginBean);
			PromptManager.showToast("手机号未验证,请使用手机号登陆");
		}
	}

	@Override
	public void initParam(@Nullable Bundle arguments) {
		// The page-view event reports "fail" in "Initialize" when the caller flagged a failed
		// one-key login.
		boolean isOneKeyLoginFail = false;
		if (arguments != null) {
			mNotiInfo = arguments.getString("notiInfo");
			isOneKeyLoginFail = arguments.getBoolean("isOneKeyLoginFail", false);
		}
		HashMap<String, String> map = new HashMap<>(4);
		map.put("facility", AppInfoUtils.deviceId);
		map.put("channel", AppInfoUtils.appChannel);
		map.put("test", AppState.assignment);
		map.put("SIM", AppInfoUtils.simCardState);
		map.put("Initialize", isOneKeyLoginFail ? "fail" : "success");
		DataCollect.onPvEvent(this, "PG_LOGIN_PHONE", map);
	}

	@Override
	public void initView(@Nullable View contentView) {
		ButterKnife.bind(this);

		showTitle(false);
		setTitleBack();
		showBottomLine(false);

		UserAgreementConfigBean.Banner banner = UserAgreementConfigBean.Static.INSTANCE.getBanner();
		if (banner != null) {
			// Pads use the iPad picture; an empty URL leaves the layout's own header image.
			String bannerUrl = AppState.isPad ? banner.getPicIpad() : banner.getPic();
			if (!TextUtils.isEmpty(bannerUrl)) {
				GlideImageLoader.loadImageWithError(this, bannerUrl, mIvHeader, R.drawable.one_key_header_img);
			}
		}

		mIvBack.setOnClickListener(this);
		tvCodeLogin.setOnClickListener(this);
		tvAccountLogin.setOnClickListener(this);
		vCodeLogin.setCurType(1);
		vCodeLogin.setBtnSubmit(false);
		// Submitting a code login without consent opens the dialog with the entered values, so
		// agreeing can replay them.
		vCodeLogin.setSubmitClickListener(new InputAccountView.OnSubmitListener() {
			@Override
			public void onSubmit(String account, String password, String checkCode, String inviteCode) {
				// 手机验证码登录
				if (!isAgreeAgreement()) {
					showDialog(CLICK_TYPE_KEY_LOGIN, account, checkCode, inviteCode);
				} else {
					checkPhoneCode(account, checkCode, inviteCode);
				}
			}
		});
		vAccountLogin.setSubmitClickListener(new InputAccountView.OnSubmitListener() {
			@Override
			public void onSubmit(String account, String password, String checkCode, String inviteCode) {
				// Type 2 runs password login and logs a click. Type 5 verifies the phone of the
				// stored bean. Other types do nothing.
				if (vAccountLogin.getCurType() == 2) { // 密码登录
					login(account, password);
					HashMap<String, String> map = new HashMap<>();
					map.put("from", "account");
					map.put("account", account);
					map.put("facility", AppInfoUtils.deviceId);
					map.put("channel", AppInfoUtils.appChannel);
					map.put("test", AppState.assignment);
					map.put("SIM", AppInfoUtils.simCardState);
					DataCollect.onClickEvent(LoginCodeOrAccountActivity.this, "CK_LOGIN_LOGIN", map);
				} else if (vAccountLogin.getCurType() == 5) { // 验证手机号
					checkPhone(checkCode, "");
				}
			}
		});
		// Starts in code mode: the code view is visible at type 1, and the account view is hidden
		// at type 2.
		vCodeLogin.setCurType(1);
		vAccountLogin.setCurType(2);
		vAccountLogin.setVisibility(View.INVISIBLE);
		llWeixinLogin.setOnClickListener(this);
		tvAgreementTip.setText(((IAgreementService) ARouter.getInstance().build("/login/AgreementService").navigation()).getLoginTip());
		// LinkMovementMethod is needed for the clickable spans in the tip to respond to taps.
		tvAgreementTip.setMovementMethod(LinkMovementMethod.getInstance());
		ivCheckBox.setOnClickListener(this);
		// Consent starts unchecked each time the screen is created.
		setCheck(false);
		loginCodeOrAccountViewModel = createStateful(LoginViewModel.class);
		loginCodeOrAccountViewModel.getCountryCodes().observe(this, new Observer<CountryCodeBean>() {
			@Override
			public void onChanged(CountryCodeBean countryCodeBean) {
				// A null bean is logged and ignored, which leaves the previous list and selection
				// in place.
				if (countryCodeBean == null) {
					LogUtil.warn(TAG, "countryCodeBean == null");
					return;
				}
				listData.clear();
				listData.addAll(countryCodeBean.countryCodes);
				vCodeLogin.setListData(listData);
				vAccountLogin.setListData(listData);
				for (CountryCodeInfo item : listData) {
					// The first entry with defaulted == 1 becomes the selection in both views and
					// in countryCodeInfo. If none is marked, the earlier selection stays.
					if (item.getDefaulted() == 1) {
						vCodeLogin.setCountryCodeInfo(item);
						vAccountLogin.setCountryCodeInfo(item);
						countryCodeInfo = item;
						break;
					}
				}
			}
		});

	}

	@Override
	public void loadData() {
		// Relies on the view model created in initView; the fetched codes arrive through the
		// observer registered there.
		loginCodeOrAccountViewModel.fetchCountryCodes();
	}

	@Override
	public boolean needEventBus() {
		// Opts in to EventBus, which handleLoginResult and onEvent need in order to receive
		// events.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK replies are handled. A debug-login reply fills the account fields. A
		// country reply replaces the selection in both views, and a null country is ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == DebugLoginActivity.REQUEST_CODE) {
				String username = data.getStringExtra(DebugLoginActivity.ACCOUNT);
				String password = data.getStringExtra(DebugLoginActivity.PASSWORD);
				vAccountLogin.fillAccount(username, password);
			} else if (requestCode == CountryCodeActivity.REQUEST_CODE) {
				CountryCodeInfo codeInfo = (CountryCodeInfo) data.getSerializableExtra(CountryCodeActivity.RESULT_COUNTRY_CODE);
				if (codeInfo == null) {
					return;
				}
				countryCodeInfo = codeInfo;
				vCodeLogin.setCountryCodeInfo(codeInfo);
				vAccountLogin.setCountryCodeInfo(codeInfo);
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// When notification info was passed in, back starts a new instance of this screen without
		// extras before this one finishes.
		if (!TextUtils.isEmpty(mNotiInfo)) {
			startActivity(new Intent(this, LoginCodeOrAccountActivity.class));
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int i = v.getId();
		if (i == R.id.tv_code_login) {
			// 验证码登录
			setAccountLoginOrCodeLogin(false);
			HashMap<String, String> map = new HashMap<>();
			map.put("facility", AppInfoUtils.deviceId);
			map.put("channel", AppInfoUtils.appChannel);
			map.put("test", AppState.assignment);
			map.put("SIM", AppInfoUtils.simCardState);
			DataCollect.onClickEvent(LoginCodeOrAccountActivity.this, "CK_LOGIN_VERIFICATION_CODE", map);

		} else if (i == R.id.tv_account_login) {
			// 密码登录
			setAccountLoginOrCodeLogin(true);
			HashMap<String, String> map = new HashMap<>(4);
			map.put("facility", AppInfoUtils.deviceId);
			map.put("channel", AppInfoUtils.appChannel);
			map.put("test", AppState.assignment);
			map.put("SIM", AppInfoUtils.simCardState);
			DataCollect.onClickEvent(LoginCodeOrAccountActivity.this, "CK_LOGIN_ACCOUNT", map);

		} else if (i == R.id.ll_weixin_login) {// 微信登录
			if (!isAgreeAgreement()) {
				showDialog(CLICK_TYPE_WEI_XIN, "", "", "");
				return;
			}
			weiXinBtnClick();
		} else if (i == R.id.iv_check_box) {
			// 控制隐私协议是否选中
			setCheck(!ivCheckBox.isSelected());
			// The toggled consent is mirrored into AppState.privacyAgreed.
			AppState.privacyAgreed = ivCheckBox.isSelected();
		} else if (i == R.id.iv_login_back) {
			finish();
		}

	}

	/**
	 * Priority 1 with POSTING delivery lets this run ahead of lower-priority subscribers. EventBus
	 * allows cancelEventDelivery only in POSTING mode, so the event stops here.
	 */
	@Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
	public void onEvent(WeixinLoginEvent event) {
		if (event == null) {
			return;
		}

		EventBus.getDefault().cancelEventDelivery(event);

		// The source is "account" when the account view is visible, otherwise "code"; weixinLogin
		// passes it on to the bind screen.
		onResp(vAccountLogin.getVisibility() == View.VISIBLE ? "account" : "code", event.resp, this, new LoginCallback() {

			@Override
			public void onLogin(LoginBean loginBean) {
				HashMap<String, String> map = new HashMap<>();
				map.put("facility", AppInfoUtils.deviceId);
				map.put("channel", AppInfoUtils.appChannel);
				map.put("test", AppState.assignment);
				map.put("SIM", AppInfoUtils.simCardState);
				map.put("identity", loginBean.isRegister ? "new" : "old");
				map.put("way", "WeChat");
				DataCollect.onClickEvent(LoginCodeOrAccountActivity.this, "PG_LOGIN_IN", map);
				handleLoginResult(loginBean);
			}
		});

	}

	/**
	 * 微信登录
	 *
	 * @param from 登录来源，account 或 code
	 * @param resp 得到跳转微信界面返回的数据
	 */
	public void onResp(String from, SendAuth.Resp resp, Activity activity, LoginCallback callback) {
		if (resp == null) {
			return;
		}

		// Only approval, cancel and denial are handled; any other error code is silently ignored.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK: //用户同意
				weixinLogin(resp.code, activity, callback, from);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
				PromptManager.showToast("授权被取消");
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
				PromptManager.showToast("授权被拒绝");
				break;
		}
	}

	// 当前页为任务栈底部时隐藏返回按钮
	protected void setTitleBack() {
		// Reads the current task through getRunningTasks(1). If the base activity's class name
		// equals this activity's local class name, the back icon is hidden.
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> rti = manager.getRunningTasks(1);
		ComponentName componentName = rti.get(0).baseActivity;
		if (componentName.getClassName().equals(this.getLocalClassName())) {
			mIvBack.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 微信登陆
	 *
	 * @param wxCode 微信授权码
	 */
	public void weixinLogin(final String wxCode, final Activity activity, final LoginCallback callback, final String from) {
		LogUtil.debug("wxlogin", "weixinLogin");
		// An empty authorization code returns before any progress dialog is shown.
		if (TextUtils.isEmpty(wxCode)) {
			return;
		}
		PromptManager.showProgressDialog(activity);
		HttpClient.request(ApiConfig.serverUrl + "/Login/weixin").addParam("code", wxCode).execute(new BizCallback<ApiBookResult<LoginBean>>() {
			@Override
			public void onSuccessBiz(ApiBookResult<LoginBean> result) {
				PromptManager.closeProgressDialog();

				if (result.isSuccess()) {
					if (callback != null) {
						callback.onLogin(result.data);
					}
				} else {
					// BIND_CODE opens the phone-binding screen; other failures toast remindMsg
					// when data is present.
					if (result.code == BIND_CODE) { // 未绑定
						openBindPhoneActivity(activity, from);
					} else {
						if (result.data != null) {
							String remindMsg = result.data.remindMsg;
							PromptManager.showToast(activity, remindMsg);
						}
					}
				}
			}

			@Override
			public void onErrorBiz(int errorCode, String message) {
				PromptManager.closeProgressDialog();
				PromptManager.showToast(activity, message);
			}
		});
	}

    private void weiXinBtnClick() {
        if (TrackHelper.getInstance().isWXAppInstalled()) {
            // Uses "code_" plus the current time in milliseconds as the auth state; the reply is
            // handled in onEvent as a WeixinLoginEvent.
            TrackHelper.getInstance().sendWeChatAuth("code_" + System.currentTimeMillis());
            HashMap<String, String> map = new HashMap<>();
            map.put("facility", AppInfoUtils.deviceId);
            map.put("channel", AppInfoUtils.appChannel);
            map.put("test", AppState.assignment);
            map.put("SIM", AppInfoUtils.simCardState);
            DataCollect.onClickEvent(LoginCodeOrAccountActivity.this, "CK_LOGIN_WECHAT", map);
        } else {
            PromptManager.showToast("请安装微信");
            DataCollect.onClickEvent(LoginCodeOrAccountActivity.this, "PG_LOGIN_INSTALL_WECHAT");
        }
    }


}

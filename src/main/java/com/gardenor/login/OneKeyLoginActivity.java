/*
 * Runs the one-key login screen, which lets the user sign in with a carrier-verified number, fall
 * back to SMS or account login, or authorize through WeChat. One-key and WeChat clicks first
 * require the agreement checkbox to be selected; if it is not, a consent dialog appears, and
 * agreeing ticks the box and replays the original click. A one-key token is sent to the
 * mobile-register endpoint, and a WeChat auth code is sent to the weixin endpoint. Both successful
 * paths end in handleLoginResult, which routes by the returned bean and then reports the app
 * version. EventBus is enabled so this activity can receive WeChat auth responses and
 * login-success events.
 */
package com.gardenor.login;

import android.app.Activity;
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

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.appstub.login.LoginSucEvent;
import com.gardenor.appstub.login.WeixinLoginEvent;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.helper.TrackHelper;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.GlideImageLoader;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.helper.AgreementHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.callback.BizCallback3;
import com.gardenor.basiclib.network.resp.ApiBookResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import fenronia.OneKeyPrefetcher;
import shanyancallback.PrefetchCallback;

@Route(path = "/login/OneKeyLogin")
public class OneKeyLoginActivity extends AbsLifecycleActivity implements View.OnClickListener {

    // 微信登录未绑定手机号时返回的业务码
    private static final int BIND_CODE = 10013;
    // 从上级activity传递进来的手机号
    public static String NUMBER = "number";
    // 协议名称
    public static String PROTOCOL_NAME = "protocolName";
    // 协议URL
    public static String PROTOCOL_URL = "protocolUrl";
    private TextView mTvPrefetch, mTvOneKey, mTvMobile, mTvAgreement;
    private LinearLayout mLlOtherLogin;
    private ImageView mIvCheckBox, mIvWeChat, mIvHeader;
    /**
     * Pre-fetched masked number and the carrier protocol name and URL, all from the launching
     * bundle and defaulting to an empty string; the protocol pair feeds both the agreement hint
     * and the consent dialog.
     */
    private String mNumber, mProtocolName, mProtocolUrl;
    private EditText mEtInviteCode;//邀请码
    private String mInviteCode = "";//邀请码
    /**
     * Opaque notification payload that is passed on unchanged to every login page and to Home.
     */
    private String mNotiInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shan_yan_login;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // Each extra defaults to an empty string, so later setText and agreement-builder calls
        // never receive null from a missing key.
        mNumber = bundle.getString(NUMBER, "");
        mProtocolName = bundle.getString(PROTOCOL_NAME, "");
        mProtocolUrl = bundle.getString(PROTOCOL_URL, "");
        mNotiInfo = bundle.getString("notiInfo", "");
        /** 埋点 Start **/
        HashMap<String, String> map = new HashMap<>(4);
        map.put("facility", AppInfoUtils.deviceId);
        map.put("channel", AppInfoUtils.appChannel);
        map.put("test", AppState.assignment);
        DataCollect.onPvEvent(this, "PG_KEY_LOG_IN", map);
        /** 埋点 End **/
    }

    @Override
    public void initView(@Nullable View convertView) {
        showTitle(false);
        mTvPrefetch = (TextView) convertView.findViewById(R.id.prefetch_mobile);
        mEtInviteCode = (EditText) convertView.findViewById(R.id.et_invite_code);
        mTvOneKey = (TextView) convertView.findViewById(R.id.one_key_login);
        mTvMobile = (TextView) convertView.findViewById(R.id.mobile_login);
        mTvAgreement = (TextView) convertView.findViewById(R.id.tv_agreement_tip);
        mIvCheckBox = (ImageView) convertView.findViewById(R.id.iv_check_box);
        mLlOtherLogin = convertView.findViewById(R.id.other_login);
        mIvWeChat = convertView.findViewById(R.id.wechat_login);
        mIvHeader = convertView.findViewById(R.id.iv_one_key_header);
        // 设置登录界面广告
        UserAgreementConfigBean.Banner banner = UserAgreementConfigBean.Static.INSTANCE.getBanner();
        if (banner != null) {
            String pic = "";
            if (AppState.isPad) {
                pic = banner.getPicIpad();
            } else {
                pic = banner.getPic();
            }
            if (!TextUtils.isEmpty(pic)) {
                GlideImageLoader.loadImageWithError(this, pic, mIvHeader, R.drawable.one_key_header_img);
            }
        }
        // 微信登录不显示
        if (ShareHelper.isWeChatHidden()) {
            mLlOtherLogin.setVisibility(View.GONE);
            mIvWeChat.setVisibility(View.GONE);
        }
        mIvCheckBox.setOnClickListener(this);
        mIvWeChat.setOnClickListener(this);
        mTvMobile.setOnClickListener(this);
        mTvOneKey.setOnClickListener(this);

        mTvPrefetch.setText(mNumber);
        mTvAgreement.setText(AgreementHelper.buildAgreedHintWithLink(mProtocolName, mProtocolUrl));
        // LinkMovementMethod is required for the clickable protocol spans in the hint to respond
        // to taps.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void loadData() {

    }

    /**
     * 判断是否同意协议
     */
    private boolean isAgreeAgreement() {
        // The checkbox's selected state is the only record of consent; setCheck keeps its icon in
        // step with that state.
        return mIvCheckBox != null && mIvCheckBox.isSelected();
    }

    // 同意协议后要继续执行的点击类型
    private int CLICK_TYPE_KEY_LOGIN = 0;
    private int CLICK_TYPE_WEI_XIN = 1;

    // 一键登录提交
    private void keyLoginSubmit() {
        // The invite code is captured before the fast-click guard, so a debounced second tap still
        // refreshes mInviteCode, which login and its success tracking read later.
        mInviteCode = mEtInviteCode.getText().toString().trim();

        if (ClickGuard.isFastClick()) return;

        //一键登录获取埋点
        HashMap<String, String> map = new HashMap<>();
        map.put("facility", AppInfoUtils.deviceId);
        map.put("channel", AppInfoUtils.appChannel);
        map.put("test", AppState.assignment);
        DataCollect.onClickEvent(this, "CK_KEY_LOG_IN", map);

        // The callback treats only code 1000 with parseable JSON as success and logs in with its
        // "token" field; any other code, or a body that fails to parse, opens the code/account
        // login page and finishes this screen.
        OneKeyPrefetcher.getInstance().requestToken(new PrefetchCallback() {
            @Override
            public void onResult(int code, String response) {
                // 获取token失败时进入短信或账号登录页
                if (code == 1000) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (json != null) {
                        // optString returns "" when the key is absent, so a success body without a
                        // token is still posted to the server.
                        String token = json.optString("token");
                        login(token, mInviteCode);
                    } else {
                        PageRouterUtil.openLoginCodeOrAccountActivity(OneKeyLoginActivity.this, mNotiInfo, true);
                        finish();
                    }
                } else {
                    PageRouterUtil.openLoginCodeOrAccountActivity(OneKeyLoginActivity.this, mNotiInfo, true);
                    finish();
                }
            }
        });
    }

    /**
     * Posts the one-key token, the invite code and the track id; tag(getClass()) labels the
     * request with this activity's class. A progress dialog stays open until one of the two
     * callbacks closes it.
     */
    private void login(String token, String code) {
        PromptManager.showProgressDialog(this);
        HttpClient.post(ApiConfig.baseUrl
                + "/Login/mobileRegister")
                .addParam("loginToken", token)
                .addParam("code", code)
                .addParam("trackId", AppState.trackId)
                .tag(getClass())
                .enqueue(new BizCallback<ApiBookResult<LoginBean>>() {
                    @Override
                    public void onSuccessBiz(ApiBookResult<LoginBean> result) {
                        PromptManager.closeProgressDialog();
                        if (result.isSuccess()) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("facility", AppInfoUtils.deviceId);
                            map.put("channel", AppInfoUtils.appChannel);
                            map.put("test", AppState.assignment);
                            map.put("SIM", AppInfoUtils.simCardState);
                            // isRegister separates new accounts from existing ones for tracking;
                            // for example, isRegister true records identity "new".
                            map.put("identity", result.data.isRegister ? "new" : "old"); //是否注册 new old
                            map.put("way", "A_key");
                            map.put("account", result.data.userId);
                            map.put("referralcode", mInviteCode);
                            DataCollect.onClickEvent(OneKeyLoginActivity.this, "PG_LOGIN_IN", map);

                            // With an invite code present, a toast reports the outcome: the
                            // server's remindMsg for a new account, or a fixed "already
                            // registered, cannot bind an invite code" message for an existing one.
                            // Navigation then waits 1500 ms so the message is seen before the page
                            // changes.
                            if (!TextUtils.isEmpty(mInviteCode)) {
                                String str = result.data.isRegister ? result.data.remindMsg : "您是已注册用户，无法再绑定邀请码";
                                PromptManager.showToast(AppInfoUtils.getAppContext(), str, 1);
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
                            // A failed result shows the server message only when data is present;
                            // otherwise the user gets no feedback beyond the closed progress
                            // dialog.
                            if (result.data != null) {
                                PromptManager.showToast(OneKeyLoginActivity.this, result.data.remindMsg);
                            }
                        }

                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        PromptManager.closeProgressDialog();
                        PromptManager.showToast(OneKeyLoginActivity.this, msg);
                    }
                });
    }

    private TalkAlertDialog mDialogBuilder;

    /**
     * Builds a fresh consent dialog each time it is needed and returns early while one is already
     * showing. isWithNumber true, used for one-key login, adds the carrier protocol link; false,
     * used for WeChat, uses the plain hint.
     */
    private void showDialog(final int clickType, boolean isWithNumber) {
        // 如果弹窗正在显示就不再显示
        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
            return;
        }
        SpannableStringBuilder builder;
        if (isWithNumber) {
            builder = AgreementHelper.buildLoginAgreementHintWithLink(mProtocolName, mProtocolUrl);
        } else {
            builder = AgreementHelper.buildLoginAgreementHint();
        }
        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder
                .withTitle("同意隐私条款")
                .withMessage(builder)
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text("同意")
                .withButton2Text("不同意")
                .setButton1Click(view -> {
                    // Each button clears mDialogBuilder after dismissing, and the null check turns
                    // a repeated tap into a no-op.
                    if (mDialogBuilder == null) {
                        return;
                    }
                    mDialogBuilder.dismiss();
                    mDialogBuilder = null;
                    // Selecting the box before replaying means the resumed action runs with
                    // consent recorded, and a later click will not open the dialog again.
                    setCheck(true);
                    // The original action resumes 200 ms after dismissal instead of running inside
                    // the button callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (clickType == CLICK_TYPE_KEY_LOGIN) {
                                keyLoginSubmit();
                            } else if (clickType == CLICK_TYPE_WEI_XIN) {
                                weChatLoginClick();
                            }
                        }
                    }, 200);
                })
                .setButton2Click(view -> {
                    if (mDialogBuilder == null) {
                        return;
                    }
                    mDialogBuilder.dismiss();
                    mDialogBuilder = null;
                })
                .show();
    }

    /**
     * Static so the WeChat flow can open phone binding from whatever activity it receives; "from"
     * is forwarded unchanged as an extra.
     */
    public static void openBindPhoneActivity(Context context, String from) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    private void setCheck(boolean isCheck) {
        if (mIvCheckBox != null) {
            mIvCheckBox.setSelected(isCheck);
            mIvCheckBox.setImageDrawable(isCheck ? getResources().getDrawable(R.drawable.ic_sel) : getResources().getDrawable(R.drawable.ic_un_sel));
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the id checks below then dispatch this screen's
        // own buttons.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.wechat_login) {
            if (!isAgreeAgreement()) {
                showDialog(CLICK_TYPE_WEI_XIN, false);
            } else {
                weChatLoginClick();
            }
        } else if (id == R.id.iv_check_box) {
            setCheck(!mIvCheckBox.isSelected());
        } else if (id == R.id.mobile_login) {
            // Unlike the token-failure path, this call passes no third argument and does not
            // finish the activity, so this screen stays in the back stack.
            PageRouterUtil.openLoginCodeOrAccountActivity(OneKeyLoginActivity.this, mNotiInfo);
            //手机号登录埋点
            HashMap<String, String> map = new HashMap<>();
            map.put("facility", AppInfoUtils.deviceId);
            map.put("channel", AppInfoUtils.appChannel);
            map.put("test", AppState.assignment);
            DataCollect.onClickEvent(this, "CK_KEY_LOG_IN_PHONE", map);
        } else if (id == R.id.one_key_login) {
            if (!isAgreeAgreement()) {
                showDialog(CLICK_TYPE_KEY_LOGIN, true);
            } else {
                keyLoginSubmit();
            }
        }
    }

    //微信登录
    private void weChatLoginClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("facility", AppInfoUtils.deviceId);
        map.put("channel", AppInfoUtils.appChannel);
        DataCollect.onClickEvent(this, "CK_KEY_LOG_IN_WECHAT", map);
        if (TrackHelper.getInstance().isWXAppInstalled()) {
            // When WeChat is installed, auth is requested with a state string built from the
            // current time, for example "code_12345". The result comes back asynchronously through
            // WeixinLoginEvent.
            TrackHelper.getInstance().sendWeChatAuth("code_" + System.currentTimeMillis());
            DataCollect.onClickEvent(this, "CK_LOGIN_WECHAT");
        } else {
            PromptManager.showToast("请安装微信");
            DataCollect.onClickEvent(this, "PG_LOGIN_INSTALL_WECHAT");
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Any LoginSucEvent closes this screen, whichever login page produced it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuc(LoginSucEvent event) {
        //关闭activity
        finish();

    }

    /**
     * Called directly after HTTP login and also registered as a main-thread EventBus handler for
     * LoginBean posts. A null bean is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginResult(LoginBean loginBean) {
        if (loginBean == null) {
            return;
        }
        // Only userIsCheck "y" counts as a completed login: the bean is saved, login state is set,
        // and the user goes to Home tab 0 or, when a landing page is given, to that web page.
        if (TextUtils.equals(loginBean.userIsCheck, "y")) {
            AppState.userCheckFlag = "y";
            loginBean.save();
            AppState.isLogin = true;
            String landingPage = loginBean.landingPage;
            if (TextUtils.isEmpty(landingPage)) {
                ARouter.getInstance()
                        .build("/app/Home")
                        .withInt("whichFrag", 0)
                        .withString("notiInfo", mNotiInfo)
                        .navigation();
            } else {
                H5Params h5Params = new H5Params();
                h5Params.url = landingPage;
                h5Params.title = "专属会员福利";
                PageRouterUtil.openWebPage(this, h5Params);
            }
            // The registration flag is stored as a global so later screens know whether this was a
            // new account.
            AppState.showFreeCourse = loginBean.isRegister;
            finish();
        } else {
            // For an unverified account the user is sent to code/account login, but this activity
            // is not finished.
            PromptManager.showToast("手机号未验证,请使用手机号登陆");
            PageRouterUtil.openLoginCodeOrAccountActivity(OneKeyLoginActivity.this, mNotiInfo);
        }

        //用于上传版本号
        HttpClient.post(ApiConfig.baseUrl
                + "/platform_gateway/userprofile/v1/student/front/app/upload_version")
                .addParam("stu_id", AppState.userId)
                .addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .addParam("appkey", AppState.appKey)
                .enqueue(new BizCallback3() {
                    @Override
                    public void onSuccessBiz(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // Response code 10000 is logged as success; any other code logs the
                            // server's message.
                            if (json.optInt("code") == 10000) {
                                LogUtil.info("login", "upload version success");
                            } else {
                                LogUtil.info("login", "upload version failed:" + json.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        LogUtil.info("login", "upload version failed code:" + code + ", msg:" + msg);
                    }
                });

    }

    //微信登录处理
    //微信登录成功
    @Subscribe(priority = 0, threadMode = ThreadMode.POSTING)
    public void onEvent(WeixinLoginEvent weixinLoginEvent) {
        if (weixinLoginEvent == null) {

        } else {
            // Auth results from this screen use an empty "from", and a successful server login is
            // routed into handleLoginResult.
            onResp("", weixinLoginEvent.resp, this, new LoginCodeOrAccountActivity.LoginCallback() {
                @Override
                public void onLogin(LoginBean loginBean) {
                    handleLoginResult(loginBean);
                }
            });
        }
    }

    /**
     * Only three response codes are acted on: success proceeds to server login, while denial and
     * cancellation show a toast. Any other errCode is ignored without a message.
     */
    public void onResp(String from, SendAuth.Resp resp, Activity activity, LoginCodeOrAccountActivity.LoginCallback loginCallback) {
        if (resp == null) {
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                weixinLogin(resp.code, activity, loginCallback, from);
                break;
            //用户拒绝授权
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                PromptManager.showToast("授权被拒绝");
                break;
            //用户取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                PromptManager.showToast("授权被取消");
                break;
        }
    }

    /**
     * 微信授权登录
     */
    public void weixinLogin(final String code, final Activity activity, final LoginCodeOrAccountActivity.LoginCallback callback, final String from) {
        LogUtil.info("wxlogin", "weixinLogin");
        // An empty auth code returns before the progress dialog opens, so nothing is left
        // spinning.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        PromptManager.showProgressDialog(activity);
        HttpClient.post(ApiConfig.baseUrl
                + "/Login/weixin")
                .addParam("code", code)
                .enqueue(new BizCallback<ApiBookResult<LoginBean>>() {
                    @Override
                    public void onSuccessBiz(ApiBookResult<LoginBean> result) {
                        PromptManager.closeProgressDialog();
                        if (result.isSuccess()) {
                            //登陆成功
                            if (callback != null) {
                                callback.onLogin(result.data);
                            }
                        } else {
                            //未绑定手机号，跳转绑定手机号页面
                            if (result.code == BIND_CODE) {
                                openBindPhoneActivity(activity, from);
                                return;
                            }
                            if (result.data != null) {
                                PromptManager.showToast(activity, result.data.remindMsg);
                            }
                        }
                    }

                    // Transport or business errors close the progress dialog and show the message
                    // on the calling activity.
                    @Override
                    public void onErrorBiz(int code, String msg) {
                        PromptManager.closeProgressDialog();
                        PromptManager.showToast(activity, msg);
                    }
                });

    }
}

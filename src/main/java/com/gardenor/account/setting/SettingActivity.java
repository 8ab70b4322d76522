/*
 * Drives the account settings screen: it fills rows from preferences, app info and a
 * message-center query, shows a cache size measured off the main thread, and routes each row tap
 * through onClick to another page, a web page, a popup or a dialog. Clearing the cache removes
 * WebView cookies and starts CacheCleanTask on a new thread with mHandler, which turns messages
 * 1001 and 1002 into the result shown on screen. Logging out only posts an event and closes the
 * page. An EventBus subscriber and onResume keep the lesson-setting tip and the class-setting row
 * current.
 */
package com.gardenor.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.gardenor.account.AccountNavigator;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.lessonsetting.ui.LessonSettingActivity;
import com.gardenor.account.user.FeedBackActivity;
import com.gardenor.account.user.HongBaoActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.app.TalkEvent;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.FileSizeUtils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import app.http.RemindEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    private final static String TAG = "SettingActivity";

    public final static String PARAM_ADDRESS_URL = "address_url";

    private static final int REQ_CODE_CHANGE_PASSWORD = 10001;

    @BindView(R2.id.rl_permissions)
    RelativeLayout rlPermissions;
    @BindView(R2.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @BindView(R2.id.tv_setting_new_tips)
    TextView mTvSettingTips;
    @BindView(R2.id.mRlDebug)
    RelativeLayout mRlDebug;
    @BindView(R2.id.setting_cache_size)
    TextView mTvCacheSize;
    @BindView(R2.id.setting_version)
    TextView mTvVersion;
    @BindView(R2.id.rl_logoff)
    RelativeLayout rlLogoff;
    @BindView(R2.id.rl_class_setting)
    RelativeLayout mRlClassSetting;
    @BindView(R2.id.setting_change_phone_number)
    RelativeLayout mRlChangePhoneNumber;

    private TalkAlertDialog mDialogBuilder;

    private String mAddressUrl;

    /**
     * Handles the clear-cache results on the main thread. What 1001 resets the size label to "0M"
     * and shows a success toast, 1002 shows a failure toast, and any other code is ignored.
     * Messages that arrive after the page starts finishing are dropped, so no toast or label
     * update runs on a closing screen.
     */
    private final WeakHandler mHandler = new WeakHandler(new WeakHandler.MessageCallback() {
        @Override
        public void handleMsg(Message msg) {
            if (msg == null || isFinishing()) {
                return;
            }
            if (msg.what == 1001) {
                mTvCacheSize.setText("0M");
                PromptManager.showToast(getApplicationContext(), R.string.clear_cache_ok);
            } else if (msg.what == 1002) {
                PromptManager.showToast(getApplicationContext(), R.string.clear_cache_fail);
            }
        }
    });

    /**
     * Clears every WebView cookie. Passing null means no callback, so the call returns without
     * waiting for the removal to finish.
     */
    private void removeWebViewCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
    }

    /**
     * Measures the app cache directory off the main thread and hands back a label such as "12M"
     * through the Callback2 given to the constructor, along with reqCode.
     */
    private static class CacheSizeTask extends BaseAsyncTask<Void, Void, Object> {

        CacheSizeTask(Activity activity, Callback2 callBack, int reqCode) {
            super(activity, callBack, reqCode);
        }

        @Override
        protected Object doInBackground(Void... params) {
            // If the size has a fraction, the int cast drops it, so 12.7 becomes "12M" and
            // anything under one becomes "0M".
            int cacheSize = (int) FileSizeUtils.getSizeInMegabytes(AppInfoUtils.getAppContext().getCacheDir());
            return cacheSize + "M";
        }
    }

    /**
     * Shows a full-screen confirmation popup over the decor view. Confirming clears cookies and
     * starts the cache clean, while tapping the dimmed area only closes the popup.
     */
    private void showClearCachePop() {
        final PopupWindow popupWindow = new PopupWindow(this);
        View rootview = View.inflate(this, R.layout.clearcache_popup_menu, null);

        rootview.findViewById(R.id.tv_yiyue_cancelCourse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeWebViewCookie();
                // The clean runs on a plain new thread and can only reach the screen through
                // mHandler, whose message handling updates the label and shows the toasts.
                new Thread(new CacheCleanTask(mHandler)).start();
                popupWindow.dismiss();
            }
        });
        View dimView = rootview.findViewById(R.id.dim_view);
        dimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is the screen's long side rather than MATCH_PARENT. Together with clipping
        // disabled below, this lets the window cover the whole screen from the top edge.
        popupWindow.setHeight((int) AppInfoUtils.screenLongSide);
        // A transparent background drawable on a focusable, outside-touchable popup lets a touch
        // outside it or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setContentView(rootview);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
        View buttonsView = rootview.findViewById(R.id.layout_btns);

        // The animations start after showAtLocation has attached the views. The dim layer fades in
        // and the button block slides up from the bottom.
        Animation dimAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_yiyue);
        Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in_yiyue);

        dimView.startAnimation(dimAnimation);
        buttonsView.startAnimation(bottomAnimation);
    }

    /**
     * Shows the logout confirmation. It returns early while one is already showing, so repeated
     * taps never stack dialogs.
     */
    private void showLoginOutDialog() {
        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
            return;
        }
        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder.withTitle("温馨提示").withTitleColor("#020202").withMessage("您确定退出该账号吗？").withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false).withButton1Text("确定").withButton2Text("取消")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both buttons check for null first, so a second tap after the dialog was
                        // dismissed and cleared does nothing.
                        if (mDialogBuilder == null) {
                            return;
                        }
                        mDialogBuilder.dismiss();
                        mDialogBuilder = null;
                        // This page only posts RemindEvent and closes itself. The actual sign-out
                        // is left to subscribers of that event.
                        EventBus.getDefault().post(new RemindEvent(""));
                        finish();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogBuilder == null) {
                    return;
                }
                mDialogBuilder.dismiss();
                mDialogBuilder = null;
            }
        }).show();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // mAddressUrl stays null when the extra is missing, and it is later passed unchanged to
        // AccountNavigator.openWebPage.
        mAddressUrl = getIntent().getStringExtra(PARAM_ADDRESS_URL);
        // The callback writes to mTvCacheSize, so it relies on the views being bound when the
        // result arrives. The cast to String holds because CacheSizeTask always returns a String.
        new CacheSizeTask(this, new BaseAsyncTask.Callback2() {
            @Override
            public void onPostExecute(Object result, int reqCode) {
                mTvCacheSize.setText((String) result);
            }
        }, 1001).execute();
    }

    @Override
    public void initView(@Nullable View view) {
        ButterKnife.bind(this, view);
        initTitle("设置");
        // The debug row is made visible only when the stored flag is true; otherwise its
        // visibility stays as the layout sets it.
        boolean isDebugOpen = PrefsHelper.getBoolean("debugOpenClass","isDebugOpen");
        if (isDebugOpen) {
            if (mRlDebug != null) {
                mRlDebug.setVisibility(View.VISIBLE);
            }
        }
        mTvVersion.setText(String.format("v %s", AppInfoUtils.appVersionName));

        // 检查是否有新的教材排序消息
        if (PageRouterUtil.getMsgCenterService().hasNewTextBookSortedMessage()) {
            mTvSettingTips.setVisibility(View.VISIBLE);
        } else {
            mTvSettingTips.setVisibility(View.GONE);
        }

        // 根据KEY_IS_OPEN_UPDATE_MOBILE判断是否展示
        int openUpdateMobile = PrefsHelper.getInt("KEY_IS_OPEN_UPDATE_MOBILE");
        // Only the stored value 1 shows the phone-number row; any other value hides it.
        mRlChangePhoneNumber.setVisibility(openUpdateMobile == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {

    }

    @Override
    @OnClick({R2.id.setting_lesson_type, R2.id.setting_user_address, R2.id.setting_about,
            R2.id.setting_add_score, R2.id.setting_recommend, R2.id.rl_permissions, R2.id.rl_privacy,
            R2.id.setting_change_password, R2.id.setting_clear_cache, R2.id.setting_notification,
            R2.id.rl_hongbao, R2.id.setting_logout, R2.id.rl_logoff, R2.id.rl_class_setting, R2.id.setting_change_phone_number})
    public void onClick(View view) {
        // Branches on the view id. Each of the fifteen ids listed in @OnClick has its own branch,
        // and any other id falls through to the base class handler.
        if (view.getId() == R.id.setting_lesson_type) {
            // Opening lesson settings hides the new-sort tip at once. onLessonSettingEvent can
            // show it again later.
            mTvSettingTips.setVisibility(View.GONE);
            startActivity(new Intent(this, LessonSettingActivity.class));
        } else if (view.getId() == R.id.setting_user_address) {
            AccountNavigator.openWebPage(this, mAddressUrl);
        } else if (view.getId() == R.id.setting_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (view.getId() == R.id.setting_add_score) {
            AppExitUtil.openAppStore(this);
        } else if (view.getId() == R.id.setting_recommend) {
            startActivity(new Intent(this, FeedBackActivity.class));
        } else if (view.getId() == R.id.setting_change_password) {
            // Password change and phone-number change open the same page and are told apart only
            // by the argument, 8 or 9.
            PageRouterUtil.openChangePWDActivity(this, 8);
        } else if (view.getId() == R.id.setting_clear_cache) {
            showClearCachePop();
        } else if (view.getId() == R.id.setting_notification) {
            startActivity(new Intent(this, NotificationSettingActivity.class));
        } else if (view.getId() == R.id.setting_logout) {
            showLoginOutDialog();
        } else if (view.getId() == R.id.rl_hongbao) {
            startActivity(new Intent(this, HongBaoActivity.class));
        } else if (view.getId() == R.id.rl_permissions) {
            PageRouterUtil.openPermissionsActivity(this);
            // The permissions, privacy and account-cancel rows each record a click event after
            // opening their page.
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ACCOUNT_SET_IMPOWER");
        } else if (view.getId() == R.id.rl_privacy) {
            PageRouterUtil.openPrivacyActivity(this);
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_SET_PRIVACY_POLICY");
        } else if (view.getId() == R.id.rl_logoff) {
            PageRouterUtil.openLogOffActivity(this);
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ACCOUNT_SET_CANCEL");
        } else if (view.getId() == R.id.rl_class_setting) {
            PageRouterUtil.openClassSettingActivity(this);
        } else if (view.getId() == R.id.setting_change_phone_number) {
            DataCollect.onClickEvent(this, "CK_GNAPP_ChangePN");
            PageRouterUtil.openChangePWDActivity(this, 9);
        } else {
            super.onClick(view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonSettingEvent(TalkEvent talkEvent) {
        // Reacts only to cmd 2016. For that command, data must be a non-null Boolean, because
        // otherwise the cast or the unboxing throws on the main thread.
        if (talkEvent.cmd == 2016) {
            boolean needShowTips = (boolean) talkEvent.data;
            mTvSettingTips.setVisibility(needShowTips ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A true flag is reset to false before the page finishes, so a later resume does not close
        // it again. The page-view event and the row update below still run on this pass.
        boolean isSuccess = PrefsHelper.getBoolean("SPChangePsd", "isSuccess", false);
        if (isSuccess) {
            PrefsHelper.putBoolean("SPChangePsd", "isSuccess", false);
            finish();
        }
        DataCollect.onPvEvent(this, "PG_Set");
        if (mRlClassSetting != null) {
            // The class-setting row is refreshed on every resume, so a change to the switch picks
            // up when the user comes back to this page.
            mRlClassSetting.setVisibility(AppConfig.getClassSettingSwitch() ? View.VISIBLE : View.GONE);
        }
    }
}

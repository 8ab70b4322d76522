/*
 * Lets a signed-in user change their password and then logs them out locally. The confirm button
 * checks that the two new-password fields are filled and equal, then runs ChangePsdTask, which
 * calls UserApi.changePassword with AppConfig.userId on a background thread. The task's result
 * comes back through onPostExecute with task id 1001. A response with code 1 clears the in-memory
 * login state, the "login", "userstage" and "token" preferences, the cache and the notifications,
 * then opens VideoGuideActivity and asks observers to finish the home screen. Any other response
 * shows the server message, and a null result shows a network error.
 */
package com.gardenor.kid.biz.account.user;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.PrefUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.biz.guide.VideoGuideActivity;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.manager.ObserverManager;
import com.gardenor.kid.dialog.CommonDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CacheUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 修改密码页面
 */
public class ChangePsdActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.TaskCallback {
    
    /** 打印日志 */
    private static final String TAG = ChangePsdActivity.class.getName();
    /**
     * Holds the activity itself; onPostExecute uses it as the context for its toasts.
     */
    private final Context mContext = this;
    
    private EditText mEtChangepsOldps;
    private EditText mEtChangepsNewps;
    private EditText mEtCchangepsNewps2;
    private Button mBtChangepsSure;
    
    // 提示框变量
    private CommonDialogBuilder dialogBuilder;
    /**
     * Set to FadeIn each time showGotoLoginDialog builds a dialog.
     */
    private Effectstype effect;
    
    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_changepassword));
    }
    
    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "设置新密码", "");
        mEtChangepsOldps = (EditText) findViewById(R.id.et_changeps_oldps);
        mEtChangepsNewps = (EditText) findViewById(R.id.et_changeps_newps);
        mEtCchangepsNewps2 = (EditText) findViewById(R.id.et_changeps_newps2);
        mBtChangepsSure = (Button) findViewById(R.id.bt_changeps_sure);
    }
    
    @Override
    public void setEventListener() {
        super.setEventListener();
        mBtChangepsSure.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_changeps_sure:
                // Each field is trimmed, so input made only of spaces counts as empty; the old
                // password is sent as typed without an emptiness check.
                String oldPs = mEtChangepsOldps.getEditableText().toString().trim();
                String newPs1 = mEtChangepsNewps.getEditableText().toString().trim();
                String newPs2 = mEtCchangepsNewps2.getEditableText().toString().trim();
                // Both new fields must be non-empty and equal; for example "abc" and "abc " pass
                // after trimming, while "abc" and "abd" show the mismatch toast.
                if (!TextUtils.isEmpty(newPs1) && !TextUtils.isEmpty(newPs2)) {
                    if (newPs1.equals(newPs2)) {
                        ToastUtils.showLoading(this);
                        // The id 1001 is the value onPostExecute checks before reading the result;
                        // newPs2 equals newPs1 at this point, so either could be sent.
                        new ChangePsdTask(this, oldPs, newPs2, this, 1001).execute(new Void[0]);
                    } else {
                        ToastUtils.showToast(ChangePsdActivity.this, "两次输入的新密码不一致");
                    }
                } else {
                    ToastUtils.showToast(ChangePsdActivity.this, "输入的密码不能为空");
                }
                break;
            
            default:
                super.onClick(v);
                break;
        }
    }
    
    /**
     * 修改密码的后台任务
     */
    private static class ChangePsdTask extends BaseAsyncTask
    {
        
        /**
         * Both passwords are captured in the constructor because the static task holds no
         * reference to the activity's fields.
         */
        private String newPassword;
        private String oldPassword;
        
        public ChangePsdTask(Activity activity, String oldps, String newps,
                BaseAsyncTask.TaskCallback taskCallback, int mId) {
            super(activity, taskCallback, mId);
            this.oldPassword = oldps;
            this.newPassword = newps;
        }
        
        @Override
        protected Object doInBackground(Object... params) {
            // The varargs are ignored; the result is either the parsed ResBean or null.
            return requestChangePassword();
        }
        
        protected ResBean requestChangePassword(Void... params) {
            ResBean resVal = null;
            try {
                // AppConfig.userId is read on the background thread when the task runs, not when
                // it is created.
                resVal = UserApi.changePassword(AppConfig.userId, oldPassword, newPassword,
                        mAppContext);
            } catch (JSONException e) {
                // A JSONException leaves resVal null, which onPostExecute reports as a network
                // error.
                e.printStackTrace();
            }
            return resVal;
        }
        
    }
    
    /**
     * Any dialog already showing is dismissed first, so only the newest builder stays on screen;
     * its single "去登录" button only closes the dialog.
     */
    public void showGotoLoginDialog(String msgShow) {
        dismissDialog();
        dialogBuilder = new CommonDialogBuilder(this, R.style.dialog_untran);
        effect = Effectstype.FadeIn;
        dialogBuilder
                .setDialogTitle("温馨提示")
                .setTitleColor("#020202")
                .setMessage(msgShow)
                .setMessageColor("#000000")
                .setEffect(effect).setDialogCancelable(false)
                .setPositiveButton("去登录")
                .setPositiveClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                }).show();
    }
    
    public void dismissDialog() {
        // The null check covers the case where no dialog has been built yet.
        if (dialogBuilder != null && (dialogBuilder.isShowing())) {
            dialogBuilder.dismiss();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(ChangePsdActivity.class.getSimpleName());
        MobclickAgent.onResume(this); // 统计时长
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ChangePsdActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }
    
    @Override
    public void onPostExecute(Object result, int outcomeMark) {
        // Once the activity is finishing, the result is dropped and no toast, preference change or
        // navigation happens.
        if (isFinishing()) {
            return;
        }
        
        // The loading indicator started in onClick is closed before any result message is shown.
        ToastUtils.dismissLoading();
        if (outcomeMark == 1001) {
            ResBean responData = null;
            responData = (ResBean) result;
            // 2.判断用户是否成功修改密码
            if (responData != null) {
                // Only code 1 counts as success; for every other code the server's remindMsg is
                // shown as a plain toast.
                if (1 == responData.code) {
                    // 3.取消忙碌提示--修改密码成功弹出提示
                    ToastUtils.showMessage(mContext, responData.remindMsg);
                    // Records the successful change under "isSuccess" in the "SPChangePsd"
                    // preference store.
                    PrefUtil.put("SPChangePsd", "isSuccess", true);
                    // 4.退出登录
                    AppConfig.isLoggedIn = false;
                    UserUtils.saveUserId("");
                    AppConfig.userName = "";
                    // needReLogin is raised together with the cleared user name and login flag, so
                    // the app treats the user as signed out.
                    AppConfig.needReLogin = true;
                    SharedPreferences sp = getSharedPreferences("login", 0);
                    SharedPreferences.Editor et = sp.edit();
                    et.putBoolean("isLogin", false);
                    et.putString("user_id", "");
                    // commit writes synchronously, so the cleared login state is stored before the
                    // next activity starts.
                    et.commit();
                    // 5.删除相关缓存数据
                    SharedPreferences spUserStage = getSharedPreferences("userstage", 0);
                    SharedPreferences.Editor etUserStage = spUserStage.edit();
                    etUserStage.putString("userIsBuy", "");
                    etUserStage.putString("userIsCheck", "");
                    etUserStage.putString("isTrail", "");
                    etUserStage.commit();
                    
                    SharedPreferences spToken = getSharedPreferences("token", 0);
                    SharedPreferences.Editor etToken = spToken.edit();
                    etToken.putString("talk_token", "");
                    etToken.commit();
                    // The cache is cleared after the per-user preferences, and then every
                    // notification posted by the app is cancelled.
                    CacheUtils.clearCache();
                    NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.cancelAll();
                    // The guide screen is started before observers are told to finish the home
                    // activity and before this screen finishes itself.
                    startActivity(new Intent(ChangePsdActivity.this, VideoGuideActivity.class));
                    ObserverManager.getInstance().noticeAll(ObserverManager.FINISH_HOMEACTIVITY);
                    finish();
                } else {
                    ToastUtils.showToast(mContext, responData.remindMsg);
                }
            } else {
                // 3.取消忙碌提示--失败提示
                ToastUtils.showNetError(mContext);
            }
        }
    }
}

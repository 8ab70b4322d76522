/*
 * A screen for choosing how a class is held ("qq", "skype", "phone" or "51TalkAC") and two
 * preferences, self-introduction and correction, each stored as 1 or 2. initData reads the isAC
 * and isPhone flags from the Intent and starts LoadMethodTask with id 1001. onPostExecute then
 * fills in the contact fields, preselects the server default if it is available, and shows or
 * hides the phone and AC blocks. On save, the chosen method's contact is checked first. If a
 * contact field or a preference changed, analytics events are sent and SaveMethodTask runs with id
 * 1002; otherwise the screen finishes at once. Both paths return the chosen method under
 * "key_teach_type".
 */
package com.gardenor.kid.activity.bespoke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.api.LoadTeachTypeApi;
import com.gardenor.kid.api.SaveTeachTypeApi;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.bean.UserSKMethodBean;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.MobileUtil;
import com.gardenor.kid.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

public class SelClassMethodActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.TaskCallback {

    /**
     * Also used for logging by the static nested tasks, which have no activity reference of their
     * own.
     */
    public static final String TAG = SelClassMethodActivity.class.getSimpleName();
    public static final String KEY_IS_AC = "isAC";  // 是否有ac客户端
    public static final String KEY_IS_PHONE = "isPhone"; // 电话包-手机音频-双视频 是否支持外教服务


    private Button mBtnOK;
    private EditText mEditQQ;
    private ImageView mCheckBoxQQ;
    private EditText mEditSkype;
    private ImageView mCheckBoxSkype;
    private ImageView mCheckBoxPhone;
    private ImageView mCheckBoxAC;
    // 手机号控制块
    private RelativeLayout mRlHasPhone;
    private RelativeLayout mRlNoPhone;
    // 软件控制块
    private RelativeLayout mRlHasAC;
    // 标题
    private TextView mTvACTitle;

    private RelativeLayout mRlNoAC;

    private Context mContext = SelClassMethodActivity.this;

    private Intent mIntent = null;
    /**
     * All of these flags are compared only against "y" or "n"; any other value, including null,
     * fails every "y" check.
     */
    private String mIsAc = "";       // 是否有ac客户端
    private String mPhoneSupport = ""; // 判断外教是否支持   
    private String mSelMethod = "";   // 当前选择的方式内容
    private String mDefType = "";     // 服务器返回的默认上课方式
    private String mhasPhone = "";    // 是否有手机号
    private String mPhoneisUsable = "";// 电话包是否可用

    /**
     * Stays null until loading succeeds, and Save does nothing while it is null.
     */
    private UserSKMethodBean mMethodBean = null;

    /**
     * Captured trimmed at save time and joined into the request's contact text.
     */
    private String mNewQQ = "";
    private String mNewSkype = "";

    private InputMethodManager imm = null;

    //上课方式偏好
    private View mRlNoIntroduction;

    private View mRlIntroduction;

    private View mRlCorrectionDuly;

    private View mRlCorrectionRightNow;

    private ImageView mIvCorrectionRightNow;

    private ImageView mIvCorrectionDuly;

    private ImageView mIvNoIntroduction;

    private ImageView mIvIntroduction;

    private String mSelectedPreferenceIntroductionStr = ""; //存储选中的自我介绍偏好选项
    private String mSelectedPreferenceCorrectionStr = "";   //存储选中的纠错偏好选项

    /**
     * Both originals and both selections start equal after loading, so a change is only detected
     * after the user taps the other option.
     */
    private String mPreferenceIntroductionStr = "";    //用来比较是否做了改变
    private String mPreferenceCorrectionStr = "";      //用来比较是否做了改变

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_selclass_method));
    }

    @Override
    public void init() {
        super.init();
        // 初始数据
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "上课方式及偏好", "");
        imm = (InputMethodManager) this.getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        mBtnOK = (Button) findViewById(R.id.btn_method_ok);
        mEditQQ = (EditText) findViewById(R.id.edit_method_qq);
        mCheckBoxQQ = (ImageView) findViewById(R.id.iv_method_checkbox_qq);
        mEditSkype = (EditText) findViewById(R.id.edit_method_skype);
        mCheckBoxSkype = (ImageView) findViewById(R.id.iv_method_checkbox_skype);
        mCheckBoxPhone = (ImageView) findViewById(R.id.iv_method_checkbox_phone);
        mCheckBoxAC = (ImageView) findViewById(R.id.iv_method_checkbox_ac);
        mRlHasAC = (RelativeLayout) findViewById(R.id.rl_method_has_ac);
        mTvACTitle = (TextView) findViewById(R.id.tv_method_title_ac);
        mRlNoAC = (RelativeLayout) findViewById(R.id.rl_method_no_ac);
        mRlHasPhone = (RelativeLayout) findViewById(R.id.rl_method_has_phone);
        mRlNoPhone = (RelativeLayout) findViewById(R.id.rl_method_no_phone);
        mRlNoIntroduction = findViewById(R.id.rl_no_self_introduction);
        mRlIntroduction = findViewById(R.id.rl_self_introduction);
        mRlCorrectionDuly = findViewById(R.id.rl_correction_duly);
        mRlCorrectionRightNow = findViewById(R.id.rl_correction_rightnow);
        mIvCorrectionRightNow = (ImageView) findViewById(R.id.iv_correction_rightnow);
        mIvCorrectionDuly = (ImageView) findViewById(R.id.iv_correction_duly);
        mIvNoIntroduction = (ImageView) findViewById(R.id.iv_no_self_introduction);
        mIvIntroduction = (ImageView) findViewById(R.id.iv_self_introduction);
        mRlNoIntroduction.setOnClickListener(this);
        mRlIntroduction.setOnClickListener(this);
        mRlCorrectionDuly.setOnClickListener(this);
        mRlCorrectionRightNow.setOnClickListener(this);
        mCheckBoxQQ.setOnClickListener(this);
        mCheckBoxSkype.setOnClickListener(this);
        mCheckBoxPhone.setOnClickListener(this);
        mCheckBoxAC.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mIntent = getIntent();
        // Missing Intent or extras give "n"; extras without the key give null from
        // Bundle.getString, and both results count as not "y".
        mIsAc = extractValues(mIntent, KEY_IS_AC);
        mPhoneSupport = extractValues(mIntent, KEY_IS_PHONE);
        if ("y".equals(mIsAc)) {
            setACIsVisible(true);
        } else {
            setACIsVisible(false);
        }
        //加载用户上课方式
        startLoadingAnim();
        // Id 1001 sends the result to the loading branch of onPostExecute, with this activity as
        // the callback.
        LoadMethodTask methodTask = new LoadMethodTask(this, SelClassMethodActivity.this, 1001);
        methodTask.execute(new Void[0]);
    }

    // 从Intent中取值，没有Intent或extras时返回"n"
    private String extractValues(Intent intent, String key) {
        String value;
        if (intent == null) {
            value = "n";
        } else {
            Bundle extras = intent.getExtras();
            value = extras == null ? "n" : extras.getString(key);
        }
        return value;
    }

    /**
     * Switches between two mutually exclusive blocks; hiding both is done directly in
     * onPostExecute instead.
     */
    private void setPhoneIsVisible(boolean isVisible) {
        if (isVisible) {
            mRlHasPhone.setVisibility(View.VISIBLE);
            mRlNoPhone.setVisibility(View.GONE);
        } else {
            mRlHasPhone.setVisibility(View.GONE);
            mRlNoPhone.setVisibility(View.VISIBLE);
        }
    }

    private void setACIsVisible(boolean isVisible) {
        if (isVisible) {
            mRlHasAC.setVisibility(View.VISIBLE);
            mRlNoAC.setVisibility(View.GONE);
            // The AC title text depends on the global AppConfig.acMobileSupported flag being "y".
            if ("y".equals(AppConfig.acMobileSupported)) {
                mTvACTitle.setText("手机/51TalkAC电脑客户端");
            } else {
                mTvACTitle.setText("51Talk官方授课客户端，AC");
            }
        } else {
            mRlHasAC.setVisibility(View.GONE);
            mRlNoAC.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // A result arriving after the screen has started finishing is ignored, so no views are
        // updated.
        if (isFinishing()) {
            return;
        }
        // Runs before the task id check, so the loading spinner stops for both the load and the
        // save task.
        stopLoadingAnim();
        if (taskId == 1001) {
            mMethodBean = (UserSKMethodBean) result;
            // LoadMethodTask returns null when loading throws; the screen then shows a failure
            // toast and stays put with mMethodBean null.
            if (mMethodBean == null) {
                ToastUtil.showFailure(mContext);
                return;
            }
            mEditQQ.setText(mMethodBean.strQQ);
            mEditSkype.setText(mMethodBean.strSkype);

            // Cached because judgeQqSkype later checks mPhoneisUsable, and the phone block
            // visibility below depends on these values.
            mDefType = mMethodBean.defType;
            mhasPhone = mMethodBean.hasDianhuabao;
            mPhoneisUsable = mMethodBean.isDianhuabaoUsable;

            // 判断服务器返回的默认类型
            if ("qq".equals(mDefType)) {
                // Each default branch sets mSelMethod to the same key the checkbox click handlers
                // use and selects exactly that one box; an unknown default leaves nothing
                // selected.
                mSelMethod = "qq";
                mCheckBoxQQ.setSelected(true);
                mCheckBoxSkype.setSelected(false);
                mCheckBoxPhone.setSelected(false);
                mCheckBoxAC.setSelected(false);
            } else if ("skype".equals(mDefType)) {
                mSelMethod = "skype";
                mCheckBoxQQ.setSelected(false);
                mCheckBoxSkype.setSelected(true);
                mCheckBoxPhone.setSelected(false);
                mCheckBoxAC.setSelected(false);
            } else if ("phone".equals(mDefType)) {
                // 电话双视频  可用时，指定服务器默认值
                if ("y".equals(mPhoneisUsable) && "y".equals(mPhoneSupport)) {
                    // Reached only when the phone package is usable and the teacher supports phone.
                    // Otherwise a "phone" default leaves mSelMethod empty with no box checked, so
                    // the user must choose before saving.
                    mSelMethod = "phone";
                    mCheckBoxQQ.setSelected(false);
                    mCheckBoxSkype.setSelected(false);
                    mCheckBoxPhone.setSelected(true);
                    mCheckBoxAC.setSelected(false);
                }
            } else if ("51TalkAC".equals(mDefType)) {
                // An AC default is kept only when the teacher supports AC; otherwise the AC block
                // is hidden and no method is preselected.
                if ("y".equals(mIsAc)) {
                    mSelMethod = "51TalkAC";
                    mCheckBoxQQ.setSelected(false);
                    mCheckBoxSkype.setSelected(false);
                    mCheckBoxPhone.setSelected(false);
                    mCheckBoxAC.setSelected(true);
                } else {
                    setACIsVisible(false);
                }
            }
            LogUtil.debug("devlog", "mhasPhone >>>>  " + mhasPhone);
            LogUtil.debug("devlog", "mPhoneSupport >>>>  " + mPhoneSupport);
            // 判断 手机号 是否存在
            if ("y".equals(mhasPhone)) {    // 手机号存在的情况下
                // With a phone number, one of the two phone blocks is shown, depending on whether
                // the package is usable and supported; without one, both blocks are hidden.
                if ("y".equals(mPhoneisUsable) && "y".equals(mPhoneSupport)) {
                    setPhoneIsVisible(true);
                } else {
                    setPhoneIsVisible(false);
                }
            } else {
                mRlHasPhone.setVisibility(View.GONE);
                mRlNoPhone.setVisibility(View.GONE);
            }


            // Values other than 1 or 2 leave both boxes of that group unselected but are still
            // kept, for example as "0", so an untouched group still compares equal.
            int correctPreference = mMethodBean.correctPreference;
            int iPreference = mMethodBean.introPreference;

            // Example: the server sends introPreference 1 and the user taps the self-introduction
            // row, so the selection becomes "2" against "1" and counts as a change.
            mPreferenceIntroductionStr = iPreference + "";
            mPreferenceCorrectionStr = correctPreference + "";
            mSelectedPreferenceIntroductionStr = iPreference + "";
            mSelectedPreferenceCorrectionStr = correctPreference + "";

            if (correctPreference == 1) {
                mIvCorrectionDuly.setSelected(true);
                mIvCorrectionRightNow.setSelected(false);
            } else if (correctPreference == 2) {
                mIvCorrectionRightNow.setSelected(true);
                mIvCorrectionDuly.setSelected(false);
            }
            if (iPreference == 1) {
                mIvNoIntroduction.setSelected(true);
                mIvIntroduction.setSelected(false);
            } else if (iPreference == 2) {
                mIvIntroduction.setSelected(true);
                mIvNoIntroduction.setSelected(false);
            }

        }
        // Save result: code 1 shows a success toast and returns the chosen method; any other code
        // shows the server's remindMsg and keeps the screen open.
        if (taskId == 1002) {
            ResBean bean = (ResBean) result;
            if (bean == null) {
                ToastUtil.showFailure(mContext);
                return;
            } else {
                if (1 == bean.code) {
                    ToastUtil.showToast(mContext, "修改成功");
                    setResultValue(mSelMethod);
                } else {
                    showShortToast(bean.remindMsg);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_method_ok:  // 点击保存
                // Save is ignored until loading has succeeded.
                if (mMethodBean != null) {
                    // Empty means no method is selected, for example when the server's "phone"
                    // default could not be applied.
                    if ("".equals(mSelMethod)) {
                        ToastUtil.showToast(mContext.getApplicationContext(), "请先选择上课方式！");
                    } else {
                        mNewQQ = mEditQQ.getText().toString().trim();
                        mNewSkype = mEditSkype.getText().toString().trim();
                        // Only the field that belongs to the selected method is validated; the
                        // other fields pass through unchecked.
                        if (judgeQqSkype(mNewQQ, mNewSkype)) {
                            // Example: strQQ "12345" with the field cleared gives an empty new
                            // value, so isShouldChange returns false and clearing a field never
                            // counts as a change.
                            boolean qqFlag = isShouldChange(mMethodBean.strQQ, mNewQQ);
                            boolean skypeFlag = isShouldChange(mMethodBean.strSkype, mNewSkype);
                            boolean introPreference = isShouldChange(mPreferenceIntroductionStr, mSelectedPreferenceIntroductionStr);
                            boolean correctPreference = isShouldChange(mPreferenceCorrectionStr, mSelectedPreferenceCorrectionStr);
                            changeValue(qqFlag, skypeFlag, introPreference, correctPreference);
                        }
                    }
                }
                break;
            case R.id.iv_method_checkbox_ac:
                // Every method checkbox clears all four boxes and then selects only its own, so at
                // most one box is ever selected.
                mSelMethod = "51TalkAC";
                setDefCheckState();
                mCheckBoxAC.setSelected(true);
                break;

            case R.id.iv_method_checkbox_qq:
                mSelMethod = "qq";
                setDefCheckState();
                mCheckBoxQQ.setSelected(true);
                break;

            case R.id.iv_method_checkbox_skype:
                mSelMethod = "skype";
                setDefCheckState();
                mCheckBoxSkype.setSelected(true);
                break;

            case R.id.iv_method_checkbox_phone:
                mSelMethod = "phone";
                setDefCheckState();
                mCheckBoxPhone.setSelected(true);
                break;
            //不需要自我介绍
            case R.id.rl_no_self_introduction:
                // Preference taps only update the selection strings; nothing is sent until Save.
                mIvIntroduction.setSelected(false);
                mIvNoIntroduction.setSelected(true);
                mSelectedPreferenceIntroductionStr = "1";
                break;
            //需要自我介绍
            case R.id.rl_self_introduction:
                mSelectedPreferenceIntroductionStr = "2";
                mIvIntroduction.setSelected(true);
                mIvNoIntroduction.setSelected(false);
                break;
            //适度纠错
            case R.id.rl_correction_duly:
                mIvCorrectionDuly.setSelected(true);
                mIvCorrectionRightNow.setSelected(false);
                mSelectedPreferenceCorrectionStr = "1";
                break;
            //有错必纠
            case R.id.rl_correction_rightnow:
                mSelectedPreferenceCorrectionStr = "2";
                mIvCorrectionDuly.setSelected(false);
                mIvCorrectionRightNow.setSelected(true);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void changeValue(boolean qqFlag, boolean skypeFlag, boolean introPreferenceFlag, boolean correctPreferenceFlag) {
        // Any single change sends all four values together, not just the ones that changed.
        if (qqFlag || skypeFlag || introPreferenceFlag || correctPreferenceFlag) {
            //上课方式页面是否需要自我介绍点击次数
            if ("1".equals(mSelectedPreferenceIntroductionStr)) {
                // One event is sent for each preference group, recording its current choice rather
                // than only the ones that changed.
                MobclickAgent.onEvent(this, "Classlike", "不需要自我介绍"); //不需要自我介绍
            } else {
                MobclickAgent.onEvent(this, "Classlike", "简短介绍"); //简短介绍
            }
            //上课方式页面矫正偏好点击次数
            if ("1".equals(mSelectedPreferenceCorrectionStr)) {
                MobclickAgent.onEvent(this, "Classlike", "适度纠错"); //适度纠错
            } else {
                MobclickAgent.onEvent(this, "Classlike", "有错比纠"); //有错必纠
            }
            // Example: QQ "12345" with Skype empty gives "qq:12345,skype:".
            String contactTextStr = "qq:" + mNewQQ + ",skype:" + mNewSkype;
            // Id 1002 sends the response to the save branch of onPostExecute. The request carries
            // no mSelMethod; the chosen method is only returned to the caller.
            SaveMethodTask saveTask = new SaveMethodTask(this, SelClassMethodActivity.this, 1002);
            saveTask.contactText = contactTextStr;
            saveTask.remark = "";
            saveTask.introPreference = mSelectedPreferenceIntroductionStr;
            saveTask.correctPreference = mSelectedPreferenceCorrectionStr;
            saveTask.execute(new Void[0]);
        } else {
            // With nothing changed, the screen returns the selection and finishes without any
            // network request.
            setResultValue(mSelMethod);
        }
    }

    /**
     * <p>判断值有没有更改过</p>
     */
    private boolean isShouldChange(String oldStr, String newStr) {
        if (newStr.length() == 0) {  // 如果输入为空，直接返回false
            return false;
        } else if (!oldStr.equals(newStr)) { // 如果不为空，判断旧值不为新值，说明更改过
            return true;
        } else {
            return false;
        }
    }

    // 重置默认选择的状态
    private void setDefCheckState() {
        mCheckBoxAC.setSelected(false);
        mCheckBoxQQ.setSelected(false);
        mCheckBoxSkype.setSelected(false);
        mCheckBoxPhone.setSelected(false);
    }

    /**
     * Shows a toast and returns false at the first failing check for the selected method;
     * otherwise returns true. Phone and AC are rejected only on an explicit "n", so null or other
     * values pass.
     */
    private boolean judgeQqSkype(String QQ, String Skype) {
        boolean isCorrect = false;
        if ("qq".equals(mSelMethod)) {
            if (!MobileUtil.isValidQq(QQ)) {
                ToastUtil.showToast(mContext.getApplicationContext(), "请输入正确的QQ号");
                return isCorrect;
            }
        } else if ("skype".equals(mSelMethod)) {
            // Skype is only checked for being non-empty; QQ is checked by MobileUtil.isValidQq.
            if (Skype.length() == 0) {
                ToastUtil.showMessage(mContext.getApplicationContext(), "请填写Skype账号");
                return isCorrect;
            }
        } else if ("phone".equals(mSelMethod)) {
            if ("n".equals(mPhoneisUsable)) {
                ToastUtil.showToast(mContext.getApplicationContext(), "本节课不能使用电话包约课，请改用其他上课方式！");
                return isCorrect;
            }
        } else if ("51TalkAC".equals(mSelMethod)) {
            if ("n".equals(mIsAc)) {
                ToastUtil.showToast(mContext.getApplicationContext(), "该外教不支持AC上课，请改用其他上课方式！");
                return isCorrect;
            }
        }
        return !isCorrect;
    }

    /**
     * <p>返回选中的上课方式 </p>
     */
    private void setResultValue(String selMethod) {
        Intent intent = new Intent();
        // The caller reads the chosen method under "key_teach_type".
        intent.putExtra("key_teach_type", selMethod);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * <p>加载用户上课方式及偏好 </p>
     */
    public static class LoadMethodTask extends BaseAsyncTask {

        public LoadMethodTask(Activity activity, BaseAsyncTask.TaskCallback tc, int taskId) {
            super(activity, tc, taskId);
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The params are ignored; the user comes from AppConfig.userId.
            return loadMethod();
        }

        /**
         * 加载用户上课方式
         */
        protected UserSKMethodBean loadMethod(Void... params) {
            UserSKMethodBean userSkType = null;
            try {
                // 获取用户上课方式
                userSkType = LoadTeachTypeApi.load(AppConfig.userId, mAppContext);
                LogUtil.debug(TAG, "userSkType...： " + userSkType.toString());
            } catch (Exception e) {
                LogUtil.error(TAG, "获取用户上课方式出错的原因为...： " + e.toString());
            }
            return userSkType;
        }
    }

    /**
     * <p>保存用户上课方式及偏好 </p>
     */
    public static class SaveMethodTask extends BaseAsyncTask {
        /**
         * changeValue sets these fields before execute; they are read in the background by
         * saveMethod.
         */
        public String contactText = "";
        public String remark = "";
        public String introPreference = "";
        public String correctPreference = "";

        public SaveMethodTask(Activity activity, BaseAsyncTask.TaskCallback tc, int taskId) {
            super(activity, tc, taskId);
        }

        @Override
        protected Object doInBackground(Object... params) {
            return saveMethod();
        }

        /**
         * 保存用户的联系方式
         */
        protected ResBean saveMethod(Void... params) {
            ResBean resBean = null;
            try {
                // 保存上课联系方式
                resBean = SaveTeachTypeApi.save(AppConfig.userId, contactText, remark, introPreference, correctPreference, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resBean;
        }
    }
}

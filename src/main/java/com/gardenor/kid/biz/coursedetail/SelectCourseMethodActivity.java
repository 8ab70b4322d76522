/*
 * Lets the user pick how a booked lesson is taught (QQ, Skype, phone, a desktop client or an app)
 * and saves that choice for an appointment. Intent extras give the starting type, whether the
 * appointment is free, whether the teacher offers the client options and whether phone is allowed.
 * initData pre-checks the matching box and starts FetchLessonWayTask under request code 1001, and
 * the LessionWayBean it returns decides which rows show and fills in saved QQ and Skype ids.
 * Clicks keep mTeachType in step with the one checked box, and the confirm button runs
 * ChangeTeachTypeTask under code 1002. onPostExecute tells the two results apart by request code,
 * and the success dialog's button closes the screen.
 */
package com.gardenor.kid.biz.coursedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.core.config.AppConstants;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.core.util.NetUtil;
import com.gardenor.basiclib.core.util.StringUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.course.bean.LessionWayBean;
import com.gardenor.kid.R;
import com.gardenor.kid.data.ExperDataApi;
import com.gardenor.kid.data.GoodsDataSource;
import com.gardenor.kid.bean.PublicBeanRep;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

public class SelectCourseMethodActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {

    /**
     * The static ChangeTeachTypeTask uses this as its log tag, since it has no reference to the
     * activity's fields.
     */
    protected final static String TAG = SelectCourseMethodActivity.class.getSimpleName();
    private Context mContext = this;

    private String mTeachType; //上课方式
    private TextView tv_ac;

    private CheckBox mCheckBoxSkype, mCheckBoxQQ, mCheckBoxAc, mCheckBoxAppAc,mCheckBoxPhone;
    private Button mBtYuekeOk;
    private EditText mEtTestQQ, mEtTestSkype;

    private RelativeLayout mRlQQ, mRlAc, mRlSkype,mNoAcLayout,mRlAppAc,rl_phone;

    /**
     * Account text sent with the chosen type. Only setAppointTeachType fills it, and types that
     * need no account get an empty string.
     */
    private String mTeachValue;
    private String mAppointId = "";
    private boolean mIsAcTea = false;
    private String mIsSupportPhone;
    /**
     * Stays null until request 1001 returns a result. onClick reads it when the App option is
     * picked.
     */
    private LessionWayBean mLessionWayBean = null;
    private TextView tvIntroduce;
    private View mView,mTvIntroduceApp;
    /**
     * Sent with the lesson-way fetch and used to decide whether the QQ row shows. It becomes "1"
     * when the intent's appointType is "free".
     */
    private String mAppointType = "0";//默认是付费类型


    @Override
    public void setLayout() {
        super.setLayout();
        // mView is kept because init looks up the QQ and Skype views through it. After
        // setContentView, the activity's own findViewById searches the same view tree.
        mView = initLayout(R.layout.activity_course_testcourse_mod_classtype);
        setContentView(mView);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "选择上课方式", "");

        tv_ac = (TextView) mView.findViewById(R.id.tv_ac);
        mEtTestQQ = (EditText) mView.findViewById(R.id.et_test_qq);
        mEtTestSkype = (EditText) mView.findViewById(R.id.et_test_skype);
        mRlQQ = (RelativeLayout) mView.findViewById(R.id.rl_qq);
        mRlSkype = (RelativeLayout) mView.findViewById(R.id.rl_skype);
        mCheckBoxQQ = (CheckBox) mView.findViewById(R.id.cb_change_qq);
        mCheckBoxSkype = (CheckBox) mView.findViewById(R.id.cb_change_skype);
        mRlAc = (RelativeLayout) findViewById(R.id.rl_ac);
        mCheckBoxAc = (CheckBox) findViewById(R.id.cb_change_ac);
        mRlAppAc = (RelativeLayout) findViewById(R.id.rl_change_AppAc);
        mCheckBoxAppAc = (CheckBox) findViewById(R.id.cb_change_AppAc);

        mNoAcLayout = (RelativeLayout) findViewById(R.id.rl_changemethod_no_ac);
        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
        mCheckBoxPhone = (CheckBox) findViewById(R.id.cb_change_phone);
        mBtYuekeOk = (Button) findViewById(R.id.bt_yuekeOk);
        tvIntroduce = (TextView) findViewById(R.id.tv_introduce);
        mTvIntroduceApp = findViewById(R.id.tv_introduce_app);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        int tag = intent.getIntExtra("tag", 0);
        mTeachType = intent.getStringExtra("teachType");
        mAppointId = intent.getStringExtra("appointId");
        mIsAcTea = intent.getBooleanExtra("isAcTea", false);
        mIsSupportPhone = intent.getStringExtra("isSupportPhone");
        String appointType = intent.getStringExtra("appointType");
        // For free appointments the App row is shown right away and the Skype row is hidden.
        // onPostExecute can still hide the App row if the teacher lacks the client options or the
        // server's app value is empty.
        if (TextUtils.equals("free", appointType)) {
            mRlAppAc.setVisibility(View.VISIBLE);
            mAppointType = "1";
            tv_ac.setText("Lumen 电脑客户端(AC)");

            tvIntroduce.setVisibility(View.VISIBLE);
            mTvIntroduceApp.setVisibility(View.VISIBLE);
            mRlSkype.setVisibility(View.GONE);

        }else {
            tv_ac.setText("手机/LumenAC电脑客户端");
        }

        // The box is pre-checked before the fetch starts, so a type passed in stays checked even
        // if the fetch fails.
        setDefSelected();
        getUserLesssionType();
    }

    /**
     * Maps the incoming type to its checkbox. A null or unknown type leaves every box as the
     * layout set it, and the app type checks its box directly instead of going through
     * setCheckType.
     */
    private void setDefSelected() {
        if ("skype".equals(mTeachType)) {
            setCheckType(mCheckBoxSkype);
        } else if ("qq".equals(mTeachType)) {
            setCheckType(mCheckBoxQQ);
        } else if ("51TalkAC".equals(mTeachType)) {
            setCheckType(mCheckBoxAc);
        }else if ("phone".equals(mTeachType)) {
            setCheckType(mCheckBoxPhone);
        }else if ("51TalkApp".equals(mTeachType)) {
            mCheckBoxAppAc.setChecked(true);
        }
    }

    /**
     * 获取当前用户上课方式
     */
    private void getUserLesssionType() {
        // With no network, no fetch runs and mLessionWayBean stays null, so picking the App option
        // leaves no type selected.
        if (!NetUtil.isNetAvailable(this)) {
            PromptManager.showNoNetWork(mContext);
            return;
        }
        PromptManager.showProgressDialog(this);

        // This activity is both the owning Activity and the callback. Request code 1001 lets
        // onPostExecute route the result.
        new FetchLessonWayTask(this, this, 1001,mAppointType).execute(new Void[0]);
    }

    @Override
    public void setEventListener() {
        super.setEventListener();
        mRlAppAc.setOnClickListener(this);
        mCheckBoxAppAc.setOnClickListener(this);
        mRlQQ.setOnClickListener(this);
        mRlSkype.setOnClickListener(this);
        mCheckBoxQQ.setOnClickListener(this);
        mCheckBoxSkype.setOnClickListener(this);
        mCheckBoxAc.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        mCheckBoxPhone.setOnClickListener(this);
        mBtYuekeOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (isFinishing()) {
            return;
        }

        // Each row and its checkbox share a case, so tapping either one selects the same option.
        // The client row rl_ac has no listener, so only its checkbox selects it.
        switch (v.getId()) {
            case R.id.rl_qq:
            case R.id.cb_change_qq:
                setCheckType(mCheckBoxQQ);
                mTeachType = "qq";
                break;
            case R.id.rl_phone:
            case R.id.cb_change_phone:
                setCheckType(mCheckBoxPhone);
                mTeachType = "phone";
                break;
            case R.id.rl_change_AppAc:
            case R.id.cb_change_AppAc:
                setCheckType(mCheckBoxAppAc);
                // The App option's teach type is the server's app value. Until the fetch returns,
                // mTeachType is cleared, so confirming then asks the user to choose a type.
                if (mLessionWayBean != null){
                    mTeachType = mLessionWayBean.app;
                } else {
                    mTeachType = null;
                }
                break;
            case R.id.rl_skype:
            case R.id.cb_change_skype:
                setCheckType(mCheckBoxSkype);
                mTeachType = "skype";
                break;
            case R.id.cb_change_ac:
                setCheckType(mCheckBoxAc);
                mTeachType = "51TalkAC";
                break;

            case R.id.bt_yuekeOk:
                setAppointTeachType();
                break;
            default:
                // Any other clicked id is passed to the base class.
                super.onClick(v);
                break;
        }
        
    }

    /**
     * Works like a radio group: it clears all five boxes, then checks the one given, so exactly
     * one box stays checked after each call.
     */
    private void setCheckType(CheckBox checkBox) {
        mCheckBoxQQ.setChecked(false);
        mCheckBoxSkype.setChecked(false);
        mCheckBoxAc.setChecked(false);
        mCheckBoxPhone.setChecked(false);
        mCheckBoxAppAc.setChecked(false);

        checkBox.setChecked(true);
    }

    /**
     * 修改上课方式
     */
    private void setAppointTeachType() {
        // Stops with a no-network prompt only when both of the base class's connection checks
        // fail.
        if (!getWifi() && !getNetWork()) {
            PromptManager.showNoNetWork(this);
            return;
        }

        if (StringUtil.isEmpty(mTeachType)) {
            PromptManager.showToast("请选择上课方式");
            return;
        }

        // Only QQ and Skype carry an account, trimmed from their fields. A type that matches none
        // of these literals, such as a server app value that differs from them, keeps whatever
        // mTeachValue held before, which is null on first use.
        if ("qq".equals(mTeachType)) {
            mTeachValue = mEtTestQQ.getText().toString().trim();
        } else if ("skype".equals(mTeachType)) {
            mTeachValue = mEtTestSkype.getText().toString().trim();
        } else if ("51TalkAC".equals(mTeachType)) {
            mTeachValue = "";
        } else if ("phone".equals(mTeachType)) {
            mTeachValue = "";
        }else if ("51TalkApp".equals(mTeachType)){
            mTeachValue = "";
        }

        // For example, choosing QQ with "  " in the field trims to empty, so a toast asks for the
        // QQ number and nothing is sent.
        if ("qq".equals(mTeachType) || "skype".equals(mTeachType)) {
            if (StringUtil.isEmpty(mTeachValue)) {
                PromptManager.showToast("请填写您的" + mTeachType + "号");
                return;
            }
        }

        PromptManager.showProgressDialog(this);
        // The appointment id, type and value are captured now, and request code 1002 marks the
        // result as a change.
        new ChangeTeachTypeTask(this, mAppointId, mTeachType, mTeachValue,this, 1002).execute(new Void[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(SelectCourseMethodActivity.class.getSimpleName());
        MobclickAgent.onResume(this.mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SelectCourseMethodActivity.class.getSimpleName());
        MobclickAgent.onPause(this.mContext);
    }

    /**
     * Repeats the setup steps in their first-run order: view lookups, then listeners, then data.
     * initData starts a new fetch.
     */
    @Override
    public void refresh() {
        init();
        setEventListener();
        initData();
    }

    @Override
    @SuppressWarnings({"deprecation", "unchecked"})
    public void onPostExecute(Object result, int requestCode) {
        // A result that arrives while the activity is finishing is dropped, and the progress
        // dialog is left as it is.
        if (isFinishing())
            return;
        PromptManager.closeProgressDialog();
        if (requestCode == 1001) {
            // The bean is stored even when null, so a later tap on the App option clears the type.
            mLessionWayBean = (LessionWayBean) result;
            if (mLessionWayBean == null) {
                PromptManager.showToast(mContext, R.string.operation_failed);
                return;
            }
            // An intent value of "n" hides the phone row whatever the server says. Otherwise the
            // row is shown only when the server gives a phone value, and left as the layout set it
            // when it does not.
            if ("n".equals(mIsSupportPhone)) {
                rl_phone.setVisibility(View.GONE);
            } else {
                if (!StringUtil.isEmpty(mLessionWayBean.phone)) {
                    rl_phone.setVisibility(View.VISIBLE);
                }
            }

            // The client rows show only for teachers who offer them, and otherwise the no-client
            // layout takes their place. The App row also needs a non-empty app value from the
            // server.
            if (mIsAcTea) {
                mRlAc.setVisibility(View.VISIBLE);
                mNoAcLayout.setVisibility(View.GONE);
                if (StringUtil.isNotEmpty(mLessionWayBean.app)){
                    mRlAppAc.setVisibility(View.VISIBLE);
                }else {
                    mRlAppAc.setVisibility(View.GONE);
                }

            } else {
                mRlAppAc.setVisibility(View.GONE);
                mRlAc.setVisibility(View.GONE);
                mNoAcLayout.setVisibility(View.VISIBLE);
            }

            // 设置qq、skpye的显示
            String qq = mLessionWayBean.qq;
            String skype = mLessionWayBean.skype_id;
            // A literal "null" string from the server is skipped, so it never shows up as field
            // text.
            if (StringUtil.isNotEmpty(qq) && !"null".equals(qq)) {
                mEtTestQQ.setText(qq);
            }
            if (StringUtil.isNotEmpty(skype) && !"null".equals(skype)) {
                mEtTestSkype.setText(skype);
            }

            // The QQ row is hidden only when the appointment type is "1" and the global
            // QQ-disabled flag is set. In every other case it shows.
            boolean isShowQq = TextUtils.equals("1", mAppointType) && AppConstants.isQqDisabled();
            mRlQQ.setVisibility(isShowQq ? View.GONE : View.VISIBLE);
        }


        if (requestCode == 1002) {
            PublicBeanRep rep = (PublicBeanRep) result;
            if (rep == null) {
                PromptManager.toPostErrorActivity(mContext);
                return;
            }
            // Code "1" means success: the dialog's single button closes the screen, and the global
            // flags mark the lesson and teach type as changed. Any other code shows the server's
            // message as a toast.
            if ("1".equals(rep.code)) {
                showOptionDialog(rep.remindMsg, "我知道了", "");
                AppConstants.isLessonChanged = true;
                AppConstants.isTeachTypeChanged = true;
            } else {
                PromptManager.showToast(rep.remindMsg);
            }
        }
    }
    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        // Pressing the success dialog's button ends this screen.
        finish();
    }

    // 获取用户上课方式
    private static class FetchLessonWayTask extends BaseAsyncTask {
       String appointType;
        public FetchLessonWayTask(Activity activity, TaskCallback callback, int requestCode,String appointType) {
            super(activity, callback, requestCode);
            this.appointType = appointType;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // A JSON parse failure returns null, which onPostExecute reports with an
            // operation-failed toast.
            return fetchLessonWay();
        }

        // 获取当前用户的上课方式
        protected LessionWayBean fetchLessonWay(Void... params) {
            LessionWayBean result = null;
            try {
                result = GoodsDataSource.getLessonWay(AppConstants.userId, appointType,mActivity);
            } catch (JSONException e) {
            }
            return result;
        }
    }

    /**
     * Holds the values captured at submit time, so clicks made while the request runs do not
     * change what is sent.
     */
    private static class ChangeTeachTypeTask extends BaseAsyncTask {
        private String appointId;
        private String teachType;
        private String teachValue;

        @Override
        protected Object doInBackground(Object[] params) {
            return changeTeachType();
        }

        public ChangeTeachTypeTask(Activity activity,String appointId,String teachType,
                                   String teachValue,TaskCallback callback, int requestCode) {
            super(activity, callback, requestCode);
            this.appointId = appointId;
            this.teachType = teachType;
            this.teachValue = teachValue;
        }

        protected PublicBeanRep changeTeachType(Void... params) {
            PublicBeanRep result = null;
            try {
                // A JSON failure is logged and null is returned, and onPostExecute then opens the
                // error screen.
                result = ExperDataApi.changeTeachType(mActivity, AppConstants.userId, appointId, teachType, teachValue);
            } catch (JSONException e) {
                LogUtil.log(TAG, "修改某个上课方式错误的原因..." + e.toString());
            }
            return result;
        }
    }
}

/*
 * Screen for changing how one booked lesson is taught: by QQ, Skype, an AC desktop client, an app
 * option or phone. initData reads the intent extras, pre-checks the current way and starts
 * LoadLessonWayTask (task id 1001). Its result, handled in onPostExecute, decides which rows are
 * visible and fills the saved QQ and Skype accounts. Taps in onClick keep one checkbox checked and
 * record the chosen type in mTeachType. The confirm button runs setAppointTeachType, which checks
 * the input and starts SaveTeachTypeTask (task id 1002); a success dialog then sets the AppState
 * refresh flags, and its first button closes the screen.
 */
package com.gardenor.coursedetail.ui.detail;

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

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.LessionWayBean;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.coursedetail.CourseDetailResources.DrawableRes;
import com.gardenor.coursedetail.CourseDetailResources.IdRes;
import com.gardenor.coursedetail.CourseDetailResources.LayoutRes;
import com.gardenor.coursedetail.CourseDetailResources.StatusRes;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.dao.CourseDetailDao;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;

import org.json.JSONException;

/**
 * 用户界面：切换上课方式界面
 * 
 * 界面存在两种模式：体验课(1)、正常课(0)
 */
public class SelectCourseMethodActivity extends AbsBaseActivity implements
        BaseAsyncTask.Callback2 {
    /**
     * Also used as the log tag by the static SaveTeachTypeTask.
     */
    protected static final String TAG = "SelectCourseMethodActivity";

    /**
     * Points to the activity itself; used for toasts, the progress dialog and MobclickAgent calls.
     */
    private Context mContext = this;


    /** qq号码和skype输入框 */
    private EditText mEtTestQQ;
    private EditText mEtTestSkype;

    /** 选择按钮 */
    private CheckBox mCheckBoxQQ;
    private CheckBox mCheckBoxSkype;
    private CheckBox mCheckBoxAc;
    private CheckBox mCheckBoxAppAc;
    /**
     * The way string sent to the server ("qq", "skype", "51TalkAC", "phone" or the server-provided
     * app value). It starts from the intent extra and is replaced on each option tap.
     */
    private String mTeachType;
    /**
     * Account text for qq or skype and an empty string for the other ways; it is computed in
     * setAppointTeachType just before saving.
     */
    private String mTeachValue;
    /**
     * The default "" is overwritten by the intent extra, which is null if the caller did not pass
     * one.
     */
    private String mAppointId = "";
    private boolean mIsAcTea = false;
    /**
     * Stays null until task 1001 returns a non-null bean. The app option in onClick reads its app
     * field.
     */
    private LessionWayBean mLessionWayBean = null;
    /**
     * Root view inflated in setLayout. init reads views through it, so setLayout must run before
     * init.
     */
    private View mView;

    // 手机ac
    private RelativeLayout mRlAc;
    private RelativeLayout mRlAppAc;
    private RelativeLayout mRlQQ;
    private RelativeLayout mRlSkype;
    private RelativeLayout mNoAcLayout;
    private RelativeLayout rl_phone;
    private TextView tv_ac;
    private CheckBox mCheckBoxPhone;
    private Button mBtYuekeOk;
    /**
     * The value "n" hides the phone row whatever the server returns.
     */
    private String mIsSupportPhone;
    /**
     * 体验课：1 正常课：0
     */
    private String mAppointType = "0";
    private TextView tvIntroduce;
    private View mTvIntroduceApp;

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(DrawableRes.ic_back_black),
                "选择上课方式", "");
        // Some views are found through mView and others through findViewById; both reach the same
        // tree because mView is the content view.
        tv_ac = (TextView) mView.findViewById(IdRes.tv_ac);
        mEtTestQQ = (EditText) mView.findViewById(IdRes.et_test_qq);
        mEtTestSkype = (EditText) mView.findViewById(IdRes.et_test_skype);
        mRlQQ = (RelativeLayout) mView.findViewById(IdRes.rl_qq);
        mRlSkype = (RelativeLayout) mView.findViewById(IdRes.rl_skype);
        mCheckBoxQQ = (CheckBox) mView.findViewById(IdRes.cb_change_qq);
        mCheckBoxSkype = (CheckBox) mView.findViewById(IdRes.cb_change_skype);
        mRlAc = (RelativeLayout) findViewById(IdRes.rl_ac);
        mCheckBoxAc = (CheckBox) findViewById(IdRes.cb_change_ac);
        mRlAppAc = (RelativeLayout) findViewById(IdRes.rl_change_AppAc);
        mCheckBoxAppAc = (CheckBox) findViewById(IdRes.cb_change_AppAc);
        mNoAcLayout = (RelativeLayout) findViewById(IdRes.rl_changemethod_no_ac);
        rl_phone = (RelativeLayout) findViewById(IdRes.rl_phone);
        mCheckBoxPhone = (CheckBox) findViewById(IdRes.cb_change_phone);
        mBtYuekeOk = (Button) findViewById(IdRes.bt_yuekeOk);
        tvIntroduce = (TextView) findViewById(IdRes.tv_introduce);
        mTvIntroduceApp= findViewById(IdRes.tv_introduce_app);

    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // The returned value is discarded, so this line has no effect.
        intent.getIntExtra("tag", 0);
        mTeachType = intent.getStringExtra("teachType");
        mAppointId = intent.getStringExtra("appointId");
        mIsAcTea = intent.getBooleanExtra("isAcTea", false);
        mIsSupportPhone = intent.getStringExtra("isSupportPhone");
        String appointType = intent.getStringExtra("appointType");

        // A "free" lesson switches to trial mode: it shows the app row and the introduction texts,
        // hides Skype and sets mAppointType to "1". This must happen before getUserLesssionType so
        // that the request carries the trial type.
        if (TextUtils.equals("free", appointType)) {
            mRlAppAc.setVisibility(View.VISIBLE);
            mAppointType = "1";
            tv_ac.setText("51Talk 电脑客户端(AC)");
            tvIntroduce.setVisibility(View.VISIBLE);
            mTvIntroduceApp.setVisibility(View.VISIBLE);
            mRlSkype.setVisibility(View.GONE);
        } else {
            tv_ac.setText("手机/51TalkAC电脑客户端");
        }
        // mTeachType comes from the intent here. A null or unknown value leaves every box as the
        // layout defines it.
        setDefSelected(); // 设置默认选中项，进入界面后后台会更新
        getUserLesssionType();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (isFinishing()) {
            return;
        }
        int i = v.getId();
        // Each branch checks only its own box through setCheckType and then stores the matching
        // type string. For the AC option, only the checkbox gets a listener, not its row.
        if (i == IdRes.rl_qq || i == IdRes.cb_change_qq) {
            setCheckType(mCheckBoxQQ);
            mTeachType = "qq";
        } else if (i == IdRes.rl_skype || i == IdRes.cb_change_skype){
            setCheckType(mCheckBoxSkype);
            mTeachType = "skype";
        } else if (i == IdRes.cb_change_ac) {
            setCheckType(mCheckBoxAc);
            mTeachType = "51TalkAC";
        } else if (i == IdRes.rl_change_AppAc || i == IdRes.cb_change_AppAc) {
            setCheckType(mCheckBoxAppAc);
            // The teach type for the app option comes from the server response. If the response
            // has not arrived yet, mTeachType is cleared, so confirming asks for a choice.
            if (mLessionWayBean != null) {
                mTeachType = mLessionWayBean.app;
            } else {
                mTeachType = null;
            }
        } else if (i == IdRes.rl_phone || i == IdRes.cb_change_phone) {
            setCheckType(mCheckBoxPhone);
            mTeachType = "phone";
        } else if (i == IdRes.bt_yuekeOk) {
            // Validates and submits the current choice. The result arrives in onPostExecute with
            // task id 1002.
            setAppointTeachType();
        } else {
            super.onClick(v);

        }
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SelectCourseMethodActivity.class
                .getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onPostExecute(Object data, int taskId) {
        if (isFinishing()) {
            return;
        }
        PromptManager.closeProgressDialog();
        if (taskId == 1001) {
            mLessionWayBean = (LessionWayBean) data;
            // A null result means the load failed, including a JSONException swallowed in
            // LoadLessonWayTask.
            if (mLessionWayBean == null) {
                PromptManager.showToast(mContext,
                        StatusRes.operation_failed);
                return;
            }
            // If mIsSupportPhone is "n", the phone row is hidden. Otherwise it is shown only when
            // the server returned a phone value, and it keeps its layout visibility when that
            // value is empty.
            if ("n".equals(mIsSupportPhone)) {
                rl_phone.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isEmpty(mLessionWayBean.phone)) {
                    rl_phone.setVisibility(View.VISIBLE);
                }
            }
            // For an AC teacher, the AC row shows and the app row depends on the server's app
            // value. For any other teacher, both AC rows hide and mNoAcLayout shows. This
            // overrides the app row visibility set in initData.
            if (mIsAcTea) {
                mRlAc.setVisibility(View.VISIBLE);
                mNoAcLayout.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(mLessionWayBean.app)) {
                    mRlAppAc.setVisibility(View.VISIBLE);
                } else {
                    mRlAppAc.setVisibility(View.GONE);
                }
            } else {
                mRlAppAc.setVisibility(View.GONE);
                mRlAc.setVisibility(View.GONE);
                mNoAcLayout.setVisibility(View.VISIBLE);
            }
            String qq = mLessionWayBean.qq;
            String skype = mLessionWayBean.skype_id;
            // The literal text "null" is skipped so that the field is not filled with that word.
            if (StringUtils.isNotEmpty(qq) && !"null".equals(qq)) {
                mEtTestQQ.setText(qq);
            }
            if (StringUtils.isNotEmpty(skype) && !"null".equals(skype)) {
                mEtTestSkype.setText(skype);
            }
            //体验课隐藏QQ
            boolean isShowQQ = TextUtils.equals("1", mAppointType) && AppState.shouldHideQq();
            mRlQQ.setVisibility(isShowQQ ? View.GONE : View.VISIBLE);
        }

        if (taskId == 1002) {
            PublicBeanRep publicBeanRep = (PublicBeanRep) data;
            // A null result comes from a failed request or a JSONException caught in
            // SaveTeachTypeTask.
            if (publicBeanRep == null) {
                PromptManager.toPostErrorActivity(mContext);
                return;
            }
            // Code 1 is success. It shows the server message in a dialog and flags the appointment
            // list and course info for reload. Any other code shows the message as a toast.
            if (publicBeanRep.code == 1) {
                showOptionDialog(publicBeanRep.remindMsg, "我知道了", "");
                AppState.needRefreshAppointList = true;
                AppState.needRefreshCourseInfo = true;
            } else {
                PromptManager.showToast(publicBeanRep.remindMsg);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(SelectCourseMethodActivity.class
                .getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void refresh() {
        // Reruns setup in the order view lookup, listeners, then data, so the listeners attach to
        // the freshly found views before a new load starts.
        init();
        setEventListener();
        initData();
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
    public void setLayout() {
        super.setLayout();
        mView = initLayout(LayoutRes.activity_course_testcourse_mod_classtype);
        setContentView(mView);
    }

    /**
     * 提交所选的上课方式
     */
    private void setAppointTeachType() {
        // Stops only when both getWifi() and getNetWork() report no connection.
        if (!getWifi() && !getNetWork()) {
            PromptManager.showNoNetWork(this);
            return;
        }
        // Catches no selection and also the app option tapped before task 1001 returned, which
        // sets mTeachType to null.
        if (StringUtils.isEmpty(mTeachType)) {
            PromptManager.showToast("请选择上课方式");
            return;
        }
        if ("qq".equals(mTeachType)) {
            // Example: with Skype chosen and the field holding " abc ", the value sent is "abc".
            mTeachValue = mEtTestQQ.getText().toString().trim();
        } else if ("skype".equals(mTeachType)) {
            mTeachValue = mEtTestSkype.getText().toString().trim();
        } else if ("51TalkAC".equals(mTeachType)) {
            mTeachValue = "";
        } else if ("phone".equals(mTeachType)) {
            mTeachValue = "";
        } else if ("51TalkApp".equals(mTeachType)) {
            mTeachValue = "";
        }

        // Only qq and skype need an account. For example, qq with an empty field shows "请填写您的qq号"
        // and sends nothing.
        if (("qq".equals(mTeachType) || "skype".equals(mTeachType))
                && StringUtils.isEmpty(mTeachValue)) {
            PromptManager.showToast("请填写您的" + mTeachType + "号");
            return;
        }
        // Closed in onPostExecute once task 1002 finishes.
        PromptManager.showProgressDialog(this);

        new SaveTeachTypeTask(this, mAppointId, mTeachType, mTeachValue, this,
                1002).execute();
    }

    /**
     * 设置选中项，只保留传入的选项为选中
     * 
     * @param checkBox
     */
    private void setCheckType(CheckBox checkBox) {

        // The five boxes are independent CheckBox widgets, so clearing all of them before checking
        // the given one keeps the choice single.
        mCheckBoxQQ.setChecked(false);
        mCheckBoxSkype.setChecked(false);
        mCheckBoxAc.setChecked(false);
        mCheckBoxPhone.setChecked(false);
        mCheckBoxAppAc.setChecked(false);
        checkBox.setChecked(true);
    }

    /**
     * 根据当前上课方式设置默认选中项
     */
    private void setDefSelected() {
        if ("skype".equals(mTeachType)) {
            setCheckType(mCheckBoxSkype);
        } else if ("qq".equals(mTeachType)) {
            setCheckType(mCheckBoxQQ);
        } else if ("51TalkAC".equals(mTeachType)) {
            setCheckType(mCheckBoxAc);
        } else if ("phone".equals(mTeachType)) {
            setCheckType(mCheckBoxPhone);
        } else if ("51TalkApp".equals(mTeachType)) {
            // Checks the app box directly without clearing the others.
            mCheckBoxAppAc.setChecked(true);
        }
    }

    /**
     * 请求用户可用的上课方式
     */
    private void getUserLesssionType() {
        // With no network, no request is made. mLessionWayBean stays null, so the row visibility
        // keeps its initData state and the app option yields no type.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            PromptManager.showNoNetWork(mContext);
            return;
        }
        PromptManager.showProgressDialog(this);
        // The result is delivered to onPostExecute with task id 1001.
        new LoadLessonWayTask(this, this, 1001,
                mAppointType).execute();
    }

    /**
     * 保存所选的上课方式
     */
    private static class SaveTeachTypeTask
            extends
            BaseAsyncTask<Void, Void, PublicBeanRep> {

        /**
         * Static nested task: the request values are passed to the constructor and stored here
         * rather than read from the activity.
         */
        private String appointId;
        private String teachType;
        private String teachValue;

        public SaveTeachTypeTask(Activity activity, String appointId,
                String teachType, String teachValue, BaseAsyncTask.Callback2 callback,
                int taskId) {
            super(activity, callback, taskId);
            this.appointId = appointId;
            this.teachType = teachType;
            this.teachValue = teachValue;
        }

        @Override
        protected PublicBeanRep doInBackground(Void... params) {
            PublicBeanRep publicBeanRep = null;
            try {
                publicBeanRep = CourseDetailDao.changeTeachType(mAppContext,
                        AppState.userId, appointId, teachType, teachValue);
            } catch (JSONException e) {
                LogUtils.error(TAG, "修改某个上课方式错误的原因..." + e.toString());
            }
            return publicBeanRep;
        }

    }

    private static class LoadLessonWayTask
            extends
            BaseAsyncTask<Void, Void, LessionWayBean> {
        /**
         * "1" for a trial lesson and "0" otherwise, taken from mAppointType when the task is
         * created.
         */
        String appointType;

        public LoadLessonWayTask(Activity activity, BaseAsyncTask.Callback2 callback,
                int taskId, String appointType) {
            super(activity, callback, taskId);
            this.appointType = appointType;
        }

        @Override
        protected LessionWayBean doInBackground(Void... params) {
            LessionWayBean lessionWayBean = null;
            try {
                lessionWayBean = CourseDetailDao.getLessonWay(AppState.userId, appointType,
                        mAppContext);
            } catch (JSONException e) {
            }
            return lessionWayBean;
        }
    }

}

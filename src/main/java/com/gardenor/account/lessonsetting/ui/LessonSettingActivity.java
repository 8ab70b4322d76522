/*
 * Screen where the user picks a lesson method and sets the self-introduction, error-correction,
 * substitute-teacher and textbook-order preferences. Each choice is kept as the selected state of
 * an ImageView, and the chosen method is held in mSelectedMethod. initParam wires observers to
 * LessonSettingViewModel, and loadData asks it for the saved settings while separately asking
 * whether auto-ordering may be switched off. fillData copies the loaded bean into the views,
 * onClick edits the selections, and handleSaveSetting checks account input before setMyLessionWay
 * sends the selections as "1", "2" or "0" strings. A non-null save result shows a toast, returns
 * the method as the activity result and closes the screen.
 */
package com.gardenor.account.lessonsetting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.bean.LessionMethodBean;
import com.gardenor.account.lessonsetting.viewmodel.LessonSettingViewModel;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.app.TalkEvent;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ValidateUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback3;

import org.greenrobot.eventbus.EventBus;

public class LessonSettingActivity extends AbsLifecycleActivity
        implements View.OnClickListener {

    /**
     * 选中方式
     */
    private String mSelectedMethod;
    /**
     * 之前的数据
     */
    private LessionMethodBean mData;
    /**
     * 教材是否可关闭
     */
    boolean mCanSort = true;
    /**
     * 是否自动调整教材顺序
     */
    @BindView(R2.id.iv_textbook_rank_auto)
    ImageView mIvTextbookRankAuto;
    /**
     * 教材是否自动调整的标识
     */
    @BindView(R2.id.iv_textbook_rank_no)
    ImageView mIvTextbookRankNo;
    /**
     * 教材调整新消息icon
     */
    @BindView(R2.id.tv_textbook_new)
    TextView mTvTextbookNew;

    /**
     * The four method icons act as one group: refreshCbState selects the icon whose value equals
     * mSelectedMethod and clears the others, or clears all four when none matches.
     */
    @BindView(R2.id.iv_method_ac)
    ImageView mIvAc;

    @BindView(R2.id.iv_method_qq)
    ImageView mIvQQ;

    @BindView(R2.id.iv_method_skype)
    ImageView mIvSkype;

    @BindView(R2.id.iv_method_phone)
    ImageView mIvPhone;

    /**
     * onClick keeps at most one of this pair selected. When saving, "1" is sent only if the
     * no-introduction icon is selected, otherwise "2", even when neither icon is selected.
     */
    @BindView(R2.id.iv_no_self_introduction)
    ImageView mIvNoIntro;

    @BindView(R2.id.iv_self_introduction)
    ImageView mIvNeedIntro;

    /**
     * This pair is saved the same way: "1" only when the moderate-correction icon is selected,
     * otherwise "2".
     */
    @BindView(R2.id.iv_correction_duly)
    ImageView mIvNoFix;

    @BindView(R2.id.iv_correction_rightnow)
    ImageView mIvFix;

    /**
     * A toggle, saved as "1" when selected and "2" otherwise.
     */
    @BindView(R2.id.iv_daike)
    ImageView mIvDaike;

    /**
     * Filled from the loaded qq value. Its trimmed text is checked and sent only when "qq" is the
     * chosen method.
     */
    @BindView(R2.id.et_method_qq)
    EditText mEtQQ;

    @BindView(R2.id.et_method_skype)
    EditText mEtSkype;

    /**
     * Hidden when AppState.userIsBuy is "free".
     */
    @BindView(R2.id.rl_method_has_skype)
    View mViewSkype;

    /**
     * Shown only when the loaded data has a phone value; nothing on this screen hides it again.
     */
    @BindView(R2.id.rl_method_has_phone)
    View mViewPhone;

    private LessonSettingViewModel lessonSettingViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacherway;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // Binding must happen before the observers below can fire, because both of them read bound
        // views.
        ButterKnife.bind(this);

        lessonSettingViewModel = createStateful(LessonSettingViewModel.class);

        // The activity is passed as the LiveData owner, so updates stop once it is destroyed.
        lessonSettingViewModel.lessonMethodData.observe(this, new Observer<LessionMethodBean>() {
            @Override
            public void onChanged(@Nullable LessionMethodBean lessionMethodBean) {
                fillData(lessionMethodBean);
            }
        });

        lessonSettingViewModel.saveResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                PromptManager.closeProgressDialog();

                // A null result is the failure signal. The progress dialog is closed before either
                // branch runs.
                if (message == null) {
                    PromptManager.showToast("设置失败");
                    return;
                }

                // 设置成功提示，含义教材调整的有其特殊性
                if (mIvTextbookRankAuto.isSelected()) {
                    PromptManager.showToast("教材顺序调整成功");
                } else {
                    PromptManager.showToast("设置成功");
                }

                Intent data = new Intent();
                // The caller receives the method chosen at save time under the "method_type" key.
                data.putExtra("method_type", mSelectedMethod);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void initView(@Nullable View stubView) {
        initTitle("修改上课偏好");

        String curUserType = AppState.userIsBuy;
        // TextUtils.equals treats a null user type as not free.
        boolean isFreeUser = TextUtils.equals(curUserType, "free");
        mViewSkype.setVisibility(isFreeUser ? View.GONE : View.VISIBLE);
        //教材调整新消息处理
        if (PageRouterUtil.getMsgCenterService().hasNewTextBookSortedMessage()) {
            mTvTextbookNew.setVisibility(View.VISIBLE);
            PageRouterUtil.getMsgCenterService().saveTextBook();
            EventBus.getDefault().post(new TalkEvent(2016, Boolean.FALSE));
        } else {
            mTvTextbookNew.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        //教材是否可排序
        getCanSort();

        // This "0" is passed on as the isAppointApp request parameter.
        lessonSettingViewModel.loadLessonMethod("0");
    }

    @Override
    @OnClick({R2.id.rl_method_has_ac, R2.id.rl_method_has_qq, R2.id.rl_method_has_skype, R2.id.rl_method_has_phone,
            R2.id.rl_no_self_introduction, R2.id.rl_self_introduction,
            R2.id.rl_correction_duly, R2.id.rl_correction_rightnow,
            R2.id.btn_method_ok,
            R2.id.ll_daike,
            R2.id.ll_textbook_rank_auto_root, R2.id.iv_textbook_rank_auto,
            R2.id.ll_textbook_rank_no_root, R2.id.iv_textbook_rank_no})
    public void onClick(View view) {
        int id = view.getId();
        // Method rows change only mSelectedMethod and the icons; the account text is checked when
        // saving.
        if (id == R.id.rl_method_has_ac) {
            //ac老师
            mSelectedMethod = "51TalkAC";
            refreshCbState();
        } else if (id == R.id.rl_method_has_qq) {
            //qq老师
            mSelectedMethod = "qq";
            refreshCbState();
        } else if (id == R.id.rl_method_has_skype) {
            //skype老师
            mSelectedMethod = "skype";
            refreshCbState();
        } else if (id == R.id.rl_method_has_phone) {
            //手机老师
            mSelectedMethod = "phone";
            refreshCbState();
        } else if (id == R.id.rl_no_self_introduction) {
            //无
            if (mIvNoIntro.isSelected()) {
                return;
            }
            mIvNoIntro.setSelected(true);
            mIvNeedIntro.setSelected(false);
        } else if (id == R.id.rl_self_introduction) {
            //必须有
            if (mIvNeedIntro.isSelected()) {
                return;
            }
            mIvNeedIntro.setSelected(true);
            mIvNoIntro.setSelected(false);
        } else if (id == R.id.rl_correction_duly) {
            //适度纠错
            if (mIvNoFix.isSelected()) {
                return;
            }
            mIvNoFix.setSelected(true);
            mIvFix.setSelected(false);
        } else if (id == R.id.rl_correction_rightnow) {
            //有错比纠
            if (mIvFix.isSelected()) {
                return;
            }
            mIvFix.setSelected(true);
            mIvNoFix.setSelected(false);
        } else if (id == R.id.btn_method_ok) {
            //保存
            handleSaveSetting();
        } else if (id == R.id.ll_daike) {
            mIvDaike.setSelected(!mIvDaike.isSelected());
        } else if (id == R.id.ll_textbook_rank_auto_root || id == R.id.iv_textbook_rank_auto) {
            // 自动调整教材顺序
            DataCollect.onClickEvent(getApplicationContext(), "CK_REARRANGE_TEXTBOOK_OPEN");
            // Switching auto-order on is always allowed; only switching it off checks mCanSort.
            mIvTextbookRankNo.setSelected(false);
            mIvTextbookRankAuto.setSelected(true);
        } else if (id == R.id.ll_textbook_rank_no_root || id == R.id.iv_textbook_rank_no) {
            // 不自动调整教材顺序
            DataCollect.onClickEvent(getApplicationContext(), "CK_REARRANGE_TEXTBOOK_CLOSE");
            //正在使用学习规划书，不能关闭
            if (!mCanSort) {
                // The close-click event above is logged even when this refusal returns.
                PromptManager.showToast("正在使用学习规划书，不能关闭");
                return;
            }
            mIvTextbookRankNo.setSelected(true);
            mIvTextbookRankAuto.setSelected(false);
        } else {
            // Ids not handled above go to the base class handler.
            super.onClick(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(LessonSettingActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_Class_way");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so each visit is timed from resume to pause.
        MobclickAgent.onPageEnd(LessonSettingActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * 获取是否可修改
     */
    private void getCanSort() {
        // The reply only updates mCanSort. Errors are ignored, which leaves the previous value
        // (true by default).
        String url = ApiConfig.baseUrl + "/platform_gateway/userprofile/v1/student/learning_plan/query_user_type_info";
        HashMap<String, String> params = new HashMap<>();
        params.put("stu_id", AppState.userId);
        params.put("appkey", AppState.appKey);
        HttpClient.request(url).params(params).execute(new BizCallback3() {
            @Override
            public void onSuccessBiz(String response) {
                JSONObject object = JSON.parseObject(response);
                int errorCode = object.getIntValue("code");
                // Codes 1 and 10000 count as success, the same as in the repository's save reply.
                if (errorCode == 1 || errorCode == 10000) {
                    JSONObject res = object.getJSONObject("res");
                    int textbookAutoIndex = res.getIntValue("textbook_auto_index");
                    // Only textbook_auto_index 1 allows switching auto-order off. Any other value,
                    // including a missing key read as 0, blocks it.
                    mCanSort = textbookAutoIndex == 1;
                }
            }

            @Override
            public void onErrorBiz(int i, String s) {

            }
        });
    }

    /**
     * 保存数据
     */
    private void handleSaveSetting() {
        // Only the "qq" and "skype" methods carry an account value; every other method saves with
        // an empty value.
        if (TextUtils.equals(mSelectedMethod, "qq")) {
            String selectedValue = mEtQQ.getText().toString().trim();
            if (!ValidateUtil.isValidQQ(selectedValue)) {
                PromptManager.showToast(this, "请输入正确的QQ号");
                return;
            }
            //判断之前是否填写过
            if (mData == null || !TextUtils.equals(mData.qq, selectedValue)) {
                setMyLessionWay("qq:" + selectedValue + ",skype:");
            } else {
                setMyLessionWay("");
            }
        } else if (TextUtils.equals(mSelectedMethod, "skype")) {
            String selectedValue = mEtSkype.getText().toString().trim();
            if (TextUtils.isEmpty(selectedValue)) {
                PromptManager.showToast(this, "请填写Skype账号");
                return;
            }
            //判断之前是否填写过
            if (mData == null || !TextUtils.equals(mData.skype_id, selectedValue)) {
                // Same format with the qq part left empty, for example "qq:,skype:name".
                setMyLessionWay("qq:,skype:" + selectedValue);
            } else {
                setMyLessionWay("");
            }
        } else {
            setMyLessionWay("");
        }
    }

    /**
     * 填充数据
     */
    private void fillData(LessionMethodBean lessionMethodBean) {
        // Kept so handleSaveSetting can tell whether the typed account changed.
        mData = lessionMethodBean;
        if (!TextUtils.isEmpty(lessionMethodBean.phone)) {
            mViewPhone.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(lessionMethodBean.skype_id)) {
            mEtSkype.setText(lessionMethodBean.skype_id);
        }
        if (!TextUtils.isEmpty(lessionMethodBean.qq)) {
            mEtQQ.setText(lessionMethodBean.qq);
        }
        // Icons are only set here, never cleared. An unlisted type selects no icon but is still
        // stored in mSelectedMethod below.
        switch (lessionMethodBean.default_teach_type) {
            case "51TalkAC":
                //默认是ac
                mIvAc.setSelected(true);
                break;
            case "phone":
                mIvPhone.setSelected(true);
                break;
            case "qq":
                mIvQQ.setSelected(true);
                break;
            case "skype":
                mIvSkype.setSelected(true);
                break;
        }
        mSelectedMethod = lessionMethodBean.default_teach_type;

        //自我介绍
        mIvNoIntro.setSelected(lessionMethodBean.introPreference == 1);
        mIvNeedIntro.setSelected(lessionMethodBean.introPreference == 2);
        //纠错方式
        mIvNoFix.setSelected(lessionMethodBean.correctPreference == 1);
        mIvFix.setSelected(lessionMethodBean.correctPreference == 2);
        //是否允许代课
        mIvDaike.setSelected(lessionMethodBean.isAllowSubstitute == 1);
        //教材是否自动调整
        if (lessionMethodBean.isAutomaticCourse == 1) {
            mIvTextbookRankAuto.setSelected(true);
        }
        if (lessionMethodBean.isAutomaticCourse == 2) {
            mIvTextbookRankNo.setSelected(true);
        }
    }

    /**
     * 刷新状态
     */
    private void refreshCbState() {
        mIvAc.setSelected(TextUtils.equals(mSelectedMethod, "51TalkAC"));
        mIvQQ.setSelected(TextUtils.equals(mSelectedMethod, "qq"));
        mIvSkype.setSelected(TextUtils.equals(mSelectedMethod, "skype"));
        mIvPhone.setSelected(TextUtils.equals(mSelectedMethod, "phone"));
    }

    /**
     * 更新上课偏好设置
     *
     * @param value qq、skype账号信息，未修改时为空
     */
    public void setMyLessionWay(String value) {
        // These analytics events are sent on every save and follow the current selections, whether
        // or not they changed.
        if (mIvNoIntro.isSelected()) {
            MobclickAgent.onEvent(this, "Classlike", "不需要自我介绍");
        } else {
            MobclickAgent.onEvent(this, "Classlike", "简短介绍");
        }

        if (mIvNoFix.isSelected()) {
            MobclickAgent.onEvent(this, "Classlike", "适度纠错");
        } else {
            MobclickAgent.onEvent(this, "Classlike", "有错比纠");
        }

        // The dialog stays up until the saveResult observer closes it.
        PromptManager.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        params.put("value", value);
        params.put("defaultType", mSelectedMethod);
        //是否自动调整教材的值：1：自动；2：不自动调整；0：均未选中
        final String autoCourse;
        if (mIvTextbookRankAuto.isSelected()) {
            autoCourse = "1";
        } else if (mIvTextbookRankNo.isSelected()) {
            autoCourse = "2";
        } else {
            autoCourse = "0";
        }

        // Example: no-introduction selected, immediate correction selected and substitute off
        // gives introPreference "1", correctPreference "2" and isAllowSubstitute "2".
        lessonSettingViewModel.saveLessonSetting(value, mSelectedMethod, mIvNoIntro.isSelected() ? "1" : "2"
                , mIvNoFix.isSelected() ? "1" : "2", mIvDaike.isSelected() ? "1" : "2", autoCourse);
    }
}

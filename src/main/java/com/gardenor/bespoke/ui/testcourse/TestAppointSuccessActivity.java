/*
 * Shows the page after a trial-course booking succeeds and lets the user pick or type an English
 * nickname before leaving. initParam reads the extras and checks calendar permission. loadData
 * starts a gender-specific name-suggestion task and a gateway query whose course id shows or hides
 * the AI tips panel. mType (1 for man, 2 for woman) drives both the name fetch and the arrow
 * position under the selected icon. Both async tasks report to onPostExecute, keyed by task id:
 * 1002 fills the name tags and 1001 is the nickname update. Before finishing, the page opens
 * mJumpUrl when it is set. Leaving with an empty name asks for confirmation first.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.appstub.account.EngLishNameBean;
import com.gardenor.basiclib.baseui.dialog.AIDetailDialog;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.calendar.SystemCalendarEvent;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.RequestBuilder;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.bespoke.dao.UpdateUserInfoTask;
import com.gardenor.bespoke.view.ArrowLine;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import bespoke.R;
import app.res.R2;
import com.gardenor.basiclib.network.callback.BizCallback3;
import app.classroom.AppState;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体验课 预约成功页面
 *
 */

public class TestAppointSuccessActivity extends BaseActivity implements BaseAsyncTask.Callback2 {
    /**
     * Bundle keys that callers use when starting this page; initParam reads them.
     */
    public static final String TEST_COURSE_TITLE = "test_course_title";
    public static final String TEST_COURSE_CONTENT = "test_course_content";
    public static final String TEST_COURSE_METHOD = "test_method";
    public static final String APPOINT_ID = "appoint_id";
    public static final String COURSE_ID = "course_id";
    public static final String BUTTON_NAME = "button_name";
    public static final String JUMP_URL = "jump_url";

    @BindView(R2.id.ll_pick_name)
    LinearLayout llPickName;
    @BindView(R2.id.tv_select_class_method)
    TextView mTvSelectedMethod;
    @BindView(R2.id.hint)
    TextView mTvHint;
    @BindView(R2.id.et_en_nick)
    EditText mETName;
    @BindView(R2.id.iv_man_name)
    ImageView mIvMan;
    @BindView(R2.id.iv_woman_name)
    ImageView mIvWoman;
    @BindView(R2.id.en_name_tags)
    TagFlowLayout mTagsName;
    @BindView(R2.id.arrow_line)
    ArrowLine mArrowLine;
    @BindView(R2.id.test_appoint_suc_save)
    Button mBtnSave;
    @BindView(R2.id.tv_name_title)
    TextView mTvNameTitle;
    @BindView(R2.id.cl_ai_tips)
    ConstraintLayout mAiTips;
    @BindView(R2.id.rl_learn_more)
    RelativeLayout mLearnMore;

    /**
     * When non-empty, initParam logs the entrance page view, and the save path opens this URL
     * before finishing.
     */
    private String mJumpUrl;
    /**
     * Gender code sent to EnglishNamesTask: 1 for man, 2 for woman. It starts at 1 to match mIvMan
     * being selected in initView, and fillData reads it to decide which icon the arrow points at.
     */
    private int mType = 1;
    /**
     * Kept so showOptionDialog can skip creating a second dialog while one is showing, and so the
     * button handlers can dismiss it.
     */
    private TalkAlertDialog mDialogBuilder;
    /**
     * Filled from the gateway response; a non-empty value makes refreshAiTips show the AI tips
     * panel.
     */
    private String mGkidCourseId;
    private String mAppointId;
    private String mCourseId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_appoint;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // Binding happens before the null check, so the view fields are set even when there are no
        // extras.
        ButterKnife.bind(this);
        if (bundle == null) {
            return;
        }

        // A non-empty "key_hint" takes priority: it goes into the hint view, and the content extra
        // is then skipped further down.
        String hint = bundle.getString("key_hint");
        if (!TextUtils.isEmpty(hint)) {
            TextView textView = findViewById(R.id.hint);
            textView.setText(hint);
        }

        mAppointId = bundle.getString(APPOINT_ID);
        mCourseId = bundle.getString(COURSE_ID);
        String title = bundle.getString(TEST_COURSE_TITLE);
        String content = bundle.getString(TEST_COURSE_CONTENT);
        String buttonName = bundle.getString(BUTTON_NAME);
        mJumpUrl = bundle.getString(JUMP_URL);

        // A custom label starts disabled; onTextChanged or a tag selection enables it later. The
        // default label leaves the enabled state as the layout defines it.
        if (!TextUtils.isEmpty(buttonName)) {
            mBtnSave.setText(buttonName);
            mBtnSave.setEnabled(false);
        } else {
            mBtnSave.setText("确定");
        }

        mTvSelectedMethod.setText(title);
        if (TextUtils.isEmpty(hint)) {
            mTvHint.setText(content);
        }

        // The entrance page view is logged only for bookings that carry a jump URL.
        if (!TextUtils.isEmpty(mJumpUrl)) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_LT_ENTRANCE", Pair.create("appoint_id", mAppointId));
        }

        //检测权限
        checkCalendarPermission();
    }

    /**
     * 检测日历权限
     */
    private void checkCalendarPermission() {
        // No prompt repeats once one has been shown this month. Otherwise, a missing permission
        // posts a SystemCalendarEvent. If nothing is saved yet, the permission is requested
        // directly; if something is saved, a dialog is shown and the prompt is marked.
        if (PermissionUtil.hasCalendarPermissionPromptedThisMonth()) {
            return;
        }
        if (!PermissionUtil.hasCalendarPermission()) {
            EventBus.getDefault().post(new SystemCalendarEvent(10004, null));
            if (!PermissionUtil.hasCalendarPermissionSaved()) {
                PermissionUtil.setCalendarPermissionGranted(true);
                PermissionUtil.requestCalendarPermission(this);
            } else {
                String content = getResources().getString(R.string.dlg_content_set_calendar_permission);
                PermissionUtil.showCalendarPermissionDialog(this, content);
                PermissionUtil.markCalendarPermissionPrompted();
            }
        }
    }

    @Override
    public void initView(@Nullable View rootView) {
        MobclickAgent.onEvent(this, "bookexclasssuccess");
        if (rootView == null) {
            return;
        }
        initTitle("预约成功");

        mIvMan.setSelected(true);
        // An empty selection (a tag being deselected) is ignored. Otherwise the first selected
        // position's English name fills the field, the cursor moves to its end, and save is
        // enabled.
        mTagsName.setOnSelectListener(selectPosSet -> {
            Integer[] longs = selectPosSet.toArray(new Integer[]{});
            if (longs.length == 0) {
                return;
            }
            NameTagAdapter adapter = (NameTagAdapter) mTagsName.getAdapter();
            EngLishNameBean.NameBean nameBean = adapter.getItem(longs[0]);
            mETName.setText(nameBean.enName);
            mETName.setSelection(nameBean.enName.length());
            mBtnSave.setEnabled(true);
        });

        mLearnMore.setOnClickListener(v -> {
            AIDetailDialog dialog = new AIDetailDialog(TestAppointSuccessActivity.this);
            dialog.show();
        });
    }

    @Override
    public void loadData() {
        // Case 1002 in onPostExecute hides this loading state; the AI tips query runs alongside
        // it.
        showPageLoading();
        getEnglishNames(mType);
        checkAiTips();
    }

    /**
     * Asks the gateway whether the booked course has a linked gkid course. The request carries the
     * student id, course id, app version, app key and the current time in milliseconds. Errors are
     * ignored, so the panel keeps its layout visibility.
     */
    private void checkAiTips() {
        ((RequestBuilder) HttpClient.get(ApiConfig.baseUrl + "/platform_gateway/textbook/gkid_book/query_gkid_course")
                .addParam("stu_id", AppState.userId)
                .addParam("book_id", mCourseId)
                .addParam("client_version", AppInfoUtils.getVersionName(this))
                .addParam("appkey", AppState.appKey)
                .addLongParam("timestamp", System.currentTimeMillis()))
                .enqueue(new BizCallback3() {
                    @Override
                    public void onErrorBiz(int code, String msg) {

                    }

                    @Override
                    public void onSuccessBiz(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Only a response code of "10000" updates mGkidCourseId; any other
                            // code leaves the panel untouched.
                            if (TextUtils.equals(jsonObject.optString("code"), "10000")) {
                                mGkidCourseId = jsonObject.optJSONObject("res").optString("gkid_course");
                                refreshAiTips();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void refreshAiTips() {
        // An empty or missing gkid_course hides the panel.
        mAiTips.setVisibility(TextUtils.isEmpty(mGkidCourseId) ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取当前 英文名
     *
     * @param sex type
     */
    private void getEnglishNames(int sex) {
        // A fresh task is built on each call, with id 1002, so its result goes to fillData through
        // onPostExecute.
        EnglishNamesTask task = new EnglishNamesTask(this, this, 1002);
        task.gender = sex;
        task.execute();
    }

    /**
     * Replaces the tag adapter with the new list and keeps the bean on the save button. A server
     * nickname fills the field only when the field is empty, and then the pick-name section is
     * hidden. Finally the arrow is placed under the current gender's icon.
     */
    private void fillData(EngLishNameBean bean) {
        List<EngLishNameBean.NameBean> nameBeans = bean.nameList;
        NameTagAdapter adapter = new NameTagAdapter(nameBeans);
        mTagsName.setAdapter(adapter);
        if (!TextUtils.isEmpty(bean.title)) {
            mTvNameTitle.setText(bean.title);
        }
        mBtnSave.setTag(R.id.tag_first, bean);//绑定数据

        String editName = mETName.getText().toString().trim();
        if (!TextUtils.isEmpty(bean.nickName) && TextUtils.isEmpty(editName)) {
            mETName.setText(bean.nickName);
            llPickName.setVisibility(View.GONE);
        } else {
            llPickName.setVisibility(View.VISIBLE);
        }

        if (mType == 1) {
            setArrowPosition(mIvMan);
        } else {
            setArrowPosition(mIvWoman);
        }
    }

    /**
     * The position is computed on the next global layout pass so that widths and screen locations
     * are measured; the listener removes itself, so it runs once.
     */
    private void setArrowPosition(View view) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // The icon's horizontal center minus 30dp becomes a fraction of the arrow line's
                // width. Example: icon at x=200px, 100px wide, with 30dp=90px gives 200+50-90=160;
                // on an 800px line that is 0.2.
                int pos = location[0] + view.getWidth() / 2 - DensityUtils2.dp2px(30.0F);
                mArrowLine.setmPos(1.0f * pos / mArrowLine.getWidth());
            }
        });

    }

    /**
     * Handles the four views the binding class routes here; any other id goes to BaseActivity.
     */
    @OnClick({R2.id.iv_man_name, R2.id.iv_woman_name, R2.id.tv_change_tags, R2.id.test_appoint_suc_save})
    public void click(View v) {
        int id = v.getId();
        // Save logs events first. Then, if the name field is visible, it requires a trimmed length
        // of 2 to 20 and starts the update, and the page finishes once the update succeeds.
        // Otherwise the page finishes immediately.
        if (id == R.id.test_appoint_suc_save) {
            DataCollect.onClickEvent(getApplicationContext(), "CK_LT_ENTRANCE", Pair.create("appoint_id", mAppointId));
            //上传数据
            MobclickAgent.onEvent(this, "Personalinfosave", "保存");
            if (mETName.getVisibility() == View.VISIBLE) {
                String name = mETName.getEditableText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    PromptManager.showToast(this, "请输入昵称后再保存");
                    return;
                } else {
                    // Length is counted in chars after trimming: "Al" (2) passes, and a 21-char
                    // name shows the toast.
                    int len = name.length();
                    if (len < 2 || len > 20) {
                        PromptManager.showToast(this, "昵称长度2-20位,仅限字母");
                        return;
                    }
                }
                //更新英文名
                PromptManager.showProgressDialog(this);
                // Task id 1001 sends the name. Its result in onPostExecute closes the progress
                // dialog and finishes the page on a non-empty response.
                new UpdateUserInfoTask(this, this, 1001, "0", name).execute();
                return;
            }
            // With the name field hidden there is nothing to validate, so the page opens the URL
            // if set and finishes.
            if (!TextUtils.isEmpty(mJumpUrl)) {
                openWebPage(mJumpUrl);
            }
            finish();
        } else if (id == R.id.tv_change_tags) {
            // Fetches a new batch for the current gender; unlike a gender switch, no progress
            // dialog is shown.
            getEnglishNames(mType);
        } else if (id == R.id.iv_man_name) {
            // Tapping the gender that is already selected does nothing. A switch sets mType before
            // the fetch so that fillData places the arrow under the new icon.
            if (mType != 1) {
                mType = 1;
                PromptManager.showProgressDialog(this);
                getEnglishNames(mType);
                mIvMan.setSelected(true);
                mIvWoman.setSelected(false);
            }
        } else if (id == R.id.iv_woman_name) {
            if (mType != 2) {
                mType = 2;
                PromptManager.showProgressDialog(this);
                getEnglishNames(mType);
                mIvMan.setSelected(false);
                mIvWoman.setSelected(true);
            }
        } else {
            super.onClick(v);
        }
    }

    @OnTextChanged(value = R2.id.et_en_nick, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        // Whitespace-only input counts as empty and disables save.
        String text = s.toString().trim();
        if (TextUtils.isEmpty(text)) {
            mBtnSave.setEnabled(false);
        } else {
            mBtnSave.setEnabled(true);
        }
    }

    /**
     * Callers check the URL first; for an empty URL this shows a network-error toast instead of
     * navigating.
     */
    private void openWebPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            PageRouterUtil.openWebGamesPage(this, "英语水平测试", url);
        } else {
            PromptManager.showToast("网络开小差了，请稍后再试");
        }
    }

    /**
     * Results are dropped once the activity is finishing. A null result also returns early; only
     * the save progress dialog is closed for it.
     */
    @Override
    public void onPostExecute(Object object, int taskId) {
        if (isFinishing()) {//activity 已经结束
            return;
        }
        if (object == null) {
            if (taskId == 1001) {
                PromptManager.closeProgressDialog();
            }
            return;
        }

        // Ids other than 1001 and 1002 are ignored.
        switch (taskId) {
            case 1002:
                hidePageLoading();
                PromptManager.cancelDialog();
                fillData((EngLishNameBean) object);
                break;
            case 1001:
                String respond = (String) object;
                PromptManager.closeProgressDialog();
                // An empty response counts as failure: a toast and the error activity, and the
                // page stays open. A non-empty response is shown as a toast before the jump and
                // finish.
                if (TextUtils.isEmpty(respond)) {
                    PromptManager.showToast(getApplicationContext(), "修改失败，请稍后再试");
                    PromptManager.toPostErrorActivity(getApplicationContext());
                }
                else {
                    PromptManager.showToast(getApplicationContext(), respond);
                    if (!TextUtils.isEmpty(mJumpUrl)) {
                        openWebPage(mJumpUrl);
                    }
                    finish();
                }
                break;
        }

    }

    /*获取获取英文名*/
    private static class EnglishNamesTask extends BaseAsyncTask<Void, Void, EngLishNameBean> {
        /**
         * Must be set before execute(); doInBackground reads it off the main thread.
         */
        public int gender;

        private EnglishNamesTask(Activity activity, BaseAsyncTask.Callback2 cb2, int taskId) {
            super(activity, cb2, taskId);
        }

        @Override
        protected EngLishNameBean doInBackground(Void... params) {
            // Looks up the account service by its router path and returns that service's name list
            // for the gender.
            IAccountService service = (IAccountService) ARouter.getInstance().build("/account/AccountService").navigation();
            return service.getEnglishNames(gender);
        }

    }

    @Override
    public void onClickLeft() {
        onBackPressed();
        MobclickAgent.onEvent(this, "Personalinfosave", "返回");
    }

    @Override
    public void onBackPressed() {
        // An empty name shows the confirmation dialog instead of leaving; any text leaves
        // normally.
        String name = mETName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showOptionDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showOptionDialog() {
        // Returns while a previous dialog is still showing, so repeated back presses don't stack
        // dialogs.
        if ((!isFinishing() && null != mDialogBuilder && mDialogBuilder.isShowing())) {
            return;
        }
        // Button 1 logs, finishes and dismisses; button 2 logs and only dismisses, keeping the
        // user on the page.
        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder
                .withTitle("未完善个人信息")
                .withTitleColor("#020202")
                .withMessage("您的个人信息未完善确认退出？")
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text("以后填写")
                .setButton1Click(v -> {
                    MobclickAgent.onEvent(getApplicationContext(), "Personalinfo", "以后填写");
                    finish();
                    dismiss(mDialogBuilder);
                })//cancel
                .withButton2Text("返回")
                .setButton2Click(v -> {
                    MobclickAgent.onEvent(getApplicationContext(), "Personalinfo", "返回");
                    dismiss(mDialogBuilder);
                });
        // Showing a dialog for a finishing activity is skipped.
        if (!isFinishing() && !mDialogBuilder.isShowing()) {
            mDialogBuilder.show();
        }
    }

    /**
     * Null is tolerated, and any exception thrown by dismiss is swallowed.
     */
    private void dismiss(Dialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    private static class NameTagAdapter extends TagAdapter<EngLishNameBean.NameBean> {

        @Override
        public View getView(FlowLayout parent, int position, EngLishNameBean.NameBean o) {
            // Each tag reads as English name, a space, then Chinese name, in 13sp dark text. The
            // 15dp top and right margins space the tags apart in the flow layout.
            TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.call_back_item, parent, false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(0xff1e1e1e);
            textView.setText(String.format("%s %s", o.enName, o.cnName));
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtils2.dp2px(15.0F);
            layoutParams.rightMargin = DensityUtils2.dp2px(15.0F);
            textView.setLayoutParams(layoutParams);
            return textView;
        }

        private NameTagAdapter(List<EngLishNameBean.NameBean> nickNames) {
            super(nickNames);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_get_FT_success");
    }
}

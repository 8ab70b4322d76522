/*
 * Runs the screen shown after a test-course booking. It shows the chosen course title and a hint,
 * loads suggested English names from the account service, and lets the user save one as a
 * nickname. initData fills the texts from the intent and starts the first FetchNamesTask. The icon
 * clicks and the change link start further fetches, and the save button starts UpdateNickNameTask.
 * Both tasks report back through onPostExecute, which tells them apart by tag: 1002 for the name
 * list and 1001 for the save. mType is shared by all of these: it picks which list is fetched and
 * which icon the arrow points to.
 */
package com.gardenor.kid.biz.testcourse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.account.EngLishNameBean;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.basiclib.common.util.CallbackAsyncTask;
import com.gardenor.basiclib.common.util.DisplayUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.kid.task.UpdateNickNameTask;
import com.gardenor.kid.view.ArrowLine;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class TestAppointSuccessActivity extends AbsBaseActivity implements CallbackAsyncTask.OnPostExecuteListener {
    /**
     * Intent extra keys read in initData. The title fills mTvSelectedMethod, and the content fills
     * the hint view when no key_hint extra is given.
     */
    public static final String TEST_COURSE_TITLE = "test_course_title";
    public static final String TEST_COURSE_METHOD = "test_method";
    public static final String TEST_COURSE_CONTENT = "test_course_content";

    @BindView(R.id.arrow_line)
    ArrowLine mArrowLine;
    @BindView(R.id.iv_man_name)
    ImageView mIvMan;
    @BindView(R.id.iv_woman_name)
    ImageView mIvWoman;
    @BindView(R.id.test_appoint_suc_save)
    Button mBtnSave;
    @BindView(R.id.en_name_tags)
    TagFlowLayout mTagsName;
    @BindView(R.id.tv_select_class_method)
    TextView mTvSelectedMethod;
    @BindView(R.id.ll_pick_name)
    LinearLayout llPickName;
    @BindView(R.id.et_en_nick)
    EditText mETName;
    @BindView(R.id.hint)
    TextView mTvHint;
    @BindView(R.id.tv_name_title)
    TextView mTvNameTitle;

    /**
     * Name list type: 1 pairs with mIvMan and 2 with mIvWoman. It starts at 1 to match the icon
     * selected in init, and it is copied into each FetchNamesTask as nameType.
     */
    private int mType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "bookexclasssuccess");
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // ButterKnife.bind must follow setContentView, because the binding looks the views up from
        // the window's decor view; every field annotated above is null until then.
        setContentView(initLayout(R.layout.activity_test_appoint));
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        super.init();
        initTitle("预约成功");
        mIvMan.setSelected(true);
        // Picking a tag copies its English name into the field and puts the cursor at its end. The
        // text change also fires onTextChanged, which enables the save button.
        mTagsName.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Integer[] positions = selectPosSet.toArray(new Integer[0]);
                // A deselection can leave the set empty; the field then keeps its current text.
                // When the set is not empty, only its first position is read.
                if (positions.length == 0) {
                    return;
                }
                EngLishNameBean.NameBean nameBean = ((NameTagAdapter) mTagsName.getAdapter()).getItem(positions[0]);
                mETName.setText(nameBean.enName);
                mETName.setSelection(nameBean.enName.length());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (null != intent) {
            String hintMsg = intent.getStringExtra("key_hint");
            // The layout's hint is replaced only when the extra is non-empty. mTvHint is bound to
            // the same R.id.hint view, so the TEST_COURSE_CONTENT text below is set only without
            // a hint.
            if (!TextUtils.isEmpty(hintMsg))
                ((TextView) findViewById(R.id.hint)).setText(hintMsg);

            String selectMethod = intent.getStringExtra(TEST_COURSE_TITLE);
            String testContent = intent.getStringExtra(TEST_COURSE_CONTENT);
            mTvSelectedMethod.setText(selectMethod);
            if (TextUtils.isEmpty(hintMsg))
                mTvHint.setText(testContent);
        }
        startLoadingAnim();
        getEnglishNames(mType);
    }

    /**
     * Each call starts a new task without cancelling earlier ones. Every task reports with tag
     * 1002, so whichever result arrives last fills the tags.
     */
    private void getEnglishNames(int type) {
        FetchNamesTask fetchNamesTask = new FetchNamesTask(this, this, 1002);
        fetchNamesTask.nameType = type;
        fetchNamesTask.execute(new Void[0]);
    }

    /**
     * Save is enabled only when the trimmed text is non-empty, so "  " disables it. The 2 to 20
     * length rule is checked only on click.
     */
    @OnTextChanged(value = R.id.et_en_nick, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable editable) {
        String nickName = editable.toString().trim();
        mBtnSave.setEnabled(!TextUtils.isEmpty(nickName));
    }

    @OnClick({R.id.iv_man_name, R.id.iv_woman_name, R.id.tv_change_tags, R.id.test_appoint_suc_save})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_man_name: {
                // Tapping the icon that is already selected does nothing. A change shows a
                // progress dialog, refetches for the new type and swaps which icon is selected.
                if (mType != 1) {
                    mType = 1;
                    PromptManager.showProgressDialog(this);
                    getEnglishNames(mType);
                    mIvMan.setSelected(true);
                    mIvWoman.setSelected(false);
                }
                break;
            }

            case R.id.iv_woman_name: {
                if (mType != 2) {
                    mType = 2;
                    PromptManager.showProgressDialog(this);
                    getEnglishNames(mType);
                    mIvMan.setSelected(false);
                    mIvWoman.setSelected(true);
                }
                break;
            }

            case R.id.tv_change_tags: {
                // Reloads the list for the current type, with no progress dialog.
                getEnglishNames(mType);
                break;
            }

            case R.id.test_appoint_suc_save: {
                MobclickAgent.onEvent(this, "Personalinfosave", "保存");
                String userInputName = mETName.getEditableText().toString().trim();
                if (TextUtils.isEmpty(userInputName)) {
                    PromptManager.showToast(this, "请输入昵称后再保存");
                    return;
                }

                // Length is counted on the trimmed text: "Al" (2) passes, while "A" or a
                // 21-character name is rejected. Only the length is checked here, not which
                // characters are used.
                int length = userInputName.length();
                if (length < 2 || length > 20) {
                    PromptManager.showToast(this, "昵称长度2-20位,仅限字母");
                    return;
                }

                PromptManager.showProgressDialog(this);
                // Tag 1001 routes the result to the save branch of onPostExecute. "0" and the
                // trimmed name are passed to UpdateNickNameTask as given.
                new UpdateNickNameTask(
                        TestAppointSuccessActivity.this,
                        TestAppointSuccessActivity.this,
                        1001,
                        "0",
                        userInputName
                ).execute(new Void[0]);
                // The screen closes in onPostExecute once the update succeeds.
                break;
            }

            default: {
                super.onClick(v);
                break;
            }
        }
    }

    /**
     * Waits for the next layout pass so the icon's screen position and the arrow's width are
     * measured, then removes the listener so the work runs once. mPos is a fraction of the arrow's
     * width. For example, icon left 300px, icon width 100px, 30dp converting to 90px and arrow
     * width 1000px give (300 + 50 - 90) / 1000 = 0.26.
     */
    private void setArrowPosition(View v) {
        final ViewTreeObserver observer = v.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                observer.removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                int pos = location[0] + v.getWidth() / 2 - DisplayUtil.dip2px(30);
                mArrowLine.setmPos((pos * 1f) / mArrowLine.getWidth());
            }
        });
    }

    private void fillData(EngLishNameBean bean) {
        // A new adapter replaces the old one on every fetch. The title view keeps its current text
        // when bean.title is empty.
        List<EngLishNameBean.NameBean> names = bean.nameList;
        NameTagAdapter tagAdapter = new NameTagAdapter(names);
        mTagsName.setAdapter(tagAdapter);
        if (!TextUtils.isEmpty(bean.title))
            mTvNameTitle.setText(bean.title);
        String userName = mETName.getText().toString().trim();

        // The returned nickName fills the field only if the user has typed nothing; the name
        // picker is then hidden and the button relabelled. If the user has typed something, the
        // picker stays visible.
        if (!TextUtils.isEmpty(bean.nickName) && TextUtils.isEmpty(userName)) {
            mETName.setText(bean.nickName);
            llPickName.setVisibility(View.GONE);
            mBtnSave.setText("确定");
        } else {
            llPickName.setVisibility(View.VISIBLE);
        }
        setArrowPosition(mType == 1 ? mIvMan : mIvWoman);
    }

    @Override
    public void onPostExecute(Object result, int tag) {
        // Results that arrive while finishing are dropped. A null result is dropped too; only the
        // save progress dialog is closed for it.
        if (isFinishing())
            return;
        if (result == null) {
            if (tag == 1001)
                PromptManager.closeProgressDialog();
            return;
        }

        switch (tag) {
            case 1001: {
                // For a save, the result is a message string. An empty message counts as failure
                // and brings a toast and the error screen. Any other message is shown as a toast
                // and the screen closes.
                String nameResult = (String) result;
                PromptManager.closeProgressDialog();
                if (TextUtils.isEmpty(nameResult)) {
                    PromptManager.showToast(
                            getApplicationContext(),
                            "修改失败，请稍后再试"
                    );
                    PromptManager.toPostErrorActivity(getApplicationContext());
                } else {
                    PromptManager.showToast(getApplicationContext(), nameResult);
                    finish();
                }
                break;
            }

            case 1002: {
                // stopLoadingAnim runs only here, when a non-null name list arrives.
                stopLoadingAnim();
                PromptManager.cancelDialog();
                EngLishNameBean bean = (EngLishNameBean) result;
                fillData(bean);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_get_FT_success");
    }

    @Override
    public void onBackPressed() {
        // Leaving with an empty field asks for confirmation first. Option button 1 logs and
        // finishes; button 2 only logs, so the screen stays open.
        String userWriten = mETName.getText().toString().trim();
        if (TextUtils.isEmpty(userWriten)) {
            showOptionDialog("您的个人信息未完善确认退出？", "以后填写", "返回", "未完善个人信息");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onTopLeftClicked() {
        // Logs the event, then takes the same path as the hardware back key.
        MobclickAgent.onEvent(this, "Personalinfosave", "返回");
        onBackPressed();
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        MobclickAgent.onEvent(this, "Personalinfo", "以后填写");
        finish();
    }

    @Override
    protected void onOptionDlgBtn2Clicked() {
        super.onOptionDlgBtn2Clicked();
        MobclickAgent.onEvent(this, "Personalinfo", "返回");
    }

    /**
     * Static, so it keeps no hidden reference to the activity; the activity and listener reach it
     * through CallbackAsyncTask. nameType must be set before execute, as getEnglishNames does.
     */
    private static class FetchNamesTask extends CallbackAsyncTask {
        public int nameType;

        private FetchNamesTask(Activity activity, CallbackAsyncTask.OnPostExecuteListener callback, int taskTag) {
            super(activity, callback, taskTag);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadNames();
        }

        protected EngLishNameBean loadNames(Void... params) {
            // Looks up the account service by its route path on the background thread and asks it
            // for the names of nameType.
            IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/AccountService").navigation();
            return accountService.getEnglishNames(nameType);
        }
    }

    /**
     * Builds one TextView chip per name, showing the English name, a space, then cnName, in 13sp
     * dark text.
     */
    private class NameTagAdapter extends TagAdapter<EngLishNameBean.NameBean> {

        public NameTagAdapter(List<EngLishNameBean.NameBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, EngLishNameBean.NameBean bean) {
            TextView text = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.call_back_item, parent, false);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            text.setTextColor(0xFF1E1E1E);
            text.setText(bean.enName + " " + bean.cnName);
            // Each chip gets 15dp top and right margins, which space the chips apart inside the
            // flow layout.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = DisplayUtil.dip2px(15);
            lp.rightMargin = DisplayUtil.dip2px(15);
            text.setLayoutParams(lp);
            return text;
        }
    }
}

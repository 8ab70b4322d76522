/*
 * Edits the user's English nickname and offers server-suggested names as tappable tags. Two
 * background tasks report to onPostExecute by request code. Code 1002 comes from
 * FetchEnglishNamesTask, which loads names for the current gender (1 boy, 2 girl) and rebuilds the
 * tag views. Code 1001 comes from the save, which runs through
 * UpdateBirthdayActivity.SaveBirthdayTask with TYPE_ZERO. currentType and lastSelIndex are shared
 * state: switching gender or refreshing clears the selection, and tapping a tag highlights it and
 * copies its English name into the edit box, with the tag TextViews kept in mTvList and reused
 * across refreshes.
 */
package com.gardenor.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.appstub.account.EngLishNameBean;
import com.gardenor.appstub.account.EngLishNameBean.NameBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.RecommendLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

import app.classroom.AppState;
import app.account.AccountDao;

import org.json.JSONException;

// 修改英文昵称
public class UpdateEnNickActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2 {
    private static final String TAG = UpdateEnNickActivity.class.getCanonicalName();

    /**
     * Taken from the "requestparameters" extra; it prefills the edit box and makes a save with no
     * change get rejected.
     */
    private String username;// 默认的昵称
    /**
     * Trimmed edit text at save time, returned as "resultparameters" on success.
     */
    private String newname;

    private EditText mNickEdit;
    private TextView mNickSave;
    private TextView mTvManName;
    private TextView mTvWoManName;
    private TextView mTvChangeTags;
    private RecommendLayout mLayoutTags;
    private LinearLayout mLlChooseName;

    private ImageView mIvBoyArrow;
    private ImageView mIvGirlArrow;

    private View mLayoutMan;
    private View mLayoutWoman;

    /**
     * Also picks the colours and drawables used by resetlastSelIndex, showSelBtns and
     * buildTextViews.
     */
    private int currentType = 1; //当前的昵称种类。1为男孩 2为女孩

    /**
     * Created lazily by buildTextViews and only grows; entry i is the view for suggestion i.
     */
    private List<TextView> mTvList = null;

    @Override
    public void init() {
        super.init();

        initTitle(this.getResources().getDrawable(R.drawable.ic_back_black), "英文名");
        mNickEdit = (EditText) findViewById(R.id.et_en_nick);
        mNickSave = (TextView) findViewById(R.id.en_save);
        mNickSave.setOnClickListener(this);

        mLayoutTags = (RecommendLayout) findViewById(R.id.en_name_tags);
        mNickEdit.addTextChangedListener(watcher);

        mLayoutMan = findViewById(R.id.rl_men_sel);
        mLayoutMan.setOnClickListener(this);
        mLayoutWoman = findViewById(R.id.rl_women_sel);
        mLayoutWoman.setOnClickListener(this);

        mTvChangeTags = (TextView) findViewById(R.id.tv_change_tags);
        mTvChangeTags.setOnClickListener(this);
        mTvManName = (TextView) findViewById(R.id.tv_man_name);
        mTvWoManName = (TextView) findViewById(R.id.tv_woman_name);
        mLlChooseName = (LinearLayout) findViewById(R.id.ll_choose_name);
        mIvBoyArrow = (ImageView) findViewById(R.id.iv_boy_arrow);
        mIvGirlArrow = (ImageView) findViewById(R.id.iv_girl_arrow);
    }

    @Override
    public void initData() {
        super.initData();

        username = getIntent().getStringExtra("requestparameters");
        if (!TextUtils.isEmpty(username)) {
            mNickEdit.setText(username);
            mNickEdit.setSelection(username.length());
            mNickSave.setEnabled(true);
        }

        // Called with currentType as the index, but mTvList is still null here, so only the
        // gender-dependent header colours are applied.
        resetlastSelIndex(currentType);
        // Loads boy names first, matching the initial currentType of 1.
        getEnglishNames(1);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int num = mNickEdit.getText().toString().length();
            // The save button is enabled only while the box holds text.
            mNickSave.setEnabled(num > 0);
            // Removes the last character once the text passes 20; changing the Editable here calls
            // afterTextChanged again, so pasted text is cut back one character per call until it
            // is 20 long.
            if (num > 20) {
                s.delete(num - 1, num);
            }
        }
    };

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_update_en_nick));
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.en_save) {
            MobclickAgent.onEvent(this, "Nickname", "用户点击保存");
            // Reads and trims the text again so the checks below see what would be sent.
            newname = mNickEdit.getEditableText().toString().trim();
            if (TextUtils.isEmpty(newname)) {
                PromptManager.showToast(this, "请输入昵称后再保存");
                return;
            }
            if (TextUtils.equals(newname, username)) {
                PromptManager.showToast(this, "昵称未修改");
                return;
            }
            int length = newname.length();
            // The length rule is checked on the trimmed text: 2 to 20 characters.
            if (length < 2 || length > 20) {
                PromptManager.showToast(this, "昵称长度2-20位,仅限字母");
                return;
            }
            PromptManager.showProgressDialog(this);
            // Reuses the birthday screen's update task; request code 1001 routes the reply to the
            // save branch of onPostExecute.
            new UpdateBirthdayActivity.SaveBirthdayTask(this, this, 1001, UpdateBirthdayActivity.SaveBirthdayTask.TYPE_ZERO, newname).execute();
        } else if (id == R.id.rl_men_sel) {
            MobclickAgent.onEvent(this, "Nickname", "用户切换男孩/女孩");
            currentType = 1;
            getEnglishNames(currentType);
            // The old tag is reset after currentType changes, so it takes the new gender's colour;
            // lastSelIndex is then cleared because a new list is being fetched.
            resetlastSelIndex(lastSelIndex);
            showSelBtns(currentType);
            lastSelIndex = -1;
        } else if (id == R.id.rl_women_sel) {
            MobclickAgent.onEvent(this, "Nickname", "用户切换男孩/女孩");
            currentType = 2;
            getEnglishNames(currentType);
            resetlastSelIndex(lastSelIndex);
            showSelBtns(currentType);
            lastSelIndex = -1;
        } else if (id == R.id.tag_first) { // 推荐的昵称标签
            MobclickAgent.onEvent(this, "Nickname", "用户点击推荐姓名");
            DensityUtils2.hideSoftInput(this);
            int index = (Integer) v.getTag(R.id.tag_secend);
            // Tapping the tag that is already selected does nothing.
            if (index == lastSelIndex) {
                return;
            }
            // Un-highlights the previous tag before recording the new index.
            resetlastSelIndex(lastSelIndex);
            lastSelIndex = index;

            if (currentType == 1) {
                v.setBackgroundResource(R.drawable.bg_choose_name_man_sel);
            } else {
                v.setBackgroundResource(R.drawable.bg_choose_name_woman_sel);
            }

            ((TextView) v).setTextColor(this.getResources().getColor(R.color.white));

            NameBean bean = (NameBean) v.getTag(R.id.tag_third);
            String name = bean.enName;
            mNickEdit.setText(name);
            // The cursor goes to the end of the trimmed name.
            mNickEdit.setSelection(name.trim().length());
        } else if (id == R.id.tv_change_tags) {//点击换一换
            MobclickAgent.onEvent(this, "Nickname", "用户点击换一换");
            // Without a network only a toast is shown; the fetch is still started.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                PromptManager.showToast(getApplicationContext(), "网络链接失败");
            }
            getEnglishNames(currentType);
            resetlastSelIndex(lastSelIndex);
            lastSelIndex = -1;
        } else if (id == R.id.root_en_name) {//当点击空白处时，隐藏软键盘
            DensityUtils2.hideSoftInput(this);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onTopLeftClicked() {
        super.onTopLeftClicked();
        // Logs the back-button click to analytics after the base handling.
        MobclickAgent.onEvent(this, "Nickname", "用户点击返回");
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // Replies that arrive while the activity is finishing are ignored.
        if (isFinishing()) {
            return;
        }
        if (requestCode == 1001) {
            String msg = (String) result;
            PromptManager.closeProgressDialog();
            // An empty or null message is treated as failure: a toast and the error screen follow,
            // and the activity stays open.
            if (TextUtils.isEmpty(msg)) {
                PromptManager.showToast(getApplicationContext(), "修改失败，请稍后再试");
                PromptManager.toPostErrorActivity(getApplicationContext());
                return;
            }
            PromptManager.showToast(getApplicationContext(), msg);
            Intent data = new Intent();
            data.putExtra("resultparameters", newname);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else if (requestCode == 1002) {
            PromptManager.cancelDialog();
            EngLishNameBean bean = (EngLishNameBean) result;
            // A null bean, which the task returns after a JSONException, hides the tag area.
            if (bean == null) {
                mLayoutTags.setVisibility(View.GONE);
                return;
            }
            mLayoutTags.setVisibility(View.VISIBLE);
            // 刷新最新推荐名单
            mLayoutTags.removeAllViews();
            // The layout was emptied just before this, so reused TextViews can be added again
            // without already having a parent.
            buildTextViews(bean.nameList);
        }
    }

    /**
     * Binds one TextView per suggestion: index i reuses mTvList entry i when present, otherwise
     * builds a new clickable tag and appends it; e.g. with 8 cached views and 10 names, views 0-7
     * are reused and two are created. A null list builds nothing, and a null entry still gets a
     * coloured view that is not added to the layout.
     */
    private void buildTextViews(List<NameBean> nameList) {
        int size = nameList == null ? 0 : nameList.size();
        int tviewsSize = (mTvList == null ? 0 : mTvList.size());
        TextView tv;
        for (int i = 0; i < size; i++) {
            if (tviewsSize > i) {
                tv = mTvList.get(i);
            } else {
                tv = new TextView(this);
                // This id routes clicks on the tag to the suggestion branch of onClick.
                tv.setId(R.id.tag_first);
                int textPadding = DensityUtils2.dp2px(17);
                int textPaddingV = DensityUtils2.dp2px(7);
                tv.setPadding(textPadding, textPaddingV, textPadding, textPaddingV);
                tv.setBackgroundResource(R.drawable.bg_choose_name);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setOnClickListener(this);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                if (mTvList == null) {
                    mTvList = new LinkedList<TextView>();
                }
                mTvList.add(tv);
            }

            // The text colour follows currentType and is set again on reused views, because a
            // gender switch changes it.
            if (currentType == 1) {
                tv.setTextColor(this.getResources().getColor(R.color.color_0097FF));
            } else {
                tv.setTextColor(this.getResources().getColor(R.color.color_FF4758));
            }

            NameBean bean = nameList.get(i);
            if (bean != null) {
                tv.setText(bean.enName + " " + bean.cnName);
                // The index and bean are read back in onClick to track the selection and fill the
                // edit box.
                tv.setTag(R.id.tag_secend, i);
                tv.setTag(R.id.tag_third, bean);

                int textMargin = DensityUtils2.dp2px(10);
                int textMarginV = DensityUtils2.dp2px(20);
                mLayoutTags.setSpacing(textMargin, textMarginV);
                mLayoutTags.addView(tv);
            }
        }
    }

    /**
     * Index of the highlighted tag in mTvList, or -1 when none is highlighted.
     */
    private int lastSelIndex = -1;

    /**
     * Always applies the header colours for currentType; then, for a valid index and a non-empty
     * list, resets that tag to the unselected background and gender colour. The index must be
     * below the list size.
     */
    private void resetlastSelIndex(int index) {
        mTvManName.setTextColor(currentType == 1 ? 0xff0097ff : 0xff666666);
        mTvWoManName.setTextColor(currentType == 2 ? 0xffff4758 : 0xff666666);
        mTvChangeTags.setTextColor(currentType == 1 ? this.getResources().getColor(R.color.color_0097FF) : this.getResources().getColor(R.color.color_FF4758));
        mTvChangeTags.setBackgroundDrawable(currentType == 1 ? this.getResources().getDrawable(R.drawable.ciecle_line_blue) : this.getResources().getDrawable(
                R.drawable.ciecle_line_red));
        mTvChangeTags.setCompoundDrawablesWithIntrinsicBounds(currentType == 1 ? R.drawable.icon_fresh_flue : R.drawable.icon_fresh_red, 0, 0, 0);

        int size = (mTvList == null ? 0 : mTvList.size());
        if (index == -1 || size == 0) {
            return;
        }
        TextView gt = mTvList.get(index);
        gt.setBackgroundResource(R.drawable.bg_choose_name);
        if (currentType == 1) {
            gt.setTextColor(this.getResources().getColor(R.color.color_0097FF));
        } else {
            gt.setTextColor(this.getResources().getColor(R.color.color_FF4758));
        }
        mLlChooseName.setBackgroundDrawable(currentType == 1 ? this.getResources().getDrawable(R.drawable.bg_name_man) : this.getResources().getDrawable(R.drawable.bg_name_woman));
    }

    /**
     * Swaps the icons, shows the arrow under the chosen gender and sets the matching panel
     * background; values other than 1 or 2 change nothing.
     */
    private void showSelBtns(int type) {
        switch (type) {
            case 1://男孩
                mTvManName.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_name_man, 0, 0);
                mTvWoManName.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_name_gray, 0, 0);

                mIvGirlArrow.setVisibility(View.GONE);
                mIvBoyArrow.setVisibility(View.VISIBLE);
                mLlChooseName.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_name_man));

                break;
            case 2://女孩
                mTvManName.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_name_gray, 0, 0);
                mTvWoManName.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_name_woman, 0, 0);

                mIvGirlArrow.setVisibility(View.VISIBLE);
                mIvBoyArrow.setVisibility(View.GONE);
                mLlChooseName.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_name_woman));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog before starting the fetch; the 1002 branch of onPostExecute calls
     * PromptManager.cancelDialog when the reply arrives. The task sends the gender and
     * AppState.userId.
     */
    private void getEnglishNames(int type) {
        PromptManager.showProgressDialog(UpdateEnNickActivity.this);
        FetchEnglishNamesTask task = new FetchEnglishNamesTask(this, this, 1002);
        task.gender = type;
        task.source = AppState.userId;
        task.execute();
    }

    /**
     * Background fetch of suggested names; it returns null when AccountDao throws a JSONException,
     * and the activity treats that as no suggestions.
     */
    public static class FetchEnglishNamesTask extends BaseAsyncTask<Void, Void, EngLishNameBean> {

        public int gender;
        public String source;

        public FetchEnglishNamesTask(Activity activity, BaseAsyncTask.Callback2 callback, int requestCode) {
            super(activity, callback, requestCode);
        }

        @Override
        protected EngLishNameBean doInBackground(Void... params) {
            EngLishNameBean bean = null;
            try {

                bean = AccountDao.getEnglishNames(mAppContext, gender, source);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return bean;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view for this screen on each resume.
        DataCollect.onPvEvent(this, "PG_English_name");
    }
}

/*
 * Shows the teacher's remark for one lesson and lets the learner open the teacher's profile or the
 * lesson-rating screen. initData reads the appointment, teacher, course, type and after-sale
 * values from the launching intent. fetchRemarkInfo then posts a request whose TeaRemarkBean
 * result arrives in onPostExecute. That callback fills the header, time and performance text,
 * rebuilds the grammar, vocabulary and pronunciation sections from the bean's lists, and decides
 * whether the rating button is shown. mRemark and mIsEvaluate carry the loaded state into onClick,
 * and refresh and onActivityResult update it later.
 */
package com.gardenor.kid.activity.course.evaluate;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.afast.utils.StringUtil;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.bespoke.TeacherDetailActivity;
import com.gardenor.kid.bean.RemarkInfoBean;
import com.gardenor.kid.bean.TeaRemarkBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.DateFormatUtil;
import com.gardenor.kid.util.ViewFinder;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 外教评语
 */
public class LessonRemarkActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {
    public static final String TAG = "LessonRemarkActivity";
    /**
     * Fifteen dp converted to pixels once, when the class is initialised. It serves as the left
     * and top margin of generated rows and is also passed to the rating button's background
     * helper.
     */
    private static final int PADDING = CommonUtil.dp2px(15);
    private TeaRemarkBean mRemark;
    /**
     * Sent as appointId in the remark request and forwarded to both rating screens.
     */
    private String mAppointId = "";
    private String mTeaID = ""; // 外教ID
    private String mCourseID = ""; // 课程ID
    /**
     * Compared with "free" in showEvaluateView. A missing extra leaves it null, which that check
     * allows for.
     */
    private String mType = "";// 区分免费课和付费课
    /**
     * Decides in onClick between the rating-result screen (true) and the rating form (false). Set
     * by showEvaluateView and onActivityResult.
     */
    private boolean mIsEvaluate = false;
    private TextView tvGoRemark; // 去评价
    private TalkImageView ivTeacherHeader; // 外教头像
    private TextView tvName; // 外教姓名
    private TextView tvTime; // 上课时间
    private TextView tvPerformance; // 课堂表现
    private LinearLayout llGrammarContainer; // 语法容器
    private LinearLayout llWordContainer; // 词汇容器
    private LinearLayout llGrammar; // 语法布局
    private LinearLayout llWord; // 词汇布局
    private LinearLayout llPronounceContainer; // 发音布局容器
    private LinearLayout llPronounce; // 发音布局
    private ImageLoader mImageLoader;// 图片加载器
    /**
     * Sent as isSale in the request. initData replaces a missing or empty extra with "n".
     */
    private String mIsSal = "n";// 是否售后 y:是，n：不是

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_lesson_remark));
    }

    @Override
    public void init() {
        super.init();
        mImageLoader = ImageLoader.getInstance();
        initTitle("外教评语");
        initView();
    }

    @Override
    public void initData() {
        super.initData();

        // getExtras returns null when the intent carries no extras, so this check avoids a
        // NullPointerException. The other keys use getStringExtra, which yields null for a missing
        // key instead.
        if (getIntent().getExtras() != null) {
            mAppointId = getIntent().getExtras().getString("appointID");
        }
        mType = getIntent().getStringExtra("type");
        mTeaID = getIntent().getStringExtra("teaID");
        mCourseID = getIntent().getStringExtra("courseID");

        // 是否售后 y:是，n：不是
        mIsSal = getIntent().getStringExtra("isSal");
        if (StringUtil.isEmpty(mIsSal)) {
            mIsSal = "n";
        }
        
        // The loading animation runs until onPostExecute stops it, on either its success or its
        // error branch.
        startLoadingAnim();
        fetchRemarkInfo();
    }

    /**
     * Binds the fixed views. The section containers are later shown or hidden, and their inner
     * layouts refilled, on each response.
     */
    public void initView() {
        tvGoRemark = (TextView) findViewById(R.id.tv_go_remark);
        ivTeacherHeader = (TalkImageView) findViewById(R.id.iv_tea_remark_img);
        tvName = (TextView) findViewById(R.id.tv_tearemark_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvPerformance = (TextView) findViewById(R.id.tv_performance);
        llGrammarContainer = (LinearLayout) findViewById(R.id.ll_grammar_container);
        llGrammar = (LinearLayout) findViewById(R.id.ll_grammar);
        llWordContainer = (LinearLayout) findViewById(R.id.ll_word_container);
        llWord = (LinearLayout) findViewById(R.id.ll_words);
        llPronounceContainer = (LinearLayout) findViewById(R.id.ll_pronounce_container);
        llPronounce = (LinearLayout) findViewById(R.id.ll_pronounce);
        // Both listeners lead to onClick, which tells the two views apart by identity.
        ivTeacherHeader.setOnClickListener(this);
        tvGoRemark.setOnClickListener(this);
        ViewFinder.setBackground(tvGoRemark, getResources().getColor(R.color.color_666666), CommonUtil.dp2px(1), PADDING);
    }

    /**
     * Posts appointId and isSale to /User/courseDesc and asks for a TeaRemarkBean, which comes
     * back through onPostExecute. refresh reuses this path to reload.
     */
    private void fetchRemarkInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appointId", mAppointId);
        params.put("isSale", mIsSal);
        Request.startRequest(this, "/User/courseDesc", 0, TeaRemarkBean.class, params);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores clicks once the activity is finishing, so no new screen is started from a
        // closing one.
        if (isFinishing()) {
            return;
        }
        if (v == ivTeacherHeader) {
            MobclickAgent.onEvent(this.getApplicationContext(), "Toteacherdetailstype", "外教评语头像");
            // Today's date as yyyy-MM-dd, sent to the teacher page as tea_times.
            String date = (String) DateFormat.format("yyyy-MM-dd", Calendar.getInstance());

            MobclickAgent.onEvent(LessonRemarkActivity.this, "Teacherreviewshead");

            Intent intent = new Intent(LessonRemarkActivity.this, TeacherDetailActivity.class);
            intent.putExtra("coll_tea_id", mTeaID);
            intent.putExtra("tea_times", date);
            intent.putExtra("lessionTime", "");
            startActivity(intent);
        } else if (v == tvGoRemark) {
            // Both rating screens are started with request code 100. onActivityResult reads the
            // isEvaluate extra from whichever one returns data.
            if (mIsEvaluate) {
                // 若已经评过分，跳到评分结果界面
                EvaluateTeacherResultActivity.startActivity(LessonRemarkActivity.this, mAppointId, mCourseID, mTeaID,
                        mRemark.teacherName, mRemark.teacherImg, 100);
            } else {
                // 评价界面
                EvaluateTeacherActivity.startActivity(LessonRemarkActivity.this, mAppointId, mCourseID, mTeaID,
                        mRemark.teacherName, mRemark.teacherImg, 100);
            }
        }
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Results that arrive after the activity starts finishing are dropped, so the views of a
        // closing screen are not touched.
        if (!isFinishing()) {
            stopLoadingAnim();
            mRemark = (TeaRemarkBean) result;
            // A null or invalid bean shows the base error hint. The sections and button keep
            // whatever they showed before.
            if (mRemark != null && mRemark.isValidResponse()) {
                ivTeacherHeader.setImageUri(mRemark.teacherImg, R.drawable.tea);
                tvName.setText(mRemark.teacherName);
                showTimeView(mRemark.startTime, mRemark.endTime);
                // Each show* method below hides its section when the bean's list is null or empty.
                // The button is treated as rated only when isEvaluate is exactly "y".
                tvPerformance.setText(mRemark.performance);
                // 语法
                showGrammarContainer();
                // 词汇
                showWordContainer();
                // 发音
                showPronounceContainer();
                // 显示评课按钮
                showEvaluateView(!"y".equals(mRemark.isEvaluate) ? false : true);
            } else {
                showDefaultErrorHint();
            }
        }
    }

    /**
     * 显示时间
     */
    private void showTimeView(String startTime, String endTime) {
        // Both times are reformatted from yyyy-MM-dd HH:mm into the long Chinese pattern. If
        // either comes back empty, the time line is blanked.
        String start = DateFormatUtil.formatDate(startTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm");
        String end = DateFormatUtil.formatDate(endTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm");
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            tvTime.setText("");
        } else {
            // The start keeps everything after 年 (month, day and time), and the end keeps only
            // what follows its first space (the time). A lesson from 18:00 to 18:25 therefore
            // reads "上课时间：MM月dd日 18:00-18:25".
            String time = start.substring(start.indexOf("年") + 1, start.length()) + "-" + end.substring(end.indexOf(" ") + 1, end.length());
            tvTime.setText("上课时间：" + time);
        }
    }

    /**
     * 语法容器
     */
    private void showGrammarContainer() {
        if (mRemark.grammars == null || mRemark.grammars.size() == 0) {
            llGrammarContainer.setVisibility(View.GONE);
            return;
        }
        llGrammarContainer.setVisibility(View.VISIBLE);
        // Old rows are removed first so a refresh does not append a second copy.
        llGrammar.removeAllViews();
        for (int i = 0; i < mRemark.grammars.size(); i++) {
            // The number comes from the rows already added rather than from i, so null entries
            // leave no gaps: for [a, null, b] the blocks are numbered 1 and 2.
            View view = createGrammarView(mRemark.grammars.get(i), llGrammar.getChildCount() + 1);
            if (view != null) {
                llGrammar.addView(view);
            }
        }
    }

    /**
     * 创建语法视图
     */
    private View createGrammarView(RemarkInfoBean remark, int index) {
        // Returning null tells the caller to skip this entry.
        if (remark == null) {
            return null;
        }
        // Builds a vertical block of four rows: the numbered 错误表达 label, the wrong sentence
        // (title), the 正确表达 label and the corrected sentence (desc). Both sentences can be
        // selected and copied.
        LinearLayout grammar = new LinearLayout(LessonRemarkActivity.this);
        grammar.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams grammarParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView errorText = new TextView(LessonRemarkActivity.this);
        errorText.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        errorText.setText(index + ". 错误表达:");
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Only the first row gets the 20dp top gap that separates blocks. The following rows are
        // indented and spaced by PADDING.
        grammarParams.setMargins(0, CommonUtil.dp2px(20), 0, 0);
        grammar.addView(errorText, grammarParams);
        TextView erroContent = new TextView(LessonRemarkActivity.this);
        erroContent.setTextColor(getResources().getColor(R.color.color_666666));
        erroContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        erroContent.setText(remark.title);
        LinearLayout.LayoutParams errorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        errorParams.setMargins(PADDING, PADDING, 0, 0);
        // 可以被选中
        erroContent.setTextIsSelectable(true);
        grammar.addView(erroContent, errorParams);
        TextView rightText = new TextView(LessonRemarkActivity.this);
        rightText.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        rightText.setText("正确表达:");
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // A fresh params object for each child, so each row keeps its own margins.
        errorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        errorParams.setMargins(PADDING, PADDING, 0, 0);
        grammar.addView(rightText, errorParams);
        TextView rightContent = new TextView(LessonRemarkActivity.this);
        rightContent.setTextColor(getResources().getColor(R.color.color_666666));
        rightContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        rightContent.setText(remark.desc);
        // 可以被选中
        rightContent.setTextIsSelectable(true);
        errorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        errorParams.setMargins(PADDING, PADDING, 0, 0);
        grammar.addView(rightContent, errorParams);
        return grammar;
    }

    /**
     * 词汇容器
     */
    private void showWordContainer() {
        if (mRemark.words == null || mRemark.words.size() == 0) {
            llWordContainer.setVisibility(View.GONE);
            return;
        }
        llWordContainer.setVisibility(View.VISIBLE);
        llWord.removeAllViews();
        for (int i = 0; i < mRemark.words.size(); i++) {
            // Numbered by added rows, as in the grammar section, so null words are skipped without
            // leaving a gap.
            View view = createWordView(mRemark.words.get(i), llWord.getChildCount() + 1);
            if (view != null) {
                llWord.addView(view);
            }
        }
    }

    /**
     * 创建词汇视图
     */
    private View createWordView(RemarkInfoBean remark, int index) {
        if (remark == null) {
            return null;
        }
        // Three rows: the numbered word (title), "释义: " plus content, and "例句: " plus desc. String
        // concatenation prints "null" when either field is null.
        LinearLayout word = new LinearLayout(LessonRemarkActivity.this);
        word.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams wordParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView wordText = new TextView(LessonRemarkActivity.this);
        wordText.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        wordText.setText(index + ". " + remark.title);
        wordText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 可以被选中
        wordText.setTextIsSelectable(true);
        wordParams.setMargins(0, CommonUtil.dp2px(20), 0, 0);
        word.addView(wordText, wordParams);
        TextView content = new TextView(LessonRemarkActivity.this);
        content.setTextColor(getResources().getColor(R.color.color_666666));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        content.setText("释义: " + remark.content);
        // 可以被选中
        content.setTextIsSelectable(true);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(PADDING, PADDING, 0, 0);
        word.addView(content, contentParams);
        TextView example = new TextView(LessonRemarkActivity.this);
        example.setTextColor(getResources().getColor(R.color.color_666666));
        example.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        example.setText("例句: " + remark.desc);
        // 可以被选中
        example.setTextIsSelectable(true);
        // contentParams is the same object already given to the meaning row, so the meaning and
        // example rows share one set of margins.
        contentParams.setMargins(PADDING, PADDING, 0, 0);
        word.addView(example, contentParams);
        return word;
    }

    /**
     * 发音容器
     */
    private void showPronounceContainer() {
        if (mRemark.pronounces == null || mRemark.pronounces.size() == 0) {
            llPronounceContainer.setVisibility(View.GONE);
            return;
        }
        llPronounceContainer.setVisibility(View.VISIBLE);
        llPronounce.removeAllViews();
        // One params object, with a PADDING top margin, is shared by every pronunciation row.
        LinearLayout.LayoutParams pronounceParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pronounceParams.setMargins(0, PADDING, 0, 0);
        for (int i = 0; i < mRemark.pronounces.size(); i++) {
            RemarkInfoBean remark = mRemark.pronounces.get(i);
            // Null entries are skipped. Rows carry no number and show only the title.
            if (remark != null) {
                TextView content = new TextView(LessonRemarkActivity.this);
                content.setTextColor(getResources().getColor(R.color.color_666666));
                content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                content.setText(remark.title);
                // 可以被选中
                content.setTextIsSelectable(true);
                llPronounce.addView(content, pronounceParams);
            }
        }
    }

    /**
     * 显示评价
     */
    private void showEvaluateView(boolean isEvaluate) {
        // The button is hidden for free courses, whether the app-wide AppConfig.courseType or this
        // screen's type extra says "free". mIsEvaluate is left unchanged in both of these cases.
        if ("free".equals(AppConfig.courseType)) {
            tvGoRemark.setVisibility(View.GONE);
        } else {
            if (mType != null && mType.equals("free")) {
                tvGoRemark.setVisibility(View.GONE);
            } else {
                tvGoRemark.setVisibility(View.VISIBLE);
                // Already rated: the button shows 已评价 only when isNewGrading is "y". Otherwise it
                // is hidden and mIsEvaluate keeps its previous value.
                if (isEvaluate) {
                    if ("y".equals(mRemark.isNewGrading)) {
                        tvGoRemark.setVisibility(View.VISIBLE);
                        tvGoRemark.setText("已评价");
                        mIsEvaluate = true;
                    } else {
                        tvGoRemark.setVisibility(View.GONE);
                    }
                } else {
                    // Not yet rated: the button shows 去评价, and clicks go to the rating form.
                    tvGoRemark.setVisibility(View.VISIBLE);
                    tvGoRemark.setText("去评价");
                    mIsEvaluate = false;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // These page-start and resume calls pair with the page-end and pause calls in onPause.
        MobclickAgent.onPageStart(LessonRemarkActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(LessonRemarkActivity.this, "PG_lesson_memo");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(LessonRemarkActivity.class.getSimpleName());
        MobclickAgent.onPause(LessonRemarkActivity.this);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Repeats the original request with the same appointId and isSale.
        startLoadingAnim();
        fetchRemarkInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning intent with data is read, whatever the request or result code. A false or
        // missing isEvaluate extra clears mIsEvaluate but leaves the button text unchanged.
        if (data != null) {
            mIsEvaluate = data.getBooleanExtra("isEvaluate", false);
            if (mIsEvaluate) {
                tvGoRemark.setText("已评价");
            }
        }
    }
}

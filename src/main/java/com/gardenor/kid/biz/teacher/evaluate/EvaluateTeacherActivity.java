/*
 * Runs the course-rating screen. Extras from the launcher fill the ids and the course type. The
 * type picks one of two load endpoints, and the matching refreshUI overload shows, hides and
 * prefills the questions and two-column tag rows. Star bars, check-box pairs and tag taps write
 * into string fields. canSubmitEvaluation checks those fields, and the same check styles the save
 * button. submitEvaluateInfo posts to the endpoint for the course type, then
 * performSubmitEvaluateSuccess posts an EventBus event, sets the result and opens a follow-up
 * screen. An optional overlay asks about continuing with the teacher and posts that answer
 * separately.
 */
package com.gardenor.kid.biz.teacher.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.setting.OpinionActivity;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.callback.StringCallback;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.bean.event.EvaluateStateEvent;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.EvaluateBean;
import com.gardenor.kid.bean.EvaluateInfoBean;
import com.gardenor.kid.bean.EvaluateShareBean;
import com.gardenor.kid.bean.TeacherLabelBean;
import com.gardenor.kid.biz.teacher.view.ContinueTeaView;
import com.gardenor.kid.core.MainApplication;

import app.classroom.AppState;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Description: 评价页面
 */

@Route(path = "/bespoke/EvaluateTeacher")
public class EvaluateTeacherActivity extends AbsBaseActivity implements RatingBar.OnRatingBarChangeListener {
    private static final String TAG = EvaluateTeacherActivity.class.getSimpleName();
    /**
     * Request code for the complaint screen; onActivityResult matches it to hide the complaint
     * entry after a successful complaint.
     */
    private static final int COMPLAINT_REQUEST_OK = 200;
    /**
     * Most tags that can be selected at once; the tag click handler refuses further selections at
     * this count.
     */
    private static final int ADD_TAG_NUM_LIMIT = 5;
    // 以下属性由上个页面传递而来
    private String mTeaId;  // 老师ID
    private String mCourseID;
    private String mAppointId;
    private String mLessonId;
    /**
     * 0 selects the ordinary-course endpoints and parameter names; any other value selects the
     * class endpoints and also requires the atmosphere rating.
     */
    private int mCourseType;
    private boolean mIsChange;  // 修改过评价

    /**
     * An empty string means unanswered, and canSubmitEvaluation blocks submission while either of
     * these two is empty.
     */
    private String mTimeCheck = "";   // 上课是否准时 yes|no
    private String mVideoCheck = ""; // 第一次上课是否使用视频  yes|no
    private ScrollView scrollView;
    private RelativeLayout rlContainer;
    private RatingBar rbNet, rbVoice, rbKnowledge, rbPatient, rbAtmosphere;
    /**
     * Ratings are kept as whole-number strings; "0" means not yet rated and blocks submission.
     */
    private String mNetSel = "0";               // 网络评分
    private String mVoiceSel = "0";           // 语音评分
    private String mKnowSel = "0";            // 知识评分
    private String mPatient = "0";               // 耐心评分
    private String mAtmosphere = "0";               // 上课气氛评分
    private CheckBox cbTimeYes, cbTimeNo, cbVideoYes, cbVideoNo;
    private EditText edtEvaluateContent;
    private String mContent = "";               // 评价内容
    private Button mBtnSave;

    /**
     * Filled by createTagView for tags the server marks selected and by tag taps; it is replaced
     * with a new list in each refreshUI before the tags are built.
     */
    private List<TeacherLabelBean> mCheckTeacherLabels = new ArrayList<TeacherLabelBean>();      // 选择的老师标签
    /**
     * True only while a previous evaluation is being restored, so the rating changes it causes do
     * not show the hint popup.
     */
    private boolean isResetData;

    private ContinueTeaView mTeaView;
    private View mContinueView;
    private WebImageView mTeaAvatar;
    private TextView mTvContinue;
    /**
     * Created lazily on the first hint and reused afterwards.
     */
    private PopupWindow mPopupWindow;


    private TextView tvCollection;
    private View videoLayout;
    private LinearLayout llAtmosphere;
    private String mTeaPic;
    private String mTeaName;
    private LinearLayout llComplaint;
    private TextView tvEvaluateIntroduce;
    private LinearLayout llTeacherTags;
    private LinearLayout llTeacherTagsContainer;
    private TextView tvLabel;

    /**
     * 普通课程评价
     */
    private static void startActivity(Activity activity, String appointId, String courseId, String teaId, String teaName, String teaPic) {
        // Private overload that passes requestCode -1; with a negative request code Android sends
        // no result back to the caller.
        startActivity(activity, appointId, courseId, teaId, teaName, teaPic, -1);
    }

    private static void startActivity(Activity activity, String appointId, String courseId, String teaId, String teaName, String teaPic, int requestCode) {
        startActivity(activity, appointId, courseId, teaId, teaName, teaPic, requestCode, false);
    }

    /**
     * Defaults to courseType 0 with an empty lessonId, so these overloads always open the
     * ordinary-course flow.
     */
    private static void startActivity(Activity activity, String appointId, String courseId, String teaId, String teaName, String teaPic, int requestCode, boolean change) {
        startActivity(activity, 0, "", appointId, courseId, teaId, teaName, teaPic, requestCode, change);
    }

    /**
     * 打开课程评价页面
     */
    public static void startActivity(Activity activity, int courseType, String lessonId, String appointId, String courseId, String teaId, String teaName, String teaPic, int requestCode, boolean change) {
        // A null activity is ignored and nothing is launched.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, EvaluateTeacherActivity.class);
        intent.putExtra("appointId", appointId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("teaId", teaId);
        intent.putExtra("teaName", teaName);
        intent.putExtra("teaPic", teaPic);
        intent.putExtra("change", change);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_evaluate));
    }

    @Override
    public void init() {
        super.init();
        // Every clickable view is wired to this activity, and onClick dispatches on the view id.
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "评价外教课程");

        videoLayout = findViewById(R.id.ll_video);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        tvEvaluateIntroduce = (TextView) findViewById(R.id.tv_evaluate_introduce);
        // Needs tvEvaluateIntroduce from the line above, so the lookup has to come first.
        setIntroduceStyle();
        cbTimeYes = (CheckBox) findViewById(R.id.cb_time_yes);
        cbTimeNo = (CheckBox) findViewById(R.id.cb_time_no);
        cbVideoYes = (CheckBox) findViewById(R.id.cb_video_yes);
        cbVideoNo = (CheckBox) findViewById(R.id.cb_video_no);
        // Plain click listeners rather than checked-change listeners; onClick calls
        // setClassTimeCbStatus or setClassVideoCbStatus, which keep each yes/no pair mutually
        // exclusive.
        cbTimeYes.setOnClickListener(this);
        cbTimeNo.setOnClickListener(this);
        cbVideoYes.setOnClickListener(this);
        cbVideoNo.setOnClickListener(this);

        edtEvaluateContent = (EditText) findViewById(R.id.et_evaluate_content);
        ViewUtils.setBackgroundFillRadius(edtEvaluateContent, getResources().getColor(R.color.color_f6f6f6), DensityUtil.dp2px(5.0F));
        rbNet = (RatingBar) findViewById(R.id.rb_net);
        rbVoice = (RatingBar) findViewById(R.id.rb_voice);
        rbKnowledge = (RatingBar) findViewById(R.id.rb_knowledge);
        rbPatient = (RatingBar) findViewById(R.id.rb_patient);
        llAtmosphere = (LinearLayout) findViewById(R.id.ll_atmosphere);
        rbAtmosphere = (RatingBar) findViewById(R.id.rb_atmosphere);
        rbNet.setOnRatingBarChangeListener(this);
        rbVoice.setOnRatingBarChangeListener(this);
        rbKnowledge.setOnRatingBarChangeListener(this);
        rbPatient.setOnRatingBarChangeListener(this);
        rbAtmosphere.setOnRatingBarChangeListener(this);

        tvLabel = (TextView) findViewById(R.id.tv_label);
        llTeacherTagsContainer = (LinearLayout) findViewById(R.id.ll_teacher_tags_container);
        llTeacherTags = (LinearLayout) findViewById(R.id.ll_teacher_tags);

        llComplaint = (LinearLayout) findViewById(R.id.ll_complaint);
        llComplaint.setOnClickListener(this);
        // Stays hidden until refreshUI reads the complaint flag from the response.
        llComplaint.setVisibility(View.GONE);       // 由接口返回的complaint决定是否显示


        mContinueView = findViewById(R.id.rl_tea_continue);
        // The avatar and text are looked up inside the continue row, not the whole layout.
        mTeaAvatar = (WebImageView) mContinueView.findViewById(R.id.im_tea_avatar);
        mTvContinue = (TextView) mContinueView.findViewById(R.id.tv_continue_name);


        tvCollection = (TextView) findViewById(R.id.tv_collected);
        ViewUtils.setBackgroundFillRadius(tvCollection, getResources().getColor(R.color.color_FF4545), DensityUtil.dp2px(15.0F));
        tvCollection.setVisibility(View.GONE);


        mContinueView.setOnClickListener(this);
        mBtnSave = (Button) findViewById(R.id.btn_save_eva);
        mBtnSave.setOnClickListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // The launching code must put these extras; missing strings read as null, the course type
        // falls back to 0 and change falls back to false.
        mTeaId = intent.getStringExtra("teaId");
        mCourseType = intent.getIntExtra("courseType", 0);
        mLessonId = intent.getStringExtra("lessonId");
        mAppointId = intent.getStringExtra("appointId");
        mCourseID = intent.getStringExtra("courseId");
        mIsChange = intent.getBooleanExtra("change", false);
        mTeaPic = intent.getStringExtra("teaPic");
        mTeaName = intent.getStringExtra("teaName");

        // The request starts before the continue row is hidden here; refreshUI, run from the
        // response callback, decides whether the row becomes visible again.
        getEvaluateInfo();
        mContinueView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mTeaName)) {
            TextView tvTeaName = (TextView) findViewById(R.id.teacher_name);
            tvTeaName.setText(mTeaName);
        }
    }

    /**
     * 发请求获取评价数据
     */
    private void getEvaluateInfo() {
        // Also called from refresh(), so a reload repeats the request with the same parameters.
        startLoadingAnim();

        Map<String, String> params = new HashMap<String, String>();
        // 当前是普通课程讲评
        if (mCourseType == 0) {
            // 回显
            params.put("appointId", mAppointId);
            // The ordinary course needs only the appointment id to load the previous grading and
            // the labels.
            postRequest(ApiConfig.BASE_URL + "/User/getUserTeacherGrading", params, new BizCallback<BizResponse<EvaluateInfoBean>>() {
                @Override
                public void onErrorBiz(int code, String msg) {
                    // A transport error and a response that is not a success get the same default
                    // error hint.
                    showDefaultErrorHint();
                }

                @Override
                public void onSuccessBiz(BizResponse<EvaluateInfoBean> resp) {
                    if (!resp.isSuccess()) {
                        showDefaultErrorHint();
                        return;
                    }

                    refreshUI(resp.data);
                }
            });
        } else {
            // 回显
            params.put("lessonId", mLessonId);
            params.put("appointId", mAppointId);
            params.put("teacherId", mTeaId);
            params.put("courseId", mCourseID);

            // The class course sends lesson, appointment, teacher and course ids, and the response
            // is read as EvaluateBean instead of EvaluateInfoBean.
            postRequest(ApiConfig.BASE_URL + "/Classes/assess", params, new BizCallback<BizResponse<EvaluateBean>>() {
                @Override
                public void onErrorBiz(int code, String msg) {
                    showDefaultErrorHint();
                }

                @Override
                public void onSuccessBiz(BizResponse<EvaluateBean> resp) {
                    if (!resp.isSuccess()) {
                        showDefaultErrorHint();
                        return;
                    }

                    refreshUI(resp.data);
                }
            });

        }
    }

    /**
     * The first call builds the overlay, wires its two buttons to onClick, binds the teacher and
     * adds it to rlContainer with a horizontal slide. Later calls reuse it. Every call slides it
     * in from the top 50 ms later.
     */
    private void showContinueView() {
        if (mTeaView == null) {
            mTeaView = new ContinueTeaView(this);
            mTeaView.findViewById(R.id.btn_not_sure).setOnClickListener(this);
            mTeaView.findViewById(R.id.btn_sure).setOnClickListener(this);
            mTeaView.bindTeacher(mTeaPic, mTeaName);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            rlContainer.addView(mTeaView, lp);
            mTeaView.slideInHorizontally();
        }

        // Delayed so the drop-in runs after the view has been added and laid out.
        mTeaView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTeaView.slideInFromTop();
            }
        }, 50);
    }

    /**
     * 设置评价简介中括号部分的高亮样式
     */
    private void setIntroduceStyle() {
        // Colours the text from the first full-width opening parenthesis to the end of the string;
        // for "abc（def）" the span covers "（def）".
        String text = getResources().getString(R.string.evaluate_introduce);
        SpannableString spannable = new SpannableString(text);
        int color = ContextCompat.getColor(this, R.color.skin_main_color); // 字符串高亮色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color);   // 前景色
        spannable.setSpan(redSpan,
                text.indexOf("（"),
                text.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvEvaluateIntroduce.setText(spannable);
    }

    /**
     * 提交是否愿意续班
     */
    private void postContinueClass(int isYes) {
        // Sends 1 for the yes button and 0 for the no button, together with the user, appointment
        // and teacher ids.
        PromptManager.showProgressDialog(this);

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", AppState.userId);
        params.put("appointId", mAppointId);
        params.put("teacherId", mTeaId);
        params.put("isContinue", String.valueOf(isYes));


        postRequest(ApiConfig.BASE_URL + "/User/continueClass", params, new StringCallback() {
            @Override
            public void onErrorBiz(int code, String msg) {
                PromptManager.cancelDialog();
                PromptManager.showToast(MainApplication.inst(), R.string.error_net);
                // On failure the whole continue row is hidden, not only the overlay.
                mContinueView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccessBiz(String res) {
                PromptManager.cancelDialog();
                // An empty body leaves the overlay where it is.
                if (TextUtils.isEmpty(res)) return;

                // The overlay slides away before the body is parsed. The reminder text replaces
                // the row's text only when code is 1 and a res object is present.
                mTeaView.slideOutToTop();
                try {
                    JSONObject resJson = new JSONObject(res);
                    int code = resJson.optInt("code", -1);
                    if (code == 1) {
                        JSONObject data = resJson.optJSONObject("res");
                        if (data != null) {
                            String tip = data.optString("remindMsg");
                            mTvContinue.setText(tip);
                        }
                    }
                } catch (Exception e) {
                    // A body that is not valid JSON hides the continue row.
                    LogUtil.e(TAG, "续班率解析json失败");
                    mContinueView.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onRatingChanged(RatingBar bar, float raying, boolean fromUser) {
        // Any open hint is dismissed first, so at most one popup shows while the bars change.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (bar == rbNet) {
            rbNet.setRating(raying);
            // The rating is truncated to an int before it is stored, so 3.5 stars becomes "3".
            mNetSel = String.valueOf((int) raying);
        } else if (bar == rbVoice) {
            rbVoice.setRating(raying);
            mVoiceSel = String.valueOf((int) raying);
        } else if (bar == rbKnowledge) {
            rbKnowledge.setRating(raying);
            mKnowSel = String.valueOf((int) raying);
        } else if (bar == rbPatient) {
            rbPatient.setRating(raying);
            mPatient = String.valueOf((int) raying);
        } else if (bar == rbAtmosphere) {
            rbAtmosphere.setRating(raying);
            mAtmosphere = String.valueOf((int) raying);
        }
        // The save button style is refreshed after every rating change, including those made while
        // restoring earlier values.
        showRatingHintPopupWindow(bar, raying);
        changeSaveButtonStyle();
    }

    /**
     * 改变保存按钮的样式（是否是可以点击的）
     */
    private void changeSaveButtonStyle() {
        if (canSubmitEvaluation()) {
            mBtnSave.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.selector_allbutton));
        } else {
            mBtnSave.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.corner_btn_un_clickable));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks that arrive after finish() has been called are dropped.
        if (isFinishing()) return;
        switch (v.getId()) {
            case R.id.btn_save_eva:
                submitEvaluateInfo();
                break;

            case R.id.cb_time_yes:
                setClassTimeCbStatus(true);
                break;
            case R.id.cb_time_no:
                setClassTimeCbStatus(false);
                break;
            case R.id.cb_video_yes:
                setClassVideoCbStatus(true);
                break;
            case R.id.cb_video_no:
                setClassVideoCbStatus(false);
                break;
            case R.id.rl_tea_continue:
                // Tapping the row brings back the overlay only if showContinueView has already
                // created it.
                if (mTeaView != null) {
                    mTeaView.slideInFromTop();
                }
                break;
            case R.id.btn_sure:
                postContinueClass(1);
                // The analytics event is logged right after the request starts, whatever the
                // request's outcome.
                MobclickAgent.onEvent(this, "ContinuedRate", "选愿意");
                break;
            case R.id.btn_not_sure:
                postContinueClass(0);
                MobclickAgent.onEvent(this, "ContinuedRate", "选不愿意");
                break;
            case R.id.ll_complaint:
                // The complaint screen is started for a result so that a RESULT_OK can hide the
                // complaint entry.
                Intent intent = new Intent(this, OpinionActivity.class);
                intent.putExtra("appointId", mAppointId);
                intent.putExtra("teacherId", mTeaId);
                intent.putExtra("courseId", mCourseID);
                startActivityForResult(intent, COMPLAINT_REQUEST_OK);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the ordinary-course response. It sets visibility for the continue row, introduction,
     * video question and complaint entry, optionally restores the last evaluation, then builds the
     * tags.
     */
    private void refreshUI(EvaluateInfoBean bean) {
        if (bean == null) {
            return;
        }

        // The continue row and the introduction text are shown alternately, never together.
        if (bean.isShowContinue == 1) {
            mContinueView.setVisibility(View.VISIBLE);
            mTeaAvatar.loadImage(mTeaPic, R.drawable.tea);
            mTvContinue.setText("");
            showContinueView();
            tvEvaluateIntroduce.setVisibility(View.GONE);
        } else {
            tvEvaluateIntroduce.setVisibility(View.VISIBLE);
            mContinueView.setVisibility(View.GONE);
        }

        // "n" hides the video question and silently answers yes, so canSubmitEvaluation can still
        // pass without it.
        if (TextUtils.equals(bean.isShowVideo, "n")) {
            cbVideoYes.setChecked(true);
            mVideoCheck = "yes";
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
        }

        // "1" hides the complaint entry; any other value, including null, shows it.
        if ("1".equals(bean.complaint)) {
            llComplaint.setVisibility(View.GONE);
        } else {
            llComplaint.setVisibility(View.VISIBLE);
        }

        // Reset before the tags are built, because createTagView adds each server-selected tag to
        // this list again.
        mCheckTeacherLabels = new ArrayList<>();

        // 修改评价时回显上次评价
        if (mIsChange) {
            // Runs only when the launcher passed change = true.
            showLastEvaluateInfo(bean);
        }

        // The atmosphere rating is hidden for ordinary courses, and canSubmitEvaluation ignores it
        // when mCourseType is 0.
        llAtmosphere.setVisibility(View.GONE);

        showTeacherTags(bean.teaLabels);
    }

    /**
     * Class-course version. It has no continue row, and its field names differ from
     * EvaluateInfoBean. The atmosphere row keeps its layout visibility.
     */
    private void refreshUI(EvaluateBean bean) {
        if (bean == null) {
            return;
        }
        // If the server leaves the video question visible, the user has to answer it before
        // submission, although the class submit sends no video value.
        if (TextUtils.equals(bean.is_show_video, "n")) {
            cbVideoYes.setChecked(true);
            mVideoCheck = "yes";
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
        }

        if ("1".equals(bean.complaint)) {
            llComplaint.setVisibility(View.GONE);
        } else {
            llComplaint.setVisibility(View.VISIBLE);
        }

        mCheckTeacherLabels = new ArrayList<>();

        // 修改评价时回显上次评价
        if (mIsChange) {
            showLastEvaluateInfo(bean);
        }

        showTeacherTags(bean.mListLabelBean);
    }


    // 显示上次评价数据
    private void showLastEvaluateInfo(EvaluateInfoBean bean) {
        // setRating fires onRatingChanged, which updates the score fields and the button, while
        // this flag keeps the hint popups from appearing.
        isResetData = true;

        // The check-box setters also write mTimeCheck and mVideoCheck as "yes" or "no".
        setClassTimeCbStatus(bean.isOnTime);
        setClassVideoCbStatus(bean.isFirstVoice);

        rbNet.setRating(bean.netGrade);
        rbVoice.setRating(bean.voiceGrade);
        rbKnowledge.setRating(bean.knowledgeGrade);
        rbPatient.setRating(bean.patientGrade);

        if (!TextUtils.isEmpty(bean.content)) {
            edtEvaluateContent.setText(bean.content);
        }
        isResetData = false;
    }

    // 显示上次评价数据
    private void showLastEvaluateInfo(EvaluateBean bean) {
        isResetData = true;

        // The check box is ticked only for "1", and mTimeCheck then takes the raw server value, so
        // that value is what a resubmission sends as punctuality.
        setClassTimeCbStatus("1".equals(bean.time));
        mTimeCheck = bean.time;
        // Integer.parseInt throws NumberFormatException for a null or non-numeric grade string.
        int netGrade = Integer.parseInt(bean.net);
        int voiceGrade = Integer.parseInt(bean.voice);
        int knowledgeGrade = Integer.parseInt(bean.know);
        int patientGrade = Integer.parseInt(bean.patience);
        int atmosphereGrade = Integer.parseInt(bean.qifen);
        rbNet.setRating(netGrade);
        rbVoice.setRating(voiceGrade);
        rbKnowledge.setRating(knowledgeGrade);
        rbPatient.setRating(patientGrade);
        rbAtmosphere.setRating(atmosphereGrade);

        if (!TextUtils.isEmpty(bean.content)) {
            edtEvaluateContent.setText(bean.content);
        }
        isResetData = false;
    }


    /**
     * An empty or null list hides the whole tag section. Otherwise the tags are laid out two per
     * row, each row added to llTeacherTags.
     */
    private void showTeacherTags(List<TeacherLabelBean> list) {
        if (list == null || list.size() == 0) {
            llTeacherTagsContainer.setVisibility(View.GONE);
            return;
        }

        // Each row spans the width with a 20 dp bottom gap, and tags share the row equally by
        // weight 1.
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams((int) LinearLayout.LayoutParams.MATCH_PARENT, (int) LinearLayout.LayoutParams.WRAP_CONTENT);
        rowLp.setMargins(0, 0, 0, DensityUtil.dp2px(20.0F));
        LinearLayout.LayoutParams tagLp = new LinearLayout.LayoutParams((int) LinearLayout.LayoutParams.MATCH_PARENT, (int) LinearLayout.LayoutParams.WRAP_CONTENT);
        tagLp.weight = 1;

        // 每行两个标签
        LinearLayout rowLayout = new LinearLayout(this);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER);
        int size = list.size();

        for (int i = 0; i < size; i++) {
            TeacherLabelBean label = list.get(i);
            // A full row is attached only when the next tag arrives. With three labels, the first
            // row is added on the third pass, and the third label starts a new row.
            if (rowLayout.getChildCount() == 2) {
                llTeacherTags.addView(rowLayout, rowLp);
                rowLayout = new LinearLayout(this);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setGravity(Gravity.CENTER);
            }
            // The child count decides the side: 0 puts the tag on the left with a right margin, 1
            // on the right with a left margin.
            View view = createTagView(label, rowLayout.getChildCount());
            // A null label produces no view, so it takes no slot in the row.
            if (view != null) {
                rowLayout.addView(view, tagLp);
            }
        }

        // The last row has not been attached yet, since rows are added only when a new tag
        // arrives.
        if (rowLayout.getParent() != llTeacherTags) {
            // A row with one tag gets an empty weighted spacer so the tag keeps half the width
            // instead of stretching.
            if (rowLayout.getChildCount() < 2) {
                LinearLayout.LayoutParams blankLp = new LinearLayout.LayoutParams((int) LinearLayout.LayoutParams.WRAP_CONTENT, (int) LinearLayout.LayoutParams.WRAP_CONTENT);
                blankLp.weight = 1;
                rowLayout.addView(new View(this), blankLp);
            }

            llTeacherTags.addView(rowLayout, rowLp);
        }
    }


    /**
     * Wraps a 30 dp high tag text in a LinearLayout aligned by column. A tag the server marks
     * selected is shown dark and added to mCheckTeacherLabels.
     */
    private View createTagView(final TeacherLabelBean label, int index) {
        if (label == null) {
            return null;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(30.0F));
        LinearLayout parent = new LinearLayout(this);
        if (index == 0) {
            lp.setMargins(0, 0, DensityUtil.dp2px(10.0F), 0);
            parent.setGravity(Gravity.LEFT);
        } else {
            lp.setMargins(DensityUtil.dp2px(10.0F), 0, 0, 0);
            parent.setGravity(Gravity.RIGHT);
        }
        final TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setText(label.tagVal);
        if (label.isSelected == 1) {
            ViewUtils.setBackgroundFillRadius(tv, getResources().getColor(R.color.color_424242), DensityUtil.dp2px(15.0F));
            tv.setTextColor(Color.WHITE);
            mCheckTeacherLabels.add(label);
            tv.setSelected(true);
        } else {
            ViewUtils.setBackgroundFillRadius(tv, getResources().getColor(R.color.color_f6f6f6), DensityUtil.dp2px(15.0F));
            tv.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        }

        // A tap on a selected tag deselects it and removes it from the list. A tap on an
        // unselected tag selects and adds it, unless the limit is reached.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isSelected()) {
                    v.setSelected(false);
                    ViewUtils.setBackgroundFillRadius(v, getResources().getColor(R.color.color_f6f6f6), DensityUtil.dp2px(15.0F));
                    ((TextView) v).setTextColor(getResources().getColor(R.color.color_1E1E1E));
                    mCheckTeacherLabels.remove(label);
                } else {
                    // At five selected tags, the next selection is refused and the label heading
                    // turns red as a hint; it is not set back to its earlier colour.
                    if (mCheckTeacherLabels != null && mCheckTeacherLabels.size() >= ADD_TAG_NUM_LIMIT) {
                        tvLabel.setTextColor(Color.RED);
                        return;
                    }
                    v.setSelected(true);
                    ViewUtils.setBackgroundFillRadius(v, getResources().getColor(R.color.color_424242), DensityUtil.dp2px(15.0F));
                    ((TextView) v).setTextColor(Color.WHITE);
                    mCheckTeacherLabels.add(label);
                }
            }
        });

        parent.addView(tv, lp);
        return parent;
    }

    /**
     * 提交评价请求
     */
    private void submitEvaluateInfo() {
        // The same check that styles the button gates submission, so a greyed button still reacts
        // with a toast.
        if (!canSubmitEvaluation()) {
            PromptManager.showToast(this, "请填写全部评价");
            return;
        }

        // 评论内容
        mContent = edtEvaluateContent.getEditableText().toString().trim();
        if (mCheckTeacherLabels.size() > 0) {
            LogUtil.d("dev", "友盟统计 评价tag数 >>>>> EvaluationTag");
            // Logged before the request and whatever its outcome.
            MobclickAgent.onEvent(this, "EvaluationTag");
        }
        // 参数
        Map<String, String> params = new HashMap<String, String>();
        String url;

        // 当前是普通课程讲评
        if (mCourseType == 0) {
            // The ordinary-course API takes the answers under positional names: selectOne is
            // punctuality, selectTwo video, selectThree network, answerSix voice, answerNine
            // knowledge and answerTen patience.
            params.put("selectOne", mTimeCheck);
            params.put("selectTwo", mVideoCheck);
            params.put("selectThree", mNetSel);
            params.put("answerSix", mVoiceSel);
            params.put("answerNine", mKnowSel);
            params.put("answerTen", mPatient);
            params.put("content", mContent);
            params.put("teaId", mTeaId);
            params.put("appointId", mAppointId);

            // Joins the selected tag ids with commas and no trailing comma; ids 3, 7 and 9 give
            // "3,7,9". No selection sends an empty string.
            StringBuilder sb = new StringBuilder();
            int size = mCheckTeacherLabels.size();
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    sb.append(mCheckTeacherLabels.get(i).tagId);
                } else {
                    sb.append(mCheckTeacherLabels.get(i).tagId).append(",");
                }
            }

            params.put("teacher_tags", sb.toString());
            url = ApiConfig.BASE_URL + "/User/addUserTeacherGrading";
            postRequest(url, params, new BizCallback<BizResponse<EvaluateShareBean>>() {
                @Override
                public void onErrorBiz(int code, String msg) {
                    PromptManager.closeProgressDialog();
                    PromptManager.showToast("提交失败");
                }

                @Override
                public void onSuccessBiz(BizResponse<EvaluateShareBean> resp) {
                    PromptManager.closeProgressDialog();
                    if (!resp.isSuccess()) {
                        PromptManager.showToast("提交失败");
                        return;
                    }
                    performSubmitEvaluateSuccess(resp.data);
                }
            });
        } else {
            // The class submit sends no tags and no video answer, but it does send the atmosphere
            // score.
            params.put("courseId", mCourseID);
            params.put("lessonId", mLessonId);
            params.put("teacherId", mTeaId);
            params.put("appointId", mAppointId);
            params.put("content", mContent);
            params.put("punctuality", mTimeCheck);
            params.put("network", mNetSel);
            params.put("language", mVoiceSel);
            params.put("technology", mKnowSel);
            params.put("patience", mPatient);
            params.put("atmosphere", mAtmosphere);

            url = ApiConfig.BASE_URL + "/Classes/doAssess";
            postRequest(url, params, new BizCallback<BizResponse<EvaluateShareBean>>() {
                @Override
                public void onErrorBiz(int code, String msg) {
                    PromptManager.closeProgressDialog();
                    PromptManager.showToast("提交失败");
                }

                @Override
                public void onSuccessBiz(BizResponse<EvaluateShareBean> resp) {
                    PromptManager.closeProgressDialog();
                    if (!resp.isSuccess()) {
                        PromptManager.showToast("提交失败");
                        return;
                    }
                    performSubmitEvaluateSuccess(resp.data);
                }
            });
        }
        // The progress dialog opens after the request is issued; both callbacks close it.
        PromptManager.showProgressDialog(this);
    }

    private void performSubmitEvaluateSuccess(EvaluateShareBean bean) {
        // 发送评价状态变更
        EventBus.getDefault().post(new EvaluateStateEvent(mAppointId, mCourseID, mTeaId, true));
        AppState.evaluated = true;

        // 回上一个页面
        Intent data = new Intent();
        data.putExtra("isEvaluate", true);

        // The result is set before finish(), so the caller gets RESULT_OK with isEvaluate = true.
        setResult(Activity.RESULT_OK, data);
        // "y" and "n" get different toasts; any other value gets none.
        if (TextUtils.equals(bean.isCommentGood, "y")) {
            PromptManager.showToast("您给老师打了好评，谢谢您的鼓励！");
        } else if (TextUtils.equals(bean.isCommentGood, "n")) {
            PromptManager.showToast("很遗憾，您给老师打了差评！");
        }

        // 是否有分享
        if (bean.canShare && mCourseType == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("AC_EvaToEvaShare", bean);
            bundle.putString("AC_EvaToEvaShare_teacherId", mTeaId);
            Intent i = new Intent(this, EvaluateSuccessActivity.class);
            i.putExtras(bundle);

            startActivity(i);

        } else {
            // Passes request code 100 with the same ids, teacher name and picture this screen
            // received.
            EvaluateTeacherResultActivity.startActivity(this, mCourseType, mLessonId, mAppointId, mCourseID, mTeaId, mTeaName, mTeaPic, 100);
        }
        // Closes this screen in both branches once the follow-up screen is started.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start/end and resume/pause analytics calls are paired between onResume and onPause.
        MobclickAgent.onPageStart(EvaluateTeacherActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_Course_Evaluation");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the complaint screen hides the entry; a cancel keeps it visible.
        if (requestCode == COMPLAINT_REQUEST_OK) {
            if (resultCode == Activity.RESULT_OK) {
                llComplaint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 上课准时情况
     */
    private void setClassTimeCbStatus(boolean isCheckYes) {
        // Ticks one box and clears the other, so the pair behaves like a radio group even when the
        // same box is tapped twice.
        cbTimeYes.setChecked(isCheckYes);
        cbTimeNo.setChecked(!isCheckYes);
        mTimeCheck = isCheckYes ? "yes" : "no";
        changeSaveButtonStyle();
    }


    /**
     * 第一次上课是否使用视频
     */
    private void setClassVideoCbStatus(boolean isCheckYes) {
        cbVideoYes.setChecked(isCheckYes);
        cbVideoNo.setChecked(!isCheckYes);
        mVideoCheck = isCheckYes ? "yes" : "no";
        changeSaveButtonStyle();
    }

    /**
     * 提交事件判断 上课准时/是否第一次使用、视频习惯/网络评分/语音评分/知识点评分
     *
     * @return true：可以提交
     */
    private boolean canSubmitEvaluation() {
        // Network, voice, knowledge and patience are required for both course types.
        boolean isStarBlank = "0".equals(mVoiceSel)
                || "0".equals(mNetSel)
                || "0".equals(mKnowSel)
                || "0".equals(mPatient);
        // Both yes/no answers are required for both course types, including the video answer.
        boolean isNotCheckItem = "".equals(mTimeCheck) || "".equals(mVideoCheck);

        if (mCourseType == 0) {
            return !(isStarBlank || isNotCheckItem);
        }

        // Non-ordinary courses also need an atmosphere rating above 0.
        return !isStarBlank && !isNotCheckItem && !"0".equals(mAtmosphere);
    }

    /**
     * 根据评分不同，显示不同的PopupWindow提示
     *
     * @param ratingBar RatingBar
     */
    private void showRatingHintPopupWindow(RatingBar ratingBar, float raying) {
        // Zero ratings and changes made during restoration show no hint.
        if (raying <= 0f || isResetData) return;

        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(DensityUtil.dp2px(55.0F), DensityUtil.dp2px(37.0F));
            // A background drawable is set so the popup can be dismissed by touches outside it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            View view = View.inflate(EvaluateTeacherActivity.this, R.layout.ui_rating_hint_pop, null);
            mPopupWindow.setContentView(view);
        }

        // Places the hint over the chosen star. For a 500 px wide bar and 3 stars, the offset is
        // 500 × 2 / 5 = 200 px, minus 8 dp.
        int offsetX = (int) (ratingBar.getWidth() * ((raying - 1) / 5f)) - DensityUtil.dp2px(8.0F);

        // A negative y offset in showAsDropDown lifts the popup from below the bar to above it, by
        // its own height plus the bar's height.
        int offsetY = mPopupWindow.getHeight() + ratingBar.getHeight();
        ((TextView) mPopupWindow.getContentView().findViewById(R.id.tv_hint)).setText(getSatisfactionNotify((int) raying));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(ratingBar, offsetX, -offsetY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(EvaluateTeacherActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // A reload repeats the request through the same callbacks that restore and rebuild the UI.
        getEvaluateInfo();
    }

    /**
     * 根据评分获得满意度文字描述
     */
    private String getSatisfactionNotify(int sat) {
        // Values outside 1 to 5 return an empty string, so the popup shows no text.
        String notify = "";
        switch (sat) {
            case 1:
                notify = "很不满";
                break;
            case 2:
                notify = "不满意";
                break;
            case 3:
                notify = "一般";
                break;
            case 4:
                notify = "满意";
                break;
            case 5:
                notify = "很满意";
                break;

            default:
                break;
        }

        return notify;
    }
}

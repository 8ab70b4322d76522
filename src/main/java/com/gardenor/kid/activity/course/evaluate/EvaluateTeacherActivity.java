/*
 * Shows a form where a user rates a foreign teacher's lesson, loads any earlier answers, and
 * submits the result. The static startActivity overloads pack the lesson ids into extras. initData
 * reads them and getEvaluateInfo calls one of two endpoints chosen by mCourseType. onPostExecute
 * sends each response by its request tag to a refreshUI overload, which sets which sections show,
 * refills the form when editing, and builds the tag chips. Rating bars and yes/no checkboxes write
 * string fields that canSubmitEvaluation checks for both the save button style and submission. A
 * successful submit posts an EventBus event, sets the result and opens a follow-up screen.
 */
package com.gardenor.kid.activity.course.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.service.ServiceCenterActivity;
import com.gardenor.kid.bean.EvaluateBean;
import com.gardenor.kid.bean.EvaluateInfoBean;
import com.gardenor.kid.bean.EvaluateShareBean;
import com.gardenor.kid.bean.TeacherLabelBean;
import com.gardenor.kid.bean.event.EvaluateStateEvent;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.fragment.course.ContinueTeaView;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.network.callback.StringBizCallback;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.ViewFinder;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import skin.support.c.e;

/**
 * 评价老师
 * 
 */
public class EvaluateTeacherActivity extends AbsBaseActivity implements RatingBar.OnRatingBarChangeListener, BaseAsyncTask.TaskCallback {

    /**
     * Simple class name, used as the log tag and as the analytics page name in onResume and
     * onPause.
     */
    private static final String TAG = EvaluateTeacherActivity.class.getSimpleName();

    // 获取当前评价相关状态
    private static final int GET_EVALUATE_INFO_TAG = 101;
    /**
     * Each request tag is passed to Request.startRequest and comes back as totag in onPostExecute,
     * which uses it to cast the response and choose the handler.
     */
    private static final int GET_SPECIAL_CLASS_EVALUATE_INFO = 102;
    private static final int SUBMIT_EVALUATE_INFO = 103;

    public static final String INTENT_KEY_STARTTIME = "start_time";
    private ScrollView scrollView;
    private RelativeLayout rlContainer;
    private TextView tvCollection;
    private TextView tvEvaluateIntroduce;
    private View videoLayout;
    private CheckBox cbTimeYes, cbTimeNo, cbVideoYes, cbVideoNo;
    private RatingBar rbNet, rbVoice, rbKnowledge, rbPatient, rbAtmosphere;
    private LinearLayout llAtmosphere;
    private EditText edtEvaluateContent;
    private Button mBtnSave;
    private View mContinueView;
    private ContinueTeaView mTeaView;
    private PopupWindow mPopupWindow;
    // 课程相关
    private int mCourseType;
    private String mCourseID;
    private String mLessonId;
    private String mAppointId;
    // 老师信息
    private String mTeaId;
    private String mTeaPic;
    private String mTeaName;
    private TalkImageView mTeaAvatar;
    private TextView mTvContinue;
    // 当前评价信息
    private String mTimeCheck = "", mVideoCheck = "", mNetSel = "0", mVoiceSel = "0", mKnowSel = "0", mPatient = "0",
            mAtmosphere = "0", mContent = "";
    /**
     * mIsChange comes from the "change" extra and makes refreshUI refill the form with the earlier
     * answers; isResetData is true only while that refill runs, so showRatingHintPopupWindow stays
     * silent for ratings set by code.
     */
    private boolean mIsChange, isResetData;
    // 老师标签
    private LinearLayout llTeacherTagsContainer, llTeacherTags;
    /**
     * Label above the tag chips; it turns red when the user tries to pick a sixth tag.
     */
    private TextView tvLabel;
    // 投诉入口
    private LinearLayout llComplaint;
    // 当前选中的老师标签
    private List<TeacherLabelBean> mCheckTeacherLabels = new ArrayList<>();

    /**
     * Passes -1 as the request code; startActivityForResult with a negative code starts the screen
     * without expecting a result.
     */
    public static void startActivity(Activity ctx, @NonNull String appointId, @NonNull String courseId, @NonNull String teaId,
            String teaName, String teaPic) {
        startActivity(ctx, appointId, courseId, teaId, teaName, teaPic, -1);
    }

    public static void startActivity(Activity ctx, @NonNull String appointId, @NonNull String courseId, @NonNull String teaId,
            String teaName, String teaPic, int requestCode) {
        startActivity(ctx, appointId, courseId, teaId, teaName, teaPic, requestCode, false);

    }

    /**
     * Fills courseType 0 and an empty lessonId, so the screen uses the
     * "/User/getUserTeacherGrading" and "/User/addUserTeacherGrading" endpoints.
     */
    public static void startActivity(Activity ctx, @NonNull String appointId, @NonNull String courseId, @NonNull String teaId,
            String teaName, String teaPic, int requestCode, boolean isChange) {
        startActivity(ctx, 0, "", appointId, courseId, teaId, teaName, teaPic, requestCode, isChange);
    }

    /**
     * Full entry point that the other overloads delegate to; a null ctx makes the call do nothing,
     * and every value is put into extras under the keys initData reads back.
     */
    public static void startActivity(Activity ctx, int courseType, String lessonId, @NonNull String appointId, @NonNull String courseId,
            @NonNull String teaId, String teaName, String teaPic, int requestCode, boolean isChange) {
        if (ctx != null) {
            Intent intent = new Intent(ctx, EvaluateTeacherActivity.class);
            intent.putExtra("appointId", appointId);
            intent.putExtra("lessonId", lessonId);
            intent.putExtra("courseType", courseType);
            intent.putExtra("courseId", courseId);
            intent.putExtra("teaId", teaId);
            intent.putExtra("teaName", teaName);
            intent.putExtra("teaPic", teaPic);
            intent.putExtra("change", isChange);
            ctx.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_evaluate));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "评价外教课程");
        videoLayout = findViewById(R.id.ll_video);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        tvEvaluateIntroduce = (TextView) findViewById(R.id.tv_evaluate_introduce);
        setIntroduceStyle();

        cbTimeYes = (CheckBox) findViewById(R.id.cb_time_yes);
        cbTimeNo = (CheckBox) findViewById(R.id.cb_time_no);
        cbVideoYes = (CheckBox) findViewById(R.id.cb_video_yes);
        cbVideoNo = (CheckBox) findViewById(R.id.cb_video_no);
        cbTimeYes.setOnClickListener(this);
        cbTimeNo.setOnClickListener(this);
        cbVideoYes.setOnClickListener(this);
        cbVideoNo.setOnClickListener(this);

        edtEvaluateContent = (EditText) findViewById(R.id.et_evaluate_content);
        ViewFinder.setRoundBackground(edtEvaluateContent, getResources().getColor(R.color.color_f6f6f6), CommonUtil.dp2px(5f));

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

        // tags 相关
        tvLabel = (TextView) findViewById(R.id.tv_label);
        llTeacherTagsContainer = (LinearLayout) findViewById(R.id.ll_teacher_tags_container);
        llTeacherTags = (LinearLayout) findViewById(R.id.ll_teacher_tags);

        // The complaint entry stays hidden until a refreshUI overload reads the complaint flag
        // from the server.
        llComplaint = (LinearLayout) findViewById(R.id.ll_complaint);
        llComplaint.setOnClickListener(this);
        llComplaint.setVisibility(View.GONE);

        mContinueView = findViewById(R.id.rl_tea_continue);
        mTeaAvatar = (TalkImageView) mContinueView.findViewById(R.id.im_tea_avatar);
        mTvContinue = (TextView) mContinueView.findViewById(R.id.tv_continue_name);

        tvCollection = (TextView) findViewById(R.id.tv_collected);
        ViewFinder.setRoundBackground(tvCollection, getResources().getColor(R.color.color_FF4545), CommonUtil.dp2px(15f));
        tvCollection.setVisibility(View.GONE);
        mContinueView.setOnClickListener(this);

        mBtnSave = (Button) findViewById(R.id.btn_save_eva);
        mBtnSave.setOnClickListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();

        mTeaId = intent.getStringExtra("teaId");
        mCourseType = intent.getIntExtra("courseType", 0);
        mLessonId = intent.getStringExtra("lessonId");
        mAppointId = intent.getStringExtra("appointId");
        mCourseID = intent.getStringExtra("courseId");
        mIsChange = intent.getBooleanExtra("change", false);

        mTeaPic = intent.getStringExtra("teaPic");
        mTeaName = intent.getStringExtra("teaName");

        getEvaluateInfo();

        // 先不让头像和名字显示 等评论信息返回后再显示
        mContinueView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mTeaName))
            ((TextView) findViewById(R.id.teacher_name)).setText(mTeaName);
    }

    /**
     * 获取当前评价信息
     */
    private void getEvaluateInfo() {
        // Course type 0 sends only appointId to the grading endpoint and expects an
        // EvaluateInfoBean; any other type sends lesson, appointment, teacher and course ids to
        // "/Classes/assess" and expects an EvaluateBean. The loading animation started here is
        // stopped in onPostExecute.
        startLoadingAnim();
        Map<String, String> paramsMap = new HashMap<>();
        if (mCourseType == 0) {
            // 课程类型为0的情况
            paramsMap.put("appointId", mAppointId);
            Request.startRequest(this, "/User/getUserTeacherGrading", GET_EVALUATE_INFO_TAG, EvaluateInfoBean.class, paramsMap);
        } else {
            paramsMap.put("lessonId", mLessonId);
            paramsMap.put("appointId", mAppointId);
            paramsMap.put("teacherId", mTeaId);
            paramsMap.put("courseId", mCourseID);
            Request.startRequest(this, "/Classes/assess", GET_SPECIAL_CLASS_EVALUATE_INFO, EvaluateBean.class, paramsMap);
        }
    }

    // 显示选择是否续班的弹框
    private void showContinueView() {
        // The ContinueTeaView is created and added to rlContainer only once, with full-size params
        // (-1, -1); slideOut hides it right after adding so the later slide-in has a starting
        // point. Later calls reuse it, and setTeacher is not called again.
        if (mTeaView == null) {
            mTeaView = new ContinueTeaView(this);
            mTeaView.findViewById(R.id.btn_not_sure).setOnClickListener(this);
            mTeaView.findViewById(R.id.btn_sure).setOnClickListener(this);
            mTeaView.setTeacher(mTeaPic, mTeaName);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            rlContainer.addView(mTeaView, params);
            mTeaView.slideOut();
        }
        // 添加View后动画延迟显示
        mTeaView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 50 ms after posting so the newly added view can be laid out before it
                // animates in; each call to showContinueView posts another slide-in.
                mTeaView.slideInFromTop();
            }
        }, 50);
    }

    /**
     * 设置底部评价宣言的样式
     */
    private void setIntroduceStyle() {
        // Colors the text from the first full-width "（" to the end with the color from e.a. The
        // string resource must contain that character, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start.
        String introduce = getResources().getString(R.string.evaluate_introduce);
        SpannableString spannable = new SpannableString(introduce);
        int color = e.a(R.color.skin_main_color);
        spannable.setSpan(new ForegroundColorSpan(color), introduce.indexOf("（"), introduce.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvEvaluateIntroduce.setText(spannable);
    }

    /**
     * 发送续班网络请求
     */
    private void postContinueClass(final int isContinue) {
        // isContinue is 1 from the btn_sure click and 0 from btn_not_sure; the loading shown here
        // is hidden in both callback branches.
        ToastUtil.showLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppConfig.userId);
        map.put("appointId", mAppointId);
        map.put("teacherId", mTeaId);
        map.put("isContinue", String.valueOf(isContinue));

        postRequest(ApiConfig.baseUrl + "/User/continueClass", map, new StringBizCallback() {
            @Override
            public void onSuccessBiz(Object t) {
                onContinueResult((String) t);
            }

            public void onContinueResult(String result) {
                ToastUtil.hideLoading();
                // An empty result only hides the loading; the popup stays on screen and the row
                // text is unchanged.
                if (!TextUtils.isEmpty(result)) {
                    // The popup slides away as soon as a non-empty reply arrives, before parsing;
                    // only code 1 with a "res" object replaces the row text with remindMsg, and
                    // any other code leaves the cleared text as is.
                    mTeaView.slideOutToTop();
                    try {
                        JSONObject jo = new JSONObject(result);

                        // 解析是否成功
                        int code = jo.optInt("code", -1);
                        if (code == 1) {
                            // 成功
                            jo = jo.optJSONObject("res");
                            if (jo != null) {
                                String content = jo.optString("remindMsg");
                                mTvContinue.setText(content);
                            }

                        }
                    } catch (Exception e) {
                        // 解析异常
                        LogUtil.e(TAG, "续班率解析json失败");
                        // A reply that is not valid JSON hides the whole continue-class row.
                        mContinueView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                ToastUtil.hideLoading();
                ToastUtil.showToast(MainApplication.inst(), R.string.error_net);
                // On a network or business error the row is hidden as well, so the user cannot
                // reopen the popup through rl_tea_continue.
                mContinueView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Any rating change closes the previous hint popup first, so at most one hint is on
        // screen.
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
        if (ratingBar == rbNet) {
            rbNet.setRating(rating);
            // The float rating is truncated into a string, e.g. 3.5 becomes "3"; "0" means
            // unanswered for canSubmitEvaluation.
            mNetSel = String.valueOf((int) rating);
        } else if (ratingBar == rbVoice) {
            rbVoice.setRating(rating);
            mVoiceSel = String.valueOf((int) rating);
        } else if (ratingBar == rbKnowledge) {
            rbKnowledge.setRating(rating);
            mKnowSel = String.valueOf((int) rating);
        } else if (ratingBar == rbPatient) {
            rbPatient.setRating(rating);
            mPatient = String.valueOf((int) rating);
        } else if (ratingBar == rbAtmosphere) {
            rbAtmosphere.setRating(rating);
            mAtmosphere = String.valueOf((int) rating);
        }
        // The hint is shown before the button restyle, and both run on every change, including
        // changes made by showLastEvaluateInfo, where the hint is suppressed by isResetData.
        showRatingHintPopupWindow(ratingBar, rating);
        changeSaveButtonStyle();
    }

    /**
     * 修改保存按钮的样式
     */
    private void changeSaveButtonStyle() {
        // Only the background changes; the button stays clickable, and submitEvaluateInfo checks
        // completeness again and shows a tip.
        if (canSubmitEvaluation())
            mBtnSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_allbutton));
        else
            mBtnSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_btn_un_clickable));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first; after finish has started, clicks are ignored so nothing starts
        // a new screen or request.
        if (isFinishing())
            return;
        switch (v.getId()) {
            // 投诉老师
            case R.id.ll_complaint:
                Intent intent = new Intent(this, ServiceCenterActivity.class);
                intent.putExtra("appointId", mAppointId);
                intent.putExtra("teacherId", mTeaId);
                intent.putExtra("courseId", mCourseID);
                // Request code 200 is checked in onActivityResult to hide the complaint entry
                // after a successful complaint.
                startActivityForResult(intent, 200);

                break;
            case R.id.rl_tea_continue:
                // Reopens the continue-class popup from the row; nothing happens if the popup was
                // never created.
                if (mTeaView != null)
                    mTeaView.slideInFromTop();
                break;
            // 准时上课的按钮
            case R.id.cb_time_yes:
                setClassTimeCbStatus(true);

                break;
            case R.id.cb_time_no:
                setClassTimeCbStatus(false);

                break;
            // 视频选项的按钮
            case R.id.cb_video_yes:
                setClassVideoCbStatus(true);

                break;
            case R.id.cb_video_no:
                setClassVideoCbStatus(false);

                break;
            // 提交评价
            case R.id.btn_save_eva:
                submitEvaluateInfo();

                break;
            // 续班率按钮
            case R.id.btn_sure:
                // Sends the answer first, then logs the choice to the ContinuedRate analytics
                // event; btn_not_sure does the same with 0.
                postContinueClass(1);

                MobclickAgent.onEvent(this, "ContinuedRate", "选愿意");
                break;
            case R.id.btn_not_sure:
                postContinueClass(0);

                MobclickAgent.onEvent(this, "ContinuedRate", "选不愿意");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostExecute(Object t, int totag) {
        // A response that arrives after finish is dropped without touching views. Every tag stops
        // the loading animation, even the submit tag, which also dismisses the ToastUtil loading
        // shown by submitEvaluateInfo.
        if (isFinishing())
            return;
        stopLoadingAnim();
        // A null bean for either info request shows the default error hint instead of filling the
        // form; refresh can then request again.
        if (totag == GET_EVALUATE_INFO_TAG) {
            EvaluateInfoBean eib = (EvaluateInfoBean) t;
            if (eib == null)
                showDefaultErrorHint();
            else
                refreshUI(eib);
        } else if (totag == GET_SPECIAL_CLASS_EVALUATE_INFO) {
            // 其他类型课程的评价信息获取
            EvaluateBean eb = (EvaluateBean) t;
            if (eb == null)
                showDefaultErrorHint();
            else
                refreshUI(eb);
        } else if (totag == SUBMIT_EVALUATE_INFO) {
            // The submit response is passed on even when null; performSubmitEvaluateSuccess
            // handles the null case.
            ToastUtil.dismissLoading();
            EvaluateShareBean bean = (EvaluateShareBean) t;
            performSubmitEvaluateSuccess(bean);
        }
    }

    // 进行UI的刷新
    private void refreshUI(EvaluateInfoBean eib) {
        // Reached only for course type 0, because getEvaluateInfo uses GET_EVALUATE_INFO_TAG only
        // in that branch.
        if (eib != null) {
            // 有续班信息时显示续班选项
            if (eib.isShowContinue == 1) {
                // isShowContinue == 1 shows the row with the teacher picture (R.drawable.tea is
                // passed with the URL) and clears its text, then opens the popup; the bottom
                // introduce text is hidden while the row is shown.
                mContinueView.setVisibility(View.VISIBLE);
                mTeaAvatar.setImageUri(mTeaPic, R.drawable.tea);
                mTvContinue.setText("");
                // 显示是否愿意续班的选项
                showContinueView();
                // 底部文字提示
                tvEvaluateIntroduce.setVisibility(View.GONE);
            } else {
                tvEvaluateIntroduce.setVisibility(View.VISIBLE);
                mContinueView.setVisibility(View.GONE);
            }
            // 隐藏视频的评价选项
            if (TextUtils.equals(eib.isShowVideo, "n")) {
                // When the video question is hidden it is answered "yes" by code, so
                // canSubmitEvaluation, which always requires mVideoCheck, can still pass.
                cbVideoYes.setChecked(true);
                mVideoCheck = "yes";
                videoLayout.setVisibility(View.GONE);
            } else
                videoLayout.setVisibility(View.VISIBLE);
            // 显示隐藏投诉入口
            if ("1".equals(eib.complaint)) {
                // complaint "1" hides the complaint entry; any other value, including null, shows
                // it.
                llComplaint.setVisibility(View.GONE);
            } else {
                llComplaint.setVisibility(View.VISIBLE);
            }

            // Cleared before showTeacherTags, because createTagView adds each tag the server marks
            // as selected; without this, chips from an earlier load would stay in the submitted
            // list.
            mCheckTeacherLabels = new ArrayList<>();
            // 如果是修改评价
            if (mIsChange) {
                showLastEvaluateInfo(eib);
            }
            // 隐藏课堂氛围
            llAtmosphere.setVisibility(View.GONE);
            // The atmosphere row was hidden just before because canSubmitEvaluation and the type-0
            // submit ignore mAtmosphere.
            showTeacherTags(eib.teaLabels);
        }
    }

    // 显示其他类型课程的评价数据
    private void refreshUI(EvaluateBean eb) {
        // Handles every non-zero course type; the atmosphere row's visibility is left as it is,
        // and mAtmosphere stays required by canSubmitEvaluation.
        if (eb != null) {
            // 隐藏视频的评价选项
            if (TextUtils.equals(eb.is_show_video, "n")) {
                // Same rule as the type-0 path: a hidden video question is answered "yes". If the
                // question is shown, the user must answer it even though the doAssess request
                // never sends mVideoCheck.
                cbVideoYes.setChecked(true);
                mVideoCheck = "yes";
                videoLayout.setVisibility(View.GONE);
            } else
                videoLayout.setVisibility(View.VISIBLE);
            // 显示隐藏投诉入口
            if ("1".equals(eb.complaint)) {
                llComplaint.setVisibility(View.GONE);
            } else {
                llComplaint.setVisibility(View.VISIBLE);
            }

            // Reset for the same reason as in the other overload: preselected tags are added while
            // the chips are built.
            mCheckTeacherLabels = new ArrayList<>();
            // 如果是修改评价
            if (mIsChange) {
                showLastEvaluateInfo(eb);
            }

            // Tags from this response are shown and can be picked, but only the type-0 submit
            // sends teacher_tags.
            showTeacherTags(eb.mListLabelBean);
        }
    }

    /**
     * 显示其他类型课程用户上次评价的信息
     */
    private void showLastEvaluateInfo(EvaluateBean eb) {
        // isResetData is set around the refill so the rating changes it causes show no hint popup.
        isResetData = true;
        // eb.time equal to "1" checks the yes box; the next line then puts the raw eb.time string
        // into mTimeCheck in place of the "yes"/"no" set by setClassTimeCbStatus, and that raw
        // value is what doAssess sends as punctuality.
        setClassTimeCbStatus("1".equals(eb.time));
        mTimeCheck = eb.time;
        // Each grade is a numeric string; Integer.parseInt throws NumberFormatException on null or
        // non-numeric text, which stops the refill midway with isResetData still true.
        int mode = Integer.parseInt(eb.net);
        int langType = Integer.parseInt(eb.voice);
        int knowledgeNum = Integer.parseInt(eb.know);
        int patientNum = Integer.parseInt(eb.patience);
        int atmosphereNum = Integer.parseInt(eb.qifen);

        rbNet.setRating(mode);
        rbVoice.setRating(langType);
        rbKnowledge.setRating(knowledgeNum);
        rbPatient.setRating(patientNum);
        rbAtmosphere.setRating(atmosphereNum);
        if (!TextUtils.isEmpty(eb.content))
            edtEvaluateContent.setText(eb.content);

        // Turned off only after all five bars are set, so each onRatingChanged call during the
        // refill skips the hint.
        isResetData = false;
    }

    /**
     * 显示用户上次评价的信息
     */
    private void showLastEvaluateInfo(EvaluateInfoBean eib) {
        // Same guard as the EvaluateBean version; the checkbox helpers and rating bars call back
        // into changeSaveButtonStyle, which runs normally.
        isResetData = true;
        // Both yes/no questions are refilled here, setting mTimeCheck and mVideoCheck to "yes" or
        // "no"; ratings reach the string fields through onRatingChanged.
        setClassTimeCbStatus(eib.isOnTime);
        setClassVideoCbStatus(eib.isFirstVoice);
        rbNet.setRating(eib.netGrade);
        rbVoice.setRating(eib.voiceGrade);
        rbKnowledge.setRating(eib.knowledgeGrade);
        rbPatient.setRating(eib.patientGrade);
        if (!TextUtils.isEmpty(eib.content))
            edtEvaluateContent.setText(eib.content);
        isResetData = false;
    }

    /**
     * 显示所有的老师标签
     */
    private void showTeacherTags(List<TeacherLabelBean> labelBeans) {
        // A null or empty list hides the whole tag section, and nothing is added to llTeacherTags.
        if (labelBeans == null || labelBeans.size() == 0) {
            llTeacherTagsContainer.setVisibility(View.GONE);
            return;
        }

        LinearLayout.LayoutParams llContainerParams = new LinearLayout.LayoutParams(-1, -2);
        llContainerParams.setMargins(0, 0, 0, CommonUtil.dp2px(20f));
        // 创建一个onetag的params
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(-1, -2);
        tagParams.weight = 1;
        LinearLayout rootContainer = new LinearLayout(this);
        rootContainer.setOrientation(LinearLayout.HORIZONTAL);
        rootContainer.setGravity(Gravity.CENTER);
        // Builds rows of two chips. With three labels: chips 0 and 1 fill the first row; at i = 2
        // the full row is attached and a new one gets chip 2; after the loop that last row holds
        // one chip, so a filler view is added before it is attached.
        for (int i = 0; i < labelBeans.size(); i++) {
            // 两个tag一行 每行显示两个
            if (rootContainer.getChildCount() == 2) {
                // A row is attached only when the next chip needs room, so the final row is always
                // attached after the loop instead.
                llTeacherTags.addView(rootContainer, llContainerParams);
                rootContainer = new LinearLayout(this);
                rootContainer.setOrientation(LinearLayout.HORIZONTAL);
                rootContainer.setGravity(Gravity.CENTER);
            }
            // The row's current child count decides whether the chip is the left (0) or right (1)
            // one; a null bean adds nothing, so the next label takes that slot.
            View tagView = createTagView(labelBeans.get(i), rootContainer.getChildCount());
            if (tagView != null)
                rootContainer.addView(tagView, tagParams);
        }
        // 如果最后一个包裹view没有添加到容器中 手动添加一次
        if (rootContainer.getParent() != llTeacherTags) {
            // 如果最后一个容器中 只有一个组件 需要占位一下
            if (rootContainer.getChildCount() < 2) {
                // Empty view with weight 1 that fills the missing right-hand slot of a one-chip
                // row.
                LinearLayout.LayoutParams fingerParams = new LinearLayout.LayoutParams(-2, -2);
                fingerParams.weight = 1;
                rootContainer.addView(new View(this), fingerParams);
            }
            // Each row gets the same params with a 20 dp bottom margin, which spaces the rows
            // apart.
            llTeacherTags.addView(rootContainer, llContainerParams);
        }
    }

    // 创建单独的TAGVIEW ,position : 0 左侧，1：标签右侧
    private View createTagView(final TeacherLabelBean tab, int position) {
        // A null bean gives null, and showTeacherTags skips it.
        if (tab == null)
            return null;
        LinearLayout root = new LinearLayout(this);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(-1, CommonUtil.dp2px(30f));

        // The left chip gets a 10 dp right margin and the right chip a 10 dp left margin, giving a
        // 20 dp gap between the pair.
        if (position == 0) {
            rootParams.setMargins(0, 0, CommonUtil.dp2px(10f), 0);
            root.setGravity(Gravity.LEFT);
        } else {
            rootParams.setMargins(CommonUtil.dp2px(10f), 0, 0, 0);
            root.setGravity(Gravity.RIGHT);
        }

        // 标签内容
        TextView tvContent = new TextView(this);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvContent.setText(tab.tagVal);

        // isSelected == 1 from the server draws the chip filled and adds the bean to
        // mCheckTeacherLabels, so earlier choices count toward the limit and are resubmitted.
        if (tab.isSelected == 1) {
            // 选中状态 ： 白字 实心
            ViewFinder.setRoundBackground(tvContent, getResources().getColor(R.color.color_424242), CommonUtil.dp2px(15f));
            tvContent.setTextColor(Color.WHITE);
            mCheckTeacherLabels.add(tab);
            tvContent.setSelected(true);
        } else {
            // 未选中状态 深色字 浅色底
            ViewFinder.setRoundBackground(tvContent, getResources().getColor(R.color.color_f6f6f6), CommonUtil.dp2px(15f));
            tvContent.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        }
        // The view's selected flag, not the list, decides whether a tap adds or removes the bean.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting removes the first list element equal to the captured bean and
                // restores the light style.
                if (v.isSelected()) {
                    // 将其删除
                    v.setSelected(false);
                    ViewFinder.setRoundBackground(v, getResources().getColor(R.color.color_f6f6f6), CommonUtil.dp2px(15f));
                    ((TextView) v).setTextColor(getResources().getColor(R.color.color_1E1E1E));
                    // 列表里删除
                    mCheckTeacherLabels.remove(tab);
                } else {
                    // At most five tags can be picked; a sixth tap changes nothing but turns the
                    // label red.
                    if (mCheckTeacherLabels != null && mCheckTeacherLabels.size() >= 5) {
                        tvLabel.setTextColor(Color.RED);
                    } else {
                        // 将其添加进去
                        v.setSelected(true);
                        ViewFinder.setRoundBackground(v, getResources().getColor(R.color.color_424242), CommonUtil.dp2px(15f));
                        ((TextView) v).setTextColor(Color.WHITE);
                        // 列表里添加
                        mCheckTeacherLabels.add(tab);
                    }
                }
            }
        });

        // rootParams apply to the text inside the wrapper, so the margins and 30 dp height belong
        // to the chip, while showTeacherTags gives the wrapper its weighted row params.
        root.addView(tvContent, rootParams);

        return root;
    }

    /**
     * 提交评价的信息，按课程类型调用不同的接口
     */
    private void submitEvaluateInfo() {

        // The check repeats canSubmitEvaluation because the save button is never disabled, only
        // restyled.
        if (!canSubmitEvaluation()) {
            ToastUtil.showTip(this, "请填写全部评价");
            return;
        }
        // The typed text is trimmed and stored in mContent just before sending, so edits up to the
        // tap are included.
        mContent = edtEvaluateContent.getEditableText().toString().trim();

        // 数据上报，有老师标签就上报
        if (mCheckTeacherLabels.size() > 0) {
            LogUtil.log("dev", "友盟统计 评价tag数 >>>>> EvaluationTag");
            MobclickAgent.onEvent(this, "EvaluationTag");
        }
        Map<String, String> pramsMap = new HashMap<>();
        // The two course types send the same answers under different keys; only type 0 sends the
        // video answer and the tags, and only the other type sends lessonId, courseId and
        // atmosphere.
        if (mCourseType == 0) {
            pramsMap.put("selectOne", mTimeCheck);
            pramsMap.put("selectTwo", mVideoCheck);
            pramsMap.put("selectThree", mNetSel);
            pramsMap.put("answerSix", mVoiceSel);
            pramsMap.put("answerNine", mKnowSel);
            pramsMap.put("answerTen", mPatient);
            pramsMap.put("content", mContent);
            pramsMap.put("teaId", mTeaId);
            pramsMap.put("appointId", mAppointId);
            // 拼接标签tag
            StringBuffer sb = new StringBuffer();
            // Joins the tag ids with commas and no trailing comma, e.g. ids "3" and "7" become
            // "3,7"; with no tags the value is an empty string.
            for (int i = 0, size = mCheckTeacherLabels.size(); i < size; i++) {
                if (i == size - 1)
                    sb.append(mCheckTeacherLabels.get(i).tagId);
                else
                    sb.append(mCheckTeacherLabels.get(i).tagId + ",");
            }
            pramsMap.put("teacher_tags", sb.toString());
            Request.startRequest(this, "/User/addUserTeacherGrading", SUBMIT_EVALUATE_INFO, EvaluateShareBean.class, pramsMap);

        } else {
            pramsMap.put("courseId", mCourseID);
            pramsMap.put("lessonId", mLessonId);
            pramsMap.put("teacherId", mTeaId);
            pramsMap.put("appointId", mAppointId);
            pramsMap.put("content", mContent);
            pramsMap.put("punctuality", mTimeCheck);
            pramsMap.put("network", mNetSel);
            pramsMap.put("language", mVoiceSel);
            pramsMap.put("technology", mKnowSel);
            pramsMap.put("patience", mPatient);
            pramsMap.put("atmosphere", mAtmosphere);
            Request.startRequest(this, "/Classes/doAssess", SUBMIT_EVALUATE_INFO, EvaluateShareBean.class, pramsMap);
        }
        // Shown after the request is started; onPostExecute dismisses it when the
        // SUBMIT_EVALUATE_INFO response comes back.
        ToastUtil.showLoading(this);
    }

    private void performSubmitEvaluateSuccess(EvaluateShareBean bean) {
        // A null bean and a code other than "1" both keep the screen open so the user can retry;
        // the second case shows the server's remindMsg.
        if (bean == null) {
            ToastUtil.showToast("网络异常，请稍后重试");
        } else if (!"1".equals(bean.getCode())) {
            ToastUtil.showToast(bean.getRemindMsg());
        } else {
            // 提交成功
            // 更新全局状态
            EventBus.getDefault().post(new EvaluateStateEvent(mAppointId, mCourseID, mTeaId, true));
            // 刷新我的评价是否完成状态
            AppConfig.needRefreshEvaluate = true;
            // These AppConfig fields are set before finishing; they are read outside this class.
            AppConfig.evaluateMark = "";
            // 返回评价结果
            Intent intent = new Intent();
            intent.putExtra("isEvaluate", true);
            // The result is set before finish, so a caller that used a request code receives
            // RESULT_OK with isEvaluate = true.
            setResult(Activity.RESULT_OK, intent);

            // 根据好评或差评，toast提示
            if (TextUtils.equals(bean.isCommentGood, "y"))
                ToastUtil.showToast("您给老师打了好评，谢谢您的鼓励！");
            else if (TextUtils.equals(bean.isCommentGood, "n"))
                ToastUtil.showToast("很遗憾，您给老师打了差评！");

            // 课程类型为0且可分享时进入分享页
            if (bean.canShare && mCourseType == 0) {
                // Only course type 0 with canShare opens EvaluateSuccessActivity, passing the
                // whole bean and the teacher id in the bundle; every other success opens the
                // result screen with request code 100.
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("AC_EvaToEvaShare", bean);
                mBundle.putString("AC_EvaToEvaShare_teacherId", mTeaId);
                Intent mIntent = new Intent(EvaluateTeacherActivity.this, EvaluateSuccessActivity.class);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            } else {
                EvaluateTeacherResultActivity.startActivity(this, mCourseType, mLessonId, mAppointId, mCourseID, mTeaId, mTeaName, mTeaPic,
                        100);
            }
            // Closes this screen whichever follow-up was started.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(EvaluateTeacherActivity.class.getSimpleName());
        MobclickAgent.onResume(this);

        // 数据上报
        DataCollect.onPvEvent(this, "PG_Course_Evaluation");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the complaint screen, started with code 200, hides the
        // entry so the same lesson is not reported twice.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            llComplaint.setVisibility(View.GONE);
        }
    }

    /**
     * 设置准时上课checkbox的状态
     */
    private void setClassTimeCbStatus(boolean isYes) {
        // The two boxes are kept mutually exclusive by code, and the answer is stored as "yes" or
        // "no"; "" stays in mTimeCheck until a box is tapped or refilled.
        cbTimeYes.setChecked(isYes);
        cbTimeNo.setChecked(!isYes);
        mTimeCheck = isYes ? "yes" : "no";
        changeSaveButtonStyle();
    }

    /**
     * 设置视频课checkbox的状态
     */
    private void setClassVideoCbStatus(boolean isYes) {
        cbVideoYes.setChecked(isYes);
        cbVideoNo.setChecked(!isYes);
        // Same rule for the video question; a value set here also replaces the automatic "yes"
        // that refreshUI sets when the question is hidden.
        mVideoCheck = isYes ? "yes" : "no";
        changeSaveButtonStyle();
    }

    /**
     * 判断评论是否完成
     */
    private boolean canSubmitEvaluation() {
        // The local flag is true when any answer is missing: a rating still "0" or a yes/no answer
        // still "". The method returns its negation, so true means the form is complete.
        boolean isCanSubmit = false;
        // 网络，语音，专业能力和耐心
        isCanSubmit = ("0".equals(mVoiceSel) || "0".equals(mNetSel)) || "0".equals(mKnowSel) || "0".equals(mPatient);
        // 准时上课，和是否有视频课
        isCanSubmit = isCanSubmit || ("".equals(mTimeCheck) || "".equals(mVideoCheck));

        // Atmosphere is required only for non-zero course types, matching the doAssess request
        // that sends it.
        if (mCourseType != 0) {
            // 非0课程类型才有上课氛围
            isCanSubmit = isCanSubmit || ("0".equals(mAtmosphere));
        }

        return !isCanSubmit;
    }

    /**
     * 显示评对应的星星显示popwindow
     */
    private void showRatingHintPopupWindow(RatingBar ratingBar, float rating) {
        // No hint for a rating of zero or less, or while showLastEvaluateInfo refills the bars.
        if (rating <= 0 || isResetData)
            return;

        if (mPopupWindow == null) {
            // One PopupWindow of 55 × 37 dp is created and reused; the BitmapDrawable background
            // together with setOutsideTouchable lets a touch outside close it.
            mPopupWindow = new PopupWindow(CommonUtil.dp2px(55f), CommonUtil.dp2px(37f));
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setContentView(View.inflate(this, R.layout.ui_rating_hint_pop, null));
        }

        // Moves the hint over the chosen star: with a 250 px bar and rating 3, 250 × (2 / 5) = 100
        // px, minus 8 dp to center it.
        int xoff = (int) (ratingBar.getWidth() * ((rating - 1) / 5.0f)) - CommonUtil.dp2px(8f);
        int popHeight = mPopupWindow.getHeight();
        // showAsDropDown places the popup below the bar, so a negative offset of popup height plus
        // bar height lifts it to sit above the bar.
        int yoff = popHeight + ratingBar.getHeight();
        ((TextView) mPopupWindow.getContentView().findViewById(R.id.tv_hint)).setText(getSatisfactionNotify((int) rating));

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(ratingBar, xoff, -yoff);
    }

    /**
     * Maps whole stars 1 to 5 to satisfaction words; any other value gives an empty string.
     */
    private String getSatisfactionNotify(int index) {
        String text = "";
        switch (index) {
            case 1:
                text = "很不满";

                break;
            case 2:
                text = "不满意";

                break;
            case 3:
                text = "一般";

                break;
            case 4:
                text = "满意";

                break;
            case 5:
                text = "很满意";

                break;

            default:
                break;
        }
        return text;
    }

    // 测试函数
    private List<TeacherLabelBean> getTestData() {
        List<TeacherLabelBean> labels = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            TeacherLabelBean b = new TeacherLabelBean();
            b.tagVal = "讲课很有激情(" + i + ")";
            b.isSelected = 0;
            b.tagId = "" + i;
            labels.add(b);
        }

        return labels;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(EvaluateTeacherActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void refresh() {
        // Reloads the evaluation info, which runs the matching refreshUI again.
        super.refresh();
        getEvaluateInfo();
    }
}

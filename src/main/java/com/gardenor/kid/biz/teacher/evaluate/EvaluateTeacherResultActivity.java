/*
 * Shows the result of a teacher evaluation for one lesson and offers ways to change it or file a
 * complaint. initData reads the extras written by the two startActivity helpers, and
 * getEvaluateInfo then posts one of two requests: course type 0 fetches an EvaluateInfoBean and
 * fills either the option list in llNew or the rating form in llOld, depending on isNew, while any
 * other type fetches an EvaluateBean and always uses llOld. The rating-form overloads of freshUI
 * set the title, ratings, text and selected tags, and show the complaint entry unless complaint is
 * "1"; showTeacherTags lays the tags out two per row. Both the complaint row and the clickable end
 * of the complaint text open OpinionActivity with request code 200, and a RESULT_OK for that code
 * hides the row. leftViewH is shared across option rows so a measured height can be reused.
 */
package com.gardenor.kid.biz.teacher.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.setting.OpinionActivity;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.EvaluateBean;
import com.gardenor.kid.bean.EvaluateInfoBean;
import com.gardenor.kid.bean.TeacherLabelBean;
import com.gardenor.bespoke.ui.teacher.evaluate.EvaluateTeacherNewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价外教结果页
 */

@Route(path = "/bespoke/EvaluateTeacherResult")
public class EvaluateTeacherResultActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.TaskCallback {

    private static final int GET_SPECIAL_CLASS_EVALUATE_INFO = 1002;

    private LinearLayout llTeacher;
    private WebImageView ivTeacherAvatar;
    private TextView tvTeacherName;
    private TextView tvTime;
    private TextView tvVideo;
    private RatingBar rbNet;
    private RatingBar rbVoice;
    private RatingBar rbKnowledge;
    private RatingBar rbPatient;
    private LinearLayout llAtmosphere;
    private RatingBar rbAtmosphere;
    private LinearLayout llTeacherTagsContainer;
    private LinearLayout llTeacherTags;
    private LinearLayout llEvaluateContent;
    private TextView tvEvaluateContent;
    private LinearLayout llComplaint;
    private LinearLayout llTagsContainer;
    private TextView tvComplaint;
    private TextView tvThanks;
    private LinearLayout llOld;
    private LinearLayout llNew;
    private static final int GET_EVALUATE_INFO_TAG = 0x03e9;

    /**
     * Appointment id sent to both endpoints and passed on to the complaint and edit screens.
     */
    private String mAppointId;
    /**
     * Set when the activity object is constructed, so it is this activity; used for analytics
     * calls and explicit intents.
     */
    private Context mContext = this;
    private View videoLayout;
    private String mTeacherName;
    private String mTeacherPic;
    private String mTeaId;
    private String mLessonId;
    /**
     * 0 selects the regular-course endpoint and any other value selects Classes/assess; it stays 0
     * when the intent carries no courseType extra.
     */
    private int mCourseType;
    private String mCourseID;
    /**
     * Pixel height applied to each option row's v_left view; 0 means no row title has been
     * measured yet.
     */
    private int leftViewH;

    // 常规课程评价结果页
    public static void startActivity(Activity act, String appointId,
                                     String courseId, String teaId, String teaName, String teaPic, int requestCode) {
        // This overload writes no courseType or lessonId, so initData reads courseType as 0 and
        // takes the regular-course request.
        if (act == null) {
            return;
        }
        Intent intent = new Intent(act, EvaluateTeacherResultActivity.class);
        intent.putExtra("appointId", appointId);
        intent.putExtra("teaName", teaName);
        intent.putExtra("teaPic", teaPic);
        intent.putExtra("teaId", teaId);
        intent.putExtra("courseId", courseId);
        // The caller gets its onActivityResult for requestCode once this screen finishes.
        act.startActivityForResult(intent, requestCode);
    }

    // 按课程类型打开评价结果页
    public static void startActivity(Activity act, int courseType, String lessonId,
                                     String appointId,
                                     String courseId, String teaId, String teaName, String teaPic, int requestCode) {
        if (act == null) {
            return;
        }
        Intent intent = new Intent(act, EvaluateTeacherResultActivity.class);
        // A non-zero courseType routes to Classes/assess, which also needs lessonId, teacherId and
        // courseId.
        intent.putExtra("courseType", courseType);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("appointId", appointId);
        intent.putExtra("teaName", teaName);
        intent.putExtra("teaPic", teaPic);
        intent.putExtra("teaId", teaId);
        intent.putExtra("courseId", courseId);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_changee_valuate));
    }

    @Override
    public void init() {
        super.init();
        // This title is replaced in freshUI once rating-form data arrives, based on isCanModify.
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "评价外教课程");
        llTeacher = (LinearLayout) findViewById(R.id.ll_teacher);
        // The name and avatar are still filled in initData even though this header stays hidden.
        llTeacher.setVisibility(View.GONE);    // 隐藏老师信息
        ivTeacherAvatar = (WebImageView) findViewById(R.id.iv_avatar);
        tvTeacherName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvVideo = (TextView) findViewById(R.id.tv_video);
        rbNet = (RatingBar) findViewById(R.id.rb_net);
        videoLayout = findViewById(R.id.ll_video);
        rbVoice = (RatingBar) findViewById(R.id.rb_voice);
        rbKnowledge = (RatingBar) findViewById(R.id.rb_knowledge);
        rbPatient = (RatingBar) findViewById(R.id.rb_patient);
        llAtmosphere = (LinearLayout) findViewById(R.id.ll_atmosphere);
        rbAtmosphere = (RatingBar) findViewById(R.id.rb_atmosphere);
        llTeacherTagsContainer = (LinearLayout) findViewById(R.id.ll_teacher_tags_container);
        llTeacherTags = (LinearLayout) findViewById(R.id.ll_teacher_tags);
        llEvaluateContent = (LinearLayout) findViewById(R.id.ll_evaluate_content);
        tvEvaluateContent = (TextView) findViewById(R.id.tv_evaluate_content);
        llComplaint = (LinearLayout) findViewById(R.id.ll_complaint);
        llComplaint.setOnClickListener(this);
        // Registered for clicks but hidden until freshUI checks the complaint flag.
        llComplaint.setVisibility(View.GONE);
        llTagsContainer = (LinearLayout) findViewById(R.id.ll_tags_container);
        tvComplaint = (TextView) findViewById(R.id.tv_complaint);
        tvThanks = (TextView) findViewById(R.id.tv_thanks);
        llOld = (LinearLayout) findViewById(R.id.ll_old);
        llNew = (LinearLayout) findViewById(R.id.ll_new);
        // Produces "如果你对服务不满意去投诉", where only the last three characters are clickable.
        setComplaintText("如果你对服务不满意");
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        // Defaults to 0, the regular-course case, when the extra is missing.
        mCourseType = intent.getIntExtra("courseType", 0);
        mLessonId = intent.getStringExtra("lessonId");
        mAppointId = intent.getStringExtra("appointId");
        mTeaId = intent.getStringExtra("teaId");
        mCourseID = intent.getStringExtra("courseId");
        mTeacherName = intent.getStringExtra("teaName");
        mTeacherPic = intent.getStringExtra("teaPic");

        tvTeacherName.setText(mTeacherName);
        this.ivTeacherAvatar.setImageUrl(mTeacherPic, R.drawable.tea);

        // Also called again from refresh().
        getEvaluateInfo();
    }

    private void getEvaluateInfo() {
        startLoadingAnim();
        Map<String, String> params = new HashMap<String, String>();
        // The regular-course request sends only appointId; the other branch needs four ids.
        if (mCourseType == 0) {  // 常规课程
            params.put("appointId", mAppointId);
            postRequest(ApiConfig.BASE_URL + "/User/getUserTeacherGrading", params, new BizCallback<BizResponse<EvaluateInfoBean>>() {
                @Override
                public void onSuccessBiz(BizResponse<EvaluateInfoBean> response) {
                    if (response.isSuccess()) {
                        EvaluateInfoBean beanRes = response.data;
                        // Only isNew == 1 selects the new layout; any other value falls back to
                        // the rating form.
                        if (beanRes.isNew == 1) { //新评价结果页
                            llNew.setVisibility(View.VISIBLE);
                            // Only the rating-form overloads of freshUI call initTitle, so in this
                            // layout the title keeps the back icon from init and has no "修改"
                            // action.
                            freshUI(beanRes.evaluate.options);
                            tvThanks.setText(beanRes.evaluate.title);
                        } else { //老评价结果页
                            llOld.setVisibility(View.VISIBLE);
                            freshUI(beanRes);
                        }
                    } else {
                        showDefaultErrorHint();
                    }
                }

                @Override
                public void onErrorBiz(int errorCode, String errorMsg) {
                    showDefaultErrorHint();
                }
            });
        } else {// 不是常规课程 只需要显示老版
            params.put("lessonId", mLessonId);
            params.put("appointId", mAppointId);
            params.put("teacherId", mTeaId);
            params.put("courseId", mCourseID);
            postRequest(ApiConfig.BASE_URL + "/Classes/assess", params, new BizCallback<BizResponse<EvaluateBean>>() {
                @Override
                public void onSuccessBiz(BizResponse<EvaluateBean> response) {
                    if (response.isSuccess()) {
                        llOld.setVisibility(View.VISIBLE);
                        freshUI(response.data);
                    } else {
                        showDefaultErrorHint();
                    }
                }

                @Override
                public void onErrorBiz(int errorCode, String errorMsg) {
                    showDefaultErrorHint();
                }
            });
        }


    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Returns early while finishing so views are not touched; taskId is not checked, so any
        // task completion stops the loading animation.
        if (isFinishing()) {
            return;
        }

        stopLoadingAnim();
    }

    private void freshUI(EvaluateInfoBean bean) {
        // Without modification rights the title has no icon and no right action; with them a "修改"
        // action is added and its click reaches onTopRightClicked.
        if (!bean.isCanModify) {
            initTitle("评价外教课程");
        } else {
            initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                    "评价外教课程", "修改");
        }
        tvTime.setText(bean.isOnTime ? "是" : "否");
        // Only the exact string "n" hides the video row; any other value, null included, shows it
        // with isFirstVoice.
        if (TextUtils.equals(bean.isShowVideo, "n")) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
            tvVideo.setText(bean.isFirstVoice ? "是" : "否");
        }

        rbNet.setRating(bean.netGrade);
        rbVoice.setRating(bean.voiceGrade);
        rbKnowledge.setRating(bean.knowledgeGrade);
        rbPatient.setRating(bean.patientGrade);
        // The atmosphere row is hidden in this overload, while the EvaluateBean overload sets
        // rbAtmosphere and leaves the row's visibility as it is.
        llAtmosphere.setVisibility(View.GONE); // 隐藏气氛评分
        if (!TextUtils.isEmpty(bean.content)) {
            llEvaluateContent.setVisibility(View.VISIBLE);
            tvEvaluateContent.setText(bean.content);
        } else {
            llEvaluateContent.setVisibility(View.GONE);
        }
        // "1" means a complaint was already filed, so the entry is hidden; any other value, null
        // included, shows it.
        if ("1".equals(bean.complaint)) {    // 是否投诉
            llComplaint.setVisibility(View.GONE);
        } else {
            llComplaint.setVisibility(View.VISIBLE);
        }
        showTeacherTags(bean.teaLabels);
    }

    private void freshUI(EvaluateBean bean) {
        if (!bean.isCanModify) {
            initTitle("评价外教课程");
        } else {
            initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                    "评价外教课程", "修改");
        }
        // The arrival flag is a string here, and only "1" maps to "是".
        tvTime.setText("1".equals(bean.time) ? "是" : "否");
        videoLayout.setVisibility(View.GONE);

        // Each grade must be an integer string such as "4"; a null or decimal value like "4.5"
        // makes parseInt throw NumberFormatException.
        int net = Integer.parseInt(bean.net);
        int voice = Integer.parseInt(bean.voice);
        int knowledge = Integer.parseInt(bean.know);
        int patient = Integer.parseInt(bean.patience);
        int atmosphere = Integer.parseInt(bean.qifen);

        rbNet.setRating(net);
        rbVoice.setRating(voice);
        rbKnowledge.setRating(knowledge);
        rbPatient.setRating(patient);
        rbAtmosphere.setRating(atmosphere);

        // 评价文字
        if (!TextUtils.isEmpty(bean.content)) {
            llEvaluateContent.setVisibility(View.VISIBLE);
            tvEvaluateContent.setText(bean.content);
        } else {
            llEvaluateContent.setVisibility(View.GONE);
        }
        if ("1".equals(bean.complaint)) {    // 是否投诉
            llComplaint.setVisibility(View.GONE);
        } else {
            llComplaint.setVisibility(View.VISIBLE);
        }
        showTeacherTags(bean.mSelectedLabelBean);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class handles the click first, and nothing more is done once the activity is
        // finishing.
        if (isFinishing()) {
            return;
        }

        if (v == llComplaint) {
            MobclickAgent.onEvent(mContext, "Evaluation", "去投诉");
            Intent intent = new Intent(mContext, OpinionActivity.class);
            intent.putExtra("appointId", mAppointId);
            intent.putExtra("teacherId", mTeaId);
            intent.putExtra("courseId", mCourseID);
            // Request code 200 is the one onActivityResult checks to hide the complaint row.
            startActivityForResult(intent, 200);
        }
    }

    @Override
    protected void onTopRightClicked() {
        super.onTopRightClicked();
        MobclickAgent.onEvent(mContext, "Evaluation", "修改");
        // The last argument is passed as 0, and finish() removes this page, so leaving the edit
        // screen returns to whatever opened this one.
        EvaluateTeacherNewActivity.openEvaluateTeacherNew(this, mTeaId, mAppointId, mCourseID, 0);
        finish();
    }

    private void showTeacherTags(final List<TeacherLabelBean> tags) {
        // Clearing first keeps a refresh from adding the same tags twice.
        llTeacherTags.removeAllViews();
        if (tags == null || tags.size() == 0) {
            llTeacherTagsContainer.setVisibility(View.GONE);
            return;
        }
        llTeacherTagsContainer.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each row gets a 20dp bottom margin, which separates rows.
        llParams.setMargins(0, 0, 0, DensityUtil.dp2px(20.0F));
        LinearLayout.LayoutParams llItemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 on both cells splits the row width evenly between the two tags.
        llItemParams.weight = 1;
        LinearLayout child = new LinearLayout(EvaluateTeacherResultActivity.this);
        child.setOrientation(LinearLayout.HORIZONTAL);
        child.setGravity(Gravity.CENTER);
        // Unselected or null tags return no view and take no slot; for example 3 selected tags
        // give a full first row and a second row holding one tag.
        for (int i = 0; i < tags.size(); i++) {
            // A full row of two is attached before a new one starts, so the row being filled is
            // never attached inside the loop.
            if (child.getChildCount() == 2) {
                llTeacherTags.addView(child, llParams);
                child = new LinearLayout(EvaluateTeacherResultActivity.this);
                child.setOrientation(LinearLayout.HORIZONTAL);
                child.setGravity(Gravity.CENTER);
            }
            // The current child count, 0 or 1, tells createTagView whether the tag is the left or
            // the right cell.
            View tagView = createTagView(tags.get(i), child.getChildCount());
            if (tagView != null) {
                child.addView(tagView, llItemParams);
            }
        }

        // After the loop the last row has not been attached yet, even when every tag was skipped
        // and it is empty.
        if (child.getParent() != llTeacherTags) {
            // A weighted empty view fills the right half, so a lone tag keeps half the width
            // instead of stretching across the row.
            if (child.getChildCount() < 2) {
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams.weight = 1;
                child.addView(new View(EvaluateTeacherResultActivity.this), lParams);
            }
            llTeacherTags.addView(child, llParams);
        }
    }

    /**
     * @param index     添加到父控件的第几位
     */
    private View createTagView(TeacherLabelBean labelBean, int index) {
        // Null or unselected labels yield null, which showTeacherTags skips.
        if (labelBean == null || labelBean.isSelected == 0) {
            return null;
        }

        LinearLayout ll = new LinearLayout(EvaluateTeacherResultActivity.this);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(30.0F));
        // The left cell gets a 10dp right margin and the right cell a 10dp left margin, which
        // makes a 20dp gap between the two.
        if (index == 0) {
            llParams.setMargins(0, 0, DensityUtil.dp2px(10.0F), 0);
            ll.setGravity(Gravity.LEFT);
        } else {
            llParams.setMargins(DensityUtil.dp2px(10.0F), 0, 0, 0);
            ll.setGravity(Gravity.RIGHT);
        }

        TextView tv = new TextView(EvaluateTeacherResultActivity.this);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setText(labelBean.tagVal);
        // A 15dp radius on a 30dp-high cell rounds its ends into half circles.
        ViewUtils.setBackgroundFillRadius(tv, getResources().getColor(R.color.color_f6f6f6), DensityUtil.dp2px(15.0F));
        ll.addView(tv, llParams);
        return ll;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd and onPause in onPause so analytics can time the page.
        MobclickAgent.onPageStart(EvaluateTeacherResultActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the complaint screen hides the entry; a cancel leaves it
        // shown.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            llComplaint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(EvaluateTeacherResultActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Requests the data again; the tag and option containers are cleared before they are
        // refilled.
        getEvaluateInfo();
    }

    //新版评价结果页ui

    private void freshUI(List<EvaluateInfoBean.EvaluateNewBean.OptionsBean> options) {
        // A null list returns without clearing llTagsContainer, so rows from an earlier load stay.
        if (options == null) {
            return;
        }
        llTagsContainer.removeAllViews();
        int size = options.size();
        for (int i = 0; i < size; i++) {
            EvaluateInfoBean.EvaluateNewBean.OptionsBean optionsBean = options.get(i);
            // Every row but the last shows a divider; with 3 options, rows 0 and 1 get one.
            boolean isShowLine = (i != size - 1);
            addTagView(optionsBean, isShowLine);
        }
    }

    private void addTagView(EvaluateInfoBean.EvaluateNewBean.OptionsBean optionsBean, boolean showLine) {
        if (optionsBean == null) {
            return;
        }
        // Inflating with a null parent drops the root's layout_* attributes, so the row takes the
        // container's default params on addView.
        View view = View.inflate(this, R.layout.item_evaluate_result_new, null);
        llTagsContainer.addView(view);

        TextView tvGroupName = (TextView) view.findViewById(R.id.tv_group_name);
        TextView tvTags = (TextView) view.findViewById(R.id.tv_tags);
        View tvLine = view.findViewById(R.id.v_bottom_line);
        View vLeft = view.findViewById(R.id.v_left);

        String descTag = "";
        // With desc "A" and tags "B" the text reads "A\nB"; with an empty desc only the tags show,
        // and if both are empty the layout's text is kept.
        if (!TextUtils.isEmpty(optionsBean.desc)) {
            descTag = optionsBean.desc + "\n" + optionsBean.tags;
        } else {
            descTag = optionsBean.tags;
        }
        if (!TextUtils.isEmpty(descTag)) {
            tvTags.setText(descTag);
        }
        tvGroupName.setText(optionsBean.title);
        if (!showLine) {
            tvLine.setVisibility(View.GONE);
        }
        // Only the first item registers a layout listener. Once leftViewH is set, later items reuse
        // that height directly.
        if (leftViewH == 0) {
            // leftViewH stays 0 until a listener fires after layout, so every row added in the
            // same pass registers its own listener; only rows added after a measurement, such as
            // on refresh, reuse the cached height.
            setLeftViewH(vLeft, tvGroupName);
        } else {
            ViewGroup.LayoutParams layoutParams = vLeft.getLayoutParams();
            layoutParams.height = leftViewH;
            vLeft.setLayoutParams(layoutParams);
        }


    }

    private void setLeftViewH(final View leftView, final View contentView) {
        if (leftView == null || contentView == null) {
            return;
        }
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout can fire before the title is measured, so the listener waits for a
                // positive height and then removes itself so it runs once.
                if (contentView.getHeight() > 0) {
                    // removeGlobalOnLayoutListener is the older name that API levels below 16
                    // require.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    ViewGroup.LayoutParams layoutParams = leftView.getLayoutParams();
                    // The left view ends 5dp shorter than the title; a 60px title with dp2px(5)
                    // returning 15 gives 45px.
                    layoutParams.height = contentView.getHeight() - DensityUtil.dp2px(5.0F);
                    leftView.setLayoutParams(layoutParams);
                    // Cached so rows added later can set the height without waiting for layout.
                    leftViewH = layoutParams.height;
                }
            }
        });

    }

    /**
     * 设置投诉入口的文案，末尾“去投诉”可点击
     */
    private void setComplaintText(String origin) {
        // A null or empty text leaves tvComplaint with the layout's text and no clickable span.
        if (TextUtils.isEmpty(origin)) {
            return;
        }
        // The span starts at length minus 3 and so covers exactly the appended "去投诉"; a
        // 9-character origin gives 12 characters and the span [9, 12).
        String str1 = origin + "去投诉";
        SpannableString spannableString = new SpannableString(str1);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(EvaluateTeacherResultActivity.this, OpinionActivity.class);
                intent.putExtra("appointId", mAppointId);
                intent.putExtra("teacherId", mTeaId);
                intent.putExtra("courseId", mCourseID);
                // Opens the same complaint screen with the same extras and request code as the
                // complaint row, so onActivityResult treats both alike.
                startActivityForResult(intent, 200);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the color resource with no underline, in place of the default
                // link style.
                ds.setColor(getResources().getColor(R.color.color_FD9209));
                ds.setUnderlineText(false);
            }

        }, str1.length() - 3, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvComplaint.setText(spannableString);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        tvComplaint.setMovementMethod(LinkMovementMethod.getInstance());
    }

}

/*
 * Shows a learner's existing evaluation of a teacher for one lesson, and offers ways to complain
 * or, when allowed, to edit it. The static starters pack ids into the Intent. initData reads them,
 * and getEvaluateInfo sends one of two requests depending on mCourseType. onPostExecute routes the
 * response by tag to one of three freshUI overloads: the new-style option list, the old-style
 * foreign-teacher grading, or the corner-class grading. Both old-style renderers share the rating
 * bars, content box, complaint row and the two-per-row tag grid built by showTeacherTags. Each
 * complaint entry opens ServiceCenterActivity with request code 200, and a successful result hides
 * the complaint row.
 */
package com.gardenor.kid.activity.course.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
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

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.service.ServiceCenterActivity;
import com.gardenor.kid.bean.EvaluateBean;
import com.gardenor.kid.bean.EvaluateInfoBean;
import com.gardenor.kid.bean.TeacherLabelBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.ViewFinder;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 教师评价展示和修改评价页面
 * 1、isNew 等于1时显示新版评价内容
 * 2、否则显示老版评价页面
 */
public class EvaluateTeacherResultActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.TaskCallback {

    private LinearLayout llNew, llOld;// 新版、老版评价布局
    private int mCourseType;          // 课程类型，0-外教课，其他-corner课
    private String mLessonId,         // 课时id
                   mAppointId,        // 预约课id
                   mTeaId,            // 老师id
                   mCourseID,         // 课程id
                   mTeacherName,      // 老师姓名
                   mTeacherPic;      // 老师头像
    private LinearLayout llTagsContainer;// 新版评价标签容器
    /**
     * tvComplaint carries the sentence with the clickable link built by setComplaintText. tvVideo
     * shows 是 or 否 for isFirstVoice, only while the video row is visible.
     */
    private TextView tvComplaint, tvVideo;
    private TextView tvThanks;
    private View videoLayout;
    private TextView tvEvaluateContent;// 文本评价框

    private LinearLayout llTeacher;     // 老师信息容器
    /**
     * Shared by both old-style renderers. rbAtmosphere is set only on the corner-class path, and
     * its row is hidden on the foreign-teacher path.
     */
    private RatingBar rbNet, rbVoice, rbKnowledge, rbPatient, rbAtmosphere;
    private LinearLayout llTeacherTags, llTeacherTagsContainer;// 老师标签
    private LinearLayout llAtmosphere;

    private LinearLayout llEvaluateContent, llComplaint;// 老评价

    /**
     * Tags passed to Request.startRequest and matched in onPostExecute to tell which bean type obj
     * holds, so the two values must stay distinct.
     */
    private static final int GET_EVALUATE_INFO_TAG = 1001;
    private static final int GET_SPECIAL_CLASS_EVALUATE_INFO = 1002;
    private Context mContext = this;
    private TextView tvTeacherName;
    private TextView tvTime;
    private TalkImageView ivTeacherAvatar;

    /**
     * 外教课评价
     *
     * @param activity
     * @param appointId
     */
    public static void startActivity(Activity activity, @NonNull String appointId, @NonNull String courseId, @NonNull String teaId, String teaName, String teaPic, int code) {
        // Writes no courseType or lessonId extra. initData therefore falls back to courseType 0
        // and a null lessonId, which selects the foreign-teacher request. A null activity starts
        // nothing.
        if (null != activity) {
            Intent intent = new Intent(activity, EvaluateTeacherResultActivity.class);
            intent.putExtra("appointId", appointId);
            intent.putExtra("teaName", teaName);
            intent.putExtra("teaPic", teaPic);
            intent.putExtra("teaId", teaId);
            intent.putExtra("courseId", courseId);
            activity.startActivityForResult(intent, code);
        }
    }

    /**
     * corner课
     *
     * @param activity
     * @param courseType 课程类型，0:外教课
     * @param lessonId   课时id
     * @param appointId  预约课id
     * @param teaId      老师id
     */
    public static void startActivity(Activity activity, int courseType, String lessonId, @NonNull String appointId, @NonNull String courseId, @NonNull String teaId, String teaName, String teaPic, int code) {
        // Writes every extra that initData reads. Any courseType other than 0 makes
        // getEvaluateInfo call the corner-class endpoint with all four ids. The caller's code
        // comes back as requestCode in its own onActivityResult.
        if (null != activity) {
            Intent intent = new Intent(activity, EvaluateTeacherResultActivity.class);
            intent.putExtra("courseType", courseType);
            intent.putExtra("lessonId", lessonId);
            intent.putExtra("appointId", appointId);
            intent.putExtra("teaName", teaName);
            intent.putExtra("teaPic", teaPic);
            intent.putExtra("teaId", teaId);
            intent.putExtra("courseId", courseId);
            activity.startActivityForResult(intent, code);
        }
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_changee_valuate));
    }

    @Override
    public void init() {
        super.init();

        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "评价外教课程");

        // Nothing in this class makes ll_teacher visible again, so the name and avatar filled in
        // initData stay off screen.
        llTeacher = (LinearLayout) findViewById(R.id.ll_teacher);// 隐藏老师信息
        llTeacher.setVisibility(View.GONE);
        ivTeacherAvatar = (TalkImageView) findViewById(R.id.iv_avatar);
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
        // Stays hidden until a freshUI decides from the response's complaint field. The listener
        // is set here so that onClick can match v against llComplaint.
        llComplaint.setOnClickListener(this);
        llComplaint.setVisibility(View.GONE);
        llTagsContainer = (LinearLayout) findViewById(R.id.ll_tags_container);

        tvComplaint = (TextView) findViewById(R.id.tv_complaint);
        tvThanks = (TextView) findViewById(R.id.tv_thanks);

        llOld = (LinearLayout) findViewById(R.id.ll_old);
        llNew = (LinearLayout) findViewById(R.id.ll_new);
        // Must run after tvComplaint is found. The span reads mAppointId, mTeaId and mCourseID
        // only when clicked, so it uses the values initData sets later, not the nulls present at
        // this point.
        setComplaintText("如果你对服务不满意");
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, as with the first startActivity, and 0 selects
        // the foreign-teacher request.
        mCourseType = intent.getIntExtra("courseType", 0);
        mLessonId = intent.getStringExtra("lessonId");
        mAppointId = intent.getStringExtra("appointId");
        mTeaId = intent.getStringExtra("teaId");
        mCourseID = intent.getStringExtra("courseId");
        mTeacherName = intent.getStringExtra("teaName");
        mTeacherPic = intent.getStringExtra("teaPic");
        tvTeacherName.setText(mTeacherName);
        ivTeacherAvatar.setImageUri(mTeacherPic, R.drawable.tea);

        // Runs last, so every id is already read from the Intent before the request parameters are
        // built.
        getEvaluateInfo();
    }

    private void getEvaluateInfo() {
        // Stopped in onPostExecute when a response for either tag arrives, unless the activity is
        // already finishing.
        startLoadingAnim();

        Map<String, String> params = new HashMap<>();
        // 外教课
        if (mCourseType == 0) {
            params.put("appointId", mAppointId);
            Request.startRequest(this, "/User/getUserTeacherGrading", GET_EVALUATE_INFO_TAG, EvaluateInfoBean.class, params);
        } else {
            // corner课
            params.put("lessonId", mLessonId);
            params.put("appointId", mAppointId);
            params.put("teacherId", mTeaId);
            params.put("courseId", mCourseID);

            Request.startRequest(this, "/Classes/assess", GET_SPECIAL_CLASS_EVALUATE_INFO, EvaluateBean.class, params);
        }
    }

    @Override
    public void onPostExecute(Object obj, int tag) {

        // Skips all view work once the activity is finishing, so a late reply does not touch
        // views. In that case the loading animation is not stopped either.
        if (isFinishing()) {
            return;
        }

        stopLoadingAnim();
        if (tag == GET_EVALUATE_INFO_TAG) {
            EvaluateInfoBean evaluateInfoBean = (EvaluateInfoBean) obj;

            if (evaluateInfoBean == null) {
                showDefaultErrorHint();
            } else {
                // A code other than "1" only shows remindMsg. Rendering still goes on with
                // whatever the bean holds.
                if (!"1".equals(evaluateInfoBean.getCode())) {
                    ToastUtil.a(evaluateInfoBean.remindMsg);
                }
                // isNew equal to 1 selects the option-list layout, which reads evaluate.options
                // and evaluate.title. Any other value shows the old grading layout.
                if (evaluateInfoBean.isNew == 1) {
                    llNew.setVisibility(View.VISIBLE);
                    freshUI(evaluateInfoBean.evaluate.options);
                    tvThanks.setText(evaluateInfoBean.evaluate.title);
                } else {
                    llOld.setVisibility(View.VISIBLE);
                    freshUI(evaluateInfoBean);
                }
            }
        } else if (tag == GET_SPECIAL_CLASS_EVALUATE_INFO) {
            // The old layout is made visible before the null check, so on a null reply it is shown
            // with no data filled in, together with the error hint.
            llOld.setVisibility(View.VISIBLE);
            EvaluateBean evaluateBean = (EvaluateBean) obj;

            if (evaluateBean == null) {
                showDefaultErrorHint();
                return;
            }
            if (!"1".equals(evaluateBean.getCode())) {
                ToastUtil.a(evaluateBean.remindMsg);
            }
            freshUI(evaluateBean);
        }

    }

    private void freshUI(EvaluateInfoBean evaluateInfoBean) {
        // Only a modifiable evaluation gets the title form that also passes "修改". The edit action
        // itself is handled in onTopRightClicked.
        if (!evaluateInfoBean.isCanModify) {
            // 不可以修改
            initTitle("评价外教课程");
        } else {
            // 可以修改
            initTitle(getResources().getDrawable(R.drawable.ic_back_black), "评价外教课程", "修改");
        }

        tvTime.setText(evaluateInfoBean.isOnTime ? "是" : "否");
        // Only the exact string "n" hides the video row. Null or any other value shows it with the
        // isFirstVoice answer, because TextUtils.equals accepts null.
        if (TextUtils.equals(evaluateInfoBean.isShowVideo, "n")) {
            // 不显示
            videoLayout.setVisibility(View.GONE);
        } else {
            // 显示
            videoLayout.setVisibility(View.VISIBLE);
            tvVideo.setText(evaluateInfoBean.isFirstVoice ? "是" : "否");
        }
        rbNet.setRating(evaluateInfoBean.netGrade);
        rbVoice.setRating(evaluateInfoBean.voiceGrade);
        rbKnowledge.setRating(evaluateInfoBean.knowledgeGrade);
        rbPatient.setRating(evaluateInfoBean.patientGrade);
        // The foreign-teacher grading carries no atmosphere score, so its row is hidden here. The
        // corner path never changes this row's visibility.
        llAtmosphere.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(evaluateInfoBean.content)) {
            llEvaluateContent.setVisibility(View.VISIBLE);
            tvEvaluateContent.setText(evaluateInfoBean.content);
        } else {
            llEvaluateContent.setVisibility(View.GONE);
        }

        // 需要引导去投诉
        if ("1".equals(evaluateInfoBean.complaint)) {
            // A complaint value of "1" hides the complaint row. Any other value, null included,
            // shows it.
            llComplaint.setVisibility(View.GONE);
        } else {
            llComplaint.setVisibility(View.VISIBLE);
        }
        // teaLabels may be null or empty, in which case showTeacherTags hides the whole tag block.
        showTeacherTags(evaluateInfoBean.teaLabels);
    }

    private void freshUI(EvaluateBean evaluateBean) {
        if (!evaluateBean.isCanModify) {
            // 不可以修改
            initTitle("评价外教课程");
        } else {
            // 可以修改
            initTitle(getResources().getDrawable(R.drawable.ic_back_black), "评价外教课程", "修改");
        }

        // time equal to "1" shows 是, and anything else shows 否. Corner classes carry no video
        // answer, so that row is always hidden.
        tvTime.setText("1".equals(evaluateBean.time) ? "是" : "否");
        videoLayout.setVisibility(View.GONE);
        // All five scores arrive as strings. Integer.parseInt throws NumberFormatException if any
        // of them is null or not a whole number, which stops rendering at this point. A value such
        // as "4" becomes a 4-star rating.
        int net = Integer.parseInt(evaluateBean.net);
        int voice = Integer.parseInt(evaluateBean.voice);
        int knowledge = Integer.parseInt(evaluateBean.know);
        int patient = Integer.parseInt(evaluateBean.patience);
        int atmosphere = Integer.parseInt(evaluateBean.qifen);
        rbNet.setRating(net);
        rbVoice.setRating(voice);
        rbKnowledge.setRating(knowledge);
        rbPatient.setRating(patient);
        rbAtmosphere.setRating(atmosphere);
        if (!TextUtils.isEmpty(evaluateBean.content)) {
            llEvaluateContent.setVisibility(View.VISIBLE);
            tvEvaluateContent.setText(evaluateBean.content);
        } else {
            llEvaluateContent.setVisibility(View.GONE);
        }

        // 需要引导去投诉
        if ("1".equals(evaluateBean.complaint)) {
            llComplaint.setVisibility(View.GONE);
        } else {
            llComplaint.setVisibility(View.VISIBLE);
        }

        showTeacherTags(evaluateBean.mSelectedLabelBean);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Guards against opening the service center from an activity that is already closing.
        if (isFinishing()) {
            return;
        }

        if (v == llComplaint) {
            // 去投诉
            MobclickAgent.onEvent(mContext, "Evaluation", "去投诉");
            Intent intent = new Intent(mContext, ServiceCenterActivity.class);
            intent.putExtra("appointId", mAppointId);
            intent.putExtra("teacherId", mTeaId);
            intent.putExtra("courseId", mCourseID);
            startActivityForResult(intent, 200);
        }
    }

    @Override
    protected void onTopRightClicked() {
        super.onTopRightClicked();
        // 可编辑
        MobclickAgent.onEvent(mContext, "Evaluation", "修改");
        // Hands the same teacher, appointment and course ids to the editing screen. This screen is
        // then finished, so backing out of the editor does not return to the stale result shown
        // here.
        EvaluateTeacherNewActivity.openEvaluateTeacherNew(this, mTeaId, mAppointId, mCourseID, 0);
        finish();
    }

    /**
     * @param selectedLabelList
     * @description 显示老师标签
     */
    private void showTeacherTags(List<TeacherLabelBean> selectedLabelList) {
        // Clears earlier rows first, so a second render, for example after refresh, does not
        // append duplicates.
        llTeacherTags.removeAllViews();
        if (selectedLabelList == null || selectedLabelList.size() == 0) {
            llTeacherTagsContainer.setVisibility(View.GONE);
            return;
        }
        llTeacherTagsContainer.setVisibility(View.VISIBLE);
        // Row params put a bottom margin between rows. Cell params give each tag weight 1, so two
        // cells split a row evenly.
        LinearLayout.LayoutParams layParams_W_W = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layParams_W_W.setMargins(0, 0, 0, CommonUtil.a(20.0F));
        LinearLayout.LayoutParams layParams_W_W_10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layParams_W_W_10.weight = (float) 1;

        LinearLayout llTagRow = new LinearLayout(this);// 每行标签布局

        llTagRow.setOrientation(LinearLayout.HORIZONTAL);
        llTagRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < selectedLabelList.size(); i++) {
            // A row is attached only when a third cell would join it, so each row holds at most
            // two cells. Labels for which createTagView returns null take no slot. Example: five
            // selected labels give rows of 2, 2 and 1, and four give rows of 2 and 2.
            if (llTagRow.getChildCount() == 2) {
                llTeacherTags.addView(llTagRow, layParams_W_W);
                llTagRow = new LinearLayout(this);// 每行标签布局
                llTagRow.setOrientation(LinearLayout.HORIZONTAL);
                llTagRow.setGravity(Gravity.CENTER);
            }

            // The row's current child count, 0 or 1, tells createTagView whether this tag is the
            // left or the right cell.
            LinearLayout tagItem = (LinearLayout) createTagView(selectedLabelList.get(i), llTagRow.getChildCount());
            if (null != tagItem) {
                llTagRow.addView(tagItem, layParams_W_W_10);
            }
        }

        // 如果不存在
        if (llTagRow.getParent() != llTeacherTags) {
            // The last row is never attached inside the loop, so it is attached here. A row with
            // fewer than two cells gets a weighted empty View, so a lone tag keeps half the width.
            // If no label was selected, the row holds only this filler and is still added.
            if (llTagRow.getChildCount() < 2) {
                LinearLayout.LayoutParams layParamsWWLeft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layParamsWWLeft.weight = 1;
                View fakeView = new View(this);
                llTagRow.addView(fakeView, layParamsWWLeft);
            }
            llTeacherTags.addView(llTagRow, layParams_W_W);
        }
    }

    /**
     * @param labelBean
     * @description 创建标签对象
     */
    private View createTagView(TeacherLabelBean labelBean, int count) {
        LinearLayout tagItem = null;
        // Returns null for a null label or one whose isSelected is 0, so only selected labels are
        // drawn.
        if (labelBean != null && labelBean.isSelected != 0) {
            tagItem = new LinearLayout(this);
            LinearLayout.LayoutParams layParams_W_W = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.a(30.0F));
            // count 0 marks the left cell: it is pushed left with a right margin. Otherwise the
            // cell is pushed right with a left margin, which leaves a gap between the pair.
            if (count == 0) {
                layParams_W_W.setMargins(0, 0, CommonUtil.a(10.0F), 0);
                tagItem.setGravity(Gravity.LEFT);
            } else {
                layParams_W_W.setMargins(CommonUtil.a(10.0F), 0, 0, 0);
                tagItem.setGravity(Gravity.RIGHT);
            }

            TextView tvName = new TextView(this);
            tvName.setGravity(Gravity.CENTER);
            tvName.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvName.setText(labelBean.tagVal);
            ViewFinder.b(tvName, getResources().getColor(R.color.color_f6f6f6), CommonUtil.a(15.0F));
            tagItem.addView(tvName, layParams_W_W);
        }
        return tagItem;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is ended in onPause under the same simple class name, so the start and end
        // calls must keep matching names.
        MobclickAgent.onPageStart(EvaluateTeacherResultActivity.class.getSimpleName());
        MobclickAgent.onResume(this.mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 去投诉页面提交投诉后返回，隐藏投诉提示操作
        if (requestCode == 200 && resultCode == RESULT_OK){
            // Both complaint entry points use request code 200. Any other result leaves the row as
            // the last freshUI set it.
            llComplaint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(EvaluateTeacherResultActivity.class.getSimpleName());
        MobclickAgent.onPause(this.mContext);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Reloads through the same request path. A layout made visible earlier stays visible,
        // because nothing here hides llNew or llOld.
        getEvaluateInfo();
    }

    /**
     * 刷新新版评价内容，每个选项对应一组标签
     * @param options
     */
    private void freshUI(List<EvaluateInfoBean.EvaluateNewBean.OptionsBean> options){
        // A null list leaves the container untouched. Otherwise old items are cleared and one item
        // is inflated per option, and only the last one loses its bottom divider.
        if (options != null) {
            llTagsContainer.removeAllViews();
            int count = options.size();
            for (int i = 0; i < count; i++) {
                addTagView(options.get(i), i == count - 1);
            }
        }
    }

    /**
     * The pixel height applied to each item's left bar; 0 means nothing has been measured yet. It
     * is never reset, so a refresh reuses the earlier value.
     */
    private int leftViewH;
    private void addTagView(EvaluateInfoBean.EvaluateNewBean.OptionsBean bean,boolean isLast){
        if (bean != null){
            View tagView = View.inflate(this, R.layout.item_evaluate_result_new, null);
            llTagsContainer.addView(tagView);

            TextView tv = (TextView) tagView.findViewById(R.id.tv_group_name);
            TextView tvTags = (TextView) tagView.findViewById(R.id.tv_tags);
            View viewBottomLine = tagView.findViewById(R.id.v_bottom_line);
            View viewLeft = tagView.findViewById(R.id.v_left);

            // Example: desc "D" with tags "T" gives "D\nT", while an empty desc gives the tags
            // alone. If the result is empty, tv_tags keeps the layout's own text.
            String tag = bean.desc;
            if (!TextUtils.isEmpty(tag)){
                tag = tag + "\n" + bean.tags;
            }else{
                tag = bean.tags;
            }
            if (!TextUtils.isEmpty(tag)) {
                tvTags.setText(tag);
            }
            tv.setText(bean.title);
            if (isLast){
                viewBottomLine.setVisibility(View.GONE);
            }
            // Only the first item waits for layout. Later items reuse the height stored in
            // leftViewH.
            if (leftViewH == 0){
                // freshUI adds all items in one pass before any layout runs, so leftViewH is still
                // 0 for each of them. Every item in that first render therefore registers its own
                // listener. The stored height is reused only by items added after a measurement
                // has happened.
                setLeftViewH(viewLeft, tv);
            }else {
                ViewGroup.LayoutParams params = viewLeft.getLayoutParams();
                params.height = leftViewH;
                viewLeft.setLayoutParams(params);
            }
        }
    }

    /**
     * Waits for a layout pass in which the title has a nonzero height. It then sets the bar to
     * that height minus CommonUtil.a(5.0F) and records the result in leftViewH. Each listener
     * overwrites leftViewH, so the last title measured decides the stored value.
     */
    private void setLeftViewH(final View viewLeft, final View title){
        if (viewLeft != null  && title != null){
            title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Passes before the title has a height are ignored, and the listener stays
                    // registered. It removes itself only on the pass that applies the size.
                    if (title.getHeight() > 0){
                        // removeOnGlobalLayoutListener exists from API 16 (Jelly Bean) on. Older
                        // platforms only have the removeGlobalOnLayoutListener spelling.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                            title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else{
                            title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        ViewGroup.LayoutParams params = viewLeft.getLayoutParams();
                        params.height = title.getHeight() - CommonUtil.a(5.0F);
                        viewLeft.setLayoutParams(params);
                        leftViewH = params.height;
                    }
                }
            });
        }
    }
    private void setComplaintText(String head) {
        // Builds head followed by 去投诉, with only the trailing 去投诉 clickable and tinted. A null or
        // empty head leaves tvComplaint's text unchanged.
        if(!TextUtils.isEmpty(head)) {
            String complaint = "去投诉";
            head = head + complaint;

            SpannableString spanString = new SpannableString(head);
            ClickableSpan complaintClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(EvaluateTeacherResultActivity.this, ServiceCenterActivity.class);
                    intent.putExtra("appointId", mAppointId);
                    intent.putExtra("teacherId", mTeaId);
                    intent.putExtra("courseId", mCourseID);
                    startActivityForResult(intent, 200);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the default link look with the color_FD9209 colour and no
                    // underline.
                    ds.setColor(getResources().getColor(R.color.color_FD9209));
                    ds.setUnderlineText(false);
                }
            };

            // The span covers the last complaint.length() characters. With head 如果你对服务不满意 (9
            // characters), the full string has 12 and the span runs from 9 to 12.
            spanString.setSpan(complaintClick, head.length() - complaint.length(), head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvComplaint.setText(spanString);
            // Without LinkMovementMethod the TextView does not pass touches on to the
            // ClickableSpan, so the link would not open anything.
            tvComplaint.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}

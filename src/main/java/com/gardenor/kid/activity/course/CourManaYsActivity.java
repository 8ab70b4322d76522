/*
 * Shows the detail screen for one booked lesson, built from the ScheduleCourBean passed in the
 * "course_pdf_url" extra. initData picks one of two background loads by lesson type: type 8 goes
 * through LookbackInfoLoader and fillOneToManyData, and every other type goes through
 * TestCourseManager.LoadLessonInfoTask and fillData. Both report to onPostExecute, keyed by the
 * request code given at construction. The loaded LookLessonInfoBean is shared state: click
 * handlers read its ids and URLs to open other screens, and onActivityResult writes completion
 * flags back into it while toggling the matching tip/checkmark pair. onResume re-checks whether
 * the textbook PDF is on disk, and refresh repeats the whole load.
 */
package com.gardenor.kid.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.gardenor.afast.imageloader.core.DisplayImageOptions;
import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.afast.imageloader.core.display.RoundedBitmapDisplayer;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.GuideACACtivity;
import com.gardenor.kid.activity.MupdfUploadActivity;
import com.gardenor.kid.activity.bespoke.TeacherDetailActivity;
import com.gardenor.kid.activity.course.evaluate.EvaluateTeacherNewActivity;
import com.gardenor.kid.activity.course.evaluate.EvaluateTeacherResultActivity;
import com.gardenor.kid.activity.course.evaluate.LessonRemarkActivity;
import com.gardenor.kid.activity.course.prepare.YuXiActivity;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.bean.LookLessonInfoBean;
import com.gardenor.kid.bean.LookbackOneToManyBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.AdRouter;
import com.gardenor.kid.util.CollectionUtil;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.SignUtil;
import com.gardenor.kid.util.TimeUtil;
import com.gardenor.kid.util.TimeUtil2;
import com.gardenor.kid.util.TokenUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.download.core.DownloadManager;
import com.gardenor.kid.util.download.core.DownloadTask;
import com.gardenor.kid.view.CourseManagerControllerItemView;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;

/**
 * Implements TaskCallback so both loaders deliver their results to onPostExecute, which tells them
 * apart only by request code.
 */
public class CourManaYsActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {

    private static final String TAG = "CourManaYsActivity";

    /**
     * The activity itself, used as the context for analytics calls.
     */
    private Context mContext = this;
    private View view;
    /**
     * Read from the intent in initData; when the extra is absent it stays null and no load request
     * is started.
     */
    private ScheduleCourListBean.ScheduleCourBean mScheduleCourBean = null;
    private LookLessonInfoBean mLookLessonInfoBean;
    /**
     * Set from whichever bean finished loading and appended to the click-event names sent in
     * performControllerClickEvent.
     */
    private String mCourseId;// 课程id

    private TextView tvLessonTopName;
    private TextView tvLessonSecName;
    private TextView tvLessonThirdName;
    private TalkImageView ivTeacherPic;
    private TextView tvTeacherName;
    private TextView tvTeacherType;
    private TextView tvLessonDate;
    private RelativeLayout rlToPJ;
    private RelativeLayout rlYuxi;
    private RelativeLayout rlLookEva;
    private RelativeLayout rlPdf;
    private View mLayoutChatHistory;
    private TextView tvPdfName;
    private ImageView ivPdf;
    private RelativeLayout rl_ySCourseManage_homework;
    private TextView tv_class_pj;
    private ImageView mCbClassPj;
    private TextView mTvClassPjTip;
    private ImageView mCbLookTeaEva;
    private TextView mTvLookTeaEvaTip;
    // 录音和聊天记录区块
    private LinearLayout llRecordContainer;
    // 课后练习模块
    private View mLayoutReview;
    private ImageView mCbReview;
    private TextView mTvReviewTip;
    // 课后作业模块
    private View mLayoutHomework;
    private ImageView mCbHomework;
    private TextView mTvHomeworkTip;
    // 路径
    private String mPath;
    /**
     * An OK result with this code sets both exercise and homework completion flags on the loaded
     * bean, but changes no views.
     */
    private static final int REQ_CODE_AFTER_CLASS = 10004;
    // 图片加载
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private TextView tvYuxiTip;
    private ImageView ivYuxiTip;

    /**
     * Passed to YuXiActivity; an OK result with this code switches the preview row to its done
     * checkmark.
     */
    private static final int REQ_CODE_YUXI = 10008;
    /**
     * Parsed from isPreview in fillData; 0 hides the preview row.
     */
    private int mPreviewCode;
    private TextView mTvTip;

    @Override
    public void setLayout() {
        super.setLayout();
        // The inflated layout is kept in a field and only set as content after the title is
        // initialised.
        view = initLayout(R.layout.activity_ys_course_manager);
        initTitle(R.string.course_detail);

        setContentView(view);
    }

    @Override
    public void init() {
        super.init();
        imageLoader = ImageLoader.getInstance();
        // The stub, empty-URI and failure images are all the same placeholder; results are cached
        // in memory and on disc, and the large corner radius rounds the bitmap.
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.empty_photo)
                .showImageForEmptyUri(R.drawable.empty_photo)
                .showImageOnFail(R.drawable.empty_photo).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new RoundedBitmapDisplayer(500)).build();
        tvLessonTopName = (TextView) findViewById(R.id.tv_yslesson_topname);
        tvLessonSecName = (TextView) findViewById(R.id.tv_yslesson_secName);
        tvLessonThirdName = (TextView) findViewById(R.id.tv_yslesson_thirName);
        ivTeacherPic = (TalkImageView) findViewById(R.id.iv_courmana_teapic);
        tvTeacherName = (TextView) findViewById(R.id.tv_tea_name);
        tvTeacherType = (TextView) findViewById(R.id.tv_tea_type);
        tvLessonDate = (TextView) findViewById(R.id.tv_lesson_date);
        rlToPJ = (RelativeLayout) findViewById(R.id.rl_ysclass_toPJ);
        tv_class_pj = (TextView) findViewById(R.id.tv_class_pj);
        ivPdf = (ImageView) findViewById(R.id.iv_pdf);
        tvPdfName = (TextView) findViewById(R.id.tv_courseManager_pdfName);
        rlYuxi = (RelativeLayout) findViewById(R.id.rl_ySCourseManage_yuxi);
        rl_ySCourseManage_homework = (RelativeLayout) findViewById(R.id.rl_ySCourseManage_homework);
        // This row gets its listener here, not in setEventListener; for regular lessons
        // onPostExecute hides it.
        rl_ySCourseManage_homework.setOnClickListener(this);
        rlPdf = (RelativeLayout) findViewById(R.id.rl_ySCourseManage_pdf);
        rlLookEva = (RelativeLayout) findViewById(R.id.rl_ySCourseManage_lookEva);
        mLayoutChatHistory = findViewById(R.id.rl_chat_history);
        // Each status row holds a tip/checkmark pair looked up inside that row; the code always
        // shows exactly one of the two.
        mTvClassPjTip = (TextView) rlToPJ.findViewById(R.id.tv_class_pj_tip);
        mCbClassPj = (ImageView) rlToPJ.findViewById(R.id.cb_class_pj);
        mTvLookTeaEvaTip = (TextView) rlLookEva.findViewById(R.id.tv_look_tea_eva_arrow_tip);
        mCbLookTeaEva = (ImageView) rlLookEva.findViewById(R.id.cb_look_tea_eva);
        tvYuxiTip = (TextView) findViewById(R.id.tv_yuxi_pj_tip);
        ivYuxiTip = (ImageView) findViewById(R.id.cb_yuxi_pj);
        llRecordContainer = (LinearLayout) findViewById(R.id.ll_record_container);
        mTvTip = (TextView) findViewById(R.id.tv_tip);

        mLayoutShareCard = findViewById(R.id.layout_share_card);
        mLayoutShareCard.setOnClickListener(this);
        mIvMather = (ImageView)findViewById(R.id.iv_mather);

        // Starts the share card and the image above it 90dp below their resting place, so fillData
        // can slide them back in when babyShare is 1.
        handleShareCardLayout(false);
    }


    @Override
    public void setEventListener() {
        super.setEventListener();
        // Relies on init having already assigned these views; calling this first would throw a
        // NullPointerException.
        rlToPJ.setOnClickListener(this);
        ivTeacherPic.setOnClickListener(this);// 老师头像点击
        rlYuxi.setOnClickListener(this);
        rlPdf.setOnClickListener(this);
        rlLookEva.setOnClickListener(this);
        // This is the chat row found in init; fillData later points the field at the copy inside
        // the view stub and gives that one a listener too.
        mLayoutChatHistory.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The extra carries the whole schedule bean, not a URL.
        mScheduleCourBean = (ScheduleCourListBean.ScheduleCourBean) getIntent()
                .getSerializableExtra("course_pdf_url");
        // Stopped in onPostExecute once either loader reports back.
        startLoadingAnim();
        // Lesson type 8 uses the one-to-many lookback request; any other non-null bean uses the
        // regular lesson-info request, and a null bean starts neither.
        if (isNewClass(mScheduleCourBean)) {
            // Executed with no arguments; the loader takes appointId from its constructor.
            new LookbackInfoLoader(this, mScheduleCourBean.appointId, this, REQUEST_LOOKBACK_ONE_TO_MANY).execute(new Void[0]);
        } else if (mScheduleCourBean != null) {
            new TestCourseManager.LoadLessonInfoTask(this, mScheduleCourBean.isSale, mScheduleCourBean.appointId, this, REQUEST_LOADLESSONINFO).execute(new Void[0]);
        }
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // Results that arrive after the activity has started finishing are dropped, so no views
        // are touched on a closing screen.
        if (!isFinishing()) {
            stopLoadingAnim();
            switch (requestCode) {
                case REQUEST_LOOKBACK_ONE_TO_MANY:
                    // instanceof is false for null, so a null result (for example after a
                    // JSONException in the loader) also shows the error hint.
                    if (result != null && result instanceof LookbackOneToManyBean) {
                        mLookbackOneToManyBean = (LookbackOneToManyBean) result;
                        mCourseId = mLookbackOneToManyBean.getCourseID();
                        fillOneToManyData(mLookbackOneToManyBean);
                    } else {
                        showDefaultErrorHint();
                    }
                    break;
                // Covers REQUEST_LOADLESSONINFO and any other request code.
                default:
                    // 成功
                    if (result != null && result instanceof LookLessonInfoBean) {
                        mLookLessonInfoBean = (LookLessonInfoBean) result;
                        mCourseId = mLookLessonInfoBean.courseId;
                        // Hides the chat row found in init; setExercisesState may then show the
                        // copy inside the view stub when hasVoice is "y".
                        mLayoutChatHistory.setVisibility(View.GONE);
                        // 课程评价
                        if (TextUtils.equals(mLookLessonInfoBean.isEvAailable, "y")) {
                            rlToPJ.setVisibility(View.VISIBLE);
                        } else {
                            rlToPJ.setVisibility(View.GONE);
                        }
                        // 隐藏课后作业
                        rl_ySCourseManage_homework.setVisibility(View.GONE);
                        // Runs before fillData, so the textbook row is set from courseUrl even if
                        // fillData fails later.
                        PdfShow(mLookLessonInfoBean.courseUrl);
                        // 对教材数据进行处理，根据type来赋值对应的数据
                        fillData(mLookLessonInfoBean);
                    } else {
                        showDefaultErrorHint();
                    }
                    break;
            }
        }
    }

    /**
     * Besides the parameter it reads mLookLessonInfoBean directly (preview status, grading, start
     * time, menus), so the field must be assigned first, as onPostExecute does.
     */
    private void fillData(LookLessonInfoBean bean) {
        // 预习判断
        mPreviewCode = CommonUtil.parseInt(bean.isPreview, 0);
        if (mPreviewCode == 0) {
            rlYuxi.setVisibility(View.GONE);
        } else {
            rlYuxi.setVisibility(View.VISIBLE);
        }
        // 预习状态
        showYuxiTip(mLookLessonInfoBean.previewCompleteStatus == 1);
        tvLessonTopName.setText(bean.courseTopName);
        tvLessonSecName.setText(bean.courseSubName);
        tvLessonThirdName.setText(bean.courseName);
        // Empty sub-names collapse their lines; nothing in this screen makes them visible again.
        if (TextUtils.isEmpty(bean.courseSubName)) {
            tvLessonSecName.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.courseName)) {
            tvLessonThirdName.setVisibility(View.GONE);
        }
        ivTeacherPic.setImageUri(bean.teachPic, R.drawable.nologin_person_bg);
        tvTeacherName.setText(bean.teachName);

        // The separator is added only for non-empty text, e.g. "x" gives " · x" while null or ""
        // gives "", so the label has no trailing separator.
        String consumeText = TextUtils.isEmpty(bean.consumeText) ? "" : (" · " + bean.consumeText);
        // teachType chooses the class-method label; a type matching none of the five strings
        // leaves the layout's own text.
        if ("qq".equals(bean.teachType)) {
            tvTeacherType.setText("上课方式：QQ " + consumeText);
        } else if ("skype".equals(bean.teachType)) {
            tvTeacherType.setText("上课方式：Skype: " + consumeText);
        } else if ("phone".equals(bean.teachType)) {
            tvTeacherType.setText("上课方式：51talk-电话包" + consumeText);
        } else if ("51TalkAC".equals(bean.teachType)) {
            // For this type, usePoint "free" selects the desktop-client label and any other value
            // selects the phone label.
            if ("free".equals(bean.usePoint)) {
                tvTeacherType.setText("上课方式：51TalkAC电脑客户端" + consumeText);
            } else {
                tvTeacherType.setText("上课方式：手机/51TalkAC" + consumeText);
            }
        } else if ("51TalkApp".equals(bean.teachType)) {
            tvTeacherType.setText("上课方式：51Talk手机客户端" + consumeText);
        }

        // Uses the same "y" grading flag as the tip/checkmark pair below; onActivityResult sets
        // the same label after a new evaluation.
        if ("y".equals(bean.isGrading)) {
            tv_class_pj.setText("课程评价");
        } else {
            tv_class_pj.setText("对外教的本节课打分");
        }
        // Start and end times are combined into one range string for the date line.
        String endDate = TimeUtil2.formatRange(bean.startTime, bean.endTime);
        tvLessonDate.setText("上课时间：" + endDate);
        if ("y".equals(bean.isEvaluate)) {// y是显示，n是不显示
            rlLookEva.setVisibility(View.VISIBLE);
            // 看教师评估的小箭头条目
            if (bean.evaReadStatus == 0) {// 未读
                mTvLookTeaEvaTip.setVisibility(View.VISIBLE);
                mCbLookTeaEva.setVisibility(View.GONE);
            } else {
                mTvLookTeaEvaTip.setVisibility(View.GONE);
                mCbLookTeaEva.setVisibility(View.VISIBLE);
            }
        } else {
            rlLookEva.setVisibility(View.GONE);
        }
        if (TextUtils.equals(mLookLessonInfoBean.isGrading, "y")) {// 已评价
            mTvClassPjTip.setVisibility(View.GONE);
            mCbClassPj.setVisibility(View.VISIBLE);
        } else {
            mTvClassPjTip.setVisibility(View.VISIBLE);
            mCbClassPj.setVisibility(View.GONE);
        }
        // 课后练习 课后作业
        View viewStub = findViewById(R.id.viewstub_test_course);
        // 课后练习
        mLayoutReview = viewStub.findViewById(R.id.rl_review);
        mCbReview = (ImageView) viewStub.findViewById(R.id.cb_review);
        mTvReviewTip = (TextView) viewStub.findViewById(R.id.tv_review_tip);
        // 课后作业
        mLayoutHomework = viewStub.findViewById(R.id.rl_homework);
        mCbHomework = (ImageView) viewStub.findViewById(R.id.cb_practice);
        mTvHomeworkTip = (TextView) viewStub.findViewById(R.id.tv_homework_tip);
        // Repoints the shared field at the chat row inside the view stub; later visibility changes
        // and clicks use this view.
        mLayoutChatHistory = viewStub.findViewById(R.id.rl_chat_history);
        // 添加点击事件
        mLayoutReview.setOnClickListener(this);
        mLayoutHomework.setOnClickListener(this);
        mLayoutChatHistory.setOnClickListener(this);
        // Built from the lesson start time and appointment id, and passed to the homework upload
        // screen as its save path.
        mPath = TimeUtil.getSavePath(mLookLessonInfoBean.startTime,
                mLookLessonInfoBean.appointId);
        // 练习状态
        setExercisesState(bean);
        // 录音和聊天记录
        showCourseRecordInfo(mLookLessonInfoBean.menus);


        // 成长卡片
        if(bean.babyShare == 1) {
            mLayoutShareCard.setVisibility(View.VISIBLE);
            handleShareCardLayout(true);
        }else {
            mLayoutShareCard.setVisibility(View.GONE);
        }

    }

    /**
     * Done shows the checkmark and hides the tip; not done does the reverse.
     */
    private void showYuxiTip(boolean isDone) {
        tvYuxiTip.setVisibility(isDone ? View.GONE : View.VISIBLE);
        ivYuxiTip.setVisibility(isDone ? View.VISIBLE : View.GONE);
    }

    /**
     * 练习状态
     */
    private void setExercisesState(LookLessonInfoBean bean) {
        // The chat-history check below reads mLookLessonInfoBean rather than the parameter, so it
        // also depends on the field being set.
        if (bean == null) {
            return;
        }
        // 课后练习
        if (bean.isHaveExercise == 1) {// 存在
            mLayoutReview.setVisibility(View.VISIBLE);
            if (bean.exerciseCompleteStatus == 1) {// 已完成
                mTvReviewTip.setVisibility(View.GONE);
                mCbReview.setVisibility(View.VISIBLE);
            } else {
                mTvReviewTip.setVisibility(View.VISIBLE);
                mCbReview.setVisibility(View.GONE);
            }
        } else {
            mLayoutReview.setVisibility(View.GONE);
        }

        // 课后作业
        if (bean.isHaveWork == 1) {// 存在
            // 作业统计事件
            MobclickAgent.onEvent(this, "Homework", "展示");
            mLayoutHomework.setVisibility(View.VISIBLE);
            if (bean.workCompleteStatus == 1) {// 已完成
                mTvHomeworkTip.setVisibility(View.GONE);
                mCbHomework.setVisibility(View.VISIBLE);
                // 完成事件统计
                MobclickAgent.onEvent(this, "Uploadjobstatus", "完成");
            } else {
                mTvHomeworkTip.setVisibility(View.VISIBLE);
                mCbHomework.setVisibility(View.GONE);
                // 完成事件统计
                MobclickAgent.onEvent(this, "Uploadjobstatus", "未完成");
            }
        } else {
            mLayoutHomework.setVisibility(View.GONE);
        }

        // 聊天记录
        if(TextUtils.equals(mLookLessonInfoBean.hasVoice, "y")) {
            mLayoutChatHistory.setVisibility(View.VISIBLE);
        }else {
            mLayoutChatHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 课程教材展示
     *
     * @param url
     */
    public void PdfShow(String url) {
        // An empty URL hides the row; a non-empty one does not make it visible here, it keeps
        // whatever visibility it has.
        if (TextUtils.isEmpty(url)) {// 没有课程教材
            rlPdf.setVisibility(View.GONE);
            return;
        }
        // 如果pdf已经下载
        if (DownloadManager.getInstance().isDownloaded(url, DownloadTask.TYPE_PDF)
                ) {
            ivPdf.setImageResource(R.drawable.ic_look_pdf);
            tvPdfName.setText("查看教材");
        } else {
            ivPdf.setImageResource(R.drawable.ic_download_textbook);
            tvPdfName.setText("下载教材");
        }
    }

    /**
     * 显示回放、精彩时刻菜单列表
     */
    private void showCourseRecordInfo(List<LookLessonInfoBean.RecordItem> menues) {
        // A null or empty list returns before clearing, so views from an earlier load stay in the
        // container.
        if (menues == null || menues.size() == 0) {
            return;
        }
        // Cleared before adding so a refresh does not duplicate the menu items.
        llRecordContainer.removeAllViews();
        for (int i = 0; i < menues.size(); i++) {
            View lesVideoList = createMenuItemView(menues.get(i));
            if (lesVideoList != null) {
                llRecordContainer.addView(lesVideoList);
            }
        }
    }

    /**
     * 生成请求menu的view
     */
    private View createMenuItemView(LookLessonInfoBean.RecordItem menue) {
        // Null entries produce no view; showCourseRecordInfo skips them.
        if (menue == null) {
            return null;
        }
        CourseManagerControllerItemView controllerView = new CourseManagerControllerItemView(
                this);
        int drawId = R.drawable.ic_play_record;
        // Type "wonderful" gets its own icon; every other type keeps the playback icon.
        if (TextUtils.equals(menue.type, "wonderful")) {
            drawId = R.drawable.ic_wonderful;
        }
        controllerView.setContent(drawId, menue.text, menue.statusText);
        // The tag carries the item so onClick can recognise these views and hand the item to
        // performControllerClickEvent.
        controllerView.setTag(menue);
        // isShow 1 makes the item visible; any other value builds it but hides it.
        controllerView.setVisibility(menue.isShow == 1 ? View.VISIBLE : View.GONE);
        controllerView.setOnClickListener(this);
        return controllerView;
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; the switch and the tag check below then run
        // for the same view.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_chat_history:
                // Opens the chat history page with the wrapped page URL, the textbook URL, the
                // voice URL list and the teacher picture.
                Intent intent = new Intent(this, ChatHistoryRecordActvity.class);
                intent.putExtra("key_content_url",
                        CommonUtil.wrapUrl(this, mLookLessonInfoBean.chatHistoryUrl));
                intent.putExtra("key_title", "上课录音和聊天记录");
                intent.putExtra("downUrl",
                        mLookLessonInfoBean.courseUrl);
                intent.putStringArrayListExtra("radio_list", mLookLessonInfoBean.voiceUrl);
                intent.putExtra("tea", mLookLessonInfoBean.teachPic);
                MobclickAgent.onEvent(this, "Chathistory", "聊天记录");
                MobclickAgent.onEvent(this, "Coursemanger", "上课录音和聊天记录");
                MobclickAgent.onEvent(this, "Practice", "上课录音和聊天记录");
                startActivity(intent);
                break;
            case R.id.rl_homework:// 课后作业同原有的脚本逻辑
                MobclickAgent.onEvent(this, "Practice", "课后作业");
                if(mLookLessonInfoBean != null) {
                    // The upload screen gets the save path, homework PDF, upload permission and
                    // ids; its OK result under 10003 marks homework done.
                    Intent upIntent = new Intent(this, MupdfUploadActivity.class);
                    // 保存路径
                    upIntent.putExtra("key_savepath", mPath);
                    // 作业pdf路径
                    upIntent.putExtra("downUrl", mLookLessonInfoBean.homeWorkPdf);
                    // 是否可以上传作业
                    upIntent.putExtra("isCanUpHomeWork", mLookLessonInfoBean.isCanUpHomeWork);
                    upIntent.putExtra("key_course_id", mLookLessonInfoBean.courseId);
                    upIntent.putExtra("key_appoint_id", mLookLessonInfoBean.appointId);
                    // 请求到MupdfUploadActivity完成
                    startActivityForResult(upIntent,
                            10003);
                } else {
                    return;
                }
                break;
            case R.id.rl_review:
                MobclickAgent.onEvent(this, "Practice", "课程复习");
                // The whole bean is passed; an OK result under 10001 marks the exercise done.
                Intent i = new Intent(this, CourseReviewActivity.class);
                i.putExtra("LookLessonInfoBean", mLookLessonInfoBean);
                startActivityForResult(i, 10001);
                break;
            case R.id.layout_share_card:
                if(mLookLessonInfoBean != null) {
                    MobclickAgent.onEvent(getApplicationContext(), "OpenGrowCard");
                    // 打开成长卡片请求打开网页
                    AdRouter.openShareCard(CourManaYsActivity.this, mLookLessonInfoBean.appointId);
                } else {
                    return;
                }
                break;
            case R.id.iv_courmana_teapic:
                MobclickAgent.onEvent(mContext, "Coursemangerhead");
                MobclickAgent.onEvent(mContext, "TeacherPhoto");
                String teaID;
                // The teacher id comes from whichever bean matches the lesson type; if that bean
                // has not loaded yet, the click does nothing.
                if (isNewClass(mScheduleCourBean)) {
                    if (mLookbackOneToManyBean == null) {
                        return;
                    }
                    teaID = mLookbackOneToManyBean.getTeacherID();
                } else {
                    if (mLookLessonInfoBean == null) {
                        return;
                    }
                    teaID = mLookLessonInfoBean.teaId;
                }
                // The id must be non-empty and parse to a number other than 0 (with 0 as the
                // fallback), so "0" or a non-numeric id opens nothing.
                if (!TextUtils.isEmpty(teaID) && CommonUtil.parseInt(teaID, 0) != 0) {
                    Intent in = new Intent(this, TeacherDetailActivity.class);
                    in.putExtra("coll_tea_id", teaID);
                    startActivity(in);
                } else {
                    return;
                }
                break;
            case R.id.rl_ySCourseManage_yuxi:
                MobclickAgent.onEvent(mContext, "Preview");
                gotoYuxi(mLookLessonInfoBean);
                break;
            case R.id.rl_ySCourseManage_homework:
                MobclickAgent.onEvent(this, "Homework", "点击次数");
                CommonUtil.openWebPage(this, mLookLessonInfoBean.homeWorkPdf, "课后作业");
                break;
            case R.id.rl_ySCourseManage_pdf:
                CommonUtil.openWebPage(this, mLookLessonInfoBean.courseUrl, "查看教材", mLookLessonInfoBean.audioUrl);
                break;
            case R.id.rl_ySCourseManage_lookEva:// 看老师讲评
                // When isBeimeiClass is false the remark screen opens with plain extras; otherwise
                // the same course description is opened as a signed form post.
                if (!mLookLessonInfoBean.isBeimeiClass()) {
                    Intent ln = new Intent(this, LessonRemarkActivity.class);
                    ln.putExtra("appointID", mLookLessonInfoBean.appointId);
                    ln.putExtra("teaID", mLookLessonInfoBean.teaId);
                    ln.putExtra("courseID", mLookLessonInfoBean.courseId);
                    ln.putExtra("isSal", mLookLessonInfoBean.isSale);
                    startActivity(ln);
                } else {
                    // 请求参数
                    String token = TokenUtil.getToken(CourManaYsActivity.this);
                    // A TreeMap keeps the entries sorted by key, so the form body lists them in
                    // key order (appointId, isSale, talk_token, userId, plus anything sign adds).
                    Map<String, String> params = new TreeMap<String, String>();
                    // 公共参数
                    params.put("talk_token", token);
                    params.put("userId", AppConfig.userId);
                    params.put("appointId", mLookLessonInfoBean.appointId);
                    // An empty or null isSale is sent as "n".
                    params.put("isSale", TextUtils.isEmpty(mLookLessonInfoBean.isSale) ? "n" : mLookLessonInfoBean.isSale);
                    String url = CommonUtil.wrapUrl(this, SignUtil.buildUrl(ApiConfig.apiUrl + "/User/courseDesc"));
                    // Runs before the body is built, so any entries it puts into params end up in
                    // the posted form.
                    SignUtil.sign(params, url);
                    StringBuilder postParam = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Values are URI-encoded but keys are not, and each pair is followed by
                        // '&'.
                        postParam.append(entry.getKey()).append('=').append(Uri.encode(entry.getValue())).append('&');
                    }
                    String postPrramStr = postParam.toString();

                    // Drops the trailing '&', e.g. "a=1&b=2&" becomes "a=1&b=2"; params always
                    // holds at least four entries, so the string is never empty here.
                    byte[] formData = postPrramStr.substring(0, postPrramStr.length() - 1).getBytes();
                    GuideACACtivity.Params objParams = new GuideACACtivity.Params();
                    objParams.url = url;
                    objParams.formData = formData;
                    CommonUtil.openForm(CourManaYsActivity.this, objParams);
                }
                // 标记为已读
                mLookLessonInfoBean.evaReadStatus = 1;
                mTvLookTeaEvaTip.setVisibility(View.GONE);
                mCbLookTeaEva.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_ysclass_toPJ:// 打分 课程评价
                // A graded lesson opens the result screen; otherwise the evaluation screen opens
                // under REQ_CODE_FOR_EVA, and its isEvaluate extra updates this row.
                if ("y".equals(mLookLessonInfoBean.isGrading)) {// 已经评价
                    Intent t = new Intent(this,
                            EvaluateTeacherResultActivity.class);
                    t.putExtra("teaId", mLookLessonInfoBean.teaId);
                    t.putExtra("appointId", mLookLessonInfoBean.appointId);
                    t.putExtra("courseID", mLookLessonInfoBean.courseId);
                    t.putExtra("teaType", mLookLessonInfoBean.teachType);
                    startActivity(t);
                } else {
                    MobclickAgent.onEvent(mContext, "Toevaluationtype", "课程管理评价（未评价）");
                    EvaluateTeacherNewActivity.openEvaluateTeacherNew(this, mLookLessonInfoBean.teaId, mLookLessonInfoBean.appointId, mLookLessonInfoBean.courseId, REQ_CODE_FOR_EVA);
                }
                break;
            default:
                break;
        }
        // Recording menu views are handled by their tag after the switch, whatever their id.
        if (v.getTag() != null && v.getTag() instanceof LookLessonInfoBean.RecordItem) {
            performControllerClickEvent((LookLessonInfoBean.RecordItem) v.getTag());
        }
    }

    /**
     * 响应录音&聊天回放
     */
    private void performControllerClickEvent(LookLessonInfoBean.RecordItem menu) {
        if (menu == null) {
            return;
        }
        // Status 1 means playable; any other status only shows the item's clickTip text.
        if (menu.status == 1) {
            // A playable item without video URLs shows an error toast instead of opening the
            // player.
            if(CollectionUtil.isEmpty(menu.multiVideoUrl)) {
                ToastUtil.show("网络数据异常");
                return;
            }
            Intent intent = new Intent(this, CourseRewindActivity.class);
            intent.putStringArrayListExtra("urls",
                    menu.multiVideoUrl);
            // 注入标题
            intent.putExtra("title", menu.text);

            // The event name depends on type: "lookBack" and "wonderful" send different events,
            // and only "wonderful" also attaches share info when the bean has it.
            if (TextUtils.equals("lookBack", menu.type)) {
                DataCollect.onClickEvent(this, "CK_Course_classvideo _" + mCourseId);
                MobclickAgent.onEvent(this, "classvideo");
            } else if (TextUtils.equals("wonderful", menu.type)) {
                DataCollect.onClickEvent(this, " CK_Course_classmoment_" + mCourseId);
                MobclickAgent.onEvent(this, "classmoment");
                // 如果是精彩时刻，还需要注入分享信息
                if (mLookLessonInfoBean != null && mLookLessonInfoBean.videoShare != null) {
                    intent.putExtra("share_info", mLookLessonInfoBean.videoShare);
                }
            }
            startActivity(intent);
        } else {// 显示文案
            ToastUtil.show(menu.clickTip);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning screen whose data carries isEvaluate true marks the lesson graded,
        // whatever the request code.
        if (data != null) {
            boolean isEvaulate = data.getBooleanExtra("isEvaluate", false);
            if (isEvaulate) {// 刷新评价
                if (mLookLessonInfoBean != null) {
                    mLookLessonInfoBean.isGrading = "y";
                }
                tv_class_pj.setText("课程评价");
                mTvClassPjTip.setVisibility(View.GONE);
                mCbClassPj.setVisibility(View.VISIBLE);
            }
        }
        // When the lesson has neither exercise nor homework this returns early, skipping the
        // remaining checks for this result.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_AFTER_CLASS) {// 课后练习跳转来的成功
            if (mLookLessonInfoBean.isHaveExercise == 0
                    && mLookLessonInfoBean.isHaveWork == 0) {
                return;
            }
            // 都设置为已完成
            mLookLessonInfoBean.exerciseCompleteStatus = 1;
            mLookLessonInfoBean.workCompleteStatus = 1;
        }
        // 课后练习返回
        if (resultCode == Activity.RESULT_OK) {
            // 10001 and 10003 match the request codes used for the review and homework screens in
            // onClick.
            if (requestCode == 10001) {// 课后练习
                if (mLookLessonInfoBean == null)
                    return;
                // 成功后刷新状态已完成
                mLookLessonInfoBean.exerciseCompleteStatus = 1;
                mTvReviewTip.setVisibility(View.GONE);
                mCbReview.setVisibility(View.VISIBLE);
            } else if (requestCode == 10003) {// 课后作业
                if (mLookLessonInfoBean == null)
                    return;
                // 成功后刷新状态已完成
                mLookLessonInfoBean.workCompleteStatus = 1;
                mTvHomeworkTip.setVisibility(View.GONE);
                mCbHomework.setVisibility(View.VISIBLE);
            }
        }
        // Only the preview pair is updated; mPreviewCode and the bean's previewCompleteStatus are
        // left unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_YUXI){
            showYuxiTip(true);
        }
    }

    /**
     * 进入预习
     *
     * @param item
     */
    private void gotoYuxi(LookLessonInfoBean item) {
        // Uses the lesson's course and appointment ids; the result comes back under REQ_CODE_YUXI.
        YuXiActivity.startActivity(this, item.courseId, item.appointId, REQ_CODE_YUXI);
    }

    // 评价结果
    private static final int REQ_CODE_FOR_EVA = 100;

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics are opened here and closed in onPause.
        MobclickAgent.onPageStart(CourManaYsActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        DataCollect.onPvEvent(this, "PG_Course_Management");
        // Re-checks the textbook download state only after a regular lesson has loaded.
        if (mLookLessonInfoBean != null) {
            PdfShow(mLookLessonInfoBean.courseUrl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(CourManaYsActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void refresh() {
        // Repeats the load from the same intent bean; fillData and showCourseRecordInfo rebind
        // views rather than duplicating them.
        this.initData();
    }

    // 成长卡片
    private View mLayoutShareCard;
    private ImageView mIvMather;
    // 一对多课程
    private LookbackOneToManyBean mLookbackOneToManyBean;
    /**
     * Request code for the one-to-many lookback load, checked first in onPostExecute.
     */
    private static final int REQUEST_LOOKBACK_ONE_TO_MANY = 1008;
    /**
     * Request code for the regular lesson-info load, which onPostExecute handles in its default
     * branch.
     */
    private static final int REQUEST_LOADLESSONINFO = 1001;

    /**
     * Shows only the header, teacher, date, recording menu and optional tip; all rows that need
     * LookLessonInfoBean are hidden, since that bean is never loaded for this lesson type.
     */
    private void fillOneToManyData(LookbackOneToManyBean bean) {
        // 填充数据
        tvLessonTopName.setText(bean.getCourseLevel());
        tvLessonSecName.setText(bean.getLessonName());
        String endTime = TimeUtil2.formatRange(bean.getStartTime(), bean.getEndTime());
        tvLessonDate.setText("上课时间：" + endTime);
        ivTeacherPic.setImageUri(bean.getTeacherPic(), R.drawable.nologin_person_bg);
        // The avatar is made unclickable, so the teacher-detail branch in onClick is not reached
        // for these lessons.
        ivTeacherPic.setClickable(false);
        tvTeacherName.setText(bean.getTeacherName());
        tvTeacherType.setVisibility(View.GONE);
        // 不展示预习
        rlYuxi.setVisibility(View.GONE);
        // 教材模块
        rlPdf.setVisibility(View.GONE);
        // 课程复习和课后作业
        View viewStub = findViewById(R.id.viewstub_test_course);
        // Hiding the stub hides review, homework and the stub's chat row together.
        viewStub.setVisibility(View.GONE);
        // 看老师点评
        rlLookEva.setVisibility(View.GONE);
        // 课程评分
        rlToPJ.setVisibility(View.GONE);
        // 课程名称
        tvLessonThirdName.setVisibility(View.GONE);
        // 显示录音&聊天回放
        showCourseRecordInfo(bean.getMenus());
        
        // The tip is shown only when non-empty and is never hidden again here.
        if(!TextUtils.isEmpty(bean.getShowTip())) {
        	mTvTip.setVisibility(View.VISIBLE);
        	mTvTip.setText(bean.getShowTip());
        }
    }

    // 加载一对多课程的回顾信息
    public class LookbackInfoLoader extends BaseAsyncTask {

        /**
         * Appointment id to load, taken from the schedule bean at construction.
         */
        String appointId;

        public LookbackInfoLoader(Activity ct, String appointId, BaseAsyncTask.TaskCallback tc, int requestCode) {
            super(ct, tc, requestCode);
            this.appointId = appointId;
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Ignores the execute arguments and returns the loaded bean, or null on failure.
            return loadLookbackInfo();
        }

        protected LookbackOneToManyBean loadLookbackInfo(Void... params) {
            LookbackOneToManyBean model = null;
            try {
                // A JSONException is logged and null is returned, which onPostExecute turns into
                // the default error hint.
                model = CourseApi.loadLookbackOneToMany(appointId, AppConfig.userId, CourManaYsActivity.this.getApplicationContext());
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.e(TAG, "获取courseInfo 失败原因 : " + e.toString());
            }
            return model;

        }
    }

    private boolean isNewClass(ScheduleCourListBean.ScheduleCourBean bean) {
        // Lesson type 8 selects the one-to-many path; a null bean counts as not new.
        return bean != null && bean.lessonType == 8;
    }

    /**
     * 成长卡片位移动画：true 移回原位，false 向下移出
     */
    private void handleShareCardLayout(boolean isNeedAnim) {
        // Both views get the same 300 ms translation, so they move together and stay aligned.
        if (isNeedAnim) {
            ObjectAnimator.ofFloat(mLayoutShareCard, "translationY", 0).setDuration(300L)
                    .start();
            ObjectAnimator.ofFloat(mIvMather, "translationY", 0).setDuration(300L).start();
        } else {
            int dis = CommonUtil
                    .dp2px(90.0F);
            ObjectAnimator.ofFloat(mIvMather, "translationY", dis).setDuration(300L).start();
            ObjectAnimator.ofFloat(mLayoutShareCard, "translationY", dis)
                    .setDuration(300L).start();
        }
    }
}

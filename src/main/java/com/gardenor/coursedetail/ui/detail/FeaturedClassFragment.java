/*
 * Shows the detail page for one featured class and turns its actions into navigation. initParam
 * reads the appointment and room ids and subscribes to the view model's featured-class data.
 * loadData shows a loading state and asks the view model to fetch; each delivered bean is cached
 * in mClassMgrBean and rendered by handleFillData, or an error page is shown when the bean is
 * null. Taps on the detail cells read the cached bean to open the exercise PDF, enter the
 * classroom, show the chat history, play the replay, or open the evaluation or make-up screens.
 * Results from the evaluation and make-up screens update the cached bean and the shared cell
 * without fetching again.
 */
package com.gardenor.coursedetail.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.kid.biz.coursedetail.bean.FeaturedClassInfoBean;
import com.gardenor.coursedetail.ui.BankeBukeActivity;
import com.gardenor.coursedetail.ui.audio.ChatHistoryRecordActvity;
import com.gardenor.coursedetail.util.CourseTimeUtil;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Locale;

/**
 *@说明：精选课程详情
 *
 */
public class FeaturedClassFragment extends AbsLifecycleFragment {
    @BindView(R2.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R2.id.tv_lesson)
    TextView mTvLesson;
    @BindView(R2.id.iv_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R2.id.tv_tea_type)
    TextView mTvTeaType;
    @BindView(R2.id.tv_tea_Name)
    TextView mTvTeaName;
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    @BindView(R2.id.tv_qq_group_num)
    TextView mTvQQGroupNum;
    @BindView(R2.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(R2.id.cell_enter_class)
    CourseDetailCellView mEnterClassCellView;
    @BindView(R2.id.cell_chat_history)
    CourseDetailCellView mChatCellView;
    @BindView(R2.id.cell_course_record)
    CourseDetailCellView mCourseRecordCellView;
    /**
     * One cell serves both evaluation and absence: handleFillData and lookEvaInfo choose its role
     * from bean.absent.
     */
    @BindView(R2.id.cell_look_evaluate)
    CourseDetailCellView mLookEvaluateCellView;

    private CourseDetailViewModel mCourseViewModel;
    private String mAppointId, mRoomId;
    /**
     * Last bean delivered by the view model; it stays null until a fetch succeeds and is read by
     * the click handling and onActivityResult.
     */
    private FeaturedClassInfoBean mClassMgrBean;
    /**
     * These request codes are passed to the evaluate and make-up screens and matched again in
     * onActivityResult.
     */
    private static final int EVALUATE_REQUEST_CODE = 100;//评价老师
    private static final int MAKE_UP_REQUEST_CODE = 101;//请求补课

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_featured;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        mCourseViewModel = createStateful(CourseDetailViewModel.class);
        // The observer is bound to this fragment's lifecycle, and it hides the loading state that
        // loadData showed whatever the outcome.
        mCourseViewModel.featuredClassLiveData.observe(this, new Observer<FeaturedClassInfoBean>() {
            @Override
            public void onChanged(FeaturedClassInfoBean featuredClassInfoBean) {
                hidePageLoading();
                if(featuredClassInfoBean == null){
                    showPageErrorDefault();
                }else{
                    mClassMgrBean = featuredClassInfoBean;
                    handleFillData(featuredClassInfoBean);
                }
            }
        });

        // The appointment id and room id are later handed to fetchFeaturedClass.
        mAppointId = savedInstanceState.getString("key_appoint_id");
        mRoomId = savedInstanceState.getString("roomId");
    }

    @Override
    public void initView(@Nullable View rootView) {
        if (rootView == null) {
            return;
        }
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void loadData() {
        showPageLoading();
        // The result arrives asynchronously through the observer registered in initParam.
        mCourseViewModel.fetchFeaturedClass(mAppointId, mRoomId);
    }

    @OnClick({R2.id.cell_download_pdf, R2.id.cell_enter_class,
            R2.id.cell_chat_history, R2.id.cell_look_evaluate,
            R2.id.cell_course_record})
    @Override
    public void onClick(View v) {
        // The cached bean is read once here. It is null when no fetch has succeeded, and the PDF,
        // chat and replay branches check for that before using it.
        final FeaturedClassInfoBean bean = mClassMgrBean;
        int i = v.getId();
        if (i == R.id.cell_download_pdf) {
            MobclickAgent.onEvent(getContext(), "Classlessonmanage", "下载练习");
            if (bean == null || TextUtils.isEmpty(bean.exerciseUrl)) {

                PromptManager.showToast(getContext(), "获取练习失败，请稍后再试");
                return;
            }

            // The exercise opens in the PDF viewer whether or not it was downloaded before;
            // handleFillData only changes the cell's label.
            PageRouterUtil.goMupdfActivity(getActivity(), bean.exerciseUrl, "查看练习", null, 0);

        } else if (i == R.id.cell_enter_class) {
            enterClass(bean);

        } else if (i == R.id.cell_chat_history) {
            MobclickAgent.onEvent(getContext(), "Classlessonmanage", "上课录音和聊天记录");
            if (bean == null) {
                return;
            }
            openChatHistory(getActivity(), bean.chatUrl, bean.voiceUrl);//课程详情-录音和聊天记录

        } else if (i == R.id.cell_look_evaluate) {
            lookEvaInfo(bean);

        } else if (i == R.id.cell_course_record) {
            MobclickAgent.onEvent(getContext(), "Classlessonmanage", "课程回访");

            // Without a replay, the tap does nothing beyond the analytics event.
            if (bean == null || !bean.hasVideo) {
                return;
            }
            // The progress dialog is closed on both paths below: after the video page is opened,
            // or when the video id is empty.
            PromptManager.showProgressDialog(getActivity());

            String vid = bean.videoId;

            if (TextUtils.isEmpty(vid)) {
                PromptManager.closeProgressDialog();
                PromptManager.showToast(getContext(), "视频获取失败，请稍后再试");
                return;
            }

            //播放视频
            PageRouterUtil.openVideoActivity(getActivity(), vid, "");
            PromptManager.closeProgressDialog();

        } else {
            super.onClick(v);
        }
    }

    private void enterClass(FeaturedClassInfoBean bean) {
        //这里封装一下新建数据bean
        ClassInfoItem mEnterData = new ClassInfoItem();
        // The chained assignment sets classTypeId to 13 on both the new item and the cached bean.
        mEnterData.classTypeId = bean.classTypeId = 13;
        mEnterData.teaPic = bean.teaPic;
        mEnterData.appointId = bean.appointId;
        mEnterData.courseId = bean.courseID;
        mEnterData.roomId = bean.roomId;
        mEnterData.teaName = bean.teaName;
        mEnterData.courseName = bean.courseNameTop;
        // bbsIsVideo is an int on the bean and becomes true only when it equals 1.
        mEnterData.bbsIsVideo = bean.bbsIsVideo == 1;
        mEnterData.courseTimeStart = bean.courseTimeStart;
        mEnterData.pdfUrl = bean.courseUrl;
        mEnterData.lessonType = bean.lessonType;

        // Entering the classroom itself is left to the class service obtained from PageRouterUtil.
        PageRouterUtil.getClassService().enterClass(mEnterData, getActivity());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unsuccessful returns leave both the bean and the cell unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == EVALUATE_REQUEST_CODE) {
            // Marking the bean as graded makes a later tap open the result page instead of the
            // evaluate page.
            mClassMgrBean.isGrading = "y";
            mLookEvaluateCellView.setLeftText("课程评价");

        } else if (requestCode == MAKE_UP_REQUEST_CODE) {
            // Status "1" matches handleFillData's applied state, and lookEvaInfo starts a request
            // only for status "0", so a later tap does nothing.
            mClassMgrBean.status = "1";
            mLookEvaluateCellView.setArrowVisible(false);
            mLookEvaluateCellView.setLeftText("已申请补课");
        }
    }

    private void handleFillData(FeaturedClassInfoBean bean) {
        mTvCourseName.setText(bean.courseNameTop);
        mTvLesson.setText(bean.courseNameLesson);

        mIvTeaPic.load(bean.teaPic, R.drawable.tea);

        // The teaching type and the consume text are joined by a middle dot after the fixed
        // prefix.
        String _type = String.format(Locale.CHINESE, "上课方式:%s·%s", bean.teachType, bean.consumeText);
        mTvTeaType.setText(_type);
        String _date = CourseTimeUtil.formatTimeRange(bean.courseTimeStart, bean.courseTimeEnd);
        mTvDate.setText(String.format("上课时间：%s", _date));
        mTvTeaName.setText(bean.teaName);
        mTvQQGroupNum.setText(String.format("助教QQ学习群:%s", bean.qq));

        if (TextUtils.isEmpty(bean.exerciseUrl)) {
            mDownloadPdfCellView.setVisibility(View.GONE);

        } else {
            //如果有练习,则显示练习
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
            // The downloaded check only picks the label, "view" or "download"; both taps lead to
            // the same viewer.
            boolean downloaded = DownloadManager.getInstance().isDownloaded(bean.exerciseUrl, DownloadTask.TYPE_PDF);
            mDownloadPdfCellView.setLeftText(downloaded ? "查看练习" : "下载练习");
        }

        // For a class tagged 已约, only the exercise cell can show, plus the enter cell when
        // canUseAppInClass is "1". The early return skips the replay and evaluation setup.
        if (TextUtils.equals(bean.tag, "已约")) {

            //canUseAppInClass 为 "1" 时才显示进入教室
            mEnterClassCellView.setVisibility(TextUtils.equals("1", bean.canUseAppInClass) ?
                    View.VISIBLE : View.GONE);
            mChatCellView.setVisibility(View.GONE);
            mCourseRecordCellView.setVisibility(View.GONE);
            mLookEvaluateCellView.setVisibility(View.GONE);
            return;
        }


        mEnterClassCellView.setVisibility(View.VISIBLE);
        mChatCellView.setVisibility(View.VISIBLE);
        mCourseRecordCellView.setVisibility(View.VISIBLE);

        //是否有课程回放
        if (bean.hasVideo) {
            mCourseRecordCellView.setLeftText("课程回放");
        } else {
            mCourseRecordCellView.setVisibility(View.VISIBLE);
            // Without a video, the label says the replay has expired once isOverOneWeek reports
            // that the end time is over a week past; otherwise it says the replay awaits upload.
            boolean oneWeek = CourseTimeUtil.isOverOneWeek(bean.courseTimeEnd);
            mCourseRecordCellView.setLeftText(oneWeek ? "课程回放（已失效）" : "课程回放（待上传）");
        }

        //是否缺课
        if (TextUtils.isEmpty(bean.absent)) {
            // An empty absent field means the class was attended, so the shared cell offers
            // evaluation only when commentEntry is "y".
            boolean canEvaluate = TextUtils.equals(bean.commentEntry, "y");
            //是否可评价
            if (canEvaluate) {
                mLookEvaluateCellView.setVisibility(View.VISIBLE);
                mLookEvaluateCellView.setLeftText(TextUtils.equals(bean.isGrading, "y") ? "课程评价"
                        : "对老师的课程进行评价");

            } else {
                mLookEvaluateCellView.setVisibility(View.GONE);
            }

        } else {
            //缺课
            String status = bean.status;
            boolean isShow = TextUtils.equals(bean.isApply, "y");//是否可显示缺课
            // Example: absent is set, isApply is "y" and status is "0", so the cell shows an arrow
            // and the make-up application label. A tap then starts BankeBukeActivity, and an OK
            // result changes status to "1" and the label to "already applied".
            if (isShow) {
                //0：未申请，1：已申请
                if (TextUtils.equals(status, "0")) {
                    mLookEvaluateCellView.setArrowVisible(true);
                    mLookEvaluateCellView.setLeftText("缺席申请补课");
                } else if (TextUtils.equals(status, "1")) {
                    mLookEvaluateCellView.setArrowVisible(false);
                    mLookEvaluateCellView.setLeftText("已申请补课");
                } else {
                    mLookEvaluateCellView.setArrowVisible(false);
                    mLookEvaluateCellView.setLeftText("缺席课程");
                }
            } else {
                // When applying is not offered, the arrow is left as it was and only the label
                // follows the status.
                if(TextUtils.equals(status, "1")){
                    mLookEvaluateCellView.setLeftText("已申请补课");
                }else{
                    mLookEvaluateCellView.setLeftText("缺席课程");
                }
            }
        }
    }

    /**
     * An attended class goes to the evaluate branch, which opens the result page when isGrading is
     * "y" and the evaluate page otherwise. Both use EVALUATE_REQUEST_CODE so that onActivityResult
     * can update the label.
     */
    private void lookEvaInfo(FeaturedClassInfoBean bean) {
        //评价和缺课公用一个条目
        // 缺勤申请
        if (!TextUtils.isEmpty(bean.absent)) {
            // For an absent class, the tap starts a make-up request only when isApply is "y" and
            // status is "0"; every other absent case does nothing.
            String status = bean.status;
            boolean isShow = TextUtils.equals(bean.isApply, "y");//是否可显示缺课
            if (isShow) {
                //0：未申请，1：已申请
                if (TextUtils.equals(status, "0")) {
                    //-需要跳转 申请补课
                    Intent intent = new Intent(getActivity(), BankeBukeActivity.class);
                    MobclickAgent.onEvent(getContext(), "Classlessonmanage", "申请补课");
                    // These three ids tell the make-up screen which lesson and appointment the
                    // request is for.
                    intent.putExtra("courseID", bean.courseID);
                    intent.putExtra("lessonId", bean.lessonId);
                    intent.putExtra("appointId", bean.appointId);
                    //最后回调到  onActivityResult 中刷新状态
                    startActivityForResult(intent, MAKE_UP_REQUEST_CODE);
                }
            }
            // Returning here keeps absent classes away from the evaluation screens.
            return;

        }
        //评价老师
        MobclickAgent.onEvent(getContext(), "Classlessonmanage", "评价老师");
        //是否评价过
        if (TextUtils.equals(bean.isGrading, "y")) {
            //已评价，查看评价结果
            PageRouterUtil.openEvaluateTeacherResultActivity(getActivity(), 1
                    , bean.lessonId, bean.appointId, bean.courseID, bean.teaID
                    , bean.teaName, bean.teaPic, EVALUATE_REQUEST_CODE);
        } else {
            //尚未评价，进入评价界面
            PageRouterUtil.openEvaluateTeacherActivity(getActivity(), 1
                    , bean.lessonId, bean.appointId, bean.courseID, bean.teaID
                    , bean.teaName, bean.teaPic
                    , EVALUATE_REQUEST_CODE, false);
        }
    }

    private void openChatHistory(Context context, String contentUrl, ArrayList<String> voiceUrlList) {
        Intent intent = new Intent(context, ChatHistoryRecordActvity.class);

        intent.putExtra("key_content_url", contentUrl);
        intent.putExtra("key_title", "上课录音和聊天记录");
        // The voice URLs go under the radio_list key, together with the chat content URL and a
        // fixed title.
        intent.putStringArrayListExtra("radio_list", voiceUrlList);
        startActivity(intent);
    }


}

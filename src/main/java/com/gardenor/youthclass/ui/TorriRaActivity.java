package com.gardenor.youthclass.ui;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.ac.assignment.helper.AssignmentClassHelper;
import com.gardenor.ac.classlog.dialog.FeedbackDialog;
import com.gardenor.ac.classmsg.ui.OpenClassMsgView;
import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.classroom.sound.SoundPoolManager;
import com.gardenor.ac.classroom.shape.ShapeManager;
import com.gardenor.ac.classroom.view.ClassGuideView;
import com.gardenor.ac.classroom.view.ClassVideoView;
import com.gardenor.ac.classroom.view.YouthStarAnimView;
import com.gardenor.ac.openclass.event.ClassStateEvent;
import com.gardenor.ac.openclass.frag.pdf.PdfFragmet;
import com.gardenor.ac.openclass.frag.view.ClassLayerView;
import com.gardenor.ac.openclass.frag.view.OpenClassAvatarView;
import com.gardenor.ac.openclass.mgr.ClassManager;
import com.gardenor.ac.openclass.mgr.RealClassMgr;
import com.gardenor.ac.openclass.mgr.config.ClassParams;
import com.gardenor.ac.openclass.mgr.config.builder.ClassParamsBuilder;
import com.gardenor.ac.openclass.ui.BaseClassActivity;
import com.gardenor.ac.youth.bean.StarInfo;
import com.gardenor.ac.youth.view.SnackView;
import com.gardenor.basiclib.common.lesson.ClassTypeHelper;
import app.classroom.AppState;
import com.gardenor.basiclib.common.util.AppInfo;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.util.NetUtil;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.common.util.SpUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.support.ActivityInitHelper;
import com.gardenor.basiclib.support.PageInfo;
import com.gardenor.basiclib.helper.ActivityHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.json.JsonUtil;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.ui.CourseDetailActivity;
import com.gardenor.kid.socket.assignment.AssignmentInfo;
import com.gardenor.kid.socket.chat.TextChatBean;
import com.gardenor.kid.socket.deprecated.ValbeNiaBean;
import com.gardenor.kid.socket.login.JoinClassResponseBean;
import com.gardenor.kid.socket.material.SockMagicResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上课界面（文档 + 互动消息）
 */
public final class TorriRaActivity extends BaseClassActivity implements View.OnClickListener {

    @BindView(R.id.yy_tea_video) ViewGroup mLayoutVideo;

    // 老师头像
    @BindView(R.id.layout_avatar) OpenClassAvatarView mLayoutAvatarView;
    @BindView(R.id.stu_1v1_video) ClassVideoView mStuVideoView;
    @BindView(R.id.tea_1v1_video) ClassVideoView mTeaVideoView;
    @BindView(R.id.fragment_class_room_snack) SnackView mSnackView;

    // 教室浮层
    private ClassLayerView mLayoutClassLayer;

    // pdf显示
    private final PdfFragmet mPdfFragmet = new PdfFragmet();
    private ViewGroup mContentView;

    // 课堂互动信息显示
    private OpenClassMsgView mOpenClassMsgView;

    // 课堂控制中心
    private final ClassManager mCC = new RealClassMgr(this);

    // 老师是否在说话
    private boolean mTeaSpeaking = false;

    // 分配老师处理
    private AssignmentClassHelper mAssignmentClassHelper;

    // sdk 操作回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(ClassEvent event) {
        Log.e("ClassRoomActivity", "onSdkEvent, cmd" + event.cmd);
        switch (event.cmd) {
            case 1008:
                // 自己的视频预览
                SurfaceView forPreview = (SurfaceView) event.data;
                forPreview.setZOrderMediaOverlay(true);
                mStuVideoView.setLocalVideo(forPreview);
                break;
            case 10009:
                SurfaceView forLocal = (SurfaceView) event.data;
                mStuVideoView.clearVideo(forLocal);
                break;
            case 10004:
                // Levels for the local user are ignored, so only other members light the avatar.
                if (TextUtils.equals(AppState.userId, event.sender)) {
                    return;
                }

                Integer soundLevel = (Integer) event.data;
                // The level is scaled by 10 against a floor of 5, so a raw level of 0 counts as
                // silence and any level of 1 or more counts as speaking. A null payload would
                // throw on unboxing.
                int sl = soundLevel * 10;
                int minSoundLevel = 5;
                if (sl < minSoundLevel) {
                    // 用户没有说话
                    if (mTeaSpeaking && !mCC.getClassState().isMicOpen()) {
                        mTeaSpeaking = false;
                        // 头像还原暗色
                        mLayoutAvatarView.setSpeaking(false);
                    }
                } else {
                    // The flag limits setSpeaking calls to changes of state, not every level
                    // report.
                    if (!mTeaSpeaking) {
                        mTeaSpeaking = true;
                        // 头像亮起
                        mLayoutAvatarView.setSpeaking(true);
                    }
                }
                break;
            case 10005:
                // 收到老师的视频流
                SurfaceView forPlay = (SurfaceView) event.data;
                mTeaVideoView.setLocalVideo(forPlay);
                break;
            case 10006:
                SurfaceView forRemove = (SurfaceView) event.data;
                mTeaVideoView.clearVideo(forRemove);
                break;
        }
    }

    // svc 回调
    private int mCurrentStarNum;// 当前上课的小红花数量
    private SoundPoolManager mSoundPoolMgr = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(ClassEvent event) {
        Log.e("ClassRoomActivity", "onSvcEvent cmd" + event.cmd);
        switch (event.cmd) {
            case 20009:
                // 页码切换
                int pageNum = (int) event.data;
                // Pages arrive zero-based and are shown one-based, so page 0 of 12 reads "1/12".
                mLayoutClassLayer.setPage((pageNum + 1) + "/" + mPdfFragmet.getTotalPages());
                break;
            case 20019:
                int curPage = (int) event.data;
                mLayoutClassLayer.setPage((curPage + 1) + "/" + mPdfFragmet.getTotalPages());
                break;
            case 20021:
                String errMsg = String.valueOf(event.data);
                // A second error while the activity is already closing shows no toast and skips
                // another finish.
                if (isFinishing()) {
                    return;
                }
                PromptManager.showToast(errMsg);
                finish();
                break;
            case 20020:
                // 分配老师
                Bundle bundle = (Bundle) event.data;
                int status = bundle.getInt("status");
                String tip = bundle.getString("tip");
                LogUtil2.debug("devtag", "收到分配老师的SVC命令：status:" + status + " tip:" + tip);
                if (mAssignmentClassHelper != null) {
                    AssignmentInfo assignmentInfo = new AssignmentInfo();
                    assignmentInfo.status = status;
                    assignmentInfo.tip = tip;
                    mAssignmentClassHelper.handleAssignment(assignmentInfo);
                }
                break;
            case 20013:
                // The sound manager is created on the first magic message and reused for both
                // stars and praise.
                if (mSoundPoolMgr == null) {
                    mSoundPoolMgr = new SoundPoolManager();
                }
                SockMagicResponse.MagicResponseBean responseBean = (SockMagicResponse.MagicResponseBean) event.data;
                int type = responseBean.type;
                if (type == 4) {// 小红花
                    try {
                        JSONObject jsonObj = new JSONObject(responseBean.content);
                        // The star count never goes backwards. If the message has no usable "num",
                        // the current count is the default. A num at or below the local count adds
                        // one, and a higher num replaces it. For example, at 3 stars, num 3 gives
                        // 4 and num 7 gives 7.
                        int num = jsonObj.optInt("num", mCurrentStarNum);
                        if (num <= mCurrentStarNum) {
                            mCurrentStarNum = mCurrentStarNum + 1;
                        } else {
                            mCurrentStarNum = num;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mCurrentStarNum = mCurrentStarNum + 1;
                    } finally {
                        // The animation view may not exist before the first star arrives, so it is
                        // created here before use.
                        initStarAnimView();
                        mYouthStarAnimView.playStarAnim(mLayoutClassLayer.getStarView(), mCurrentStarNum);
                        mSoundPoolMgr.playStarSound();
                    }
                } else if (type == 5) {
                    mSoundPoolMgr.playPraiseSound();
                }
                break;
            case 20002:// svc->重连中
                PromptManager.showToast(getApplicationContext(), "网络中断，正在重新连接...");
                break;
            case 20003:
                break;
            case 20004:
                if (mAssignmentClassHelper != null) {
                    mAssignmentClassHelper.onClassJoined();
                }
                // This chat text is sent every time 20004 is received.
                mCC.sendChatText("Hi teacher! Your student is using a mobile application, " +
                        "and the highlighting function is not available on their end. \n" +
                        "However, it will display normally on the student's screen when you use the " +
                        "highlighting and writing function. Thanks.");
                JoinClassResponseBean joinClassResBean = (JoinClassResponseBean) event.data;
                // The avatar is shown at join only if the teacher is already present; otherwise
                // 20005 shows it later.
                if (JoinClassResponseBean.MemberCheck.isTeacher(joinClassResBean.TeacherIn)) {
                    // 老师在教室
                    mLayoutAvatarView.showAvatar(true);
                }
                break;
            case 20005:
                // 老师已进教室
                ValbeNiaBean notifyBean = (ValbeNiaBean) event.data;
                if (JoinClassResponseBean.MemberCheck.isTeacher(notifyBean.member)) {// 老师
                    mTeaVideoView.setLoading("加载中");
                    // 显示头像
                    mLayoutAvatarView.showAvatar(true);
                }
                break;
            case 20006:
                // 老师移出教室
                ValbeNiaBean exitNotifyBean = (ValbeNiaBean) event.data;
                if (JoinClassResponseBean.MemberCheck.isTeacher(exitNotifyBean.member)) {
                    // The flag is reset along with the avatar, so the next level above the floor
                    // lights it again.
                    mTeaSpeaking = false;
                    mLayoutAvatarView.setSpeaking(false);

                    // 隐藏老师头像
                    mLayoutAvatarView.showAvatar(false);

                    mTeaVideoView.setLoading("老师还未进入教室");
                    mTeaVideoView.clearVideo(null);
                }
                break;
            case 20007:// 教室聊天
                TextChatBean textChatBean = (TextChatBean) event.data;
                if (textChatBean.isTeacher) {
                    // Only teacher messages are shown, for 5000 ms. Type 1 shows the sender with a
                    // placeholder instead of the content.
                    if (textChatBean.chatType == 1) {
                        mSnackView.setText(textChatBean.sender + ":  #图片#");
                    } else {
                        mSnackView.setText(textChatBean.content);
                    }
                    mSnackView.show(5000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化小红花动画
     */
    private void initStarAnimView() {
        // The view is created once, attached to the window and starts hidden.
        if (mYouthStarAnimView == null) {
            mYouthStarAnimView = new YouthStarAnimView(this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mYouthStarAnimView.setLayoutParams(lp);
            mYouthStarAnimView.setVisibility(View.GONE);
            mYouthStarAnimView.attachToWindow();
        }
    }

    // 小红花
    private YouthStarAnimView mYouthStarAnimView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_1v1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mContentView = (ViewGroup) view;

        // Binding must come before initLayerView, which sets a listener on the bound avatar view.
        ButterKnife.bind(this, view);

        // 支持透明
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // 浮层处理
        initLayerView(view);

        // When the class finishes, the course detail page gets event 2017 and this screen closes.
        mAssignmentClassHelper = new AssignmentClassHelper(this, 2) {
            @Override
            public void onClassFinished() {
                CourseDetailActivity.postCourseDetail(new ClassEvent(2017));
                TorriRaActivity.this.finish();
            }
        };
    }

    // 浮层处理
    private void initLayerView(View view) {
        mLayoutClassLayer = new ClassLayerView(this);
        // Callback codes other than 0, 1, 3, 5, 6, 9 and 10 are ignored.
        mLayoutClassLayer.setCallback(code -> {
            switch (code) {
                case 0:
                    mPdfFragmet.prevPage(true);
                    break;
                case 1:
                    mPdfFragmet.nextPage(true);
                    break;
                case 3:
                    // 返回
                    onBackPressed();
                    break;
                case 5:
                    // 重试课件
                    mPdfFragmet.reloadCurrentPage();
                    break;
                case 6:
                    openVideo();
                    break;
                case 9:
                    // 课后评论
                    if (!NetUtil.isNetworkAvailable(getApplicationContext())) {
                        PromptManager.showToast(getApplicationContext(), R.string.error_net);
                        return;
                    }
                    new FeedbackDialog(this).show();
                    MobclickAgent.onEvent(getApplicationContext(), "classfeedback", "入口点击量");
                    break;
                case 10:
                    // 进入互动消息
                    enterChat();
                    break;
            }

        });
        mLayoutClassLayer.attachTo((ViewGroup) view);

        // 点击头像打开视频
        mLayoutAvatarView.setOnClickListener(v -> openVideo());
    }

    /**
     * 切换老师视频的显示状态
     */
    private void openVideo() {
        String teaId = mCC.getClassConf().getTeacherId();
        // This maps the current state to the opposite request: 2 closes when video is showing and
        // 1 opens when hidden, matching the cases in onClassEvent.
        int curVideoState = mCC.getClassState().isVideoShowing() ? 2 : 1;
        EventBus.getDefault().post(new ClassStateEvent(curVideoState, teaId));
    }

    @Override
    public void initParam(Bundle bundle) {
        String json = bundle.getString("data");
        int lessonType = bundle.getInt("key_lesson_type");
        int courseType = ClassTypeHelper.ClassTypeMapper.toClassType(lessonType);
        // Only lesson type 1 is handled. The layer view used here is created in initView, which
        // must have run first.
        if (lessonType == 1) {
            mLayoutClassLayer.setPagerVisible(true);
            mLayoutClassLayer.setFeedbackVisible(false);

            ClassInfoItem item = JsonUtil.fromJson(json, ClassInfoItem.class);
            putPdfFragment(item.pdfs);
            handleJunior(item.appointId, AppState.JUNIOR_APP);
            // handleEnterClass only acts on class type 0, so nothing is entered unless the mapped
            // type is 0.
            handleEnterClass(courseType, item);
            mLayoutClassLayer.setTitle(item.courseName);
        }
    }

    private void handleJunior(String appointId, String junior) {
        String eventName;
        if (AppInfo.isJunior()) {
            // Class_1v1_kids_{appointID}，青少年进教室量
            eventName = "Class_1v1_kids_" + appointId;
            DataCollect.onPvEvent(this, eventName);

            // 显示小星星数量
            mLayoutClassLayer.setStarNum(0);
            mCrvm.loadStarInfo(appointId, junior);
            // A null result is treated as zero stars. Every emission replaces the local star
            // count, including increments made by star messages.
            mCrvm.starLiveData.observe(this, starInfo -> {
                if (starInfo == null) {
                    starInfo = new StarInfo();
                    starInfo.type = 5;
                    starInfo.level = 0;
                    starInfo.num = 0;
                }
                mCurrentStarNum = starInfo.num;
                // 小星星数量显示
                mLayoutClassLayer.setStarNum(starInfo.num);
            });
        } else {
            // Class_1v1_adult_{appointID}，成人进教室量
            eventName = "Class_1v1_adult_" + appointId;
        }
        DataCollect.onPvEvent(this, eventName);
    }

    /**
     * 动态添加pdf显示fragment
     *
     * @param list pdf的链接
     */
    private void putPdfFragment(ArrayList<String> list) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().b();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("downloadUrls", list);
        // Tapping a PDF page shows or hides the class layer.
        mPdfFragmet.setPageClickListener(v -> mLayoutClassLayer.toggleVisibility());
        mPdfFragmet.setScrollLocked(true);
        mPdfFragmet.setArguments(bundle);
        // A fragment already added is reloaded with the new URLs rather than added a second time,
        // which the fragment manager would reject.
        if (mPdfFragmet.isAdded()) {
            mPdfFragmet.loadPdfUrls(list);
            fragmentTransaction.c(mPdfFragmet);
        } else {
            fragmentTransaction.a(R.id.pdf_layout, mPdfFragmet, PdfFragmet.class.getSimpleName());
        }
        fragmentTransaction.h();
    }

    // 响应网络断开
    @Override
    protected void onNetConnectBreak(long breakTime) {
        mCC.onConnectionLost();
        // 双视频清除
        mStuVideoView.clearVideo(null);
        mTeaVideoView.clearVideo(null);
        // 头像显示暗
        mLayoutAvatarView.setSpeaking(false);
    }

    @Override
    public void handleEnterClass(int classType, Object item) {
        if (classType == 0) {
            ClassInfoItem info = (ClassInfoItem) item;
            boolean allowShowVideo = info.isAllowShowVideo();
            // A non-numeric appointId becomes 0; the SDK app id is always 0.
            long appId = ParseUtil.toLong(info.appointId, 0L);
            long sdkAppId = 0;
            ClassParams classParams = new ClassParamsBuilder()
                    .setAppointId(appId)
                    .setSdkAppId(sdkAppId)
                    .setAllowShowVideo(allowShowVideo)
                    .setRealClass(true)
                    .setTeacherId(String.valueOf(info.teacherId))
                    .setCourseName(info.courseName)
                    .setTeaPic(info.teaPic)
                    .setStuAvatar(info.stuAvatar)
                    .build();
            mCC.setClassConf(classParams);
            mCC.getClassState().setClassType(2);
            mCC.getClassState().setVideoShowing(true);

            // 老师头像
            mLayoutAvatarView.setTeaAvatar(classParams.getTeaPic());
            // Video views and the first-time guide are set up only when the lesson allows video.
            if (allowShowVideo) {
                // 初始化双视频初始状态
                initVideo(true);
                initSelfVideo(true);
                handleVideoGuide(true, true);
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(true);
                }
            }

            // "ain" is reported before entering; onDestroy reports the matching "aout".
            mCrvm.reportClassAction(String.valueOf(classParams.getAppointId()), "ain", classParams.getReportParam());

            mCC.enterClassroom();
        }
    }

    /**
     * 初始化老师视频显示位置
     *
     * @param show 是否显示
     */
    private void initVideo(boolean show) {
        if (!show) {
            mLayoutVideo.setVisibility(View.GONE);
            return;
        }
        // 显示老师的视频流
        mLayoutVideo.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams longLp = mLayoutVideo.getLayoutParams();
        longLp.width = ClassParams.videoWidth;
        mLayoutVideo.setLayoutParams(longLp);

        ViewGroup.LayoutParams lp = mTeaVideoView.getLayoutParams();
        lp.width = ClassParams.videoWidth;
        lp.height = ClassParams.videoHeight;
        mTeaVideoView.setLayoutParams(lp);

        mTeaVideoView.setCallback(new ClassVideoView.ClassVideoCallback() {
            @Override
            public void onCloseClicked() {
                mCC.getClassState().setVideoShowing(false);
                mLayoutVideo.setVisibility(View.GONE);
                // 停止视频
                mCC.stopVideoSend();
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
            }

            @Override
            public void onCameraClicked() {
                super.onCameraClicked();
                mTeaVideoView.setCameraVisible(false);
                mStuVideoView.setVisibility(View.VISIBLE);
                // 发送视频
                mCC.startVideoSend();

                mTeaVideoView.setPackUpVisible(false);
            }

            @Override
            public void onPackUpClicked() {
                super.onPackUpClicked();
                // 动画收起到右上角
                float x = mLayoutVideo.getX();
                float y = mLayoutVideo.getY();
                // Packing up only starts from a position with non-negative coordinates. The packed
                // position has y = -offsetY, so a second tap while packed does nothing here.
                if (x < 0 || y < 0) {
                    return;
                }

                float x1 = mLayoutVideo.getX();
                float y1 = mLayoutVideo.getY();
                int right = mContentView.getWidth() - ClassParams.videoWidth;
                // The cast requires the video container's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayoutVideo.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.topMargin = 0;
                lp.leftMargin = right;

                mLayoutVideo.setLayoutParams(lp);

                // The end point sits offsetX past the right-aligned spot and offsetY above the
                // top, so the view is left partly off screen. With a 1920 px content width and a
                // 480 px video, right is 1440.
                final float END_X = right + ClassParams.offsetX;
                final float END_Y = 0 - ClassParams.offsetY;

                ClassVideoView.animateTo(mLayoutVideo, x1, END_X, y1, END_Y);
            }
        });

        mTeaVideoView.setOnClickListener(v -> {
            float x = mLayoutVideo.getX();
            float y = mLayoutVideo.getY();

            // Only a packed view (y < 0) expands. It moves back by the same offsets, from (right +
            // offsetX, -offsetY) to (right, 0).
            if (y >= 0) {
                return;
            }

            // 设置当前位置
            final float CURRENT_X = x;
            final float CURRENT_Y = y;

            // 展开后的位置
            final float END_X = CURRENT_X - ClassParams.offsetX;
            final float END_Y = CURRENT_Y + ClassParams.offsetY;

            ClassVideoView.animateTo(mLayoutVideo, x, END_X, y, END_Y);
        });
    }

    /**
     * 初始化学生视频显示位置
     *
     * @param show 是否显示
     */
    private void initSelfVideo(boolean show) {
        if (!show) {
            mStuVideoView.setVisibility(View.GONE);
            mTeaVideoView.setPackUpVisible(true);
            mTeaVideoView.setCameraVisible(false);
        } else {
            // 显示学生的视频流
            mStuVideoView.setVisibility(View.VISIBLE);

            mTeaVideoView.setPackUpVisible(false);
            mTeaVideoView.setCameraVisible(true);

            ViewGroup.LayoutParams lp = mStuVideoView.getLayoutParams();
            lp.width = ClassParams.videoWidth;
            lp.height = ClassParams.videoHeight;
            mStuVideoView.setLayoutParams(lp);

            mStuVideoView.setCallback(new ClassVideoView.ClassVideoCallback() {
                @Override
                public void onCloseClicked() {
                    mTeaVideoView.setPackUpVisible(true);
                    mTeaVideoView.setCameraVisible(true);

                    mStuVideoView.setVisibility(View.GONE);
                    mCC.stopVideoSend();// 停止发布视频流
                }

                @Override
                public void onPackUpClicked() {
                    super.onPackUpClicked();
                    // 缩小到老师视频的右下角
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mStuVideoView.getLayoutParams();
                    final int END_W = ClassParams.selfWidth;
                    final int END_H = ClassParams.selfHeight;
                    // Shrunk to the self size and pinned to the bottom-right of the teacher video.
                    // For example, 480 - 160 gives a left margin of 320.
                    lp.width = END_W;
                    lp.height = END_H;
                    // A subject of 0 clears the BELOW rule, which the tap listener sets again when
                    // restoring.
                    lp.addRule(RelativeLayout.BELOW, 0);
                    lp.leftMargin = ClassParams.videoWidth - END_W;
                    lp.topMargin = ClassParams.videoHeight - END_H;
                    mStuVideoView.setLayoutParams(lp);
                    mStuVideoView.setPackUpVisible(false);
                    mStuVideoView.setCloseVisible(false);

                    mTeaVideoView.setPackUpVisible(true);
                }
            });

            mStuVideoView.setOnClickListener(v -> {
                // 恢复到老师视频下方
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) mStuVideoView.getLayoutParams();
                final int END_W = ClassParams.videoWidth;
                final int END_H = ClassParams.videoHeight;
                lp1.width = END_W;
                lp1.height = END_H;
                lp1.addRule(RelativeLayout.BELOW, R.id.tea_1v1_video);
                lp1.leftMargin = 0;
                lp1.topMargin = 0;
                mStuVideoView.setLayoutParams(lp1);
                mStuVideoView.setPackUpVisible(true);
                mStuVideoView.setCloseVisible(true);

                mTeaVideoView.setPackUpVisible(false);
            });

            // This overrides the visibility set above, so the teacher's pack-up and camera buttons
            // both end hidden.
            mTeaVideoView.setPackUpVisible(false);
            mTeaVideoView.setCameraVisible(false);
            mStuVideoView.setCameraVisible(false);
            mStuVideoView.setLoading("加载中");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        DataCollect.onPvEvent(this, "Class_1v1_adult_" + AppState.classType);
    }

    private void handleVideoGuide(boolean noHide, boolean allowVideo) {
        // 首次进入时显示视频引导
        int videoGuide = SpUtil.getInt(VIDEO_GUIDE_SP_NAME, VIDEO_GUIDE_SP_KEY + AppState.userId, 0);
        if (videoGuide == 0 && noHide && allowVideo) {
            SpUtil.putInt(VIDEO_GUIDE_SP_NAME, VIDEO_GUIDE_SP_KEY + AppState.userId, 1);
            new ClassGuideView(this).attachTo(mContentView);
        }
    }

    private static final String VIDEO_GUIDE_SP_NAME = "video_guide_sp_name";
    private static final String VIDEO_GUIDE_SP_KEY = "video_guide_sp_key";

    @Override
    public void handleLogOutClass(int classType, Object item) {
        // The class is released only for class types 0, 4, 13 and 14.
        if (classType == 0 || classType == 4 || classType == 13 || classType == 14) {
            mCC.releaseClass();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassEvent(ClassStateEvent event) {
        ClassStateEvent rawEvent = event;
        switch (rawEvent.type) {
            case 1:
                // 用户请求打开视频
                if (!mCC.getClassConf().isVideoAllowed()) {
                    return;
                }
                mCC.getClassState().setVideoShowing(true);
                mLayoutVideo.setVisibility(View.VISIBLE);

                if (mStuVideoView.getVisibility() == View.VISIBLE) {
                    mCC.startVideoSend();// 开启视频流发布
                }

                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(true);
                }
                break;
            case 2:
                // 用户请求关闭视频
                if (!mCC.getClassConf().isVideoAllowed()) {
                    return;
                }
                mCC.getClassState().setVideoShowing(false);
                mLayoutVideo.setVisibility(View.GONE);
                if (mStuVideoView.getVisibility() == View.VISIBLE) {
                    mCC.stopVideoSend();// 关闭视频流发布
                }

                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
                break;
            case 3:
                // PDF加载完成
                PageInfo pageInfo = (PageInfo) event.data;
                mPdfFragmet.setPagingEnabled(true);

                int totalPages = pageInfo.totalPages;
                // A document of one page or fewer is shown as single-page.
                mLayoutClassLayer.setSinglePage(totalPages > 1 ? false : true);

                // 切换到服务器页码
                int curPage = mCC.getClassState().getCurrentPage();
                // The label uses the server's zero-based page, so page 0 of 10 shows "1/10".
                mLayoutClassLayer.setPage((curPage + 1) + "/" + totalPages);

                mLayoutClassLayer.setVisibility(View.VISIBLE);
                mLayoutClassLayer.setLayout(1002);
                break;

        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public boolean needNetState() {
        return true;
    }

    @Override
    public ClassManager getClassMgr() {
        return mCC;
    }

    /**
     * layout_avatar is not in this list; its clicks go through the listener set in initLayerView.
     */
    @OnClick({R.id.btn_ac_call/* 呼叫客服 */, R.id.fragment_class_room_snack})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_avatar:
                // 点击头像打开视频
                openVideo();
                break;
            case R.id.btn_ac_call:
                // 呼叫客服
                showOptionDialog("您确定要拨打客服电话，寻求帮助吗？", "确定", "取消", 90001);
                break;
            case R.id.fragment_class_room_snack:
                enterChat();
                break;
        }
    }

    @Override
    public void enterChat() {
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, false);
        }
        mOpenClassMsgView.show(mContentView);
    }

    @Override
    public void onBackPressed() {
        // Back closes the fragment back stack first, then the message view, and only then the
        // screen.
        if (getSupportFragmentManager().g() > 0) {
            getSupportFragmentManager().e();
        } else if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing()) {
            mOpenClassMsgView.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();

        // releaseClass, the shape clear and removeActivity run again in onDestroy, so they must
        // tolerate being called twice.
        mCC.releaseClass();

        ActivityInitHelper.clear(this);

        ShapeManager.getInstance().clear();

        ActivityHelper.removeActivity(this);

        // 关闭界面
        finish();

        EventBus.getDefault().post(Integer.valueOf(2012));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ClassParams classParams = mCC.getClassConf();
        // "aout" is reported only when a class config was set.
        if (classParams != null) {
            mCrvm.reportClassAction(String.valueOf(classParams.getAppointId()), "aout", classParams.getReportParam());
        }

        mLayoutAvatarView.destroy();
        mLayoutClassLayer.release();

        mCC.releaseClass();

        ShapeManager.getInstance().clear();

        ActivityHelper.removeActivity(this);
    }
}

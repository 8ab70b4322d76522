/*
 * Runs a one-to-one class screen that shows the lesson PDFs, the teacher and student video
 * windows, the teacher avatar, a star counter and teacher chat snippets. Two EventBus handlers
 * drive the screen: onSdkEvent handles media commands (video surfaces, volume) and onSvcEvent
 * handles class-service commands (pages, joins, stars, chat, errors). initView builds the overlay
 * and the assignment helper. initParam then loads the PDFs, star data and class configuration into
 * the shared ClassRoomController mCC. onClassEvent handles video open/close requests and the
 * PDF-loaded signal. onDestroy reports leaving the room and releases the views.
 */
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

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.bean.StarBean;
import com.gardenor.baseclass.dialog.UploadIssueDialog;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.mgr.conf.ClassConfImpl;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.ui.pdf.PdfFragmet;
import com.gardenor.baseclass.view.ClassLayerView;
import com.gardenor.baseclass.view.ClassVideoView;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.OpenClassMsgView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.pdfcore.PdfInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.youthclass.helper.EnterClassHelper;
import com.gardenor.youthclass.view.ClassGuideView;
import com.gardenor.youthclass.view.YouthStarAnimView;
import appconstants.LessonType;
import app.classroom.AppState;
import app.classroom.packet.SocketMessage;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.R;
import event.OpenClassEvent;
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

    /**
     * Container of the teacher video window; onClassEvent and the close button show or hide it,
     * and the pack-up animation moves it.
     */
    @BindView(R.id.yy_tea_video) ViewGroup mLayoutVideo;

    // 老师头像
    @BindView(R.id.layout_avatar) OpenClassAvatarView mLayoutAvatarView;
    /**
     * Student and teacher video windows; their sizes, buttons and pack-up positions are set in
     * initSelfVideo and initVideo.
     */
    @BindView(R.id.stu_1v1_video) ClassVideoView mStuVideoView;
    @BindView(R.id.tea_1v1_video) ClassVideoView mTeaVideoView;
    @BindView(R.id.fragment_class_room_snack) SnackView mSnackView;

    // 教室浮层
    private ClassLayerView mLayoutClassLayer;

    // pdf显示
    private final PdfFragmet mPdfFragmet = new PdfFragmet();
    /**
     * Root view saved in initView; the star animation, video guide and chat view attach to it, and
     * its width sets the pack-up target.
     */
    private ViewGroup mContentView;

    // 课堂互动信息显示
    private OpenClassMsgView mOpenClassMsgView;

    // 课堂控制中心
    private final ClassRoomController mCC = new RealClassMgr(this);

    // 老师是否在说话
    private boolean mTeaSpeaking = false;

    // 分配老师处理
    private EnterClassHelper mAssignmentClassHelper;

    // sdk 操作回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TorriRaEvent event) {
        // onSdkEvent and onSvcEvent both subscribe to TorriRaEvent, so each receives every posted
        // event; their cmd sets do not overlap, so each ignores the other's commands.
        Log.e("ClassRoomActivity", "onSdkEvent, cmd" + event.cmd);
        switch (event.cmd) {
            case 1008:
                // 自己的视频预览
                SurfaceView forPreview = (SurfaceView) event.data;
                // Layers this preview surface above regular SurfaceViews in the same window, so it
                // stays visible where it overlaps another video surface.
                forPreview.setZOrderMediaOverlay(true);
                mStuVideoView.setLocalVideo(forPreview);
                break;
            case 10009:
                SurfaceView forLocal = (SurfaceView) event.data;
                mStuVideoView.clearVideo(forLocal);
                break;
            case 10004:
                // Volume reports for the local user are dropped; only other members, such as the
                // teacher, drive the avatar.
                if (TextUtils.equals(AppState.userId, event.userId)) {
                    return;
                }

                Integer soundLevel = (Integer) event.data;
                // The level is scaled by 10 and compared with 5, so level 0 gives 0 and counts as
                // silent, while level 1 gives 10 and counts as speaking.
                int sl = soundLevel * 10;
                int minSoundLevel = 5;
                if (sl < minSoundLevel) {
                    // 用户没有说话
                    if (mTeaSpeaking && mCC.getQuestionMachine().getMicState() != 1) {
                        mTeaSpeaking = false;
                        // 头像还原暗色
                        mLayoutAvatarView.setSpeaking(false);
                    }
                } else {
                    // The flag makes only transitions call setSpeaking, so repeated reports at the
                    // same level do not redraw the avatar.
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
                // 10005 hands over the teacher's stream surface, and 10006 removes that same
                // surface again.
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
    /**
     * Created lazily on the first 20013 message and reused for every later star or ding sound.
     */
    private SoundEffectPlayer mSoundPoolMgr = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent event) {
        Log.e("ClassRoomActivity", "onSvcEvent cmd" + event.cmd);
        switch (event.cmd) {
            case 20009:
                // 页码切换
                int pageNum = (int) event.data;
                // Page numbers arrive zero-based, so page 0 of a 12-page PDF shows as "1/12";
                // 20019 formats the same way.
                mLayoutClassLayer.setPage((pageNum + 1) + "/" + mPdfFragmet.getTotalPageNum());
                break;
            case 20019:
                int curPage = (int) event.data;
                mLayoutClassLayer.setPage((curPage + 1) + "/" + mPdfFragmet.getTotalPageNum());
                break;
            case 20021:
                String errMsg = String.valueOf(event.data);
                // Once finish has started, a further error returns early without another toast.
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
                LogUtils.d("devtag", "收到分配老师的SVC命令：status:" + status + " tip:" + tip);
                if (mAssignmentClassHelper != null) {
                    // Status and tip are wrapped as a SocketMessage (type = status, content = tip)
                    // for the helper; the message is dropped if the helper is still null.
                    SocketMessage assignmentInfo = new SocketMessage();
                    assignmentInfo.type = status;
                    assignmentInfo.content = tip;
                    mAssignmentClassHelper.handleTip(assignmentInfo);
                }
                break;
            case 20013:
                if (mSoundPoolMgr == null) {
                    mSoundPoolMgr = new SoundEffectPlayer();
                }
                SockMagicResponse.MagicResponseBean responseBean = (SockMagicResponse.MagicResponseBean) event.data;
                int type = responseBean.type;
                if (type == 4) {// 小红花
                    try {
                        JSONObject jsonObj = new JSONObject(responseBean.content);
                        // The count never goes down: with 3 stars, {"num":5} gives 5; {"num":2} or
                        // a missing num (default 3) gives 4; unparsable content falls to the
                        // catch, which also gives 4.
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
                        // The finally block runs after both the parsed and the JSONException path,
                        // so each star message plays the animation and the star sound with the
                        // updated count.
                        initStarAnimView();
                        mYouthStarAnimView.showStars(mLayoutClassLayer.getStarView(), mCurrentStarNum, false);
                        mSoundPoolMgr.playStar();
                    }
                } else if (type == 5) {
                    // Type 5 only plays a sound and leaves the count alone; other types do nothing
                    // beyond creating the player.
                    mSoundPoolMgr.playDing();
                }
                break;
            case 20002:// svc->重连中
                PromptManager.showToast(getApplicationContext(), "网络中断，正在重新连接...");
                break;
            case 20003:
                break;
            case 20004:
                if (mAssignmentClassHelper != null) {
                    // Join acknowledgement: the assignment tip is dismissed, a fixed notice goes
                    // to the teacher, and the avatar is shown if the teacher is already present.
                    mAssignmentClassHelper.dismissToast();
                }
                mCC.sendCourseData("Hi teacher! Your student is using a mobile application, " +
                        "and the highlighting function is not available on their end. \n" +
                        "However, it will display normally on the student's screen when you use the " +
                        "highlighting and writing function. Thanks.");
                JoinClassResponseBean joinClassResBean = (JoinClassResponseBean) event.data;
                // If the teacher is not in yet, the avatar stays hidden until a 20005 member-join
                // message names the teacher.
                if (JoinClassResponseBean.JoinInfo.isTeacherIn(joinClassResBean.TeacherIn)) {
                    // 老师在教室
                    mLayoutAvatarView.setTeacherIn(true);
                }
                break;
            case 20005:
                // 老师已进教室
                ValbeNiaBean notifyBean = (ValbeNiaBean) event.data;
                if (JoinClassResponseBean.JoinInfo.isTeacher(notifyBean.member)) {// 老师
                    // The loading text stays until 10005 delivers the teacher's stream.
                    mTeaVideoView.setLoading("加载中");
                    // 显示头像
                    mLayoutAvatarView.setTeacherIn(true);
                }
                break;
            case 20006:
                // 老师移出教室
                ValbeNiaBean exitNotifyBean = (ValbeNiaBean) event.data;
                if (JoinClassResponseBean.JoinInfo.isTeacher(exitNotifyBean.member)) {
                    // The speaking flag is reset so that the first loud report after the teacher
                    // returns lights the avatar again; clearVideo(null) clears the window without
                    // naming a surface.
                    mTeaSpeaking = false;
                    mLayoutAvatarView.setSpeaking(false);

                    // 隐藏老师头像
                    mLayoutAvatarView.setTeacherIn(false);

                    mTeaVideoView.setLoading("老师还未进入教室");
                    mTeaVideoView.clearVideo(null);
                }
                break;
            case 20007:// 教室聊天
                TextChatBean textChatBean = (TextChatBean) event.data;
                // Only teacher messages are shown; chatType 1 shows the sender with an image
                // placeholder, and other types show the text alone, for 5000 ms; tapping the snack
                // opens the chat.
                if (textChatBean.isTeacher) {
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
        // Built once and attached hidden to mContentView; mLayoutClassLayer shows the new count
        // only when the animation ends, not when the message arrives.
        if (mYouthStarAnimView == null) {
            mYouthStarAnimView = new YouthStarAnimView(this);
            // 动画结束以后更新星星数
            mYouthStarAnimView.setStarAnimListener(() -> mLayoutClassLayer.setStarNum(mCurrentStarNum));
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mYouthStarAnimView.setLayoutParams(lp);
            mYouthStarAnimView.setVisibility(View.GONE);
            mYouthStarAnimView.attachTo(mContentView);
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
        // The root view is stored before binding so that later overlays have a parent.
        mContentView = (ViewGroup) view;

        // Binding must come before initLayerView, which sets a listener on the bound
        // mLayoutAvatarView.
        ButterKnife.bind(this, view);

        // 支持透明
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // 浮层处理
        initLayerView(view);

        // When the assignment tip is dismissed, course detail is sent event 2017 and this screen
        // closes.
        mAssignmentClassHelper = new EnterClassHelper(this, 2) {
            @Override
            public void onTipDismissed() {
                CourseDetailActivity.postCourseDetail(new TorriRaEvent(2017));
                TorriRaActivity.this.finish();
            }
        };
    }

    // 浮层处理
    private void initLayerView(View view) {
        // Overlay button codes: 0 moveToLast, 1 moveToNext, 3 back, 5 reload the current page, 6
        // toggle video, 9 feedback dialog, 10 chat; any other code is ignored.
        mLayoutClassLayer = new ClassLayerView(this);
        mLayoutClassLayer.setCallback(code -> {
            switch (code) {
                case 0:
                    mPdfFragmet.moveToLast(true);
                    break;
                case 1:
                    mPdfFragmet.moveToNext(true);
                    break;
                case 3:
                    // 返回
                    onBackPressed();
                    break;
                case 5:
                    // 重试课件
                    mPdfFragmet.moveToCurrent();
                    break;
                case 6:
                    openVideo();
                    break;
                case 9:
                    // 课后评论
                    if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        // Without a network the feedback dialog does not open and the analytics
                        // event is not sent.
                        PromptManager.showToast(getApplicationContext(), R.string.error_net);
                        return;
                    }
                    new UploadIssueDialog(this).show();
                    MobclickAgent.onEvent(getApplicationContext(), "classfeedback", "入口点击量");
                    break;
                case 10:
                    // 进入互动消息
                    enterChat();
                    break;
            }

        });
        // Attached only after the callback is set, so the first button press already has a
        // handler.
        mLayoutClassLayer.attachTo((ViewGroup) view);

        // 点击头像打开视频
        mLayoutAvatarView.setOnClickListener(v -> openVideo());
    }

    /**
     * 切换老师视频的显示状态
     */
    private void openVideo() {
        // The request is the opposite of the current state: enabled video posts 2 (close) and
        // disabled video posts 1 (open); onClassEvent here applies it.
        String teaId = mCC.getClassConf().getTeacherId();
        int curVideoState = mCC.getQuestionMachine().isVideoEnabled() ? 2 : 1;
        EventBus.getDefault().post(new OpenClassEvent(curVideoState, teaId));
    }

    @Override
    public void initParam(Bundle bundle) {
        // Only lesson type 1 is handled, and it needs mLayoutClassLayer, so initView must run
        // first; other lesson types leave the screen unset.
        String json = bundle.getString("data");
        int lessonType = bundle.getInt("key_lesson_type");
        // The mapped course type goes to handleEnterClass, which acts only when it is 0.
        int courseType = LessonType.LessonTypeMapper.mapLessonType(lessonType);
        if (lessonType == 1) {
            mLayoutClassLayer.setPagerVisible(true);
            mLayoutClassLayer.setFeedbackVisible(false);

            ClassInfoItem item = JsonUtils.fromJson(json, ClassInfoItem.class);
            // The PDF fragment is set up first, then star data and analytics, then the class
            // configuration and room entry, and last the title.
            putPdfFragment(item.pdfs);
            handleJunior(item.appointId, AppState.JUNIOR_APP);
            handleEnterClass(courseType, item);
            mLayoutClassLayer.setTitle(item.courseName);
        }
    }

    private void handleJunior(String appointId, String junior) {
        String eventName;
        // Junior users get a star counter and a kids page-view event for the appointment; other
        // users get only the adult event.
        if (UserInfoHelper.isJunior()) {
            // Class_1v1_kids_{appointID}，青少年进教室量
            eventName = "Class_1v1_kids_" + appointId;

            // 显示小星星数量
            mLayoutClassLayer.setStarNum(0);
            // The star data is observed against this activity's lifecycle; a null value counts as
            // 0 stars and becomes the baseline for later 20013 messages.
            mCrvm.loadStarInfo(appointId, junior);
            mCrvm.starData.observe(this, starInfo -> {
                if (starInfo == null) {
                    starInfo = new StarBean();
                    starInfo.starNum = 0;
                }
                mCurrentStarNum = starInfo.starNum;
                // 小星星数量显示
                mLayoutClassLayer.setStarNum(starInfo.starNum);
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
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("downloadUrls", list);
        // A tap on the PDF shows or hides the overlay layer.
        mPdfFragmet.setPdfClickListener(v -> mLayoutClassLayer.toggleShow());
        mPdfFragmet.setPageScoll(false);
        mPdfFragmet.setArguments(bundle);
        // A fragment that is already added keeps its instance, gets the new URLs and is shown;
        // otherwise it is added into pdf_layout, tagged with its simple class name.
        if (mPdfFragmet.isAdded()) {
            mPdfFragmet.updatePdfs(list);
            fragmentTransaction.show(mPdfFragmet);
        } else {
            fragmentTransaction.add(R.id.pdf_layout, mPdfFragmet, PdfFragmet.class.getSimpleName());
        }
        fragmentTransaction.commit();
    }

    // 响应网络断开
    @Override
    protected void onNetConnectBreak(long breakTime) {
        // On a network break the controller pauses, both video windows are cleared and the avatar
        // is dimmed.
        mCC.onPause();
        // 双视频清除
        mStuVideoView.clearVideo(null);
        mTeaVideoView.clearVideo(null);
        // 头像显示暗
        mLayoutAvatarView.setSpeaking(false);
    }

    @Override
    public void handleEnterClass(int classType, Object item) {
        // Only class type 0 builds a configuration; other types do nothing here.
        if (classType == 0) {
            ClassInfoItem info = (ClassInfoItem) item;
            boolean allowShowVideo = info.isAllowShowVideo();
            // A non-numeric appointId becomes 0.
            long appId = ParseUtils.parseLongOr(info.appointId, 0L);
            ClassConf classParams = new ClassConfImpl.ClassConfBuilder()
                    .setAppointId(appId)
                    .setCanShowTeaVideo(allowShowVideo)
                    .setCanShowStuVideo(allowShowVideo)
                    .setClassTypeId(classType)
                    .setTeacherId(String.valueOf(info.teacherId))
                    .setCourseName(info.courseName)
                    .setTeacherAvatar(info.teaPic)
                    .setStuAvatar(info.stuAvatar)
                    .build();
            // The configuration must be set before openVideo, onClassEvent or onDestroy read it
            // back through getClassConf.
            mCC.setClassConf(classParams);
            // Video starts enabled even when allowShowVideo is false; without that flag the video
            // windows are just never set up.
            mCC.getQuestionMachine().setVideoEnabled(true);

            // 老师头像
            mLayoutAvatarView.setTeaAvatar(classParams.getTeacherAvatar());
            if (allowShowVideo) {
                // 初始化双视频初始状态
                initVideo(true);
                initSelfVideo(true);
                handleVideoGuide(true, true);
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(true);
                }
            }

            // Reports entering the room with "ain"; onDestroy reports leaving with "aout" for the
            // same appointment and class type.
            mCrvm.enterRoom(String.valueOf(classParams.getAppointId()), "ain", classParams.getClassTypeId());

            mCC.hideRemoteVideo();
        }
    }

    /**
     * 初始化老师视频显示位置
     *
     * @param show 是否显示
     */
    private void initVideo(boolean show) {
        // With show false the whole teacher container is hidden and no callbacks are set.
        if (!show) {
            mLayoutVideo.setVisibility(View.GONE);
            return;
        }
        // 显示老师的视频流
        mLayoutVideo.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams longLp = mLayoutVideo.getLayoutParams();
        longLp.width = ClassConf.VIDEO_WINDOW_WIDTH;
        mLayoutVideo.setLayoutParams(longLp);

        ViewGroup.LayoutParams lp = mTeaVideoView.getLayoutParams();
        lp.width = ClassConf.VIDEO_WINDOW_WIDTH;
        lp.height = ClassConf.VIDEO_WINDOW_HEIGHT;
        mTeaVideoView.setLayoutParams(lp);

        mTeaVideoView.setCallback(new ClassVideoView.ClassVideoCallback() {
            @Override
            public void onCloseClicked() {
                // Closing turns the video flag off, hides the container, stops the student stream
                // and marks the layer as not showing video.
                mCC.getQuestionMachine().setVideoEnabled(false);
                mLayoutVideo.setVisibility(View.GONE);
                // 停止视频
                mCC.closeStudentVideo();
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
            }

            @Override
            public void onCameraClicked() {
                super.onCameraClicked();
                // Turning the camera on swaps the teacher window's camera button for the visible
                // student window and hides its pack-up button.
                mTeaVideoView.setCameraVisible(false);
                mStuVideoView.setVisibility(View.VISIBLE);
                // 发送视频
                mCC.hideLoading();

                mTeaVideoView.setPackUpVisible(false);
            }

            @Override
            public void onPackUpClicked() {
                super.onPackUpClicked();
                // 动画收起到右上角
                float x = mLayoutVideo.getX();
                float y = mLayoutVideo.getY();
                // A negative coordinate means the window is already packed up, so another pack-up
                // tap does nothing.
                if (x < 0 || y < 0) {
                    return;
                }

                float x1 = mLayoutVideo.getX();
                float y1 = mLayoutVideo.getY();
                // Example: with a root width of 1080 and a window width of 320, right is 760; the
                // container is anchored at the top-right with leftMargin 760 and then animated
                // from its old position to (760 + PACK_UP_OFFSET_X, -PACK_UP_OFFSET_Y).
                int right = mContentView.getWidth() - ClassConf.VIDEO_WINDOW_WIDTH;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayoutVideo.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.topMargin = 0;
                lp.leftMargin = right;

                mLayoutVideo.setLayoutParams(lp);

                final float END_X = right + ClassVideoView.PACK_UP_OFFSET_X;
                final float END_Y = 0 - ClassVideoView.PACK_UP_OFFSET_Y;

                ClassVideoView.animateTo(mLayoutVideo, x1, END_X, y1, END_Y);
            }
        });

        mTeaVideoView.setOnClickListener(v -> {
            float x = mLayoutVideo.getX();
            float y = mLayoutVideo.getY();

            // A tap only expands a packed window (y below 0); it moves back by the same offsets
            // used for packing.
            if (y >= 0) {
                return;
            }

            // 设置当前位置
            final float CURRENT_X = x;
            final float CURRENT_Y = y;

            // 展开后的位置
            final float END_X = CURRENT_X - ClassVideoView.PACK_UP_OFFSET_X;
            final float END_Y = CURRENT_Y + ClassVideoView.PACK_UP_OFFSET_Y;

            ClassVideoView.animateTo(mLayoutVideo, x, END_X, y, END_Y);
        });
    }

    /**
     * 初始化学生视频显示位置
     *
     * @param show 是否显示
     */
    private void initSelfVideo(boolean show) {
        // With no student window, the teacher window offers pack-up and hides its camera button.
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
            lp.width = ClassConf.VIDEO_WINDOW_WIDTH;
            lp.height = ClassConf.VIDEO_WINDOW_HEIGHT;
            mStuVideoView.setLayoutParams(lp);

            mStuVideoView.setCallback(new ClassVideoView.ClassVideoCallback() {
                @Override
                public void onCloseClicked() {
                    mTeaVideoView.setPackUpVisible(true);
                    mTeaVideoView.setCameraVisible(true);

                    mStuVideoView.setVisibility(View.GONE);
                    mCC.closeStudentVideo();// 停止发布视频流
                }

                @Override
                public void onPackUpClicked() {
                    super.onPackUpClicked();
                    // 缩小到老师视频的右下角
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mStuVideoView.getLayoutParams();
                    // Pack-up shrinks the student window to SELF size at the teacher window's
                    // bottom-right corner, e.g. leftMargin = VIDEO_WINDOW_WIDTH - SELF_WIDTH;
                    // addRule(BELOW, 0) removes the anchor so the margins count from the parent.
                    final int END_W = ClassVideoView.SELF_WIDTH;
                    final int END_H = ClassVideoView.SELF_HEIGHT;
                    lp.width = END_W;
                    lp.height = END_H;
                    lp.addRule(RelativeLayout.BELOW, 0);
                    lp.leftMargin = ClassConf.VIDEO_WINDOW_WIDTH - END_W;
                    lp.topMargin = ClassConf.VIDEO_WINDOW_HEIGHT - END_H;
                    mStuVideoView.setLayoutParams(lp);
                    mStuVideoView.setPackUpVisible(false);
                    mStuVideoView.setCloseVisible(false);

                    mTeaVideoView.setPackUpVisible(true);
                }
            });

            // A tap restores full size below the teacher window and swaps the pack-up and close
            // buttons back.
            mStuVideoView.setOnClickListener(v -> {
                // 恢复到老师视频下方
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) mStuVideoView.getLayoutParams();
                final int END_W = ClassConf.VIDEO_WINDOW_WIDTH;
                final int END_H = ClassConf.VIDEO_WINDOW_HEIGHT;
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

            // These calls override the earlier setters in this branch, so the shown student window
            // ends with no pack-up or camera buttons on either view and a loading text.
            mTeaVideoView.setPackUpVisible(false);
            mTeaVideoView.setCameraVisible(false);
            mStuVideoView.setCameraVisible(false);
            mStuVideoView.setLoading("加载中");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sent on every resume, with the adult prefix and AppState.classType.
        DataCollect.onPvEvent(this, "Class_1v1_adult_" + AppState.classType);
    }

    private void handleVideoGuide(boolean noHide, boolean allowVideo) {
        // 首次进入时显示视频引导
        int videoGuide = SpUtils.getInt(VIDEO_GUIDE_SP_NAME, VIDEO_GUIDE_SP_KEY + AppState.userId, 0);
        if (videoGuide == 0 && noHide && allowVideo) {
            SpUtils.putInt(VIDEO_GUIDE_SP_NAME, VIDEO_GUIDE_SP_KEY + AppState.userId, 1);
            new ClassGuideView(this).attachTo(mContentView);
        }
    }

    private static final String VIDEO_GUIDE_SP_NAME = "video_guide_sp_name";
    private static final String VIDEO_GUIDE_SP_KEY = "video_guide_sp_key";

    @Override
    public void handleLogOutClass(int classType, Object item) {
        // Only class types 0, 4, 13 and 14 trigger showLoading on logout; other types do nothing.
        if (classType == 0 || classType == 4 || classType == 13 || classType == 14) {
            mCC.showLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassEvent(OpenClassEvent event) {
        OpenClassEvent rawEvent = event;
        switch (rawEvent.type) {
            case 1:
                // 用户请求打开视频
                if (!mCC.getClassConf().isCanShowTeaVideo()) {
                    return;
                }
                mCC.getQuestionMachine().setVideoEnabled(true);
                mLayoutVideo.setVisibility(View.VISIBLE);

                // The student stream is started or stopped only while the student window is
                // visible.
                if (mStuVideoView.getVisibility() == View.VISIBLE) {
                    mCC.hideLoading();// 开启视频流发布
                }

                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(true);
                }
                break;
            case 2:
                // 用户请求关闭视频
                if (!mCC.getClassConf().isCanShowTeaVideo()) {
                    return;
                }
                mCC.getQuestionMachine().setVideoEnabled(false);
                mLayoutVideo.setVisibility(View.GONE);
                if (mStuVideoView.getVisibility() == View.VISIBLE) {
                    mCC.closeStudentVideo();// 关闭视频流发布
                }

                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
                break;
            case 3:
                // PDF加载完成
                PdfInfo pageInfo = (PdfInfo) event.data;
                // Paging is enabled only once the PDF has loaded; a PDF with 1 page hides the page
                // buttons and one with 5 pages shows them.
                mPdfFragmet.setPagingEnabled(true);

                int totalPages = pageInfo.pageCount;
                mLayoutClassLayer.setPageButtonsHidden(totalPages > 1 ? false : true);

                // 切换到服务器页码
                int curPage = mCC.getQuestionMachine().getCurrentPage();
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
    public ClassRoomController getClassMgr() {
        // Returns the single controller created with this activity.
        return mCC;
    }

    @OnClick({R.id.btn_ac_call/* 呼叫客服 */, R.id.fragment_class_room_snack})
    @Override
    public void onClick(View view) {
        // The snack tap opens the chat; the call button asks for confirmation, with request code
        // 90001.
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
        // The chat view is created once and reused, so its state survives between openings.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, false);
        }
        mOpenClassMsgView.show(mContentView);
    }

    @Override
    public void onBackPressed() {
        // Back closes, in order: fragment back-stack entries, then an open chat view, and only
        // then the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing()) {
            mOpenClassMsgView.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();

        // showLoading, the shape clear and the share release run again in onDestroy, so they must
        // tolerate being called twice.
        mCC.showLoading();

        PdfFileUtils.clearCache(this);

        ShapeManager.getInstance().clear();

        ShareHelper.release(this);

        // 关闭界面
        finish();

        // The 2012 event is posted after cleanup and after finish is requested.
        EventBus.getDefault().post(new TorriRaEvent(2012));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The leave report is skipped when getClassConf returns null, for example when
        // handleEnterClass never set a configuration.
        ClassConf classParams = mCC.getClassConf();
        if (classParams != null) {
            mCrvm.enterRoom(String.valueOf(classParams.getAppointId()), "aout", classParams.getClassTypeId());
        }

        // Overlay and avatar views release their own resources before the controller and the
        // shared shape and share helpers are cleared.
        mLayoutAvatarView.release();
        mLayoutClassLayer.release();

        mCC.showLoading();

        ShapeManager.getInstance().clear();

        ShareHelper.release(this);
    }
}

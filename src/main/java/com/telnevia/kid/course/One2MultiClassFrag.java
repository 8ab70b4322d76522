/*
 * Runs the student-side screen of a multi-person video lesson. It fetches the room roster over
 * HTTP, then builds a member list and a row of video tiles from it. After that it reacts to
 * classroom events delivered as Handler messages: speakers joining or leaving, student videos put
 * on or taken off the teaching area, hand raises, mic grants, star rewards and camera toggles.
 * Roster, groups, hand list, hand state and self id live in the MediaEngine singleton's RoomState,
 * which the handlers, the adapters and the hand-button code all read and write. initClassState
 * must run first, because it sets classMsg, mediaManager and roomData, which later paths use
 * without checking. The enter-room response feeds setupClassView's result straight into
 * initVideoItems.
 */
package com.telnevia.kid.course;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnevia.kid.activity.MultiVideoAct;
import com.telnevia.kid.bean.EnterClassInfoBean;
import com.telnevia.kid.bean.classbean.ClassMsg;
import com.telnevia.kid.core.FragmentCallback;
import com.telnevia.kid.net.HttpCallback;
import com.telnevia.kid.net.HttpRequest;
import com.telnevia.kid.net.HttpResponse;
import com.telnevia.kid.util.ImageAnimHelper;
import com.gardenor.coursedetail.util.CourseDetailUtils;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.telnevia.talkcore.core.MediaEngine;
import com.telnevia.talkcore.model.ClassEventListener;
import com.telnevia.talkcore.model.ClassRoomInfo;
import com.telnevia.talkcore.model.ClassRoomInfo.GroupInfo;
import com.telnevia.talkcore.model.ClassRoomInfo.StudentInfo;
import com.telnevia.talkcore.model.ClassRoomInfo.TeacherInfo;
import com.telnevia.talkcore.model.RoomState;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.R;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.kid.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import z.adapter.ComposeAdapter;
import z.adapter.HeaderAdapter;
import z.decoration.DividerBuilder;
import z.ext.frame.NotifyCenter;
import z.frame.BaseAct;
import z.frame.BaseFragment;
import z.frame.StatLogger;
import z.frame.Frame.ViewUtils;

/**
 * 上课的主界面
 */
public class One2MultiClassFrag extends BaseFragment implements ValueAnimator.AnimatorUpdateListener, Animation.AnimationListener, FragmentCallback, HttpRequest.ResponseListener, HttpCallback, ClassEventListener, Observer {

    /**
     * The hand countdown, hand timeout, star show/hide and group switch ids are routed through
     * onMessage. The numeric classroom event codes are routed through handleMessage instead.
     */
    public static final int MSG_HAND_TIPS_RESET = 10200;
    public static final int MSG_GROUP_SWITCH = 10201; // 分组切换
    public static final int MSG_HAND_COUNTDOWN = 10202; // 5秒倒计时

    public static final int MSG_ENTER_CLASS_DONE = 10209;
    public static final int MSG_HAND_RAISE_TIMEOUT = 10211; // 回调超时
    public static final int MSG_STAR_RECEIVE_SHOW = 10212;
    public static final int MSG_STAR_RECEIVE_HIDE = 10213;

    /**
     * Set as the id of the enter-room request and matched against response.id in onResponse and
     * against the request argument in onError.
     */
    public static final int REQUEST_TYPE_ENTER = 1;
    /**
     * Static, so the value is shared by every instance. When true, taps on the own-camera surface
     * cycle through camera indexes.
     */
    public static boolean cameraSwitchEnabled = false;
    protected Point startPoint;
    protected Point endPoint;
    private ClassMsg classMsg;
    private RelativeLayout teachMaterialLayout;
    private MediaEngine mediaManager;
    private LinearLayout videoContainer;
    private ImageView handImage; // 举手按钮
    private HeaderAdapter headerAdapter;
    private ListView memberList;
    private ComposeAdapter mainAdapter;
    private MemberAdapter studentAdapter;
    private RoomState roomData;
    private GroupAdapter groupAdapter;
    private TextView handTimerText; // 举手计时文本框
    /**
     * Wall-clock milliseconds of the last hand tap. Each MSG_HAND_COUNTDOWN tick subtracts it from
     * the current time to get the seconds left.
     */
    private long handRaiseStartTime; // 举手时间
    // 判断是否已经举手过
    private boolean hasRaisedHand = false;
    private ArrayList<VideoItem> videoItems; // 视频列表
    /**
     * Width and height of the teacher tile's video frame, measured on the first 1301 message once
     * layout has run. showStudentVideo sizes wall tiles at 10/13 of it.
     */
    private int[] videoSize = new int[2];
    /**
     * Layout-param width and height of the teacher tile's root. These are restored when a tile
     * leaves the wall or the view is un-zoomed.
     */
    private int[] defaultVideoSize = new int[2];
    private DisplayImageOptions imageOptions;
    private RecycleImageView accountImage;
    /**
     * Teaching-area size used to map wall coordinates. A zero width means "not measured yet", so
     * zoom clicks reset it to force a fresh measurement on the next 1301 message.
     */
    private int[] teachSize = new int[2];
    private TextView fullStarText;
    private ImageView receiveTipsImage;
    private TextView receiveTipsText;

    /**
     * Filled on the first zoom click. [0] and [1] are the teaching area's height and width over
     * the content's, and [2] and [3] are the inverses. Example: content 1000 wide and teaching
     * area 800 wide give [1]=0.8 and [3]=1.25.
     */
    private float[] zoomScales = new float[4];

    private View starView;

    private View bagAnimView;
    private View starLayout;
    private View zoomView;

    private View starEndView;

    private View starAnimaView;
    private View starFlyView;
    private View loadingView;
    private BaseAct hostActivity;


    private boolean isGroupLesson = false;
    private ArrayList<StudentInfo> studentList = new ArrayList<>();
    private View handTipsLayout;
    private TextView handTipsText;
    /**
     * Set from each 1302 message. Index 0 is compared with the teacher id, and indexes 1 and up
     * hold the rewarded student ids, or group ids when the type is 1.
     */
    private long[] starReceiveIds = null;
    private TeacherInfo pendingSpeaker;
    /**
     * Index of the user's own tile in videoItems. Slot 0 is always the teacher, so this is 1, or
     * the own roster position plus one in group lessons.
     */
    private int selfIndex = 1;
    private boolean isSelfStarReceived = false;
    private Point bezierControlPoint;
    private float scaleX;
    private float scaleY;

    private int starWidth;

    private int endHeight;
    private int endWidth;
    private View errorView;
    private TextView errorText;

    /**
     * Screen point the flying star heads to for group awards. It defaults to the bottom-right
     * corner, built from the long and short screen sides.
     */
    private int starTarget[] = {(int) AppInfoUtils.screenLongSide, (int) AppInfoUtils.screenShortSide}; // 飞星星
    /**
     * msg.arg1 of the last 1302 message. A value of 1 marks a group award and picks the group
     * artwork and targeting.
     */
    private int starReceiveType; // 收到星星的类型

    /**
     * Incremented on each camera-switch tap. Taking it modulo 4 cycles the index passed to
     * switchCamera through 0, 1, 2, 3, 0 and so on.
     */
    private int cameraIndex = 0;

    /**
     * Centre of the fly-star view, recorded on the first flight. After every flight the view is
     * laid back out around this centre.
     */
    float starCenterX = 0;
    float starCenterY = 0;

    private int starHeight;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView survives across calls, so inflation, view binding and class start-up happen
        // once, and later calls return the same tree.
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.frag_one2multi, null);
            bindViews();
            initClassState();
        }

        return contentView;
    }

    /**
     * 课堂启动
     */
    private void initClassState() {
        // Requires the host to be MultiVideoAct. When the class message or its info is missing, it
        // returns early, leaving mediaManager and roomData unset.
        classMsg = ((MultiVideoAct) getActivity()).mCm;
        if (classMsg == null || classMsg.mInfo == null) {
            return;
        }
        int lessonLabel = classMsg.mInfo.lessonLabel;
        // Labels 4 and 6 mark group lessons. setupClassView maps these same labels to layout types
        // 5 and 7.
        isGroupLesson = (lessonLabel == 4 || lessonLabel == 6);
        mediaManager = MediaEngine.getInstance();
        roomData = mediaManager.roomState;
        mediaManager.init(contentView.getContext());
        // The roster arrives asynchronously in onResponse or onError. Passing true to
        // updateHandTips shows the first-run hand hint at most once per install.
        requestEnterClassRoomInfo();
        updateHandTips(true);
        NotifyCenter.register("network_changed", this);
        memberList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void requestEnterClassRoomInfo() {
        showLoading();
        if (classMsg == null || classMsg.mInfo == null) {
            return;
        }
        int lessonType = classMsg.mInfo.lessonType;
        // Lesson type 11 selects the alternate endpoint, and below it also adds a courseId
        // parameter.
        String path = lessonType == 11 ? "/Ur/getEnterClassRoomInfo" : "/classes/getEnterClassRoomInfo";
        HttpRequest request = new HttpRequest().setUrl(ApiConfig.baseUrl + path)
                .setId(REQUEST_TYPE_ENTER)
                .setListener(this);
        request.addParam("userId", classMsg.mInfo.stuId);
        request.addParam("lessonId", classMsg.mInfo.lessonId);
        request.addParam("teacherId", String.valueOf(classMsg.mInfo.teacherId));
        request.addParam("bookId", classMsg.mInfo.textbookId);
        request.addParam("classId", classMsg.mInfo.classId);
        request.addParam("roomId", String.valueOf(classMsg.mInfo.roomId));
        request.addParam("teacherType", String.valueOf(classMsg.mInfo.teacherType));
        request.addParam("is_vc", String.valueOf(classMsg.mInfo.mIsVC));
        if (lessonType == 11) {
            request.addParam("courseId", classMsg.mInfo.courseId);
        }
        // Also re-sent by the 10109 group-update handler after the student tiles are torn down, so
        // this can run more than once per screen.
        request.send(this);
    }

    private void showLoading() {
        if (loadingView == null) {
            loadingView = View.inflate(getContext(), R.layout.dialog_loading_monkey, null);
        }
        // Dialog id 300 is the id onResponse closes with hideDialog(300). The loading view is
        // inflated once and reused on later requests.
        showDialog(300, loadingView, true, R.style.SubstituteLoadingDialog);
    }

    /**
     * Installs the roster and builds the list adapters. It returns the tile-count hint
     * initVideoItems needs: label 4 gives 5, label 6 gives 7, and either one hides the list. Label
     * 12 builds group and header adapters and returns 2. Any other label builds a flat student
     * list and returns 2.
     */
    private int setupClassView(ArrayList<GroupInfo> groupInfos, ArrayList<StudentInfo> studentInfos) {
        // 分组列表模式下只保留老师和自己的视频
        int result = 2;
        int type;
        mediaManager.getRenderer().setParent(teachMaterialLayout);
        MultiVideoAct activity = (MultiVideoAct) getActivity();
        activity.initEnterData();
        // The roster must be stored in RoomState before MemberAdapter is built on roomState below.
        roomData.setGroups(groupInfos);
        roomData.setStudents(studentInfos);
        int lessonLabel = classMsg.mInfo.lessonLabel;
        if (lessonLabel == 4) {
            type = 5;
        } else if (lessonLabel == 12) {
            type = 4;
        } else if (lessonLabel == 6) {
            type = 7;
        } else {
            type = 2;
        }

        mainAdapter = new ComposeAdapter();
        // Group-lesson types 5 and 7 show no member list. Their students appear as video tiles
        // instead.
        if (type != 5 && type != 7) {
            memberList.setVisibility(View.VISIBLE);
            studentAdapter = new MemberAdapter(mediaManager.roomState, this);
            mainAdapter.addAdapter(studentAdapter);
            if (type == 4) {
                headerAdapter = new HeaderAdapter();
                headerAdapter.setDecoration(new DividerBuilder().setColorAndSize(0xFFE5E5E5, densityUtils.dp2px(1.0F)));


                groupAdapter = new GroupAdapter(this, 1);
                mainAdapter.addAdapter(groupAdapter);
                // Student, group and header adapters are composed in this order inside one
                // ComposeAdapter, which backs the single ListView.
                mainAdapter.addAdapter(headerAdapter);

                // Finds the user's own group. If the user is absent or has no group it stays 0,
                // and setStudentList then falls back to the first student's group.
                long selfGroupId = 0;
                for (int i = 0; i < studentInfos.size(); i++) {
                    StudentInfo studentInfo = studentInfos.get(i);
                    if (studentInfo.userId == roomData.selfId) {
                        if (studentInfo.group != null) {
                            selfGroupId = studentInfo.group.groupId;
                        }
                    }
                }
                groupAdapter.setSelectedGroup(selfGroupId);
                setStudentList(selfGroupId, 0, true);
            } else {
                setStudentList(0, 0, false);
                result = type;
            }
            memberList.setAdapter(mainAdapter);
        } else {
            memberList.setVisibility(View.GONE);
            result = type;
        }
        return result;
    }


    private void initVideoItems(int type) {
        // Slot 0 is always the teacher tile, bound to the existing mRlTeaVideo layout. On a
        // re-entry after 10109 the old teacher item is reused, so its surface is not recreated.
        imageOptions = ImageDisplayHelper.buildRoundedOptions(R.drawable.icon_none_light, 300);
        accountImage.loadImage(AppConfig.defaultPhoto, imageOptions);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        VideoItem item;
        if (videoItems != null) {
            item = videoItems.get(0);
        } else {
            item = new VideoItem();
            item.bindView((ViewGroup) findById(R.id.mRlTeaVideo), 0);
            item.starCountText.setVisibility(View.GONE);
            item.statusText.setVisibility(View.GONE);
            item.nameText.setVisibility(View.VISIBLE);
            item.nameText.setText(classMsg.mInfo.teaName);
            ViewUtils.setVisibility(item.rootView, R.id.mIvStar, View.GONE);
            item.surfaceView = mediaManager.obtainSurfaceView();
            ViewUtils.attachTo(item.surfaceView, item.videoFrame, params);
        }
        // The list is rebuilt holding only the teacher tile. Every student tile is created again
        // in the loop below.
        videoItems = new ArrayList<>();
        videoItems.add(item);
        defaultVideoSize[0] = item.rootView.getLayoutParams().width;
        defaultVideoSize[1] = item.rootView.getLayoutParams().height;

        // For group lessons the tile count becomes students plus one. Example: 4 students make
        // type 5, so the loop runs for i = 1 to 4.
        if (type == 5 || type == 7) {
            if (type != roomData.students.size() + 1) {
                type = roomData.students.size() + 1;
            }
            StudentInfo selfInfo = roomData.studentMap.get(roomData.selfId);
            // If the user is not in studentMap, only the teacher tile exists after this return.
            if (selfInfo == null) {
                return;
            }
            // Adds one because slot 0 holds the teacher. Example: own entry third in the roster
            // gives selfIndex 3.
            selfIndex = roomData.students.indexOf(selfInfo) + 1;
        } else {
            selfIndex = 1;
        }

        // In non-group lessons type is 2, so this runs once and builds the own tile. In group
        // lessons i-1 indexes the roster.
        for (int i = 1; i < type; i++) {
            item = new VideoItem();
            videoItems.add(item);
            if (isGroupLesson) {
                StudentInfo studentInfo = roomData.students.get(i - 1);
                if (studentInfo == null) {
                    break;
                }
                if (studentInfo.userId == roomData.selfId) {
                    bindVideoItem(item);
                } else {
                    item.bindView(null, studentInfo.userId);
                    ViewUtils.attachTo(item.rootView, videoContainer, null);
                    item.bindStudent(studentInfo);
                    // bindStudent has already started remote video and shown the frame. Both frame
                    // and photo are hidden until later events reveal them.
                    item.videoFrame.setVisibility(View.INVISIBLE);
                    item.photoImage.setVisibility(View.INVISIBLE);
                }
            } else {
                bindVideoItem(item);
            }
        }
    }

    /**
     * Builds the own tile in a fresh layout and copies the user's star count into both the tile
     * and the full-screen star text.
     */
    private void bindVideoItem(VideoItem item) {
        if (item == null) {
            return;
        }
        item.bindView(null, roomData.selfId);
        StudentInfo studentInfo = roomData.studentMap.get(roomData.selfId);
        if (studentInfo != null) {
            item.starCountText.setText(studentInfo.star + "");
            fullStarText.setText(studentInfo.star + "");
            item.nameText.setText(studentInfo.name);
        } else {
            item.nameText.setText(AppConfig.defaultName);
        }
        // The own tile takes createSurfaceView, while teacher and remote tiles take
        // obtainSurfaceView.
        item.surfaceView = mediaManager.createSurfaceView();
        ViewUtils.attachTo(item.surfaceView, item.videoFrame, null);
        item.videoFrame.setVisibility(View.VISIBLE);
        item.cameraIcon.setVisibility(View.GONE);
        item.statusText.setVisibility(View.GONE);
        // The tile's star icon becomes the default destination of the flying star in
        // flyStarToTarget.
        starView = item.rootView.findViewById(R.id.mIvStar);
        // The own camera preview starts on only in group lessons.
        mediaManager.setSelfVideoEnabled(isGroupLesson);
        ViewUtils.attachTo(item.rootView, videoContainer, null);
        // The id lets onClick recognise taps on the own surface and route them to camera
        // switching.
        item.surfaceView.setId(R.id.self_surface_view);
        item.surfaceView.setOnClickListener(this);
    }

    /**
     * Runs right after inflation and before initClassState, because start-up uses memberList, the
     * hand tip views and the error view.
     */
    private void bindViews() {
        teachMaterialLayout = (RelativeLayout) findById(R.id.mRlTeachMaterial);
        videoContainer = (LinearLayout) findById(R.id.mLlVideo);
        handImage = (ImageView) findById(R.id.mIvHand);
        memberList = (ListView) findById(R.id.mLvMember);
        handTimerText = (TextView) findById(R.id.mTvHandingTimer);
        starAnimaView = findById(R.id.mRlViewAnimaStar);
        bagAnimView = findById(R.id.mViewAnimBag);
        accountImage = (RecycleImageView) findById(R.id.mIvAcc);
        starLayout = findById(R.id.mRlStar);
        zoomView = findById(R.id.mLlZoom);
        fullStarText = (TextView) findById(R.id.mTvFullStar);
        starEndView = findById(R.id.mViewStarEnd2);
        receiveTipsImage = (ImageView) findById(R.id.mIvReceiveTips);
        receiveTipsText = (TextView) findById(R.id.mTvReceiveTips);
        starFlyView = findById(R.id.mIvAnimaStar2);

        handTipsText = (TextView) findById(R.id.mTvHandTips);
        handTipsLayout = findById(R.id.mLlHandTips);
        errorView = findById(R.id.view_error);
        errorText = (TextView) errorView.findViewById(R.id.tv_error_content1);

    }

    public void hideHandTips() {
        // A tag of true marks the first-run hint from updateHandTips(true). The countdown hint is
        // tagged false, so it is never dismissed here.
        if (handTipsText.getTag() != null && (boolean) handTipsText.getTag()) {
            if (handTipsLayout != null) {
                handTipsLayout.setVisibility(View.GONE);
            }
            handTipsText.setTag(false);
        }
    }

    @Override
    public void onClick(final View view) {
        // Any tap except on the hand button dismisses the first-run hint before the tap is
        // handled.
        if (view.getId() != R.id.mIvHand) {
            hideHandTips();
        }
        switch (view.getId()) {
            case R.id.self_surface_view:
                if (cameraSwitchEnabled) {
                    mediaManager.getCameraController().switchCamera(cameraIndex % 4);
                    ++cameraIndex;
                }
                break;
            case R.id.view_error:
                // The error view only acts when the user is logged out. It hides the error and
                // leaves the class.
                if (!AppConfig.isLogin()) {
                    showNetError(false);
                    ((MultiVideoAct) getActivity()).leaveClass();
                }
                break;
            case R.id.mLlZoom:
                // The four ratios are computed once, from the measurements at the first zoom
                // click.
                if (zoomScales[0] == 0) {
                    zoomScales[0] = teachMaterialLayout.getMeasuredHeight() * 1f / contentView.getMeasuredHeight();
                    zoomScales[1] = teachMaterialLayout.getMeasuredWidth() * 1f / contentView.getMeasuredWidth();
                    zoomScales[2] = contentView.getMeasuredHeight() * 1f / teachMaterialLayout.getMeasuredHeight();
                    zoomScales[3] = contentView.getMeasuredWidth() * 1f / teachMaterialLayout.getMeasuredWidth();
                }
                // Forces the teaching-area size to be measured again on the next 1301 message,
                // since zooming changes it.
                teachSize[0] = 0;
                // Inactive tiles are shrunk to 1x1 pixels rather than hidden. Tiles on the wall
                // keep their size, but scaleVideoMargins moves them.
                if (starLayout.getVisibility() == View.VISIBLE) { // 最大化
                    scaleVideoMargins(true);
                    for (int i = 1; i < videoItems.size(); i++) {
                        VideoItem vItem = videoItems.get(i);
                        if (vItem.isActive) {
                            continue;
                        }
                        // The own tile and group-lesson tiles resize their inner videoLayout.
                        // Other students' tiles resize the whole root.
                        View target = (i != selfIndex && !isGroupLesson) ? vItem.rootView : vItem.videoLayout;
                        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                        layoutParams.width = 1;
                        layoutParams.height = 1;
                    }
                } else { // 最小化
                    scaleVideoMargins(false);
                    for (int i = 1; i < videoItems.size(); i++) {
                        VideoItem vItem = videoItems.get(i);
                        if (vItem.isActive) {
                            continue;
                        }
                        View target = (i != selfIndex && !isGroupLesson) ? vItem.rootView : vItem.videoLayout;
                        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                        layoutParams.width = defaultVideoSize[0];
                        layoutParams.height = defaultVideoSize[1];
                    }
                }
                break;
            case R.id.mIvHand:
                // mainAdapter stays null until the enter response is handled, so taps before the
                // roster loads do nothing.
                if (mainAdapter == null) {
                    return;
                }
                if (!NetworkUtils.isConnected(view.getContext())) {
                    ToastUtils.showToast(getContext(), R.string.net_exception);
                    return;
                }
                if (classMsg.mInfo != null) {
                }
                // In non-group lessons a tap is ignored while handState is non-zero (raised or
                // speaking). Group lessons can raise again at any time.
                if (roomData.handState != 0 && !isGroupLesson) {
                    return;
                }
                // A non-group lesson only reaches this line with handState 0, so both branches
                // turn the mic on.
                mediaManager.setMicEnabled(isGroupLesson ? true : roomData.handState == 0);

                // The user's own id is added only once, so repeated taps do not duplicate it in
                // the list.
                if (!roomData.handList.contains(roomData.selfId)) {
                    roomData.handList.add(roomData.selfId);
                    mainAdapter.notifyDataSetChanged();
                }
                // 举手超时后自动放下
                removeCallback(MSG_HAND_RAISE_TIMEOUT, roomData.selfId);
                // Cancelling the pending timeout first makes each tap restart the 5-second window.
                // The self id in the payload tells onMessage whom to remove.
                sendMessage(MSG_HAND_RAISE_TIMEOUT, 0, roomData.selfId, 5 * 1000);
                handImage.setSelected(true); // 改变状态
                handTimerText.setText("5s"); // 开始计时
                handTimerText.setVisibility(View.VISIBLE);
                // Read by the countdown ticks that updateHandTips(false) starts.
                handRaiseStartTime = System.currentTimeMillis();
                updateHandTips(false);
                break;
        }
    }

    /**
     * Moves only tiles that are on the wall. true multiplies margins by content/teaching ratios
     * and false by the inverse. Example: leftMargin 200 with zoomScales[3]=1.25 becomes 250, and
     * 0.8 brings it back to 200.
     */
    private void scaleVideoMargins(boolean dir) {
        for (int i = 1; i < videoItems.size(); i++) {
            VideoItem vItem = videoItems.get(i);
            if (!vItem.isActive) {
                continue;
            }
            View target = (i != selfIndex && !isGroupLesson) ? vItem.rootView : vItem.videoLayout;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.getLayoutParams();
            params.leftMargin = (int) (params.leftMargin * (dir ? zoomScales[3] : zoomScales[1]));
            params.topMargin = (int) (params.topMargin * (dir ? zoomScales[2] : zoomScales[0]));
        }
    }

    /**
     * true shows the first-run hint once, remembered in SpUtils. false shows the raising hint and
     * starts the countdown. The parameter hides the field of the same name.
     */
    private void updateHandTips(boolean hasRaisedHand) {
        if (hasRaisedHand) {
            if (SpUtils.getBoolean("showHandTips", "showHandTips", false)) {
                return;
            }
            handTipsText.setText("举手获得发言机会");
            handTipsText.setTag(true);
            SpUtils.putBoolean("showHandTips", "showHandTips", true);
        } else {
            handTipsText.setText("举手中，5秒后自动放下");
            handTipsText.setTag(false);
            // The first tick fires after one second. Later ticks are reposted every 100 ms from
            // onMessage.
            sendMessage(MSG_HAND_COUNTDOWN, 0, null, 1000);
        }
        // Both branches end here unless the one-time hint was already shown.
        handTipsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            // These codes are consumed silently, so they never reach the base class handler.
            case 1210:
            case 1211:
            case 10003:
            case 270007:
                break;
            // arg1 selects the update kind: 0 is a list of speakers, 1 is one speaker joining, 2
            // is one leaving, and 7 is a map of name colours.
            case 1300:
                if (msg.arg1 == 0) {
                    // While the room is not yet marked loaded, this rebuilds the flat list and
                    // copies fresh star counts into the tiles.
                    if (!roomData.isLoaded) {
                        setStudentList(0, 0, false);
                        for (int i = 0; i < roomData.students.size(); i++) {
                            StudentInfo student = roomData.students.get(i);
                            if (student.userId == roomData.selfId) {
                                // Guards against selfIndex pointing past the tiles when
                                // initVideoItems returned early.
                                if (selfIndex >= videoItems.size() || selfIndex < 0) {
                                    break;
                                }
                                videoItems.get(selfIndex).starCountText.setText(student.star + "");
                                fullStarText.setText(student.star + "");
                            } else {
                                // Other students' tiles are looked up only when there are more
                                // tiles than the teacher plus self.
                                if (videoItems.size() > 2) {
                                    VideoItem item = getVideoItem(student.userId);
                                    if (item != null) {
                                        item.starCountText.setText(student.star + "");
                                    }
                                }
                            }
                        }
                    }
                    @SuppressWarnings("unchecked") ArrayList<TeacherInfo> speakers = (ArrayList<TeacherInfo>) msg.obj;
                    // Iterates under the list's own lock, so any writer that also synchronises on
                    // it cannot change it mid-loop.
                    synchronized (speakers) {
                        for (TeacherInfo speaker : speakers) {
                            showSpeaker(speaker);
                        }
                    }
                } else if (msg.arg1 == 1) {
                    TeacherInfo speaker = (TeacherInfo) msg.obj;
                    // The isSelf flag routes a speaker to slot 0, the teacher tile, in
                    // showSpeaker. Otherwise, in a room not yet loaded, the student's tile shows
                    // an avatar and a camera icon.
                    if (roomData.isLoaded || speaker.isSelf) {
                        showSpeaker(speaker);
                        if (speaker.isSelf) {
                            videoItems.get(0).cameraIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        setStudentList(0, 0, false);
                        VideoItem item = getVideoItem(speaker.userId);
                        if (item != null) {
                            StudentInfo studentInfo = roomData.studentMap.get(speaker.userId);
                            if (studentInfo != null) {
                                item.photoImage.loadImage(studentInfo.avatar, imageOptions);
                            }
                            item.cameraIcon.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (msg.arg1 == 2) {
                    // A missing payload is consumed without changes.
                    if (msg.obj == null)
                        return true;
                    TeacherInfo teacher = (TeacherInfo) msg.obj;

                    if (!roomData.isLoaded && !teacher.isSelf) {
                        setStudentList(0, 0, false);
                    }
                    // When the slot-0 speaker leaves, every tile on the wall is taken down.
                    if (teacher.isSelf) {
                        for (int i = 1; i < videoItems.size(); i++) {
                            VideoItem vItem = videoItems.get(i);
                            if (vItem.isActive) {
                                hideStudentVideo(vItem.userId);
                            }
                        }
                    } else {
                        VideoItem item = getVideoItem(teacher.userId);
                        if (item != null) {
                            // state false with mute true hides both the camera icon and the video
                            // frame. A transparent drawable clears the photo.
                            setVideoState(teacher.userId, false, true);
                            if (item.isActive) {
                                item.cameraIcon.setVisibility(View.GONE);
                                item.photoImage.setImageDrawable(new ColorDrawable(0));
                            }
                            item.statusText.setText("不在教室");
                            item.statusText.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (msg.arg1 == 7) {
                    // Maps user-id strings to colour strings. Students with a missing or empty
                    // entry get #333333.
                    @SuppressWarnings("unchecked") HashMap<String, String> colorMap = (HashMap<String, String>) msg.obj;
                    if (roomData.isLoaded && colorMap != null) {
                        for (StudentInfo studentInfo : roomData.students) {
                            String color = colorMap.get(studentInfo.userId + "");
                            if (TextUtils.isEmpty(color)) {
                                color = "#333333";
                            }
                            studentInfo.color = color;
                        }
                        mainAdapter.notifyDataSetChanged();
                    }
                }
                // Label 12 lists are refreshed after every 1300 message, whatever its arg1.
                if (classMsg.mInfo.lessonLabel == 12) {
                    mainAdapter.notifyDataSetChanged();
                }
                break;
            case 1301: { // 学生视频上墙或下墙
                // Sizes are measured lazily because views report zero before their first layout.
                if (teachSize[0] == 0) {
                    teachSize[0] = teachMaterialLayout.getMeasuredWidth();
                    teachSize[1] = teachMaterialLayout.getMeasuredHeight();
                }
                if (videoSize[0] == 0) {
                    videoSize[0] = videoItems.get(0).videoFrame.getMeasuredWidth();
                    videoSize[1] = videoItems.get(0).videoFrame.getMeasuredHeight();
                }
                long[] speakerId = (long[]) msg.obj;
                // Payload is [user id, reference width, reference height, x, y], and
                // calcStarPosition reads entries 1 to 4. A negative id means nothing to place.
                if (speakerId == null || speakerId[0] < 0) {
                    break;
                }
                long uid = speakerId[0];

                StudentInfo studentInfo = roomData.studentMap.get(uid);
                // arg1 90 puts the video on the wall, but only while the teacher is in class. Any
                // other arg1 takes it down.
                if (msg.arg1 == 90) {
                    if (classMsg.mTeacherInClass) {
                        showStudentVideo(studentInfo, speakerId);
                    }
                } else {
                    hideStudentVideo(uid);
                }
                break;
            }
            case 1302: { // 收到星星奖励
                starReceiveIds = (long[]) msg.obj;
                // At least one id after index 0 is needed.
                if (starReceiveIds == null || starReceiveIds.length <= 1) {
                    break;
                }
                starReceiveType = msg.arg1;
                // Type 1 carries group ids. The award counts as the user's own when their group's
                // id appears at index 1 or later.
                if (msg.arg1 == 1) {
                    StudentInfo studentInfo = roomData.studentMap.get(roomData.selfId);
                    if (studentInfo == null || studentInfo.group == null) {
                        break;
                    }
                    isSelfStarReceived = false;
                    for (int i = 1; i < starReceiveIds.length; i++) {
                        if (starReceiveIds[i] == studentInfo.group.groupId) {
                            isSelfStarReceived = true;
                            break;
                        }
                    }
                    if (isSelfStarReceived) {
                        starTarget[0] = (int) AppInfoUtils.screenLongSide;
                        starTarget[1] = (int) AppInfoUtils.screenShortSide;
                        // With the star layout hidden, the star aims at the user's group row in
                        // the member list rather than at the star counter.
                        if (starLayout.getVisibility() != View.VISIBLE) {
                            int cur = 0;
                            int count = memberList.getCount();
                            for (int i = 0; i < count; i++) {
                                View child = memberList.getChildAt(i);
                                if (child == null) {
                                    continue;
                                }
                                Object tag = child.getTag();
                                if (!(tag instanceof GroupAdapter.GroupHolder) || ((GroupAdapter.GroupHolder) tag).group.groupId != studentInfo.group.groupId) {
                                    continue;
                                }
                                cur = i;
                                break;
                            }
                            int first = memberList.getFirstVisiblePosition();
                            int last = memberList.getLastVisiblePosition();
                            // A row above the visible range aims at the list's top edge at the
                            // screen's right side, and one below aims at the bottom-right corner.
                            // A visible row aims at its centre. Example: a rect from 100 to 140
                            // gives x 120.
                            if (cur < first) {
                                starTarget[0] = (int) AppInfoUtils.screenLongSide;
                                Rect rect = new Rect();
                                memberList.getGlobalVisibleRect(rect);
                                starTarget[1] = rect.top;
                            } else if (cur > last) {
                                starTarget[0] = (int) AppInfoUtils.screenLongSide;
                                starTarget[1] = (int) AppInfoUtils.screenShortSide;
                            } else {
                                int last1 = memberList.getChildCount();
                                for (int i = 0; i < last1; i++) {
                                    Object tag = memberList.getChildAt(i).getTag();
                                    if (!(tag instanceof GroupAdapter.GroupHolder)) {
                                        continue;
                                    }
                                    GroupAdapter.GroupHolder holder = (GroupAdapter.GroupHolder) tag;

                                    if (holder.group.groupId == studentInfo.group.groupId) {
                                        Rect mRect = new Rect();
                                        holder.container.getGlobalVisibleRect(mRect);
                                        starTarget[0] = (mRect.right - mRect.left) / 2 + mRect.left;
                                        starTarget[1] = (mRect.bottom - mRect.top) / 2 + mRect.top;
                                    }
                                }
                            }
                        } else {
                            // With the star layout visible, the star aims at the centre of
                            // starEndView.
                            Rect rect = new Rect();
                            starEndView.getGlobalVisibleRect(rect);
                            starTarget[0] = (rect.right - rect.left) / 2 + rect.left;
                            starTarget[1] = (rect.bottom - rect.top) / 2 + rect.top;
                        }
                    }
                    // Group awards always play the animation. isSelfStarReceived decides between
                    // the own-award image and the names text.
                    showStarReceiveAnim();
                    break;
                }
                // For individual awards, finding the user's own id plays the animation and returns
                // at once.
                for (int i = 1; i < starReceiveIds.length; i++) {
                    if (starReceiveIds[i] == roomData.selfId) {
                        isSelfStarReceived = true;
                        showStarReceiveAnim();
                        return false;
                    }
                }
                isSelfStarReceived = false;
                // Others' awards animate only when index 0 is the teacher's id. Otherwise only the
                // numbers are refreshed.
                if (roomData.hasTeacher() && !isSelfStarReceived) {
                    if (starReceiveIds[0] == roomData.teacher.userId) {
                        showStarReceiveAnim();
                    } else {
                        refreshScores();
                    }
                } else {
                    refreshScores();
                }
                break;
            }
            case 1303: {
                // The payload is a boxed user id. -1 means there is nothing to do.
                long userId = (Long) msg.obj;
                if (userId == -1) {
                    break;
                }
                if (msg.arg1 == 1) { // 举手回调
                    if (classMsg.mInfo != null) {
                        StatLogger.onEvent("offtalk", classMsg.mInfo.courseId);
                    }
                    log("举手回调成功");
                    // Confirmation of the user's own raise stops the button animation and sets
                    // handState 1 (raised).
                    if (userId == roomData.selfId) { // 只有在自己的举手状态下，才做相应的操作
                        ImageAnimHelper.stop(handImage);
                        mediaManager.roomState.handState = 1;
                    } else {
                        // Other users' raises expire after 5 seconds through the same timeout
                        // message the own raise uses.
                        sendMessage(MSG_HAND_RAISE_TIMEOUT, 0, userId, 5 * 1000);
                    }
                    roomData.handList.add(userId);
                } else if (msg.arg1 == 2) {
                    log("取消举手回调成功");
                    if (userId == roomData.selfId) {
                        // If the user was speaking (state 2), the mic animation and audio stop
                        // before the state is reset to 0.
                        if (mediaManager.roomState.handState != 0) {
                            if (mediaManager.roomState.handState == 2) {
                                ImageAnimHelper.stop(handImage);
                                mediaManager.setAudioEnabled(false);
                            }
                        }
                        if (!hasRaisedHand) {
                            hasRaisedHand = true;
                        }
                        mediaManager.roomState.handState = 0;
                        // Stops the countdown ticks and returns the button to its idle, enabled
                        // look.
                        removeCallbacks(MSG_HAND_COUNTDOWN);
                        handTimerText.setVisibility(View.GONE);
                        handImage.setImageResource(R.drawable.selector_course_handing);
                        handImage.setSelected(false);
                        handImage.setEnabled(true);
                    }
                    removeFromHandList(userId);
                }
                if (mainAdapter != null) {
                    mainAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 1304: {
                long userId = (Long) msg.obj;
                // arg2 0 grants the mic and 1 revokes it.
                if (msg.arg2 == 0) {
                    if (classMsg.mInfo != null) {
                        StatLogger.onEvent("talk", classMsg.mInfo.courseId);
                    }
                    // Only the first grant while not already speaking switches to state 2, enables
                    // audio and shows the toast.
                    if (mediaManager.roomState.handState != 2 && userId == roomData.selfId) {
                        mediaManager.roomState.handState = 2;
                        mediaManager.setAudioEnabled(true);
                        ToastUtils.showToast(getContext(), isGroupLesson ? "老师已开启你的声音，可以发言了！" : "您已上麦，请发言");
                        if (handTipsLayout.getVisibility() == View.VISIBLE) {
                            handTipsLayout.setVisibility(View.INVISIBLE);
                        }
                        log("您已上麦，请发言回调成功");
                    }
                    // In non-group lessons the hand button turns into a mic animation and is
                    // disabled while the user speaks.
                    if (userId == roomData.selfId && !isGroupLesson) {

                        handImage.setImageResource(R.drawable.animation_course_self_mic);
                        ImageAnimHelper.start(handImage);
                        handImage.setEnabled(false);
                        handTimerText.setVisibility(View.GONE);
                        removeCallbacks(MSG_HAND_COUNTDOWN);
                    }
                    StudentInfo studentInfo = roomData.studentMap.get(userId);
                    // The first handCount entries of handList are speakers. A granted user is
                    // moved to the front and the count grows by one.
                    if (studentInfo != null && studentList.contains(studentInfo)) {
                        removeFromHandList(userId);
                        roomData.handList.add(0, userId);
                        roomData.handCount++;
                    }
                } else if (msg.arg2 == 1) {
                    // Revoking audio and resetting the state happens only when the user's own
                    // speaking state is active.
                    if (mediaManager.roomState.handState != 0) {
                        if (mediaManager.roomState.handState == 2 && userId == roomData.selfId) {
                            ImageAnimHelper.stop(handImage);
                            mediaManager.setAudioEnabled(false);
                            mediaManager.roomState.handState = 0;
                        }
                    }
                    if (userId == roomData.selfId) {
                        handImage.setImageResource(R.drawable.selector_course_handing);
                        handImage.setSelected(false);
                        handImage.setEnabled(true);
                        if (isGroupLesson) {
                            showToast("老师已关闭你的声音");
                        }
                    }
                    removeFromHandList(userId);
                }
                if (mainAdapter != null) {
                    mainAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 1305: { // 视频开关
                // arg2 0 turns the user's video on and 1 turns it off. Users without a tile are
                // ignored.
                long userId = (Long) msg.obj;

                VideoItem item = getVideoItem(userId);
                if (item == null) {
                    break;
                }
                if (msg.arg2 == 0) {
                    if (userId == roomData.selfId) {
                        mediaManager.setSelfVideoEnabled(true);
                    } else {
                        StudentInfo studentInfo = roomData.studentMap.get(userId);
                        if (studentInfo != null) {
                            item.photoImage.loadImage(studentInfo.avatar, imageOptions);
                        }
                        mediaManager.setRemoteVideoEnabled(true, userId + "", item.surfaceView);
                    }
                    // The backdrop views are hidden only on tiles that show video in their
                    // videoLayout: group lessons and the user's own tile.
                    if (isGroupLesson || userId == roomData.selfId) {
                        ViewUtils.setVisibility(item.videoLayout, R.id.mViewBg, View.GONE);
                        ViewUtils.setVisibility(item.videoLayout, R.id.mIvWallBg, View.GONE);
                    }
                    item.surfaceView.setVisibility(View.VISIBLE);
                } else if (msg.arg2 == 1) {
                    if (userId == roomData.selfId) {
                        // The own camera is switched off only while its tile is on the wall or in
                        // a group lesson.
                        if (item.isActive || isGroupLesson) {
                            mediaManager.setSelfVideoEnabled(false);
                            ToastUtils.showToast(getContext(), R.string.self_video_close);
                        }
                    } else {
                        item.photoImage.setImageDrawable(new ColorDrawable(0));
                        mediaManager.setRemoteVideoEnabled(false, userId + "", null);
                    }
                    if (isGroupLesson || userId == roomData.selfId) {
                        ViewUtils.setVisibility(item.videoLayout, R.id.mViewBg, View.VISIBLE);
                        ViewUtils.setVisibility(item.videoLayout, R.id.mIvWallBg, View.VISIBLE);
                    }
                    if (item.isActive || isGroupLesson) {
                        item.surfaceView.setVisibility(View.INVISIBLE);
                    }
                }
                if (mainAdapter != null) {
                    mainAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 10109: { //组信息更新了
                // Group data changed: this detaches every student tile and stops its remote video,
                // then fetches the roster again. initVideoItems later reuses slot 0.
                int tmpCount = videoItems == null ? 0 : videoItems.size();
                for (int i = 1; i < tmpCount; i++) {
                    VideoItem item1 = videoItems.get(i);
                    if (item1 == null) {
                        break;
                    }
                    ViewUtils.attachTo(item1.rootView, null, null);
                    ViewUtils.attachTo(item1.videoLayout, null, null);
                    mediaManager.setRemoteVideoEnabled(false, String.valueOf(item1.userId), null);
                }
                requestEnterClassRoomInfo();
                break;
            }
            // The payload is a user id string. A parse failure gives -1, which is skipped. arg1 1
            // shows that user's video.
            case 270001: {
                long userId = -1;
                try {
                    userId = Long.parseLong((String) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                    userId = -1;
                }
                if (userId != -1) {
                    if (msg.arg1 == 1) {
                        setVideoState(userId, true, false);
                    }
                }
                break;
            }
            case 270002:
                if (isGroupLesson) {
                    mediaManager.setAudioEnabled(true);
                }
                break;
            // The payload is a user id string. The teacher sets a speaking flag, and other ids
            // join the speaking set once each.
            case 270004: { // 某人在说话
                if (msg.obj == null) {
                    break;
                }
                long id;
                try {
                    id = Long.parseLong((String) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                    id = -1;
                }
                if (roomData.hasTeacher() && id == roomData.teacher.userId) {
                    classMsg.mTeaSpeaking = true;
                } else if (!classMsg.mSpeakingStu.contains(id)) {
                    classMsg.mSpeakingStu.add(id);
                }
                break;
            }
            // The payload is a boxed id. The teacher clears the flag, and other ids are removed
            // from the speaking set.
            case 270006: { // 沉默的状态
                if (msg.obj == null) {
                    break;
                }
                Long silentId = (Long) msg.obj;
                if (roomData.hasTeacher() && silentId.longValue() == roomData.teacher.userId) {
                    classMsg.mTeaSpeaking = false;
                } else if (classMsg.mSpeakingStu.contains(silentId)) {
                    classMsg.mSpeakingStu.remove(silentId);
                }
                break;
            }
            default:
                // Codes not handled above fall through to the base fragment.
                super.handleMessage(msg);
                break;
        }
        return true;
    }

    private boolean isTeacher(long authorId) {
        return authorId == roomData.teacher.userId && authorId == classMsg.mInfo.teacherId;
    }

    /**
     * The user's own tile and group-lesson tiles put videoLayout back into their own root tile at
     * default size with zero margins. Other tiles were created on the wall, so they are removed
     * outright and their remote video is stopped.
     */
    private void hideStudentVideo(long studentId) {
        VideoItem item = getVideoItem(studentId);
        if (item != null) {
            if (item.isActive) {
                if (studentId == roomData.selfId || isGroupLesson) {
                    ViewGroup group = item.rootView;
                    mediaManager.setSelfVideoEnabled(isGroupLesson);
                    item.statusText.setVisibility(View.GONE);
                    ViewUtils.attachTo(item.videoLayout, group, null);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item.videoLayout.getLayoutParams();
                    layoutParams.leftMargin = 0;
                    layoutParams.topMargin = 0;
                    layoutParams.height = defaultVideoSize[1];
                    layoutParams.width = defaultVideoSize[0];
                    item.surfaceView.setVisibility(View.VISIBLE);
                } else {
                    ViewUtils.attachTo(item.rootView, null, null);
                    videoItems.remove(item);
                    mediaManager.setRemoteVideoEnabled(false, String.valueOf(studentId), null);
                }
            }
            // Cleared even for tiles that were not on the wall.
            item.isActive = false;
        }
    }

    /**
     * Three cases: with no tile, a new one is created on the teaching area. An active tile is only
     * repositioned. An inactive tile has its videoLayout moved onto the teaching area.
     */
    private void showStudentVideo(StudentInfo studentInfo, long[] starInfo) {
        if (studentInfo == null) {
            return;
        }
        VideoItem item = getVideoItem(studentInfo.userId);
        ViewGroup target;
        if (item == null) {
            item = new VideoItem();
            item.bindView(null, studentInfo.userId);
            videoItems.add(item);
            item.bindStudent(studentInfo);
            ViewUtils.attachTo(item.rootView, teachMaterialLayout, null);
            target = item.rootView;
        } else if (item.isActive) {
            target = (isGroupLesson || studentInfo.userId == roomData.selfId) ? item.videoLayout : item.rootView;
        } else {
            if (studentInfo.userId == roomData.selfId) {
                mediaManager.setSelfVideoEnabled(true);
            }
            target = item.videoLayout;
            ViewUtils.attachTo(target, teachMaterialLayout, null);
            item.statusText.setText("正在上墙");
            item.statusText.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) target.getLayoutParams();
        // Positions come from the sender's frame. The size is 10/13 of the teacher frame, for
        // example 260x195 gives 200x150.
        int[] positions = calcStarPosition(starInfo);
        layoutParams.leftMargin = positions[0];
        layoutParams.topMargin = positions[1];
        layoutParams.height = videoSize[1] * 10 / 13;
        layoutParams.width = videoSize[0] * 10 / 13;
        target.setLayoutParams(layoutParams);
        item.isActive = true;
    }

    /**
     * Removing an entry from the speaker prefix also shrinks handCount. Example: [A,B,C] with
     * handCount 1; removing A leaves count 0.
     */
    private void removeFromHandList(long studentId) {
        int index = roomData.handList.indexOf(studentId);
        if (index > -1) {
            if (index < roomData.handCount) {
                roomData.handCount--;
            }
            // The cast to Long selects remove(Object) rather than remove(int index).
            roomData.handList.remove((Long) studentId);
        }
    }

    /**
     * Scales a point from the sender's frame to the teaching area. Example: teaching area 800x600,
     * frame 1600x1200, point (400,300) gives (200,150).
     */
    private int[] calcStarPosition(long[] starInfo) {
        float scaleX = teachSize[0] / (starInfo[1] * 1f);
        float scaleY = teachSize[1] / (starInfo[2] * 1f);
        return new int[]{(int) (scaleX * (starInfo[3])), (int) (scaleY * (starInfo[4]))};
    }

    private void showSpeaker(TeacherInfo speaker) {
        // The user's own id is ignored, since the own tile shows local video.
        if (speaker == null || speaker.userId == roomData.selfId) {
            return;
        }
        VideoItem item = null;
        if (speaker.isSelf) {
            item = videoItems.get(0);
            item.userId = speaker.userId;
        } else {
            item = getVideoItem(speaker.userId);
        }
        if (item != null) {
            mediaManager.setRemoteVideoEnabled(true, String.valueOf(speaker.userId), item.surfaceView);
            item.videoFrame.setVisibility(View.VISIBLE);
            item.nameText.setText(speaker.name);
            if (speaker.isSelf) {
                // A slot-0 speaker is remembered in pendingSpeaker. Other speakers get their
                // avatar and star count from the roster.
                pendingSpeaker = speaker;
            } else {
                StudentInfo studentInfo = roomData.studentMap.get(speaker.userId);
                if (studentInfo != null) {
                    item.photoImage.loadImage(studentInfo.avatar, imageOptions);
                    item.starCountText.setText(studentInfo.star + "");
                }
                item.statusText.setVisibility(View.GONE);
            }
            setVideoState(speaker.userId, true, false);
        }
    }

    /**
     * state true shows the frame and hides the icon. state false hides the frame, and shows the
     * camera-open icon unless mute is set.
     */
    private void setVideoState(long userId, boolean state, boolean mute) {
        VideoItem item = getVideoItem(userId);
        if (item != null) {
            ImageView view = item.cameraIcon;
            if (state) {
                view.setVisibility(View.GONE);
                item.videoFrame.setVisibility(View.VISIBLE);
            } else {
                if (!mute) {
                    view.setImageResource(R.drawable.icon_camera_open);
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                item.videoFrame.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onMessage(int method, int arg1, Object data) {
        switch (method) {
            // 1000 forwards a string to the activity's message channel.
            case 1000:
                String param = (String) data;
                MultiVideoAct act = (MultiVideoAct) getActivity();
                act.sendMsg(param);
                break;
            case 1101:
                // Marks a request as pending. onError re-posts 1101 while the flag is set, and a
                // successful enter response clears it.
                mediaManager.roomState.requestPending = true;
                MultiVideoAct act1 = (MultiVideoAct) getActivity();
                act1.commitAction(method, arg1, data, 10000);
                break;
            case MSG_GROUP_SWITCH:
                setStudentList(((GroupInfo) data).groupId, arg1, true);
                break;
            case MSG_HAND_COUNTDOWN:
                // The cast applies to the elapsed time before integer division. Example: 2300 ms
                // elapsed gives 5 - 2 = 3, shown as "3s".
                int countDown = 5 - (int) (System.currentTimeMillis() - handRaiseStartTime) / 1000;
                removeCallbacks(MSG_HAND_COUNTDOWN);
                if (countDown > 0) {
                    handImage.setEnabled(false);
                    handTimerText.setText(countDown + "s");
                    // Reposts every 100 ms, so the label updates soon after each second boundary.
                    sendMessage(MSG_HAND_COUNTDOWN, 0, null, 100);
                } else {
                    handTimerText.setVisibility(View.GONE);
                    handImage.setEnabled(true);
                    handImage.setSelected(false);
                    // At zero, the user's own raise is dropped locally and the button is
                    // re-enabled.
                    removeFromHandList(roomData.selfId);
                    mainAdapter.notifyDataSetChanged();
                    if (handTipsLayout.getVisibility() == View.VISIBLE) {
                        handTipsLayout.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case MSG_HAND_RAISE_TIMEOUT:
                // The timeout removes whichever user it was posted for, own or other.
                long userId = (Long) data;
                removeFromHandList(userId);
                mainAdapter.notifyDataSetChanged();
                break;
            case MSG_STAR_RECEIVE_SHOW:
                // Hides the award popup and launches the flying star.
                starAnimaView.setVisibility(View.GONE);
                receiveTipsImage.setVisibility(View.GONE);
                flyStarToTarget(starReceiveType);
                break;
            case MSG_STAR_RECEIVE_HIDE:
                hideStarAnim();
                break;
            default:
                super.onMessage(method, arg1, data);
                break;
        }
    }

    /**
     * Copies the roster into studentList and clears the composed items. An empty roster leaves the
     * list untouched.
     */
    private void setStudentList(long groupId, int groupIndex, boolean isInit) {
        if (roomData.students.size() > 0) {
            studentList.clear();
            studentList.addAll(roomData.students);
            mainAdapter.clear();
            ArrayList<Long> mData = mainAdapter.getItems();
            // Non-init mode gives the flat student list. Init mode walks contiguous group blocks,
            // adding a header and a group row per block.
            if (!isInit) {
                studentAdapter.setData(mData, studentList);
                mainAdapter.notifyDataSetChanged();
            } else {
                if (groupId == 0) {
                    // Group id 0 falls back to the first student's group.
                    groupId = studentList.get(0).group.groupId;
                }
                int count;
                // Assumes the roster is sorted by group and stuCount matches each block. Example:
                // groups of 3 and 2 visit i=0 then i=3. The matching group's students are expanded
                // when groupIndex is 0.
                for (int i = 0; i < studentList.size(); i += count) {
                    StudentInfo studentInfo = studentList.get(i);
                    mData.add(headerAdapter.getHeaderId(i));
                    mData.add(groupAdapter.getGroupItemId(studentInfo.group));
                    if (groupIndex == 0 && groupId == studentInfo.group.groupId) {
                        ArrayList<StudentInfo> tmpList = new ArrayList<>();
                        tmpList.addAll(studentList.subList(i, i + studentInfo.group.stuCount));
                        studentAdapter.setData(mData, tmpList);
                    }
                    count = studentInfo.group.stuCount;
                }
                mainAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showNetError(boolean show) {
        // The media engine is reset even when the error view is being hidden.
        mediaManager.reset();
        showErrorView(show, "网络连接失败了,请点击页面重试");
    }


    public void showErrorView(boolean show, String errorTip) {
        if (show) {
            errorView.setVisibility(View.VISIBLE);
            errorText.setText(errorTip);
            errorText.setTextColor(0xFF999999);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int request, int errorCode, String errorMessage, Throwable arg3) {
        switch (request) {
            // A failed roster fetch shows the error view. A pending 1101 action is re-posted with
            // no delay.
            case REQUEST_TYPE_ENTER:
                hideLoading();
                showToast(TextUtils.isEmpty(errorMessage) ? "获取成员列表失败" : errorMessage);
                showNetError(true);
                if (mediaManager.roomState.requestPending) {
                    sendMessage(1101, 0, null, 0);
                }
                break;
        }
    }

    @Override
    public boolean onResponse(String url, HttpResponse response) {
        switch (response.id) {
            case REQUEST_TYPE_ENTER:
                // A successful fetch clears the pending flag and hides the error view.
                if (mediaManager.roomState.requestPending) {
                    mediaManager.roomState.requestPending = false;
                    showNetError(false);
                }
                hideDialog(300);
                // The roster is parsed from the body's "res" field. A parse giving null falls
                // through to the failure toast and the error view.
                EnterClassInfoBean info = EnterClassInfoBean.parse(JsonUtils.getField(response.body, "res"));
                if (info != null) {
                    classMsg.mInfo.convertUserInfo(info);
                    initVideoItems(setupClassView(info.groups, info.students));
                    break;
                }
                showToast("获取成员列表失败");
                showNetError(true);
                break;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initClassState.
        NotifyCenter.unregister("network_changed", this);
    }

    /**
     * First step of the award animation: the bag fades in over 150 ms, and its end, in
     * onAnimationEnd, starts the next step.
     */
    private void showStarReceiveAnim() {
        bagAnimView.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(150);
        animation.setFillAfter(true);
        animation.setAnimationListener(this);
        bagAnimView.startAnimation(animation);

        CourseDetailUtils.playSound(getContext(), R.raw.star_receive);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The AlphaAnimation branch is the bag fade-in ending. It picks the own-award image or the
        // names text, then pops the popup.
        if (animation instanceof AlphaAnimation) {
            if (isSelfStarReceived) {
                receiveTipsImage.setImageResource(starReceiveType == 1 ? R.drawable.icon_star_receive_mygroup : R.drawable.icon_star_receive_myself);
                receiveTipsImage.setVisibility(View.VISIBLE);
                receiveTipsText.setVisibility(View.GONE);
            } else {
                receiveTipsImage.setVisibility(View.GONE);
                receiveTipsText.setVisibility(View.VISIBLE);
                if (starReceiveType == 1) {
                    GroupInfo group = roomData.groupMap.get(starReceiveIds[1]);
                    if (group == null) {
                        return;
                    }
                    receiveTipsText.setText("恭喜" + group.groupName + "同学获得星星奖励");
                } else {
                    StudentInfo studentInfo = roomData.studentMap.get(starReceiveIds[1]);
                    if (studentInfo == null) {
                        return;
                    }
                    // With two or more ids, the first two names are shown, followed by "and
                    // others".
                    if (starReceiveIds.length >= 3) {
                        StudentInfo secondInfo = roomData.studentMap.get(starReceiveIds[2]);
                        if (secondInfo == null) {
                            return;
                        }

                        receiveTipsText.setText("恭喜" + studentInfo.name + "," + secondInfo.name + "等同学获得星星奖励");

                    } else {
                        receiveTipsText.setText("恭喜" + studentInfo.name + "同学获得星星奖励");
                    }
                }
            }

            AnimationSet set = new AnimationSet(true);

            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.2f, 0.2f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(400);
            scaleAnimation.setFillAfter(true);
            set.addAnimation(scaleAnimation);

            ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation2.setDuration(200);
            scaleAnimation2.setFillAfter(true);
            set.addAnimation(scaleAnimation2);

            starAnimaView.startAnimation(set);
            // The set reports back here as a non-alpha animation. hideStarAnim's fade-out has no
            // listener, so the chain stops.
            set.setAnimationListener(this);
        } else {
            // An own award launches the flying star after 700 ms. Otherwise the popup is hidden
            // after 700 ms.
            if (isSelfStarReceived) {
                sendMessage(MSG_STAR_RECEIVE_SHOW, 0, null, 700);
                starAnimaView.setVisibility(View.VISIBLE);
            } else {
                starAnimaView.setVisibility(View.VISIBLE);
                sendMessage(MSG_STAR_RECEIVE_HIDE, 0, null, 700);
            }
        }
    }

    /**
     * Fades the bag out, refreshes the counts and hides the popup.
     */
    private void hideStarAnim() {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(150);
        animation.setFillAfter(true);
        bagAnimView.startAnimation(animation);

        refreshScores();
        starAnimaView.setVisibility(View.INVISIBLE);
    }

    /**
     * Copies roster star counts into the rewarded users' tiles, stopping at the first id not found
     * in studentMap.
     */
    private void refreshScores() {
        for (int i = 1; i < starReceiveIds.length; i++) {
            StudentInfo studentInfo = roomData.studentMap.get(starReceiveIds[i]);
            if (studentInfo == null) {
                break;
            }
            VideoItem item = getVideoItem(studentInfo.userId);
            if (item != null) {
                item.starCountText.setText(studentInfo.star + "");
            }
        }
        mainAdapter.notifyDataSetChanged();
    }

    private GroupInfo getGroupAt(int position) {
        GroupInfo group = null;
        Object tag = memberList.getChildAt(position).getTag();
        if (tag == null) {
            return null;
        }
        if (tag instanceof GroupAdapter.GroupHolder) {
            group = ((GroupAdapter.GroupHolder) tag).group;
        } else if (tag instanceof MemberAdapter.MemberHolder) {
            StudentInfo studentInfo = ((MemberAdapter.MemberHolder) tag).student;
            if (studentInfo == null) {
                return null;
            }
            group = studentInfo.group;
        }

        return group;
    }

    public void flyStarToTarget(int type) {
        starFlyView.setVisibility(View.VISIBLE);
        // starEndView is the target when the star layout is visible, the user's tile is not on the
        // wall and the award is not a group one. Otherwise the target is the tile's star icon.
        View endView = (starLayout.getVisibility() == View.VISIBLE && !videoItems.get(selfIndex).isActive && type != 1) ? starEndView : starView;
        // Sizes are measured on the first flight and cached for later ones.
        if (starHeight == 0) {
            starHeight = starFlyView.getMeasuredHeight();
            starWidth = starFlyView.getMeasuredWidth();

        }
        if (endHeight == 0) {
            endHeight = endView.getMeasuredHeight();
            endWidth = endView.getMeasuredWidth();
        }
        Rect rect = new Rect();
        starFlyView.getGlobalVisibleRect(rect);
        int startX = (rect.right - rect.left) / 2 + rect.left;
        int startY = (rect.bottom - rect.top) / 2 + rect.top;
        if (starCenterX == 0) {
            starCenterX = startX;
            starCenterY = startY;
        }
        int endX;
        int endY;
        if (type == 1) {
            endX = starTarget[0];
            endY = starTarget[1];
        } else {
            rect.setEmpty();

            endView.getGlobalVisibleRect(rect);
            endX = (rect.right - rect.left) / 2 + rect.left;
            endY = (rect.bottom - rect.top) / 2 + rect.top;
            // A destination below the screen is clamped to the bottom-right corner.
            if (endY > (int) AppInfoUtils.screenShortSide) {
                endY = (int) AppInfoUtils.screenShortSide;
                endX = (int) AppInfoUtils.screenLongSide;
            }
        }

        startPoint = new Point(startX, startY);
        endPoint = new Point(endX, endY);
        // The control point sits one third of the way along x, and 150 px above the higher
        // endpoint with a floor of 80. Example: start (1000,500) and end (200,100) give (734, 80).
        int controlX = startX + (endX - startX) / 3;
        int controlY;
        if (startY > endY) {
            controlY = endY - 150;
        } else {
            controlY = startY - 150;
        }
        if (controlY < 80) {
            controlY = 80;
        }
        bezierControlPoint = new Point(controlX, controlY);
        // Must come after startPoint is set, because the evaluator's constructor reads it to
        // compute the shrink rates.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(bezierControlPoint), startPoint, endPoint);
        valueAnimator.addUpdateListener(this);
        valueAnimator.setDuration(1000);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the fly view around its recorded centre and shows the user's updated
                // star count.
                super.onAnimationEnd(animation);
                hideStarAnim();
                starFlyView.layout((int) starCenterX - starWidth / 2, (int) starCenterY - starHeight / 2,
                        (int) starCenterX + starWidth / 2, (int) starCenterY + starHeight / 2);
                starFlyView.setVisibility(View.INVISIBLE);
                StudentInfo selfInfo = roomData.studentMap.get(roomData.selfId);
                if (selfInfo != null) {
                    videoItems.get(selfIndex).starCountText.setText(selfInfo.star + "");
                    fullStarText.setText(selfInfo.star + "");
                }
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    @Override
    public void update(Observable observable, Object o) {
        // The "network_changed" notifications carry int arrays. A second element of 0 shows the
        // disconnect toast.
        if (o != null && o instanceof int[]) {
            int[] downInt = (int[]) o;
            if (downInt.length < 2) {
                return;
            }
            switch (downInt[1]) {
                case 0:
                    showToast("网络断开了，请检查网络");
                    break;
            }
        }
    }

    /**
     * Linear search returning the first tile whose userId matches, or null.
     */
    public VideoItem getVideoItem(long userId) {
        VideoItem item = null;
        for (int i = 0; i < videoItems.size(); i++) {
            item = videoItems.get(i);
            if (videoItems.get(i).userId == userId) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Point point = (Point) valueAnimator.getAnimatedValue();
        Rect rect = new Rect();
        starFlyView.getGlobalVisibleRect(rect);

        // The half-size shrinks with distance travelled times the rate. It snaps to the end size
        // once past the control x, or once it gets small enough.
        int width = (int) (rect.right - rect.left - scaleX * (point.x - startPoint.x)) / 2;
        int height = (int) (rect.bottom - rect.top - scaleY * (point.y - startPoint.y)) / 2;
        if (point.x >= bezierControlPoint.x || width <= endWidth) {
            width = endWidth;
        }
        if (point.y <= bezierControlPoint.y || height <= endHeight) {
            height = endHeight;
        }
        starFlyView.layout(point.x - width, point.y - height, point.x + width, point.y + height);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Holds one tile's views. userId is -1 until bound, and isActive is true while the tile sits
     * on the teaching area.
     */
    public class VideoItem {
        public TeacherInfo speaker;
        public long userId = -1;
        public ViewGroup rootView;
        public StudentInfo student;
        public ViewGroup videoLayout;
        public ViewGroup videoFrame;
        public TextView nameText;
        public RecycleImageView photoImage;
        public ImageView cameraIcon;
        public TextView statusText;
        public boolean isActive;
        public TextView starCountText;
        public SurfaceView surfaceView;

        /**
         * A null parent inflates a fresh tile layout. All child views are then looked up inside
         * the parent.
         */
        public void bindView(ViewGroup parent, long userId) {
            this.userId = userId;
            if (parent == null) {
                parent = (ViewGroup) View.inflate(contentView.getContext(), R.layout.layout_multi_video, null);
            }
            rootView = parent;
            videoLayout = (ViewGroup) parent.findViewById(R.id.mRlVideo);
            videoFrame = (ViewGroup) parent.findViewById(R.id.mFlVideo);
            nameText = (TextView) parent.findViewById(R.id.mTvName);
            starCountText = (TextView) parent.findViewById(R.id.mTvStar);
            cameraIcon = (ImageView) parent.findViewById(R.id.mIvVideo);
            photoImage = (RecycleImageView) parent.findViewById(R.id.mIvPhoto);
            statusText = (TextView) parent.findViewById(R.id.mTvVideoSeling);
        }

        /**
         * Needs bindView first. It fills the tile and starts the user's remote video on a new
         * surface.
         */
        public void bindStudent(StudentInfo info) {
            student = info;
            nameText.setText(info.name);
            starCountText.setText("" + info.star);
            photoImage.loadImage(info.avatar, imageOptions);
            cameraIcon.setVisibility(View.GONE);
            surfaceView = mediaManager.obtainSurfaceView();
            ViewUtils.attachTo(surfaceView, videoFrame, null);
            mediaManager.setRemoteVideoEnabled(true, String.valueOf(info.userId), surfaceView);
            videoFrame.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The constructor writes the outer scaleX and scaleY: size difference per pixel of travel
     * toward the control point, divided by 8. Example: widths 80 and 40 over -266 px give about
     * -0.019.
     */
    public class BezierEvaluator implements TypeEvaluator {
        public BezierEvaluator(Point point) {
            scaleX = ((starWidth - endWidth) * 1.0f) / (point.x - startPoint.x);
            scaleY = ((starHeight - endHeight) * 1.0f) / (point.y - startPoint.y);
            scaleX = scaleX / 8;
            scaleY = scaleY / 8;
        }

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            Point startPoint = (Point) startValue;
            Point endPoint = (Point) endValue;
            return bezierPoint(fraction, startPoint, endPoint);
        }

        /**
         * Quadratic Bezier through the control point. Example: start x 1000, control 734 and end
         * 200 at t=0.5 give 250+367+50=667.
         */
        public Point bezierPoint(float t, Point startPoint, Point endPoint) {
            int x = (int) ((1 - t) * (1 - t) * startPoint.x + 2 * t * (1 - t) * bezierControlPoint.x + t * t * endPoint.x);
            int y = (int) ((1 - t) * (1 - t) * startPoint.y + 2 * t * (1 - t) * bezierControlPoint.y + t * t * endPoint.y);
            return new Point(x, y);
        }
    }
}

package com.gardenor.urclass.ui;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.ac.classmsg.ui.OpenClassMsgView;
import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.classroom.shape.ShapeManager;
import com.gardenor.ac.classroom.view.ClassVideoView;
import com.gardenor.ac.openclass.callback.ClassLayerCallback;
import com.gardenor.ac.openclass.event.ClassStateEvent;
import com.gardenor.ac.openclass.frag.pdf.PdfFragmet;
import com.gardenor.ac.openclass.frag.view.ClassLayerView;
import com.gardenor.ac.openclass.frag.view.OpenClassAvatarView;
import com.gardenor.ac.openclass.mgr.ClassManager;
import com.gardenor.ac.openclass.mgr.RealClassMgr;
import com.gardenor.ac.openclass.mgr.conf.ClassParams;
import com.gardenor.ac.openclass.mgr.conf.builder.ClassParamsBuilder;
import com.gardenor.ac.openclass.ui.BaseClassActivity;
import com.gardenor.ac.youth.view.SnackView;
import com.gardenor.basiclib.common.lesson.ClassTypeHelper;
import app.classroom.AppState;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.support.ActivityInitHelper;
import com.gardenor.basiclib.support.PageInfo;
import com.gardenor.basiclib.helper.ActivityHelper;
import com.gardenor.basiclib.network.json.JsonUtil;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.R;
import com.gardenor.kid.socket.chat.TextChatBean;
import com.gardenor.kid.socket.deprecated.ValbeNiaBean;
import com.gardenor.kid.socket.login.JoinClassResponseBean;
import com.gardenor.kid.socket.login.JoinClassResponseBean.MemberCheck;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class screen that reacts to class events from the bus; needEventBus returns true so the
 * subscriber methods below receive events. The ClassManager and PDF fragment are created with the
 * activity and reused for its whole life.
 */
public final class UrClassActivity extends BaseClassActivity implements View.OnClickListener {

    @BindView(R.id.layout_avatar)
    OpenClassAvatarView mLayoutAvatarView;
    @BindView(R.id.fragment_class_room_snack)
    SnackView mSnackView;
    @BindView(R.id.yy_tea_video)
    ClassVideoView mTeaVideoView;

    private ViewGroup mContentView;
    private OpenClassMsgView mOpenClassMsgView;

    // PDF
    private final PdfFragmet mPdfFragmet = new PdfFragmet();

    // 课堂管理类
    private final ClassManager mCC = new RealClassMgr(this);

    // 老师语音图标
    private boolean mTeaSpeaking = false;
    private ClassLayerView mLayoutClassLayer;

    /**
     * Both this method and onSvcEvent subscribe to ClassEvent, so every ClassEvent reaches both
     * switches; each only acts on its own cmd values, which must stay disjoint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(ClassEvent event) {
        Log.e("Talk51ClassActivity", "onSdkEvent, cmd" + event.cmd);
        switch (event.cmd) {
            case 10005: {
                SurfaceView view = (SurfaceView) event.data;
                mTeaVideoView.setLocalVideo(view);
            }
            break;
            case 10006: {
                SurfaceView view = (SurfaceView) event.data;
                mTeaVideoView.clearVideo(view);
            }
            break;
            case 10004: {
                // Volume reports tagged with the own uid are ignored, so only other members drive
                // the speaking indicator.
                if (TextUtils.equals(AppState.SELF_USER_ID, event.tag)) {
                    return;
                }
                // The data is an Integer scaled by 10, so the threshold of 5 only separates zero
                // from non-zero: raw 0 gives 0 (quiet), raw 1 gives 10 (speaking).
                int volume = (Integer) event.data * 10;
                if (volume < 5) {
                    // While video is on, the speaking state is never cleared here.
                    if (mTeaSpeaking && !mCC.getClassState().isVideoOn()) {
                        mTeaSpeaking = false;
                        mLayoutAvatarView.setSpeaking(false);
                    }
                } else {
                    // The flag keeps setSpeaking from being called again on every report with the
                    // same state.
                    if (!mTeaSpeaking) {
                        mTeaSpeaking = true;
                        mLayoutAvatarView.setSpeaking(true);
                    }
                }
            }
            break;
        }
    }

    /**
     * 服务端下发的Event信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(ClassEvent event) {
        Log.e("Talk51ClassActivity", "onSvcEvent cmd" + event.cmd);
        switch (event.cmd) {
            case 20004: {
                JoinClassResponseBean data = (JoinClassResponseBean) event.data;
                if (MemberCheck.isIn(data.TeacherIn)) {
                    mTeaVideoView.setLoading("加载中");
                    mLayoutAvatarView.setLoadingVisible(true);
                }
            }
            break;
            case 20005: { // 老师进入课堂
                ValbeNiaBean data = (ValbeNiaBean) event.data;
                if (MemberCheck.isIn(data.member)) {
                    mTeaVideoView.setLoading("加载中");
                    mLayoutAvatarView.setLoadingVisible(true);
                }
            }
            break;
            // Resets the speaking flag together with the view so the next volume report can switch
            // the indicator back on.
            case 20006: {
                ValbeNiaBean data = (ValbeNiaBean) event.data;
                if (MemberCheck.isIn(data.member)) {
                    mTeaSpeaking = false;
                    mLayoutAvatarView.setSpeaking(false);
                    mLayoutAvatarView.setLoadingVisible(false);
                    mTeaVideoView.setLoading("老师还未进入教室");
                    // Passes null rather than a specific surface.
                    mTeaVideoView.clearVideo(null);
                }
            }
            break;
            case 20002: {
                PromptManager.showToast(getApplicationContext(), "网络中断，正在重新连接...");
            }
            break;
            case 20007: {
                TextChatBean data = (TextChatBean) event.data;
                if (data.isTeacher) {
                    // For chatType 1 the sender is shown with a placeholder instead of the
                    // content.
                    if (data.chatType == 1) {
                        mSnackView.setText(data.sender + ":  #图片#");
                    } else {
                        mSnackView.setText(data.content);
                    }
                    mSnackView.show(5000);
                }
            }
            break;
            case 20009: {
                int page = (Integer) event.data;
                // The page index is zero-based, shown one-based: index 0 with 12 pages reads
                // "1/12". 20019 formats the page the same way.
                mLayoutClassLayer.setPage((page + 1) + "/" + mPdfFragmet.getTotalPages());
            }
            break;
            case 20019: {
                int page = (Integer) event.data;
                mLayoutClassLayer.setPage((page + 1) + "/" + mPdfFragmet.getTotalPages());
            }
            break;
            case 20021: {
                String msg = String.valueOf(event.data);
                // Skips the toast and a second finish if the activity is already finishing.
                if (!isFinishing()) {
                    PromptManager.showToast(msg);
                    finish(); // 直接退出课堂
                }
            }
            break;
            case 20012: {
                int status = (Integer) event.data;
                // Status 1, 2 and 0 switch the layer to playing, paused and idle; the manager is
                // only resumed or paused when its mode differs from the status. Any other status
                // is ignored.
                switch (status) {
                    case 1: {
                        if (mCC.getClassState().getMode() != 1) {
                            mCC.resumeBlitz();
                        }
                        mLayoutClassLayer.showPlaying();
                    }
                    break;
                    case 2: {
                        if (mCC.getClassState().getMode() != 2) {
                            mCC.pauseBlitz();
                        }
                        mLayoutClassLayer.showPaused();
                    }
                    break;
                    case 0: {
                        if (mCC.getClassState().getMode() != 0) {
                            mCC.resumeBlitz();
                        }
                        mLayoutClassLayer.showIdle();
                    }
                    break;
                }
            }
            break;
        }
    }

    @Override
    public void initView(View root) {
        // Views must be bound before initLayerView, which uses mLayoutAvatarView.
        super.initView(root);

        mContentView = (ViewGroup) root;
        ButterKnife.bind(this, root);

        Window window = getWindow();
        window.setFormat(PixelFormat.TRANSLUCENT);

        initLayerView(root);
    }

    private void initLayerView(View root) {
        // 初始化Layer
        mLayoutClassLayer = new ClassLayerView(this);
        mLayoutClassLayer.setCallback(new ClassLayerCallback() {
            @Override
            public void call(int tag) {
                // Tags 0, 1, 3, 5, 6, 8 and 10 are handled; any other tag does nothing.
                switch (tag) {
                    case 0: {
                        mPdfFragmet.prevPage(true);
                    }
                    break;
                    case 1: {
                        mPdfFragmet.nextPage(true);
                    }
                    break;
                    case 3: {
                        onBackPressed();
                    }
                    break;
                    case 10: {
                        enterChat();
                    }
                    break;
                    case 8: {
                        // Recording is enabled only when the class mode is 0.
                        boolean record = mCC.getClassState().getMode() == 0;
                        mCC.setRecordingEnabled(record);
                    }
                    break;
                    case 5: {
                        mPdfFragmet.reloadCurrentPage();
                    }
                    break;
                    case 6: {
                        openVideo();
                    }
                    break;
                }
            }
        });
        mLayoutClassLayer.attachTo((ViewGroup) root);

        // Replaces the listener set on this view during binding; both end in openVideo.
        mLayoutAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVideo();
            }
        });
    }

    private void openVideo() {
        String streamId = mCC.getClassConf().getStreamId();
        // 摄像头已开则发送关闭(2)，否则发送打开(1)
        int mode = mCC.getClassState().isCameraOn() ? 2 : 1;
        EventBus.getDefault().post(new ClassStateEvent(mode, streamId));
    }

    @Override
    public void initParam(Bundle bundle) {
        // Only lesson types 2, 5, 6 and 7 load a class; the mapped course type goes to
        // handleEnterClass, which accepts 1, 4, 13 and 14. Uses mLayoutClassLayer, so initView
        // must have run first.
        String data = bundle.getString("data");
        int lessonType = bundle.getInt("key_lesson_type");
        int courseType = ClassTypeHelper.ClassTypeMapper.mapLessonType(lessonType);
        if (lessonType == 2 || lessonType == 5 || lessonType == 6 || lessonType == 7) {
            ClassInfoItem item = JsonUtil.fromJson(data, ClassInfoItem.class);
            // Unparseable data leaves the screen without PDFs and without entering the class.
            if (item == null) {
                return;
            }

            ArrayList<String> pdfs = item.pdfs;
            if (pdfs == null) {
                pdfs = new ArrayList<>();
            }
            // The main pdfUrl is always appended last, to the item's own list when it has one.
            pdfs.add(item.pdfUrl);

            // 加载PDF
            putPdfFragment(pdfs);

            mLayoutClassLayer.setBarVisible(false);
            mLayoutClassLayer.setBarEnabled(true);

            // 进入课堂
            handleEnterClass(courseType, item);
        }
    }

    private void putPdfFragment(ArrayList<String> pdfs) {
        FragmentTransaction transaction = getSupportFragmentManager().b();

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("downloadUrls", pdfs);

        mPdfFragmet.setPageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutClassLayer.toggleLayer();
            }
        });

        // 设置为不可滑动
        mPdfFragmet.setScrollLocked(true);
        mPdfFragmet.setArguments(bundle);

        // The single fragment instance is reused: when already added it reloads the new URLs,
        // otherwise it is added to pdf_layout under its class name.
        if (mPdfFragmet.isAdded()) {
            mPdfFragmet.loadPdfUrls(pdfs);
            transaction.c(mPdfFragmet);
        } else {
            transaction.a(R.id.pdf_layout, mPdfFragmet, PdfFragmet.class.getSimpleName());
        }
        transaction.h();
    }

    @Override
    public void handleEnterClass(int lessonType, Object data) {
        if (lessonType == 1 || lessonType == 4 || lessonType == 13 || lessonType == 14) {
            // The mode is reset to 0 before entering, so pause and resume checks start from that
            // state.
            mCC.getClassState().setMode(0);
            ClassInfoItem item = (ClassInfoItem) data;

            // A room id that does not parse becomes 0.
            long roomId = ParseUtil.toLong(item.roomId, 0L);
            boolean isVideo = item.bbsIsVideo;
            ClassParams params = new ClassParamsBuilder()
                    .setRoomId(roomId)
                    .setLessonType(lessonType)
                    .setVideo(isVideo)
                    .setAudioOnly(false)
                    .setTeacherId(String.valueOf(item.teacherId))
                    .setCourseName(item.courseName)
                    .setTeacherPic(item.teaPic)
                    .setStuAvatar(item.stuAvatar)
                    .build();
            // The config must be set before enterClassroom and before any getClassConf caller such
            // as openVideo.
            mCC.setClassConf(params);

            initVideo(isVideo);
            mLayoutClassLayer.setTitle(params.getCourseName());
            mLayoutClassLayer.setVideoShowing(isVideo);

            mCC.getClassState().setVideoVisible(isVideo);

            // Paired with the "aout" entry logged in onDestroy.
            mCrvm.logEvent(String.valueOf(params.getRoomId()), "ain", params.getStuAvatar());
            mCC.enterClassroom();
        }
    }

    private void initVideo(boolean isVideo) {
        // Non-video lessons hide the teacher view and never get the pack-up or restore handlers.
        if (!isVideo) {
            mTeaVideoView.setVisibility(View.GONE);
            return;
        }

        ViewGroup.LayoutParams layoutParams = mTeaVideoView.getLayoutParams();
        layoutParams.width = ClassParams.WIDTH;
        layoutParams.height = ClassParams.HEIGHT;
        mTeaVideoView.setLayoutParams(layoutParams);
        mTeaVideoView.setCameraVisible(false);
        mTeaVideoView.setCallback(new ClassVideoView.ClassVideoCallback() {
            @Override
            public void onCloseClicked() {
                mCC.getClassState().setVideoVisible(false);
                mTeaVideoView.setVisibility(View.GONE);
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
            }

            @Override
            public void onPackUpClicked() {
                super.onPackUpClicked();
                // Returns when either coordinate is negative; a packed view ends at a negative y,
                // so a second pack-up does nothing.
                if (mTeaVideoView.getX() < 0 || mTeaVideoView.getY() < 0) {
                    return;
                }
                float startX = mTeaVideoView.getX();
                float startY = mTeaVideoView.getY();
                // Right-aligns the view, e.g. a 1000 px wide content and a WIDTH of 300 give a
                // leftMargin of 700, then animates it MARGIN_X further right and MARGIN_Y above
                // the top.
                int left = mContentView.getWidth() - ClassParams.WIDTH;
                float endY = 0 - ClassParams.MARGIN_Y;

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTeaVideoView.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.topMargin = 0;
                params.leftMargin = left;
                mTeaVideoView.setLayoutParams(params);

                float endX = left + ClassParams.MARGIN_X;
                ClassVideoView.animateTo(mTeaVideoView, startX, endX, startY, endY);
            }
        });
        mTeaVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float startX = mTeaVideoView.getX();
                float startY = mTeaVideoView.getY();
                // Only a view with negative y, as left by pack-up, is moved; the offsets undo the
                // pack-up offsets.
                if (startY >= 0) {
                    return;
                }

                float endX = startX - ClassParams.MARGIN_X;
                float endY = startY + ClassParams.MARGIN_Y;
                ClassVideoView.animateTo(mTeaVideoView, startX, endX, startY, endY);
            }
        });
    }

    @Override
    public void handleLogOutClass(int lessonType, Object data) {
        // Same four lesson types that handleEnterClass accepts.
        if (lessonType == 1 || lessonType == 4 || lessonType == 13 || lessonType == 14) {
            mCC.releaseClass();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassEvent(ClassStateEvent event) {
        switch (event.cmd) {
            case 1: {
                // Non-video lessons ignore show and hide requests entirely, including the layer's
                // video flag.
                if (!mCC.getClassConf().isVideoLesson()) {
                    return; // 非视频课堂不做Camera相关操作
                }

                mCC.getClassState().setVideoVisible(true);
                mTeaVideoView.setVisibility(View.VISIBLE);
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(true);
                }
            }
            break;
            case 2: {
                if (!mCC.getClassConf().isVideoLesson()) {
                    return; // 非视频课堂不做Camera相关操作
                }

                mCC.getClassState().setVideoVisible(false);
                mTeaVideoView.setVisibility(View.GONE);
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
            }
            break;
            case 3: {
                PageInfo info = (PageInfo) event.data;
                mPdfFragmet.setPagingEnabled(true);

                int total = info.total;
                mLayoutClassLayer.setNavigationEnabled(total <= 1);

                // The page comes from the class state, not the event, and is shown one-based.
                int page = mCC.getClassState().getPageIndex();
                mLayoutClassLayer.setPage((page + 1) + "/" + total);
                mLayoutClassLayer.setVisibility(View.VISIBLE);
                mLayoutClassLayer.setLayout(1002);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public ClassManager getClassMgr() {
        return mCC;
    }

    /**
     * 显示课堂消息布局
     */
    @Override
    public void enterChat() {
        // Created once and reused for later opens.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, false);
        }
        mOpenClassMsgView.show(mContentView);
    }

    @Override
    public void onBackPressed() {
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
        // After finish, onDestroy calls releaseClass, clear and release again, so each must
        // tolerate a second call.
        super.onExitClass();
        mCC.releaseClass();
        ActivityInitHelper.reset(this);
        ShapeManager.getInstance().clear();
        ActivityHelper.release(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ClassParams params = mCC.getClassConf();
        // The config is only present after handleEnterClass ran, so "aout" is logged only for a
        // class that was entered.
        if (params != null) {
            mCrvm.logEvent(String.valueOf(params.getRoomId()), "aout", params.getStuAvatar());
        }

        mLayoutAvatarView.release();
        mLayoutClassLayer.destroy();
        mCC.releaseClass();
        ShapeManager.getInstance().clear();
        ActivityHelper.release(this);
    }

    @OnClick({R.id.fragment_class_room_snack, R.id.btn_ac_call, R.id.layout_avatar})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_class_room_snack: {
                enterChat();
            }
            break;
            case R.id.btn_ac_call: {
                showOptionDialog("您确定要拨打客服电话，寻求帮助吗？", "确定", "取消",
                        90001);
            }
            break;
            case R.id.layout_avatar: {
                openVideo();
            }
            break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ur;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }
}

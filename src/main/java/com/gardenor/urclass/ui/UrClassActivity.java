/*
 * Runs a class screen. It builds the class setup from the launch bundle, loads the lesson PDFs
 * into a fragment, and keeps the teacher video window, speaking indicator, page counter, mic
 * controls and chat snack in step with events from the bus. initParam parses the bundle and hands
 * off to putPdfFragment and handleEnterClass, which stores the class config in the controller
 * before anything reads it. initParam relies on initView having run first, because it uses the
 * layer view created there. Taps on the layer bar, the avatar and the bound buttons end in
 * controller calls, or in an OpenClassEvent that this same activity receives in onClassEvent.
 */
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

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.conf.ClassConfImpl;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean.JoinInfo;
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
import appconstants.LessonType;
import app.classroom.AppState;
import app.h5.TitleBarCallback;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.R;
import event.OpenClassEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class screen that reacts to class events from the bus; needEventBus returns true so the
 * subscriber methods below receive events. The class controller and PDF fragment are created with the
 * activity and reused for its whole life.
 */
public final class UrClassActivity extends BaseClassActivity implements View.OnClickListener {

    /**
     * These three are filled by ButterKnife.bind in initView and stay null until then; the
     * generated binding's unbind sets them back to null.
     */
    @BindView(R.id.layout_avatar)
    OpenClassAvatarView mLayoutAvatarView;
    @BindView(R.id.fragment_class_room_snack)
    SnackView mSnackView;
    @BindView(R.id.yy_tea_video)
    ClassVideoView mTeaVideoView;

    /**
     * This is the root passed to initView. It hosts the chat view and gives the width used when
     * the video window is packed up.
     */
    private ViewGroup mContentView;
    /**
     * The chat view is created on the first enterChat and reused after that. It stays null until
     * then, which onBackPressed checks before hiding it.
     */
    private OpenClassMsgView mOpenClassMsgView;

    // PDF
    private final PdfFragmet mPdfFragmet = new PdfFragmet();

    // 课堂管理类
    private final ClassRoomController mCC = new RealClassMgr(this);

    // 老师语音图标
    private boolean mTeaSpeaking = false;
    /**
     * The layer view is created in initLayerView. Some handlers check it for null and others use
     * it directly.
     */
    private ClassLayerView mLayoutClassLayer;

    /**
     * This method and onSvcEvent both subscribe to TorriRaEvent, so each receives every such
     * event; each switch acts only on its own command codes and ignores the rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TorriRaEvent event) {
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
                // Volume reports about the current user are skipped, so only other participants
                // drive the speaking indicator.
                if (TextUtils.equals(AppState.userId, event.userId)) {
                    return;
                }
                // The level is scaled by 10 before the threshold check. A value of 0 gives 0,
                // which counts as quiet; a value of 1 gives 10, which counts as speaking. So only
                // values of 0 or below count as quiet.
                int volume = (Integer) event.data * 10;
                if (volume < 5) {
                    // The indicator is switched off only while video is disabled; with video on,
                    // it stays lit once set. The flag keeps setSpeaking from being called on every
                    // report.
                    if (mTeaSpeaking && !mCC.getQuestionMachine().isVideoEnabled()) {
                        mTeaSpeaking = false;
                        mLayoutAvatarView.setSpeaking(false);
                    }
                } else {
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
    public void onSvcEvent(TorriRaEvent event) {
        Log.e("Talk51ClassActivity", "onSvcEvent cmd" + event.cmd);
        switch (event.cmd) {
            case 20004: {
                // The join response turns on the loading state only when it says the teacher is
                // already in the room.
                JoinClassResponseBean data = (JoinClassResponseBean) event.data;
                if (JoinInfo.isTeacherIn(data.TeacherIn)) {
                    mTeaVideoView.setLoading("加载中");
                    mLayoutAvatarView.setLoadingVisible(true);
                }
            }
            break;
            case 20005: { // 老师进入课堂
                ValbeNiaBean data = (ValbeNiaBean) event.data;
                if (JoinInfo.isTeacher(data.member)) {
                    mTeaVideoView.setLoading("加载中");
                    mLayoutAvatarView.setLoadingVisible(true);
                }
            }
            break;
            case 20006: {
                // When the departing member is a teacher, the speaking flag, the avatar loader and
                // the video are all reset. The video is cleared by passing null to clearVideo.
                ValbeNiaBean data = (ValbeNiaBean) event.data;
                if (JoinInfo.isTeacher(data.member)) {
                    mTeaSpeaking = false;
                    mLayoutAvatarView.setSpeaking(false);
                    mLayoutAvatarView.setLoadingVisible(false);
                    mTeaVideoView.setLoading("老师还未进入教室");
                    mTeaVideoView.clearVideo(null);
                }
            }
            break;
            case 20002: {
                // Only a toast is shown here; nothing in this handler reconnects.
                PromptManager.showToast(getApplicationContext(), "网络中断，正在重新连接...");
            }
            break;
            case 20007: {
                TextChatBean data = (TextChatBean) event.data;
                // Only teacher messages reach the snack bar. For chatType 1 it shows the sender
                // with an image placeholder instead of the content, and it stays visible for 5000
                // ms.
                if (data.isTeacher) {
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
                // The event page is zero-based. Page 0 of a 12-page PDF shows "1/12".
                mLayoutClassLayer.setPage((page + 1) + "/" + mPdfFragmet.getTotalPageNum());
            }
            break;
            case 20019: {
                int page = (Integer) event.data;
                mLayoutClassLayer.setPage((page + 1) + "/" + mPdfFragmet.getTotalPageNum());
            }
            break;
            case 20021: {
                String msg = String.valueOf(event.data);
                // The isFinishing guard stops a repeated event from showing the toast and calling
                // finish a second time.
                if (!isFinishing()) {
                    PromptManager.showToast(msg);
                    finish(); // 直接退出课堂
                }
            }
            break;
            case 20012: {
                int status = (Integer) event.data;
                // The server status is matched against the controller's mic state: status 1 and 0
                // call onResume, and status 2 calls stopSpeaking, each only when the states
                // differ. The layer indicator is always updated, and any other status is ignored.
                switch (status) {
                    case 1: {
                        if (mCC.getQuestionMachine().getMicState() != 1) {
                            mCC.onResume();
                        }
                        mLayoutClassLayer.showSpeaking();
                    }
                    break;
                    case 2: {
                        if (mCC.getQuestionMachine().getMicState() != 2) {
                            mCC.stopSpeaking();
                        }
                        mLayoutClassLayer.showLocked();
                    }
                    break;
                    case 0: {
                        if (mCC.getQuestionMachine().getMicState() != 0) {
                            mCC.onResume();
                        }
                        mLayoutClassLayer.showUnlocked();
                    }
                    break;
                }
            }
            break;
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);

        mContentView = (ViewGroup) root;
        // Binding must come before initLayerView, because that method sets a listener on the bound
        // avatar view.
        ButterKnife.bind(this, root);

        Window window = getWindow();
        window.setFormat(PixelFormat.TRANSLUCENT);

        initLayerView(root);
    }

    private void initLayerView(View root) {
        // 初始化Layer
        mLayoutClassLayer = new ClassLayerView(this);
        // The layer bar reports its actions as integer tags. Tags not listed here are ignored.
        mLayoutClassLayer.setCallback(new TitleBarCallback() {
            @Override
            public void onAction(int tag) {
                switch (tag) {
                    case 0: {
                        mPdfFragmet.moveToLast(true);
                    }
                    break;
                    case 1: {
                        mPdfFragmet.moveToNext(true);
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
                        // The mic is enabled when the current state is 0 and disabled for any
                        // other state.
                        boolean record = mCC.getQuestionMachine().getMicState() == 0;
                        mCC.setMicEnabled(record);
                    }
                    break;
                    case 5: {
                        mPdfFragmet.moveToCurrent();
                    }
                    break;
                    case 6: {
                        openVideo();
                    }
                    break;
                }
            }
        });
        // The layer is attached inside the root view passed to initView.
        mLayoutClassLayer.attachTo((ViewGroup) root);

        // This replaces the debouncing click listener set during binding, so avatar taps call
        // openVideo directly rather than going through onClick.
        mLayoutAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVideo();
            }
        });
    }

    private void openVideo() {
        String streamId = mCC.getClassConf().getTeacherId();
        // 摄像头已开则发送关闭(2)，否则发送打开(1)
        int mode = mCC.getQuestionMachine().isVideoEnabled() ? 2 : 1;
        // The event is posted to the default bus and handled on the main thread by onClassEvent,
        // case 1 or 2.
        EventBus.getDefault().post(new OpenClassEvent(mode, streamId));
    }

    @Override
    public void initParam(Bundle bundle) {
        String data = bundle.getString("data");
        int lessonType = bundle.getInt("key_lesson_type");
        // The raw lessonType decides whether this branch runs, while the mapped courseType is what
        // handleEnterClass checks.
        int courseType = LessonType.LessonTypeMapper.mapLessonType(lessonType);
        if (lessonType == 2 || lessonType == 5 || lessonType == 6 || lessonType == 7) {
            // If the JSON cannot be parsed, the method returns, and no PDF is loaded and no class
            // is entered.
            ClassInfoItem item = JsonUtils.fromJson(data, ClassInfoItem.class);
            if (item == null) {
                return;
            }

            ArrayList<String> pdfs = item.pdfs;
            if (pdfs == null) {
                pdfs = new ArrayList<>();
            }
            // The single pdfUrl is appended after any entries already in item.pdfs, and that list
            // is modified in place when it exists.
            pdfs.add(item.pdfUrl);

            // 加载PDF
            putPdfFragment(pdfs);

            // The bar starts hidden but enabled, so a tap on the PDF can reveal it through
            // toggleShow.
            mLayoutClassLayer.setBarVisible(false);
            mLayoutClassLayer.setBarEnabled(true);

            // 进入课堂
            handleEnterClass(courseType, item);
        }
    }

    private void putPdfFragment(ArrayList<String> pdfs) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("downloadUrls", pdfs);

        // A tap on the PDF toggles the layer bar.
        mPdfFragmet.setPdfClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutClassLayer.toggleShow();
            }
        });

        // 设置为不可滑动
        mPdfFragmet.setPageScoll(false);
        mPdfFragmet.setArguments(bundle);

        // The fragment field is reused for the whole activity life. A second call updates the URLs
        // and shows the fragment instead of adding it twice under the same tag.
        if (mPdfFragmet.isAdded()) {
            mPdfFragmet.updatePdfs(pdfs);
            transaction.show(mPdfFragmet);
        } else {
            transaction.add(R.id.pdf_layout, mPdfFragmet, PdfFragmet.class.getSimpleName());
        }
        transaction.commit();
    }

    @Override
    public void handleEnterClass(int lessonType, Object data) {
        if (lessonType == 1 || lessonType == 4 || lessonType == 13 || lessonType == 14) {
            // The mic state starts at 0 for every entry, which is the state the layer's tag 8
            // treats as a reason to enable.
            mCC.getQuestionMachine().setMicState(0);
            ClassInfoItem item = (ClassInfoItem) data;

            // An unparsable or missing roomId becomes 0, so "abc" enters room "0".
            long roomId = ParseUtils.parseLongOr(item.roomId, 0L);
            boolean isVideo = item.bbsIsVideo;
            ClassConf params = new ClassConfImpl.ClassConfBuilder()
                    .setAppointId(roomId)
                    .setClassTypeId(lessonType)
                    .setCanShowTeaVideo(isVideo)
                    .setCanShowStuVideo(false)
                    .setTeacherId(String.valueOf(item.teacherId))
                    .setCourseName(item.courseName)
                    .setTeacherAvatar(item.teaPic)
                    .setStuAvatar(item.stuAvatar)
                    .build();
            // The config must be set before hideRemoteVideo and before any getClassConf caller such
            // as openVideo.
            mCC.setClassConf(params);

            // The video window is set up before the title and the video flag, so a non-video class
            // hides the window before anything else runs.
            initVideo(isVideo);
            mLayoutClassLayer.setTitle(params.getCourseName());
            mLayoutClassLayer.setVideoShowing(isVideo);

            mCC.getQuestionMachine().setVideoEnabled(isVideo);

            // The room is announced as "ain" here, and onDestroy sends the matching "aout" with
            // the same appoint id and class type.
            mCrvm.enterRoom(String.valueOf(params.getAppointId()), "ain", params.getClassTypeId());
            mCC.hideRemoteVideo();
        }
    }

    private void initVideo(boolean isVideo) {
        // For a non-video class the window is hidden and no callbacks are installed.
        if (!isVideo) {
            mTeaVideoView.setVisibility(View.GONE);
            return;
        }

        // The window gets a fixed size from ClassConf before any animation, so pack-up uses the
        // same width for its margin.
        ViewGroup.LayoutParams layoutParams = mTeaVideoView.getLayoutParams();
        layoutParams.width = ClassConf.VIDEO_WINDOW_WIDTH;
        layoutParams.height = ClassConf.VIDEO_WINDOW_HEIGHT;
        mTeaVideoView.setLayoutParams(layoutParams);
        mTeaVideoView.setCameraVisible(false);
        mTeaVideoView.setCallback(new ClassVideoView.ClassVideoCallback() {
            @Override
            public void onCloseClicked() {
                // Closing sets the same state as an OpenClassEvent of type 2: video disabled,
                // window gone, layer told it is hidden.
                mCC.getQuestionMachine().setVideoEnabled(false);
                mTeaVideoView.setVisibility(View.GONE);
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
            }

            @Override
            public void onPackUpClicked() {
                super.onPackUpClicked();
                // A negative x or y means the window is already packed up, so the method returns.
                if (mTeaVideoView.getX() < 0 || mTeaVideoView.getY() < 0) {
                    return;
                }
                float startX = mTeaVideoView.getX();
                float startY = mTeaVideoView.getY();
                // The window is pinned to the top right. With a content width of 1920 and a window
                // width of 400, leftMargin is 1520, and the window animates to x = 1520 +
                // PACK_UP_OFFSET_X, y = -PACK_UP_OFFSET_Y, partly off screen.
                int left = mContentView.getWidth() - ClassConf.VIDEO_WINDOW_WIDTH;
                float endY = 0 - ClassVideoView.PACK_UP_OFFSET_Y;

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTeaVideoView.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.topMargin = 0;
                params.leftMargin = left;
                mTeaVideoView.setLayoutParams(params);

                float endX = left + ClassVideoView.PACK_UP_OFFSET_X;
                ClassVideoView.animateTo(mTeaVideoView, startX, endX, startY, endY);
            }
        });
        mTeaVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float startX = mTeaVideoView.getX();
                float startY = mTeaVideoView.getY();
                // A tap acts only while the window is packed up (y below 0); in its normal place
                // the tap does nothing.
                if (startY >= 0) {
                    return;
                }

                // These offsets reverse the pack-up. From y = -PACK_UP_OFFSET_Y, the window
                // returns to y = 0 and moves left by PACK_UP_OFFSET_X.
                float endX = startX - ClassVideoView.PACK_UP_OFFSET_X;
                float endY = startY + ClassVideoView.PACK_UP_OFFSET_Y;
                ClassVideoView.animateTo(mTeaVideoView, startX, endX, startY, endY);
            }
        });
    }

    @Override
    public void handleLogOutClass(int lessonType, Object data) {
        // It uses the same four lesson types as handleEnterClass, so leaving only shows the
        // controller's loading state for classes that were entered.
        if (lessonType == 1 || lessonType == 4 || lessonType == 13 || lessonType == 14) {
            mCC.showLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassEvent(OpenClassEvent event) {
        switch (event.type) {
            case 1: {
                // Cases 1 and 2 do nothing unless the config allows teacher video. This means
                // getClassConf must already have been set by handleEnterClass.
                if (!mCC.getClassConf().isCanShowTeaVideo()) {
                    return; // 非视频课堂不做Camera相关操作
                }

                mCC.getQuestionMachine().setVideoEnabled(true);
                mTeaVideoView.setVisibility(View.VISIBLE);
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(true);
                }
            }
            break;
            case 2: {
                if (!mCC.getClassConf().isCanShowTeaVideo()) {
                    return; // 非视频课堂不做Camera相关操作
                }

                mCC.getQuestionMachine().setVideoEnabled(false);
                mTeaVideoView.setVisibility(View.GONE);
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
            }
            break;
            case 3: {
                PdfInfo info = (PdfInfo) event.data;
                // Case 3 carries the loaded PDF info. Paging is enabled only from this point, and
                // the page buttons are hidden for a PDF with one page or fewer.
                mPdfFragmet.setPagingEnabled(true);

                int total = info.pageCount;
                mLayoutClassLayer.setPageButtonsHidden(total <= 1);

                // The counter uses the controller's zero-based current page, not the fragment's,
                // so page 2 of 10 shows "3/10".
                int page = mCC.getQuestionMachine().getCurrentPage();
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
    public ClassRoomController getClassMgr() {
        return mCC;
    }

    /**
     * 显示课堂消息布局
     */
    @Override
    public void enterChat() {
        // The chat view is built once and shown again in the same content view on later calls.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, false);
        }
        mOpenClassMsgView.show(mContentView);
    }

    @Override
    public void onBackPressed() {
        // Back first pops fragment back-stack entries, then closes an open chat view, and only
        // then falls through to the base class handling.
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
        // After finish, onDestroy calls showLoading, clear and release again, so each must
        // tolerate a second call.
        super.onExitClass();
        mCC.showLoading();
        // The PDF cache is cleared only on an explicit exit, not in onDestroy.
        PdfFileUtils.clearCache(this);
        ShapeManager.getInstance().clear();
        ShareHelper.release(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The "aout" announcement is skipped when the controller has no config, for example when
        // the lesson type never entered a room.
        ClassConf params = mCC.getClassConf();
        if (params != null) {
            mCrvm.enterRoom(String.valueOf(params.getAppointId()), "aout", params.getClassTypeId());
        }

        // Both views are used without a null check, so this assumes initView has run.
        mLayoutAvatarView.release();
        mLayoutClassLayer.release();
        mCC.showLoading();
        ShapeManager.getInstance().clear();
        ShareHelper.release(this);
    }

    @OnClick({R.id.fragment_class_room_snack, R.id.btn_ac_call, R.id.layout_avatar})
    @Override
    public void onClick(View v) {
        // The generated binding routes clicks from the snack bar, the call button and the avatar
        // here through debouncing listeners.
        switch (v.getId()) {
            case R.id.fragment_class_room_snack: {
                enterChat();
            }
            break;
            case R.id.btn_ac_call: {
                // The confirmation dialog is opened with the identifier 90001.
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

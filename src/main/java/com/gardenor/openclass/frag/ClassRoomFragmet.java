/*
 * Runs the open-class classroom screen: a PDF courseware child fragment in pdf_layout, a
 * ClassLayerView overlay for paging, mic and video controls, an avatar view, a snack bar for
 * teacher chat, and an optional H5 chess child fragment in h5_area. onAttach takes mCC from a
 * ClassCallback host, and loadData, the click paths and the event handlers all dereference mCC, so
 * they expect that host. EventBus events (OpenClassEvent, TorriRaEvent) update page labels, video
 * state, mic lock state and teacher presence. mHandler defers the chess load after the H5 fragment
 * is shown. SharedClassState values are re-posted on resume and when the fragment becomes visible.
 */
package com.gardenor.openclass.frag;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.R;
import app.buildconfig.R2;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.mgr.ClassCallback;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.questionmachine.QMachH5Manager;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.baseclass.ui.pdf.PdfFragmet;
import com.gardenor.baseclass.view.ClassLayerView;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AppConfigInfoBean;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.pdfcore.PdfInfo;
import com.gardenor.openclass.ui.OpenClassActivity;
import com.gardenor.openclass.util.SharedClassState;

import event.OpenClassEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ClassRoomFragmet extends BaseFragment implements View.OnClickListener {

    /**
     * Bound by ButterKnife in initView and cleared by the binding's unbind, so these views are
     * null before initView and after unbinding.
     */
    @BindView(R2.id.pdf_layout)
    RelativeLayout mLayoutPdf;

    @BindView(R2.id.layout_avatar)
    OpenClassAvatarView mLayoutAvatarView;
    @BindView(R2.id.class_root)
    ViewGroup mLayoutRoot;
    @BindView(R2.id.fragment_class_room_snack)
    SnackView mSnackView;
    @BindView(R2.id.rl_qm_full)
    RelativeLayout mViewContainer;
    @BindView(R2.id.h5_area)
    ViewGroup mH5Layout;


    private ClassRoomController mCC;
    private ClassCallback mCallBack;

    private ClassLayerView mLayoutClassLayer;
    /**
     * While true, onOpenEvent drops every OpenClassEvent.
     */
    public boolean isHide = false;
    /**
     * Cached PDF area size, where 0 means not known yet. The layout listener writes the measured
     * size and the getters write the screen size, whichever runs first; a non-zero value is never
     * replaced.
     */
    private int mPDFContainerHeight = 0;
    private int mPDFContainerWidth = 0;
    /**
     * Gates the "on mic" toast for lock state 2; states 1 and 0 set it back to true.
     */
    public boolean isFirstInit = true;
    /**
     * Created once per fragment instance; putPdfFragment adds it to pdf_layout, and the paging
     * callbacks and page-label updates use it.
     */
    private final PdfFragmet mPdfFragmet = new PdfFragmet();
    /**
     * Posted 1700 ms after the chess fragment is shown, to run loadH5ChineseChessData. Hiding and
     * onDetach remove it so a pending load does not run.
     */
    private static final int H5_ACTION = 10010;
    public static final int H5_SHOW = 10011;// 展示H5游戏页面

    private H5Fragment mH5Fragment;

    /**
     * H5_SHOW unboxes msg.obj to boolean, so the sender must pass a Boolean; a null obj throws
     * here.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {

            switch (msg.what) {

                case H5_ACTION: {
                    loadH5ChineseChessData();
                    break;
                }
                case H5_SHOW://h5课件展示状态变化
                    boolean isShow = (boolean) msg.obj;
                    putH5Fragment(isShow);
                    break;

                default:
                    super.handleMessage(msg);
                    break;


            }
        }
    };

    /**
     * 获取象棋地址
     *
     */
    private String getChineseChessUrl() {
        // No separator is added before "t=", so the configured URL must already end with one. For
        // example, a base of "x?" gives "x?t=123" when the clock reads 123 ms, and each call
        // yields a new value.
        String chessUrl = AppConfigInfoBean.getInstance().urlChineseChess;
        String subUrl = chessUrl + "t=" + System.currentTimeMillis();
        LogUtil.d("putH5Fragment", "象棋地址=" + subUrl);
        return subUrl;
    }

    /**
     * Both controller and h5Source get the same timestamped URL. Each call makes a new timestamp,
     * so putH5Fragment and the later load send different URLs.
     */
    private CourseBean getCourseBean() {
        String urlChinessChess = getChineseChessUrl();
        CourseBean courseBean = new CourseBean();
        courseBean.controller = urlChinessChess;
        courseBean.h5Source = urlChinessChess;
        return courseBean;
    }

    /**
     * Last requested chess visibility. It starts false, so a first putH5Fragment(false) returns at
     * once.
     */
    private boolean isChineseChessH5Show;

    /**
     * Reuses the child fragment tagged "h5-fragment" if one exists, or else creates one. Showing
     * sets the course info, adds the fragment to h5_area or shows it, commits, and schedules
     * H5_ACTION.
     */
    public void putH5Fragment(boolean isShow) {
        //状态没有变化
        if (isChineseChessH5Show == isShow) {
            return;
        }

        // Set before the transaction runs. If an exception is caught below, a retry with the same
        // value still returns early.
        isChineseChessH5Show = isShow;
        try {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            String h5Tag = "h5-fragment";
            Fragment fragment = fm.findFragmentByTag(h5Tag);
            if (fragment != null) {
                mH5Fragment = (H5Fragment) fragment;
            } else {
                mH5Fragment = new H5Fragment();
            }

            // Hiding drops any pending chess load, commits and returns before course info is set.
            if (!isShow) {
                mHandler.removeMessages(H5_ACTION);
                fragmentTransaction.hide(mH5Fragment).commit();
                return;
            }
            mH5Fragment.setH5ClassInfo(getCourseBean());
            if (mH5Fragment.isAdded()) {
                fragmentTransaction.show(mH5Fragment);
            } else {
                fragmentTransaction.add(R.id.h5_area, mH5Fragment, h5Tag);
            }
            fragmentTransaction.commit();
            // If a hide arrives within these 1700 ms, it removes this message and the load never
            // runs.
            mHandler.sendEmptyMessageDelayed(H5_ACTION, 1700);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载象棋游戏
     */
    private void loadH5ChineseChessData() {
        // Reads mH5Fragment as set by the last putH5Fragment. It refreshes the fragment with a
        // freshly timestamped course bean and only then makes h5_area visible.
        mH5Fragment.createH5Presenter();
        mH5Fragment.refreshH5ClassInfo(getCourseBean());

        mH5Layout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_room;
    }

    public RelativeLayout getLayoutPdf() {
        return mLayoutPdf;
    }

    /**
     * Before the layout pass reports a size, this falls back to the screen height and caches it.
     * The layout listener then leaves it alone, because it only fills zero values.
     */
    public int getPDFContainerHeight() {
        if (0 == mPDFContainerHeight) {
            mPDFContainerHeight = DensityUtils2.getScreenHeight(AppInfoUtils.getAppContext());
        }
        return mPDFContainerHeight;
    }

    public int getPDFContainerWidth() {
        if (0 == mPDFContainerWidth) {
            mPDFContainerWidth = DensityUtils2.getScreenWidth(AppInfoUtils.getAppContext());
        }

        return mPDFContainerWidth;
    }

    @Override
    public void initParam(@Nullable Bundle args) {
        // args is dereferenced directly, so it must carry the "downloadUrls" list.
        putPdfFragment(args.getStringArrayList("downloadUrls"));
    }

    @Override
    public void initView(View view) {
        // Must run before initChinesChessH5WH and the layout listener, since both read bound
        // views.
        ButterKnife.bind(this, view);
        // 适配象棋H5的展示尺寸
        initChinesChessH5WH();

        // 课中控制层
        mLayoutClassLayer = new ClassLayerView(getContext());
        // Type codes from ClassLayerView: 6 opens video, 3 goes back, 10 opens chat, 8 toggles the
        // mic lock, and 5 moves the PDF to the page held by the question machine.
        mLayoutClassLayer.setCallback(type -> {
            switch (type) {
                case 1:// 下翻页
                    mPdfFragmet.moveToNext(true);
                    break;
                case 0:// 上翻页
                    mPdfFragmet.moveToLast(true);
                    break;
                case 6:
                    openVideo();
                    break;
                case 3:
                    getActivity().onBackPressed();
                    break;
                case 10:
                    showChat();
                    break;
                case 8:
                    // Mic state 2 makes this a no-op. State 0 passes true to setMicEnabled, and
                    // any other state passes false.
                    int status = mCC.getQuestionMachine().getMicState();
                    if (status == 2) {
                        return;
                    }
                    boolean lock = status == 0 ? true : false;
                    mCC.setMicEnabled(lock);
                    break;
                case 5:
                    mPdfFragmet.moveTo(mCC.getQuestionMachine().getCurrentPage(), false);
                    break;
            }
        });

        // 更新PDF容器宽高
        mLayoutPdf.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (mPDFContainerWidth == 0) {
                            mPDFContainerWidth = mLayoutPdf.getWidth();
                        }
                        if (mPDFContainerHeight == 0) {
                            mPDFContainerHeight = mLayoutPdf.getHeight();
                        }
                    }
                });
    }

    /**
     * 展示象棋H5的尺寸
     */
    private void initChinesChessH5WH() {
        if (mH5Layout == null) {
            return;
        }
        // As assigned, the base is AppInfoUtils.screenLongSide. If either side reads 0, the base
        // becomes 1920, giving w = 1344 and h = 756: a 16:9 box at 70 %.
        float screenShortSide = AppInfoUtils.screenLongSide;
        float screenLongSide = AppInfoUtils.screenShortSide;
        if (screenShortSide == 0 || screenLongSide == 0) {
            screenShortSide = 1920;
        }
        float h = 1080 * screenShortSide / 1920 * 0.7f;
        float w = screenShortSide * 0.7f;

        // The cast requires h5_area's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mH5Layout.getLayoutParams();
        layoutParams.width = (int) w;
        layoutParams.height = (int) h;
        mH5Layout.setLayoutParams(layoutParams);
        LogUtil.d("initH5WH", "w=" + w + ", h=" + h);
    }

    @Override
    public void loadData() {
        // 连麦按钮
        if (mCC.getQuestionMachine().isTeacherInClass()) mLayoutAvatarView.setTeacherIn(true); // 第一次进教室就获取教师标识

        int status = mCC.getQuestionMachine().getMicState();
        // 展示当前课程锁定状态
        onSvcEvent(new TorriRaEvent(20012, status));

        // 课程信息提示
        ClassConf classInfo = mCC.getClassConf();
        if (classInfo != null) {
            mLayoutClassLayer.setTitle(classInfo.getCourseName());

            // 当前课程教学视频按钮
            int status_open = mCC.getQuestionMachine().isVideoShowing() ? 1 : 2;
            onOpenEvent(new OpenClassEvent(status_open));

            // 老师视频按钮
            if (classInfo.isCanShowTeaVideo()) mLayoutAvatarView.setVideoEnabled(true);
        }



    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // With any other context, mCallBack and mCC stay null: showChat then does nothing, and
        // paths that use mCC throw.
        if (context instanceof ClassCallback) {
            mCallBack = (ClassCallback) context;
            mCC = mCallBack.getClassMgr();
        }
    }

    /**
     * Both bound views come here through the ButterKnife binding, which attaches debounced click
     * listeners.
     */
    @OnClick({R2.id.layout_avatar, R2.id.fragment_class_room_snack})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_avatar) {// 连麦按钮
            openVideo();
        } else if (id == R.id.fragment_class_room_snack) {// 公屏聊天
            showChat();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops a pending chess load before the views are released.
        mHandler.removeMessages(H5_ACTION);

        mLayoutAvatarView.release();
        mLayoutClassLayer.release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Null until initView creates it, hence the check.
        if (mLayoutClassLayer != null) {
            mLayoutClassLayer.onVisibleChanged(!hidden);
        }

        // When the fragment becomes visible, it re-posts currentEvent, classInfo and lastEvent in
        // that order, skipping nulls, so subscribers rebuild from the latest shared state.
        if (!hidden) {
            if (SharedClassState.currentEvent != null) {
                EventBus.getDefault().post(SharedClassState.currentEvent);
            }
        }

        if (!hidden) {
            if (SharedClassState.classInfo != null) {
                EventBus.getDefault().post(SharedClassState.classInfo);
            }
        }

        if (!hidden) {
            if (SharedClassState.lastEvent != null) {
                EventBus.getDefault().post(SharedClassState.lastEvent);
            }
        }
    }

    /**
     * 打开教学视频
     */
    private void openVideo() {
        // 获取教师ID
        ClassConf classConf = mCC.getClassConf();
        // Without a class config, no event is posted.
        if (classConf == null) return;

        String teacherId = classConf.getTeacherId();
        int tabType;
        // Tab type 2 is posted while the video is already showing, and 1 otherwise, along with the
        // teacher id.
        if (mCC.getQuestionMachine().isVideoShowing()) {
            tabType = 2;
        } else {
            tabType = 1;
        }

        // 打开课程视频
        EventBus.getDefault().post(new OpenClassEvent(tabType, teacherId));
    }

    /**
     * 显示聊天
     */
    private void showChat() {
        if (mCallBack != null) mCallBack.enterChat();
    }

    /**
     * Type 3 expects PdfInfo in event.data. The page buttons are hidden when there are 1 or fewer
     * pages. The label is 1-based: page index 0 of 5 shows "1/5". The layer is attached to the
     * host's content view, which requires an OpenClassActivity host. The PDF then moves to the
     * target page, which may differ from the current page used for the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(OpenClassEvent event) {
        if (isHide) {
            return;
        }

        switch (event.type) {
            case 3: {// 课件

                PdfInfo info = (PdfInfo) event.data;
                mPdfFragmet.setPagingEnabled(true);// 设置pdf允许滑动
                int totalPage = info.pageCount;
                mLayoutClassLayer.setPageButtonsHidden(totalPage <= 1);
                int currentPage = mCC.getQuestionMachine().getCurrentPage();
                mLayoutClassLayer.setPage((currentPage + 1) + "/" + totalPage);
                mLayoutClassLayer.attachTo(((OpenClassActivity) getActivity()).getContentView());
                mLayoutClassLayer.setLayout(1002);

                int moveTo = mCC.getQuestionMachine().getTargetPage();
                mPdfFragmet.moveTo(moveTo, false);// 移动到指定的页码
            }
            break;

            case 1:// 看教学视频

                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(true);
                }
                break;

            case 2:


                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only currentEvent is re-posted on resume; onHiddenChanged also re-posts classInfo and
        // lastEvent.
        if (SharedClassState.currentEvent != null) {
            EventBus.getDefault().post(SharedClassState.currentEvent);
        }
    }

    /**
     * Last speaking state pushed to the avatar view, used to skip repeated setSpeaking calls.
     */
    private boolean mTeaSpeaking = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TorriRaEvent event) {
        switch (event.cmd) {
            case 10004: // 音量
                // event.data must be an Integer. Scaled by 10 against a threshold of 5, only raw
                // values of 0 or below count as silence: raw 1 gives 10 and marks the teacher as
                // speaking.
                int v = ((int) event.data) * 10;
                if (v < 5) {
                    // Silence clears the indicator. mTeaSpeaking keeps setSpeaking from being
                    // called again for the same state.
                    if (mTeaSpeaking) {
                        mTeaSpeaking = false;
                        mLayoutAvatarView.setSpeaking(false);
                    }
                } else {
                    if (!mTeaSpeaking) {
                        mTeaSpeaking = true;
                        mLayoutAvatarView.setSpeaking(true);
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent event) {
        switch (event.cmd) {
            case 20009:
            case 20019:
                // Both commands carry a zero-based page index. For example, 2 with 8 total pages
                // shows "3/8".
                int currentPage = (int) event.data;
                mLayoutClassLayer.setPage((currentPage + 1) + "/" + mPdfFragmet.getTotalPageNum());
                break;
            case 20007:// 接到聊天消息
                TextChatBean tcb = (TextChatBean) event.data;
                // Only teacher messages reach the snack bar. chatType 1 shows the sender with an
                // image placeholder instead of the content, and the bar shows for 5000 ms.
                if (tcb.isTeacher) {
                    if (tcb.chatType == 1) {
                        mSnackView.setText(tcb.sender + ":  #图片#");
                    } else {
                        mSnackView.setText(tcb.content);
                    }
                    mSnackView.show(5000);
                }
                break;
            case 20012:// 教室锁定/上麦状态变化
                int lockStatus = (int) event.data;
                switch (lockStatus) {
                    case 2:
                        if (isFirstInit) {
                            PromptManager.showToast("您已上麦，请发言");
                        }
                        // Audio is started or stopped only when the controller's mic state differs
                        // from the incoming one, so replaying the current state does not restart
                        // speaking.
                        if (mCC.getQuestionMachine().getMicState() != 2) {
                            mCC.startSpeaking();
                            mCC.setMicMuted(false);
                        }
                        // 连麦按钮
                        mLayoutClassLayer.showSpeaking();
                        break;
                    case 1:
                        if (mCC.getQuestionMachine().getMicState() != 1) {
                            mCC.stopSpeaking();
                            mCC.setMicMuted(true);
                        }
                        mLayoutClassLayer.showLocked();
                        isFirstInit = true;
                        break;
                    case 0:
                        if (mCC.getQuestionMachine().getMicState() != 0) {
                            mCC.stopSpeaking();
                            mCC.setMicMuted(true);
                        }
                        mLayoutClassLayer.showUnlocked();
                        isFirstInit = true;
                        break;
                }
                break;
            case 20004:// 老师进教室
                // The teacher flag is read from the join response here, while 20005 and 20006
                // check the member carried in a ValbeNiaBean.
                JoinClassResponseBean tuInInfo = (JoinClassResponseBean) event.data;
                if (JoinClassResponseBean.JoinInfo.isTeacherIn(tuInInfo.TeacherIn)) {
                    mLayoutAvatarView.setTeacherIn(true);
                }
                break;
            case 20005: {// 老师或者学生进教室
                ValbeNiaBean join = (ValbeNiaBean) event.data;
                if (JoinClassResponseBean.JoinInfo.isTeacher(join.member)) {
                    mLayoutAvatarView.setTeacherIn(true);
                }
            }
            break;
            case 20006: {// 老师或者学生出教室
                ValbeNiaBean exit = (ValbeNiaBean) event.data;
                // A leaving teacher also clears the speaking indicator, which would otherwise stay
                // lit.
                if (JoinClassResponseBean.JoinInfo.isTeacher(exit.member)) {
                    mLayoutAvatarView.setSpeaking(false);
                    mLayoutAvatarView.setTeacherIn(false);
                }
            }
            break;

        }
    }

    /**
     * These forward the large-video state to the layer and require initView to have run.
     */
    public void whenLargeVideoShow() {
        mLayoutClassLayer.setLargeVideoStatus(true);
    }

    public void whenLargeVideoHide() {
        mLayoutClassLayer.setLargeVideoStatus(false);
    }

    /**
     * 加载pdf
     *
     * @param imgarrays PDF下载地址
     */
    private void putPdfFragment(ArrayList<String> imgarrays) {
        // Builds the PDF arguments from this fragment's own arguments, which must be non-null. The
        // defaults are previewPage 1, previewTime 0 and empty strings.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        //传给PDF相关参数
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("downloadUrls", imgarrays);
        bundle.putInt("previewPage", getArguments().getInt("previewPage", 1));
        bundle.putLong("previewTime", getArguments().getLong("previewTime", 0));
        bundle.putString("previewToast", getArguments().getString("previewToast", ""));
        bundle.putString("classStartTime", getArguments().getString("classStartTime", ""));
        // A tap on the PDF toggles the control layer. mLayoutClassLayer is read at click time,
        // after initView has set it.
        mPdfFragmet.setPdfClickListener(v -> {
            mLayoutClassLayer.toggleShow();
        });
        mPdfFragmet.setPageScoll(true);
        mPdfFragmet.setArguments(bundle);
        // If the fragment is already added, it is shown again instead of being added twice under
        // the same tag.
        if (mPdfFragmet.isAdded()) {
            fragmentTransaction.show(mPdfFragmet);
        } else {
            fragmentTransaction.add(R.id.pdf_layout, mPdfFragmet, PdfFragmet.class.getSimpleName());
        }
        fragmentTransaction.commit();
    }

    /**
     * Holds the view most recently inflated by addQMachView, so that removeQMachView knows what to
     * remove.
     */
    FrameLayout mQMachH5Fragment;

    /**
     * 添加视频view
     */
    public void addVideoView(View videoView) {
        mLayoutPdf.addView(videoView);
    }

    /**
     * 删除视频view
     */
    public void removeVideoView(final View videoView) {
        // Tolerates an unbound layout and a view that is not a child of it.
        if (mLayoutPdf != null && mLayoutPdf.indexOfChild(videoView) != -1) {
            mLayoutPdf.removeView(videoView);
        }
    }

    public ViewGroup addQMachView() {
        // Each call inflates a new view and overwrites the field, so only the latest one is
        // tracked for removal. The method returns the container, not the inflated view.
        mQMachH5Fragment = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.activity_class_full_qmach, null, false);
        RelativeLayout.LayoutParams layoutParams = QMachH5Manager.createLayoutParams(mViewContainer);
        mViewContainer.addView(mQMachH5Fragment, layoutParams);
        return mViewContainer;
    }

    public void removeQMachView() {
        if (mViewContainer != null && mViewContainer.indexOfChild(mQMachH5Fragment) != -1) {
            mViewContainer.removeView(mQMachH5Fragment);
        }
    }
}

/*
 * Runs the classroom screen. It embeds one reused PDF child fragment, drives a ClassLayerView
 * overlay, and reflects class state from the host's ClassManager in the avatar view, the chat
 * snack and the page indicator. onAttach takes the manager from a host that implements ClassView,
 * and the later steps read classMgr from there. initParam hands the download URLs to the PDF
 * fragment, and loadData replays the stored video and audio state through the same handlers that
 * EventBus calls. Type 3 of onOpenEvent finishes the layer setup once the PDF reports its page
 * count, and layer commands and view clicks share postClassStatus and openChat.
 */
package com.gardenor.ac.openclass.frag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.openclass.event.ClassStateEvent;
import com.gardenor.ac.openclass.frag.pdf.PdfFragmet;
import com.gardenor.ac.openclass.frag.view.ClassLayerView;
import com.gardenor.ac.openclass.frag.view.OpenClassAvatarView;
import com.gardenor.ac.openclass.mgr.ClassManager;
import com.gardenor.ac.openclass.mgr.ClassView;
import com.gardenor.ac.openclass.mgr.params.ClassParams;
import com.gardenor.ac.openclass.ui.OpenClassActivity;
import com.gardenor.ac.youth.view.SnackView;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.bean.PageInfo;
import com.gardenor.kid.R;
import com.gardenor.kid.socket.chat.TextChatBean;
import com.gardenor.kid.socket.deprecated.ValbeNiaBean;
import com.gardenor.kid.socket.login.JoinClassResponseBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级fragment
 */
public final class ClassRoomFragmet extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.pdf_layout)
    FrameLayout mLayoutPdf;                    // pdf加载lay

    @BindView(R.id.layout_avatar)
    OpenClassAvatarView mLayoutAvatarView;

    @BindView(R.id.class_root)
    ViewGroup mLayoutRoot;

    @BindView(R.id.fragment_class_room_snack)
    SnackView mSnackView;

    // 功能view
    private ClassLayerView layerView;
    /**
     * hostCallback and classMgr are set only in onAttach, and only when the host implements
     * ClassView; classMgr is whatever the host's getClassMgr returns.
     */
    private ClassView hostCallback;
    private ClassManager classMgr;
    // pdf页面
    private final PdfFragmet pdfFragment = new PdfFragmet();

    // 主班级加载根页面
    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_room;
    }

    @Override
    public void initView(View root) {
        ButterKnife.bind(this, root);
        // The layer is built in code rather than taken from the layout, and onOpenEvent attaches
        // it to the activity later.
        layerView = new ClassLayerView(getContext());

        // 设置事件监听
        layerView.setCallback(cmd -> handleLayerCommand(cmd));
    }

    // 图层消息
    private void handleLayerCommand(int cmd) {
        // Codes come from the layer's callback, and a code with no case here is ignored.
        switch (cmd) {
            case 0:
                pdfFragment.showAnswerPanel(true);
                break;

            case 1:
                pdfFragment.showInputPanel(true);
                break;

            case 3:
                //退出
                getActivity().onBackPressed();
                break;

            case 5:
                int enlargePageIdx = classMgr.getClassState().getCurrentPage();
                pdfFragment.showPage(enlargePageIdx, false);
                break;

            case 8:
                int screenStat = classMgr.getClassState().getVideoStatus();
                // At video status 2 the 20012 handler has already switched to the avatar layout,
                // so nothing is switched; status 0 calls switchScreen(true), and any other status
                // calls switchScreen(false).
                if (screenStat == 2) return;
                boolean showVideoAtFirst = screenStat == 0;
                classMgr.switchScreen(showVideoAtFirst);
                break;

            case 6:
                //课堂状态
                postClassStatus();
                break;

            case 10:
                // 聊天
                openChat();
                break;
        }
    }

    // 发送课堂状态
    private void postClassStatus() {
        // Nothing is posted until the manager has class params, because the student name comes
        // from them.
        if (classMgr.getClassParams() == null) return;
        // 音频或视频状态
        String stuName = classMgr.getClassParams().getStudentName();
        // The value is 2 when the class is audio-only and 1 otherwise, the same mapping loadData
        // uses.
        int stuStatus = classMgr.getClassState().isAudioOnly() ? 2 : 1;

        EventBus.getDefault().post(new ClassStateEvent(stuStatus, stuName));
    }

    @Override
    public void initParam(Bundle params) {
        // params must be non-null; the URL list may be null if the key is absent, and it is
        // forwarded unchanged under the same key.
        showPdf(params.getStringArrayList("downloadUrls"));
    }

    // 加载数据信息
    @Override
    public void loadData() {
        // 显示头像
        if (classMgr.getClassState().isMemberIn())
            mLayoutAvatarView.setMemberShowing(true);

        // 初始化流状态
        int videoStat = classMgr.getClassState().getVideoStatus();
        // The stored status is replayed through the 20012 case, which compares it with the same
        // stored status, so video is neither shown nor hidden and only the layer layout changes;
        // for example, stored status 1 only calls showVideoLayout.
        onSvcEvent(new ClassEvent(20012, videoStat));

        ClassParams params = classMgr.getClassParams();
        if (params != null) {
            layerView.setTitle(params.getTitle());

            int classState = classMgr.getClassState().isAudioOnly() ? 2 : 1;
            // The audio-only value is handed to the same handler that bus events reach, whose
            // cases 1 and 2 set the layer's video flag.
            onOpenEvent(new ClassStateEvent(classState));
            if (params.isShowSelf())
                mLayoutAvatarView.setSelfShowing(true);

        }

    }

    // pdf
    private void showPdf(ArrayList<String> pdfs) {
        FragmentTransaction transaction = getChildFragmentManager().b();

        Bundle params = new Bundle();
        params.putStringArrayList("downloadUrls", pdfs);

        // showPdf reuses the single pdfFragment field, so each call sets its refresh listener,
        // sync flag and arguments again.
        pdfFragment.setOnRefreshListener(view -> refreshLayer(view));
        pdfFragment.setSyncEnabled(true);

        pdfFragment.setArguments(params);

        // isAdded chooses between two transaction calls; on the first add the fragment is given
        // the pdf_layout container id and its simple class name as its tag.
        if (pdfFragment.isAdded()) {
            transaction.c(pdfFragment);
        } else {
            transaction.a(R.id.pdf_layout, pdfFragment, PdfFragmet.class.getSimpleName());
        }

        transaction.h();
    }

    // 刷新图层
    private void refreshLayer(View view) {
        // The view argument is not used; every refresh from the PDF fragment refreshes the whole
        // layer.
        layerView.refresh();
    }

    @OnClick({R.id.layout_avatar, R.id.fragment_class_room_snack})
    @Override
    public void onClick(View v) {
        // Clicks arrive through the binding's debouncing listeners: the avatar posts the class
        // status and the snack opens chat.
        switch (v.getId()) {
            case R.id.layout_avatar:
                // 发送课堂状态
                postClassStatus();
                break;

            // 聊天
            case R.id.fragment_class_room_snack:
                openChat();
                break;
        }

    }

    // 进入聊天
    private void openChat() {
        // The host opens the chat; without a ClassView host, nothing happens.
        if (hostCallback != null)
            hostCallback.enterChat();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(ClassEvent e) {
        // This method and onSvcEvent both subscribe to ClassEvent, so EventBus delivers every
        // ClassEvent to both, and each acts only on its own type codes.
        switch (e.type) {
            case 10004:
                int vol = (int) e.data;
                // In int arithmetic, vol * 10 < 5 holds only for vol of 0 or below: vol 0 gives 0
                // and counts as silent, while vol 1 gives 10 and counts as speaking.
                if (vol * 10 < 5) {
                    // Speaking is switched off only while no member is in; with a member in, it
                    // stays on after the volume drops.
                    if (avatarShown && !classMgr.getClassState().isMemberIn()) {
                        avatarShown = false;
                        mLayoutAvatarView.setSpeaking(false);
                    }
                } else if (!avatarShown) {
                    avatarShown = true;
                    mLayoutAvatarView.setSpeaking(true);
                }
                break;
        }
    }

    /**
     * Holds the state that the 10004 case last set, so setSpeaking is called only when it changes;
     * the 20006 case turns speaking off without updating this flag.
     */
    private boolean avatarShown = false;

    // 更新或视频状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(ClassEvent e) {
        switch (e.type) {
            case 20004:
                JoinClassResponseBean joinClass = (JoinClassResponseBean) e.data;
                // In this handler, the member avatar is hidden only by the 20006 case.
                if (JoinClassResponseBean.MemberCheck.isPresent(joinClass.TeacherIn))
                    mLayoutAvatarView.setMemberShowing(true);
                break;

            case 20005:
                ValbeNiaBean valbeNia = (ValbeNiaBean) e.data;
                if (JoinClassResponseBean.MemberCheck.isPresent(valbeNia.member))
                    mLayoutAvatarView.setMemberShowing(true);
                break;

            // 成员退出课堂
            case 20006:
                ValbeNiaBean classExit = (ValbeNiaBean) e.data;
                if (JoinClassResponseBean.MemberCheck.isPresent(classExit.member)) {
                    mLayoutAvatarView.setSpeaking(false);
                    mLayoutAvatarView.setMemberShowing(false);
                }
                break;

            case 20007:
                // 显示最后一条
                TextChatBean chatBean = (TextChatBean) e.data;
                // Only teacher messages reach the snack. chatType 1 shows the sender name with a
                // fixed marker instead of the content, and any other type shows the content
                // without the name.
                if (chatBean.isTeacher) {
                    // 老师消息显示
                    String displayName = chatBean.sender;
                    if (chatBean.chatType == 1) {
                        mSnackView.setText(displayName + ":  #图片#");
                    } else {
                        mSnackView.setText(chatBean.content);
                    }

                    mSnackView.show(5000);
                }
                break;

            case 20012:
                int screenType = (int) e.data;
                // Type 2 hides the video, while types 1 and 0 show it. The manager is called only
                // when its stored status differs, the layer layout is updated for each handled
                // type, and any value other than 0, 1 or 2 is ignored.
                switch (screenType) {
                    case 2:
                        if (classMgr.getClassState().getVideoStatus() != 2) {
                            classMgr.hideVideo();
                            classMgr.setVideoOpened(false);
                        }
                        layerView.showAvatarLayout();
                        break;
                    case 1:
                        if (classMgr.getClassState().getVideoStatus() != 1) {
                            classMgr.showVideo();
                            classMgr.setVideoOpened(true);
                        }
                        layerView.showVideoLayout();
                        break;

                    case 0:
                        if (classMgr.getClassState().getVideoStatus() != 0) {
                            classMgr.showVideo();
                            classMgr.setVideoOpened(true);
                        }
                        layerView.showDefaultLayout();
                        break;
                }
                break;

            case 20009:
            case 20019:
                int page = (int) e.data;
                // page is zero-based, so page 0 of a 12-page PDF shows 1/12; the total comes from
                // the PDF fragment, not from PageInfo.
                layerView.setPage((page + 1) + "/" + pdfFragment.getPageCount());
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(ClassStateEvent e) {
        // Reached both from EventBus and directly from loadData.
        switch (e.type) {
            case 3:
                PageInfo pageInfo = (PageInfo) e.data;
                pdfFragment.setReady(true);
                int totalPage = pageInfo.totalPage;

                // A document with a totalPage of 0 or 1 puts the layer into single-page mode.
                layerView.setSinglePage(totalPage <= 1);

                int currentPage = classMgr.getClassState().getCurrentPage();
                layerView.setPage((currentPage + 1) + "/" + totalPage);

                // The host must be an OpenClassActivity or the cast throws ClassCastException, and
                // the layer lives in that activity's content view rather than in this fragment's
                // layout.
                layerView.attachTo(((OpenClassActivity) getActivity()).getContentView());
                layerView.setLayout(1002);

                // The PDF opens on the current page, the one the page text above shows.
                pdfFragment.showPage(currentPage, false);
                break;
            case 1:
                // 视频可用
                if (layerView != null)
                    layerView.setVideoShowing(true);
                break;

            case 2:
                // 音频可用
                if (layerView != null)
                    layerView.setVideoShowing(false);
                break;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements ClassView supplies classMgr, which loadData, the layer
        // commands and the event handlers all read.
        if (context instanceof ClassView) {
            hostCallback = (ClassView) context;
            classMgr = hostCallback.getClassMgr();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The layer sits in the activity's content view, so hiding this fragment does not hide it,
        // and its visibility is set here.
        if (layerView != null)
            layerView.setShowing(!hidden);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mLayoutAvatarView.release();
        layerView.release();
    }

    @Override
    public boolean needEventBus() {
        // The three @Subscribe handlers only receive events while the fragment is registered with
        // EventBus, which this flag asks BaseFragment to do.
        return true;
    }

}

/*
 * Shows the open-class discussion tab: incoming chat events are appended to an all-messages list
 * and a teacher-or-self list, and a ChatAdapter shows whichever list the only-teacher toggle
 * selects. Mic state events drive the raise-hand button's look and the manager's speaking and mute
 * calls, and the stored state decides what the next mic click sends. Every button click first
 * passes a reservation check. Text goes through a lazily created input dialog whose send callback
 * checks reservation, empty text and the classroom mute and forbid flags before handing the text
 * to the manager. Page-view tracking pairs start and end calls across visibility-hint and
 * resume/pause changes.
 */
package com.gardenor.ac.openclass.frag.tab;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.baseclass.adapter.ChatAdapter;
import com.gardenor.baseclass.dialog.CourseInputDialog;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.mgr.ClassState;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.ac.openclass.bean.OpenClassDetailBean;
import com.gardenor.openclass.frag.view.OpenClassChatEmptyView;
import com.gardenor.openclass.ui.OpenClassActivity;
import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 讨论
 */
public class OpenClassChatFragment extends BaseFragment {
    private final static String TAG = "OpenClassChatFragment";
    private OpenClassDetailBean mDetailBean;

    //--------聊天信息相关-----------------

    private List<TextChatBean> mTeacherChats; // 老师聊天消息 只看老师 + 自己
    /**
     * Both lists are created in the constructor and live as long as the fragment instance, so
     * messages received before the view exists, or across view recreation, are kept and shown when
     * the adapter is attached.
     */
    private List<TextChatBean> mAllChats; // 全部聊天消息
    /**
     * Taken from the host activity in onAttach; every send and mic call goes through it.
     */
    private ClassRoomController mManager;
    private ChatAdapter mAdapter;


    @BindView(R.id.rl_chat_list)
    ViewGroup mLayoutChatRoot;
    @BindView(R.id.lv_open_class)
    ListView mPullListView;// 聊天记录列表
    @BindView(R.id.rl_openclass_btns)
    View mLayoutBtns; // 包裹，聊天框、麦克风等按钮


    // 只看老师
    private boolean mOnlyTeacher = false;
    @BindView(R.id.iv_only_tea)
    ImageView mIvOnlyTea; // 只看老师，不同状态不同图标


    @BindView(R.id.fl_open_mic)
    View mLayoutMic; // 麦克风父容器
    @BindView(R.id.iv_mic_avatar)
    ImageView mIvMicAvatar; //麦克版半透明的头像
    @BindView(R.id.iv_open_mic)
    ImageView mIvOpenMic; // 麦克风
    @BindView(R.id.iv_mic_inner_anim)
    View mIvOpenMicInnerAnim; // 麦克风，内圆动画
    @BindView(R.id.iv_mic_outer_anim)
    View mIvOpenMicOutterAnim; // 麦克风，外圆动画
    @BindView(R.id.iv_open_send_msg)
    ImageView mIvOpenSendMsg; // 消息按钮，弹出输入框

    @BindView(R.id.ll_unread)
    View mLayoutUnread;// 有未读消息提示

    // 麦克风用户状态
    private int mMicState = 0; // 起初，等待举手

    //-------------------------------------------------

    private Animation mInnerAnim, mOuterAnim; // 麦克风动画

    // 输入框
    private CourseInputDialog mInputDialog;

    public OpenClassChatFragment() {
        mTeacherChats = new ArrayList<>();
        mAllChats = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_class_chat;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 获取管理类对象
        mManager = ((OpenClassActivity) context).getClassMgr();
    }

    @Override
    public void loadData() {
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * 初始化数据及UI
     */
    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

        // 讨论为空提示
        OpenClassChatEmptyView emptyView = new OpenClassChatEmptyView(getContext());
        emptyView.showEmptyContent(R.drawable.icon_empty_content, "没有讨论消息");
        // 点击之后，显示讨论底部的内容哦
        emptyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mLayoutBtns.setVisibility(View.VISIBLE);
            }
        });

        // The adapter keeps a reference to one list at a time, so later adds to mAllChats show up
        // after notifyDataSetChanged without calling setMessages again.
        mAdapter = new ChatAdapter(getActivity());
        mAdapter.setOnLastItemListener(new ChatAdapter.OnLastItemListener() {

            // Fires when the newest row is drawn, meaning the user has scrolled down to the end,
            // so the unread hint is no longer needed.
            @Override
            public void onLastItemShown() {
                mLayoutUnread.setVisibility(View.GONE);
            }
        });
        mAdapter.setMessages(mAllChats);
        mPullListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        ((ViewGroup) mPullListView.getParent()).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        // setEmptyView only toggles visibility, which is why the empty view was first added to the
        // list's parent above; without that it would never appear.
        mPullListView.setEmptyView(emptyView);
        mPullListView.smoothScrollToPosition(mAdapter.getCount() - 1);

        mInnerAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.open_class_tea_fade_out_inner);
        mOuterAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.open_class_tea_fade_outter);

        DisplayImageOptions options =
            new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.share_grouth_tea_avatar) // 默认为空的图片
                .showImageOnFail(R.drawable.tea) // 请求失败图片
                .cacheInMemory(true) // 开启内存缓存
                .showCornerRadius(500)// 圆形图片
                .build();
        ImageLoader.getInstance().displayImage(AppState.avatarUrl, mIvMicAvatar, options);

        // Tapping a message, like tapping the empty view or the list root, brings back the button
        // bar that the input dialog hides.
        mPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mLayoutBtns.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initParam(Bundle params) {
        // onClick and the send callback read mDetailBean, so this must run before any click is
        // handled.
        mDetailBean = (OpenClassDetailBean) params.getSerializable("opneClassBean");
    }

    public void setReserved(String isReserved) {
        mDetailBean.isReserved = isReserved;
    }

    @OnClick({R.id.rl_chat_list, R.id.iv_only_tea, R.id.iv_open_mic, R.id.iv_open_send_msg, R.id.ll_unread})
    @Override
    public void onClick(View v) {
        // The gate runs before the switch, so without a paid-type course or a reservation every
        // bound button does nothing but show the toast, including the unread hint and the list
        // root.
        if (!mDetailBean.isMoneyType1() && !mDetailBean.hasReserved()) {
            PromptManager.showToast(getActivity(), "请先预约课程");
            return;
        }
        switch (v.getId()) {
        case R.id.iv_open_mic:
            // 友盟：举手
            MobclickAgent.onEvent(getActivity(), "Openclassmainpagedo", "举手");
            MobclickAgent.onEvent(getActivity(), "Openclassroom", "举手");
            // Only the first raise from the idle state (0) is counted. The same test decides
            // a hand up (true) versus putting it down (false) below.
            if (mMicState == 0) {
                MobclickAgent.onEvent(getActivity(), "举手");
            }
            LogUtil.log("onMicBtnClicked:" + mMicState);
            // 发送发言消息
            mManager.setMicEnabled(mMicState == 0);
            break;
        case R.id.iv_only_tea:
            updateOnlyTeacher(!mOnlyTeacher);
            break;
        case R.id.iv_open_send_msg:
            // 消息按钮，弹出输入框，进行消息发送

            // 友盟：聊天按钮
            MobclickAgent.onEvent(getActivity(), "Openclassmainpagedo", "聊天按钮");
            mLayoutBtns.setVisibility(View.INVISIBLE);
            // The dialog and its listeners are built once and reused on later clicks.
            if (mInputDialog == null) {
                mInputDialog = new CourseInputDialog(getActivity(), false);
                mInputDialog.setOwnerActivity(getActivity());
                mInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mLayoutBtns.setVisibility(View.VISIBLE);
                    }
                });
                mInputDialog.setCallback(new CourseInputDialog.InputCallback() {

                    @Override
                    public boolean onSend(String sendText) {
                        // Checked again at send time as well as on the opening click.
                        if (!mDetailBean.isMoneyType1() && !mDetailBean.hasReserved()) {
                            PromptManager.showToast(getActivity(), "请先预约课程后发言");
                            return false;
                        }

                        // Each rejection returns false and sends nothing; only a message that
                        // passes every check is sent, through sendCourseData (the chat send).
                        if (TextUtils.isEmpty(sendText)) {
                            PromptManager.showToast("请输入发送消息的内容");
                            return false;
                        }

                        // 获取学生的状态
                        ClassState state = mManager.getQuestionMachine();
                        if (state.isAllMuted()) {
                            PromptManager.showToast(getActivity(), "管理员已经设置成静音模式，无法进行文字聊天。");
                            return false;
                        }
                        if (state.isChatForbidden()) {
                            PromptManager.showToast(getActivity(), "当前您无法发言");
                            return false;
                        }

                        MobclickAgent.onEvent(getActivity(), "PublicClassSendChat");
                        // 发送讨论消息
                        mManager.sendCourseData(sendText);

                        mLayoutBtns.setVisibility(View.VISIBLE);
                        return true;
                    }

                    @Override
                    public void onCommonClick() {
                    }
                });
            }

            mInputDialog.show();
            break;
        case R.id.ll_unread:
            mPullListView.smoothScrollToPosition(mAdapter.getCount() - 1);
            mLayoutUnread.setVisibility(View.GONE);
            break;
        case R.id.rl_chat_list:
            mLayoutBtns.setVisibility(View.VISIBLE);
            break;
        default:
            super.onClick(v);
            break;
        }
    }

    /**
     * Only swaps which list the adapter reads; both lists keep growing whatever the mode, so
     * switching back shows every message received meanwhile.
     */
    private void updateOnlyTeacher(boolean isOnlyTeacher) {
        mOnlyTeacher = isOnlyTeacher;
        if (mOnlyTeacher) {
            // 添加友盟
            MobclickAgent.onEvent(getActivity(), "Openclassmainpagedo", "只看老师");
            // 只看老师，那么显示全部，老师的讨论消息
            mIvOnlyTea.setImageResource(R.drawable.openclass_teacher_all_default);
            mAdapter.setMessages(mTeacherChats);
            mAdapter.notifyDataSetChanged();
        } else {
            // 正常态
            mIvOnlyTea.setImageResource(R.drawable.openclass_teacher_default);
            mAdapter.setMessages(mAllChats);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理公聊和发言者显示逻辑
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent eventBean) {
        switch (eventBean.cmd) {
        case 20007:
            // The 20007 branch treats data as a TextChatBean; a different payload type would throw
            // ClassCastException.
            TextChatBean bean = (TextChatBean) eventBean.data;

            // 设置到list中
            mAllChats.add(bean);
            // 将老师已经我的聊天记录加到老师的消息中
            if (bean.isTeacher || bean.isMySelf) {
                mTeacherChats.add(bean);
            }

            // 记录当前的消息列表可见范围
            int lastPosition = mPullListView.getLastVisiblePosition();
            mAdapter.notifyDataSetChanged();

            // 原先就在底部的话，来新的消息，滚动到最新的消息那里。否则，显示新条目提示
            boolean shownGrew = !mOnlyTeacher || bean.isTeacher || bean.isMySelf;
            // In only-teacher mode a student message goes into mAllChats only, so the visible list
            // did not change and neither scrolling nor the hint applies.
            if (!shownGrew) {
                // 只看老师时，该消息不在显示列表中
            } else if (lastPosition == (mAdapter.getCount() - 2)) {
                mPullListView.smoothScrollToPosition(mAdapter.getCount() - 1);
            } else {
                mLayoutUnread.setVisibility(View.VISIBLE);
            }

            break;
        case 20012:

            int onstage = (Integer) eventBean.data; // 获取发言状态

            LogUtil.log("onMicStateNotifyCallback,onstage?" + mMicState + ",fact?" + onstage);
            switch (onstage) {
            case 2:
                // Case 2 shows the speaking animation and unmutes; case 1 shows the hang-up button
                // and keeps the mic muted and stopped.
                showMicAnim();
                // 开始发言
                mManager.startSpeaking();
                mManager.setMicMuted(false);

                // 友盟：发言
                MobclickAgent.onEvent(getActivity(), "Openclassroom", "发言");
                MobclickAgent.onEvent(getActivity(), "发言");
                break;
            case 1:
                hideMicAnim();
                // 等待老师的响应
                showHangUp();
                mManager.stopSpeaking();
                mManager.setMicMuted(true);
                break;
            default:
                // Any value other than 1 or 2 resets to the idle raise-hand look and stops and
                // mutes the mic.
                hideMicAnim();
                showMicIdle();
                mManager.stopSpeaking();
                mManager.setMicMuted(true);
                break;
            }
            // Stored after handling, so the log above shows old versus new. Any stored value other
            // than 0, including an unknown one shown as idle, makes the next mic click send
            // its hand down (setMicEnabled(false)).
            mMicState = onstage;
            break;
        default:
            break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            trackPageVisible(isVisibleToUser);
        }
    }

    private void trackPageVisible(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Each onPageStart here is paired with an onPageEnd from onPause or from the hint
            // turning false, keeping the "讨论" page timing balanced.
            MobclickAgent.onPageStart("讨论");
        } else {
            MobclickAgent.onPageEnd("讨论");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 进入本页面
        MobclickAgent.onEvent(getActivity(), "Openclassmainpage", "讨论");

        // Only counts as a page view when this tab is the visible one; a resumed but hidden tab is
        // not tracked.
        if (getUserVisibleHint()) {
            trackPageVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPageVisible(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // 麦克风动画
    // 1.显示麦克风，播放动画
    private void showMicAnim() {
        // Both animated rings and the avatar are shown while the plain mic icon is hidden;
        // hideMicAnim reverses each of these.
        mIvOpenMicInnerAnim.setVisibility(View.VISIBLE);
        mIvOpenMicInnerAnim.startAnimation(mInnerAnim);
        mIvOpenMicOutterAnim.setVisibility(View.VISIBLE);
        mIvOpenMicOutterAnim.startAnimation(mOuterAnim);
        mIvMicAvatar.setVisibility(View.VISIBLE);
        mIvOpenMic.setVisibility(View.GONE);
    }

    // 2.隐藏麦克风，动画
    private void hideMicAnim() {
        mIvOpenMicInnerAnim.setVisibility(View.GONE);
        // clearAnimation stops the running animation; setting GONE alone would leave it attached
        // to the view.
        mIvOpenMicInnerAnim.clearAnimation();
        mIvOpenMicOutterAnim.setVisibility(View.GONE);
        mIvOpenMicOutterAnim.clearAnimation();
        mIvOpenMic.setVisibility(View.VISIBLE);
        mIvMicAvatar.setVisibility(View.GONE);
    }

    // 3.显示取消上麦
    private void showHangUp() {
        // Only changes the mic icon and avatar; showMicIdle restores the same two images and hides
        // the avatar again.
        mIvOpenMic.setBackgroundResource(R.drawable.openclass_chat_circle_hang_up);
        mIvOpenMic.setImageResource(R.drawable.openclass_hand_default_white);
        mIvMicAvatar.setVisibility(View.VISIBLE);
    }

    // 4.显示举手,闲置状态
    private void showMicIdle() {
        mIvOpenMic.setBackgroundResource(R.drawable.openclass_chat_circle);
        mIvOpenMic.setImageResource(R.drawable.openclass_hand_default);
        mIvMicAvatar.setVisibility(View.GONE);
    }
}

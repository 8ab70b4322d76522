/*
 * Shows the live chat of an open class, with buttons to raise a hand for the mic, to show only
 * teacher messages and to open the text input dialog. initViews copies the shared
 * ClassMessageHelper.messages into two local lists: allMsgs holds every message, and teacherMsgs
 * holds those from the teacher or from the user. The adapter shows whichever list teacherOnly
 * selects. initData registers chatListener with MicManager and YYSdkWrapper, and onDetach removes
 * it again. Incoming chat is appended to both lists and passed through refreshList. Mic queue
 * notifications update micState and post codes 2001 to 2004 to uiHandler, whose handleMsg changes
 * the mic button visuals.
 */
package com.gardenor.ac.openclass;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.ac.bean.MsgBean;
import com.gardenor.ac.bean.OpenClassDetailBean;
import com.gardenor.ac.dialog.HintDialog;
import com.gardenor.ac.helper.ClassMessageHelper;
import com.gardenor.ac.helper.ClassState;
import com.gardenor.ac.yy.YYSdkWrapper;
import com.gardenor.afast.imageloader.DisplayImageOptions;
import com.gardenor.afast.imageloader.ImageLoader;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.LogUtils;
import com.gardenor.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.adapter.ChatMsgAdapter;
import com.gardenor.kid.biz.community.helper.KeyboardHelper;
import com.gardenor.kid.callback.SdkNotifyCallback;
import com.gardenor.kid.core.AbsNoTitleBaseFragment;
import com.gardenor.kid.socket.MicManager;
import com.gardenor.kid.socket.TextChatBean;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OpenClassChatFragment extends AbsNoTitleBaseFragment implements HintDialog.Listener, WeakHandler.HandlerCallback, ChatMsgAdapter.Listener {

    private static final String TAG = "OpenClassChatFragment";

    //=============================================================================================
    //                                    公开课教室中主要的布局
    //=============================================================================================
    private View rootView;
    private ListView chatListView; // 聊天信息列表
    private View chatListLayout;
    private View btnsLayout; // 举手/聊天发消息按钮以及只看老师按钮所在的布局
    private View micLayout;
    private View micInnerAnimView;
    private View micOuterAnimView;
    private Animation fadeOutInnerAnim;
    private Animation fadeOutOuterAnim;
    private ImageView micAvatar;
    private ImageView micBtn;
    private ImageView sendMsgBtn;
    private ImageView teacherFilterBtn;
    private ViewStub unreadStub;
    private View unreadView;
    private ChatMsgAdapter chatAdapter;
    private HintDialog hintDialog;

    // 数据相关成员
    private KeyboardHelper keyboardHelper = null;
    private OpenClassDetailBean classDetail;
    /**
     * Every message the fragment knows; teacherMsgs holds a subset of the same MsgBean objects, so
     * a message can appear in both lists.
     */
    private List<MsgBean> allMsgs;
    private List<MsgBean> teacherMsgs;
    private DisplayImageOptions avatarOptions = null; // avatar显示options
    /**
     * "1" means reserved, matching the test in rejectIfNotReserved; it is overwritten from the
     * class bean in initData.
     */
    private String isReserved = "0"; // 是否已经预约
    private String isPaid = "0"; // 用户是否已经付费
    private String courseEndTime = ""; // 上课的结束时间
    /**
     * Copied from AppConfig.openClassEnabled in initData. A value of 0 makes sendMessage return
     * silently; any other value is passed to ClassMessageHelper.sendMessage.
     */
    private int chatEnabled;
    /**
     * Last mic queue state seen by onMicQueueNotify (0 idle, 1 queued, 2 on mic). It decides which
     * transition animation runs and whether a mic click asks to go up or down.
     */
    protected int micState = 0; // 麦序的状态

    /**
     * Selects which list the adapter shows; refreshList uses it for both its empty check and its
     * scroll rule.
     */
    private boolean teacherOnly = false; // 是否只看老师

    /**
     * Receives the 2001 to 2004 codes posted by chatListener; handleMsg is the callback that
     * applies them to the mic views.
     */
    private final WeakHandler uiHandler = new WeakHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = initLayout(R.layout.fragment_open_class_chat);
        initViews(rootView);
        // Created after initViews, because the keyboard listener calls toggleInputPanel, which
        // needs btnsLayout to be set.
        keyboardHelper = new KeyboardHelper(rootView);
        keyboardHelper.addListener(keyboardListener);
        // Kept for showUnreadHint and showErrorView, which look up their ViewStubs lazily, long
        // after onCreateView returns.
        this.rootView = rootView;
        return rootView;
    }

    private void initViews(View rootView) {
        // 获得已经加载公开课聊天相关详细信息的布局
        // 这是放置除键盘外所有控件的布局
        this.chatListLayout = rootView.findViewById(R.id.rl_chat_list);
        this.chatListLayout.setOnClickListener(this);

        this.chatListView = (ListView) rootView.findViewById(R.id.lv_open_class);
        this.chatAdapter = new ChatMsgAdapter(this.mActivity);
        this.chatAdapter.setListener(this);
        // Lists are built only once per fragment instance; a recreated view reuses them, keeping
        // messages already added by onChatMsg. The copy reflects ClassMessageHelper.messages only
        // as it stands at this moment.
        if (this.allMsgs == null) {
            this.allMsgs = new ArrayList<>();
            this.allMsgs.addAll(ClassMessageHelper.messages);
            if (this.teacherMsgs == null) {
                this.teacherMsgs = new ArrayList<>();
            }
            for (MsgBean m : ClassMessageHelper.messages) {
                if (m.isTeacher || m.isMe()) {
                    this.teacherMsgs.add(m);
                }
            }
        }
        // The adapter always starts on the full list; filterMessages later swaps the list
        // reference when the teacher filter is clicked.
        this.chatAdapter.setData(this.allMsgs);
        this.chatListView.setAdapter(this.chatAdapter);
        this.chatAdapter.notifyDataSetChanged();
        // Jumps to the newest message, so the chat opens at its bottom.
        this.chatListView.setSelection(this.chatAdapter.getCount() - 1);

        //===========================聊天窗口下方的按钮的布局==========================
        this.btnsLayout = rootView.findViewById(R.id.rl_openclass_btns);
        //=====按钮加载与添加事件处理
        // 过滤的按钮
        this.teacherFilterBtn = (ImageView) this.btnsLayout.findViewById(R.id.iv_only_tea);
        this.teacherFilterBtn.setOnClickListener(this);
        // 上麦下麦的按钮
        this.micLayout = this.btnsLayout.findViewById(R.id.fl_open_mic);
        this.micAvatar = (ImageView) this.micLayout.findViewById(R.id.iv_mic_avatar);
        this.micBtn = (ImageView) this.micLayout.findViewById(R.id.iv_open_mic);
        this.micBtn.setOnClickListener(this);
        this.micInnerAnimView = this.micLayout.findViewById(R.id.iv_mic_inner_anim);
        this.micOuterAnimView = this.micLayout.findViewById(R.id.iv_mic_outer_anim);
        // Both animations are loaded once and reused each time handleMsg receives 2001.
        this.fadeOutInnerAnim = AnimationUtils.loadAnimation(this.mActivity, R.anim.open_class_fade_out_inner);
        this.fadeOutOuterAnim = AnimationUtils.loadAnimation(this.mActivity, R.anim.open_class_fade_outter);
        // 发消息的按钮
        this.sendMsgBtn = (ImageView) this.btnsLayout.findViewById(R.id.iv_open_send_msg);
        this.sendMsgBtn.setOnClickListener(this);

        this.avatarOptions = ToastUtils.createImageOptions(this.mActivity);
        // 加载上麦的用户头像
        ImageLoader.getInstance().displayImage(AppConfig.avatarUrl, this.micAvatar, this.avatarOptions);

        // 设置ListView的点击效果以收起键盘
        this.chatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping any row is treated as closing the input: toggleInputPanel(true)
                // dismisses the dialog and shows the button bar again.
                toggleInputPanel(true);
            }
        });
    }

    /**
     * Forwards keyboard events to the host, which is cast to OpenClassActivity, so this fragment
     * must be hosted by that activity.
     */
    private final KeyboardHelper.Listener keyboardListener = new KeyboardHelper.Listener() {

        @Override
        public void onSoftKeyboardOpened(int keyBoardHeight) {
            if (OpenClassChatFragment.this.mActivity != null) {
                ((OpenClassActivity) OpenClassChatFragment.this.mActivity).onSoftKeyboardOpened(keyBoardHeight);
            }
        }

        @Override
        public void onSoftKeyboardClosed() {
            // The dialog is dismissed and the buttons are restored first; the activity is notified
            // only while it is not finishing.
            toggleInputPanel(true);
            if (OpenClassChatFragment.this.mActivity != null && !OpenClassChatFragment.this.mActivity.isFinishing()) {
                ((OpenClassActivity) OpenClassChatFragment.this.mActivity).onSoftKeyboardClosed();
            }
        }
    };

    /**
     * Creates the dialog lazily on first show and reuses it after that. Its listener is this
     * fragment, so text typed into it comes back through sendChatText.
     */
    private void showHintDialog(boolean show) {
        if (show) {
            if (this.hintDialog == null) {
                this.hintDialog = new HintDialog(this.mActivity);
                this.hintDialog.setListener(this);
                this.hintDialog.setOwnerActivity(this.mActivity);
            }
            this.hintDialog.show();
        } else {
            if (this.hintDialog != null && this.hintDialog.isShowing()) {
                this.hintDialog.dismiss();
            }
        }
    }

    /**
     * Inflated lazily by showErrorView; they stay null until the first error or empty state is
     * shown.
     */
    private ViewStub errorStub;
    private View errorView;
    private ImageView errorImage;
    private TextView errorText;

    @Override
    public void sendChatText(@NonNull String text) {
        sendMessage(text);
    }

    /**
     * 处理提示显示有新消息的提示
     *
     * @param show
     */
    private void showUnreadHint(boolean show) {
        // A ViewStub can be inflated only once, so the first show inflates the view and later
        // shows only change its visibility.
        if (show) {
            if (this.unreadView == null) {
                this.unreadStub = (ViewStub) rootView.findViewById(R.id.ll_unread);
                this.unreadView = this.unreadStub.inflate();
                this.unreadView.setOnClickListener(this);
            } else {
                this.unreadView.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.unreadView != null) {
                this.unreadView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示错误提示
     *
     * @param show
     */
    private void showErrorView(boolean show) {
        if (!show) {
            if (this.errorView != null) {
                this.errorView.setVisibility(View.GONE);
            }
        } else {
            if (this.errorView == null) {
                this.errorStub = (ViewStub) rootView.findViewById(R.id.chat_link_error);
                this.errorView = this.errorStub.inflate();
                this.errorView.setOnClickListener(this);
                this.errorImage = (ImageView) this.errorView.findViewById(R.id.error_hint_img);
                this.errorText = (TextView) this.errorView.findViewById(R.id.error_hint);
                this.errorView.setBackgroundColor(Color.WHITE);
                // Only the first inflation fills in the empty-discussion text and image; later
                // shows just make the same view visible again.
                showEmptyHint();
            } else {
                this.errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showEmptyHint() {
        this.errorText.setText("没有讨论消息");
        this.errorImage.setImageResource(R.drawable.icon_empty_content);
    }

    @Override
    public void initData() {
        super.initData();
        final Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Reads the class bean stored under the key "opneClassBean", then takes the
            // reservation, payment and end-time fields from it.
            this.classDetail = (OpenClassDetailBean) bundle.getSerializable("opneClassBean");
            this.isReserved = this.classDetail.isReserved;
            this.isPaid = this.classDetail.isMoney;
            this.courseEndTime = this.classDetail.endTime;
        }
        // 刷新课程信息
        updateCourseInfo(this.isPaid, this.isReserved, this.courseEndTime);
        // 数据有了，进行显示
        if (ClassMessageHelper.messages.size() <= 0) {
            showErrorView(true);
        }
        // 注册socket及YY的回调
        this.chatEnabled = AppConfig.openClassEnabled;
        // Each registration is paired with a removal in onDetach.
        MicManager.getInstance().addCallback(this.chatListener);
        YYSdkWrapper.getInstance().addSdkCallback(this.chatListener);
    }

    public void setReserved(String reserved) {
        this.isReserved = reserved;
    }

    /**
     * 刷新课程信息
     *
     * @param isp       是否付费
     * @param reserved  是否预约
     * @param endTime   结束时间
     */
    public void updateCourseInfo(String isp, String reserved, String endTime) {
    }

    @Override
    protected void refresh() {
        // With messages present, the list is refreshed and forced to the bottom; otherwise the
        // base class shows the empty hint.
        if (ClassMessageHelper.messages.size() <= 0) {
            showErrorHint("没有讨论消息", R.drawable.icon_empty_content, true);
        } else {
            refreshList(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this.mActivity, "Openclassmainpage", "讨论");
        // Page-start is reported only while the tab is visible. onPause and setUserVisibleHint
        // apply the same condition, so starts and ends stay paired.
        if (this.getUserVisibleHint()) {
            trackPageVisibility(true, false);
        }
    }

    /**
     * 根据底部的ImageView,聊天输入窗口，弹出的软键盘的显示状态
     *
     * @param isChatListLayoutShown
     */
    private void toggleInputPanel(boolean isChatListLayoutShown) {
        // true means the input is closed: the dialog is dismissed and the button bar is shown.
        // false shows the dialog and hides the bar.
        showHintDialog(!isChatListLayoutShown);
        if (isChatListLayoutShown) {
            this.btnsLayout.setVisibility(View.VISIBLE);
        } else {
            this.btnsLayout.setVisibility(View.GONE);
        }
    }

    private boolean rejectIfNotReserved() {
        // Allowed when the class is paid or reserved. Any other value, null included, is rejected.
        // Example: isMoney "0" and isReserved "0" show the toast and return true.
        if (!TextUtils.equals(this.classDetail.isMoney, "1") && !TextUtils.equals(this.classDetail.isReserved, "1")) {
            ToastUtils.show(this.getActivity(), "请先预约课程后再进行此操作");
            return true;
        }
        return false;
    }

    /**
     * 检测是否可以发言，如果不能发言进行提示
     *
     * @return true/false
     */
    private boolean checkCanSpeak() {
        // Muting is checked before personal speaking rights, so the muted-room message wins when
        // both apply. Both flags are written by chatListener.
        boolean isSpeak = false;
        if (!AppConfig.notSilent) {
            ToastUtils.show(this.mActivity, "管理员已经设置成静音模式，无法进行文字聊天。");
        } else if (!AppConfig.canSpeak) {
            ToastUtils.show(this.mActivity, "当前您无法发言");
        } else {
            isSpeak = true;
        }
        return isSpeak;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_open_mic:
                if (!rejectIfNotReserved()) {
                    MobclickAgent.onEvent(this.mActivity, "Openclassmainpagedo", "举手");
                    MobclickAgent.onEvent(this.mActivity, "Openclassroom", "举手");
                    // The extra event is counted only when the hand is raised from the idle state.
                    if (OpenClassChatFragment.this.micState == 0) {
                        MobclickAgent.onEvent(this.mActivity, "举手");
                    }
                    LogUtils.log("onMicBtnClicked:" + OpenClassChatFragment.this.micState);
                    // Asks to go on the mic when idle and off it otherwise. No view changes here;
                    // the button changes only when onMicQueueNotify reports the new state.
                    MicManager.getInstance().switchMic(1L, OpenClassChatFragment.this.micState == 0);
                }
                break;
            case R.id.rl_chat_list:
            case R.id.chat_link_error:
                toggleInputPanel(true);
                break;
            case R.id.ll_unread:
                // The scroll target is computed from the size of the shared
                // ClassMessageHelper.messages list, not from the adapter's current list.
                this.chatListView.smoothScrollToPosition(ClassMessageHelper.messages.size() - 1);
                showUnreadHint(false);
                break;
            case R.id.iv_only_tea:
                if (!rejectIfNotReserved()) {
                    // Passes the opposite of the current filter; filterMessages stores the new
                    // value and swaps the icon before the list is refreshed.
                    this.chatAdapter.setData(filterMessages(!this.teacherOnly));
                    refreshList(true);
                }
                break;
            case R.id.iv_open_send_msg:
                MobclickAgent.onEvent(this.mActivity, "Openclassmainpagedo", "聊天按钮");
                // The input dialog opens only when the room is not muted and the user may speak.
                if (checkCanSpeak()) {
                    toggleInputPanel(false);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Returns the live list itself rather than a copy, so later additions to it appear in the
     * adapter after notifyDataSetChanged. It also sets teacherOnly and the button icon as side
     * effects.
     */
    private List<MsgBean> filterMessages(boolean teacherOnly) {
        List<MsgBean> data;
        this.teacherOnly = teacherOnly;
        if (teacherOnly) {
            MobclickAgent.onEvent(this.mActivity, "Openclassmainpagedo", "只看老师");
            this.teacherFilterBtn.setImageResource(R.drawable.openclass_teacher_all_default);
            data = this.teacherMsgs;
        } else {
            this.teacherFilterBtn.setImageResource(R.drawable.openclass_teacher_default);
            data = this.allMsgs;
        }
        return data;
    }

    private void sendMessage(String content) {
        // When chat is disabled the text is dropped with no toast.
        if (this.chatEnabled == 0) {
            return;
        }
        // This is the same paid-or-reserved rule as rejectIfNotReserved, but it uses its own toast
        // and also hides the keyboard.
        if (!TextUtils.equals(this.classDetail.isMoney, "1") && !TextUtils.equals(this.classDetail.isReserved, "1")) {
            ToastUtils.show(this.getActivity(), "请先预约课程后发言");
            UserUtils.hideKeyboard(this.mActivity);
            return;
        }

        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入发送消息的内容");
            return;
        }

        // When isCourseValid returns false (the course has ended), the message is only appended to
        // both local lists and never goes through ClassMessageHelper.sendMessage. Otherwise
        // speaking rights are checked and the text is published.
        if (!UserUtils.isCourseValid(this.courseEndTime)) {
            final MsgBean msg = ClassMessageHelper.buildMessage(content);
            if (this.allMsgs == null) {
                this.allMsgs = new ArrayList<>();
            }
            this.allMsgs.add(msg);
            if (this.teacherMsgs == null) {
                this.teacherMsgs = new ArrayList<>();
            }
            // Added to teacherMsgs without the isTeacher/isMe test used elsewhere, so it also
            // shows in the teacher-only view.
            this.teacherMsgs.add(msg);
            // Forced scrolling keeps the message just added in view.
            refreshList(true);
            UserUtils.hideKeyboard(this.mActivity);
        } else {
            if (!checkCanSpeak()) {
                return;
            }
            publishChat(content);
        }
    }

    /**
     * The local lists are not touched here. A message reaches them only through onChatMsg, which
     * forces scrolling when isMySelf is set.
     */
    private void publishChat(String content) {
        MobclickAgent.onEvent(this.mActivity, "PublicClassSendChat");
        // 创建消息，发布聊天数据
        ClassMessageHelper.sendMessage(content, this.chatEnabled);
        refreshList(true);
        toggleInputPanel(true);
        UserUtils.hideKeyboard(this.mActivity);
    }

    /**
     * 判断是否隐藏提示的信息/调整ListView的滚动位置
     */
    private void refreshList(boolean forceScrolling) {
        // Before initViews there is no adapter, so early socket callbacks do nothing here.
        if (this.chatAdapter == null) {
            return;
        }

        final int teacherMsgsSize = this.teacherMsgs == null ? 0 : this.teacherMsgs.size();
        // In the teacher view with no teacher messages, the error view is shown if it was ever
        // inflated, and the adapter is not notified.
        if (this.teacherOnly && teacherMsgsSize <= 0) {
            if (this.errorView != null) {
                this.errorView.setVisibility(View.VISIBLE);
            }
            return;
        }

        final int allCount = this.allMsgs == null ? 0 : this.allMsgs.size();
        if (allCount <= 0) {
            if (this.errorView != null) {
                this.errorView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // 有消息时隐藏错误提示
        if (this.errorView != null) {
            this.errorView.setVisibility(View.GONE);
        }
        // Reached only when the selected list has content, so the error view has just been hidden.
        this.chatAdapter.notifyDataSetChanged();
        // 强制滚动到底部；否则未处于底部时提示有新消息
        if (forceScrolling) {
            this.chatListView.setSelection(this.chatAdapter.getCount() - 1);
        } else {
            // When the new message is already in the list, the user counts as at the bottom if the
            // row before it was the last visible one. Example: allCount 20 gives bottomPosition
            // 19; lastPosition 18 scrolls, while lastPosition 10 shows the unread hint.
            int lastPosition = this.chatListView.getLastVisiblePosition();
            int bottomPosition = allCount - 1;
            if (!this.teacherOnly) {
                if (lastPosition + 1 == bottomPosition) {
                    this.chatListView.setSelection(this.chatAdapter.getCount() - 1);
                } else {
                    showUnreadHint(true);
                }
            } else {
                // In the teacher view the position may match either list. Example: with 5 teacher
                // messages, lastPosition 3 gives 3 + 1 == 4 and scrolls.
                if (lastPosition + 1 == bottomPosition || lastPosition + 1 == teacherMsgsSize - 1) {
                    this.chatListView.setSelection(this.chatAdapter.getCount() - 1);
                } else {
                    showUnreadHint(true);
                }
            }
        }
    }

    @Override
    public void hideHints() {
        if (this.errorView != null) {
            this.errorView.setVisibility(View.GONE);
        }
        this.showUnreadHint(false);
    }

    @Override
    public void onDetach() {
        // Removes the keyboard listener added in onCreateView and the callbacks registered in
        // initData, so the singletons drop their references to this fragment.
        super.onDetach();
        if (this.keyboardHelper != null)
            this.keyboardHelper.removeListener(this.keyboardListener);
        YYSdkWrapper.getInstance().removeSdkCallback(this.chatListener);
        MicManager.getInstance().removeCallback(this.chatListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is reported only while resumed; onResume and onPause cover the other cases.
        if (this.isResumed()) {
            this.trackPageVisibility(isVisibleToUser, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.getUserVisibleHint()) {
            trackPageVisibility(false, false);
        }
    }

    public void trackPageVisibility(boolean visible, boolean visibilityChanged) {
        // Only visible decides the call; both branches use the same page name, so each start is
        // matched by an end.
        if (visible) {
            MobclickAgent.onPageStart("讨论");
        } else {
            MobclickAgent.onPageEnd("讨论");
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // 2001/2002: 上麦动画开始/结束；2003: 举手排麦中；2004: 普通状态
        switch (msg.what) {
            case 2004:
                this.micBtn.setBackgroundResource(R.drawable.openclass_chat_circle);
                this.micBtn.setImageResource(R.drawable.openclass_hand_default);
                this.micAvatar.setVisibility(View.GONE);
                break;
            case 2003:
                this.micBtn.setBackgroundResource(R.drawable.openclass_chat_circle_hang_up);
                this.micBtn.setImageResource(R.drawable.openclass_hand_default_white);
                this.micAvatar.setVisibility(View.VISIBLE);
                break;
            case 2001:
                this.micInnerAnimView.setVisibility(View.VISIBLE);
                this.micInnerAnimView.startAnimation(this.fadeOutInnerAnim);
                this.micOuterAnimView.setVisibility(View.VISIBLE);
                this.micOuterAnimView.startAnimation(this.fadeOutOuterAnim);
                this.micAvatar.setVisibility(View.VISIBLE);
                this.micBtn.setVisibility(View.GONE);
                break;
            case 2002:
                this.micInnerAnimView.setVisibility(View.GONE);
                this.micInnerAnimView.clearAnimation();
                this.micOuterAnimView.setVisibility(View.GONE);
                this.micOuterAnimView.clearAnimation();
                this.micBtn.setVisibility(View.VISIBLE);
                this.micAvatar.setVisibility(View.GONE);
                break;
        }
    }

    //-------------------------------------------------------------------------------------
    //                                    socket的消息事件处理
    //-------------------------------------------------------------------------------------
    // IJK的socket相关的回调
    private final SdkNotifyCallback chatListener = new SdkNotifyCallback() {

        @Override
        public void classCommonSettingNotify(int commonSetting) {
            // A set 0x10 bit means the room is muted. Example: 0x12 & 0x10 is 0x10, so notSilent
            // becomes false and checkCanSpeak shows the mute toast.
            AppConfig.notSilent = (commonSetting & 0x10) == 0; // true表示非静音模式
        }

        @Override
        public void onUserRightNotify(int rightFlag) {
            // A set lowest bit means the user may not speak. Example: rightFlag 3 gives canSpeak
            // false, while rightFlag 2 gives true.
            AppConfig.canSpeak = (rightFlag & 1) == 0; // true表示有权发言
        }

        @Override
        public void onConnectionBreak() {
            // The toast is shown only while the fragment is resumed.
            if (!OpenClassChatFragment.this.mResumed) {
                return;
            }
            ToastUtils.show(OpenClassChatFragment.this.mActivity, "网络中断，正在重新连接...");
        }

        @Override
        public void onMicQueueNotify(int newMicState) {
            super.onMicQueueNotify(newMicState);
            // The new state is also stored in the shared ClassState.micQueue, independently of
            // this fragment's micState.
            ClassState.micQueue = newMicState;
            LogUtils.log("onMicStateNotifyCallback," + "onstage?" + OpenClassChatFragment.this.micState + "," + "fact?" + newMicState);
            // 0: 未排麦，1: 排麦中，2: 上麦
            switch (newMicState) {
                // Covers 0 and any value other than 1 or 2. From state 2 it posts 2002, closes the
                // mic, then posts 2004; from 1 it posts only 2004; an unchanged state posts
                // nothing.
                default: {
                    if (OpenClassChatFragment.this.micState != 0) {
                        // 之前是上麦的状态
                        if (OpenClassChatFragment.this.micState == 2) {
                            uiHandler.sendEmptyMessage(2002);
                            ((OpenClassActivity) OpenClassChatFragment.this.mActivity).closeMic();
                        }
                        OpenClassChatFragment.this.uiHandler.sendEmptyMessage(2004);
                    }
                }
                break;
                case 2: {
                    // Entering state 2 from any other state opens the mic, counts the events and
                    // starts the on-mic animation.
                    if (OpenClassChatFragment.this.micState != 2) {
                        ((OpenClassActivity) OpenClassChatFragment.this.mActivity).openMic();
                        MobclickAgent.onEvent(OpenClassChatFragment.this.mActivity, "Openclassroom", "发言");
                        MobclickAgent.onEvent(OpenClassChatFragment.this.mActivity, "发言");
                        uiHandler.sendEmptyMessage(2001);
                    }
                    break;
                }
                case 1: {
                    // Moving from 2 to 1 ends the on-mic view and closes the mic before showing
                    // the queued look, so 2002 is queued ahead of 2003.
                    if (OpenClassChatFragment.this.micState != 1) {
                        // 之前是上麦的状态
                        if (OpenClassChatFragment.this.micState == 2) {
                            uiHandler.sendEmptyMessage(2002);
                            ((OpenClassActivity) OpenClassChatFragment.this.mActivity).closeMic();
                        }
                        OpenClassChatFragment.this.uiHandler.sendEmptyMessage(2003);
                    }
                }
            }
            // Updated only after the switch, so each branch above compares against the previous
            // state.
            OpenClassChatFragment.this.micState = newMicState;
        }

        @Override
        public void onChatMsg(Object pack) {
            // The pack is cast to TextChatBean; if parsing yields null, the message is dropped and
            // the list is left unchanged.
            final TextChatBean msg = (TextChatBean) pack;
            final MsgBean message = MsgBean.parse2MsgBean(msg);
            if (message != null) {
                // allMsgs is assumed to exist, since it is created in initViews; teacherMsgs is
                // null-checked.
                OpenClassChatFragment.this.allMsgs.add(message);
                if (message.isTeacher || message.isMe()) {
                    if (OpenClassChatFragment.this.teacherMsgs == null) {
                        OpenClassChatFragment.this.teacherMsgs = new ArrayList<>();
                    }
                    OpenClassChatFragment.this.teacherMsgs.add(message);
                }
                // The user's own messages force scrolling; others follow the near-bottom rule in
                // refreshList or raise the unread hint.
                refreshList(msg.isMySelf);
            }
        }

        @Override
        public void onForceLeave(String mesg) {
            // The text passed in is not shown; the host activity is simply finished.
            if (OpenClassChatFragment.this.mActivity != null) {
                OpenClassChatFragment.this.mActivity.finish();
            }
        }
    };
}

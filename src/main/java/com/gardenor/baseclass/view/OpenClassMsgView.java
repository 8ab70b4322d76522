/*
 * Inflates the chat layout over the classroom, binds its views with ButterKnife and fills a
 * ChatAdapter. show attaches the view to a parent, registers it on EventBus and reloads the
 * messages. hide unregisters it and dismisses the input dialog, and onDetachedFromWindow
 * unregisters as well. Messages are read from, and sent through, the activity's
 * ClassRoomController when the activity implements ClassCallback and returns one; otherwise the
 * SocketManager singleton is used. The input dialog is created on first use and reused after that.
 */
package com.gardenor.baseclass.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.baseclass.adapter.ChatAdapter;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.dialog.CourseInputDialog;
import com.gardenor.baseclass.mgr.ClassCallback;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.widget.ColumnLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import baseconfig.R;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 课堂互动消息：盖在教室上的聊天记录，点输入框弹出输入框发消息（youth 决定输入框的样式）
 */
public class OpenClassMsgView extends RelativeLayout {

    /**
     * ButterKnife fills these fields in the constructor, so they must stay non-private.
     */
    @BindView(R.id.lv_msg)
    ChatListView mLvChat;
    @BindView(R.id.iv_msg_close)
    ImageView mIvMsg;
    @BindView(R.id.btn_send)
    TextView mBtnSend;
    @BindView(R.id.btn_comm)
    TextView mBtnCommon;
    @BindView(R.id.et_content)
    TextView mEtContent;
    @BindView(R.id.cl_sentence)
    ColumnLayout mLayoutSentence;

    /**
     * Kept to build the input dialog and to reach the ClassCallback controller.
     */
    private final Activity mActivity;
    private final boolean mYouth;
    private final CourseBean mCourseBean;
    private final ChatAdapter mAdapter;
    private CourseInputDialog mInputDialog;

    public OpenClassMsgView(Activity activity, boolean youth) {
        // With this constructor the dialog receives a null course bean.
        this(activity, youth, null);
    }

    public OpenClassMsgView(Activity activity, boolean youth, CourseBean courseBean) {
        super(activity);
        mActivity = activity;
        mYouth = youth;
        mCourseBean = courseBean;
        // attachToRoot is true so the layout's children become children of this view, and
        // ButterKnife.bind must run after this.
        LayoutInflater.from(activity).inflate(R.layout.open_class_msg_layout, this, true);
        ButterKnife.bind(this);
        mAdapter = new ChatAdapter(activity);
        mLvChat.setAdapter(mAdapter);
        mLayoutSentence.setVisibility(GONE);
        // Being clickable makes this view consume touches on its empty areas, so they don't reach
        // the classroom views below.
        setClickable(true);
    }

    private ClassRoomController getClassMgr() {
        // Null when the activity is not a ClassCallback, and also whenever getClassMgr itself
        // returns null.
        return mActivity instanceof ClassCallback ? ((ClassCallback) mActivity).getClassMgr() : null;
    }

    /**
     * 显示在 parent 之上，并刷新聊天记录
     */
    public void show(ViewGroup parent) {
        // The view is only re-added when the parent changes; a reparent first removes it from the
        // old one.
        if (getParent() != parent) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setVisibility(VISIBLE);
        // The isRegistered guard lets show run repeatedly, because EventBus rejects registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh();
    }

    public void hide() {
        setVisibility(GONE);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Closing the list also closes an open input dialog.
        if (mInputDialog != null && mInputDialog.isShowing()) {
            mInputDialog.dismiss();
        }
    }

    public boolean isShowing() {
        // The view counts as showing only while it is attached and visible.
        return getParent() != null && getVisibility() == VISIBLE;
    }

    private void refresh() {
        ClassRoomController mgr = getClassMgr();
        // a room without a controller (the youth room) keeps its chat on the classroom socket itself
        mAdapter.setMessages(mgr == null ? SocketManager.getInstance().getChatMessages() : mgr.getChatMessages());
        // Jumps to the last message, for example index 4 of 5; an empty list is skipped because
        // the index would be -1.
        if (mAdapter.getCount() > 0) {
            mLvChat.setSelection(mAdapter.getCount() - 1);
        }
    }

    /**
     * 显示时收到新的聊天消息，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent event) {
        // Only cmd 20007 triggers a reload, and only while showing. ThreadMode.MAIN makes this run
        // on the UI thread.
        if (event.cmd == 20007 && isShowing()) {
            refresh();
        }
    }

    private void openInput() {
        if (mInputDialog == null) {
            // The youth flag and course bean are fixed when the dialog is first created, because
            // later opens reuse it.
            mInputDialog = new CourseInputDialog(mActivity, mYouth);
            mInputDialog.setCourseBean(mCourseBean);
            mInputDialog.setCallback(new CourseInputDialog.InputCallback() {
                @Override
                public boolean onSend(String msg) {
                    ClassRoomController mgr = getClassMgr();
                    if (mgr == null) {
                        // the youth room sends on the classroom socket itself, as it sends its own messages
                        SocketManager.getInstance().sendLocalChat(msg);
                    } else {
                        mgr.sendCourseData(msg);
                    }
                    // The message list is re-read right after sending instead of waiting for an
                    // event.
                    refresh();
                    return true;
                }

                @Override
                public void onCommonClick() {
                    // This only ever shows the common-sentence area; btn_comm is what toggles it.
                    mLayoutSentence.setVisibility(VISIBLE);
                }
            });
        }
        mInputDialog.show();
    }

    @OnClick({R.id.iv_msg_close, R.id.btn_send, R.id.btn_comm, R.id.et_content})
    public void onClick(View v) {
        int id = v.getId();
        // btn_send and et_content both fall through to openInput.
        if (id == R.id.iv_msg_close) {
            hide();
        } else if (id == R.id.btn_comm) {
            // 常用语区域的显示切换
            mLayoutSentence.setVisibility(mLayoutSentence.getVisibility() == VISIBLE ? GONE : VISIBLE);
        } else {
            openInput();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters even when the view is detached without hide being called.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

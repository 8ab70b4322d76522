/*
 * Runs the youth class text-chat screen. It shows the socket manager's chat messages in a
 * ChatListView and lets the user type or pick common sentences before sending. One SDK callback is
 * registered with both the socket manager and the Blitz wrapper; it refreshes the list on new
 * messages and closes the screen on disconnect or forced leave. A text watcher enables the send
 * button, doSend rechecks chat permissions from AppConfig, and showKeyboardOrCommon switches
 * between the common-sentence list and the soft keyboard. Lifecycle hooks track the resumed state,
 * set AppConfig.msgPageHidden and remove the callback on destroy.
 */
package com.gardenor.ac.youth.msg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.ac.adapter.CommonSentenceAdapter;
import com.gardenor.baseclass.adapter.ChatAdapter;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.view.ChatListView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.CommonSentenceBean;
import com.gardenor.kid.callback.ClassSdkCallback;
import com.gardenor.kid.listener.TextWatcherAdapter;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;

import java.util.List;

public class YouthMsgActivity extends Activity implements View.OnClickListener {
    /**
     * The intent extra is read in onCreate: the value 1 shows the common-sentence list on open,
     * and any other value or a missing extra hides it.
     */
    public static final String KEY_IS_SHOW_COMM = "key_show_comm";
    @BindView(R.id.lv_msg)
    ChatListView mLvSmss;
    @BindView(R.id.lv_common_sentence)
    ListView mLvCommonSentence;
    @BindView(R.id.btn_send)
    Button mSendSms;
    @BindView(R.id.et_content)
    EditText mEtMsg;
    @BindView(R.id.btn_comm)
    Button mCommSend;
    private ChatAdapter mAdapter;
    private CommonSentenceAdapter mComAdapter;
    private int mIsShowComm = 0;
    private static final String TAG = YouthMsgActivity.class.getSimpleName();
    /**
     * Records whether the field held text at the last change, so the watcher toggles the button
     * only on the empty/non-empty transition, and doSend sends nothing while it is false.
     */
    boolean mContentNonEmpty = false;//发言内容是否非空

    /**
     * 班级类型
     */
    private int mClassProperty;

    /**
     * Loaded once, when the activity instance is constructed; the same list backs mComAdapter.
     */
    private final List<CommonSentenceBean> mCommonList = UserUtils.getCommonSentences();

    /**
     * Hides the common-sentence list when the message field gains focus, so the list and the
     * keyboard do not show together.
     */
    private final View.OnFocusChangeListener mFocushangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()) {
                case R.id.et_content:
                    if (hasFocus && mLvCommonSentence.getVisibility() == View.VISIBLE) {
                        mLvCommonSentence.setVisibility(View.GONE);

                    }
                    break;


                default:
                    break;
            }

        }
    };
    private final TextWatcherAdapter mTextWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // 非普通班且不允许发言或文字聊天时，不启用发送按钮
            boolean ableTalk = false;
            // When mClassProperty is 0, ableTalk stays false. Otherwise it becomes true when
            // either AppConfig.canSpeak or AppConfig.chatEnabled is false, and a true value stops
            // the button from being enabled.
            if (mClassProperty == 0) {
                ableTalk = false;
            } else {
                if (!AppConfig.canSpeak || !AppConfig.chatEnabled) {
                    ableTalk = true;
                }
            }

            // For example, typing "a" into an empty field with ableTalk false enables the button
            // once. Further characters only keep the flag true, and clearing the field to length 0
            // disables the button.
            if (s.length() > 0) {
                if (!mContentNonEmpty) {
                    if (!ableTalk) {
                        setSendState(true);
                    }
                }
                mContentNonEmpty = true;
            } else {
                if (mContentNonEmpty) {
                    setSendState(false);
                }
                mContentNonEmpty = false;
            }
        }
    };

    /**
     * sdk事件监听
     */
    private final ClassSdkCallback mSdkCallback = new ClassSdkCallback() {
        @Override
        public void onConnectionBreak() {
            // Finishes first, then shows the toast through the application context, and only when
            // the screen was resumed.
            finish();
            if (mResumed) {
                ToastUtils.showToast(getApplicationContext(), "网络中断，正在重新连接...");
            }
        }

        @Override
        public void onChatMsg(Object msg) {
            // Each incoming chat message refreshes the list and scrolls to the last row.
            notifyDataSetChanged();
        }

        @Override
        public void onForceLeave(String msg) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, because Android rejects it
        // once content has been added.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_youth);
        ButterKnife.bind(this);

        // The same callback goes to both sources, and onDestroy removes it from both.
        SocketManager.getInstance().addListener(mSdkCallback);
        BlitzSdkWrapper.getInstance().addListener(mSdkCallback);

        mAdapter = new ChatAdapter(this);
        mAdapter.setMessages(SocketManager.getInstance().getChatMessages());
        mLvSmss.setAdapter(mAdapter);
        mLvSmss.setHideKeyBoardListener(mHideKeyBoardListener);
        mAdapter.notifyDataSetChanged();
        // Opens the list at the newest message.
        mLvSmss.setSelection(mAdapter.getCount() - 1);

        mComAdapter = new CommonSentenceAdapter(this, mCommonList, this);
        mLvCommonSentence.setAdapter(mComAdapter);

        mEtMsg.addTextChangedListener(mTextWatcher);
        mEtMsg.setOnFocusChangeListener(mFocushangeListener);

        // The class type is read once here; the watcher and doSend compare it with 0.
        mClassProperty = AppConfig.classProperty;
        Intent intent = getIntent();
        // A null intent falls back to 0, which hides the common-sentence list.
        mIsShowComm = intent == null ? 0 : intent.getIntExtra(KEY_IS_SHOW_COMM, 0);

        boolean showComm = mIsShowComm == 1;
        mLvCommonSentence.setVisibility(showComm ? View.VISIBLE : View.GONE);
        // The list's selected state is the inverse of its visibility.
        mLvCommonSentence.setSelected(showComm ? false : true);
    }

    /**
     * 设置发送的状态，true为可以使用
     */
    protected void setSendState(boolean b) {
        mSendSms.setEnabled(b);
        // ARGB colours: dark text 0xFF1E1E1E when the button is enabled, grey 0xFF999999 when it
        // is disabled.
        mSendSms.setTextColor(b ? 0xFF1E1E1E : 0xFF999999);
    }

    private void notifyDataSetChanged() {
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        // Math.max keeps the scroll target at 0 when the list has no rows.
        mLvSmss.smoothScrollToPosition(Math.max(0, mLvSmss.getCount() - 1));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_msg_close:
                // Cleared before finishing, as in onBackPressed.
                AppConfig.msgPageHidden = false;
                finish();
                break;
            case R.id.btn_send:
                // The text is trimmed, so input made only of spaces reaches doSend as an empty
                // string.
                doSend(mEtMsg == null ? "" : mEtMsg.getText().toString().trim());
                break;
            case R.id.btn_comm:
                showKeyboardOrCommon(true);

                break;
            case R.id.et_content:
                showKeyboardOrCommon(false);
                break;
            case R.id.tv_sentence_fir:
                // Each sentence row carries its CommonSentenceBean as the view tag. The first
                // column appends firstEN at the end of the field.
                CommonSentenceBean tag = (CommonSentenceBean) v.getTag();
                if (tag != null) {
                    mEtMsg.append(tag.firstEN);
                }
                break;
            case R.id.tv_sentence_sec:
                CommonSentenceBean tag2 = (CommonSentenceBean) v.getTag();
                if (tag2 != null) {
                    // In the second column, the bean at position 4 opens the keyboard instead of
                    // inserting text.
                    if (tag2.position == 4) {
                        showKeyboardOrCommon(false);
                    } else {
                        mEtMsg.append(tag2.secondEN);
                    }

                }
                break;

        }
    }

    /**
     * true hides the keyboard and shows the common-sentence list scrolled to the newest message;
     * false hides the list and shows the keyboard on the message field.
     */
    private void showKeyboardOrCommon(boolean show) {
        mIsShowKeyBoard = show;
        if (show) {
            UserUtils.hideKeyboard(this);
            mLvCommonSentence.setVisibility(View.VISIBLE);
            mLvSmss.setSelection(mAdapter.getCount() - 1);
        } else {
            mLvCommonSentence.setVisibility(View.GONE);
            UserUtils.showKeyboard(this, mEtMsg);

        }

    }


    /**
     * 发送聊天内容
     */
    private void doSend(String smsTxt) {
        // The permission checks apply only when mClassProperty is nonzero. A disabled chat is
        // reported first, then a missing speak permission.
        if (mClassProperty != 0) {

            if (!AppConfig.chatEnabled) {
                ToastUtils.showToast(this, "管理员已经设置成静音模式，无法进行文字聊天。");
                return;
            }

            if (!AppConfig.canSpeak) {
                ToastUtils.showToast(this, "当前您无法发言");
                return;
            }
        }

        // When the flag is true but the trimmed text is empty, for example "   ", the field keeps
        // focus and shows a black error hint instead of sending.
        if (mContentNonEmpty) {
            // 发出聊天消息
            if (TextUtils.isEmpty(smsTxt)) {
                ForegroundColorSpan fgcSpan = new ForegroundColorSpan(Color.BLACK);
                SpannableStringBuilder ssb = new SpannableStringBuilder("请输入发送消息的内容");
                ssb.setSpan(fgcSpan, 0, "请输入发送消息的内容".length(), 0);
                mEtMsg.requestFocus();
                mEtMsg.setError(ssb);
                return;
            }

            // After sending, the list refreshes and the field is cleared, which makes the watcher
            // disable the button. The common-sentence list and the keyboard are then hidden.
            SocketManager.getInstance().sendLocalChat(smsTxt);
            notifyDataSetChanged();
            mEtMsg.setText("");
            mLvCommonSentence.setVisibility(View.GONE);
            UserUtils.hideKeyboard(this);
        }

    }

    private boolean mIsShowKeyBoard = false;

    boolean mResumed = false;

    @Override
    public void onResume() {
        super.onResume();
        // onConnectionBreak reads this flag to decide whether to show its toast.
        mResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        // Set on every pause; the close click and the back press clear it.
        AppConfig.msgPageHidden = true;
    }

    @Override
    public void onBackPressed() {
        AppConfig.msgPageHidden = false;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the two registrations made in onCreate.
        BlitzSdkWrapper.getInstance().removeListener(mSdkCallback);
        SocketManager.getInstance().removeListener(mSdkCallback);
    }

    /**
     * 触摸聊天窗口时隐藏常用语列表和键盘
     */
    private final ChatListView.HideKeyBoardListener mHideKeyBoardListener = new ChatListView.HideKeyBoardListener() {
        @Override
        public void hideKeyBoard() {
            // mLvSmss receives this listener in onCreate and calls it, closing both the
            // common-sentence list and the keyboard.
            mLvCommonSentence.setVisibility(View.GONE);
            UserUtils.hideKeyboard(YouthMsgActivity.this);
        }
    };
}

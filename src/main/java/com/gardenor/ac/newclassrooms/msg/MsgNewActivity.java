/*
 * Classroom chat screen. initView binds the message list to SocketManager's chat messages and the
 * common-sentence list to its adapter. initData reads the class property and intent, then
 * registers one callback object with both SocketManager and BlitzSdkWrapper; onDestroy removes it
 * from both. A text watcher restyles the send button when the box becomes empty or non-empty.
 * doSend checks the static AppConfig speak and chat flags, sends through SocketManager and
 * refreshes the list. onSendTextChat, onUserRightCallback and classSettingNotify are empty hooks
 * for subclasses, and AppConfig.sInMsgPage is kept true only while this page is showing.
 */
package com.gardenor.ac.newclassrooms.msg;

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
import android.widget.ImageView;
import android.widget.ListView;

import com.gardenor.ac.adapter.CommonSentenceAdapter;
import com.gardenor.baseclass.adapter.ChatAdapter;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.view.ChatListView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.CommonSentenceBean;
import com.gardenor.kid.callback.ClassSdkCallback;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.listener.TextWatcherAdapter;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 课堂聊天界面
 */
public class MsgNewActivity extends Activity implements View.OnClickListener, MsgCallback, ChatListView.HideKeyBoardListener {

	private static final String TAG = MsgNewActivity.class.getSimpleName();

	/**
	 * Intent extra: a value of 1 opens the screen with the common-sentence list visible; a missing
	 * value or any other value hides it.
	 */
	public static final String KEY_IS_SHOW_COMM = "key_show_comm";

	protected Button mSendSms;
	protected Button mCommSend;
	protected EditText mEtMsg;
	private ChatListView mLvSmss;
	private ListView mLvCommonSentence;
	private ChatAdapter mAdapter;
	private CommonSentenceAdapter mComAdapter;

	private ImageView mIvClose;

	private int mIsShowComm = 0;
	/**
	 * Copied from AppConfig.sClassProperty in initData; when it is nonzero, the watcher and doSend
	 * enforce the speak and chat flags.
	 */
	private int mClassProperty;
	/**
	 * Records whether the box held text after the last edit, so the send button is restyled only
	 * on an empty/non-empty transition; doSend also ignores sends while this is false.
	 */
	boolean mContentNonEmpty = false;

	private final List<CommonSentenceBean> mCommonList = UserUtils.getCommonSentences();

	private final View.OnFocusChangeListener mFocushangeListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			switch (v.getId()) {
			case R.id.et_content:
				// When the edit box gains focus, the common-sentence list is hidden so the
				// keyboard and the list are not shown together.
				if (hasFocus && mLvCommonSentence.getVisibility() == View.VISIBLE)
					mLvCommonSentence.setVisibility(View.GONE);
				break;
			}
		}
	};

	private final TextWatcherAdapter mTextWatcher = new TextWatcherAdapter() {

		@Override
		public void afterTextChanged(Editable s) {
			// This is true only for a nonzero class property with either flag off; with property 0
			// it is false and the first typed character enables the send button.
			final boolean canNotSpeak = mClassProperty != 0 && (!AppConfig.sCanSpeak || !AppConfig.sCanChat);
			if (s.length() > 0) {
				// The button is enabled only on the transition into non-empty; while muted it
				// stays disabled, and later characters do not restyle it.
				if (!mContentNonEmpty && !canNotSpeak) {
					setSendState(true);
				}
				mContentNonEmpty = true;
			} else {
				// The button is disabled only when leaving the non-empty state, for example after
				// setText("") in doSend.
				if (mContentNonEmpty)
					setSendState(false);
				mContentNonEmpty = false;
			}
		}

	};

	/**
	 * A single instance is registered with both SocketManager and BlitzSdkWrapper. A connection
	 * break finishes the page, and the toast appears only if the page was in the foreground.
	 */
	private final ClassSdkCallback mSdkCallback = new ClassSdkCallback() {

		@Override
		public void onConnectionBreak() {
			MsgNewActivity.this.finish();
			if (mResumed) {
				ToastUtils.showToast(MsgNewActivity.this, "网络中断，正在重新连接...");
			}
		}
		@Override
		public void onChatMsg(Object peerMsg) {
			MsgNewActivity.this.notifyDataSetChanged();
		}
		@Override
		public void onForceLeave(String msg) {
			MsgNewActivity.this.finish();
		}
		@Override
		public void classCommonSettingNotify(int setting) {
			MsgNewActivity.this.classSettingNotify(setting);
		}
		@Override
		public void onUserRightNotify(int uid) {
			MsgNewActivity.this.onUserRightCallback(uid);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_ac_open_class_msg);
		// initView must run first because initData sets the visibility of the common-sentence list
		// that initView looks up.
		initView();
		initData();
	}

	public void initData() {
		mClassProperty = AppConfig.sClassProperty;

		SocketManager.getInstance().addListener(mSdkCallback);
		BlitzSdkWrapper.getInstance().addListener(mSdkCallback);

		Intent intent = getIntent();
		// A null intent, or one without the extra, yields 0, which hides the list.
		mIsShowComm = intent == null ? 0 : intent.getIntExtra(KEY_IS_SHOW_COMM, 0);

		int isShow = mIsShowComm == 1 ? View.VISIBLE : View.GONE;
		mLvCommonSentence.setVisibility(isShow);
		mLvCommonSentence.setSelected(isShow != View.VISIBLE);
	}

	private void initView() {
		mSendSms = (Button) findViewById(R.id.btn_send);
		mCommSend = (Button) findViewById(R.id.btn_comm);

		mIvClose = (ImageView) findViewById(R.id.iv_msg_close);

		mEtMsg = (EditText) findViewById(R.id.et_content);
		mLvSmss = (ChatListView) findViewById(R.id.lv_msg);
		mAdapter = new ChatAdapter(this);
		// The adapter is given SocketManager's chat messages once here; later refreshes call
		// notifyDataSetChanged without passing a new list.
		mAdapter.setMessages(SocketManager.getInstance().getChatMessages());
		mLvSmss.setAdapter(mAdapter);

		mLvSmss.setHideKeyBoardListener(this);
		
		mAdapter.notifyDataSetChanged();
		// Scrolls to the newest message; with no messages the position is -1.
		mLvSmss.setSelection(mAdapter.getCount() - 1);

		mLvCommonSentence = (ListView) findViewById(R.id.lv_common_sentence);
		// This activity is passed as the click listener, and onClick handles the tv_sentence_fir
		// and tv_sentence_sec rows.
		mComAdapter = new CommonSentenceAdapter(this, mCommonList, this);
		mLvCommonSentence.setAdapter(mComAdapter);

		mSendSms.setOnClickListener(this);
		mCommSend.setOnClickListener(this);
		mEtMsg.setOnClickListener(this);
		mIvClose.setOnClickListener(this);

		mEtMsg.addTextChangedListener(mTextWatcher);
		mEtMsg.setOnFocusChangeListener(mFocushangeListener);
	}



	/**
	 * Enabled uses the button selector and the skin's main text color; disabled uses the disabled
	 * drawable and a fixed color int.
	 */
	protected void setSendState(boolean sendEnable) {
		mSendSms.setBackgroundResource(sendEnable ? R.drawable.selector_allbutton
				: R.drawable.allbtn_rectangle_disable);
		mSendSms.setTextColor(sendEnable
				? SkinCompatResources.getColor(this, R.color.skin_main_text_color) : -6710887);
	}

	protected void notifyDataSetChanged() {
		// SDK callbacks can reach this before initView has created the adapter, so the null check
		// skips the refresh.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
			mLvSmss.setSelection(mAdapter.getCount() - 1);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_msg_close:
			MobclickAgent.onEvent(MainApplication.inst(), "Openclassroom", "返回");
			// The page flag is cleared before finishing, so onPause also sees the page as left.
			AppConfig.sInMsgPage = false;
			finish();
			break;
		case R.id.btn_send:
			// The text is trimmed, so a box holding only spaces sends "" to doSend and gets the
			// error hint there.
			String msg = mEtMsg == null ? "" : mEtMsg.getText().toString().trim();
			doSend(msg);
			break;
		case R.id.btn_comm:
			showKeyboardOrCommon(true);
			break;
		case R.id.et_content:
			showKeyboardOrCommon(false);
			break;
		case R.id.tv_sentence_fir:
			CommonSentenceBean firCsb = (CommonSentenceBean) v.getTag();
			if (firCsb != null) {
				mEtMsg.append(firCsb.firstEN);
			}
			break;
		case R.id.tv_sentence_sec:
			CommonSentenceBean secCsb = (CommonSentenceBean) v.getTag();
			if (secCsb != null) {
				// A row at position 4 opens the keyboard instead of appending its second sentence.
				if (secCsb.position == 4) {
					showKeyboardOrCommon(false);
				} else
					mEtMsg.append(secCsb.secondEN);
			}
			break;
		}
	}
	
	private boolean mIsShowKeyBoard = false;
	/**
	 * 显示软键盘、常用语
	 */
	private void showKeyboardOrCommon(boolean showCommon) {
		mIsShowKeyBoard = showCommon;
		// Showing the list hides the keyboard and scrolls the chat to its last row; otherwise the
		// list is hidden and the keyboard is shown for the edit box.
		if (showCommon) {
			UserUtils.hideKeyboard(MsgNewActivity.this);
			mLvCommonSentence.setVisibility(View.VISIBLE);
			mLvSmss.setSelection(mAdapter.getCount() - 1);
		} else {
			mLvCommonSentence.setVisibility(View.GONE);
			UserUtils.showKeyboard(MsgNewActivity.this, mEtMsg);
		}
	}

	protected void doSend(String msg) {
		// Permissions are checked only when the class property is nonzero; the chat flag is tested
		// first, so its message wins when both flags are off.
		if (mClassProperty != 0) {
			if (!AppConfig.sCanChat) {
				ToastUtils.showToast(this, "管理员已经设置成静音模式，无法进行文字聊天。");
				return;
			}
			if (!AppConfig.sCanSpeak) {
				ToastUtils.showToast(this, "当前您无法发言");
				return;
			}
		}

		// Nothing happens when the watcher last saw an empty box; whitespace-only text passes this
		// check and fails the isEmpty check after trimming.
		if (!mContentNonEmpty)
			return;
		if (TextUtils.isEmpty(msg)) {
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
			SpannableStringBuilder builder = new SpannableStringBuilder("请输入发送消息的内容");
			builder.setSpan(colorSpan, 0, "请输入发送消息的内容".length(), 0);
			mEtMsg.requestFocus();
			mEtMsg.setError(builder);
			return;
		}
		// The subclass hook runs before the message goes out, so its analytics event is logged
		// even though the send comes after it.
		onSendTextChat(msg);
		SocketManager.getInstance().sendLocalChat(msg);
		notifyDataSetChanged();
		// Clearing the text fires the watcher, which disables the send button and resets
		// mContentNonEmpty.
		mEtMsg.setText("");
		mLvCommonSentence.setVisibility(View.GONE);
		UserUtils.hideKeyboard(MsgNewActivity.this);
	}

	@Override
	public void onSendTextChat(String msg) {}

	boolean mResumed = false;

	@Override
	public void onResume() {
		super.onResume();
		// Used only to decide whether a connection break shows its toast.
		mResumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mResumed = false;
		// A pause on the way out (close, back, a finish from the callbacks) leaves the page.
		AppConfig.sInMsgPage = !isFinishing();
	}

	@Override
	public void hideKeyBoard() {
		mLvCommonSentence.setVisibility(View.GONE);
		UserUtils.hideKeyboard(MsgNewActivity.this);
	}
	
	@Override
	public void onBackPressed() {
		AppConfig.sInMsgPage =false;
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This removes the listeners that were added in initData.
		BlitzSdkWrapper.getInstance().removeListener(mSdkCallback);
		SocketManager.getInstance().removeListener(mSdkCallback);
	}

	@Override
	public void onUserRightCallback(int uid) {}

	@Override
	public void classSettingNotify(int setting) {}

}

/*
 * Comment bar that takes a text reply, a recorded audio clip or both, and hands them to a
 * RecordEventListener on send. Visibility and clicks move it between a commit state with the
 * keyboard, a text mode and an audio mode; the audio panel shows the record button or the recorded
 * clip depending on whether audioFile is set. Recording runs through the base class's recorder:
 * clicks start and stop it, and handler messages mark its start, its end and a one-second tick
 * that counts recordDuration, caps it at two minutes and rejects clips under two seconds. A kept
 * clip can be replayed, deleted after a confirm dialog, or sent with the text, after which the
 * input is cleared and reset.
 */
package com.gardenor.kid.biz.community.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.common.utils.AppUtils;
import com.gardenor.common.utils.LogUtils2;
import com.gardenor.common.utils.NetworkUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.audio.RecorderHelper;
import com.gardenor.kid.dialog.CommonDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import skin.support.c.e;

public class CommentView extends BaseCommentView implements RecorderHelper.RecorderCallback {
	private final static String TAG = "ConversationRecorder";

	private TextView audioLengthText,recordTipsText, recordedLength;
	private ImageView recordedIcon;
	private View rootView;
	private EditText inputBox;
	private Button sendButton;
	private ImageView videoSwitch, videoRedDot, deleteButton;
	private View recordingLayout, recordedLayout;
	private View recordingDialogView, recordedBg;
	private View commitLayout, bottomLayout;
	private RoundProgressView recordProgress;

	/**
	 * Set when a recording starts and null when no clip is kept. Whether it is null decides which
	 * audio panel shows and whether send is enabled without text.
	 */
	protected File audioFile = null;
	/**
	 * Milliseconds counted by the timer ticks of the current recording.
	 */
	protected long recordDuration;

	/**
	 * Length in ms of the kept clip, copied from recordDuration when recording ends and passed to
	 * onSend.
	 */
	private long recordedDuration;

	/** 是否正在播放录音 */
	private boolean playing = false;
	/** 是否正在录音 */
	private boolean recording = false;
	private boolean recordFinished = false; // 录音是否完成
	private boolean audioMode = false; 		// 是否用音频模式输入，默认是false

	private CommonDialogBuilder dialog = null;

	/** 事件监听器 */
	protected RecordEventListener eventListener;

	public CommentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommentView(Context context) {
		super(context);
	}

	@Override
	protected void initView(Context context) {
		// Runs inside the superclass constructor, before this class's field initializers. Fields
		// that have initializers (audioFile, playing, recording, dialog and others) are assigned
		// again after it returns, so only the view references set here keep their values.
		super.initView(context);

		if(rootView == null) {
				// Attaching to this view makes inflate return this view itself, so rootView is the
				// CommentView.
				rootView = LayoutInflater.from(context).inflate(R.layout.view_comment, this, true);
				commitLayout = rootView.findViewById(R.id.comment_commit_ll);
				videoSwitch = (ImageView) rootView.findViewById(R.id.iv_show_video);
				videoRedDot = (ImageView) rootView.findViewById(R.id.iv_show_video_red);
				videoRedDot.setVisibility(GONE);
				inputBox = (EditText) rootView.findViewById(R.id.community_input_box);
				sendButton = (Button) rootView.findViewById(R.id.community_send_btn);
				recordingDialogView = rootView.findViewById(R.id.view_dialog_recording);
				audioLengthText = (TextView) rootView.findViewById(R.id.tv_audio_length);
				recordingLayout = rootView.findViewById(R.id.layout_recording_view);
				recordProgress = (RoundProgressView) rootView.findViewById(R.id.btn_touch_record);
				recordTipsText = (TextView) rootView.findViewById(R.id.tv_record_tips);
				// Matches the highest step that updateRecordProgress sets.
				recordProgress.setMaxProgress(100);
				recordedLayout = rootView.findViewById(R.id.view_recorded);
				recordedBg = recordedLayout.findViewById(R.id.tv_recorded_bg);
				recordedIcon = (ImageView) recordedLayout.findViewById(R.id.iv_recorded);
				recordedLength = (TextView) recordedLayout.findViewById(R.id.tv_recorded_length);
				deleteButton = (ImageView) recordedLayout.findViewById(R.id.delete_record);
				bottomLayout = rootView.findViewById(R.id.layout_bottom);
		}

		recordProgress.setOnClickListener(this);
		// Registers this view for the recorder's callbacks, together with the base class's
		// handler.
		recorder.setCallback(this, this.handler);

		this.sendButton.setOnClickListener(this);
		this.videoSwitch.setOnClickListener(this);
		this.deleteButton.setOnClickListener(this);
		this.inputBox.addTextChangedListener(this);
		this.inputBox.setOnFocusChangeListener(this);
		this.inputBox.setOnClickListener(this);
		this.recordedBg.setOnClickListener(this);
	}

	/**
	 * 设置EditText提示内容
	 */
	public void setEditHint(CharSequence text) {
		if (null != inputBox) {
			inputBox.setHint(text);
		}
	}

	private void showAudioMode() {
		audioMode = true;
		hideInputKeyboard();
		// With no kept clip, show the record button; otherwise show the clip bar and allow it to
		// be sent.
		if(audioFile == null) {
			recordedLayout.setVisibility(View.GONE);
			recordingLayout.setVisibility(View.VISIBLE);
		} else {
			recordedLayout.setVisibility(View.VISIBLE);
			recordingLayout.setVisibility(View.GONE);
			sendButton.setEnabled(true);
		}
		setPlayState(recordedIcon, false);
		videoRedDot.setVisibility(GONE);
		bottomLayout.setVisibility(VISIBLE);
		recordingDialogView.setVisibility(GONE);
	}

	private void showTextMode() {
		audioMode = false;
		playing = false;
		showInputKeyboard();
		setPlayState(recordedIcon, false);
		stopPlayback();
		// Send stays enabled while there is a clip or non-blank text; the red dot marks a clip
		// kept while typing.
		if(audioFile == null && TextUtils.isEmpty(inputBox.getText().toString().trim()))  {
			sendButton.setEnabled(false);
			videoRedDot.setVisibility(View.GONE);
		} else {
			sendButton.setEnabled(true);
			videoRedDot.setVisibility(audioFile != null ? View.VISIBLE : View.GONE);
		}

		setPlayState(recordedIcon, false);
		bottomLayout.setVisibility(GONE);
	}

	//默认状态重置
	private void resetInputState() {
		// Stop an active recording first, so hiding the view never leaves the recorder running.
		if (recording) {
			stopRecording();
		}

		audioMode = false;
		playing = false;
		hideInputKeyboard();
		stopPlayback();
		if(audioFile == null) {
			videoRedDot.setVisibility(View.GONE);
		} else {
			videoRedDot.setVisibility(View.VISIBLE);
		}

		if(audioFile == null && TextUtils.isEmpty(inputBox.getText().toString().trim())) {
			sendButton.setEnabled(false);
		} else {
			sendButton.setEnabled(true);
		}

		commitLayout.setVisibility(GONE);
		bottomLayout.setVisibility(GONE);
	}

  //评论状态
	private void showCommitState() {
		// Commit state: keyboard up and text row shown, audio panels hidden, red dot marking a
		// kept clip.
		audioMode = false;
		playing = false;
		showInputKeyboard();
		stopPlayback();
		commitLayout.setVisibility(VISIBLE);
		if(audioFile!=null) {
			videoRedDot.setVisibility(View.VISIBLE);
		} else {
			videoRedDot.setVisibility(View.GONE);
		}
		recordedLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(GONE);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Showing the view opens the commit state unless a recording is running; hiding it resets
		// everything, including any recording.
		if (visibility == View.VISIBLE) {
			if(!recording) {
				showCommitState();
			}
		} else {
			resetInputState();
		}
	}

	/**
	 * 清空输入的文字信息和语音
	 */
	private void clearInput() {
		sendButton.setEnabled(false);
		inputBox.setText("");
		audioFile = null;
		recordedDuration = 0;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only emptiness is checked here, so text of only spaces enables send; the send click
		// trims such text and rejects it.
		if (s.length() == 0) {
			if(audioFile != null) {
				sendButton.setEnabled(true);
			} else {
				sendButton.setEnabled(false);
			}
		} else {
			sendButton.setEnabled(true);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus in the input box switches to text mode; losing it changes nothing.
		if (hasFocus) {
			MobclickAgent.onEvent(context, "Forumcomment", "点击文字框切换输入");
			showTextMode();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_show_video: // 录音
				MobclickAgent.onEvent(context, "Forumcomment", "点击音频切换输入");
				if (audioMode) {
					showTextMode();
				} else {
					showAudioMode();
				}
				break;
			case R.id.community_input_box:
				MobclickAgent.onEvent(context, "Forumcomment", "点击文字框切换输入");
				showTextMode();
				break;
			case R.id.community_send_btn: // 评论发送
				// Blank text and no clip: reject the send and clear the input.
				if (inputBox.getText().toString().trim().length() == 0 && audioFile == null) {
					ToastUtils.showToast(context, "评论内容不能为空");
					clearInput();
				} else {
					// When offline, the input is kept so the user can retry.
					if (!NetworkUtils.isConnected(context)) {
						ToastUtils.showToast(context, "网络连接断开了");
						return;
					}
					MobclickAgent.onEvent(context, "Forumcomment", "点击回复");
					if (eventListener != null) {
						// The text is passed untrimmed, audioFile is null for a text-only comment,
						// and the duration is in ms.
						eventListener.onSend(inputBox.getText().toString(), audioFile, recordedDuration);
					}

					clearInput();
					resetInputState();
				}
				break;
			case R.id.btn_touch_record:
				if (recording) { // 结束录音
					MobclickAgent.onEvent(context, "Forumvoice", "结束录音");
					// Restores the listeners that setListeners(true) removed when recording began.
					setListeners(false);
					stopRecording();
				} else { // 开始录音
					MobclickAgent.onEvent(context, "Forumvoice", "开始录音");
					this.eventListener.onRecordStart();
					// Recording starts only after audio focus is granted.
					if (this.audioHelper.requestFocus()) {
						setListeners(true);
						this.startRecording();
					} else {
						ToastUtils.showToast(context, "录音失败，请重新录音");
					}
				}
				break;
			case R.id.tv_recorded_bg:
				// Toggles replay of the kept clip; the icon below follows the final value of
				// playing.
				if (playing) {
					playing = false;
					stopPlayback();
				} else {
					if (audioFile == null) {
						playing = false;
						return;
					}

					if(audioFile.exists()) {
						playing = true;
						playIfReady(audioFile.getAbsolutePath());
						this.eventListener.onRecordStart();
					} else {
						ToastUtils.showToast(context, "文件不存在，请重新录音");
					}
				}

				setPlayState(recordedIcon, playing);
				break;
			case R.id.delete_record: // 删除录音
				MobclickAgent.onEvent(context, "Forumvoice", "删除录音");
				showDeleteDialog(context);
				break;
		}
	}

	/**
	 * While recording, send, the mode switch and the input box are made inert, so the panels
	 * cannot change while the recorder runs.
	 */
	private void setListeners(boolean isRecording) {
		if (isRecording) {
			sendButton.setOnClickListener(null);
			videoSwitch.setOnClickListener(null);
			inputBox.setFocusable(false);
			inputBox.setOnClickListener(null);
		} else {
			sendButton.setOnClickListener(this);
			videoSwitch.setOnClickListener(this);
			inputBox.setFocusable(true);
			inputBox.setOnClickListener(this);
			inputBox.setFocusableInTouchMode(true);
		}
	}

	@Override
	public void handleMsg(Message msg) {
		switch (msg.what) {
			// Reset the counter, show zero, and schedule the first one-second tick.
			case 1001:// 录音开始
			{
				recordDuration = 0;
				audioLengthText.setText(formatDuration(recordDuration));
				handler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
				break;
			}
			case 1002:// 录音结束
			{
				setListeners(false);
				recordFinished = true;
				stopRecording();
				handler.removeMessages(MSG_TIMER);
				// Example: a stop after one tick leaves 1000 ms, below 2000, so the file is
				// discarded and the owner gets onCancel; two ticks or more keep the clip.
				if (recordDuration < MIN_DURATION_MS) {
					ToastUtils.showToast(this.context.getApplicationContext(), "录音时间太短");
					recorder.deleteLastTarget();
					audioFile = null;
					recordDuration = 0;
					if (eventListener != null) {
						eventListener.onCancel();
					}
				} else {
					sendButton.setEnabled(true);
					if (eventListener != null) {
						eventListener.onRecordStop(audioFile, (int) recordDuration);
					}
				}

				// With audioFile cleared, audio mode shows the record button again; otherwise it
				// shows the clip bar with its length, e.g. 7000 ms as 0 : 07.
				showAudioMode();
				recordedLength.setText(formatDuration(recordDuration/1000));
				recordedDuration = recordDuration;
				break;
			}
			case MSG_TIMER:// 计时
			{
				// Each tick adds 1000 ms. At 119000 the tick reaches 120000 and still reschedules;
				// the next tick finds the cap, stops the recorder and schedules nothing more.
				if (recordDuration >= MAX_DURATION_MS) {
					recordDuration = MAX_DURATION_MS;
					recorder.stopRecording();
					break;
				} else {
					recordDuration += 1000;
				}
				handler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
				audioLengthText.setText(formatDuration((recordDuration / 1000)));
				break;
			}
			default:
				break;
		}
	}

	/**
	 * 开始录音
	 */
	private void startRecording() {
		recording = true;
		recordTipsText.setText("点击结束");
		recordProgress.setImageDrawable(e.b(R.drawable.icon_recording));
		recordingDialogView.setVisibility(VISIBLE);
		recordingLayout.setVisibility(VISIBLE);
		// A new file is taken only when the recorder is idle; if createAudioFile returns null, the
		// recorder is not started.
		if (!recorder.isRecording()) {
			audioFile = null;
			audioFile = createAudioFile();
			if (audioFile != null) {
				recordDuration = 0;
				recorder.startRecording(null, audioFile);
			}
		}
	}

	/**
	 * 停止录音
	 */
	public void stopRecording() {
		// Resets the recording UI to zero length, empty progress and the idle button image before
		// stopping the recorder.
		recording = false;
		recordTipsText.setText("点击录音");
		audioLengthText.setText(formatDuration(0));
		recordingDialogView.setVisibility(GONE);
		recordProgress.setProgress(0);
		recordProgress.setImageResource(R.drawable.communit_recording);
		recordingLayout.setVisibility(GONE);
		recorder.stopRecording();
		if (recordFinished) {
			recorder.stopRecording();
		}
	}

	@Override
	public void onRecordStart(Object tag) {
		LogUtils2.debug(TAG, "onStart : ");
	}

	@Override
	public void onRecordStop(Object tag, File file) {
		LogUtils2.debug(TAG, "onStop ：");
	}

	@Override
	public void onVolumeChanged(Object tag, final byte[] buffer, final int volume) {
		// AppUtils.computeVolume turns the buffer and raw volume into the level that
		// updateRecordProgress places in steps.
		final int v = AppUtils.computeVolume(buffer, volume);
		LogUtils2.debug(TAG, "volume : " + v);
		// 在主线程更新进度
		post(new Runnable() {
			@Override
			public void run() {
				updateRecordProgress(v);
			}
		});
	}

	private void updateRecordProgress(int volume) {
		// Rounds the level up to a step of 20: e.g. 45 shows 60, and 81 or anything above 100
		// shows 100, while 20 or less, negatives included, shows 20.
		if (volume <= 20) {
			recordProgress.setProgress(20);
		} else if (volume > 20 && volume <= 40) {
			recordProgress.setProgress(40);
		} else if (volume > 40 && volume <= 60) {
			recordProgress.setProgress(60);
		} else if (volume > 60 && volume <= 80) {
			recordProgress.setProgress(80);
		} else if (volume > 80 && volume <= 100) {
			recordProgress.setProgress(100);
		} else {
			recordProgress.setProgress(100);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The base class releases the player; clearing the flag makes the next click start replay
		// instead of stopping it.
		super.onCompletion(mp);
		playing = false;
	}

	/**
	 * 删除提示框
	 *
	 * @param context
	 */
	private void showDeleteDialog(Context context) {
		// Dismiss any earlier dialog, so only one is open.
		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = new CommonDialogBuilder(context, R.style.dialog_untran);
		dialog.setTitle((CharSequence) "温馨提示")
				.setTitleColor("#020202")
				.setMessage((CharSequence) "您确定删除文件吗?")
				.setMessageColor("#000000")
				.setEffect(Effectstype.FadeIn).setCancelable(false)
				.setPositiveText((CharSequence) "确定").setNegativeText((CharSequence) "取消")
				.setPositiveClick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Confirming deletes the clip file, zeroes both durations, shows the
						// record button and tells the owner onCancel; send stays enabled only if
						// text remains.
						showAudioMode();
						playing = false;
						stopPlayback();
						recordDuration = 0;
						recordedDuration = 0;
						if(recordedLength != null) {
							recordedLength.setText(formatDuration(0));
						}

						if (audioFile != null && audioFile.exists()) {
							audioFile.delete();
						}
						audioFile = null;
						recordedLayout.setVisibility(View.GONE);
						recordingLayout.setVisibility(View.VISIBLE);
						if (dialog != null) {
							dialog.dismiss();
							dialog = null;
						}
						if (eventListener != null) {
							eventListener.onCancel();
						}

						if(inputBox.getText().length() <= 0 && sendButton!=null) {
							sendButton.setEnabled(false);
						}
					}
				}).setNegativeClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling only closes the dialog; the clip is kept.
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
			}
		});
		dialog.show();
	}

	public void setEventListener(RecordEventListener eventListener) {
		this.eventListener = eventListener;
	}

	public boolean isRecording() {
		return recording;
	}

	/**
	 * 显示输入键盘
	 */
	public void showInputKeyboard() {
		if (null != inputBox) {
			super.showKeyboard(inputBox);
		}
	}

	/**
	 * 隐藏输入键盘
	 */
	public void hideInputKeyboard() {
		if (null != inputBox) {
			super.hideKeyboard(inputBox);
		}
	}

	@Override
	public void onAudioFocusChange(int focuseChange) {
		// Only a full loss gives up focus, but every focus change stops playback and recording.
		switch (focuseChange) {
			case AudioManager.AUDIOFOCUS_LOSS:
				audioHelper.abandonFocus();
				break;
			default:
				break;
		}
		playing = false;
		stopPlayback();
		stopRecording();
	}
}

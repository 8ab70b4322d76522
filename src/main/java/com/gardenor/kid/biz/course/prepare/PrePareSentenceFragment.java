/*
 * Shows a scrolling list of sentence rows (English text, Chinese text and a read view) and drives
 * playback for one sentence or for all of them in order. setSentences or loadDemoSentences must
 * supply the list before initData builds the rows. Tapping a row, or single-tapping its English
 * text, plays that row. The play-whole button starts a sequence that moves forward from each read
 * view's pause callback, wrapping to the start when loop is on. currentIndex, playIndex and
 * playingAll carry that state between clicks and callbacks, and onPause stops audio either at once
 * or after a three-second check on the host activity.
 */
package com.gardenor.kid.biz.course.prepare;

import android.os.Bundle;
import android.os.Handler;
import androidx.core.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.coursedetail.bean.ConversationBean;
import com.gardenor.coursedetail.bean.SentenceBean;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.basiclib.util.AudioPlayerManager;
import com.gardenor.basiclib.util.PreparePopHelper;
import com.gardenor.coursedetail.ui.prepare.YuXiActivity;
import com.gardenor.coursedetail.view.PrepareReadView;
import com.gardenor.coursedetail.view.PrepareReadView.ViewState;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 课前准备--单句
 */
public class PrePareSentenceFragment extends AbsNoTitleBaseFragment implements PrepareReadView.OnReadViewStateChangeListener {
	/**
	 * Inflated once and cached, so the rows and their state survive view recreation; onDestroyView
	 * detaches it from its old parent so onCreateView can hand the same view back.
	 */
	private View rootView;
	private ScrollView scrollView;
	private LinearLayout sentenceContainer;
	private RelativeLayout playWholeLayout;
	private ImageView playWholeImg;
	private ImageView loopImg;
	private List<SentenceBean> sentences;
	/**
	 * Index of the read view that last reported a state change; when a different index reports,
	 * the old one is set to UN_FOCUS first.
	 */
	private int currentIndex;
	/**
	 * Row that play-all is on or will resume from. Single play and playback failure reset it to 0.
	 */
	private int playIndex;
	private boolean playingAll = false;// 全部播放标记
	private boolean loopPlay = false;
	/**
	 * Screen y of the scroll view's top, measured the first time a scroll is needed; any value of
	 * 0 or below means it has not been measured yet.
	 */
	private int scrollOffset = -1;
	private GestureDetectorCompat gestureDetector;
	/**
	 * Row whose English text received the last touch, read by the gesture listener when a single
	 * tap is confirmed.
	 */
	private SentenceViewHolder touchedHolder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = initLayout(R.layout.fragment_pre_sentence_new);
		}
		return rootView;

	}

	@Override
	public void init() {
		super.init();

		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		sentenceContainer = (LinearLayout) findViewById(R.id.ll_sentence_container);
		playWholeLayout = (RelativeLayout) findViewById(R.id.play_whole_layout);
		playWholeImg = (ImageView) findViewById(R.id.play_whole_img);
		loopImg = (ImageView) findViewById(R.id.iv_loop);
		playWholeLayout.setOnClickListener(this);
		loopImg.setOnClickListener(this);
		// onSingleTapConfirmed fires only after the double-tap timeout passes with no second tap,
		// so a double tap on selectable text does not start playback; every callback returns false
		// and leaves the event unconsumed.
		gestureDetector = new GestureDetectorCompat(getActivity(), new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				playSentence(touchedHolder);
				return false;
			}

			@Override
			public boolean onDoubleTapEvent(MotionEvent e) {
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				return false;
			}
		});
	}

	@Override
	public void initData() {
		buildSentenceViews();
	}

	public void resetLoopIcon() {
		PreparePopHelper.showPreparePop(getActivity(), loopImg, 0);
	}

	public void setSentences(List<SentenceBean> sentences) {
		// A null list becomes empty, so buildSentenceViews and the size checks in onStateChanged
		// do not receive null from this path.
		if (sentences == null) {
			this.sentences = new ArrayList<SentenceBean>();
		} else {
			this.sentences = sentences;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (!isActivityValid()) {
			return;
		}

		// Sentence rows carry their holder as a tag, so any view tagged with a holder is a row;
		// the two buttons are matched by identity instead.
		if (v != null && v.getTag() != null && v.getTag() instanceof SentenceViewHolder) {
			SentenceViewHolder holder = (SentenceViewHolder) v.getTag();
			playSentence(holder);
		} else if (v == playWholeLayout) {
			// Pressing again while play-all runs only pauses the current row and keeps playIndex,
			// so the next press resumes from that row.
			playingAll = !playingAll;
			if (playingAll) {
				MobclickAgent.onEvent(this.getActivity(), "Prepsentence", "全部播放");
				playAll();
			} else {
				pauseAll();
			}
		} else if (v == loopImg) {
			loopPlay = !loopPlay;
			if (loopPlay) {
				MobclickAgent.onEvent(mActivity, "UseLoopplay", "使用自动循环播放");
				DataCollect.onClickEvent(mActivity, "CK_use_loop_play");
				loopImg.setImageResource(R.drawable.ic_loop_play);
			} else {
				loopImg.setImageResource(R.drawable.ic_play_once);
			}
		}
	}

	/**
	 * Cancels play-all before playing, so onStateChanged will not advance when this sentence
	 * pauses; playIndex goes back to 0 and the next play-all starts at the first row.
	 */
	private void playSentence(SentenceViewHolder holder) {
		holder.readView.setState(ViewState.DEMO_SOUND_PLAYING);
		playIndex = 0;
		playingAll = false;
		playWholeImg.setImageResource(R.drawable.ic_play_black);
		scrollToPosition(holder.readView.getIndex());
	}

	private void buildSentenceViews() {
		if (sentences == null) {
			return;
		}
		// Compares counts only: a new list of the same size keeps the existing rows, which avoids
		// adding duplicates when the cached root view is reused.
		if (sentenceContainer.getChildCount() == sentences.size()) {
			return;
		}
		sentenceContainer.removeAllViews();
		int end = sentences.size();
		for (int i = 0; i < end; i++) {
			View sentenceView = View.inflate(mActivity, R.layout.ui_prepare_sentence, null);
			SentenceViewHolder holder = new SentenceViewHolder();
			holder.divider = sentenceView.findViewById(R.id.view_divider);
			holder.chineseText = (TextView) sentenceView.findViewById(R.id.tv_chinese);
			holder.englishText = (TextView) sentenceView.findViewById(R.id.tv_english);
			holder.readView = (PrepareReadView) sentenceView.findViewById(R.id.v_read);
			sentenceView.setTag(holder);
			sentenceView.setOnClickListener(this);
			sentenceContainer.addView(sentenceView);
			SentenceBean sentence = sentences.get(i);
			// The position is written back into the bean and passed to the read view, which
			// reports it in state callbacks and through getIndex.
			sentence.index = i;
			bindSentence(holder, sentence);
		}
	}

	private void playAll() {
		playWholeImg.setImageResource(R.drawable.ic_pause_black);
		setItemState(playIndex, ViewState.DEMO_SOUND_PLAYING);
		scrollToPosition(playIndex);
	}

	private void pauseAll() {
		playWholeImg.setImageResource(R.drawable.ic_play_black);
		setItemState(playIndex, ViewState.DEMO_SOUND_PAUSE);
	}

	private void bindSentence(final SentenceViewHolder holder, SentenceBean sentence) {
		if (holder == null || sentence == null) {
			return;
		}
		holder.englishText.setText(sentence.eSentence);
		holder.englishText.setTextIsSelectable(true);
		holder.englishText.setId((int) (System.currentTimeMillis() % 1000000));
		holder.chineseText.setText(sentence.cSentence);
		holder.readView.setDataWithoutPhonetic(sentence.sentenceUrl, sentence.eSentence, null, sentence.index);
		holder.readView.setOnReadViewStateChangeListener(this);

		// Returning false lets the TextView still handle the touch for text selection. The holder
		// is stored before the event goes to the detector so a confirmed tap plays this row.
		holder.englishText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				touchedHolder = holder;
				gestureDetector.onTouchEvent(event);
				return false;
			}
		});
	}

	@Override
	public void onBeforeStateChange(int index, ViewState state) {
	}

	@Override
	public Map<String, String> getStatParams() {
		return null;
	}

	@Override
	public void onStateChanged(int index, ViewState state) {
		if (!isActivityValid())
			return;

		// Only one read view stays focused: switching to another index unfocuses the previous one.
		if (currentIndex != index) {
			setItemState(currentIndex, ViewState.UN_FOCUS);
			currentIndex = index;
		}
		// Only a pause during play-all advances. With 6 sentences, a pause from index 5 gives
		// playIndex 6. With loop on, 6 % 6 = 0 and playback restarts at the first row. With loop
		// off, 6 >= 6, so play-all ends and the button shows play again.
		if (playingAll && state == ViewState.DEMO_SOUND_PAUSE) {
			playIndex = index + 1;
			if (loopPlay) {// 循环播放，取余
				playIndex %= sentences.size();
			}
			if (playIndex >= sentences.size()) {
				playIndex = 0;
				playingAll = false;
				playWholeImg.setImageResource(R.drawable.ic_play_black);
			} else {
				scrollToPosition(playIndex);
				setItemState(playIndex, ViewState.DEMO_SOUND_PLAYING);
			}

		}
	}

	/**
	 * A failed load ends play-all and resets its position, so the next play-all starts from the
	 * first row.
	 */
	public void onPlayFailed(int index, ViewState state) {
		playingAll = false;
		playIndex = 0;
		playWholeImg.setImageResource(R.drawable.ic_play_black);
	}

	@Override
	public void onScoreResult(int index, String[] keyWords, int[] colors) {
		// Colors the matching words in that row's English text. An index outside the built rows is
		// ignored.
		if (index >= 0 && index < sentenceContainer.getChildCount()) {
			SentenceViewHolder holder = (SentenceViewHolder) sentenceContainer.getChildAt(index).getTag();
			if (holder != null) {
				ConversationBean.setColorResult(holder.englishText, sentences.get(index).eSentence, keyWords, colors);
			}
		}
	}

	private void scrollToPosition(int index) {
		// Measured lazily because the scroll view has no screen position until it is laid out;
		// while the result is 0, it is measured again on the next call.
		if (scrollOffset <= 0) {
			int[] location = new int[2];
			scrollView.getLocationOnScreen(location);
			scrollOffset = location[1];
		}
		if (index >= 0 && index < sentenceContainer.getChildCount()) {
			View v = sentenceContainer.getChildAt(index);
			int top = v.getTop();
			// Centers the row on the screen. With screen height 1920, scroll view top 200, row top
			// 800 and row height 100: y = 850, rawHeight = 960 − 200 = 760, and the scroll goes to
			// 90.
			int y = top + v.getHeight() / 2;
			int rawHeight = (int) AppConfig.screenHeight / 2;
			rawHeight = rawHeight - scrollOffset;
			scrollView.smoothScrollTo(0, y - rawHeight);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// If the host reports this fragment itself as paused, playback stops at once. Otherwise a
		// check runs after 3 seconds and stops playback only if the screen is not off and the
		// activity has not resumed.
		if (getActivity() instanceof YuXiActivity) {
			final YuXiActivity activity = (YuXiActivity) getActivity();
			if (activity.isNowPause(this)) {
				stopPlayback();
			} else {
				// new Handler() binds to the calling thread's looper, which is the main thread
				// here because onPause runs on it; the runnable keeps the activity reference until
				// it runs.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if (!activity.mIsScreenOff && !activity.isResume()) {
							stopPlayback();
						}
					}
				}, 3000L);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (rootView != null) {
			// Removes the cached view from its parent so it can be attached again when
			// onCreateView returns it.
			if (rootView.getParent() != null && rootView.getParent() instanceof ViewGroup) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
		}
	}

	/**
	 * Indexes outside the built rows, such as a playIndex past the end, are ignored.
	 */
	private void setItemState(int index, ViewState state) {
		if (index >= 0 && index < sentenceContainer.getChildCount()) {
			SentenceViewHolder holder = (SentenceViewHolder) sentenceContainer.getChildAt(index).getTag();
			if (holder != null) {
				holder.readView.setState(state);
			}
		}
	}

	/**
	 * Replaces any list set earlier with six fixed sentences; it must run before initData for them
	 * to be shown.
	 */
	public void loadDemoSentences() {
		sentences = new ArrayList<SentenceBean>();
		SentenceBean bean = new SentenceBean();
		bean.sentenceUrl = "http://static.audio.example/upload/efl_audio/prepar/belocatedin1_150424fd2.mp3";
		bean.cSentence = "这家公司坐落于市中心。";
		bean.eSentence = "The company is located in the center of town.";
		sentences.add(bean);
		bean = new SentenceBean();
		bean.sentenceUrl = "http://static.audio.example/upload/efl_audio/prepar/belocatedin2_1504243bd.mp3";
		bean.cSentence = "这所新建的学院将设在郊区。";
		bean.eSentence = "The new college will be located in the suburbs. ";
		sentences.add(bean);
		bean = new SentenceBean();
		bean.sentenceUrl = "http://static.audio.example/upload/efl_audio/prepar/overseasbranch1_150424266.mp3";
		bean.cSentence = "你的海外分厂进展如何?";
		bean.eSentence = "How's your overseas branch factory going?";
		sentences.add(bean);
		bean = new SentenceBean();
		bean.sentenceUrl = "http://static.audio.example/upload/efl_audio/prepar/overseasbranch2_150424e81.mp3";
		bean.cSentence = "总监明天动身去视察海外分支机构。";
		bean.eSentence = "The director leaves tomorrow for a tour of overseas branches.";
		sentences.add(bean);
		bean = new SentenceBean();
		bean.sentenceUrl = "http://static.audio.example/upload/efl_audio/prepar/internationaltrade1_150424111.mp3";
		bean.cSentence = "国际贸易有助于所有的国家。";
		bean.eSentence = "International trade helps all nations.";
		sentences.add(bean);
		bean = new SentenceBean();
		bean.sentenceUrl = "http://static.audio.example/upload/efl_audio/prepar/internationaltrade2_150424399.mp3";
		bean.cSentence = "我们的新外贸政策只不过是国际贸易中的一些通常做法罢了。";
		bean.eSentence = "Our new foreign trade policy is no more than some general practice in international trade.";
		sentences.add(bean);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		gestureDetector = null;
	}

	private void stopPlayback() {
		AudioPlayerManager.getInstance().stop();
		// The shared player is stopped even with no view. The icon and row states are only reset
		// once rootView exists.
		if (rootView != null) {
			// The play-all row is unfocused separately because it can differ from currentIndex.
			if (playingAll) {
				setItemState(playIndex, ViewState.UN_FOCUS);
			}
			playingAll = false;
			playWholeImg.setImageResource(R.drawable.ic_play_black);
			setItemState(currentIndex, ViewState.UN_FOCUS);
		}
	}

	private static class SentenceViewHolder {
		View divider;
		TextView chineseText;
		TextView englishText;
		PrepareReadView readView;

	}
}

/*
 * Shows a list of sentences, each with English text, its Chinese translation and a PrepareReadView
 * for demo audio and scoring, and plays them one at a time or all in order. init finds the views
 * and builds the gesture detector, and initData renders one row per sentence from the list given
 * to setSentences, writing each sentence's position into its index. A tap on the English text or a
 * click on a row plays that sentence and ends any play-all run. The play-all button moves
 * playIndex forward whenever onStateChanged reports DEMO_SOUND_PAUSE, wrapping to the start in
 * loop mode. Pausing the fragment stops playback at once or after three seconds, depending on
 * YuXiActivity.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.util.AudioPlayerManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.PreparePopHelper;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.ConversationBean;
import com.gardenor.coursedetail.bean.SentenceBean;
import com.gardenor.coursedetail.view.PrepareReadView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预习课--句子
 */
public class PrepareSentenceFragment extends PrepareBaseFragment implements PrepareReadView.OnReadViewStateChangeListener {

	/**
	 * After setSentences this is never null; each entry's index field is overwritten during
	 * rendering.
	 */
	private List<SentenceBean> sentences;

	/**
	 * Put back to UN_FOCUS when another position reports through onStateChanged and when playback
	 * stops.
	 */
	private int focusedIndex; // 选中（胶囊开关展开）
	/**
	 * Position play-all resumes from; reset to 0 by playSentence, onBeforeStateChange and when the
	 * list finishes.
	 */
	private int playIndex;
	private boolean playingAll = false; // true:全部播放中; false:不在全部播放中
	private boolean loopPlay = false; // true:loop播放;false:不loop播放
	private ScrollView scrollView;
	private LinearLayout sentenceContainer; //句子容器
	private RelativeLayout playWholeLayout; //全部播放按钮
	private ImageView playWholeImg; //播放按钮
	private ImageView loopImg; //loop播放按钮

	/**
	 * -1 until the first scrollToIndex measures the scroll view's screen y; values of 0 or less
	 * are measured again.
	 */
	private int scrollOffset = -1; // 滚动偏移

	private String courseId;
	private String currentSentence; // 当前评测句子

	private View rootView;
	private GestureDetectorCompat gestureDetector;
	/**
	 * Row whose English text was last touched; the shared detector's single-tap callback plays it.
	 */
	private SentenceHolder touchedHolder;


	/**
	 * Views of one row, kept as the row's tag so clicks and position lookups find them.
	 */
	private static class SentenceHolder {
		View divider;
		TextView chineseText; // 中文
		TextView englishText; // 英文
		PrepareReadView readView; // 语音开关+评测
	}

	@Override
	public void init() {
		super.init();
		// Only view lookup happens here; rows are rendered later by initData.
		scrollView = findViewById(R.id.scroll_view);
		sentenceContainer = findViewById(R.id.ll_sentence_container);
		playWholeLayout = findViewById(R.id.play_whole_layout);
		playWholeImg = findViewById(R.id.play_whole_img);
		loopImg = findViewById(R.id.iv_loop);
		playWholeLayout.setOnClickListener(this);
		loopImg.setOnClickListener(this);

		// onSingleTapConfirmed fires only once a second tap is ruled out, so a double tap doesn't
		// play the sentence.
		gestureDetector = new GestureDetectorCompat(getActivity(), new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				playSentence(touchedHolder);
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				return false;
			}

			@Override
			public boolean onDoubleTapEvent(MotionEvent e) {
				return false;
			}
		});
	}

	@Override
	public void initData() {
		renderSentences();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Bundle args = getArguments();
		if(args != null) {
			// Read before rendering because every row's read view is given this course id.
			courseId = args.getString("courseId", "");
		}
	}


	@Override
	public void onClick(View v) {
        super.onClick(v);
		// Clicks arriving after the activity is gone are dropped.
		if(!isActivityValid()){
			return;
		}

		// A row click plays that sentence and returns before the button checks.
		if (v != null && v.getTag() != null && v.getTag() instanceof SentenceHolder) {
			final SentenceHolder holder = (SentenceHolder) v.getTag();
			playSentence(holder);
			return;
		}

		if (v == playWholeLayout) {
			// Flipped before pausePlayback, so a DEMO_SOUND_PAUSE reported afterwards through
			// onStateChanged is not taken as a finished sentence.
			playingAll = !playingAll;
			if (playingAll) {
				MobclickAgent.onEvent(getActivity(), "Prepsentence", "全部播放");
				resumePlayback();
			} else {
				// 暂停播放
				pausePlayback();
			}
			return;
		}
		if (v == loopImg) {
			// Loop only changes what onStateChanged does after the last sentence; the icon shows
			// the mode.
			loopPlay = !loopPlay;
			if (loopPlay) {
				// 使用自动循环播放
				MobclickAgent.onEvent(mActivity,"UseLoopplay","使用自动循环播放");
				DataCollect.onClickEvent(mActivity,"CK_use_loop_play");
				loopImg.setImageResource(R.drawable.ic_loop_play);
			} else {
				loopImg.setImageResource(R.drawable.ic_play_once);
			}
			return;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated once and returned again on later calls.
		if (rootView == null) {
			rootView = initLayout(R.layout.fragment_pre_sentence_new);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A view with a parent can't be added to another, so the cached root is detached here for
		// reuse.
		if(rootView != null && rootView.getParent() != null && rootView.getParent() instanceof ViewGroup){
			((ViewGroup)rootView.getParent()).removeView(rootView);
		}
	}
	@Override
	public void onDetach() {
		super.onDetach();
		gestureDetector = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only a YuXiActivity host decides when to stop; under other hosts playback keeps running
		// on pause.
		if(getActivity() instanceof YuXiActivity){
			final YuXiActivity yuxi = (YuXiActivity) getActivity();
			if (yuxi.isNowPause(this)) {
				stopPlayback();
			}else {
				// 延迟3秒后，若未息屏且未恢复则停止播放
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Playback survives a screen-off pause and a pause the activity recovers
						// from within three seconds; anything else stops it.
						if (!yuxi.mIsScreenOff){
							if (yuxi.isResume()) {
								return;
							}
							stopPlayback();
						}
					}
				}, 3000);
			}
		}
	}

	/**
	 * 渲染课程数据
	 */
	private void renderSentences() {
		// Null means setSentences was never called; an empty list stops at the next check, since 0
		// rows match 0 sentences.
		if (sentences == null) return;
		if (sentenceContainer.getChildCount() == sentences.size()) return; // 已经渲染过了
		sentenceContainer.removeAllViews();

		View itemView;
		SentenceBean sentenceBean;
		SentenceHolder holder;
		final int size = sentences.size();
		for (int i = 0; i < size; i++) {
			itemView = View.inflate(mActivity, R.layout.ui_prepare_sentence, null);
			holder = new SentenceHolder();
			holder.divider = itemView.findViewById(R.id.view_divider);
			holder.chineseText = itemView.findViewById(R.id.tv_chinese);
			holder.englishText = itemView.findViewById(R.id.tv_english);
			holder.readView = itemView.findViewById(R.id.v_read);

			itemView.setTag(holder);
			// Clicks anywhere on the row reach onClick, which reads the holder back from the tag.
			itemView.setOnClickListener(this);

			sentenceContainer.addView(itemView);

			// 设置值
			sentenceBean = sentences.get(i);
			// The stored position is handed to the read view in bindSentence.
			sentenceBean.index = i; // 记录index
			bindSentence(holder, sentenceBean);
		}
	}

	/**
	 * Changes the read view state at a row position; positions outside the rendered rows and rows
	 * without a holder are ignored.
	 */
	private void setReadViewState(int index, PrepareReadView.ViewState state) {
		if (index < 0 || index >= sentenceContainer.getChildCount()) return;
		View sentenceView = sentenceContainer.getChildAt(index);
		SentenceHolder holder = (SentenceHolder) sentenceView.getTag();
		if (holder != null) {
			holder.readView.setState(state);
		}
	}

	/**
	 * 设置value
     */
	private void bindSentence(SentenceHolder holder, SentenceBean data) {
		if (holder == null || data == null) return;
		// 英文
		holder.englishText.setText(data.eSentence);
		holder.englishText.setTextIsSelectable(true);
		holder.englishText.setId((int) (System.currentTimeMillis() % 1000000));

		// 中文
		holder.chineseText.setText(data.cSentence);

		// 音频+评测
		holder.readView.setDataWithoutPhonetic(data.sentenceUrl, data.eSentence, courseId, data.index);

		holder.readView.setOnReadViewStateChangeListener(this);

		// Only the English text forwards touches to the detector; returning false keeps the text
		// view's own handling, such as selection.
		holder.englishText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				touchedHolder = holder;
				gestureDetector.onTouchEvent(event);
				return false;
			}
		});
	}

	/**
	 * 恢复播放
	 */
	private void resumePlayback() {
		// Starts or continues play-all at playIndex and centres that row.
		playWholeImg.setImageResource(R.drawable.ic_pause_black);
		setReadViewState(playIndex, PrepareReadView.ViewState.DEMO_SOUND_PLAYING);
		scrollToIndex(playIndex);
	}

	private void stopPlayback() {
		// Audio stops before the view check, so a pause with no view still silences the shared
		// player.
		AudioPlayerManager.getInstance().stop();
		if (rootView == null) return;
		// During play-all the playing row is unfocused as well as the focused one.
		if (playingAll) {
			setReadViewState(playIndex, PrepareReadView.ViewState.UN_FOCUS);
		}
		playingAll = false;
		playWholeImg.setImageResource(R.drawable.ic_play_black);
		setReadViewState(focusedIndex, PrepareReadView.ViewState.UN_FOCUS);
	}

	/**
	 * 暂停播放
	 */
	private void pausePlayback() {
		playWholeImg.setImageResource(R.drawable.ic_play_black);
		// playIndex stays put, so resuming continues from the same sentence.
		setReadViewState(playIndex, PrepareReadView.ViewState.DEMO_SOUND_PAUSE);
	}

	/**
	 * 播放句子
	 */
	private void playSentence(SentenceHolder holder) {
		// Sets the state directly on the tapped row's read view and ends any play-all run, so its
		// later pause won't advance.
		holder.readView.setState(PrepareReadView.ViewState.DEMO_SOUND_PLAYING);
		// 状态重置
		playIndex = 0;
		playingAll = false;
		playWholeImg.setImageResource(R.drawable.ic_play_black);
		// 滚动到对应位置
		scrollToIndex(holder.readView.getIndex());
	}

	/**
	 * 滚动句子到屏幕中间位置
	 */
	private void scrollToIndex(int index) {
		// 记录偏移量
		if (scrollOffset <= 0) {
			// Measured on demand because the scroll view has a screen position only after layout.
			int[] out = new int[2];
			scrollView.getLocationOnScreen(out);
			scrollOffset = out[1];
		}

		// 计算偏移
		if (index >= 0 && index < sentenceContainer.getChildCount()) {
			View view = sentenceContainer.getChildAt(index);
			int viewCenter = view.getTop() + view.getHeight() / 2;
			// Example: screenLongSide 2000 and scrollOffset 100 give a target of 900; a row with
			// top 1400 and height 200 has centre 1500, so the scroll goes to 600 and the row
			// centre lands at screen y 1000.
			int screenCenter = (int) AppInfoUtils.screenLongSide / 2 - scrollOffset;
			int actualPosition = viewCenter - screenCenter;
			scrollView.smoothScrollTo(0, actualPosition);
		}
	}

	@Override
	public void onBeforeStateChange(int index, PrepareReadView.ViewState toState) {
		// Any read-view state change reported here cancels play-all and restarts it from the first
		// sentence next time.
		playingAll = false;
		playIndex = 0;
		playWholeImg.setImageResource(R.drawable.ic_play_black);
	}

	/**
	 * 在状态更新后切换播放
	 */
	@Override
	public void onStateChanged(int index, PrepareReadView.ViewState newState) {
		if(!isActivityValid()){
			return;
		}
		// Only one row stays in focus; a report from another position unfocuses the previous one.
		if (focusedIndex != index) {
			setReadViewState(focusedIndex, PrepareReadView.ViewState.UN_FOCUS);
			focusedIndex = index;
		}

		// The reporting sentence's English text becomes title_id in statistics.
		if (index >= 0 && index < sentences.size()) {
			currentSentence = sentences.get(index).eSentence;
		}

		if (playingAll && newState == PrepareReadView.ViewState.DEMO_SOUND_PAUSE) { // 自动播放下一句
			// Example with four sentences: a pause at index 3 gives 4; with loop, 4 % 4 is 0 and
			// play restarts at the first sentence; without loop, 4 reaches the size and play-all
			// stops.
			playIndex = index + 1;
			if (loopPlay) {
				playIndex = playIndex % sentences.size();
			}
			if (playIndex >= sentences.size()) { // 全部播放完成
				playIndex = 0;
				playingAll = false;
				playWholeImg.setImageResource(R.drawable.ic_play_black);
				return;
			}
			scrollToIndex(playIndex);
			setReadViewState(playIndex, PrepareReadView.ViewState.DEMO_SOUND_PLAYING);
		}
	}

	@Override
	public Map<String, String> getStatParams() {
		Map<String, String> params = new HashMap<>();
		if (!TextUtils.isEmpty(getAppointmentId())) params.put("appointment_id", getAppointmentId());
		// type is fixed to word for this list; the other keys appear only when non-empty.
		params.put("type", "word");
		if (!TextUtils.isEmpty(currentSentence)) params.put("title_id", currentSentence);
		return params;
	}

	@Override
	public void onScoreResult(int index, String[] words, int[] scores) {
		// Scores for a position with no row are ignored; otherwise the English text is recoloured
		// from the words and their scores.
		if (index < 0 || index >= sentenceContainer.getChildCount()) return;
		View view = sentenceContainer.getChildAt(index);
		SentenceHolder holder = (SentenceHolder) view.getTag();
		if(holder != null){
			ConversationBean.setColorResult(holder.englishText, sentences.get(index).eSentence
					, words, scores);
		}

	}

	public void setSentences(List<SentenceBean> sentences) {
		// Null becomes an empty list, which renders no rows.
		if (sentences == null) {
			this.sentences = new ArrayList<>();
		} else {
			this.sentences = sentences;
		}
	}

	/**
	 * 显示使用提示
	 */
	public void showLoopHint() {
		// Anchors the hint popup to the loop button, so init must have run.
		PreparePopHelper.showPreparePop(getActivity(), loopImg, 0);
	}
}

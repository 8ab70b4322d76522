/*
 * Shows words with meanings and example sentences, where only the row at the current position
 * shows play controls and can play the word's audio. Playback goes through the shared AudioPlayer
 * with this adapter as its PlaybackControl. playWord sets playing and either uses a cached file or
 * queues a download and shows a spinning loader; attachPlayer swaps the loader for a frame
 * animation; pause and stop restore the play icon. The fields playing, currentHolder and animator
 * carry that state across these calls. Changing the position or removing a word stops audio first.
 */
package com.gardenor.account.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.kid.bean.bean.Word;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.hybird.util.AudioPlayer;
import com.gardenor.basiclib.common.utils.PlaybackControl;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName: WordListAdapter
 * @Description: 单词列表适配器
 */
public class WordListAdapter extends BaseAdapter implements PlaybackControl {

	private Context context;
	private List<Word> words;
	private RememberWordListener listener;
	/**
	 * Index of the row that shows play controls; it drops to -1 when the only word is removed, and
	 * then no row matches.
	 */
	private int position;
	/**
	 * One flag for the whole adapter, not per row; the play button toggles on it.
	 */
	private boolean playing;
	/**
	 * Holder bound to the current position, or null once that holder is rebound to another row;
	 * every icon update goes through it.
	 */
	private WordViewHolder currentHolder;
	/**
	 * The loader rotation, kept so it can be cancelled when playback starts or stops.
	 */
	private ObjectAnimator animator;

	public WordListAdapter(Context context, int position, List<Word> list) {
		super();
		this.words = list;
		this.context = context;
		this.position = position;
	}

	@Override
	public int getCount() {
		return words != null ? words.size() : 0;
	}

	@Override
	public Word getItem(int position) {
		return words != null ? words.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WordViewHolder holder;
		View v;
		if (convertView == null) {
			holder = new WordViewHolder();
			v = View.inflate(context, R.layout.item_word_list, null);
			holder.word = (TextView) v.findViewById(R.id.tv_word);
			holder.explain = (TextView) v.findViewById(R.id.tv_explain);
			holder.exampleEnglish = (TextView) v.findViewById(R.id.tv_example_english);
			holder.exampleChinese = (TextView) v.findViewById(R.id.tv_example_chinese);
			holder.playLayout = (RelativeLayout) v.findViewById(R.id.rl_play);
			holder.playIcon = (ImageView) v.findViewById(R.id.iv_play);
			holder.loadingIcon = (ImageView) v.findViewById(R.id.iv_loading);
			holder.rememberView = (TextView) v.findViewById(R.id.tv_remember);

			v.setTag(holder);
		} else {
			holder = (WordViewHolder) convertView.getTag();
			v = convertView;
		}

		bindView(holder, getItem(position), position == this.position);

		return v;
	}

	private void bindView(WordViewHolder holder, final Word word, boolean current) {
		if (holder == null || word == null) return;

		holder.word.setText(word.eContent);

		String ex_c_pars = word.cContent;
		if (!TextUtils.isEmpty(word.pron)) {
			// 有音标
			ex_c_pars = word.pron + "  " + ex_c_pars;
		}
		holder.explain.setText(ex_c_pars);

		holder.exampleEnglish.setText(word.eSentence);

		holder.exampleChinese.setText(word.cSentence);

		if (current) {
			// A holder rebound away from the current position clears currentHolder, so later
			// callbacks never animate a row that shows another word.
			currentHolder = holder;
			holder.playLayout.setVisibility(View.VISIBLE);
		} else {
			if (currentHolder == holder) currentHolder = null;
			holder.playLayout.setVisibility(View.GONE);
		}

		holder.playIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap while playing stops the player and resets the icon here.
				if (playing) {
					AudioPlayer.getInstance().stopPlayer();
					updatePlayState(false);
				} else {
					playWord(word);
				}
			}
		});

		// 记住了
		holder.rememberView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) listener.rememberWord(word);

				Map<String, String> map = new HashMap<String, String>(1);
				map.put("wordid", word.id);
				// Logged after the listener is notified, with the word id under "wordid".
				DataCollect.onClickEvent(context, "CK_ACCOUNT_WORD", map);
			}
		});
		ViewUtils.setBorderRadius(holder.rememberView, context.getResources()
				.getColor(R.color.color_999999), DensityUtils2.dp2px(1.0f), DensityUtils2.dp2px(15.0f));
	}

	private void playWord(Word word) {
		playing = true;

		String playPath = word.mp3Url;
		// If this returns null, no download is queued and the URL is played, though the loader
		// still shows.
		File f = AudioDownloadTask.getDefaultAudioFile(word.mp3Url);
		// 本地优先
		if (f != null && f.exists()) {
			playPath = f.getAbsolutePath();
		} else {
			// 加入下载队列
			enqueueDownload(word.mp3Url, f);

			startLoading();
		}

		// Playback starts in both cases, using the URL whenever no local file exists, so a missing
		// file is played from the URL while it is also queued for download.
		AudioPlayer.getInstance().playUri(context, playPath, this);
	}

	private void enqueueDownload(String wordUrl, File target) {
		if (target == null) return;
		// 开启下载任务
		AudioDownloadTask task = new AudioDownloadTask();
		task.url = wordUrl;
		task.taskType = 1;
		task.setTargetFile(target);
		AudioDownloadTask.startDownload(task);
	}

	private void beginPlayingAnimation() {
		if (currentHolder == null) return;
		if (animator != null) {
			// cancel throws AndroidRuntimeException when called on a thread without a Looper; it
			// is only logged, and the play state is still updated.
			try {
				animator.cancel();
			} catch (AndroidRuntimeException e) {
				e.printStackTrace();
			}
		}
		updatePlayState(true);
	}

	private void startLoading() {
		if (currentHolder == null) return;
		currentHolder.loadingIcon.setVisibility(View.VISIBLE);
		currentHolder.playIcon.setImageResource(R.drawable.ic_oval_yellow);
		// Rotates 0 to 360 degrees in 1000 ms, repeated 30 more times, so the loader spins for up
		// to 31 seconds unless cancelled.
		animator = ObjectAnimator.ofFloat(currentHolder.loadingIcon, "rotation", 0f, 360f);
		animator.setDuration(1000);
		animator.setRepeatCount(30);
		animator.setInterpolator(new LinearInterpolator());
		animator.start();
	}

	private void updatePlayState(boolean play) {
		// The playing flag is set even when no holder is bound as current.
		playing = play;
		if (currentHolder == null) return;
		currentHolder.loadingIcon.setVisibility(View.GONE);
		if (play) {
			currentHolder.playIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.frame_play_anim));
			// The frame drawable is set first so getDrawable returns it for starting.
			AnimationDrawable animation = (AnimationDrawable) currentHolder.playIcon.getDrawable();
			if (animation != null) {
				animation.start();
			}

		} else {
			currentHolder.playIcon.setImageResource(R.drawable.ic_play_customer);
			if (animator != null) {
				try {
					animator.cancel();
				} catch (AndroidRuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void setRememberWordListener(RememberWordListener l) {
		this.listener = l;
	}

	public void setCurrentPosition(int pos) {
		// The same position is a no-op; otherwise audio is stopped and the old row's icon reset
		// before the rebind moves currentHolder.
		if (this.position != pos) {
			AudioPlayer.getInstance().stopPlayer();
			updatePlayState(false);
			this.position = pos;
			notifyDataSetChanged();
		}
	}

	public void removeWord(Word w) {
		if (words == null || !words.contains(w)) return;
		words.remove(w);
		// Keeps position inside the list: with 5 words at position 4, removing one leaves 4 words
		// and position 3.
		if (this.position >= words.size()) {
			this.position--;
		}

		AudioPlayer.getInstance().stopPlayer();
		// The stop above does not call back here, so the row is reset directly.
		updatePlayState(false);

		notifyDataSetChanged();
	}

	private static class WordViewHolder {
		public TextView word, explain, exampleEnglish, exampleChinese;
		// 正在播放
		public RelativeLayout playLayout;
		public ImageView playIcon;
		// 正在下载
		public ImageView loadingIcon;

		public TextView rememberView;
	}

	public interface RememberWordListener {
		public void rememberWord(Word w);
	}

	@Override
	public void attachPlayer(MediaPlayer mp) {
		// The given player is not kept; this only switches the current row from loader to playing
		// animation.
		beginPlayingAnimation();
	}

	@Override
	public void pause() {
		updatePlayState(false);
	}

	@Override
	public void stop() {
		updatePlayState(false);
	}

}

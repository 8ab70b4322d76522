/*
 * Base for list adapters that hold at most one MediaPlayer for previewing a recording. play
 * releases any current player before building a new one, and reset is the one release path, used
 * by play, onPause and onDestroy, so leaving the page stops playback. Subclasses supply the rows
 * and counts, and item ids are positions.
 */
package com.gardenor.kid.biz.course.bespoke.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.BaseAdapter;

import com.gardenor.kid.core.ActivityLifeCycleListener;

import java.io.IOException;

/**
 * 约课列表的适配器：列表里试听的老师录音同一时间只放一个，页面暂停或 reset 时停下
 */
public abstract class BespokeBaseAdapter extends BaseAdapter implements ActivityLifeCycleListener {

	protected final Activity mActivity;
	private MediaPlayer player;

	public BespokeBaseAdapter(Activity activity) {
		mActivity = activity;
	}

	/** 放一段录音，先停掉在放的 */
	protected void play(String url) {
		// Releasing first means two quick taps leave only the second recording playing.
		reset();
		player = new MediaPlayer();
		try {
			player.setDataSource(url);
			// Playback starts only after asynchronous preparation finishes, so play returns at
			// once.
			player.setOnPreparedListener(MediaPlayer::start);
			player.prepareAsync();
		} catch (IOException | IllegalArgumentException e) {
			// A bad URL releases the player just created, so the field goes back to null.
			reset();
		}
	}

	/** 停掉在放的录音 */
	public void reset() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	/** 回到页面时是否要重画：列表里有行 */
	public boolean needsRefresh() {
		return getCount() > 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
		reset();
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
		reset();
	}
}

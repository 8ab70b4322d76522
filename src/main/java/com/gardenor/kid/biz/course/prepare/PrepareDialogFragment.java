/*
 * Shows a scrolling dialogue, with one row per speaker line holding a name, the text and a read
 * view, and plays one line or all lines in order. Only one row's read view is visible at a time:
 * currentHolder tracks it, and playing another row, whether by tap or through play-all, hides the
 * old one and shows the new one. Rows are built in onActivityCreated, so setConversations must be
 * called before then. Play-all moves forward from each read view's pause callback and wraps when
 * loop is on. onPause stops audio at once, or after a three-second check on the host activity.
 */
package com.gardenor.kid.biz.course.prepare;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.LogUtils2;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.ConversationBean;
import com.gardenor.kid.core.AbsNoTitleBaseFragment;
import com.gardenor.kid.player.PlayerManager;
import com.gardenor.kid.util.AnimationUtil;
import com.gardenor.kid.util.PlaybackManager;
import com.gardenor.kid.view.PrepareReadView;
import com.gardenor.kid.view.PrepareReadView.ViewState;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 课前准备--对话
 * 
 */
public class PrepareDialogFragment extends AbsNoTitleBaseFragment implements PrepareReadView.ReadStateListener {
	/**
	 * Inflated once and kept; onDestroyView detaches it so the same view can be returned again.
	 */
	private View rootView;
	private ScrollView scrollView;
	private LinearLayout container;
	private View playWholeLayout;
	private ImageView playWholeImg;
	private ImageView loopImg;
	private List<ConversationBean> conversations;
	private int currentIndex;
	private int playIndex;
	private boolean playingAll;// 全部播放标记
	private boolean loopPlay = false;
	private int scrollOffset;
	/**
	 * Row whose read view is currently visible; all other read views are GONE. bindItem sets it to
	 * row 0.
	 */
	private ItemViewHolder currentHolder;
	private GestureDetectorCompat gestureDetector;
	private ItemViewHolder touchedHolder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The player listener is cleared only on first inflation, not when the cached view is
		// returned again.
		if (rootView == null) {
			rootView = initLayout(R.layout.fragment_prepare_dialog);
			// 覆盖上一manager设置的监听器
			PlayerManager.getInstance().setListener(null);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The detector is created before initViews because the row touch listeners built there
		// feed events into it.
		gestureDetector = new GestureDetectorCompat(getActivity(), new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				playItem(touchedHolder);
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
		// Views are found and rows built here, not in onCreateView, so the conversation list must
		// already be set when the activity is created.
		initViews();
	}

	private void initViews() {
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		container = (LinearLayout) findViewById(R.id.ll_container);
		playWholeLayout = findViewById(R.id.play_whole_layout);
		playWholeImg = (ImageView) findViewById(R.id.play_whole_img);
		loopImg = (ImageView) findViewById(R.id.iv_loop);
		playWholeLayout.setOnClickListener(this);
		loopImg.setOnClickListener(this);
		buildItemViews();
	}
	
	public void resetLoopIcon() {
		AnimationUtil.reset(getActivity(), loopImg, 0);
	}

	public void setConversations(List<ConversationBean> conversations) {
		this.conversations = conversations;
	}

	private void buildItemViews() {
		// A null or empty list leaves the container untouched. A list with the same count as the
		// existing rows is not rebuilt.
		if (conversations == null || conversations.size() == 0) {
			return;
		}
		if (container.getChildCount() == conversations.size()) {
			return;
		}
		container.removeAllViews();
		for (int i = 0; i < conversations.size(); i++) {
			View view = createItemView(conversations.get(i), i);
			if (view != null) {
				container.addView(view);
			}
		}
	}

	private View createItemView(ConversationBean bean, int index) {
		if (bean != null) {
			View itemView = View.inflate(mActivity, R.layout.ui_prepare_dialog, null);
			final ItemViewHolder holder = new ItemViewHolder();
			holder.nameText = (TextView) itemView.findViewById(R.id.tv_name);
			holder.sentenceText = (TextView) itemView.findViewById(R.id.tv_sentence);
			holder.readView = (PrepareReadView) itemView.findViewById(R.id.v_read);

			// Both the name and the sentence text feed the detector and return false, so text
			// selection still works and a confirmed single tap plays this row.
			holder.nameText.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					touchedHolder = holder;
					gestureDetector.onTouchEvent(event);
					return false;
				}
			});
			holder.sentenceText.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					touchedHolder = holder;
					gestureDetector.onTouchEvent(event);
					return false;
				}
			});
			itemView.setTag(holder);
			bindItem(holder, bean, index);
			itemView.setOnClickListener(this);
			return itemView;
		}
		return null;
	}

	private void bindItem(ItemViewHolder holder, ConversationBean bean, int index) {
		if (holder == null || bean == null) {
			return;
		}
		holder.nameText.setText(bean.name);
		holder.sentenceText.setText(bean.text);
		holder.sentenceText.setTextIsSelectable(true);
		holder.sentenceText.setId((int) (System.currentTimeMillis() % 1000000));
		holder.readView.setData(bean.url, bean.text, index);
		holder.readView.setOnReadViewStateChangeListener(this);
		// Row 0 starts expanded and becomes currentHolder, so later calls can collapse it.
		if (index > 0) {
			// 除了第一个其他都收缩起来
			holder.readView.setVisibility(View.GONE);
		} else {
			currentHolder = holder;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (!isActivityValid()) {
			return;
		}
		if (v != null && v.getTag() != null && v.getTag() instanceof ItemViewHolder) {
			ItemViewHolder holder = (ItemViewHolder) v.getTag();
			playItem(holder);
		}
		// This chain is not an else-branch of the row check, but a row view never equals either
		// button, so a single click takes only one branch.
		if (v == playWholeLayout) {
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
	 * Collapses the previously expanded row, expands the tapped one and cancels play-all;
	 * playIndex returns to 0, so the next play-all starts from the first line.
	 */
	private void playItem(ItemViewHolder holder) {
		if (currentHolder != holder) {
			currentHolder.readView.setVisibility(View.GONE);
		}
		currentHolder = holder;
		currentHolder.readView.setVisibility(View.VISIBLE);
		currentHolder.readView.setState(ViewState.DEMO_SOUND_PLAYING);
		playIndex = 0;
		playingAll = false;
		playWholeImg.setImageResource(R.drawable.ic_play_black);
		scrollToPosition(currentHolder.readView.getIndex());
	}

	private void pauseAll() {
		playWholeImg.setImageResource(R.drawable.ic_play_black);
		setItemState(playIndex, ViewState.DEMO_SOUND_PAUSE);
	}

	private void playAll() {
		playWholeImg.setImageResource(R.drawable.ic_pause_black);
		setItemState(playIndex, ViewState.DEMO_SOUND_PLAYING);
		scrollToPosition(playIndex);
	}

	@Override
	public void onStateChanged(int index, ViewState state) {
		if (!isActivityValid())
			return;
		if (currentIndex != index) {
			setItemState(currentIndex, ViewState.UN_FOCUS);
			currentIndex = index;
		}
		// With 4 lines, a pause from index 3 gives playIndex 4. With loop on, 4 % 4 = 0 and the
		// first line plays next. With loop off, 4 >= 4 ends play-all and resets the button.
		if (playingAll && state == ViewState.DEMO_SOUND_PAUSE) {
			playIndex = index + 1;
			if (loopPlay) {// 循环播放，取余
				playIndex %= conversations.size();
			}
			if (playIndex >= conversations.size()) {
				playingAll = false;
				playIndex = 0;
				playWholeImg.setImageResource(R.drawable.ic_play_black);
			} else {
				scrollToPosition(playIndex);
				setItemState(playIndex, ViewState.DEMO_SOUND_PLAYING);
			}
		}
	}

	@Override
	public void onPlayFailed(int index, ViewState state) {
		playingAll = false;
		playIndex = 0;
		playWholeImg.setImageResource(R.drawable.ic_play_black);
	}

	@Override
	public void onColorResult(int index, String[] keyWords, int[] colors) {
		// Colors the matching words in that row's sentence text. Out-of-range indexes are ignored.
		if (index >= 0 && index < container.getChildCount()) {
			ItemViewHolder holder = (ItemViewHolder) container.getChildAt(index).getTag();
			if (holder != null) {
				ConversationBean.setColorResult(holder.sentenceText, conversations.get(index).text, keyWords, colors);
			}
		}
	}

	private void scrollToPosition(int index) {
		// scrollOffset starts at 0, so the first call measures the scroll view's screen top. The
		// scroll then centers the row: target = row center − (half screen height − offset).
		if (scrollOffset <= 0) {
			int[] location = new int[2];
			scrollView.getLocationOnScreen(location);
			scrollOffset = location[1];
		}
		if (index >= 0 && index < container.getChildCount()) {
			View v = container.getChildAt(index);
			int top = v.getTop();
			int y = top + v.getHeight() / 2;
			int rawHeight = (int) AppConfig.screenHeight / 2;
			rawHeight = rawHeight - scrollOffset;
			scrollView.smoothScrollTo(0, y - rawHeight);
		}
	}

	private void setItemState(int index, ViewState state) {
		if (index >= 0 && index < container.getChildCount()) {
			LogUtils2.debug("PrepareDialogFragment", "changePrepareReadViewState  inedx:  " + index + " state:" + state);
			ItemViewHolder holder = (ItemViewHolder) container.getChildAt(index).getTag();
			// The call is skipped when the read view is already in the requested state. Moving a
			// row to playing also moves the single expanded view onto it, which is how play-all
			// reveals each line as it reaches it.
			if (holder.readView.getState() != state && holder != null) {
				holder.readView.setState(state);
				if (state == ViewState.DEMO_SOUND_PLAYING) {
					if (currentHolder != holder) {
						currentHolder.readView.setVisibility(View.GONE);
						currentHolder = holder;
					}
					currentHolder.readView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Without a view there is nothing to reset, so the pause handling runs only after the
		// first inflation.
		if (rootView != null) {
			schedulePause();
			AnimationUtil.release();
			LogUtils2.debug("PrepareLifecycle", "PrepareDialogFragment onpause");
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (rootView != null) {
			if (rootView.getParent() != null && rootView.getParent() instanceof ViewGroup) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
		}
	}

	private static class ItemViewHolder {
		TextView nameText;
		TextView sentenceText;
		PrepareReadView readView;

	}

	@Override
	public void onDetach() {
		super.onDetach();
		gestureDetector = null;
	}

	/**
	 * Stops at once when the host says this fragment is the one pausing. Otherwise it waits 3
	 * seconds on the main looper and stops only if the screen is not off and the activity has not
	 * resumed.
	 */
	private void schedulePause() {
		if (getActivity() instanceof YuXiActivity) {
			final YuXiActivity activity = (YuXiActivity) getActivity();
			if (activity.isNowPause(this)) {
				LogUtils2.debug("PrepareDialogFragment", "直接pause");
				stopPlayback();
			} else {
				LogUtils2.debug("PrepareDialogFragment", "等待3s pause");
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

	private void stopPlayback() {
		// The play-all flag is cleared before the audio stops. The button icon then resets and the
		// focused row is unfocused.
		playingAll = false;
		PlaybackManager.getInstance().stop();
		if (playingAll && currentHolder.readView.getState() != ViewState.UN_FOCUS) {
			setItemState(playIndex, ViewState.UN_FOCUS);
		}
		playWholeImg.setImageResource(R.drawable.ic_play_black);
		setItemState(currentIndex, ViewState.UN_FOCUS);
	}
}

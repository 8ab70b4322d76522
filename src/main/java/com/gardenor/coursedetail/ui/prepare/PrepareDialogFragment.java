/*
 * Shows a course dialogue as a vertical list of lines, each with a speaker name, a selectable
 * sentence and a PrepareReadView that plays demo audio and reports state and score back through
 * the listener callbacks. Conversations are handed in by setConversations before
 * onActivityCreated, which builds the gesture detector, binds views and renders one row per line,
 * with only the first row's read view shown at first. A tap on a line, through the gesture
 * detector or a row click, makes that row's read view the visible one and starts its demo sound.
 * The play-all button instead moves playIndex forward each time onStateChanged reports
 * DEMO_SOUND_PAUSE, wrapping to the start when loop is on. Pausing the fragment stops playback at
 * once or after three seconds, depending on the hosting YuXiActivity.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.util.AudioPlayerManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.PreparePopHelper;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.ConversationBean;
import com.gardenor.coursedetail.view.PrepareReadView;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预习课--对话课
 */
public class PrepareDialogFragment extends PrepareBaseFragment implements PrepareReadView.OnReadViewStateChangeListener {
    /**
     * Inflated once by onCreateView and returned again on later calls.
     */
    private View rootView;
    private ScrollView scrollView;
    private LinearLayout container;
    private View playWholeLayout;
    private ImageView playWholeImg;
    private ImageView loopImg;

    /**
     * Position last reported through onStateChanged; when another position reports, this one is
     * put back to UN_FOCUS.
     */
    private int focusedIndex; // 选中（胶囊开关展开）
    /**
     * Position play-all starts from and advances; reset to 0 by playDialogue, onBeforeStateChange
     * and when the last line finishes.
     */
    private int playIndex;
    /**
     * Screen y of the scroll view, measured by the first scrollToIndex call; a value of 0 or less
     * makes it measure again.
     */
    private int scrollOffset;
    private boolean playingAll; // true:全部播放中; false:不在全部播放中
    private boolean loopPlay = false; // true:loop播放;false:不loop播放

    private String courseId;
    /**
     * Sent as title_id by getStatParams.
     */
    private String currentSentence; // 当前评测句子

    private List<ConversationBean> conversations;
    private GestureDetectorCompat gestureDetector;
    /**
     * Holder whose text last received a touch; the detector is shared by all rows, so its
     * single-tap callback plays whatever holder this names.
     */
    private DialogHolder touchedHolder;
    /**
     * Set to the first row's holder in bindDialog, so code that dereferences it relies on row 0
     * having been bound.
     */
    private DialogHolder currentHolder; //当前对话的holder,保证有且仅有一个readView展开


    /**
     * Views of one line, stored as the row view's tag so clicks and position lookups can get back
     * to them.
     */
    private static class DialogHolder {
        TextView nameText;
        TextView sentenceText;
        PrepareReadView readView;
    }

    /**
     * 渲染对话
     */
    private void renderDialogs() {
        // With no conversations the container is left as it is.
        if (conversations == null || conversations.size() == 0) return;
        // A matching child count is taken as already rendered, so repeated calls don't rebuild
        // rows that exist.
        if (container.getChildCount() == conversations.size()) return; // 已经渲染过

        container.removeAllViews();
        View itemView;
        for (int i = 0; i < conversations.size(); i++) {
            // Position i goes to the row so its read view works with the same index
            // container.getChildAt uses.
            itemView = createDialogItem(conversations.get(i), i);
            if (itemView != null) {
                container.addView(itemView);
            }
        }
    }

    /**
     * Moves the read view at a container position to a state, ignoring out-of-range positions and
     * repeats of the current state. Entering DEMO_SOUND_PLAYING also hides the previous
     * currentHolder's read view and shows this one, so currentHolder must already be set.
     */
    private void setReadViewState(int index, PrepareReadView.ViewState state) {
        if (index < 0 || index >= container.getChildCount()) return;
        LogUtils.log("wd", "changePrepareReadViewState  inedx:  " + index + " state:" + state);
        View dialogView = container.getChildAt(index);
        DialogHolder holder = (DialogHolder) dialogView.getTag();
        if (holder.readView.getState() == state) {
            return;
        }

        holder.readView.setState(state);
        if (state == PrepareReadView.ViewState.DEMO_SOUND_PLAYING) {
            if (currentHolder != holder) {
                currentHolder.readView.setVisibility(View.GONE);
                currentHolder = holder;
            }
            currentHolder.readView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before bindViews so the touch listeners attached during rendering have a
        // detector to feed. onSingleTapConfirmed fires only once a second tap is ruled out, so a
        // double tap does not start playback.
        gestureDetector = new GestureDetectorCompat(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                playDialogue(touchedHolder);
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
        bindViews();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            // Read before rendering because every row's read view is given this course id; a
            // missing key falls back to an empty string.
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

        // A click on a row view, recognised by its DialogHolder tag, plays that line; the checks
        // below match only the two buttons.
        if (v != null && v.getTag() != null && v.getTag() instanceof DialogHolder) {
            final DialogHolder holder = (DialogHolder) v.getTag();
            playDialogue(holder);
        }

        if (v == playWholeLayout) {
            // The flag flips before pausePlayback, so a DEMO_SOUND_PAUSE reported afterwards
            // through onStateChanged is not taken as a finished line and does not advance.
            playingAll = !playingAll;
            if (playingAll) {
                // 播放全部
                MobclickAgent.onEvent(getActivity(), "Prepsentence", "全部播放");
                resumePlayback();
            } else {
                // 暂停播放
                pausePlayback();
            }
            return;
        }

        if (v == loopImg) {
            // Loop only changes how onStateChanged picks the next index after the last line; the
            // icon shows the current mode.
            loopPlay = !loopPlay;
            if (loopPlay) {
                // 使用自动循环播放
                MobclickAgent.onEvent(mActivity, "UseLoopplay", "使用自动循环播放");
                DataCollect.onClickEvent(mActivity, "CK_use_loop_play");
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
        if (rootView == null) {
            rootView = initLayout(R.layout.fragment_prepare_dialog);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that still has a parent can't be added to another one, so the cached root is
        // removed here to let onCreateView return it again.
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
        // Without a view nothing was rendered, so there is nothing to stop.
        if(rootView == null){
            return;
        }
        pauseWhenInactive();
        PreparePopHelper.onInit();
        LogUtils.log("wyl",  "PrepareDialogFragment onpause");
    }

    /**
     * 暂停
     */
    private void pauseWhenInactive() {
        // Only a YuXiActivity host decides when to stop; under any other host, pausing leaves
        // playback running.
        if(!(getActivity() instanceof YuXiActivity)){
            return;
        }
        final YuXiActivity yuxi = (YuXiActivity) getActivity();
        // If the activity says this fragment is paused now, audio stops at once; otherwise the
        // decision is put off three seconds.
        if (yuxi.isNowPause(this)) {
            LogUtils.log("wd", "直接pause");
            stopPlayback();
        } else {
            LogUtils.log("wd", "等待3s pause");
            // 延迟3秒后，若未息屏且未恢复则停止播放
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Playback survives a screen-off pause and a pause the activity recovers from
                    // within the three seconds; any other case stops it.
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


    /**
     * 设置对话
     */
    public void setConversations(List<ConversationBean> conversations) {
        // Must be called before onActivityCreated renders; the list is kept as given, and its
        // order decides each line's index.
        this.conversations = conversations;
    }


    /**
     * 创建一个对话item
     */
    private View createDialogItem(final ConversationBean data, int index) {
        // A null entry yields no row.
        if (data == null) return null;

        View view = View.inflate(mActivity, R.layout.ui_prepare_dialog, null);
        final DialogHolder holder = new DialogHolder();
        holder.nameText = view.findViewById(R.id.tv_name);
        holder.sentenceText = view.findViewById(R.id.tv_sentence);
        holder.readView = view.findViewById(R.id.v_read);

        // Both text views note their row and forward raw touches to the shared detector; returning
        // false lets the text view handle the event too, so text selection keeps working.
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

        // The tag lets onClick and setReadViewState map a view back to its holder.
        view.setTag(holder);
        bindDialog(holder, data, index);
        // Clicks on the row outside the text views reach onClick.
        view.setOnClickListener(this);
        return view;
    }


    /**
     * 绑定View
     */
    private void bindViews() {
        // Runs from onActivityCreated, after onCreateView has inflated the layout; rendering comes
        // last so the container is found first.
        scrollView = findViewById(R.id.scroll_view);
        container = findViewById(R.id.ll_container);
        playWholeLayout = findViewById(R.id.play_whole_layout);
        playWholeImg = findViewById(R.id.play_whole_img);
        loopImg = findViewById(R.id.iv_loop);
        playWholeLayout.setOnClickListener(this);
        loopImg.setOnClickListener(this);
        renderDialogs();
    }

    /**
     * 停止播放
     */
    private void stopPlayback() {
        playingAll = false;
        // Audio stops through the shared player instance whichever row started it.
        AudioPlayerManager.getInstance().stop();
        if (playingAll && currentHolder.readView.getState() != PrepareReadView.ViewState.UN_FOCUS) {
            setReadViewState(playIndex, PrepareReadView.ViewState.UN_FOCUS);
        }
        // The play-all button then shows play again and the focused row is taken out of focus.
        playWholeImg.setImageResource(R.drawable.ic_play_black);
        setReadViewState(focusedIndex, PrepareReadView.ViewState.UN_FOCUS);
    }

    /**
     * 暂停播放
     */
    private void pausePlayback() {
        // playIndex is left as it is, so the next resumePlayback continues from the same line.
        playWholeImg.setImageResource(R.drawable.ic_play_black);
        setReadViewState(playIndex, PrepareReadView.ViewState.DEMO_SOUND_PAUSE);
    }


    /**
     * 播放对话
     */
    private void playDialogue(DialogHolder holder) {
        // Hides the previously expanded read view so only the tapped line's one shows.
        if (currentHolder != holder) {
            currentHolder.readView.setVisibility(View.GONE);
        }
        currentHolder = holder;
        currentHolder.readView.setVisibility(View.VISIBLE);
        currentHolder.readView.setState(PrepareReadView.ViewState.DEMO_SOUND_PLAYING);

        // 状态重置
        playIndex = 0;
        // Ending play-all here means the DEMO_SOUND_PAUSE this line later reports won't advance to
        // the next one.
        playingAll = false;
        playWholeImg.setImageResource(R.drawable.ic_play_black);
        // 重置完毕
        // 滚动
        scrollToIndex(currentHolder.readView.getIndex());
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
        if (index >= 0 && index < container.getChildCount()) {
            View view = container.getChildAt(index);
            int viewCenter = view.getTop() + view.getHeight() / 2;
            // Example: screenLongSide 1920 and scrollOffset 200 give a target of 760 inside the
            // scroll view; a row with top 1000 and height 100 has centre 1050, so the view scrolls
            // to 290, putting the row centre at screen y 960.
            int screenCenter = (int) AppInfoUtils.screenLongSide / 2 - scrollOffset;
            int actualPosition = viewCenter - screenCenter;
            scrollView.smoothScrollTo(0, actualPosition);
        }
    }

    /**
     * 绑定对话ddata
     */
    private void bindDialog(DialogHolder holder, ConversationBean bean, int index) {
        // A null holder or bean leaves the row unbound.
        if (holder == null || bean == null) return;
        // 区分人物
        holder.nameText.setText(bean.name);
        holder.sentenceText.setText(bean.text);
        holder.sentenceText.setTextIsSelectable(true);
        holder.sentenceText.setId((int) (System.currentTimeMillis() % 1000000));

        // 开关
        holder.readView.setDataWithoutPhonetic(bean.url, bean.text, courseId, index);
        holder.readView.setOnReadViewStateChangeListener(this);

        // Only the first row starts with its read view visible and becomes currentHolder; the rest
        // stay hidden until played.
        if (index > 0) {
            holder.readView.setVisibility(View.GONE);

        } else {
            currentHolder = holder;
        }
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

    /**
     * Any read-view state change reported here cancels play-all and sends its next start back to
     * the first line.
     */
    @Override
    public void onBeforeStateChange(int index, PrepareReadView.ViewState toState) {
        playingAll = false;
        playIndex = 0;
        playWholeImg.setImageResource(R.drawable.ic_play_black);
    }

    @Override
    public Map<String, String> getStatParams() {
        Map<String, String> params = new HashMap<>();
        // appointment_id and title_id are added only when non-empty; type is always dialogue.
        if (!TextUtils.isEmpty(getAppointmentId())) params.put("appointment_id", getAppointmentId());
        params.put("type", "dialogue");
        if (!TextUtils.isEmpty(currentSentence)) params.put("title_id", currentSentence);
        return params;
    }

    @Override
    public void onScoreResult(int index, String[] words, int[] scores) {
        LogUtils.log("asr", "onRecordScored words:" + Arrays.toString(words) + "\nscores:" + Arrays.toString(scores));
        // Scores for a position with no row are ignored; otherwise the row's sentence is
        // recoloured from the words and their scores.
        if (index < 0 || index >= container.getChildCount()) return;
        View dialogView = container.getChildAt(index);
        DialogHolder holder = (DialogHolder) dialogView.getTag();
        if (holder != null) {
            ConversationBean.setColorResult(holder.sentenceText, conversations.get(index).text
                    , words, scores);
        }
    }

    /**
     * 状态改变后处理
     */
    @Override
    public void onStateChanged(int index, PrepareReadView.ViewState newState) {
        // State reports after the activity is gone are ignored.
        if(!isActivityValid()){
            return;
        }
        // The reporting line becomes the sentence named in statistics.
        if (index >= 0 && index < conversations.size()) {
            currentSentence = conversations.get(index).text;
        }
        // Only one row stays in focus: a report from another position unfocuses the previous one
        // first.
        if (focusedIndex != index) {
            setReadViewState(focusedIndex, PrepareReadView.ViewState.UN_FOCUS);
            focusedIndex = index;
        }

        if (playingAll && newState == PrepareReadView.ViewState.DEMO_SOUND_PAUSE) { // 自动播放下一句
            // Example with three lines: a pause at index 2 gives 3; with loop on, 3 % 3 wraps to 0
            // and play goes on from the top, without loop 3 reaches the size and play-all resets.
            playIndex = index + 1;
            if (loopPlay) {
                playIndex = playIndex % conversations.size();
            }
            if (playIndex >= conversations.size()) { // 全部播放完成
                playingAll = false;
                playIndex = 0;
                playWholeImg.setImageResource(R.drawable.ic_play_black);
                return;
            }
            // Scrolls before starting so the next line is centred while its audio plays.
            scrollToIndex(playIndex);
            setReadViewState(playIndex, PrepareReadView.ViewState.DEMO_SOUND_PLAYING);
        }
    }

    /**
     * 显示使用提示
     */
    public void showLoopHint() {
        // Anchors the hint popup to the loop button, so bindViews must have run.
        PreparePopHelper.showPreparePop(getActivity(), loopImg, 0);
    }
}

/*
 * Shows prepared vocabulary. Each word becomes an inflated item with its phonetic, meaning, two
 * example sentences with images, and three read-aloud views. A label toggles the word in the
 * user's word book through a network request, and the reply updates the label. Each read view gets
 * an index of item*3+slot. currentIndex remembers the last one used, so it can be un-focused when
 * another starts or when the fragment pauses. The root view survives view recreation, and setWords
 * must be called before onActivityCreated.
 */
package com.gardenor.kid.biz.course.prepare;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.DefaultResBean;
import com.gardenor.coursedetail.bean.NewPrepareWord;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.util.AudioPlayerManager;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.coursedetail.ui.prepare.YuXiActivity;
import com.gardenor.coursedetail.view.PrepareReadView;
import com.gardenor.basiclib.widget.RatioImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrepareWordsFragment extends AbsNoTitleBaseFragment implements BaseAsyncTask.TaskCallback, PrepareReadView.OnReadViewStateChangeListener {

    private View rootView;
    private LinearLayout contentLayout;
    private List<NewPrepareWord> words;
    /**
     * Starts at 0, which is the word read view of the first item.
     */
    private int currentIndex;
    /**
     * Built lazily on first use and then shared by every example image.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Maps an item index to the state its latest request asked for: true means add, false means
     * remove.
     */
    private final Map<Integer, Boolean> requestedAdded = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is reused across view recreation. onDestroyView detaches it so it can be
        // returned again.
        if (rootView == null) {
            rootView = initLayout(R.layout.fragment_prepare_words);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up again on each call, but because the root view is reused it can still hold the
        // items built before.
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        renderWords();
    }

    private void renderWords() {
        if (words == null || words.size() == 0) {
            return;
        }
        // 更新内容
        if (contentLayout.getChildCount() != words.size()) {
            // Items are rebuilt only when the child count differs from the word count. A reused
            // root with the same count keeps its items and their label state.
            contentLayout.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < words.size(); i++) {
                View view = createWordItem(words.get(i), i);
                if (view != null) {
                    contentLayout.addView(view, params);
                }
            }
        }
    }

    @Override
    public void onPostExecute(Object response, int i) {
        if (!isActivityValid()) {
            return;
        }
        DefaultResBean res = (DefaultResBean) response;
        // A null response is treated as a network failure. Otherwise the server message is shown
        // first.
        if (res == null) {
            ToastUtils.showMessage("网络失踪了，请检查你的网络环境");
        } else {
            ToastUtils.showToast(mActivity, res.msg);
            // A code of "1" counts as success. i is the item index passed as the request tag in
            // requestAddWord.
            if (TextUtils.equals(res.getCode(), "1") && i < contentLayout.getChildCount()) {
                View itemView = contentLayout.getChildAt(i);
                if (itemView != null) {
                    WordViewHolder holder = (WordViewHolder) itemView.getTag();
                    if (holder != null) {
                        // The label follows the state asked for by the latest request for this
                        // item, so it stays the single record of the added state.
                        Boolean added = requestedAdded.get(i);
                        // With a recorded request the label shows that state: true gives "已添加" and
                        // false gives "+ 单词本". With no record it simply flips the current label.
                        String nextStr = added != null ? (added ? "已添加" : "+ 单词本") : (TextUtils.equals("已添加", holder.tvAddWord.getText()) ? "+ 单词本" : "已添加");
                        holder.tvAddWord.setText(nextStr);
                    }
                }
            }
        }
    }

    private View createWordItem(NewPrepareWord data, int index) {
        View view = null;
        if (data != null) {
            // Inflated without a parent; the layout params are supplied when renderWords adds the
            // item.
            view = View.inflate(mActivity, R.layout.ui_prepare_word, null);
            WordViewHolder holder = new WordViewHolder();
            holder.tvWord = (TextView) ViewUtils.findChildView(view, R.id.tv_word);
            holder.tvAddWord = (TextView) ViewUtils.findChildView(view, R.id.tv_add_word);
            holder.tvSymbol = (TextView) ViewUtils.findChildView(view, R.id.tv_symbol);
            holder.explainLayout = (LinearLayout) ViewUtils.findChildView(view, R.id.ll_explain);// 解释
            holder.tvWordType = (TextView) ViewUtils.findChildView(view, R.id.tv_word_type);
            holder.tvChinese = (TextView) ViewUtils.findChildView(view, R.id.tv_chinese);
            holder.wordLayout = (LinearLayout) ViewUtils.findChildView(view, R.id.ll_word);// 单词
            holder.tvDesc = (TextView) ViewUtils.findChildView(view, R.id.tv_desc);
            holder.sentenceOneLayout = (LinearLayout) ViewUtils.findChildView(view, R.id.ll_sentence_one);// 例句1
            holder.readWordView = (PrepareReadView) ViewUtils.findChildView(view, R.id.v_read_word);
            holder.tvExampleChineseOne = (TextView) ViewUtils.findChildView(view, R.id.tv_example_chinese_one);
            holder.tvExampleEnglishOne = (TextView) ViewUtils.findChildView(view, R.id.tv_example_english_one);
            holder.imageExampleOne = (RatioImageView) ViewUtils.findChildView(view, R.id.iv_example_one);
            holder.readOneView = (PrepareReadView) ViewUtils.findChildView(view, R.id.v_read_one);
            holder.sentenceTwoLayout = (LinearLayout) ViewUtils.findChildView(view, R.id.ll_sentence_two);// 例句二
            holder.tvExampleChineseTwo = (TextView) ViewUtils.findChildView(view, R.id.tv_example_chinese_two);
            holder.tvExampleEnglishTwo = (TextView) ViewUtils.findChildView(view, R.id.tv_example_english_two);
            holder.imageExampleTwo = (RatioImageView) ViewUtils.findChildView(view, R.id.iv_example_two);
            holder.readTwoView = (PrepareReadView) ViewUtils.findChildView(view, R.id.v_read_two);
            // Binds before setting the tag. The click listener captures the holder directly, while
            // onPostExecute and the read callbacks reach it through the tag.
            bindWordItem(holder, data, index);
            view.setTag(holder);
        }
        return view;
    }

    private void bindWordItem(final WordViewHolder holder, final NewPrepareWord word, final int index) {
        if (holder == null || word == null) {
            return;
        }
        // 设置文本
        holder.tvWord.setText(word.getTitle());
        // A grey border of 1dp with a 15dp corner radius around the add label.
        ViewUtils.setBorderRadius(holder.tvAddWord, Color.parseColor("#9b9b9b"), DensityUtil.dp2px(1), DensityUtil.dp2px(15));
        if (word.content != null) {
            // 设置音标
            if (!TextUtils.isEmpty(word.content.getYinb())) {
                holder.tvSymbol.setVisibility(View.VISIBLE);
                holder.tvSymbol.setText(word.content.getYinb());
            } else {
                holder.tvSymbol.setVisibility(View.GONE);
            }
            holder.explainLayout.setVisibility(View.VISIBLE);
            // Made visible here, but hidden again below when the phonetic description is empty.
            holder.tvDesc.setVisibility(View.VISIBLE);
            // 设置显示词义
            holder.tvChinese.setText(word.content.getExplain());
            if (TextUtils.isEmpty(word.content.getCix())) {
                holder.tvWordType.setVisibility(View.GONE);
            } else {
                holder.tvWordType.setVisibility(View.VISIBLE);
                holder.tvWordType.setText(word.content.getCix());
            }

            if (TextUtils.isEmpty(word.content.getYinj())) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(word.content.getYinj());
                holder.tvDesc.setTextIsSelectable(true);
                holder.tvDesc.setId((int) (System.currentTimeMillis() % 1000000));
            }
        } else {
            holder.explainLayout.setVisibility(View.GONE);
            holder.tvDesc.setVisibility(View.GONE);
        }

        // 处理是否添加单词本
        if (TextUtils.equals("y", word.getIsMyNewWords())) {
            holder.tvAddWord.setText("已添加");
        } else {
            holder.tvAddWord.setText("+ 单词本");
        }

        // 设置单词添加至单词本的监听事件
        holder.tvAddWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 是否已添加到单词本
                CharSequence content = holder.tvAddWord.getText();
                // The current label decides the request: "已添加" sends a removal, anything else
                // sends an add. The label changes only after a successful reply, so repeated taps
                // before the reply repeat the same request.
                requestAddWord(word, index, TextUtils.equals(content, "已添加"));
            }
        });

        //设置单词点读
        holder.readWordView.setDataWithoutPhonetic(word.mp3Url, word.title, null, index * 3);
        // Read indexes encode item and slot: word = index*3, sentence one = +1, sentence two = +2.
        // For example, item 4's sentence two is 14, and 14/3=4 with 14%3=2 recovers it in
        // onBeforeStateChange.
        holder.readWordView.setOnReadViewStateChangeListener(this);
        holder.readWordView.setVisibility(TextUtils.isEmpty(word.mp3Url) ? View.GONE : View.VISIBLE);

        // sentence one
        holder.sentenceOneLayout.setVisibility(TextUtils.isEmpty(word.eSentence1) ? View.GONE : View.VISIBLE);
        // The sentence block depends on the English text, while its read button depends only on
        // the audio URL.
        holder.readOneView.setVisibility(TextUtils.isEmpty(word.sentence1Url) ? View.GONE : View.VISIBLE);
        holder.readOneView.setDataWithoutPhonetic(word.sentence1Url, word.geteSentence1(), null, index * 3 + 1);
        holder.readOneView.setOnReadViewStateChangeListener(this);
        holder.tvExampleChineseOne.setText(word.cSentence1);
        holder.tvExampleEnglishOne.setText(word.eSentence1);
        holder.tvExampleEnglishOne.setTextIsSelectable(true);
        holder.tvExampleEnglishOne.setId((int) (System.currentTimeMillis() % 1000000));
        // 图片
        if (!TextUtils.isEmpty(word.sentence1ImgUrl)) {
            if (imageOptions == null) {
                imageOptions = new DisplayImageOptions.Builder().build();
            }
            holder.imageExampleOne.setVisibility(View.VISIBLE);
            // Example images are kept at a 3:2 ratio.
            holder.imageExampleOne.setRatio(3, 2);
            ImageLoader.getInstance().displayImage(word.sentence1ImgUrl, holder.imageExampleOne, imageOptions);
        } else {
            holder.imageExampleOne.setVisibility(View.GONE);
        }

        // sentence two
        holder.sentenceTwoLayout.setVisibility(TextUtils.isEmpty(word.eSentence2) ? View.GONE : View.VISIBLE);
        holder.readTwoView.setVisibility(TextUtils.isEmpty(word.sentence2Url) ? View.GONE : View.VISIBLE);
        holder.readTwoView.setDataWithoutPhonetic(word.sentence2Url, word.geteSentence2(), null, index * 3 + 2);
        holder.readTwoView.setOnReadViewStateChangeListener(this);
        holder.tvExampleChineseTwo.setText(word.cSentence2);
        holder.tvExampleEnglishTwo.setText(word.eSentence2);
        holder.tvExampleEnglishTwo.setTextIsSelectable(true);
        holder.tvExampleEnglishTwo.setId((int) (System.currentTimeMillis() % 1000000));
        // 图片
        if (!TextUtils.isEmpty(word.sentence2ImgUrl)) {
            if (imageOptions == null) {
                imageOptions = new DisplayImageOptions.Builder().build();
            }
            holder.imageExampleTwo.setVisibility(View.VISIBLE);
            holder.imageExampleTwo.setRatio(3, 2);
            ImageLoader.getInstance().displayImage(word.sentence2ImgUrl, holder.imageExampleTwo, imageOptions);
        } else {
            holder.imageExampleTwo.setVisibility(View.GONE);
        }
    }

    /**
     * 通知服务器添加或取消
     */
    private void requestAddWord(NewPrepareWord word, int index, boolean isCancel) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", word.courseId);
        map.put("preId", word.getId());
        if (isCancel) {
            // Type "1" asks the server to remove the word and "0" asks it to add it.
            map.put("type", "1");
        } else {
            map.put("type", "0");
        }
        // Recorded before sending, so the reply sets the label to the state this request asked
        // for.
        requestedAdded.put(index, !isCancel);
        // The item index travels as the request tag and comes back as i in onPostExecute.
        Request.startRequest(this, "/User/addNewWord", index, DefaultResBean.class, map);
    }

    /**
     * Kept as each item view's tag so callbacks can reach the item's views by position.
     */
    private static class WordViewHolder {
        TextView tvWord;
        TextView tvAddWord;
        TextView tvSymbol;
        LinearLayout explainLayout;
        TextView tvWordType;
        TextView tvChinese;
        LinearLayout wordLayout;
        TextView tvDesc;
        PrepareReadView readWordView;
        LinearLayout sentenceOneLayout;
        TextView tvExampleEnglishOne;
        TextView tvExampleChineseOne;
        RatioImageView imageExampleOne;
        PrepareReadView readOneView;
        LinearLayout sentenceTwoLayout;
        TextView tvExampleEnglishTwo;
        TextView tvExampleChineseTwo;
        RatioImageView imageExampleTwo;
        PrepareReadView readTwoView;
    }

    public void setWords(List<NewPrepareWord> words) {
        this.words = words;
    }

    @Override
    public void onBeforeStateChange(int index, PrepareReadView.ViewState viewState) {
        // Does nothing for the index already current. Otherwise it un-focuses the previous read
        // view before recording the new one. Because currentIndex starts at 0, the first item's
        // word view is un-focused on the first play of any other index.
        if (!isActivityValid() || currentIndex == index) {
            return;
        }
        // Decodes the stored index, so 7 gives item 2 and remainder 1, which is sentence one.
        View parentView = this.contentLayout.getChildAt(currentIndex / 3);
        if (parentView != null) {
            WordViewHolder holder = (WordViewHolder) parentView.getTag();
            if (holder != null) {
                int remainder = currentIndex % 3;
                // word
                if (remainder == 0) {
                    holder.readWordView.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
                }
                // sentence one
                else if (remainder == 1) {
                    holder.readOneView.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
                }
                // sentence two
                else {
                    holder.readTwoView.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
                }
            }
        }
        // Updated only after the old view is un-focused, so the next call finds this one.
        currentIndex = index;
    }

    @Override
    public void onStateChanged(int index, PrepareReadView.ViewState viewState) {

    }

    @Override
    public Map<String, String> getStatParams() {
        return null;
    }

    @Override
    public void onScoreResult(int index, String[] texts, int[] spans) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Applies only when hosted by YuXiActivity. If the host reports this fragment as the one
        // pausing, reading stops at once. Otherwise it stops after 3000ms, and only if the screen
        // is not off and the host has not resumed.
        if (getActivity() instanceof YuXiActivity) {
            final YuXiActivity yuXiActivity = (YuXiActivity) getActivity();
            if (yuXiActivity.isNowPause(this)) {
                stopCurrentReading();
            } else {
                // Created on the thread running onPause, so the delayed check runs on that
                // thread's looper.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!yuXiActivity.mIsScreenOff && !yuXiActivity.isResume()) {
                            stopCurrentReading();
                        }
                    }
                }, 3000);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the kept root view so onCreateView can return it again; adding a view that
        // still has a parent throws IllegalStateException.
        if (rootView != null && rootView.getParent() != null && (rootView.getParent() instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            viewGroup.removeView(rootView);
        }
    }

    private void stopCurrentReading() {
        // Stops the shared audio player first, then un-focuses the read view recorded in
        // currentIndex, decoded the same way as in onBeforeStateChange.
        AudioPlayerManager.getInstance().stop();
        // Null until onActivityCreated, in which case only the audio is stopped.
        if (contentLayout != null) {
            View parentView = this.contentLayout.getChildAt(currentIndex / 3);
            if (parentView != null) {
                WordViewHolder holder = (WordViewHolder) parentView.getTag();
                if (holder != null) {
                    int remainder = currentIndex % 3;
                    // word
                    if (remainder == 0) {
                        holder.readWordView.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
                    }
                    // sentence one
                    else if (remainder == 1) {
                        holder.readOneView.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
                    }
                    // sentence two
                    else {
                        holder.readTwoView.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
                    }
                }
            }
        }
    }
}

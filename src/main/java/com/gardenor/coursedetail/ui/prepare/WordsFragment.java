/*
 * Shows a list of new words as inflated rows, each with pronunciation, meanings, up to two example
 * sentences with images, a word-book toggle button and three pronunciation readers. Readers share
 * one index, 3 × word position + slot, where slot 0 is the word, 1 the first sentence and 2 the
 * second; the callbacks decode it with /3 and %3 and reach the row's views through the WordHolder
 * stored as the row's tag. Only the latest reader stays focused: when another reader changes state
 * the previous one is unfocused, and onPause stops audio either at once or after a 3 second check.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.AudioPlayerManager;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.RatioImageView;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.bean.ConversationBean;
import com.gardenor.coursedetail.bean.NewPrepareWord;
import com.gardenor.coursedetail.bean.NewPrepareWordContent;
import com.gardenor.coursedetail.view.PrepareReadView;
import com.gardenor.coursedetail.view.PrepareReadView.ViewState;
import com.gardenor.basiclib.network.callback.BizCallback3;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课前生词
 */
public class WordsFragment extends PrepareBaseFragment implements PrepareReadView.OnReadViewStateChangeListener{
    /**
     * Set through setWords before onActivityCreated; row i of wordsContainer corresponds to
     * element i, and null entries get hidden placeholders.
     */
    List<NewPrepareWord> words;
    private LinearLayout wordsContainer;
    /**
     * Built the first time a sentence image is shown, then reused for every later image.
     */
    DisplayImageOptions imageOptions;
    /**
     * Kept so that a second onCreateView returns the same view instead of inflating the layout
     * again.
     */
    private View rootView;
    /**
     * Reader index (3 × word position + slot) of the reader that last reported a state change; it
     * starts at 0, the first word's own reader.
     */
    private int currentIndex;
    /**
     * Id of the word whose reader last changed state; getStatParams adds it to the statistics
     * parameters when it is non-empty.
     */
    private String currentWordId;
    /**
     * Read from the fragment arguments in onAttach, empty when the key is missing, and passed to
     * every reader.
     */
    private String courseId;

    public void setWords(List<NewPrepareWord> words) {
        this.words = words;
    }


    /**
     * Fills one row from the word bean; index is the word's position in the list and gives the
     * reader indices 3×index, 3×index+1 and 3×index+2 that the callbacks later decode.
     */
    private void bindWordView(final WordHolder holder, final NewPrepareWord word, final int index) {
        if (holder == null || word == null) return;
        holder.word.setText(word.getTitle()); // 英语原词
        ViewUtils.setBorderRadius(holder.addButton,
                Color.parseColor("#9b9b9b"), DensityUtils2.dp2px(1), DensityUtils2.dp2px(15));

        NewPrepareWordContent content = word.content;
        // With no content, the explanation block and description are hidden; otherwise the symbol,
        // part of speech and description each hide when their own text is empty.
        if (content != null) {
            if (TextUtils.isEmpty(content.getYinb())) {
                holder.symbol.setVisibility(View.GONE);
            } else {
                holder.symbol.setVisibility(View.VISIBLE);
                holder.symbol.setText(word.content.getYinb());
            }
            holder.explainLayout.setVisibility(View.VISIBLE);
            holder.desc.setVisibility(View.VISIBLE);
            holder.chinese.setText(word.content.getExplain());
            if (TextUtils.isEmpty(word.content.getCix())) {
                holder.wordType.setVisibility(View.GONE);
            } else {
                holder.wordType.setVisibility(View.VISIBLE);
                holder.wordType.setText(word.content.getCix());
            }
            if (TextUtils.isEmpty(word.content.getYinj())) {
                holder.desc.setVisibility(View.GONE);
            } else {
                holder.desc.setVisibility(View.VISIBLE);
                holder.desc.setText(word.content.getYinj());
                holder.desc.setTextIsSelectable(true);
                holder.desc.setId((int)(System.currentTimeMillis()%1000000));
            }
        } else {
            holder.explainLayout.setVisibility(View.GONE);
            holder.desc.setVisibility(View.GONE);
        }

        // The first label comes from the bean: only the exact value "y" means the word is already
        // in the word book.
        if (TextUtils.equals("y", word.getIsMyNewWords())) {
            holder.addButton.setText("已添加");
        } else {
            holder.addButton.setText("+ 词语本");
        }
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state is read from the button label, not the bean, so it follows the
                // label change made after a successful toggle.
                boolean isCollected = TextUtils.equals(holder.addButton.getText(), "已添加");
                toggleWordCollection(word, index, isCollected);
            }
        });

        holder.readWord.setData(word.mp3Url, word.title, word.symbol, courseId, 3 * index); // 单词发音评测数据
        holder.readWord.setOnReadViewStateChangeListener(this);
        // The word reader is hidden when there is no audio URL, though its data is still set just
        // above.
        holder.readWord.setVisibility(TextUtils.isEmpty(word.mp3Url) ? View.GONE : View.VISIBLE);// 单词发音评测数据

        // Sentence block visibility follows the English sentence text, while the reader inside it
        // follows the audio URL, so a sentence can appear without a reader.
        holder.sentenceOneLayout.setVisibility(TextUtils.isEmpty(word.eSentence1) ? View.GONE : View.VISIBLE);
        holder.readSentenceOne.setVisibility(TextUtils.isEmpty(word.sentence1Url) ? View.GONE : View.VISIBLE);
        holder.readSentenceOne.setDataWithoutPhonetic(word.sentence1Url, word.geteSentence1(), courseId, 3 * index + 1); // 例句一发音评测数据
        holder.readSentenceOne.setOnReadViewStateChangeListener(this);
        holder.exampleChineseOne.setText(word.cSentence1);
        holder.exampleEnglishOne.setText(word.eSentence1);
        holder.exampleEnglishOne.setTextIsSelectable(true);
        holder.exampleEnglishOne.setId((int)(System.currentTimeMillis()%1000000));
        // Each sentence image is shown only when its URL is non-empty, drawn at a 3:2 aspect
        // ratio.
        if (!TextUtils.isEmpty(word.sentence1ImgUrl)) {
            if (imageOptions == null) imageOptions = new DisplayImageOptions.Builder().build();
            holder.imageOne.setVisibility(View.VISIBLE);
            holder.imageOne.setRatio(3, 2);
            ImageLoader.getInstance().displayImage(word.sentence1ImgUrl, holder.imageOne, imageOptions);
        } else {
            holder.imageOne.setVisibility(View.GONE);
        }

        holder.sentenceTwoLayout.setVisibility(TextUtils.isEmpty(word.eSentence2) ? View.GONE : View.VISIBLE);
        holder.readSentenceTwo.setVisibility(TextUtils.isEmpty(word.sentence2Url) ? View.GONE : View.VISIBLE);
        holder.readSentenceTwo.setDataWithoutPhonetic(word.sentence2Url, word.geteSentence2(), courseId, 3 * index + 2); // 例句二发音评测数据
        holder.readSentenceTwo.setOnReadViewStateChangeListener(this);
        holder.exampleChineseTwo.setText(word.cSentence2);
        holder.exampleEnglishTwo.setText(word.eSentence2);
        holder.exampleEnglishTwo.setTextIsSelectable(true);
        holder.exampleEnglishTwo.setId((int)(System.currentTimeMillis()%1000000));
        if (!TextUtils.isEmpty(word.sentence2ImgUrl)) {
            if (imageOptions == null) imageOptions = new DisplayImageOptions.Builder().build();
            holder.imageTwo.setVisibility(View.VISIBLE);
            holder.imageTwo.setRatio(3, 2);
            ImageLoader.getInstance().displayImage(word.sentence2ImgUrl, holder.imageTwo, imageOptions);
        } else {
            holder.imageTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a row, collects its child views into a WordHolder, binds the bean and stores the
     * holder as the row's tag so position-based lookups can reach the views later; returns null
     * only for a null word.
     */
    private View createWordView(final NewPrepareWord word, final int i) {
        if (word == null) return null;
        View wordView = View.inflate(mActivity, CourseDetailResources.LayoutRes.ui_prepare_word, null);
        final WordHolder holder = new WordHolder();
        holder.word = (TextView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.tv_word); // 单词
        holder.addButton = (TextView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.tv_add_word); // 添加生词本按钮
        holder.symbol = (TextView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.tv_symbol); // 英文符号
        holder.explainLayout = (LinearLayout) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.ll_explain);
        holder.wordType = (TextView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.tv_word_type); // 英文词性
        holder.chinese = (TextView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.tv_chinese); // 英文释义
        holder.wordLayout = (LinearLayout) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.ll_word); // 单词容器
        holder.desc = (TextView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.tv_desc); // 中文释义
        holder.sentenceOneLayout = (LinearLayout) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.ll_sentence_one); // 例句1容器
        holder.readWord = (PrepareReadView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.v_read_word); // 单词发音评测数据
        holder.exampleChineseOne = (TextView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.tv_example_chinese_one); // 例句1的中文翻译
        holder.exampleEnglishOne = (TextView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.tv_example_english_one); // 例句1的英文翻译
        holder.imageOne = (RatioImageView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.iv_example_one); // 例句1配图
        holder.readSentenceOne = (PrepareReadView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.v_read_one); // 例句一发音评测数据
        holder.sentenceTwoLayout = (LinearLayout) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.ll_sentence_two); // 例句2容器
        holder.exampleChineseTwo = (TextView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.tv_example_chinese_two); // 例句2的中文翻译
        holder.exampleEnglishTwo = (TextView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.tv_example_english_two); // 例句2的英文翻译
        holder.imageTwo = (RatioImageView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.iv_example_two); // 例句2配图
        holder.readSentenceTwo = (PrepareReadView) ViewUtils.findChildView(wordView, CourseDetailResources.IdRes.v_read_two); // 例句二发音评测数据
        bindWordView(holder, word, i);
        wordView.setTag(holder);
        return wordView;
    }

    /**
     * Does nothing while the list is null or empty or the container has not been found yet.
     */
    private void renderWords() {
        if (words == null || words.size() == 0) {
            return;
        }
        if (wordsContainer != null) {
            // Rows are rebuilt only when the row count differs from the list size; a list of the
            // same length is taken as already shown and is not bound again.
            if (wordsContainer.getChildCount() != words.size()) {
                wordsContainer.removeAllViews();
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < words.size(); i++) { // 创建View
               // A null word adds a hidden empty view, which keeps every later row at its index.
               View view =  createWordView(words.get(i), i);
               if (view != null) {
                   wordsContainer.addView(view, params);
               } else {
                   View placeholder = new View(mActivity);
                   placeholder.setVisibility(View.GONE);
                   wordsContainer.addView(placeholder, params);
               }
                }
            }
        }
    }

    /**
     * 添加词语本
     */
    private void toggleWordCollection(final NewPrepareWord word, final int index, final boolean isCollected) {

        Map<String, String> params = new HashMap<>();
        params.put("courseId", word.courseId);
        params.put("preId", word.getId());
        // The request type is "1" when the word is already collected and "0" otherwise.
        if (isCollected) {
            params.put("type", "1");
        } else {
            params.put("type", "0");
        }

        Map<String,String> stateParamsMap = new HashMap<>();
        stateParamsMap.put("appointment_id",getAppointmentId());
        stateParamsMap.put("type","word");
        stateParamsMap.put("title_id",word.getId());
        // The statistics event records the state being asked for, which is the opposite of
        // isCollected.
        stateParamsMap.put("state",String.valueOf(!isCollected));
        DataCollect.onClickEvent(getContext(),"CK_OLD_PREPARE_COLLECTION",stateParamsMap);

        String url = ApiConfig.BASE_URL + "/User/addNewWord";
        postRequest(url, params, new BizCallback3() {
            @Override
            public void onSuccessBiz(String json) {
                // Skips all UI work if the activity is no longer valid when the response arrives.
                if (!isActivityValid()) {
                    return;
                }
                JSONObject object = JSON.parseObject(json);
                if (object == null) {
                    PromptManager.showToast("网络错误");
                    return;
                }
                // The server's remindMsg is shown for every parsed response, whatever its code;
                // only code 1 changes the label.
                int code = object.getIntValue("code");
                String msg = object.getString("remindMsg");
                PromptManager.showToast(mActivity, msg);
                // On code 1 the label found by position is set from the state this request
                // asked for, so two quick taps that both add leave it added.
                if (code == 1) {
                    // Finding the row by position depends on renderWords keeping exactly one child
                    // per list element.
                    if (index < wordsContainer.getChildCount()) {
                        View view = wordsContainer.getChildAt(index);
                        if (view != null) {
                            WordHolder holder = (WordHolder) view.getTag();
                            if (holder != null) {
                                holder.addButton.setText(isCollected ? "+ 词语本" : "已添加");
                            }
                        }
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String json) {
                PromptManager.showToast("网络错误");
            }
        });
    }

    /**
     * Stops the shared audio player, then unfocuses the reader at currentIndex. For example,
     * currentIndex 7 gives row 7/3 = 2 and slot 7%3 = 1, the first sentence reader of the third
     * word. The audio is stopped even when the container has not been found.
     */
    private void pauseCurrentRead() {
        AudioPlayerManager.getInstance().stop();
        if (wordsContainer == null) return;
        View view = wordsContainer.getChildAt(currentIndex / 3);
        if (view == null) return;

        WordHolder holder = (WordHolder) view.getTag();
        if (holder == null) return;
        int index = currentIndex % 3;

            if (index == 0) {
                holder.readWord.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
            } else if (index == 1) {
                holder.readSentenceOne.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
            } else {
                holder.readSentenceTwo.changeState(PrepareReadView.ViewState.UN_FOCUS, true);
        }
    }

    /*******************************************以下为生命周期相关****************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView == null)
            rootView = initLayout(CourseDetailResources.LayoutRes.fragment_prepare_words);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The container must be found before renderWords, which builds nothing while it is null.
        wordsContainer = (LinearLayout) findViewById(CourseDetailResources.IdRes.ll_content);
        renderWords();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before the views are created, so courseId is ready by the time the rows
        // bind their readers.
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("courseId", "");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // All of this applies only inside YuXiActivity; with any other host activity, onPause does
        // nothing beyond the parent call.
        if (getActivity() instanceof YuXiActivity) {
            final YuXiActivity yuxi = (YuXiActivity)getActivity();
            // When the activity reports that this fragment is pausing now, the reader is stopped
            // at once; otherwise the decision waits 3000 ms.
            if (yuxi.isNowPause(this)) {
                pauseCurrentRead();
            } else {
                // The Handler is bound to the looper of the calling thread, which is the main
                // thread in onPause.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        //延迟的时候,判断是否在后台
                        if (yuxi.mIsScreenOff) {
                            return;
                        } else if (yuxi.isResume()) {
                            return;
                        } else {
                            pauseCurrentRead();
                        }
                    }
                }, 3000);
            }
        }
    }

    @Override
    public void onBeforeStateChange(int index, ViewState viewState) {

    }

    @Override
    public void onStateChanged(int index, ViewState viewState) {
        if (!isActivityValid()) return;


        // Decodes the reader index; for example, index 5 is word 1, slot 2, that word's second
        // sentence reader.
        int wordsIndex = index / 3;
        // The bounds check leaves currentWordId unchanged for an index beyond the list.
        if (wordsIndex < words.size()) {
            currentWordId = words.get(wordsIndex).getId();
        }
        // A change from a different reader unfocuses the previous one before the new index becomes
        // current; repeated changes from the same reader are ignored here.
        if (currentIndex != index) {
            View view = wordsContainer.getChildAt(currentIndex / 3);
            if (view != null) {
                WordHolder holder = (WordHolder) view.getTag();
                if (holder != null) {
                    int tmpIndex = currentIndex % 3;
                    if (tmpIndex == 0) {
                        holder.readWord.changeState(ViewState.UN_FOCUS, true);
                    } else if (tmpIndex == 1) {
                        holder.readSentenceOne.changeState(ViewState.UN_FOCUS, true);
                    } else {
                        holder.readSentenceTwo.changeState(ViewState.UN_FOCUS, true);
                    }
                }
            }
            currentIndex = index;
        }
    }

    @Override
    public Map<String, String> getStatParams() {
        Map<String,String> statParams = new HashMap<>();
        if (!TextUtils.isEmpty(getAppointmentId())) {
            statParams.put("appointment_id",getAppointmentId());
        }
        statParams.put("type","word");
        if (!TextUtils.isEmpty(currentWordId)) {
            statParams.put("title_id", currentWordId);
        }
        return statParams;
    }

    @Override
    public void onScoreResult(int index, String[] words, int[] scores) {

        Log.d("asr", "onRecordScored view index:" + index + " words :" + Arrays.toString(words) + " " + Arrays.toString(scores));

        // Colours the text of the reader at the given index.
        View view = wordsContainer.getChildAt(index / 3);
        if (view == null) return;
        WordHolder holder = (WordHolder) view.getTag();
        if (holder == null) return;
        // Slot 0 colours the word, and slots 1 and 2 the first and second English sentence, using
        // the text each view currently shows; for example, index 4 is row 1, slot 1.
        int tmpIndex = index % 3;
        TextView target = holder.word;
        String mainTitle = target.getText().toString();
        if (tmpIndex == 1) {
            target = holder.exampleEnglishOne;
            mainTitle = target.getText().toString();
        } else if (tmpIndex == 2) {
            target = holder.exampleEnglishTwo;
            mainTitle = target.getText().toString();
        }

        ConversationBean.setColorResult(target, mainTitle, words, scores);
    }


    /**
     * Views of one word row, stored as that row's tag; created only in createWordView and read
     * back by position in the toggle, pause, state-change and score handlers.
     */
    private static class WordHolder {
        TextView word; // 单词
        TextView addButton; // 添加生词本按钮

        TextView symbol; // 英文符号

        LinearLayout explainLayout;
        TextView wordType; // 英文词性
        TextView chinese; // 英文释义

        LinearLayout wordLayout; // 单词容器

        TextView desc; // 中文
        PrepareReadView readWord; // 单词发音评测数据

        LinearLayout sentenceOneLayout; // 例句1容器
        TextView exampleEnglishOne; // 例句1的英文翻译
        TextView exampleChineseOne; // 例句1的中文翻译
        RatioImageView imageOne; // 例句1配图
        PrepareReadView readSentenceOne; // 例句一发音评测数据

        LinearLayout sentenceTwoLayout; // 例句2容器
        TextView exampleEnglishTwo; // 例句2的英文翻译
        TextView exampleChineseTwo; // 例句2的中文翻译
        RatioImageView imageTwo; // 例句2配图
        PrepareReadView readSentenceTwo; // 例句二发音评测数据
    }
}

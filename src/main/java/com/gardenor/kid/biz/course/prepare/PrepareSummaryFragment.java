/*
 * Renders a course outline that the host passes through setOutline before initData runs. initData
 * needs the views that init looks up, so init must come first. Each section is shown or hidden on
 * its own. Core words are split into chips, measured, and flowed into horizontal rows that wrap
 * against the screen's short side. Tapping the video area opens VideoActivity with the video URL.
 */
package com.gardenor.kid.biz.course.prepare;

import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;
import com.gardenor.coursedetail.bean.OutlineBean;
import com.gardenor.coursedetail.ui.video.VideoActivity;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Course outline with four optional sections (target, core words, grammar, video). Each section has
 * a title and its content (the video: its URL). A null section hides both of its
 * views.
 */
public class PrepareSummaryFragment extends AbsNoTitleBaseFragment {
    // 单位dp
    private static final int unitPx = DensityUtil.dp2px(1);
    private TextView scoreTitle;
    private TextView scoreContent;
    private TextView wordsTitle;
    private LinearLayout wordsContainer;
    private TextView grammarTitle;
    private TextView grammarContent;
    private TextView videoTitle;
    private View videoContainer;

    /**
     * Read again in onClick, so it must stay set for as long as the video area can be clicked.
     */
    OutlineBean outline;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initLayout(R.layout.fragment_prepare_outline);
    }

    @Override
    public void init() {
        super.init();
        scoreTitle = (TextView) findViewById(R.id.tv_study_score_title);
        scoreContent = (TextView) findViewById(R.id.tv_study_score_content);
        wordsTitle = (TextView) findViewById(R.id.tv_study_words_title);
        wordsContainer = (LinearLayout) findViewById(R.id.ll_container);
        grammarTitle = (TextView) findViewById(R.id.tv_study_grammar_title);
        grammarContent = (TextView) findViewById(R.id.tv_study_grammar_content);
        videoTitle = (TextView) findViewById(R.id.tv_study_video_title);
        videoContainer = findViewById(R.id.rl_prepare_image);
    }

    public void setOutline(OutlineBean outline) {
        this.outline = outline;
    }

    @Override
    public void initData() {
        super.initData();
        // A null outline leaves every section exactly as the layout declares it.
        if (outline == null) {
            return;
        }
        if (outline.teachingTarget != null) {
            scoreTitle.setVisibility(View.VISIBLE);
            scoreContent.setVisibility(View.VISIBLE);
            scoreTitle.setText(outline.teachingTarget.title);
            scoreContent.setText(outline.teachingTarget.content);
        } else {
            scoreTitle.setVisibility(View.GONE);
            scoreContent.setVisibility(View.GONE);
        }
        // 重点词汇，数据格式为多行，每行以逗号分隔，例如：
        // action,behavior
        if (outline.coreWords != null) {
            wordsTitle.setVisibility(View.VISIBLE);
            wordsContainer.setVisibility(View.VISIBLE);
            wordsTitle.setText(outline.coreWords.title);
            // 清除旧的视图
            wordsContainer.removeAllViews();
            // Appends rows of word chips to the container that was just cleared.
            addWordViews(outline.coreWords.content);
        } else {
            wordsTitle.setVisibility(View.GONE);
            wordsContainer.setVisibility(View.GONE);
        }

        if (outline.grammarPoints != null) {
            grammarTitle.setVisibility(View.VISIBLE);
            grammarContent.setVisibility(View.VISIBLE);
            grammarTitle.setText(outline.grammarPoints.title);
            grammarContent.setText(outline.grammarPoints.content);
        } else {
            grammarTitle.setVisibility(View.GONE);
            grammarContent.setVisibility(View.GONE);
        }

        if (outline.video != null) {
            videoTitle.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.VISIBLE);
            videoTitle.setText(outline.video.title);
            // onClick reads outline.video.url. The listener is attached only in this branch,
            // where video is non-null.
            videoContainer.setOnClickListener(this);
        } else {
            videoTitle.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 处理重点词汇的显示
     */
    private void addWordViews(String content) {
        // Empty content adds no rows, so the words title can still show above an empty container.
        if (content == null || content.length() == 0) {
            return;
        }
        // 一行单位
        String[] lineItems = content.split("\n");
        List<String> words = new ArrayList<>();
        // 添加所有的重点词汇
        for (int i = 0; i < lineItems.length; i++) {
            // Splits each line on commas, so "action,behavior\nhappy" gives three words. Pieces
            // are not trimmed, so a space after a comma stays in the word. An empty piece between
            // two commas becomes an empty chip.
            String[] wordItems = lineItems[i].split(",");
            for (int j = 0; j < wordItems.length; j++) {
                words.add(wordItems[j]);
            }
        }
        // 每行单位
        LinearLayout lineLayout = new LinearLayout(mActivity);
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
        // One set of params is shared by every row added to the container.
        LinearLayout.LayoutParams lpLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // 处理单词的显示布局
        LinearLayout.LayoutParams lpItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 单词间隔10dp
        lpItem.setMargins(unitPx * 10, unitPx * 10, 0, 0);

        // 记录当前行单词总长度(单位：px)
        int currentLineSpan = 0;
        for (int i = 0; i < words.size(); i++) {
            TextView textView = createWordView(words.get(i));
            // 第一次默认间隔是0，后续间隔10dp
            currentLineSpan += computeWordSpan(textView, words.get(i));
            // The word's own span has already been added. The 10dp gap counts only when the row
            // already holds a chip, so the first chip of a row adds just its span.
            if (lineLayout.getChildCount() > 0) {
                currentLineSpan += unitPx * 10;
            }
            // 超出可用宽度则换行
            if (currentLineSpan < AppInfoUtils.screenShortSide - unitPx * 30) {
                // A chip fits while the running total stays below the screen's short side minus
                // 30dp. Example with 3px per dp, a 1080px short side and words measuring 150px:
                // the limit is 990 and each span is 60+150=210. After four chips the total is
                // 210*4+30*3=930, which fits. A fifth chip makes 1170, so it starts a new row.
                lineLayout.addView(textView, lpItem);
            } else {
                // 当前行放不下，换新行
                wordsContainer.addView(lineLayout, lpLine);
                // 添加新行的同时，需要更新当前行宽度(这行文字的间隔是0，因为这里是第一个textView)
                lineLayout = new LinearLayout(mActivity);
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                // The new row's total restarts from this word's span alone, following the same
                // no-gap rule for a row's first chip.
                currentLineSpan = computeWordSpan(textView, words.get(i));
                lineLayout.addView(textView, lpItem);
            }
        }

        // 添加尚未加入容器的最后一行
        if (lineLayout.getParent() != wordsContainer && lineLayout.getChildCount() > 0) {
            // The row in progress is attached only when a later word overflows it, so the final
            // row is attached here. The child-count check keeps an empty row out.
            wordsContainer.addView(lineLayout, lpLine);
        }
    }

    /**
     * 计算单词占用的位置宽度
     *
     * @param textView textView
     * @param content  单词
     * @return 占用的位置宽度(单位：px)
     */
    private int computeWordSpan(TextView textView, String content) {
        // 20dp为水平方向预留的宽度
        return (int) (unitPx * 20 + measureTextWidth(textView, content));
    }

    /**
     * 创建单词View
     *
     * @param content 单词
     * @return 单词View
     */
    private TextView createWordView(String content) {
        // Builds a wrap-content chip with 16sp text, 9dp horizontal and 3dp vertical padding, and
        // a rounded 4dp background.
        TextView textView = new TextView(mActivity);
        textView.setText(content);
        textView.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setGravity(Gravity.CENTER);
        // 水平方向上9dp 垂直方向上3dp
        textView.setPadding(unitPx * 9, unitPx * 3, unitPx * 9, unitPx * 3);
        // These params are replaced when the chip is added to a row with lpItem, so its margins
        // come from lpItem.
        textView.setLayoutParams(lpText);
        textView.setTextIsSelectable(true);
        // 圆角背景(弧度4dp)
        ViewUtils.setRoundBackground(textView, getResources().getColor(R.color.color_f6f6f6), unitPx * 4);

        return textView;
    }

    /**
     * 计算文本显示长度
     *
     * @param textView 文字View
     * @param content  文字
     * @return 显示文本所占长度(单位：px)
     */
    private float measureTextWidth(TextView textView, String content) {
        // Returns 0 when the view or the text is null, so the span is then just the 20dp reserve.
        float desiredWidth = 0;
        if (textView != null && content != null) {
            TextPaint paint = textView.getPaint();
            int startPosition = 0;
            int endPosition = content.length();
            // Measures the single-line width with the chip's own paint, which already carries the
            // 16sp size from createWordView. The chip must therefore be created before it is
            // measured.
            desiredWidth = Layout.getDesiredWidth(content, startPosition, endPosition, paint);
        }
        return desiredWidth;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the video area is handled here; every other click is left to the base class.
        if (v == videoContainer) {
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            intent.putExtra("url", outline.video.url);
            // The title extra is a fixed string, not the outline's video title.
            intent.putExtra("title", "课前视频");
            startActivity(intent);
        }
    }
}

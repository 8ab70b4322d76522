/*
 * Holds one line of a preview dialogue as speaker, sentence and audio url, plus a static helper
 * that colours the sentence's words by assessment score.
 */
package com.gardenor.coursedetail.bean;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.gardenor.kid.bean.UserAccount.StudentAudioScoreColor;

import java.io.Serializable;
import java.util.Locale;

/**
 * 预习对话的一句：说话人、句子、音频
 */
public class ConversationBean implements Serializable {
    public String name;
    public String text;
    public String url;

    /**
     * 按评测结果给句子里的单词上色：words 依次在 text 中查找（不分大小写），颜色取对应的 scores
     */
    public static void setColorResult(TextView textView, String text, String[] words, int[] scores) {
        // If any argument is null, the method returns without touching the TextView.
        if (textView == null || text == null || words == null || scores == null) return;
        SpannableString span = new SpannableString(text);
        String lower = text.toLowerCase(Locale.US);
        int from = 0;
        // The loop stops at the shorter of the two arrays, so extra words or extra scores are
        // ignored.
        for (int i = 0; i < words.length && i < scores.length; i++) {
            String w = words[i];
            if (w == null || w.isEmpty()) continue;
            int start = lower.indexOf(w.toLowerCase(Locale.US), from);
            // A word that is not found is skipped, the search position stays where it was, and its
            // score goes unused.
            if (start < 0) continue;
            int end = start + w.length();
            span.setSpan(new ForegroundColorSpan(StudentAudioScoreColor.getColorForScore(scores[i])), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after each match, so repeated words are coloured in order; for "go
            // go" with words {"go","go"}, the first match is at 0 and moves from to 2, and the
            // second match is then found at 3.
            from = end;
        }
        textView.setText(span);
    }
}

/*
 * Turns a growth-record JSON response into display fields and a share payload. parseRes copies the
 * plain strings, then passes the title array and the word, sentence and chat totals to the
 * handleBuild helpers. Each helper writes one SpannableStringBuilder field with styled text. Last,
 * it builds a ShareContent whose title and content fall back to built-in text when the response
 * leaves them empty. The fallback content reads the finished title, so handleBuildTitle must run
 * before it.
 */
package com.gardenor.coursedetail.bean;

import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.gardenor.basiclib.share.ShareContent;
import com.gardenor.basiclib.network.resp.BizResult;
import com.gardenor.basiclib.network.resp.ResponseParser;
import com.gardenor.kid.R;
import com.gardenor.kid.core.MainApplication;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareGrowthRecordBean implements ResponseParser, BizResult, Serializable {
    public String avatar;
    public String coursName;
    /**
     * Holds the title array elements joined in order, with the second element coloured; parseRes
     * always sets it when the response is non-null.
     */
    public SpannableStringBuilder title;
    public String wordTitle;
    public String words;
    public String sentenceTitle;
    public String sentences;
    /**
     * The three totals stay null when their source string is empty (sentenceTotal also when it is
     * "0"), so null marks a missing total.
     */
    public SpannableStringBuilder wordTotal;
    public SpannableStringBuilder sentenceTotal;
    public SpannableStringBuilder chatTotal;
    public ShareContent shareBean;
    public int isShareAvatar;

    @Override
    public void parseRes(JSONObject resp) throws JSONException {
        // A null response returns before anything is set, so shareBean stays null on a fresh
        // instance.
        if (resp == null) {
            return;
        }
        avatar = resp.optString("avatar");
        coursName = resp.optString("courseName");
        handleBuildTitle(resp.optJSONArray("title"));
        wordTitle = resp.optString("wordTitle");
        words = resp.optString("words");
        sentenceTitle = resp.optString("sentenceTitle");
        sentences = resp.optString("sentences");
        // The raw word and chat strings are kept in locals because the fallback share content
        // below reuses them unformatted.
        String wordStr = resp.optString("wordTotal");
        handleBuildWord(wordStr);
        handleBuildSentences(resp.optString("sentenceTotal"));
        String chatTime = resp.optString("chatTotal");
        handleBuildChat(chatTime);
        isShareAvatar = resp.optInt("isShareAvatar",0);

        shareBean = new ShareContent();
        shareBean.type = 0;
        shareBean.url = resp.optString("shareUrl");
        String tempStr = resp.optString("shareTitle");
        shareBean.title = TextUtils.isEmpty(tempStr) ? "我的宝贝在ExampleEdu学习很开心，推荐你也带宝贝来体验。" : tempStr;
        shareBean.imageUrl = resp.optString("sharePic");
        // The bitmap is decoded from a bundled drawable on every parse, separately from the
        // sharePic URL.
        shareBean.bitmap = BitmapFactory.decodeResource(MainApplication.inst().getResources(), R.drawable.icon_for_share);
        String tempStr2 = resp.optString("shareContent");
        // Fallback content joins the plain text of title with the minutes and word count; e.g.
        // title "AB", chatTotal "30", wordTotal "120" gives "AB，和外教说英语30分钟，学了120个单词", and empty
        // totals leave the numbers out.
        shareBean.content = TextUtils.isEmpty(tempStr2) ? new StringBuilder(title).append("，和外教说英语")
                .append(chatTime).append("分钟，").append("学了").append(wordStr).append("个单词").toString() : tempStr2;
    }


    /**
     * Concatenates every element and colours only index 1 with opaque 0xffee6051; e.g.
     * ["ab","cd","e"] gives "abcde" with the span over 2..4. With fewer than two elements start
     * and end stay 0, giving an empty span at 0; a null array yields an empty title.
     */
    private void handleBuildTitle(JSONArray array) {
        int length = array == null ? 0 : array.length();
        title = new SpannableStringBuilder();
        int start = 0;
        int end = 0;
        for (int i = 0; i < length; i++) {
            String str = array.optString(i);
            if (i == 1) {
                start = title.length();
                end = start + str.length();
            }
            title.append(str);
        }
        title.setSpan(new ForegroundColorSpan(0xffee6051), start, end, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Builds a two-line label whose number is bold and 1.8 times larger; the span covers only the
     * digits, not the trailing 个. E.g. "120": prefix plus newline take 6 chars, so start 6, end 9.
     * Empty input leaves wordTotal as it was.
     */
    private void handleBuildWord(String str) {
        if (!TextUtils.isEmpty(str)) {
            wordTotal = new SpannableStringBuilder("累计学单词");
            wordTotal.append("\n");
            int start = wordTotal.length();
            wordTotal.append(str);
            wordTotal.append("个");
            int end = start + str.length();
            wordTotal.setSpan(new StyleSpan(Typeface.BOLD), start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            wordTotal.setSpan(new RelativeSizeSpan(1.8f), start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Same layout as handleBuildWord, but a count of exactly "0" is treated like an empty value
     * and leaves sentenceTotal unset.
     */
    private void handleBuildSentences(String str) {
        if (!TextUtils.isEmpty(str) && !TextUtils.equals("0", str)) {
            sentenceTotal = new SpannableStringBuilder("累计学句子");
            sentenceTotal.append("\n");
            int start = sentenceTotal.length();
            sentenceTotal.append(str);
            sentenceTotal.append("个");
            int end = start + str.length();
            sentenceTotal.setSpan(new StyleSpan(Typeface.BOLD), start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            sentenceTotal.setSpan(new RelativeSizeSpan(1.8f), start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Same layout with a minutes suffix; the prefix is 8 chars plus the newline, so "30" spans
     * 9..11.
     */
    private void handleBuildChat(String timeStr) {
        if (!TextUtils.isEmpty(timeStr)) {
            chatTotal = new SpannableStringBuilder("累计和外教说英语");
            chatTotal.append("\n");
            int start = chatTotal.length();
            chatTotal.append(timeStr);
            chatTotal.append("分钟");
            int end = start + timeStr.length();
            chatTotal.setSpan(new StyleSpan(Typeface.BOLD), start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            chatTotal.setSpan(new RelativeSizeSpan(1.8f), start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
}

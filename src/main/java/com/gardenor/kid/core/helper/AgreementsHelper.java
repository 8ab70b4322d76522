/*
 * Builds the agreement text shown at login and on the about screen from two parallel static
 * arrays, one of titles and one of web page URLs. getLoginTip joins the titles and passes each one
 * through wrapperClick, which attaches the click, bold and colour spans; a click goes through
 * jump, which opens the matching URL as a web page. getJumpUrl, getAgreements and getIdByName read
 * the same arrays by index. Nothing is cached, so each call builds a new string or map.
 */
package com.gardenor.kid.core.helper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.core.config.DisplayConfig;

import java.util.HashMap;
import java.util.Map;

public class AgreementsHelper {
    /**
     * Index i here pairs with jumpUrls[i], so both arrays must keep the same order and length for
     * the lookups below to match.
     */
    private static String[] agreements = {"《KidLingo用户协议》", "《KidLingo未成年人个人信息保护政策及监护人须知》", "《KidLingo个人信息保护政策》"};
    private static String[] jumpUrls = {"https://sale.kidlingo.example/agree/app?product_type=user_agreement",
            "https://sale.kidlingo.example/agree/app?product_type=juveniles_agreement",
            "https://sale.kidlingo.example/agree/app?product_type=protection_policy"};

    /**
     * Joins every title with "、" and adds no separator after the last, giving "《A》、《B》、《C》" for
     * three titles.
     */
    private static String getAgreementsStr() {
        StringBuilder sb = new StringBuilder();
        int count = agreements.length;
        for (int i = 0; i < count; i++) {
            sb.append(agreements[i]);
            if (i != count - 1) {
                sb.append("、");
            }
        }
        return sb.toString();
    }

    /**
     * The params map is not used; an empty or null URL does nothing, and any other URL is opened
     * with the application context.
     */
    public static void jump(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PageRouterUtil.openWebPage(DisplayConfig.getAppContext(), url, null);
    }

    public static void wrapperClick(SpannableString ss, String word, final String jumpUrl, final int fontColor, final
    View.OnClickListener onClickListener) {
        if (ss == null) {
            return;
        }
        if (word == null) {
            return;
        }
        // Only the first occurrence of word is styled, so a word that appears twice is linked only
        // once.
        int start = ss.toString().indexOf(word);
        if (start < 0) {
            return;
        }
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(fontColor);
                // The link takes the given colour but no underline.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                jump(jumpUrl, null);
                if (onClickListener != null) {
                    // The extra listener is called with a null view, so it must not rely on its
                    // argument.
                    onClickListener.onClick(null);
                }
            }
        }, start, start + word.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), start, start + word.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // Unlike the two spans above, this span is inclusive at its start, so text inserted right
        // before the word also takes the white background.
        ss.setSpan(new BackgroundColorSpan(Color.parseColor("#ffffff")), start, start + word.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static SpannableString getLoginTip() {
        String left = "我已阅读并同意";
        String content = left + getAgreementsStr();
        SpannableString ss = new SpannableString(content);
        int count = jumpUrls.length;
        for (int i = 0; i < count; i++) {
            // Every title but the last is matched together with its trailing "、", so that
            // separator is also clickable and bold; for i = 0 the word is the first title plus
            // "、".
            boolean isLast = i == count - 1;
            wrapperClick(ss, isLast ? agreements[i] : agreements[i] + "、", jumpUrls[i], Color.parseColor("#939393"),
                    null);
        }
        return ss;
    }

    /**
     * Needs an exact title match and returns "" for an empty name or an unknown title.
     */
    public static String getJumpUrl(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int count = agreements.length;
        for (int i = 0; i < count; i++) {
            String n = agreements[i];
            if (TextUtils.equals(n, name)) {
                return jumpUrls[i];
            }
        }
        return "";
    }

    public static SpannableString getAboutTip() {
        String left = "Copyright © 2017 示例科技有限公司 All rights reserved ";
        String content = left + getAgreementsStr();
        SpannableString ss = new SpannableString(content);
        ss.setSpan(new StyleSpan(Typeface.BOLD), left.length(), content.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static Map<String, String> getAgreements() {
        // A new HashMap keyed by title on every call, so its iteration order need not follow the
        // arrays.
        Map<String, String> agreementsMap = new HashMap<>();
        for (int i = 0; i < agreements.length; i++) {
            agreementsMap.put(agreements[i], jumpUrls[i]);
        }
        return agreementsMap;
    }

    // 获取协议类型的id
    public static int getIdByName(String name) {
        // Returns the 1-based position of the first title that contains name, or -1 when name is
        // empty or no title matches. Because a partial name is enough, "用户协议" gives 1, while
        // "个人信息保护政策" gives 2, not 3, since the second title also contains that text.
        if (TextUtils.isEmpty(name)) {
            return -1;
        }
        int count = agreements.length;
        for (int i = 0; i < count; i++) {
            String n = agreements[i];
            if (n.contains(name) || TextUtils.equals(n, name)) {
                return ++i;
            }
        }
        return -1;
    }
}

/*
 * Builds the agreement hint texts for login screens, with each agreement title made a clickable,
 * bold, colored span that opens its page. The agreement list comes from getAgreements, which reads
 * the account service configuration and falls back to two built-in entries. The builder methods
 * join those titles into text, then locate each title with indexOf and place spans through
 * applyLinkSpan or applyLinkSpanToBuilder. Separately, three parallel static arrays map fixed
 * names and titles to URLs by index.
 */
package com.gardenor.login.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgreementHelper {
    /**
     * agreementNames, agreementTitles and agreementUrls are parallel arrays: entry i of each
     * describes the same agreement, so the three must keep the same length and order.
     */
    private static String[] agreementNames = {"51Talk用户协议", "隐私协议", "未成年人保护政策"};
    private static String[] agreementTitles = {"《51Talk用户协议》", "《51Talk个人信息保护政策》", "《51Talk未成年人个人信息保护政策及监护人须知》"};

    private static String[] agreementUrls = {
            "https://sale.company.example/agree/app?product_type=user_agreement",
            "https://sale.company.example/agree/app?product_type=protection_policy",
            "https://sale.company.example/agree/app?product_type=juveniles_agreement"
    };

    /**
     * Request code of the agreement page; its result (RESULT_OK on agree) comes back to the caller's onActivityResult.
     */
    public static final int REQUEST_CODE_AGREEMENT = 1001;

    /**
     * 打开协议更新页（/login/AgreementUpdate）
     */
    public void showAgreement(Context context) {
        // The context is cast to Activity so the result returns to its onActivityResult; passing a
        // non-Activity context throws ClassCastException.
        ARouter.getInstance().build("/login/AgreementUpdate").navigation((Activity) context, REQUEST_CODE_AGREEMENT);
    }

    public static SpannableString getCopyright() {
        // Plain text with no spans attached.
        return new SpannableString("Copyright © 2017 Example Corp All rights reserved ");
    }

    public static SpannableString buildAgreementText(String secondTitles) {
        // With an empty prefix the text is just the titles joined by 、; otherwise the prefix and a
        // space come first, so prefix P with titles A and B gives "P A、B".
        String text = TextUtils.isEmpty(secondTitles) ? joinAgreementTitles() : secondTitles + " " + joinAgreementTitles();
        SpannableString spannableString = new SpannableString(text);
        List<UserAgreementConfigBean.Agreement> agreements = getAgreements();
        if (agreements == null) {
            LogUtil.log("AgreementsHelper", "agreements == null");
            return spannableString;
        }
        int size = agreements.size();
        // Each span covers the title plus its trailing 、, except for the last title. For A and B
        // in "A、B" the spans are "A、" at 0–2 and "B" at 2–3. Because indexOf takes the first
        // match, a prefix containing the same text receives the span instead.
        for (int i = 0; i < size; i++) {
            applyGrayLinkSpan(spannableString, i == size - 1 ? agreements.get(i).getTitle() : agreements.get(i).getTitle() + "、",
                    agreements.get(i).getUrl(), null);
        }
        return spannableString;
    }

    public static Map<String, String> getAgreementUrlMap() {
        List<UserAgreementConfigBean.Agreement> agreements = getAgreements();
        if (agreements == null) {
            LogUtil.log("AgreementsHelper", "agreements == null");
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        // Keys are the fixed agreementNames and values the agreementUrls at the same index; the
        // fetched list only decides the null return.
        for (int i = 0; i < agreementNames.length; i++) {
            map.put(agreementNames[i], agreementUrls[i]);
        }
        return map;
    }

    private static String joinAgreementTitles() {
        StringBuilder sb = new StringBuilder();
        List<UserAgreementConfigBean.Agreement> list = getAgreements();
        if (list == null) {
            return "";
        }
        int size = list.size();
        // Titles are joined with 、 and no separator follows the last one; an empty list gives "".
        for (int i = 0; i < size; i++) {
            sb.append(list.get(i).getTitle());
            if (i != size - 1) {
                sb.append("、");
            }
        }
        return sb.toString();
    }

    private static String joinAgreementTitlesWith(String spilt) {
        // A null separator gives "" rather than joining with the text "null".
        if (spilt == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        List<UserAgreementConfigBean.Agreement> list = getAgreements();
        if (list == null) {
            return "";
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            sb.append(list.get(i).getTitle());
            if (i != size - 1) {
                sb.append(spilt);
            }
        }
        return sb.toString();
    }

    public static int getAgreementIndex(String title) {
        if (TextUtils.isEmpty(title)) {
            return -1;
        }
        int length = agreementNames.length;
        for (int i = 0; i < length; i++) {
            String name = agreementNames[i];
            // Matches when the title is a substring of a fixed name and returns a 1-based
            // position, so "隐私" matches "隐私协议" and gives 2. No match or empty input gives -1.
            if (name.contains(title) || TextUtils.equals(name, title)) {
                return i + 1;
            }
        }
        return -1;
    }


    public static String getAgreementUrlByTitle(String secure) {
        if (TextUtils.isEmpty(secure)) {
            return "";
        }
        int length = agreementTitles.length;
        for (int i = 0; i < length; i++) {
            // Only an exact match against the bracketed titles in agreementTitles finds a URL;
            // anything else, including empty input, gives "".
            if (TextUtils.equals(agreementTitles[i], secure)) {
                return agreementUrls[i];
            }
        }
        return "";
    }


    /**
     * 登录界面协议提示
     */
    public static SpannableStringBuilder buildLoginAgreementHint() {
        // Titles here are joined with 、 and a space, and spans cover only each title, not its
        // separator.
        SpannableStringBuilder spannableString = SpannableStringBuilder.valueOf("登录之前需要您阅读并同意我们的" + joinAgreementTitlesWith("、 ") + "的条款内容");
        List<UserAgreementConfigBean.Agreement> agreements = getAgreements();
        if (agreements == null) {
            LogUtil.log("AgreementsHelper", "agreements == null");
            return spannableString;
        }
        int size = agreements.size();
        for (int i = 0; i < size; i++) {
            // Each title gets color #1E1E1E on white, placed on the first occurrence of that title
            // in the hint.
            applyColoredLinkSpanToBuilder(spannableString, agreements.get(i).getTitle(), agreements.get(i).getUrl(), Color.parseColor("#1E1E1E"), null);
        }
        return spannableString;
    }

    public static SpannableString buildAgreedHint() {
        String text = "我已阅读并同意" + joinAgreementTitles();
        SpannableString spannableString = new SpannableString(text);
        List<UserAgreementConfigBean.Agreement> agreements = getAgreements();
        if (agreements == null) {
            LogUtil.log("AgreementsHelper", "agreements == null");
            return spannableString;
        }
        int size = agreements.size();
        for (int i = 0; i < size; i++) {
            // Uses the same separator rule as buildAgreementText, but with #666666 text on a white
            // background through applyColoredLinkSpan.
            applyColoredLinkSpan(spannableString, i == size - 1 ? agreements.get(i).getTitle() : agreements.get(i).getTitle() + "、",
                    agreements.get(i).getUrl(), Color.parseColor("#666666"), null);
        }
        return spannableString;
    }

    /**
     * 添加点亮协议链接
     */
    public static SpannableString buildAgreedHintWithLink(String document, String url) {
        // A null document becomes the text "null" in the string, but applyLinkSpan then returns
        // without adding a span for it.
        String text = "我已阅读并同意" + document + "和" + joinAgreementTitles();
        SpannableString spannableString = new SpannableString(text);
        List<UserAgreementConfigBean.Agreement> agreements = getAgreements();
        if (agreements == null) {
            LogUtil.log("AgreementsHelper", "agreements == null");
            return spannableString;
        }
        // The extra document is spanned before the agreement titles, with the same color and its
        // own url.
        applyColoredLinkSpan(spannableString, document, url, Color.parseColor("#666666"), null);
        int size = agreements.size();
        for (int i = 0; i < size; i++) {
            applyColoredLinkSpan(spannableString, i == size - 1 ? agreements.get(i).getTitle() : agreements.get(i).getTitle() + "、",
                    agreements.get(i).getUrl(), Color.parseColor("#666666"), null);
        }
        return spannableString;
    }

    /**
     * 登录界面协议提示
     */
    public static SpannableStringBuilder buildLoginAgreementHintWithLink(String document, String url) {
        // The extra document is followed by 、 and a space, so it reads as the first item of the
        // joined title list.
        String text = "登录之前需要您阅读并同意我们的" + document + "、 " + joinAgreementTitlesWith("、 ") + "的条款内容";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        List<UserAgreementConfigBean.Agreement> agreements = getAgreements();
        if (agreements == null) {
            LogUtil.log("AgreementsHelper", "agreements == null");
            return spannableString;
        }
        applyColoredLinkSpanToBuilder(spannableString, document, url, Color.parseColor("#1E1E1E"), null);
        int size = agreements.size();
        for (int i = 0; i < size; i++) {
            applyColoredLinkSpanToBuilder(spannableString, agreements.get(i).getTitle(), agreements.get(i).getUrl(), Color.parseColor("#1E1E1E"), null);
        }
        return spannableString;
    }


    public static List<UserAgreementConfigBean.Agreement> getAgreements() {
        // The account service is looked up through ARouter by path on every call, and its current
        // configuration is read; nothing is cached here.
        UserAgreementConfigBean configBean = ((IAccountService) ARouter.getInstance().build("/account/AccountService").navigation()).getUserAgreementConfigBean();
        // Each level of the configuration is checked for null. If any level is missing, a new
        // two-item default list is built on that call, so a missing configuration still yields the
        // default entries.
        if (configBean != null && configBean.getUserAgreement() != null && configBean.getUserAgreement().getUnLogin() != null && configBean.getUserAgreement().getUnLogin().getAgreement() != null) {
            return configBean.getUserAgreement().getUnLogin().getAgreement();
        } else {
            //动态协议为空时取默认协议
            List<UserAgreementConfigBean.Agreement> agreements = new ArrayList<>();
            UserAgreementConfigBean.Agreement agreement1 = new UserAgreementConfigBean.Agreement();
            agreement1.setTitle("用户协议");
            agreement1.setUrl("https://sale.brand.example/agree/version?v=20231103120838");
            UserAgreementConfigBean.Agreement agreement2 = new UserAgreementConfigBean.Agreement();
            agreement2.setTitle("个人信息保护政策");
            agreement2.setUrl("https://sale.brand.example/agree/version?v=20231103120955");
            agreements.add(agreement1);
            agreements.add(agreement2);
            return agreements;
        }
    }

    public static void openAgreementUrl(String url, Map<String, String> params) {
        // Empty or null URLs are ignored; the page opens with the application context.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PageRouterUtil.openWebPage(AppInfoUtils.getAppContext(), url, null);
    }

    /**
     * 文本变色
     */
    public static void applyLinkSpan(SpannableString spannable, String secondTitlr, String url, int color, int bgColor, View.OnClickListener listener) {
        if (spannable == null || secondTitlr == null) {
            return;
        }
        // indexOf finds the first occurrence only; if the text is absent the spannable is left
        // unchanged.
        int startSpan = spannable.toString().indexOf(secondTitlr);
        if (startSpan < 0) {
            return;
        }
        ClickableSpan mClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Clicking opens the URL first and then calls the listener with a null View, so
                // listeners must not use their argument.
                openAgreementUrl(url, null);
                if (listener != null) {
                    listener.onClick(null);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base call applies the link style, and then the color override and underline
                // removal replace its color and underline.
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(mClickableSpan, startSpan, startSpan + secondTitlr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), startSpan, startSpan + secondTitlr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The background span is inclusive at the start, while the other two spans are exclusive
        // at both ends.
        spannable.setSpan(new BackgroundColorSpan(bgColor), startSpan, startSpan + secondTitlr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 文本变色
     */
    public static void applyColoredLinkSpan(SpannableString spannable, String secondTitlr, String url, int color, View.OnClickListener listener) {
        // Same as applyLinkSpan, with an opaque white background.
        applyLinkSpan(spannable, secondTitlr, url, color, Color.parseColor("#ffffff"), listener);
    }

    /**
     * 文本变色
     */
    public static void applyGrayLinkSpan(SpannableString spannable, String secondTitle, String url, View.OnClickListener listener) {
        // Gray text; #00ffffff has zero alpha, so the background span draws nothing visible.
        applyLinkSpan(spannable, secondTitle, url, Color.parseColor("#939393"), Color.parseColor("#00ffffff"), listener);
    }

    /**
     * 文本变色
     */
    public static void applyLinkSpanToBuilder(SpannableStringBuilder builder, String secondTitle, String url, int color, int bgcolor, View.OnClickListener listener) {
        // Unlike applyLinkSpan, this also rejects an empty title, which would otherwise match at
        // index 0 with zero length.
        if (builder == null || secondTitle == null || TextUtils.isEmpty(secondTitle)) {
            return;
        }
        int startSpan = builder.toString().indexOf(secondTitle);
        int endSpan = startSpan + secondTitle.length();
        if (startSpan < 0 || endSpan < 0 || startSpan == endSpan) {
            return;
        }
        // Any exception from span creation or setSpan is caught and printed, leaving whatever
        // spans were already set.
        try {
            ClickableSpan mClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    openAgreementUrl(url, null);
                    if (listener != null) {
                        listener.onClick(null);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            };
            builder.setSpan(mClickableSpan, startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // An inclusive start means text later inserted into the builder right at startSpan
            // also gets the background.
            builder.setSpan(new BackgroundColorSpan(bgcolor), startSpan, endSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文本变色
     */
    public static void applyColoredLinkSpanToBuilder(SpannableStringBuilder builder, String secondTitle, String url, int color, View.OnClickListener listener) {
        // Wraps applyLinkSpanToBuilder with an opaque white background.
        applyLinkSpanToBuilder(builder, secondTitle, url, color, Color.parseColor("#ffffff"), listener);
    }
}

/*
 * Holds the detail of one public-class live room read from a server JSON response, and derives
 * share content, payment and reservation flags and whether the class has ended. parseRes fills the
 * fields from "remindMsg" and the nested "classInfo" object. The predicate methods compare those
 * string fields against fixed codes, so their answers depend on parsing having run or the fields
 * being set by hand. Because the class implements Serializable, every field, including the
 * download list, takes part in Java serialization.
 */
package com.gardenor.ac.openclass.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.network.resp.BizResult;
import com.gardenor.basiclib.share.ShareContent;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 公开课直播间bean
 */
public class OpenClassDetailBean implements BizResult, Serializable {
    /**
     * The codes that isMoney is compared against. Only "2" combined with a price of "0" counts as
     * a free trial in isFreeTrial.
     */
    public static final String MONEY_TYPE_1 = "1";
    public static final String MONEY_TYPE_2 = "2";
    public static final String MONEY_TYPE_3 = "3";

    public String code;
    public String id;
    public String appointId;
    public String title;
    public String pic;
    public String pdfUrl;
    public String originPrice;
    public String nowPriceNum;
    public String nowPriceUnit;
    public String isMoney;//是否需要支付
    public String startTime;
    public String endTime;
    public String bbsIsVideo;//bbsIsVideo	是否显示视频1：显示 2：不显示
    public String shareUrl;//课程分享地址
    public String fitPeople;//适合人群描述
    public String classDesc;//课程描述
    public String remindMsg;//remindMsg 服务端交互提示文字
    public String isReserved;
    public String teaId;//老师id
    public String teaName;
    public int classTypeId;
    public String appointNum;
    public int hongbao;
    public String hongbaoId;//红包id
    public String teaPic;//老师头像
    public String teaDesc;//老师描述
    public String teaCert;//教师资格证

    public int blitz;
    public String upgradeInfo;//升级文案
    public String apkDownLoadUrl;//apk 下载url
    /**
     * Stays null unless courseUrlList has at least one entry. Entries are appended, so calling
     * parseRes twice on one object adds to the same list.
     */
    public ArrayList<String> mDownUrls;// 下载地址列表
    /**
     * Defaults to 1 both here and when parseRes finds no "previewPage" key.
     */
    public int previewPage = 1;// 课件预览页
    public long previewTime;
    public String previewToast = "";

    /**
     * A null bean gives false. The check is exact string equality, so isMoney "2" with nowPriceNum
     * "0" is true, while nowPriceNum "0.00" or a missing price is false.
     */
    public static boolean isFreeTrial(OpenClassDetailBean bean) {
        if(bean == null)
            return false;
        return TextUtils.equals(bean.isMoney, MONEY_TYPE_2) && TextUtils.equals(bean.nowPriceNum, "0");
    }

    /**
     * Builds share content from the parsed fields. A null teaName or title is printed as "null" by
     * String.format.
     */
    public ShareContent toShareInfo(){
        ShareContent shareContent = new ShareContent();
        shareContent.id = this.id;
        shareContent.title = "ExampleEdu公开课直播啦";
        shareContent.imageUrl = this.pic;
        shareContent.content = String.format("%s老师正在ExampleEdu直播【%s】，快来看看吧。", teaName, title);
        // A non-empty shareUrl gets res=APP and Y=1 appended through UrlBuilder. Otherwise the
        // null or empty value is copied unchanged.
        if (!TextUtils.isEmpty(shareUrl)) {
            UrlBuilder builder = new UrlBuilder(shareUrl);
            builder.addParam("res", "APP");
            builder.addParam("Y", "1");
            shareContent.url = builder.build();
        } else {
            shareContent.url = shareUrl;
        }
        return shareContent;
    }

    @Override
    public void parseRes(JSONObject data) throws JSONException {
        // getString throws JSONException when remindMsg is missing or null. It runs first, so such
        // a response aborts the whole parse.
        remindMsg = data.getString("remindMsg");
        JSONObject classInfo = data.optJSONObject("classInfo");
        // Without classInfo only remindMsg is updated, and every other field keeps its previous or
        // default value.
        if (classInfo == null) {
            return;
        }
        appointId = classInfo.optString("appointId");
        id = classInfo.optString("id");
        title = classInfo.optString("title");
        isReserved = classInfo.optString("isReserved");
        pdfUrl = classInfo.optString("pdfUrl");
        originPrice = classInfo.optString("originPrice");
        nowPriceNum = classInfo.optString("nowPriceNum");
        nowPriceUnit = classInfo.optString("nowPriceUnit");
        // The JSON key is "is_charge", and it defaults to "1" when absent.
        isMoney = classInfo.optString("is_charge", "1");
        startTime = classInfo.optString("startTime");
        endTime = classInfo.optString("endTime");
        bbsIsVideo = classInfo.optString("bbsIsVideo");
        fitPeople = classInfo.optString("fitPeople");
        classDesc = classInfo.optString("classDesc");
        teaId = classInfo.optString("teaId");
        teaName = classInfo.optString("teaName");
        classTypeId = classInfo.optInt("classTypeId");
        appointNum = classInfo.optString("appointNum");
        teaPic = classInfo.optString("teaPic");
        teaDesc = classInfo.optString("teaDesc");
        teaCert = classInfo.optString("teaCert");
        pic = classInfo.optString("pic");
        shareUrl = classInfo.optString("shareUrl");
        hongbao = classInfo.optInt("hongbao");
        hongbaoId = classInfo.optString("hongbaoId", "");
        // 课程的下载地址
        JSONArray courseAdds = classInfo.optJSONArray("courseUrlList");
        // A missing or non-array courseUrlList is treated as empty, so the loop never runs.
        int courseAddsLen = courseAdds == null ? 0 : courseAdds.length();
        for (int k = 0; k < courseAddsLen; k++) {
            if(mDownUrls == null){
                mDownUrls = new ArrayList<>();
            }
            JSONObject courseAdd = courseAdds.optJSONObject(k);
            courseAdd.optString("name");
            String pdfAdd = courseAdd.optString("url");
            // Empty urls are skipped, so the list can be shorter than the JSON array.
            if(!TextUtils.isEmpty(pdfAdd))
                mDownUrls.add(pdfAdd);
        }
        // blitz defaults to 1 when absent, unlike the other int fields, which default to 0.
        blitz = classInfo.optInt("blitz", 1);
        upgradeInfo = classInfo.optString("upgradeInfo", "");
        apkDownLoadUrl = classInfo.optString("apkDownLoadUrl", "");
        previewPage = classInfo.optInt("previewPage", 1);
        previewTime = classInfo.optLong("previewTime");
        previewToast = classInfo.optString("previewToast", "");
    }

    public boolean isBbsVideo() {
        return TextUtils.equals(bbsIsVideo, "1");
    }

    public boolean hasReserved() {
        // Either "1" or "2" counts as reserved. Null or any other value does not.
        return TextUtils.equals(isReserved, "1") || TextUtils.equals(isReserved, "2");
    }

    public void setIsReserved(String reserved) {
        isReserved = reserved;
    }

    public boolean isMoneyType1() {
        return TextUtils.equals(isMoney, MONEY_TYPE_1);
    }

    public boolean isMoneyType2() {
        return TextUtils.equals(isMoney, MONEY_TYPE_2);
    }

    public boolean isMoneyType3() {
        return TextUtils.equals(isMoney,MONEY_TYPE_3);
    }

    public boolean isEnded() {
        // endTime is read as seconds and scaled to milliseconds. For example, "60" becomes 60000
        // ms, which is long past, so the result is true. With 0 as the fallback, a null or
        // unparsable endTime also reports the class as ended.
        return (ParseUtils.parseLongOr(endTime, 0L) * 1000L) < System.currentTimeMillis();
    }
}

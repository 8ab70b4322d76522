/*
 * Holds one advertisement entry that the banner widget can show, built either by a constructor or
 * from a JSON object. parse copies string fields out of the JSON, falling back to empty strings.
 * The banner getters hand out the picture address as the item URL and the link as the jump target.
 * getTargetFile maps a link to a local file inside a given save folder through the download
 * helper's naming methods.
 */
package com.gardenor.basiclib.bean;

import com.gardenor.basiclib.core.config.DisplayConfig;
import com.gardenor.basiclib.core.download.DownloadListener;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;

import java.io.File;

import org.json.JSONObject;

public class AdExtendBean extends ScheduleCourListBean.ScheduleCourBean
        implements AutoScrollViewBanner.BannerItem {
    public String title = "test";
    public String link = "http://www.baidu.com";
    public String pic;
    public String content = "description";
    public String id;
    public int index;
    public String sharePic; // 分享图片
    public String shareTitle; // 分享标题
    public String clickEventValue; // 广告位点击行为
    public String clickEventKey; // 广告位点击事件KEY
    public String abtest; // 广告所在的实验分组
    public int bookId;
    public int unitId;

    /**
     * 分享图片的缩略图
     */
    public String thumbnail;
    /**
     * Computed once, when the class is initialised, from the private files directory of the
     * context returned by DisplayConfig.getAppContext.
     */
    public static final String PURCHASE_DLG_FOLDER = DisplayConfig.getAppContext()
            .getFilesDir()
            .getAbsolutePath() + File.separator + "exampleapp" + File.separator
            + ".purchaseHintAds";

    public AdExtendBean() {
    }

    public AdExtendBean(String id, String title, String link, String pic) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.pic = pic;
    }

    public AdExtendBean(String id, String title, String link, String pic, int bookId, int unitId) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.pic = pic;
        this.bookId = bookId;
        this.unitId = unitId;
    }

    /**
     * Returns null for null input. Missing keys become empty strings; snsTitle fills content and
     * snsPic fills thumbnail. bookId, unitId, index and both click-event fields keep their
     * defaults.
     */
    public static AdExtendBean parse(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        AdExtendBean adInfo = new AdExtendBean();
        adInfo.id = jsonObj.optString("id", "");
        adInfo.title = jsonObj.optString("title", "");
        adInfo.link = jsonObj.optString("link", "");
        adInfo.pic = jsonObj.optString("pic", "");

        adInfo.content = jsonObj.optString("snsTitle", "");
        adInfo.thumbnail = jsonObj.optString("snsPic", "");
        adInfo.shareTitle = jsonObj.optString("shareTitle", "");
        adInfo.sharePic = jsonObj.optString("sharePic", "");
        adInfo.abtest = jsonObj.optString("abtest", "");
        return adInfo;
    }


    /**
     * The file name is the encoded name taken from the link, and the link's suffix is passed
     * alongside it, inside savePath.
     */
    public static File getTargetFile(String link, String savePath) {
        return DownloadListener.createFile(savePath, DownloadListener.encodeName(DownloadListener.getNameFromUrl(link)),
                DownloadListener.getSuffix(link), false);
    }

    /**
     * getContent and getIcon return null rather than the content field, and the banner type is
     * fixed at 0.
     */
    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public String getUrl() {
        return pic;
    }

    @Override
    public String getJumpUri() {
        return link;
    }

    @Override
    public int getBannerType() {
        return 0;
    }
}

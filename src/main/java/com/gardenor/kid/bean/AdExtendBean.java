/*
 * Holds one promotional activity entry that is shown as a banner item. It extends the course bean
 * and is filled either by the four-argument constructor or by parse from a JSON object. Its title,
 * picture URL and link are exposed through the banner item getters. getTargetFile maps a download
 * URL to a local file under a given parent folder, using the download config helpers.
 */
package com.gardenor.kid.bean;

import android.os.Environment;

import com.gardenor.kid.util.cache.download.DownloadConfig;
import com.gardenor.kid.view.AutoScrollViewBanner;

import java.io.File;

import org.json.JSONObject;

/**
 * <p> Title : 发现活动实体类, 拓展属性继承于课程
 */
public class AdExtendBean extends ScheduleCourListBean.ScheduleCourBean implements AutoScrollViewBanner.BannerItem {

    /**
     * Built once, when the class is initialised, from the external storage root at that moment.
     */
    public static final String PURCHASE_DLG_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "51talk" + File.separator + ".purchaseHintAds";

    /**
     * 活动ID
     */
    public String id;
    /**
     * 指定下载到哪个目录
     */
    public int index;
    /**
     * 活动标题
     */
    public String title = "test";
    /**
     * 活动链接
     */
    public String link = "http://www.baidu.com";
    /**
     * 活动图片描述
     */
    public String content = "description";
    /**
     * 活动图片url
     */
    public String pic;
    /**
     * 活动图片缩略图url
     */
    public String thumbnail;
    /**
     * 活动分享图片url
     */
    public String sharePic;
    /**
     * 活动分享标题
     */
    public String shareTitle;

    public AdExtendBean() {
    }

    /**
     * @param id    activity id
     * @param title activity title
     * @param link  activity jump url
     * @param url   activity picture url
     */
    public AdExtendBean(String id, String title, String link, String url) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.pic = url;
    }

    /**
     * Returns null for null input. Every missing key falls back to the empty string, which
     * overwrites the non-empty defaults of title, link and content. The keys snsTitle and snsPic
     * fill content and thumbnail.
     */
    public static AdExtendBean parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdExtendBean adInfo = new AdExtendBean();
        adInfo.id = json.optString("id", "");
        adInfo.title = json.optString("title", "");
        adInfo.link = json.optString("link", "");
        adInfo.pic = json.optString("pic", "");
        adInfo.content = json.optString("snsTitle", "");
        adInfo.thumbnail = json.optString("snsPic", "");
        adInfo.shareTitle = json.optString("shareTitle", "");
        adInfo.sharePic = json.optString("sharePic", "");
        return adInfo;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return pic;
    }

    @Override
    public String getFirstFrameImage() {
        // Always null, so banner consumers get no first-frame image from this entry.
        return null;
    }

    @Override
    public String getJumpUri() {
        return link;
    }

    /**
     * The file name comes from the URL key and the suffix from the URL itself; the last argument
     * passed to buildFile is false.
     */
    public static File getTargetFile(String url, String parent) {
        return DownloadConfig.buildFile(parent, DownloadConfig.toFileName(DownloadConfig.toUrlKey(url)), DownloadConfig.toFileSuffix(url), false);
    }
}

/*
 * Stores splash ad settings in the private "splash_ads_config" SharedPreferences, with every key
 * prefixed by a caller-given string so that several ads can be kept side by side. saveAd writes an
 * AdsInfo under a prefix, invalidateAd blanks the link and sets the timeout to -1, and loadAd
 * reads the fields back. loadAd returns an ad only when its link is non-empty, isValid passes, and
 * the local media file for its type exists and is at least 1024 bytes. Type 1 is decoded to a
 * bitmap and type 2 keeps a video path; any other outcome gives null.
 */
package com.gardenor.login.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.gardenor.basiclib.bean.AdsInfo;

import java.io.File;

public class SplashAdStore {

    /**
     * Returns null on every failed check, so a caller only needs a null test. Missing keys fall
     * back to defaults: empty strings, a duration of 3, an adType of 0 and a timeout of 0.
     */
    public static AdsInfo loadAd(String prefix, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("splash_ads_config", Context.MODE_PRIVATE);
        AdsInfo mAdsInfo = new AdsInfo();

        mAdsInfo.videoUrl = preferences.getString(prefix + "videoUrl", "");
        mAdsInfo.videoIpadUrl = preferences.getString(prefix + "videoIpadUrl", "");
        mAdsInfo.duration = preferences.getInt(prefix + "duration", 3);

        mAdsInfo.adType = preferences.getInt(prefix + "adType", 0);
        mAdsInfo.adID = preferences.getString(prefix + "adID", "");

        mAdsInfo.link = preferences.getString(prefix + "link", "");
        mAdsInfo.thumbnail = preferences.getString(prefix + "thumbnail", "");
        mAdsInfo.timeout = preferences.getLong(prefix + "timeout", 0);
        mAdsInfo.title = preferences.getString(prefix + "title", "");
        mAdsInfo.content = preferences.getString(prefix + "content", "");

        // After invalidateAd the link is empty, so the ad is rejected here whatever isValid would
        // say.
        if (!TextUtils.isEmpty(mAdsInfo.link) && mAdsInfo.isValid()) {
            // pic and newPicIpad are only read for ads that passed the check, and they are filled
            // in before the local file is looked up.
            mAdsInfo.pic = preferences.getString(prefix + "pic", "");
            mAdsInfo.newPicIpad = preferences.getString(prefix + "newPicIpad", "");
            File localFile = mAdsInfo.getLocalAdFile(mAdsInfo.adType);
            // 判断文件是否存在并检查文件大小
            if (localFile != null && localFile.exists() && localFile.length() >= 1024) {
                if (mAdsInfo.adType == 1) {
                    mAdsInfo.picLocalPath = localFile.getAbsolutePath();
                    mAdsInfo.bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath(), null);
                    // A file that is large enough but cannot be decoded as an image still rejects
                    // the whole ad.
                    if (mAdsInfo.bitmap == null) {
                        return null;
                    }
                } else if (mAdsInfo.adType == 2) {
                    mAdsInfo.videoPath = localFile.getAbsolutePath();
                } else {
                    return null;
                }
            } else {
                // A file that exists but is too small is deleted. For a missing file the delete
                // has no effect, and null is returned either way.
                if (localFile != null) {
                    localFile.delete();
                }
                return null;
            }
        } else {
            return null;
        }

        return mAdsInfo;
    }

    /**
     * With an empty prefix nothing is written, so keys are never stored without a prefix. apply()
     * commits in the background. picLocalPath is written here, but loadAd rebuilds it from the
     * file rather than reading it back.
     */
    public static void saveAd(AdsInfo adsInfo, String prefix, Context context) {
        if (TextUtils.isEmpty(prefix)) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("splash_ads_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(prefix + "adID", adsInfo.adID);
        editor.putString(prefix + "link", adsInfo.link);
        editor.putString(prefix + "pic", adsInfo.pic);
        editor.putString(prefix + "newPicIpad", adsInfo.newPicIpad);
        editor.putString(prefix + "picLocalPath", adsInfo.picLocalPath);
        editor.putString(prefix + "thumbnail", adsInfo.thumbnail);
        editor.putString(prefix + "title", adsInfo.title);
        editor.putString(prefix + "content", adsInfo.content);
        editor.putLong(prefix + "timeout", adsInfo.timeout);
        editor.putString(prefix + "videoUrl", adsInfo.videoUrl);
        editor.putString(prefix + "videoIpadUrl", adsInfo.videoIpadUrl);
        editor.putInt(prefix + "duration", adsInfo.duration);
        editor.putInt(prefix + "adType", adsInfo.adType);
        editor.apply();
    }

    /**
     * Only link and timeout are overwritten and the other fields stay stored. The empty link on
     * its own is enough for loadAd to return null for this prefix.
     */
    public static void invalidateAd(String prefix, Context context) {
        if (TextUtils.isEmpty(prefix)) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("splash_ads_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(prefix + "link", "");
        editor.putLong(prefix + "timeout", -1);
        editor.apply();
    }
}

/*
 * Keeps the ad_index table of display records in step with the ad list the server sends, and picks
 * which ad to show this time. extractAds inserts rows for new ids and deletes rows whose id is no
 * longer listed. It then re-reads the table and returns the listed ad with the fewest displays.
 * record writes a changed row back through dao.update.
 */
package ad;

import android.text.TextUtils;

import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.community.bean.ADIndexBean;
import com.gardenor.community.dao.ADIndexDao;
import com.gardenor.community.dao.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠充值弹窗广告的展示记录（ad_index表）：挑选本次展示的广告，保存展示和点击
 */
public class AdDisplayRecorder {

    private final ADIndexDao dao = AppDatabase.getInstance().adIndexDao();

    /**
     * 用服务端下发的广告同步记录表，返回本次要展示的广告和它的记录：{AdExtendBean, ADIndexBean}。
     * 新广告先入表；不再下发的广告记录删除；展示次数最少的先展示，相同时按下发顺序。
     */
    public Object[] extractAds(List<AdExtendBean> ads) {
        if (ads == null || ads.isEmpty()) {
            return null;
        }
        List<ADIndexBean> saved = dao.query();
        List<ADIndexBean> added = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < ads.size(); i++) {
            AdExtendBean ad = ads.get(i);
            // Ads without an id are skipped. An id already stored, or already queued in this pass,
            // is not inserted twice, so a duplicated id keeps only its first list position.
            if (ad == null || TextUtils.isEmpty(ad.id) || find(saved, ad.id) != null || find(added, ad.id) != null) {
                continue;
            }
            ADIndexBean bean = new ADIndexBean();
            bean.setAdID(ad.id);
            bean.setPicUrl(ad.pic);
            bean.setRequestTime(now);
            // orderBy is the position in the server list; the third ad gets 2.
            bean.setOrderBy(i);
            added.add(bean);
        }
        if (!added.isEmpty()) {
            dao.insert(added);
        }
        for (ADIndexBean bean : saved) {
            if (findAd(ads, bean.getAdID()) == null) {
                dao.delete(bean);
            }
        }

        // The table is re-read so the choice sees the rows just inserted and none of the deleted
        // ones.
        List<ADIndexBean> rows = dao.query();
        AdExtendBean chosen = null;
        ADIndexBean chosenIndex = null;
        for (AdExtendBean ad : ads) {
            ADIndexBean bean = ad == null ? null : find(rows, ad.id);
            if (bean == null) {
                continue;
            }
            // Strict less-than keeps the earlier ad on ties. With display counts 3, 1, 1, the
            // second ad wins.
            if (chosenIndex == null || bean.getDisplayTimes() < chosenIndex.getDisplayTimes()) {
                chosen = ad;
                chosenIndex = bean;
            }
        }
        // No listed ad has a row, so the caller gets null, as it does for an empty list.
        if (chosen == null) {
            return null;
        }
        return new Object[]{chosen, chosenIndex};
    }

    /**
     * 保存一条记录的展示次数、展示时间或点击时间
     */
    public void record(ADIndexBean bean) {
        if (bean != null) {
            dao.update(bean);
        }
    }

    private static ADIndexBean find(List<ADIndexBean> beans, String adId) {
        for (ADIndexBean bean : beans) {
            if (TextUtils.equals(bean.getAdID(), adId)) {
                return bean;
            }
        }
        return null;
    }

    private static AdExtendBean findAd(List<AdExtendBean> ads, String adId) {
        for (AdExtendBean ad : ads) {
            if (ad != null && TextUtils.equals(ad.id, adId)) {
                return ad;
            }
        }
        return null;
    }
}

/*
 * Builds the share text once in the constructor and hands it to ShareDialog through
 * setShareContent.
 */
package com.gardenor.kid.biz.account.user.dialog;

import android.app.Activity;

import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.kid.bean.RankListBean;
import com.gardenor.kid.biz.account.user.RankingListActivity;

/**
 * 分享我在排行榜上的名次（whichRank 1..5 为榜单），链接到 RankingListActivity.SHARE_TARGET_URL_RANK_HOST
 */
public class RankShareDialog extends ShareDialog {

    public RankShareDialog(Activity activity, int theme, int whichRank, RankListBean rankListBean) {
        super(activity, 0.5f);
        ShareContent content = new ShareContent();
        // whichRank 1..5 maps to mRankTypeArr index 0..4. Without rank data the title is just the
        // board name and the description is empty; otherwise the title embeds rankListBean.rank,
        // so rank 7 gives "我在" + name + "排第 7 名".
        String rankName = RankingListActivity.mRankTypeArr[whichRank - 1];
        content.title = rankListBean == null ? rankName : "我在" + rankName + "排第 " + rankListBean.rank + " 名";
        content.description = rankListBean == null ? "" : rankListBean.desc;
        content.url = RankingListActivity.SHARE_TARGET_URL_RANK_HOST;
        setShareContent(content);
    }
}

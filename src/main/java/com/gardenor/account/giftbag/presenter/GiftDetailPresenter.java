/*
 * Links picture-book download tasks to the gift detail list by reading the JSON in each task's
 * extra field and matching its id against the item ids. matchDownloads runs over a freshly loaded
 * list. It numbers each item with its position, copies the matching task's status onto that item,
 * and records items whose task status is 2 to 5 in a caller-owned map keyed by id. When a download
 * finishes, onDownloadFinish uses that map to update the item's state and return its index.
 * findGiftIndex resets a matched item's state to 0. Both return 1023 when no item matches.
 */
package com.gardenor.account.giftbag.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.bean.GiftDetailModel;
import com.gardenor.account.bean.GiftDetailResp;
import com.gardenor.account.giftbag.GiftDetailView;
import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GiftDetailPresenter extends BasePresenter<GiftDetailView> {

    public GiftDetailModel model = new GiftDetailModel();

    public GiftDetailPresenter(Context context) {
        super(context);
    }

    public void loadGiftDetails(int type, int length) {
        // Passes type and length to the model's getData along with mView; nothing is returned to
        // the caller from here.
        model.getData(mView, type, length);
    }

    /*获得下载的json*/
    public JSONObject parseDownloadJson(DownloadTask downloadBean) {
        // getBookId and findGiftIndex both check this result for null before reading from it.
        return (JSONObject) JSON.parse(downloadBean.extra);
    }

    /*获得下载文件的id*/
    public String getBookId(DownloadTask downloadBean) {
        JSONObject jsonObject = parseDownloadJson(downloadBean);
        if (jsonObject != null)
            return jsonObject.getString("id");
        // An empty id matches no item unless that item's own id is empty, so a task without a
        // readable extra is passed over by the matching loops.
        return "";
    }

    /*下载成功埋点打点*/
    public int onDownloadFinish(DownloadTask download, HashMap<String, GiftDetailResp.GiftDetailBean> downloadHashMap) {
        /*埋点*/
        String bookId = getBookId(download);
        // The capacity is 1 because the event carries only the id.
        Map<String, String> paramMap = new HashMap<>(1);
        paramMap.put("id", bookId);
        DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ACCOUNT_PICTURE_BOOK_DOWNLOAD_FINISH", paramMap);

        /*设置状态*/
        GiftDetailResp.GiftDetailBean giftDetailBean = downloadHashMap.get(bookId);
        // The map holds only items that matchDownloads saw with a status of 2 to 5, so a finished
        // task that was not in that range when the list was matched falls through to 1023.
        if (giftDetailBean != null) {
            giftDetailBean.state = download.status;
            // matchDownloads set index to the item's list position, so the caller gets the row to
            // refresh.
            return giftDetailBean.index;
        }
        // The same 1023 no-match value is returned by findGiftIndex, so callers can test either
        // result against it.
        return 1023;
    }

    public void matchDownloads(List<GiftDetailResp.GiftDetailBean> giftDetailBeans, List<DownloadTask> downloads, HashMap<String, GiftDetailResp.GiftDetailBean> downloadsHashMap) {
        // Only items whose task status is in this set are put into downloadsHashMap; every matched
        // item still gets its state copied.
        final ArrayList<Integer> downloadIng = new ArrayList<Integer>() {{
            add(2);
            add(3);
            add(4);
            add(5);
        }};

        for (int i = 0; i < giftDetailBeans.size(); i++) {
            GiftDetailResp.GiftDetailBean detailBean = giftDetailBeans.get(i);
            // For example, with three items the indexes become 0, 1 and 2, whether or not any
            // download matches them.
            detailBean.index = i;

            /*根据download，设置已经下载/下载中的状态*/
            Iterator<DownloadTask> it = downloads.iterator();
            while (it.hasNext()) {
                DownloadTask download = it.next();

                // Ids are compared ignoring case, and each comparison parses the task's extra
                // again.
                if (!detailBean.id.equalsIgnoreCase(getBookId(download)))//id不相等
                    continue;

                /*匹配上下载，设置状态*/
                if (downloadIng.contains(download.status))//状态在列表中时记录到map
                    downloadsHashMap.put(detailBean.id, detailBean);

                detailBean.state = download.status;

                /*移除已匹配的download*/
                it.remove();
                break;
            }
        }
    }

    /*根据download，查找list中对应的数据*/
    public int findGiftIndex(DownloadTask downloadBean, List<GiftDetailResp.GiftDetailBean> gifts) {
        JSONObject jsonObject = parseDownloadJson(downloadBean);

        if (jsonObject != null) {
            /*关联状态*/
            for (int i = 0; i < gifts.size(); i++) {
                GiftDetailResp.GiftDetailBean detailBean = gifts.get(i);
                // The index returned below comes from the task's own JSON "index" key, not from
                // the position i.
                if (!detailBean.id.equalsIgnoreCase(getBookId(downloadBean)))
                    continue;

                // Resets only the first item whose id matches.
                detailBean.state = 0;
                return jsonObject.getInteger("index");
            }
        }
        return 1023;
    }
}

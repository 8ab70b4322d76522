/*
 * Tracks recently started pages in a static list, so the caller can find the last visited page and
 * the page to report as referrer. startScanEvent adds an entry stamped with its start time, and
 * endScanPage returns the newest entry. updatePageRefer picks the newest page other than the
 * current one.
 */
package com.gardenor.userevent.bean;

import android.util.Log;

import com.gardenor.userevent.Constant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 页面访问的bean
 */
public class PageScanBean {
    public String pageClass;
    public String pageId;
    public String pageName;

    /**
     * Identifies a page instance; startScanEvent ignores a second start with the same value.
     */
    public int scanId;

    // 开始访问时间
    public long visitTime;
    // 访问结束时间
    public long endTime;
    // 页面停留时间 = 当前时间 - 开始时间
    public long stayTime;

    public Map<String, String> paramsList;

    /**
     * Ordered oldest first; startScanEvent keeps it at two entries at most.
     */
    public static List<PageScanBean> queue = new ArrayList<>();

    /**
     * 开始浏览
     *
     * @param scanId     当前界面
     * @param pageClass  类名
     * @param pageId     页面id
     * @param pageName   页面名
     * @param paramsList 参数列表
     */
    public static void startScanEvent(int scanId, String pageClass, String pageId, String pageName,
                                      Map<String, String> paramsList) {
        // 1.判断是否已经包含当前页面
        Iterator<PageScanBean> iterator = queue.iterator();
        // A page already in the list keeps its original visitTime, and the new call changes
        // nothing.
        while (iterator.hasNext()) {
            PageScanBean bean = iterator.next();
            if (bean.scanId == scanId) {
                if (Constant.isDebug) Log.i("ttt", "已包含当前页面");
                return;
            }
        }
        // 2. 创建PageScanBean对象
        PageScanBean scanBean = new PageScanBean();
        scanBean.scanId = scanId;
        // Stored in whole seconds since the epoch.
        scanBean.visitTime = System.currentTimeMillis() / 1000;
        scanBean.pageName = pageName;
        scanBean.pageClass = pageClass;
        scanBean.pageId = pageId;
        scanBean.paramsList = paramsList;
        queue.add(scanBean);
        if (Constant.isDebug) Log.i("ttt", "正常添加");
        // 达到3个时移除最早的一个
        if (queue.size() >= 3) {
            queue.remove(0);
        }
    }

    /**
     * 结束浏览
     *
     * @param scanId 当前界面
     * @return 最近添加的页面，队列为空时为null
     */
    public static PageScanBean endScanPage(int scanId) {
        if (queue.size() == 0) return null;
        if (Constant.isDebug) Log.i("ttt", "结束浏览 scanId : " + scanId);
        // The newest entry is returned whatever scanId is passed.
        return queue.get(queue.size() - 1);
    }

    /**
     * 用来更新refer
     *
     * @param scanId 当前界面
     * @return 上一个页面的id
     */
    public static String updatePageRefer(int scanId) {
        if (!queue.isEmpty()) {
            PageScanBean bean = queue.get(queue.size() - 1);
            // When the newest entry is another page, it is the referrer; when it is the current
            // page, the one before it is, so [B, C] with C current gives B's pageId.
            if (bean.scanId != scanId) {
                return bean.pageId;
            } else if (queue.size() >= 2) {
                return queue.get(queue.size() - 2).pageId;
            }
        }
        // An empty list, or a list holding only the current page, gives an empty referrer.
        return "";
    }
}

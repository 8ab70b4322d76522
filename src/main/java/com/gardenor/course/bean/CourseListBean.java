package com.gardenor.course.bean;

import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.network.resp.BizResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的课表（分页）：与历史课程列表同样的 totalPage 和 list
 */
public class CourseListBean extends CourseHistoryListBean {

    /**
     * 直接显示在列表中的数据：从第一页起逐页累加
     */
    public List<ScheduleCourListBean.ScheduleCourBean> mListDatas = new ArrayList<>();

    /**
     * 第 currentPage 页的响应并入：第一页重新开始，之后的页接在后面
     */
    public void parse(JSONObject res, int currentPage) {
        CourseListBean page = BizResponse.parse(res.toString(), CourseListBean.class).data;
        if (currentPage == 1) {
            mListDatas.clear();
        }
        // Without the page data, totalPage and the list keep the previous page's values.
        if (page != null) {
            totalPage = page.totalPage;
            list = page.list;
            if (list != null) {
                mListDatas.addAll(list);
            }
        }
    }
}

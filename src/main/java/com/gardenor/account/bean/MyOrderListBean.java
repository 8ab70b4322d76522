/*
 * Turns the /Pay/myOrder JSON into remindMsg and a list of orders. Every read goes through opt
 * calls with defaults, so missing keys or wrong types give empty strings or 0 rather than
 * exceptions.
 */
package com.gardenor.account.bean;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的订单列表（/Pay/myOrder）。orderBeanList 为 null 时页面显示 remindMsg。
 */
public class MyOrderListBean {

    public String remindMsg = "";
    public List<OrderBean> orderBeanList = null;

    public static class OrderBean {
        public String orderId = "";
        public String createTime = "";
        public int status;
    }

    public static MyOrderListBean parse(JSONObject object) {
        MyOrderListBean bean = new MyOrderListBean();
        JSONObject res = object.optJSONObject("res");
        if (res == null) {
            return bean;
        }
        bean.remindMsg = res.optString("remindMsg", "");
        JSONArray list = res.optJSONArray("list");
        // remindMsg is kept even on failure. orderBeanList stays null unless code is 1 and res
        // holds a list, which is the page's signal to show remindMsg. An empty array gives an
        // empty, non-null list.
        if (object.optInt("code") != 1 || list == null) {
            return bean;
        }
        bean.orderBeanList = new LinkedList<OrderBean>();
        for (int i = 0, len = list.length(); i < len; ++i) {
            JSONObject jo = list.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (jo == null) {
                continue;
            }
            OrderBean order = new OrderBean();
            order.orderId = jo.optString("orderId", "");
            order.createTime = jo.optString("createTime", "");
            order.status = jo.optInt("status");
            bean.orderBeanList.add(order);
        }
        return bean;
    }
}

/*
 * Parses a list of course dates from a response. parse returns null unless the caller's code is 1;
 * otherwise it reads remindMsg and turns each list entry into a CourTimeBean through
 * CourTimeBean.parse, which also derives a weekday suffix from the date. A missing or empty list
 * leaves mTimeBeanList null rather than empty.
 */
package com.gardenor.main.bean;

import com.gardenor.basiclib.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourListTimeBean {
    public int code;
    public String remindMsg;
    public List<CourTimeBean> mTimeBeanList;

    public static CourListTimeBean parse(JSONObject json,int code) throws JSONException {
        if(code != 1){
            return null;
        }
        CourListTimeBean bean = new CourListTimeBean();
        // The response must contain a "res" object; without one, res is null and the next read
        // throws.
        JSONObject res = json.optJSONObject("res");
        bean.remindMsg = res.optString("remindMsg", "");
        JSONArray list = res.optJSONArray("list");
        if(list == null || list.length() ==0){
            bean.mTimeBeanList = null;
            return bean;
        }
        int size = list.length();
        List<CourTimeBean> mlistTimes = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Each element must be a JSON object, otherwise the cast throws a ClassCastException.
            CourTimeBean mb = CourTimeBean.parse((JSONObject) list.get(i));
            mlistTimes.add(mb);
        }
        bean.mTimeBeanList = mlistTimes;
        return bean;
    }

    public static class CourTimeBean {
        public String date;
        public String day;
        public String text;
        public int currDay;

        /**
         * parse always overwrites this default.
         */
        public String dayInWeek = "";

        /**
         * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7
         * (Saturday).
         */
        private static final String[] DAY_OF_WEEK = {"/日", "/一", "/二", "/三",
                "/四", "/五", "/六"};

        public static CourTimeBean parse(JSONObject jb) {
            CourTimeBean tb = new CourTimeBean();
            tb.date = jb.optString("date", "");
            Calendar calendar = Calendar.getInstance();
            // date is expected as "yyyy-MM-dd"; midnight is appended to fit the full date-time
            // pattern.
            calendar.setTimeInMillis(DateUtils.parseMillis(tb.date + " 00:00:00", "yyyy-MM-dd HH:mm:ss"));
            // Example: for a Wednesday, DAY_OF_WEEK is 4, so index 3 gives "/三".
            tb.dayInWeek = DAY_OF_WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            tb.day = jb.optString("day", "");
            tb.text = jb.optString("text", "");
            tb.currDay = jb.optInt("currDay", 0);

            return tb;
        }
    }

}

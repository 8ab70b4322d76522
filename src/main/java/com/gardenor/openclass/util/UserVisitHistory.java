/*
 * Persists, per user, a visit time string for each class id and a comma-joined list of visited
 * class ids capped at twenty. Both go through SpUtils with VISIT_TIME_KEY as first argument and
 * keys prefixed by AppState.userId, so a different user id reads a different data set.
 * saveVisitTime writes the time and then updates the id list, while getRecentCategoryIds and
 * getVisitTime only read.
 */
package com.gardenor.openclass.util;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;

public class UserVisitHistory {

    private static UserVisitHistory instance;
    public static final String VISIT_TIME_KEY = "user_visit_time";
    private static final String CATEGORY_IDS_KEY = "category_ids";// 用户访问的所有classId
    private static final int MAX_RECENT_CATEGORIES = 20;

    public static UserVisitHistory getInstance() {
        if (instance == null) {
            synchronized (UserVisitHistory.class) {
                if (instance == null) {
                    instance = new UserVisitHistory();
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds the list from storage, dropping repeats in first-seen order, and appends classId
     * only when absent, so a revisited id keeps its old position. It then keeps the last twenty:
     * with 20 stored ids plus a new one, size is 21 and from is 1, so the oldest is dropped.
     */
    private void recordCategory(String classId) {
        if (TextUtils.isEmpty(classId)) return;
        String key = AppState.userId + CATEGORY_IDS_KEY;
        String categoryIds = SpUtils.getString(VISIT_TIME_KEY, key);
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(categoryIds)) {
            builder.append(classId);
            SpUtils.putString(VISIT_TIME_KEY, key, builder.toString());
            return;
        }
        String[] split = categoryIds.split(",");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (!list.contains(split[i])) {
                list.add(split[i]);
            }
        }
        if (!list.contains(classId)) {
            list.add(classId);
        }
        int size = list.size();
        // 最多保留20个
        if (size > MAX_RECENT_CATEGORIES) {
            int from = size - MAX_RECENT_CATEGORIES;
            List<String> list1 = list.subList(from, size);
            for (int i = 0; i < list1.size(); i++) {
                builder.append(list1.get(i));
                if (i != list1.size() - 1) {
                    builder.append(",");
                }
            }
            SpUtils.putString(VISIT_TIME_KEY, key, builder.toString());
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        SpUtils.putString(VISIT_TIME_KEY, key, builder.toString());
    }

    public void saveVisitTime(String classId, String dateTime) {
        if (TextUtils.isEmpty(classId)) return;
        String key = AppState.userId + classId;
        SpUtils.putString(VISIT_TIME_KEY, key, dateTime);
        recordCategory(classId);
    }

    /**
     * Returns null, not an empty list, when nothing is stored; otherwise a de-duplicated list
     * trimmed to the last twenty as a subList view.
     */
    public List<String> getRecentCategoryIds() {
        String key = AppState.userId + CATEGORY_IDS_KEY;
        String categoryIds = SpUtils.getString(VISIT_TIME_KEY, key);
        if (TextUtils.isEmpty(categoryIds)) {
            return null;
        } else {
            String[] split = categoryIds.split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                if (!list.contains(split[i])) {
                    list.add(split[i]);
                }
            }
            return list.size() > MAX_RECENT_CATEGORIES ? list.subList(list.size() - MAX_RECENT_CATEGORIES, list.size()) : list;
        }
    }

    public String getVisitTime(String classId) {
        // An empty classId yields an empty string; otherwise the result is whatever SpUtils
        // returns for that key.
        if (TextUtils.isEmpty(classId)) return "";
        String key = AppState.userId + classId;
        return SpUtils.getString(VISIT_TIME_KEY, key);
    }
}

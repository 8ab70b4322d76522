/*
 * Copies the user's booked lessons into the system calendar. syncCalendar deletes the event ids
 * saved last time, inserts one event for each schedule item into the first visible calendar, then
 * saves the new ids, the schedule JSON and the app version in the KEY_PREFIX store under keys
 * ending in AppState.userId, so each account tracks its own events. hasSameVersion compares that
 * saved version with the current one, so callers can decide when to sync again. The caller must
 * hold calendar read and write permission.
 */
package com.gardenor.basiclib.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.gardenor.basiclib.bean.calendar.CalendarScheduleListBean;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;

import java.util.TimeZone;

import app.classroom.AppState;

/**
 * 把已约课程写进系统日历。写过的事件 id 和日程内容按用户存在 KEY_PREFIX 文件里（键为 KEY_PREFIX + userId），
 * 同步时先删掉上次写的事件再写新的；写入时的 app 版本另存，版本变了要重新同步。
 */
public class CalendarUtil {
    private static final String TAG = "CalendarUtil";

    /**
     * Used both as the preference file name and as the key prefix for the saved schedule JSON.
     */
    public static final String KEY_PREFIX = "calendar_schedule";
    private static final String KEY_VERSION = "calendar_version";
    private static final String KEY_EVENT_IDS = "calendar_event_ids";

    /**
     * 上次同步日历时的 app 版本与当前版本相同
     */
    public static boolean hasSameVersion(Context context) {
        // An empty value means this user has never synced, which counts as a different version.
        String synced = SpUtils.getString(KEY_PREFIX, KEY_VERSION + AppState.userId, "");
        return !TextUtils.isEmpty(synced) && TextUtils.equals(synced, AppInfoUtils.getVersionName(context));
    }

    /**
     * 需要日历读写权限；bean 为空时只删除上次写入的事件
     */
    public static void syncCalendar(Context context, CalendarScheduleListBean bean) {
        ContentResolver resolver = context.getContentResolver();
        // Ids are saved comma-separated with a trailing comma, for example "12,13,"; the split
        // leaves an empty last piece, which the loop skips.
        String oldIds = SpUtils.getString(KEY_PREFIX, KEY_EVENT_IDS + AppState.userId, "");
        try {
            for (String id : oldIds.split(",")) {
                if (!TextUtils.isEmpty(id)) {
                    resolver.delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events._ID + "=?", new String[]{id});
                }
            }
            StringBuilder ids = new StringBuilder();
            // Looked up after the deletes, so with no visible calendar (-1) the old events are
            // still removed and an empty id list is saved.
            long calendarId = getCalendarId(resolver);
            if (bean != null && bean.list != null && calendarId >= 0) {
                for (CalendarScheduleListBean.ScheduleBean item : bean.list) {
                    ContentValues values = new ContentValues();
                    values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
                    values.put(CalendarContract.Events.TITLE, item.title);
                    // Schedule times are in seconds and the calendar needs milliseconds: 90
                    // becomes 90000.
                    values.put(CalendarContract.Events.DTSTART, item.startTime * 1000L);
                    values.put(CalendarContract.Events.DTEND, item.endTime * 1000L);
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                    Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
                    if (uri != null) {
                        // The last path segment of the inserted event uri is its row id, kept for
                        // the delete on the next sync.
                        ids.append(uri.getLastPathSegment()).append(',');
                    }
                }
            }
            SpUtils.putString(KEY_PREFIX, KEY_EVENT_IDS + AppState.userId, ids.toString());
            if (bean != null) {
                // serviceTime is zeroed on the caller's own bean object before it is saved.
                bean.serviceTime = 0;
                SpUtils.putString(KEY_PREFIX, KEY_PREFIX + AppState.userId, JsonUtils.toJson(bean));
            }
            // The version is saved even when bean is null, so a delete-only sync also counts as
            // synced for this version.
            SpUtils.putString(KEY_PREFIX, KEY_VERSION + AppState.userId, AppInfoUtils.getVersionName(context));
        } catch (Exception e) {
            // Any failure, such as a missing permission, is only logged; the steps after it are
            // skipped, so the saved ids stay as they were.
            LogUtil.error(TAG, "syncCalendar: " + e);
        }
    }

    /**
     * 第一个可见的日历，没有时 -1
     */
    private static long getCalendarId(ContentResolver resolver) {
        // try-with-resources closes the cursor and also accepts a null cursor; only the first row
        // is read.
        try (Cursor c = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.VISIBLE + "=1", null, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        return -1;
    }
}

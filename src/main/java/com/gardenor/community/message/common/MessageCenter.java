package com.gardenor.community.message.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.community.dao.AppDatabase;

import java.util.List;

/**
 * Red points of the account tab and the message center. The home screen stores the time of the
 * newest server-side message of each kind ("..._service", "last_msg_time"); the screens store when
 * the user last looked ("Online_Service_history", "my_consultant_client"). A kind is new while the
 * server time is later than the user's.
 */
public class MessageCenter {

    private static final String PREFS = "message_center";
    private static final String KEY_TEXT_BOOK = "text_book_seen";

    private static MessageCenter sInstance;

    public static synchronized MessageCenter getInstance() {
        if (sInstance == null) {
            sInstance = new MessageCenter();
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return AppInfoUtils.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Stores now (in seconds, like the server's times) under the key.
     */
    public void saveTimeStamp(String key) {
        saveTimeStamp(key, System.currentTimeMillis() / 1000);
    }

    public void saveTimeStamp(String key, long timeStamp) {
        prefs().edit().putLong(key, timeStamp).apply();
    }

    public long getTimeStamp(String key) {
        return prefs().getLong(key, 0);
    }

    public boolean hasNewOnlineServiceHistoryMessage() {
        return getTimeStamp("Online_Service_history_service") > getTimeStamp("Online_Service_history");
    }

    /**
     * The account tab's online-service mark: new while the service center has history not seen yet.
     */
    public boolean hasNewOnlineServiceMessage() {
        return hasNewOnlineServiceHistoryMessage();
    }

    public boolean hasNewMyConsultantMessage() {
        return getTimeStamp("my_consultant_service") > getTimeStamp("my_consultant_client");
    }

    /**
     * The text book hint shows until the account tab has been opened once.
     */
    public boolean hasNewTextBookSortedMessage() {
        return !prefs().getBoolean(KEY_TEXT_BOOK, false);
    }

    public void saveTextBook() {
        prefs().edit().putBoolean(KEY_TEXT_BOOK, true).apply();
    }

    public boolean hasNewAccountMessage() {
        return hasNewOnlineServiceHistoryMessage() || hasNewMyConsultantMessage() || hasNewTextBookSortedMessage();
    }

    /**
     * "last_msg_time" is kept in milliseconds.
     */
    public boolean hasNewMsg() {
        return getTimeStamp("last_msg_time") > getTimeStamp("last_msg_read_time") * 1000;
    }

    /**
     * Inner messages stored and not read yet.
     */
    public int getUnreadMsgNum() {
        List<?> unread = AppDatabase.getInstance().innerMessageDao().getUnreadNum();
        return unread == null ? 0 : unread.size();
    }
}

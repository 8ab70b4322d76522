/*
 * Chooses which log entries to send and keeps leftover ones for a retry. f maps a policy name to a
 * level (0 all, -1 filtered, -2 off). g reads that level and, unless it is -2, l builds a queue in
 * a Runnable from entries read through b_2.a plus new ones, capped at ten, and hands it to k and
 * j. A reply whose JSON code is 0 counts as success; otherwise m passes up to eleven entries,
 * encoded by Helper.eneulret, to b_2.b.
 */
package cn.com.chinatelecom.account.a;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.e.g_2;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 日志上传
 */

public class c_2 extends cn.com.chinatelecom.account.api.d.a_2 {
    /**
     * Used both as the key for the level passed to api.e.c_2 and as the JSON field read from each
     * entry when filtering at level -1.
     */
    private final static String c = "";

    /****
     * 直接通过本地设置上传等级
     * 0 => ALL
     * -1 => ERROR
     * -2 => OFF
     */
    private static void e(Context context, int level) {
        try {
            // i later queries api.e.c_2.b with the same key. A failure here is only printed.
            cn.com.chinatelecom.account.api.e.c_2.a(context, c, level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 哪些日志会被上传到服务器
     * ALL 全部会被上传
     * ERROR 只上传按日志字段筛选出的部分日志
     * OFF 任何日志都不会被上传
     * <p>
     * 没有设置时默认是ALL
     *
     * @param policy 上传策略
     */
    public static void f(final Context context, String policy) {
        int level = 0;
        // An unknown name leaves 0 (ALL). A null policy throws NullPointerException at the string
        // switch, before e is reached.
        switch (policy) {
            case "ALL":
                level = 0;
                break;
            case "ERROR":
                level = -1;
                break;
            case "OFF":
                level = -2;
                break;
        }

        e(context, level);
    }

    public static void g(final Context context,
                         List<String> logs) {
        int logLevel = i(context);
        // Any other unexpected level still reaches l, where n then adds no new entries, only the
        // ones read back through b_2.a.
        if (logLevel == -2) return;// OFF 时不上传
        l(context, logs, logLevel);
    }

    private static int i(Context context) {
        int level = 0;
        try {
            // Any Throwable from the lookup falls back to 0, meaning ALL.
            level = cn.com.chinatelecom.account.api.e.c_2.b(context, c, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return level;
    }

    private static String j(Context context, String payload) {
        // Passes payload and g_2.c() to a_2.a and returns its string, which l parses as JSON
        // expecting an int code.
        return a_2.a(context, g_2.c(), payload);
    }

    private static String k(Context context, Queue<String> logJsonQueue) {
        JSONArray logs = new JSONArray();
        // Starts as the text of an empty JSON array and is kept if encoding below fails, so j is
        // still called with it.
        String payload = logs.toString();
        if (!logJsonQueue.isEmpty()) {
            Iterator<String> iterator = logJsonQueue.iterator();
            while (iterator.hasNext()) {
                try {
                    // Entries that are not valid JSON objects are skipped with a printed trace.
                    logs.put(new JSONObject(iterator.next()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 如果没有需要上传的数据，就不需要发网络请求
        if (logs.length() <= 0) {
            // An empty result makes l take the failure branch and call m.
            return "";
        }
        String logString = logs.toString();
        if (!TextUtils.isEmpty(logString)) {
            try {
                payload = URLEncoder.encode(Helper.guulam(context, logString), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return j(context, payload);
    }

    private static void l(final Context context,
                          final List<String> logList,
                          final int remoteLogLevel) {

        // The whole read-send-keep cycle runs inside a Runnable given to a_2.a. Every Throwable
        // inside is printed and dropped, so callers of g never see a failure.
        cn.com.chinatelecom.account.api.d.a_2.a(new Runnable() {

            @Override public void run() {
                try {
                    // 读取仍然需要上传的日志
                    Queue<String> logJsonQueue = n(context, logList, remoteLogLevel);
                    if (!logJsonQueue.isEmpty()) {
                        String uploadData = k(context, logJsonQueue);
                        JSONObject rootObj = null;
                        // Stays -1 if the reply is empty or has no int code, and that counts as
                        // failure just like any nonzero code.
                        int cdCode = -1;
                        try {
                            if (!TextUtils.isEmpty(uploadData)) {
                                rootObj = new JSONObject(uploadData);
                                cdCode = rootObj.getInt("code");
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        if ((rootObj == null || cdCode != 0)) {
                            // 发送失败
                            m(context, logJsonQueue, remoteLogLevel);
                        } else {
                            // 发送成功
                            o(context);
                            // Only the local queue is cleared; o makes the same empty-string b_2.b
                            // call that n makes after reading.
                            logJsonQueue.clear();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void m(Context context, Queue<String> logJsonQueue, int remoteLogLevel) {
        JSONArray logs = new JSONArray();
        if (logJsonQueue != null && !logJsonQueue.isEmpty()) {
            Iterator<String> iterator = logJsonQueue.iterator();
            int remained = 0;
            while (iterator.hasNext()) {
                String thisLog = iterator.next();
                try {
                    JSONObject log = new JSONObject(thisLog);
                    // At level -1, entries whose c field is 0 are dropped. An entry without that
                    // field throws, is printed and is also dropped.
                    if (remoteLogLevel == -1 && log.getInt(c) == 0) continue;
                    logs.put(log);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // Counts entries that reach here, unparsable ones included but not those skipped
                // by the level filter. The loop stops after the eleventh, so at most eleven are
                // kept.
                if (++remained > 10) break;
            }
        }

        String encoded = "";
        if (logs.length() > 0) {
            try {
                encoded = Helper.eneulret(logs.toString());
            } catch (Exception e) {
                e.printStackTrace();
                // A null value fails the isEmpty check below, so b_2.b is not called.
                encoded = null;
            }
        }
        if (!TextUtils.isEmpty(encoded)) {
            b_2.b(context, encoded);
        }
    }

    /**
     * Static synchronized, so concurrent Runnables from l run this read-and-reset step one at a
     * time under the class lock.
     */
    private static synchronized Queue<String> n(final Context context,
                                                List<String> logList, int remoteLogLevel) {
        Queue<String> logQueue = new ConcurrentLinkedQueue<>();
        String log = b_2.a(context);
        if (!TextUtils.isEmpty(log)) {
            byte[] decodeResult = Helper
                    .dneulret(cn.com.chinatelecom.account.api.a.c_2.a(log));
            String logData = new String(decodeResult);
            try {
                JSONArray tmpLogs = new JSONArray(logData);
                // Queues at most the first eleven entries (indices 0 to 10).
                for (int i = 0, len = tmpLogs.length(); i < len && i <= 10; i++) {
                    JSONObject contentObj = tmpLogs.getJSONObject(i);
                    if (contentObj != null) {
                        logQueue.add(contentObj.toString());
                    }
                }
                // Reached only if every queued entry parsed. A failure partway keeps the entries
                // already queued but skips this call.
                b_2.b(context, "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (remoteLogLevel == -1) { // 只上传筛选后的日志
            for (String thisLog : logList) {
                try {
                    if (new JSONObject(thisLog).getInt(c) != 0) {
                        logQueue.add(thisLog);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (remoteLogLevel == 0) {// all remote log
            // New entries are added unfiltered at level 0.
            logQueue.addAll(logList);
        }

        // Trims from the head, so earlier-read entries go first. Eleven read plus five new gives
        // 16; polling six leaves five earlier entries and five new.
        while (logQueue.size() > 10) {
            logQueue.poll();
        }

        return logQueue;
    }

    private static void o(Context context) {
        b_2.b(context, "");
    }

}

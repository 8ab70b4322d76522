/*
 * Replays a recorded class session from a file of length-prefixed text records, delivering each
 * record to registered listeners at its recorded time. load parses the file into a singly linked
 * list of TorriRaMessage sorted by minEnterTime, and the setters then rewrite the payloads of
 * setup records before playback. start(offset) posts MSG_PLAY, which catches up on everything at
 * or before the offset, sending only the latest page, star and notify state. It then chains
 * MSG_DISPATCH messages that each deliver one event and schedule the next by the time gap. head is
 * the shared cursor: playback moves it forward, so lookups only see events not yet played, and
 * reset clears it along with queued messages and the started flag.
 */
package com.gardenor.previewclass.script;

import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.CallbackList;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.talkcore.bean.Student;

import app.torrira.TorriRaMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;

/**
 * 课程回放管理
 */
public final class ClassReplayManager implements WeakHandler.MessageCallback {
    /**
     * Values of Message.what that handleMsg switches on: MSG_PLAY runs the catch-up pass at the
     * start offset, and MSG_DISPATCH delivers the one event carried in msg.obj.
     */
    private static final int MSG_PLAY = 50001;
    private static final int MSG_DISPATCH = 50002;
    /**
     * Cursor into the time-sorted event list: load fills it, playback advances it to the next
     * unplayed event, and findEvent and getEnterTime search only from here onward.
     */
    private TorriRaMessage head;
    /**
     * Latest pageData, starData and notifyData records found during the catch-up pass; only the
     * last of each at or before the offset is kept, and they stay set until reset().
     */
    private TorriRaMessage pendingPageData;
    private TorriRaMessage pendingStarData;
    private TorriRaMessage pendingNotifyData;
    /**
     * True from the first record whose teacherEntered flag is set until load returns; while it is
     * true, later records get classId added to their time.
     */
    private boolean loading = false;
    /**
     * Playback start position in milliseconds, compared directly against minEnterTime.
     */
    private long timeOffset;
    private boolean started = false;
    private WeakHandler handler = new WeakHandler(this);
    /**
     * Created on the first addListener call; null means no listener has ever been added.
     */
    private CallbackList<EventListener> listeners = null;

    /**
     * ClassReplayManager 事件回调
     */
    public interface EventListener {
        void onEvent(TorriRaMessage torriRaMessage);
    }

    /**
     * The holder class is initialised on the first getInstance call, so the single instance is
     * created lazily, and JVM class initialisation makes that creation happen once.
     */
    private static final class SingletonHolder {
        private static final ClassReplayManager INSTANCE = new ClassReplayManager();
    }

    private ClassReplayManager() {
    }

    public static ClassReplayManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 加载回放文件
     *
     * @param file     数据文件
     * @return 是否加载成功
     */
    public boolean load(long courseId, long classId, File file) {
        // Returns false only when the file cannot be opened; a malformed or truncated record just
        // ends parsing, and everything read before it is still sorted and kept.
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        int offset = 0, limit;
        long fileLength = file.length();
        byte[] buffer = new byte[2048];
        String datestr;
        String[] fields;
        TorriRaMessage item = null;
        while (true) {
            try {
                // Each record starts with a two-digit ASCII length of its header, and fewer than
                // two bytes means end of file; for example "12" makes the next read take 12 header
                // bytes.
                if ((limit = fis.read(buffer, offset, 2)) != 2)
                    break;
                datestr = new String(buffer, offset, limit);
                limit = Integer.parseInt(datestr);
                int read = fis.read(buffer, offset, limit);
                if (read < limit)
                    break;
                // The header text drops its first and last byte and is then split on commas into
                // time, message type, command and payload length; fewer than four fields stops
                // parsing.
                datestr = new String(buffer, offset + 1, read - 2);
                fields = datestr.split(",");
                if (fields.length < 4)
                    break;
                long enterTime = ParseUtils.parseLongOr(fields[0], 0);
                int msgtype = ParseUtils.parseIntOr(fields[1], 0);
                String command = fields[2];
                int payloadLen = ParseUtils.parseIntOr(fields[3], 0);
                // A payload length outside 0..file length stops parsing; larger valid lengths grow
                // the buffer past its initial 2048 bytes.
                if (payloadLen < 0 || payloadLen > fileLength)
                    break;
                limit = payloadLen;
                if (limit > buffer.length)
                    buffer = new byte[limit];
                if ((limit = fis.read(buffer, offset, limit)) < payloadLen)
                    break;
                // The last payload byte is left out of the string, as with the byte trimmed from
                // the end of the header.
                datestr = new String(buffer, offset, limit - 1);

                TorriRaMessage p = new TorriRaMessage();
                // Nodes are appended in file order: head is set only for the first node while the
                // list is empty, and item tracks the tail.
                if (head == null) {
                    head = p;
                }
                if (item != null) {
                    item.next = p;
                }
                // Time key used for sorting and playback: courseId plus the recorded time, plus
                // classId once a teacher-entered record has been seen. loading is read before this
                // record updates it, so the record that sets it is not shifted; e.g. courseId
                // 1000, classId 500 and time 20 give 1020 before the flag and 1520 after it.
                p.minEnterTime = courseId + enterTime + (loading ? classId : 0);
                p.messageType = msgtype;
                p.command = command;
                p.payload = datestr;

                p.recordTeacherEnter(courseId);
                if (!loading) {
                    loading = p.teacherEntered;
                }

                item = p;

            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        // Sorted because playback relies on ascending times: MSG_PLAY stops at the first later
        // event, and MSG_DISPATCH delays by the gap to the next one.
        head = sortEvents(head);
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleared so the next load starts without the classId shift.
        loading = false;
        return true;
    }

    /**
     * 设置课程参数：分页服务器、课程资源服务器
     */
    public void setCourseParams(String controller, String h5url, String courseId) {
        // Only the first type-0 courseAll record from head onward is edited, so this must run
        // after load and before playback passes that record. The three keys are written only when
        // controller and h5url are both non-empty; otherwise the payload is left unchanged.
        TorriRaMessage item = findEvent(0, "courseAll");
        if (item == null) {
            return;
        }
        JsonUtils obj = new JsonUtils();
        obj.parse(item.payload);
        if (!TextUtils.isEmpty(controller) && !TextUtils.isEmpty(h5url)) {
            obj.put("controller", controller);
            obj.put("courseH5Source", h5url);
            obj.put("course_id", courseId);
            item.payload = obj.toString();
        }
    }

    /**
     * 设置用户信息
     */
    public void setUserAllParams(Student student) {
        // Edits the first type-0 userAll record's parsed payload, and the name fills both nickName
        // and real_name.
        TorriRaMessage item = findEvent(0, "userAll");
        if (item == null) {
            return;
        }
        JsonUtils obj = new JsonUtils();
        obj.parse(item.payload);
        obj.put("uid", student.userId);
        obj.put("nickName", student.name);
        obj.put("real_name", student.name);
        obj.put("role", student.role);
        item.payload = obj.toString();
    }

    /**
     * 设置用户信息
     */
    public void setUserParams(Student student) {
        // Same pattern for the type-0 user record; userSex and usertype get fixed values, and a
        // null student leaves the payload unchanged.
        TorriRaMessage item = findEvent(0, "user");
        if (item == null || student == null) {
            return;
        }
        JsonUtils obj = new JsonUtils();
        obj.parse(item.payload);
        obj.put("uid", student.userId);
        obj.put("userid", student.userId);
        obj.put("userName", student.name);
        obj.put("userSex", "man");
        obj.put("userrole", student.role);
        obj.put("usertype", 2);
        item.payload = obj.toString();
    }

    /**
     * 设置H5 课程参数
     */
    public void setUrlParams(int stepCount, String imageurl) {
        TorriRaMessage item = findEvent(0, "url");
        if (item == null) {
            return;
        }
        // Unlike the other setters, this one does not parse the existing payload: it replaces it
        // with a fresh object holding only h5Course with countNum and headUrl.
        JsonUtils obj = new JsonUtils();
        JsonUtils param = new JsonUtils();

        param.put("countNum", stepCount);
        param.put("headUrl", imageurl);
        obj.put("h5Course", param.object);
        item.payload = obj.toString();
    }

    /**
     * 添加事件回调
     */
    public void addListener(EventListener l) {
        if (l == null) {
            return;
        }
        if (listeners == null) {
            listeners = new CallbackList<>();
        }
        listeners.register(l);
    }

    /**
     * 删除事件回调
     */
    public void removeListener(EventListener l) {
        if (l != null && listeners != null) {
            listeners.unregister(l);
        }
    }

    public TorriRaMessage findEventByKey(String key) {
        // Looks up a record by command among type-3 records, from the current head onward.
        return findEvent(3, key);
    }

    /**
     * Returns the minEnterTime of the first type-1 memberChange record whose payload has type tea
     * and state enter, scanning from head; it returns 0 when the list is empty or no such record
     * remains.
     */
    public long getEnterTime() {
        if (head == null) {
            return 0;
        }
        TorriRaMessage event = head;
        while (event != null) {
            if (event.messageType == 1
                    && TextUtils.equals(event.command, "memberChange")) {
                JsonUtils obj = new JsonUtils();
                obj.parse(event.payload);
                String state = obj.getString("state");
                String type = obj.getString("type");
                if (TextUtils.equals("tea", type) && TextUtils.equals("enter", state)) {
                    return event.minEnterTime;
                }
            }
            event = event.next;
        }
        return 0;
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_PLAY:
                TorriRaMessage item;
                long time = System.currentTimeMillis();
                // Catch-up pass for start(): walks every event at or before timeOffset, sends some
                // at once, and keeps only the latest state snapshots to send once at the end.
                handler.removeMessages(MSG_PLAY);
                item = head;
                if (item == null) {
                    return;
                }
                do {
                    // The list is sorted, so the first event later than the offset ends the walk
                    // and becomes the next one to schedule.
                    if (item.minEnterTime > timeOffset) {
                        break;
                    }
                    // do/while(false) lets each matching branch break out after handling one
                    // command; a command that matches no branch is skipped.
                    do {
                        // For pageData, starData and notifyData only the last record before the
                        // offset matters, so they are remembered rather than sent.
                        if (TextUtils.equals(item.command, "pageData")
                                && item.messageType == 1) {
                            pendingPageData = item;
                            break;
                        }
                        // memberChange is sent whatever its message type, unlike every other
                        // branch here.
                        if (TextUtils.equals(item.command, "memberChange")) {
                            notifyListeners(item);
                            break;
                        }
                        if (TextUtils.equals(item.command, "starData")
                                && item.messageType == 1) {
                            pendingStarData = item;
                            break;
                        }
                        if (TextUtils.equals(item.command, "notifyData")
                                && item.messageType == 1) {
                            pendingNotifyData = item;
                            break;
                        }
                        if (TextUtils.equals(item.command, "init")
                                && item.messageType == 0) {
                            notifyListeners(item);
                            break;
                        }
                        if (TextUtils.equals(item.command, "toolsColorSet")
                                && item.messageType == 1) {
                            notifyListeners(item);
                            break;
                        }
                        if (TextUtils.equals(item.command, "gSetData")
                                && item.messageType == 1) {
                            // gSetData goes through dispatchClassStatus, which sends it only for a
                            // classStatus 1 entry or a showWB entry.
                            dispatchClassStatus(item);
                            break;
                        }
                    } while (false);
                    item = item.next;

                    if (item == null) {
                        break;
                    }

                } while (true);

                // Reached only when an event after the offset remains; if every event is at or
                // before the offset, the remembered snapshots are not sent and head is not moved.
                if (item != null) {
                    if (pendingPageData != null) {
                        // Replays from the last pageData forward up to the offset, so later
                        // pageData, notifyData, gSetData, wbData and clData records are applied on
                        // top of it.
                        dispatchPending(pendingPageData);
                    }
                    if (pendingStarData != null) {
                        notifyListeners(pendingStarData);
                    }
                    if (pendingNotifyData != null) {
                        notifyListeners(pendingNotifyData);
                    }
                    head = item;
                    // The delay adds the time this pass took to the gap from the offset to the
                    // next event; e.g. offset 5000, next event 5300 and a 20 ms pass give 320 ms.
                    long delay = System.currentTimeMillis() - time;
                    scheduleEvent(item, item.minEnterTime - timeOffset + delay);
                }
                break;

            case MSG_DISPATCH:
                // Removing queued dispatches before scheduling one keeps at most one MSG_DISPATCH
                // pending.
                handler.removeMessages(MSG_DISPATCH);
                item = (TorriRaMessage) msg.obj;
                TorriRaMessage temp = item.next;
                // head moves past the delivered event before listeners run, and the next event is
                // scheduled by the time gap between the two; equal times give a zero delay.
                head = temp;
                if (temp != null) {
                    long diff = temp.minEnterTime - item.minEnterTime;
                    scheduleEvent(head, diff);
                }
                // Notifying after scheduling means a listener that calls reset() inside onEvent
                // also removes the dispatch just queued. Every command reaches listeners here,
                // without the filtering of the catch-up pass.
                notifyListeners(item);
                break;

            default:
                break;
        }
    }

    /**
     * Listeners are kept, but the event list is dropped, so load must run again before another
     * start.
     */
    public void reset() {
        handler.removeMessages(MSG_PLAY);
        handler.removeMessages(MSG_DISPATCH);
        head = null;
        pendingNotifyData = null;
        pendingStarData = null;
        pendingPageData = null;
        timeOffset = 0;
        started = false;
    }

    /**
     * offset in milliseconds.
     */
    public void start(long offset) {
        // Repeated calls are ignored until reset() clears started.
        if (started) {
            return;
        }
        started = true;
        timeOffset = offset;
        handler.sendEmptyMessage(MSG_PLAY);
    }

    private void notifyListeners(TorriRaMessage item) {
        if (listeners != null && listeners.size() > 0) {
            EventListener listener;
            Iterator<EventListener> iter = listeners.iterator();
            while (iter.hasNext()) {
                listener = iter.next();
                if (listener != null) {
                    listener.onEvent(item);
                } else {
                    iter.remove();
                }
            }
        }
    }

    private void dispatchClassStatus(TorriRaMessage item) {
        if (item == null) {
            return;
        }
        // Expects a payload with a data array of key/value objects. The whole item is sent once
        // per matching entry, so an item with both a classStatus 1 entry and a showWB entry
        // reaches listeners twice; classStatus with any other value sends nothing.
        JsonUtils obj = new JsonUtils().parse(item.payload);
        JSONArray array = obj.getArray("data");
        int len = array == null ? 0 : array.size(), i;
        JSONObject data;
        String key, value;
        for (i = 0; i < len; i++) {
            data = array.getJSONObject(i);
            key = data.getString("key");
            value = data.getString("value");
            if (TextUtils.equals(key, "classStatus")) {
                if (TextUtils.equals(value, "1")) {
                    notifyListeners(item);
                }
            } else if (TextUtils.equals(key, "showWB")) {
                notifyListeners(item);
            }
        }
    }

    private void dispatchPending(TorriRaMessage item) {
        if (item == null) {
            return;
        }
        // Walks from the remembered pageData through every later event at or before timeOffset,
        // sending only the five type-1 commands listed.
        while (item.minEnterTime <= timeOffset) {
            if (TextUtils.equals(item.command, "pageData")
                    && item.messageType == 1) {
                notifyListeners(item);
            } else if (TextUtils.equals(item.command, "notifyData")
                    && item.messageType == 1) {
                notifyListeners(item);
            } else if (TextUtils.equals(item.command, "gSetData")
                    && item.messageType == 1) {
                notifyListeners(item);
            } else if (TextUtils.equals(item.command, "wbData")
                    && item.messageType == 1) {
                notifyListeners(item);
            } else if (TextUtils.equals(item.command, "clData")
                    && item.messageType == 1) {
                notifyListeners(item);
            }
            item = item.next;
            if (item == null) {
                break;
            }
        }
    }

    private TorriRaMessage sortEvents(TorriRaMessage p) {
        // Top-down merge sort of the singly linked list; a list of zero or one node is returned as
        // is.
        if (p == null || p.next == null) {
            return p;
        }
        // 找到中间位置
        TorriRaMessage p1 = p, p2 = p.next, t = p.next;
        // The fast pointer moves two steps for each step of p1, leaving p1 at the end of the first
        // half: 3 nodes split into 2 and 1, and 2 nodes into 1 and 1.
        while (t != null && t.next != null) {
            p1 = p1.next;
            t = t.next.next;
        }
        t = p1.next;
        p1.next = null;
        // 分别对前后两半段链表排序
        p1 = sortEvents(p);
        p2 = sortEvents(t);
        // 合并两个有序链表
        t = new TorriRaMessage();
        // A throwaway sentinel node heads the merged list so that appends need no empty-list case;
        // its next is returned.
        p = t;
        while (p1 != null && p2 != null) {
            // Strict less-than takes the right-half node on equal times, so records with the same
            // time may not keep their file order.
            if (p1.minEnterTime < p2.minEnterTime) {
                p.next = p1;
                p1 = p1.next;
            } else {
                p.next = p2;
                p2 = p2.next;
            }
            p = p.next;
        }
        p.next = p1 == null ? p2 : p1;
        p = t.next;
        return p;
    }

    private TorriRaMessage findEvent(int msgtype, String key) {
        if (head == null || key == null) {
            return null;
        }
        TorriRaMessage next = head;
        while (next != null) {
            if (next.messageType == msgtype && TextUtils.equals(next.command, key)) {
                return next;
            }
            next = next.next;
        }
        return null;
    }

    /**
     * The event travels in msg.obj to the MSG_DISPATCH branch of handleMsg.
     */
    private void scheduleEvent(TorriRaMessage event, long delay) {
        if (event == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_DISPATCH;
        msg.obj = event;
        handler.sendMessageDelayed(msg, delay);
    }
}

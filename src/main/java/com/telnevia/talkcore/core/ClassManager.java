/*
 * Singleton that runs one multi-person class. Callers fill Room and H5, call prepare to clear the
 * last class, connect the socket, then call enterRoom to join the media session named by roomId.
 * leave drops the session and then the socket. destroy also logs out of the media SDK and destroys
 * the shared WebView. H5 builds the JSON parameter string for the material page.
 */
package com.telnevia.talkcore.core;

import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.telnevia.talkcore.model.ClassRoomInfo;
import com.telnevia.talkcore.model.ClassStatus;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多人课的课堂：教室参数、教材页面、进出教室和文字聊天（交给正在用的课堂连接和 Blitz 包装）
 */
public class ClassManager extends ClassInfo {
    /**
     * Created lazily by getInstance and set back to null by destroy(false), so the next
     * getInstance after that builds a fresh manager with an empty Room and H5.
     */
    private static ClassManager sInstance;

    public final Room room = new Room();
    public final H5 h5 = new H5();
    private final ClassWebView mWebView = new ClassWebView();

    public static ClassManager getInstance() {
        if (sInstance == null) {
            sInstance = new ClassManager();
        }
        return sInstance;
    }

    public ClassWebView getWebView() {
        return mWebView;
    }

    /** 打开课堂日志 */
    public void open(String logFile, String extra) {
        room.logFile = logFile;
    }

    /** 新进教室前清掉上次的状态 */
    public void prepare() {
        // A new ClassStatus starts with both speak flags true, so each new class begins with
        // everyone allowed to speak.
        status = new ClassStatus();
        room.messages.clear();
        room.members.clear();
    }

    /** 连上课堂 */
    public void connect() {
        SocketManager.getInstance().restart();
    }

    /** 进入音视频频道 */
    public void enterRoom() {
        // roomId becomes its decimal string as the session name, e.g. 1024 joins "1024"; set it
        // through Room.setRoom first, or the default 0 joins "0".
        BlitzSdkWrapper.getInstance().joinSession(String.valueOf(room.roomId));
    }

    /** 离开教室 */
    public void leave() {
        BlitzSdkWrapper.getInstance().leaveSession();
        SocketManager.getInstance().release();
    }

    /** 离开教室并退出 SDK */
    public void destroy(boolean keep) {
        leave();
        BlitzSdkWrapper.getInstance().logout();
        mWebView.release();
        // With keep true, getInstance still returns this instance and its Room settings. The
        // WebView is destroyed either way and must be attached again.
        if (!keep) {
            sInstance = null;
        }
    }

    public void setRole(int role) {
        room.role = role;
    }

    public void sendText(String text, boolean toAll) {
        SocketManager.getInstance().sendTextMessage(text);
    }

    /**
     * 教室参数和状态
     */
    public static class Room {
        public String logDir;
        public String logFile;
        /** 收课堂消息（what 为消息号） */
        public Handler.Callback listener;
        /** 收到 1101 时重进教室 */
        public boolean autoReload = true;
        public int classState;
        public String classConfig;
        public long selfId;
        public String name;
        public int courseStyle;
        public long roomId;
        public byte channel;
        public int role;
        public int flags;
        public boolean hasStuList;
        public boolean isLive;
        public int options;
        public String userInfo;
        /** 成员，以 uid 为键 */
        public HashMap<Long, ClassRoomInfo.StudentInfo> members = new HashMap<>();
        /**
         * Chat messages of the current class; prepare empties it together with members.
         */
        public LinkedList<TextChatBean> messages = new LinkedList<>();

        /**
         * Each setter returns the same Room so calls chain, e.g. room.setUser(uid,
         * name).setRoom(style, id).setRole(role).
         */
        public Room setUser(long uid, String name) {
            this.selfId = uid;
            this.name = name;
            return this;
        }

        public Room setRoom(int courseStyle, long roomId) {
            this.courseStyle = courseStyle;
            this.roomId = roomId;
            return this;
        }

        public Room setChannel(byte channel) {
            this.channel = channel;
            return this;
        }

        public Room setRole(int role) {
            this.role = role;
            return this;
        }

        public Room setFlags(int flags, boolean hasStuList, boolean isLive) {
            this.flags = flags;
            this.hasStuList = hasStuList;
            this.isLive = isLive;
            return this;
        }

        public Room setOptions(int options) {
            this.options = options;
            return this;
        }

        public Room setUserInfo(String userInfo) {
            this.userInfo = userInfo;
            return this;
        }
    }

    /**
     * 教材页面：挂在教材区的 WebView
     */
    public static class ClassWebView {
        private WebView mView;

        public void attachView(ViewGroup parent) {
            // The WebView is created once with the first parent's context and then reused for
            // every later parent.
            if (mView == null) {
                mView = new WebView(parent.getContext());
            }
            // A view can have only one parent, and addView throws IllegalStateException for a view
            // that already has one, so it is detached from the old container first.
            if (mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
            parent.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public void loadUrl(String url) {
            // Before attachView, or after release, there is no WebView and the URL is dropped.
            if (mView != null) {
                mView.loadUrl(url);
            }
        }

        /**
         * Called only from destroy; afterwards mView is null, so the next attachView builds a new
         * WebView.
         */
        private void release() {
            if (mView != null) {
                if (mView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
                mView.destroy();
                mView = null;
            }
        }
    }

    /**
     * 交给教材页面的课程、学生和教材参数；commit 后为一份完整的参数
     */
    public static class H5 {
        /**
         * Collects keys until commit; a key set twice keeps its last value.
         */
        private JSONObject mParams = new JSONObject();
        /** 上次提交的参数 */
        public String committed;

        /**
         * Returns this so the setters below can chain puts; a JSONException is printed and the
         * chain goes on without that key.
         */
        private H5 put(String key, Object value) {
            try {
                mParams.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public void setCourse(long roomId, int courseId, int courseStyle, String lang, int textType) {
            put("roomId", roomId).put("courseId", courseId).put("courseStyle", courseStyle)
                    .put("lang", lang).put("textType", textType);
        }

        public void setStudent(long stuId, long uid, String name, String sex, int level, int role) {
            put("stuId", stuId).put("stuUid", uid).put("stuName", name).put("stuSex", sex)
                    .put("stuLevel", level).put("stuRole", role);
        }

        public void setPages(int pageCount, String source) {
            put("pageCount", pageCount).put("source", source);
        }

        public void setClassState(int state, String config) {
            put("classState", state).put("classConfig", config);
        }

        public void setUser(long uid, String nickName, String realName, String sex, int level, int role) {
            put("uid", uid).put("nickName", nickName).put("realName", realName).put("sex", sex)
                    .put("level", level).put("role", role);
        }

        public void setMaterial(String courseInfo, String controller, String source) {
            put("courseInfo", courseInfo).put("controller", controller).put("materialSource", source);
        }

        /**
         * Snapshots the keys gathered so far and starts an empty object, so each commit holds only
         * keys set since the last one: setCourse, commit, setPages, commit leaves committed with
         * just pageCount and source.
         */
        public void commit() {
            committed = mParams.toString();
            mParams = new JSONObject();
        }
    }
}

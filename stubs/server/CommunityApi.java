package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Community area: the posts of the school's boards (here: added through {@link #addPost}) and their detail
 * (/Bbs/getPostsInfo, in the older {"code", "res"} envelope), each view counted, and a board's posts page by page
 * (/Bbs/getPostsList, newest first, those added since the visitor's last visit marked new); and the H5 pages the school
 * publishes (added through {@link #addPage}), served under /h5/; and the inner messages sent to a user (added through
 * {@link #addMessage}), pulled by /MessageBox/pullMsg from the time of the newest one the app holds.
 */
public final class CommunityApi {

    private static final Map<Backend, CommunityApi> AREAS = new WeakHashMap<>();

    /** posts by id: the fields the app reads (id, title, userName, addTime, content, tags ...) */
    private final Map<String, JSONObject> posts = new ConcurrentHashMap<>();
    /** the board each post is in, by post id */
    private final Map<String, JSONObject> boards = new ConcurrentHashMap<>();
    /** H5 pages by path under /h5/ */
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    /** inner messages by user id, in the fields InnerMessageBean reads */
    private final Map<String, JSONArray> messages = new ConcurrentHashMap<>();
    private int nextId = 1;

    public static synchronized CommunityApi of(Backend backend) {
        return AREAS.get(backend);
    }

    static void register(Backend b) {
        CommunityApi area = new CommunityApi();
        synchronized (CommunityApi.class) {
            AREAS.put(b, area);
        }
        b.route("/Bbs/getPostsInfo", area::postsInfo);
        b.route("/Bbs/getPostsList", area::postsList);
        b.route("/MessageBox/pullMsg", area::pullMsg);
        b.route("/h5/", r -> {
            String page = area.pages.get(r.path.substring("/h5/".length()));
            return page == null ? Api.fail(0, "页面不存在") : page.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });
    }

    /** Adds a post by userName on board boardTitle, its text in one "txt" part; addTimeSec in seconds. Returns its id. */
    public synchronized String addPost(String boardTitle, String title, String userName, long addTimeSec, String text) {
        String id = String.valueOf(nextId++);
        JSONObject post = new JSONObject();
        post.put("id", id);
        post.put("title", title);
        post.put("userName", userName);
        post.put("addTime", String.valueOf(addTimeSec));
        post.put("pageViews", "0");
        JSONArray content = new JSONArray();
        JSONObject part = new JSONObject();
        part.put("type", "txt");
        part.put("content", text);
        content.add(part);
        post.put("content", content);
        posts.put(id, post);
        JSONObject board = new JSONObject();
        board.put("id", String.valueOf(Math.abs(boardTitle.hashCode())));
        board.put("title", boardTitle);
        board.put("type", "bbs");
        boards.put(id, board);
        return id;
    }

    /** The board post postId is on, as the school index describes a board (id, title, type). */
    public JSONObject boardOf(String postId) {
        return boards.get(postId);
    }

    /** Publishes an H5 page at {backend}/h5/{path}; returns its address. */
    public String addPage(Backend backend, String path, String html) {
        pages.put(path, html);
        return backend.url() + "/h5/" + path;
    }

    /**
     * Publishes an H5 page (as addPage) for a board of type "hb" (a picture-book class board): returns the board as
     * the school index describes it (id, title, type, linkUrl: the page's address).
     */
    public JSONObject addPageBoard(Backend backend, String boardTitle, String path, String html) {
        JSONObject board = new JSONObject();
        board.put("id", String.valueOf(Math.abs(boardTitle.hashCode())));
        board.put("title", boardTitle);
        board.put("type", "hb");
        board.put("linkUrl", addPage(backend, path, html));
        return board;
    }

    private Object postsInfo(Api.Request r) {
        JSONObject post = posts.get(r.get("postsId"));
        JSONObject o = new JSONObject();
        JSONObject res = new JSONObject();
        if (post == null) {
            o.put("code", "0");
            res.put("remindMsg", "帖子不存在");
        } else {
            synchronized (post) {
                post.put("pageViews", String.valueOf(Integer.parseInt(post.getString("pageViews")) + 1));
                res.put("postsInfo", post.clone());
            }
            JSONArray moduleInfo = new JSONArray();
            moduleInfo.add(boards.get(post.getString("id")));
            res.put("moduleInfo", moduleInfo);
            o.put("code", "1");
        }
        o.put("res", res);
        return o;
    }

    private static final int PAGE_SIZE = 10;

    /** The posts of board moduleId, newest first, page by page; lastTime (ms) is the visitor's last visit. */
    private synchronized Object postsList(Api.Request r) {
        String moduleId = r.get("moduleId");
        long lastTime = r.get("lastTime").isEmpty() ? 0 : Long.parseLong(r.get("lastTime"));
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        java.util.List<JSONObject> onBoard = new java.util.ArrayList<>();
        JSONObject board = null;
        for (Map.Entry<String, JSONObject> e : boards.entrySet()) {
            if (e.getValue().getString("id").equals(moduleId)) {
                board = e.getValue();
                onBoard.add(posts.get(e.getKey()));
            }
        }
        onBoard.sort((a, b) -> Long.compare(b.getLongValue("addTime"), a.getLongValue("addTime")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(onBoard.size(), page * PAGE_SIZE); i++) {
            JSONObject post = onBoard.get(i);
            JSONObject item = new JSONObject();
            item.put("id", post.getString("id"));
            item.put("title", post.getString("title"));
            item.put("pageViews", post.getString("pageViews"));
            item.put("commentNum", "0");
            item.put("pic", "");
            item.put("isHot", 0);
            item.put("isNew", post.getLongValue("addTime") * 1000 > lastTime ? 1 : 0);
            item.put("tags", new JSONArray());
            list.add(item);
        }
        JSONObject res = new JSONObject();
        res.put("dataList", list);
        res.put("totalPageNum", Math.max(1, (onBoard.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        res.put("lastTime", System.currentTimeMillis());
        JSONArray moduleInfo = new JSONArray();
        if (board != null) {
            moduleInfo.add(board);
        } else {
            res.put("remindMsg", "板块中没有帖子");
        }
        res.put("moduleInfo", moduleInfo);
        JSONObject o = new JSONObject();
        o.put("code", "1");
        o.put("res", res);
        return o;
    }

    /**
     * Sends userId an inner message shown only (no jump), sent at timeSec (seconds). The message kept is returned: the
     * school may give it a landing (jump_type, landing_type, landing_param).
     */
    public synchronized JSONObject addMessage(String userId, String title, String content, long timeSec) {
        JSONObject m = new JSONObject();
        m.put("id", nextId);
        m.put("message_id", nextId++);
        m.put("user_id", Long.parseLong(userId));
        m.put("message_time", timeSec);
        m.put("message_title", title);
        m.put("message_content", content);
        m.put("landing_type", "package");
        m.put("jump_type", 0);
        messages.computeIfAbsent(userId, k -> new JSONArray()).add(m);
        return m;
    }

    /** The user's messages sent after lastTime (seconds). */
    private synchronized Object pullMsg(Api.Request r) {
        long lastTime = r.get("lastTime").isEmpty() ? 0 : Long.parseLong(r.get("lastTime"));
        JSONArray list = new JSONArray();
        for (Object o : messages.getOrDefault(r.get("userId"), new JSONArray())) {
            if (((JSONObject) o).getLongValue("message_time") > lastTime) {
                list.add(o);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        return Api.ok(data);
    }
}

package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Courseware area of the course detail screen: lesson preview content (outline, words, sentences, dialogs,
 * grammar) with the student's word book (the account tab lists its words to learn and those remembered), the flags a lesson's preview/courseware pages report, homework (its
 * resource zip, the answers the student submits, the results worked out from them, sharing) and courseware
 * files (PDF) with the videos of a textbook's H5 courseware, and each course's before-class task. The school's content
 * is added through {@link #addPreview}, {@link #addHomework}, {@link #addPreviewTask}, {@link #addFile} and
 * {@link #addBookVideo}; what the student sends is kept and answered from.
 */
public final class CoursewareApi {
    private static final Map<Backend, CoursewareApi> AREAS = new WeakHashMap<>();

    /** preview content by course id */
    final Map<String, JSONObject> previews = new ConcurrentHashMap<>();
    /** word ids in the student's word book */
    public final Set<String> wordBook = ConcurrentHashMap.newKeySet();
    /** the word book's words the student marked remembered (已记住) */
    public final Set<String> rememberedWords = ConcurrentHashMap.newKeySet();
    /** flag types reported per appoint id ("1" homework handed in, "3" preview done, "4" courseware opened) */
    public final Map<String, Set<String>> appointFlags = new ConcurrentHashMap<>();
    /** homework resource zips by file name (homework id + ".zip") */
    private final Map<String, byte[]> homeworkZips = new ConcurrentHashMap<>();
    /** submitted answers (topic id -> beans) by homework id */
    public final Map<String, JSONObject> answers = new ConcurrentHashMap<>();
    /** the before-class tasks (课前预习) by course id: {homeWorkId, packageUrl, beans (given in all), previewUrl} */
    final Map<String, JSONObject> previewTasks = new ConcurrentHashMap<>();
    /** homework ids whose result was shared */
    public final Set<String> shared = ConcurrentHashMap.newKeySet();
    /** courseware files by name */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** the videos of each textbook's H5 courseware, by book id: [{origin_url, origin_md5}] */
    private final Map<String, JSONArray> bookVideos = new ConcurrentHashMap<>();
    private Backend backend;

    public static synchronized CoursewareApi of(Backend backend) {
        return AREAS.get(backend);
    }

    static void register(Backend b) {
        CoursewareApi area = new CoursewareApi();
        area.backend = b;
        synchronized (CoursewareApi.class) {
            AREAS.put(b, area);
        }
        b.route("/User/getCoursePrevInfo", area::previewInfo);
        b.route("/User/signAppointFlag", area::signAppointFlag);
        b.route("/User/addNewWord", area::addNewWord);
        // the word book: the words still to learn, those remembered, and a word marked remembered (or back)
        b.route("/User/readWords", r -> area.wordPage(r, false, "totalPageNum"));
        b.route("/User/getRemeberWord", r -> area.wordPage(r, true, "totalPagenum"));
        b.route("/User/updateMyNewWordTime", area::updateWordTime);
        b.route("/CourseRelationsHomework/getBeans", area::getBeans);
        b.route("/CourseRelationsHomework/uploadQues", area::uploadQues);
        b.route("/CourseRelationsHomework/beforeResult", area::beforeResult);
        b.route("/CourseRelationsHomework/afterResult", area::afterResult);
        b.route("/CourseRelationsHomework/addShare", area::addShare);
        b.route("/CourseRelationsHomework/zip/", r -> {
            byte[] zip = area.homeworkZips.get(r.path.substring("/CourseRelationsHomework/zip/".length()));
            if (zip == null) {
                throw new IllegalArgumentException("no homework");
            }
            return zip;
        });
        b.route("/courseware/", r -> {
            byte[] file = area.files.get(r.path.substring("/courseware/".length()));
            if (file == null) {
                throw new IllegalArgumentException("no file");
            }
            return file;
        });
        // the videos the H5 room's question boards play, for the book the lesson's courseware is from
        b.route("/classRoom/getAcpVideo", r -> {
            JSONObject res = new JSONObject();
            res.put("list", area.bookVideos.getOrDefault(r.get("courseId"), new JSONArray()));
            return Api.ok(res);
        });
    }

    /** A course's preview: {outline, keywords, sentences, conversations, grammars}. */
    public void addPreview(String courseId, JSONObject content) {
        previews.put(courseId, content);
    }

    /** A homework's resource zip (answers.json and its media); returns the url it is served at. */
    public String addHomework(String homeworkId, byte[] zip) {
        homeworkZips.put(homeworkId + ".zip", zip);
        return backend.url() + "/CourseRelationsHomework/zip/" + homeworkId + ".zip";
    }

    /**
     * A course's before-class task (课前预习): its resource zip (answers.json, answers.dic and media), the beans it gives
     * in all, and the H5 page that shows it (null: the app's own topic screens show it).
     */
    public void addPreviewTask(String courseId, String homeworkId, byte[] zip, int beans, String previewUrl) {
        JSONObject task = new JSONObject();
        task.put("homeWorkId", homeworkId);
        task.put("packageUrl", addHomework(homeworkId, zip));
        task.put("beans", beans);
        task.put("previewUrl", previewUrl);
        previewTasks.put(courseId, task);
    }

    /**
     * The course detail's preview block of a course's task (null: none): shown and clickable, doable (2) until its
     * answers come, then done (1), with the beans earned of those it gives; the new exercises (isOld 0).
     */
    JSONObject previewBlock(String courseId) {
        JSONObject task = previewTasks.get(courseId);
        if (task == null) {
            return null;
        }
        JSONObject kept = answers.get(task.getString("homeWorkId"));
        int earned = 0;
        for (Object v : kept == null ? java.util.List.of() : kept.values()) {
            earned += (Integer) v;
        }
        JSONObject p = new JSONObject();
        p.put("show", 1);
        p.put("status", kept == null ? 2 : 1);
        p.put("credit", earned + "/" + task.getIntValue("beans"));
        p.put("desc", "");
        p.put("homeWorkId", task.getString("homeWorkId"));
        p.put("packageUrl", task.getString("packageUrl"));
        p.put("click", 1);
        p.put("isOld", 0);
        return p;
    }

    /** A courseware file; returns the url it is served at. */
    public String addFile(String name, byte[] content) {
        files.put(name, content);
        return backend.url() + "/courseware/" + name;
    }

    /** A video of a textbook's H5 courseware, served as a courseware file; returns the url it is served at. */
    public String addBookVideo(String bookId, String name, byte[] content) {
        JSONObject video = new JSONObject();
        video.put("origin_url", addFile(name, content));
        try {
            video.put("origin_md5", HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(content)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        bookVideos.computeIfAbsent(bookId, k -> new JSONArray()).add(video);
        return video.getString("origin_url");
    }

    private Object previewInfo(Api.Request r) {
        JSONObject content = previews.get(r.get("courseId"));
        if (content == null) {
            return Api.fail(0, "暂无预习内容");
        }
        JSONObject data = (JSONObject) JSON.parse(content.toJSONString());
        JSONArray words = data.getJSONArray("keywords");
        for (int i = 0; words != null && i < words.size(); i++) {
            JSONObject word = words.getJSONObject(i);
            word.put("isMyNewWords", wordBook.contains(word.getString("id")) ? "y" : "n");
        }
        return Api.ok(data);
    }

    /** Keeps the flag; the exercises' report (MyCourseDao) reads {code, res: {remindMsg}}. */
    private Object signAppointFlag(Api.Request r) {
        if (r.get("appointId").isEmpty()) {
            JSONObject o = Api.fail(0, "appointId is required");
            o.put("res", o.getJSONObject("data"));
            return o;
        }
        appointFlags.computeIfAbsent(r.get("appointId"), k -> ConcurrentHashMap.newKeySet()).add(r.get("type"));
        JSONObject o = Api.ok(null);
        o.put("res", new JSONObject().fluentPut("remindMsg", ""));
        return o;
    }

    /** type "0" adds the word, "1" takes it out; the reply's remindMsg is shown as it is. */
    private Object addNewWord(Api.Request r) {
        JSONObject o = new JSONObject();
        if (r.get("preId").isEmpty()) {
            o.put("code", 0);
            o.put("remindMsg", "单词不存在");
            return o;
        }
        boolean remove = "1".equals(r.get("type"));
        if (remove) {
            wordBook.remove(r.get("preId"));
            rememberedWords.remove(r.get("preId"));
        } else {
            wordBook.add(r.get("preId"));
        }
        o.put("code", 1);
        o.put("remindMsg", remove ? "已移出词语本" : "已加入词语本");
        return o;
    }

    /**
     * One page (10 words) of the word book, {code, remindMsg, res: [words], totalPageNum} (the remembered list's
     * parser reads the page count as totalPagenum): each word as the lesson preview holds it.
     */
    private Object wordPage(Api.Request r, boolean remembered, String pagesKey) {
        java.util.List<JSONObject> words = new java.util.ArrayList<>();
        for (String id : wordBook) {
            JSONObject word = keyword(id);
            if (word != null && rememberedWords.contains(id) == remembered) {
                words.add(word);
            }
        }
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        JSONArray res = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(words.size(), page * 10); i++) {
            res.add(words.get(i));
        }
        JSONObject o = new JSONObject();
        o.put("code", 1);
        o.put("remindMsg", "");
        o.put(pagesKey, (words.size() + 9) / 10);
        o.put("res", res);
        return o;
    }

    /** A word of the book in the word book's fields, from the preview word of that id (null: no preview has it). */
    private JSONObject keyword(String id) {
        for (JSONObject preview : previews.values()) {
            JSONArray words = preview.getJSONArray("keywords");
            for (int i = 0; words != null && i < words.size(); i++) {
                JSONObject w = words.getJSONObject(i);
                if (id.equals(w.getString("id"))) {
                    JSONObject content = w.getJSONObject("content") == null ? new JSONObject() : w.getJSONObject("content");
                    JSONObject word = new JSONObject();
                    word.put("id", id);
                    word.put("preId", id);
                    word.put("eContent", w.getString("title"));
                    word.put("cContent", content.getString("explain"));
                    word.put("property", content.getString("cix"));
                    word.put("pron", w.getString("symbol"));
                    word.put("mp3Url", w.getString("mp3Url"));
                    word.put("eSentence", w.getString("eSentence1"));
                    word.put("cSentence", w.getString("cSentence1"));
                    return word;
                }
            }
        }
        return null;
    }

    /** Marks a word of the book remembered, or a remembered one back to learn; the reply's remindMsg is shown. */
    private Object updateWordTime(Api.Request r) {
        JSONObject o = new JSONObject();
        String id = r.get("id");
        if (!wordBook.contains(id)) {
            o.put("code", 0);
            o.put("remindMsg", "单词不存在");
            return o;
        }
        boolean back = !rememberedWords.add(id);
        if (back) {
            rememberedWords.remove(id);
        }
        o.put("code", 1);
        o.put("remindMsg", back ? "已放回词语本" : "已记住");
        return o;
    }

    /** The answers kept for a homework, as {list: [{id, bean, isDone}]}. */
    private Object getBeans(Api.Request r) {
        JSONArray list = new JSONArray();
        JSONObject kept = answers.get(r.get("homeworkId"));
        if (kept != null) {
            for (Map.Entry<String, Object> e : kept.entrySet()) {
                JSONObject a = new JSONObject();
                a.put("id", e.getKey());
                a.put("bean", e.getValue());
                a.put("isDone", 2);
                list.add(a);
            }
        }
        JSONObject res = new JSONObject();
        res.put("list", list);
        return Api.ok(res);
    }

    /** answers: [{id, bean}]; later answers to a topic replace earlier ones. */
    private Object uploadQues(Api.Request r) {
        JSONArray sent;
        try {
            sent = JSON.parseArray(r.get("answers"));
        } catch (RuntimeException e) {
            sent = null;
        }
        JSONObject o = new JSONObject();
        if (r.get("homeworkId").isEmpty() || sent == null) {
            o.put("code", 0);
            o.put("res", "提交失败");
            return o;
        }
        JSONObject kept = answers.computeIfAbsent(r.get("homeworkId"), k -> new JSONObject());
        synchronized (kept) {
            for (int i = 0; i < sent.size(); i++) {
                JSONObject a = sent.getJSONObject(i);
                kept.put(a.getString("id"), a.getIntValue("bean"));
            }
        }
        o.put("code", 1);
        o.put("res", "提交成功");
        return o;
    }

    private Object beforeResult(Api.Request r) {
        JSONObject kept = answers.getOrDefault(r.get("homeworkId"), new JSONObject());
        int beans = 0;
        for (Object v : kept.values()) {
            beans += (Integer) v;
        }
        JSONObject data = new JSONObject();
        data.put("beans", beans);
        data.put("completedNum", String.valueOf(kept.size()));
        data.put("isShare", shared.contains(r.get("homeworkId")) ? 1 : 0);
        return Api.ok(data);
    }

    private Object afterResult(Api.Request r) {
        JSONObject kept = answers.getOrDefault(r.get("homeworkId"), new JSONObject());
        JSONObject data = new JSONObject();
        data.put("completedNum", String.valueOf(kept.size()));
        data.put("isShare", shared.contains(r.get("homeworkId")) ? 1 : 0);
        return Api.ok(data);
    }

    private Object addShare(Api.Request r) {
        if (r.get("homeworkId").isEmpty()) {
            return Api.fail(0, "homeworkId is required");
        }
        shared.add(r.get("homeworkId"));
        return Api.ok("分享成功");
    }
}

/*
 * Downloads every file a scheduled course needs, one course at a time, and reports progress
 * through saved state and EventBus events. Course ids wait in a queue; start pops one into
 * current, fetches its modules, turns each module into a list of file URLs, merges them and hands
 * them to the file downloader as one batch. Per-task callbacks count finished tasks against the
 * batch size and, once every task is accounted for, clear current and start the next course. Every
 * async step checks that current is still the element it began with, so cancel and pauseAll can
 * drop a course mid-flight.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.data.PresignVideoUrlReq;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.gkid.gkid.utils.SecureSDK;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.q_2;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * One shared instance is passed to each FileDownloadQueueSet as its listener, so completed, error
 * and warn receive every task of the active course.
 */
public class DownloadManager extends q_2 {

    private static final String TAG = "DownloadManager";
    private static final String KEY_LESSON_CACHE_PATH = "lesson";

    /**
     * Created eagerly, so the queue and current state live for the whole process and are shared by
     * every caller.
     */
    private static DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Courses waiting to run; start takes from the head and pauseAll puts the interrupted course
     * back at the head.
     */
    private LinkedList<DownloadElement> queue;
    /**
     * Last percentage actually reported for the current course; removeTask compares against it to
     * throttle events and start resets it to 0.
     */
    private int progress = 0;
    /**
     * The course being prepared or downloaded, or null when idle; isRunning and every callback are
     * keyed on this being non-null.
     */
    private DownloadElement current;

    private DownloadManager() {
        queue = new LinkedList<>();
    }

    /**
     * Builds tasks for the merged URL set through current.init and submits them as one queue with
     * this manager as listener. Returns false only when no course is active, which makes start
     * report NOT_DOWNLOAD and move on.
     */
    private boolean download(HashSet<String> urls) {
        LogUtil.d(TAG, "download()");
        boolean response = true;
        if (isRunning()) {
            // Registering this manager as the listener routes each task's outcome back through
            // completed, error or warn.
            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(this);
            queueSet.e(current.init(urls));
            queueSet.i(3);
            queueSet.q();
        } else {
            LogUtil.d(TAG, "download() error The Element is empty");
            response = false;
        }
        return response;
    }

    /**
     * Reads the file in 1024-byte chunks into an MD5 digest and returns lowercase hex. Returns
     * null when the file is missing or reading fails.
     */
    private String genMD5(String path) {
        FileInputStream fis = null;
        File file;
        try {
            file = new File(path);
            if (!file.exists()) {
                LogUtil.d(TAG, "genMD5() the file not found " + path);
                return null;
            }
            byte[] buffer = new byte[1024];
            MessageDigest digest;
            digest = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            int len;
            while ((len = fis.read(buffer, 0, buffer.length)) != -1) {
                digest.update(buffer, 0, len);
            }
            fis.close();
            byte[] b = digest.digest();
            StringBuilder result = new StringBuilder();
            if (b != null && b.length > 0) {
                String tmp;
                for (byte value : b) {
                    // Masking with 0xFF avoids negative values; a byte of 0x0A gives "a", which is
                    // padded to "0a" so each byte always takes two hex characters.
                    tmp = Integer.toHexString(value & 0XFF);
                    if (tmp.length() < 2) {
                        result.append(0);
                    }
                    result.append(tmp);
                }
                return result.toString();
            }
        } catch (NoSuchAlgorithmException | IOException e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Plain lesson path: fetches the encoded lesson file, Base64-decodes it, decodes it with
     * SecureSDK, caches the text, then collects the asset URLs quoted inside it.
     */
    private Observable<ArrayList<String>> loadLesson(DownLoadParams params) {
        LogUtil.d(TAG, "loadLesson()");
        return NetworkApi.getInstance()
                .getLessonAsset(params.fileUrl)
                .i2(responseBody -> SecureSDK.decodeWithRx(AppInfoUtils.getAppContext().getAssets(),
                        Base64.decode(responseBody.bytes(), Base64.DEFAULT)))
                .x3(s -> {
                    // The decoded lesson text is written to the lesson cache directory under the
                    // module's userCourseId, overwriting any earlier copy.
                    boolean status = FileUtils.writeFile(FileUtils.getCachePath(AppInfoUtils.getAppContext(), KEY_LESSON_CACHE_PATH) + "/" + params.userCourseId, s.getBytes(), false);
                    if (!status) {
                        Log.d("UnityController", "Create lesson file failure");
                        PromptManager.showToast("创建AI课程失败，请退出后重新尝试");
                        return null;
                    }
                    return s;
                }).x3(s -> {
                    ArrayList<String> urls = new ArrayList<>();
                    // Matches only URLs on the lesson CDN that sit directly between double quotes;
                    // the lookbehind and lookahead keep the quotes out of the match.
                    Pattern pattern = Pattern.compile("(?<=\")https://cdn.lessons.example/[a-zA-Z0-9\\-/_.\\s]+(?=\")");
                    Matcher matcher = pattern.matcher(s);
                    while (matcher.find()) {
                        String url = matcher.group();
                        urls.add(url);
                    }
                    LogUtil.d(TAG, "Need to download file size: " + urls.size());
                    // A lesson with no asset URLs fails the whole course through the error branch
                    // in start.
                    if (urls.isEmpty()) {
                        throw new PrepareDownloadException("未找到课程详细文件");
                    }
                    return urls;
                });
    }

    /**
     * Unity path: asks for the resource mapping of this app version, takes a config URL from it,
     * downloads that config and builds one URL per listed file.
     */
    private Observable<ArrayList<String>> loadUnityConfig() {
        LogUtil.d(TAG, "loadUnityConfig()");
        return NetworkApi.getInstance()
                .get("unity/res_mapping?app_version=" + BuildConfigHelper.VERSION_NAME)
                .x3(response -> {
                    if (response.g()) {
                        String json = response.a() == null ? null : response.a().string();
                        if (TextUtils.isEmpty(json)) {
                            throw new PrepareDownloadException("gilly config not found");
                        }
                        // Any exception while reading the mapping reply is swallowed, so a
                        // malformed reply yields null and the next step turns it into
                        // PrepareDownloadException.
                        try {
                            return new JsonParser().c(json).o().G("data").m().H(0).o().G("res_url").u();
                        } catch (Exception e) {
                        }
                    }
                    return null;
                }).i2(s -> {
                    if (TextUtils.isEmpty(s)) {
                        throw new PrepareDownloadException("gilly config not found");
                    }
                    return NetworkApi.getInstance().get(s);
                })
                .x3(response -> {
                    if (!response.g()) {
                        throw new PrepareDownloadException("Config file not found");
                    }
                    String json = response.a() == null ? null : response.a().string();
                    if (TextUtils.isEmpty(json)) {
                        throw new PrepareDownloadException("gilly config not found");
                    }
                    // The config is expected to hold a Prefix string and a Files object whose keys
                    // are file names.
                    JsonObject object = new JsonParser().c(json).o();
                    String prefix = object.G("Prefix").u();
                    JsonObject files = object.G("Files").o();
                    Set<String> fileSet = files.L();
                    ArrayList<String> urls = new ArrayList<>(fileSet.size());
                    for (String name : fileSet) {
                        if (TextUtils.isEmpty(name)) continue;
                        try {
                            // Entries lacking an md5 for android raise NullPointerException and
                            // are skipped rather than failing the list.
                            String md5 = files.G(name).o().G("md5").o().G("android").u();
                            // Example: prefix "P/", name "a.unity", md5 "m" gives
                            // "P/ab_android_file/m/a.unity?md5=m"; init later names it
                            // m___ab_a.unity and completed stores "m" as its checksum.
                            String url = prefix + "ab_android_file/" + md5 + "/" + name;
                            urls.add(url + "?md5=" + md5);
                        } catch (NullPointerException e) {
                        }
                    }
                    if (urls.isEmpty()) {
                        throw new PrepareDownloadException("未找到系统配置文件");
                    }
                    return urls;
                });
    }

    /**
     * Video lesson path: like loadLesson it caches the decoded lesson text and collects quoted CDN
     * URLs, then adds one presigned video URL when the lesson names a bucket and key.
     */
    private Observable<ArrayList<String>> loadVideoLesson(DownLoadParams params) {
        LogUtil.d(TAG, "loadVideoLesson()");
        return NetworkApi.getInstance()
                .getLessonAsset(params.fileUrl)
                .i2(responseBody -> SecureSDK.decodeWithRx(AppInfoUtils.getAppContext().getAssets(),
                        Base64.decode(responseBody.bytes(), Base64.DEFAULT)))
                .x3(s -> {
                    boolean status = FileUtils.writeFile(FileUtils.getCachePath(AppInfoUtils.getAppContext(), KEY_LESSON_CACHE_PATH) + "/" + params.userCourseId, s.getBytes(), false);
                    if (!status) {
                        Log.d("UnityController", "Create lesson file failure");
                        PromptManager.showToast("创建AI课程失败，请退出后重新尝试");
                        return null;
                    }
                    return s;
                })
                .i2(s -> {
                    ArrayList<String> urls = new ArrayList<>();
                    Pattern pattern = Pattern.compile("(?<=\")https://cdn.lessons.example/[a-zA-Z0-9\\-/_.\\s]+(?=\")");
                    Matcher matcher = pattern.matcher(s);
                    while (matcher.find()) {
                        String url = matcher.group();
                        // The quoted .mp4 links are left out; the video itself comes only through
                        // the presign request below.
                        if (!url.endsWith(".mp4")) {
                            urls.add(url);
                        }
                    }
                    String bucket = null;
                    String fileName = null;
                    JsonObject root = new JsonParser().c(s).o();
                    // Reading-video lessons keep the video under a top-level video entry, while
                    // reading-alphabet lessons use the first lesson in config.lessons whose video
                    // lookup is non-null.
                    if (params.isReadingVideoParam()) {
                        JsonObject video = root.G("video").o();
                        bucket = video.G("bucket").u();
                        // The qhd_key entry is used unless its lookup gives null, in which case
                        // key is used.
                        fileName = video.G("qhd_key") == null ? video.G("key").u() : video.G("qhd_key").u();
                    } else if (params.isReadingAlphabetParam()) {
                        for (JsonElement item : root.G("config").o().G("lessons").m()) {
                            JsonElement source = item.o().G("video");
                            if (source != null) {
                                JsonObject video = source.o();
                                bucket = video.G("bucket").u();
                                fileName = video.G("qhd_key") == null ? video.G("key").u() : video.G("qhd_key").u();
                                break;
                            }
                        }
                    }
                    // Without both a bucket and a file name the asset URLs are passed on
                    // unchanged, even when that list is empty.
                    if (TextUtils.isEmpty(bucket) || TextUtils.isEmpty(fileName)) {
                        return Observable.j3(urls);
                    }
                    // A single-item presign request built from the bucket and file name found
                    // above.
                    PresignVideoUrlReq.ItemsBean item = new PresignVideoUrlReq.ItemsBean();
                    item.setBucket(bucket);
                    item.setContenttype("application/octet-stream");
                    item.setHttp_method("PUT");
                    item.setFilename(fileName);
                    PresignVideoUrlReq req = new PresignVideoUrlReq();
                    ArrayList<PresignVideoUrlReq.ItemsBean> items = new ArrayList<>(1);
                    items.add(item);
                    req.setItems(items);
                    final String finalFileName = fileName;
                    return NetworkApi.getInstance().presignVideoUrls(req)
                            .x3(responseBody -> {
                                // The reply's first element holds the signed URL under the file
                                // name used as key; that URL is appended to the asset list.
                                urls.add(new JsonParser().c(responseBody.string()).m().H(0).o().G(finalFileName).u());
                                LogUtil.d(TAG, "Need to download file size: " + urls.size());
                                if (urls.isEmpty()) {
                                    throw new PrepareDownloadException("未找到课程详细文件");
                                }
                                return urls;
                            });
                });
    }

    @SuppressWarnings("SameParameterValue")
    private void notice(String text, String title, int progress) {
    }

    /**
     * Counts one finished task (success, error or warn) and decides whether to publish progress.
     * Returns true only when the course is done, telling the caller to clear current and start the
     * next one.
     */
    private boolean removeTask(int id) {
        DownloadElement.removeElementJob(current);
        int size = current.getJobSize();
        if (size == 0) {
            return true;
        }
        // Example: 200 tasks with 196 remaining gives (4 * 100) / 200 = 2, which is at least 2
        // points above the stored 0, so it is reported; with 197 remaining it gives 1 and is
        // skipped.
        int current = ((size - DownloadElement.getRemaining(this.current)) * 100) / size;
        // Only report at start, at the end, or after at least 2% of progress
        if (current != 0 && current != 100 && current - progress < 2) {
            return false;
        }
        Log.i(TAG, "removeTask() current progress " + current);
        progress = current;
        int status = 100;
        boolean finished = false;
        if (progress == 100) {
            LogUtil.d(TAG, "removeTask() Download Finish");
            finished = true;
            // Failed tasks still count toward 100 percent, so completion is judged by the error
            // count, and any error reports NOT_DOWNLOAD instead of 100.
            if (DownloadElement.getErrorCount(this.current) == 0) {
                LogUtil.d(TAG, "Download Complete");
            } else {
                LogUtil.d(TAG, "Download Error");
                status = CourseDownloadHelper.NOT_DOWNLOAD;
                Toast.makeText(AppInfoUtils.getAppContext(), "课程文件未完全下载，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
        // A finished course sends its final status; otherwise the rounded percentage is sent.
        sendEvent(DownloadElement.getScheduleId(this.current), finished ? status : progress);
        return finished;
    }

    /**
     * Writes the checksum into a sibling file named path + ".md5". Skips the write when the
     * downloaded file is absent, and any exception, including a null checksum, is only logged.
     */
    private void saveMD5(String path, String md5) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                LogUtil.d(TAG, "saveMD5() the unity file not found " + path);
                return;
            }
            String md5FilePath = path + ".md5";
            FileUtils.writeFile(md5FilePath, md5.getBytes(), false);
        } catch (Exception e) {
            LogUtil.e(TAG, "saveMD5() error " + path);
        }
    }

    /**
     * Only queues the course; the caller must call start or resumeAll for it to run. Sending 0
     * marks it as queued in saved state and to listeners.
     */
    public void add(String scheduleId, String title) {
        queue.add(new DownloadElement(scheduleId, title));
        LogUtil.d(TAG, "add() Task " + scheduleId);
        //广播消息
        sendEvent(scheduleId, 0);
    }

    /**
     * For the active course it clears current before calling start, so the next queued course
     * begins and the old chain's identity checks discard its late results. A queued course is
     * simply removed; an unknown id changes nothing.
     */
    public void cancel(String scheduleId) {
        DownloadElement temp = null;
        if (isRunning() && DownloadElement.getScheduleId(current).equals(scheduleId)) {
            FileDownloader.i().e();
            current = null;
            // 开始下一条任务
            start();
            sendEvent(scheduleId, CourseDownloadHelper.NOT_DOWNLOAD);
            return;
        }
        // Only the first queued element with a matching id is removed.
        for (DownloadElement element : queue) {
            if (DownloadElement.getScheduleId(element).equals(scheduleId)) {
                temp = element;
                break;
            }
        }

        if (temp != null) {
            queue.remove(temp);
            sendEvent(scheduleId, CourseDownloadHelper.NOT_DOWNLOAD);
        }
    }

    /**
     * Per-task success callback: stores a checksum beside downloaded .unity files, then counts the
     * task and advances to the next course when the batch is done.
     */
    @Override
    protected void completed(BaseDownloadTask task) {
        if (!isRunning()) {
            LogUtil.d(TAG, "completed() current is empty");
            return;
        }
        String url = task.getUrl();
        String path = task.getPath();
        String[] temps = url.split("\\?");
        // Unity files built from the config carry "?md5=<hash>", so the hash after the
        // four-character "md5=" prefix is stored; other .unity files get a computed hash.
        if (temps[0].endsWith(".unity")) {
            if (temps.length == 2 && temps[1].startsWith("md5=")) {
                saveMD5(path, temps[1].substring(4));
            } else {
                saveMD5(path, genMD5(path));
            }
        }
        // Callbacks that arrive after cancel or pauseAll are ignored by the isRunning check above,
        // so they never count against a newer course.
        if (removeTask(task.getId())) {
            current = null;
            start();
        }
    }

    /**
     * A failed task is logged and counted as an error but still consumes one remaining slot, so
     * the batch can still reach 100 percent and finish.
     */
    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        if (!isRunning()) {
            LogUtil.d(TAG, "error() current is empty");
            return;
        }
        LogUtil.e(TAG, "Download(" + DownloadElement.getScheduleId(current) + ") index(" + DownloadElement.getRemaining(current) + ") error url: " + task.getUrl());
        LogUtil.e(TAG, "Download error message: " + e.getMessage());
        current.addErrorCount();
        if (removeTask(task.getId())) {
            current = null;
            start();
        }
    }

    public boolean isRunning() {
        return current != null;
    }

    /**
     * The interrupted course is put back at the head as a fresh element, so a later start repeats
     * the whole preparation with counters reset.
     */
    public void pauseAll() {
        LogUtil.d(TAG, "pauseAll()");
        FileDownloader.i().y();
        if (isRunning()) {
            queue.addFirst(new DownloadElement(DownloadElement.getScheduleId(current), DownloadElement.getTitle(current)));
            current = null;
            LogUtil.d(TAG, "pauseAll() Recycle a Element");
        }
    }

    /**
     * Always returns true, whether it started a course, found one already running or found the
     * queue empty.
     */
    public boolean resumeAll() {
        if (isRunning()) {
            LogUtil.d(TAG, "resumeAll() Have a Element is running");
        } else {
            LogUtil.d(TAG, "resumeAll()");
            start();
        }
        return true;
    }

    /**
     * The state value is a progress percentage or a CourseDownloadHelper status; it is saved first
     * and then posted, so listeners reading saved state see the new value.
     */
    public void sendEvent(String scheduleId, int state) {
        Log.i(TAG, "sendEvent()" + state);
        CourseDownloadHelper.save(scheduleId, state);
        EventBus.getDefault().post(new CourseDownloadEvent(scheduleId, state));
    }

    public int size() {
        return queue.size();
    }

    /**
     * Returns false only when the queue is empty and true when a course is already running or one
     * has just been started. The work runs asynchronously: modules, per-module URL lists, merging,
     * submission, then UI updates.
     */
    public boolean start() {
        if (queue.size() == 0) {
            LogUtil.d(TAG, "start() No any Element");
            return false;
        }
        if (isRunning()) {
            LogUtil.d(TAG, "start() Have a Element is running");
            return true;
        }
        // current is set before any network call, so a second start call returns early and cancel
        // can find this course while it is still preparing.
        DownloadElement element = queue.pop();
        current = element;
        progress = 0;
        LogUtil.d(TAG, "start() Downloading " + DownloadElement.getScheduleId(element));
        //get lesson modules
        NetworkApi.getInstance()
                .getLessonModules(DownloadElement.getScheduleId(element), "1.0")
                .i2(modules -> {
                    List<DownLoadParams> items = new ArrayList<>(4);
                    for (LessonModule.Module module : modules.getSubs()) {
                        // Modules missing a user course id or URL are skipped; if none remain the
                        // course fails with PrepareDownloadException.
                        if (TextUtils.isEmpty(module.getUser_course_id()) || TextUtils.isEmpty(module.getUrl())) continue;
                        items.add(new DownLoadParams(module.getUser_course_id(), module.getCourse_type(), module.getUrl()));
                    }
                    if (items.isEmpty()) {
                        throw new PrepareDownloadException("没有找到可下载的课程信息");
                    }
                    return Observable.M2(items);
                })
                // 判断课程文件，调用下载API
                .i2(downLoadParams -> {
                    // Reading-video and reading-alphabet modules take the video path, unity-config
                    // the Unity path, and all other types the plain lesson path.
                    if (downLoadParams.isVideoParam()) {
                        return loadVideoLesson(downLoadParams);
                    } else if (downLoadParams.isUnityParam()) {
                        return loadUnityConfig();
                    } else {
                        return loadLesson(downLoadParams);
                    }
                })
                // 转成HashSet，去掉重复的URL
                .V(HashSet<String>::new, AbstractCollection::addAll)
                // 下载文件
                .s0(urls -> {
                    LogUtil.d(TAG, "start() all size = " + urls.size());
                    // Submission is skipped when the course was cancelled or paused while URLs
                    // were being gathered.
                    return current == element && download(urls);
                })
                // 切换主线程
                .H0(io.reactivex.android.schedulers.AndroidSchedulers.c())
                // 启动下载
                .a1(response -> {
                    // A stale result for a course that was replaced is ignored. A failed
                    // submission reports NOT_DOWNLOAD and tries the next queued course.
                    if (current != element) return;
                    if (response) {
                        sendEvent(DownloadElement.getScheduleId(element), 0);
                    } else {
                        sendEvent(DownloadElement.getScheduleId(element), CourseDownloadHelper.NOT_DOWNLOAD);
                        Toast.makeText(AppInfoUtils.getAppContext(), "启动下载失败", Toast.LENGTH_SHORT).show();
                        start();
                    }
                }, throwable -> {
                    // Errors from any preparation step end up here; clearing current before start
                    // lets the next queued course run.
                    if (current != element) return;
                    current = null;
                    sendEvent(DownloadElement.getScheduleId(element), CourseDownloadHelper.NOT_DOWNLOAD);
                    Toast.makeText(AppInfoUtils.getAppContext(), DownloadElement.getTitle(element) + " 下载异常，" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    LogUtil.e(TAG, "start() error  " + throwable.getMessage());
                    start();
                });
        return true;
    }

    /**
     * Treated like a finished task, so the batch count still advances.
     */
    @Override
    protected void warn(BaseDownloadTask task) {
        if (!isRunning()) {
            LogUtil.d(TAG, "warn() current is empty");
            return;
        }
        if (removeTask(task.getId())) {
            current = null;
            start();
        }
    }

    /**
     * Per-course record: id, title, and the counters of tasks in the current batch. jobSize and
     * remaining are set together by init and only remaining decreases afterwards.
     */
    public static class DownloadElement {

        private String scheduleId;
        private String title;
        private Set<String> urls;
        private int jobSize;
        private int remaining;
        private int errorCount;
        private int noticeId;

        public DownloadElement(String scheduleId, String title) {
            this.errorCount = this.remaining = this.jobSize = 0;
            this.scheduleId = scheduleId;
            this.title = title;
            this.noticeId = (int) System.currentTimeMillis();
            this.urls = new HashSet<>();
        }

        static int getErrorCount(DownloadElement element) {
            return element.errorCount;
        }

        static int getRemaining(DownloadElement element) {
            return element.remaining;
        }

        static String getScheduleId(DownloadElement element) {
            return element.scheduleId;
        }

        static String getTitle(DownloadElement element) {
            return element.title;
        }

        static void removeElementJob(DownloadElement element) {
            element.removeJob();
        }

        /**
         * Example: 2,147,483,648 free bytes shifted right by 20 gives 2048 MB, above 1024, so this
         * returns true; the space counts as enough only when it exceeds 1 GB.
         */
        private boolean isEnough() {
            long space = FileUtils.getAvailableSize(FileUtils.getCachePath(AppInfoUtils.getAppContext(), ""));
            long temp = space >> 20;
            LogUtil.d(TAG, "isEnough() AvailableSize: " + space + "(byte), " + temp + "(mb)");
            return temp > 1024;
        }

        /**
         * Never lets remaining go below zero, even if more callbacks arrive than tasks were built.
         */
        private void removeJob() {
            if (remaining > 0) {
                remaining--;
            } else {
                remaining = 0;
            }
        }

        @SuppressWarnings("UnusedReturnValue")
        public void addErrorCount() {
            this.errorCount++;
        }

        public int getJobSize() {
            return jobSize;
        }

        /**
         * Turns each URL into a download task saved under the cache directory and resets the
         * counters to the number of tasks built, which can be fewer than the URLs.
         */
        public List<BaseDownloadTask> init(Set<String> urls) {
            List<BaseDownloadTask> tasks = new ArrayList<>();
            String dirPath = FileUtils.getCacheDir(AppInfoUtils.getAppContext()).getAbsolutePath();
            boolean isEnough = isEnough();
            for (String url : urls) {
                String[] models = url.split("/");
                if (models.length > 2) {
                    String id = models[models.length - 2];
                    String[] temps = models[models.length - 1].split("\\?");
                    String name = temps[0];
                    // The "ab_" prefix separates config-based Unity files, which carry an md5
                    // query, from Unity files found in lesson text.
                    if (name.endsWith(".unity") && temps.length > 1 && temps[1].startsWith("md5=")) {
                        name = "ab_" + name;
                    }
                    if (temps[0].endsWith(".jpg") || temps[0].endsWith(".png") || temps[0].endsWith(".JPG") || temps[0].endsWith(".PNG")) {
                        // Images get a resize query asking for width 1024 when more than 1 GB is
                        // free and 512 otherwise.
                        url = url + "?x-oss-process=image/resize,w_" + (isEnough ? "1024" : "512");
                    }
                    BaseDownloadTask task = FileDownloader.i().f(url).Q(dirPath + "/" + id + "___" + name);
                    tasks.add(task);
                } else {
                    LogUtil.d(TAG, "init() not uuid file");
                }
            }
            // The counters are reset here, so removeTask's percentage is measured against this
            // batch only.
            this.urls = urls;
            this.jobSize = tasks.size();
            this.remaining = tasks.size();
            this.errorCount = 0;
            return tasks;
        }
    }

    /**
     * One module to download: its user course id, which picks the cache file name, its course
     * type, which picks the loading path in start, and the lesson file URL.
     */
    public static class DownLoadParams {

        public String userCourseId;
        public String courseType;
        public String fileUrl;

        public DownLoadParams(String userCourseId, String courseType, String fileUrl) {
            this.userCourseId = userCourseId;
            this.courseType = courseType;
            this.fileUrl = fileUrl;
        }

        /**
         * Builds a parameter whose only set field is courseType "unity-config", so isUnityParam is
         * true and its ids and URL stay null.
         */
        public static DownLoadParams buildUnityParam() {
            return new DownLoadParams();
        }

        public boolean isReadingAlphabetParam() {
            return "reading-alphabet".equals(courseType);
        }

        /**
         * Three course types share the top-level video layout read in loadVideoLesson.
         */
        public boolean isReadingVideoParam() {
            return "reading-video".equals(courseType)
                    || "reading-video-v2".equals(courseType)
                    || "reading-song".equals(courseType);
        }

        public boolean isUnityParam() {
            return "unity-config".equals(courseType);
        }

        /**
         * Checked first in start, so these types never reach the Unity or plain lesson paths.
         */
        public boolean isVideoParam() {
            return isReadingVideoParam() || isReadingAlphabetParam();
        }

        /**
         * Private so that the Unity-only parameter is built only through buildUnityParam.
         */
        private DownLoadParams() {
            this.courseType = "unity-config";
        }
    }
}

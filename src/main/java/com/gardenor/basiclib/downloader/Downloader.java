/*
 * Runs downloads on a fixed thread pool, with one task per URL keyed by the URL's MD5. addTask and
 * enqueue call start, which marks the task waiting and submits download; download streams into a
 * .part file and then renames it to the target. The running map holds each task's Future and
 * doubles as an ownership token: pause and remove drop the entry, and the worker compares
 * running.get(id) with its own Future before every state change. Status changes are saved to the
 * record file, and events are posted to the main thread for global and per-task listeners.
 */
package com.gardenor.basiclib.downloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载器：任务排队（同时下载数由配置决定）、断点续传（Range）、任务记录保存在
 * saveDir/name.json，回调在主线程。配置里的拦截器加在下载用的 OkHttpClient 上。
 */
public class Downloader {

    /**
     * Partial data is written to the target name plus this suffix; its length sets the Range
     * offset on resume.
     */
    private static final String PART_SUFFIX = ".part";

    protected DownloadConfig config;
    /**
     * Tasks by id in insertion order; this map is what gets written to the record file.
     */
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    /**
     * One Future per task that is queued or downloading; the entry lives from start until
     * completion, error, pause or remove.
     */
    private final Map<String, Future<?>> running = new LinkedHashMap<>();
    /**
     * Copy-on-write so the main-thread dispatch loop can iterate while listeners are added or
     * removed on other threads.
     */
    private final List<DownloadTask.Listener> listeners = new CopyOnWriteArrayList<>();
    /** 单个任务的回调（任务 id -> 回调） */
    private final Map<String, List<DownloadListener>> taskListeners = new LinkedHashMap<>();    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on each setConfig; the old pool is shut down only after pauseAll has cancelled its
     * tasks.
     */
    private ExecutorService executor;
    private OkHttpClient client;

    /**
     * Returns the DownloadManager singleton, so both classes share one set of tasks.
     */
    public static Downloader getInstance() {
        return DownloadManager.getInstance();
    }

    public synchronized void setConfig(DownloadConfig config) {
        if (config == null) {
            return;
        }
        // Pausing first stops the old workers before the pool and client they use are replaced.
        pauseAll();
        this.config = config;
        if (executor != null) {
            executor.shutdown();
        }
        executor = Executors.newFixedThreadPool(config.threadCount);
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        for (Interceptor i : config.interceptors) {
            b.addInterceptor(i);
        }
        client = b.build();
        // Tasks held only in memory are dropped, and the record file at the new saveDir/name
        // becomes the task list.
        tasks.clear();
        for (DownloadTask t : readRecords()) {
            // 上次进程退出时未完成的任务记为暂停，由用户继续
            if (t.status != DownloadTask.STATUS_COMPLETED && t.status != DownloadTask.STATUS_ERROR) {
                t.status = DownloadTask.STATUS_PAUSED;
            }
            tasks.put(t.id, t);
        }
    }

    public void init(DownloadConfig config) {
        setConfig(config);
    }

    public DownloadConfig getConfig() {
        return config;
    }

    public DownloadConfig getDefaultConfig() {
        return new DownloadConfig();
    }

    public void addListener(DownloadTask.Listener listener) {
        // Duplicates are found by equals, so adding the same listener twice still gives one
        // callback per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadTask.Listener listener) {
        listeners.remove(listener);
    }

    /**
     * url 的任务不再回调 listener
     */
    public synchronized void removeListener(String url, DownloadListener listener) {
        DownloadTask task = findTask(url);
        // Affects only per-task listeners; listeners added through addListener are untouched.
        List<DownloadListener> list = task == null ? null : taskListeners.get(task.id);
        if (list != null) {
            list.remove(listener);
        }
    }

    public synchronized List<DownloadTask> getTasks() {
        // A snapshot copy, so callers can iterate it while tasks are added or removed.
        return new ArrayList<>(tasks.values());
    }

    public List<DownloadTask> getAllTasks() {
        return getTasks();
    }

    public synchronized DownloadTask findTask(String idOrUrl) {
        if (idOrUrl == null) {
            return null;
        }
        // Ids are the URL's MD5 hex, so an id hits directly; a URL falls back to a linear scan of
        // task urls.
        DownloadTask t = tasks.get(idOrUrl);
        if (t != null) {
            return t;
        }
        for (DownloadTask task : tasks.values()) {
            if (idOrUrl.equals(task.url)) {
                return task;
            }
        }
        return null;
    }

    public DownloadTask findTaskByUrl(String url) {
        return findTask(url);
    }

    /**
     * 这个地址已作为 type 种类下载完成，文件还在
     */
    public synchronized boolean isDownloaded(String url, String type) {
        DownloadTask task = findTask(url);
        // The type is compared with TextUtils.equals, so null matches null; a completed task whose
        // file was deleted reports false.
        return task != null && TextUtils.equals(type, task.type) && task.status == DownloadTask.STATUS_COMPLETED
                && task.filePath != null && new File(task.filePath).exists();
    }

    /**
     * 添加并开始下载；同一地址只有一个任务
     */
    public synchronized DownloadTask addTask(String url, String name, String type, String extra) {
        ensureConfig();
        DownloadTask task = findTask(url);
        // An existing task keeps its earlier name, type and extra; start is simply repeated and
        // returns at once if the task is already running.
        if (task == null) {
            task = new DownloadTask();
            task.id = idOf(url);
            task.url = url;
            task.name = name;
            task.type = type;
            task.extra = extra;
            tasks.put(task.id, task);
        }
        start(task);
        return task;
    }

    /**
     * 添加并开始下载这个任务：保存到它的 targetFile（没有时用 taskName），listener 收这个任务的回调
     */
    public synchronized DownloadTask addTask(DownloadTask task, DownloadListener listener) {
        ensureConfig();
        // The id is always recomputed from the URL, overwriting any id the caller set, and this
        // task replaces any earlier task with the same id.
        task.id = idOf(task.url);
        if (task.targetFile != null) {
            // targetFile takes precedence over name: its parent becomes the save directory and its
            // last segment the file name.
            task.saveDir = task.targetFile.getParent();
            task.name = task.targetFile.getName();
        } else if (TextUtils.isEmpty(task.name)) {
            task.name = task.taskName;
        }
        tasks.put(task.id, task);
        if (listener != null) {
            List<DownloadListener> list = taskListeners.get(task.id);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                taskListeners.put(task.id, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
        start(task);
        return task;
    }

    /**
     * 下载 url 保存为 fileName；地址不是 http(s) 时返回 false
     */
    public boolean enqueue(String url, String fileName, String extra) {
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        // Always uses type "file", so isDownloaded(url, "file") matches tasks started here.
        addTask(url, fileName, "file", extra);
        return true;
    }

    /**
     * 下载 url 到 folder（文件名由地址得出：core.download.DownloadListener 的命名），listener 收这一个任务的回调；
     * 文件已在时只回调 onDownloadExist。地址不是 http(s) 时返回 null
     */
    public synchronized DownloadTask enqueue(String url, DownloadListener listener, String folder) {
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        ensureConfig();
        String name = com.gardenor.basiclib.core.download.DownloadListener.encodeName(
                com.gardenor.basiclib.core.download.DownloadListener.getNameFromUrl(url));
        // Uses the same naming as DownloadManager.getDownloadedFile: the MD5 of the last path
        // segment plus its suffix, so ".../a.mp3" becomes "<md5 of a.mp3>.mp3" in folder.
        final File target = new File(folder, name + com.gardenor.basiclib.core.download.DownloadListener.getSuffix(url));
        DownloadTask task = findTask(url);
        if (task == null) {
            task = new DownloadTask();
            task.id = idOf(url);
            task.url = url;
            tasks.put(task.id, task);
        }
        // Name and folder are overwritten even for an existing task, so the most recent enqueue
        // decides where the file is saved.
        task.name = target.getName();
        task.saveDir = folder;
        if (listener != null) {
            List<DownloadListener> list = taskListeners.get(task.id);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                taskListeners.put(task.id, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
        // An existing file short-circuits only when no worker owns the task; a running download
        // keeps going, and the listener stays registered for its events.
        if (target.exists() && !running.containsKey(task.id)) {
            if (listener != null) {
                // Taking the listener back out means it receives only onDownloadExist and no later
                // events for this task.
                taskListeners.get(task.id).remove(listener);
            }
            task.filePath = target.getAbsolutePath();
            // Marked completed so that startAll skips this task.
            task.status = DownloadTask.STATUS_COMPLETED;
            final DownloadTask done = task;
            final DownloadListener l = listener;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (l != null) {
                        l.onDownloadExist(done);
                    }
                }
            });
            return task;
        }
        start(task);
        return task;
    }

    public synchronized void start(String id, String url, String type, String extra) {
        // id may also be a URL; when no task matches, a new task is added from url with a null
        // name.
        DownloadTask task = findTask(id);
        if (task == null) {
            addTask(url, null, type, extra);
        } else {
            start(task);
        }
    }

    public synchronized void startAll() {
        for (DownloadTask t : tasks.values()) {
            // Completed tasks are skipped; paused, waiting and failed ones are started, and start
            // leaves running ones alone.
            if (t.status != DownloadTask.STATUS_COMPLETED) {
                start(t);
            }
        }
    }

    public synchronized void pause(String id) {
        DownloadTask t = findTask(id);
        if (t == null) {
            return;
        }
        // Removing the Future first tells the worker it no longer owns the task; cancel(true) also
        // sets the worker thread's interrupt flag.
        Future<?> f = running.remove(t.id);
        if (f != null) {
            f.cancel(true);
        }
        // A completed task keeps its status and gets no PAUSED event.
        if (t.status != DownloadTask.STATUS_COMPLETED) {
            t.status = DownloadTask.STATUS_PAUSED;
            saveRecords();
            notify(t, Event.PAUSED, null);
        }
    }

    public synchronized void pauseAll() {
        // Iterates over a copy because pause removes entries from running.
        for (String id : new ArrayList<>(running.keySet())) {
            pause(id);
        }
    }

    public void cancelAll() {
        // Same as pauseAll: tasks and files are kept.
        pauseAll();
    }

    /**
     * 删除任务及其文件（id 或地址）
     */
    public synchronized void remove(String idOrUrl) {
        DownloadTask t = findTask(idOrUrl);
        if (t == null) {
            return;
        }
        Future<?> f = running.remove(t.id);
        if (f != null) {
            f.cancel(true);
        }
        tasks.remove(t.id);
        // Both the partial file and the finished file are deleted; delete returns false for a
        // missing file, and that result is ignored.
        new File(targetPath(t) + PART_SUFFIX).delete();
        new File(targetPath(t)).delete();
        saveRecords();
        // REMOVED also unregisters the task's per-task listeners after they receive
        // onDownloadCanceled.
        notify(t, Event.REMOVED, null);
    }

    public synchronized void removeAll() {
        for (DownloadTask t : getTasks()) {
            remove(t.id);
        }
    }

    private void ensureConfig() {
        if (config == null) {
            throw new IllegalStateException("Downloader not initialised: call setConfig/init first");
        }
    }

    private synchronized void start(final DownloadTask task) {
        ensureConfig();
        // A task that is already queued or downloading is not submitted a second time, and its
        // status is left as it is.
        if (running.containsKey(task.id)) {
            return;
        }
        task.status = DownloadTask.STATUS_WAITING;
        // Clears any earlier error so a retried task does not report a stale message.
        task.error = null;
        notify(task, Event.WAITING, null);
        // The Future is stored while the lock is held, so the worker, which reads running under
        // the same lock, finds its own entry unless pause or remove ran first.
        running.put(task.id, executor.submit(new Runnable() {
            @Override
            public void run() {
                download(task);
            }
        }));
    }

    private String targetPath(DownloadTask task) {
        // Falls back to the task id as the file name and to the configured saveDir as the
        // directory, so with neither set the path is <saveDir>/<md5 hex>.
        String fileName = !TextUtils.isEmpty(task.name) ? task.name : task.id;
        String dir = !TextUtils.isEmpty(task.saveDir) ? task.saveDir : config.saveDir;
        return new File(dir, fileName).getAbsolutePath();
    }

    private void download(DownloadTask task) {
        File target = new File(targetPath(task));
        File part = new File(target.getPath() + PART_SUFFIX);
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Bytes already on disk from an earlier attempt; a non-zero count becomes a Range request,
        // so 5000 bytes gives "bytes=5000-".
        long have = part.exists() ? part.length() : 0;
        Request.Builder rb = new Request.Builder();
        if (have > 0) {
            rb.header("Range", "bytes=" + have + "-");
        }
        Future<?> mine;
        synchronized (this) {
            mine = running.get(task.id);
            // Stops if the task was paused or removed while queued, or if the thread was
            // interrupted, before any status changes.
            if (mine == null || Thread.currentThread().isInterrupted()) {
                return;
            }
            task.status = DownloadTask.STATUS_STARTED;
            notify(task, Event.STARTED, null);
        }
        // try-with-resources closes the response on every exit, including the early returns below.
        try (Response response = client.newCall(rb.url(task.url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Only a 206 reply continues the part file; a 200 means the server ignored Range, so
            // the file is rewritten from the start and have is reset to 0.
            boolean append = response.code() == 206;
            if (!append) {
                have = 0;
            }
            long len = body.contentLength();
            synchronized (this) {
                if (running.get(task.id) != mine) {
                    return;
                }
                // The total is known only when the body length is: have 5000 plus 15000 remaining
                // gives 20000, while an unknown length stays -1.
                task.totalSize = len < 0 ? -1 : have + len;
                task.totalBytes = task.totalSize;
                task.downloadedSize = have;
                task.status = DownloadTask.STATUS_DOWNLOADING;
            }
            long lastNotify = System.currentTimeMillis();
            long lastSize = have;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                byte[] buf = new byte[8192];
                int n;
                // Each chunk is written under the lock after an ownership check, so once pause or
                // remove returns, this worker appends no more bytes.
                while ((n = in.read(buf)) != -1) {
                    synchronized (this) {
                        if (Thread.currentThread().isInterrupted() || running.get(task.id) != mine) {
                            return;
                        }
                        out.write(buf, 0, n);
                        task.downloadedSize += n;
                    }
                    if (task.totalSize > 0) {
                        // Integer percentage, so 5000 of 20000 bytes gives 25; it is skipped when
                        // the total is unknown, leaving progress at its last value.
                        task.progress = (int) (task.downloadedSize * 100 / task.totalSize);
                    }
                    long now = System.currentTimeMillis();
                    // Progress events are throttled to about one per 200 ms; speed is bytes per
                    // second over that window, so 40000 bytes in 250 ms gives 160000.
                    if (now - lastNotify > 200) {
                        task.speed = (task.downloadedSize - lastSize) * 1000 / (now - lastNotify);
                        lastSize = task.downloadedSize;
                        lastNotify = now;
                        notify(task, Event.PROGRESS, null);
                    }
                }
            }
            synchronized (this) {
                // Ownership is checked again before finishing, because pause or remove may have
                // run after the last chunk.
                if (running.get(task.id) != mine) {
                    return;
                }
                if (target.exists()) {
                    // Deleting any older copy first leaves renameTo a free destination.
                    target.delete();
                }
                if (!part.renameTo(target)) {
                    // A failed rename becomes an IOException, so it ends in the error branch below
                    // with status ERROR.
                    throw new IOException("rename failed: " + target);
                }
                running.remove(task.id);
                // The total is reset to the bytes actually written, which also covers downloads
                // whose length was unknown.
                task.totalSize = task.downloadedSize;
                task.totalBytes = task.totalSize;
                task.progress = 100;
                task.filePath = target.getAbsolutePath();
                task.status = DownloadTask.STATUS_COMPLETED;
                saveRecords();
            }
            // The COMPLETED event is posted outside the lock and carries the final file for global
            // listeners.
            notify(task, Event.COMPLETED, target);
        } catch (IOException | RuntimeException e) {
            synchronized (this) {
                if (running.get(task.id) != mine) {
                    return; // paused or removed while running
                }
                // Network failures, HTTP errors and rename failures all end here; the .part file
                // stays on disk, so a later start resumes from it.
                running.remove(task.id);
                task.status = DownloadTask.STATUS_ERROR;
                // error holds the exception message, such as "HTTP 404" for a non-success reply.
                task.error = e.getMessage();
                saveRecords();
            }
            notify(task, Event.ERROR, null);
        }
    }

    private enum Event { WAITING, STARTED, PROGRESS, PAUSED, ERROR, REMOVED, COMPLETED }

    private void notify(final DownloadTask task, final Event event, final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Global listeners get every event kind; per-task listeners have no callback for
                // WAITING.
                for (DownloadTask.Listener l : listeners) {
                    switch (event) {
                        case WAITING: l.onWaiting(task); break;
                        case STARTED: l.onStarted(task); break;
                        case PROGRESS: l.onProgress(task); break;
                        case PAUSED: l.onPaused(task); break;
                        case ERROR: l.onError(task); break;
                        case REMOVED: l.onRemoved(task); break;
                        default: l.onCompleted(task, file); break;
                    }
                }
                List<DownloadListener> own;
                synchronized (Downloader.this) {
                    own = taskListeners.get(task.id);
                    // Terminal events unregister the task's listeners after this delivery; PAUSED
                    // keeps them, so a resumed task reports to the same listeners.
                    if (event == Event.COMPLETED || event == Event.ERROR || event == Event.REMOVED) {
                        taskListeners.remove(task.id);
                    }
                }
                if (own == null) {
                    return;
                }
                for (DownloadListener l : own) {
                    switch (event) {
                        case STARTED: l.onDownloadStart(task); break;
                        case PROGRESS: l.onDownloadUpdated(task, task.totalSize, task.downloadedSize, task.speed); break;
                        case ERROR: l.onDownloadFailed(task); break;
                        case PAUSED:
                        // Both pause and removal reach per-task listeners as a cancel.
                        case REMOVED: l.onDownloadCanceled(task); break;
                        case COMPLETED: l.onDownloadSuccessed(task); break;
                        default: break;
                    }
                }
            }
        });
    }

    private File recordFile() {
        // The path depends on config, so it moves when setConfig installs a config with a
        // different saveDir or name.
        return new File(config.saveDir, config.name + ".json");
    }

    private List<DownloadTask> readRecords() {
        File f = recordFile();
        if (!f.isFile()) {
            return new ArrayList<>();
        }
        try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            // Gson returns null for an empty file, hence the null check.
            List<DownloadTask> list = new Gson().fromJson(r, new TypeToken<List<DownloadTask>>() { }.getType());
            return list == null ? new ArrayList<DownloadTask>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private synchronized void saveRecords() {
        File f = recordFile();
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(f)) {
            // The whole task map is rewritten on each save, replacing the previous file.
            out.write(new Gson().toJson(new ArrayList<>(tasks.values())).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the list is rebuilt from what is on disk at the next start
        }
    }

    private static String idOf(String url) {
        try {
            // MD5 of the UTF-8 URL as 32 lowercase hex characters; the bytes 0x0a and 0xff become
            // "0aff".
            byte[] d = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Falls back to the decimal hashCode if MD5 is unavailable, so ids made on the two
            // paths differ in form.
            return String.valueOf(url.hashCode());
        }
    }
}

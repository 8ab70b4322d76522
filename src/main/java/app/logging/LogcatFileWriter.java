/*
 * Appends timestamped lines to a per-session log file in the app's private files directory and, on
 * finish, zips every log file there and then deletes them. The singleton is built when the class
 * first loads, and its constructor runs init, which sets logDir, logFile and zipDir; the app
 * context must already be available then, because init prints any exception and leaves unset
 * whatever it had not reached. writeLog, zipLogs and clearLogs all work from those three fields.
 */
package app.logging;

import android.text.TextUtils;

import app.classroom.AppState;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.BitmapUtils;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.SpUtils;

import java.io.File;

import okio.BufferedSink;
import okio.Okio;

/**
 * 记录Logcat的Log日志信息
 */
public final class LogcatFileWriter extends BaseLogWriter {
    public static final String TAG = "c";

    public final static String LOG_ZIP_DIR = "Logcat_zip";
    public static final LogcatFileWriter INSTANCE = new LogcatFileWriter();

    private String logDir;      // log文件的目录
    private String zipDir;      // zip文件的目录
    public File logFile;        // 当前log文件

    private LogcatFileWriter() {
        super();
        init();
    }

    @Override
    public void finish() {
        // Zipping must come before clearing so the archive holds the files that clearLogs then
        // deletes; in the reverse order zipLogs would find an empty directory and return without
        // creating a zip.
        super.finish();
        zipLogs();
        clearLogs();
    }

    /**
     * 初始化文件的目录
     */
    public void init() {
        try {
            // 初始化文件夹
            String absPath = AppInfoUtils.getAppContext().getFilesDir().getAbsolutePath();
            logDir = absPath + "/logcat_log";
            File logFileDir = new File(logDir);
            if (!logFileDir.exists())
                logFileDir.mkdirs();

            // 输出日志文件
            String timestamp = AppState.userId + "_" + timestamp();
            logFile = new File(logDir, timestamp + ".log");

            // 初始化Zip文件的文件夹
            zipDir = absPath + "/" + LOG_ZIP_DIR;
            File zipFileDir = new File(zipDir);
            if (!zipFileDir.exists())
                zipFileDir.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 往文件中写log
     * */
    public void writeLog(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        try {
            // Each call opens an appending sink, writes one line and closes it, so nothing stays
            // buffered between calls, and a file removed by clearLogs is created again by the next
            // write.
            BufferedSink bufferedSink = Okio.buffer(Okio.appendingSink(logFile));
            String time = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            bufferedSink.writeUtf8(time + " : " + msg + "\n").close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除之前创建的log文件
     * */
    private void clearLogs() {
        // Deletes every file in logDir, including files left from earlier sessions; a null logDir
        // or a listing that returns null leaves nothing to delete.
        File[] logFiles = logDir == null ? null : new File(logDir).listFiles();
        for (File f : logFiles == null ? new File[0] : logFiles) {        // 移除所有日志log
            f.delete();
        }

        if (logFile != null) {  // 当前的log文件也删除
            logFile.delete();
        }
    }

    /**
     * 生成时间戳 格式 yyyyMMddHHmmss
     */
    private @NonNull
    String timestamp() {
        String timestamp = "";
        try {
            timestamp = DateUtils.formatMillisCn(System.currentTimeMillis(), "yyyyMMddHHmmss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * Zip 之前创建的log文件
     * */
    private void zipLogs() {
        try {
            File[] logFiles = new File(logDir).listFiles();
            if (logFiles == null || logFiles.length <= 0)
                return;

            // 生成Zip文件名
            String timestamp = timestamp();
            // Falls back to the user id cached under the login/user_id_cache preference when
            // AppState.userId is null or empty, so the zip name still identifies a user.
            String zName = (TextUtils.isEmpty(AppState.userId) ? SpUtils.getString("login", "user_id_cache") : AppState.userId) + "--" + timestamp + ".zip";
            File zipFile = new File(zipDir, zName);
            BitmapUtils.zipFiles(zipFile, logFiles);   // 压缩日志文件
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Keeps one append-only event log file under the app's files/logs directory and tracks how many
 * event lines it holds. The single instance picks or creates the file when it is built. After
 * that, insert appends lines, getLogCount reports the event count, geUploadFile hands out the
 * path, and deleteFile removes the file and starts a new one. The file's first line is the
 * BaseBean header and each later line is one EventBean, so writeLineCount counts events only and
 * decides when the header must be written.
 */
package com.gardenor.userevent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gardenor.userevent.bean.BaseBean;
import com.gardenor.userevent.bean.EventBean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 对事件进行操作的文件dao
 */
public class RWFileDao {
    private static final String TAG = "RWFileDao.class";
    /**
     * Created once by instance; only the first caller's context is used, and contexts passed later
     * are ignored.
     */
    private static RWFileDao INSTANCE;
    /**
     * Null when createLogFile could not create the file; insert then drops events and geUploadFile
     * returns an empty string.
     */
    private File mOutputFile;
    /**
     * Number of event lines in the file, not counting the header; zero means the next insert
     * writes the header first.
     */
    private volatile int writeLineCount;
    private Context mContext;

    private RWFileDao(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        mContext = context.getApplicationContext();
        // The file must be chosen before counting, because getLogCount reads mOutputFile;
        // writeLineCount is still 0 here, so the count is read from disk and includes events left
        // by an earlier run.
        createLogFile();
        writeLineCount = getLogCount();
        if (Constant.isDebug)
            Log.d("ttt", "writeLineCount = " + writeLineCount);
    }

    public static synchronized RWFileDao instance(Context context) {
        if (INSTANCE == null) {
            synchronized (RWFileDao.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RWFileDao(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 创建日志文件
     */
    public void createLogFile() {
        File tmpFile;
        File file = new File(mContext.getFilesDir().getAbsolutePath() + "/logs/");
        if (!file.exists()) {
            file.mkdirs();
        }
        BaseBean.init(mContext);
        // The name is "<uuid>_<yyyyMMddHHmm>.log"; reusing the time EventHelper returns finds an
        // existing file of the same name again, and the current minute is used only when it
        // returns none.
        String time = EventHelper.getLogFileTime(mContext);
        if (TextUtils.isEmpty(time)) {
            SimpleDateFormat formatTime = new SimpleDateFormat("yyyyMMddHHmm");
            time = formatTime.format(new Date());
        }
        String logName = BaseBean.uuid + "_" + time + ".log";
        tmpFile = new File(file, logName);

        if (tmpFile.exists()) {
            mOutputFile = tmpFile;
        } else {
            try {
                // 创建文件
                if (tmpFile.createNewFile()) {
                    mOutputFile = tmpFile;
                    // The time is recorded only after the file really was created, so a failed
                    // create leaves mOutputFile null and records nothing.
                    EventHelper.setLogFileTime(mContext, time);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (Constant.isDebug) Log.e(TAG, "create log file exception : ", e);
            }
        }
    }

    /**
     * 文件上传 一定要保证此文件的存在 路径存在+文件存在
     */
    public String geUploadFile() {
        // Retries creation when the file is missing, for example after it was removed outside this
        // class.
        if (mOutputFile == null || !mOutputFile.exists()) {
            createLogFile();
        }
        return mOutputFile != null ? mOutputFile.getAbsolutePath() : "";
    }

    /**
     * 将event 追加到文件后面
     *
     * @param event：不包含baseBean信息
     */
    public void insert(EventBean event) {
        if (event == null) return;
        if (mOutputFile == null || !mOutputFile.exists()) return;
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(mOutputFile, true), "utf-8"));
            // A count of 0 marks a new file, so the header line goes in before the first event.
            if (writeLineCount == 0) {
                // 先写入BaseBean信息
                bw.write(BaseBean.getBaseBeanStr(mContext));
                bw.newLine();
                bw.flush();
            }
            bw.write(event.toString());
            bw.newLine();
            bw.close();
            // Incremented only after the write and close succeed; an IOException leaves the count
            // unchanged.
            writeLineCount++;
        } catch (IOException e) {
            e.printStackTrace();
            if (Constant.isDebug) Log.e(TAG, "write to log exception : ", e);
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 删除文件
     */
    public void deleteFile() {
        if (mOutputFile != null && mOutputFile.exists()) {
            boolean ref = mOutputFile.delete();
            // State is reset only when the delete succeeded; otherwise the file, its count and its
            // stored time stay as they were.
            if (ref) {
                mOutputFile = null;
                writeLineCount = 0;
                // Clearing the stored time makes createLogFile name the replacement after the
                // current minute instead of the old time.
                EventHelper.setLogFileTime(mContext, "");
                createLogFile();// 删除完后再新建个对应的文件
            }
        }
    }

    /**
     * 统计日志数量
     */
    public int getLogCount() {
        if (mOutputFile != null && mOutputFile.exists()) {
            // Once events have been counted or written, the cached value is returned without
            // reading the file again.
            if (writeLineCount == 0) {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(mOutputFile), "utf-8"));
                    // A file holding the header and three events has 4 lines and yields 3; a
                    // header-only or empty file yields 0.
                    int count = 0;
                    while (reader.readLine() != null) {
                        count++;
                    }
                    reader.close();
                    // 由于第一行是baseBean信息所以-1
                    writeLineCount = count > 1 ? count - 1 : 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A missing file always counts as zero events.
            writeLineCount = 0;
        }
        return writeLineCount;
    }
}

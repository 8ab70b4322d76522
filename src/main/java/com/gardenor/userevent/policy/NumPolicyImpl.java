/*
 * Stores each event in the log file through RWFileDao and uploads the whole file once it holds
 * five events. A call with no event also uploads the file if it is not empty. After a successful
 * upload the file is deleted and a new one started, so sent events are not sent again; on failure
 * they stay for the next attempt.
 */
package com.gardenor.userevent.policy;

import android.content.Context;
import android.util.Log;

import com.gardenor.userevent.Constant;
import com.gardenor.userevent.EventHelper;
import com.gardenor.userevent.FileUploader;
import com.gardenor.userevent.RWFileDao;
import com.gardenor.userevent.bean.EventBean;

import java.util.Map;

public class NumPolicyImpl implements UploadPolicy {

    public NumPolicyImpl() {
    }

    @Override
    public void uploadLogData(Map<String, String> paramsList, EventBean event, Context context) {
        if (context == null) return;
        boolean isNetWorkConnect = EventHelper.isNetworkConnected(context);

        RWFileDao fileDao = RWFileDao.instance(context);
        // The event is saved before the network check, so it is kept even when offline; a null
        // event writes nothing.
        fileDao.insert(event);
        if (!isNetWorkConnect) {
            return;
        }
        int count = fileDao.getLogCount();
        if (Constant.isDebug) Log.d("tt", "num：" + count);
        // With no events in the file there is nothing to send, even on a call without an event.
        if (count == 0) {
            if (Constant.isDebug) Log.d("tt", "log file is empty, no need to upload");
            return;
        }
        // 主动触发上传时
        if (event == null) {
            boolean isSuccess = uploadLog(fileDao.geUploadFile());
            if (isSuccess) {
                fileDao.deleteFile();
            }
        } else {
            // The fifth stored event triggers the upload: a count of 4 only saves, while a count
            // of 5 or more sends.
            if (count >= 5) {
                if (Constant.isDebug) Log.i("tt", "触发上传的条件：NUM：" + 5 + "   count:" + count);
                boolean isSuccess = uploadLog(fileDao.geUploadFile());
                if (isSuccess) {
                    fileDao.deleteFile();
                }
            } else {
                if (Constant.isDebug) Log.i("tt", "不满足上传条数，只保存：NUM：" + 5 + "  count:" + count);
            }
        }
    }

    private boolean uploadLog(String file) {
        if (Constant.isDebug) Log.i("tt", "上传到服务器的数据："+file);
        boolean success = FileUploader.okhttpUpload(file);
        if (Constant.isDebug) Log.i("tt", "上传结果：success:"+success);
        return success;
    }
}

/*
 * Handles local files and server calls for the preview class. Scripts and videos are downloaded
 * into the directory given by PreviewVideoItemBean.getFileRoot(). If a file with the expected name
 * already exists, it is returned at once with no request, so a download stays in use until
 * deleteFailedVideo or clearVideoCache removes it. The two info requests go to ApiConfig.baseUrl
 * and hand either the payload or an error message to a DataCallBack. readFileText reads a
 * downloaded file back as UTF-8 text.
 */
package com.gardenor.previewclass.repo;

import android.net.Uri;
import android.text.TextUtils;

import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.bean.PreviewVideoItemBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.RequestBuilder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

import okhttp3.Call;
import okhttp3.Response;

import okio.BufferedSource;
import okio.Okio;

import com.gardenor.basiclib.network.callback.FileCallback;

import com.gardenor.basiclib.network.callback.BizCallback;

import com.gardenor.basiclib.network.cache.CacheConfig;

import reportissue.ReportIssueResult;

import com.gardenor.basiclib.network.resp.ApiResponse;

public class PreviewRepository extends AbsRepository {

    /**
     * 删除本地的视频文件。
     *
     * @param uri 播放失败的视频文件URI
     */
    public void deleteFailedVideo(Uri uri) {
        // A null URI is ignored, and a failed delete is silent.
        if (uri == null) {
            return;
        }
        File localFile = new File(uri.getPath());
        if (localFile.delete()) {
            Logger.d("播放失败的文件删除成功=" + uri.toString());
        }
    }

    /**
     * 清除视频文件的缓存。
     */
    public void clearVideoCache() {
        String targetDir = PreviewVideoItemBean.getFileRoot();
        File docDir = new File(targetDir);
        // Only entries directly inside the root are deleted; a non-empty subdirectory stays, since
        // File.delete fails on it.
        if (docDir.isDirectory()) {
            File[] videoFiles = docDir.listFiles();
            for (File videoFile : videoFiles) {
                if (videoFile != null && videoFile.exists()) {
                    videoFile.delete();
                }
            }
        }
    }

    /**
     * 下载脚本文件到本地。
     */
    public void downloadScript(String url, DataCallBack<File> callBack) {
        // An empty URL returns without calling the callback at all, so the caller gets neither
        // success nor error.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String targetDir = PreviewVideoItemBean.getFileRoot();
        // The name is the MD5 of the URL plus ".json", so one URL always maps to one file. Once
        // that file exists, the script is never downloaded again.
        String fileName = Md5Utils.md5(url) + ".json";
        File resFile = new File(targetDir + File.separator + fileName);
        if (resFile.exists()) {
            Logger.i("脚本已存在=" + url);
            callBack.onSuc(resFile);
            return;
        }
        Logger.i("AI课正在下载脚本=" + url);
        RequestBuilder request = HttpClient.get(url).setCache(new CacheConfig(2));
        final String targetDirFinal = targetDir;
        final String targetFileNameFinal = fileName;
        request.execute(new FileCallback(targetDirFinal, targetFileNameFinal) {

            @Override
            public void onSuccess(File file, Call call, Response response) {
                // If the downloaded file is missing, the callback is never invoked.
                if (file == null || !file.exists()) {
                    return;
                }
                Logger.i("脚本文件下载成功");
                callBack.onSuc(file);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base handling runs first, then the exception text is passed to the caller.
                super.onError(call, response, e);
                callBack.onError(e.toString());
            }
        });
    }

    public void downloadVideo(String url, int fileIndex, final DataCallBack<Uri> callBack) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String targetDir = PreviewVideoItemBean.getFileRoot();
        // The local name depends on both the URL and the index, so one URL can be stored under
        // several indexes.
        String fileName = PreviewVideoItemBean.getFileName(url, fileIndex);
        File videoFile = new File(targetDir + File.separator + fileName);
        if (videoFile.exists()) {
            Logger.i("视频已存在=" + url + ",本地文件名-" + fileName);
            callBack.onSuc(Uri.fromFile(videoFile));
            return;
        }
        Logger.i("AI课正在下载视频=" + url);
        //生成本地存储文件
        RequestBuilder request = HttpClient.get(url).
            setCache(new CacheConfig(3)).
            readTimeOut(15000L).
            connTimeOut(15000L);
        final String targetDirFinal = targetDir;
        final String targetFileNameFinal = fileName;
        request.execute(new FileCallback(targetDirFinal, targetFileNameFinal) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // As with scripts, a missing file produces no callback.
                if (file != null && file.exists()) {
                    Logger.i("视频下载成功=" + file.getName());
                    final Uri videoUri = Uri.fromFile(file);
                    callBack.onSuc(videoUri);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.toString());
            }
        });
    }

    /**
     * 获取体验课教室信息。
     */
    public void fetchClassroomInfo(String appointId, String bookId, long teaId, long teaRole, DataCallBack<PreviewClassInfoBean> callBack) {
        String api = "/CnPreviewCourse/getClassroomInfo";
        if (TextUtils.isEmpty(api)) {
            return;
        }
        String fullUrl = ApiConfig.baseUrl + api;
        // Numeric teacher fields are sent as strings, and the student id comes from AppState.
        final Map<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("appointId", appointId);
        paramHashMap.put("bookId", bookId);
        paramHashMap.put("teaId", String.valueOf(teaId));
        paramHashMap.put("teaRole", String.valueOf(teaRole));
        paramHashMap.put("stuId", AppState.userId);
        postRequest(fullUrl, paramHashMap, new BizCallback<ApiResponse<PreviewClassInfoBean>>() {

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack != null) {
                    callBack.onError(msg);
                }
            }

            @Override
            public void onSuccessBiz(ApiResponse<PreviewClassInfoBean> bean) {
                // Here the callback is null-checked on every path, and a business failure passes
                // on the server's message.
                if (bean.isSuccess()) {
                    if (callBack != null) {
                        callBack.onSuc(bean.data);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError(bean.msg);
                    }
                }
            }
        });
    }

    public void fetchTroubleTips(final DataCallBack<ReportIssueResult> callBack) {
        String fullUrl = ApiConfig.baseUrl + "/ReportQuestion/troubleTips";
        Map<String, String> params = new HashMap<>();
        // A request-level error reports its message to the callback. A business failure reports an empty
        // message.
        getRequest(fullUrl, params, new BizCallback<ApiResponse<ReportIssueResult>>() {

            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }

            @Override
            public void onSuccessBiz(ApiResponse<ReportIssueResult> bean) {
                if (bean.isSuccess()) {
                    callBack.onSuc(bean.data);
                } else {
                    callBack.onError("");
                }
            }
        });
    }

    public void readFileText(File resFile, DataCallBack<String> callBack) {
        // Runs on the caller's thread and reads the whole file into memory. The source closes on
        // every path.
        try (BufferedSource buffer = Okio.buffer(Okio.source(resFile))) {
            String jsonStr = buffer.readUtf8();
            callBack.onSuc(jsonStr);
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure is reported with an empty message after the stack trace is printed.
            callBack.onError("");
        }
    }

}

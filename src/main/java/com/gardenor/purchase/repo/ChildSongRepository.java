/*
 * Fetches child-song data and an upload token from the backend, and downloads a song's audio and
 * video files. Each method reports once through its DataCallBack, with onSuc for the result or
 * onError for a message. The two fetches use the inherited getRequest and unwrap an ApiBookResult
 * envelope. The two downloads stream to a file path derived from bookId through HttpClient with a
 * retry policy, then store the file's MD5 under a fixed key in the "child_song_record" store.
 * Calls are independent and asynchronous, and their only shared state is that store.
 */
package com.gardenor.purchase.repo;

import android.net.Uri;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.FileUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssTokenInfo;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.purchase.bean.ChildSongResBean;

import java.io.File;
import java.util.HashMap;

import app.classroom.AppState;

import okhttp3.Call;
import okhttp3.Response;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.callback.FileCallback;

import com.gardenor.basiclib.network.request.RetryPolicy;

import com.gardenor.basiclib.network.resp.ApiBookResult;

public class ChildSongRepository extends AbsRepository {
    /**
     * Sends unitId as the only query parameter; String.valueOf turns a null unitId into the text
     * "null" rather than failing.
     */
    public void loadChildSongs(String unitId, final DataCallBack<ChildSongResBean> dataCallBack) {
        LogUtils.log("UnitReViewBridge", "getChildSongResbean");
        HashMap params = new HashMap();
        params.put("unitId", String.valueOf(unitId));
        getRequest(ApiConfig.apiHost + "/User/getChildrenSongs", params, new BizCallback<ApiBookResult<ChildSongResBean>>() {
            @Override
            public void onErrorBiz(int errorCode, String errMsg) {
                dataCallBack.onError(errMsg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<ChildSongResBean> apiBookResult) {
                // A response can reach onSuccessBiz and still be marked unsuccessful in its
                // envelope, so that case also ends in onError, with a fixed message instead of the
                // server's.
                if (apiBookResult.isSuccess()) {
                    dataCallBack.onSuc(apiBookResult.data);
                } else {
                    dataCallBack.onError("获取失败");
                }
            }
        });
    }

    public void downloadMp3(String url, String hash, String bookId, final DataCallBack<Uri> dataCallBack) {
        // The target directory and file name both come from bookId, so a repeated download for the
        // same key writes to the same file.
        final String parent = FileUtils.getMp3File(bookId).getParent();
        final String name = FileUtils.getMp3File(bookId).getName();
        // The request carries RetryPolicy(3), and FileCallback writes the response body to
        // parent/name.
        HttpClient.request(url).retryPolicy(new RetryPolicy(3)).enqueue(new FileCallback(parent, name) {
            @Override
            public void onError(Call call, Response response, Exception exc) {
                // The exception's text is the only detail passed on; the HTTP response is not
                // inspected.
                dataCallBack.onError(exc.toString());
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                // A null or missing file returns quietly, so in that case neither onSuc nor
                // onError reaches the caller.
                if (file == null || !file.exists()) {
                    return;
                }
                // Each successful download overwrites the stored "mp3_file_md5" value, so the
                // store always reflects the latest file for any book.
                FileUtils.saveString("child_song_record", "mp3_file_md5", Md5Utils.getFileMd5(file));
                LogUtils.log("UnitReViewBridge", "getResMp3 onSuccess ");
                dataCallBack.onSuc(Uri.fromFile(file));
            }
        });
    }

    /**
     * Works like downloadMp3, but uses the mp4 path for bookId and records the hash under
     * "mp4_file_md5".
     */
    public void downloadMp4(String url, String bookId, final DataCallBack<Uri> dataCallBack) {
        final String parent = FileUtils.getMp4File(bookId).getParent();
        final String name = FileUtils.getMp4File(bookId).getName();
        HttpClient.request(url).retryPolicy(new RetryPolicy(3)).enqueue(new FileCallback(parent, name) {
            @Override
            public void onError(Call call, Response response, Exception exc) {
                dataCallBack.onError(exc.toString());
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                if (file == null || !file.exists()) {
                    return;
                }
                FileUtils.saveString("child_song_record", "mp4_file_md5", Md5Utils.getFileMd5(file));
                LogUtils.log("UnitReViewBridge", "getResMp4 onSuccess ");
                dataCallBack.onSuc(Uri.fromFile(file));
            }
        });
    }

    /**
     * Requests a temporary upload token for the "children_songs" business type, identifying the
     * client as Android with the app key.
     */
    public void fetchAliyunToken(final DataCallBack<OssTokenInfo> dataCallBack) {
        LogUtils.log("UnitReViewBridge", "AliyunInfoBean");
        HashMap params = new HashMap();
        params.put("business_type", "children_songs");
        params.put("client_type", "Android");
        params.put("appkey", AppState.appKey);
        // The timestamp is the current epoch time in milliseconds, sent as a decimal string.
        params.put("timestamp", "" + System.currentTimeMillis());
        getRequest(ApiConfig.apiHost + "/platform_gateway/user/image/get_temp_token", params, new BizCallback<ApiBookResult<OssTokenInfo>>() {
            @Override
            public void onErrorBiz(int errorCode, String errMsg) {
                LogUtils.log("UnitReViewBridge", "onErrorBiz resp = " + errMsg);
                dataCallBack.onError(errMsg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<OssTokenInfo> apiBookResult) {
                // Logs the whole envelope through its string form before checking isSuccess.
                LogUtils.log("UnitReViewBridge", "onSuccessBiz resp = " + apiBookResult);
                if (apiBookResult.isSuccess()) {
                    dataCallBack.onSuc(apiBookResult.data);
                } else {
                    dataCallBack.onError("获取失败");
                }
            }
        });
    }
}

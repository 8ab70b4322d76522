/*
 * Connects the preview class screens to two repositories and turns each callback-based request
 * into a LiveData value: slice video addresses, a downloaded script file, class info, the
 * ReportIssueResult from fetchTroubleTips and a toast result. Every failure posts null to the same
 * LiveData that success uses, so observers must treat null as the error case. setValue requires
 * the main thread, so the repository callbacks have to run there.
 */
package com.gardenor.previewclass.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.classroom.AppState;

import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.repository.StarRepository;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.previewclass.repo.PreviewRepository;

import java.io.File;

import reportissue.ReportIssueResult;

public class PreviewClassViewModel extends AbsViewModel {

    private final PreviewRepository repository = new PreviewRepository();
    // 老师视频分块的播放地址
    public MutableLiveData<Uri> videoUriLiveData = new MutableLiveData<>();

    // 下载的脚本文件
    public MutableLiveData<File> fileLiveData = new MutableLiveData<>();

    public MutableLiveData<PreviewClassInfoBean> classInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<ReportIssueResult> memberLiveData = new MutableLiveData<>();

    private final StarRepository baseRepository = new StarRepository();
    private MutableLiveData<ToastBean> toastLiveData = new MutableLiveData<>();

    public void clearCache() {
        repository.clearVideoCache();
    }

    /**
     * A null URI is ignored; any other URI is handed to the repository's deleteFailedVideo.
     */
    public void reportVideoFailure(Uri currentUri) {
        if (currentUri == null) {
            return;
        }

        repository.deleteFailedVideo(currentUri);
    }

    /**
     * 下载脚本文件
     */
    public void downloadScript(String url) {
        repository.downloadScript(url, new DataCallBack<File>() {
            @Override
            public void onSuc(File data) {
                fileLiveData.setValue(data);
            }

            @Override
            public void onError(String errors) {
                fileLiveData.setValue(null);
                Logger.log("脚本文件下载失败");
            }
        });
    }

    /**
     * 请求老师的视频地址
     */
    public void loadSliceUrl(String url, int position) {
        // Each result, or null on error, goes to videoUriLiveData, which TalkVideoView stores on
        // its pending slice; position is passed through to the repository unchanged.
        repository.downloadVideo(url, position, new DataCallBack<Uri>() {
            @Override
            public void onSuc(Uri data) {
                videoUriLiveData.setValue(data);
            }

            @Override
            public void onError(String errorMsg) {
                Logger.log("视频连接一次异常=" + errorMsg);
                videoUriLiveData.setValue(null);
            }
        });
    }

    // 获取试听课信息
    public void loadClassInfo(String classId, String roomId, long appliedTimestamp, long planStartTimestamp) {
        // Publishes the fetched class info, or null on error, on classInfoLiveData.
        repository.fetchClassroomInfo(classId, roomId, appliedTimestamp, planStartTimestamp, new DataCallBack<PreviewClassInfoBean>() {
            @Override
            public void onSuc(PreviewClassInfoBean data) {
                classInfoLiveData.setValue(data);
            }

            @Override
            public void onError(String errorMsg) {
                classInfoLiveData.setValue(null);
                Logger.log("获取成员列表失败 =" + errorMsg);
            }
        });
    }

    public void loadTeachers() {
        // Results from fetchTroubleTips are published on memberLiveData, or null on error.
        repository.fetchTroubleTips(new DataCallBack<ReportIssueResult>() {
            @Override
            public void onSuc(ReportIssueResult data) {
                memberLiveData.setValue(data);
            }

            @Override
            public void onError(String errorMsg) {
                memberLiveData.setValue(null);
            }
        });
    }

    public void loadMaterial(String content, int page, int totalPageCount) {
        // Sends page and total page count as strings, together with AppState.userId and the fixed
        // type material; the reply, or null on error, is set on toastLiveData.
        baseRepository.sendStarsToPerson(content, String.valueOf(page), String.valueOf(totalPageCount), AppState.userId,
                "material", new DataCallBack<ToastBean>() {
                    @Override
                    public void onSuc(ToastBean data) {
                        toastLiveData.setValue(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        toastLiveData.setValue(null);
                    }
                });
    }
}

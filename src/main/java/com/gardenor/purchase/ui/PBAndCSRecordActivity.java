/*
 * Drives a recording flow in a web page: the page sends bridge messages over EventBus, and results
 * go back through the JS bridge. Code 10011 carries bookId and unitId and loads the song resource
 * through ChildSongViewModel. Its observer builds slice times and has KgDownloader fetch a
 * background mp3 and a silent mp4, whose local paths are kept for later. Code 10012 merges the
 * page's recordings with those files into an mp4 through AsrController, and it also attaches the
 * upload-token observer. Code 10013 fetches the token, which starts an upload of the merged file,
 * and AliyunEvent reports the outcome. The steps therefore depend on running in order: load, then
 * merge, then upload.
 */
package com.gardenor.purchase.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.common.utils.FileUtils;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.logsdk.aliyun.oss.AliyunEvent;
import com.gardenor.basiclib.logsdk.aliyun.oss.AliyunUploader;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssTokenInfo;
import com.gardenor.basiclib.view.PushBottomView;
import com.gardenor.hybird.aliyunupload.AliyunUploadViewModel;
import com.gardenor.purchase.bean.ChildSongResBean;
import com.gardenor.purchase.util.downandupload.KgDownloader;
import com.gardenor.purchase.viewmodel.ChildSongViewModel;

import bridge.BridgeMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/purchase/PictureBookRecord")
public class PBAndCSRecordActivity extends UnitReviewActivity {
    /**
     * Passed as the directory argument to AliyunUploader.upload for every merged video.
     */
    public static final String CS_MP4_DIR = "exampleAndroid_cs_mp4";
    private OssTokenInfo mAliyunBean;
    private ChildSongViewModel mChildSongViewModel;
    private KgDownloader mDownloadFromKg;
    /**
     * Query parameters parsed from the resource paths; their "hash" entries feed the downloader
     * and the merge-readiness check, and they stay null until the first load.
     */
    private HashMap<String, String> mMp3Params;
    private HashMap<String, String> mMp4Params;
    /**
     * Set from the merge result message on success, and read by the upload thread.
     */
    private String mOutputMp4;
    private PushBottomView mPushBottomView;
    private ChildSongResBean mResBean;
    private AliyunUploadViewModel mUploadViewModel;
    /**
     * Keys the downloaded files, output path, merge readiness, cache clearing and upload; it is
     * set only by a valid 10011 message.
     */
    private String mBookId = "";
    private String mUnitId = "";
    /**
     * A flat list of start/end pairs taken from the question contents and handed to the merge.
     */
    private List<Integer> mWavSliceTimes = new ArrayList();
    /**
     * Both paths stay empty until KgDownloader reports success.
     */
    private String mSilentVideoPath = "";
    private String mBGMp3Path = "";

    /**
     * The bottom view is created once and reused. Type 1 sets the URL, shows the view and updates
     * progress; types 2 and 3 only update progress; type 4 dismisses the view; any other type does
     * nothing. A data value that is not a JSONObject throws, and the exception is only printed.
     */
    private void showDownFileView(BridgeMessage bridgeMessage) {
        try {
            JSONObject data = (JSONObject) bridgeMessage.data;
            int type = data.optInt("type", 0);
            int progress = data.optInt("progress", 0);
            String url = data.optString("url", "");
            if (this.mPushBottomView == null) {
                this.mPushBottomView = new PushBottomView(this);
            }
            if (type == 1) {
                this.mPushBottomView.setUrl(url);
                this.mPushBottomView.show();
                this.mPushBottomView.updateProgress(type, progress);
            } else if (type != 2 && type != 3) {
                if (type == 4) {
                    this.mPushBottomView.dismiss();
                }
            } else {
                this.mPushBottomView.updateProgress(type, progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the download outcome as the string "0" or "1" under "downloadVideoResults", and does
     * nothing when no bridge exists.
     */
    public void appNotiH5DLResult(boolean success) {
        if (this.mJsBridge == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("code", success ? "0" : "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.mJsBridge.notifyH5(this.mWebView, "downloadVideoResults", result.toString());
    }

    /**
     * Reports the upload outcome to the page under "uploadVideoResults", with the URL on success
     * or an empty string on failure.
     */
    public void appNotiH5ULResult(boolean success, String url) {
        if (this.mJsBridge == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("code", success ? "0" : "1");
            result.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.mJsBridge.notifyH5(this.mWebView, "uploadVideoResults", result.toString());
    }

    /**
     * Collapses every nonzero code to "1"; for example, code 7 reaches the page as "1" with the
     * given URL.
     */
    public void appTellH5MergeResult(int code, String url) {
        if (this.mJsBridge == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("code", code == 0 ? "0" : "1");
            result.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.mJsBridge.notifyH5(this.mWebView, "syntheticVideoResults", result.toString());
    }

    /**
     * Joins ossDomain and the path directly, without adding a separator: ossDomain "d/" with path
     * "a.mp3" gives "d/a.mp3". It needs mResBean to be set, which the load observer does before
     * calling it.
     */
    public String appendDLUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return this.mResBean.ossDomain + path;
    }

    /**
     * Builds the audio list from the background mp3 and the recordings, copies the slice times,
     * and uses the silent mp4 as the only video. It then starts the asynchronous merge, whose
     * result goes to the page in a way that depends on the code.
     */
    public void callSdkMergeMp4(List<String> recordPaths, String outputPath, CallBackFunction callBackFunction) {
        ArrayList audioPaths = new ArrayList();
        audioPaths.clear();
        audioPaths.addAll(FileUtils.getMergeAudioList(this.mBGMp3Path, recordPaths));
        ArrayList sliceTimes = new ArrayList();
        sliceTimes.clear();
        sliceTimes.addAll(this.mWavSliceTimes);
        ArrayList videoPaths = new ArrayList();
        videoPaths.clear();
        videoPaths.add(this.mSilentVideoPath);
        // The slice times go in as a separate list, so a later reload that clears mWavSliceTimes
        // does not change what this merge received.
        AsrController.INSTANCE.mergeAvToMp4(outputPath, audioPaths, sliceTimes, videoPaths, new AsrController.MergeCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, String resultMsg) {
                // On success, the result message is the output path; it is stored for the upload
                // and sent to the page.
                if (code == 0) {
                    PBAndCSRecordActivity.this.mOutputMp4 = resultMsg;
                    PBAndCSRecordActivity.this.appTellH5MergeResult(0, PBAndCSRecordActivity.this.mOutputMp4);
                } else if (code == 5) {
                    try {
                        JSONObject result = new JSONObject();
                        result.put("code", 5);
                        result.put("message", "sdk api return failed");
                        if (callBackFunction != null) {
                            callBackFunction.onCallBack(result.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (code != 0) {
                    // Any other failure is reported to the page, and the book's cached files are
                    // cleared.
                    PBAndCSRecordActivity.this.appTellH5MergeResult(code, "");
                    FileUtils.clearCache(PBAndCSRecordActivity.this.mBookId);
                }
            }
        }, 300.0f);
    }

    /**
     * Creates both view models and the downloader, then wires the load result to the download and
     * the download result to the paths used for merging.
     */
    @Override
    public void initData() {
        super.initData();
        this.mChildSongViewModel = createStateful(ChildSongViewModel.class);
        this.mUploadViewModel = createStateful(AliyunUploadViewModel.class);
        this.mChildSongViewModel.childSongResult.observe(this, new Observer<ChildSongResBean>() {
            @Override
            public void onChanged(ChildSongResBean childSongResBean) {
                int i = 0;
                // A null value means the load failed, and the page is told the download failed.
                if (childSongResBean == null) {
                    PBAndCSRecordActivity.this.appNotiH5DLResult(false);
                    return;
                }
                PBAndCSRecordActivity.this.mResBean = childSongResBean;
                // The domain, both resource paths and a bookId are all required; if any is
                // missing, the flow falls through to the failure report at the end.
                if (!TextUtils.isEmpty(PBAndCSRecordActivity.this.mResBean.ossDomain) && !TextUtils.isEmpty(PBAndCSRecordActivity.this.mResBean.homepageBgAudio) && !TextUtils.isEmpty(PBAndCSRecordActivity.this.mResBean.homepageSilentMp4Url) && !TextUtils.isEmpty(PBAndCSRecordActivity.this.mBookId)) {
                    // The times are reset on every load, so an empty list leaves no
                    // previous times in place.
                    PBAndCSRecordActivity.this.mWavSliceTimes.clear();
                    if (PBAndCSRecordActivity.this.mResBean.questionContentsList != null && PBAndCSRecordActivity.this.mResBean.questionContentsList.size() > 0) {
                        int size = PBAndCSRecordActivity.this.mResBean.questionContentsList.size();
                        while (i < size) {
                            ChildSongResBean.QuestionContent questionContent = PBAndCSRecordActivity.this.mResBean.questionContentsList.get(i);
                            // Pairs are added only when both ends exist, which keeps the list an
                            // even length, for example [1200, 3400, 5000, 7100]. A non-numeric
                            // time is reported as a download failure.
                            if (!TextUtils.isEmpty(questionContent.sliceStartTime) && !TextUtils.isEmpty(questionContent.sliceEndTime)) {
                                try {
                                    PBAndCSRecordActivity.this.mWavSliceTimes.add(Integer.valueOf(Integer.parseInt(questionContent.sliceStartTime)));
                                    PBAndCSRecordActivity.this.mWavSliceTimes.add(Integer.valueOf(Integer.parseInt(questionContent.sliceEndTime)));
                                } catch (NumberFormatException e) {
                                    PBAndCSRecordActivity.this.appNotiH5DLResult(false);
                                    return;
                                }
                            }
                            i++;
                        }
                    }
                    // The hashes come from the query strings of the resource paths; a path without
                    // a "hash" parameter yields null for that file.
                    PBAndCSRecordActivity.this.mMp4Params = UrlBuilder.parseParams(PBAndCSRecordActivity.this.mResBean.homepageSilentMp4Url);
                    PBAndCSRecordActivity.this.mMp3Params = UrlBuilder.parseParams(PBAndCSRecordActivity.this.mResBean.homepageBgAudio);
                    String mp3Url = PBAndCSRecordActivity.this.appendDLUrl(PBAndCSRecordActivity.this.mResBean.homepageBgAudio);
                    String mp4Url = PBAndCSRecordActivity.this.appendDLUrl(PBAndCSRecordActivity.this.mResBean.homepageSilentMp4Url);
                    PBAndCSRecordActivity.this.mDownloadFromKg.download(mp3Url, mp4Url, PBAndCSRecordActivity.this.mBookId, PBAndCSRecordActivity.this.mMp3Params.get("hash"), PBAndCSRecordActivity.this.mMp4Params.get("hash"));
                    return;
                }
                PBAndCSRecordActivity.this.appNotiH5DLResult(false);
            }
        });
        // Success stores both local paths, which callSdkMergeMp4 later reads as the background
        // audio and the video.
        this.mDownloadFromKg = new KgDownloader(this);
        this.mDownloadFromKg.setListener(new KgDownloader.DownloadListener() {
            @Override
            public void onFailure() {
                PBAndCSRecordActivity.this.appNotiH5DLResult(false);
            }

            @Override
            public void onSuccess(String mp3Path, String mp4Path) {
                PBAndCSRecordActivity.this.appNotiH5DLResult(true);
                PBAndCSRecordActivity.this.mBGMp3Path = mp3Path;
                PBAndCSRecordActivity.this.mSilentVideoPath = mp4Path;
            }
        });
    }

    /**
     * A null token reports an upload failure. Otherwise the upload runs on a new thread, and only
     * an exception thrown there is reported from here, posted back to the UI thread because the
     * bridge call uses the WebView.
     */
    private void onUploadInfoChanged(OssTokenInfo aliyunTokenBean) {
        if (aliyunTokenBean == null) {
            appNotiH5ULResult(false, "");
            return;
        }
        this.mAliyunBean = aliyunTokenBean;
        // upload the merged video off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AliyunUploader.upload(PBAndCSRecordActivity.this.mBookId, PBAndCSRecordActivity.this.mOutputMp4, CS_MP4_DIR, PBAndCSRecordActivity.this.mAliyunBean, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    PBAndCSRecordActivity.this.runOnUiThread(() -> PBAndCSRecordActivity.this.appNotiH5ULResult(false, ""));
                }
            }
        }).start();
    }

    /**
     * The hasObservers guard keeps repeated 10012 messages from adding more observers, which would
     * start one upload per observer for each token.
     */
    public void observeAliyunAppkidi() {
        if (this.mUploadViewModel.uploadInfo.hasObservers()) {
            return;
        }
        this.mUploadViewModel.uploadInfo.observe(this, aliyunTokenBean -> onUploadInfoChanged(aliyunTokenBean));
    }

    /**
     * Code 51001 reports success with the event data as the URL and clears the book's cache, 51002
     * reports failure, and all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAliyunEvent(AliyunEvent aliyunEvent) {
        if (aliyunEvent == null) {
            return;
        }
        int code = aliyunEvent.code;
        if (code == 51001) {
            appNotiH5ULResult(true, (String) aliyunEvent.data);
            FileUtils.clearCache(this.mBookId);
        } else if (code != 51002) {
        } else {
            appNotiH5ULResult(false, "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches page requests by code; codes other than 10011 to 10014 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(BridgeMessage bridgeMessage) {
        if (bridgeMessage == null) {
            return;
        }
        int code = bridgeMessage.code;
        // The data is a JSON string that must hold both a non-empty bookId and a non-empty unitId;
        // malformed JSON leaves both empty and is reported as a download failure.
        if (code == 10011) {
            String json = (String) bridgeMessage.data;
            String bookId = "";
            String unitId = "";
            try {
                JSONObject ids = new JSONObject(json);
                bookId = ids.optString("bookId", "");
                unitId = ids.optString("unitId", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(unitId)) {
                appNotiH5DLResult(false);
                return;
            }
            // The ids are stored before the load so that the observer can read mBookId when the
            // result arrives.
            this.mBookId = bookId;
            this.mUnitId = unitId;
            this.mChildSongViewModel.loadChildSongs(unitId);
        } else if (code == 10012) {
            observeAliyunAppkidi();
            // The data is the list of recorded file paths, merged after the background audio.
            List recordPaths = (List) bridgeMessage.data;
            CallBackFunction callback = bridgeMessage.getCallback();
            String outputPath = FileUtils.getOutputPath(this.mBookId);
            // The hashes fall back to an empty string when no load has parsed parameters yet.
            String mp3Hash = (this.mMp3Params == null || this.mMp3Params.size() <= 0) ? "" : this.mMp3Params.get("hash");
            String mp4Hash = (this.mMp4Params == null || this.mMp4Params.size() <= 0) ? "" : this.mMp4Params.get("hash");
            // When the downloaded files are not ready for this book and these hashes, the
            // request's callback gets code 3, and no merge or syntheticVideoResults follows.
            if (!FileUtils.isMergeReady(this.mBookId, mp3Hash, mp4Hash)) {
                try {
                    JSONObject result = new JSONObject();
                    result.put("code", 3);
                    result.put("message", "backgroun mp3 or silent mp4 error");
                    if (callback != null) {
                        callback.onCallBack(result.toString());
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            } else if (TextUtils.isEmpty(outputPath)) {
                appTellH5MergeResult(1, "");
                return;
            } else {
                callSdkMergeMp4(recordPaths, outputPath, callback);
            }
        } else if (code == 10013) {
            // The token result reaches onUploadInfoChanged only through the observer attached by a
            // 10012 message.
            this.mUploadViewModel.loadUploadInfo();
        } else if (code != 10014) {
        } else {
            showDownFileView(bridgeMessage);
        }
    }
}

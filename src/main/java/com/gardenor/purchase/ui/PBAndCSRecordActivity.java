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

/**
 * This screen serves H5 bridge messages: 10011 loads resources, 10012 merges the recording, 10013
 * fetches an upload token and 10014 drives the download progress view.
 */
@Route(path = "/purchase/PictureBookRecord")
public class PBAndCSRecordActivity extends UnitReviewActivity {
    public static final String CS_MP4_DIR = "exampleAndroid_cs_mp4";
    private OssTokenInfo mAliyunBean;
    private ChildSongViewModel mChildSongViewModel;
    private KgDownloader mDownloadFromKg;
    private HashMap<String, String> mMp3Params;
    private HashMap<String, String> mMp4Params;
    private String mOutputMp4;
    private PushBottomView mPushBottomView;
    private ChildSongResBean mResBean;
    private AliyunUploadViewModel mUploadViewModel;
    private String mBookId = "";
    private String mUnitId = "";
    private List<Integer> mWavSliceTimes = new ArrayList();
    private String mSilentVideoPath = "";
    private String mBGMp3Path = "";

    /**
     * Type 1 sets the URL, shows the view and sets progress. Types 2 and 3 only update progress, 4
     * dismisses the view, and other types are ignored. The view is created on the first message of
     * any type.
     */
    private void showDownFileView(BridgeMessage bridgeMessage) {
        try {
            JSONObject jSONObject = (JSONObject) bridgeMessage.data;
            int optInt = jSONObject.optInt("type", 0);
            int optInt2 = jSONObject.optInt("progress", 0);
            String optString = jSONObject.optString("url", "");
            if (this.mPushBottomView == null) {
                this.mPushBottomView = new PushBottomView(this);
            }
            if (optInt == 1) {
                this.mPushBottomView.setUrl(optString);
                this.mPushBottomView.show();
                this.mPushBottomView.updateProgress(optInt, optInt2);
            } else if (optInt != 2 && optInt != 3) {
                if (optInt == 4) {
                    this.mPushBottomView.dismiss();
                }
            } else {
                this.mPushBottomView.updateProgress(optInt, optInt2);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void appNotiH5DLResult(boolean z) {
        if (this.mJsBridge == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // H5 reads "0" as success and "1" as failure. Nothing is sent when no bridge exists.
            jSONObject.put("code", z ? "0" : "1");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        this.mJsBridge.notifyH5(this.mWebView, "downloadVideoResults", jSONObject.toString());
    }

    public void appNotiH5ULResult(boolean z, String str) {
        if (this.mJsBridge == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("code", z ? "0" : "1");
            jSONObject.put("url", str);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        this.mJsBridge.notifyH5(this.mWebView, "uploadVideoResults", jSONObject.toString());
    }

    public void appTellH5MergeResult(int i, String str) {
        if (this.mJsBridge == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // Every nonzero merge code collapses to "1", so H5 cannot tell failure causes apart.
            jSONObject.put("code", i == 0 ? "0" : "1");
            jSONObject.put("url", str);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        this.mJsBridge.notifyH5(this.mWebView, "syntheticVideoResults", jSONObject.toString());
    }

    public String appendDLUrl(String str) {
        // An empty path returns "" rather than the bare domain. This requires mResBean to be set
        // already.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return this.mResBean.ossDomain + str;
    }

    public void callSdkMergeMp4(List<String> list, String str, CallBackFunction callBackFunction) {
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        // The background MP3 and the recorded clips are combined into one audio list. The slice
        // times go in as flat start/end pairs, with a single silent video.
        arrayList.addAll(FileUtils.getMergeAudioList(this.mBGMp3Path, list));
        ArrayList arrayList2 = new ArrayList();
        arrayList2.clear();
        arrayList2.addAll(this.mWavSliceTimes);
        ArrayList arrayList3 = new ArrayList();
        arrayList3.clear();
        arrayList3.add(this.mSilentVideoPath);
        AsrController.INSTANCE.mergeAvToMp4(str, arrayList, arrayList2, arrayList3, new AsrController.MergeCallback() {
            @Override
            public void onProgress(int i2) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, String resultMsg) {
                if (code == 0) {
                    // The output path is kept because a later upload reads mOutputMp4.
                    PBAndCSRecordActivity.this.mOutputMp4 = resultMsg;
                    PBAndCSRecordActivity.this.appTellH5MergeResult(0, PBAndCSRecordActivity.this.mOutputMp4);
                } else if (code == 5) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("code", 5);
                        jSONObject.put("message", "sdk api return failed");
                        if (callBackFunction != null) {
                            callBackFunction.onCallBack(jSONObject.toString());
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                } else if (code != 0) {
                    // Any other failure reports an empty URL and clears the cached files for this
                    // book.
                    PBAndCSRecordActivity.this.appTellH5MergeResult(code, "");
                    FileUtils.clearCache(PBAndCSRecordActivity.this.mBookId);
                }
            }
        }, 300.0f);
    }

    @Override
    public void initData() {
        super.initData();
        this.mChildSongViewModel = createStateful(ChildSongViewModel.class);
        this.mUploadViewModel = createStateful(AliyunUploadViewModel.class);
        this.mChildSongViewModel.childSongResult.observe(this, new Observer<ChildSongResBean>() {
            @Override
            public void onChanged(ChildSongResBean childSongResBean) {
                int i = 0;
                if (childSongResBean == null) {
                    PBAndCSRecordActivity.this.appNotiH5DLResult(false);
                    return;
                }
                PBAndCSRecordActivity.this.mResBean = childSongResBean;
                // All three resource fields and the book id must be non-empty. Otherwise a
                // download failure is reported and nothing is fetched.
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
                                } catch (NumberFormatException e2) {
                                    PBAndCSRecordActivity.this.appNotiH5DLResult(false);
                                    return;
                                }
                            }
                            i++;
                        }
                    }
                    PBAndCSRecordActivity pBAndCSRecordActivity = PBAndCSRecordActivity.this;
                    pBAndCSRecordActivity.mMp4Params = UrlBuilder.parseParams(pBAndCSRecordActivity.mResBean.homepageSilentMp4Url);
                    PBAndCSRecordActivity pBAndCSRecordActivity2 = PBAndCSRecordActivity.this;
                    pBAndCSRecordActivity2.mMp3Params = UrlBuilder.parseParams(pBAndCSRecordActivity2.mResBean.homepageBgAudio);
                    KgDownloader kgDownloader = PBAndCSRecordActivity.this.mDownloadFromKg;
                    PBAndCSRecordActivity pBAndCSRecordActivity3 = PBAndCSRecordActivity.this;
                    String appendDLUrl = pBAndCSRecordActivity3.appendDLUrl(pBAndCSRecordActivity3.mResBean.homepageBgAudio);
                    PBAndCSRecordActivity pBAndCSRecordActivity4 = PBAndCSRecordActivity.this;
                    String appendDLUrl2 = pBAndCSRecordActivity4.appendDLUrl(pBAndCSRecordActivity4.mResBean.homepageSilentMp4Url);
                    String str2 = PBAndCSRecordActivity.this.mBookId;
                    // The "hash" query parameter of each resource URL goes to the downloader. The
                    // same hashes are later used to check merge readiness.
                    kgDownloader.download(appendDLUrl, appendDLUrl2, str2, PBAndCSRecordActivity.this.mMp3Params.get("hash"), PBAndCSRecordActivity.this.mMp4Params.get("hash"));
                    return;
                }
                PBAndCSRecordActivity.this.appNotiH5DLResult(false);
            }
        });
        KgDownloader kgDownloader = new KgDownloader(this);
        this.mDownloadFromKg = kgDownloader;
        kgDownloader.setListener(new KgDownloader.DownloadListener() {
            @Override
            public void onFailure() {
                PBAndCSRecordActivity.this.appNotiH5DLResult(false);
            }

            @Override
            public void onSuccess(String str, String str2) {
                PBAndCSRecordActivity.this.appNotiH5DLResult(true);
                // These paths are the inputs that callSdkMergeMp4 uses for the background audio
                // and the silent video.
                PBAndCSRecordActivity.this.mBGMp3Path = str;
                PBAndCSRecordActivity.this.mSilentVideoPath = str2;
            }
        });
    }

    private void onUploadInfoChanged(OssTokenInfo aliyunTokenBean) {
        // A missing token is reported to H5 at once as an upload failure.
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
                    // The upload's result arrives later as an AliyunEvent, not from this call. It
                    // uploads whatever mOutputMp4 a successful merge last stored.
                    AliyunUploader.upload(PBAndCSRecordActivity.this.mBookId, PBAndCSRecordActivity.this.mOutputMp4, "exampleAndroid_cs_mp4", PBAndCSRecordActivity.this.mAliyunBean, null);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    PBAndCSRecordActivity.this.runOnUiThread(() -> PBAndCSRecordActivity.this.appNotiH5ULResult(false, ""));
                }
            }
        }).start();
    }

    public void observeAliyunAppkidi() {
        if (this.mUploadViewModel.uploadInfo.hasObservers()) {
            return;
        }
        this.mUploadViewModel.uploadInfo.observe(this, aliyunTokenBean -> onUploadInfoChanged(aliyunTokenBean));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAliyunEvent(AliyunEvent aliyunEvent) {
        if (aliyunEvent == null) {
            return;
        }
        int i = aliyunEvent.code;
        // 51001 means success, and its data is the uploaded URL. The cache is cleared only then.
        // 51002 reports failure, and other codes are ignored.
        if (i == 51001) {
            appNotiH5ULResult(true, (String) aliyunEvent.data);
            FileUtils.clearCache(this.mBookId);
        } else if (i != 51002) {
        } else {
            appNotiH5ULResult(false, "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(BridgeMessage bridgeMessage) {
        if (bridgeMessage == null) {
            return;
        }
        int code = bridgeMessage.code;
        if (code == 10011) {
            String str = (String) bridgeMessage.data;
            String str2 = "";
            String str3 = str2;
            try {
                // Malformed JSON leaves both ids empty, which is then reported as a download
                // failure.
                JSONObject jSONObject = new JSONObject(str);
                str2 = jSONObject.optString("bookId", "");
                str3 = jSONObject.optString("unitId", "");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str3)) {
                appNotiH5DLResult(false);
                return;
            }
            this.mBookId = str2;
            this.mUnitId = str3;
            // The ids are stored before loading so that the result observer can check mBookId.
            this.mChildSongViewModel.loadChildSongs(str3);
        } else if (code == 10012) {
            observeAliyunAppkidi();
            List list = (List) bridgeMessage.data;
            CallBackFunction callback = bridgeMessage.getCallback();
            String outputPath = FileUtils.getOutputPath(this.mBookId);
            HashMap<String, String> hashMap = this.mMp3Params;
            // If resources were never loaded the hash is "", so the readiness check runs without
            // it.
            String str5 = (hashMap == null || hashMap.size() <= 0) ? "" : this.mMp3Params.get("hash");
            HashMap<String, String> hashMap2 = this.mMp4Params;
            String str6 = (hashMap2 == null || hashMap2.size() <= 0) ? "" : this.mMp4Params.get("hash");
            // Missing or mismatched source files are answered with code 3 through the bridge
            // callback, and no merge is attempted.
            if (!FileUtils.isMergeReady(this.mBookId, str5, str6)) {
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("code", 3);
                    jSONObject2.put("message", "backgroun mp3 or silent mp4 error");
                    if (callback != null) {
                        callback.onCallBack(jSONObject2.toString());
                        return;
                    }
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    return;
                }
            } else if (TextUtils.isEmpty(outputPath)) {
                appTellH5MergeResult(1, "");
                return;
            } else {
                callSdkMergeMp4(list, outputPath, callback);
            }
        } else if (code == 10013) {
            this.mUploadViewModel.loadUploadInfo();
        } else if (code != 10014) {
        } else {
            showDownFileView(bridgeMessage);
        }
    }
}

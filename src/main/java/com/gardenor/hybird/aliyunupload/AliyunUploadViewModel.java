/*
 * Exposes the OSS token as LiveData. loadUploadInfo asks the repository and posts the token on
 * success, or null on error, so observers fire in both cases.
 */
package com.gardenor.hybird.aliyunupload;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssTokenInfo;

public class AliyunUploadViewModel extends AbsViewModel {

    private AliyunUploadRepository repository;

    public MutableLiveData<OssTokenInfo> uploadInfo = new MutableLiveData<>();

    public AliyunUploadViewModel() {
        super();
        repository = new AliyunUploadRepository();
    }

    public void loadUploadInfo() {
        repository.queryAliyunInfo(new DataCallBack<OssTokenInfo>() {

            @Override
            public void onSuc(OssTokenInfo uploadInfo) {
                // postValue can be called from any thread; the value reaches observers on the main
                // thread.
                AliyunUploadViewModel.this.uploadInfo.postValue(uploadInfo);
            }

            @Override
            public void onError(String errMsg) {
                AliyunUploadViewModel.this.uploadInfo.postValue(null);
            }
        });
    }
}

/*
 * Fetches picture-book status and opening data from PicbookRepository and posts each result into
 * its own LiveData. Failures toast the message; fetchHllStatus also posts null, while openHll only
 * posts non-null successes.
 */
package com.gardenor.coursedetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.coursedetail.bean.OpenHllBean;
import com.gardenor.coursedetail.repo.PicbookRepository;

public class CourseHllViewModel extends AbsViewModel {
    private PicbookRepository repository = new PicbookRepository();

    /**
     * Typed Object because receiveTrail is called with a raw DataCallBack.
     */
    public MutableLiveData<Object> hllStatusLiveData = new MutableLiveData<Object>();

    public MutableLiveData<OpenHllBean> openHllLiveData = new MutableLiveData<>();

    public void openHll(String productCode, String deviceToken) {
        repository.openPicbook(productCode, deviceToken, new DataCallBack<OpenHllBean>() {
            @Override
            public void onSuc(OpenHllBean data) {
                // A null body is dropped, so observers of openHllLiveData only ever see non-null
                // values and get no signal on empty success.
                if (data != null) {
                    openHllLiveData.setValue(data);
                }
            }

            @Override
            public void onError(String errMsg) {
                PromptManager.showToast(errMsg);
            }
        });
    }

    public void fetchHllStatus(int agentType) {
        // The raw DataCallBack makes onSuc receive a plain Object, posted as is.
        repository.receiveTrail(agentType, new DataCallBack() {
            @Override
            public void onError(String errMsg) {
                PromptManager.showToast(errMsg);
                // Null after the toast lets observers reset their state on failure.
                hllStatusLiveData.setValue(null);
            }

            @Override
            public void onSuc(Object data) {
                hllStatusLiveData.setValue(data);
            }
        });
    }

}

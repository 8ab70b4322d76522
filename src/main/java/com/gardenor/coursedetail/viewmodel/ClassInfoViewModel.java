/*
 * Exposes two server lookups for a class as LiveData. Each fetch method hands an id and type to
 * UrClassRepository and stores the callback result in its own field, or null when the repository
 * reports an error, so observers treat null as failure.
 */
package com.gardenor.coursedetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.bean.UrClassInfoBean;
import com.gardenor.coursedetail.repo.UrClassRepository;

public class ClassInfoViewModel extends AbsViewModel {
    private final UrClassRepository repository;
    public MutableLiveData<UrClassInfoBean> classInfo;
    public MutableLiveData<PublicBeanRep> publicBean;

    public ClassInfoViewModel() {
        repository = new UrClassRepository();
        classInfo = new MutableLiveData<>();
        publicBean = new MutableLiveData<>();
    }

    public void fetchPublicBean(String id, String type) {
        // Routes through unfollowUrClass. The result lands in publicBean via setValue, which
        // LiveData allows only on the main thread.
        repository.unfollowUrClass(id, type, new DataCallBack<PublicBeanRep>() {
            @Override
            public void onSuc(PublicBeanRep value) {
                publicBean.setValue(value);
            }

            @Override
            public void onError(String error) {
                publicBean.setValue(null);
            }
        });
    }

    public void fetchClassInfo(String id, String type) {
        repository.getUrClassAppoint(id, type, new DataCallBack<UrClassInfoBean>() {
            @Override
            public void onSuc(UrClassInfoBean value) {
                classInfo.setValue(value);
            }

            @Override
            public void onError(String error) {
                // The error text is dropped, so a null classInfo is the only failure signal.
                classInfo.setValue(null);
            }
        });
    }
}

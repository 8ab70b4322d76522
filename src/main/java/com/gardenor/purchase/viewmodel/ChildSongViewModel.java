/*
 * Holds one LiveData that each loadChildSongs call overwrites. Observers can tell a failure apart
 * only by its null value.
 */
package com.gardenor.purchase.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.purchase.bean.ChildSongResBean;
import com.gardenor.purchase.repo.ChildSongRepository;

public class ChildSongViewModel extends AbsViewModel {

    private final ChildSongRepository repository = new ChildSongRepository();

    /**
     * 单元的资源；出错时为 null
     */
    public MutableLiveData<ChildSongResBean> childSongResult = new MutableLiveData<>();

    public void loadChildSongs(String unitId) {
        repository.loadChildSongs(unitId, new DataCallBack<ChildSongResBean>() {
            @Override
            public void onSuc(ChildSongResBean bean) {
                // postValue lets the repository call back on any thread, and the value reaches
                // observers on the main thread. Posts made in quick succession may collapse into
                // the last one.
                childSongResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                childSongResult.postValue(null);
            }
        });
    }
}

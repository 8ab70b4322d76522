/*
 * Exposes substitute data to the UI as LiveData. requestSubstitute and submitSubstitute pass their
 * strings to SubstituteRepository and publish whatever its callback returns. setAutoSubstitute
 * passes its flag straight through and reports nothing back. On error the message is dropped and
 * null is published, so observers must treat null as a failure.
 */
package com.gardenor.youthclass.substitute.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.youthclass.substitute.data.SubstituteBean;
import com.gardenor.youthclass.substitute.data.SubstituteRespBean;
import com.gardenor.youthclass.substitute.repo.SubstituteRepository;

public class SubstituteViewModel extends AbsViewModel {
    private SubstituteRepository repo = new SubstituteRepository();
    public MutableLiveData<SubstituteBean> substituteLiveData = new MutableLiveData<>();
    public MutableLiveData<SubstituteRespBean> substituteRespLiveData = new MutableLiveData<>();

    public void requestSubstitute(String first, String second) {
        // MutableLiveData.setValue throws when called off the main thread, so the repository's
        // callbacks must arrive on it.
        this.repo.getSubstituteData(first, second, new DataCallBack<SubstituteBean>() {
            @Override
            public void onSuc(SubstituteBean substituteBean) {
                SubstituteViewModel.this.substituteLiveData.setValue(substituteBean);
            }

            @Override
            public void onError(String msg) {
                // Posting null, rather than keeping the old value, makes each failed request reach
                // observers as a fresh emission.
                SubstituteViewModel.this.substituteLiveData.setValue(null);
            }
        });
    }

    public void submitSubstitute(String first, String second, String third) {
        this.repo.saveSubstituteData(first, second, third, new DataCallBack<SubstituteRespBean>() {
            @Override
            public void onSuc(SubstituteRespBean substituteRespBean) {
                SubstituteViewModel.this.substituteRespLiveData.setValue(substituteRespBean);
            }

            @Override
            public void onError(String msg) {
                // A failed save publishes null, just as a failed load does; observers cannot tell
                // the two causes apart.
                SubstituteViewModel.this.substituteRespLiveData.setValue(null);
            }
        });
    }

    public void setAutoSubstitute(boolean allow) {
        // No LiveData carries the result of this call, so a failure is not visible to the UI from
        // here.
        this.repo.setAllowSubstitute(allow);
    }
}

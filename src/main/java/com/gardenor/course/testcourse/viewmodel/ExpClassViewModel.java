package com.gardenor.course.testcourse.viewmodel;

import androidx.lifecycle.z_2;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.course.bean.ElfInfoBean;
import com.gardenor.course.bean.ExpClassBanner;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;
import com.gardenor.course.testcourse.repo.ExpClassRepository;

/**
 * 体验课ViewModel
 */
public class ExpClassViewModel extends AbsViewModel {

    /**
     * Repository owned by this view model. Each load method sends one request through it and gets
     * the outcome back through a DataCallBack.
     */
    private ExpClassRepository repo = new ExpClassRepository();
    // 顶部Banner
    public z_2<ExpClassBanner> banner = new z_2<>();
    public z_2<ExpClassBanner.WxAssist> wxAssist = new z_2<>();
    public z_2<ExpClassBean> expClass = new z_2<>();

    public z_2<ExpClassModuleBean> expModule = new z_2<>();
    public z_2<ElfInfoBean> elfInfo = new z_2<>();

    public ExpClassViewModel() {
    }

    public void loadBanner() {
        repo.getTopBanner(new DataCallBack<ExpClassBanner>() {
            @Override
            public void onSuc(ExpClassBanner data) {
                // loadState gets SUCCESS_STATE before banner receives the data. Observers of both
                // see the success state first.
                loadState.postValue(PageState.SUCCESS_STATE);
                banner.q(data);
            }

            @Override
            public void onError(String reason) {
                expClass.q(null);
            }
        });
    }

    public void loadModule() {
        repo.getModuleList(new DataCallBack<ExpClassModuleBean>() {
            @Override
            public void onSuc(ExpClassModuleBean data) {
                loadState.postValue(PageState.SUCCESS_STATE);
                expModule.q(data);
            }

            @Override
            public void onError(String reason) {
                // On failure expModule receives null, so its observers must treat null as "no
                // module data".
                expModule.q(null);
            }
        });
    }

    public void loadElfInfo() {
        repo.getElfInfo(new DataCallBack<ElfInfoBean>() {
            @Override
            public void onSuc(ElfInfoBean data) {
                // elfInfo changes only on success. onError is empty, so a failed request leaves
                // the last value in place.
                elfInfo.q(data);
            }

            @Override
            public void onError(String reason) {
            }
        });
    }

    /**
     * 获取体验课列表
     */
    public void loadExpClass() {
        repo.getSchedule(new DataCallBack<ExpClassBean>() {
            @Override
            public void onSuc(ExpClassBean data) {
                // loadState is set only on success. A failed schedule request leaves the page
                // state as it was and hands expClass null.
                loadState.postValue(PageState.SUCCESS_STATE);
                expClass.q(data);
            }

            @Override
            public void onError(String reason) {
                expClass.q(null);
            }
        });
    }
}

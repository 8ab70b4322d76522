/*
 * Fetches the experience-class page data through ExpClassRepository and publishes each result to
 * its own LiveData for the page to observe. Each load method makes one independent repository call
 * with a callback, and the shown code sets no order between them. The banner, module and schedule
 * loads post SUCCESS_STATE to the inherited loadState before their data, and post null on error,
 * so observers read null as a failed section. postValue lets the callbacks deliver from any
 * thread.
 */
package com.gardenor.course.testcourse.viewmodel;

import androidx.lifecycle.MutableLiveData;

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

    private ExpClassRepository repo = new ExpClassRepository();
    // 顶部Banner
    public MutableLiveData<ExpClassBanner> banner = new MutableLiveData<>();
    public MutableLiveData<ExpClassBanner.WxAssist> wxAssist = new MutableLiveData<>();
    public MutableLiveData<ExpClassBean> expClass = new MutableLiveData<>();

    public MutableLiveData<ExpClassModuleBean> expModule = new MutableLiveData<>();
    public MutableLiveData<ElfInfoBean> elfInfo = new MutableLiveData<>();

    public ExpClassViewModel() {
    }

    public void loadBanner() {
        repo.getTopBanner(new DataCallBack<ExpClassBanner>() {
            @Override
            public void onSuc(ExpClassBanner data) {
                // loadState is shared by the banner, module and schedule loads, so whichever of
                // them succeeds first marks the page as loaded.
                loadState.postValue(PageState.SUCCESS_STATE);
                banner.postValue(data);
            }

            @Override
            public void onError(String reason) {
                // Null is the failure signal for this section; loadState is left as it was.
                banner.postValue(null);
            }
        });
    }

    public void loadModule() {
        repo.getModuleList(new DataCallBack<ExpClassModuleBean>() {
            @Override
            public void onSuc(ExpClassModuleBean data) {
                loadState.postValue(PageState.SUCCESS_STATE);
                expModule.postValue(data);
            }

            @Override
            public void onError(String reason) {
                expModule.postValue(null);
            }
        });
    }

    public void loadElfInfo() {
        repo.getElfInfo(new DataCallBack<ElfInfoBean>() {
            @Override
            public void onSuc(ElfInfoBean data) {
                elfInfo.postValue(data);
            }

            // Unlike the other loads, a failure here posts nothing and leaves both loadState and
            // the previous elfInfo value untouched.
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
                loadState.postValue(PageState.SUCCESS_STATE);
                expClass.postValue(data);
            }

            @Override
            public void onError(String reason) {
                expClass.postValue(null);
            }
        });
    }
}

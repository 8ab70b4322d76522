/*
 * Loads the course page's sections one after another inside a single coroutine and publishes each
 * result to its own LiveData, setting null when a request fails or returns nothing. The
 * picture-book step runs only when the course-detail service reports support for it. When all
 * steps finish, the optional callback receives only the outcome of the modules request.
 */
package com.gardenor.course.schedule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.gardenor.appstub.coursedetail.ICourseDetailService
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.common.utils.SpUtils
import com.gardenor.course.bean.ExpClassBanner
import com.gardenor.course.bean.PayCourseClassRes
import com.gardenor.course.bean.PayCourseModulesRes
import com.gardenor.course.bean.PayCoursePlanBook
import com.gardenor.course.bean.RecPicBookRes
import com.gardenor.course.schedule.repo.PayCourseRepo
import kotlinx.coroutines.launch

class PayCourseViewModelKt : AbsViewModel() {

    private val repo = PayCourseRepo()

    private var bannerLiveData = MutableLiveData<ExpClassBanner?>()
    val bannerData: LiveData<ExpClassBanner?> get() = bannerLiveData

    private var planBookLiveData = MutableLiveData<PayCoursePlanBook>()
    val planBookData: LiveData<PayCoursePlanBook> get() = planBookLiveData

    private var classLiveData = MutableLiveData<PayCourseClassRes?>()
    val classData: LiveData<PayCourseClassRes?> get() = classLiveData

    private var modulesLiveData = MutableLiveData<PayCourseModulesRes?>()
    val modulesData: LiveData<PayCourseModulesRes?> get() = modulesLiveData

    private var recPicLiveData = MutableLiveData<RecPicBookRes?>()
    val recPicData: LiveData<RecPicBookRes?> get() = recPicLiveData

    var mService: ICourseDetailService

    init {
        // The route lookup happens at construction, so the cast throws right away if the route
        // does not yield an ICourseDetailService.
        mService = ARouter.getInstance().build("/coursedetail/CourseDetailService").navigation() as ICourseDetailService
    }

    /**
     * Each repo call completes before the next one starts, and the returned Job covers the whole
     * sequence; writing null on failure clears earlier content for observers.
     */
    fun refreshData(onEnd: ((success: Boolean) -> Unit)?) = viewModelScope.launch {

        repo.getBannerData().apply {
            bannerLiveData.value = if (this?.isSuccess() == true) this.data else null
        }

        repo.getPlanBookData().apply {
            planBookLiveData.value = if (this?.isSuccess() == true) this.data else null
        }

        repo.getCourseData().apply {
            classLiveData.value = if (this?.isSuccess() == true) this.data else null
        }

        //获取modules
        val moduleRes = repo.getRecommendData().apply {
            modulesLiveData.value = if (this?.isSuccess() == true) this.data else null
        }

        // When unsupported, recPicLiveData is left untouched and keeps any value from an earlier
        // refresh.
        if (mService.isSupportHll) {
            repo.getRecPicBookData().apply {
                recPicLiveData.setValue(if (this?.isSuccess() == true) this.data else null)
                if (this?.isSuccess() == true) {
                    // The two page URLs are saved only after a successful response and may be
                    // saved as null if staticUrl is absent.
                    SpUtils.putString("receive_h5_page", data?.staticUrl?.receiveH5Page);
                    SpUtils.putString("show_enter_h5_page", data?.staticUrl?.showEnterH5Page);
                }
            }
        }
        // For example, a failed banner request with a successful modules request still passes
        // true.
        onEnd?.invoke(moduleRes?.isSuccess() == true)
    }

}

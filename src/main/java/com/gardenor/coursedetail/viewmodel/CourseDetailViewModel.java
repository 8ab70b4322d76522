/*
 * Holds one MutableLiveData per course-detail request and fills it from CourseDetailRepository.
 * Each public method except reportCourseEvent starts a repository call with a DataCallBack and
 * writes the result into its own LiveData with setValue, which LiveData only allows on the main
 * thread. Failure handling differs by method: some write null so observers see the failure, some
 * only show a toast and leave the LiveData as it was, and fetchCourseShareText and fetchElfInfo
 * ignore errors. The repository's cancelClassRoom call feeds both cancelClassResult and
 * teacherFeedbackLiveData, depending on which method started it.
 */
package com.gardenor.coursedetail.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.coursedetail.bean.CancelCourseBean;
import com.gardenor.coursedetail.bean.CardListBean;
import com.gardenor.coursedetail.bean.CourseRelationInfoBean;
import com.gardenor.course.bean.ElfInfoBean;
import com.gardenor.kid.biz.coursedetail.bean.FeaturedClassInfoBean;
import com.gardenor.coursedetail.bean.LookbackOneToManyBean;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.repo.CourseDetailRepository;

public class CourseDetailViewModel extends AbsViewModel {

    /**
     * One repository per ViewModel, shared by every request below.
     */
    private final CourseDetailRepository repository = new CourseDetailRepository();

    /**
     * Filled by fetchCourse1v1DetailByTime; null after a failed request.
     */
    public MutableLiveData<Course1v1DetailBean> course1v1DetailLiveData = new MutableLiveData<>();

    /**
     * Filled by fetchCancelCourse; kept unchanged on failure.
     */
    public MutableLiveData<CancelCourseBean> cancelCourseLiveData = new MutableLiveData<>();

    public MutableLiveData pendingLiveData = new MutableLiveData<>();

    /**
     * Filled by cancelBooking.
     */
    public MutableLiveData<CancelCourseBean> cancelCourseAltLiveData = new MutableLiveData<>();


    /**
     * Filled by cancelCourse.
     */
    public MutableLiveData<CancelCourseBean> cancelCourseRetLiveData = new MutableLiveData<>();


    public MutableLiveData<CourseRelationInfoBean> courseRelationLiveData = new MutableLiveData<>();

    public MutableLiveData<CardListBean> cardListLiveData = new MutableLiveData<>();

    public MutableLiveData<LookbackOneToManyBean> lookbackLiveData = new MutableLiveData<>();

    /**
     * Filled by fetchCourse1v1Detail, separate from course1v1DetailLiveData so the two lookups
     * don't overwrite each other.
     */
    public MutableLiveData<Course1v1DetailBean> course1v1DetailByIdLiveData = new MutableLiveData<>();

    /**
     * Filled by fetchFeaturedClass; null on failure.
     */
    public MutableLiveData<FeaturedClassInfoBean> featuredClassLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseCMInfo> baseInfoLiveData = new MutableLiveData<>();

    /**
     * Filled by submitCourseFeedback.
     */
    public MutableLiveData<PublicBeanRep> feedbackLiveData = new MutableLiveData<>();

    /**
     * Filled by submitTeacherFeedback.
     */
    public MutableLiveData<PublicBeanRep> teacherFeedbackLiveData = new MutableLiveData<>();

    /**
     * Filled by submitRating.
     */
    public MutableLiveData<PublicBeanRep> ratingLiveData = new MutableLiveData<>();


    /**
     * Filled by fetchShareUri; null when the download fails.
     */
    public MutableLiveData<Uri> shareUriLiveData = new MutableLiveData<>();

    public MutableLiveData<ElfInfoBean> elfInfoLiveData = new MutableLiveData<>();

    /**
     * Filled by fetchCourseShareText; nothing is posted on failure, so observers see no change.
     */
    public MutableLiveData<String> shareTextLiveData = new MutableLiveData<>();

    /** 班级课节取消的结果；失败时为 null */
    public MutableLiveData<CancelCourseBean> cancelClassResult = new MutableLiveData<>();

    /**
     * 取消班级里的一节课（课节类型 11）；结果进 cancelClassResult，失败时发 null。
     */
    public void cancelUnitCourse(String classId, String courseId) {
        repository.cancelClassRoom(classId, courseId, new DataCallBack<PublicBeanRep>() {
            @Override
            public void onSuc(PublicBeanRep data) {
                CancelCourseBean bean = null;
                // Success needs code == 1; any other code or a null body gives null, so observers
                // can't tell a rejected cancel from a failed request.
                if (data != null && data.code == 1) {
                    bean = new CancelCourseBean();
                    bean.remindMsg = data.remindMsg;
                }
                cancelClassResult.setValue(bean);
            }

            @Override
            public void onError(String errMsg) {
                cancelClassResult.setValue(null);
            }
        });
    }

    /**
     * Sends through the repository's cancelPreviewClass; on error only a toast appears and
     * cancelCourseRetLiveData keeps its last value.
     */
    public void cancelCourse(String appointId, String res) {
        repository.cancelPreviewClass(appointId, res, new DataCallBack<CancelCourseBean>() {
            @Override
            public void onSuc(CancelCourseBean data) {
                cancelCourseRetLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                PromptManager.showToast(errMsg);
            }
        });
    }

    /**
     * Sends through cancelUrClass and reports into cancelCourseAltLiveData; errors only toast.
     */
    public void cancelBooking(String appointId, String res) {
        repository.cancelUrClass(appointId, res, new DataCallBack<CancelCourseBean>() {
            @Override
            public void onSuc(CancelCourseBean data) {
                cancelCourseAltLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                PromptManager.showToast(errMsg);
            }
        });
    }

    public void submitRating(String appointId, String appointType, int nps) {
        // The nps score goes to the repository's cancelClassRoomByType; the returned PublicBeanRep
        // is posted as is, without checking its code.
        repository.cancelClassRoomByType(appointId, appointType, nps, new DataCallBack<PublicBeanRep>() {
            @Override
            public void onSuc(PublicBeanRep data) {
                ratingLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                PromptManager.showToast(errMsg);
            }
        });
    }

    public void fetchCancelCourse(String appointId) {
        // Errors only toast, so an observer of cancelCourseLiveData never hears about a failure.
        repository.cancelReserved(appointId, new DataCallBack<CancelCourseBean>() {
            @Override
            public void onSuc(CancelCourseBean data) {
                cancelCourseLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                PromptManager.showToast(errMsg);
            }
        });
    }

    public void submitCourseFeedback(String appointId, String content) {
        // content is passed to cancelMiniClass unchanged; errors toast only.
        repository.cancelMiniClass(appointId, content, new DataCallBack<PublicBeanRep>() {
            @Override
            public void onSuc(PublicBeanRep data) {
                feedbackLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                PromptManager.showToast(errMsg);
            }
        });
    }

    public void submitTeacherFeedback(String appointId, String content) {
        // Same repository call as cancelUnitCourse, with content in the second argument slot, but
        // the raw response goes to teacherFeedbackLiveData.
        repository.cancelClassRoom(appointId, content, new DataCallBack<PublicBeanRep>() {
            @Override
            public void onSuc(PublicBeanRep data) {
                teacherFeedbackLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                PromptManager.showToast(errMsg);
            }
        });
    }

    public void fetchCardList(String appointId) {
        repository.checkAttend(appointId, new DataCallBack<CardListBean>() {
            @Override
            public void onSuc(CardListBean data) {
                cardListLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // Null on error, so observers must null-check before reading the card list.
                cardListLiveData.setValue(null);
            }
        });
    }


    public void fetchCourseRelation(String appointId) {
        repository.checkRelationCancelReserved(appointId, new DataCallBack<CourseRelationInfoBean>() {
            @Override
            public void onSuc(CourseRelationInfoBean data) {
                courseRelationLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // Failure only toasts; courseRelationLiveData keeps its previous value.
                PromptManager.showToast(errMsg);
            }
        });
    }

    public void fetchShareUri(String imgUrl) {
        repository.downloadGif(imgUrl, new DataCallBack<Uri>() {
            @Override
            public void onSuc(Uri data) {
                shareUriLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                shareUriLiveData.setValue(null);
            }
        });

    }

    /**
     * pageSign and isH5 are forwarded unchanged; null is posted on failure.
     */
    public void fetchCourse1v1Detail(String appointType, int pageSign, int isH5) {
        repository.getClassRoomDetail(appointType, pageSign, isH5, new DataCallBack<Course1v1DetailBean>() {
            @Override
            public void onSuc(Course1v1DetailBean data) {
                course1v1DetailByIdLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                course1v1DetailByIdLiveData.setValue(null);
            }
        });
    }


    public void fetchCourse1v1DetailByTime(String stuSelTime, String selTime, int pageSign, int isH5) {
        repository.getCourseDetail(stuSelTime, selTime, pageSign, isH5, new DataCallBack<Course1v1DetailBean>() {
            @Override
            public void onSuc(Course1v1DetailBean data) {
                course1v1DetailLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                course1v1DetailLiveData.setValue(null);
            }
        });
    }

    public void fetchFeaturedClass(String videoUrl, String shareUrl) {
        repository.getAppointDetail(videoUrl, shareUrl, new DataCallBack<FeaturedClassInfoBean>() {
            @Override
            public void onSuc(FeaturedClassInfoBean data) {
                featuredClassLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                featuredClassLiveData.setValue(null);
            }
        });
    }

    public void fetchCourseShareText(Course1v1DetailBean bean) {
        repository.getHomeworkMaterial(bean, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {
                shareTextLiveData.setValue(data);
            }

            // Error ignored: no toast and no value posted.
            @Override
            public void onError(String errMsg) {

            }
        });
    }

    public void fetchLookbackOneToMany(String appointType) {
        repository.getLookbackInfo(appointType, new DataCallBack<LookbackOneToManyBean>() {
            @Override
            public void onSuc(LookbackOneToManyBean data) {
                lookbackLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // Null signals failure to observers.
                lookbackLiveData.setValue(null);
            }
        });
    }

    public void fetchElfInfo() {
        repository.getElfInfo(new DataCallBack<ElfInfoBean>() {
            @Override
            public void onSuc(ElfInfoBean data) {
                elfInfoLiveData.setValue(data);
            }

            // Error ignored; elfInfoLiveData only ever receives successful results.
            @Override
            public void onError(String errMsg) {

            }
        });
    }

    public void fetchBaseInfo(String parentReserverId) {
        repository.getMiniClassInfo(parentReserverId, new DataCallBack<BaseCMInfo>() {
            @Override
            public void onSuc(BaseCMInfo data) {
                baseInfoLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                baseInfoLiveData.setValue(null);
            }
        });
    }


    /**
     * Fire-and-forget: no callback, so neither success nor failure reaches any LiveData.
     */
    public void reportCourseEvent(String eventId, String eventValue, int reserveType) {
        repository.signAppoint(eventId, eventValue, reserveType);
    }


}

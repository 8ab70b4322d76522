/*
 * Builds form-style parameter maps for course detail, cancellation, sign-in check and
 * homework-material endpoints, sends them through the inherited postRequest or getRequest helpers,
 * and turns the reply into one onSuc or onError call on the caller's DataCallBack. Most URLs are
 * ApiConfig.BASE_URL plus a fixed path. The homework material call is the exception: it is a GET
 * to ApiConfig.profileBaseUrl. The GIF download works on its own, saving a file under an
 * MD5-derived name in the app's internal files directory and returning a file Uri. The class keeps
 * no fields, so requests that send userId read AppState.userId at the moment they run, and that
 * value must be set before they go out.
 */
package com.gardenor.coursedetail.repo;

import android.net.Uri;
import android.text.TextUtils;

import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.RequestBuilder;
import com.gardenor.coursedetail.bean.CancelCourseBean;
import com.gardenor.coursedetail.bean.CardListBean;
import com.gardenor.coursedetail.bean.CourseRelationInfoBean;
import com.gardenor.course.bean.ElfInfoBean;
import com.gardenor.kid.biz.coursedetail.bean.FeaturedClassInfoBean;
import com.gardenor.coursedetail.bean.LookbackOneToManyBean;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.bean.WritingHomeWorkBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.callback.FileCallback;

import com.gardenor.basiclib.network.resp.BizResponse;

import okhttp3.Call;
import okhttp3.Response;

import com.gardenor.basiclib.network.request.RetryPolicy;

/**
 * Network access for the course detail screens. Each request reports through a DataCallBack,
 * usually passing response.data on success and the server msg on failure. Most calls send
 * AppState.userId as userId.
 */
public class CourseDetailRepository extends AbsRepository {

  /**
   * 下载课程Gif
   */
  public void downloadGif(String url, DataCallBack<Uri> callBack) {
    // Only non-empty URLs that begin with "http" (which also covers "https") are fetched. For a
    // null, empty or other-scheme URL the method returns without calling either callback method,
    // so the caller gets no result at all.
    if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
      RequestBuilder builder = HttpClient.get(url);
      // The file is saved under getFilesDirPath() with a name derived from the URL, so a given URL
      // always maps to the same path. RetryPolicy(2) is attached to the request before it is
      // enqueued.
      builder.retryPolicy(new RetryPolicy(2)).enqueue(new FileCallback(getFilesDirPath(), toGifFileName(url)) {
        @Override
        public void onSuccess(File saveFile, Call call, Response response) {
          // A reported success is passed on only when the saved file is non-null and actually
          // exists on disk; otherwise it becomes an error.
          if (saveFile != null && saveFile.exists()) {
            callBack.onSuc(Uri.fromFile(saveFile));
          } else {
            callBack.onError("gif文件下载失败");
          }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
          // The exception text is forwarded.
          callBack.onError(e.toString());
        }
      });
    }
  }

  // 应用内部文件目录
  private String getFilesDirPath() {
    // This is resolved on each call from the application context, so it points at the app's
    // private internal files directory.
    return AppInfoUtils.getAppContext().getFilesDir().getPath();
  }

  /**
   * gif转文件名字
   */
  private static String toGifFileName(String id) {
    // Hashing the whole URL keeps slashes and query characters out of the name and keeps it
    // stable. The same URL always gives the same name, while any difference, even in a query
    // parameter, gives a new file.
    return Md5Utils.md5(id) + ".gif";
  }

  /**
   * 获取课程详情
   */
  public void getCourseDetail(String appointId, String isSale, int courseType, int isVc,
                              DataCallBack<Course1v1DetailBean> callBack) {
    String BASE_URL = ApiConfig.BASE_URL;
    // The endpoint is chosen from courseType, and all four types share the parameter set and
    // result bean below. For example, courseType 10 posts to ApiConfig.BASE_URL +
    // "/Classes/getNewVsClassPoint".
    switch (courseType) {
      // 1v1
      case 1:
        BASE_URL += "/User/getAppoint";
        break;
      // 精品课
      case 10:
        BASE_URL += "/Classes/getNewVsClassPoint";
        break;
      // ur课
      case 11:
        BASE_URL += "/Ur/getUrClassInfo";
        break;
      // preview
      case 29:
        BASE_URL += "/CnPreviewCourse/getCourseDetail";
        break;
    }
    Map<String, String> params = new HashMap<>();
    params.put("appointId", appointId);
    params.put("isSale", isSale);
    params.put("userId", AppState.userId);
    // This request sends the flag as "is_vc", while getClassRoomDetail sends it as "isVc". The int
    // goes out as its decimal string, so 1 becomes "1".
    params.put("is_vc", String.valueOf(isVc));
    postRequest(BASE_URL, params, new BizCallback2<BizResponse<Course1v1DetailBean>>() {
      @Override
      public void onSuccessBiz(BizResponse<Course1v1DetailBean> response) {
        // A transport-level success can still carry a business failure, so isSuccess() decides
        // whether data or the server message reaches the caller.
        if (response.isSuccess()) {
          callBack.onSuc(response.data);
        } else {
          callBack.onError(response.msg);
        }
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * 小班课详情
   */
  public void getMiniClassInfo(String appointId, DataCallBack<BaseCMInfo> callBack) {
    String url = ApiConfig.BASE_URL + "/MiniClass/getAppoint";
    Map<String, String> params = new HashMap<>();
    params.put("userId", AppState.userId);
    params.put("appointId", appointId);
    postRequest(url, params, new BizCallback2<BizResponse<BaseCMInfo>>() {
      @Override
      public void onSuccessBiz(BizResponse<BaseCMInfo> response) {
        if (response.isSuccess()) {
          BaseCMInfo info = response.data;
          // The type fields are overwritten with 2 and 4 on every successful response that carries
          // data, whatever the server sent.
          if (info != null) {
            info.lessonType = 2;
            info.classTypeId = 4;
          }
          callBack.onSuc(info);
        } else {
          callBack.onError(response.msg);
        }
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * 精品课详情
   */
  public void getAppointDetail(String appointId, String roomId, DataCallBack<FeaturedClassInfoBean> callBack) {
    String url = ApiConfig.BASE_URL + "/Classes/getAppoint";
    // A TreeMap keeps these parameters in key order (appointId, roomId, userId), unlike the
    // HashMap used by the other requests in this class.
    Map<String, String> params = new TreeMap<>();
    params.put("userId", AppState.userId);
    params.put("appointId", appointId);
    params.put("roomId", roomId);
    postRequest(url, params, new BizCallback2<BizResponse<FeaturedClassInfoBean>>() {
      @Override
      public void onSuccessBiz(BizResponse<FeaturedClassInfoBean> response) {
        if (response.isSuccess()) {
          callBack.onSuc(response.data);
        } else {
          callBack.onError(response.msg);
        }
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * 小精灵信息
   */
  public void getElfInfo(DataCallBack<ElfInfoBean> callBack) {
    String url = ApiConfig.BASE_URL + "/Pet/index";
    Map<String, String> params = new HashMap<>();
    params.put("userId", AppState.userId);
    // user_type is fixed at "2" for this request; only userId varies between calls.
    params.put("user_type", "2");
    postRequest(url, params, new BizCallback2<BizResponse<ElfInfoBean>>() {
      @Override
      public void onSuccessBiz(BizResponse<ElfInfoBean> response) {
        if (response.isSuccess()) {
          callBack.onSuc(response.data);
        } else {
          callBack.onError(response.msg);
        }
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * 回看文件信息
   */
  public void getLookbackInfo(String appointId, DataCallBack<LookbackOneToManyBean> callBack) {
    String url = ApiConfig.BASE_URL + "/Classes/getNewAppoint";
    Map<String, String> params = new HashMap<>();
    params.put("appointId", appointId);
    params.put("userId", AppState.userId);
    postRequest(url, params, new BizCallback2<BizResponse<LookbackOneToManyBean>>() {
      @Override
      public void onSuccessBiz(BizResponse<LookbackOneToManyBean> response) {
        if (response.isSuccess()) {
          callBack.onSuc(response.data);
        } else {
          callBack.onError(response.msg);
        }
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * 获取课后作业地址
   */
  public void getHomeworkMaterial(Course1v1DetailBean bean, DataCallBack<String> callBack) {
    Map<String, String> params = new HashMap<>();
    // bean must be non-null because its fields are read directly. Unlike the other requests here,
    // the keys are snake_case and no userId is sent.
    params.put("appoint_id", bean.appointId);
    params.put("course_type", String.valueOf(bean.courseType));
    params.put("book_id", bean.bookId);
    // This is sent as a GET to the profile service base URL rather than ApiConfig.BASE_URL, and
    // the response bean is reduced to its homework_url string.
    getRequest(ApiConfig.profileBaseUrl + "/userprofile/v1/writing/front/get_homework_material",
            params, new BizCallback2<BizResponse<WritingHomeWorkBean>>() {
              @Override
              public void onSuccessBiz(BizResponse<WritingHomeWorkBean> resource) {
                if (resource.isSuccess()) {
                  // A successful response without data yields onSuc(null) rather than an error, so
                  // callers must handle a null URL.
                  callBack.onSuc(resource.data != null ? resource.data.homework_url : null);
                } else {
                  callBack.onError(resource.msg);
                }
              }

              @Override
              public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
              }
            });
  }

  /**
   * 设置预约标记
   */
  public void signAppoint(String appointId, String courseId, int type) {
    String url = ApiConfig.BASE_URL + "/User/signAppointFlag";
    Map<String, String> params = new HashMap<>();
    params.put("userId", AppState.userId);
    params.put("courseId", courseId);
    params.put("type", type + "");
    params.put("appointId", appointId);
    // Both callbacks are empty, so the flag is set fire-and-forget and the caller hears of neither
    // success nor failure.
    postRequest(url, params, new BizCallback2() {
      @Override
      public void onSuccessBiz(Object response) {

      }

      @Override
      public void onErrorBiz(int code, String msg) {

      }
    });
  }

  /**
   * 课程详情
   */
  public void getClassRoomDetail(String appointId, int courseType, int isVc,
                                 DataCallBack<Course1v1DetailBean> callBack) {
    String url = ApiConfig.BASE_URL + "/ClassRoom/detail";
    Map<String, String> params = new HashMap<>();
    params.put("appointId", appointId);
    params.put("courseType", String.valueOf(courseType));
    params.put("userId", AppState.userId);
    // Here the flag goes out as "isVc", and courseType is sent as its own parameter instead of
    // selecting the endpoint as getCourseDetail does.
    params.put("isVc", String.valueOf(isVc));
    postRequest(url, params, new BizCallback2<BizResponse<Course1v1DetailBean>>() {
      @Override
      public void onSuccessBiz(BizResponse<Course1v1DetailBean> response) {
        if (response.isSuccess()) {
          callBack.onSuc(response.data);
        } else {
          callBack.onError(response.msg);
        }
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * 课程取消
   *
   * @param appointId 预约id
   * @param callBack  回调
   */
  public void cancelClassRoom(String appointId, String courseId, DataCallBack<PublicBeanRep> callBack) {
    // No userId is added to this request, unlike the mini-class, Ur and preview cancel calls.
    String BASE_URL = ApiConfig.BASE_URL + "/ClassRoom/cancelClass";
    Map<String, String> params = new HashMap<>();
    params.put("appointId", appointId);
    params.put("courseId", courseId);
    postRequest(BASE_URL, params, new BizCallback2<BizResponse<PublicBeanRep>>() {
      @Override
      public void onSuccessBiz(BizResponse<PublicBeanRep> response) {
        // The envelope's code is copied into the data bean so the caller can read the outcome from
        // the bean alone.
        if (response.data != null) {
          response.data.code = response.code;
        }
        // No isSuccess() check is made here. Business failures also arrive through onSuc, possibly
        // with null data, and the caller must inspect PublicBeanRep.code to tell them apart.
        callBack.onSuc(response.data);
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * 课程取消
   *
   * @param appointId  预约id
   * @param courseType 课程类型
   * @param callBack   回调
   */
  public void cancelClassRoomByType(String appointId, String courseId, int courseType,
                                    DataCallBack<PublicBeanRep> callBack) {
    String BASE_URL = ApiConfig.BASE_URL + "/ClassRoom/cancelClass";
    Map<String, String> params = new HashMap<>();
    params.put("appointId", appointId);
    params.put("courseId", courseId);
    // This uses the same endpoint and handling as cancelClassRoom. The only difference is the
    // extra courseType parameter, sent as a decimal string, so 3 is sent as "3".
    params.put("courseType", courseType + "");
    postRequest(BASE_URL, params, new BizCallback2<BizResponse<PublicBeanRep>>() {
      @Override
      public void onSuccessBiz(BizResponse<PublicBeanRep> response) {
        if (response.data != null) {
          response.data.code = response.code;
        }
        callBack.onSuc(response.data);
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * 小班课 课程取消
   *
   * @param courseId  课程id
   * @param appointId 预约id
   * @param callBack  回调
   */
  public void cancelMiniClass(String appointId, String courseId, DataCallBack<PublicBeanRep> callBack) {
    String BASE_URL = ApiConfig.BASE_URL + "/MiniClass/cancelReserved";
    Map<String, String> params = new HashMap<>();
    params.put("userId", AppState.userId);
    params.put("appointId", appointId);
    params.put("courseId", courseId);
    postRequest(BASE_URL, params, new BizCallback2<BizResponse<PublicBeanRep>>() {
      @Override
      public void onSuccessBiz(BizResponse<PublicBeanRep> response) {
        if (response.isSuccess()) {
          callBack.onSuc(response.data);
        } else {
          // On a business failure, the bean's remindMsg is preferred whenever data is present,
          // even if remindMsg itself is null. The envelope msg is used only when data is null.
          callBack.onError(response.data != null ? response.data.remindMsg : response.msg);
        }
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * Ur 课 课程取消
   *
   * @param appointId 预约id
   * @param courseId  课程id
   * @param callBack  回调
   */
  public void cancelUrClass(String appointId, String courseId, DataCallBack<CancelCourseBean> callBack) {
    String BASE_URL = ApiConfig.BASE_URL + "/Ur/cancelClass";
    Map<String, String> params = new HashMap<>();
    params.put("userId", AppState.userId);
    params.put("appointId", appointId);
    params.put("courseId", courseId);
    postRequest(BASE_URL, params, new BizCallback2<BizResponse<CancelCourseBean>>() {
      @Override
      public void onSuccessBiz(BizResponse<CancelCourseBean> response) {
        if (response.isSuccess()) {
          callBack.onSuc(response.data);
        } else {
          // The error message is chosen as in cancelMiniClass: remindMsg when data is present,
          // otherwise the envelope msg.
          callBack.onError(response.data != null ? response.data.remindMsg : response.msg);
        }
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * Preview 课 课程取消
   *
   * @param appointId 预约id
   * @param courseId  课程id
   * @param callBack  回调
   */
  public void cancelPreviewClass(String appointId, String courseId, DataCallBack<CancelCourseBean> callBack) {
    String BASE_URL = ApiConfig.BASE_URL + "/CnPreviewCourse/cancelClass";
    Map<String, String> params = new HashMap<>();
    params.put("userId", AppState.userId);
    params.put("appointId", appointId);
    params.put("courseId", courseId);
    postRequest(BASE_URL, params, new BizCallback2<BizResponse<CancelCourseBean>>() {
      @Override
      public void onSuccessBiz(BizResponse<CancelCourseBean> response) {
        if (response.isSuccess()) {
          callBack.onSuc(response.data);
        } else {
          // The same remindMsg-over-msg choice applies, so a failure with data but no remindMsg
          // reports null.
          callBack.onError(response.data != null ? response.data.remindMsg : response.msg);
        }
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * 取消预约
   *
   * @param appointId 预约id
   * @param callBack  回调
   */
  public void cancelReserved(String appointId, DataCallBack<CancelCourseBean> callBack) {
    String BASE_URL = ApiConfig.BASE_URL + "/User/cancelReserved";
    Map<String, String> params = new HashMap<>();
    params.put("userId", AppState.userId);
    params.put("appointId", appointId);
    postRequest(BASE_URL, params, new BizCallback2<BizResponse<CancelCourseBean>>() {
      @Override
      public void onSuccessBiz(BizResponse<CancelCourseBean> response) {
        if (response.isSuccess()) {
          callBack.onSuc(response.data);
        } else {
          // The error text again comes from data.remindMsg when data exists and from the envelope
          // msg only when it does not.
          callBack.onError(response.data != null ? response.data.remindMsg : response.msg);
        }
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * 检查是否可取消预约
   *
   * @param appointId 预约id
   * @param callBack  回调
   */
  public void checkRelationCancelReserved(String appointId, DataCallBack<CourseRelationInfoBean> callBack) {
    Map<String, String> params = new HashMap<>();
    params.put("appointId", appointId);
    params.put("userId", AppState.userId);
    String BASE_URL = ApiConfig.BASE_URL + "/User/checkRelationCancelReserved";
    postRequest(BASE_URL, params, new BizCallback2<BizResponse<CourseRelationInfoBean>>() {
      @Override
      public void onSuccessBiz(BizResponse<CourseRelationInfoBean> bizResponse) {
        // Only the envelope msg is used on failure here, even though the other cancel-related
        // calls prefer the bean's remindMsg.
        if (bizResponse.isSuccess()) {
          callBack.onSuc(bizResponse.data);
        } else {
          callBack.onError(bizResponse.msg);
        }
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }

  /**
   * 检测签到状态
   *
   * @param appointId 预约id
   * @param callBack  回调
   */
  public void checkAttend(String appointId, DataCallBack<CardListBean> callBack) {
    Map<String, String> params = new HashMap<>();
    params.put("userId", AppState.userId);
    params.put("appointId", appointId);
    // from is fixed at "1" for every sign-in check made through this method.
    params.put("from", "1");
    String BASE_URL = ApiConfig.BASE_URL + "/Attend/check";
    postRequest(BASE_URL, params, new BizCallback2<BizResponse<CardListBean>>() {
      @Override
      public void onSuccessBiz(BizResponse<CardListBean> bizResponse) {
        if (bizResponse.isSuccess()) {
          callBack.onSuc(bizResponse.data);
        } else {
          callBack.onError(bizResponse.msg);
        }
      }

      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }
    });
  }
}

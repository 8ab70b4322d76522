/*
 * Sends homework requests for a homework id: answer submission, sharing, result analysis, answer
 * list and questions. Each request adds AppState.userId and posts to a /CourseRelationsHomework
 * path under ApiConfig.BASE_URL. The methods differ mainly in how they read the reply.
 * BizCallback3 hands over the raw response string, which uploadAnswers parses itself with fastjson
 * and shareHomework forwards untouched. BizCallback wraps replies in ApiBookResult and
 * BizCallback2 wraps them in BizResponse. Every reply handler ends in exactly one onSuc or onError
 * call on the caller's DataCallBack.
 */
package com.gardenor.coursedetail.repo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.biz.coursedetail.exercises.bean.AfterResultBean;
import com.gardenor.kid.biz.coursedetail.exercises.bean.BeforeResultBean;
import com.gardenor.kid.biz.coursedetail.exercises.bean.TaskAnswerList;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.callback.BizCallback3;

import com.gardenor.basiclib.network.resp.ApiBookResult;
import com.gardenor.basiclib.network.resp.BizResponse;

/**
 * Holds no state of its own, so each method is an independent request that can be called in any
 * order.
 */
public class HomeworkRepository extends AbsRepository {
  /**
   * 课后作业答案提交
   * @param homeworkId 作业id
   * @param isResultPage 是否结果页
   * @param answers 答案
   */
  public void uploadAnswers(String homeworkId, String isResultPage, String answers, DataCallBack<String> callBack) {
    HashMap<String, String> params = new HashMap<>();
    params.put("homeworkId", homeworkId);
    params.put("isResultPage", isResultPage);
    params.put("answers", answers);
    params.put("userId", AppState.userId);
    String url = ApiConfig.BASE_URL + "/CourseRelationsHomework/uploadQues";
    // BizCallback3 delivers the body as a string, so the code and res fields are read here by hand
    // instead of through a typed response bean.
    postRequest(url, params, new BizCallback3() {
      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }

      @Override
      public void onSuccessBiz(String s) {
        JSONObject jsonObject = JSON.parseObject(s);
        // A null parse result, such as for an empty body, is reported as an error instead of being
        // dereferenced below.
        if(jsonObject == null) {
          callBack.onError("数据错误，请重试");
          return;
        }

        // getIntValue yields 0 when "code" is absent, so a missing code counts as failure; only
        // code 1 is success. For example, {"code":1} gives onSuc with the default success text,
        // and {"code":0,"res":"x"} gives onError("x").
        int bCode = jsonObject.getIntValue("code");
        String res = jsonObject.getString("res");

        if(bCode == 1) {
          if (res != null) {
            callBack.onSuc(res);
          } else {
            callBack.onSuc("提交成功");
          }
        } else {
          if (res != null) {
            callBack.onError(res);
          } else {
            callBack.onError("提交失败");
          }
        }
      }
    });
  }

  /**
   * 分享课后作业结果信息
   */
  public void shareHomework(String homeworkId, DataCallBack<String> callBack) {
    Map<String, String> params = new HashMap<>();
    params.put("homeworkId", homeworkId);
    params.put("userId", AppState.userId);
    String url = ApiConfig.BASE_URL + "/CourseRelationsHomework/addShare";
    postRequest(url, params, new BizCallback3() {
      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }

      @Override
      public void onSuccessBiz(String s) {
        // The raw body is passed through unparsed, so the caller receives the whole response text,
        // not a field from it.
        callBack.onSuc(s);
      }
    });
  }

  /**
   * 获取做题结果解析
   */
  public void getAfterResult(String homeworkId, DataCallBack<AfterResultBean> callBack) {
    Map<String, String> params = new HashMap<>();
    params.put("homeworkId", homeworkId);
    params.put("userId", AppState.userId);
    String url = ApiConfig.BASE_URL + "/CourseRelationsHomework/afterResult";
    postRequest(url, params, new BizCallback<ApiBookResult<AfterResultBean>>() {
      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }

      @Override
      public void onSuccessBiz(ApiBookResult<AfterResultBean> akResultApiBookResult) {
        // No success check happens here: whatever data the ApiBookResult carries, possibly null,
        // goes to onSuc. Failures reach the caller only through onErrorBiz.
        callBack.onSuc(akResultApiBookResult.data);
      }
    });
  }

  /**
   * 获取答案列表
   */
  public void getTaskAnswers(String homeworkId, DataCallBack<TaskAnswerList> callBack) {
    Map<String, String> params = new HashMap<>();
    params.put("homeworkId", homeworkId);
    params.put("userId", AppState.userId);
    String url = ApiConfig.BASE_URL + "/CourseRelationsHomework/getBeans";
    postRequest(url, params, new BizCallback2<BizResponse<TaskAnswerList>>() {
      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }

      @Override
      public void onSuccessBiz(BizResponse<TaskAnswerList> response) {
        if(response.isSuccess()) {
          callBack.onSuc(response.data);
        } else {
          // Business failures report a fixed message instead of the server's msg, so the server's
          // reason does not reach the caller.
          callBack.onError("获取失败");
        }
      }
    });
  }

  /**
   * 获取作业题目
   * @param homeworkId 作业id
   * @param callBack 回调
   */
  public void getBeforeResult(String homeworkId, DataCallBack<BeforeResultBean> callBack) {
    Map<String, String> params = new HashMap<>();
    params.put("homeworkId", homeworkId);
    params.put("userId", AppState.userId);
    String url = ApiConfig.BASE_URL + "/CourseRelationsHomework/beforeResult";
    postRequest(url, params, new BizCallback<ApiBookResult<BeforeResultBean>>() {
      @Override
      public void onErrorBiz(int code, String msg) {
        callBack.onError(msg);
      }

      @Override
      public void onSuccessBiz(ApiBookResult<BeforeResultBean> result) {
        // As in getAfterResult, data is forwarded without a success check and may be null.
        callBack.onSuc(result.data);
      }
    });
  }

}

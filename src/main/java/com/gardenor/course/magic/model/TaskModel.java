/*
 * Wraps two task endpoints for a TaskView: loading the user's task list and claiming a task's
 * reward. Each call returns at once when the view is null. Otherwise it enqueues a form request
 * carrying AppState's user id and answers through the view's callbacks when the response arrives.
 * A task load can run silently, and a reward claim routes its outcome to the week or month
 * callbacks according to the type it was given.
 */
package com.gardenor.course.magic.model;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.course.magic.bean.MagicTaskResp;
import com.gardenor.course.magic.bean.TakeTaskResp;
import com.gardenor.course.magic.view.TaskView;

import app.classroom.AppState;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

public class TaskModel {
    /**
     * 任务列表
     */
    public void loadTasks(final TaskView view, final boolean showLoading) {
        if (view == null) {
            return;
        }

        // When showLoading is false the load runs as a silent refresh: no spinner is shown, and
        // errors and bad results are dropped without telling the view.
        if (showLoading) {
            view.showLoading();
        }

        FormRequest request = (FormRequest) HttpClient.createRequest(ApiConfig.baseUrl + "/Task/index")
                .addParam("userId", AppState.userId);
        request.enqueue(new BizCallback<ApiBookResult<MagicTaskResp>>() {

            @Override
            public void onErrorBiz(int errorCode, String errorMsg) {
                if (showLoading) {
                    view.dissLoading();
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onSuccessBiz(ApiBookResult<MagicTaskResp> result) {
                if (showLoading) {
                    view.dissLoading();
                }

                if (result == null || !result.isSuccess()) {
                    if (showLoading) {
                        view.showError("数据加载出错");
                    }
                    return;
                }

                view.onLoadDataSuccess(result.data);
            }
        });
    }

    /**
     * 领取奖励
     *
     * @param type  1 周任务奖励 2 月任务奖励
     */
    public void receiveReward(final int taskId, final int position, final int type, final TaskView view) {
        if (view == null) {
            return;
        }

        FormRequest request = (FormRequest) HttpClient.createRequest(ApiConfig.baseUrl + "/Task/receiveReward")
                .addParam("userId", AppState.userId)
                .addIntParam("taskId", taskId)
                .addIntParam("type", type);
        request.enqueue(new BizCallback<ApiBookResult<TakeTaskResp>>() {
            @Override
            public void onErrorBiz(int errorCode, String errorMsg) {
                // Any type other than 1 is reported as a month claim on failure.
                if (type == 1) {
                    view.onTakeWeekTaskFail();
                } else {
                    view.onTakeMonthTaskkFail();
                }
            }

            @Override
            public void onSuccessBiz(ApiBookResult<TakeTaskResp> result) {
                // A response without data also counts as a failure, because the success callbacks
                // read the credit from it.
                if (result == null || result.data == null || !result.isSuccess()) {
                    if (type == 1) {
                        view.onTakeWeekTaskFail();
                    } else {
                        view.onTakeMonthTaskkFail();
                    }
                    return;
                }

                // A week claim passes back taskId and position so the view can find the claimed
                // row, while a month claim passes only the credit. A type other than 1 or 2 gets
                // no success callback.
                if (type == 1) {
                    view.onTakeWeekTaskSuccess(taskId, position, result.data.credit);
                } else if (type == 2) {
                    view.onTakeMonthTaskSucess(null, result.data.credit);
                }
            }
        });
    }
}

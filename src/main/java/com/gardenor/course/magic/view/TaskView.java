/*
 * Callbacks a magic task page implements for loading the task home and for claiming weekly or
 * monthly rewards, each claim with a success and a failure method.
 */
package com.gardenor.course.magic.view;

import com.gardenor.course.magic.bean.MagicTaskResp;

/**
 * 魔法任务页面（TaskModel 的回调）
 */
public interface TaskView {

    void showError(String error);

    void showEmpty();

    void showLoading();

    void dissLoading();

    void showProgressDialog();

    void dissProgressDialog();

    void onLoadDataSuccess(MagicTaskResp model);

    /**
     * Receives the week task id, the credit item id and the new total.
     */
    void onTakeWeekTaskSuccess(int id, int creditId, int total);

    void onTakeWeekTaskFail();

    void onTakeMonthTaskSucess(MagicTaskResp.MonthTaskBean otherBean, int total);

    void onTakeMonthTaskkFail();
}

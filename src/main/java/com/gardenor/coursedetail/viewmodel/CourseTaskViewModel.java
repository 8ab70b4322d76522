/*
 * Loads homework data for an appointment from HomeworkRepository, before-class and after-class
 * results, the task answers and a task message, and submits answers. Each method makes one
 * repository call and writes the outcome into its own LiveData with setValue. On failure most
 * write null; fetchTaskMessage instead writes the error text into the same LiveData as a success.
 */
package com.gardenor.coursedetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.kid.biz.coursedetail.exercises.bean.AfterResultBean;
import com.gardenor.kid.biz.coursedetail.exercises.bean.BeforeResultBean;
import com.gardenor.kid.biz.coursedetail.exercises.bean.TaskAnswerList;
import com.gardenor.coursedetail.repo.HomeworkRepository;

public class CourseTaskViewModel extends AbsViewModel {
    private HomeworkRepository repository = new HomeworkRepository();

    public MutableLiveData<BeforeResultBean> beforeResultLiveData = new MutableLiveData<>();

    public MutableLiveData<AfterResultBean> afterResultLiveData = new MutableLiveData<>();

    /**
     * Carries either the task message or, on failure, the error text.
     */
    public MutableLiveData<String> taskMessageLiveData = new MutableLiveData<>();

    public MutableLiveData<TaskAnswerList> taskAnswerListLiveData = new MutableLiveData<>();

    /**
     * Holds the upload response string, or null when submitTaskAnswer fails.
     */
    public MutableLiveData<String> answerSubmitLiveData = new MutableLiveData<>();

    public void fetchTaskMessage(String appointId) {
        repository.shareHomework(appointId, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {
                taskMessageLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // The error text lands in the same LiveData as a success, so observers can't tell
                // the two apart by value alone.
                taskMessageLiveData.setValue(errMsg);
            }
        });
    }

    public void fetchAfterResult(String appointId) {
        repository.getAfterResult(appointId, new DataCallBack<AfterResultBean>() {
            @Override
            public void onSuc(AfterResultBean data) {
                afterResultLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // Null tells observers the after-class result could not be loaded.
                afterResultLiveData.setValue(null);
            }
        });
    }

    public void fetchTaskAnswers(String appointId) {
        repository.getTaskAnswers(appointId, new DataCallBack<TaskAnswerList>() {
            @Override
            public void onSuc(TaskAnswerList data) {
                taskAnswerListLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // Null on error; observers must null-check the answer list.
                taskAnswerListLiveData.setValue(null);
            }
        });
    }

    public void fetchBeforeResult(String appointId) {
        repository.getBeforeResult(appointId, new DataCallBack<BeforeResultBean>() {
            @Override
            public void onSuc(BeforeResultBean data) {
                beforeResultLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // Null tells observers the before-class result could not be loaded.
                beforeResultLiveData.setValue(null);
            }
        });
    }

    public void submitTaskAnswer(String answerId, int submitId, String submitUrl) {
        // submitId is sent as its decimal string, e.g. 42 becomes "42".
        repository.uploadAnswers(answerId, String.valueOf(submitId), submitUrl, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {
                answerSubmitLiveData.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                answerSubmitLiveData.setValue(null);
            }
        });
    }
}

/*
 * Debug screen that loads one textbook's course with its pre-class and after-class tasks, then
 * lets the tester open either task. The textbook id comes from the fragment arguments, and
 * requestCourseHomework sends a debug request. Its reply returns through onResponse, which parses
 * the data and fills the screen, or through onError. A lost network or a failed request shows an
 * error dialog: its back button closes the screen and its retry button sends the request again.
 * The task fields stay null until a reply with that task arrives, and the click handlers check
 * them before opening SecondAct.
 */
package com.telnevia.kid.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnevia.kid.activity.SecondAct;
import com.telnevia.kid.bean.debug.DebugCourseBean;
import com.telnevia.kid.core.FragmentCallback;
import com.telnevia.kid.core.TitleFrag;
import com.telnevia.kid.net.HttpCallback;
import com.telnevia.kid.net.HttpRequest;
import com.telnevia.kid.net.HttpResponse;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.basiclib.common.utils.ApiConfig;

import z.frame.Frame;

public class DebugCheckCourseFrag extends TitleFrag implements FragmentCallback, HttpRequest.ResponseListener, HttpCallback {

    /**
     * Request code DebugFrag uses to open this screen.
     */
    public static final int REQUEST_OPEN_COURSE = 3100;
    /**
     * Serves both as the message code and as the dialog id for the error dialog.
     */
    public static final int REQUEST_ERROR_DIALOG = 3101;

    /**
     * Id of the course homework HTTP request, used to route onResponse and onError.
     */
    public static final int REQUEST_COURSE_HOMEWORK = 3102;

    private ImageView coverView;
    private DebugCourseBean courseBean;
    private DebugCourseBean.DebugTaskBean preTask;
    private DebugCourseBean.DebugTaskBean homeworkTask;
    private String textbookId = "0";//教材id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated once and reused, so the request is sent only on first creation, not
        // every time the view is returned again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.activity_debug_course, null);

            bindViews();
            loadArguments();
        }
        return contentView;
    }

    private void bindViews() {
        coverView = (ImageView) findById(R.id.mIvPic);
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Replaces the default "0"; Bundle.getString gives null if the key is absent.
            textbookId = bundle.getString("");
        }
        requestCourseHomework();//请求课程和课后任务
    }

    /**
     * 请求课程和课后任务
     */
    public void requestCourseHomework() {
        boolean isNetworkOk = NetworkUtils.isConnected(contentView.getContext());
        // When offline, the error dialog is shown through the message queue instead of sending the
        // request.
        if (!isNetworkOk) {
            sendMessage(REQUEST_ERROR_DIALOG, 0, null, 0x96);
            return;
        }
        // The loading indicator is hidden again in onResponse or onError.
        showLoading(true);
        HttpRequest req = new HttpRequest();
        req.setListener(this).setUrl(ApiConfig.baseUrl + "/CourseRelationsHomework/getCourseHomework")
                .setId(REQUEST_COURSE_HOMEWORK)
                .addParam("textbookId", textbookId)//教材id
                .addParam("userId", AppConfig.userId)
                .addParam("debug", "1")
                .send((Object) this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_homework://课后作业
                if (homeworkTask == null) {
                    showToast("课后作业数据错误");
                    return;
                }
                // Task type 2 marks the after-class homework and 1 below marks the pre-class task;
                // both use request code 20500.
                new IntentBuilder(this.getContext(), SecondAct.class, 20500)
                        .put("taskId", homeworkTask.homeworkId)
                        .put("zipUrl", homeworkTask.packageUrl)
                        .put("taskType", 2)
                        .start();
                break;
            case R.id.rl_course_pre://课前作业
                if (preTask == null) {
                    showToast("课前作业数据错误");
                    return;
                }
                new IntentBuilder(this.getContext(), SecondAct.class, 20500)
                        .put("taskId", preTask.homeworkId)
                        .put("zipUrl", preTask.packageUrl)
                        .put("taskType", 1)
                        .start();
                break;

            // Dialog buttons: back dismisses the dialog and leaves, retry dismisses it and sends
            // the request again.
            case R.id.tv_back:
                hideDialog(REQUEST_ERROR_DIALOG);
                closeFragment(true);
                break;
            case R.id.tv_try:
                hideDialog(REQUEST_ERROR_DIALOG);
                requestCourseHomework();
                break;

            default:
                // Other ids, including the title bar's left slot, go to TitleFrag.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onMessage(int requestCode, int resultCode, Object returnValue) {
        switch (requestCode) {
            case REQUEST_ERROR_DIALOG:
                showErrorDialog();
                break;

            default:
                break;
        }
        // Every message is passed on to the base class after this screen handles its own.
        super.onMessage(requestCode, resultCode, returnValue);
    }

    /**
     * 弹出错误提示,带返回按钮
     */
    private void showErrorDialog() {
        if (contentView != null) {
            showDialog(REQUEST_ERROR_DIALOG, View.inflate(contentView.getContext(), R.layout.dialog_error_task, null),
                    false, R.style.NormalDialog);

        }
    }

    @Override
    public void onError(int id, int error, String msg, Throwable e) {
        hideLoading();
        switch (id) {
            case REQUEST_COURSE_HOMEWORK:
                showErrorDialog();//请求失败时也弹出错误提示
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onResponse(String url, HttpResponse res) {
        switch (res.id) {
            case REQUEST_COURSE_HOMEWORK:
                hideLoading();
                // Only the object under the data key is parsed into DebugCourseBean.
                courseBean = res.parse(DebugCourseBean.class, new String[]{"data"});
                showCourseData();
                return false;
            default:
                break;
        }
        return false;
    }


    /**
     * 根据数据，更新ui
     */
    private void showCourseData() {
        if (courseBean != null) {
            Frame.ViewUtils.setText(contentView, R.id.mTvTitle, courseBean.name);
            // Tasks are overwritten only when the reply includes them, so a reply without a task
            // keeps the previous one.
            if (courseBean.before != null) {
                preTask = courseBean.before;
            }
            if (courseBean.after != null) {
                homeworkTask = courseBean.after;
            }
            //设置封面
            ImageLoader.getInstance().displayImage(courseBean.cover, coverView);//封面
            // This shows the course name first; it is replaced by the bean counts when a pre-class
            // task exists.
            Frame.ViewUtils.setText(contentView, R.id.tv_course_pre_xuedou_num, courseBean.name);
            if (preTask != null) {
                // The two values are joined with no separator, so userBeans 3 and beans 10 show as
                // 310.
                Frame.ViewUtils.setText(contentView, R.id.tv_course_pre_xuedou_num, preTask.userBeans + "" + preTask.beans);
            }

            if (homeworkTask != null) {
                Frame.ViewUtils.setText(contentView, R.id.tv_homework_num, homeworkTask.userBeans + "" + homeworkTask.beans);
            }
        }
    }
}

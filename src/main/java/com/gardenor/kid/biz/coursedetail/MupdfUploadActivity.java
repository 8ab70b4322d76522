/*
 * Extends the PDF viewer so that a student can photograph homework and submit it. The top-right
 * title button does nothing while isCanUpHomeWork is 0. Otherwise it checks or requests camera
 * permission, then launches the camera into a timestamped file whose path is kept in mImgLocalPath
 * and in the saved instance state. When the photo returns, the activity routes to a crop screen
 * with the photo and save paths. When that screen returns OK, it sets its own result to OK and
 * runs HomeworkUploadTask with task id 1004, and a response code of "1" hides the button and
 * resets the flag.
 */
package com.gardenor.kid.biz.coursedetail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.core.config.AppConstants;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.basiclib.core.util.FileUriUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ApiService;
import com.gardenor.kid.bean.ToastBean;
import com.gardenor.kid.biz.course.schedule.ui.MuPDFActivity;
import com.gardenor.kid.util.CourseTimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.json.JSONException;

/**
 * 上传课后作业的MupdfUpload Activity
 */
public class MupdfUploadActivity extends MuPDFActivity implements TaskCallback {
    /**
     * This intent key is required, because initData finishes the activity when its value is
     * missing or empty.
     */
    public static final String KEY_SAVE_PATH = "key_savepath";
    String mSavePath;
    // 拍照相关
    static final int REQ_CODE_TAKE_PICTURE = 10001;
    // 作业上传
    static final int REQ_CODE_UPLOAD = 10002;
    // 相机权限
    static final int REQ_CODE_CAMERA_PERMISSION = 10003;
    private String mImgLocalPath;

    /**
     * Defaults to 0 when the extra is absent. onTopRightClicked only returns early on 0, and
     * onPostExecute sets it back to 0 after a successful submit.
     */
    int isCanUpHomeWork;  // 是否可以上传课后作业

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        String savePath = null;
        if (intent != null) {
            savePath = intent.getStringExtra(KEY_SAVE_PATH);
            isCanUpHomeWork = intent.getIntExtra("isCanUpHomeWork", 0);
        }
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                "",
                isCanUpHomeWork == 1 ? "" : "");
        // finish() does not end this method, so mSavePath is still assigned below, and holds null
        // or empty in that case.
        if (TextUtils.isEmpty(savePath)) {
            finish();
        }
        this.mSavePath = savePath;
    }

    // 相机
    @Override
    protected void onTopRightClicked() {
        //不可上传作业
        if (isCanUpHomeWork == 0) {
            return;
        }
        MobclickAgent.onEvent(this, "Uploadjob", "上传作业点击");
        // With the permission already granted the camera opens at once; otherwise
        // onRequestPermissionsResult opens it once the grant arrives.
        if (PermissionUtils.hasCameraPermission(this)) {
            openCameraApp();
        } else {
            // 申请相机权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQ_CODE_CAMERA_PERMISSION);
        }
    }

    private void openCameraApp() {
        Intent intentPic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // An app-specific pictures directory on external storage, which is null when that storage
        // is unavailable, so the user gets a toast instead.
        File mImgDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (mImgDir == null) {
            PromptManager.showToast("手机存储不可用");
            return;
        }
        if (!mImgDir.exists()) {
            mImgDir.mkdirs();
        }
        // The file name is the current time in milliseconds plus .jpg, so each capture gets a new
        // file.
        File imgFile = new File(mImgDir, System.currentTimeMillis()
                + ".jpg");
        // The camera writes to the URI given in EXTRA_OUTPUT, so onActivityResult takes the
        // photo's location from this field rather than from the result intent.
        this.mImgLocalPath = imgFile.getAbsolutePath();
        // 指定拍照路径
        Uri imgUri = FileUriUtils.getUriForFile(imgFile);
        if (Build.VERSION.SDK_INT >= 24) {
            FileUriUtils.grantUriPermission(this, intentPic, imgUri);
            intentPic.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentPic.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intentPic.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intentPic, REQ_CODE_TAKE_PICTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQ_CODE_CAMERA_PERMISSION) {
            // 申请相机权限
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCameraApp();
            } else {
                CourseTimeUtil.showPermissionDialog(this, "为保证您能正常使用，请打开相机权限", new CourseTimeUtil.DialogCallback() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The photo path is saved because this activity may be destroyed and recreated while the
        // camera app is in front.
        outState.putString("img_local_path", mImgLocalPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored value is used only when the field has not already been set.
        if (mImgLocalPath == null) {
            mImgLocalPath = savedInstanceState.getString("img_local_path");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_TAKE_PICTURE) { // 拍照
            if (resultCode == RESULT_OK) {
                //点击相机
                MobclickAgent.onEvent(this, "Uploadjob", "");
                // Passes the captured photo path, the save path and the upload flag to the crop
                // screen, whose OK result arrives under REQ_CODE_UPLOAD.
                String imgLocalPath = this.mImgLocalPath;
                // 进入裁剪Activity
                ARouter.getInstance().build("/course/CapImgActivity")
                        .withString("key_path", imgLocalPath)
                        .withString("key_savepath", mSavePath)
                        .withInt("isCanUpHomeWork", isCanUpHomeWork)
                        .navigation(this, REQ_CODE_UPLOAD);
            }
        } else if (requestCode == REQ_CODE_UPLOAD) {
            if (resultCode == RESULT_OK) {
                // 上传成功
                setResult(RESULT_OK);
                HomeworkUploadTask uploadTask = new HomeworkUploadTask(this, this, 1004);
                // mCourseId and mAppointId are not declared in this class; they are inherited from
                // MuPDFActivity and identify the course and appointment being submitted.
                uploadTask.courseId = mCourseId;
                uploadTask.appointId = mAppointId;
                uploadTask.execute(new Void[0]);
            }
        }
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Once the activity is finishing, the result is dropped so that no views of a closing
        // screen are touched.
        if (isFinishing()) {
            return;
        }
        if (taskId == 1004) {
            // 上传作业完成
            if (result == null) {
                return;
            }
            ToastBean tb = (ToastBean) result;
            // Only code "1" hides the button and resets the flag; any other code leaves uploading
            // enabled.
            if (TextUtils.equals(tb.code, "1")) {
                View rightView = getTopRightView();
                rightView.setVisibility(View.INVISIBLE);
                isCanUpHomeWork = 0;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_work_sheet");
    }

    /**
     * 上传作业
     */
    private static class HomeworkUploadTask extends BaseAsyncTask {

        public HomeworkUploadTask(Activity activity, TaskCallback taskCb,
                                  int taskId) {
            super(activity, taskCb, taskId);
        }

        public String courseId;
        public String appointId;

        @Override
        protected Object doInBackground(Object[] params) {
            return submitHomework();
        }

        /**
         * A JSONException is printed and null is returned, which onPostExecute ignores. The final
         * argument is always "1".
         */
        protected ToastBean submitHomework(Void... params) {
            ToastBean tb = null;
            try {
                tb = ApiService.submitHomework(activity, courseId,
                        AppConstants.userId, appointId, "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return tb;
        }
    }
}

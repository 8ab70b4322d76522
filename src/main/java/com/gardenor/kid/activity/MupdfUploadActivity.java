/*
 * Shows a PDF through the inherited viewer and can add a top-right action that photographs
 * homework and starts its upload. initData reads the PDF path and the isCanUpHomeWork flag.
 * onTopRightClicked opens the camera, which writes to a timestamped file. onActivityResult passes
 * that photo to CapImgActivity. When CapImgActivity returns OK, UploadHomeworkTask runs, and
 * onPostExecute hides the action if the returned code is "1". The photo path is kept across
 * activity recreation through the saved instance state.
 */
package com.gardenor.kid.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.course.MuPDFActivity;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.bean.ToastBean;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.json.JSONException;

/**
 * @desc 内部PDF查看器，集成提交作业功能
 */
public class MupdfUploadActivity extends MuPDFActivity implements BaseAsyncTask.TaskCallback {

	/** 请求码，去拍照 */
	static final int REQ_CODE_TAKE_PICTURE = 10001;
	/** 请求码，处理照片 */
	static final int REQ_CODE_UPLOAD = 10002;

	/**
	 * Local PDF path from KEY_SAVE_PATH; it is forwarded unchanged to CapImgActivity.
	 */
	String mSavePath;
	/**
	 * The "上传作业" label appears only when this is 1, but onTopRightClicked reacts to any non-zero
	 * value; it is set to 0 after a successful upload.
	 */
	int isCanUpHomeWork;

	/** 本地照片的路径 */
	private String mImgLocalPath;
	/** key，保存PDF文件的本地全路径 */
	public static final String KEY_SAVE_PATH = "key_savepath";

	/**
	 * With no intent, the flag stays 0 and the path stays null, so the title has no right-hand
	 * text.
	 */
	@Override
	public void initData() {
		super.initData();
		String saveP = null;
		Intent intent = getIntent();
		if (intent != null) {
			saveP = intent.getStringExtra(KEY_SAVE_PATH);
			isCanUpHomeWork = intent.getIntExtra("isCanUpHomeWork", 0);
		}
		initTitle(getResources().getDrawable(R.drawable.ic_back_black),
				"课后作业", isCanUpHomeWork == 1 ? "上传作业" : "");

		// finish() only schedules closing, so the rest of the method still runs and stores the
		// empty path.
		if (TextUtils.isEmpty(saveP)) {
			finish();
		}
		mSavePath = saveP;
	}

	@Override
	protected void onTopRightClicked() {
		if (isCanUpHomeWork != 0) {
			MobclickAgent.onEvent(this, "Uploadjob", "上传作业点击");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera is launched only when external storage is mounted; otherwise a toast is
			// shown and no request starts.
			if (Environment.MEDIA_MOUNTED
					.equalsIgnoreCase(Environment.getExternalStorageState())) {
				File dir = new File(Environment.getExternalStorageDirectory()
						+ "/51talk/homeworkImg");
				// 防止有同名文件，先把同名文件删除
				if (dir.isFile()) {
					dir.delete();
				}
				// 在创建新的文件夹
				dir.mkdirs();
				// The file name is the current time in milliseconds, so each capture gets a new
				// file in the same folder.
				mImgLocalPath = dir.getAbsolutePath() + File.separator
						+ System.currentTimeMillis() + ".jpg";
				// The camera writes the full image to this Uri, and the returned data intent is
				// ignored, so mImgLocalPath is the only reference to the photo.
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(mImgLocalPath)));
				startActivityForResult(intent, REQ_CODE_TAKE_PICTURE);
			} else {
				ToastUtil.showToast(getApplication(), "存储卡不能使用");
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the photo path in case the activity is recreated while the camera is in the
		// foreground.
		outState.putString("img_local_path", mImgLocalPath);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores only when the field is null, so a path set after recreation is not overwritten.
		if (mImgLocalPath == null) {
			mImgLocalPath = savedInstanceState.getString("img_local_path");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQ_CODE_TAKE_PICTURE:
			if (RESULT_OK == resultCode) {
				MobclickAgent.onEvent(this, "Uploadjob", "拍照点击");
				// 跳转到照片处理页面
				String localPath = mImgLocalPath;
				// Sends the photo path, the PDF path and the flag, so the next screen has what it
				// needs to upload.
				Intent intent = new Intent(MupdfUploadActivity.this,
						CapImgActivity.class);
				intent.putExtra("key_path", localPath);
				intent.putExtra(KEY_SAVE_PATH, mSavePath);
				intent.putExtra("isCanUpHomeWork", isCanUpHomeWork);
				startActivityForResult(intent, REQ_CODE_UPLOAD);
			}
			break;
		case REQ_CODE_UPLOAD:
			if (RESULT_OK == resultCode) { // 作业上传成功
				// The OK result is set before the task finishes, so the caller sees success
				// whatever the task returns.
				setResult(Activity.RESULT_OK);
				// Task id 1004 is the value onPostExecute matches.
				UploadHomeworkTask task = new UploadHomeworkTask(this, this,
						1004);
				// mCourseId and mAppointId come from the parent viewer.
				task.courseId = mCourseId;
				task.appointId = mAppointId;
				task.execute(new Void[0]);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Results that arrive while the activity is finishing are dropped.
		if (isFinishing()) {
			return;
		}
		switch (taskId) {
		case 1004:
			// A null result, which requestUpload returns on JSONException, leaves the action
			// visible.
			if (null != result
					&& TextUtils.equals("1", ((ToastBean) result).code)) {
				// Hiding the view and zeroing the flag makes later taps do nothing.
				getTopRightView().setVisibility(View.INVISIBLE);
				isCanUpHomeWork = 0;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 上传作业的任务
	 */
	private static class UploadHomeworkTask extends BaseAsyncTask {

		public String courseId;
		public String appointId;

		public UploadHomeworkTask(Activity activity, TaskCallback callback,
				int taskId) {
			super(activity, callback, taskId);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return requestUpload();
		}

		/**
		 * A JSONException is printed and null is returned.
		 */
		protected ToastBean requestUpload(Void... params) {
			ToastBean response = null;
			try {
				response = CourseApi.uploadHomework(mAppContext, courseId,
						AppConfig.userId, appointId, "1");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return response;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reports a page view each time the screen resumes.
		DataCollect.onPvEvent(this, "PG_work_sheet");
	}
}

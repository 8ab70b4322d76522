/*
 * Extends the PDF viewer so that, when the launching intent allows it, the user can photograph
 * finished homework and upload it. The top-right title button leads through a camera-permission
 * check to the camera, which writes to a file path kept in mImgLocalPath; that path is also saved
 * across recreation. A successful shot is routed to a capture screen along with the save path and
 * the upload flag. A successful upload there starts a background call that marks the appointment
 * as submitted. When that call returns code "1", the button is hidden and the flag cleared, so
 * later clicks do nothing.
 */
package com.gardenor.coursedetail.ui.detail;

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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.pdf.MuPDFActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;

import app.classroom.AppState;

import org.json.JSONException;

/**
 * 作业上传页面
 */
public class MupdfUploadActivity extends MuPDFActivity implements BaseAsyncTask.Callback2 {
	// 上传相关
	static final int REQ_CODE_TAKE_PICTURE = 10001;
	/**
	 * Request codes for the camera and the upload screen; onActivityResult tells the two results
	 * apart by them.
	 */
	static final int REQ_CODE_UPLOAD = 10002;
	// 图片本地存储路径，供拍照使用
	private String mImgLocalPath;

	// 保存作业图片的文件路径
	String mSavePath;
	// 能否上传作业,1:可以上传,其它不能上传
	int isCanUpHomeWork;
	/**
	 * Intent key used both to read the incoming save path and to forward it unchanged to the
	 * capture screen.
	 */
	public static final String KEY_SAVE_PATH = "key_savepath";

	@Override
	public void onResume() {
		super.onResume(); // 调用基类
		DataCollect.onPvEvent(this, "PG_work_sheet");
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		String savePath = null;
		if (intent != null) {
			savePath = intent.getStringExtra(KEY_SAVE_PATH);
			isCanUpHomeWork = intent.getIntExtra("isCanUpHomeWork", 0);
		}
		// The right-hand title text is empty unless the flag is exactly 1, so no upload entry is
		// shown otherwise.
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "课后复习", isCanUpHomeWork == 1 ? "上传作业" : "");
		// A missing or empty save path closes the screen; finish() does not return from this
		// method, so the assignment below still runs.
		if (TextUtils.isEmpty(savePath)) {
			finish();
		}
		this.mSavePath = savePath;
	}

	@Override
	protected void onTopRightClicked() {
		// 不能上传作业时不处理
		if (isCanUpHomeWork == 0)
			return;
		MobclickAgent.onEvent(this, "Uploadjob", "上传作业点击");

		if (PermissionUtils.hasCameraPermission(this)) {
			openCameraApp();
		} else {
			String title = getString(R.string.camera_permission_explain_title);
			String msg = getString(R.string.camera_permission_explain_msg2);
			// Button one requests the permission under code 10087, whose answer arrives in
			// onRequestPermissionsResult; button two goes straight to the hint about system
			// settings.
			PermissionUtil.showPermissionDialog(new WeakReference<>(this), title, msg, false, new PermissionUtil.TwoButtonCallback() {

				@Override
				public void btn1Onclick() {
					ActivityCompat.requestPermissions(MupdfUploadActivity.this, new String[]{Manifest.permission.CAMERA}, 10087);
				}

				@Override
				public void btn2Onclick() {
					showOpeninSettingDialog();
				}
			});
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 10087) {
			// Only a single granted result opens the camera; a denial, or an empty array from a
			// cancelled request, falls through to the settings hint.
			if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openCameraApp();
			} else {
				showOpeninSettingDialog();
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public void showOpeninSettingDialog() {
		String msg = getString(R.string.camera_permission_hint_msg);
		PermissionUtil.showSystemPermissionDialog(new WeakReference<>(this), msg, false, new PermissionUtil.TwoButtonCallback() {
			@Override
			public void btn1Onclick() {
			}

			@Override
			public void btn2Onclick() {

			}
		});
	}

	private void openCameraApp() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// App-specific external pictures directory; it can be null when shared storage is
		// unavailable, and then the method stops after a toast.
		File path = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (null == path) {
			PromptManager.showToast("手机存储不可用");
			return;
		}
		if (!path.exists()) {
			path.mkdirs();
		}
		// Named by the current time in milliseconds so repeated shots do not overwrite each other.
		// The path is stored because the camera writes to EXTRA_OUTPUT and the result intent is
		// not read for it.
		File file = new File(path, System.currentTimeMillis() + ".jpg");
		mImgLocalPath = file.getAbsolutePath();

		Uri uri = AppExitUtil.getUriForFile(file);

		// From Android N on, the camera app is also granted read and write access to the uri
		// explicitly, on top of the intent flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			AppExitUtil.grantUriPermissions(MupdfUploadActivity.this, intent, uri);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, REQ_CODE_TAKE_PICTURE);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The camera may stay in the foreground long enough for this activity to be recreated, so
		// the pending photo path is persisted.
		outState.putString("img_local_path", mImgLocalPath);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Only fills the path when nothing has set it already.
		if (mImgLocalPath == null) {
			mImgLocalPath = savedInstanceState.getString("img_local_path");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (REQ_CODE_TAKE_PICTURE == requestCode) {
			if (resultCode == RESULT_OK) {
				MobclickAgent.onEvent(this, "Uploadjob", "拍照点击");
				String path = mImgLocalPath;

				// Passes on the photo path, the save path and the upload flag, then waits for the
				// capture screen's result under REQ_CODE_UPLOAD.
				ARouter.getInstance().build("/coursedetail/CapImgActivity").withString("key_path", path)
						.withString(KEY_SAVE_PATH, mSavePath).withInt("isCanUpHomeWork", isCanUpHomeWork).navigation(this, REQ_CODE_UPLOAD);
			}
		} else if (REQ_CODE_UPLOAD == requestCode) {
			if (resultCode == RESULT_OK) {
				// Reports success to this activity's caller before the server is notified, so the
				// caller sees it even if the notification fails.
				setResult(RESULT_OK);
				// 通知后台已提交作业
				SignAppointTask task = new SignAppointTask(this, this, 1004);
				task.courseId = mCourseId;
				task.appointId = mAppointId;
				task.execute();
			}
		}
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Results arriving after the activity has started finishing are ignored, so no view is
		// touched.
		if (isFinishing()) {
			return;
		}

		if (taskId == 1004) {
			// Null is what doInBackground returns when the request throws JSONException.
			if (result == null) {
				return;
			}
			ToastBean bean = (ToastBean) result;
			// Code "1" means the server accepted the flag; clearing isCanUpHomeWork makes later
			// clicks on the title button return early.
			if (TextUtils.equals(bean.code, "1")) {
				getTitleRightView().setVisibility(View.INVISIBLE);
				isCanUpHomeWork = 0;
			}
		}
	}

	/**
	 * Static nested class, so it holds no implicit reference to the activity; its result returns
	 * through the Callback2 passed in, tagged with task id 1004.
	 */
	private static class SignAppointTask extends BaseAsyncTask<Void, Void, ToastBean> {

		public String courseId;
		public String appointId;

		@Override
		protected ToastBean doInBackground(Void... params) {
			ToastBean bean = null;
			try {
				bean = PageRouterUtil.getBespokeService().signAppointFlag(mAppContext, courseId, AppState.userId, appointId, "1");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return bean;
		}

		public SignAppointTask(Activity activity, BaseAsyncTask.Callback2 callback2, int taskId) {
			super(activity, callback2, taskId);
		}
	}

}

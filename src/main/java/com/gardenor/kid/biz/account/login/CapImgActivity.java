/*
 * Previews a local image handed over by intent and lets the user upload it as homework. setLayout
 * reads the local path, remote save path and upload permission. initViews then decodes a
 * downsampled bitmap, sizes the ImageView and wires the buttons. An upload click hands the shown
 * bitmap to UploadTask on a new thread, which rewrites the local file as JPEG before the
 * superclass run uploads it. onUploadComplete reports the result. The volatile mUploading flag is
 * set on click and cleared in the callback.
 */
package com.gardenor.kid.biz.account.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.upload.FileUploadTask;
import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.kid.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Route(path = "/coursedetail/CapImgActivity")
public class CapImgActivity extends AbsBaseActivity implements FileUploadTask.UploadCallback {

	private String mLocalPath;
	private String mUpyunPath;
	private ImageView mImg;
	private View mCancel;
	private View mUpload;

	/**
	 * 0为不可以上传作业,其他值：可以上传作业
	 */
	private int isCanUpHomeWork;

	private volatile boolean mUploading;

	@Override
	public void setLayout() {
		setTitleState(false); // 标题栏不显示
		View v = initLayout(R.layout.upload_homework_layout);
		setContentView(v);

		Intent intent = getIntent();
		if (intent != null) {
			mLocalPath = intent.getStringExtra("key_path");
			mUpyunPath = intent.getStringExtra("key_savepath"); // 上传保存路径，由上个界面传入
			isCanUpHomeWork = intent.getIntExtra("isCanUpHomeWork", 0);
		}

		// Without a local path the screen closes before initViews, so no views or listeners are
		// set up.
		if (TextUtils.isEmpty(mLocalPath)) {
			ToastUtils.showToast(getApplicationContext(), "图片文件不存在");
			finish();
			return;
		}

		initViews(v);
	}

	private void initViews(View v) {
		mImg = (ImageView) v.findViewById(R.id.img);
		mCancel = v.findViewById(R.id.cancel);
		mUpload = v.findViewById(R.id.upload);

		int maxWidth = DensityUtils.getScreenWidth(this);
		int maxHeight = DensityUtils.getScreenHeight(this)
				- DensityUtils.dpToPx(this, 86.0F);

		// 返回bitmap，加载图片文件
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = UserUtils.calculateInSampleSize(options,
				mLocalPath, maxWidth, maxHeight);
		// Set false so decodeFile returns pixels, not only the image bounds.
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(mLocalPath, options);
		if (bitmap == null) {
			ToastUtils.showToast(getApplicationContext(), "图片处理失败，请重试");
			finish();
		} else {
			mImg.setImageBitmap(bitmap);
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int scaleWidth = maxWidth; // 按屏幕宽缩放
			// Height follows the aspect ratio at full screen width: a 800x1200 bitmap on a 1080 px
			// wide screen gives 1620. With a maxHeight of 1662 it fits and the view is sized
			// exactly; otherwise the inflated layout params stay.
			int scaleHeight = (int) (height * 1.0f / width * scaleWidth);
			if (scaleHeight <= maxHeight) {
				// 按屏幕宽缩放的情况下不超出图片显示高
				ViewGroup.LayoutParams lp = mImg.getLayoutParams();
				lp.width = scaleWidth;
				lp.height = scaleHeight;
				mImg.setScaleType(ImageView.ScaleType.FIT_XY);
				mImg.setLayoutParams(lp);
			}

			mCancel.setOnClickListener(this);
			mUpload.setOnClickListener(this);

			if (isCanUpHomeWork == 0) {
				// INVISIBLE rather than GONE keeps the button's space in the layout.
				mUpload.setVisibility(View.INVISIBLE);
			} else {
				mUpload.setVisibility(View.VISIBLE);
			}
		}
	}

	/** 压缩图片写入本地文件后上传 */
	private static class UploadTask extends FileUploadTask {
		Bitmap bitmap;
		private String savePath;

		public UploadTask(Bitmap bitmap, FileUploadTask.UploadCallback callback,
				String localPath, String savePath) {
			super(null, callback, localPath);
			this.savePath = savePath;
			this.bitmap = bitmap;
		}

		@Override
		public void run() {
			compressOutputFile(bitmap, localPath);
			// Runs on the thread started in onClick, so compression and upload both stay off the
			// click handler.
			super.run();
		}

		@Override
		protected String getRemotePath() {
			// The remote path is the key_savepath extra, not anything derived from the local file.
			return savePath;
		}
	}

	/**
	 * The JPEG is written to a temporary file that replaces the old file only when complete.
	 * Write errors are only logged, and the upload then runs on the original file.
	 */
	private static void compressOutputFile(Bitmap bitmap, String path) {
		File f = new File(path);
		File tmp = new File(path + ".tmp");

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The whole JPEG at quality 100 is built in memory before any file is opened.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		byte[] byteArray = baos.toByteArray();

		FileOutputStream fos = null;
		boolean written = false;
		try {
			fos = new FileOutputStream(tmp);
			fos.write(byteArray);
			written = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					// A failed flush or close counts as a failed write, so a possibly incomplete
					// temporary file is never renamed over the original.
					written = false;
					e.printStackTrace();
				}
			}
		}
		// When writing or the rename fails, the temporary file is removed and the original file is
		// left as it was.
		if (!written || !tmp.renameTo(f)) {
			tmp.delete();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			finish();
			break;
		case R.id.upload:
			if (mUploading) {
				break;
			}
			mUploading = true;
			MobclickAgent.onEvent(this, "Uploadjob", "上传点击");
			
			// This is the BitmapDrawable set by setImageBitmap in initViews, so the upload sends
			// the decoded, possibly downsampled image.
			Bitmap bitmap = ((BitmapDrawable) mImg.getDrawable()).getBitmap();
			String path = mLocalPath; // 本地文件路径
			ToastUtils.showLoading(this);
			// A click starts a thread only when no upload is running.
			new Thread(new UploadTask(bitmap, this, path, mUpyunPath)).start();// 压缩并上传
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onUploadComplete(boolean ok, Object result, String upyunPath) {
		// Loading and the flag are reset before the isFinishing check, so they are cleared even
		// when the activity is closing.
		ToastUtils.hideLoading();
		mUploading = false;

		if (isFinishing()) {
			return;
		}

		if (ok) {
			ToastUtils.showToast(getApplicationContext(), "上传成功");
			File f = new File(mLocalPath);
			// The local file is deleted only after a successful upload; on failure it is kept and
			// the screen stays open for another try.
			f.delete(); // 删除文件
			MobclickAgent.onEvent(this, "Uploadjob", "上传成功");
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtils.showToast(getApplicationContext(), "上传失败");
		}
	}

}

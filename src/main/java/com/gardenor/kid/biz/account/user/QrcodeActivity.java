/*
 * Renders a personal QR card from Intent extras (a name, an avatar image URL, and a URL encoded
 * into the QR image), then lets the user save or share it. Both actions use one bitmap captured
 * from the root view on first need and cached in mBitmap, so later saves and shares reuse that
 * snapshot. Saving writes a PNG to external storage. Sharing builds one ShareDialog lazily and
 * reuses it. Activity results and destruction are forwarded to ShareManager. Nearly every user
 * action also logs analytics events.
 */
package com.gardenor.kid.biz.account.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.afast.imageloader.ImageLoader;
import com.gardenor.afast.zxing.ZXingUtil;
import com.gardenor.common.utils.ActivityNavigator;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.common.utils.ViewUtils;
import com.gardenor.share.ShareBean;
import com.gardenor.share.ShareDialog;
import com.gardenor.share.ShareManager;
import com.gardenor.kid.R;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;

public class QrcodeActivity extends AbsBaseActivity implements ShareDialog.ShareListener {

	private Bitmap mBitmap;
	private ImageView mCode;
	private ShareDialog mDlg;
	private ImageView mIvCancle;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logs a page-shown analytics event once per creation.
		MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcode", "展示页面");
	}

	@Override
	public void setLayout() {
		setTitleState(false);
		setContentView(initLayout(R.layout.qrcode_activity_layout));
		mCode = (ImageView) findViewById(R.id.code);
		findViewById(R.id.save).setOnClickListener(this);
		findViewById(R.id.share).setOnClickListener(this);
		mIvCancle = (ImageView) findViewById(R.id.iv_cancle);
		mIvCancle.setOnClickListener(this);
	}

	private void fill(String info, String icon, String url, String name) {
		// 200dp is converted to pixels so the QR code is square at the same physical size on any
		// screen density.
		int boxSize = DensityUtils.dip2px(200.0F);
		((TextView) findViewById(R.id.name)).setText(name);
		mCode.setImageBitmap(ZXingUtil.createNoBorderBitmap(url, boxSize, boxSize));
		ImageLoader.getInstance().displayImage(icon, (ImageView) findViewById(R.id.avatar),
				ToastUtils.getImageOptions(this));
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			fill(intent.getStringExtra("key_text"), intent.getStringExtra("key_img"),
					intent.getStringExtra("key_url"), intent.getStringExtra("key_name"));
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share:
			MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcode", "点击分享给好友");
			MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "展示分享的底部bar");
			// The dialog is built once; while mDlg is null, the first share also captures the
			// bitmap.
			if (mDlg == null) {
				Bitmap bitmap = createBitmap();
				// Capture failed and createBitmap already showed a toast; mDlg stays null, so the
				// next tap retries.
				if (bitmap == null) {
					return;
				}
				final ShareDialog dlg = new ShareDialog(this, 0.8f);
				dlg.setShareListener(this);
				dlg.setShareCallback(new ShareManager.ShareCallback() {
					@Override
					public void onResult(SHARE_MEDIA platform) {
						super.onResult(platform);
						ToastUtils.showToast(QrcodeActivity.this, "分享成功");
						dlg.dismiss();
					}

					@Override
					public void onCancel(SHARE_MEDIA platform) {
						super.onCancel(platform);
						ToastUtils.showToast(QrcodeActivity.this, "分享失败");
					}
				});
				ShareBean shareBean = new ShareBean();
				// 分享图片
				shareBean.type = 3;
				shareBean.bitmap = bitmap;
				dlg.setShareBean(shareBean);
				mDlg = dlg;
			}
			mDlg.show();
			break;
		case R.id.save:
			DataCollect.onClickEvent(getApplicationContext(), "点击保存二维码到相册");
			MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcode", "点击保存到本地");
			// Saving is attempted only when external storage is mounted.
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				ToastUtils.showToast(getApplicationContext(), "sd卡不可用");
			} else {
				// The return value is ignored; the cached field is checked instead.
				createBitmap();
				if(mBitmap != null){
				saveMyBitmap(mBitmap, "qrcode");
				 }
			}
			break;
		case R.id.iv_cancle:
			finish();
			break;
		default:
			// Unhandled ids fall through to the base class's click handling.
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so the share SDK can complete flows that return through an activity result.
		ShareManager.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareManager.release(this);
	}

	/**
	 * Captures lazily and caches; a null capture leaves mBitmap null, so the next call tries
	 * again. A successful capture is never refreshed.
	 */
	private Bitmap createBitmap() {
		if (mBitmap == null) {
			mBitmap = ViewUtils.captureView(findViewById(R.id.root));
			if (mBitmap == null) {
				ToastUtils.showToast(getApplicationContext(), "保存失败，请稍候重试");
			}
		}
		return mBitmap;
	}

	/**
	 * Writes to bitName.png under a fixed folder on external storage, e.g.
	 * ".../qrcode/qrcode.png", creating the folder when it is absent.
	 */
	private boolean saveMyBitmap(Bitmap mBitmap, String bitName) {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "51talk"
				+ File.separator + "qrcode";
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File f = new File(path + File.separator + bitName + ".png");
		// Deleting first means each save replaces the previous file instead of adding another.
		if (f.exists()) {
			f.delete();
		}
		boolean success = false;
		try {
			f.createNewFile();
			FileOutputStream fOut = new FileOutputStream(f);
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			// Success is recorded once compress returns without throwing; a throw anywhere in the
			// block leaves it false and shows the failure toast.
			success = true;
			fOut.flush();
			fOut.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (success) {
			// The saved path is handed to ActivityNavigator.scanFile before confirming to the
			// user.
			ActivityNavigator.scanFile(f.getAbsolutePath(), this);
			ToastUtils.showToast(getApplicationContext(), "已成功保存到相册");
		} else {
			ToastUtils.showToast(getApplicationContext(), "保存失败，请稍候重试");
		}
		return success;
	}

	@Override
	protected void refresh() {
		// Refresh only stops the loading animation; nothing is reloaded.
		stopLoadingAnim();
	}

	@Override
	public void onShareClick(int type) {
		// Each type code from 0 to 3 logs its own click event to both analytics services; other
		// codes log nothing.
		if (type == 0) {
			MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "点击QQ好友分享");
			DataCollect.onClickEvent(getApplicationContext(), "点击分享二维码给QQ好友");
		} else if (type == 2) {
			DataCollect.onClickEvent(getApplicationContext(), "点击分享二维码到微信朋友圈");
			MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "点击微信朋友圈分享");
		} else if (type == 1) {
			DataCollect.onClickEvent(getApplicationContext(), "点击分享二维码给微信好友");
			MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "点击微信好友分享");
		} else if (type == 3) {
			DataCollect.onClickEvent(getApplicationContext(), "点击分享二维码给微博好友");
			MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "点击微博分享");
		}
	}
}

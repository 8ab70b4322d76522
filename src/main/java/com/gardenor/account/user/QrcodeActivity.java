/*
 * Shows the user's QR code, encoded from the "key_url" extra, with the user's name and a rounded
 * avatar loaded from "key_img". Saving asks the system document picker for a target and writes a
 * PNG snapshot of the root layout to the Uri it returns. Sharing builds a ShareDialog once, with
 * the same snapshot as its thumbnail, and reuses it. Clicks on share targets and buttons are
 * logged to two analytics services.
 */
package com.gardenor.account.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.IoUtils;
import com.gardenor.basiclib.common.utils.ViewBitmapUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.OutputStream;

import qrcode.QrCodeEncoder;

public class QrcodeActivity extends AbsBaseActivity implements ShareDialog.ShareCallback {

    /**
     * QRCode request code
     */
    public static final int RQ_CREATE_QRCODE = 101;
    private ImageView mCode;
    /**
     * Built on the first share tap and shown again on later taps.
     */
    private ShareDialog mDlg;
    /**
     * Snapshot of the root layout, kept after the first success and reused for both sharing and
     * saving, so later layout changes do not show in it.
     */
    private Bitmap mBitmap;
    private ImageView mIvCancle;

    @Override
    public void setLayout() {
        // No title bar; the save, share and close buttons all send clicks to onClick.
        setTitleState(false);
        setContentView(initLayout(R.layout.qrcode_activity_layout));
        mCode = findViewById(R.id.code);

        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        mIvCancle = findViewById(R.id.iv_cancle);
        mIvCancle.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent it = getIntent();
        if (it != null) {
            // The extras map in order onto fill's parameters: text, avatar URL, QR content, name.
            fill(it.getStringExtra("key_text"),
                    it.getStringExtra("key_img"),
                    it.getStringExtra("key_url"),
                    it.getStringExtra("key_name")
            );
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.share) {
            MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcode", "点击分享给好友");
            MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "展示分享的底部bar");

            // If the snapshot fails, no dialog is stored, so the next tap tries again.
            if (mDlg == null) {
                Bitmap bitmap = createBitmap();
                if (null == bitmap) {
                    return;
                }

                final ShareDialog dialog = new ShareDialog(this, 0.80f);
                dialog.setShareCallback(this);
                dialog.setShareListener(new ShareHelper.ShareListener() {
                    @Override
                    public void onSuccess(SHARE_MEDIA share_media) {
                        super.onSuccess(share_media);
                        PromptManager.showToast(QrcodeActivity.this, "分享成功");
                        // The dialog closes only on success; after an error it stays open so the
                        // user can try again.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable t) {
                        super.onError(share_media, t);
                        PromptManager.showToast(QrcodeActivity.this, "分享失败");
                    }
                });
                ShareContent sc = new ShareContent();
                sc.type = 3;
                // The layout snapshot serves as the share thumbnail.
                sc.thumb = bitmap;
                dialog.setShareContent(sc);
                mDlg = dialog;
            }

            mDlg.show();
        } else if (i == R.id.save) {
            DataCollect.onClickEvent(getApplicationContext(), "点击保存二维码到相册");
            MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcode", "点击保存到本地");

            pickQRCodeIntent();
        } else if (i == R.id.iv_cancle) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcode", "展示页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the share helper let go of anything it holds for this activity.
        ShareHelper.release(this);
    }

    @Override
    public void onShareClick(int id) {
        // Ids 0 to 3 are logged as QQ friend, WeChat friend, WeChat Moments and Weibo; any other
        // id logs nothing.
        if (id == 0) {
            MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "点击QQ好友分享");
            DataCollect.onClickEvent(getApplicationContext(), "点击分享二维码给QQ好友");
        } else if (id == 2) {
            DataCollect.onClickEvent(getApplicationContext(), "点击分享二维码到微信朋友圈");
            MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "点击微信朋友圈分享");
        } else if (id == 1) {
            DataCollect.onClickEvent(getApplicationContext(), "点击分享二维码给微信好友");
            MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "点击微信好友分享");
        } else if (id == 3) {
            DataCollect.onClickEvent(getApplicationContext(), "点击分享二维码给微博好友");
            MobclickAgent.onEvent(getApplicationContext(), "PersonalQRcodeShare", "点击微博分享");
        }
    }

    @Override
    protected void refresh() {
        stopLoadingAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share helper before this page checks for its own save request.
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RQ_CREATE_QRCODE) {
            // The Uri is the document the user created in the picker; without one nothing is
            // written.
            Uri uri = data.getData();
            if (uri == null) {
                PromptManager.showToast("保存二维码失败");
                return;
            }

            Bitmap bm = createBitmap();
            if (bm == null) {
                PromptManager.showToast("生成图片失败");
                return;
            }

            saveMyBitmap(bm, uri);
        }
    }

    private Bitmap createBitmap() {
        // 将布局转换成bitmap
        if (null == mBitmap) {
            // A null snapshot leaves mBitmap null, so the next call tries again.
            mBitmap = ViewBitmapUtils.getViewBitmap(findViewById(R.id.root));
            if (null == mBitmap) {
                PromptManager.showToast(getApplicationContext(), "保存失败，请稍候重试");
                return null;
            }
        }

        return mBitmap;
    }

    private void fill(String tt, String url1, String url, String name) {
        // A 200 dp square; at a density of 3 this is a 600 × 600 px code.
        int wh = DensityUtils2.dp2px(200);
        Bitmap bm = QrCodeEncoder.encode(url, wh, wh);

        ((TextView) findViewById(R.id.name)).setText(name);
        mCode.setImageBitmap(bm);

        DisplayImageOptions options = new DisplayImageOptions.Builder().
                showCornerRadius(500).
                build();
        ImageLoader.getInstance().displayImage(url1, (ImageView) findViewById(R.id.avatar), options);
    }

    private void pickQRCodeIntent() {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.putExtra(Intent.EXTRA_TITLE, "app_qrcode.png");
        intent.setType("*/*");

        startActivityForResult(intent, RQ_CREATE_QRCODE);
    }

    private boolean saveMyBitmap(Bitmap mBitmap, Uri uri) {
        boolean suc = false;
        OutputStream outputStream = null;
        try {
            outputStream = getContentResolver().openOutputStream(uri);
            if (outputStream != null) {
                // PNG is lossless, so the quality value of 100 has no effect on it.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                suc = true;
                outputStream.flush();
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream even when opening or compressing throws; a stream that is already
            // closed makes no difference here.
            IoUtils.closeQuietly(outputStream);
        }

        // The toast reflects whether compression was reached, and the result is also returned.
        if (suc) {
            PromptManager.showToast(getApplicationContext(), "已成功保存到相册");
        } else {
            PromptManager.showToast(getApplicationContext(), "保存失败，请稍候重试");
        }

        return suc;
    }
}

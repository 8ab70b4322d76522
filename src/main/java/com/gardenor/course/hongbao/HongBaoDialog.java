/*
 * Shows a cancelable red-packet prompt with a decline button and an accept button. Each button is
 * labelled from the UserSampleRep passed in and keeps the layout's text when that field is empty.
 * The background is decoded from a local file path, falling back to a bundled drawable. Accept
 * hands the share link, text, picture and ids to HongBaoHelper.share, then closes the dialog.
 * Decline closes the dialog and reports the tip id on a new thread. Both buttons log analytics
 * events, and construction logs a page view.
 */
package com.gardenor.course.hongbao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.dao.HongBaoTipsDao;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ImageLoadFailure;
import com.umeng.analytics.MobclickAgent;

import app.res2.R2;

/**
 * HongBaoDialog:红包弹窗
 */
public class HongBaoDialog extends Dialog implements View.OnClickListener {

    private TextView noButton;
    private TextView okButton;
    private ImageView bgImage;
    private String imageUrl = "";

    private UserSampleRep userInfo;//用于上报红包全局tipId
    private Activity activity;


    private final ShareHelper shareHelper;


    public HongBaoDialog(Activity context, int theme, UserSampleRep userInfo, String imgUrl) {
        super(context, theme);
        shareHelper = new ShareHelper(context);
        this.activity = context;
        this.userInfo = userInfo;
        this.imageUrl = imgUrl;
        setCancelable(true);
        // setContentView must run before bindViews, because findViewById looks up views in this
        // layout.
        setContentView(R2.layout.dialog_hongbao);

        bindViews();
        DataCollect.onPvEvent(activity, "pop_up_hongbao");
    }

    private void bindViews() {
        bgImage = (ImageView) findViewById(R2.id.hongbao_bg);
        noButton = (TextView) findViewById(R2.id.tv_hongbao_no);
        okButton = (TextView) findViewById(R2.id.tv_hongbao_ok);
        // A null or empty text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(userInfo.hongBaoDropTxt)) {
            noButton.setText(userInfo.hongBaoDropTxt);
        }
        if (!StringUtils.isEmpty(userInfo.hongBaoPickTxt)) {
            okButton.setText(userInfo.hongBaoPickTxt);
        }
        // 设置按钮颜色
        okButton.setTextColor(Color.parseColor("#ff7d00"));
        noButton.setTextColor(Color.parseColor("#888888"));

        // imageUrl must be non-null. An empty path skips decoding and goes straight to the bundled
        // background.
        if (imageUrl.length() > 0) {
            // decodeFile returns null when the file is missing or cannot be decoded. In that case
            // the failure is reported as ImageLoadFailure.DEFAULT and the bundled background is
            // used.
            Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
            if (bitmap != null) {
                bgImage.setImageBitmap(bitmap);
            } else {//没有获取到图片使用后备图
                ImageLoadFailure.report(ImageLoadFailure.DEFAULT);
                bgImage.setBackgroundResource(R2.drawable.hongbao_dialog_bg);
            }

        } else {
            bgImage.setBackgroundResource(R2.drawable.hongbao_dialog_bg);
        }

        okButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dialog is the listener for both buttons, so the branch is chosen by view id.
        if (id == R2.id.tv_hongbao_no) {
            MobclickAgent.onEvent(activity, "Geiqianyebu");
            dismiss();
            MobclickAgent.onEvent(activity, "Redpop", "给钱也不要");
            // The dialog is dismissed first, and the report runs on its own thread, so closing
            // does not wait for the network call.
            reportInBackground(activity, userInfo.hongBaoTipsId);
        } else if (id == R2.id.tv_hongbao_ok) {
            MobclickAgent.onEvent(activity, "Redpop", "分享领红包");
            MobclickAgent.onEvent(activity, "Fenxiandehongbao");

            HongBaoHelper helper = new HongBaoHelper(activity);
            helper.share(userInfo.share_hb_link, userInfo.share_hb_context, userInfo.share_hb_pic, userInfo.hongBaoTipsId, userInfo.hongbaoId);
            // Here dismiss runs after the share has started, the reverse of the decline branch.
            dismiss();
        }
    }

    /**
     * Each call starts a new Thread and keeps no handle to it, so the caller never sees the result
     * or any failure of HongBaoTipsDao.report.
     */
    public static void reportInBackground(final Context context, final String hongBaoTipsId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HongBaoTipsDao.report(context, hongBaoTipsId);

            }
        }).start();
    }
}

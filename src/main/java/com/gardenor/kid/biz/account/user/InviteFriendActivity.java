/*
 * Shows an invite QR code with a description, and a row of share buttons built from the share apps
 * that are installed. setLayout lays out the buttons and tags each with a share type. loadData
 * fetches the invite info in the background, and onPostExecute stores it in mBean and draws it
 * through fill. Clicks on the buttons stay ignored until mBean is set. The first click then builds
 * one ShareManager and ShareBean from it and reuses them for later shares. Activity results and
 * destruction are passed on to ShareManager.
 */
package com.gardenor.kid.biz.account.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.afast.zxing.ZXingUtil;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.share.ShareBean;
import com.gardenor.share.ShareManager;
import com.gardenor.share.ShareUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.biz.purchase.wxpay.WXPayUtils;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 邀请好友：展示邀请二维码并提供分享入口
 *
 */
public class InviteFriendActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {

    private ImageView mCodeImg;
    private LinearLayout mShareIconParent;

    /**
     * Null until the invite info loads successfully. Both fill and sharing depend on it.
     */
    private InviteInfo mBean;

    @Override
    public void setLayout() {
        super.setLayout();
        View content = initLayout(R.layout.account_invite_layout);
        setContentView(content);

        mCodeImg = (ImageView) content.findViewById(R.id.code);
        mShareIconParent = (LinearLayout) content.findViewById(R.id.share_icon_parent);
        // WXPayUtils is initialised with this activity before it is asked whether WeChat is
        // installed.
        WXPayUtils.init(this);
        boolean installedQZone = ShareUtils.isQQInstalled(getApplicationContext());
        final boolean installedWX = WXPayUtils.isWXAppInstalled();
        List<ShareOption> list = new ArrayList<ShareOption>();
        // WeChat adds two options, chat (100) and moments (101). QQ adds 102, and Weibo (103) is
        // always added, so there are one to four buttons.
        if (installedWX) {
            ShareOption option = new ShareOption();
            list.add(option);
            option.iconResId = R.drawable.invite_friend_share_wx;
            option.shareType = 100;

            ShareOption option1 = new ShareOption();
            list.add(option1);
            option1.iconResId = R.drawable.invite_friend_share_wx_quan;
            option1.shareType = 101;
        }

        if (installedQZone) {
            ShareOption option = new ShareOption();
            list.add(option);
            option.iconResId = R.drawable.invite_friend_share_qq;
            option.shareType = 102;
        }

        ShareOption option = new ShareOption();
        list.add(option);
        option.iconResId = R.drawable.invite_friend_share_sina;
        option.shareType = 103;

        // 图标在 250dp 宽度内均匀排布
        int count = list.size();
        int iconSize = DensityUtils.dip2px(44.0F);
        int widthAll = DensityUtils.dip2px(250.0F);
        int margin = 0;
        // Spreads the leftover width evenly between icons. At a density of 2 with four icons, (500
        // - 4*88) / 3 = 49 px. With one icon there is no gap, and the check avoids dividing by
        // zero.
        if (count != 1) {
            margin = (widthAll - iconSize * count) / (count - 1);
        }

        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setImageResource(list.get(i).iconResId);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (i > 0) {
                lp.leftMargin = margin;
            }
            mShareIconParent.addView(iv, lp);
            // The share type is kept as the view's tag. onClick reads it back from there to choose
            // the platform.
            iv.setTag(list.get(i).shareType);

            iv.setOnClickListener(this);
        }
    }

    /**
     * Built lazily on the first share click and then reused for every share until the activity is
     * destroyed.
     */
    private ShareManager mShareManager;
    private ShareBean mShareBean;

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            int type = (Integer) tag;
            // Sharing before the invite info has loaded does nothing, because the title, text and
            // link come from it.
            if (mBean == null) {
                return;
            }
            if (mShareManager == null) {
                // The same share content, with a fixed image from resources, is built once and
                // used for every platform.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.invite_friend_share_meixiao);

                mShareManager = new ShareManager(this);
                ShareBean bean = new ShareBean();
                bean.shareType = 0;
                bean.title = mBean.shareTitle;
                bean.text = mBean.shareText;
                bean.url = mBean.shareUrl;
                bean.image = bitmap;

                mShareManager.setShareCallback(new ShareManager.ShareCallback() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        super.onResult(platform);
                        ToastUtils.showToast(InviteFriendActivity.this.getApplicationContext(), "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable error) {
                        super.onError(platform, error);
                        ToastUtils.showToast(InviteFriendActivity.this.getApplicationContext(), "分享失败");
                    }
                });

                mShareBean = bean;
            }

            if (type == 103) {
                // 微博
                MobclickAgent.onEvent(this, "ShareQRcode", "微博");
                mShareManager.share(SHARE_MEDIA.SINA, mShareBean);
            } else if (type == 102) {
                MobclickAgent.onEvent(this, "ShareQRcode", "qq好友");
                mShareManager.share(SHARE_MEDIA.QQ, mShareBean);
            } else if (type == 101) {
                MobclickAgent.onEvent(this, "ShareQRcode", "微信朋友圈");
                mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);
            } else if (type == 100) {
                MobclickAgent.onEvent(this, "ShareQRcode", "微信好友");
                mShareManager.share(SHARE_MEDIA.WEIXIN, mShareBean);
            } else {
                super.onClick(v);
            }
        } else {
            super.onClick(v);
        }
    }

    static class ShareOption {
        int iconResId;
        int shareType;
    }

    private void fill() {
        // Draws the QR code 140dp square. If encoding returns null, the image view keeps whatever
        // it had.
        Bitmap bitmap = ZXingUtil.createBitmap(mBean.qrCodeContent,
                DensityUtils.dip2px(140.0F), DensityUtils.dip2px(140.0F));
        if (bitmap != null) {
            mCodeImg.setImageBitmap(bitmap);
        }

        TextView aboutV = (TextView) findViewById(R.id.content);
        aboutV.setText(mBean.description);
    }

    @Override
    public void initData() {
        super.initData();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                "邀请好友");
    }

    @Override
    public void loadData() {
        super.loadData();
        startLoadingAnim();
        new InviteInfoTask(this, this, 1001)
                .execute();
    }

    @Override
    protected void refresh() {
        loadData();
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        if (isFinishing()) {
            return;
        }

        stopLoadingAnim();
        if (requestCode == 1001) {
            // A null result comes from a failed or JSON-error fetch, and it shows the default
            // error hint. mBean keeps any earlier value.
            if (result == null) {
                showDefaultErrorHint();
            } else {
                mBean = (InviteInfo) result;
                fill();
            }
        }
    }

    private static class InviteInfoTask extends BaseAsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void... params) {
            return fetchInviteInfo(params);
        }

        InviteInfoTask(Activity context, BaseAsyncTask.TaskCallback callback, int requestCode) {
            super(context, callback, requestCode);
        }

        /**
         * A JSONException is swallowed and gives null, which onPostExecute reports as an error.
         */
        protected Object fetchInviteInfo(Void... params) {
            Object result = null;
            try {
                result = UserApi.getInviteInfo(
                        AppConfig.userId, mAppContext);
            } catch (JSONException e) {
            }

            return result;
        }
    }

    /**
     * Data that onPostExecute expects from the fetch. It supplies the QR payload, the share title,
     * text and link, and the description text.
     */
    public static class InviteInfo {
        public String qrCodeContent;
        public String shareUrl;
        public String shareTitle;
        public String shareText;
        public String description;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library also needs activity results to finish a share that went out to another
        // app.
        ShareManager.onActivityResult(InviteFriendActivity.this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets ShareManager drop what it holds for this activity once the screen is gone.
        ShareManager.release(this);
    }
}

/*
 * Shows an invite page: it fetches invite details for AppState.userId on a background task, then
 * draws a QR code of the invite URL and the share title, and lays out a row of share icons for the
 * platforms available on the device. loadData starts InviteInfoTask with id 1001, and its result
 * returns through onPostExecute into mBean and fill. Each icon carries a share type from 100 to
 * 103 as its tag. On the first tap, onClick builds one ShareHelper and one ShareContent from mBean
 * and reuses them for every later share.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.account.R2;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.ushare.ShareUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountDao;
import qrcode.QrCodeEncoder;
import app.classroom.AppState;

import org.json.JSONException;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2 {
	private ImageView mCodeImg;
	private LinearLayout mShareIconParent;
	/**
	 * Holds the loaded invite details; it stays null until task 1001 returns a non-null result.
	 */
	private InviteInfo mBean;
	/**
	 * Built once on the first share tap and reused, so it keeps the mBean values from that moment.
	 */
	private ShareContent mShareBean;
	private ShareHelper mShareManager;

	private void fill() {
		// The QR code is a 140dp square; if encoding returns null, the image view keeps whatever
		// it already showed.
		Bitmap qrcode = QrCodeEncoder.encode(mBean.inviteUrl, DensityUtils2.dp2px(140.0F), DensityUtils2.dp2px(140.0F));
		if (qrcode != null) {
			mCodeImg.setImageBitmap(qrcode);
		}
		TextView content = (TextView) findViewById(R2.id.content);
		content.setText(mBean.shareTitle);
	}

	@Override
	public void initData() {
		super.initData();
		initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "邀请好友");
	}

	@Override
	public void loadData() {
		super.loadData();
		startLoadingAnim();
		new InviteInfoTask(this, this, 1001).execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Only the share icons built in setLayout carry an Integer tag; any other view, or an
		// Integer outside 100 to 103, falls through to the base class.
		Object obj = v.getTag();
		if (obj instanceof Integer) {
			int type = (Integer) obj;
			if (mShareManager == null && mBean == null && type >= 100 && type <= 103) {
				return;
			}
			if (mShareManager == null) {
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R2.drawable.invite_friend_share_meixiao);

				mShareManager = new ShareHelper(this);
				ShareContent shareBean = new ShareContent();
				shareBean.type = 0;
				shareBean.imageUrl = mBean.thumbUrl;
				shareBean.url = mBean.linkUrl;
				shareBean.description = mBean.shareText;
				shareBean.thumb = bitmap;

				mShareManager.setShareListener(new ShareHelper.ShareListener() {
					@Override
					public void onError(SHARE_MEDIA plateform, Throwable t) {
						super.onError(plateform, t);
						PromptManager.showToast(getApplicationContext(), "分享失败");
					}

					@Override
					public void onSuccess(SHARE_MEDIA plateform) {
						super.onSuccess(plateform);
						PromptManager.showToast(getApplicationContext(), "分享成功");
					}
				});
				mShareBean = shareBean;
			}

			// Tag to platform: 100 is WeChat friends, 101 WeChat Moments, 102 QQ and 103 Weibo;
			// each tap also logs a ShareQRcode analytics event naming the target.
			if (type == 103) {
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareHelper.release(this);
	}

	@Override
	public void onPostExecute(Object result, int code) {
		// Skips UI work when the result arrives after the activity has begun finishing.
		if (isFinishing()) {
			return;
		}
		stopLoadingAnim();
		switch (code) {
			case 1001:
				// A null result, including the one returned after a JSONException, shows the
				// default error hint instead of filling the page.
				if (result == null) {
					showDefaultErrorHint();
				} else {
					mBean = (InviteInfo) result;
					fill();
				}

				break;
		}
	}

	@Override
	protected void refresh() {
		loadData();
	}

	@Override
	public void setLayout() {
		super.setLayout();
		View view = initLayout(R2.layout.account_invite_layout);
		setContentView(view);
		mCodeImg = view.findViewById(R2.id.code);
		mShareIconParent = view.findViewById(R2.id.share_icon_parent);
		// Icons are added in a fixed order: WeChat and Moments if WeChat is installed, QQ if QQ is
		// installed, and Weibo always, so the row holds one to four icons.
		boolean qqInstalled = ShareUtils.isQqInstalled(this.getApplicationContext());
		boolean wxInstalled = ShareHelper.isWxInstalled();
		List<ShareIconItem> items = new ArrayList<>();
		if (wxInstalled) {
			ShareIconItem wx = new ShareIconItem();
			items.add(wx);
			wx.iconRes = R2.drawable.invite_friend_share_wx;
			wx.shareType = 100;

			ShareIconItem wxQuan = new ShareIconItem();
			items.add(wxQuan);
			wxQuan.iconRes = R2.drawable.invite_friend_share_wx_quan;
			wxQuan.shareType = 101;
		}
		if (qqInstalled) {
			ShareIconItem qq = new ShareIconItem();
			items.add(qq);
			qq.iconRes = R2.drawable.invite_friend_share_qq;
			qq.shareType = 102;
		}
		ShareIconItem sina = new ShareIconItem();
		items.add(sina);
		sina.iconRes = R2.drawable.invite_friend_share_sina;
		sina.shareType = 103;
		int count = items.size();
		int margin = 0;
		// The gap spreads 44dp icons across 250dp; for example, with four icons 250 - 176 = 74dp
		// is split into three gaps of about 24.7dp, using integer pixel division. A single icon
		// gets no gap, which also avoids dividing by zero.
		if (count != 1) {
			margin = (DensityUtils2.dp2px(250.0F) - DensityUtils2.dp2px(44.0F) * count) / (count - 1);
		}
		for (int i = 0; i < count; i++) {
			ImageView image = new ImageView(getContext());
			image.setImageResource(items.get(i).iconRes);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// Only icons after the first get a left margin, so there are count - 1 gaps.
			if (i > 0) {
				lp.leftMargin = margin;
			}
			mShareIconParent.addView(image, lp);
			image.setTag(items.get(i).shareType);
			image.setOnClickListener(this);
		}

	}

	static class ShareIconItem {
		int iconRes;
		int shareType;
	}

	public static class InviteInfo {
		public String inviteUrl;
		public String linkUrl;
		public String shareText;
		public String shareTitle;
		public String thumbUrl;
	}

	/**
	 * Fetches invite info for AppState.userId off the UI thread and hands it to the Callback2
	 * under the given task id.
	 */
	private static class InviteInfoTask extends BaseAsyncTask<Void, Void, Object> {
		InviteInfoTask(Activity activity, BaseAsyncTask.Callback2 callback2, int taskid) {
			super(activity, callback2, taskid);
		}

		@Override
		protected Object doInBackground(Void... params) {
			Object object = null;
			try {
				object = AccountDao.getInviteInfo(AppState.userId, mAppContext);
			} catch (JSONException e) {
				// a null result is reported to the callback as a load failure
			}
			return object;
		}
	}

}

/*
 * Shows a "rating done" screen for a teacher, using an EvaluateShareBean and a teacher id read
 * from the launching Intent. From it the user can favorite that teacher or share a fixed message
 * to WeChat, Weibo or QQ. initData loads both extras, and setData fills the views from the bean,
 * so setData depends on initData having run first. Favoriting goes from onClick to
 * CollectTeacherMethod, which starts CollectTeacherTask with request code 1001. Its result comes
 * back to onPostExecute. Sharing builds one ShareHelper and ShareContent on the first share tap
 * and reuses them for later taps.
 */
package com.gardenor.kid.biz.teacher.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.ushare.ShareUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.bespoke.dao.TeacherCollectionDao;
import com.gardenor.kid.bean.EvaluateShareBean;
import com.gardenor.kid.bean.event.CollectEvent;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.classroom.AppState;
import result.ApiResult;
import task.ShareRecordTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class EvaluateSuccessActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.TaskCallback {

	/**
	 * Holds this activity itself and is used as the context for network checks, prompts and
	 * analytics.
	 */
	private Context mContext = this;
	private ImageLoader mImageLoader;
	private DisplayImageOptions options;
	private TextView mTvContent, mTvTeaName, mTvScore, mTvDes;
	private ImageView mIvTeaImg, mIvStar,imageFavorite;
	private EvaluateShareBean mBean;
	// 分享管理类
	private ShareHelper mShareManager;
	private ShareContent mShareBean;
	private RelativeLayout relShareClass;
	
	private String mTeacherId;
	
	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_evaluate_success));
	}
	
	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "评价成功", "");
		mTvContent = (TextView)findViewById(R.id.iv_evashare_content);
		mIvTeaImg = (ImageView)findViewById(R.id.iv_evashare_teaimg);
		mTvTeaName = (TextView)findViewById(R.id.tv_evashare_teaName);
		mIvStar = (ImageView)findViewById(R.id.iv_evashare_star);
		mTvScore = (TextView)findViewById(R.id.iv_evashare_score);
		imageFavorite = (ImageView)findViewById(R.id.image_favorite);
		mTvDes = (TextView)findViewById(R.id.iv_evashare_des);
		relShareClass = (RelativeLayout)findViewById(R.id.rel_share_class);
		mImageLoader = ImageLoader.getInstance();
		relShareClass.setVisibility(View.GONE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
	}
	
	/**
	 * 销毁资源
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareHelper.release(this);
	}
	
	@Override
	public void setEventListener() {
		imageFavorite.setOnClickListener(this);

		super.setEventListener();
	}
	
	@Override
	public void initData() {
		super.initData();
		// Either extra may be missing. If mBean is null, setData fills nothing and onClickShare
		// refuses to share. If mTeacherId is null, encryptTeacherId would fail on its length call.
		mBean = (EvaluateShareBean)getIntent().getSerializableExtra("AC_EvaToEvaShare");
		mTeacherId = getIntent().getStringExtra("AC_EvaToEvaShare_teacherId");
	}
	
	@Override
	public void setData() {
		super.setData();
		if(mBean != null) {
			mTvContent.setText(mBean.markCount);
			mTvTeaName.setText(mBean.teaName);
			mTvScore.setText("评分 " + mBean.teaGrade);
			mTvDes.setText(mBean.studentCount);
			if(!TextUtils.isEmpty(mBean.teaImg)) {
				options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.empty_photo)
				.showImageOnFail(R.drawable.empty_photo).cacheInMemory(true)
				.showCornerRadius(500).build();
				mImageLoader.displayImage(mBean.teaImg, mIvTeaImg, options);
			}
			// 判断是否收藏了老师
			if("n".equals(mBean.isCollect)){
				imageFavorite.setImageResource(R.drawable.fav_evaluate);
				imageFavorite.setClickable(true);
			}else{
				imageFavorite.setImageResource(R.drawable.fav_evaluate_iscollect);
				imageFavorite.setClickable(false);

			}
			String teaStart = mBean.teaStart;
			if (!TextUtils.isEmpty(teaStart)) {
				// Falls back to 5 stars when teaStart is not a parseable integer; for example, "4"
				// gives 4 and "abc" gives 5.
				int start = ParseUtils.parseIntOr(teaStart, 5);
				TeacherDetailActivity.setLevelStar(mIvStar, start);
			}
		}
	}
	
	
	@Override
	public void onClick(View v) {
		// The network check comes before the switch, so while offline even the default branch to
		// super.onClick is skipped.
		if (!NetworkUtils.isConnected(mContext)) {
			PromptManager.showNoNetWork(mContext);
			return;
		}
		switch (v.getId()) {
			case R.id.image_favorite:
				CollectTeacherMethod();
				break;
			default:
				super.onClick(v);
				break;
		}
	}
	
	public void onClickShare(View v) {
		if (!NetworkUtils.isConnected(mContext)) {
			PromptManager.showNoNetWork(mContext);
			return;
		}
		// A tap on the share panel container itself does nothing; only the platform rows below
		// trigger a share.
		if (v.getId() != R.id.rel_share_class) {
			// The helper, listener and content are built only once. Values in mBean or mTeacherId
			// that change after the first tap do not reach the message.
			if (mShareManager == null) {
				if(mBean == null) {
					PromptManager.showToast("分享失败");
					return;
				}
				mShareManager = new ShareHelper(this);
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.share_great_comment_share);
				ShareContent c = new ShareContent();
				c.thumb = bitmap;
				c.title = "快来上课啦";
				c.description = "我在#LingoKid#又完美的完成一节英语口语课\""+ mBean.courseName +"\"，每天在线跟外教练习口语，提高非常快！开口说英语变得超级简单，小伙伴们和也我一起来吧！";
				// The query string is the output of encryptTeacherId, which is already URL-encoded
				// as a whole.
				c.url = "http://www.lingokid.example/app/appraise.php?"+ encryptTeacherId(mTeacherId, mBean.courseName);
				c.type = 0;
				mShareBean = c;
				
				mShareManager.setShareListener(new ShareHelper.ShareListener() {
					@Override
					public void onSuccess(SHARE_MEDIA platform) {
						super.onSuccess(platform);
						// After a successful share, a ShareRecordTask for the current user runs on
						// a new plain thread, and then the activity closes.
						new Thread(new ShareRecordTask(AppState.userId,
								EvaluateSuccessActivity.this)).start();
						PromptManager.showToast("分享成功");
						finish();
					}
					
					@Override
					public void onError(SHARE_MEDIA platform, Throwable e) {
						super.onError(platform, e);
						PromptManager.showToast("分享失败");
					}
				});
			}
			
			switch (v.getId()) {
			case R.id.rel_share_wechat_friend: // 微信好友
				mShareManager.share(SHARE_MEDIA.WEIXIN, mShareBean);
				break;
			case R.id.rel_share_wechat_group: // 微信好友 朋友圈
				mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);
				break;
			case R.id.rel_share_weibo: // 新浪微博
				mShareManager.share(SHARE_MEDIA.SINA, mShareBean);
				break;
			case R.id.rel_share_qq: // QQ
				// Only QQ is checked for installation; the other platforms are handed to
				// ShareHelper without a check.
				if (ShareUtils.isQqInstalled(getApplicationContext())) {
					mShareManager.share(SHARE_MEDIA.QQ, mShareBean);
				} else {
					PromptManager.showToast(getApplicationContext(),
							R.string.please_install_qq);
				}
				break;
			default:
				break;
			}
		}
	}
	

	/**
	 * Requires teacherId to be ASCII digits only, because each character minus 48 ('0') indexes
	 * the ten-letter table. For example, "305" becomes "dae". The whole
	 * "teacher_id=dae&info=<courseName>" string is then UTF-8 URL-encoded, including the = and &
	 * signs.
	 */
	private String encryptTeacherId (String teacherId, String courseName) {
		char[] replace = new char[]{'a','b','c','d','e','f','g','h','i','j'};
		int length = teacherId.length();
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < length; i++) {
			int index = teacherId.charAt(i) - 48;
			builder.append(replace[index]);
		}
		String encode = "";
		try {
			encode = URLEncoder.encode(String.format("teacher_id=%s&info=%s", builder.toString(), courseName), "utf-8");
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, only the letter string is returned, without the teacher_id=
			// prefix or the course name.
			encode = builder.toString();
		}

		return encode;
	}
	
	//收藏老师网络请求
		private void CollectTeacherMethod() {
			if (!NetworkUtils.isConnected(this)) {
				PromptManager.showNoNetWork(this);
				return;
			}
			// The dialog is closed in onPostExecute, but only when the activity is not finishing.
			PromptManager.showProgressDialog(this);
			// 1001 is the request code that onPostExecute matches to recognize this result.
			new CollectTeacherTask(this, mTeacherId, this, 1001).execute(new Void[0]);
		}
		
		/**
		 * A static nested class, so it holds no hidden reference to the activity. The request uses
		 * mAppContext from BaseAsyncTask, and the teacher id is set through the constructor.
		 */
		private static class CollectTeacherTask extends
				BaseAsyncTask {
			private String teacherId;

			protected ApiResult collectTeacher(Void... params) {
				ApiResult response = null;
				try {
					// A JSONException is printed and null is returned. onPostExecute treats a null
					// result by opening the error activity.
					response = TeacherCollectionDao.addFavoriteTeacher(
							AppState.userId, teacherId, mAppContext);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				return response;
			}

			public CollectTeacherTask(Activity context, String teacherId,
					BaseAsyncTask.TaskCallback callback, int requestCode) {
				super(context, callback, requestCode);
				this.teacherId = teacherId;
			}

			@Override
			protected Object doInBackground(Object[] params) {

				// The params array is ignored; the task reads its teacher id from the field.
				return collectTeacher();
			}

			
		}

		@Override
		public void onResume() {
			super.onResume();
			MobclickAgent.onPageStart(EvaluateSuccessActivity.class.getSimpleName());
			MobclickAgent.onResume(mContext);
			// Records a page-view event under this screen's key each time the activity resumes.
			DataCollect.onPvEvent(this, "PG_Afer_class_teacher_share");
		}
		
		@Override
		public void onPause() {
			super.onPause();
			MobclickAgent.onPageEnd(EvaluateSuccessActivity.class.getSimpleName());
			MobclickAgent.onPause(mContext);
		}

		@Override
		public void onPostExecute(Object result, int requestCode) {
			// Results that arrive after the activity has started finishing are dropped before any
			// view is touched.
			if (isFinishing()) {
				return;
			}
			PromptManager.closeProgressDialog();
			switch (requestCode) {
			case 1001:
				ApiResult retVal = (ApiResult) result;
				if (retVal != null) {
					// Code 1 means success. Any other code only shows the server's message and
					// leaves the favorite button clickable, so the user can try again.
					if (1 == retVal.code) {
						PromptManager.showToast(mContext, retVal.message);
						//将imageview换成收藏图标，并置为不可点击
						imageFavorite.setImageResource(R.drawable.fav_evaluate_iscollect);
						imageFavorite.setClickable(false);
						// Tells any EventBus subscribers that a teacher was just collected.
						EventBus.getDefault().post(new CollectEvent(true));
						
					} else  {
						PromptManager.showToast(mContext, retVal.message);
					}

				} else {
					// A null result means the request returned nothing or threw a JSONException in
					// the task.
					PromptManager.toPostErrorActivity(mContext);
				}
				break;

			default:
				break;
			}
		}
}

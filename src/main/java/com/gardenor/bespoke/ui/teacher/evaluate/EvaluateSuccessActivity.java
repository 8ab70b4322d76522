/*
 * Shows the screen that follows a finished class evaluation, with the teacher's name, score, star
 * level, avatar and favorite state taken from an EvaluateShareBean and a teacher id in the
 * launching intent. Tapping the favorite icon runs CollectTeacherTask in the background, and its
 * ApiResult comes back through Callback2.onPostExecute under id 1001. Tapping a share row builds a
 * ShareHelper and ShareContent on the first tap and reuses them for later taps. A successful share
 * is recorded on a separate thread before the screen closes.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.Callback2;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareAppUtils;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.kid.bean.event.CollectEvent;
import com.gardenor.bespoke.bean.EvaluateShareBean;
import com.gardenor.bespoke.dao.TeacherCollectionDao;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import task.ShareRecordTask;
import app.classroom.AppState;
import res.R;
import model.ApiResult;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class EvaluateSuccessActivity extends AbsBaseActivity implements OnClickListener, Callback2 {
	private ImageView imageFavorite;
	private TextView mTvContent, mTvTeaName, mTvScore, mTvDes;
	private ImageView mIvStar, mIvTeaImg;
	private ImageLoader mImageLoader;

	private RelativeLayout relShareClass;
	private String mTeacherId;
	/**
	 * Field initializers run on the instance, so this holds the activity itself and is used
	 * wherever a Context is needed.
	 */
	private Context mContext = this;

	private EvaluateShareBean mBean;
	private ShareHelper mShareManager;
	private ShareContent mShareBean;
	/**
	 * Opens a progress dialog that onPostExecute closes. The 1001 passed to the task must match
	 * the case label there, or the result is ignored and the dialog stays only until some other
	 * result arrives.
	 */
	private void CollectTeacherMethod() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			PromptManager.showNoNetWork(this);
			return;
		}
		PromptManager.showProgressDialog(this);
		new CollectTeacherTask(this, mTeacherId, this, 1001).execute();
	}

	/**
	 * Builds the query string for the share link: each digit of the teacher id becomes a letter,
	 * and the course name is added as info.
	 */
	private String encryptTeacherId(String teacherId,String courseName) {
		// maps each digit of the id to a letter a-j
		char[] chars = new char[] {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h',
				'i', 'j' };
		int len = teacherId.length();
		StringBuilder enInt = new StringBuilder();
		for (int i = 0; i < len; i++) {
			// Subtracting '0' turns a digit character into an index from 0 to 9, so the id is
			// expected to hold only digits; for example "305" gives indices 3, 0, 5 and the
			// letters "dae".
			enInt.append(chars[teacherId.charAt(i) - '0']);
		}

		try {
			String info = courseName;
			String str = "teacher_id=%s&info=%s";
			// The whole "teacher_id=...&info=..." string is encoded as one value, so '=' and '&'
			// become %3D and %26, and spaces in the course name become '+'.
			return URLEncoder.encode(String.format(str, enInt.toString(), info), "utf-8");
		}catch (UnsupportedEncodingException e){
			// If UTF-8 is reported unsupported, only the bare letters are returned, without the
			// key names or the course name.
			return enInt.toString();
		}
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "评价成功", "");
		mTvContent = (TextView) findViewById(R.id.iv_evashare_content);
		mIvTeaImg = (ImageView) findViewById(R.id.iv_evashare_teaimg);
		mTvTeaName = (TextView) findViewById(R.id.tv_evashare_teaName);
		mIvStar = (ImageView) findViewById(R.id.iv_evashare_star);
		mTvScore = (TextView) findViewById(R.id.iv_evashare_score);
		imageFavorite=(ImageView) findViewById(R.id.image_favorite);
		mTvDes = (TextView) findViewById(R.id.iv_evashare_des);

		relShareClass = (RelativeLayout) findViewById(R.id.rel_share_class);
		mImageLoader = ImageLoader.getInstance();

		// The share-class row is always hidden, so rel_share_class taps normally never reach
		// onClickShare.
		relShareClass.setVisibility(View.GONE);
	}

	@Override
	public void initData() {
		super.initData();
		// These keys must match the ones the launching screen uses. A missing bean leaves mBean
		// null, so setData fills nothing and every share attempt shows the failure toast.
		mBean = (EvaluateShareBean) getIntent().getSerializableExtra(
				"AC_EvaToEvaShare");
		mTeacherId = getIntent().getStringExtra("AC_EvaToEvaShare_teacherId");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to the share SDK so that share callbacks for apps that
		// returned a result can fire.
		ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// The network check runs before any click, including those passed on to the base class.
		if (!NetworkUtils.isNetworkAvailable(mContext)) {
			PromptManager.showNoNetWork(mContext);
			return;
		}
		if (v.getId() == R.id.image_favorite){
			CollectTeacherMethod();
		} else {
			super.onClick(v);
		}
	}

	public void onClickShare(View v) {
		if (!NetworkUtils.isNetworkAvailable(mContext)) {
			PromptManager.showNoNetWork(mContext);
			return;
		}
		// The share objects are built only once. If mBean is null, the method returns each time
		// and nothing is kept, so a later tap tries again.
		if (v.getId() != R.id.rel_share_class && mShareManager == null) {
			if (mBean == null) {
				PromptManager.showToast("分享失败");
				return;
			}
			mShareManager = new ShareHelper(this);
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.share_great_comment_share);
			ShareContent shareBean = new ShareContent();
			shareBean.bitmap = bitmap;
			shareBean.title = "快来上课啦";
			shareBean.text = "我在#SpeakUp#又完美的完成一节英语口语课\"" + mBean.courseName + "\"，每天在线跟外教练习口语，提高非常快！开口说英语变得超级简单，小伙伴们和也我一起来吧！";
			shareBean.url = "https://www.demo-school.example/app/appraise.php?"+ encryptTeacherId(mTeacherId,mBean.courseName);
			shareBean.type = 0;
			mShareBean = shareBean;
			mShareManager.setShareListener(new ShareHelper.ShareCallback() {
				@Override
				public void onSuccess(SHARE_MEDIA media) {
					super.onSuccess(media);
//					统计被分享
					new Thread(new ShareRecordTask(AppState.userId, EvaluateSuccessActivity.this)).start();
					PromptManager.showToast("分享成功");
					finish();
				}

				@Override
				public void onError(SHARE_MEDIA media, Throwable t) {
					super.onError(media, t);
					PromptManager.showToast("分享失败");
				}
			});
		}
		int id = v.getId();
		if (id == R.id.rel_share_wechat_group) {
			mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);
		} else if (id == R.id.rel_share_wechat_friend) {
			mShareManager.share(SHARE_MEDIA.WEIXIN, mShareBean);
		} else if (id == R.id.rel_share_weibo) {
			mShareManager.share(SHARE_MEDIA.SINA, mShareBean);
		} else if (id == R.id.rel_share_qq) {
			// QQ is checked for installation first; the other targets are handed straight to the
			// helper.
			if (ShareAppUtils.isQqInstalled(getApplicationContext())) {
				mShareManager.share(SHARE_MEDIA.QQ, mShareBean);
			} else {
				PromptManager.showToast(getApplicationContext(),
						R.string.please_install_qq);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets ShareHelper drop whatever it holds for this activity.
		ShareHelper.release(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(EvaluateSuccessActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
	}

	@Override
	public void onPostExecute(Object result, int whichThread) {
		// A result that arrives after the screen has started finishing is dropped, and the dialog
		// is not touched.
		if (isFinishing()) {
			return;
		}
		PromptManager.closeProgressDialog();
		switch (whichThread) {
		case 1001:
			ApiResult apiResult = (ApiResult) result;
			// A null result means the DAO threw a JSONException or returned nothing, and the user
			// is sent to the error screen.
			if (apiResult == null) {
				PromptManager.toPostErrorActivity(mContext);
			} else {
				// Only code 1 counts as success. The icon then changes and stops taking clicks, so
				// no second request is sent, and CollectEvent(true) tells any subscribers that the
				// teacher is now a favorite.
				if (1 == apiResult.code) {
					PromptManager.showToast(mContext, apiResult.message);
					imageFavorite.setImageResource(R.drawable.fav_evaluate_iscollect);
					imageFavorite.setClickable(false);
					EventBus.getDefault().post(new CollectEvent(true));
				} else {
					PromptManager.showToast(mContext, apiResult.message);
				}
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(EvaluateSuccessActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
		DataCollect.onPvEvent(this,"PG_Afer_class_teacher_share");
	}

	@Override
	public void setData() {
		super.setData();
		if (mBean != null) {
			mTvContent.setText(mBean.markCount);
			mTvTeaName.setText(mBean.teaName);
			mTvScore.setText("评分 " + mBean.teaGrade);
			mTvDes.setText(mBean.studentCount);
			if (!TextUtils.isEmpty(mBean.teaImg)) {
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.showImageForEmptyUri(R.drawable.empty_photo)
						.showImageOnFail(R.drawable.empty_photo).cacheInMemory(true)
						.showCornerRadius(500).build();
				mImageLoader.displayImage(mBean.teaImg, mIvTeaImg, options);
			}
			// Only the exact value "n" means not yet collected; null or any other value shows the
			// collected icon and disables clicking.
			if ("n".equals(mBean.isCollect)){
				imageFavorite.setImageResource(R.drawable.fav_evaluate);
				imageFavorite.setClickable(true);
			}else{
				imageFavorite.setImageResource(R.drawable.fav_evaluate_iscollect);
				imageFavorite.setClickable(false);
			}
			String teaStart = mBean.teaStart;
			if (!TextUtils.isEmpty(teaStart)) {
				// Falls back to 5 when the text is not an integer; for example "4" gives 4 stars
				// and "abc" gives 5.
				int level = ParseUtils.parseIntOr(teaStart, 5);
				TeacherDetailActivity.setLevelStar(mIvStar, level);
			}
		}
	}

	@Override
	public void setEventListener() {
		imageFavorite.setOnClickListener(this);
		super.setEventListener();
	}

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_evaluate_success));
	}

	/**
	 * Static, so it keeps no implicit reference to the activity. The callback and the id go to
	 * BaseAsyncTask, which reports back through onPostExecute.
	 */
	private static class CollectTeacherTask extends BaseAsyncTask<Void, Void, ApiResult> {
		private String teacherId;

		public CollectTeacherTask(Activity ctx, String teacherId, Callback2 cb, int id) {
			super(ctx, cb, id);
			this.teacherId = teacherId;
		}

		@Override
		protected ApiResult doInBackground(Void... params) {
			ApiResult result = null;
			try {
				// A JSONException is only printed, so the task returns null, which onPostExecute
				// treats as an error.
				result = TeacherCollectionDao.addFavoriteTeacher(AppState.userId, teacherId,
						mAppContext);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}

	}
}

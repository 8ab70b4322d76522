/*
 * Shows one community post. initData reads the post id from the intent, then a background task
 * loads the post through PostDetailDao and passes the result to onPostExecute, which sets the
 * title and adds a header view built from the data. The share button opens a dialog built from
 * that same loaded post. Leaving by the back arrow or by system back also posts a JumpEvent toward
 * home when the intent asked for it. At most one load task is held in mQueryPostDetailTask, and it
 * is cancelled before a reload and in onDestroy.
 */
package com.gardenor.kid.biz.community;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.appstub.account.JumpEvent;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.util.NetUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.share.ActivityHelper;
import com.gardenor.basiclib.share.ShareContent;
import com.gardenor.basiclib.share.ShareDialog;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.dao.PostDetailDao;
import com.gardenor.kid.biz.community.data.ModuleInfoBean;
import com.gardenor.kid.biz.community.data.PostInfoBean;
import com.gardenor.kid.biz.community.view.PostDetailHeaderView;
import com.gardenor.kid.core.MainApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class PostDetailActivity extends AbsBaseActivity implements
		BaseAsyncTask.TaskCallback {

	/**
	 * Set in initData and used both for the load and for the page-view event name in onResume.
	 */
	public String mPostId;
	private PostInfoBean mPostInfoBean;
	private TextView mTvLeftBack;
	private TextView mTvTitle;
	private ImageView mTvRightShare;

	private static final String NET_ERROR = "网络连接失败了";
	private QueryPostDetailTask mQueryPostDetailTask;
	public static final String POST_ID = "post_id";
	public static final String COMMENT_ID = "comment_id";
	public static final String REPLY_ID = "reply_id";

	/**
	 * Being a static nested class, it holds no implicit reference to the activity; the activity
	 * passes itself to BaseAsyncTask as the context and the callback.
	 */
	private static class QueryPostDetailTask extends BaseAsyncTask {
		private String postId;

		public QueryPostDetailTask(Activity activity, TaskCallback callback,
				int what, String postId) {
			super(activity, callback, what);
			this.postId = postId;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// The params are ignored, because the post id comes from the constructor.
			return loadPostDetail();
		}

		protected PostInfoBean loadPostDetail(Void... params) {
			// A JSONException yields null, which the display method reports as an error.
			try {
				return PostDetailDao.getPostDetail(postId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}
	};

	@Override
	public void setLayout() {
		super.setLayout();
		setTitleState(false);
		setContentView(initLayout(R.layout.activity_post_detail));
	}

	@Override
	public void init() {
		super.init();
		mTvLeftBack = (TextView) findViewById(R.id.tv_post_back);
		mTvTitle = (TextView) findViewById(R.id.post_title);
		mTvRightShare = (ImageView) findViewById(R.id.post_share);
		// The right-hand container wraps the share icon, so tapping either one shares the post in
		// onClick.
		mLayoutRight = findViewById(R.id.post_right_rl);
		mLayoutRight.setOnClickListener(this);
		mTvLeftBack.setOnClickListener(this);
		mTvRightShare.setOnClickListener(this);
		// Container that receives the post header view once a load succeeds.
		mRootContent = (RelativeLayout) findViewById(R.id.root_content);
	}

	private RelativeLayout mRootContent;
	private View mLayoutRight;
	private boolean isEnterHomeOnExit;

	@Override
	public void initData() {
		super.initData();
		// The title starts blank until the first module's title arrives with the loaded post.
		mTvTitle.setText("");

		Intent intent = getIntent();
		if (intent != null) {
			mPostId = intent.getStringExtra(POST_ID);
			// Decides whether leaving this screen also posts a JumpEvent.
			isEnterHomeOnExit = intent.getBooleanExtra("enterHomeOnExit", false);
		}
		// Also reached when the intent is null; the screen closes without loading.
		if (TextUtils.isEmpty(mPostId)) {
			PromptManager.showToast(PostDetailActivity.this, "帖子id为空");
			finish();
			return;
		}

		// The animation is stopped either in queryPostDetail when offline or in onPostExecute when
		// a result arrives.
		startLoadingAnim();
		queryPostDetail();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		switch (view.getId()) {
		case R.id.post_right_rl:
		// A tap before the load finishes passes a null post, which handleSharePost answers with a
		// toast.
		case R.id.post_share: {
			// 分享按钮
			MobclickAgent.onEvent(MainApplication.inst(), "Forumdetail", "分享按钮");
			handleSharePost(mPostInfoBean);
			break;
		}
		case R.id.tv_post_back: {
			// 返回按钮
			MobclickAgent.onEvent(MainApplication.inst(), "Forumdetail", "返回");
			onBack();
			break;
		}

		default:
			break;
		}
	}

	private ShareDialog mShareDialog;

	/** 处理分享，弹出出分享对话框 **/
	private void handleSharePost(PostInfoBean postInfoBean) {
		if (postInfoBean == null || postInfoBean.postsInfo == null) {
			PromptManager.showToast(this, "分享数据异常,请稍后再试");
		} else {
			// The dialog and its content are built once, from the post loaded at the first tap,
			// and reused on later taps.
			if (mShareDialog == null) {
				mShareDialog = new ShareDialog(PostDetailActivity.this,
						0.3F);
				ShareContent param = new ShareContent();

				PostInfoBean.PostsInfo postsInfo = postInfoBean.postsInfo;
				// 值为帖子id
				param.id = postsInfo.id;
				// 类型名称
				param.typeName = "DemoApp";
				// 分享图片
				param.imageUrl = postsInfo.pic;

				param.title = "DemoApp:" + postsInfo.title;
				// Uses a fixed fallback link when the post has no web URL.
				param.url = TextUtils.isEmpty(postsInfo.webUrl) ? "www.demoapp.example"
						: postsInfo.webUrl;
				// 分享类型
				param.shareType = 0;
				mShareDialog.setShareContent(param);
			}
			mShareDialog.show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The post id is part of the page-view name, so each post is tracked separately.
		DataCollect.onPvEvent(this, "PG_Post_details_" + mPostId);
	}

	/** 查询帖子详细信息 **/
	private void queryPostDetail() {
		// Cancels any running load before starting another, so at most one task is alive.
		if (mQueryPostDetailTask != null && (!mQueryPostDetailTask.isCancelled())) {
			mQueryPostDetailTask.cancel(true);
			mQueryPostDetailTask = null;
		}
		if (NetUtil.isNetConnected(this)) {
			// 1001 is the code that onPostExecute checks to route the result.
			mQueryPostDetailTask = new QueryPostDetailTask(this, this, 1001,
					mPostId);
			mQueryPostDetailTask.execute(new Void[0]);
		} else {
			// While offline no task starts, so the loading animation started in initData is
			// stopped here.
			stopLoadingAnim();
			PromptManager.showToast(this, NET_ERROR);
		}
	}

	@Override
	public void onPostExecute(Object result, int what) {
		// Results that arrive while finishing are dropped. A null result is passed on so the
		// content handler can show the error toast.
		if (isFinishing()) {
			return;
		}
		stopLoadingAnim();
		if (what == 1001) {
			// 帖子内容、评论列表的响应
			queryContentAndConment((PostInfoBean) result);
		}
	}

	/** 显示帖子数据 **/
	private void queryContentAndConment(PostInfoBean postInfoBean) {
		// Stored even when null, so a later share tap shows the data-error toast.
		mPostInfoBean = postInfoBean;

		if (postInfoBean != null) {
			// Only code "1" counts as success; any other code leaves the title blank and adds no
			// header, without a toast.
			if (TextUtils.equals(postInfoBean.code, "1")) {
				List<ModuleInfoBean> moduleInfo = postInfoBean.moduleInfo;
				// Used when the module list is missing or empty, or when its first entry is null.
				String title = "demoapp";
				if (moduleInfo != null && moduleInfo.size() > 0) {
					ModuleInfoBean bean = moduleInfo.get(0);
					if (bean != null) {
						title = bean.title;
					}
				}
				mTvTitle.setText(title);
				PostDetailHeaderView postDetailHeaderView = new PostDetailHeaderView(
						PostDetailActivity.this);
				postDetailHeaderView.setData(postInfoBean);
				// A header is added for each successful result; queryPostDetail runs only from
				// initData, so this happens once per screen.
				mRootContent.addView(postDetailHeaderView);
			}
		} else {
			PromptManager.showToast(this, NET_ERROR);
		}
	}

	/**
	 * Same cancel step as in queryPostDetail, here with no new task started afterward.
	 */
	private void clearTasks() {
		if (mQueryPostDetailTask != null && (!mQueryPostDetailTask.isCancelled())) {
			mQueryPostDetailTask.cancel(true);
			mQueryPostDetailTask = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels any pending load as the screen goes away; onPostExecute separately drops results
		// that arrive while finishing.
		clearTasks();
		ActivityHelper.release(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Mirrors onBack, so both system back and the back arrow request home navigation when the
		// intent asked for it.
		if (isEnterHomeOnExit) {
			EventBus.getDefault().post(new JumpEvent(true));
		}
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ActivityHelper.onActivityResult(this, requestCode, resultCode, data);
	}

	private void onBack() {
		if (isEnterHomeOnExit) {
			EventBus.getDefault().post(new JumpEvent(true));
		}
		finish();
	}

}

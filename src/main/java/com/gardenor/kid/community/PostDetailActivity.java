package com.gardenor.kid.community;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.afast.utils.NetUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.SplashActivity;
import com.gardenor.kid.community.api.CommunityApi;
import com.gardenor.kid.community.interceptor.ExitInterceptor;
import com.gardenor.kid.community.data.ModuleInfoBean;
import com.gardenor.kid.community.data.PostInfoBean;
import com.gardenor.kid.community.view.PostDetailHeaderView;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.share.ShareBean;
import com.gardenor.kid.share.ShareDialog;
import com.gardenor.kid.share.ShareManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 帖子详情页
 * 
 */
public class PostDetailActivity extends AbsBaseActivity implements
        BaseAsyncTask.TaskCallback {

    /**
     * Intent extra key for the post to load; initData reads it.
     */
    public static final String POST_ID = "post_id";
	public static final String COMMENT_ID = "comment_id";
    public static final String REPLY_ID = "reply_id";
    private static final String NET_ERROR = "网络连接失败了";

	/**
	 * Post id from the intent. It is also appended to the page-view name in onResume.
	 */
	public String mPostId;
	private QueryPostDetailTask mQueryPostDetailTask;
    private RelativeLayout mRootContent;
    private TextView mTvLeftBack;
    private ImageView mTvRightShare;
    private View mLayoutRight;
    private TextView mTvTitle;
    private PostInfoBean mPostInfoBean;
    private ShareDialog mShareDialog;
    /**
     * Comes from the "enterHomeOnExit" extra and defaults to false. When true, both back paths
     * post ProceedEvent(true) before the page closes.
     */
    private boolean isEnterHomeOnExit;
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
        mLayoutRight = findViewById(R.id.post_right_rl);
        mLayoutRight.setOnClickListener(this);
        mTvLeftBack.setOnClickListener(this);
        mTvRightShare.setOnClickListener(this);
        mRootContent = (RelativeLayout) findViewById(R.id.root_content);
    }

    @Override
    public void initData() {
        super.initData();

        // The title stays blank until a load with code "1" sets it.
        mTvTitle.setText("");
		Intent intent = getIntent();
		if (intent != null) {
			mPostId = intent.getStringExtra(POST_ID);
            isEnterHomeOnExit = intent.getBooleanExtra("enterHomeOnExit", false);
		}
		
		// A missing extra leaves mPostId null, which TextUtils.isEmpty also treats as empty.
		if (TextUtils.isEmpty(mPostId)) {
			ToastUtil.showToast(this, "帖子id为空");
			this.finish();
			return;
		}
		startLoadingAnim();
		queryPostDetail();
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_post_back:
                MobclickAgent.onEvent(MainApplication.getInstance(),"Forumdetail", "返回");
                onBack();
                break;
            case R.id.post_share:
            case R.id.post_right_rl:
                MobclickAgent.onEvent(MainApplication.getInstance(),"Forumdetail", "分享按钮");
                handleSharePost(mPostInfoBean);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog and its ShareBean are built only once, from the first post passed in. Later calls
     * reuse them, so reloading mPostInfoBean does not change what is shared. Nothing opens until a
     * detail with postsInfo has loaded.
     */
    private void handleSharePost(PostInfoBean postInfoBean) {
        if (postInfoBean == null || postInfoBean.postsInfo == null) {
            ToastUtil.showToast(PostDetailActivity.this, "分享数据异常,请稍后再试");
            return;
        }
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(PostDetailActivity.this, .3f);
            ShareBean shareBean = new ShareBean();
            PostInfoBean.PostsInfo postsInfo = postInfoBean.postsInfo;
            shareBean.shareId = postsInfo.id;
            shareBean.title = "Lingokid";
            shareBean.imageUrl = postsInfo.pic;
            shareBean.content = "Lingokid:" + postsInfo.title;
            // Falls back to a fixed target when the post has no web URL.
            shareBean.targetUrl = TextUtils.isEmpty(postsInfo.webUrl) ? "www.lingokid.example": postsInfo.webUrl;
            shareBean.shareType = 0;
            mShareDialog.setShareBean(shareBean);
        }
        mShareDialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page-view name carries the post id, e.g. post 42 logs "PG_Post_details_42".
        DataCollect.onPvEvent(this, "PG_Post_details_" + mPostId);
    }

    /**
     * 查询帖子详情
     */
    private void queryPostDetail() {
        // Cancels any earlier query before a new one starts.
        if (mQueryPostDetailTask != null && !mQueryPostDetailTask.isCancelled()) {
            mQueryPostDetailTask.cancel(true);
            mQueryPostDetailTask = null;
        }

        // 1001 is the tag that onPostExecute switches on.
        if(NetUtil.checkNet(this)) {
            mQueryPostDetailTask = new QueryPostDetailTask(this, this, 1001, mPostId);
            mQueryPostDetailTask.execute(new Void[0]);
        } else {
            stopLoadingAnim();
            ToastUtil.showToast(this, NET_ERROR);
        }
    }

    @Override
    public void onPostExecute(Object result, int tag) {
        // A finishing activity returns here. A null result (a JSON parse failure in the task) is
        // passed on so the content handler can show the error toast.
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();
        switch (tag) {
            case 1001:
                queryContentAndConment((PostInfoBean)result);
                break;
        }

    }

    private void queryContentAndConment(PostInfoBean postInfoBean) {
        // The bean is stored for sharing whatever its code is. Only code "1" builds the title and
        // the header.
        this.mPostInfoBean = postInfoBean;
        if (postInfoBean != null) {
            String codeNum = postInfoBean.code;
            if (TextUtils.equals(codeNum, "1")) {
                List<ModuleInfoBean> moduleInfo = postInfoBean.moduleInfo;
                String talkTitle = "Lingokid";
                // The title comes from the first module. It falls back to the fixed title when the
                // list is empty or that entry is null.
                if (moduleInfo != null && moduleInfo.size() > 0) {
                    ModuleInfoBean infoBean = moduleInfo.get(0);
                    if (infoBean == null) {
                        talkTitle = "Lingokid";
                    } else {
                        talkTitle = infoBean.title;
                    }
                }
                mTvTitle.setText(talkTitle);
                PostDetailHeaderView headerView = new PostDetailHeaderView(this);
                headerView.setData(postInfoBean);
                // Each successful load adds a new header. Existing children are not removed.
                mRootContent.addView(headerView);
            }
        }else {
            ToastUtil.showToast(this, NET_ERROR);
        }
    }

    /**
     * Static, so the task holds no implicit reference to the activity. The activity and callback
     * go to BaseAsyncTask instead.
     */
    private static class QueryPostDetailTask extends BaseAsyncTask {
        private String postId;

        public QueryPostDetailTask(Activity activity, BaseAsyncTask.TaskCallback taskCall, int tag, String postId) {
            super(activity, taskCall, tag);
            this.postId = postId;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadPostInfo();
        }

        /**
         * Returns null when the response JSON fails to parse, and onPostExecute shows an error.
         */
        protected PostInfoBean loadPostInfo(Void... params) {
            PostInfoBean postInfoBean = null;
            try {
                postInfoBean = CommunityApi.getPostInfo(postId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return postInfoBean;
        }
    }

    /**
     * 取消查询任务
     */
    private void clearTasks() {
        if (mQueryPostDetailTask != null && !mQueryPostDetailTask.isCancelled()) {
            mQueryPostDetailTask.cancel(true);
            mQueryPostDetailTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending query and releases share resources before the base teardown.
        clearTasks();
        ShareManager.release(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The interceptor can consume the back key. Then neither the home event nor the normal
        // back handling runs.
        if(ExitInterceptor.getInstance().shouldIntercept(this)) {
            ExitInterceptor.getInstance().intercept(this);
            return ;
        }
        if (isEnterHomeOnExit){
            EventBus.getDefault().post(new SplashActivity.ProceedEvent(true));
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share flows report back through activity results, so these are forwarded to
        // ShareManager.
        ShareManager.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 点击返回按钮
     */
    private void onBack() {
        // Title-bar back path. It matches onBackPressed but skips ExitInterceptor.
        if (isEnterHomeOnExit){
            EventBus.getDefault().post(new SplashActivity.ProceedEvent(true));
        }
        this.finish();
    }

}

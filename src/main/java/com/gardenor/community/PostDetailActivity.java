/*
 * Shows one community post. initData reads the post id and the exit flag from the launching
 * intent, then starts the loading animation and queryPostDetail. That runs QueryPostDetailTask off
 * the main thread, and its result returns through onPostExecute to queryContentAndConment, which
 * stores the bean, sets the title and adds a header view. The share button reads that stored bean.
 * Both back paths honour the exit flag, and onDestroy cancels any pending task and releases the
 * share helper.
 */
package com.gardenor.community;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.account.JumpEvent;
import com.gardenor.kid.biz.community.data.ModuleInfoBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AppConfigInfoBean;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.community.dao.CommunityDao;
import com.gardenor.kid.biz.community.data.PostInfoBean;
import com.gardenor.community.view.PostDetailHeaderView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Registered under this router path so other modules can open the screen by path rather than by
 * class.
 */
@Route(path = "/community/PostDetail")
public class PostDetailActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2 {

    /**
     * Filled from the "post_id" extra; when it is empty the activity finishes before any query. It
     * also forms part of the page-view event name sent in onResume.
     */
    public String mPostId;

    public static final String COMMENT_ID="comment_id";
    public static final String REPLY_ID="reply_id";


    private ImageView mTvRightShare;
    private TextView mTvLeftBack;
    private TextView mTvTitle;
    private RelativeLayout mRootContent;
    private View         mLayoutRight;
    /**
     * Read from the "enterHomeOnExit" extra, defaulting to false; when true, both the back button
     * and the system back key post JumpEvent(true) before the screen closes.
     */
    private boolean isEnterHomeOnExit;
    private QueryPostDetailTask mQueryPostDetailTask;
    private ShareDialog mShareDialog;

    /**
     * Stays null until a query result arrives, and stays null if the query fails, so a share tap
     * then shows the error toast instead of the dialog.
     */
    private PostInfoBean mPostInfoBean;

    /**
     * Cancels with interruption allowed and drops the reference, but only while the task is not
     * already cancelled.
     */
    private void clearTasks(){
        if (mQueryPostDetailTask != null && !mQueryPostDetailTask.isCancelled()) {
            mQueryPostDetailTask.cancel(true);
            mQueryPostDetailTask = null;
        }
    }

    private void handleSharePost(PostInfoBean detailModel) {
        if(detailModel == null || detailModel.postsInfo == null){
            PromptManager.showToast(this, "分享数据异常,请稍后再试");
            return;
        }
        // The dialog and its content are built once, from the bean present at the first share, and
        // then reused for later taps.
        if(mShareDialog == null) {
            mShareDialog = new ShareDialog(this, 0.3f);
            ShareContent content = new ShareContent();
            PostInfoBean.PostsInfo info = detailModel.postsInfo;
            content.id = info.id;
            content.title = "51Talk";
            content.imageUrl = info.pic;
            content.description = "无忧英语:"+info.title;
            // Falls back to the app-wide configured URL when the post carries no web URL.
            content.url = TextUtils.isEmpty(info.webUrl)? AppConfigInfoBean.getInstance().url51talk:info.webUrl;
            content.type = 0;
            mShareDialog.setShareContent(content);
        }

        mShareDialog.show();
    }

    private void onBack(){
        if(isEnterHomeOnExit){
            EventBus.getDefault().post(new JumpEvent(true));
        }
        finish();
    }

    private static final String NET_ERROR = "网络连接失败了";
    /**
     * A null bean means the fetch or JSON parse failed and produces the network-error toast; a
     * non-null bean whose code is not "1" shows nothing and leaves the title as initData's empty
     * text.
     */
    private void queryContentAndConment(PostInfoBean detailModel){
        mPostInfoBean = detailModel;
        if(detailModel != null){
            if(TextUtils.equals(detailModel.code,"1")){
                String title = "51talk";
                List<ModuleInfoBean> moduleInfo = detailModel.moduleInfo;
                // The title defaults to the fixed name unless the first module entry exists and is
                // non-null.
                if(moduleInfo != null && moduleInfo.size() > 0){
                    ModuleInfoBean bean = moduleInfo.get(0);
                    if(bean != null){
                        title = bean.title;
                    }
                }

                mTvTitle.setText(title);

                // Each call adds a new header view, so it relies on one successful query per
                // screen.
                PostDetailHeaderView headerView = new PostDetailHeaderView(this);
                headerView.setData(detailModel);
                mRootContent.addView(headerView);
            }
        }else{
            PromptManager.showToast(this, NET_ERROR);
        }
    }

    /**
     * Any earlier task is cancelled first, so a late result from a stale request cannot reach
     * onPostExecute.
     */
    private void queryPostDetail(){
        if(mQueryPostDetailTask != null && !mQueryPostDetailTask.isCancelled()){
            mQueryPostDetailTask.cancel(true);
            mQueryPostDetailTask = null;
        }
        if(NetworkUtils.isNetworkAvailable(this)){
            // Tag 1001 must match the case in onPostExecute, or the result is silently ignored.
            mQueryPostDetailTask = new QueryPostDetailTask(this,this,1001, mPostId);
            mQueryPostDetailTask.execute();
        }else{
            // Without a network no task is started, so the animation has to be stopped here
            // instead of in onPostExecute.
            stopLoadingAnim();
            PromptManager.showToast(this, NET_ERROR);
        }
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
        mTvTitle.setText("");
        Intent intent = getIntent();
        if(intent != null){
            mPostId = intent.getStringExtra("post_id");
            isEnterHomeOnExit = intent.getBooleanExtra("enterHomeOnExit",false);
        }
        if(TextUtils.isEmpty(mPostId)){
            PromptManager.showToast(this,"帖子id为空");
            finish();
            return;
        }
        startLoadingAnim();
        queryPostDetail();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_post_detail));
    }

    @Override
    public void onPostExecute(Object result, int tag) {
        // Skips all view work once the activity is closing, since the task may finish after the
        // user leaves.
        if(isFinishing()){
            return;
        }
        // A null result is passed on so the content handler can show the error toast.
        stopLoadingAnim();
        switch (tag){
            case 1001:
                queryContentAndConment((PostInfoBean)result);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.handleActivityResult(this,requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed() {
        if(isEnterHomeOnExit){
            EventBus.getDefault().post(new JumpEvent(true));
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.tv_post_back){
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "Forumdetail", "返回");
            onBack();
        }else if(id == R.id.post_right_rl || id == R.id.post_share){//分享
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "Forumdetail", "分享按钮");
            handleSharePost(mPostInfoBean);
        }
    }

    @Override
    protected void onDestroy() {
        clearTasks();
        ShareHelper.release(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_Post_details_" + mPostId);
    }

    /**
     * Static, so the task holds no implicit reference to the activity; the post id is passed in at
     * construction.
     */
    private static class QueryPostDetailTask extends BaseAsyncTask<Void, Void, PostInfoBean> {

        private String postId;

        public QueryPostDetailTask(Activity cxt, Callback2 cb, int msgCode, String id) {
            super(cxt, cb, msgCode);
            postId = id;
        }

        @Override
        protected PostInfoBean doInBackground(Void... params) {
            // Only a JSONException is caught, and it becomes a null result, which the content
            // handler reports as a network error.
            try {
                return CommunityDao.getPostDetailModel(postId);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

}

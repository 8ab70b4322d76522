/*
 * Shows one announcement's title, time and content, and opens links in the content through the
 * in-app guide page. initData reads the AnnounceBean from the "bean" extra. If both title and
 * content are present, it fills the views directly. Otherwise it runs NoticeDetailTask with task
 * id 1001 and fills the views in onPostExecute. initData writes to views that init looks up, so
 * init has to run first.
 */
package com.gardenor.kid.social;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.kid.social.Data.AnnounceBean;
import com.gardenor.kid.social.task.NoticeDetailTask;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.view.LinkTextView;

/**
 * 公告详情页面
 * 标题和内容都已传入时直接显示，否则从接口获取详情
 */
public class AnnounceDetailActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback, LinkTextView.OnLinkClickListener {

    private static final String TAG = "AnnounceDetailActivity";

    private TextView mTvTitle;  //公告标题
    private TextView mTvTime;   //公告发布时间
    private LinkTextView mTvContent; //公告内容

    @Override
    public void setLayout() {
        super.setLayout();
        this.setContentView(initLayout(R.layout.announce_detail_activity));
    }

    @Override
    public void init() {
        super.init();
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back_black);
        initTitle(drawable, "公告详情", "");
        mTvTitle = (TextView) this.findViewById(R.id.tv_detail_title);
        mTvTime = (TextView) this.findViewById(R.id.tv_detail_time);
        mTvContent = (LinkTextView) this.findViewById(R.id.tv_detail_text);
        // Links tapped inside the content go to onLinkClick, while other taps on the text go to
        // this activity's own click handling.
        mTvContent.setClickLinkCallback(this);
        mTvContent.setOnClickListener(this);
    }

    /**
     * Opens the tapped url with an empty title and asks for share parameters to be added on entry.
     */
    @Override
    public void onLinkClick(String url) {
        GuideACACtivity.Params params = new GuideACACtivity.Params();
        params.url = url;
        params.addShareParamOnEntry = true;
        params.title = "";
        UserUtils.openGuidePage(this, params);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        AnnounceBean bean = (AnnounceBean) intent.getSerializableExtra("bean");
        // Without a bean there is nothing to show or fetch, so the page stays empty.
        if (bean == null) {
            return;
        }

        //标题或内容为空时，连网取详情
        if (TextUtils.isEmpty(bean.noticeTitle) || TextUtils.isEmpty(bean.noticeContent)){
            startLoadingAnim();
            // The task id 1001 given here is the id onPostExecute checks for; the group and notice
            // ids identify the notice to load.
            new NoticeDetailTask(this, this, 1001,
                    bean.groupId, bean.noticeId).execute();
        } else {
            mTvTitle.setText(bean.noticeTitle);
            mTvTime.setText(TimeUtils.formatTime(bean.addTime));
            mTvContent.setText(bean.noticeContent);
        }
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // A result that arrives after the activity started finishing is dropped, so it does not
        // update views that are going away.
        if (isFinishing()) {
            return;
        }
        if (taskId == 1001) {
            stopLoadingAnim();
            // A null result stops the spinner but leaves the title, time and content empty.
            if (result != null) {
                AnnounceBean bean = (AnnounceBean) result;
                mTvTitle.setText(bean.noticeTitle);
                mTvTime.setText(TimeUtils.formatTime(bean.addTime));
                mTvContent.setText(bean.noticeContent);
            }
        }

    }
}

/*
 * Shows the user's favourited teachers in a paged, pull-to-refresh list, with audio samples
 * playable from each row. init finds the views and attaches the refresh and load-more listeners
 * and the TeacherAdapter, which holds mList. initData starts a loading animation and runs
 * TeacherListTask, whose result comes back through onPostExecute with task id 1001. There the page
 * is merged into mList, and the empty notice, the list and the load-more state are switched.
 * mCurrentPage and mTotalPageNum drive paging, while AppConfig.currentPlayingId and
 * AppConfig.isPaused are global fields recording which row's audio is active. Item clicks open
 * TeacherDetailActivity with the teacher's id.
 */
package com.gardenor.kid.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.bespoke.TeacherDetailActivity;
import com.gardenor.kid.adapter.TeacherAdapter;
import com.gardenor.kid.parser.TabInfoParser;
import com.gardenor.kid.bean.CollectTeacherBean;
import com.gardenor.kid.bean.CollectTeacherResmsgBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 我收藏的外教
 * 
 */
public class MyCollectTeacherActivity extends AbsBaseActivity implements
        AdapterView.OnItemClickListener, BaseAsyncTask.TaskCallback {
    private static final String TAG = MyCollectTeacherActivity.class.getName();
    /** 列表view **/
    private ListViewFinal mListView;
    /** 刷新 **/
    private PtrClassicFrameLayout mPtrLayout;
    /** 适配器 **/
    private TeacherAdapter mAdapter;
    /** 总数据list **/
    private List<CollectTeacherBean> mList = new ArrayList<CollectTeacherBean>();
    /** 当前页 **/
    private int mCurrentPage = 1;
    /** 总页数 **/
    private int mTotalPageNum = 0;
    /** 页面大小 **/
    private int mPageSize = 5;

    /** 没有收藏提示 **/
    private RelativeLayout rl_collectTeacher_noTeaNoti;

    private TextView tv_collectTeacher_NotiContent;
    private boolean mFistOpen = true;// 切换状态时，第一次打开此页面/
    /** 上下文 **/
    private Context mContext = this;

    /********************************************************************
     * 
     * 初始化页面
     * 
     * 
     *******************************************************************/

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_collect));
    }

    /**
     * 设置监听器
     */
    @Override
    public void setEventListener() {
        super.setEventListener();
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                "收藏的外教", "");

        mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        mPtrLayout.disableWhenHorizontalMove(true);
        mListView = (ListViewFinal) findViewById(R.id.lv_collectTeacherList);

        rl_collectTeacher_noTeaNoti = (RelativeLayout) findViewById(R.id.rl_collectTeacher_noTeaNoti);
        rl_collectTeacher_noTeaNoti = (RelativeLayout) findViewById(R.id.rl_collectTeacher_noTeaNoti);
        tv_collectTeacher_NotiContent = (TextView) findViewById(R.id.tv_collectTeacher_NotiContent);

        // Hidden at start; onPostExecute shows it when there is nothing to list.
        rl_collectTeacher_noTeaNoti.setVisibility(View.GONE);
        initPullRefreshListView();
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with stopLoadingAnim at the start of onPostExecute.
        startLoadingAnim();
        LoadTeacherInfo();
    }

    /********************************************************************
     * 
     * 客户端点击事件处理
     * 
     * 
     *******************************************************************/
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        // 播放音频文件
        case R.id.iv_seateacher_mp3play:
            if (v.getTag() instanceof String) {
                String strMp3info = (String) v.getTag();
                // 将此字符分解
                String[] mp3info = strMp3info.split("_", 2);
                LogUtil.debug(TAG, "获取到的音频信息" + strMp3info);
                // index
                int index = Integer.parseInt(mp3info[0]);
                // 从tag中取出音频url
                String mp3url = mp3info[1];
                // Clicking the active row toggles pause and resume on the existing player. A new
                // player is created and loaded only when none exists.
                if (index == AppConfig.currentPlayingId) {
                    // 暂停
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        AppConfig.isPaused = true;
                    } else if (mMediaPlayer != null) {
                        // 开启播放
                        mMediaPlayer.start();
                        AppConfig.isPaused = false;
                    }
                    if (mMediaPlayer == null) {
                        mMediaPlayer = new MediaPlayer();
                        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        PlayMp3(mp3url);
                        AppConfig.isPaused = false;
                    }
                    // Records the active row and redraws the list so the row views are rebuilt.
                    AppConfig.currentPlayingId = index;
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Switching rows stops and releases the old player before a fresh one loads
                    // the new URL, so only one player is ever alive.
                    if (mMediaPlayer != null) {
                        if (mMediaPlayer.isPlaying()) {
                            mMediaPlayer.stop();
                        }
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                        AppConfig.isPaused = false;
                    }
                    if (mMediaPlayer == null || !mMediaPlayer.isPlaying()) {
                        mMediaPlayer = new MediaPlayer();
                        PlayMp3(mp3url);
                        AppConfig.isPaused = false;
                    }
                    AppConfig.currentPlayingId = index;
                    mAdapter.notifyDataSetChanged();
                }
            }
            break;
        default:
            super.onClick(v);
            break;
        }
    }

    /********************************************************************
     * 
     * 业务逻辑
     * 
     * 
     *******************************************************************/

    // 读取收藏外教列表
    private void LoadTeacherInfo() {
        // The page number is captured when the task is built, and the id 1001 lets onPostExecute
        // recognise the result.
        new TeacherListTask(MyCollectTeacherActivity.this, mCurrentPage,
                mPageSize, this, 1001).execute(new Void[0]);
    }

    private void initPullRefreshListView() {
        mPtrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Only the page counter is reset here. mList is cleared when the page-1 result
                // arrives, so old rows stay on screen until then.
                mCurrentPage = 1;
                LoadTeacherInfo();
            }
        });
        mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // For example, on page 2 of 3 this requests page 3; on page 3 of 3 it does
                // nothing.
                if (mCurrentPage < mTotalPageNum) {
                    mCurrentPage++;
                    LoadTeacherInfo();
                }
            }
        });
        mAdapter = new TeacherAdapter(MyCollectTeacherActivity.this, mList,
                this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * 后台执行结果
     */
    @Override
    public void onPostExecute(Object result, int taskId) {
        // The task can finish after the user has left, so results arriving while the activity is
        // finishing are dropped.
        if (this == null || isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (taskId == 1001) {
            CollectTeacherResmsgBean rs =(CollectTeacherResmsgBean) result;
            if (null != rs) {
                // 总页数
                mTotalPageNum = CommonUtil.parseIntOrDefault(rs.totalPage, 0);
                if (mTotalPageNum != 0 && null != rs.TeaList) {
                    // 刷新界面可视化
                    mListView.setVisibility(View.VISIBLE);
                    rl_collectTeacher_noTeaNoti.setVisibility(View.INVISIBLE);
                    // A page-1 result replaces the list; any later page is appended.
                    if (1 == mCurrentPage) {
                        mList.clear();
                    }
                    // 获取数据list
                    List<CollectTeacherBean> list = rs.TeaList;
                    // 开始添加数据
                    for (int i = 0, len = list.size(); i < len; i++) {
                        CollectTeacherBean item = list.get(i);
                        mList.add(item);
                    }
                    // 判断list 是否为0
                    if (mList.size() == 0) {
                        rl_collectTeacher_noTeaNoti.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        rl_collectTeacher_noTeaNoti.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();// 通知数据变化
                        mPtrLayout.onRefreshComplete();
                        mListView.onLoadMoreComplete();
                        // For example, page 3 of 3 turns load-more off, and page 1 of 3 keeps it
                        // on.
                        if (mCurrentPage >= mTotalPageNum) {
                            mListView.setHasLoadMore(false);
                        } else {
                            mListView.setHasLoadMore(true);
                        }
                    }

                } else {
                    mListView.setVisibility(View.INVISIBLE);
                    rl_collectTeacher_noTeaNoti.setVisibility(View.VISIBLE);
                    tv_collectTeacher_NotiContent.setText(rs.remindMsg);
                    mPtrLayout.onRefreshComplete();
                    mListView.onLoadMoreComplete();
                }
            } else {
                // A null result, including one from a caught JSONException, only ends the refresh
                // and load-more indicators and leaves the list unchanged.
                mPtrLayout.onRefreshComplete();
                mListView.onLoadMoreComplete();
            }
        }
    }

    // 读取外教信息
    private static class TeacherListTask extends BaseAsyncTask {

        private int pageNum;
        private int pageSize;

        public TeacherListTask(Activity activity, int page, int pageSize,
                TaskCallback callback, int taskId) {
            super(activity, callback, taskId);
            this.pageNum = page;
            this.pageSize = pageSize;
        }

        /**
         * A JSONException is printed and yields null. Any other exception thrown by
         * fetchTeacherList is not caught here.
         */
        protected CollectTeacherResmsgBean queryTeachers(Void... params) {
            CollectTeacherResmsgBean ret = null;
            try {
                ret = TabInfoParser.fetchTeacherList(mAppContext,
                        AppConfig.userId, pageNum, pageSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The returned bean is what onPostExecute casts to CollectTeacherResmsgBean for task
            // 1001.
            return queryTeachers();
        }
    }

    /********************************************************************
     * 友盟统计
     * 
     * 
     *******************************************************************/

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MyCollectTeacherActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
        // 重置播放状态
        AppConfig.currentPlayingId = -1;
        AppConfig.isPaused = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getApplicationContext(),"Aboutclasstab","收藏外教");
        MobclickAgent.onPageStart(MyCollectTeacherActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        if (mFistOpen) {
            mFistOpen = !mFistOpen;
        }
        DataCollect.onPvEvent(this, "PG_like_teacher");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Positions outside mList are ignored before any lookup.
        if (position < 0 || position >= mList.size())
            return;
        // The detail page opens only with Wi-Fi or another network connection; otherwise a
        // no-network toast is shown.
        if (getWifi() || getNetWork()) {
            MobclickAgent.onEvent(getApplicationContext(),"Toteacherdetailstype","收藏外教");
            CollectTeacherBean bean = mList.get(position);
            Intent intent = new Intent(mContext, TeacherDetailActivity.class);
            intent.putExtra("coll_tea_id", bean.teaID);
            mContext.startActivity(intent);
        }else{
            ToastUtil.showNoNetToast(mContext);
        }

    }

    /********************************************************************
     * 
     * 工具方法
     * 
     * 
     *******************************************************************/
    /**
     * 播放音频
     */
    private void PlayMp3(String url) {
        ToastUtil.showToast(mContext, "音频加载中请稍候...");
        try {
            // Preparation is asynchronous, so playback starts in onPrepared rather than here.
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
            mMediaPlayer
                    .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // The field is checked again in case it was cleared before preparation
                            // finished.
                            if (null != mMediaPlayer) {
                                mMediaPlayer.start();
                            }
                        }
                    });
        } catch (IllegalStateException e) {
            e.printStackTrace();
            ToastUtil.showToast(mContext, "音频加载失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(mContext, "音频加载失败");
        }
    }

    /** 销毁资源 **/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the adapter from the lifecycle listeners after the base class's teardown.
        unregisterLifyCycleListener(mAdapter);
    }
}

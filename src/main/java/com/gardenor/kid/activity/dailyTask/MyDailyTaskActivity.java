/*
 * Shows the signed-in user's daily task list, with the score in a list header. initData starts a
 * DailyTaskRequest on a background thread and gives it a SafeHandler bound to this activity.
 * handleMsg receives the outcome: code 1001 carries a DailyTaskInfoBean that fills the list, while
 * 1002 or a bean without tasks shows a retry toast. If the activity is not resumed or getNetWork
 * and getWifi both report no connection, the load is put off through mDeferLoad until
 * deferStartLoadingAnim finds a connection.
 */
package com.gardenor.kid.activity.dailyTask;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.bean.DailyTaskInfoBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.request.DailyTaskRequest;
import com.gardenor.kid.util.SafeHandler;
import com.gardenor.kid.util.ToastUtil;

/**
 * 我的任务
 */
public class MyDailyTaskActivity extends AbsBaseActivity implements View.OnClickListener, SafeHandler.MessageListener {

    private TaskListAdapter mAdapter;
    private ListView mListView;
    /**
     * Set when initData could not load, and cleared by deferStartLoadingAnim just before it starts
     * the postponed load, so each postponement triggers at most one request.
     */
    private boolean mDeferLoad = false;

    @Override
    public void onClick(View v) {
        v.getId();
        super.onClick(v);
    }

    private void initViews(View content) {
        mListView = (ListView) content.findViewById(R.id.listview);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        View content = initLayout(R.layout.my_task_activity);
        initViews(content);
        setContentView(content);
    }

    @Override
    public void handleMsg(Message msg) {
        // Results can arrive after the user has left, so a finishing activity ignores them.
        if (msg == null || this.isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (msg.what == 1001) {
            DailyTaskInfoBean bean = (DailyTaskInfoBean) msg.obj;
            // A bean with no tasks is handled like a failure instead of showing an empty list.
            if (bean == null || bean.tasks == null || bean.tasks.size() == 0) {
                ToastUtil.showMessage(this, R.string.please_try_again);
            } else {
                refreshList(bean);
            }
        } else if (msg.what == 1002) {
            ToastUtil.showMessage(this, R.string.please_try_again);
        }
    }

    private void refreshList(DailyTaskInfoBean bean) {
        if (mAdapter == null) {
            mAdapter = new TaskListAdapter(this);
        }

        // The header is inflated against the list for its layout params but not attached, so
        // addHeaderView can add it before setAdapter.
        View header = LayoutInflater.from(this).inflate(R.layout.my_task_header, mListView, false);
        ((TextView)header.findViewById(R.id.total_xuedou)).setText(bean.score);
        mListView.addHeaderView(header);
        mListView.setAdapter(mAdapter);
        mAdapter.setTasks(bean.tasks);
    }

    @Override
    public void initData() {
        super.initData();
        if (mResumed && (getNetWork() || getWifi())) {
            load();
        } else {
            mDeferLoad = true;
        }
    }

    private void load() {
        startLoadingAnim();
        new Thread(new DailyTaskRequest(new SafeHandler(this), AppConfig.userId, this)).start();
    }

    @Override
    protected void deferStartLoadingAnim() {
        if (mDeferLoad && (getNetWork() || getWifi())) {
            mDeferLoad = false;
            load();
        }
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getString(R.string.my_tasks), "");
    }
}

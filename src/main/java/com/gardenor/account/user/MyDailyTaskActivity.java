/*
 * Shows the user's daily tasks and points total: it loads a DailyTaskInfoBean on a plain thread,
 * receives the result through a WeakHandler in handleMsg, and fills a list with a points header.
 * Loading starts at once only when the activity is resumed and has a network or Wi-Fi connection.
 * Otherwise it is deferred and retried from deferStartLoadingAnim.
 */
package com.gardenor.account.user;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.account.R2;
import com.gardenor.account.adapter.DailyTaskAdapter;
import com.gardenor.account.bean.DailyTaskInfoBean;
import com.gardenor.account.setting.tasks.DailyTaskInfoTask;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.WeakHandler;

import app.classroom.AppState;

/**
 * 我的任务
 */
public class MyDailyTaskActivity extends AbsBaseActivity implements View.OnClickListener, WeakHandler.MessageCallback {
    /**
     * True while a load is owed because no connection was available; it is cleared just before the
     * deferred load starts, so that load runs once.
     */
    private boolean mDeferLoad = false;

    private ListView mListView;

    private DailyTaskAdapter mAdapter;

    private void initViews(View view) {
        mListView = (ListView) view.findViewById(R2.id.listview);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R2.drawable.ic_back_black), getString(R2.string.my_tasks), "");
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

    @Override
    public void onClick(View v) {
        v.getId();
        super.onClick(v);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        View view = initLayout(R2.layout.my_task_activity);
        initViews(view);
        setContentView(view);
    }

    private void load() {
        startLoadingAnim();
        new Thread(new DailyTaskInfoTask(new WeakHandler(this), AppState.userId, this)).start();
    }

    @Override
    protected void deferStartLoadingAnim() {
        if (mDeferLoad) {
            if (getNetWork() || getWifi()) {
                mDeferLoad = false;
                //延迟加载数据
                load();
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (null != msg) {
            if (isFinishing()) {
                return;
            }

            // The loading animation stops for any message, and an empty or missing task list is
            // reported with the same toast as failure code 1002.
            stopLoadingAnim();
            switch (msg.what) {
                case 1001: // 更新数据
                    DailyTaskInfoBean bean = (DailyTaskInfoBean) msg.obj;
                    if (bean != null && bean.tasks != null && bean.tasks.size() != 0) {
                        refreshList(bean);
                    } else {
                        PromptManager.showToast("获取数据失败，请稍候尝试");
                    }
                    break;

                case 1002:
                    PromptManager.showToast("获取数据失败，请稍候尝试");
                    break;

                default:
                    break;
            }
        }
    }

    private void refreshList(DailyTaskInfoBean bean) {

        if (null == mAdapter) {
            mAdapter = new DailyTaskAdapter(this);
        }

        // Inflating with the list as parent but without attaching gives the header the list's
        // layout params; it is added before setAdapter, which ListView requires on older platform
        // versions.
        View pointsView = LayoutInflater.from(this).inflate(R2.layout.my_task_header,
                mListView, false);
        TextView totalXueDou = pointsView.findViewById(R2.id.total_xuedou);
        totalXueDou.setText(bean.score);
        mListView.addHeaderView(pointsView);
        mListView.setAdapter(mAdapter);
        mAdapter.setTasks(bean.tasks);
    }
}

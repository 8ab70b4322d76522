/*
 * Lists announcements for a class and opens the detail page for a tapped item. initData starts
 * AnnouncementListTask with the "classId" extra, only while the network is available.
 * onPostExecute hands the loaded list to the adapter or shows a load-failed toast. The same list
 * is kept in a field, so a click can pass the tapped bean to AnnounceDetailActivity under the
 * "bean" extra.
 */
package com.gardenor.kid.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.social.Data.AnnounceBean;
import com.gardenor.kid.social.task.AnnouncementListTask;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AnnouncementListActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener, BaseAsyncTask.TaskCallback {

    private static final String TAG = "AnnouncementListActivity";

    private ListView mListview;
    private AnnouncementAdapter adapter;
    private Context mContext = this;
    /**
     * Set only by a successful load; onItemClick relies on the adapter showing this list in the
     * same order.
     */
    private List<AnnounceBean> list;

    @Override
    public void setLayout() {
        super.setLayout();
        this.setContentView(initLayout(R.layout.announce_list_activity));
    }

    @Override
    public void init() {
        super.init();
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back_black);
        initTitle(drawable, "公告列表", "");

        mListview = (ListView) this.findViewById(R.id.announce_listview);
        adapter = new AnnouncementAdapter(mContext);
        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // With no network, no task starts and no spinner shows, so the list stays empty.
        if (NetworkUtils.isNetworkAvailable(mContext)){
            Intent intent = getIntent();
            // A missing extra falls back to class id 0.
            long classId = intent.getLongExtra("classId", 0);
            startLoadingAnim();
            getAnnouncementList(classId);
        }
    }

    private void getAnnouncementList(long classId){
        AnnouncementListTask task = new AnnouncementListTask(this, this, 1001);
        task.classId = classId;
        task.execute();
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        if (this.isFinishing()){
            return;
        }
        // The spinner stops for any finished task, before the task id is checked.
        stopLoadingAnim();
        if (taskId == 1001){
            // The callback hands back an untyped result, so this cast assumes the task delivers a
            // List<AnnounceBean>; null means the load failed.
            list = (List<AnnounceBean>) result;
            if (list == null) {
                ToastUtils.showLoadFailed(mContext);
                return;
            }
            adapter.setData(list);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(this,"ViewNotice");
        Intent intent = new Intent(mContext, AnnounceDetailActivity.class);
        intent.putExtra("bean", list.get(position));
        startActivity(intent);
    }
}

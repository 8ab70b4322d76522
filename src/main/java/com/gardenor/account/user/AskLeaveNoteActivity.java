/*
 * Shows the user's leave records as a list. When the network is up at startup, it fetches the
 * vacation note and splits its comma-separated note field into list entries. It then signals the
 * WeakHandler, whose handleMsg builds a LeaveNoteAdapter over that list. The ListView lookup, the
 * list creation and the request all happen only with network. Page analytics start in onResume and
 * end in onPause.
 */
package com.gardenor.account.user;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.gardenor.account.R;
import com.gardenor.account.adapter.LeaveNoteAdapter;
import com.gardenor.account.bean.AskLeaveBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

/**
 * 请假记录界面
 */
public class AskLeaveNoteActivity extends AbsBaseActivity implements View.OnClickListener,
        WeakHandler.MessageCallback, BaseAsyncTask.Callback2 {
    protected static final String TAG = "AskLeaveNoteActivity";
    private Context mContext = this;

    private ListView lv_askforlea_note;
    private AskLeaveBean vacaNote;
    private LeaveNoteAdapter adapter;
    /**
     * Filled by setNeedDate and wrapped in the adapter by handleMsg; it is created in initData.
     */
    private List<String> list;

    /**
     * WeakHandler with this activity as its MessageCallback, so handleMsg runs for messages sent
     * from the request callback.
     */
    private final Handler mHandler = new WeakHandler(this);

    private void getLeaveTimes() {
        // With no network the user is told, and no request or dialog is started.
        if (!NetworkUtils.isNetworkAvailable(this)) {//判断网络
            PromptManager.showNoNetWork(this);
            return;
        }
        PromptManager.showProgressDialog(this);
        postRequest(ApiConfig.BASE_URL + "/UserCenter/getVacationNote", null,
                new BizCallback<ApiBookResult<AskLeaveBean>>() {
                    @Override
                    public void onSuccessBiz(ApiBookResult<AskLeaveBean> result) {
                        PromptManager.closeProgressDialog();
                        // If data is null, the dialog closes but no message is sent, so no adapter
                        // is set.
                        if (result.data != null) {
                            vacaNote = result.data;
                            setNeedDate();//处理一些日期
                            // Message 0 carries nothing; handleMsg reads the list that has already
                            // been filled.
                            mHandler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String message) {
                        PromptManager.closeProgressDialog();
                        PromptManager.showToast(mContext, message);
                    }
                });
    }

    public void setNeedDate() {
        // Clearing first stops a repeated load from appending to the old entries.
        if (list != null && list.size() > 0) {
            list.clear();
        }
        if (vacaNote != null) {
            String strDate = vacaNote.note;
            if (strDate != null) {
                // For example, a note "a,b,c" yields three entries, each shown as one row of the
                // list.
                String str[] = strDate.split(",");
                list.addAll(Arrays.asList(str));
            }

        }
    }


    @Override
    public void handleMsg(Message msg) {
        // Skips UI work when the message arrives after the activity has begun finishing.
        if (isFinishing()) {
            return;
        }
        PromptManager.closeProgressDialog();
        //加载新数据
        LogUtil.d(TAG, "list的大小是:" + list.size());
        // A fresh adapter is created on every message instead of updating the old one.
        adapter = new LeaveNoteAdapter(mContext, list);
        lv_askforlea_note.setAdapter(adapter);
    }


    @Override
    public void init() {
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                "请假记录", "");
        // The ListView is looked up only with network, matching initData, which creates the list
        // and requests data only then.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            //初始化ListView
            lv_askforlea_note = (ListView) findViewById(R.id.lv_askforlea_note);
        }
        super.init();
    }

    @Override
    public void initData() {
        super.initData();
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            list = new ArrayList<String>();
            getLeaveTimes();//获取请假次数
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
        super.onClick(v);
    }

    @Override
    public void onPause() {
        super.onPause();
        //加入友盟统计
        MobclickAgent.onPageEnd(AskLeaveNoteActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        if (isFinishing()) {
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //加入数据采集统计
        DataCollect.onPvEvent(this, "PG_change_leave");
        //添加友盟统计
        MobclickAgent.onPageStart(AskLeaveNoteActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_askforleavenote));
    }


}

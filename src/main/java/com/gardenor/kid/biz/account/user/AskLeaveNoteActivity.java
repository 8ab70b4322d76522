/*
 * Shows the user's leave records in a list. When the network is available at start, initData
 * starts a background LeaveInfoTask. Its result reaches onPostExecute, which stores the bean and
 * uses setNeedDate to split the note text on commas into list. A message is then sent through the
 * handler, and handleMsg builds a LeaveNoteAdapter over list and attaches it to the list view.
 * Both callbacks dismiss the loading indicator and skip their work once the activity is finishing.
 * Page views are reported to analytics on resume and pause.
 */
package com.gardenor.kid.biz.account.user;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.LogUtils2;
import com.gardenor.common.utils.NetworkUtils;
import com.gardenor.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.AskLeaveBean;
import com.gardenor.kid.biz.course.bespoke.adapter.LeaveNoteAdapter;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AskLeaveNoteActivity extends AbsBaseActivity implements
        android.view.View.OnClickListener, WeakHandler.HandlerCallback, BaseAsyncTask.TaskCallback {

    /**
     * The activity itself, used as context for network checks, analytics and the adapter.
     */
    private final Context mContext = this;
    private ListView lv_askforlea_note;
    private List<String> list;
    private AskLeaveBean vacaNote;
    private LeaveNoteAdapter adapter;
    protected static final String TAG = "AskLeaveNoteActivity";
    /**
     * Delivers messages to this activity's handleMsg, which renders the list.
     */
    private final Handler mHandler = new WeakHandler(this);

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_askforleavenote));
    }

    @Override
    public void init() {
        initTitle(
                getResources().getDrawable(R.drawable.ic_back_black),
                "请假记录", "");
        // The list view is looked up only when the network is available; the same condition gates
        // creating list and starting the task in initData.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            lv_askforlea_note = (ListView) findViewById(R.id.lv_askforlea_note);
        }
        super.init();
    }

    @Override
    public void initData() {
        super.initData();
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            list = new ArrayList<String>();
            getLeaveTimes();
        }

    }

    private void getLeaveTimes() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetworkToast(this);
        } else {
            ToastUtils.showLoading(this);
            // Task code 1001 identifies this request when the result comes back to onPostExecute.
            new LeaveInfoTask(this, this, 1001)
                    .execute();
        }
    }

    /**
     * 设置需要显示的内容
     */
    public void setNeedDate() {
        // Clears earlier entries so that a repeated load does not append duplicates.
        if (list != null && list.size() > 0) {
            list.clear();
        }
        // Only a code of 1 counts as a valid record; otherwise list stays empty, and the empty
        // list is still shown. Example: the note "a,b,c" gives three rows "a", "b" and "c", and a
        // note with no comma gives one row.
        if (vacaNote != null && 1 == vacaNote.getCode()) {
            String Notes = vacaNote.getNote();
            String sz[] = Notes.split(",");
            for (int i = 0; i < sz.length; i++) {
                list.add(sz[i]);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
        super.onClick(v);
    }


    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_change_leave");
        MobclickAgent.onPageStart(AskLeaveNoteActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AskLeaveNoteActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void handleMsg(Message message) {
        // Runs after setNeedDate has filled list. A new adapter is created on each message instead
        // of an existing one being updated.
        if (!isFinishing()) {
            ToastUtils.dismissLoading();
            LogUtils2.info(TAG, "list的大小是:" + list.size());
            adapter = new LeaveNoteAdapter(mContext, list);
            lv_askforlea_note.setAdapter(adapter);
        }
    }


    @Override
    public void onPostExecute(Object object, int taskCode) {
        if (!isFinishing()) {
            ToastUtils.dismissLoading();
            switch (taskCode) {
                case 1001:
                    AskLeaveBean data = (AskLeaveBean) object;
                    // A null result, as returned when the request threw, skips the update, so the
                    // loading indicator is dismissed but no list is set.
                    if (data != null) {

                        vacaNote = data;
                        setNeedDate();
                        mHandler.sendEmptyMessage(0);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 获取请假记录的异步任务
     */
    private static class LeaveInfoTask extends BaseAsyncTask {

        public LeaveInfoTask(Activity activity, BaseAsyncTask.TaskCallback callback,
                             int taskCode) {
            super(activity, callback, taskCode);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs off the main thread and returns null instead of throwing, so the callback gets
            // a result either way.
            return loadLeaveInfo();
        }

        /**
         * 获取请假记录
         */

        protected AskLeaveBean loadLeaveInfo(Void... params) {
            AskLeaveBean vacaNote = null;
            try {
                // Any exception from the request is logged and swallowed, leaving the result null.
                vacaNote = UserApi.getLeaveInfo(AppConfig.userId, mAppContext);
            } catch (Exception e) {
                LogUtils2.error(TAG, "获取请假信息出错的原因..." + e.toString());
            }
            return vacaNote;

        }
    }
}

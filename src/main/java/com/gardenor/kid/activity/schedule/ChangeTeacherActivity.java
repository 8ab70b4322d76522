/*
 * Shows a paged list of other teachers for one lesson and, when one is picked, asks the server to
 * swap it in and hands the new teacher's details back to the caller. initData reads the key_info
 * array from the launching intent, and QueryTeaTask (tag 1001) loads one page at a time. Load-more
 * moves mCurrentPage forward, and a failed page moves it back. Picking a non-recommended row
 * stores the reply in mNewTeacher and runs ReplaceTeaTask (tag 1002). onPostExecute handles both
 * results by tag and, after a successful swap, returns RESULT_OK with that reply.
 */
package com.gardenor.kid.activity.schedule;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.kid.R;
import com.gardenor.kid.adapter.ChangeTeacherAdapter;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.kid.bean.schedule.ChangeTeaBean;
import com.gardenor.kid.bean.schedule.ScheduleListBean;
import com.gardenor.kid.bean.schedule.ScheduleToastBean;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 更换外教界面
 * 
 */
public class ChangeTeacherActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener,
        BaseAsyncTask.TaskCallback {
    private ListViewFinal mPullRefreshView;

    /**
     * Pages are numbered from 1; a failed load rolls this back so the same page is requested
     * again.
     */
    private int mCurrentPage = 1;
    private ChangeTeacherAdapter mAdapter;
    /**
     * onItemClick looks up the tapped row by position in this list.
     */
    private List<ScheduleListBean.TeaInfo> mData = new ArrayList<ScheduleListBean.TeaInfo>();
    /**
     * key_info from the caller: 0 lesson start time, 1 start date, 2 start time id, 3 teacher
     * type, 4 gender, 5 teach type, 6 row position.
     */
    private String[] mParam;
    /**
     * Filled when a teacher is picked and sent back only after the tag-1002 request succeeds.
     */
    private String[] mNewTeacher;

    public static final String KEY_TEA_ID = "key_teacher_id";

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_change_teacher));
    }

    @Override
    public void init() {
        String title = "更换外教";
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), title, "");

        mPullRefreshView = (ListViewFinal) findViewById(R.id.chage_tea_listview);
        // The page is advanced before the request; onPostExecute undoes the step if the result is
        // null.
        mPullRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                mCurrentPage += 1;
                queryTeaTask(mCurrentPage);
            }
        });

        mPullRefreshView.setOnItemClickListener(this);

        mAdapter = new ChangeTeacherAdapter(this, mData);
        // Unregistered again in onDestroy.
        registerLifyCycleListener(mAdapter);
        mPullRefreshView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        Intent i = getIntent();
        // Without an intent there are no parameters, so the screen closes without loading.
        if (i == null) {
            finish();
        } else {
            mParam = i.getStringArrayExtra("key_info");
            startLoadingAnim();
            queryTeaTask(mCurrentPage);
        }
    }

    private void queryTeaTask(int page) {

        // Tag 1001 is the teacher list tag handled in onPostExecute.
        QueryTeaTask task = new QueryTeaTask(this, this, 1001);
        task.params = mParam;
        task.page = page;
        task.execute(new Void[0]);
    }

    /**
     * Static, so the task holds no implicit reference to the activity; results come back only
     * through the callback given to the constructor.
     */
    private static class QueryTeaTask extends BaseAsyncTask {

        public QueryTeaTask(Activity context, BaseAsyncTask.TaskCallback callback, int taskTag) {
            super(context, callback, taskTag);
        }

        public int page;
        public String[] params;

        @Override
        protected Object doInBackground(Object[] args) {
            return doRequest();
        }

        /**
         * A JSONException is swallowed and yields null, which onPostExecute treats as a failed
         * page.
         */
        protected ChangeTeaBean doRequest(Void... params) {
            ChangeTeaBean result = null;
            try {
                result = ScheduleApi.queryTeachers(mAppContext, AppConfig.API_PATH, this.params, page + "");
            } catch (JSONException e) {
            }
            return result;
        }

    }

    @Override
    protected void refresh() {
        startLoadingAnim();
        queryTeaTask(mCurrentPage);
    }

    @Override
    protected void onTopLeftClicked() {
        super.onTopLeftClicked();
        MobclickAgent.onEvent(getApplicationContext(), "Changeteapage", "返回");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside mData, such as -1 or one past the end, are ignored.
        if (position >= 0 && position < mData.size()) {
            ScheduleListBean.TeaInfo info = mData.get(position);
            if (info != null) {
                if (TextUtils.equals(info.teaTypeTag, "1")) {
                    // 推荐外教
                    MobclickAgent.onEvent(getApplicationContext(), "Changeteapage", "选择推荐外教");
                    // Finishing without setResult leaves the result as RESULT_CANCELED, so the
                    // caller keeps its current teacher.
                    finish();
                } else {
                    MobclickAgent.onEvent(getApplicationContext(), "Changeteapage", "选择其他外教");
                    // 替换外教并返回新外教信息
                    if (mParam != null) {
                        // Arguments are taken by position from key_info, so their order must match
                        // the array ConfirmScheduleActivity builds. The activity finishes once the
                        // tag-1002 result arrives in onPostExecute.
                        // mParam[6] is the row position the caller appended. It must stay first
                        // because the caller reads s[0] as the row and copies s[1] to s[6] into
                        // the teacher fields in this order.
                        String[] newTeacher = { mParam[6], info.teachId, info.teachName, info.teachScore,
                                info.teachMp3, info.teachType, info.teachPic };
                        mNewTeacher = newTeacher;
                        startLoadingAnim();
                        replaceTeaTask(mParam[1], mParam[2], mParam[0], info.teachId);
                    }
                }
            }
        }
    }

    @Override
    public void onPostExecute(Object result, int taskTag) {
        // Results that arrive after the screen starts finishing are dropped.
        if (isFinishing()) {
            return;
        }
        if (taskTag == 1001) {
            stopLoadingAnim();
            // Called on success and on failure, so the list can trigger load-more again.
            mPullRefreshView.onLoadMoreComplete();
            if (result == null) {
                // Example: if loading page 3 fails, the page goes back to 2 and the next load-more
                // asks for 3 again; a failure on page 1 stays at 1.
                if (mCurrentPage > 1) {
                    mCurrentPage -= 1;
                }
                showDefaultErrorHint();
                return;
            }
            ChangeTeaBean data = (ChangeTeaBean) result;
            List<ScheduleListBean.TeaInfo> tmpData = data.teaInfoList;
            // Only an empty first page counts as an error; an empty later page still reaches
            // fillData.
            if (mCurrentPage == 1 && tmpData.size() == 0) {
                showDefaultErrorHint();
            } else {
                // Example: with totalPage "4", reaching page 4 turns load-more off; an unparsable
                // value becomes 0, so load-more turns off on any page.
                int totalPage = CommonUtil.toInt(data.totalPage, 0);
                if (mCurrentPage >= totalPage) {
                    mPullRefreshView.setHasLoadMore(false);
                }
                // Only this page's rows are passed in.
                fillData(tmpData);
            }
        } else if (taskTag == 1002) {
            stopLoadingAnim();
            // A failed swap leaves the screen open with a toast, so another teacher can be picked.
            if (result == null) {
                Toast.makeText(this, "更换外教失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            // The caller reads this array in onActivityResult under the same key.
            intent.putExtra("key_new_teacher_info", mNewTeacher);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void fillData(List<ScheduleListBean.TeaInfo> list) {
        // 填充数据
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends one swap request; a JSONException yields null, which onPostExecute reports with a
     * toast.
     */
    private static class ReplaceTeaTask extends BaseAsyncTask {

        public ReplaceTeaTask(Activity context, BaseAsyncTask.TaskCallback callback, int taskTag) {
            super(context, callback, taskTag);
        }

        public String apiPath;
        public String startTime;
        public String startTimeId;
        public String teacherType;
        public String teacherId;

        @Override
        protected Object doInBackground(Object[] args) {
            return doRequest();
        }

        protected ScheduleToastBean doRequest(Void... params) {
            ScheduleToastBean result = null;
            try {
                result = ScheduleApi.replaceTeacher(mAppContext, AppConfig.API_PATH, startTime, startTimeId,
                        teacherType, teacherId);
            } catch (JSONException e) {
            }
            return result;
        }

    }

    // 替换外教
    private void replaceTeaTask(String startTime, String timeId, String teaType, String tea_id) {
        // Tag 1002 routes the result to the swap branch of onPostExecute.
        ReplaceTeaTask task = new ReplaceTeaTask(this, this, 1002);
        task.apiPath = AppConfig.API_PATH;
        task.startTime = startTime;
        task.startTimeId = timeId;
        task.teacherType = teaType;
        task.teacherId = tea_id;
        task.execute(new Void[0]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in init.
        unregisterLifyCycleListener(mAdapter);
    }

}

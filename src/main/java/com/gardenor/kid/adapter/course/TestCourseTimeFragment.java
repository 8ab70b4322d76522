/*
 * Shows the bookable trial-class time slots for one course date and lets the user pick one.
 * Loading is lazy: whichever of onActivityCreated or setUserVisibleHint first finds the fragment
 * both visible and holding a view starts a background task, guarded by dataLoaded. onPostExecute
 * then fills the list or shows an empty or error message. The selection is kept in step across
 * instances by an EventBus event carrying the date, so picking a slot for one date clears the
 * picks of fragments for other dates. Callers set the date with setCourseDate before loading and
 * read the choice with getSelectedTime.
 */
package com.gardenor.kid.adapter.course;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.afast.log.Logger;
import com.gardenor.afast.utils.NetUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.api.CourseCancelApi;
import com.gardenor.kid.bean.TestCourseTime;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseFragment;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class TestCourseTimeFragment extends AbsBaseFragment implements BaseAsyncTask.TaskCallback {
    /**
     * 选择的时间
     */
    private String selectedTime;
    /**
     * 是否已加载数据
     */
    private boolean dataLoaded = false;
    /**
     * 课程日期
     */
    private String courseDate;

    private ListView listView;
    private TextView emptyView;

    /**
     * Created only when a load returns at least one slot; until then the event handler skips it.
     */
    private TimeSlotAdapter timeAdapter;

    /**
     * Fetches the slots for courseDate off the main thread, so the caller must set courseDate
     * before execute.
     */
    private static class CourseTimeTask extends BaseAsyncTask {
    	public String courseDate;
    	
        private JSONException error;

        @Override
        protected Object doInBackground(Object[] params) {
            ArrayList<TestCourseTime> times = loadTimes();
            // A caught JSONException is returned in place of the list, so onPostExecute can show
            // the failure text instead of the empty-day text.
            return error != null ? error : times;
        }

        public CourseTimeTask(Activity context, TaskCallback callback, int type) {
            super(context, callback, type);
        }

        protected ArrayList<TestCourseTime> loadTimes(Void... params) {
        	ArrayList<TestCourseTime> times = null;
            try {
            	// Stays null after a JSONException; doInBackground then returns the exception.
            	times = CourseCancelApi.getTestCourseTimes(mAppContext, AppConfig.userId, courseDate);
            } catch (JSONException e) {
                e.printStackTrace();
                error = e;
                Logger.e("", "回选择体验课时间出错的原因..." + e.toString());
            }
            return times;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Registered here and unregistered in onDetach, so the fragment gets selection events for
        // as long as it is attached.
        super.onAttach(activity);
        // 注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initLayout(R.layout.fragment_test_course_time);
        setShowTitle(false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = (ListView) findViewById(R.id.lv_items);
        emptyView = (TextView) findViewById(R.id.tv_no_data);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected row again deselects it and empties selectedTime; tapping
                // another row selects it and tells fragments for other dates to drop their picks.
                if (position != timeAdapter.getSelectedPosition()) {
                    timeAdapter.setSelectedPosition(position);
                    selectedTime = timeAdapter.getTimeItem(position).getTimeStr();
                    // 通知刷新时间
                    EventBus.getDefault().post(new ChooseTimeEvent(courseDate));
                } else {
                    timeAdapter.setSelectedPosition(-1);
                    selectedTime = "";
                }
            }
        });

        // Covers a fragment that was already visible before its view existed, when
        // setUserVisibleHint could not start the load.
        if (getUserVisibleHint() && !dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    /**
     * 视图可见时加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips loading while there is no view, since fetchTimes and onPostExecute use the list
        // and empty views; onActivityCreated starts the load later.
        if (getUserVisibleHint() && getView() != null) {
            if (!dataLoaded) {
                dataLoaded = true;
                loadData();
            }
        }
    }

    public void setCourseDate(String date) {
        this.courseDate = date;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChooseTimeMessage(ChooseTimeEvent event) {
        if (event != null) {
            // The posting fragment receives its own event too; equal dates leave its selection
            // intact, so only fragments for other dates are cleared.
            if (!TextUtils.equals(event.courseDate, courseDate)) {
                if (timeAdapter != null) {
                    timeAdapter.setSelectedPosition(-1);
                }
                selectedTime = "";
            }
        }
    }

    /**
     * 获取选中的时间
     */
    public String getSelectedTime() {
        // Stays null until a row is tapped or the selection is cleared; a cleared selection reads
        // as an empty string.
        return selectedTime;
    }

    private void loadData() {
        // 查询时间
        fetchTimes();
    }

    private void fetchTimes() {
        if (NetUtil.checkNet(getContext())) {
            ToastUtil.showLoading(getActivity());
        	CourseTimeTask task = new CourseTimeTask(getActivity(), this, 0);
            task.courseDate = this.courseDate;
            task.execute();
        } else {
            // Resets the flag so the next time the fragment becomes visible it tries to load
            // again.
            dataLoaded = false;
            emptyView.setText("网络连接失败");
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
    	ToastUtil.dismissLoading();
        // The request code is not checked, since this fragment starts only one kind of task.
        if (result instanceof JSONException) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("加载失败");
            return;
        }
        
        ArrayList<TestCourseTime> times = (ArrayList<TestCourseTime>) result;
        if (times != null && times.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            timeAdapter = new TimeSlotAdapter(getContext(), times);
            listView.setAdapter(timeAdapter);
        } else {
            // An empty day leaves nothing to pick, so any earlier choice is cleared.
            selectedTime = "";
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("当天体验课已约满，看看其他日期吧！");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 注销事件
        EventBus.getDefault().unregister(this);
    }

    public static class ChooseTimeEvent {
        /**
         * 课程日期
         */
        String courseDate;

        ChooseTimeEvent(String courseDate) {
            this.courseDate = courseDate;
        }
    }
}

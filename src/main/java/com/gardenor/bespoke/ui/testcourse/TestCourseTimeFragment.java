/*
 * Shows the bookable time slots for one date and keeps the user's chosen slot. The activity sets
 * the date first. Times load only once per fragment, when it is both visible and has a view.
 * Because those two conditions can be met in either order, setUserVisibleHint and
 * onActivityCreated both check them, and the loaded flag stops a second load. Taps toggle a
 * selection and post TimeSelectEvent. Every fragment receives that event, and fragments for other
 * dates clear their own choice, so only one date holds a selection at a time.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.bespoke.adapter.TimeListAdapter;
import com.gardenor.bespoke.bean.TestCourseTime;
import com.gardenor.bespoke.dao.TestCourseDao;

import java.util.ArrayList;

import app.classroom.AppState;
import app.res.R2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 某一天可选的体验课上课时间列表
 */
public class TestCourseTimeFragment extends AbsBaseFragment implements BaseAsyncTask.Callback2 {
    private ListView listView;
    private TextView tvEmpty;

    private TimeListAdapter adapter;
    /**
     * Set by the activity before the page is shown. It is sent to the server and put in every
     * TimeSelectEvent.
     */
    private String date;
    /**
     * Null before any tap, and "" after a deselect, a clear from another date or an empty reload.
     * The activity treats both as "no selection".
     */
    private String selectedTime;

    /**
     * True once a load has started. It is cleared again only when the network check fails.
     */
    private boolean loaded = false;

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Covers the case where the view already exists when the page becomes visible.
        super.setUserVisibleHint(isVisibleToUser);
        // loaded is cleared again when loadTimes stops at the network check, so a page that showed
        // "网络连接失败" is reloaded by a later visibility change.
        if (getUserVisibleHint() && getView() != null && !loaded) {
            // Set before loading, so a quick second visibility change does not start another task.
            loaded = true;
            reloadTimes();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initLayout(R2.layout.fragment_test_course_time);
        setShowTitle(false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = (ListView) findViewById(R2.id.lv_items);
        tvEmpty = (TextView) findViewById(R2.id.tv_no_data);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TimeSelectEvent event = new TimeSelectEvent(date);
                // Tapping the selected row again clears it. Tapping any other row selects that row
                // instead.
                if (position != adapter.getSelectedPosition()) {
                    adapter.setSelectedPosition(position);
                    selectedTime = adapter.getItem(position).getTimeStr();
                    event.selected = true;
                } else {
                    adapter.setSelectedPosition(-1);
                    selectedTime = "";
                    event.selected = false;
                }
                // Both the activity and every other fragment receive this event.
                EventBus.getDefault().post(event);
            }
        });

        // Covers the case where the hint was set before the view was created, as the activity does
        // for page 0.
        if (getUserVisibleHint() && !loaded) {
            loaded = true;
            reloadTimes();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered while attached and unregistered in onDetach, so detached fragments get no
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChooseTimeMessage(TimeSelectEvent selectEvent) {
        // A fragment's own event carries its own date, so only the other dates clear their
        // selection.
        if (selectEvent != null && !TextUtils.equals(selectEvent.date, date)) {
            if (adapter != null) {
                adapter.setSelectedPosition(-1);
            }
            selectedTime = "";
        }
    }

    private void reloadTimes() {
        loadTimes();
    }

    private void loadTimes() {
        // The dialog is opened before the network check, so each path closes it, either here or in
        // onPostExecute.
        PromptManager.showProgressDialog(getActivity());
        // 判断是否有网络
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            PromptManager.closeProgressDialog();
            loaded = false;
            tvEmpty.setText("网络连接失败");
            listView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }

        LoadCourseTimesTask timesTask = new LoadCourseTimesTask(getActivity(), this, 0);
        // date must be set before execute, because the background thread reads it.
        timesTask.date = date;
        timesTask.execute();
    }

    @Override
    public void onPostExecute(Object result, int cachetype) {
        PromptManager.closeProgressDialog();
        // The task returns either a JSONException or a list, so the exception is checked before
        // the cast.
        if (result instanceof JSONException) {
            listView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("加载失败");
            return;
        }
        ArrayList<TestCourseTime> times = (ArrayList<TestCourseTime>) result;
        // Null and an empty list are both shown as fully booked, and any previous selection is
        // dropped.
        if (times != null && times.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            // A new adapter replaces any earlier one, and the click listener reads its selection
            // from the new one.
            adapter = new TimeListAdapter(getContext(), times);
            listView.setAdapter(adapter);
        } else {
            selectedTime = "";
            listView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("当天体验课已约满，看看其他日期吧！");
        }
    }

    /**
     * The fields are package-private, so only classes in this package can read date and selected.
     */
    public static class TimeSelectEvent {
        String date;
        boolean selected;

        TimeSelectEvent(String date) {
            this.date = date;
        }
    }

    private static class LoadCourseTimesTask extends BaseAsyncTask<Void, Void, Object> {
        public String date;

        public LoadCourseTimesTask(Activity activity, Callback2 callback2, int cacheType) {
            super(activity, callback2, cacheType);
        }

        @Override
        protected Object doInBackground(Void... params) {
            // Stays null if the DAO returns nothing, and onPostExecute shows that as fully booked.
            ArrayList<TestCourseTime> courseTimes = null;
            try {
                courseTimes = TestCourseDao.getClassTimes(mAppContext, AppState.userId, date);
            } catch (JSONException e) {
                e.printStackTrace();
                // Returns the exception on parse failure, which onPostExecute shows as a load failure.
                LogUtils.error("", "回选择体验课时间出错的原因..." + e.toString());
                return e;
            }
            return courseTimes;
        }
    }
}

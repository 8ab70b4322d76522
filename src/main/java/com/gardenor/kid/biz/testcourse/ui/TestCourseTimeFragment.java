/*
 * Shows the bookable times for one course as a selectable list, fetched from the server once per
 * instance on a background task. Loading starts from onActivityCreated or setUserVisibleHint,
 * whichever first finds the page both visible and with its view built. Tapping a row toggles the
 * selection, stores its time string and posts a TimeSelectEvent on EventBus. Every attached
 * instance receives these events and clears its own selection when the event carries a different
 * course id, so a choice in one course's list drops the choice in other courses' lists. Callers
 * read the result through getSelectedTime.
 */
package com.gardenor.kid.biz.testcourse.ui;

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
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.NetworkUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.bean.TestCourseTime;
import com.gardenor.kid.biz.testcourse.adapter.TestCourseTimeAdapter;
import com.gardenor.kid.core.AbsBaseFragment;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class TestCourseTimeFragment extends AbsBaseFragment implements BaseAsyncTask.TaskCallback {
    private TestCourseTimeAdapter adapter;
    private TextView tvNoData;
    /**
     * Null until the first tap or empty result; an empty string means the user deselected or
     * nothing can be chosen.
     */
    private String selectedTime;
    /**
     * Must be set through setCourseId before loading runs, because fetchTimes copies it into the
     * loader at that moment.
     */
    private String courseId;
    private ListView listView;
    /**
     * Guards against a second fetch when both lifecycle entry points see a visible page with a
     * view.
     */
    private boolean hasLoaded = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered here and unregistered in onDetach, so TimeSelectEvents reach this fragment
        // only while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = initLayout(R.layout.fragment_test_course_time);
        setShowTitle(false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = (ListView) findViewById(R.id.lv_items);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);

        // Rows exist only after onPostExecute installs the adapter, so adapter is set by the time
        // a click arrives. Example: row 2 selected, tapping row 2 sets -1 and "" with selected
        // false; tapping row 4 instead selects row 4 and takes its time string.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                TimeSelectEvent event = new TimeSelectEvent(courseId);
                if (position != adapter.getSelectedPosition()) {
                    adapter.setSelectedPosition(position);
                    selectedTime = adapter.getTimeItem(position).getTimeStr();
                    event.selected = true;
                } else {
                    adapter.setSelectedPosition(-1);
                    selectedTime = "";
                    event.selected = false;
                }
                EventBus.getDefault().post(event);
            }
        });

        // Covers the case where the page was already marked visible before its view existed, when
        // setUserVisibleHint could not load.
        if (getUserVisibleHint() && !hasLoaded) {
            hasLoaded = true;
            loadData3();
        }
    }

    // fragment当前可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only once the view exists and the page is visible, and only once per instance
        // because of hasLoaded, which an attempt without network clears again.
        if (getUserVisibleHint() && getView() != null) {
            if (!hasLoaded){
                hasLoaded = true;
                loadData3();
            }
        }
    }


    public void setCourseId(String id) {
        this.courseId = id;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChooseTimeMessage(TimeSelectEvent event) {
        if (event != null) {
            // TextUtils.equals counts two nulls as equal, so the fragment's own event, or one from
            // a fragment with the same id, never clears this selection.
            if (!TextUtils.equals(event.courseId, this.courseId)) {
                // Adapter is still null before the first successful load; only the stored time is
                // cleared then.
                if (adapter != null) {
                    adapter.setSelectedPosition(-1);
                }
                selectedTime = "";
            }
        }
    }

    public String getSelectedTime() {
        return selectedTime;
    }


    // 从后台获取数据
    private void loadData3() {
        fetchTimes();
    }

    private void fetchTimes() {
        // The loading indicator is shown before the network check, so the no-network branch must
        // hide it again.
        ToastUtils.showLoading(getActivity());
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.hideLoading();
            hasLoaded = false;
            tvNoData.setText("网络连接失败");
            listView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        // Request id 0 is passed back to onPostExecute, which does not check it.
        TestCourseTimeLoader loader = new TestCourseTimeLoader(this.getActivity(), this, 0);
        loader.courseId = this.courseId;
        loader.execute(new Void[0]);
    }

    @Override
    public void onPostExecute(Object result, int reqId) {
        ToastUtils.hideLoading();
        if (result instanceof JSONException) {
            listView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("加载失败");
            return;
        }
        // A JSONException in loadTimes is returned as the result. Null and empty show the
        // fully-booked message.
        ArrayList<TestCourseTime> items = (ArrayList<TestCourseTime>) result;
        if (items != null && items.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            // A fresh adapter is built from each result, so its selected position starts over with
            // the new data.
            adapter = new TestCourseTimeAdapter(getContext(), items);
            listView.setAdapter(adapter);
        } else {
            // Clears any stored choice so getSelectedTime reports nothing selected when no times
            // are offered.
            selectedTime = "";
            listView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("当天体验课已约满，看看其他日期吧！");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, so the task holds no hidden reference to the fragment; it reaches it only through
     * the callback handed to BaseAsyncTask.
     */
    private static class TestCourseTimeLoader extends BaseAsyncTask {
        public String courseId;

        /**
         * Written by loadTimes on the background thread and read right after in doInBackground,
         * within the same call.
         */
        private JSONException error;

        @Override
        protected Object doInBackground(Object[] objects) {
            ArrayList<TestCourseTime> items = loadTimes();
            // Returning the exception instead of a list is how a parse failure reaches
            // onPostExecute.
            return error != null ? error : items;
        }

        public TestCourseTimeLoader(Activity pContext, TaskCallback pCallback, int pReqId) {
            super(pContext, pCallback, pReqId);
        }

        protected ArrayList<TestCourseTime> loadTimes(Void... voids) {
            ArrayList<TestCourseTime> items = null;
            try {
                // Uses the app context kept by BaseAsyncTask and the global AppConfig.userId along
                // with this task's courseId.
                items = CourseApi.getTestCourseTimes(mAppContext, AppConfig.userId, courseId);
            } catch (JSONException e) {
                e.printStackTrace();
                error = e;
                Logger.e("", "回选择体验课时间出错的原因..." + e.toString());
            }
            return items;
        }
    }

    /**
     * Fields are package-private and read only inside this file; the shown subscriber uses
     * courseId and ignores selected.
     */
    public static class TimeSelectEvent {
        String courseId;
        boolean selected;

        TimeSelectEvent(String id) {
            this.courseId = id;
        }
    }


}

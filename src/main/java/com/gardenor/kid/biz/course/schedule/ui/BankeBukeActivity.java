/*
 * Lists the make-up class slots offered for a missed lesson and submits the one the user picks.
 * initData reads the course, lesson and appointment ids from the intent and starts LoadSlotsTask
 * with request code 1001; refresh starts the same task again. onPostExecute branches on the
 * request code: 1001 fills the list, and 1002 shows the server's reply, after which the dialog
 * button closes the screen. List rows and the confirm button share one onClick, and mCurrent
 * carries the chosen row from a row tap to the confirm tap.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.basiclib.common.config.UserConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.util.NetworkUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.core.MainApplication;

import java.util.List;

import org.json.JSONException;

/**
 * 缺席申请补课
 */
public class BankeBukeActivity extends AbsBaseActivity implements BaseAsyncTask.OnPostExecuteListener {
    /**
     * The three intent ids are read in initData and used by both background tasks, so they must be
     * set before any task runs.
     */
    String mCourseId;
    String mLessonId;
    String mAppointId;
    ListView mListView;
    /**
     * Assigned only when a load returns a non-empty list; the adapter and the confirm handler both
     * read it.
     */
    List<MakeUpSlot> mData;
    BankeBukeAdapter mAdapter;
    /**
     * Index into mData of the checked row, or -1 for none; confirm does nothing while it is
     * negative, and every successful load resets it.
     */
    int mCurrent = -1;

    @Override
    public void setLayout() {
        View root = initLayout(R.layout.banke_buke_layout);
        initView(root);
        setContentView(root);
    }

    private void initView(View root) {
        mListView = root.findViewById(R.id.list);
    }

    @Override
    protected void refresh() {
        super.refresh();
        startLoadingAnim();
        // Unlike initData, refresh starts the load without checking the network first.
        new LoadSlotsTask(this, this, 1001).execute();
    }

    @Override
    public void initData() {
        super.initData();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "缺席申请补课");
        Intent intent = getIntent();
        mCourseId = intent.getStringExtra("courseID");
        mLessonId = intent.getStringExtra("lessonId");
        mAppointId = intent.getStringExtra("appointId");
        // The confirm button routes into onClick below, alongside the list rows.
        findViewById(R.id.confirm).setOnClickListener(this);
        // With no connection no load is started, so the list stays empty until refresh.
        if (NetworkUtil.isConnected(MainApplication.inst())) {
            startLoadingAnim();
            new LoadSlotsTask(this, this, 1001).execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_Special_class_Make_up_classes");
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        if (isFinishing()) {
            return;
        }
        if (requestCode == 1001) {
            stopLoadingAnim();
            // LoadSlotsTask returns a parse failure as the exception object, so it must be checked
            // before the cast below.
            if (result instanceof JSONException) {
                showDefaultErrorHint();
                return;
            }
            // A null result and an empty list both get the same "no slots, watch the replay" hint.
            if (result == null) {
                showErrorHint("当前没有可选的补课时间，请查看课程回放！");
                return;
            }
            List<MakeUpSlot> data = (List<MakeUpSlot>) result;
            if (data.size() == 0) {
                showErrorHint("当前没有可选的补课时间，请查看课程回放！");
                return;
            }
            // mData is assigned before setAdapter, so getCount sees the new list once the ListView
            // queries the adapter.
            mAdapter = new BankeBukeAdapter();
            mData = data;
            mCurrent = -1;
            mListView.setAdapter(mAdapter);
        }
        // For a submit, null means the request or its parsing failed; otherwise the result is the
        // message text to show.
        if (requestCode == 1002) {
            PromptManager.closeProgressDialog();
            stopLoadingAnim();
            if (result == null) {
                showDefaultErrorHint();
                return;
            }
            String msg = (String) result;
            // The result is set before the dialog appears, so the caller sees success even if the
            // user leaves without pressing the button.
            setResult(RESULT_OK);
            showOptionDialog(msg, "我知道了", null);
        }
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        // Pressing "我知道了" on the submit result dialog closes the screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each row carries its position under tag_first, set in getView; re-rendering checks only
        // that row's box. For example, tapping the third row sets mCurrent to 2.
        if (v.getId() == R.id.list_item_root) {
            mCurrent = (int) v.getTag(R.id.tag_first);
            mAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.confirm) {
            if (mCurrent < 0) {
                return;
            }
            // With mCurrent at 2, the slot at mData index 2 is handed to the submit task.
            MakeUpSlot slot = mData.get(mCurrent);
            PromptManager.showProgressDialog(this);
            SubmitSlotTask task = new SubmitSlotTask(this, this, 1002);
            task.selectedSlot = slot;
            task.execute();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Reads mData and mCurrent straight from the activity instead of holding its own copy.
     */
    class BankeBukeAdapter extends BaseAdapter {

        public BankeBukeAdapter() {
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            MakeUpSlot makeUpSlot = mData.get(position);
            View view = convertView;
            // A new row is inflated only when there is no recycled view; a recycled row reuses the
            // holder stored in its default tag.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(BankeBukeActivity.this).inflate(R.layout.buke_list_item, parent, false);
                viewHolder.dateView = (TextView) view.findViewById(R.id.date);
                viewHolder.checkBox = view.findViewById(R.id.checkbox);
                viewHolder.bottomLine = view.findViewById(R.id.bottom_line);
                view.setOnClickListener(BankeBukeActivity.this);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The last row hides its divider; other rows must set it visible again because
            // recycled views may have had it hidden.
            if (position == mData.size() - 1) {
                viewHolder.bottomLine.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            }
            viewHolder.dateView.setText(makeUpSlot.dateText);
            viewHolder.checkBox.setChecked(mCurrent == position);
            // The position tag is rewritten on every bind because a recycled view can now stand
            // for a different row.
            view.setTag(R.id.tag_first, Integer.valueOf(position));
            return view;
        }

        void setData(List<MakeUpSlot> data) {
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        TextView dateView;
        CheckBox checkBox;
        View bottomLine;
    }

    /**
     * Returns the slot list, or the JSONException if the response fails to parse.
     */
    class LoadSlotsTask extends BaseAsyncTask<Void, Void, Object> {

        LoadSlotsTask(Activity a, BaseAsyncTask.OnPostExecuteListener listero, int r) {
            super(a, listero, r);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            Object obj = null;
            try {
                // Runs off the main thread; the slot list comes from the user id and the three
                // intent ids.
                obj = CourseApi.getMakeUpSlots(context, UserConfig.userId, mCourseId, mLessonId, mAppointId);
            } catch (JSONException e) {
                // Returned rather than thrown, so onPostExecute on the UI thread can tell a parse
                // failure from an empty result.
                return e;
            }
            return obj;
        }
    }

    /**
     * Submits the chosen slot; selectedSlot must be assigned before execute, as onClick does.
     */
    class SubmitSlotTask extends BaseAsyncTask<Void, Void, Object> {

        SubmitSlotTask(Activity a, BaseAsyncTask.OnPostExecuteListener listero, int r) {
            super(a, listero, r);
        }

        MakeUpSlot selectedSlot;

        @Override
        protected Object doInBackground(Object[] objects) {
            Object obj = null;
            try {
                // Uses the slot's own lessonId and slotId together with the activity's course and
                // appointment ids.
                obj = CourseApi.applyMakeUp(context, UserConfig.userId,
                        mCourseId, selectedSlot.lessonId, selectedSlot.slotId, mAppointId);
            } catch (JSONException e) {
                // 解析失败时返回null
            }
            // Stays null when parsing fails, which onPostExecute reports with the default error
            // hint.
            return obj;
        }
    }

    /**
     * One selectable make-up slot; lessonId and slotId are what get submitted.
     */
    public static class MakeUpSlot {
        public String lessonId;
        public String slotId;
        public String dateText; // 列表项显示的日期文案
        public String time;
    }
}

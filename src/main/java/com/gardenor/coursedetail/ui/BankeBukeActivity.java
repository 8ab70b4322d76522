/*
 * Screen where a student who missed a class picks a make-up time slot and applies for it. initData
 * reads the course, lesson and appointment ids from the intent and, if the network is up, starts
 * LoadSlotsTask (request 1001), whose list fills SlotAdapter. Tapping a row stores its index in
 * mCurrent and redraws, so only that row's box is checked. Confirm sends that slot with
 * SubmitMakeUpTask (request 1002). Both tasks report to onPostExecute, which branches on the
 * request code and then on the result type.
 */
package com.gardenor.coursedetail.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.dao.BankeDao;

import java.util.List;

import app.classroom.AppState;

import org.json.JSONException;

/**
 * 班课补课
 */
public class BankeBukeActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2 {
	
	ListView mListView;
	SlotAdapter mAdapter;
	
	List<MakeUpSlot> mData;
	String mCourseId;
	String mLessonId;
	String mAppointId;
	/**
	 * Index into mData of the chosen slot. The value -1 means nothing is chosen and makes confirm
	 * do nothing.
	 */
	int mCurrent = -1;
	
	@Override
	public void setLayout() {
		View allContent = initLayout(CourseDetailResources.LayoutRes.banke_buke_layout);
		initView(allContent);
		setContentView(allContent);
	}
	
	@Override
	public void initData() {
		super.initData();
		
		initTitle(getResources().getDrawable(CourseDetailResources.DrawableRes.ic_back_black) , "缺席申请补课");
		
		Intent intent = getIntent();
		mCourseId = intent.getStringExtra("courseID");
		mLessonId = intent.getStringExtra("lessonId");
		mAppointId = intent.getStringExtra("appointId");
		
		findViewById(CourseDetailResources.IdRes.confirm).setOnClickListener(this);
		
		// With no network no load starts and the list stays empty. refresh loads again without
		// this check.
		if (NetworkUtils.isNetworkAvailable(AppInfoUtils.getAppContext())) {
			startLoadingAnim();
			new LoadSlotsTask(this, this, 1001).execute();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == CourseDetailResources.IdRes.list_item_root) {
			// The row position comes from the keyed tag set in getView, which is separate from the
			// ViewHolder kept in the plain tag.
			mCurrent = (int) v.getTag(CourseDetailResources.IdRes.tag_first);
			mAdapter.notifyDataSetChanged();
		}
		else if (v.getId() == CourseDetailResources.IdRes.confirm) {
			if (mCurrent < 0) {
				return ;
			}
			
			MakeUpSlot slot = mData.get(mCurrent);
			PromptManager.showProgressDialog(this);
			SubmitMakeUpTask t = new SubmitMakeUpTask(this, this, 1002);
			t.slot = slot;
			t.execute();
		} 
		else {
			super.onClick(v);
		}
	}
	
	@Override
	protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn1Clicked();
		
		// Pressing the option dialog's first button also closes this screen.
		finish();
	}
	
	private void initView(View v) {
		mListView = (ListView) v.findViewById(CourseDetailResources.IdRes.list);
	}

	@Override
	public void onPostExecute(Object result, int requestCode) {
		
		// Results that arrive after the screen has started finishing are dropped, so no views are
		// touched.
		if (isFinishing())
			return ;
		
		if (requestCode == 1001) {
			stopLoadingAnim();
			
			if (result instanceof JSONException) {
				showDefaultErrorHint();
				return ;
			}
			
			// A null result and an empty list show the same hint.
			if (result == null) {
				showErrorHint("当前没有可选的补课时间，请查看课程回放！");
				return ;
			}
			
			List<MakeUpSlot> list = (List<MakeUpSlot>) result;
			if (list.size() == 0) {
				showErrorHint("当前没有可选的补课时间，请查看课程回放！");
				return ;
			}
			
			// A fresh load replaces mData and resets mCurrent to -1, so a choice made in an
			// earlier list is never kept.
			mAdapter = new SlotAdapter();
			mData = list;
			mCurrent = -1;
			mListView.setAdapter(mAdapter);
		}
		if (requestCode == 1002) {
			PromptManager.closeProgressDialog();
			stopLoadingAnim();
			
			// A null result means the DAO threw JSONException or returned null. Any other result
			// is cast to the message string to show.
			if (result == null) {
				showDefaultErrorHint();
				return ;
			}
			
			String msg = (String) result;
			
			// RESULT_OK is set before the dialog appears, so the calling screen gets it whether or
			// not the dialog is confirmed.
			this.setResult(RESULT_OK);
			
			showOptionDialog(msg, "我知道了", null);
		}
	}

	class LoadSlotsTask extends BaseAsyncTask<Void, Void, Object> {

		LoadSlotsTask(Activity context, BaseAsyncTask.Callback2 callback, int taskid) {
			super(context, callback, taskid);
		}
		
		@Override
		protected Object doInBackground(Void... params) {
			// JSONException is returned as the result, which onPostExecute treats as a load
			// failure.
			try {
				// The ids are read from the activity's fields, so initData must have set them
				// before this task runs.
				return BankeDao.getMakeUpSlots(mAppContext, AppState.userId, mCourseId, mLessonId, mAppointId);
			} catch (JSONException e) {
				return e;
			}
		}
		
	}
	
	class SubmitMakeUpTask extends BaseAsyncTask<Void, Void, Object>{

		SubmitMakeUpTask(Activity context, BaseAsyncTask.Callback2 callback, int taskid) {
			super(context, callback, taskid);
		}

		/**
		 * Must be set before execute, because doInBackground reads slot.slotId and slot.startTime.
		 */
		MakeUpSlot slot;
		
		@Override
		protected Object doInBackground(Void... params) {
			try {
				return BankeDao.applyMakeUp(mAppContext, AppState.userId, mCourseId, slot.slotId, slot.startTime, mAppointId);
			} catch (JSONException e) {
			}
			return null;
		}
	}
	
	static class ViewHolder {
		TextView dateView;
		CheckBox checkBox;
		View bottomLine;
	}
	
	class SlotAdapter extends BaseAdapter {
		void setData(List<MakeUpSlot> data) {
			notifyDataSetChanged();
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
			MakeUpSlot slot = mData.get(position);
			
			ViewHolder vh;
			View view;
			
			if (convertView == null) {
				vh = new ViewHolder();
				view = LayoutInflater.from(BankeBukeActivity.this).inflate(CourseDetailResources.LayoutRes.buke_list_item, parent, false);
				vh.dateView = (TextView) view.findViewById(CourseDetailResources.IdRes.date);
				vh.checkBox = (CheckBox) view.findViewById(CourseDetailResources.IdRes.checkbox);
				vh.bottomLine = view.findViewById(CourseDetailResources.IdRes.bottom_line);
				
				view.setOnClickListener(BankeBukeActivity.this);
				view.setTag(vh);
			}
			else {
				view = convertView;
				vh = (ViewHolder) view.getTag();
			}
			
			// With 3 slots, position 2 is last and hides its line, while positions 0 and 1 show
			// it.
			if(getCount() - 1 == position)
				vh.bottomLine.setVisibility(View.INVISIBLE);	//最后一行没有下划线
			else
				vh.bottomLine.setVisibility(View.VISIBLE);

			vh.dateView.setText(slot.displayDate);
			// Each redraw checks only the row whose position equals mCurrent, which keeps a single
			// selection even when row views are reused.
			vh.checkBox.setChecked(mCurrent == position);
			
			view.setTag(CourseDetailResources.IdRes.tag_first, position);
			
			return view;
		}
	}
	
	public static class MakeUpSlot {
		public String slotId;
		public String startTime;
		public String displayDate;
		public String endTime;
	}

	@Override
	protected void refresh() {
		super.refresh();
		
		startLoadingAnim();
		// Same load as in initData, but started without checking the network first.
		new LoadSlotsTask(this, this, 1001).execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this ,"PG_Special_class_Make_up_classes");
	}
}

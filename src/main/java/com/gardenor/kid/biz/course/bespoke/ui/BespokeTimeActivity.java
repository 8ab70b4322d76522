/*
 * Lets the user pick a class date from a row of fourteen days, starting with today, and then one
 * time slot for that date, and returns both to the caller. initData builds the date list and hands
 * it to the picker. Each date pick stores mDate, clears mTime and asks the server for that day's
 * slots. The reply fills two single-choice tag grids, and a pick in one grid clears the other.
 * Save only returns a result once mDate and mTime are both set, and every call to finish also
 * marks the course guide step.
 */
package com.gardenor.kid.biz.course.bespoke.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.bespoke.view.BespokePickerView;
import com.gardenor.course.guide.GuideManager2;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.bespoke.BespokeDateBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 课程时间
 */
public class BespokeTimeActivity extends AbsBaseActivity {
	
	/** 请求code **/
	public static final int REQUEST_CODE = 10001;
	/**
	 * Number of date entries built in initData; entry 0 is labelled as today.
	 */
	private static final int TOTAL_DAY = 14;
	
	private View mIvClose;
	private TextView mSpecTipView;
	private MyHorizontalScrollView mDateScrollView;
	private BespokePickerView mPickerView;
	private ViewGroup mSpecView;
	private TagFlowLayout mTimeView;
	private TagFlowLayout mTimeSpecView;
	private View mBtnSave;
	private View mBookLessonTipGroup;
	private TextView mBookLessonTipTextView;

	
	/**
	 * Created inside the loop on its first pass, then given to the picker as its full set of
	 * dates.
	 */
	private List<BespokeDateBean> mDateList;
	
	/**
	 * Date string last reported by the picker; replies are matched against it so late answers for
	 * other dates are dropped.
	 */
	private String mDate;
	
	/**
	 * Time of the selected slot; "" means nothing selected, and save refuses to finish in that
	 * state.
	 */
	private String mTime;


	/**
	 * True when the picker reports dayType 1 for the chosen date.
	 */
	private boolean mIsToday;


	@Override
	public void setLayout() {
		super.setLayout();
		setTitleState(false);
		View mainView = this.initLayout(R.layout.activity_bespoke_layout);
		this.setContentView(mainView);
	}

	@Override
	public void init() {
		super.init();
		mIvClose = findViewById(R.id.iv_close);
		mIvClose.setOnClickListener(this);
		mDateScrollView = (MyHorizontalScrollView) findViewById(R.id.MyHScrollView_date);
		mPickerView = (BespokePickerView) findViewById(R.id.dateView);
		mPickerView.setOnClickListener(mPickerView);
		mSpecView = (ViewGroup) findViewById(R.id.ll_time_spec);
		mSpecTipView = (TextView) findViewById(R.id.tv_spec_tips);
		mTimeView = (TagFlowLayout) findViewById(R.id.timeView);
		mTimeSpecView = (TagFlowLayout) findViewById(R.id.timeView_spec);
		mBtnSave = findViewById(R.id.save_date_time);
		mBtnSave.setOnClickListener(this);

		mBookLessonTipGroup = findViewById(R.id.bespoke_book_lesson_tip_group);
		mBookLessonTipTextView = (TextView) findViewById(R.id.bespoke_book_lesson_tip);
		// The tip row is shown only when the "choose_time_tip" extra is non-empty; a missing extra
		// hides it.
		final String bookLessonTip = getIntent().getStringExtra("choose_time_tip");
		mBookLessonTipTextView.setText(bookLessonTip);
		mBookLessonTipGroup.setVisibility(TextUtils.isEmpty(bookLessonTip) ? View.GONE : View.VISIBLE);
	}
	

	@Override
	public void initData() {
		super.initData();
		// Each entry gets a weekday label, a day-of-month string ("dd") for display and a full
		// "yyyy-MM-dd" string that the picker later passes back as the chosen date.
		for (int i = 0; i < TOTAL_DAY; i++) {
			if (mDateList == null) {
				mDateList = new ArrayList<>(TOTAL_DAY);
			}
			BespokeDateBean dateBean = new BespokeDateBean();
			if (i == 0) {
				dateBean.week = "今天";
				dateBean.isToday = 1;
			} else {
				dateBean.week = DateUtils.getWeekdayName(7, i);
				dateBean.isToday = 0;
			}
			dateBean.isWeeked = dateBean.checkIfWeeked();
			dateBean.date = DateUtils.formatOffsetDate(7, i, "dd");
			dateBean.completeDate = DateUtils.formatOffsetDate(7, i, "yyyy-MM-dd");
			mDateList.add(dateBean);
		}

		//最大选择1个tag
		mTimeView.setMaxSelectCount(1);
		// Each grid allows one tag; keeping only one tag selected across both grids is done by the
		// select listeners in requestDaySlots.
		mTimeSpecView.setMaxSelectCount(1);
		// mTime is cleared on every date pick so a slot chosen for the previous date can never be
		// saved with the new one.
		mPickerView.setCallBack((dayType, index, date) -> {
            mDate = date;
            mTime = "";
            mIsToday = (dayType == 1);
			//获取日期的所有可以约课的时间段
			PromptManager.showProgressDialog(BespokeTimeActivity.this);
			requestDaySlots(date);
        });
		mPickerView.setDateList(mDateList);
	}

	private void requestDaySlots(String date) {
        // The request carries only the chosen date; the server answers with plain and regular slot
        // lists for it.
        Map map = new HashMap<>(1);
        map.put("date", date);
        // The callback captures this call's date, which its handlers compare with mDate to tell
        // whether the user has since picked another day.
        postRequest(ApiConfig.BASE_URL + "/Search/getTimeList", map, new BizCallback<com.gardenor.basiclib.network.resp.BizResponse<TimeSlotData>>() {

            @Override
            public void onSuccessBiz(com.gardenor.basiclib.network.resp.BizResponse<TimeSlotData> object) {
                handleResponse(object);
            }

            void handleResponse(com.gardenor.basiclib.network.resp.BizResponse<TimeSlotData> response) {
                // A reply for a day that is no longer picked is ignored.
                if (!TextUtils.equals(date, mDate)) {
                    return;
                }
                // The progress dialog is closed only after the staleness check, so a stale reply
                // leaves it up for the request still pending.
                PromptManager.closeProgressDialog();
                // On a failed response the grids are emptied so no slot of another day stays shown.
                if (!response.isSuccess()) {
                    mTimeView.setAdapter(new TimeSlotAdapter(new ArrayList<TimeSlotData.TimeSlot>()));
                    mSpecView.setVisibility(View.GONE);
                    return;
                }
                final TimeSlotData slotData = response.data;
                // Plain slots always replace the main grid; the regular grid and its lineText tip
                // are shown only when regularSlots has entries.
                TimeSlotAdapter adapter = new TimeSlotAdapter(slotData.slots);
                mTimeView.setAdapter(adapter);
                if (!ListUtils.isNullOrEmpty(slotData.regularSlots)) {
                    mSpecView.setVisibility(View.VISIBLE);
                    adapter = new TimeSlotAdapter(slotData.regularSlots);
                    mTimeSpecView.setAdapter(adapter);
                    mSpecTipView.setText(slotData.lineText);
                } else {
                    mSpecView.setVisibility(View.GONE);
                }
                // Listeners are reattached on each reply so they capture this reply's slotData,
                // and positions index into the lists the grids now show.
                mTimeView.setOnSelectListener(selectPosSet -> onTimeSelected(slotData, selectPosSet));
                mTimeSpecView.setOnSelectListener(selectPosSet -> onSpecSelected(slotData, selectPosSet));
            }

            /*
             * 其他时间被点击,那么取消特殊时间的被选中状态的效果
             */
            private void onTimeSelected(TimeSlotData slotData, Set<Integer> selectPosSet) {
                // An empty set means the tag was deselected. mTime is cleared in that case.
                if (selectPosSet.isEmpty()) {
                    mTime = "";
                    return;
                }
                // Clearing the regular grid's selection keeps a single selected tag across both
                // grids.
                TagAdapter adapter = mTimeSpecView.getAdapter();
                if (adapter != null) {
                    adapter.setSelectedList((Set<Integer>) null);
                }

                //只允许有一个选项被选中
                Integer[] positions = selectPosSet.toArray(new Integer[0]);
                TimeSlotData.TimeSlot timeSlot = slotData.slots.get(positions[0]);
                // Only a slot with status 1 sets mTime; any other status leaves mTime as it was.
                if (timeSlot.status == 1) {
                    mTime = timeSlot.time;
                }
            }

            /*
             * 特殊时间被点击,那么取消其他时间的被选中状态的效果
             */
            private void onSpecSelected(TimeSlotData slotData, Set<Integer> selectPosSet) {
                // Same rules as onTimeSelected, but positions index regularSlots and the main grid
                // is the one cleared.
                if (selectPosSet.isEmpty()) {
                    mTime = "";
                    return;
                }
                TagAdapter adapter = mTimeView.getAdapter();
                if (adapter != null) {
                    adapter.setSelectedList((Set<Integer>) null);
                }
                //只允许有一个选项被选中
                Integer[] positions = selectPosSet.toArray(new Integer[0]);
                if (positions != null && positions.length > 0) {
                    TimeSlotData.TimeSlot timeSlot = slotData.regularSlots.get(positions[0]);
                    if (timeSlot.status == 1) {
                        mTime = timeSlot.time;
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String desc) {
                // Errors get the same staleness check; for the current date both grids are emptied
                // of old slots and a toast is shown.
                if (!TextUtils.equals(date, mDate)) {
                    return;
                }
                PromptManager.closeProgressDialog();
                mTimeView.setAdapter(new TimeSlotAdapter(new ArrayList<TimeSlotData.TimeSlot>()));
                mSpecView.setVisibility(View.GONE);
                PromptManager.showToast("获取约课时间失败");
            }
        });
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_close:
			finish();
			// The exit animation is set right after finish so the page slides out downward;
			// onBackPressed applies the same one.
			overridePendingTransition(0, R.anim.slide_out_to_bottom);
			break;
		case R.id.save_date_time:
			// Both a date and an available slot must be chosen; otherwise a toast is shown and the
			// page stays open.
			if (TextUtils.isEmpty(mTime) || TextUtils.isEmpty(mDate)) {
				PromptManager.showToast(getApplicationContext(), "请选择上课时间");
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("date", mDate);
			intent.putExtra("time", mTime);
			// The caller reads the choice from the "date" and "time" extras under RESULT_OK.
			setResult(RESULT_OK, intent);
			finish();
			break;
			
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.slide_out_to_bottom);
	}

	private void checkShowGuideTip() {
		if (TextUtils.isEmpty(mTime) || TextUtils.isEmpty(mDate)) {
			return;
		}
		if (!mIsToday) {
			return;
		}

		int bespokeTotalMinutes = getTotalMins(mTime);
		if (bespokeTotalMinutes < 0) {
			return;
		}
		/*green_hand_message:取消一小时以内课程，点击需要提示*/
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		Date currDate = new Date(System.currentTimeMillis());
		String currTime = formatter.format(currDate);

		int currTotalMinutes = getTotalMins(currTime);
		if (currTotalMinutes < 0) {
			return;
		}
		int diff = Math.abs(currTotalMinutes - bespokeTotalMinutes);
		if (diff < 60) {
			PromptManager.showToast("1小时以内的课程不能取消哦");
		}
	}

	private int getTotalMins(String timeStr) {
		if (TextUtils.isEmpty(timeStr)) {
			return -1;
		}
		String[] segs = timeStr.split(":");
		if (segs == null || segs.length != 2) {
			return -1;
		}
		int hour = ParseUtils.parseIntOr(segs[0], -1);
		if (hour < 0) {
			return -1;
		}
		int minute = ParseUtils.parseIntOr(segs[1], -1);
		if (minute < 0) {
			return -1;
		}
		return (hour * 60 + minute);
	}

	private void showGuideHandClick(final View v) {
		if (v == null) {
			return;
		}
		LogUtil.d("guide", "BespokeTimeActivity showGuideHandClick");

		GuideManager2.getInstance().setChooseingTimeWindow(getWindow()).setShowView(v).forceShowStep(3);
	}

	private void guideStepMark() {
		PageRouterUtil.getCourseService().guideStepMark();
		LogUtil.d("guide", "guideStepMark 设置当前步骤为 CHOOSEING_TIME");
	}

	@Override
	public void finish() {
		// The guide step is marked after super.finish on every call, so closing and saving both
		// record it.
		super.finish();
		guideStepMark();
		LogUtil.d("guide", "选择时间 finish");
	}

	private static class TimeSlotAdapter extends TagAdapter<TimeSlotData.TimeSlot> {

		/**
		 * Five tags fit per row: the short screen side minus 22dp, split five ways. With a 1080px
		 * short side and dp2px(22) giving 66, this is (1080 - 66) / 5 = 202.8, stored as 202.
		 */
		private int itemWidth = (int) ((AppInfoUtils.screenShortSide - DensityUtil.dp2px(22)) / 5.0f);

		private TimeSlotAdapter(List<TimeSlotData.TimeSlot> dataList) {
			super(dataList);
		}

		@Override
		public View getView(FlowLayout parent, int position, TimeSlotData.TimeSlot data) {
			//要添加min边距,所以需要手动创建item
			Context context = parent.getContext();
			FrameLayout itemRoot = new FrameLayout(context);
			TextView textView = new TextView(context);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			textView.setGravity(Gravity.CENTER);
			textView.setText(data.time);
			// Slots with status above zero get dark text and the selector background, and
			// duplicate-parent-state lets that background follow the tag's checked state. Other
			// slots are grey with no background.
			if (data.status > 0) {
				textView.setTextColor(0xFF1E1E1E);
				textView.setBackgroundResource(R.drawable.time_item_selector);
				textView.setDuplicateParentStateEnabled(true);
			} else {
				textView.setTextColor(0xFF999999);
				textView.setBackgroundResource(0);
			}
			// Items are built in code so the 4dp side margins can be set on the text inside a
			// wrapping FrameLayout.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			lp.leftMargin = DensityUtil.dp2px(4);
			lp.rightMargin = DensityUtil.dp2px(4);
			itemRoot.addView(textView, lp);
			itemRoot.setDuplicateParentStateEnabled(true);
			// Each tag is itemWidth by 40dp, with a 10dp gap below it.
			ViewGroup.MarginLayoutParams itemLp = new ViewGroup.MarginLayoutParams(itemWidth, DensityUtil.dp2px(40));
			itemLp.bottomMargin = DensityUtil.dp2px(10);
			itemRoot.setLayoutParams(itemLp);
			return itemRoot;
		}
	}

	/**
	 * fastjson maps the getTimeList reply body onto this class by the names given in JSONField.
	 */
	private static final class TimeSlotData {

		/**
		 * One slot: time is both the label and the value saved as mTime, and status drives styling
		 * (above zero) and selectability (exactly 1).
		 */
		public static final class TimeSlot {

			@JSONField(name = "slot")
			public int slot;

			@JSONField(name = "time")
			public String time;

			@JSONField(name = "status")
			public int status;
		}

		@JSONField(name = "slots")
		public List<TimeSlot> slots;

		@JSONField(name = "line_text")
		public String lineText;

		@JSONField(name = "regular_slots")
		public List<TimeSlot> regularSlots;
	}
}

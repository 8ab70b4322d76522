/*
 * Lets the user pick an open-class time slot and book it. initParam creates the view model and
 * registers observers before loadData asks it for open times. The openClassTime result fills two
 * date pickers and the time picker. Picking a time stores its class id in mClassId. Tapping the
 * follow button shows a progress dialog and calls followOpenClass. The followResult observer then
 * calls appointClass with that same id, and the appointResult observer closes the dialog, opens
 * the success page if there is a result, and finishes. Scrolling also fades the title bar colour
 * and keeps the two horizontal date strips at the same offset.
 */
package com.gardenor.coursedetail.ui.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.kid.biz.oc.data.OcAppointSucBean;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.OCOpenTimeResp;
import com.gardenor.coursedetail.view.OcDatePickerView;
import com.gardenor.coursedetail.view.OcTimePickerView;
import com.gardenor.coursedetail.viewmodel.OpenClassViewModel;

@Route(path = "/coursedetail/OcDetail")
public class OcDetailActivity extends AbsLifecycleActivity {
	/**
	 * Passed to loadOpenClassTime both on the first load and on retry.
	 */
	public static final int DAY = 7;
	private static final String TITLE = "选择上课时间";
	private OpenClassViewModel mOdVm;
	@BindView(4712)
	TextView mTvOcContent;
	@BindView(4713)
	TextView mTvOcExpand;

	@BindView(3482)
	View mLayoutOcTop;
	@BindView(4382)
	MyVerticalScrollView mScOcTop;
	@BindView(4235)
	OcTimePickerView mLayoutTimePickerView;
	/**
	 * The class id of the time the user picked. It is set only by the time picker's listener and
	 * is read by the follow click and by the follow observer.
	 */
	String mClassId;
	@BindView(4233)
	OcDatePickerView mLayoutDatePickerBar;
	@BindView(4234)
	OcDatePickerView mLayoutDatePickerView;
	@BindView(4380)
	MyHorizontalScrollView mScOcDatePickerBar;
	@BindView(4381)
	MyHorizontalScrollView mScOcDatePickerView;
	/**
	 * Scroll distance over which the title bar fade runs. 0 means not yet computed, and initDeltaY
	 * fills it on the first scroll.
	 */
	private int mDeltaY = 0;
	/**
	 * Cached maximum height for the time picker. initTimePickerHeight recomputes it while it is 0
	 * or below.
	 */
	private int timeHeight = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_detail_oc;
	}

	@Override
	public void initParam(@Nullable Bundle extras) {
		// The view model has to exist before dataObserver, because every observer is registered on
		// its LiveData fields.
		mOdVm = createStateful(OpenClassViewModel.class);
		dataObserver();
	}

	private void dataObserver() {
		mOdVm.openClassTime.observe(this, new Observer<OCOpenTimeResp>() {
			@Override
			public void onChanged(@Nullable OCOpenTimeResp ocOpenTimeResp) {
				// This local shadows the field of the same name. The helper stores and returns the
				// cached value.
				int timeHeight = initTimePickerHeight();
				mLayoutDatePickerBar.setData(ocOpenTimeResp.mSlotList);
				mLayoutDatePickerView.setData(ocOpenTimeResp.mSlotList);
				mLayoutTimePickerView.setMaxHeight(timeHeight);
				mLayoutTimePickerView.setData(ocOpenTimeResp.mSlotTimeList);
			}
		});
		mOdVm.followResult.observe(this, new Observer<OpenClassFollowBean>() {
			@Override
			public void onChanged(@Nullable OpenClassFollowBean followResult) {
				// Any follow result, including null, leads straight to the appointment call for
				// the same mClassId. The progress dialog opened in onClick stays up across both
				// requests.
				mOdVm.appointClass(mClassId);
			}
		});
		mOdVm.appointResult.observe(this, new Observer<OcAppointSucBean>() {
			@Override
			public void onChanged(@Nullable OcAppointSucBean ocAppointSucBean) {
				// A null appointment result closes the dialog and finishes without opening the
				// success page.
				if (ocAppointSucBean == null) {
					PromptManager.closeProgressDialog();
					finish();
					return;
				}
				PromptManager.closeProgressDialog();
				PageRouterUtil.openOcAppointSuccess(OcDetailActivity.this,ocAppointSucBean);
				finish();
			}
		});
	}

	@Override
	public void initView(@Nullable View rootView) {
		ButterKnife.bind(this);
		initTitle(TITLE);
		showBottomLine(false);
		setTitlebarColor(0xffffdd23);
		// The time picker acts as its own click listener.
		mLayoutTimePickerView.setOnClickListener(mLayoutTimePickerView);
		mScOcTop.setHeadLayout(mLayoutOcTop);
		mScOcTop.setLayoutListener(new MyVerticalScrollView.ILayoutListener() {
			@Override
			public void changeLayoutState(boolean titleLayoutVisible) {
				// INVISIBLE rather than GONE keeps the bar's space in the layout, so the content
				// does not shift when it hides.
				if (titleLayoutVisible) {
					mScOcDatePickerBar.setVisibility(View.VISIBLE);
				} else {
					mScOcDatePickerBar.setVisibility(View.INVISIBLE);
				}
			}
		});
		// Each date strip mirrors the other's scroll position, so dragging either one moves both.
		mScOcDatePickerBar.addScrollListener(new LinkedScrollListener(mScOcDatePickerView));
		mScOcDatePickerView.addScrollListener(new LinkedScrollListener(mScOcDatePickerBar));
		mScOcTop.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				initDeltaY();
				// Fraction of the fade done. For example, with mDeltaY 300 and scrollY 150 it is
				// 0.5, which gives g = 17 + 220 = 237 and b = 110 + 35 = 145. At 1 or more, both g
				// and b reach 255, which is white, and the bottom line appears.
				float small = scrollY * 1.0f / mDeltaY;
				if (small > 1) {
					showBottomLine(true);
				} else {
					showBottomLine(false);
				}
				small = small > 1 ? 1 : small;
				// Fade the title bar from yellow towards white while scrolling down
				int a = 255;
				int r = 0xff;
				int g = (int) (0x23 * small) + 0xdc;
				int b = (int) (small * 0xdc) + 0x23;
				int color = Color.argb(a, r, g, b);
				setTitlebarColor(color);
			}
		});
		mLayoutTimePickerView.setOnItemSelectedListener(new OcTimePickerView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(String classId) {
				mClassId = classId;
			}
		});
	}

	/**
	 * Height left for the time picker: content height minus the title bar, minus 72dp, minus 44dp
	 * plus two times 7dp. At density 3 with content 1800 and title bar 150, that is 1800 - 150 -
	 * 216 - 174 = 1260. If layout has not happened yet, the result can be 0 or below and is
	 * recomputed on the next call.
	 */
	private int initTimePickerHeight() {
		if (timeHeight <= 0) {
			int a = getTitleBar().getHeight();
			int b = DensityUtils2.dp2px(44.0F) + DensityUtils2.dp2px(7.0F) * 2;
			int c = DensityUtils2.dp2px(72.0F);
			int d = findViewById(android.R.id.content).getHeight();
			timeHeight = d - a - c - b;
		}
		return timeHeight;
	}

	private void initDeltaY() {
		if (mDeltaY == 0) {
			// 155dp minus the title bar height. The fade ends when the scroll has moved the
			// content that far.
			mDeltaY = DensityUtils2.dp2px(155.0F) - getTitleBar().getHeight();
		}
	}

	@Override
	public void loadData() {
		mOdVm.loadOpenClassTime(DAY);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_oc_expand) {
			// One line or fewer means the text is collapsed, so the tap expands it; otherwise the
			// tap collapses it back to one line.
			if (mTvOcContent.getMaxLines() <= 1) {
				mTvOcContent.setMaxLines(Integer.MAX_VALUE);
				mTvOcExpand.setText("收起");
				mTvOcExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
			} else {
				mTvOcContent.setMaxLines(1);
				mTvOcExpand.setText("展开");
				mTvOcExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
			}
		} else if (id == R.id.btn_do_follow) {
			// Following needs a selected time. Without one, the user sees a toast and no request
			// is sent.
			if (TextUtils.isEmpty(mClassId)) {
				PromptManager.showToast("请至少选择一个时间");
				return;
			}
			PromptManager.showProgressDialog(this, true);
			mOdVm.followOpenClass(mClassId);
		} else {
			// Any other id goes to the base activity's click handling.
			super.onClick(v);
		}
	}

	@Override
	public void onRetry() {
		super.onRetry();
		mOdVm.loadOpenClassTime(DAY);
	}

	/** Keeps another horizontal scroll view at the same scroll position. */
	private static class LinkedScrollListener implements MyHorizontalScrollView.IScrollListener {
		MyHorizontalScrollView other;

		public LinkedScrollListener(MyHorizontalScrollView other) {
			this.other = other;
		}

		/**
		 * Scrolls only when the other strip is not already at (l, t). A mirrored scroll that
		 * echoes back finds the first strip already in place and stops there.
		 */
		@Override
		public void relateOtherScrollView(int l, int t, int oldl, int oldt) {
			if (other.getScrollX() != l || other.getScrollY() != t) {
				other.scrollTo(l, t);
			}
		}
	}
}

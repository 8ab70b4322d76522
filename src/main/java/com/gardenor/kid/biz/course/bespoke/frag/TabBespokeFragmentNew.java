/*
 * Shows the "ph" teacher list and lets the adapter's oumei hint switch the parent to another tab
 * while carrying the current filters across. Filtering and date choices return through
 * onActivityResult; each one resets to page 1 and reloads. The zero-course hint and the tab
 * shortcut act only when the parent is a TabBespokeNewFragment.
 */
package com.gardenor.kid.biz.course.bespoke.frag;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gardenor.kid.R;
import com.gardenor.kid.biz.course.bespoke.TabBespokeNewFragment;
import com.gardenor.kid.biz.course.bespoke.adapter.BespokeBaseAdapter;
import com.gardenor.kid.biz.course.bespoke.adapter.EuropeAmericaAdapter;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

/** 
 * @Description: 优选外教分页
 */
public class TabBespokeFragmentNew extends BespokePublicFragment {
	private static final String TAG = TabBespokeFragmentNew.class.getName();
	@Override
	protected void onOumeiClick() {
		// Sends the seven filters in the order and format that
		// EuropeAmericaFragmentNew.applyParams reads; the flag becomes "y" or "n" and the
		// condition becomes a decimal string, so 2 gives "2". Under any other parent the tap does
		// nothing.
		if (parentFragment instanceof TabBespokeNewFragment) {
			((TabBespokeNewFragment) parentFragment).selectTabs(new String[]{selectedDate, selectedTime, selectedGood,
					selectedSex, selectedAc, filtered ? "y" : "n", selectedCondition + ""});
		}
	}
	
	/**
	 * 更新暂无课程时的提示
	 * 
	 * @param show
	 * @param text
	 */
	@Override
	protected void onCourseZeroHint(boolean show, String text) {
		if (parentFragment instanceof TabBespokeNewFragment) {
			if (!show) {
				oumeiText.setVisibility(View.GONE);
			} else {
				// Even when show is true, the hint stays hidden unless indexOfType(2) finds a tab,
				// though its text is still set.
				boolean oumeiPage = ((TabBespokeNewFragment) parentFragment).indexOfType(2) >= 0;
				oumeiText.setVisibility(oumeiPage ? View.VISIBLE : View.GONE);
				oumeiText.setText(text);
			}
		}
	}
	
	@Override
	public void init() {
		super.init();
		// The base onListReady runs before the adapter is attached, so any header it adds is in
		// place first.
		onListReady();
		adapter = new EuropeAmericaAdapter(mActivity, teacherList);
		
		registerLifyCycleListener(adapter);
		
		setListAdapter(adapter);
	}
	
	@Override
	protected void setListAdapter(BespokeBaseAdapter adapter) {
		super.setListAdapter(adapter);
		
		// Only an EuropeAmericaAdapter gets the shortcut listener; other adapters are left without
		// it.
		if (adapter instanceof EuropeAmericaAdapter) {
			((EuropeAmericaAdapter)adapter).setOumeiClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int id = v.getId();
					// Clicks on any other view passed to this listener are ignored.
					if (id == R.id.oumei_hint_layout) {
						//	推荐欧美外教
						MobclickAgent.onEvent(mActivity, "Beforeaboutclass", "点击推荐欧美外教");
						onOumeiClick();
					}
				}
			});
		}
	}

	@Override
	public void onFilterClick() {
		super.onFilterClick();
		openSearchTeacher(TabBespokeNewFragment.REQUEST_TYPE_TEACHER_NEW, "ph");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// Matches the request code that onFilterClick passes, so results from other screens
			// fall through to the date branch or are ignored.
			if (requestCode == TabBespokeNewFragment.REQUEST_TYPE_TEACHER_NEW) {
				selectedGood = data.getStringExtra("filter_def_sex");
				selectedSex = data.getStringExtra("filter_sex");
				selectedAc = data.getStringExtra("filter_support_ac");
				selectedCondition = data.getIntExtra("filter_condition", 0);
				filtered = data.getBooleanExtra("is_change_color", false);
				setFilterHighlight(filtered);

				startLoadingAnim();
				currentPage = 1;
				onPageRequested(currentPage);
			} else if (requestCode == 10001) {
				selectedDate = data.getStringExtra("date");
				selectedTime = data.getStringExtra("time");

				startLoadingAnim();
				currentPage = 1;
				onPageRequested(currentPage);
			}
		}
	}

	@Override
	public void onPageRequested(int pageIndex) {
		requestData("ph", pageIndex);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(mActivity, "Aboutclasstab", "优选外教");
		MobclickAgent.onPageStart(TabBespokeFragmentNew.class.getSimpleName());
		MobclickAgent.onResume(getActivity());

		adapter.notifyDataSetChanged();
		// Unlike the sibling fragments, this page-view event fires on every resume instead of on a
		// visibility change.
		DataCollect.onPvEvent(getActivity(), "PG_reserve_PH_Teacher");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in init, so the adapter stops receiving lifecycle callbacks
		// after destruction.
		unregisterLifyCycleListener(adapter);
	}
	
	@Override
	public void onPostExecute(Object result, int code) {
		super.onPostExecute(result, code);
	}

}

/*
 * Shows a paged teacher list fetched with request type "ea", with an optional tip header above it.
 * init adds the header, then creates the adapter over the inherited teacherList and registers it
 * for lifecycle callbacks; onDestroy unregisters it. Filters arrive either from applyParams as a
 * seven-element string array or from the filter and date screens through onActivityResult. Both
 * paths reset currentPage to 1, start the loading animation and request page 1 through
 * onPageRequested, which subclasses override to change the request type.
 */
package com.gardenor.kid.biz.course.bespoke.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.course.bespoke.TabBespokeNewFragment;
import com.gardenor.kid.biz.course.bespoke.adapter.EuropeAmericaAdapter;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

/** 
 * @Description: 欧美外教
 */
public class EuropeAmericaFragmentNew extends BespokePublicFragment {
	private static final String TAG = EuropeAmericaFragmentNew.class.getName();
	/**
	 * Tip header text; it takes effect only if set through setTipText before init, because
	 * onListReady reads it while building the header.
	 */
	private String tipText2;
	private TextView tipView;
	
	public void setTipText(String tip) {
       tipText2 = tip;
	}
	
	@Override
	public void init() {
		super.init();
		// The header is added before setListAdapter, which ListView required on older Android
		// versions.
		onListReady();
		adapter = new EuropeAmericaAdapter(mActivity, teacherList);
		
		registerLifyCycleListener(adapter);
		
		setListAdapter(adapter);
	}
	
	@Override
	public void onListReady() {
		if (!TextUtils.isEmpty(tipText2)) {
			tipView = (TextView) ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_europe_tips, null);
			listView.setTag(tipView);
			tipView.setText(tipText2);
			
			// Guards against a second header if onListReady runs again; any existing header, even
			// one added elsewhere, also suppresses this one.
			if (listView.getHeaderViewsCount() < 1) {
				listView.addHeaderView(tipView, null, false);
			}
		}
	}
	
	/**
	 * 使用筛选
	 * 
	 * @param params
	 */
	public void applyParams(String[] params) {
		// Expected order is date, time, good, sex, ac, filtered flag, condition; an array shorter
		// than seven entries throws.
		selectedDate = params[0];
		selectedTime = params[1];
		selectedGood = params[2];
		selectedSex = params[3];
		selectedAc = params[4];
		currentPage = 1;

		// Only the exact string "y" turns the highlight on, so "n" or "Y" both give false, and a
		// null entry throws.
		filtered = params[5].equals("y");
		
		// TabBespokeFragmentNew builds this entry as selectedCondition + "", so a condition of 3
		// arrives as "3" and parses back to 3.
		selectedCondition = ParseUtils.parseIntOr(params[6], 0);
		
		setFilterHighlight(filtered);
		
		startLoadingAnim();
		// Restarting at page 1 makes the new filter replace the list rather than append to it.
		onPageRequested(currentPage);
	}

	@Override
	public void onPageRequested(int pageIndex) {
		requestData("ea", pageIndex);
	}

	@Override
	public void onFilterClick() {
		super.onFilterClick();
		openSearchTeacher(TabBespokeNewFragment.REQUEST_TYPE_EUROPE, "ea");
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// NorthAmericaFragment inherits this handler and opens the search screen with its own code.
			if (requestCode == TabBespokeNewFragment.REQUEST_TYPE_EUROPE || requestCode == TabBespokeNewFragment.REQUEST_TYPE_NORTH) {
				// Date and time are left as they were here; only request code 10001 changes them.
				selectedGood = data.getStringExtra("filter_def_sex");
				selectedSex = data.getStringExtra("filter_sex");
				selectedAc = data.getStringExtra("filter_support_ac");
				filtered = data.getBooleanExtra("is_change_color", false);
				selectedCondition = data.getIntExtra("filter_condition", 0);
				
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
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(mActivity, "Aboutclasstab", "欧美外教");
		MobclickAgent.onPageStart(EuropeAmericaFragmentNew.class.getSimpleName());
		MobclickAgent.onResume(getActivity());
		
		// Redraws rows with the current data each time the fragment resumes.
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// The page-view event fires only when the tab becomes visible, not on every resume.
			DataCollect.onPvEvent(getActivity(), "PG_reserve_EU_Teacher");
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterLifyCycleListener(adapter);
	}
}

/*
 * Teacher tab hosted by TabBespokeNewFragment that requests pages with the "ph" key and keeps its
 * filter in inherited fields. Results from the filter screen or the date/time picker overwrite
 * those fields and reload from page 1. A click on the hint inside its PhTeacherAdapter sends the
 * current filter to the host, which passes it to the host's TYPE_EUROPE_AMERICA tab. The hint row
 * is shown only when that tab exists and the today filter is active.
 */
package com.gardenor.kid.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.adapter.BaseTeacherAdapter;
import com.gardenor.kid.adapter.PhTeacherAdapter;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

/**
* 
* @Description : 新版 预约-菲律宾外教 
*/
public class TabBespokeFragmentNew extends BespokePublicFragment {
	private static final String TAG = TabBespokeFragmentNew.class.getName();
	
	
	@Override
	protected void applyFilter() {
		
		// The array order is fixed as date, time, defaultSex, sex, supportAc, "y"/"n" for
		// colorChanged, and condition as text, e.g. condition 3 becomes "3".
		if (parentFragment instanceof TabBespokeNewFragment) {
			((TabBespokeNewFragment) parentFragment).applyFilter(new String[]{date, time, defaultSex, sex, supportAc, colorChanged ? "y":"n", condition +""});
		}
	}
	
	@Override
	protected void updateHint(boolean isTodayFilter, String showDate) {
		
		if (parentFragment instanceof TabBespokeNewFragment) {
			if (!isTodayFilter) {
				hintView.setVisibility(View.GONE);
			} else {
				boolean showHint = true;
				// A negative index means the host has no TYPE_EUROPE_AMERICA tab, so the hint
				// would have no target and stays hidden.
				int europeIndex = ((TabBespokeNewFragment) parentFragment).findTabIndex(TabBespokeNewFragment.TYPE_EUROPE_AMERICA);
				if (europeIndex < 0) {
					showHint = false;
				}
				hintView.setVisibility(showHint?View.VISIBLE:View.GONE);
				hintView.setText(showDate);
			}
		}
	}
	
	@Override
	public void init() {
		
		super.init();
		
		refreshTeachers();
		
		adapter = new PhTeacherAdapter(mActivity, phTeachers);
		// Registered here and unregistered in onDestroy, so both calls must use the same adapter
		// field.
		registerLifyCycleListener(adapter);
		setAdapterListener(adapter);
	}
	
	@Override
	protected void setAdapterListener(BaseTeacherAdapter adapter) {
		
		super.setAdapterListener(adapter);
		
		if (adapter instanceof PhTeacherAdapter) {
			((PhTeacherAdapter) adapter).setOnHintClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					switch (v.getId()) {
					case R.id.oumei_hint_layout:
						MobclickAgent.onEvent(mActivity, "Beforeaboutclass", "点击推荐欧美外教");
						applyFilter();
						break;
					default:
						break;
					}
				}
			});
		}
	}
	
	@Override
	public void loadTeachers() {
		super.loadTeachers();
		openFilter(AppConfig.REQUEST_PH_FILTER, "ph");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == AppConfig.REQUEST_PH_FILTER) {
				defaultSex = data.getStringExtra("filter_def_sex");
				sex = data.getStringExtra("filter_sex");
				supportAc = data.getStringExtra("filter_support_ac");
				// Missing extras fall back to condition 0 and colorChanged false; data itself is
				// read without a null check, so this branch relies on RESULT_OK arriving with an
				// Intent.
				condition = data.getIntExtra("filter_condition", 0);
				
				colorChanged = data.getBooleanExtra("is_change_color", false);
				applyColorChange(colorChanged);
				
				startLoadingAnim();

				// A filter change restarts paging, so the list is rebuilt from the first page.
				page = 1;

				loadPage(page);

			} else if (requestCode == 10001) {
				date = data.getStringExtra("date");
				time = data.getStringExtra("time");
				startLoadingAnim();
				page = 1;
				loadPage(page);
			}
		}
	}
	
	@Override
	public void loadPage(int p) {
		
		requestTeachers("ph", p);
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		MobclickAgent.onEvent(mActivity, "Aboutclasstab", "优选外教");
		
		MobclickAgent.onPageStart(TabBespokeFragmentNew.class.getSimpleName());
		MobclickAgent.onResume(getActivity());
		
		adapter.notifyDataSetChanged();
		
		DataCollect.onPvEvent(getActivity(), "PG_reserve_PH_Teacher");
	};
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		
		unregisterLifyCycleListener(adapter);
	}
}

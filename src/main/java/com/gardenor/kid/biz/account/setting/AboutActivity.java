/*
 * Shows the About screen: setLayout inflates the layout and fills in the version label, init sets
 * a back-icon title, and each resume logs a page view under the "PG_about" key.
 */
package com.gardenor.kid.biz.account.setting;

import android.view.View;
import android.widget.TextView;

import com.gardenor.common.utils.AppUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.userevent.DataCollect;

/**
 * 关于
 */
public class AboutActivity extends AbsBaseActivity {

	@Override
	public void setLayout() {
		super.setLayout();
		View view = initLayout(R.layout.about_activity);
		initViews(view);
		setContentView(view);
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black),
				getString(R.string.about_title), "");
	}

	private void initViews(View view) {
		TextView version = (TextView) view.findViewById(R.id.version);
		// The label reads "v " followed by the app's version name.
		version.setText("v " + AppUtils.getVersionName(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_about");
	}
}

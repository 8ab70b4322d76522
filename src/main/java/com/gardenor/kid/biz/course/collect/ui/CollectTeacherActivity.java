/*
 * Hosts a CollectTeacherFragment in the activity_content_layout container under the title "收藏的外教".
 * While the activity is in front, it reports the page to Umeng analytics and to DataCollect.
 */
package com.gardenor.kid.biz.course.collect.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.umeng.analytics.MobclickAgent;

/**
 * @description 收藏外教界面
 */
public class CollectTeacherActivity extends BaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.activity_content;
	}

	@Override
	public void initView(View view) {

	}

	@Override
	public void initParam(Bundle bundle) {
		CollectTeacherFragment fragment = new CollectTeacherFragment();
		FragmentTransaction transaction = getSupportFragmentManager().b();
		initTitle(R.drawable.ic_back_black, "收藏的外教", 0);
		transaction.a(R.id.activity_content_layout, fragment, CollectTeacherFragment.class.getSimpleName());
		transaction.h();
	}

	@Override
	public void loadData() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart here pairs with onPageEnd in onPause, so each visit is bracketed under the
		// same simple class name. The fragment reports the same "PG_like_teacher" key again when
		// it becomes visible.
		MobclickAgent.onEvent(getApplicationContext(), "Aboutclasstab", "收藏外教");
		MobclickAgent.onPageStart(CollectTeacherActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		DataCollect.onPvEvent(this, "PG_like_teacher");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(CollectTeacherActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
	}
}

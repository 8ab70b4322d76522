/*
 * Shows a screen, reached by its route path, that hosts the fragment in the activity_content
 * container under a back-arrow title bar. It reports page start and end plus a tab event and a
 * page-view event to analytics on each resume and pause.
 */
package com.gardenor.bespoke.ui.teacher;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.bespoke.frag.CollectTeacherFragment;
import com.umeng.analytics.MobclickAgent;

import app.res.R2;

/**
 * @desc 收藏老师
 */
@Route(path = "/teacher/CollectTeacher")
public class CollectTeacherActivity extends BaseActivity {

	/**
	 * 获取布局ID
	 */
	@Override
	public int getLayoutId() {
		return R2.layout.activity_content;
	}

	/**
	 * 初始化参数
	 */
	@Override
	public void initParam(@Nullable Bundle savedInstanceState) {

		// A new fragment is created on every initParam and tagged with its simple class name;
		// it is added only when no fragment with that tag is already present.
		CollectTeacherFragment fragment = new CollectTeacherFragment();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		initTitle(R2.drawable.ic_back_black, "收藏的老师", 0);
		// After recreation the fragment manager restores the tagged fragment, so this check keeps
		// a second copy from being added; the new instance and the open transaction are then left
		// unused.
		if (getSupportFragmentManager().findFragmentByTag(CollectTeacherFragment.class.getSimpleName()) == null) {
			transaction.add(R2.id.activity_content_layout, fragment, CollectTeacherFragment.class.getSimpleName());
			transaction.commit();
		}
	}

	/**
	 * 初始化view
	 */
	@Override
	public void initView(@Nullable View rootView) {

	}

	/**
	 * 加载数据
	 */
	@Override
	public void loadData() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPageEnd uses the same page name as onPageStart in onResume, so the two calls pair up.
		MobclickAgent.onPageEnd(CollectTeacherActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this.getApplicationContext(), "Aboutclasstab", "收藏外教");
		MobclickAgent.onPageStart(CollectTeacherActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		// Logged on every resume, including returns from other screens.
		DataCollect.onPvEvent(this, "PG_like_teacher");
	}
}

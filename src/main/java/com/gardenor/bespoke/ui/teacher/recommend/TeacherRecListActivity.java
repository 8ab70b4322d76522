/*
 * Screen that fetches recommended teachers for the current user and shows each one as a
 * TeacherRecFragment page in a swipeable pager. A dot indicator marks the page, and a tip text
 * follows the selected page. initData reads an optional intent extra, starts the loading animation
 * and sends the request. On success the callback builds the adapter, or shows the empty state when
 * the list is null or empty. onCreate sets the pager listeners before any data arrives, so the
 * page listener must allow a null adapter.
 */
package com.gardenor.bespoke.ui.teacher.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.PageIndicatorView;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.TeacherRecResBean;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.bespoke.view.PageChangeListener;
import com.umeng.analytics.MobclickAgent;

import app.res.R2;

import java.util.HashMap;
import java.util.List;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback;

import com.gardenor.basiclib.network.resp.ApiBookResult;

/**
 * <p> 推荐老师列表 </p>
 */
@Route(path = "/bespoke/TeacherRecList")
public class TeacherRecListActivity extends AbsBaseActivity {

	@BindView(R2.id.im_empty_view)
	View mEmptyView;

	@BindView(R2.id.vp)
	ViewPager mPager;
	@BindView(R2.id.vp_indicator)
	PageIndicatorView mDotContainor;
	@BindView(R2.id.tv_tips)
	TextView mTvRecommendTips;

	private TeacherRecPagerAdapter mAdapter;
	/**
	 * Optional extra read from "rec_tea_param". It is added to the request only when non-empty.
	 */
	private String mPushRecTeaParam;
	/**
	 * Value of the server's isShowTip flag that allows the tip dialog.
	 */
	private static final int IS_SHOW = 1;

	/**
	 * Builds a new fragment for each requested position and hands it the list item at that index.
	 * The page count follows the list size, and a null list gives zero pages.
	 */
	private static class TeacherRecPagerAdapter extends FragmentStatePagerAdapter {
		List<TeacherRecResBean.TeacherRecItem> items;

		@Override
		public int getCount() {
			return items != null ? items.size() : 0;
		}

		@Override
		public Fragment getItem(int position) {
			TeacherRecFragment fragment = new TeacherRecFragment();
			fragment.setTeacherItem(items.get(position));
			return fragment;
		}

		private TeacherRecPagerAdapter(FragmentManager fm, List<TeacherRecResBean.TeacherRecItem> items) {
			super(fm);
			this.items = items;
		}
	}

	private void sendRequest() {
		// The map holds userId and, when present, the param entry.
		HashMap<String, String> params = new HashMap<>(1);
		params.put("userId", AppState.userId);
		if (!TextUtils.isEmpty(mPushRecTeaParam)) {
			params.put("param", mPushRecTeaParam);
		}

		postRequest(ApiConfig.baseUrl + "/Teacher/getRecommendTeacher", params,
				new BizCallback<ApiBookResult<TeacherRecResBean>>() {

					@Override
					public void onErrorBiz(int errorCode, String message) {
						// Errors show the default error hint. The success path below stops the
						// loading animation first.
						showDefaultErrorHint();
					}

					@Override
					public void onSuccessBiz(ApiBookResult<TeacherRecResBean> r) {
						stopLoadingAnim();
						if (r.isSuccess()) {
							List<TeacherRecResBean.TeacherRecItem> teachers = r.data.teachers;
							if (ListUtils.isNullOrEmpty(teachers)) {
								showEmpty();
								return;
							}
							int size = teachers.size();
							// A new adapter is made on each successful load, including after
							// refresh, and it replaces the pager's old one.
							mAdapter = new TeacherRecPagerAdapter(getSupportFragmentManager(), teachers);

							mPager.setAdapter(mAdapter);
							mDotContainor.setCount(size);
							mDotContainor.setSelection(0);
							if (size > 0) {
								// The tip starts with the first teacher's description, matching
								// selection 0. The page listener updates it on each swipe.
								mTvRecommendTips.setText(teachers.get(0).recommendDesc);
							}
							// The dialog appears only when isShowTip equals 1 and tipMsg is
							// non-empty.
							if (r.data.isShowTip == IS_SHOW && !TextUtils.isEmpty(r.data.tipMsg)) {
								showOptionDialog(r.data.tipMsg, "我知道了", null);
							}
							String expands = r.data.expands;
							if (!TextUtils.isEmpty(expands)) {
								DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "FIRST_PAGE_REC_PAGE", expands);
							}
						} else {
							showDefaultErrorHint();
						}
					}
				});

	}

	/**
	 * Only the empty view is shown. The others use INVISIBLE, so the layout keeps its size.
	 */
	private void showEmpty() {
		mEmptyView.setVisibility(View.VISIBLE);
		mPager.setVisibility(View.INVISIBLE);
		mDotContainor.setVisibility(View.INVISIBLE);
		mTvRecommendTips.setVisibility(View.INVISIBLE);
	}

	@Override
	public void initData() {
		super.initData();
		// Read again on every initData call, so a refresh sends the same extra.
		mPushRecTeaParam = getIntent().getStringExtra("rec_tea_param");
		startLoadingAnim();
		sendRequest();
		DataCollect.onPvEvent(getContext(), "PG_More_recommended");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "MoreRecommendExit", "更多推荐点击返回退出页面");
	}

	@Override
	@OnClick(R2.id.im_back)
	public void onClick(View view) {
		if (view.getId() == R2.id.im_back) {
			onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

		mPager.setPageTransformer(false, new PageChangeListener(this, 0));
		// Keeps up to five pages on each side of the current page alive, so nearby fragments are
		// not rebuilt while swiping.
		mPager.setOffscreenPageLimit(5);
		mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (mAdapter == null || ListUtils.isNullOrEmpty(mAdapter.items)) {
					return;
				}
				// Pages map one-to-one to list entries, so the position indexes the adapter's list
				// directly.
				TeacherRecResBean.TeacherRecItem item = mAdapter.items.get(position);
				mTvRecommendTips.setText(item.recommendDesc);
			}
		});
	}

	@Override
	protected void refresh() {
		initData();
	}

	@Override
	public void setLayout() {
		setTitleState(false);
		// Hides the title bar before setting the content.
		setContentView(initLayout(R2.layout.activity_teacher_rec_list));
	}
}

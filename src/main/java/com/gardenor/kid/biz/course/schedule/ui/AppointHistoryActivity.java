/*
 * Shows two appointment-list pages in a ViewPager, with two text tabs and a slider bar above them.
 * setLayout wires the parts together: a tab click changes the page, scrolling moves the slider,
 * and selecting a page recolours the tabs and logs an analytics event. The two fragments are built
 * once with the activity, and the adapter returns them by position.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.view.AppointHistroySliderView;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述：预约历史记录
 */
@Deprecated
public class AppointHistoryActivity extends AbsBaseActivity {
	/**
	 * The adapter hands out these same two instances by index, so getCount's 2 has to stay equal
	 * to this array's length, or getItem would run past the end.
	 */
	private final Fragment[] mFragments = new Fragment[] {
			new RunningAppointListFragment(), new FinishAppointListFragment()
	};
	private ViewPager mPager;
	private AppointHistoryPagerAdapter mAdapter;

	TextView mFirst;
	TextView mSecond;
	AppointHistroySliderView mSlider;

	@Override
	public void setLayout() {
		View root = initLayout(R.layout.appoint_history_layout);
		mPager = (ViewPager) root.findViewById(R.id.pager);
		mSlider = (AppointHistroySliderView) root.findViewById(R.id.course_slid_view);

		mFirst = (TextView) root.findViewById(R.id.weikaishi);
		mSecond = (TextView) root.findViewById(R.id.yijieshu);
		mFirst.setOnClickListener(this);
		mSecond.setOnClickListener(this);

		// 设置TAB布局边距
		Resources res = getResources();
		float width = AppInfoUtils.screenShortSide;
		float txtWidth = res.getDimensionPixelOffset(R.dimen.appoint_history_tab_txt_width);
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mFirst.getLayoutParams();
		// The first tab's margin is a fixed fraction of the width left after both tab texts. For
		// example, with width 1080 and txtWidth 200, 680 px are left and the margin is
		// (int)(0.3023…*680) = 205.
		lp.leftMargin = (int) (0.3023255813953488f * (width - txtWidth * 2));
		int margin = lp.leftMargin;
		// The slider gets the tab width, the text width and the first margin, so moveSlider can
		// place the bar from a page index and a scroll offset.
		mSlider.setTabSize(res.getDimensionPixelOffset(R.dimen.appoint_history_tab_width), txtWidth, lp.leftMargin);
		mFirst.setLayoutParams(lp);
		lp = (ViewGroup.MarginLayoutParams) mSecond.getLayoutParams();
		// The second tab's margin takes what is left after two first margins and both texts: 1080
		// - 2*205 - 2*200 = 270 for the same example.
		lp.leftMargin = (int) (width - margin * 2 - txtWidth * 2);
		mSecond.setLayoutParams(lp);

		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int curIndex, float offset, int arg2) {
				// The offset runs between pages during a drag, so the bar follows the finger
				// rather than jumping when the page settles.
				mSlider.moveSlider(curIndex, offset);
			}

			@Override
			public void onPageSelected(int index) {
				// The adapter has only pages 0 and 1, so any other index is ignored.
				if (0 == index) {
					onPageToFirst();
				} else if (1 == index) {
					onPageToSecond();
				}
			}
		});
		mAdapter = new AppointHistoryPagerAdapter(getSupportFragmentManager());
		mPager.setAdapter(mAdapter);
		setContentView(root);

		// Sets the tab colours and logs the event for page 0 when the screen first opens.
		onPageToFirst();
	}

	@Override
	public void initData() {
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "预约记录");
	}

	@Override
	public void loadData() {
	}

	@Override
	protected void refresh() {
		loadData();
	}

	private void onPageToFirst() {
		MobclickAgent.onEvent(this.getApplicationContext(), "Bookhis", "未开始");
		// The active tab gets the highlight colour and the other tab gets grey. onPageToSecond
		// mirrors this.
		mFirst.setTextColor(0xFFFF8200);
		mSecond.setTextColor(0xFF777777);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weikaishi:
			mPager.setCurrentItem(0);
			break;
		case R.id.yijieshu:
			mPager.setCurrentItem(1);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	private void onPageToSecond() {
		MobclickAgent.onEvent(this.getApplicationContext(), "Bookhis", "已结束");
		mSecond.setTextColor(0xFFFF8200);
		mFirst.setTextColor(0xFF777777);
	}

	private class AppointHistoryPagerAdapter extends FragmentPagerAdapter {

		public AppointHistoryPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int pos) {
			return mFragments[pos];
		}

		@Override
		public int getCount() {
			return 2;
		}
	}
}

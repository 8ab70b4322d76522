/*
 * Shows every member of one class in a grid, using the group cached in SocialManager instead of
 * fetching it here. initData looks up the group by the intent's class id. A group listener
 * registered in onResume redraws the grid until onDestroy removes it. Tapping a cell opens that
 * member's detail screen, with the member looked up by position in the same list the adapter
 * shows.
 */
package com.gardenor.kid.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.gardenor.account.user.UserDetailActivity;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.GroupMember;
import com.gardenor.kid.social.Data.ClassGroup;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 群成员列表界面
 *
 */
public class GMemberListActivity extends AbsBaseActivity implements
		AdapterView.OnItemClickListener {

	private static final String TAG = "GMemberListActivity";
	private final Context mContext = GMemberListActivity.this;
	/**
	 * The shared SocialManager instance. CManagerActivity fills the group members read from it
	 * after loading them.
	 */
	private SocialManager groupManager = SocialManager.getInstance();
	private ClassGroup group;
	private MemberAdapter adapter;
	private GridView gmember_gridview;
	private final SocialManager.GroupListener groupListener = new SocialManager.GroupListener() {

		@Override
		public void onGroupChanged() {
			if (!isFinishing()) {
				adapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.gmember_list_activity));
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "班级成员", "");
		gmember_gridview = (GridView) findViewById(R.id.gmember_gridview);
		gmember_gridview.setSelector(new ColorDrawable(0));
		adapter = new MemberAdapter(mContext, 0xFF333333);
		gmember_gridview.setAdapter(adapter);
		gmember_gridview.setOnItemClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		long classId = intent.getLongExtra("classId", 0);
		// A missing or zero class id closes the screen at once.
		if (classId == 0) {
			finish();
		} else {
			group = groupManager.getGroup(classId);
			// With no cached group or no member list, the grid stays empty.
			if (group != null && group.members != null) {
				List<GroupMember> members = group.members;
				adapter.setMembers(members);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		groupManager.addGroupListener(groupListener);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MobclickAgent.onEvent(this, "ClickPhotoinClassmateList");
		Intent intent = new Intent(this, UserDetailActivity.class);
		// position indexes group.members directly, which matches the grid because the adapter was
		// given that same list. Both ids are sent as strings, while the role is sent as the int
		// from UserInfoHelper.
		intent.putExtra("userId", "" + group.members.get(position).id);
		intent.putExtra("classId", "" + group.classId);
		intent.putExtra("role", UserInfoHelper.getUserRole());
		startActivity(intent);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the listener added in onResume, so group changes stop reaching this finished
		// screen.
		groupManager.removeGroupListener(groupListener);
	}

}

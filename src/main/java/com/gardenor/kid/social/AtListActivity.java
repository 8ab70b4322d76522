/*
 * Lets the user pick one group member, or the whole class, to mention, and returns the choice as
 * an activity result. initData takes the member list of the group given by the "classId" extra and
 * removes the current user. It then sorts the rest by role and letter. For role 1 it also puts a
 * pseudo-member with id -1 ("全班同学") at the top. A tap returns that entry's "id" and "name" with
 * RESULT_OK and finishes.
 */
package com.gardenor.kid.social;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.GroupMember;
import com.gardenor.kid.social.Data.ClassGroup;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class AtListActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener {

	private ListView mAtlist = null;
	private List<GroupMember> gmList = null;
	private SocialManager groupData = SocialManager.getInstance();
	private AtListAdapter adapter;
	/**
	 * -1 before initData runs; initData sets it from the extra, with 0 when the extra is missing.
	 */
	private long classId = -1;

	@Override
	public void setLayout() {
		super.setLayout();
		this.setContentView(initLayout(R.layout.activity_atlist));
	}

	@Override
	public void init() {
		super.init();
		initTitle("取消", "选择提醒的人", "");
		mAtlist = (ListView) this.findViewById(R.id.at_list);
	}

	@Override
	protected void onTopLeftClicked() {
		super.onTopLeftClicked();
		MobclickAgent.onEvent(getApplicationContext(), "atuse", "取消本次@");
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = this.getIntent();
		classId = intent.getLongExtra("classId", 0);
		ClassGroup group = groupData.getGroup(classId);
		// With no group or member list, no adapter is set and the list stays empty.
		if (group == null || group.members == null) {
			return;
		}
		// gmList is the group's own members list, so removing, sorting and inserting below change
		// group.members in place.
		gmList = group.members;

		removeSelf(gmList); // 移除自己
		sortMemberList(gmList); // 排序
		if (UserInfoHelper.getUserRole() == 1
		        && (gmList.size() == 0 || gmList.get(0).id != -1)) {
			addAllItem();
		}

		adapter = new AtListAdapter(this, gmList);
		mAtlist.setAdapter(adapter);
		mAtlist.setOnItemClickListener(this);
	}

	private void removeSelf(List<GroupMember> list) {
		Iterator<GroupMember> it = list.iterator();
		while (it.hasNext()) {
			// Compares the id as text with the stored user id and removes only the first match.
			if (TextUtils.equals("" + it.next().id, AppConfig.userId)) {
				it.remove();
				break;
			}
		}
	}

	private void addAllItem() {
		// 加入全体同学的选择
		GroupMember gm = new GroupMember();
		gm.id = -1;
		gm.name = "全班同学";
		gm.letter = "a";
		gm.roleType = "T";
		gmList.add(0, gm);
	}

	public void sortMemberList(List<GroupMember> list) {
		if (list == null) {
			return;
		}
		Collections.sort(list, new Comparator<GroupMember>() {
			@Override
			public int compare(GroupMember gm1, GroupMember gm2) {
				// gm2 is compared with gm1, so role types sort in descending order, for example
				// "T" before "S"; equal roles then sort by letter in ascending order.
				int result = gm2.roleType.compareTo(gm1.roleType);
				if (result == 0) {
					return gm1.letter.compareTo(gm2.letter);
				}
				return result;
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	        long id) {
		Intent intent = new Intent();
		long tid = gmList.get(position).id;
		// The id -1 means the whole class; the caller gets it in the "id" extra the same way as a
		// real member id.
		if (tid == -1) {
			MobclickAgent.onEvent(getApplicationContext(), "atuse", "@all");
		} else {
			MobclickAgent.onEvent(getApplicationContext(), "atuse", "@单个人");
		}
		intent.putExtra("id", tid);
		intent.putExtra("name", gmList.get(position).name);
		this.setResult(RESULT_OK, intent);
		this.finish();
	}
}

/*
 * Shows a class's management screen with its rank, announcement, member preview, do-not-disturb
 * switch and clear-chat action. initData starts two background tasks: class info with id 1001 and
 * the member list with id 1002. Both results return through onPostExecute, which branches on the
 * task id, and a third task with id 1003 sends the switch state from onPause. The ClassInfo kept
 * in bean gates navigation, so the rank, announcement and member screens open only after it has
 * arrived. Member results are sorted and stored in the shared SocialManager group, which is where
 * GMemberListActivity reads them.
 */
package com.gardenor.kid.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardenor.appstub.login.view.MySwitchButton;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.GroupMember;
import com.gardenor.kid.bean.HongBaoToastBean;
import com.gardenor.kid.social.Data.ClassGroup;
import com.gardenor.kid.social.Data.ClassInfo;
import com.gardenor.kid.social.api.GroupMemberTask;
import com.gardenor.kid.social.api.SocialApi;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;

public class CManagerActivity extends AbsBaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, BaseAsyncTask.TaskCallback {
	private static final String TAG = "CManagerActivity";
	/**
	 * Holds the activity itself as a Context for intents, toasts and the member adapter.
	 */
	private final Context mContext = CManagerActivity.this;
	/**
	 * Read from the "classId" extra in initData with a default of 0. It stays 0 when the network
	 * check fails, because the extra is only read inside that check.
	 */
	private long classId;

	private String className;
	/**
	 * Class info from task 1001. It is null until that task returns, and the navigation in onClick
	 * and gotoMemberList does nothing while it is null.
	 */
	private ClassInfo bean;
	private boolean isChange = false;

	private View mLayoutClassRank;
	private TextView mTVClassRank;
	private View mLayoutClassAnnouncement;
	private TextView mTVAnnName;
	private TextView mmTVClassAnn;
	private View mLayoutClassMember;
	private View mLayoutMemberWrap;
	private WrapGridView mClassMember;
	/**
	 * Do-not-disturb state as last confirmed by the server. It is set from bean.unNoticeFlag,
	 * compared with the switch in onPause, and updated only when task 1003 returns code 1, so a
	 * failed update is sent again on the next pause.
	 */
	private boolean isChecked = false;
	private MySwitchButton mSwitchMsgAvoid;
	private View mLayoutClearCache;
	/**
	 * Announcement preview limit: a 15-character announcement shows its first 12 characters plus
	 * "..", while one of 12 characters or fewer is shown whole.
	 */
	private static final int STR_MAX_CHAR_COUNT = 12;
	private boolean isProgressingMembers = false;
	private View mLayoutMemberView;
	private View mLayoutMemberNum;
	private View mLayoutMsgAvoid;
	private TextView mTvMemberNum;
	private MemberAdapter mAdapter;
	/**
	 * Redraws the member preview when SocialManager reports a group change. It is registered in
	 * onResume and removed in onDestroy.
	 */
	private final SocialManager.GroupListener groupListener = new SocialManager.GroupListener() {

		@Override
		public void onGroupChanged() {
			if (!isFinishing()) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};
	/**
	 * Passed to clearChatHistory in onClick. handleMessage ignores the message contents, so any
	 * message delivered here is shown as a successful clear and forwarded to
	 * SocialManager.onChatCleared for this class.
	 */
	private final Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			MobclickAgent.onEvent(CManagerActivity.this, "CleanChatMassage");
			ToastUtils.showToast(mContext, "清理成功");
			SocialManager.getInstance().onChatCleared(classId);
		};
	};
	/**
	 * Built once by showClearMenu and reused after that. Its two buttons route back to onClick, so
	 * the btn_clear_cache and bt_cancle cases can only run once it exists.
	 */
	private PopupWindow mPopupWindow = null;

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.class_manager_activity));
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "班级管理", "");
		// 班级排名
		mLayoutClassRank = findViewById(R.id.class_rank_rl);
		mTVClassRank = (TextView) findViewById(R.id.class_rank);
		// 班级公告
		mLayoutClassAnnouncement = findViewById(R.id.class_announcement_rl);
		mTVAnnName = (TextView) findViewById(R.id.announcement_name);
		mmTVClassAnn = (TextView) findViewById(R.id.class_announcement);
		// 班级成员
		mLayoutClassMember = findViewById(R.id.class_member_rl);
		mLayoutMemberWrap = findViewById(R.id.class_member_wrap_rl);
		mLayoutMemberWrap.setOnClickListener(this);
		mClassMember = (WrapGridView) findViewById(R.id.class_member);
		mLayoutClearCache = findViewById(R.id.clear_cache_rl);

		mLayoutClassRank.setOnClickListener(this);
		mLayoutClassAnnouncement.setOnClickListener(this);
		mLayoutClearCache.setOnClickListener(this);

		// The preview grid's adapter starts empty, and setMembers fills it when the 1002 result
		// arrives.
		mAdapter = new MemberAdapter(mContext, 0xFF666666);
		mClassMember.setAdapter(mAdapter);
		// A fully transparent selector, so tapping a grid cell shows no highlight.
		mClassMember.setSelector(new ColorDrawable(0));

		mLayoutMemberView = findViewById(R.id.member_view);
		mLayoutMemberNum = findViewById(R.id.class_member_num_rl);
		mTvMemberNum = (TextView) findViewById(R.id.class_member_num);
		mLayoutMsgAvoid = findViewById(R.id.msg_avoid_rl);
		mSwitchMsgAvoid = (MySwitchButton) findViewById(R.id.switch_msg_avoid);
		mSwitchMsgAvoid.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The parameter hides the isChecked field, so the field is not changed here. The new state
		// reaches the server only from onPause.
		if (isChecked) {
			MobclickAgent.onEvent(CManagerActivity.this.getApplicationContext(), "开启消息免打扰");
		}
	}

	@Override
	public void initData() {
		super.initData();
		// Without a network nothing is loaded, the loading animation does not start and the intent
		// extras are not read.
		if (NetworkUtils.isNetworkAvailable(mContext)) {
			startLoadingAnim();
			// 获取classId
			Intent intent = getIntent();
			classId = intent.getLongExtra("classId", 0);
			className = intent.getStringExtra("className");
			new ClassInfoTask(this, this, 1001, classId)
					.execute(new Void[0]);
			// Runs alongside the class-info task, so the two results can arrive in either order.
			// Only the 1002 result stops the loading animation.
			queryGroupMember();
		}
	}

	/**
	 * 获取班级成员列表
	 */
	private void queryGroupMember() {
		String userId = AppConfig.userId;
		// The stored version is looked up under a concatenated key, so userId "42" with classId 7
		// gives "GVersion_number427". An empty string is sent when nothing is stored under that
		// key.
		String groupVersion = SpUtils
				.getString(
						"Group",
						"GVersion_number"
								+ userId + classId, "");
		GroupMemberTask task = new GroupMemberTask(CManagerActivity.this,
				CManagerActivity.this, 1002);
		// classId and groupVersion are set as fields before execute because the task constructor
		// does not take them.
		task.classId = classId;
		task.groupVersion = groupVersion;
		task.execute(new Void[0]);
	}

	@Override
	protected void onTopLeftClicked() {
		super.onTopLeftClicked();
		MobclickAgent.onEvent(getApplicationContext(), "Classmanger", "返回");
	}

	@Override
	public void onClick(View v) {
		// Handles the rows of this screen and the two popup buttons; any other id goes to the base
		// class.
		switch (v.getId()) {
		case R.id.class_rank_rl: // 班级排名
			MobclickAgent.onEvent(getApplicationContext(), "Classmanger", "班级排名");
			if (bean != null) {
				Intent rankIntent = new Intent(mContext, ClassRankActivity.class);
				rankIntent.putExtra("classId", bean.classId);
				rankIntent.putExtra("userRank", bean.userRank);
				startActivity(rankIntent);
				MobclickAgent.onEvent(this, "ClassRate");
			}
			break;
		case R.id.class_announcement_rl: // 班级公告
			MobclickAgent.onEvent(getApplicationContext(), "Classmanger", "班级公告");
			if (bean != null) {
				Intent annintent = new Intent(mContext, AnnouncementListActivity.class);
				annintent.putExtra("classId", bean.classId);
				startActivity(annintent);
				MobclickAgent.onEvent(this, "NoticeList");
			}
			break;
		case R.id.class_member_rl: // 班级成员
			// While the member grid is not visible, a click reloads the members instead of opening
			// the list; otherwise control falls through to the member-list cases. This row only
			// gets its click listener once a non-null 1002 result arrives.
			if (!isProgressingMembers) {
				if (mClassMember.getVisibility() != View.VISIBLE) {
					queryGroupMember();
					break;
				}
			}
			// otherwise open the member list like the cases below
		case R.id.class_member_wrap_rl:
		case R.id.class_member_num_rl:
			MobclickAgent.onEvent(getApplicationContext(), "Classmanger", "班级成员");
			gotoMemberList();
			break;
		case R.id.clear_cache_rl: // 清除聊天记录
			MobclickAgent.onEvent(getApplicationContext(), "Classmanger", "清除聊天记录");
			showClearMenu();
			break;
		case R.id.btn_clear_cache:
			// Dismisses the popup and then asks SocialManager to clear this class's chat history;
			// the outcome arrives in mHandler.
			if (mPopupWindow.isShowing()) {
				mPopupWindow.dismiss();
			}
			// 清除聊天记录
			SocialManager.getInstance().clearChatHistory(classId, mHandler, 0);
			break;
		case R.id.bt_cancle:
			if (mPopupWindow.isShowing()) {
				mPopupWindow.dismiss();
			}
			break;
		default:
			super.onClick(v);
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// 将变化传递给服务端
		boolean currentFlag = mSwitchMsgAvoid.isChecked();
		if (isChecked != currentFlag) {
			new MessageAvoidTask(CManagerActivity.this, CManagerActivity.this,
					1003, classId, currentFlag ? "1"
							: "0").execute(new Void[0]);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		SocialManager.getInstance().addGroupListener(groupListener);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SocialManager.getInstance().removeGroupListener(groupListener);
	}

	/**
	 * 成员列表界面
	 */
	private void gotoMemberList() {
		// The analytics event is logged even before class info has loaded. The list screen gets
		// only the class id and reads the cached members from SocialManager.
		MobclickAgent.onEvent(this, "ViewClassmateList");
		if (bean != null) {
			Intent intent = new Intent(mContext, GMemberListActivity.class);
			intent.putExtra("classId", bean.classId);
			startActivity(intent);
		}
	}

	/**
	 * 显示清除对话框
	 */
	@SuppressWarnings("deprecation")
	private void showClearMenu() {
		// The popup is built on the first call; later calls only show it again.
		if (mPopupWindow == null) {
			View popView = View.inflate(this, R.layout.class_popup_menu, null);
			Button btnCleanCache = (Button) popView.findViewById(R.id.btn_clear_cache);
			Button btnCancle = (Button) popView.findViewById(R.id.bt_cancle);
			btnCleanCache.setOnClickListener(this);
			btnCancle.setOnClickListener(this);
			popView.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.fade_in_yiyue));
			btnCancle.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_bottom_in_yiyue));
			// A tap on the popup's own view outside its buttons closes the popup.
			popView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPopupWindow.dismiss();
				}
			});
			mPopupWindow = new PopupWindow(this);
			mPopupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
			mPopupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
			// A background drawable together with setOutsideTouchable lets a touch outside the
			// window close it.
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			mPopupWindow.setFocusable(true);
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.setContentView(popView);
		}
		mPopupWindow.showAtLocation(mLayoutClearCache, Gravity.BOTTOM, 0, 0);
		mPopupWindow.update();
	}

	/**
	 * 排序群成员
	 */
	private void sortMemberList(List<GroupMember> groupMembers) {
		// Sorts the list in place, so the list the caller later stores in the group is the one
		// reordered; a null list is left as it is. Every letter must be non-null because equals is
		// called on it.
		if (groupMembers != null) {
			// 排序："@" 排在最前，"#" 排在最后
			Collections.sort(groupMembers, new Comparator<GroupMember>() {

				// Equal letters compare as 0, "@" comes before any other letter and "#" after any
				// other letter. For example ("@","B") gives -1, ("#","A") gives 1 and ("B","#")
				// gives -1. Any other pair is ordered by String.compareTo, so "A" comes before
				// "B".
				public int compare(GroupMember lhs, GroupMember rhs) {
					if (lhs.letter.equals(rhs.letter))
						return 0;
					if ((!lhs.letter.equals("@")) && (!rhs.letter.equals("#"))) {
						if (lhs.letter.equals("#") || rhs.letter.equals("@"))
							return 1;
						else {
							return lhs.letter.compareTo(rhs.letter);
						}
					} else {
						return -1;
					}
				}
			});
			return;
		}
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Results that arrive while the activity is finishing are dropped, including the 1002
		// stopLoadingAnim call.
		if (!isFinishing()) {
			if (taskId == 1001) {
				// A null result, for example after a JSON error in ClassInfoTask, leaves bean
				// unset, so navigation stays disabled.
				if (result == null)
					return;
				bean = (ClassInfo) result;
				if (bean == null)
					return;
				// Role 1 gets an empty rank text, and every other role sees the weekly rank; a
				// userRank of 3 shows "本周排名  第3名".
				if(UserInfoHelper.getUserRole() == 1){
					mTVClassRank.setText("");
				}else{
					mTVClassRank.setText("本周排名  第" + bean.userRank + "名");
				}
				if (!TextUtils.isEmpty(bean.announcement)) {
					String classAnnouncement = bean.announcement;
					String nShowAnnouncement = classAnnouncement;
					if (classAnnouncement.length() > STR_MAX_CHAR_COUNT) {
						nShowAnnouncement = classAnnouncement.substring(0,
								STR_MAX_CHAR_COUNT);
						nShowAnnouncement = nShowAnnouncement + "..";
					}
					mmTVClassAnn.setText(nShowAnnouncement);
				}
				// Only the exact string "1" turns the switch on, and both the field and the switch
				// are set from it.
				isChecked = TextUtils.equals(bean.unNoticeFlag, "1");
				mSwitchMsgAvoid.setChecked(isChecked);
			}
			if(taskId == 1002){
				// The animation stops even when the result is null, but then the member row never
				// gets its click listener.
				stopLoadingAnim();
				if (result == null)
					return;
				isProgressingMembers = false;
				mLayoutClassMember.setOnClickListener(this);
				List<GroupMember> groupMembers = (List<GroupMember>) result;
				if (groupMembers == null)
					return;
				// 排序
				sortMemberList(groupMembers);
				// 缓存群成员
				ClassGroup group = SocialManager.getInstance().getGroup(classId);
				// Without a cached group for this class the members are neither stored nor shown.
				if (group == null) return;
				group.members = groupMembers;
				SocialManager.getInstance().saveGroup(classId);
				// 初始化
				mLayoutMemberView.setOnClickListener(this);
				mLayoutMemberNum.setOnClickListener(this);
				// An empty list hides both the preview and the count row. Otherwise the count
				// shows every member, so 12 members display "(12)", while the grid receives at
				// most the first 8.
				if(groupMembers.size() == 0){
					mLayoutMemberWrap.setVisibility(View.GONE);
					mLayoutMemberNum.setVisibility(View.GONE);					
				}else{
					mLayoutMemberNum.setVisibility(View.VISIBLE);
					mLayoutMemberWrap.setVisibility(View.VISIBLE);
					mTvMemberNum.setText("查看全部成员"+"("+groupMembers.size()+")");
					if(groupMembers.size() >= 8){
						mAdapter.setMembers(groupMembers.subList(0, 8));
					}else
						mAdapter.setMembers(groupMembers);
				}
			}
			if(taskId == 1003){
				// This local bean hides the ClassInfo field inside this branch. isChecked changes
				// only when the server returns code 1.
				HongBaoToastBean bean = (HongBaoToastBean) result;
				if (bean != null && bean.code == 1) {
					isChecked = mSwitchMsgAvoid.isChecked();
				}
			}
		}
	}
	/**
	 * Loads class info for one class on the background thread. A JSONException is printed and
	 * returns null, which onPostExecute ignores.
	 */
	public static class ClassInfoTask extends BaseAsyncTask {

		long classId;

		protected ClassInfo loadClassInfo(Void... params) {
			ClassInfo data = null;
			try {
				data = SocialApi.getClassInfo(mAppContext, AppConfig.userId, classId);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
			return data;
		}

		public ClassInfoTask(Activity activity, BaseAsyncTask.TaskCallback handler,
				int taskId, long classId) {
			super(activity, handler, taskId);
			this.classId = classId;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// The params array is not used; the class id comes from the field set in the
			// constructor.
			return loadClassInfo();
		}

	}
	/**
	 * 班级免打扰设置
	 *
	 */
	public static class MessageAvoidTask extends BaseAsyncTask {
		long classId;
		String avoidFlag;

		public MessageAvoidTask(Activity activity, BaseAsyncTask.TaskCallback handler,
				int taskId, long classId, String avoidFlag) {
			super(activity, handler, taskId);
			this.classId = classId;
			this.avoidFlag = avoidFlag;
		}

		/**
		 * Sends the "1" or "0" flag for this class. A JSONException returns null, so onPostExecute
		 * leaves isChecked unchanged and the next onPause sends it again.
		 */
		protected HongBaoToastBean sendMessageAvoid(Void... params) {
			HongBaoToastBean data = null;
			try {
				data = SocialApi.setMessageAvoid(mAppContext, AppConfig.userId, classId,
						avoidFlag);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
			return data;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return sendMessageAvoid();
		}
	}

}

/*
 * Shows the third-level teaching materials (courses) under the second-level material passed in the
 * intent, and lets the user pick one. init reads the intent extras, initData runs
 * LoadMaterialListTask as task 1001, and onPostExecute fills jcThirBeanList and mapChecked,
 * pre-ticking the entry whose ID equals GlobalParams.oldCourseId. A tap ticks one row, then either
 * asks for confirmation in a dialog or goes straight to handleOnItemClick. For the course-manager
 * role that method sends ChangeMaterialTask as task 1002; for any other role it writes the choice
 * into GlobalParams, finishes and posts MaterialChangedEvent. GlobalParams is read and written at
 * almost every step and acts as the state shared with other screens.
 */
package com.gardenor.kid.biz.course.bespoke.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.config.GlobalParams;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.util.log.DebugLog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.BaseResp;
import com.gardenor.course.bean.event.CourseEvent;
import com.gardenor.kid.R;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.api.JiaocaiApi;
import com.gardenor.kid.bean.JiaocaiBean;
import com.gardenor.kid.biz.coursedetail.event.MaterialChangedEvent;
import com.gardenor.kid.biz.coursedetail.ui.CourseDetailActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：选择三级教材界面
 */
public class SelThirJCActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.OnTaskListener {

	public static final String TAG = "SelThirJCActivity";

	/**
	 * The activity itself serves as the Context for toasts, prompts and analytics calls.
	 */
	private Context mContext = this;
	/**
	 * Holds one tick flag per entry of jcThirBeanList, at the same index. It stays null until the
	 * first list load, and it is rebuilt on every load so its length always matches the list.
	 */
	private boolean[] mapChecked = null;
	private String strJcType = ""; // 该值来自上级activity intent
	private String strOneJcID = ""; // 该值来自上级activity intent
	private String strSecJcID = ""; // 该值来自上级activity intent
	/**
	 * The ID and name of the most recently tapped entry. handleOnItemClick copies them into
	 * GlobalParams.
	 */
	private String selThirJcID = "";
	private String selThirJcName = "";

	private String mTeaId;

	public static SelThirJCActivity thirInstace = null;
	/**
	 * Passed to JiaocaiBean.checkNeedShowDialog to decide whether a tap needs confirmation. It is
	 * 0 when the extra is absent.
	 */
	private int originSupportH5;

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_seljc_thir));
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "选择课程", "");

		// 获取上级传递的数据
		strJcType = getIntent().getExtras().getString("strJcType");
		// Normalised to "" because it is later copied into GlobalParams.courseType; the two IDs
		// below are left as delivered and may be null.
		strJcType = strJcType == null ? "" : strJcType;
		strOneJcID = getIntent().getExtras().getString("strOneJcID");
		strSecJcID = getIntent().getExtras().getString("strSecJcID");
		mTeaId = getIntent().getStringExtra("teacher_id");
		originSupportH5 = getIntent().getIntExtra("originSupportH5", 0);

		lv_jc_thir = (ListView) findViewById(R.id.lv_jc_thir);

		if ("zx".equals(GlobalParams.courseType)) {
			View view = LayoutInflater.from(this).inflate(R.layout.wait_for_more_tailer, lv_jc_thir, false);
			// The footer is added as non-selectable and sits at position == list size, which is
			// why the click handler checks bounds.
			lv_jc_thir.addFooterView(view, null, false);
		}
	}

	@Override
	public void initData() {
		super.initData();
		startLoadingAnim();
		// Task id 1001 tells onPostExecute this result is the list. The loading animation started
		// above is stopped there.
		new LoadMaterialListTask(this, strSecJcID, strJcType, this, 1001, mTeaId).execute(new Void[0]);
	}

	@Override
	public void setEventListener() {
		super.setEventListener();
		lv_jc_thir.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ignores the footer row and any tap before the list loads. With 3 entries the
				// footer is position 3, and 3 >= 3 returns at once.
				if (position >= jcThirBeanList.size()) {
					return;
				}
				final JiaocaiBean bean = jcThirBeanList.get(position);
				selThirJcID = bean.getJcID();
				selThirJcName = bean.getJcName();
				if (!"".equals(selThirJcID)) {
					// Clears every flag before setting the tapped one, so at most one row shows as
					// ticked.
					Arrays.fill(mapChecked, false);
					mapChecked[position] = true;
					myAdapter.notifyDataSetChanged();

					// When confirmation is needed, the change waits for the dialog's confirm
					// button; cancelling leaves only the tick changed.
					if (bean.checkNeedShowDialog(originSupportH5)) {
						// 需要确认时先弹窗
						showTalkDialog(bean);
						// 数据打点：PG_CHANGE_MATERIAL
						Map<String, String> map = new HashMap<>();
						// Records the appointment, the current global course and the tapped course
						// before anything changes.
						map.put("appointid", GlobalParams.appointId);
						map.put("oldcourseid", GlobalParams.oldCourseId);
						map.put("newcourseid", bean.jcID);
						DataCollect.onPvEvent(getApplicationContext(), "PG_CHANGE_MATERIAL", map);
					} else {
						// 无需确认，直接修改课程
						handleOnItemClick(bean);
					}
				} else {
					PromptManager.showToast(mContext, "网络连接异常，请稍候再试...");
				}
			}
		});
	}

	private TalkJuniorDialog mDialog;

	/**
	 * One dialog instance is reused across taps; each call rebinds the message and both buttons to
	 * the latest bean.
	 */
	private void showTalkDialog(final JiaocaiBean bean) {
		if (mDialog == null) {
			mDialog = new TalkJuniorDialog(SelThirJCActivity.this);
		}
		mDialog.withTitle("课程修改确认").withMessage(bean.dialogMessage).withTitleColor("#534440")
				.setNegativeButton("确认修改", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A button may fire while the activity is closing; in that case nothing is
						// dismissed or changed.
						if (isFinishing()) {
							return;
						}
						mDialog.dismiss();
						// Captured before handleOnItemClick overwrites GlobalParams.oldCourseId,
						// so the event reports the previous course. With old "A" and tapped "B" it
						// sends oldcourseid A and newcourseid B.
						String oldCourseId = GlobalParams.oldCourseId;
						handleOnItemClick(bean);
						// 数据打点：CK_CHANGE_MATERIAL_CONFIRM
						Map<String, String> map = new HashMap<>();
						map.put("appointid", GlobalParams.appointId);
						map.put("oldcourseid", oldCourseId);
						map.put("newcourseid", bean.jcID);
						DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CONFIRM", map);
					}
				}).setPositiveButton("我再想想", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (isFinishing()) {
							return;
						}
						mDialog.dismiss();
						// 数据打点：CK_CHANGE_MATERIAL_CANCEL
						Map<String, String> map = new HashMap<>();
						map.put("appointid", GlobalParams.appointId);
						map.put("oldcourseid", GlobalParams.oldCourseId);
						map.put("newcourseid", bean.jcID);
						DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CANCEL", map);
					}
				});
		mDialog.show();
	}

	/**
	 * Reads selThirJcID and selThirJcName from the fields set by the click handler, not from bean;
	 * bean is only used on the non-manager path.
	 */
	private void handleOnItemClick(JiaocaiBean bean) {
		// The tapped course becomes the global selection only here, once no dialog holds it back,
		// so "我再想想" leaves the current one in place.
		GlobalParams.oldCourseId = selThirJcID;
		GlobalParams.oldCourseName = selThirJcName;
		if ("courmanager".equals(GlobalParams.userRole)) { // 课程经理
			// The course-manager path changes the material on the server; the outcome is handled
			// in onPostExecute under task id 1002.
			new ChangeMaterialTask(this, strOneJcID, strSecJcID, selThirJcID, this, 1002).execute(new Void[0]);
		} else {
			if (bean == null) {
				return;
			}
			GlobalParams.jcLevel = "thir";
			GlobalParams.courseType = strJcType;
			// finish() only schedules teardown, so the global writes and the event below still
			// run. The event is posted last so subscribers read the updated globals.
			finish();
			GlobalParams.courseFinished = bean.finish ? 1 : 0;
			GlobalParams.supportH5 = bean.supportH5;
			EventBus.getDefault().post(new MaterialChangedEvent());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// No view ids are handled here; every click goes to the base class.
		switch (v.getId()) {
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(SelThirJCActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(SelThirJCActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onPostExecute(Object result, int what) {
		// Results that arrive after the activity started finishing are dropped.
		if (this.isFinishing()) {
			return;
		}
		stopLoadingAnim();
		if (1001 == what) {
			List<JiaocaiBean> jiaocaiLists = (ArrayList<JiaocaiBean>) result;
			// Null means the request threw, because requestList swallows errors and returns null.
			// It leads to the error screen.
			if (jiaocaiLists == null) {
				PromptManager.toPostErrorActivity(mContext);
				return;
			}
			jcThirBeanList = jiaocaiLists;
			mapChecked = new boolean[jcThirBeanList.size()];
			// Marks the current course. With oldCourseId "B" and IDs [A, B, C] the flags become
			// [false, true, false].
			for (int i = 0; i < jcThirBeanList.size(); i++) {
				mapChecked[i] = GlobalParams.oldCourseId.equals(jcThirBeanList.get(i).getJcID());
			}
			// The adapter is set only after mapChecked matches the list, so getView never indexes
			// past it.
			myAdapter = new JcThirAdapter();
			lv_jc_thir.setAdapter(myAdapter);
			PromptManager.closeProgressDialog();
		}
		if (1002 == what) {
			BaseResp resp = (BaseResp) result;
			if (resp == null) {
				PromptManager.toPostErrorActivity(mContext);
				return;
			}
			// Code 1 counts as success: it clears the role and appointment, flags course and
			// detail as changed, closes the screen and notifies listeners. Any other code only
			// shows the server message.
			if (resp.code == 1) {
				PromptManager.showToast(this, resp.message);
				finish();
				//清空相关数据
				GlobalParams.userRole = "";
				GlobalParams.courseChanged = true;
				GlobalParams.detailChanged = true;
				GlobalParams.appointId = "";

				// 课程修改成功，发起通知
				EventBus.getDefault().post(new MaterialChangedEvent());
				CourseDetailActivity.postCourseDetail(new CourseEvent(10001));
			} else {
				PromptManager.showToast(this, resp.message);
			}
		}
	}

	/**
	 * Starts empty rather than null, so getCount is 0 and the click guard works before the first
	 * load.
	 */
	private List<JiaocaiBean> jcThirBeanList = new ArrayList<JiaocaiBean>();
	public ListView lv_jc_thir;
	private JcThirAdapter myAdapter;

	/**
	 * 列表适配器
	 */
	private class JcThirAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return jcThirBeanList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the entry's ID rather than the bean; getItemId below is 0 for every row.
			return jcThirBeanList.get(position).getJcID();
		}

		@Override
		public long getItemId(int position) {
			return 0L;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final JiaocaiBean item = jcThirBeanList.get(position);
			ItemViewHolder holder;
			// A recycled view is reused only when it is a RelativeLayout; otherwise a new row and
			// holder are inflated.
			if (convertView == null || !(convertView instanceof RelativeLayout)) {
				DebugLog.log(TAG, "创建新的view对象,getview:" + position);
				convertView = View.inflate(getApplicationContext(), R.layout.item_activity_seljcthir, null);
				holder = new ItemViewHolder();
				holder.titleText = (TextView) convertView.findViewById(R.id.tv_seljc_secname);
				holder.subtitleText = (TextView) convertView.findViewById(R.id.tv_seljc_secname_cn);
				holder.checkBox = (ImageView) convertView.findViewById(R.id.cb_selsecjc_Item);
				holder.nextArrow = convertView.findViewById(R.id.iv_secjc_next);
				holder.flagImage = (ImageView) convertView.findViewById(R.id.course_flag);
				convertView.setTag(holder);
				holder.dividerLine = convertView.findViewById(R.id.line);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}

			// The last row hides its divider; every other row shows it, since recycled rows may
			// carry either state.
			if (position == jcThirBeanList.size() - 1) {
				holder.dividerLine.setVisibility(View.GONE);
			} else {
				holder.dividerLine.setVisibility(View.VISIBLE);
			}

			// 根据数据显示已完成或已预约的标志
			if (item.finish) {
				holder.flagImage.setVisibility(View.VISIBLE);
				holder.flagImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_seal_done));
			} else if (item.appoint) {
				holder.flagImage.setVisibility(View.VISIBLE);
				holder.flagImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_seal_appoint));
			} else {
				holder.flagImage.setVisibility(View.INVISIBLE);
			}

			// Only the exact value "y" shows the arrow.
			if (item.isNext.equals("y")) {
				holder.nextArrow.setVisibility(View.VISIBLE);
			} else {
				holder.nextArrow.setVisibility(View.GONE);
			}

			holder.titleText.setText(item.getJcNameCn());
			holder.subtitleText.setText(item.getCourseNameEn());
			holder.checkBox.setVisibility(View.VISIBLE);
			// The tick is drawn through the selected state of the image, driven by mapChecked at
			// the same position.
			if (mapChecked[position]) {
				holder.checkBox.setSelected(true);
			} else {
				holder.checkBox.setSelected(false);
			}

			return convertView;
		}
	}

	/**
	 * 列表项的控件缓存
	 */
	static class ItemViewHolder {
		TextView titleText;
		TextView subtitleText;
		ImageView checkBox;
		ImageView flagImage;
		View dividerLine;
		View nextArrow;
	}

	/**
	 * 加载三级教材列表
	 */
	private static class LoadMaterialListTask extends BaseAsyncTask {
		private String jcType;
		private String secJcId;
		private String teaId;

		public LoadMaterialListTask(Activity context, String secJcId, String jcType, BaseAsyncTask.OnTaskListener listener, int taskId, String teaId) {
			super(context, listener, taskId);
			this.secJcId = secJcId;
			this.jcType = jcType;
			this.teaId = teaId;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestList();
		}

		/**
		 * Any exception is printed and swallowed, leaving null for onPostExecute to treat as
		 * failure.
		 */
		protected List<JiaocaiBean> requestList(Void... arg0) {
			List<JiaocaiBean> bean = null;
			try {
				bean = JiaocaiApi.getThirJcList(GlobalParams.userToken, this.secJcId, this.jcType, teaId, context);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bean;
		}
	}

	/**
	 * 更改教材
	 */
	private static class ChangeMaterialTask extends BaseAsyncTask {
		private String oneJcId;
		private String secJcId;
		private String thirJcId;

		public ChangeMaterialTask(Activity context, String oneJcId, String secJcId, String thirJcId, BaseAsyncTask.OnTaskListener listener, int taskId) {
			super(context, listener, taskId);
			this.oneJcId = oneJcId;
			this.secJcId = secJcId;
			this.thirJcId = thirJcId;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestChange();
		}

		/**
		 * Errors are logged and yield null, which onPostExecute sends to the error screen.
		 */
		protected BaseResp requestChange(Void... params) {
			BaseResp resp = null;
			try {
				// GlobalParams.appointId is read when the task runs, not when it is created.
				resp = CourseApi.changeJiaocai(GlobalParams.appointId, this.oneJcId, this.secJcId, this.thirJcId, context, GlobalParams.userToken);
			} catch (Exception e) {
				LogUtil.log(TAG, "修改二级教材时错误的原因为...  " + e.toString());
			}
			return resp;
		}
	}
}

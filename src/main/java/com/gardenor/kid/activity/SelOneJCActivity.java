/*
 * Shows the first-level textbook list for the type passed in the "strJcType" extra and handles the
 * user's pick. LoadJcTask fetches the list off the main thread and fills jcBeanList and mapChecked
 * together, and JcAdapter draws rows from those two shared fields. A tap either opens the
 * second-level screen, asks the server to change a course's textbook, or writes the choice into
 * AppConfig and broadcasts on listener key 1. The activity registers for that same key in
 * setEventListener and unregisters in onDestroy, closing itself in onChangeMaterial.
 */
package com.gardenor.kid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.afast.log.Logger;
import com.gardenor.afast.utils.StringUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.bespoke.SelSecCActivity;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.api.JiaocaiApi;
import com.gardenor.kid.bean.JiaocaiBean;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.listener.MaterialChangeListener;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择教材第一页
 */
public class SelOneJCActivity extends AbsBaseActivity implements MaterialChangeListener {
	public static final String TAG = "SelOneJCActivity";

	/**
	 * 当前的activity实例
	 */
	public static SelOneJCActivity oneInstace = null;

	/**
	 * 教材列表
	 */
	private List<JiaocaiBean> jcBeanList = new ArrayList<JiaocaiBean>();

	/**
	 * 教材列表视图
	 */
	public ListView lv_jc_one;

	/**
	 * Built only in bindAdapter after loading finishes; the click handler calls
	 * notifyDataSetChanged on it.
	 */
	private JcAdapter myAdapter;

	/**
	 * The activity itself, passed to the course API and to the analytics calls.
	 */
	private Context mContext = this;

	/**
	 * 每一项教材是否被选中
	 */
	private boolean mapChecked[] = null;

	/**
	 * 教材类型
	 */
	private String strJcType = "";

	/**
	 * 记录一级教材的ID和教材名称
	 */
	private String selOneJcID = "";
	/**
	 * 教材名称
	 */
	private String selOneJcName = "";

	/*
	 * 尾部
	 */
	private View mTailer;

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_seljc_one));
	}

	@Override
	public void init() {
		super.init();

		// Set on every init; onDestroy clears it only if it still points to this instance, so an
		// older instance's destroy cannot clear a newer one.
		oneInstace = this;

		Intent intent = getIntent();
		if (intent != null) {
			Bundle ex = intent.getExtras();
			if (ex != null) {
				strJcType = ex.getString("strJcType");
			}
		}

		// With no extras or no value, strJcType becomes "", so later equals checks and the extra
		// passed to SelSecCActivity get a non-null string.
		strJcType = (strJcType == null) ? "" : strJcType;

		lv_jc_one = (ListView) findViewById(R.id.lv_jc_one);
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "选择教材", "");
		// Inflated with the list as parent but not attached, so it gets list layout params without
		// being added unless the type is "zx".
		mTailer = LayoutInflater.from(this).inflate(R.layout.wait_for_more_tailer, lv_jc_one,
				false);
		// 教材类型为"zx"时在列表底部显示尾部视图
		if ("zx".equals(strJcType)) {
			// A non-selectable footer raises no item clicks. It only shows when this screen's
			// strJcType is "zx".
			lv_jc_one.addFooterView(mTailer, null, false);
			mTailer.setEnabled(false);
		}
	}

	@Override
	public void initData() {
		super.initData();
		// 获取教材列表
		new LoadJcTask().execute();
	}

	@Override
	public void setEventListener() {
		// Registers under key 1; onDestroy removes the same key.
		super.setEventListener();

		// 注册教材变更的监听
		MainApplication.inst().addListener(this, 1);

		lv_jc_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// Taps at or past the data size are ignored, e.g. with 3 items the "zx" footer
				// sits at position 3.
				if (position < jcBeanList.size()) {
					JiaocaiBean rlt = jcBeanList.get(position);

					selOneJcID = rlt.getJcID();
					selOneJcName = rlt.getJcName();
					if (!StringUtil.isEmpty(rlt.displayName)) {
						selOneJcName = rlt.displayName;
					}
					// An empty id is treated as a failed load: the selection is left unchanged and
					// a network error toast is shown.
					if (!"".equals(selOneJcID)) {
						// Single choice: clear every flag, then mark the tapped row, e.g. tapping
						// position 2 of 4 gives [false, false, true, false]; mapChecked has the
						// list's length because loadData builds both.
						Arrays.fill(mapChecked, false);
						mapChecked[position] = true;

						myAdapter.notifyDataSetChanged();

						// "y" means the entry has a lower level, so only the first-level choice is
						// stored and this screen stays open until onChangeMaterial closes it.
						if ("y".equals(rlt.getIsNext())) {
							// 记录点击跳转的时候的一级科目ID和科目名字
							AppConfig.oneJcId = selOneJcID;
							AppConfig.oneJcName = selOneJcName;

							Intent intent = new Intent(SelOneJCActivity.this, SelSecCActivity.class);
							intent.putExtra("strJcType", strJcType);
							intent.putExtra("strOneJcID", selOneJcID);
							startActivity(intent);
						} else { // 没有下级教材
							// Coming from course management, AppConfig is not written here;
							// handleChangeResult resets the flags on success.
							if ("courmanager".equals(AppConfig.fromPage)) {
								// 从课程管理跳转过来的，需要修改教材
								new ChangeBookTask().execute();
							} else {
								// 保存到app 中
								AppConfig.oneJcId = selOneJcID;
								AppConfig.oneJcName = selOneJcName;
								AppConfig.secJcId = "";
								AppConfig.secJcName = "";
								AppConfig.thirdJcId = "";
								AppConfig.thirdJcName = "";
								// The boolean finish flag is stored as 1 or 0.
								AppConfig.jcFinished = rlt.finish ? 1 : 0;
								AppConfig.jcLevel = "one";
								AppConfig.jcType = strJcType;
								// 如果是自由会话
								if (selOneJcID.equals("29")) {
									AppConfig.secJcName = "自由会话・Freetalk【适合中高级水平学员】";
									AppConfig.secJcId = "29";
									AppConfig.jcLevel = "sec";
								}
								// 告诉主界面，刷新首页数据
								finish(); // 结束当前的界面
								// Listeners on key 1 are told to refresh after this screen is told
								// to close.
								MainApplication.inst().notifyListeners(1);
							}
						}
					} else {
						ToastUtil.showToast(SelOneJCActivity.this, "网络连接异常，请稍候再试...");
					}
					// Logged on every in-range tap, including the empty-id error path.
					MobclickAgent.onEvent(getApplicationContext(), "changebook", "点击修改教材");
				}
			}

		});

	}

	/**
	 * 教材列表的adapter
	 */
	private class JcAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return jcBeanList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the textbook id string, not the bean.
			return jcBeanList.get(position).getJcID();
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// get the data
			JiaocaiBean jcInfo = jcBeanList.get(position);
			ViewHolder controller;

			// get the view
			if (view == null || !(view instanceof RelativeLayout)) {
				Logger.i(TAG, "创建新的view对象,getview:" + position);

				// create the view
				view = View.inflate(getApplicationContext(), R.layout.item_activity_seljc, null);

				// store the view control to controller
				controller = new ViewHolder();
				controller.nameView = (TextView) view.findViewById(R.id.txtView_seljc_name);
				controller.checkIcon = (ImageView) view.findViewById(R.id.checkBox_seljc_Item);
				controller.newLabel = view.findViewById(R.id.txtView_seljc_new);
				view.setTag(controller);
				controller.divider = view.findViewById(R.id.line);
			} else {
				controller = (ViewHolder) view.getTag();
			}

			// fill the data to view
			if (jcInfo.topNew) {
				controller.newLabel.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the label's space, so names line up whether or not the label
				// shows.
				controller.newLabel.setVisibility(View.INVISIBLE);
			}

			controller.nameView.setText(jcInfo.getJcName());

			controller.checkIcon.setVisibility(View.VISIBLE);
			// Row state comes from mapChecked at the same index as jcBeanList.
			if (mapChecked[position]) {
				controller.checkIcon.setSelected(true);
			} else {
				controller.checkIcon.setSelected(false);
			}

			// lastest item divider is invisible
			if (position == jcBeanList.size() - 1) {
				controller.divider.setVisibility(View.GONE);
			} else {
				controller.divider.setVisibility(View.VISIBLE);
			}

			return view;
		}
	}

	static class ViewHolder {
		TextView nameView;
		ImageView checkIcon;
		View newLabel;
		View divider;
	}

	/**
	 * 修改课程管理里面的教材
	 */
	public class ChangeBookTask extends AsyncTask<String, Void, ResBean> {

		@Override
		protected ResBean doInBackground(String... params) {
			return requestChange(params);
		}

		@Override
		protected void onPostExecute(ResBean result) {
			handleChangeResult(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ToastUtil.cancelToast();
		}

		protected ResBean requestChange(String... param) {
			ResBean rlt = null;
			try {
				// The first-level id is passed for all three textbook-level arguments.
				rlt = CourseApi.changeMaterial(AppConfig.courseType, selOneJcID, selOneJcID, selOneJcID, mContext,
						AppConfig.userId);
			} catch (Exception e) {
				LogUtil.error(TAG, "修改教材时错误的原因为...  " + e.toString());
			}
			return rlt;
		}

		protected void handleChangeResult(ResBean result) {
			// Null means the request threw (logged in requestChange) or the API gave no result.
			if (result == null) {
				showDefaultErrorHint();
			} else {
				// Code 1 is success; remindMsg is shown in both branches.
				if (result.code == 1) {
					ToastUtil.showToast(SelOneJCActivity.this, result.remindMsg);
					
					// 重置状态
					AppConfig.needRefreshMain = true;
					AppConfig.needRefreshCourseList = true;
					AppConfig.needRefreshMaterial = true;
					// Clearing fromPage sends later picks down the local-save path instead of
					// another server change.
					AppConfig.fromPage = "";
					AppConfig.courseType = "";
					finish();
					// 主页刷新界面
					MainApplication.inst().notifyListeners(1);
				} else {
					// 给出错误的提示
					ToastUtil.showToast(SelOneJCActivity.this, result.remindMsg);
				}
			}
		}
	}
	

	@Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(SelOneJCActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SelOneJCActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

	/**
	 * 功能：获取教材列表
	 */
	class LoadJcTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return loadData(params);
		}

		@Override
		protected void onPostExecute(String result) {
			// show the list
			bindAdapter(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			startLoadingAnim();
		}

		protected String loadData(String... param) {
			try {
				// Runs on the background thread and replaces jcBeanList; on an exception it is
				// logged and the previous list stays in place.
				jcBeanList = JiaocaiApi.getJiaocaiList(AppConfig.userId, "0", strJcType, SelOneJCActivity.this);
				int len = jcBeanList.size();
				mapChecked = new boolean[len];
				for (int i = 0; i < len; i++) {
					// Pre-checks the entry whose id equals the stored first-level id.
					mapChecked[i] = AppConfig.oneJcId.equals(jcBeanList.get(i).getJcID());
				}
			} catch (Exception e) {
				LogUtil.error(TAG, "一级教材数据获取错误的原因为...  " + e.toString());
			}
			// The result is not used by bindAdapter.
			return null;
		}

		protected void bindAdapter(String result) {
			// Runs on the main thread, so the adapter sees the list loaded in doInBackground.
			myAdapter = new JcAdapter();
			lv_jc_one.setAdapter(myAdapter);
			stopLoadingAnim();
		}

	}

	/**
	 * 教材变更后关闭本页
	 */
	@Override
	public void onChangeMaterial() {
		// Called when key 1 is notified, closing this screen after a textbook change.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaves the static reference alone if a newer instance has replaced it.
		if (oneInstace == this) {
			oneInstace = null;
		}
		// Unregisters key 1 so a broadcast no longer reaches a destroyed activity.
		MainApplication.inst().removeListener(this, 1);
	}

}

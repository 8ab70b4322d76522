/*
 * Shows the user's red-envelope history as a paged list. load() records the requested page and
 * starts LoadHongBaoTask, which fetches that page off the main thread through AccountDao. The task
 * returns the result to onPostExecute with code 1001. Each page is appended to mAllHongBaoBean,
 * and HongBaoAdapter holds that same list, so a notify is enough to show new rows. Scrolling to
 * the end calls load with the next page, and the total page count decides whether more can be
 * loaded.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.kid.bean.HongBaoBean;
import com.gardenor.kid.bean.HongBaoListBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

import app.account.AccountDao;
import app.classroom.AppState;

/**
 * 红包领取历史记录
 * 
 */
public class HongBaoActivity extends AbsBaseActivity implements View.OnClickListener,
		BaseAsyncTask.Callback2 {

	public static final String TAG = HongBaoActivity.class.getSimpleName();
	private Context mContext = this;
	private RelativeLayout mRlNoResult;
	private TextView mTvMsg;
	private ListViewFinal mLvHongBaoHistory;
	/**
	 * Page most recently requested, counted from 1, stepped back when a later page fails to load.
	 * load() sets it before the request starts, so
	 * onPostExecute can tell whether a result is the first page.
	 */
	private int mPageIndex = 1;
	private HongBaoListBean mHongbaoListBean = null;
	private HongBaoAdapter mHongBaoAdapter;
	/**
	 * Shared, growing list of every loaded row; the adapter reads it directly rather than a copy.
	 */
	private List<HongBaoBean> mAllHongBaoBean = new LinkedList<HongBaoBean>();
	private int mTotalPage = 1;

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_hongbao));
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "红包领取记录", "");
		mLvHongBaoHistory = (ListViewFinal) findViewById(R.id.lv_hongbao_history);
		mRlNoResult = (RelativeLayout) findViewById(R.id.rl_hongbao_noresult);
		mTvMsg = (TextView) findViewById(R.id.tv_hongbao_msg);
		mLvHongBaoHistory.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void loadMore() {
				// Requests the page after the last one asked for; with mPageIndex at 2, this loads
				// page 3.
				HongBaoActivity.this.load(mPageIndex + 1);
			}
		});

	}

	@Override
	public void initData() {
		super.initData();
		load(1);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(HongBaoActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
	}

	@Override
	public void onPostExecute(Object result, int callbackCode) {
		// Results that arrive after the screen began finishing are dropped, so no views are
		// touched.
		if (this.isFinishing()) {
			return;
		}
		stopLoadingAnim();// 停止动画
		switch (callbackCode) {
		case 1001:// 获取红包列表
			mHongbaoListBean = (HongBaoListBean) result;
			// A null result is what doInBackground returns after an exception, so on the first page
			// it is shown as a load failure.
			if (null == mHongbaoListBean) {
				// A failed later page steps the index back, so the next load-more asks for the
				// same page again. For example, a failed page 3 resets the index to 2, and the
				// retry requests 3.
				if (mPageIndex > 1) {
					mPageIndex--;
					mLvHongBaoHistory.onLoadMoreComplete();
					return;
				}
				mRlNoResult.setVisibility(View.VISIBLE);
				mLvHongBaoHistory.setVisibility(View.GONE);
				// 显示无数据的界面
				mTvMsg.setText("数据加载失败，请稍后再试！");
				return;
			}
			if (1 == mHongbaoListBean.code) {
				mRlNoResult.setVisibility(View.GONE);
				mLvHongBaoHistory.setVisibility(View.VISIBLE);
				mTotalPage = ParseUtils.parseIntOr(
						mHongbaoListBean.totalPage, 1);// 解析总页数
				
				List<HongBaoBean> hbList = mHongbaoListBean.hbList;//解析红包历史记录
				// A null list hides the list and shows the "never received" message, whatever page
				// was requested.
				if (null == hbList) {
					mRlNoResult.setVisibility(View.VISIBLE);
					mLvHongBaoHistory.setVisibility(View.GONE);
					//显示无数据的界面
					mTvMsg.setText("您还没有领取过现金红包!");
					return;
				}
				// Loading page 1 replaces everything loaded before rather than appending to it.
				if (mPageIndex == 1) {
					mAllHongBaoBean.clear();
				}
				
				mAllHongBaoBean.addAll(hbList);
				// The adapter is created on the first successful page and reused after that.
				if (null == mHongBaoAdapter) {
					mHongBaoAdapter = new HongBaoAdapter(mContext, mAllHongBaoBean);
					mLvHongBaoHistory.setAdapter(mHongBaoAdapter);					
				} else {
					mHongBaoAdapter.notifyDataSetChanged();
				}
                // Load-more stays enabled only while pages remain: on page 2 of 3 it stays on, and
                // on page 3 of 3 it turns off.
                mLvHongBaoHistory.setHasLoadMore(mPageIndex < this.mTotalPage);
				mLvHongBaoHistory.onLoadMoreComplete();
			} else {
				// Any code other than 1 shows the failure screen, even for a later page.
				mRlNoResult.setVisibility(View.VISIBLE);
				mTvMsg.setText("数据获取失败,请稍后再试！");
				mLvHongBaoHistory.setVisibility(View.GONE);
			}
			break;

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(HongBaoActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
		DataCollect.onPvEvent(this, "PG_hongbao_get_list");
	}

	public class HongBaoAdapter extends BaseAdapter {
		private List<HongBaoBean> beans;

		public HongBaoAdapter(Context context, List<HongBaoBean> beans) {
			this.beans = beans;
		}

		@Override
		public int getCount() {
			return beans == null ? 0 : beans.size();
		}

		@Override
		public Object getItem(int position) {
			return beans == null ? null : beans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HongBaoBean hbBean = beans.get(position);
			HongBaoViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.item_hongbao_history, null);
				holder = new HongBaoViewHolder();
				holder.titleText = (TextView) convertView.findViewById(R.id.tv_hongbao_title);
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_hongbao_time);
				holder.moneyText = (TextView) convertView.findViewById(R.id.tv_hongbao_money);
				holder.dividerLine = convertView.findViewById(R.id.view_line);
				convertView.setTag(holder);
			} else {
				holder = (HongBaoViewHolder) convertView.getTag();
			}
			// The first row hides its divider line; every other row shows one.
			if (position == 0) {
				holder.dividerLine.setVisibility(View.GONE);
			} else {
				holder.dividerLine.setVisibility(View.VISIBLE);
			}

			holder.moneyText.setText(hbBean.money);
			if ("0".equals(hbBean.type)) {
				holder.moneyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
			}
			
			// The icon on the right of the amount is picked by type: "1", "2" and "3" each have
			// their own drawable. Any other value, including null, clears the icons, because
			// equals is called on the literal.
			if ("1".equals(hbBean.type)) {
				holder.moneyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.task_xuedou_img, 0);
			} else if ("2".equals(hbBean.type)) {
				holder.moneyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.task_money_img, 0);
			} else if ("3".equals(hbBean.type)) {
				holder.moneyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.task_gift_img, 0);
			} else {
				holder.moneyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
			}
			holder.titleText.setText(hbBean.title);
			holder.timeText.setText(hbBean.time);

			return convertView;
		}
	}

	private class HongBaoViewHolder {
		TextView titleText;
		TextView timeText;
		TextView moneyText;
		View dividerLine;
	}

	/**
	 * Static, so the task holds no implicit reference to the activity.
	 */
	private static class LoadHongBaoTask extends BaseAsyncTask<Void, Void, HongBaoListBean> {

		int pageIndex;

		public LoadHongBaoTask(Activity context, String userid, int pageIndex,
				Callback2 callback, int callbackCode) {
			super(context, callback, callbackCode);
			this.pageIndex = pageIndex;
		}

		@Override
		protected HongBaoListBean doInBackground(Void... params) {
			HongBaoListBean hongBaoListBean = null;
			try {
				// The query uses AppState.userId at run time, not the userid passed to the
				// constructor.
				hongBaoListBean = AccountDao.getHongBaoList(mAppContext,
						pageIndex,AppState.userId);
			} catch (Exception e) {
				// Any exception is logged and turned into a null result, which onPostExecute
				// treats as a load failure.
				LogUtils.d(TAG, "获取红包数据出错的原因为...  " + e.toString());
			}
			return hongBaoListBean;
		}

	}

	private void load(int pages) {
		// The page index is set before the task starts, and 1001 is the code that onPostExecute's
		// switch handles.
		mPageIndex = pages;
		new LoadHongBaoTask(this, AppState.userId, mPageIndex, this, 1001).execute();

	}
}

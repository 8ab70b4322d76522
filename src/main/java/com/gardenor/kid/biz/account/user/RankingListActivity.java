/*
 * Shows five leaderboards for the current user, one at a time. Tapping a tab in
 * MyRankRelativeLayout calls changeRankData with a 0-based index. That index maps to a 1-based
 * rank type and goes to getRankInfo, which either renders a cached RankListBean or starts a
 * RankListTask whose reply comes back through onPostExecute. onPostExecute caches every reply by
 * type but renders it only when that type is still selected. Sharing through the top-right button
 * works only while mIsOn shows the user is on the displayed list.
 */
package com.gardenor.kid.biz.account.user;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.kid.R;
import com.gardenor.kid.api.RankApi;
import com.gardenor.kid.bean.RankListBean;
import com.gardenor.kid.biz.account.adapter.RankAdapter;
import com.gardenor.kid.biz.account.user.dialog.RankShareDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import task.ShareRecordTask;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.view.MyRankRelativeLayout;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 排行榜
 */
public class RankingListActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback,
		MyRankRelativeLayout.ChangeRankListener {

	/**
	 * Log tag, also read by the static nested RankListTask when a fetch fails.
	 */
	private static final String TAG = RankingListActivity.class.getSimpleName();
	// 分享的目标url
	public static final String SHARE_TARGET_URL_RANK_HOST = "http://a.app.qq.com/o/simple.jsp?pkgname=com.gardenor.telnevia";
	// 各榜单的单位与名称
	public static String[] mUnitArr = {"节", "节", "节", "天", "节"};
	/**
	 * Titles, units and unit captions share one 0-based index: index i belongs to rank type i + 1,
	 * so index 3 is type 4 (RANK_TYPE_SHENGJI).
	 */
	public static String[] mRankTypeArr = {"今日学霸榜", "超级新星榜", "卓越同窗榜", "最快升级榜", "进步神速榜"};
	// 该排名 单位 说明
	public static String[] mRankUnitArr = {"今日上课量", "日均上课量", "累计上课量", "预计完成天数", "周增加课量"};
	private RankAdapter mRankAdapter = null;
	private ListView mLvRank;

	/**
	 * Drawable ids per rank, filled by initBgRes. Each array is indexed by rank type minus 1, as
	 * getRankInfo reads them.
	 */
	private int[] closeImgResArr = new int[5];
	private int[] openImgResArr = new int[5];
	private int[] rankTitleLayoutBgArr = new int[5];
	private int[] rankTitleBgImgrArr = new int[5];
	/**
	 * This is the 1-based rank type (1..5), not the 0-based index. onPostExecute reads it to
	 * decide whether a fetched result is for the list now shown.
	 */
	private int mWhichRankIndex = 1; // 初始为第一个
	/**
	 * Per-type cache that onPostExecute writes for every reply. Null means either not fetched yet
	 * or the fetch returned null, and in both cases changeRankData requests the list again.
	 */
	private RankListBean mRankListBean1 = null;
	private RankListBean mRankListBean2 = null;
	private RankListBean mRankListBean3 = null;
	private RankListBean mRankListBean4 = null;
	private RankListBean mRankListBean5 = null;

	/**
	 * Rank types run 1..5. They are passed to RankApi and RankAdapter and pick the cache slot in
	 * onPostExecute.
	 */
	public static final int RANK_TYPE_XUEBA = 1;
	public static final int RANK_TYPE_NEWSTAR = 2;
	public static final int RANK_TYPE_TONGCHUANG = 3;
	public static final int RANK_TYPE_SHENGJI = 4;
	public static final int RANK_TYPE_JINBU = 5;

	private RelativeLayout mRlRankNoResult;
	private RelativeLayout mRlRankTitle;
	private ImageView mIvRankTitle;
	private TextView mTvRule;
	private TextView mTvNumber;
	private TextView mTvUnit;

	/**
	 * The user's position on the shown list, passed to RankAdapter; it is "-1" whenever the user
	 * is not on that list.
	 */
	private String mRankNumber = "-1";
	private String mTitle = "榜单";
	private boolean mIsOn = false;// 记录是否在榜单上
	private MyRankRelativeLayout mRlRankingList;
	/**
	 * Handed to RankShareDialog together with mWhichRankIndex, so it has to describe the list on
	 * screen.
	 */
	private RankListBean mSeltedRankListBean;// 用于保存“选中”的榜单

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_ranking_list));
	}

	@Override
	public void init() {
		super.init();
		// The screen opens on the first list, so the title, unit and backgrounds all start at
		// index 0, matching the type-1 fetch in initData.
		mTitle = mRankTypeArr[0];
		// Must run before setImageResources and the two background calls below, which read the
		// arrays it fills.
		initBgRes();
		initTitle("", mTitle, "");
		mRlRankNoResult = (RelativeLayout) findViewById(R.id.rl_rank_noresult);
		mRlRankTitle = (RelativeLayout) findViewById(R.id.rl_rank_title);
		mIvRankTitle = (ImageView) findViewById(R.id.iv_rank_title);
		mTvRule = (TextView) findViewById(R.id.tv_rule_rank);
		mTvNumber = (TextView) findViewById(R.id.tv_my_number);
		mTvUnit = (TextView) findViewById(R.id.tv_rank_unit);
		mTvUnit.setText(mRankUnitArr[0]);
		mLvRank = (ListView) findViewById(R.id.lv_rank);
		mRlRankingList = (MyRankRelativeLayout) findViewById(R.id.rl_ranking_list);
		mRlRankingList.setImageResources(closeImgResArr, openImgResArr);
		// The switcher receives closed and opened icons for each tab and reports taps back to
		// changeRankData.
		mRlRankingList.setChangeRankListener(this);

		mRlRankTitle.setBackgroundResource(rankTitleLayoutBgArr[0]);
		mIvRankTitle.setBackgroundResource(rankTitleBgImgrArr[0]);
	}

	private void initBgRes() {
		// 中央图标
		closeImgResArr[0] = R.drawable.icon_top1;
		closeImgResArr[1] = R.drawable.icon_top2;
		closeImgResArr[2] = R.drawable.icon_top3;
		closeImgResArr[3] = R.drawable.icon_top4;
		closeImgResArr[4] = R.drawable.icon_top5;
		openImgResArr[0] = R.drawable.icon_top1_hit;
		openImgResArr[1] = R.drawable.icon_top2_hit;
		openImgResArr[2] = R.drawable.icon_top3_hit;
		openImgResArr[3] = R.drawable.icon_top4_hit;
		openImgResArr[4] = R.drawable.icon_top5_hit;

		rankTitleLayoutBgArr[0] = R.drawable.rank_title_bg1;
		rankTitleLayoutBgArr[1] = R.drawable.rank_title_bg2;
		rankTitleLayoutBgArr[2] = R.drawable.rank_title_bg3;
		rankTitleLayoutBgArr[3] = R.drawable.rank_title_bg4;
		rankTitleLayoutBgArr[4] = R.drawable.rank_title_bg5;

		rankTitleBgImgrArr[0] = R.drawable.icon_top1_title;
		rankTitleBgImgrArr[1] = R.drawable.icon_top2_title;
		rankTitleBgImgrArr[2] = R.drawable.icon_top3_title;
		rankTitleBgImgrArr[3] = R.drawable.icon_top4_title;
		rankTitleBgImgrArr[4] = R.drawable.icon_top5_title;
	}

	@Override
	public void initData() {
		super.initData();
		// Stopped in onPostExecute when the reply arrives.
		startLoadingAnim();
		// Task id is 1000 plus the rank type, so onPostExecute knows which list a result is for.
		new RankListTask(this, AppConfig.userId, RANK_TYPE_XUEBA, this, 1001).execute();
	}

	private void initHeader() {
		View header = LayoutInflater.from(this).inflate(R.layout.rank_listview_header, mLvRank, false);
		mLvRank.addHeaderView(header);
	}

	/**
	 * 点击changeRank时调用,用于替换ListView的数据
	 */
	@Override
	public void changeRankData(int which) {
		// The index which must be in 0..4, since any other value throws here on the five-entry
		// array. For which = 3, the case below passes type 4, mRankUnitArr[3] and mRankListBean4.
		mTitle = mRankTypeArr[which];
		MobclickAgent.onEvent(getApplicationContext(), "Leaderboard", mTitle);
		switch (which) {
			case 0:
				if (mRankListBean1 == null) {
					// 此时，如果预保存为null，则掉接口获取;
					getRankInfo(RANK_TYPE_XUEBA, mRankUnitArr[0], null);
				} else {
					// 列表不为空，只需替换成预保存数据
					getRankInfo(RANK_TYPE_XUEBA, mRankUnitArr[0], mRankListBean1);
				}
				// 今日学霸榜 pv
				DataCollect.onPvEvent(this, "PG_today_Learn_tyrants_list");
				break;
			case 1:
				if (mRankListBean2 == null) {
					getRankInfo(RANK_TYPE_NEWSTAR, mRankUnitArr[1], null);
				} else {
					getRankInfo(RANK_TYPE_NEWSTAR, mRankUnitArr[1], mRankListBean2);
				}
				// 超级新星榜 pv
				DataCollect.onPvEvent(this, "PG_supper_new_star_list");
				break;
			case 2:
				if (mRankListBean3 == null) {
					getRankInfo(RANK_TYPE_TONGCHUANG, mRankUnitArr[2], null);
				} else {
					getRankInfo(RANK_TYPE_TONGCHUANG, mRankUnitArr[2], mRankListBean3);
				}
				// 卓越同窗榜 pv
				DataCollect.onPvEvent(this, "PG_Outstanding_classmates_list");
				break;
			case 3:
				if (mRankListBean4 == null) {
					getRankInfo(RANK_TYPE_SHENGJI, mRankUnitArr[3], null);
				} else {
					getRankInfo(RANK_TYPE_SHENGJI, mRankUnitArr[3], mRankListBean4);
				}
				// 最快升级榜 pv
				DataCollect.onPvEvent(this, "PG_The_fastest_upgrade_list");
				break;
			case 4:
				if (mRankListBean5 == null) {
					getRankInfo(RANK_TYPE_JINBU, mRankUnitArr[4], null);
				} else {
					getRankInfo(RANK_TYPE_JINBU, mRankUnitArr[4], mRankListBean5);
				}
				// 进步神速榜 pv
				DataCollect.onPvEvent(this, "PG_The_Progress_rapidly_list");
				break;
			default:
				break;
		}
	}

	/**
	 * 右上角点击分享时调用
	 */
	@Override
	protected void onTopRightClicked() {
		super.onTopRightClicked();
		// mIsOn becomes true only once a displayed list has isOn equal to "1", so nothing opens
		// before that list has loaded.
		if (mIsOn) {// 在榜单上才能进行分享
			// The dialog receives the 1-based rank type, not the 0-based tab index.
			RankShareDialog shareDialog = new RankShareDialog(RankingListActivity.this,
					R.style.share_dialog, mWhichRankIndex, mSeltedRankListBean);
			shareDialog.setShareListener(mSnsPostListener);
			shareDialog.show();
		}
	}

	private ShareHelper.ShareListener mSnsPostListener = new ShareHelper.ShareListener() {
		@Override
		public void onSuccess(SHARE_MEDIA platform) {
			super.onSuccess(platform);
			// Runs ShareRecordTask with the user id on its own thread rather than on the thread
			// that delivered the callback.
			new Thread(new ShareRecordTask(AppConfig.userId, RankingListActivity.this)).start();
			ToastUtils.showToast(RankingListActivity.this, "分享成功");
			MobclickAgent.onEvent(RankingListActivity.this, "RankingShareSuccess");
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			super.onError(platform, t);
			ToastUtils.showToast(RankingListActivity.this, "分享失败");
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		// Every activity result is forwarded to ShareHelper, and onDestroy releases ShareHelper
		// for this activity.
		ShareHelper.handleActivityResult(this, requestCode, responseCode, intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareHelper.release(this);
	}

	/**
	 * 获取排名信息
	 * 
	 * @param whichRank
	 *            表示哪个排行榜, 1代表xueba, 2代表新星 , 3代表同窗 ,4代表升级 ,5代表进步.
	 * @param unit
	 *            该排名的单位说明
	 * @param rankListBean
	 *            预保存的榜单数据, 为null时调接口获取
	 */
	private void getRankInfo(int whichRank, String unit, RankListBean rankListBean) {
		// Set first so the share dialog sees this bean, or null while a fetch is pending;
		// onPostExecute replaces it when the reply for this type arrives.
		mSeltedRankListBean = rankListBean;

		// whichRank is 1-based, so the arrays are read at whichRank - 1; for type 5 that gives
		// rank_title_bg5.
		mRlRankTitle.setBackgroundResource(rankTitleLayoutBgArr[whichRank - 1]);
		mIvRankTitle.setBackgroundResource(rankTitleBgImgrArr[whichRank - 1]);

		// This must be set before the task starts, because onPostExecute shows a response only when
		// it is for this index.
		mWhichRankIndex = whichRank;
		mTvUnit.setText(unit);
		// A cached bean renders at once, with no task and no loading animation.
		if (rankListBean != null) {
			// 不为空,显示ListView;
			mLvRank.setVisibility(View.VISIBLE);
			mRlRankNoResult.setVisibility(View.GONE);
			// 表示在榜上
			if ("1".equals(rankListBean.isOn)) {
				initTitle(getResources().getDrawable(R.drawable.ic_back_black), mTitle, "分享");
				mIsOn = true;
				mTvNumber.setText("我是第 " + rankListBean.rank + " 名     ");
				mRankNumber = rankListBean.rank;
				mTvRule.setVisibility(View.VISIBLE);
				mTvRule.setText(rankListBean.desc);
			} else {
				initTitle(getResources().getDrawable(R.drawable.ic_back_black), mTitle, "");
				mIsOn = false;
				mTvNumber.setText(rankListBean.notOnMsg);
				mRankNumber = "-1";
				mTvRule.setVisibility(View.GONE);
			}
			// RankAdapter receives the rank type and mRankNumber, which is "-1" when the user is
			// not on the list.
			mRankAdapter = new RankAdapter(this, rankListBean.RankBeanList, mWhichRankIndex, mRankNumber);
			mLvRank.setAdapter(mRankAdapter);
		} else {
			// The previous list and adapter stay visible until onPostExecute replaces them, and
			// the title drops its share text in the meantime.
			initTitle(getResources().getDrawable(R.drawable.ic_back_black), mTitle, "");
			startLoadingAnim();
			// The response arrives in onPostExecute with task id 1000 plus whichRank.
			new RankListTask(this, AppConfig.userId, whichRank, this, 1000 + whichRank).execute();
		}
	}

	@Override
	public void onPostExecute(Object data, int taskId) {
		// Replies that arrive after the activity has begun finishing are dropped before any view
		// is touched.
		if (isFinishing()) {
			return;
		}
		// Stopped for every reply, even one for a list that is no longer selected.
		stopLoadingAnim();
		// Only ids 1001..1005 are rank replies; subtracting 1000 gives the type, so id 1003 means
		// type 3 (RANK_TYPE_TONGCHUANG).
		if (taskId >= 1001 && taskId <= 1005) {
			int rankType = taskId - 1000;
			// Null when fetchRankList caught an exception.
			RankListBean bean = (RankListBean) data;

			// The cache is filled even for a stale reply, so returning to that tab needs no new
			// request. A null reply leaves the slot null, so the next switch fetches again.
			switch (rankType) {
				case RANK_TYPE_XUEBA:
					mRankListBean1 = bean;
					break;
				case RANK_TYPE_NEWSTAR:
					mRankListBean2 = bean;
					break;
				case RANK_TYPE_TONGCHUANG:
					mRankListBean3 = bean;
					break;
				case RANK_TYPE_SHENGJI:
					mRankListBean4 = bean;
					break;
				case RANK_TYPE_JINBU:
					mRankListBean5 = bean;
					break;
				default:
					break;
			}
			// For example, a type 2 reply that arrives after a switch to type 4 is stored in
			// mRankListBean2 and not shown.
			if (rankType != mWhichRankIndex) {
				return;
			}
			mSeltedRankListBean = bean;

			if (mSeltedRankListBean == null) {// 显示无结果
				mLvRank.setVisibility(View.GONE);
				mRlRankNoResult.setVisibility(View.VISIBLE);
			} else {
				mLvRank.setVisibility(View.VISIBLE);
				mRlRankNoResult.setVisibility(View.GONE);
				// 表示在榜上
				if ("1".equals(mSeltedRankListBean.isOn)) {
					initTitle(getResources().getDrawable(R.drawable.ic_back_black), mTitle, "分享");
					mIsOn = true;
					mTvNumber.setText("我是第 " + mSeltedRankListBean.rank + " 名    ");
					mTvRule.setVisibility(View.VISIBLE);
					mRankNumber = mSeltedRankListBean.rank;
				} else {
					initTitle(getResources().getDrawable(R.drawable.ic_back_black), mTitle, "");
					mIsOn = false;
					mTvNumber.setText(mSeltedRankListBean.notOnMsg);
					mTvRule.setVisibility(View.GONE);
					mRankNumber = "-1";
				}

				// desc is set in both branches but is visible only when the user is on the list.
				mTvRule.setText(mSeltedRankListBean.desc);
				mRankAdapter = new RankAdapter(this, mSeltedRankListBean.RankBeanList, mWhichRankIndex, mRankNumber);
				mLvRank.setAdapter(mRankAdapter);
			}
		}
	}

	// 排行榜异步加载数据
	public static class RankListTask extends BaseAsyncTask {
		String userId;
		int rankType;

		public RankListTask(Activity activity, String userId, int rankType, TaskCallback callback, int taskId) {
			super(activity, callback, taskId);
			this.userId = userId;
			this.rankType = rankType;
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Runs in the background and returns the fetched bean, or null.
			return fetchRankList();
		}

		/**
		 * 获取排行榜数据
		 */
		protected RankListBean fetchRankList(Void... params) {
			RankListBean rankListBean = null;
			try {
				rankListBean = RankApi.getRankList(getContext(),
						userId, rankType);
			} catch (Exception e) {
				// Any failure is logged and becomes a null result, which the activity shows as the
				// no-result view when that type is selected.
				LogUtil.error(TAG, "获取排行榜数据时出错的原因为 ...." + e.toString());
			}
			return rankListBean;
		}
	}
}

/*
 * Shows a class's ranking list. initData reads the class id and the user's own rank from the
 * intent and starts RankListTask. Its result returns to onPostExecute and is wrapped in a
 * RankAdapter, which gets this activity as its click listener. onClick then opens the user detail
 * screen for the RankItem stored in the clicked view's tag.
 */
package com.gardenor.kid.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.gardenor.account.user.UserDetailActivity;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.social.Data.RankItem;
import com.gardenor.kid.social.api.SocialApi;
import com.gardenor.kid.util.BaseAsyncTask;

import java.util.List;

import org.json.JSONException;

public class ClassRankActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {

	private static final String TAG = ClassRankActivity.class.getSimpleName();
	private Context mContext = ClassRankActivity.this;
	private ListView mRankListView;
	private RankAdapter mRankAdapter = null;
	/**
	 * Sent to the server as the hash key; nothing in this class changes it from the empty string.
	 */
	private String hashCode = "";
	private long classId;
	/**
	 * The caller's own rank from the "userRank" extra, defaulting to 0, and handed to RankAdapter.
	 */
	private long userRank;

	@Override
	public void setLayout() {

		super.setLayout();
		setContentView(initLayout(R.layout.class_rank_list_activity));
	}

	@Override
	public void init() {
		super.init();

		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "班级排名", "");

		mRankListView = (ListView) findViewById(R.id.class_lv_rank);
	}

	@Override
	public void initData() {
		super.initData();

		// Without a network no request is made and the loading animation never starts.
		if (NetworkUtils.isNetworkAvailable(mContext)) {
			startLoadingAnim();
			// 获取classId
			Intent intent = getIntent();
			classId = intent.getLongExtra("classId", 0);
			userRank = intent.getLongExtra("userRank", 0);

			new RankListTask(this, this, 1001, classId, hashCode).execute(new Void[0]);
		}

	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		if(!isFinishing()){
			// The animation stops for any task id before the result is checked. A null result
			// leaves the list with no adapter.
			stopLoadingAnim();
			if (taskId == 1001) {
				if (result != null) {
					mRankAdapter = new RankAdapter(this, (List<RankItem>) result, userRank);
					mRankAdapter.setClickListener(this);
					mRankListView.setAdapter(mRankAdapter);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Views without a RankItem tag reach only the base handler. Both ids go out as strings, so
		// userId 5 becomes "5".
		RankItem info = (RankItem) v.getTag();
		if (info != null) {
			Intent intent = new Intent(this, UserDetailActivity.class);
			intent.putExtra("userId", "" + info.userId);
			intent.putExtra("classId", "" + classId);
			startActivity(intent);
		}
	}

	/**
	 * 获取名次排名
	 *
	 */
	public static class RankListTask extends BaseAsyncTask {

		private long classId;
		private String hashKey;

		public RankListTask(Activity activity, BaseAsyncTask.TaskCallback handler, int taskId, long classId, String hashKey) {
			super(activity, handler, taskId);
			this.classId = classId;
			this.hashKey = hashKey;
		}

		/**
		 * A JSONException is printed and turned into null, which onPostExecute skips.
		 */
		protected List<RankItem> loadRankList(Void... params) {
			List<RankItem> data = null;
			try {
				data = SocialApi.getClassRank(mAppContext, AppConfig.userId, classId, hashKey);
			} catch (JSONException e) {

				e.printStackTrace();
				return null;
			}
			return data;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return loadRankList();
		}

	}

}

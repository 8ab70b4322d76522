/*
 * Shows a teacher's student evaluations, split into a good tab and a bad tab, with the teacher's
 * tag chips and counts above the list. initData reads the teacher id from the intent and starts
 * two requests: a score task with flag 1001, which fills the tags and tab counts, and a
 * comment-list task with flag 1002 for page 1. Both results come back through onPostExecute, which
 * branches on the flag. The fields mType and mPageIndex carry the current tab and page between
 * clicks, load-more calls and results. On the bad tab, a complaint header built from the score
 * result is added to the list when it has text.
 */
package com.gardenor.kid.biz.teacher.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.gardenor.basiclib.common.config.AppConstants;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.PullRefreshListView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.kid.R;
import com.gardenor.kid.api.TeacherApi;
import com.gardenor.kid.bean.CommentInfoBean;
import com.gardenor.kid.bean.TeacherPinJiaBean;
import com.gardenor.kid.bean.TeacherScoreBean;
import com.gardenor.kid.biz.teacher.adapter.TeacherPinJiaAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 教师评价列表
 */
public class TeacherEvaluateListActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback, PullRefreshListView.OnLoadMoreListener {

	protected Context mContext = null;
	private PullRefreshListView mListView;
	private TextView mTvGoog;
	private TextView mTvBad,mLineBadPress,mLineGoodPress;
	private TextView mTvOpen;
	private SequentialLayout mTags;
	private View mLayoutGradeType;
	private TextView mTvNoresult;

	private List<TeacherPinJiaBean> mList;
	private TeacherPinJiaAdapter mAdapter;
	/**
	 * Holds totalPageNum from the latest comment-list result and is compared with mPageIndex to
	 * decide whether load-more stays enabled.
	 */
	private int mTotalNum = 0;// 总页数
	private int mPageSize = 20;
	/**
	 * Comment type sent to CommentListTask: 1 is good and 2 is bad; setTextViewNoResult also uses
	 * it to pick the empty message.
	 */
	private int mType = 1;
	private String mTeacherId = "";
	/**
	 * The last score result, kept so setCheckCATips can run again on a later bad-tab click; it
	 * stays null until the flag 1001 result arrives.
	 */
	private TeacherScoreBean bean;
	/**检查和咨询建议部分的布局*/
	private View mTvTipsLayout;
	public static final int PRESS_BAD_LINE = 2;
	public static final int PRESS_GOOD_LINE = 1;
	/**
	 * Page of the most recent request, starting at 1; page 1 replaces the list contents, while any
	 * later page is appended.
	 */
	private int mPageIndex = 1;
	private TextView tv_tipstousu;
	private TextView tv_tipsquexi;
	/**
	 * Records which tab is selected, so a score result that arrives after the user has switched to
	 * bad can still build the complaint header.
	 */
	private boolean isSelGoodLable = true;

	@Override
	public void setLayout() {
		super.setLayout();
		View view = initLayout(R.layout.activity_teachergrade_new);
		initTitle("学生评价");
		setContentView(view);
	}

	@Override
	public void init() {
		mContext = this;
		mListView = (PullRefreshListView) findViewById(R.id.plv_teaGrade_pinjianote_new);
		mList = new ArrayList<TeacherPinJiaBean>();
		mTvOpen = (TextView) findViewById(R.id.iv_teatags_open);
		mTvOpen.setOnClickListener(this);
		mTags = (SequentialLayout)findViewById(R.id.teacher_tags_grade);
		mTvGoog = (TextView) findViewById(R.id.tv_teafrade_pinjiaGood_new);
		mTvBad = (TextView) findViewById(R.id.tv_teafrade_pinjiaBad_new);
		mLineBadPress = (TextView) findViewById(R.id.tv_line_bad_press);
		mLineGoodPress = (TextView) findViewById(R.id.tv_line_good_press);

		// Inflated without a parent; it only appears in the list once setCheckCATips adds it as a
		// header.
		mTvTipsLayout = getLayoutInflater().inflate(R.layout.tea_grade_tips, null);
		tv_tipstousu = (TextView) mTvTipsLayout.findViewById(R.id.tv_tipstousu);
		tv_tipsquexi = (TextView) mTvTipsLayout.findViewById(R.id.tv_tipsquexi);
		mTvNoresult = (TextView) findViewById(R.id.tv_no_result);

		mTvGoog.setOnClickListener(this);
		mTvBad.setOnClickListener(this);

		mListView.setPullRefreshListener(this);
		// The adapter is given mList itself, so onPostExecute edits mList in place and then calls
		// notifyDataSetChanged.
		mAdapter = new TeacherPinJiaAdapter(this, mList);
		mListView.setAdapter(mAdapter);
		mLayoutGradeType = findViewById(R.id.rl_teachergrade_type_new);
	}

	@Override
	public void initData() {
		super.initData();
		startLoadingAnim();
		mTeacherId = getIntent().getStringExtra("teacherId");
		// The score request and the page 1 request run at the same time, and their results may
		// arrive in either order.
		new TeacherScoreTask(this, mTeacherId, this, 1001).execute();
        mTvNoresult.setText("数据加载中...");
        load(1);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// 点击了好评
		case R.id.tv_teafrade_pinjiaGood_new:
			whichLinePress(PRESS_GOOD_LINE);
			// The dialog is closed in onPostExecute when the result comes back.
			PromptManager.showProgressDialog(this);
			mType = 1;
            // Restarting at page 1 makes the new tab's results replace the old list instead of
            // being appended to it.
            load(1);
            isSelGoodLable = true;
            // A count of 2 means setCheckCATips added the tips header on top of the list's other
            // header; the good tab drops it.
            if (mListView.getHeaderViewsCount() == 2) {
                mListView.removeHeaderView(mTvTipsLayout);
            }
            Map<String, String> datGoodEvent = new HashMap<String, String>(1);
            datGoodEvent.put("teacherid", mTeacherId);
            DataCollect.onClickEvent(this, "CK_TEACHER_DETAIL_COMMENT_GOOD", datGoodEvent);
			break;
		// 点击了差评
		case R.id.tv_teafrade_pinjiaBad_new:
			whichLinePress(PRESS_BAD_LINE);
			mType = 2;
			PromptManager.showProgressDialog(this);
            load(1);
            isSelGoodLable = false;
            // Does nothing while the score result is still missing; in that case the flag 1001
            // branch calls it once the result arrives, because isSelGoodLable is false.
            setCheckCATips();
            Map<String, String> datBadEvent = new HashMap<String, String>(1);
            datBadEvent.put("teacherid", mTeacherId);
            DataCollect.onClickEvent(this, "CK_TEACHER_DETAIL_COMMENT_BAD", datBadEvent);
			break;
		case R.id.iv_teatags_open:
			// Two lines is the collapsed state; setting 0 is the state paired with the 收起 label
			// and the up arrow.
			if(mTags.getMaxLines() == 2){
				mTags.setMaxLines(0);
				mTvOpen.setText("收起");
				mTvOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);

				// event
				Map<String, String> data = new HashMap<String, String>(1);
				data.put("teacherid", mTeacherId);
				DataCollect.onClickEvent(this, "CK_TEACHER_DETAIL_STU_COMMENT", data);
			}else{
				mTags.setMaxLines(2);
				mTvOpen.setText("展开");
				mTvOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 绘制点击好评差评后的先之效果
	 */
	private void whichLinePress(int flag) {
		switch (flag) {
		case PRESS_GOOD_LINE:
			// ARGB colours: grey 0xff999999 marks the unselected tab, and dark 0xff1e1e1e marks
			// the selected one.
			mTvBad.setTextColor(0xff999999);
			mTvGoog.setTextColor(0xff1e1e1e);
			mLineGoodPress.setVisibility(View.VISIBLE);
			mLineBadPress.setVisibility(View.GONE);
			break;
		case PRESS_BAD_LINE:
			mTvGoog.setTextColor(0xff999999);
			mTvBad.setTextColor(0xff1e1e1e);
			mLineBadPress.setVisibility(View.VISIBLE);
			mLineGoodPress.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * @param pageIndex
	 *            页码
	 */
	private void getTeaPinJiaListTask(int pageIndex) {
		// Flag 1002 routes this result to the comment-list branch of onPostExecute.
		new CommentListTask(this, AppConstants.authKey, mTeacherId, mType, pageIndex, mPageSize, this, 1002).execute();
	}

	private void buildTags(List<String> tags) {
		if (tags != null && tags.size() > 0) {
			mTags.setSpacing(DensityUtil.dip2px(10f), DensityUtil.dip2px(10f));
			mTags.setMaxLines(2);
			int height = DensityUtil.dip2px(4f);
			int width = DensityUtil.dip2px(6f);
			int len = tags.size();
			for (int i = 0; i < len; i++) {
				TextView tv = new TextView(this);
				tv.setPadding(width, height, width, height);
				// The chip colour is chosen from the index i, so neighbouring tags get different
				// styles.
				TeacherDetailActivity.createMutiColorTv(tv, i);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
				tv.setText(tags.get(i));
				mTags.addView(tv);
			}
			// Posting defers the check until after layout, so isOverflowing reflects the measured
			// lines; the expand toggle shows only when the tags do not fit in two lines.
			mTags.post(new Runnable() {

				@Override
				public void run() {
					if (mTags.isOverflowing()) {
						mTvOpen.setVisibility(View.VISIBLE);
					} else {
						mTvOpen.setVisibility(View.GONE);
					}
				}
			});

		} else {
			mTags.setVisibility(View.GONE);
			mTvOpen.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPostExecute(Object result, int flag) {
		// Results that arrive while the activity is finishing are dropped without touching any
		// views.
		if(isFinishing()){
			return;
		}
		PromptManager.closeProgressDialog();
		if (flag == 1001) {
			stopLoadingAnim();
			bean = (TeacherScoreBean) result;
			// Null means the request failed, because doInBackground returns null on a
			// JSONException; the user is sent to the error screen.
			if(bean == null){
				PromptManager.toPostErrorActivity(mContext);
				return;
			}
			// Only code 1 updates the tags and counts; any other code leaves them as they were.
			if (1 == bean.code) {

                buildTags(bean.tags);
                mTvGoog.setText("好评("+bean.good+")");
                mTvBad.setText("差评("+bean.bad+")");
                if (!isSelGoodLable) {
                    setCheckCATips();
                }
			}
		}
		if (flag == 1002) {
			stopLoadingAnim();
            mListView.postInvalidate();
			CommentInfoBean bean = (CommentInfoBean) result;
			if(bean == null){
				PromptManager.toPostErrorActivity(mContext);
				return;
			}
			if (1 == bean.code) {// 成功
				// Example: with totalPageNum 3, after page 2 loads, 2 < 3 keeps load-more on;
				// after page 3 loads, it is turned off.
				mTotalNum = bean.totalPageNum;// 总页数
				if (mTotalNum > 0) {
					mListView.setVisibility(View.VISIBLE);
					mTvNoresult.setVisibility(View.GONE);
					// Only a page 1 result clears old rows, which covers both the first load and a
					// tab switch.
					if (mPageIndex == 1) {
						if (mList.size() > 0) {
							mList.clear();
						}
					}
					List<TeacherPinJiaBean> listTemp = bean.list;
					int tempCount = listTemp.size();
					for (int i = 0; i < tempCount; i++) {
						mList.add(listTemp.get(i));
					}

					mAdapter.notifyDataSetChanged();
					mListView.setCanLoadMore(mPageIndex < mTotalNum);
					mListView.stopRefresh(null);
					mListView.stopLoadMore();
				}else{
					// Zero pages: the list is emptied and hidden, load-more is turned off, and the
					// fixed empty text is shown.
					mListView.setVisibility(View.GONE);
					mList.clear();
					mAdapter.notifyDataSetChanged();
		            mListView.stopRefresh(null);
		            mListView.stopLoadMore();
		            mListView.setCanLoadMore(false);
		            mTvNoresult.setVisibility(View.VISIBLE);
					mTvNoresult.setText("暂无对应的评价内容哦");
				}

			}else{
				// A failed code is handled like an empty result, but the message depends on the
				// tab.
				mListView.setVisibility(View.GONE);
				mList.clear();
				mAdapter.notifyDataSetChanged();
	            mListView.stopRefresh(null);
	            mListView.stopLoadMore();
	            mListView.setCanLoadMore(false);
	            mTvNoresult.setVisibility(View.VISIBLE);
				setTextViewNoResult();
		}
		}
	}

	/**
	 * 设置差评和检查咨询建议部分布局
	 */
	public void setCheckCATips() {
		// Returns until the score task has delivered a result.
		if (null == bean) {
			return;
		}
		// 显示当前老师的投诉内容
		if (TextUtils.isEmpty(bean.complaint)) {
			tv_tipstousu.setVisibility(View.GONE);

		} else {
			tv_tipstousu.setVisibility(View.VISIBLE);
			tv_tipstousu.setText(bean.complaint);

		}
		// 隐藏有效咨询建议部分
		tv_tipsquexi.setVisibility(View.GONE);

		// Without complaint text the header is not added at all.
		if (TextUtils.isEmpty(bean.complaint)) {
			return;
		}

		// Adding only when the count is 1 stops repeated bad-tab clicks from stacking copies of
		// the header; the false argument makes it non-selectable.
		if (mListView.getHeaderViewsCount() == 1) {
			mListView.addHeaderView(mTvTipsLayout, null, false);
		}
	}

	/**
	 * 在对应条件未获取到评价时显示的内容说明
	 */
	private void setTextViewNoResult() {
		// Any mType other than 1 or 2 leaves the current text unchanged.
		switch (mType) {
		case 1:
			mTvNoresult.setText(R.string.zero_favourable_comment);

			break;
		case 2:
			mTvNoresult.setText(R.string.zero_bad_comment);

			break;
		}
	}

	private void load(int pageIndex) {
		// The page is stored before the request goes out, so onPostExecute can tell whether to
		// replace the list or append to it.
		mPageIndex = pageIndex;
		getTeaPinJiaListTask(mPageIndex);
	}

	@Override
	public void onRefresh() {
		return;
	}

	@Override
	public void onLoadMore() {
		// Advances to the next page, for example from 1 to 2, and the result is appended because
		// it is not page 1.
		mPageIndex++;
		load(mPageIndex);
	}

	/**
	 * 老师评价列表的获取
	 */
	public static class CommentListTask extends com.gardenor.basiclib.common.util.BaseAsyncTask {

		private String authKey;
		private String teacherId;
		private int pageIndex;
		private int pageSize;
		private int commentType;

		/**
		 * Stores every request parameter so doInBackground can call the API off the main thread.
		 */
		public CommentListTask(Activity act, String authKey, String teacherId, int commentType, int pageIndex, int pageSize,
				com.gardenor.basiclib.common.util.BaseAsyncTask.TaskCallback callback, int flag) {

			super(act, callback, flag);
			this.authKey = authKey;
			this.teacherId = teacherId;
			this.commentType = commentType;
			this.pageIndex = pageIndex;
			this.pageSize = pageSize;
		}

		@Override
		protected CommentInfoBean doInBackground(Void... params) {
			CommentInfoBean bean = null;
			try {
				// On a JSONException the stack trace is printed and null is returned, which
				// onPostExecute shows as the error screen.
				bean = TeacherApi.getCommentList(authKey, teacherId, commentType, pageIndex, pageSize, context);

			} catch (JSONException e) {

				e.printStackTrace();
			}
			return bean;
		}
	}

	/**
	 * 老师评分和标签
	 */
	public static class TeacherScoreTask extends com.gardenor.basiclib.common.util.BaseAsyncTask {

		private String teacherId;

		public TeacherScoreTask(Activity act, String teacherId, com.gardenor.basiclib.common.util.BaseAsyncTask.TaskCallback callback, int flag) {
			super(act, callback, flag);
			this.teacherId = teacherId;
		}

		@Override
		protected TeacherScoreBean doInBackground(Void... params) {
			TeacherScoreBean bean = null;
			try {
				// Reads AppConstants.authKey when the task runs, whereas CommentListTask receives
				// its key when it is constructed.
				bean = TeacherApi.getTeacherScore(AppConstants.authKey, teacherId, context);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return bean;
		}

	}

}

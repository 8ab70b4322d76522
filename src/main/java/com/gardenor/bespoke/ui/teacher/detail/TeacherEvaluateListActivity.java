/*
 * Lists a teacher's student comments with a good/bad switch, a block of tags and a score header.
 * initData starts two background tasks. One fetches the score, the good and bad counts, the tags
 * and the complaint text. The other fetches the first page of comments. Each comment request
 * increments mCommentTaskId, and onPostExecute drops any comment result whose id is not the
 * latest, so quick tab switches or paging never mix stale pages into mList. load sets mType and
 * mPageIndex before the request runs, and onPostExecute reads them when merging results.
 */
package com.gardenor.bespoke.ui.teacher.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.PullRefreshListView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.bespoke.adapter.TeacherPinJiaAdapter;
import com.gardenor.bespoke.bean.CommentInfoBean;
import com.gardenor.bespoke.bean.TeacherPinJiaBean;
import com.gardenor.bespoke.bean.TeacherScoreBean;
import com.gardenor.bespoke.dao.TeacherDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.classroom.AppState;
import app.res.R2;

import org.json.JSONException;

/**
 * Shows a teacher's student comments, split into good (mType 1) and bad (mType 2), fetched 20 per
 * page. Task 1001 loads the score, counts and tags; each comment page request gets the next id above
 * 1002. Both report back through onPostExecute, keyed by those ids.
 */
public class TeacherEvaluateListActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2,PullRefreshListView.PullRefreshListener {
    private View mLayoutGradeType;

    /**
     * Passed to whichLinePress to choose which tab underline shows. The values match mType but are
     * kept separately from it.
     */
    public static final int PRESS_GOOD_LINE = 1;//好评的按压状态
    public static final int PRESS_BAD_LINE = 2;//差评的按压状态

    protected Context mContext = null;
    private TeacherPinJiaAdapter mAdapter;
    private PullRefreshListView mListView;

    /**
     * Backing list shared with mAdapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be replaced after init.
     */
    private List<TeacherPinJiaBean> mList;

    /**
     * Holds the server's total page count, not a comment count. It is compared with mPageIndex to
     * decide whether more pages can load.
     */
    private int mTotalNum = 0;
    private int mPageSize = 20;
    private int mType = 1;//1好评，2差评
    /**
     * The page last requested. load sets it before the task starts, so onPostExecute knows whether
     * a result is page 1 (replace the list) or a later page (append to it).
     */
    private int mPageIndex = 1;

    /**
     * Read from the intent in initData. It is sent with every request and attached to each click
     * event.
     */
    private String mTeacherId = "";//老师的id

    private TextView mTvOpen, mTvGoog, mTvBad;
    private TextView mLineGoodPress, mLineBadPress;
    /**
     * Inflated once and reused. It is added to the list only on the bad tab when there is
     * complaint text, and removed when the good tab is chosen.
     */
    private View mTvTipsLayout;
    private TextView tv_tipsquexi;
    private TextView tv_tipstousu;

    private SequentialLayout mTags;
    private TextView mTvNoresult;

    @Override
    public void setLayout() {
        super.setLayout();
        View contentLayout = initLayout(R2.layout.activity_teachergrade_new);
        initTitle("学生评价");
        setContentView(contentLayout);
    }

    @Override
    public void init() {
        mContext = this;
        mListView = (PullRefreshListView) findViewById(R2.id.plv_teaGrade_pinjianote_new);
        mList = new ArrayList<>();
        mTvOpen = (TextView) findViewById(R2.id.iv_teatags_open);
        mTvOpen.setOnClickListener(this);
        mTags = (SequentialLayout) findViewById(R2.id.teacher_tags_grade);

        mTvGoog = (TextView) findViewById(R2.id.tv_teafrade_pinjiaGood_new);
        mTvBad = (TextView) findViewById(R2.id.tv_teafrade_pinjiaBad_new);

        mLineBadPress = (TextView) findViewById(R2.id.tv_line_bad_press);
        mLineGoodPress = (TextView) findViewById(R2.id.tv_line_good_press);

        mTvTipsLayout = getLayoutInflater().inflate(R2.layout.tea_grade_tips, null);
        tv_tipstousu = (TextView) mTvTipsLayout.findViewById(R2.id.tv_tipstousu);
        tv_tipsquexi = (TextView) mTvTipsLayout.findViewById(R2.id.tv_tipsquexi);

        mTvNoresult = (TextView) findViewById(R2.id.tv_no_result);

        mTvGoog.setOnClickListener(this);
        mTvBad.setOnClickListener(this);

        mListView.setPullRefreshListener(this);
        mAdapter = new TeacherPinJiaAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mLayoutGradeType = findViewById(R2.id.rl_teachergrade_type_new);
    }

    @Override
    public void initData() {
        super.initData();
        startLoadingAnim();
        mTeacherId = getIntent().getStringExtra("teacherId");
        // The score task uses the fixed id 1001, below every comment task id, so the stale-result
        // filter in onPostExecute never discards it.
        new TeacherScoreTask(this, mTeacherId, this, 1001).execute();
        mTvNoresult.setText("数据加载中...");
        // Loads page 1 of good comments, since mType starts at 1.
        load(1);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        final int id = view.getId();
        if (id == R2.id.tv_teafrade_pinjiaGood_new) {
            // 好评按钮
            whichLinePress(PRESS_GOOD_LINE);
            PromptManager.showProgressDialog(this);
            // mType must be set before load, because the task captures it when it is built.
            mType = 1;
            load(1);
            isSelGoodLable = true;
            // The list is expected to hold one header already, so a count of 2 means the tips
            // header is attached.
            if (mListView.getHeaderViewsCount() == 2) {
                mListView.removeHeaderView(mTvTipsLayout);
            }
            Map<String, String> eMap = new HashMap<>(1);
            eMap.put("teacherid", mTeacherId);
            DataCollect.onClickEvent(this, "CK_TEACHER_DETAIL_COMMENT_GOOD", eMap);
        } else if (id == R2.id.tv_teafrade_pinjiaBad_new) {
            // 差评按钮
            whichLinePress(PRESS_BAD_LINE);
            mType = 2;
            PromptManager.showProgressDialog(this);
            load(1);
            isSelGoodLable = false;
            // Shows the complaint tip only if the score result has arrived. Otherwise
            // onPostExecute applies it when that result lands.
            setCheckCATips();

            Map<String, String> eMap = new HashMap<>(1);
            eMap.put("teacherid", mTeacherId);
            DataCollect.onClickEvent(this, "CK_TEACHER_DETAIL_COMMENT_BAD", eMap);
        } else if (id == R2.id.iv_teatags_open) {
            // A max of 2 lines is the collapsed state; setting 0 is the expanded state here.
            if (mTags.getMaxLines() == 2) {
                mTags.setMaxLines(0);
                mTvOpen.setText("收起");
                mTvOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, R2.drawable.icon_arrow_up, 0);
                Map<String, String> eMap = new HashMap<>(1);
                eMap.put("teacherid", mTeacherId);
                DataCollect.onClickEvent(this, "CK_TEACHER_DETAIL_STU_COMMENT", eMap);
            } else {
                mTags.setMaxLines(2);
                mTvOpen.setText("展开");
                mTvOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, R2.drawable.icon_arrow_down, 0);
            }
        }
    }

    private void whichLinePress(int lineId) {
        switch (lineId) {
            case PRESS_GOOD_LINE:
                mTvBad.setTextColor(0xFF999999);
                mTvGoog.setTextColor(0xFF1E1E1E);
                mLineGoodPress.setVisibility(View.VISIBLE);
                mLineBadPress.setVisibility(View.GONE);
                break;
            case PRESS_BAD_LINE:
                mTvGoog.setTextColor(0xFF999999);
                mTvBad.setTextColor(0xFF1E1E1E);
                mLineBadPress.setVisibility(View.VISIBLE);
                mLineGoodPress.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one requested. setCanLoadMore in onPostExecute stops
        // this once the last page is reached.
        load(mPageIndex + 1);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Every comment request goes through here, so mPageIndex always matches the newest request,
     * which is the only one whose result is applied.
     */
    private void load(int pageIndex) {
        mPageIndex = pageIndex;
        getTeaPinJiaListTask(pageIndex);
    }

    /**
     * Starts at 1002 and is incremented before use, so the first comment task gets 1003. The
     * current value identifies the only comment result onPostExecute accepts.
     */
    private int mCommentTaskId = 1002;

    private void getTeaPinJiaListTask(int pageIndex) {
        mCommentTaskId++;
        new CommentInfoTask(this, AppState.userId, mTeacherId, mType, pageIndex, mPageSize, this, mCommentTaskId).execute();
    }

    private TeacherScoreBean bean;

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Results that arrive after the activity starts finishing are ignored, so no views are
        // touched.
        if (this.isFinishing()) {
            return;
        }
        // Only the latest comment page request is applied.
        if (taskId > 1001 && taskId != mCommentTaskId) {
            // Example: tapping the bad tab while good page 1 (id 1003) is loading starts id 1004.
            // When 1003 returns it is dropped here, before the progress dialog is closed, so the
            // dialog stays until 1004 finishes.
            return;
        }

        PromptManager.closeProgressDialog();
        if (taskId == 1001) {
            stopLoadingAnim();
            // Kept in a field because setCheckCATips reads its complaint text later, on tab
            // switches.
            bean = (TeacherScoreBean) result;
            // A null result, such as when the task caught a JSONException, opens the error screen.
            if (bean == null) {
                PromptManager.toPostErrorActivity(mContext);
            } else if (1 == bean.code) {
                buildTags(bean.tags);
                // 刷新header
                mTvGoog.setText("好评(" + bean.good + ")");
                mTvBad.setText("差评(" + bean.bad + ")");
                // If the user switched to the bad tab before the score arrived, the complaint tip
                // is applied now.
                if (!isSelGoodLable) {
                    setCheckCATips();
                }
            }
        }

        // This is not an else branch. 1001 can never equal mCommentTaskId, which is at least 1003
        // here.
        if (taskId == mCommentTaskId) {
            stopLoadingAnim();
            mListView.postInvalidate();
            CommentInfoBean infoBean = (CommentInfoBean) result;
            if (infoBean == null) {
                PromptManager.toPostErrorActivity(mContext);
            } else if (1 == infoBean.code) {
                mTotalNum = infoBean.totalPageNum;
                if (mTotalNum > 0) {
                    mListView.setVisibility(View.VISIBLE);
                    mTvNoresult.setVisibility(View.GONE);
                    // Page 1 replaces the list (new tab or first load), and later pages append.
                    // Example: with totalPageNum 3, page 2 is appended and setCanLoadMore(2 < 3)
                    // keeps paging on; page 3 gives 3 < 3, which is false.
                    if (mPageIndex == 1 && mList.size() > 0) {
                        mList.clear();
                    }
                    List<TeacherPinJiaBean> curList = infoBean.list;
                    for (int i = 0, len = curList.size(); i < len; i++) {
                        mList.add(curList.get(i));
                    }
                    mAdapter.notifyDataSetChanged();
                    mListView.setCanLoadMore(mPageIndex < mTotalNum);
                    mListView.onRefreshComplete(null);
                    mListView.onLoadMoreComplete();
                } else {
                    // A successful reply with zero pages clears the list and shows a generic empty
                    // message.
                    mListView.setVisibility(View.GONE);
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    mListView.onRefreshComplete(null);
                    mListView.onLoadMoreComplete();
                    mListView.setCanLoadMore(false);
                    mTvNoresult.setVisibility(View.VISIBLE);
                    mTvNoresult.setText("暂无对应的评价内容哦");
                }
            } else {
                // A non-success code also clears the list, but setTextViewNoResult picks the
                // message from the selected tab.
                mListView.setVisibility(View.GONE);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mListView.onRefreshComplete(null);
                mListView.onLoadMoreComplete();
                mListView.setCanLoadMore(false);
                mTvNoresult.setVisibility(View.VISIBLE);
                setTextViewNoResult();
            }
        }
    }

    private void setTextViewNoResult() {
        // mType 1 and 2 map to the good and bad empty messages. Other values leave the text
        // unchanged.
        switch (mType) {
            case 1:
                mTvNoresult.setText(R2.string.zero_favourable_comment);
                break;
            case 2:
                mTvNoresult.setText(R2.string.zero_bad_comment);
                break;
        }
    }

    private void buildTags(List<String> tags) {
        if (tags != null && tags.size() > 0) {
            mTags.setSpacing(DensityUtils2.dp2px(10), DensityUtils2.dp2px(10));
            // Starts collapsed, matching the branch in onClick that treats a max of 2 lines as
            // collapsed.
            mTags.setMaxLines(2);
            int paddingTB = DensityUtils2.dp2px(4);
            int paddingLR = DensityUtils2.dp2px(6);
            for (int i = 0, len = tags.size(); i < len; i++) {
                TextView tv = new TextView(this);
                tv.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
                // Styling is chosen by the tag's index, so each tag position gets its own look.
                TeacherDetailActivity.createMutiColorTv(tv, i);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setText(tags.get(i));
                mTags.addView(tv);
            }
            // Posted so the overflow check runs after the queued layout of the new children. Only
            // then does isOverflowed reflect them.
            mTags.post(new Runnable() {
                @Override
                public void run() {
                    // 标签超出最大行数时显示展开按钮
                    if (mTags.isOverflowed()) {
                        mTvOpen.setVisibility(View.VISIBLE);
                    } else {
                        mTvOpen.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // With no tags, both the tag block and its toggle are hidden.
            mTags.setVisibility(View.GONE);
            mTvOpen.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the score, counts, tags and complaint text for the current user and teacher. The
     * result, or null, goes to the callback with the task id given at construction.
     */
    public static class TeacherScoreTask extends BaseAsyncTask<Void, Void, TeacherScoreBean> {
        private String teacherId;

        public TeacherScoreTask(Activity ctx, String teacherId, Callback2 cb, int taskId) {
            super(ctx, cb, taskId);
            this.teacherId = teacherId;
        }

        @Override
        protected TeacherScoreBean doInBackground(Void... params) {
            TeacherScoreBean bean = null;
            try {
                // A JSONException is caught and leaves bean null, which onPostExecute treats as an
                // error.
                bean = TeacherDao.getCommentInfo(AppState.userId, this.teacherId, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return bean;
        }
    }

    /**
     * 获取老师对应的评语列表
     */
    public static class CommentInfoTask extends BaseAsyncTask<Void, Void, CommentInfoBean> {
        /**
         * The constructor copies its arguments into these fields. doInBackground therefore uses
         * the values from when the request was made, even if mType or mPageIndex change later.
         */
        private String source;
        private String teacherId;
        private int type;
        private int pageIndex;
        private int pageSize;

        public CommentInfoTask(Activity ctx, String source, String teacherId, int type, int pageIndex, int pageSize, Callback2 cb, int taskId) {
            super(ctx, cb, taskId);
            this.source = source;
            this.teacherId = teacherId;
            this.type = type;
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
        }

        @Override
        protected CommentInfoBean doInBackground(Void... params) {
            CommentInfoBean bean = null;
            try {
                // Same handling as TeacherScoreTask: a parse failure returns null.
                bean = TeacherDao.getCommentList(this.source, this.teacherId, this.type, this.pageIndex, this.pageSize, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return bean;
        }
    }

    /**
     * 差评提示-投诉提示文本
     */
    public void setCheckCATips() {
        // Before the score result arrives there is no complaint text, so nothing is shown yet.
        if (this.bean == null) {
            return;
        }
        if (TextUtils.isEmpty(this.bean.complaint)) {
            tv_tipstousu.setVisibility(View.GONE);
        } else {
            tv_tipstousu.setVisibility(View.VISIBLE);
            tv_tipstousu.setText(this.bean.complaint);
        }
        // The other tip line is always hidden here.
        tv_tipsquexi.setVisibility(View.GONE);
        if (TextUtils.isEmpty(this.bean.complaint)) {
            return;
        }
        // A count of 1 means the tips header is not yet attached, which keeps repeated calls from
        // adding it twice.
        if (mListView.getHeaderViewsCount() == 1) {
            mListView.addHeaderView(mTvTipsLayout, null, false);
        }
    }

    /**
     * 是否选中好评标签
     */
    private boolean isSelGoodLable = true;
}

/*
 * Shows one task's header (icon, name, reward or penalty rules) and a paged list of its progress
 * records. The task type comes from the KEY_TASK_TYPE intent extra and picks the header icon. load
 * and the list's load-more callback both call doQuery, which runs a TaskDetailRequest on a new
 * thread and reports back through mHandler. handleMsg treats the first 1001 result as the initial
 * page and builds either the record list or an empty state; each later 1001 result replaces mData
 * and refreshes the adapter. The index field of the latest result is the start index of the next
 * page, and "-1" means there are no more pages.
 */
package com.gardenor.kid.activity.dailyTask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.bean.DailyTaskInfoBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.request.TaskDetailRequest;
import com.gardenor.kid.util.SafeHandler;
import com.gardenor.kid.util.ToastUtil;

/**
 * 每一项任务的进度详情列表Activity
 */
public class TaskDetailActivity extends AbsBaseActivity implements SafeHandler.MessageListener {

    public static final String KEY_TASK_TYPE = "task_type";
    public static final String KEY_TASK_IMG = "task_img";

    private View mHeader;
    private View mEmptyText;
    private View mEmptyImg;
    private ListViewFinal mListView;
    private TaskDetailAdapter mAdapter;
    private int mType;
    private boolean mDeferLoad = false;
    private int mThumbnail ;
    private int mHeaderBg;
    /**
     * Latest task result. It stays null until the first page arrives, which is how handleMsg tells
     * the initial load from a load-more.
     */
    private DailyTaskInfoBean.Task mData;
    private SafeHandler mHandler;
    private LinearLayout mRoot;

    @Override
    public void handleMsg(Message msg) {
        if (msg == null || isFinishing()) {
            return;
        }
        stopLoadingAnim();
        // Every reply ends the list's pending load-more, including errors and the no-network code.
        mListView.onLoadMoreComplete();
        if (msg.what == 1003) {
            // 1003 is posted locally by the load-more listener when no connection is reported.
            ToastUtil.showNoNetwork(this);
        } else if (msg.what == 1002) {
                ToastUtil.showMessage(this, R.string.please_try_again);
        } else if (msg.what == 1001) {
            DailyTaskInfoBean.Task t = (DailyTaskInfoBean.Task) msg.obj;
            if (t == null) {
                return;
            }
            if (mData == null) {
                mData = t;
                refreshView();
            } else {
                // Later pages replace mData instead of merging into it. The adapter's updateData
                // receives the newest Task, and its index drives the next request.
                mData = t;
                // index 为 "-1" 表示没有更多记录
                if (TextUtils.equals(mData.index, "-1")) {
                    mListView.setHasLoadMore(false);
                } else {
                    mListView.setHasLoadMore(true);
                }
                mAdapter.updateData(mData);
            }
        }
    }

    private void refreshView() {
        if (mData.records == null || mData.records.size() <= 0) {
            showEmptyHistory();
        } else {
            showDetail();
        }
    }

    private void showDetail() {
        mListView.setVisibility(View.VISIBLE);
        // The layout's own header is detached from the root and a fresh copy is inflated as the
        // list header, so the header scrolls with the records.
        mRoot.removeView(mHeader);
        mHeader = LayoutInflater.from(this).inflate(
                R.layout.task_detail_header, mListView, false);
        initHeaderView(mHeader, false);
        mHeader.setVisibility(View.VISIBLE);
        mListView.addHeaderView(mHeader);

        if (mAdapter == null) {
            mAdapter = new TaskDetailAdapter(this);
        }

        mAdapter.updateData(mData);

        mListView.setAdapter(mAdapter);
        if (TextUtils.equals(mData.index, "-1")) {
            mListView.setHasLoadMore(false);
        } else {
            mListView.setHasLoadMore(true);
        }
    }

    /**
     * Fills the title, credit and rule texts from mData. The title gets a completion prefix unless
     * done is "n", and type 21 switches the credit and rule labels to penalty wording. A
     * mThumbnail of 0 leaves the layout's image untouched.
     */
    private void initHeaderView(View header, boolean isEmpty) {
        if (mThumbnail != 0) {
            ImageView view = (ImageView) mHeader
                    .findViewById(R.id.thumbnail);
            view.setImageResource(mThumbnail);
        }

        if (mData != null) {
            TextView view = (TextView) mHeader.findViewById(R.id.title);
            String status = mData.done.equals("n") ? "" : "完成";
            view.setText(status + mData.name);
            TextView view2 = (TextView) mHeader.findViewById(R.id.credit_name);
            String score = mType == 21 ? "学豆惩罚:" : "奖励学豆:";
            view2.setText(score + mData.missonCredit);
            TextView view3 = (TextView) mHeader.findViewById(R.id.mission_name);
            String scoreTiaojiao = mType == 21 ? "惩罚规则:" : "完成任务:";
            view3.setText(scoreTiaojiao + mData.missonDescription);
        }
    }

    /**
     * With no records, the layout's standalone header stays in place, the empty image and text
     * appear, and the list is hidden.
     */
    private void showEmptyHistory() {
        initHeaderView(mHeader, true);
        mHeader.setVisibility(View.VISIBLE);
        mEmptyImg.setVisibility(View.VISIBLE);
        mEmptyText.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    private void initViews(View root) {
        mHeader = root.findViewById(R.id.header);
        mEmptyText = root.findViewById(R.id.empty_txt);
        mEmptyImg = root.findViewById(R.id.empty_img);
        mListView = (ListViewFinal) root.findViewById(R.id.listview);
        // Load-more reuses the cursor from getStartIndex. With no connection, it routes code 1003
        // through mHandler so that handleMsg still closes the load-more state.
        mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (getNetWork() || getWifi()) {
                    doQuery(mHandler, getStartIndex(), mType + "", TaskDetailActivity.this);
                } else {
                    mHandler.sendEmptyMessage(1003);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent i = getIntent();
        if (i != null) {
            mType = i.getIntExtra(KEY_TASK_TYPE, 0);
            // Each known type picks a header thumbnail; for example, type 21 gets the punishment
            // image and, in initHeaderView, penalty labels. Any other type, including the default
            // 0 when the extra is missing, sets mThumbnail to 0.
            switch (mType) {
                case 2:
                    mHeaderBg = 0xFFFF8200;
                    mThumbnail = R.drawable.task_detail_have_class;
                    break;
                case 3:
                    mThumbnail = R.drawable.task_detail_share;
                    mHeaderBg = 0xFF09BF00;
                    break;
                case 4:
                    mThumbnail = R.drawable.task_continue_pay;
                    mHeaderBg = 0xFFFF8200;
                    break;
                case 5:
                    mThumbnail = R.drawable.task_detail_recommend;
                    mHeaderBg = 0xFF01AEF0;
                    break;
                case 6:
                    mThumbnail = R.drawable.task_detail_first_pay;
                    mHeaderBg = 0xFF09BF00;
                    break;
                case 7:
                    mThumbnail = R.drawable.tea_score_detail;
                    mHeaderBg = 0xFFFFB400;
                    break;
                case 12:
                    mThumbnail = R.drawable.detail_jinghua;
                    mHeaderBg = 0xFFFF8200;
                    break;
                case 21:
                    mThumbnail = R.drawable.detail_punishment;
                    mHeaderBg = 0xFFB5B5B5;
                    break;
                default:
                    mThumbnail = 0;
                    break;
            }
        }
    }


    @Override
    public void setLayout() {
        super.setLayout();
        View root = initLayout(R.layout.task_detail_activity);
        // The layout root is cast to LinearLayout; showDetail removes the standalone header from
        // it.
        mRoot = (LinearLayout) root;
        initViews(root);
        setContentView(root);
    }

    @Override
    public void initData() {
        super.initData();
        if (mResumed && (getNetWork() || getWifi())) {
            load();
        } else {
            mDeferLoad = true;
        }
    }

    private void load() {
        startLoadingAnim();
        // Created once and reused, so load-more and later loads post to the same handler.
        if (mHandler == null) {
            mHandler = new SafeHandler(this);
        }
        doQuery(mHandler, getStartIndex(), mType + "", this);
    }

    /**
     * Page size is fixed at "10" records. startIndex is "0" for the first page, or the index
     * returned by the previous reply.
     */
    public static void doQuery(Handler handler, String startIndex,String type, Context context) {
        new Thread(new TaskDetailRequest(handler, AppConfig.userId, type, startIndex, "10", context))
                .start();
    }

    private String getStartIndex() {
        return mData == null ? "0" : mData.index;
    }

    @Override
    protected void deferStartLoadingAnim() {
        // Retries a load postponed by initData once getNetWork or getWifi reports a connection.
        // The flag is cleared first, so the postponed load starts only once.
        if (mDeferLoad && (getNetWork() || getWifi())) {
            mDeferLoad = false;
            load();
        }
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getString(R.string.my_task_detail), "");
    }
}

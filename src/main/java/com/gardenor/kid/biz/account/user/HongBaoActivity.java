/*
 * Shows the current user's red-packet history as a paged list that grows as the user scrolls.
 * initData loads page 1, and the list's load-more callback asks for the next page. load records
 * the page in mPageIndex and starts a background HongBaoListTask. The task's result comes back to
 * onPostExecute under request code 1001. There it is appended to one shared list that the adapter
 * renders, or an empty or error panel is shown in its place.
 */
package com.gardenor.kid.biz.account.user;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.LogUtils2;
import com.gardenor.common.utils.NumberUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.HongBaoBean;
import com.gardenor.kid.bean.HongBaoListBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

public class HongBaoActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.TaskCallback {

    public static final String TAG = HongBaoActivity.class.getSimpleName();

    private Context mContext = this;

    private ListViewFinal mLvHongBaoHistory;
    private HongBaoAdapter mHongBaoAdapter;
    private RelativeLayout mRlNoResult;
    private TextView mTvMsg;

    /**
     * This is the page last requested, not the last one received (a later page that fails to load
     * steps it back): load sets it before the task
     * runs, so onPostExecute reads the page it is handling from here.
     */
    private int mPageIndex = 1;
    private HongBaoListBean mHongbaoListBean = null;
    /**
     * The adapter holds this same list instance, so rows are added here and then
     * notifyDataSetChanged redraws them. Page 1 clears it first.
     */
    private List<HongBaoBean> mAllHongBaoBean = new LinkedList<HongBaoBean>();
    /**
     * Parsed from each successful response, falling back to 1. It decides whether the list still
     * offers load-more.
     */
    private int mTotalPage = 1;

    @Override
    public void setLayout() {
        super.setLayout();
        View view = initLayout(R.layout.activity_hongbao);
        this.setContentView(view);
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
                // Asks for the page after the last one requested; a failed page has already
                // stepped mPageIndex back.
                load(mPageIndex + 1);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        load(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        //umeng
        MobclickAgent.onPageStart(HongBaoActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        // data collect
        DataCollect.onPvEvent(this, "PG_hongbao_get_list");

    }

    @Override
    public void onPause() {
        super.onPause();
        //umeng
        MobclickAgent.onPageEnd(HongBaoActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);

    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // The task may finish after the user has left the screen, so its views are not touched
        // then.
        if (isFinishing()) {
            return;
        }

        stopLoadingAnim();
        if (requestCode == 1001) {

            mHongbaoListBean = (HongBaoListBean) result;
            if (mHongbaoListBean == null) {
                // A failed later page keeps the rows already shown and only ends the load-more
                // spinner. With mPageIndex back at the previous page, the next scroll retries the
                // same page.
                if (mPageIndex > 1) {
                    mPageIndex--;
                    mLvHongBaoHistory.onLoadMoreComplete();
                    return;
                }
                mRlNoResult.setVisibility(View.VISIBLE);
                mLvHongBaoHistory.setVisibility(View.GONE);
                mTvMsg.setText("数据加载失败，请稍后再试！");
            } else {
                if (mHongbaoListBean.code == 1) {
                    mRlNoResult.setVisibility(View.GONE);
                    mLvHongBaoHistory.setVisibility(View.VISIBLE);

                    mTotalPage = NumberUtils.toInt(mHongbaoListBean.totalPage, 1);

                    List<HongBaoBean> fetchList = mHongbaoListBean.hbList;

                    // A successful response without a list counts as having no records and shows
                    // the empty panel.
                    if (fetchList == null) {
                        mRlNoResult.setVisibility(View.VISIBLE);
                        mLvHongBaoHistory.setVisibility(View.GONE);
                        mTvMsg.setText("您还没有领取过现金红包!");
                        return;
                    }

                    // Page 1 replaces everything, so reloading from the start does not duplicate
                    // rows.
                    if (mPageIndex == 1) {
                        mAllHongBaoBean.clear();
                    }
                    mAllHongBaoBean.addAll(fetchList);
                    // The adapter is built once, on the first page that arrives. Later pages reuse
                    // it over the same list.
                    if (mHongBaoAdapter == null) {
                        mHongBaoAdapter = new HongBaoAdapter(mContext, mAllHongBaoBean);
                        mLvHongBaoHistory.setAdapter(mHongBaoAdapter);
                    } else {
                        mHongBaoAdapter.notifyDataSetChanged();
                    }

                    // More pages are offered only while the handled page is below the total. For
                    // example, page 2 of 3 leaves load-more on, and page 3 of 3 turns it off.
                    mLvHongBaoHistory.setHasLoadMore((mPageIndex >= mTotalPage) ? false : true);
                    mLvHongBaoHistory.onLoadMoreComplete();
                } else {
                    mRlNoResult.setVisibility(View.VISIBLE);
                    mTvMsg.setText("数据获取失败,请稍后再试！");
                    mLvHongBaoHistory.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * mPageIndex must be set before the task starts, because onPostExecute reads the page it is
     * handling from there.
     */
    private void load(int pageIndex) {
        this.mPageIndex = pageIndex;
        new HongBaoListTask(this, AppConfig.userId, mPageIndex, this, 1001)
                .execute(new Void[0]);
    }

    /**
     * Renders red-packet rows straight from the list it was given, without copying it, so changes
     * to that list show after notifyDataSetChanged.
     */
    public class HongBaoAdapter extends BaseAdapter {

        private List<HongBaoBean> beans;

        public HongBaoAdapter(Context context, List<HongBaoBean> beans) {
            this.beans = beans;
        }

        @Override
        public int getCount() {
            return (beans == null) ? 0 : beans.size();
        }

        @Override
        public Object getItem(int index) {
            // A null list yields null, but an index outside a non-null list still throws.
            return (beans == null) ? null : beans.get(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {

            HongBaoBean bean = beans.get(index);
            HongBaoViewHolder viewHolder = null;
            // New rows are inflated once and keep their child views in a holder tag. Recycled rows
            // take the holder back instead of searching again.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_hongbao_history, null);
                viewHolder = new HongBaoViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_hongbao_title);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_hongbao_time);
                viewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_hongbao_money);
                viewHolder.lineView = convertView.findViewById(R.id.view_line);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (HongBaoViewHolder) convertView.getTag();
            }

            // The divider above a row is hidden only for the first row, and it must be reset both
            // ways because recycled rows keep their last visibility.
            if (index == 0) {
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }


            viewHolder.moneyView.setText(bean.money);

            if ("0".equals(bean.type)) {
                viewHolder.moneyView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Types "1", "2" and "3" each put a different icon to the right of the amount. Any
            // other type clears the icon, so a recycled row does not keep the previous row's icon.
            if ("1".equals(bean.type)) {
                viewHolder.moneyView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.task_xuedou_img, 0);
            } else if ("2".equals(bean.type)) {
                viewHolder.moneyView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.task_money_img, 0);
            } else if ("3".equals(bean.type)) {
                viewHolder.moneyView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.task_gift_img, 0);
            } else {
                viewHolder.moneyView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            viewHolder.titleView.setText(bean.title);
            viewHolder.timeView.setText(bean.time);

            return convertView;
        }

    }

    private class HongBaoViewHolder {
        TextView titleView;
        TextView timeView;
        TextView moneyView;
        View lineView;
    }


    /**
     * Static, so the running task does not hold the activity through an inner-class reference. It
     * fetches one page on a background thread.
     */
    private static class HongBaoListTask extends BaseAsyncTask {

        int pageIndex;

        public HongBaoListTask(Activity activity, String userid, int pageIndex,
                               BaseAsyncTask.TaskCallback callback, int requestCode) {
            super(activity, callback, requestCode);
            this.pageIndex = pageIndex;
        }

        @Override
        protected Object doInBackground(Object... values) {
            return fetchHongBaoList();
        }

        /**
         * Any exception is logged and turned into a null result, which onPostExecute treats as a
         * failed load.
         */
        protected HongBaoListBean fetchHongBaoList(Void... params) {
            HongBaoListBean bean = null;
            try {
                bean = UserApi.getHongBaoList(mAppContext, pageIndex, AppConfig.userId);
            } catch (Exception e) {
                LogUtils2.error(TAG, "获取红包数据出错的原因为...  " + e.toString());
            }
            return bean;
        }

    }
}

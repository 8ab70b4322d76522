/*
 * Shows a teacher's recommended open classes in a ListView inside a lifecycle fragment. initParam
 * reads classId and teaId from the arguments. initView binds the list, installs RecAdapter,
 * creates the view model and starts observing its recommendResult. loadData then asks that view
 * model for recommendations for the two ids, so it relies on initView having run first. Each
 * result either fills the adapter, adding the header and footer the first time, or shows the empty
 * page, while resume, pause and visibility-hint changes report page start and end events to the
 * analytics agent.
 */
package com.gardenor.openclass.frag.tab;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import res.R;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.openclass.bean.OpenClassRecBean;
import com.gardenor.openclass.frag.view.OpenClassRecItemView;
import com.gardenor.openclass.viewmodel.OpenClassViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OpenClassRecFragment extends AbsLifecycleFragment {

    /**
     * Assigned by ButterKnife.bind in initView from R.id.lv_course_history; it is a ListView,
     * which is why the adapter below is a BaseAdapter.
     */
    @BindView(R.id.lv_course_history)
    ListView mRecycler;

    private RecAdapter mAdapter;

    /**
     * Both are read from the arguments in initParam and passed unchanged to loadRecommend by
     * loadData; they stay null when there were no arguments.
     */
    private String classId;
    private String teaId;

    /**
     * Only assigned in initView, so loadData and the observer depend on initView having run.
     */
    private OpenClassViewModel mOcvm;

    /**
     * Adds a grey title as the list header and a 10dp grey strip as the list footer. Each call
     * adds one more header and footer. It runs only from the observer, after the first non-empty
     * result.
     */
    private void handleAddView() {
        TextView titleView = new TextView(getActivity());
        titleView.setText("老师课程推荐");
        titleView.setTextColor(0xff999999);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setPadding(DensityUtils2.dp2px(12.0F), DensityUtils2.dp2px(12.0F), 0, 0);
        mRecycler.addHeaderView(titleView);

        // 加一个margin
        View v = new View(getActivity());
        v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(10.0F)));
        v.setBackgroundColor(0xffECECEC);
        mRecycler.addFooterView(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_openclass_rec_layout;
    }

    @Override
    public void initParam(@Nullable Bundle arguments) {
        // With no arguments the empty page shows at once, and classId and teaId keep their null
        // values for the later loadData call.
        if (arguments == null) {
            showPageEmpty(R.drawable.icon_empty_content, "这里还没有内容");
        } else {
            classId = arguments.getString("classId");
            teaId = arguments.getString("teaId");
        }
    }

    @Override
    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        mAdapter = new RecAdapter(getActivity());
        mRecycler.setAdapter(mAdapter);

        mOcvm = createStateful(OpenClassViewModel.class);
        mOcvm.recommendResult.observe(this, new Observer<OpenClassRecBean>() {
            @Override
            public void onChanged(@Nullable OpenClassRecBean openClassRecBean) {
                // A null result only shows the empty page and returns before touching the adapter.
                if (openClassRecBean == null) {
                    showPageEmpty(R.drawable.icon_empty_content, "这里还没有内容");
                    return;
                }
                // A null courseList counts as size 0, so a null list and an empty list both end in
                // the empty page.
                int size = openClassRecBean.courseList == null ? 0 : openClassRecBean.courseList.size();
                if (size > 0) {
                    mAdapter.setItems(openClassRecBean.courseList);
                    // The header count keeps a second non-empty result from adding a second title
                    // and footer, since handleAddView is the only code here that adds headers.
                    if (mRecycler.getHeaderViewsCount() == 0) {
                        handleAddView();
                    }
                } else {
                    showPageEmpty(R.drawable.icon_empty_content, "这里还没有内容");
                }
            }
        });
    }

    @Override
    public void loadData() {
        mOcvm.loadRecommend(classId, teaId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a pause while this tab holds the visible hint ends the page timing, so a hidden tab
        // sends no page-end event.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This event is sent on every resume, whether or not this tab is the one the user sees.
        MobclickAgent.onEvent(getActivity(), "Openclassmainpage", "推荐");
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean forward) {
        if (isVisibleToUser) {
            MobclickAgent.onPageStart("推荐");
        } else {
            MobclickAgent.onPageEnd("推荐");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list-show count is only sent when the hint turns on while resumed; a hint set before
        // resume sends nothing here, and onResume starts the page timing instead.
        if (isVisibleToUser && isResumed()) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(),
                    "recommandlistOpenclassmainpage", "推荐课程列表展示次数");
        }
        // Hint changes while not resumed are ignored here, since onResume and onPause already send
        // the page start and end in that state.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    /**
     * Feeds course items to the list with one OpenClassRecItemView per row, reusing convertView
     * and keeping a RecViewHolder in its tag.
     */
    public static class RecAdapter extends BaseAdapter {

        private Activity activity;
        private List<OpenClassRecBean.Item> items;

        public RecAdapter(Activity activity) {
            this.activity = activity;
        }

        /**
         * Keeps the caller's list reference as it is and refreshes the list; a later null makes
         * getCount return 0.
         */
        public void setItems(List<OpenClassRecBean.Item> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Before the first setItems the list has zero rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecViewHolder holder;
            // A row view is created only when the list offers none to reuse; storing the holder as
            // the tag lets a reused view give it back.
            if (convertView == null) {
                convertView = new OpenClassRecItemView(activity);
                holder = new RecViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RecViewHolder) convertView.getTag();
            }
            ((OpenClassRecItemView) holder.itemView).setItemData(items.get(position));
            return convertView;
        }
    }

    /**
     * Holds the row view only in its itemView field, which getView casts back to
     * OpenClassRecItemView.
     */
    public static class RecViewHolder extends RecyclerView.ViewHolder {

        public RecViewHolder(View itemView) {
            super(itemView);
        }
    }
}

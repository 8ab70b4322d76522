/*
 * Shows a list of classes recommended for one class and teacher. initParam reads classId and teaId
 * from the bundle, loadData asks the view model for recommendations, and the observer set up in
 * initView either fills RecAdapter or shows the empty page. A header and a footer are added to the
 * list with the first non-empty result. Page timing pairs start and end events under "推荐" across
 * resume, pause and tab visibility changes, and a separate event counts list displays when the tab
 * becomes visible.
 */
package com.gardenor.ac.openclass.frag.tab;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.ac.openclass.bean.OpenClassListBean2;
import com.gardenor.ac.openclass.viewmodel.OpenClassViewModel;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.kid.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐tab
 */
public class OpenClassRecFragment extends AbsLifecycleFragment {

    /**
     * Hosts RecAdapter plus the header and footer added in addHeaderAndFooter.
     */
    @BindView(R.id.lv_course_history)
    ListView mRecycler;

    private OpenClassViewModel viewModel;
    private RecAdapter adapter;
    // 课程的课程id
    private String classId;
    // 课程的老师id
    private String teaId;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // 设置适配器
        adapter = new RecAdapter(getActivity());
        mRecycler.setAdapter(adapter);

        // loadData calls viewModel without a null check, so initView has to run first.
        viewModel = createStateful(OpenClassViewModel.class);
        // 监听绑定ViewModle
        viewModel.recommendData.observe(this, new Observer<OpenClassListBean2>() {
            @Override
            public void onChanged(OpenClassListBean2 openClassListBean) {
                showList(openClassListBean);
            }

            public void showList(OpenClassListBean2 bean) {
                if (bean == null) {
                    showPageEmpty(R.drawable.icon_empty_content, "暂无可以推荐的课程");
                } else {
                    int size = bean.classList == null ? 0 : bean.classList.size();
                    if (size > 0) {
                        adapter.setData(bean.classList);
                        // The header and footer are added with the first non-empty result only.
                        if (mRecycler.getHeaderViewsCount() == 0) {
                            addHeaderAndFooter();
                        }
                    } else {
                        // An empty result after a filled one shows the empty page but leaves the
                        // earlier items in the adapter.
                        showPageEmpty(R.drawable.icon_empty_content, "暂无可以推荐的课程");
                    }
                }
            }
        });
    }

    /**
     * Runs once, guarded by the header count check. It adds a grey 14sp label padded 12dp from the
     * left and top, and a 10dp grey strip across the list's width.
     */
    private void addHeaderAndFooter() {
        TextView header = new TextView(getActivity());
        header.setText("老师课程推荐");
        header.setTextColor(0xff999999);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        header.setPadding(DensityUtil.dp2px(12.0F), DensityUtil.dp2px(12.0F), 0, 0);
        mRecycler.addHeaderView(header);

        // footer
        View footer = new View(getActivity());
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(10.0F)));
        footer.setBackgroundColor(0xffececec);
        mRecycler.addFooterView(footer);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // Without a bundle the empty page is shown at once and the ids stay null.
        if (savedInstanceState == null) {
            showPageEmpty(R.drawable.icon_empty_content, "暂无可以推荐的课程");
            return;
        }

        classId = savedInstanceState.getString("classId");
        teaId = savedInstanceState.getString("teaId");
    }

    @Override
    public void loadData() {
        viewModel.loadRecommendClasses(classId, teaId);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getActivity(), "Openclassmainpage", "推荐");
        if (getUserVisibleHint()) {
            trackPage(true, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Counts a list display each time the tab becomes visible while resumed.
        if (isVisibleToUser && isResumed()) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "recommandlistOpenclassmainpage",
                    "推荐课程列表展示次数");
        }

        // This runs only while resumed; onResume and onPause cover the other cases, so each start
        // gets one matching end.
        if (isResumed()) {
            trackPage(isVisibleToUser, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPage(false, false);
        }
    }

    /**
     * @param isVisible 是否显示这个页
     * @param fromHint  是否由setUserVisibleHint触发
     */
    public void trackPage(boolean isVisible, boolean fromHint) {
        String tag = "推荐";
        if (isVisible) {
            MobclickAgent.onPageStart(tag);
        } else {
            MobclickAgent.onPageEnd(tag);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_openclass_rec_layout;
    }

    public static class RecAdapter extends BaseAdapter {

        private Activity activity;

        private List<OpenClassListBean2.OpenClassSlotBean> items;

        public RecAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // Before setData the list counts as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the bean; a caller that wants the bean must read it
            // from the list.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            RecViewHolder holder = null;
            // A new row view is created only when none can be reused. Its holder is stored as the
            // tag so that reused rows skip creation.
            if (convertView == null) {
                convertView = new com.gardenor.ac.openclass.frag.view.OpenClassRecItemView(activity);
                holder = new RecViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RecViewHolder) convertView.getTag();
            }

            // items is non-null here because getCount reports zero rows until setData runs.
            final OpenClassListBean2.OpenClassSlotBean bean = items.get(i);
            ((com.gardenor.ac.openclass.frag.view.OpenClassRecItemView) holder.itemView).setItemData(bean);

            return convertView;
        }

        /**
         * The given list becomes the backing list as it is, without a copy, and the rows are
         * redrawn.
         */
        public void setData(List<OpenClassListBean2.OpenClassSlotBean> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Carries only itemView, the row view built in getView, so a reused row can be found through
     * its view tag.
     */
    public static class RecViewHolder extends RecyclerView.ViewHolder {

        public RecViewHolder(View itemView) {
            super(itemView);
        }
    }
}

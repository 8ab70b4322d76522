/*
 * Searches teachers by name inside the filter page and switches between a history panel and a
 * paged result list. search trims the name: an empty name clears the results and rebuilds history
 * chips from SearchHistory, while a non-empty one is added to history, resets the list and
 * requests page 1 from TeacherSearchRepository. Results accumulate in mTeachers, which
 * CollectTeaAdapter displays, and load-more asks for the page after mPage. Each callback compares
 * the name it was sent with against the current mName, so a response for an earlier search is
 * dropped. Views must be bound by initView before search can reach the repository.
 */
package com.gardenor.bespoke.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.bespoke.adapter.CollectTeaAdapter;
import com.gardenor.bespoke.bean.ColTeaInfoBean;
import com.gardenor.bespoke.repo.SearchHistory;
import com.gardenor.bespoke.repo.TeacherSearchRepository;
import com.gardenor.kid.biz.course.bespoke.BespokeFilterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.res.R;
import app.res.R2;

/**
 * 筛选页里按名字找老师：没有输入时显示搜索记录，搜索后列出老师（分页）
 */
public class FindTeacherFragment extends BaseFragment {

    @BindView(R2.id.rv_course_list)
    ListViewFinal mRecycler;
    @BindView(R2.id.layout_find_teacher_history)
    ViewGroup mLayoutTags;
    @BindView(R2.id.sl_tags)
    SequentialLayout mFlexBoxLayout;
    @BindView(R2.id.tv_clean)
    ImageView mIvClean;

    private final TeacherSearchRepository mRepository = new TeacherSearchRepository();
    /**
     * The adapter receives this list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private final List<ColTeaInfoBean.CtItemBean> mTeachers = new ArrayList<>();
    private CollectTeaAdapter mAdapter;
    private String mName = "";
    /**
     * Default type, also used whenever a missing or empty type is passed in.
     */
    private String mType = "ph";
    /**
     * Last page loaded successfully; it only advances in onSuc, so a failed load-more asks for the
     * same next page again.
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_teacher;
    }

    @Override
    public void initParam(@Nullable Bundle args) {
        if (args == null) {
            return;
        }
        mName = args.getString("name", "");
        String type = args.getString("type");
        mType = TextUtils.isEmpty(type) ? "ph" : type;
    }

    @Override
    public void initView(@Nullable View view) {
        if (view == null) {
            return;
        }
        ButterKnife.bind(this, view);
        mAdapter = new CollectTeaAdapter(getActivity(), mTeachers, null);
        mRecycler.setAdapter(mAdapter);
        // After page 2 has loaded, scrolling to the end requests page 3.
        mRecycler.setOnLoadMoreListener(() -> request(mPage + 1));
        mIvClean.setOnClickListener(v -> {
            // After the stored history is cleared, showHistory rebuilds an empty chip set and
            // therefore hides the history panel.
            SearchHistory.Companion.clear();
            showHistory();
        });
    }

    @Override
    public void loadData() {
        search(mName, mType);
    }

    /**
     * 按名字搜索，名字为空时显示搜索记录
     */
    public void search(String name, String type) {
        // A null name becomes "", and trimming makes a blank name such as "  " count as empty.
        mName = name == null ? "" : name.trim();
        mType = TextUtils.isEmpty(type) ? "ph" : type;
        // If the views are not bound yet, the name and type are only stored, and a later call such
        // as loadData's search uses them.
        if (mRecycler == null) {
            return;
        }
        if (TextUtils.isEmpty(mName)) {
            clearResults();
            return;
        }
        // The name is recorded in history before the request, even if it then finds no teacher.
        SearchHistory.Companion.add(mName);
        // Clearing first makes page 1 replace the old results, because onSuc only appends.
        mTeachers.clear();
        mAdapter.notifyDataSetChanged();
        request(1);
    }

    private void request(int page) {
        // Captures the name at request time so that onSuc can recognise a response for an outdated
        // search.
        final String name = mName;
        mRepository.searchTeacherByName(name, page, mType, new DataCallBack<ColTeaInfoBean>() {
            @Override
            public void onSuc(ColTeaInfoBean data) {
                // The load-more spinner is stopped even for responses that are then ignored.
                mRecycler.onLoadMoreComplete();
                // Dropped if the fragment is detached or the user has searched another name or
                // cleared it since.
                if (!isAdded() || !TextUtils.equals(name, mName)) {
                    return;
                }
                mPage = page;
                if (data != null && data.list != null) {
                    mTeachers.addAll(data.list);
                }
                mAdapter.notifyDataSetChanged();
                // totalPage "3" leaves load-more on after page 2 and turns it off after page 3; a
                // missing or unparsable totalPage counts as 1, so no more pages follow page 1.
                mRecycler.setHasLoadMore(data != null && ParseUtils.parseIntOr(data.totalPage, 1) > page);
                mLayoutTags.setVisibility(View.GONE);
                mRecycler.setVisibility(View.VISIBLE);
                // Fires whenever the accumulated list is still empty after a response, not only on
                // page 1.
                if (mTeachers.isEmpty()) {
                    PromptManager.showToast("没有找到这位老师");
                }
            }

            @Override
            public void onError(String msg) {
                mRecycler.onLoadMoreComplete();
                // Errors leave mPage and the list unchanged; the toast appears only while the
                // fragment is attached and the message is non-empty.
                if (isAdded() && !TextUtils.isEmpty(msg)) {
                    PromptManager.showToast(msg);
                }
            }
        });
    }

    /**
     * 清空搜索结果，回到搜索记录
     */
    public void clearResults() {
        // Emptying mName also makes onSuc discard any response still in flight for the previous
        // name.
        mName = "";
        mTeachers.clear();
        // Null checks let this run before initView has bound the views and created the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mRecycler != null) {
            mRecycler.setVisibility(View.GONE);
            showHistory();
        }
    }

    private void showHistory() {
        // Chips are rebuilt from scratch each time so that they match the current history keys.
        mFlexBoxLayout.removeAllViews();
        Set<String> keys = SearchHistory.Companion.keys();
        // Chips are 10dp apart, with 10dp horizontal and 5dp vertical padding.
        int pad = DensityUtils2.dp2px(10f);
        mFlexBoxLayout.setSpacing(pad, pad);
        if (keys != null) {
            for (String key : keys) {
                TextView tag = new TextView(getContext());
                tag.setText(key);
                tag.setPadding(pad, pad / 2, pad, pad / 2);
                tag.setBackgroundResource(R.drawable.tea_filter_bg_new);
                // Tapping a chip writes its text into the host's edit box when the host is
                // BespokeFilterActivity, then searches with the current type.
                tag.setOnClickListener(v -> {
                    if (getActivity() instanceof BespokeFilterActivity) {
                        ((BespokeFilterActivity) getActivity()).withEditText(key);
                    }
                    search(key, mType);
                });
                mFlexBoxLayout.addView(tag);
            }
        }
        // The panel shows only when at least one key exists; a null or empty set hides it.
        mLayoutTags.setVisibility(keys == null || keys.isEmpty() ? View.GONE : View.VISIBLE);
    }
}

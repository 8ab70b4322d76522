/*
 * Chooses which page fills the booking tab. loadData fetches the study plan once and places either
 * StudyPlanFragment or TabBespokeFragmentOld into this fragment's root view under CHILD_TAG.
 * Requests from the host to open a sub-tab are kept in mHasAssignTab and mTabIndex, then forwarded
 * straight away if the old page is showing, or handed over when that page is created. The flag is
 * cleared once delivered, so each request applies once.
 */
package com.gardenor.bespoke.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.bespoke.bean.StudyPlanBean;
import com.gardenor.bespoke.repo.StudyPlanRepository;

import app.res.R2;

/**
 * 约课tab页容器：有学习规划的学员显示学习规划页(StudyPlanFragment)，其他学员显示约课页(TabBespokeFragmentOld)
 */
public class TabBespokeFragment extends BaseFragment {

    /**
     * The same tag lets loadData skip a reload after recreation and lets getCurrentFragment find
     * the child.
     */
    private static final String CHILD_TAG = "bespoke_child";

    /** 由首页指定打开约课页的某个子tab */
    private boolean mHasAssignTab;
    /** 指定子tab的id */
    private int mTabIndex;

    private final StudyPlanRepository mPlanRepository = new StudyPlanRepository();
    /** 子页面的容器（布局根部件，没有id，运行时分配） */
    private View mContainer;

    @Override
    public int getLayoutId() {
        return R2.layout.fragment_tab_bespoke;
    }

    @Override
    public void initParam(@Nullable Bundle args) {
    }

    @Override
    public void initView(@Nullable View view) {
        mContainer = view;
        // replace needs a container id, so a root without one gets a generated id.
        if (mContainer != null && mContainer.getId() == View.NO_ID) {
            mContainer.setId(View.generateViewId());
        }
    }

    @Override
    public void loadData() {
        // 重建后沿用已有的子页面
        if (getChildFragmentManager().findFragmentByTag(CHILD_TAG) != null) {
            return;
        }
        mPlanRepository.loadStudyPlan(new DataCallBack<StudyPlanBean>() {
            @Override
            public void onSuc(StudyPlanBean data) {
                // Only a non-empty weeksCourseList gives the plan page; null data, a null list or
                // an empty list fall back to the old page, as an error does.
                boolean hasPlan = data != null && data.weeksCourseList != null && !data.weeksCourseList.isEmpty();
                showChild(hasPlan ? new StudyPlanFragment() : new TabBespokeFragmentOld());
            }

            @Override
            public void onError(String msg) {
                showChild(new TabBespokeFragmentOld());
            }
        });
    }

    private void showChild(BaseFragment child) {
        // Skipped when detached, when there is no container, or after state is saved, since
        // committing then would throw IllegalStateException.
        if (!isAdded() || mContainer == null || getChildFragmentManager().isStateSaved()) {
            return;
        }
        if (child instanceof TabBespokeFragmentOld) {
            ((TabBespokeFragmentOld) child).setAssignTab(mHasAssignTab, mTabIndex);
            mHasAssignTab = false;
        }
        getChildFragmentManager().beginTransaction()
                .replace(mContainer.getId(), child, CHILD_TAG)
                .commit();
    }

    /**
     * 当前显示的子页面，还没有加载出来时为null
     */
    public BaseFragment getCurrentFragment() {
        if (!isAdded()) {
            return null;
        }
        Fragment child = getChildFragmentManager().findFragmentByTag(CHILD_TAG);
        return child instanceof BaseFragment ? (BaseFragment) child : null;
    }

    /**
     * If the old page is already showing, setting true forwards at once with the current
     * mTabIndex, so setTabIndex should be called first.
     */
    public void setHasAssignTab(boolean hasAssignTab) {
        mHasAssignTab = hasAssignTab;
        applyAssignTab();
    }

    public void setTabIndex(int tabIndex) {
        mTabIndex = tabIndex;
        applyAssignTab();
    }

    /**
     * 约课页已经显示时直接切换到指定的子tab
     */
    private void applyAssignTab() {
        BaseFragment current = getCurrentFragment();
        // When the plan page or no child is showing, the request stays pending for showChild.
        if (mHasAssignTab && current instanceof TabBespokeFragmentOld) {
            ((TabBespokeFragmentOld) current).setAssignTab(true, mTabIndex);
            mHasAssignTab = false;
        }
    }
}

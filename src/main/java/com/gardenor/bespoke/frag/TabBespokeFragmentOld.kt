/*
 * Hosts the booking page as a sliding tab strip over a ViewPager, with one child fragment per tab
 * id that the view model reports. initParam subscribes to the tab info live data, and loadData and
 * onRetry request it. Each non-null result goes through fillData, which builds the pages, the
 * adapter, the page listener, the first selection and an optional NEW badge. The page list and the
 * current position are shared by the adapter, the listener and the public jump methods, which find
 * pages by their frag id, not by position. Requests from outside, such as an assigned tab or a
 * teacher filter, wait in fields until the pages exist or the target page is selected, and are
 * then used once.
 */
package com.gardenor.bespoke.frag

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.flyco.tablayout.SlidingTabLayout
import com.gardenor.common.config.AppConfig
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.baseui.ui.BaseFragment
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.common.utils.DensityUtils2
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.hybird.util.WebViewUtils
import app.res.R
import com.gardenor.bespoke.bean.BespokeTabInfoBean
import com.gardenor.bespoke.bean.QueryTeacherParams
import com.gardenor.bespoke.viewmodel.BespokeViewModel
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

/**
 * Tab ids used below: 1, 2 and 4 build BespokeFragment pages, 5 builds a collected-teacher page
 * and 6 builds a web page; any other id gets no page.
 */
class TabBespokeFragmentOld : AbsLifecycleFragment() {

    /**
     * Pages in display order; null until the first tab info arrives, so every lookup goes through
     * a safe call.
     */
    private var mTabs: MutableList<BaseFragment>? = null
    /**
     * Set both on selection and while scrolling, so it follows the page under the finger, not only
     * settled pages.
     */
    private var mCurrentPosition: Int = 0

    private var mBpVm: BespokeViewModel? = null

    @BindView(R.id.ll_tab)
    lateinit var mSlideTab: SlidingTabLayout

    @BindView(R.id.view_pager)
    lateinit var mViewPager: ViewPager

    /**
     * A filter waiting for the id 2 page to be selected; onPageSelected clears it after any
     * selection.
     */
    private var mFiltering: QueryTeacherParams? = null
    /** 首页指定要打开的子tab id，没有指定时为null */
    private var mAssignTabId: Int? = null
    /**
     * Lets the first onResume skip the refresh check, since the page has only just been built.
     */
    private var mFirstLoad = true

    /**
     * Null until fillData has built the page list.
     */
    val currentTab: BaseFragment?
        get() = mTabs?.get(mCurrentPosition)

    override fun getLayoutId(): Int {
        return R.layout.fragment_bespoke_title
    }

    override fun initView(view: View?) {
        view ?: return
        ButterKnife.bind(this, view)
    }

    override fun initParam(bundle: Bundle?) {
        mBpVm = createStateful(BespokeViewModel::class.java)
        // A null value means the request failed, so the error page is shown instead of the tabs.
        mBpVm?.getTabInfoData()?.observe(this, Observer<BespokeTabInfoBean?> { info ->
            if (info == null) {
                showPageErrorDefault()
                return@Observer
            }

            fillData(info)
        })

    }

    private fun fillData(info: BespokeTabInfoBean) {
        val subTabAry = info.getTabList()
        val subTabCount = subTabAry?.size ?: 0

        if (subTabCount <= 0) {
            showPageErrorDefault()
            return
        }

        // Keeps every page alive, so switching tabs never recreates a page or loses its state.
        mViewPager.offscreenPageLimit = subTabCount

        // 创建fragment
        mTabs = ArrayList(subTabCount)
        // Titles are written at the index the page will get, not the raw tab index, so skipped
        // tabs leave no gaps: with four tabs where the second has id 3, titles fill slots 0 to 2
        // and slot 3 stays null.
        val titleAry = arrayOfNulls<CharSequence>(subTabCount)
        for (i in 0 until subTabCount) {
            val subTab = subTabAry?.get(i) ?: continue
            val page = createPage(info, subTab) ?: continue
            titleAry[mTabs?.size ?: 0] = subTab.getTitle()

            page.setFragId(subTab.getId())
            mTabs?.add(page)

            // An auto-reservation tab switches the strip to packed tabs with padding when there
            // are more than three tabs, and to equal widths otherwise.
            if (subTab.getId() == 6) {
                if (subTabCount > 3) {
                    mSlideTab.setTabSpaceEqual(false)
                    mSlideTab.setTabPadding(13f)
                } else {
                    mSlideTab.setTabSpaceEqual(true)
                }
            }
        }
        mViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {

            override fun getCount(): Int {
                return mTabs?.size ?: 0
            }

            override fun getItem(position: Int): Fragment {
                return mTabs?.get(position) ?: Fragment()
            }

            // The fragment manager can hand back a restored fragment instead of the one in mTabs.
            // Its frag id is copied over and it replaces the list entry, so id lookups and
            // currentTab reach the live instance.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = super.instantiateItem(container, position)
                val old = mTabs?.get(position)
                if (item is BaseFragment && old != null && item !== old) {
                    item.setFragId(old.getFragId())
                    mTabs?.set(position, item)
                }
                return item
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titleAry[position]
            }

        }

        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                val fragment = mTabs?.get(position) ?: return
                mCurrentPosition = position
                when (fragment.getFragId()) {
                    // For the id 2 page, a filter stored by jumpToEuroFragmentWithFiltering is
                    // applied now that the page is showing.
                    2 -> {
                        val filter = mFiltering
                        if (filter != null) {
                            (mTabs?.get(position) as BespokeFragment).loadWithNewFilter(filter)
                        }
                        MobclickAgent.onEvent(activity, "EuropeUnitedStatesTeacher")
                    }
                    6 -> DataCollect.onClickEvent(context, "CK_AP_AUTORESERVATION")
                }
                mFiltering = null

                // Leaving the first page posts an event on the EventBus; other parts of the app
                // may react to it.
                if (position != 0) {
                    EventBus.getDefault().post("hand_ani_dis")
                }

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mCurrentPosition = position
            }
        })

        mSlideTab.setViewPager(mViewPager)
        // The first page shown is the tab with id 1, or the tab the home page asked for.
        showFirstPage()

        // 显示new快捷方式
        handShowDot(subTabAry)
    }

    /**
     * Only the first tab that has id 6 and is marked new gets a badge, at its index in the raw tab
     * list.
     */
    private fun handShowDot(page: List<BespokeTabInfoBean.TabInfo>?) {
        val subTabCount = page?.size ?: 0
        if (subTabCount == 0) {
            return
        }

        for (i in 0 until subTabCount) {
            val subTab = page?.get(i) ?: continue
            if (subTab.isShowNew()) {
                if (subTab.getId() == 6) {
                    createDotView(i)
                    return
                }
            }
        }
    }

    private fun createDotView(i: Int) {
        val textView = mSlideTab.getTitleView(i)
        // The title view's parent must be a RelativeLayout, because the badge is positioned with
        // relative rules next to the title.
        val parent = textView?.parent as RelativeLayout

        val view = TextView(context)
        view.setText(R.string.NEW)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        view.setSingleLine(true)
        view.gravity = Gravity.CENTER
        view.setBackgroundResource(R.drawable.bg_bespoke_new)
        // -0x1 is 0xFFFFFFFF as an Int, which is opaque white.
        view.setTextColor(-0x1)

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_tab_title)
        params.addRule(RelativeLayout.ABOVE, R.id.tv_tab_title)
        // The negative bottom margin pulls the badge 11dp down from its spot above the title, so
        // it overlaps the title's top-right corner.
        params.bottomMargin = -DensityUtils2.dp2px(11f)
        view.layoutParams = params

        parent.addView(view)
    }

    override fun loadData() {
        mBpVm?.requestTabInfo()
    }

    /**
     * 点击重试
     */
    override fun onRetry() {
        super.onRetry()
        mBpVm?.requestTabInfo()
    }

    /**
     * 首页指定打开某个子tab（tab id），页面还没有加载时等加载后切换
     */
    fun setAssignTab(hasAssignTab: Boolean, tabId: Int) {
        // With hasAssignTab false the call does nothing and any earlier assignment stays stored.
        if (!hasAssignTab) {
            return
        }
        mAssignTabId = tabId
        // Before data arrives the id is only stored; fillData applies it later through
        // showFirstPage.
        if (mTabs != null) {
            showFirstPage()
        }
    }

    private fun showFirstPage() {
        val assigned = mAssignTabId?.let { findPageIndex(it) } ?: -1
        // Cleared right away, so an assigned tab is applied only once.
        mAssignTabId = null
        mSlideTab.setCurrentTab(if (assigned >= 0) assigned else findPageIndex(1), true)
    }

    fun jumpToEuroFragmentWithFiltering(filter: QueryTeacherParams) {
        val index = findPageIndex(2)
        if (index < 0) {
            return
        }

        // When the id 2 page is already showing, no selection event will fire, so the filter is
        // applied directly.
        if (mViewPager.currentItem == index) {
            (mTabs?.get(index) as BespokeFragment).loadWithNewFilter(filter)
            return
        }
        // Otherwise the filter is stored, and onPageSelected applies it once the page becomes
        // current.
        mFiltering = filter
        mViewPager.setCurrentItem(index)
    }

    private fun createPage(data: BespokeTabInfoBean, tab: BespokeTabInfoBean.TabInfo): BaseFragment? {
        when (tab.getId()) {
            // Only the id 1 page receives this fragment as parent and the H5 info from the tab
            // data.
            1 -> return BespokeFragment().setRequestCode(BESPOKE_FILTER_TEA).setHint("ph", "").setParentFragment(this).setH5Info(data.getH5Info())
            2 -> return BespokeFragment().setRequestCode(EUROPE_FILTER_TEA).setHint("ea", tab.getHint())
            4 -> return BespokeFragment().setRequestCode(NORTH_US_FILTER_TEA).setHint("na", "")
            5  -> return CollectTeacherFragment()
            6 -> {
                DataCollect.onPvEvent(context, "PG_AP_AUTORESERVATION")
                val params = H5Params()
                params.url = tab.getUrl()
                return WebViewUtils.createFragment(params)
            }
        }
        return null
    }

    /**
     * Returns the first page whose frag id matches, or -1 if there is none or no pages exist yet.
     */
    private fun findPageIndex(targetType: Int): Int {
        val subTabCount = mTabs?.size ?: 0
        for (i in 0 until subTabCount) {
            val subTab = mTabs?.get(i)
            if (subTab == null || subTab.getFragId() != targetType) {
                continue
            }

            return i
        }
        return -1
    }

    private fun switchToPage(id: Int) {
        when (id) {
            1 -> MobclickAgent.onEvent(activity, "Aboutclasstab", "优选外教")
            2 -> MobclickAgent.onEvent(activity, "Aboutclasstab", "欧美外教")
            3 -> MobclickAgent.onEvent(activity, "Aboutclasstab", "小班课")
        }

        // Analytics is logged even when the page is already current; only the switch is skipped.
        if (mTabs?.get(mCurrentPosition)?.getFragId() == id) {
            return
        }

        val index = findPageIndex(id)
        if (index < 0) {
            return
        }

        mCurrentPosition = index
        mViewPager.setCurrentItem(index, true)
    }

    override fun onResume() {
        super.onResume()
        doRefresh()
    }

    private fun doRefresh() {
        MobclickAgent.onEvent(activity, "Mainpagetab", "约课页")

        // The first resume only clears the refresh flag. Later resumes retry the current tab when
        // the flag is set, the device is online and that tab is resumed.
        if (mFirstLoad) {
            AppConfig.needRefreshBespoke = false
            mFirstLoad = false
        } else if (AppConfig.needRefreshBespoke && NetworkUtils.isConnected(activity)) {
            AppConfig.needRefreshBespoke = false
            val currentTab = currentTab
            if (currentTab != null && currentTab.isResumed) {
                currentTab.onRetry()
            }
        }

        EventBus.getDefault().post("resume")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes map to tab ids by subtracting the offset: 1002 gives 1, 1003 gives 2 and
        // 1005 gives 4. 1004 gives 3, but no page has id 3, so that result is not forwarded.
        val type: Int = requestCode - YUEKE_REQUEST_CODE_OFFSET
        if (type < 1 || type > 6) {
            return
        }

        val index = findPageIndex(type)
        if (index < 0) {
            return
        }

        val fragment = mTabs?.get(index) ?: return
        // The original request code is forwarded, not the derived tab id.
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Request codes for the teacher filter screens, each the offset plus its tab id.
         */
        const val BESPOKE_FILTER_TEA = 1002
        const val EUROPE_FILTER_TEA = 1003
        const val SMALL_CLASS_FILTER_TEA = 1004
        const val NORTH_US_FILTER_TEA = 1005

        // 约课页requestCode前缀偏移量
        private const val YUEKE_REQUEST_CODE_OFFSET = 1001
    }
}

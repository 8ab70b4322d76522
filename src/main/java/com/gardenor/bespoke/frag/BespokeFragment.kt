/*
 * Drives one tab of the class-booking screen: a paginated, filterable list of teachers loaded
 * through BespokeViewModel. Every user action (pull-to-refresh, load more, empty-view reload, H5
 * toggle, time or filter result) first changes the shared queryParams and then calls
 * bpVm.loadTeachers. The single observer registered in initParam handles each returned page: page
 * 1 replaces the list, later pages append to it, and a null result rolls the page number back. The
 * chained setters must run before the view is created, because initView reads headerTips, h5Info
 * and the teacher type once when it builds headers and the H5 bar.
 */
package com.gardenor.bespoke.frag

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import com.gardenor.appstub.openclass.view.CourseBannerView
import com.gardenor.basiclib.common.constant.AppConstants
import com.gardenor.basiclib.common.utils.ListUtils
import com.gardenor.basiclib.common.utils.ClickGuard
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.widget.image.WebImageView
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout
import com.gardenor.course.guide.GuideManager2
import app.res.R
import com.gardenor.kid.biz.course.bespoke.BespokeFilterActivity

import com.gardenor.kid.biz.course.bespoke.adapter.BookTeaListAdapter
import com.gardenor.bespoke.bean.BespokeTabInfoBean
import com.gardenor.bespoke.bean.BespokeTeaItemBean
import com.gardenor.bespoke.bean.BespokeTeaPageBean
import com.gardenor.bespoke.bean.QueryTeacherParams
import com.gardenor.bespoke.viewmodel.BespokeViewModel
import com.gardenor.kid.biz.course.bespoke.ui.BespokeTimeActivity
import com.gardenor.bespoke.view.BespokeCheckView
import com.gardenor.bespoke.view.BespokeEmptyView
import com.gardenor.bespoke.view.H5BespokeBar
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 约课内页
 */
class BespokeFragment : AbsLifecycleFragment() {

    @BindView(R.id.rv_course_list)
    internal lateinit var mListView: ListViewFinal

    @BindView(R.id.ptr_rv_layout)
    internal lateinit var mPtrLayout: PtrClassicFrameLayout

    @BindView(R.id.bespoke_check_view)
    internal lateinit var mBespokeCheckView: BespokeCheckView

    @BindView(R.id.bespoke_empty_view)
    internal lateinit var mEmptyView: BespokeEmptyView

    @BindView(R.id.bespoke_h5_bar)
    internal lateinit var mH5BespokeBar: H5BespokeBar

    @BindView(R.id.banner)
    internal lateinit var mBannerView: CourseBannerView

    @BindView(R.id.fab_ad)
    internal lateinit var mAdFab: WebImageView

    private lateinit var bpVm: BespokeViewModel
    private var adapter: BookTeaListAdapter? = null
    // 收集查询参数
    private val queryParams = QueryTeacherParams()
    /**
     * Backing list handed to the adapter in initView; the observer mutates it in place and then
     * calls notifyDataSetChanged.
     */
    private val data = ArrayList<BespokeTeaItemBean>()

    /**
     * Cleared only after a non-empty page has been handled, so if the first page comes back empty
     * the "resume" guide event stays ignored.
     */
    private var firstLoad = true// 判定是否首次加载
    private var headerTips: String? = null
    /**
     * Read by pushQueryToTab; it acts only when this is a TabBespokeFragmentOld.
     */
    private var parentFragment: Fragment? = null// 保存容器父，方便同步筛选结果
    /**
     * Copied from the latest page response and forwarded to the time-chooser screen as
     * "choose_time_tip".
     */
    private var chooseTimeTips: String? = null
    // h5开关集
    private var h5Info: BespokeTabInfoBean.H5Info? = null
    /**
     * Compared against in onActivityResult to tell a filter result from the time-chooser result
     * (10001); it stays 0 unless setRequestCode is called.
     */
    private var filterRequestCode: Int = 0

    /**
     * 设置查询类型和欧美外教列表的头部提示
     */
    fun setHint(qtp: String, hint: String?): BespokeFragment {
        // Returns this so the setters can be chained when the fragment is built.
        queryParams.setQtp(qtp)
        headerTips = hint
        return this
    }

    /**
     * 设置h5那边的开关信息
     * @param h5Info
     * @return
     */
    fun setH5Info(h5Info: BespokeTabInfoBean.H5Info?): BespokeFragment {
        this.h5Info = h5Info
        return this
    }

    /**
     * 设置父Fragment
     * @return
     */
    fun setParentFragment(parentFragment: Fragment): BespokeFragment {
        this.parentFragment = parentFragment
        return this
    }

    /**
     * 设置筛选的请求码
     * @return
     */
    fun setRequestCode(requestCode: Int): BespokeFragment {
        filterRequestCode = requestCode
        return this
    }

    /**
     * Enables EventBus delivery, which onGuideEvent depends on.
     */
    override fun needEventBus(): Boolean {
        return true
    }

    /**
     * Wires every listener that feeds queryParams into loadTeachers, then adds at most one list
     * header according to the teacher type.
     */
    override fun initView(rootView: View?) {
        if (rootView == null) return
        ButterKnife.bind(this, rootView)
        mBespokeCheckView.setCallback(object : BespokeCheckView.Callback {
            override fun callback(clickViewType: Int) {
                when (clickViewType) {
                    // 选择时间
                    0 -> {
                        // The check view reports 0 for the time chip and 1 for the filter chip;
                        // any other value does nothing.
                        if (activity == null) return
                        MobclickAgent.onEvent(activity, "Beforeaboutclass", "选择时间")
                        MobclickAgent.onEvent(activity, "filterclasstime", "列表页点击修改推荐的时间进行筛选时间")
                        val intent = Intent(activity, BespokeTimeActivity::class.java)
                        if (!TextUtils.isEmpty(chooseTimeTips)) {
                            intent.putExtra("choose_time_tip", chooseTimeTips)
                        }
                        // Started from the fragment, so its result comes back to this fragment's
                        // onActivityResult under code 10001.
                        startActivityForResult(intent, 10001)
                        activity?.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top)
                    }
                    // 筛选
                    1 -> {
                        if (activity == null) return
                        MobclickAgent.onEvent(activity, "Beforeaboutclass", "筛选")
                        val intent = Intent(activity, BespokeFilterActivity::class.java)
                        intent.putExtra("bespoke_filter_data", queryParams)
                        // Started from the host activity with filterRequestCode and the current
                        // queryParams, so the filter screen opens with the present selection.
                        activity?.startActivityForResult(intent, filterRequestCode)
                        activity?.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top)
                    }
                }
            }
        })

        // 添加下拉刷新和上拉加载更多
        mPtrLayout.setOnRefreshListener(object : OnDefaultRefreshListener() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Without a network, both the refresh and load-more indicators are closed so
                // neither spinner is left running.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    mPtrLayout.refreshComplete()
                    mListView.onLoadMoreComplete()
                    PromptManager.showToast(activity, "网络已断开，请重新连接后刷新")
                    return
                }
                // A refresh always restarts at page 1, which makes the observer clear data before
                // adding the new results.
                queryParams.setPage(1)
                bpVm!!.loadTeachers(queryParams)
            }
        })
        // The adapter shares the data list, so appends made in the observer show up after
        // notifyDataSetChanged.
        val adapter = BookTeaListAdapter(activity, data)
        adapter.setOnHintClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 推荐欧美外教头部布局点击去往欧美外教页面
                if (v.id == R.id.oumei_hint_layout) {
                    MobclickAgent.onEvent(activity, "Beforeaboutclass", "点击推荐欧美外教")
                    pushQueryToTab()
                }
            }
        })
        this.adapter = adapter
        mListView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun loadMore() {
                // The page number is advanced before the request; if that page fails, the observer
                // steps it back (e.g. 3 becomes 2 again) so the next load-more asks for page 3
                // once more.
                queryParams.setPage(queryParams.getPage() + 1)
                bpVm!!.loadTeachers(queryParams)
            }
        })
        mListView.setAdapter(this.adapter)
        mListView.setOnItemClickListener { parent, view, position, id ->
            if (ClickGuard.isFastClick()) {
                return@setOnItemClickListener
            }
            MobclickAgent.onEvent(activity, "Toteacherdetailstype", "约课页头像")
            // 选择老师
            MobclickAgent.onEvent(activity, "Aboutclasshead")
            if (!NetworkUtils.isNetworkAvailable(context)) {
                PromptManager.showNoNetWork(context)
                return@setOnItemClickListener
            }
            val currentAdapter = this.adapter
            if (currentAdapter != null && currentAdapter.count > 0) {
                // ListView positions count header views; with one header, a tap at position 3 maps
                // to adapter item 2.
                val realPosition = position - mListView.headerViewsCount
                val bt_temp = currentAdapter.getItem(realPosition) as BespokeTeaItemBean
                val intent = Intent(activity, TeacherDetailActivity::class.java)
                intent.putExtra("coll_tea_id", bt_temp.getTeaId())
                val tab = bt_temp.getTeaType()
                // Only "ph" and "ea" teachers log a click event and set the "from" extra; other
                // types open the detail screen without it.
                if (TextUtils.equals("ph", tab)) {
                    DataCollect.onClickEvent(activity, "CK_reserve_PH_Teacher",
                            android.util.Pair.create("reqsig", bt_temp.getReqsig()),
                            android.util.Pair.create("t", "sea.000003"),
                            android.util.Pair.create("tid", bt_temp.getTeaId()))
                    intent.putExtra("from", "SEARCH")
                } else if (TextUtils.equals("ea", tab)) {
                    DataCollect.onClickEvent(activity, "CK_reserve_EU_Teacher",
                            android.util.Pair.create("reqsig", bt_temp.getReqsig()),
                            android.util.Pair.create("t", "sea.000003"),
                            android.util.Pair.create("tid", bt_temp.getTeaId()))
                    intent.putExtra("from", "EA")
                }
                startActivity(intent)
            }
        }

        mEmptyView.setReloadListener(object : BespokeEmptyView.EmptyViewReloadListener {
            override fun onReload() {
                // 置灰筛选
                mBespokeCheckView.changeFilterColor(false)
                // Reload drops every filter and greys the filter chip, then fetches page 1 from
                // scratch.
                queryParams.reset()
                showPageLoading()
                queryParams.setPage(1)
                bpVm!!.loadTeachers(queryParams)
            }
        })

        // 欧美外教
        if (TextUtils.equals(queryParams.getTeacherType(), "ea") && !TextUtils.isEmpty(headerTips) && activity != null) {
            // The Europe/America tips header is built only for type "ea" with non-empty headerTips
            // and an attached activity; it is also stored as the list's tag.
            val inflate = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflate.inflate(R.layout.fragment_europe_tips, null) as TextView
            mListView.tag = view
            view.text = headerTips
            // The headerViewsCount check keeps the list to at most one header even if initView
            // runs again on the same list.
            if (mListView.headerViewsCount < 1) {
                mListView.addHeaderView(view, null, false)
            }
        }
        // 北美外教
        if (TextUtils.equals(queryParams.getTeacherType(), "na")) {
            // For "na" the header is just a 10dp divider line in the line color.
            val view = TextView(activity)
            view.height = DensityUtil.dpToPx(10f)
            view.setBackgroundColor(ContextCompat.getColor(context!!, R.color.main_line_color))
            // Added as non-selectable, like the "ea" header, so item clicks are not reported for
            // it.
            if (mListView.headerViewsCount < 1) {
                mListView.addHeaderView(view, null, false)
            }
        }
        // 控制h5开关处理
        if (AppConstants.bespokeH5Switch == 1 && TextUtils.equals(queryParams.getTeacherType(), "ph")) {
            // The H5 bar appears only when the global switch equals 1 and the type is "ph"; in
            // every other case it is hidden.
            mH5BespokeBar.visibility = View.VISIBLE
            mH5BespokeBar.setH5Info(h5Info)
            mH5BespokeBar.setBespokeH5Callback { checked ->
                queryParams.setUseH5(if (checked) 1 else 0)
                // Toggling the H5 option changes the query, so loading restarts at page 1 behind
                // the page loader.
                queryParams.setPage(1)
                showPageLoading()
                bpVm!!.loadTeachers(queryParams)
            }
        } else {
            mH5BespokeBar.visibility = View.GONE
        }
    }

    /**
     * Hands the current queryParams to the parent tab so it can switch to the Europe/America list
     * with the same filters.
     */
    private fun pushQueryToTab() {
        val frag = parentFragment
        // Clicking the tips header does nothing unless the parent is a TabBespokeFragmentOld.
        if (frag !is TabBespokeFragmentOld) return
        (frag as TabBespokeFragmentOld).jumpToEuroFragmentWithFiltering(queryParams)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bespoke_layout
    }

    override fun initParam(savedInstanceState: Bundle?) {
        // The view model must exist before loadData or any listener calls bpVm.loadTeachers.
        bpVm = createStateful(BespokeViewModel::class.java) as BespokeViewModel
        // This one observer handles every load path (initial, refresh, load more, reload, filter,
        // time, H5), so every loading indicator is closed at the start of onChanged.
        bpVm!!.getTeacherPage().observe(this, object : Observer<BespokeTeaPageBean?> {
            override fun onChanged(bespokeTeaPageBean: BespokeTeaPageBean?) {
                hidePageLoading()
                mPtrLayout.refreshComplete()
                mListView.onLoadMoreComplete()
                if (bespokeTeaPageBean == null) {
                    // A failed first page only closes the indicators; a failed later page rewinds
                    // the page number and shows the list's failure footer.
                    if (queryParams.getPage() > 1) {
                        queryParams.setPage(queryParams.getPage() - 1)
                        mListView.showFailUI()
                    }
                } else {
                    // Shown in the check view even when the page turns out to be empty.
                    chooseTimeTips = bespokeTeaPageBean.getChooseTimeTips()
                    mBespokeCheckView.setDateTime(bespokeTeaPageBean.getDateTime() * 1000)
                    // Page 1 replaces the list; an empty page 1 shows the empty view and returns
                    // before load-more, analytics and the guide run.
                    if (queryParams.getPage() == 1) {
                        data.clear()
                        if (ListUtils.isNullOrEmpty(bespokeTeaPageBean.getTeacherList())) {// 暂无推荐
                            mEmptyView.visibility = View.VISIBLE
                            mListView.visibility = View.GONE
                            // 是否关联向往的时间和标准, 优先使用向往时间, 如果不关联用户选择时间
                            val msg = if (bespokeTeaPageBean.isRelated()) bespokeTeaPageBean.getWishMsg() else bespokeTeaPageBean.getEmptyMsg()
                            // When the response is related to a wish, the wish message is shown;
                            // otherwise the plain empty message is used.
                            handleEmptyState(bespokeTeaPageBean.getCode(), msg)
                            return
                        } else {
                            mEmptyView.visibility = View.GONE
                            mListView.visibility = View.VISIBLE
                        }
                    }
                    // 把参数封装到数据, 方便使用
                    adapter?.date = queryParams.getDate()
                    adapter?.time = queryParams.getTime()
                    adapter?.tagInfo = bespokeTeaPageBean.getTagInfo()
                    adapter?.labelInfo = bespokeTeaPageBean.getLabelInfo()
                    // Load more stays on while pages remain: with totalPage 3 it is on at page 2
                    // and off at page 3.
                    mListView.setHasLoadMore(bespokeTeaPageBean.getTotalPage() > queryParams.getPage())
                    val retList = bespokeTeaPageBean.getTeacherList()
                    if (!ListUtils.isNullOrEmpty(retList)) {
                        data.addAll(retList!!)
                        adapter?.notifyDataSetChanged()
                    }
                    // A page-view event is logged only for "ph" and "ea", carrying the response's
                    // reqsig.
                    if (TextUtils.equals("ph", queryParams.getTeacherType())) {
                        DataCollect.onPvEvent(activity, "PG_reserve_PH_Teacher",
                                android.util.Pair.create("reqsig", bespokeTeaPageBean.getReqsig()),
                                android.util.Pair.create("t", "sea.000003"))
                    } else if (TextUtils.equals("ea", queryParams.getTeacherType())) {
                        DataCollect.onPvEvent(activity, "PG_reserve_EU_Teacher",
                                android.util.Pair.create("reqsig", bespokeTeaPageBean.getReqsig()),
                                android.util.Pair.create("t", "sea.000003"))
                    }
                    // Marks that a page has been shown and runs the guide, which onGuideEvent may
                    // later repeat on "resume".
                    firstLoad = false
                    handleGuide()
                }
            }
        })
    }

    private fun handleEmptyState(errCode: Int, errMsg: String?) {
        // Error code 203 uses the empty-content image; every other code falls back to the default
        // image.
        var resId = R.drawable.nowordimg
        when (errCode) {
            203 -> resId = R.drawable.icon_empty_content
        }
        mEmptyView.showEmpty(resId, errMsg)
    }

    /**
     * The first load uses whatever queryParams the setters left in place.
     */
    override fun loadData() {
        showPageLoading()
        bpVm!!.loadTeachers(queryParams)
    }

    override fun onRetry() {
        super.onRetry()
        // Retry drops all filters before reloading.
        mBespokeCheckView.changeFilterColor(false)
        queryParams.reset()
        // With rows on screen, the list scrolls to the top and autoRefresh fires onRefreshBegin,
        // which resets to page 1. With no rows, it loads directly behind the page loader.
        if ((adapter?.count ?: 0) > 0) {
            mListView.setSelection(0)
            mListView.smoothScrollToPosition(0)
            mPtrLayout.autoRefresh()
        } else {
            showPageLoading()
            bpVm!!.loadTeachers(queryParams)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(op: String) {
        // Only the string "resume" has any effect; empty or other strings are ignored.
        if (TextUtils.isEmpty(op)) {
            return
        }

        if (TextUtils.equals(op, "resume")) {
            // 如果不是首次加载, 则在返回时获取一次新手引导信息
            if (!firstLoad) {
                // The guide is refreshed on return only after the first page has been shown.
                handleGuide()
            }
        }
    }

    private fun handleGuide() {
        val guideManager = GuideManager2.getInstance()
        // In the welcome or choose state, step 2 is anchored to the check view's date-time text;
        // otherwise step 4 is shown on the choose window.
        if (guideManager.isWelcomeOrChooseState()) {
            guideManager.setChooseTimeWindow(activity?.window).setShowView(mBespokeCheckView.tvDateTimeView)
            guideManager.forceShowStep(2)
        } else {
            guideManager.setChooseGuideWindow(activity?.window).forceShowStep(4)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each known teacher type opens a named page in onResume that onPause closes with the same
        // name; unknown types only get the activity-level resume and pause calls.
        when (queryParams.getTeacherType()) {
            "na" -> {
                MobclickAgent.onPageStart("NorthAmericaFragment")
                DataCollect.onPvEvent(activity, "PG_reserve_NA_Teacher")
            }
            "ea" -> {
                MobclickAgent.onEvent(activity, "Aboutclasstab", "欧美外教")
                MobclickAgent.onPageStart("EuropeAmericaFragment")
            }
            "ph" -> {
                MobclickAgent.onPageStart("PhBespokeFragment")
                MobclickAgent.onEvent(activity, "Aboutclasstab", "优选外教")
            }
        }
        MobclickAgent.onResume(activity)
    }

    override fun onPause() {
        super.onPause()
        when (queryParams.getTeacherType()) {
            "na" -> {
                MobclickAgent.onPageEnd("NorthAmericaFragment")
            }
            "ea" -> {
                MobclickAgent.onPageEnd("EuropeAmericaFragment")
            }
            "ph" -> {
                MobclickAgent.onPageEnd("PhBespokeFragment")
            }
        }
        MobclickAgent.onPause(activity)
    }

    /**
     * 根据外界操作加载的新参数
     * @param params
     */
    fun loadWithNewFilter(params: QueryTeacherParams?) {
        // Called from outside, for example by a parent tab, with a full set of parameters; a null
        // argument is ignored.
        if (params == null) return
        showPageLoading()
        // 筛选置为新色
        mBespokeCheckView.changeFilterColor(params.hasFilter())
        // reset runs before copyFrom, so the incoming params are applied over a reset query
        // instead of being merged into the old one.
        queryParams.reset()
        queryParams.copyFrom(params)
        bpVm!!.loadTeachers(queryParams)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the query and list untouched.
        if (resultCode != Activity.RESULT_OK) return
        // A filter result copies the returned params into queryParams and recolors the filter chip
        // according to whether any filter is set.
        if (requestCode == filterRequestCode) {
            val queryParams = data?.getSerializableExtra("bespoke_filter_data") as QueryTeacherParams
            this.queryParams.copyFrom(queryParams)
            // 筛选置为新色
            mBespokeCheckView.changeFilterColor(this.queryParams.hasFilter())
        } else if (requestCode == 10001) {
            // The time-chooser result is read from the returned intent into the query.
            this.queryParams.setTimeFromIntent(data)
        }
        // Same reload choice as onRetry: refresh a populated list from the top, or load directly
        // when it is empty.
        if ((adapter?.count ?: 0) > 0) {
            mListView.setSelection(0)
            mListView.smoothScrollToPosition(0)
            mPtrLayout.autoRefresh()
        } else {
            showPageLoading()
            bpVm!!.loadTeachers(queryParams)
        }
    }
}

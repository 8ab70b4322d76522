/*
 * Hosts a search title bar above a content area that switches between a filter fragment and a
 * teacher-search fragment. Title bar actions and focus changes all go through handleFragment,
 * which hides one fragment and shows or adds the other in a single transaction. Both fragments are
 * looked up by their class simple name as tag, so instances the FragmentManager already holds are
 * reused. The parameters read in initParam are passed to each fragment, so mParam must be set
 * before the first handleFragment call for the fragments to receive it.
 */
package com.gardenor.kid.biz.course.bespoke

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import butterknife.BindView
import butterknife.ButterKnife
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.kid.R
import com.gardenor.bespoke.bean.QueryTeacherParams
import com.gardenor.bespoke.frag.BespokeFilterFragment
import com.gardenor.bespoke.frag.FindTeacherFragment
import com.gardenor.bespoke.view.BespokeFilterEditView

/**
 * @desc 筛选条件界面
 */
class BespokeFilterActivity : AbsLifecycleActivity() {
    /**
     * LABEL and TEA_LIST are the only flag values handleFragment acts on; any other value starts a
     * transaction that is never committed.
     */
    companion object {
        // 入参
        const val DATA = "bespoke_filter_data"

        // 标签页类型
        const val LABEL = 0
        const val TEA_LIST = 1
    }

    @BindView(R.id.bespoke_filter_title)
    lateinit var mBespokeTitle: BespokeFilterEditView

    @BindView(R.id.bespoke_filter_content)
    lateinit var mBespokeContent: ViewGroup

    // 筛选条件fragment
    private val mBespokeFilterFragment: BespokeFilterFragment by lazy {
        // The lookup tag matches the tag used when adding, so an already attached instance is
        // reused and not added a second time.
        supportFragmentManager.findFragmentByTag(BespokeFilterFragment::class.java.simpleName)
                as? BespokeFilterFragment ?: BespokeFilterFragment()
    }

    // 搜索老师的fragment
    private val mFindTeacherFragment: FindTeacherFragment by lazy {
        supportFragmentManager.findFragmentByTag(FindTeacherFragment::class.java.simpleName)
                as? FindTeacherFragment ?: FindTeacherFragment()
    }

    // 入参
    private var mParam: QueryTeacherParams? = null

    override fun initView(contentView: View) {
        showTitle(false)
        if (contentView != null) {
            ButterKnife.bind(this, contentView)
        }
        // View id 0 closes the page, 1 shows the search list with the typed text, and 2 returns to
        // the filter page.
        mBespokeTitle.setMCallback(object : BespokeFilterEditView.Callback {
            override fun onAction(viewId: Int, txt: String) {
                when (viewId) {
                    // 返回键
                    0 -> {
                        finish()
                    }
                    1 -> {
                        handleFragment(TEA_LIST, txt)
                    }
                    2 -> {
                        handleFragment(LABEL, txt)
                    }
                }
            }
        })

        // Gaining focus opens the search list with empty text; losing focus goes back to the
        // filter.
        mBespokeTitle.setMFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                handleFragment(TEA_LIST, "")
            } else {
                handleFragment(LABEL, "")
            }
        }
    }

    // 由外部调用，设置输入框内容
    fun withEditText(txt: String) {
        mBespokeTitle.setEditText(txt)
    }

    override fun initParam(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        // When the bundle is null, mParam stays null, the fragments receive a null parameter and
        // searches fall back to type "ph".
        mParam = bundle.getSerializable(DATA) as QueryTeacherParams
    }

    private fun handleFragment(flag: Int, text: String) {
        val fm: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fm.beginTransaction()
        when (flag) {
            LABEL -> {
                // Results are cleared on hide so that reopening the search list does not show an
                // old list.
                if (mFindTeacherFragment.isAdded) {
                    val fragment: FindTeacherFragment = mFindTeacherFragment
                    transaction.hide(fragment)
                    fragment.clearResults()
                }
                if (mBespokeFilterFragment.isAdded) {
                    transaction.show(mBespokeFilterFragment)
                } else {
                    transaction.add(
                        R.id.bespoke_filter_content,
                        mBespokeFilterFragment,
                        mBespokeFilterFragment.javaClass.simpleName
                    )
                    // Arguments are set only on the first add, so later shows keep the parameters
                    // from that first time.
                    val bundle = Bundle()
                    bundle.putSerializable(DATA, mParam)
                    mBespokeFilterFragment.arguments = bundle
                }
                transaction.commit()
            }
            TEA_LIST -> {
                if (mBespokeFilterFragment.isAdded) {
                    transaction.hide(mBespokeFilterFragment)
                }
                if (mFindTeacherFragment.isAdded) {
                    transaction.show(mFindTeacherFragment)
                    val fragment: FindTeacherFragment = mFindTeacherFragment
                    // Example: with mParam null or its type null, this calls search(text, "ph").
                    val type: String = mParam?.type ?: "ph"
                    fragment.search(text, type)
                } else {
                    // On first show the text and type travel as arguments under "name" and "type"
                    // instead of a search call, and type may be null here because this path has no
                    // "ph" default.
                    val mBundle = Bundle()
                    mBundle.putString("name", text)
                    mBundle.putString("type", mParam?.type)
                    mFindTeacherFragment.arguments = mBundle
                    transaction.add(
                        R.id.bespoke_filter_content,
                        mFindTeacherFragment,
                        mFindTeacherFragment.javaClass.simpleName
                    )
                }
                transaction.commit()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_filter_bespoke
    }

    override fun onResume() {
        super.onResume()
        // A page-view event is logged on every resume, including returns from other screens.
        DataCollect.onPvEvent(applicationContext, "PG_teacher_filter")
    }

    override fun loadData() {
        // The first screen is always the filter page.
        handleFragment(LABEL, "")
    }
}

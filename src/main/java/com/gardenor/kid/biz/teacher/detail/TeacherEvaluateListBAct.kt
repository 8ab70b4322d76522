/*
 * Shows a teacher's evaluations as two swipeable pages, with a sliding tab strip bound to a
 * ViewPager. initData reads the teacher id from the launching intent and hands it to both
 * fragments. It then fills the fragment list, attaches the adapter and binds the tabs with
 * matching titles. Selecting or reselecting a tab sends a click event carrying the teacher id.
 */
package com.gardenor.kid.biz.teacher.detail

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.kid.R
import java.util.ArrayList
import java.util.HashMap

class TeacherEvaluateListBAct : AbsBaseActivity() {

    @BindView(R.id.iv_left_back)
    lateinit var mImBack: ImageView
    @BindView(R.id.ll_tab)
    lateinit var mTabView: SlidingTabLayout
    @BindView(R.id.vp_pager)
    lateinit var mVPager: ViewPager

    /**
     * Null when the intent lacks a "teacherId" extra; the null is passed on to both fragments and
     * to the event map unchanged.
     */
    private var mTeacherId: String? = null

    val mFragments: MutableList<Fragment> = ArrayList()
    /**
     * Order must match mFragments, since the tab strip labels page i with mTitles[i].
     */
    val mTitles = arrayOf("满意评价", "不满意评价")

    override fun setLayout() {
        setTitleState(false)
        setContentView(initLayout(R.layout.act_teacher_evaluate_list_b))
    }

    override fun init() {
        // Fills the lateinit views; reading them before this throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        mImBack.setOnClickListener { finish() }
    }
    override fun initData() {

        mTeacherId = intent.getStringExtra("teacherId")

        val good = GoodEvaluateFrag()
        val bad = BadEvaluateFrag()
        // Assigned before the adapter is attached, so each fragment already holds the id when the
        // pager adds it.
        good.mTeacherId = mTeacherId
        bad.mTeacherId = mTeacherId

        mFragments.add(good)
        mFragments.add(bad)

        // With this behavior only the visible page reaches the resumed state.
        mVPager.adapter = VpAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        mTabView.setViewPager(mVPager, mTitles)

        // Tab 0 is the satisfied list, every other tab the unsatisfied one
        mTabView.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                val map = HashMap<String, String?>(1)
                map["teacherid"] = mTeacherId

                val code = if (position == 0) "CK_TEACHER_DETAIL_COMMENT_GOOD" else "CK_TEACHER_DETAIL_COMMENT_BAD"
                DataCollect.onClickEvent(this@TeacherEvaluateListBAct, code, map)
            }
            // Tapping the current tab again logs the same event as selecting it.
            override fun onTabReselect(position: Int) {
                val map = HashMap<String, String?>(1)
                map["teacherid"] = mTeacherId
                val code = if (position == 0) "CK_TEACHER_DETAIL_COMMENT_GOOD" else "CK_TEACHER_DETAIL_COMMENT_BAD"
                DataCollect.onClickEvent(this@TeacherEvaluateListBAct, code, map)

            }
        })
    }

    inner class VpAdapter(fm:FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior){

        override fun getItem(position: Int): Fragment {
            // Returns the stored instances rather than building new ones, so the list must be
            // filled before the adapter is set.
            return mFragments[position]
        }
        override fun getCount(): Int {
            return mFragments.size
        }
    }
}

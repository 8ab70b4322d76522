/*
 * Hosts BespokeFragment so lessons can be booked from a study plan, placing it in a layout
 * container at run time. initParam copies the plan id and book id from the launch extras into
 * companion fields that other screens read while this page is open. Null extras leave both fields
 * null. onDestroy resets both fields, so the values last from launch until this activity closes.
 */
package com.gardenor.bespoke.ui

import android.os.Bundle
import android.view.View
import app.binding3.ActivityPlanBookBespokeBinding
import app.res.R
import com.gardenor.basiclib.baseui.ui.BaseActivity
import com.gardenor.bespoke.frag.BespokeFragment

/**
 * 规划约课：学习规划里“去约课”打开的约课页（优选外教列表）。
 * 打开期间保存规划id和教材id（intent 的 planId、bookId），老师详情页和确认约课会读取，关闭时清空
 */
class PlanBookBespokeActivity : BaseActivity() {

    companion object {
        /** 正在约课的规划id，不在规划约课时为null */
        var planId: String? = null

        /** 规划约课的教材id，确认约课时带上 */
        var bookId: String? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_plan_book_bespoke
    }

    override fun initParam(extras: Bundle?) {
        planId = extras?.getString("planId")
        bookId = extras?.getString("bookId")
    }

    override fun initView(view: View) {
        initTitle("规划约课")
        val content = ActivityPlanBookBespokeBinding.bind(view).content
        // 布局的根部件没有id，运行时分配
        if (content.id == View.NO_ID) {
            content.id = View.generateViewId()
        }
        // Adds BespokeFragment only when the container holds no fragment yet, so a second list is
        // never stacked there.
        if (supportFragmentManager.findFragmentById(content.id) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(content.id, BespokeFragment().setHint("ph", ""))
                    .commit()
        }
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        planId = null
        bookId = null
    }
}

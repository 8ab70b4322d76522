/*
 * Shows a list screen: initView sets the title and a vertical linear layout on the list, initParam
 * creates the view model and registers the observer, and loadData requests page 1. Each emitted
 * response builds a fresh adapter holding that response's list and attaches it to the list view.
 */
package com.gardenor.kid.meizi.ui

import androidx.lifecycle.Observer
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal
import com.gardenor.kid.R
import com.gardenor.kid.meizi.adapter.MeiziListAdapter
import com.gardenor.kid.meizi.bean.MeiziResp
import com.gardenor.kid.meizi.viewmodel.MeiziViewModel

class MeiziActivity : AbsLifecycleActivity() {

    private var mMeiziViewModel: MeiziViewModel ?= null

    private var mAdapter : MeiziListAdapter?=null

    private var mListView: RecyclerViewFinal?=null

    override fun initView(contentView: View) {

        initTitle("人体艺术")

        mListView = findViewById<RecyclerViewFinal>(R.id.meizi_list)
        mListView?.layoutManager = LinearLayoutManager(this)
    }

    override fun initParam(bundle: Bundle?) {
        // This must be set before dataObserver runs, because the observer is registered through
        // this field and is skipped while it is null.
        mMeiziViewModel = createStateful(MeiziViewModel::class.java)
        dataObserver()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_meizi
    }

    override fun loadData() {
        mMeiziViewModel?.loadData(1)
    }

    private fun dataObserver(){
        mMeiziViewModel?.meiziData?.observe(this, Observer<MeiziResp> {
            mAdapter = MeiziListAdapter()
            mAdapter?.data = it?.data?.list
            mListView?.adapter = mAdapter
        })
    }
}

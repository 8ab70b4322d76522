/*
 * Extends a hybrid guide page with an optional hidden back button and an optional right-hand
 * button, both set from the H5Params passed in the "key_params" extra. Tapping the right button
 * closes the page, then sends a click event tagged with the trial-course page id. That id comes
 * from AppState or, when it is empty, from the repository's TMK WeChat config.
 */
package com.gardenor.bespoke.ui

import android.text.TextUtils
import android.view.View
import app.classroom.AppState
import com.alibaba.android.arouter.facade.annotation.Route
import com.gardenor.appstub.course.bean.TMKWeChatBean
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.bespoke.repo.BespokeTeacherRepository
import com.gardenor.hybird.GuideACActivity

@Route(path = "/bespoke/TMK")
class TmkWeChatActivity : GuideACActivity() {
    private val mTabCourseResp = BespokeTeacherRepository()

    override fun initData() {
        super.initData()
        val bean: H5Params
        var buttonName = ""
        var isHidden = false
        // With no intent, the back button stays visible and no right button is shown.
        if (intent != null) {
            bean = intent.getSerializableExtra("key_params") as H5Params
            buttonName = bean.rightTxt
            isHidden = bean.isHiddenBack
        }
        if (isHidden) {
            mTvBack.visibility = View.GONE
        }

        // 右边按钮文字
        if (!TextUtils.isEmpty(buttonName)) {
            mTvRight.visibility = View.VISIBLE
            mTvRight.text = buttonName
            mTvRight.setOnClickListener {
                // The page closes before the event is sent, so it closes even if the config
                // request fails, since onError does nothing.
                finish()
                //自定义埋点
                val id = AppState.trailCoursePageId
                if (!TextUtils.isEmpty(id)) {
                    dataCollect(id)
                } else {
                    mTabCourseResp.getTmkWxConf(object : DataCallBack<TMKWeChatBean> {
                        override fun onSuc(bean: TMKWeChatBean) {
                            val trailCoursePageId = bean.position?.trailCoursePageId
                            LogUtil.log("TmkWeChatActivity: trailCoursePageId",
                                trailCoursePageId?:"trailCoursePageId is null")
                            // A missing position or id is still reported, with an empty
                            // template_id.
                            dataCollect(bean.position?.trailCoursePageId ?: "")
                        }

                        override fun onError(e: String) {}
                    })
                }
            }
        }
    }

    /**
     * Sends the event CK_register_back_out with the current user id and the given page id as
     * template_id.
     */
    fun dataCollect(trailCoursePageId: String) {
        val map = HashMap<String, String>(2)
        map["uid"] = AppState.userId
        map["template_id"] = trailCoursePageId
        DataCollect.onClickEvent(applicationContext, "CK_register_back_out", map)
    }
}

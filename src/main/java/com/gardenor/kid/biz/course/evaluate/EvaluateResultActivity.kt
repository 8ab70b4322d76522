/*
 * Shows the result screen of an evaluation. It reads its inputs from the launching Intent, puts
 * one of three evaluation fragments (negative, collect or regular) into the root container, then
 * fetches evaluation info and hands it to that fragment. Fragments report back through onSubmit,
 * which adds any typed text to the passed params and posts addEvaluation. On success it notifies
 * the fragment, broadcasts an EvaluateStateEvent, returns RESULT_OK and finishes. mCurrentPage and
 * mIsCommentHasSubmit decide whether onDestroy still sends a default evaluation with empty text,
 * so leaving most pages records one anyway.
 */
package com.gardenor.kid.biz.course.evaluate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.classroom.AppState
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.DensityUtils2
import com.gardenor.basiclib.core.config.DisplayConfig
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.network.HttpClient
import com.gardenor.basiclib.network.callback.BizCallback
import com.gardenor.basiclib.network.resp.ApiResponse
import com.gardenor.basiclib.network.resp.BizResponse
import com.gardenor.course.bean.event.EvaluateStateEvent
import com.gardenor.kid.R
import com.gardenor.bespoke.bean.RecommendTeaResp
import com.gardenor.kid.bean.evaluate.FindEvaluationInfoBean
import com.gardenor.kid.bean.event.CollectEvent
import com.gardenor.kid.biz.course.evaluate.fragment.BaseEvaluateFragment
import com.gardenor.kid.biz.course.evaluate.fragment.EvaluateCollectFragment
import com.gardenor.kid.biz.course.evaluate.fragment.EvaluateFragment
import com.gardenor.kid.biz.course.evaluate.fragment.EvaluateNegativeFragment
import org.greenrobot.eventbus.EventBus

/**
 * Hosts one evaluation fragment at a time and acts as its EvaluateListener, so fragment submits
 * arrive in onSubmit.
 */
class EvaluateResultActivity : AbsBaseActivity(), BaseEvaluateFragment.EvaluateListener {
    var mRoot: ViewGroup? = null
    var mFragment: BaseEvaluateFragment? = null

    var mCourseId: String? = null
    var mTeacherId: String? = null
    var mEvaType: String? = null
    /**
     * 0 for the negative page (and when no fragment was added), 1 for the collect page, 2 for the
     * regular page; only 1 stops the automatic submit in onDestroy.
     */
    private var mCurrentPage = 0
    /**
     * Cached custom toast for showResToast; it is built once, and later calls only change its
     * icon, text and duration.
     */
    private var mResult: Toast? = null
    var mSelectedKey: String? = null
    var mAppointId: String? = null
    /**
     * Extra form fields from the Intent, sent with addEvaluation; onSubmit may add the typed text
     * to this same map, and it is null when the extra is absent.
     */
    var params: HashMap<String, String>? = null
    /**
     * "n" selects the collect page; set to "y" after a successful collect.
     */
    var mEvaIsColleted: String? = null
    /**
     * "n" selects the regular page, checked only when the collected flag is not "n".
     */
    var mEvaIsHistory: String? = null
    /**
     * Set by onSubmit before the request is sent, so a later onDestroy never sends a second
     * evaluation, even if the first request failed.
     */
    private var mIsCommentHasSubmit = false
    /**
     * Name of the params entry that receives the typed text; an empty string, also used when the
     * extra is missing, means the text is never added.
     */
    var mSelectInfoKey = ""

    override fun setLayout() {
        super.setLayout()
        setTitleState(false)
        val view = initLayout(com.gardenor.kid.R.layout.activity_result_evaluatea)
        mRoot = view.findViewById<View>(com.gardenor.kid.R.id.result_evluate_root) as? ViewGroup
        setContentView(view)
    }

    override fun initData() {
        super.initData()
        mCourseId =
            intent.getStringExtra(EvaluateResultActivity.EVALUATE_COURSE_ID)
        mTeacherId =
            intent.getStringExtra(EvaluateResultActivity.EVALUATE_TEACHER_ID)
        mEvaType =
            intent.getStringExtra(EvaluateResultActivity.EVALUATE_TYPE)
        mSelectedKey =
            intent.getStringExtra(EvaluateResultActivity.EVALUATE_SECECTED_KEY)
        mAppointId =
            intent.getStringExtra(EvaluateResultActivity.EVALUATE_APPOINTID)
        // Unchecked cast of the serialized map; it yields null when the extra is not present.
        params = intent.getSerializableExtra(EvaluateResultActivity.EVALUATE_PARAMS) as HashMap<String, String>?
        mEvaIsColleted =
            intent.getStringExtra(EvaluateResultActivity.EVALUATE_IS_COLLECTED)
        mEvaIsHistory =
            intent.getStringExtra(EvaluateResultActivity.EVALUATE_HAS_FIVE_HISTOTY)
        mSelectInfoKey = intent.getStringExtra(EvaluateResultActivity.EVALUATE_SELECTED_INFO_PARAMS) ?: ""

        // Runs before queryData so mFragment is already set when the response arrives; handleResult shows
        // the error hint when mFragment is null.
        handleEvaluate(mEvaIsColleted, mEvaIsHistory, mEvaType)

        startLoadingAnim()
        // Null teacher and appoint ids are sent as empty strings rather than left out.
        queryData(AppState.userId,
            if (mTeacherId != null) mTeacherId!! else "",
            if (mAppointId != null) mAppointId!!
            else "")
    }

    override fun refresh() {
        super.refresh()
        // Repeats the initial query with the same fallbacks, but without starting the loading
        // animation.
        queryData(AppState.userId,
            if (mTeacherId != null) mTeacherId!! else "",
            if (mAppointId != null) mAppointId!! else "")
    }


    /**
     * 获取评价详细信息
     */
    private fun queryData(userId: String, tid: String, apid: String) {
        val params = HashMap<String, String>()
        params["userId"] = userId
        params["teacherId"] = tid
        params["appointId"] = apid
        postRequest(ApiConfig.baseUrl + "/Evaluation/getEvaluationInfo", params,
            object : BizCallback<BizResponse<FindEvaluationInfoBean>>() {
                override fun onSuccessBiz(resp: BizResponse<FindEvaluationInfoBean>?) {
                    handleResult(resp)
                }

                override fun onErrorBiz(code: Int, msg: String?) {
                    showDefaultErrorHint()
                }

                private fun handleResult(resp: BizResponse<FindEvaluationInfoBean>?) {
                    stopLoadingAnim()
                    // Data reaches the fragment through setData only when the response succeeded
                    // and a fragment exists.
                    if (resp!!.isSuccess && mFragment != null) {
                        mFragment?.setData(resp.data)
                    } else {
                        showDefaultErrorHint()
                    }
                }
            })
    }

    /**
     * 根据状态显示评价Fragment
     *
     * @param evaType 0 负面评价
     */
    private fun handleEvaluate(collected: String?, fiveHistory: String?, evaType: String?) {
        // Each branch that adds a fragment commits this transaction itself; the finish branch
        // never commits it.
        val transaction = supportFragmentManager.beginTransaction()
        // evaType "0" takes priority over both flags: evaType "0" with collected "n" still shows
        // the negative page.
        if (TextUtils.equals(evaType, "0")) {
            val negativeFragment = EvaluateNegativeFragment()
            transaction?.add(com.gardenor.kid.R.id.result_evluate_root, negativeFragment)
            transaction?.commit()
            // Only the negative and regular branches register this activity as the fragment's
            // listener.
            negativeFragment.setEvaluateListener(this)
            mFragment = negativeFragment
            mCurrentPage = 0
            return
        }

        // Example: collected "n" with history "n" gives the collect page (1); collected "y" with
        // history "n" gives the regular page (2); both "y" finishes at once.
        if (TextUtils.equals(collected, "n")) {
            val collectFragment = EvaluateCollectFragment()
            transaction?.add(com.gardenor.kid.R.id.result_evluate_root, collectFragment)
            transaction?.commit()
            mFragment = collectFragment
            mCurrentPage = 1
        } else if (TextUtils.equals(fiveHistory, "n")) {
            val fragment = EvaluateFragment()
            transaction?.add(com.gardenor.kid.R.id.result_evluate_root, fragment)
            transaction?.commit()
            fragment.setEvaluateListener(this)
            mCurrentPage = 2
            mFragment = fragment
        } else {
            // Nothing is added here, so mFragment stays null and mCurrentPage stays 0; onDestroy then
            // still sends a default evaluation.
            finish()
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Closing finishes the activity, which makes onDestroy send a default evaluation unless
        // the collect page is showing or a submit already happened.
        if (id != null && id == R.id.iv_close) {
            finish()
        } else if (id != null && id == R.id.btn_collect) {
            // A missing teacher id is sent as an empty string; any other clicked view goes to the
            // base class.
            addColl(AppState.userId, if (mTeacherId != null) mTeacherId!! else "")
        } else {
            super.onClick(v)
        }
    }

    /**
     * 添加到收藏圈接口
     */
    private fun addColl(uid: String, tid: String) {
        val params = HashMap<String, String>()
        params["userId"] = uid
        params["tid"] = tid
        postRequest(ApiConfig.baseUrl + "/Teacher/addStuBestList", params,
            object : BizCallback<BizResponse<ApiResponse<Any>>>() {
                override fun onSuccessBiz(resp: BizResponse<ApiResponse<Any>>) {
                    handleResult(resp)
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    PromptManager.showToast("收藏失败")
                }

                private fun handleResult(resp: BizResponse<ApiResponse<Any>>) {
                    PromptManager.closeProgressDialog()
                    if (resp.isSuccess) {
                        showResToast(
                            applicationContext, "收藏成功", Toast.LENGTH_SHORT,
                            com.gardenor.kid.R.drawable.evaluate_collected
                        )
                        // Marks the teacher as collected and broadcasts CollectEvent(true) before
                        // finishing.
                        mEvaIsColleted = "y"
                        EventBus.getDefault().post(CollectEvent(true))
                        finish()
                    } else {
                        // Shows the server message when present, else the fixed failure text.
                        PromptManager.showToast(resp.data?.msg ?: "收藏失败")
                    }
                }
            })
    }

    /**
     * Falls back to the app context when none is given and returns silently if that is null too.
     * The first call inflates the icon-and-text layout and centers it; later calls reuse the
     * cached view.
     */
    fun showResToast(context: Context?, msg: String?, duration: Int, drawable: Int) {
        var con = context
        if (con == null) {
            con = DisplayConfig.getAppContext()
        }
        if (con == null) {
            return
        }
        if (mResult == null) {
            mResult = Toast(con)
            val inflate = con.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val view = inflate.inflate(com.gardenor.kid.R.layout.toast_img_text_layout, null)
            val iv = view.findViewById<View>(com.gardenor.kid.R.id.iv_toast_icon) as ImageView
            val tv = view.findViewById<View>(com.gardenor.kid.R.id.tv_toast_content) as TextView
            iv.setImageResource(drawable)
            tv.text = msg
            mResult!!.setView(view)
            mResult!!.setGravity(Gravity.CENTER, 0, 0)
        } else {
            // Reuses the view inflated on the first call, so only its icon and text are replaced.
            val view = mResult!!.view!!

            val iv = view.findViewById<View>(com.gardenor.kid.R.id.iv_toast_icon) as ImageView
            val tv = view.findViewById<View>(com.gardenor.kid.R.id.tv_toast_content) as TextView
            iv.setImageResource(drawable)
            tv.text = msg
        }
        mResult!!.duration = duration
        mResult!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 非收藏页且尚未提交过评价时, 退出前提交默认评价
        if (mCurrentPage != 1 && !mIsCommentHasSubmit) {
            // Empty text leaves params unchanged, so the default evaluation carries only the ids,
            // the evaType and the Intent params.
            onSubmit("")
        }
    }

    override fun onSubmit(text: String) {
        DensityUtils2.hideSoftInput(this)
        // Set before the request is sent, so a failed request still counts as submitted.
        mIsCommentHasSubmit = true
        // Example: with mSelectInfoKey "k" and text "good", params gains k=good; an empty key or
        // empty text, or null params, adds nothing.
        if (mSelectInfoKey.isNotEmpty() && text.isNotEmpty() && params != null) {
            params?.put(mSelectInfoKey, text)
        }
        addEvaluate(
            params,
            AppState.userId,
            mTeacherId, mAppointId, mEvaType
        )
    }

    private fun addEvaluate(
        params: HashMap<String, String>?,
        uid: String,
        teacherId: String?,
        appoint: String?,
        evaType: String?
    ) {
        // On the onDestroy path, super.onDestroy has already run, so isDestroyed is true and no
        // dialog is shown.
        if (!isDestroyed) {
            PromptManager.showProgressDialog(this)
        }
        HttpClient.post(ApiConfig.baseUrl + "/Evaluation/addEvaluation")
            .addParam("userId", uid)
            .addParam("teacherId", teacherId)
            .addParam("appointId", appoint)
            .addParam(mSelectedKey, evaType)
            .params(params)
            .execute(object : BizCallback<BizResponse<RecommendTeaResp>>() {

                override fun onSuccessBiz(resp: BizResponse<RecommendTeaResp>) {
                    handleResult(resp)
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    PromptManager.closeProgressDialog()
                    PromptManager.showToast(applicationContext, msg)
                }

                private fun handleResult(resp: BizResponse<RecommendTeaResp>) {
                    PromptManager.closeProgressDialog()
                    // Success is judged by code 1 here, not by isSuccess.
                    if (resp.code == 1) {
                        // The fragment is notified only while the activity is alive; after
                        // onDestroy, only the toast, event and AppState flag take effect.
                        if (mFragment != null && !isDestroyed) {
                            mFragment!!.onSubmitSuccess()
                        }
                        PromptManager.showToast(applicationContext, "评价成功")
                        EventBus.getDefault()
                            .post(EvaluateStateEvent(appoint, mCourseId, teacherId, true))
                        AppState.evaluated = true
                        val intent = Intent()
                        intent.putExtra("isEvaluate", true)
                        // The caller receives RESULT_OK with isEvaluate set to true.
                        this@EvaluateResultActivity.setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        PromptManager.showToast(applicationContext, "评价失败")
                    }
                }
            })
    }

    /**
     * Intent extra names that initData reads; a launcher must put its values under these exact
     * keys.
     */
    companion object {
        const val EVALUATE_TYPE = "AC_EvaToEvaShare_type"
        const val EVALUATE_COURSE_ID = "AC_EvaToEvaShare_courseId"
        const val EVALUATE_TEACHER_ID = "AC_EvaToEvaShare_teacherId"
        const val EVALUATE_APPOINTID = "evaluate_appointId"
        const val EVALUATE_PARAMS = "evaluate_params"
        const val EVALUATE_SECECTED_KEY = "evaluate_selected_key"
        const val EVALUATE_IS_COLLECTED = "AC_EvaToEvaShare_is_colleacted"
        const val EVALUATE_HAS_FIVE_HISTOTY = "AC_EvaToEvaShare_five_history"
        const val EVALUATE_SELECTED_INFO_PARAMS = "evaluate_selected_info_params"
    }

}

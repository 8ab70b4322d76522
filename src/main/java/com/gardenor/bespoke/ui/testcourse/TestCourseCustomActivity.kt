/*
 * Walks the user through a server-supplied tree of purpose options, one level at a time, then
 * saves the chosen path. On init, users for whom UserInfoHelper.isExtEnabled() is true are sent
 * straight to TestCourseSelectTimeAct. Everyone else starts with a root query using empty ids.
 * Each tap on an item in mItemView reaches onSelectItem, which queries the next level. Each
 * response refreshes both views, and a level with no children fades in the next button. Pressing
 * next posts mSelectView.selectedParams to updateExtInfo; on success the activity routes onward
 * and finishes with RESULT_OK.
 */
package com.gardenor.bespoke.ui.testcourse

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.common.utils.ClickGuard
import com.gardenor.basiclib.common.utils.ListUtils
import com.gardenor.basiclib.common.utils.SpUtils
import com.gardenor.basiclib.common.utils.TokenStore
import com.gardenor.basiclib.common.utils.UserInfoHelper
import com.gardenor.basiclib.network.callback.BizCallback2
import com.gardenor.basiclib.network.resp.BizResponse
import com.gardenor.kid.R
import com.gardenor.kid.bean.PurposeListBean
import com.gardenor.appstub.course.bean.UpdateExtInfoBean
import com.gardenor.kid.biz.testcourse.callback.OnItemSelectorListener
import com.gardenor.bespoke.bean.AppointSucEvent
import com.gardenor.bespoke.view.TestCourItemView
import com.gardenor.bespoke.view.TestCourSelectedView
import com.umeng.analytics.MobclickAgent
import app.classroom.AppState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 体验课选项页面(自定义)
 */
class TestCourseCustomActivity : AbsBaseActivity(), OnItemSelectorListener {
    companion object {
        /**
         * Shown for every failed save, and also when the server gives no remindMsg.
         */
        const val ERROR_MSG = "保存失败，请稍后再试"
        /**
         * Intent extra keys: a non-empty PID switches the title bar to one with a back icon and a
         * "暂不领取" right action, and IS_PURCHASE picks where a successful save leads.
         */
        const val PID = "p_id"
        const val IS_PURCHASE = "is_purchase"
        const val REQUEST_CODE = 3018
    }

    /**
     * Holds the chosen items and supplies the parameter map sent when saving.
     */
    @BindView(R.id.testcourse_selectedview)
    lateinit var mSelectView: TestCourSelectedView

    @BindView(R.id.testcourse_itemview)
    lateinit var mItemView: TestCourItemView

    /**
     * Container of the next button, whose alpha is animated to 1 when a leaf level is reached and
     * back to 0 when a selection is removed.
     */
    @BindView(R.id.fl_next)
    lateinit var mNextView: FrameLayout

    @BindView(R.id.tv_right)
    lateinit var mTvRight: TextView

    @BindView(R.id.btn_next)
    lateinit var mBtnNext: Button
    /**
     * Read from IS_PURCHASE in init and consulted only after a successful save.
     */
    private var isGoPurchase = false

    override fun setLayout() {
        super.setLayout()
        setContentView(initLayout(R.layout.act_testcourse_custom))
    }

    override fun needEventBus(): Boolean {
        return true
    }

    override fun init() {
        // Returns before ButterKnife.bind, so none of the bound views are set on this path.
        if (hasUserGroupInfo()) {
            //分组了，转到自由约课
            startActivity(Intent(this, TestCourseSelectTimeAct::class.java))
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        ButterKnife.bind(this)
        isGoPurchase = intent.getBooleanExtra(IS_PURCHASE, false)
        // A missing extra also counts as empty here, giving the plain title with no right action.
        if (TextUtils.isEmpty(intent.getStringExtra(PID))) {
            initTitle("开始领取外教体验课吧")
        } else {
            initTitle(ContextCompat.getDrawable(this, R.drawable.ic_back_black), "开始领取外教体验课吧", "暂不领取")
            mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            mTvRight.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
        }

        // Both views report back through OnItemSelectorListener, which leads to onSelectItem and
        // onRemoveSelect below.
        mSelectView.mListener = this
        mItemView.mListener = this
        mBtnNext.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // Stopped in either request callback, unless the activity is already finishing.
        startLoadingAnim()
        // 默认查询初始化数据
        queryData("", "")

    }

    /**
     * 注册 {@link AppointSucEvent} 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppointSuccess(event: AppointSucEvent) {
        // Closes this page once an appointment succeeds, on the main thread.
        finish()
    }

    /**
     * 根据上级以及上上级的ID，获取当前选中项，以及展开项的数据
     * @param parentId  上级ID
     * @param childrenId    上上级ID
     */
    private fun queryData(parentId: String, childrenId: String) {
        // The server takes the level ids as strings; the root level is requested with both ids
        // empty.
        val map = HashMap<String, String>()
        val token = TokenStore.getToken(applicationContext)
        map["userId"] = AppState.userId
        map["talk_token"] = token
        map["parentId"] = parentId
        map["childrenId"] = childrenId

        object : BizCallback2<BizResponse<PurposeListBean>>() {
            override fun onSuccessBiz(response: BizResponse<PurposeListBean>?) {
                handlePurposeResponse(response)
            }

            fun handlePurposeResponse(response: BizResponse<PurposeListBean>?) {
                // Drops late responses after the activity has started finishing, so views are not
                // touched.
                if (this@TestCourseCustomActivity.isFinishing) {
                    return
                }

                stopLoadingAnim()
                PromptManager.closeProgressDialog()
                // A null response ends loading silently, with no toast.
                if (response == null) {
                    return
                }
                val bean = response.data
                if (response.isSuccess && bean != null) {
                    // Only the root query, with both ids empty, sets the tips text.
                    if (TextUtils.isEmpty(parentId) && TextUtils.isEmpty(childrenId)) {
                        mSelectView.setTipsText(bean.desc)
                    }
                    refreshItemLayout(bean)
                } else {
                    // On failure the toast shows the server's remindMsg, or an empty string when
                    // data is null.
                    PromptManager.showToast(if (bean == null) "" else bean.remindMsg)
                }
            }

            override fun onErrorBiz(errCode: Int, msg: String) {
                if (this@TestCourseCustomActivity.isFinishing) {
                    return
                }
                stopLoadingAnim()
                PromptManager.closeProgressDialog()
                // Every transport or business error shows the same no-network toast, whatever
                // errCode is.
                PromptManager.showToast("当前无网络..")
            }
        }.let {
            this@TestCourseCustomActivity.postRequest(
                ApiConfig.BASE_URL + "/Experience/getPurposeList",
                map, it
            )
        }
    }

    /**
     * 设置已选中的数据，以及选中项以及父层级枚举项数据
     * @param bean
     */
    private fun refreshItemLayout(bean: PurposeListBean) {
        // An empty child list means the chosen item is a leaf, so the user may proceed.
        if (ListUtils.isNullOrEmpty(bean.list)) {
            //动画显示下一页
            mNextView.animate().alpha(1f).setDuration(350L).start()
        }

        // The lambda receives the previously shown bean and records it as a selected item in
        // mSelectView.
        mItemView.setData(bean) { oldBean: PurposeListBean? ->
            mSelectView.addSelectItem(oldBean)
        }
    }

    /**
     * 保存职业或者目的
     * @param map
     */
    private fun handleSaveOccup(map: HashMap<String, String>?) {
        val token = TokenStore.getToken(applicationContext)
        // When map is null these writes are skipped and the null map is still posted.
        map?.set("userId", AppState.userId)
        map?.set("talk_token", token)

        object : BizCallback2<BizResponse<UpdateExtInfoBean>>() {
            override fun onSuccessBiz(response: BizResponse<UpdateExtInfoBean>?) {
                handleOccupResponse(response)
            }

            fun handleOccupResponse(response: BizResponse<UpdateExtInfoBean>?) {
                PromptManager.closeProgressDialog()
                if (response == null) {
                    PromptManager.showToast(ERROR_MSG)
                    return
                }

                val extInfo = response.data
                if (extInfo == null) {
                    PromptManager.showToast(ERROR_MSG)
                    return
                }

                if (response.isSuccess) {
                    // Marks the extra info as filled in the "UserInfo" preferences.
                    SpUtils.putString("UserInfo", "userType", extInfo.userType)
                    SpUtils.putString("UserInfo", "ext", "y")
                    // Only the exact string "1" sets the A/B flag; any other value, including
                    // null, clears it.
                    AppState.isAbTestUser = "1" == extInfo.abTestUser
                    if (isGoPurchase) {
                        PageRouterUtil.getAppService().goPurchaseByUserType(this@TestCourseCustomActivity)
                    } else {
                        val intent = Intent(
                            this@TestCourseCustomActivity,
                            TestCourseSelectTimeAct::class.java
                        )
                        startActivity(intent)
                    }
                    // Set after launching the next screen, so the caller sees success even though
                    // this page closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    val remindMsg = extInfo.remindMsg
                    // An empty server message falls back to the generic save error.
                    PromptManager.showToast(if (TextUtils.isEmpty(remindMsg)) ERROR_MSG else remindMsg)
                }
            }

            override fun onErrorBiz(errCode: Int, msg: String) {
                PromptManager.closeProgressDialog()
                PromptManager.showToast(ERROR_MSG)
            }
        }.let {
            this@TestCourseCustomActivity.postRequest(ApiConfig.BASE_URL + "/FreeTrail/updateExtInfo", map, it)
        }
        // Logged for every save attempt when the request is sent, not only when it succeeds.
        MobclickAgent.onEvent(this, "CustomMaterials")
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.btn_next) {
            // Checked before the progress dialog is shown, so an ignored fast tap leaves no dialog
            // open.
            if (ClickGuard.isFastClick()) {
                return
            }

            PromptManager.showProgressDialog(this)
            handleSaveOccup(mSelectView.selectedParams)
        }
    }

    override fun onTopRightClicked() {
        // The "暂不领取" action also reports RESULT_OK, the same as a completed save.
        setResult(RESULT_OK)
        finish()
    }

    private fun hasUserGroupInfo(): Boolean {
        return UserInfoHelper.isExtEnabled()
    }

    /**
     * 向左侧移除的项在添加选项项时已经重置好选中项以及扩展的下级选项项,因此只需要将左侧已选中的项恢复即可
     * @param bean
     */
    override fun onRemoveSelect(bean: PurposeListBean) {
        // 隐藏下一步
        mNextView.animate().alpha(0f).setDuration(350L).start()
        // Restores the removed level without recording anything new in the selected view.
        mItemView.setData(bean) { }
    }

    /**
     * 用户选中项,检查适龄差展开下级适龄差数据和展开父级数据
     * @param bean
     * @param position
     */
    override fun onSelectItem(bean: PurposeListBean, position: Int) {
        // The bean's childrenId becomes the request's parentId, and the tapped item's id becomes
        // its childrenId; for example, bean.childrenId "7" and an item id "12" lead to
        // queryData("7", "12").
        val id = bean.list[position].id
        val childrenId = bean.childrenId
        queryData(childrenId, id)
    }
}

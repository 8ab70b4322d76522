/*
 * Loads a teacher's unsatisfied-comment summary off the main thread and shows it either as a
 * single tip or as two columns of rows. initData starts the loading animation and launches
 * BadEvaluateTask with request id 1001, passing this fragment as the callback. The task asks
 * TeacherDao for the data in doInBackground, and the result returns through onPostExecute.
 * onPostExecute then picks the tip or the row layout. refresh simply reruns initData, and
 * mTeacherId has to be set before the view is created because both the click event and the load
 * read it.
 */
package com.gardenor.kid.biz.teacher.detail

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.gardenor.kid.util.BaseAsyncTask
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.kid.R
import com.gardenor.bespoke.dao.TeacherDao
import com.gardenor.kid.bean.TeacherBadEvaluateBean

import java.util.HashMap

import org.json.JSONException

class BadEvaluateFrag : AbsNoTitleBaseFragment(), BaseAsyncTask.TaskCallback {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = initLayout(R.layout.fragment_bad_evaluate)
        // The lateinit view fields are injected here, so none of them may be read before this
        // call.
        ButterKnife.bind(this, layout);
        var mapParams = HashMap<String, String?>(1)
        mapParams.put("teacherid", mTeacherId)
        // Records the open event keyed by teacherid, whose value is null if mTeacherId was not set
        // yet.
        DataCollect.onClickEvent(mActivity, "CK_TEACHER_DETAIL_COMMENT_BAD", mapParams)
        return layout
    }

    override fun initData() {
        startLoadingAnim()
        mTeacherId?.let {
            // The id 1001 is what onPostExecute checks to match this result to its request.
            var task = BadEvaluateTask(mActivity, it, this, 1001)
            task.execute()
        }
    }

    override fun onPostExecute(entity: Any?, requestId: Int) {
        // The result is ignored when the id differs or the activity is null or finishing, so the
        // views of a closing screen are not touched.
        if (requestId == 1001 && mActivity != null && !mActivity.isFinishing) {
            // The safe cast turns any entity that is not a TeacherBadEvaluateBean into null, which
            // leads to the error hint.
            var bean = entity as? TeacherBadEvaluateBean?
            stopLoadingAnim()
            bean?.takeIf { it.code == 1 }?.let {
                // Only reached when the task returned a TeacherBadEvaluateBean with code 1; a null
                // result from the JSONException path, or another code (e.g. an ended session, with
                // no comment list), shows the error hint instead, which loads again when tapped.
                // A non-empty commentTip means there are no bad comments to list, so only the tip
                // is shown and the title, bottom text and tag container are hidden.
                if (!TextUtils.isEmpty(it.commentTip)) {
                    //展示无差评tip
                    mTvNoBad.visibility = View.VISIBLE
                    mTvNoBad.text = it.commentTip
                    mTvBadTitle.visibility = View.GONE
                    mTvBottom.visibility = View.GONE
                    mLLContainor.visibility = View.GONE
                } else {
                    //展示差评选项
                    var list = it.commentList
                    // New rows are added after whatever the columns already hold, because the
                    // containers are not cleared here.
                    buildTagItem(list)
                }
            } ?: showDefaultErrorHint()
        }
    }

    override fun refresh() {
        initData()
    }

    /*构建左右两侧的差评列表*/
    private fun buildTagItem(list: List<TeacherBadEvaluateBean.BadComment>) {
        // The 14dp gap and 30dp row height are converted to pixels and shared by both columns, so
        // each left row lines up with its right row.
        var height = DensityUtil.dpToPx(14f)
        var viewHeight = DensityUtil.dpToPx(30f)
        // Each comment adds exactly one view to each column, keeping row i aligned on both sides,
        // and an empty list adds nothing.
        for (item in list) {
            //构造左侧text
            var tvLeft = TextView(mActivity)
            val left = item.percent
            val end = item.percentDesc
            // For example, percent "30%" with percentDesc " parents" gives "30% parents", with
            // only "30%" coloured.
            tvLeft.text = buildTagText(left, end)
            tvLeft.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1E1E1E))
            tvLeft.gravity = Gravity.CENTER
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            var leftLlp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, viewHeight)
            leftLlp.topMargin = height
            mLeftContainor.addView(tvLeft, leftLlp)

            //构造右侧text
            var tvRight = TextView(mActivity)
            // The padding values are raw pixels, not dp, so the visible spacing changes with
            // screen density.
            tvRight.setPadding(24,0,24,0)
            tvRight.gravity = Gravity.CENTER
            tvRight.text = item.commentTag
            tvRight.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1E1E1E))
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvRight.setBackgroundResource(R.drawable.bg_rectangle_white)
            var rightLlp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, viewHeight)
            rightLlp.topMargin = height
            mRightContainor.addView(tvRight, rightLlp)
        }
    }



    private fun buildTagText(percent: String, desc: String): CharSequence {
        var start = 0
        var end = percent.length
        var style = SpannableString(percent + desc)
        // The span covers indices 0 up to percent.length, so for "30%" it colours characters 0 to
        // 2, and text inserted at either edge would not take the colour.
        style.setSpan(ForegroundColorSpan(Color.parseColor("#FD8324")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return style
    }

    @BindView(R.id.ll_tags_container)
    lateinit var mLLContainor: View
    @BindView(R.id.tv_bad_title)
    lateinit var mTvBadTitle: TextView
    @BindView(R.id.tv_bottom_text)
    lateinit var mTvBottom: TextView
    @BindView(R.id.tv_no_bad_comment)
    lateinit var mTvNoBad: TextView
    @BindView(R.id.ll_left)
    lateinit var mLeftContainor: LinearLayout
    @BindView(R.id.ll_right)
    lateinit var mRightContainor: LinearLayout

    /**
     * When this is null, initData starts no task.
     */
    var mTeacherId: String? = null


    /**
     * Hands a TeacherBadEvaluateBean, or null, back to the callback together with the request id
     * given here.
     */
    class BadEvaluateTask(activity: Activity, myTeaId: String, cb: BaseAsyncTask.TaskCallback, id: Int): BaseAsyncTask<Void, Void, TeacherBadEvaluateBean>(activity, cb, id) {
        private val teacherId: String = myTeaId

        override fun doInBackground(vararg params: Void): TeacherBadEvaluateBean? {
            var result: TeacherBadEvaluateBean?
            try {
                // Only a JSONException is caught, so any other exception from the DAO leaves
                // doInBackground.
                result = TeacherDao.getUnsatisfiedComments(teacherId)
            } catch (e: JSONException) {
                e.printStackTrace()
                // A null result makes onPostExecute show the default error hint.
                result = null
            }
            return result
        }
    }
}

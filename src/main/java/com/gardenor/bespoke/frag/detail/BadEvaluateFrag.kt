/*
 * Shows a teacher's unsatisfied comments in a detail fragment. onCreateView inflates and binds the
 * layout and logs a click event carrying the teacher id. initData starts the loading animation and
 * runs LoadBadEvaluateTask, passing this fragment as callback and 1001 as request id. The task
 * fetches the bean from TeacherDao off the main thread, and onPostExecute then shows either the
 * bean's tip text or one percent row and one tag row per comment. mTeacherId has to be set before
 * initData runs.
 */
package com.gardenor.bespoke.frag.detail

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
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment
import com.gardenor.kid.util.BaseAsyncTask
import com.gardenor.basiclib.common.utils.DensityUtils2
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.bespoke.bean.TeacherBadEvaluateBean
import com.gardenor.bespoke.dao.TeacherDao
import app.res.R2
import java.util.HashMap
import org.json.JSONException

class BadEvaluateFrag : AbsNoTitleBaseFragment(), BaseAsyncTask.Callback2 {

    @BindView(R2.id.ll_bad_left_containor)
    lateinit var mLeftContainor: LinearLayout
    @BindView(R2.id.ll_bad_right_containor)
    lateinit var mRightContainor: LinearLayout
    @BindView(R2.id.tv_bottom)
    lateinit var mTvBottom: TextView
    @BindView(R2.id.ll_bad_containor)
    lateinit var mLLContainor: View
    @BindView(R2.id.tv_no_bad_tip)
    lateinit var mTvNoBad: TextView
    @BindView(R2.id.tv_bad_title)
    lateinit var mTvBadTitle: TextView

    /**
     * When this is null, initData starts the animation but returns before any request is made; the
     * event map also receives it as is.
     */
    var mTeacherId: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = initLayout(R2.layout.fragment_bad_evaluate)
        ButterKnife.bind(this, view)
        // Capacity 1 because the map only ever holds the teacher id, and its value type allows
        // that id to be null.
        val map = HashMap<String, String?>(1)
        map["teacherid"] = mTeacherId
        DataCollect.onClickEvent(mActivity, "CK_TEACHER_DETAIL_COMMENT_BAD", map)
        return view
    }

    override fun initData() {
        startLoadingAnim()
        val activity = mActivity
        val teacherId = mTeacherId ?: return
        // The id 1001 has to match the check in onPostExecute, or the result is ignored.
        LoadBadEvaluateTask(activity, teacherId, this, 1001).execute()
    }


    /**
     * Both columns get views in the same order with the same height and top margin, so the nth
     * percent lines up beside the nth tag; views are appended to whatever the containers already
     * hold.
     */
    private fun addBadComments(mComments: List<TeacherBadEvaluateBean.BadComment>) {
        val margin = DensityUtils2.dp2px(14.0f)
        val height = DensityUtils2.dp2px(30.0f)
        for (comment in mComments) {
            // left column: highlighted percentage
            var tv = TextView(mActivity)
            val percent = comment.percent
            val percentDesc = comment.percentDesc
            tv.text = buildPercentText(percent, percentDesc)
            tv.setTextColor(ContextCompat.getColor(mActivity, R2.color.color_1E1E1E))
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
            var params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                height
            )
            params.topMargin = margin
            mLeftContainor.addView(tv, params)
            // right column: comment tag
            tv = TextView(mActivity)
            // These padding values are raw pixels, not converted from dp like the margin and
            // height.
            tv.setPadding(24, 0, 24, 0)
            tv.gravity = Gravity.CENTER
            tv.text = comment.commentTag
            tv.setTextColor(ContextCompat.getColor(mActivity, R2.color.color_1E1E1E))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
            tv.setBackgroundResource(R2.drawable.bg_rectangle_white)
            params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                height
            )
            params.topMargin = margin
            mRightContainor.addView(tv, params)

        }
    }

    // colors the percent part of the text, followed by its description
    private fun buildPercentText(percent: String, percentDesc: String): CharSequence {
        // The span covers only the percent prefix; with percent "35%" and description "dislike",
        // content is "35%dislike" and indices 0 to 3 get the orange color.
        val index = percent.length
        val content = percent + percentDesc
        val spannable = SpannableString(content)
        val span1 = ForegroundColorSpan(Color.parseColor("#FD8324"))
        spannable.setSpan(span1, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun onPostExecute(result: Any?, id: Int) {
        if (id == 1001) {
            // Returns when the activity is null or finishing, so no views are touched after it
            // goes away.
            mActivity
                ?.takeIf { !it.isFinishing }
                ?: return
            // A null result, as returned after a JSONException, or any other type returns here
            // before the loading animation is stopped.
            val bean = result as? TeacherBadEvaluateBean ?: return
            stopLoadingAnim()
            // A non-empty tip replaces the title, the two columns and the bottom text; the comment
            // list is only read when the tip is empty.
            if (!TextUtils.isEmpty(bean.commentTip)) {
                mTvNoBad.visibility = View.VISIBLE
                mTvNoBad.text = bean.commentTip
                mTvBadTitle.visibility = View.GONE
                mTvBottom.visibility = View.GONE
                mLLContainor.visibility = View.GONE

            } else {
                addBadComments(bean.commentList)
            }
        }
    }


    /**
     * Declared without inner, so it holds no implicit reference to the fragment; the activity and
     * callback are passed in explicitly.
     */
    class LoadBadEvaluateTask(
        activity: Activity,
        private val myTeaId: String,
        cb: BaseAsyncTask.Callback2,
        id: Int
    ) : BaseAsyncTask<Void, Void, TeacherBadEvaluateBean>(activity, cb, id) {
        override fun doInBackground(vararg params: Void): TeacherBadEvaluateBean? {

            // Only JSONException is caught and turned into a null result; any other exception from
            // the DAO call is not handled here.
            return try {
                TeacherDao.getUnsatisfiedComments(myTeaId)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

}

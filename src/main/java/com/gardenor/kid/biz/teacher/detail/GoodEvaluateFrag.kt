/*
 * Shows a teacher's comments in a paged list in two phases: first the best comments, then the
 * others, under a header of tags taken from the score result. onActivityCreated starts the score
 * request. onPostExecute dispatches each async result by its request code: 1001 for the score,
 * 1002 for best comments, 1003 for the others. The load-more listener picks the phase from
 * mBestLoadComplete. mPageIndex counts pages for whichever phase is active and goes back to 0 when
 * the phase switches. mCommentList is shared with the adapter.
 */
package com.gardenor.kid.biz.teacher.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import app.classroom.AppState
import com.gardenor.kid.util.BaseAsyncTask
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener
import com.gardenor.kid.R
import com.gardenor.bespoke.adapter.TeacherPinJiaAdapter
import com.gardenor.bespoke.bean.CommentInfoBean
import com.gardenor.bespoke.bean.TeacherPinJiaBean
import com.gardenor.bespoke.bean.TeacherScoreBean
import com.gardenor.bespoke.ui.teacher.detail.TeacherEvaluateListActivity
import com.gardenor.kid.biz.teacher.detail.view.EvaluateTagsHeader

class GoodEvaluateFrag : AbsNoTitleBaseFragment(), BaseAsyncTask.Callback2, TeacherPinJiaAdapter.ClickCallBack {

    /**
     * Incremented before each page request and decremented when the result is not a
     * CommentInfoBean, so the same page is asked for again on the next load-more.
     */
    private var mPageIndex = 0
    private var mAdapter: TeacherPinJiaAdapter? = null

    @BindView(R.id.lv_good_list)
    lateinit var mLvGood: ListViewFinal

    var mTagsHeader: EvaluateTagsHeader? = null
    /**
     * While false, load-more pages through best comments; once true, it pages through the other
     * comments.
     */
    var mBestLoadComplete = false
    var mTeacherId: String? = null
    /**
     * The adapter holds this same list, so results are appended in place and then announced with
     * notifyDataSetChanged.
     */
    private var mCommentList: MutableList<TeacherPinJiaBean> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = initLayout(R.layout.fragment_good_evaluate)
        ButterKnife.bind(this, contentView)
        return contentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        startLoadingAnim()
        // Best comments are requested once the score result arrives under 1001.
        TeacherEvaluateListActivity.TeacherScoreTask(mActivity, mTeacherId, this, 1001).execute()
    }

    private fun initView() {
        mAdapter = TeacherPinJiaAdapter(mActivity, mCommentList)
        mAdapter?.clickCallBack = this
        mTagsHeader = EvaluateTagsHeader(mActivity)
        mLvGood.addHeaderView(mTagsHeader)
        mLvGood.setNoLoadMoreHideView(true)
        mLvGood.setAdapter(mAdapter)
        mLvGood.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun loadMore() {
                if (!mBestLoadComplete) {
                    loadBestComments()
                } else {
                    loadOtherComments()
                }
            }
        })
    }

    private fun loadBestComments() {
        mPageIndex++
        TeacherEvaluateListActivity.CommentInfoTask(mActivity, AppState.userId, mTeacherId,
                BEST_COMMENT, mPageIndex,
                20, this, 1002).execute()
    }

    private fun loadOtherComments() {
        // Removes the tip row (mItemType 1) that was appended after the last best page, so it does
        // not stay above the other comments.
        val flag = mCommentList.removeAll { it.mItemType == 1 }
        if (flag) {
            mAdapter?.notifyDataSetChanged()
        }

        mPageIndex++
        TeacherEvaluateListActivity.CommentInfoTask(mActivity, AppState.userId, mTeacherId,
                OTHER_COMMENT, mPageIndex,
                20, this, 1003).execute()
    }

    /**
     * Runs from the adapter's click callback. It restarts the other comments at page 1, and the
     * 1003 branch closes the dialog opened here.
     */
    override fun onClickLoad() {
        PromptManager.showProgressDialog(mActivity)
        mPageIndex = 0
        loadOtherComments()
    }

    override fun onPostExecute(obj: Any?, msg: Int) {
        when (msg) {
            1001 -> {
                // The safe cast leaves the header untouched for any other result, but best
                // comments are still requested.
                val teacherScoreBean = obj as? TeacherScoreBean
                if (teacherScoreBean != null) {
                    mTagsHeader?.setHeaderData(teacherScoreBean.tags)
                }
                loadBestComments()
            }

            1002 -> {
                stopLoadingAnim()
                mLvGood.onLoadMoreComplete()
                val commentInfoBean = obj as? CommentInfoBean
                if (commentInfoBean == null) {
                    // Undoes the increment from loadBestComments so a failed page is not skipped.
                    mPageIndex--
                    return
                }
                // Zero pages means there are no best comments, so the best title is hidden and the
                // fragment switches straight to the other comments.
                if (commentInfoBean.totalPageNum == 0) {
                    mTagsHeader?.mTvBestTitle?.visibility = View.GONE
                    // other comments start again from the first page
                    mPageIndex = 0
                    loadOtherComments()
                    mBestLoadComplete = true
                    return
                }
                val list = commentInfoBean.list
                mCommentList.addAll(list)

                // For example, with totalPageNum 3, the third response leaves mPageIndex at 3.
                // That page counts as the last, so the tip row is added and load-more stops until
                // the tip is tapped.
                val isLastPage = (mPageIndex >= commentInfoBean.totalPageNum)
                if (isLastPage) {
                    val itemBean = TeacherPinJiaBean()
                    itemBean.mItemType = 1
                    itemBean.mTipsDesc = commentInfoBean.otherCommentTip
                    mCommentList.add(itemBean)
                    mLvGood.setHasLoadMore(false)
                    mBestLoadComplete = true
                }
                mAdapter?.notifyDataSetChanged()
                mLvGood.setHasLoadMore(!isLastPage)
            }

            1003 -> {
                stopLoadingAnim()
                PromptManager.closeProgressDialog()
                mLvGood.onLoadMoreComplete()
                val commentInfoBean = obj as? CommentInfoBean
                if (commentInfoBean == null) {
                    mPageIndex--
                    return
                }
                val list = commentInfoBean.list
                if (list != null && list.isNotEmpty()) {
                    mCommentList.addAll(list)
                    mAdapter?.notifyDataSetChanged()
                }
                // For example, with totalPageNum 2, page 1 leaves load-more on and page 2 turns it
                // off. An empty page still updates this flag.
                mLvGood.setHasLoadMore(mPageIndex < commentInfoBean.totalPageNum)
            }
        }
    }

    companion object {
        /**
         * Comment type codes that CommentInfoTask sends for the best and the other comments.
         */
        const val BEST_COMMENT = 3
        const val OTHER_COMMENT = 4
    }
}

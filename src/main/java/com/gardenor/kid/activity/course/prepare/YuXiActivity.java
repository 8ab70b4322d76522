/*
 * Shows a course's pre-class preparation as a swipeable tabbed pager, with one tab for each
 * section the server returned. initData and refresh request the data by course id, and
 * onPostExecute checks the reply before freshUI builds the fragments, adapter and tab strip. A
 * page-change listener pauses the fragment being left, notifies sentence and conversation
 * fragments when they are shown, and records which tabs were visited. When every tab has been
 * seen, or there is only one, finishPrepareCourse posts a completion flag and sets RESULT_OK.
 * Screen state and the current swipe offset are kept in fields that fragments query through
 * isNowPause and isPrepareDialogFragmentPause.
 */
package com.gardenor.kid.activity.course.prepare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.afast.fragment.AfastFragment;
import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.course.CourManaYsActivity;
import com.gardenor.kid.adapter.TalkFragmentPagerAdapter;
import com.gardenor.kid.bean.NewPrepareBeanRep;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.PageStateHelper;
import com.gardenor.kid.dialog.ConversationHintDialog;
import com.gardenor.kid.fragment.course.AudioDownloadJob;
import com.gardenor.kid.fragment.course.CourseFragmentManager;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.ResourceManager;
import com.gardenor.kid.util.ViewFinder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des 课前预习界面
 */
public class YuXiActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {
    /**
     * Key in the "Config" preferences that records that the conversation hint was shown, so the
     * hint appears only on the first visit across launches.
     */
    private static final String KEY_CONVERSATION_HINT = "key_conversation_hint";
    /**
     * In-memory copy of the persisted hint flag; preferences are read only while this is still
     * false.
     */
    private boolean mHasShowDialogHint;
    private NewPrepareBeanRep mPrepareBean;//服务器返回的课前预习对象
    private SlidingTabLayout mSlideTab;
    private ViewPager vpItems;
    private TalkFragmentPagerAdapter mAdapter;
    /**
     * Set true by onScreenOff and false only by onUserPresent, not by onScreenOn, so it stays true
     * while the lock screen is visible.
     */
    public boolean mIsScreenOff;
    public String mCourseId;
    private String mAppointId;
    private boolean mPrepareFinished = false;// 是否已提交预习完成
    private ScreenStateListener mScreenListener;
    /**
     * Time of the last onPause, used only to log the delay until the screen-off callback.
     */
    private long curTime;
    /**
     * Last positionOffset from onPageScrolled; any nonzero value means a swipe is in progress.
     */
    private float mPositionOffset;// ViewPager 滑动时的偏移量，如 0.13346
    /**
     * Tab indexes visited so far. Only the keys matter, because the map size is compared with the
     * page count.
     */
    private HashMap<Integer, Object> mTempMap;
    /**
     * Index of the page shown last, so its fragment can be paused when another page is selected.
     */
    private int mCurrentPosition;// 当前页面

    /**
     * @param courseId 课程Id
     */
    public static void startActivity(Context context, String courseId, String mAppointId) {
        // A requestCode of -1 makes startActivityForResult deliver no result to the caller.
        startActivity(context, courseId, mAppointId, -1);
    }

    public static void startActivity(Context context, @NonNull String courseId, String mAppointId, int requestCode) {
        if (context != null) {
            Intent wordIntent = new Intent(context, YuXiActivity.class);
            wordIntent.putExtra("courseId", courseId);
            wordIntent.putExtra("appointId", mAppointId);
            // Activity callers launch for a result so that they can receive the RESULT_OK set in
            // finishPrepareCourse.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(wordIntent, requestCode);
            } else {
                context.startActivity(wordIntent);
            }
        }
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_yuxi));
    }

    @Override
    public void init() {
        mSlideTab = (SlidingTabLayout) ViewFinder.findView(this, R.id.ll_tab);
        vpItems = (ViewPager) ViewFinder.findView(this, R.id.vp_items);
        initTitle("课前预习");

        // 后台线程执行
        new Thread() {
            @Override
            public void run() {
                AudioDownloadJob.execute();
            }
        }.start();

        //监听屏幕状态
        mScreenListener = new ScreenStateListener(this);
        // Keeps mIsScreenOff current and logs screen events until onDestroy stops the listener.
        mScreenListener.begin(new ScreenStateListener.ScreenStateCallback() {
            @Override
            public void onUserPresent() {
                mIsScreenOff = false;
            }

            @Override
            public void onScreenOn() {
                LogUtil.error("onScreenOn", "onScreenOn");
            }

            @Override
            public void onScreenOff() {
                mIsScreenOff = true;
                LogUtil.debug("wyl", "onpause到锁屏通知的时间间隔：" + (System.currentTimeMillis() - curTime));
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // The extras must be read before fetchCoursePrepareInfo, which sends mCourseId.
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mAppointId = getIntent().getStringExtra("appointId");
        }

        setPageState(PageStateHelper.PageState.LOADING);
        fetchCoursePrepareInfo();
        mCurrentPosition = 0;
    }

    private void fetchCoursePrepareInfo() {
        Map<String, String> reqdata = new HashMap<String, String>();
        reqdata.put("courseId", mCourseId);
        reqdata.put("viewType", "preview");
        // Task id 0; the reply is handled in onPostExecute, which checks its type and validity.
        Request.startRequest(this, "/User/getCoursePrevInfo", 0,
                NewPrepareBeanRep.class, reqdata);
    }

    @Override
    protected void onTopLeftClicked() {
        MobclickAgent.onEvent(this.getApplicationContext(), "Prep", "返回");
        finish();
    }

    @Override
    public void onPostExecute(Object resultObj, int taskId) {
        // The loading state is always cleared first, then replaced with NET_ERROR when the reply
        // is missing, of the wrong type or invalid.
        if (!isFinishing()) {
            setPageState(PageStateHelper.PageState.FINISHED);
            if (resultObj == null || !(resultObj instanceof NewPrepareBeanRep)) {
                setPageState(PageStateHelper.PageState.NET_ERROR);
            } else {
                mPrepareBean = (NewPrepareBeanRep) resultObj;
                if (mPrepareBean.isValidResponse()) {
                    freshUI();
                } else {
                    setPageState(PageStateHelper.PageState.NET_ERROR);
                }
            }
        }
    }

    private void freshUI() {
        // A new adapter is built for each reply, including after refresh. Tabs always follow the
        // order summary, words, sentences, conversation, grammar.
        mAdapter = new TalkFragmentPagerAdapter(getSupportFragmentManager());
        List<AfastFragment> fragmentList = new ArrayList<AfastFragment>();
        List<String> titleList = new ArrayList<String>();

        // The summary only needs to be non-null; each list section must also be non-empty.
        if (mPrepareBean.outlineBean != null) {
            PrepareSummaryFragment summaryFragment = new PrepareSummaryFragment();
            summaryFragment.setData(mPrepareBean.outlineBean);
            fragmentList.add(summaryFragment);
            titleList.add("摘要");
        }
        if (mPrepareBean.keywords != null && mPrepareBean.keywords.size() > 0) {
            PrepareWordsFragment wordsFragment = new PrepareWordsFragment();
            fragmentList.add(wordsFragment);
            wordsFragment.setData(mPrepareBean.keywords);

            titleList.add("词汇");
        }
        if (mPrepareBean.sentenceBeans != null && mPrepareBean.sentenceBeans.size() > 0) {
            PrePareSentenceFragment sentenceFragment = new PrePareSentenceFragment();
            fragmentList.add(sentenceFragment);
            sentenceFragment.setData(mPrepareBean.sentenceBeans);

            titleList.add("句子");
        }
        if (mPrepareBean.conversationBeans != null && mPrepareBean.conversationBeans.size() > 0) {
            PrepareDialogFragment dialogFragment = new PrepareDialogFragment();
            dialogFragment.setData(mPrepareBean.conversationBeans);
            fragmentList.add(dialogFragment);

            titleList.add("对话");
        }
        if (mPrepareBean.grammars != null && mPrepareBean.grammars.size() > 0) {
            PrepareGrammarFragment grammarFragment = new PrepareGrammarFragment();
            fragmentList.add(grammarFragment);
            grammarFragment.setData(mPrepareBean.grammars);

            titleList.add("语法");
        }

        // If no section has content there is nothing to show, so the error state is used instead.
        if (titleList.size() == 0 || fragmentList.size() == 0) {
            setPageState(PageStateHelper.PageState.NET_ERROR);
            return;
        }

        // With a single tab, onPageSelected never fires, so the course counts as finished at once.
        // This call does not check mPrepareFinished.
        if (fragmentList.size() == 1) {
            finishPrepareCourse();
        }
        mAdapter.setFragments(fragmentList);
        vpItems.setAdapter(mAdapter);

        // Titles are passed in the same order as the fragments, so tab i labels page i.
        mSlideTab.setViewPager(vpItems, titleList.toArray(new String[0]));
        vpItems.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Activity 处于特殊状态时直接 return
                if (isFinishing() || mAdapter == null || mAdapter.fragments == null || mAdapter.fragments.size() == 0) {
                    return;
                }


                // Calls onPause directly on the fragment being left, and only when the stored
                // index is inside the adapter's range.
                if (mAdapter != null && mCurrentPosition >= 0 && mCurrentPosition < mAdapter.getCount()) {
                    AfastFragment fragment = mAdapter.fragments.get(mCurrentPosition);
                    if (fragment != null) {
                        fragment.onPause();
                    }
                }

                if (position < mAdapter.fragments.size()) {
                    AfastFragment fragment = mAdapter.fragments.get(position);
                    if (fragment instanceof PrepareDialogFragment) {
                        ((PrepareDialogFragment) fragment).onPageShown();
                        // Shows the hint on every selection of the conversation tab;
                        // showDialogHint lets it appear only once.
                        showDialogHint();
                    }
                    if (fragment instanceof PrePareSentenceFragment) {
                        ((PrePareSentenceFragment) fragment).onPageShown();
                    }

                    // 记录当前页面
                    mCurrentPosition = position;

                    // 每次切换页面，都判断下是否完成了课程
                    boolean lastTab = hasFinishedCourse(position);
                    // mPrepareFinished limits the completion request from page changes to a single
                    // send.
                    if (lastTab && !mPrepareFinished) {// 所有 tab 都看过后解锁课程，且只解锁一次
                        finishPrepareCourse();
                    }
                }
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Saved for the pause checks below; printt only logs it.
                mPositionOffset = positionOffset;
                printt(positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    /**
     * 是否完成了课程
     *
     * @param position 当前 tab 的 index（从0开始）
     * @return true：所有 tab 都已看过
     */
    private boolean hasFinishedCourse(int position) {
        boolean lastTab = false;
        // The map is created lazily and marks index 0 as seen, because the first page is shown
        // without an onPageSelected call. With 3 tabs, selecting 1 and then 2 gives keys {0,1,2},
        // size 3, which finishes the course.
        if (mTempMap == null) {
            mTempMap = new HashMap<Integer, Object>();
            mTempMap.put(0, 0);// 默认视为已看过索引 0 的 tab
        }
        // Revisiting a tab overwrites the same key, so the size counts distinct tabs only.
        mTempMap.put(position, position + "");
        if (mAdapter != null && mAdapter.getCount() == mTempMap.size()) {
            lastTab = true;
        }
        return lastTab;
    }

    /**
     * 课前预习解锁成功
     */
    private void finishPrepareCourse() {
        Map<String, String> reqdata = new HashMap<String, String>();
        reqdata.put("courseId", mCourseId);
        reqdata.put("appointId", mAppointId);
        // Sends courseId, appointId and type "3" without waiting for any reply, then marks the
        // activity result as successful.
        reqdata.put("type", "3");
        Request.startRequest("/User/signAppointFlag", reqdata);
        setResult(RESULT_OK);// 设置成功状态
        mPrepareFinished = true;
    }

    /**
     * 首次进入对话页时显示提示
     */
    private void showDialogHint() {
        // Reads the persisted flag only while the in-memory flag is false, so preferences are not
        // read again once it is true.
        if (!mHasShowDialogHint) {
            mHasShowDialogHint = SharedPreferenceUtil.getBooleanValueFromSP("Config",
                    KEY_CONVERSATION_HINT, false);
        }

        if (!mHasShowDialogHint) {
            ConversationHintDialog conversationHintDialog = new ConversationHintDialog(this);
            conversationHintDialog.show();
            mHasShowDialogHint = true;
            // Stored at once so the hint does not show again after a restart.
            SharedPreferenceUtil.setBooleanDataIntoSP("Config", KEY_CONVERSATION_HINT, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(YuXiActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(YuXiActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        // Records the pause time for the screen-off log message.
        curTime = System.currentTimeMillis();
    }

    @Override
    protected void refresh() {
        // Shows loading again and repeats the request; the reply rebuilds the pager through
        // onPostExecute.
        super.refresh();
        setPageState(PageStateHelper.PageState.LOADING);
        fetchCoursePrepareInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        ResourceManager.getInstance().release();
        CourseFragmentManager.getInstance().removeCache();
        // Stops the screen listener registered in init.
        mScreenListener.stop();
    }

    /**
     * Debug logging only. It reads mAdapter without a null check and is called only from the
     * listener set up in freshUI.
     */
    private void printt(float positionOffset) {
        for (int i = 0; i < mAdapter.fragments.size(); i++) {
            AfastFragment afastFragment = mAdapter.fragments.get(i);
            if (afastFragment instanceof PrepareDialogFragment) {
                LogUtil.debug("wyl", "PrepareDialogFragment 索引：" + i + "  当前的fragment：" + vpItems.getCurrentItem()
                        + "positionOffset:" + positionOffset);
            }
        }
    }

    /**
     * 对话 是否不做任何处理；true：不做任何处理
     */
    public boolean isPrepareDialogFragmentPause() {
        for (int i = 0; i < mAdapter.fragments.size(); i++) {
            AfastFragment afastFragment = mAdapter.fragments.get(i);
            if (afastFragment instanceof PrepareDialogFragment) {
                LogUtil.debug("wyl", "vpItems.getCurrentItem() :" + vpItems.getCurrentItem() + " mPositionOffset： " + mPositionOffset);
                // Returns true while a swipe is under way or when the conversation tab is two or
                // more pages from the current one. With conversation at index 3, current page 1
                // gives true, while current page 2 with offset 0 gives false.
                if (Math.abs(mPositionOffset) > 0 || Math.abs(i - vpItems.getCurrentItem()) >= 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the index of the first adapter fragment of the same kind (conversation, words or
     * sentence); for any other kind j stays 0. It then applies the same test as above, for example
     * j=2 and current page 0 gives true. Returns false before the adapter exists.
     */
    public boolean isNowPause(AfastFragment fragment) {
        if (mAdapter != null && mAdapter.fragments != null) {
            int j = 0;
            for (int i = 0; i < mAdapter.fragments.size(); i++) {
                AfastFragment afastFragment = mAdapter.fragments.get(i);
                if (fragment instanceof PrepareDialogFragment && afastFragment instanceof PrepareDialogFragment) {
                    j = i;
                    break;
                } else if (fragment instanceof PrepareWordsFragment && afastFragment instanceof PrepareWordsFragment) {
                    j = i;
                    break;
                } else if (fragment instanceof PrePareSentenceFragment && afastFragment instanceof PrePareSentenceFragment) {
                    j = i;
                    break;
                }
            }
            LogUtil.debug("wyl", "vpItems.getCurrentItem() :" + vpItems.getCurrentItem() + " mPositionOffset： " + mPositionOffset);
            if (Math.abs(mPositionOffset) > 0 || Math.abs(j - vpItems.getCurrentItem()) >= 2) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * mResumed is the resumed flag inherited from the base activity.
     */
    public boolean isResume() {
        return mResumed;
    }
}

/*
 * Shows a course's pre-class preview as swipeable tabs and reports to the server once the learner
 * has visited every tab. initData reads the course and appointment ids from the Intent, posts a
 * request for the preview content, and starts speech recognition once audio and Bluetooth
 * permissions are held; otherwise it first asks for them. When the response parses with code 1,
 * freshUI builds one fragment per non-empty section, in a fixed order, and a page-change listener
 * records each page that gets selected. When that record covers every page, finishPrepareCourse
 * runs once and sets RESULT_OK for the caller. A screen-state monitor and the shared ASR
 * controller are attached here and released in onDestroy.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.AudioPlayerManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.basiclib.qualityconfig.VoiceScoreConfig;
import com.gardenor.basiclib.util.FragmentListPagerAdapter;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtils;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.bean.ConversationBean;
import com.gardenor.coursedetail.bean.GrammarBean;
import com.gardenor.coursedetail.bean.NewPrepareBeanRep;
import com.gardenor.coursedetail.bean.NewPrepareWord;
import com.gardenor.coursedetail.bean.SentenceBean;
import com.gardenor.coursedetail.ui.exercises.CourseExercisesActivity;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;
import com.gardenor.basiclib.network.callback.BizCallback3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程的课前预习页面，包括：摘要、词汇、句子、对话、语法等模块
 */
@Route(path = "/coursedetail/YuXi")
public class YuXiActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2 {

    /**
     * Read from the "courseId" extra in initData; it goes into both server requests, the fragment
     * arguments and the ASR init.
     */
    public String mCourseId;// 课程id
    private String mAppointId;// 课次id

    private ViewPager vpItems;
    private SlidingTabLayout mSlideTab;// viewpager 指示器 title
    // 标识预习完成
    private boolean mPrepareFinished = false;
    private NewPrepareBeanRep mPrepareBean;
    private FragmentListPagerAdapter mAdapter;
    private ScreenStateMonitor mScreenListener;
    // 锁屏判断
    public boolean mIsScreenOff;
    /**
     * Set of page indices visited so far, keyed by index; created lazily in hasFinishedCourse with
     * page 0 already counted.
     */
    private HashMap<Integer, Object> mTempMap;
    // 当前的滑动到的Fragment
    private int mCurrentPosition;
    /**
     * Latest scroll offset from onPageScrolled; it is non-zero only while a swipe is in progress,
     * and isNowPause reads it.
     */
    private float mPositionOffset;
    /**
     * ASR lifecycle callback passed to initWithEngine; a code of 0 from init or enter shows the
     * shared ASR error prompt, while onError only logs.
     */
    private AsrController.StateCallback mStateCallback = new AsrController.StateCallback() {
        @Override
        public void onInitialized(int code) {
            LogUtil.debug("YuXiActivity", "state : onInit thread:" + Thread.currentThread());
            if (code == 0) {
                CourseExercisesActivity.showAsrError(YuXiActivity.this);
            }

        }

        @Override
        public void onEntered(int code) {
            LogUtil.debug("YuXiActivity", "state : onEnter ");
            if (code == 0) {
                CourseExercisesActivity.showAsrError(YuXiActivity.this);
            }
        }

        @Override
        public void onError(String errMsg) {
            LogUtil.debug("YuXiActivity", "error :" + errMsg);
        }
    };
    /**
     * Time of the last onPause, used only to log how long after pausing the screen-off notice
     * arrived.
     */
    private long curTime;

    /**
     * Uses request code -1; with startActivityForResult a negative code means no result is
     * delivered back to the caller.
     */
    public static void startActivity(Context context, String courseId, String appointId) {
        startActivity(context, courseId, appointId, -1);
    }

    public static void startActivity(Context context, @NonNull String courseId, String appointId, int requestCode) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, YuXiActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("appointId", appointId);

        // The page-view event is logged before the Activity is launched, and it is logged even if
        // the launch fails.
        Pair<String, String> eid_op_param_pair = new Pair<>("appointment_id", appointId);
        DataCollect.onPvEvent(context, "PG_OLD_PREPARE_IMMEDIATELY" , eid_op_param_pair);

        // Only an Activity context can receive RESULT_OK from finishPrepareCourse; any other
        // context launches with startActivity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(CourseDetailResources.LayoutRes.activity_yuxi));
    }

    @Override
    public void init() {
        // 初始化
        mSlideTab = (SlidingTabLayout) ViewUtils.findActivityView(this, CourseDetailResources.IdRes.ll_tab);
        vpItems = (ViewPager) ViewUtils.findActivityView(this, CourseDetailResources.IdRes.vp_items);
        initTitle("课前预习");
        // Expired cached audio is cleared on a background thread so disk work stays off the UI
        // thread during setup.
        new Thread() {
            @Override
            public void run() {
                AudioDownloadTask.clearExpiredAudio();
            }
        }.start();

        mScreenListener = new ScreenStateMonitor(this);
        mScreenListener.attach(new ScreenStateMonitor.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                LogUtil.info("onScreenOn", "onScreenOn");
            }

            @Override
            public void onUserPresent() {// 解锁的时候
                // The flag is cleared on unlock (user present), not on screen-on, so it stays true
                // while the lock screen is showing.
                mIsScreenOff = false;
            }

            @Override
            public void onScreenOff() {// 锁屏的时候
                mIsScreenOff = true;
				LogUtil.debug("wyl","onpause到锁屏通知的时间间隔："+ (System.currentTimeMillis() - curTime));
            }

        });
    }

    @Override
    public void initData() {
        super.initData();

        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mAppointId = getIntent().getStringExtra("appointId");
        }
        startLoadingAnim();
        fetchCoursePrepareInfo();

        mCurrentPosition = 0;
        // ASR starts at once only if both permissions are held; otherwise the permission result
        // arrives through onRequestPermissionsResult or the settings dialog.
        if(PermissionUtil.hasAudioBluetoothPermissions(this)) {
            initASR();
        } else {
            PermissionUtil.requestAudioPermissions(this,()-> showOpeninSettingDialog());

        }
    }

    private void fetchCoursePrepareInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", mCourseId);
        params.put("viewType", "preview");
        String url = ApiConfig.baseUrl + "/User/getCoursePrevInfo";
        postRequest(url, params, new BizCallback3() {
            @Override
            public void onSuccessBiz(String jsonObj) {
                // On success the callback returns early if the Activity is finishing, so the UI is
                // not built for a closing screen; the error path has no such check.
                if (isFinishing()) {
                    return;
                }
                stopLoadingAnim();
                // 解析
                NewPrepareBeanRep prepareBean = NewPrepareBeanRep.parse(jsonObj);
                // A null parse result or any code other than 1 is treated as a failure and shows
                // the default error hint instead of tabs.
                if (null == prepareBean || prepareBean.code != 1) {
                    showDefaultErrorHint();
                } else {
                    mPrepareBean = prepareBean;
                    freshUI();
                }
            }

            @Override
            public void onErrorBiz(int errCode, String errInfo) {
                stopLoadingAnim();
                showDefaultErrorHint();
            }
        });
    }

    @Override
    public void onPostExecute(Object obj, int what) {
    }

    /**
     * Marks the appointment as prepared with type "3", without waiting for a response. RESULT_OK
     * is set and the flag is raised at once, so later page selections do not report again.
     */
    private void finishPrepareCourse() {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", mCourseId);
        params.put("appointId", mAppointId);
        params.put("type", "3");
        String url = ApiConfig.baseUrl + "/User/signAppointFlag";
        postRequest(url, params, null);
        setResult(RESULT_OK);
        mPrepareFinished = true;
    }

    /**
     * 课程模块的Fragment的承载
     */
    private void freshUI() {
        // Fragments and titles are appended side by side, so tab i's title always matches page i;
        // the order is outline, words, sentences, dialog, grammar.
        mAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        List<String> tabTitles = new ArrayList<>();

        if (mPrepareBean.outlineBean != null) {
            OutlineFragment outlineFragment = new OutlineFragment();// 摘要
            outlineFragment.setAppointmentId(mAppointId);
            outlineFragment.setOutline(mPrepareBean.outlineBean);
            fragments.add(outlineFragment);
            tabTitles.add("摘要");
        }
        // One Bundle carrying courseId is shared by the words, sentences and dialog pages; the
        // outline and grammar pages get no arguments.
        Bundle bundle = new Bundle();
        bundle.putString("courseId", mCourseId);
        List<NewPrepareWord> words = mPrepareBean.keywords;
        if (words != null && words.size() > 0) {
            WordsFragment wordsFragment = new WordsFragment();
            wordsFragment.setAppointmentId(mAppointId);
            fragments.add(wordsFragment);
            wordsFragment.setWords(mPrepareBean.keywords);
            wordsFragment.setArguments(bundle);
            tabTitles.add("词汇");
        }
        List<SentenceBean> sentences = mPrepareBean.sentenceBeans;
        if (sentences != null && sentences.size() > 0) {
            PrepareSentenceFragment sentenceFragment = new PrepareSentenceFragment();
            sentenceFragment.setAppointmentId(mAppointId);
            fragments.add(sentenceFragment);
            sentenceFragment.setSentences(mPrepareBean.sentenceBeans);
            sentenceFragment.setArguments(bundle);
            tabTitles.add("句子");
        }
        List<ConversationBean> conversations = mPrepareBean.conversationBeans;
        if (conversations != null && conversations.size() > 0) {
            PrepareDialogFragment dialogFragment = new PrepareDialogFragment();
            dialogFragment.setAppointmentId(mAppointId);
            dialogFragment.setConversations(mPrepareBean.conversationBeans);
            dialogFragment.setArguments(bundle);
            fragments.add(dialogFragment);
            tabTitles.add("对话");
        }
        List<GrammarBean> grammars = mPrepareBean.grammars;
        if (grammars != null && grammars.size() > 0) {
            GrammarFragment grammarFragment = new GrammarFragment();
            fragments.add(grammarFragment);
            grammarFragment.setGrammars(mPrepareBean.grammars);
            tabTitles.add("语法");
        }
        // If the response held no usable sections, no pager is set up and the error hint is shown.
        if (tabTitles.size() == 0 || fragments.size() == 0) {
            showDefaultErrorHint();
            return;
        }
        // With a single page there is nothing to swipe to, so preparation counts as finished as
        // soon as the page is shown.
        if (fragments.size() == 1) {
            finishPrepareCourse();
        }
        mAdapter.setData(fragments);
        vpItems.setAdapter(mAdapter);
        mSlideTab.setViewPager(vpItems, tabTitles.toArray(new String[0]));
        // 注册PageChangeListener
        vpItems.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPositionOffset = positionOffset;
                printt(positionOffset);
            }

            // position就是当前索引
            @Override
            public void onPageSelected(int position) {
                // Guards against a finishing Activity or an empty adapter before any fragment is
                // read from the list.
                if (isFinishing() || mAdapter == null || mAdapter.fragments == null || mAdapter.fragments.size() == 0) {
                    return;
                }
                // The previously selected fragment is paused by a direct call, so any audio it
                // plays stops when the user leaves its page.
                if (mAdapter != null && mCurrentPosition >= 0 && mCurrentPosition < mAdapter.getCount()) {
                    Fragment oldFragment = mAdapter.fragments.get(mCurrentPosition);
                    if (oldFragment != null) {
                        oldFragment.onPause();
                    }
                }
                // Indices past the end of the fragment list are ignored, and mCurrentPosition is
                // then left unchanged.
                if (position >= mAdapter.fragments.size()) {
                    return;
                }
                Fragment fragment = mAdapter.fragments.get(position);
                HashMap<String, String> eparam = new HashMap<>(1);
                eparam.put("appointid", mAppointId);

                // Each section fires its own click event with the appointment id; the dialog and
                // sentence pages also show their loop hint on arrival.
                if (fragment instanceof WordsFragment) {
                    DataCollect.onClickEvent(YuXiActivity.this, "CK_CLASS_PREVIEW_WORD", eparam);
                }
                if (fragment instanceof PrepareDialogFragment) {
                    ((PrepareDialogFragment) fragment).showLoopHint();
                }
                if (fragment instanceof GrammarFragment) {
                    DataCollect.onClickEvent(YuXiActivity.this, "CK_CLASS_PREVIEW_GRAMMER", eparam);
                }
                if (fragment instanceof PrepareSentenceFragment) {
                    ((PrepareSentenceFragment) fragment).showLoopHint();
                    DataCollect.onClickEvent(YuXiActivity.this, "CK_CLASS_PREVIEWS_SENTENCE", eparam);
                }

                // The position is stored before the completion check, so the next selection pauses
                // this page even when the check returns early.
                mCurrentPosition = position;
                if (hasFinishedCourse(position) && !mPrepareFinished) {// 完成预习
                    finishPrepareCourse();
                    return;
                }
            }
        });
    }

    /**
     * Logs the index of each dialog page, the current item and the scroll offset on every scroll
     * frame.
     */
    private void printt(float positionOffset) {
        for (int i = 0; i < mAdapter.fragments.size(); i++) {
            // 判断是否是同一类Fragment
            Fragment fragment = mAdapter.fragments.get(i);
            if (fragment instanceof PrepareDialogFragment) {
                LogUtil.debug("wyl", "PrepareDialogFragment " + "索引：" + i + "  当前的fragment：" + vpItems.getCurrentItem() + "positionOffset:" + positionOffset);
            }
        }
    }

    /**
     * Records the index and reports whether every page has now been visited. Example with 3 pages:
     * the map starts as {0}; selecting 1 gives size 2, which is false; selecting 2 gives size 3,
     * which equals getCount and returns true. Visiting a page twice does not add to the count.
     */
    private boolean hasFinishedCourse(int index) {
        if (mTempMap == null) {
            mTempMap = new HashMap<>();
            mTempMap.put(0, 0);
        }
        mTempMap.put(index, "" + index);
        if (mAdapter != null && mAdapter.getCount() == mTempMap.size()) {
            return true;
        }
        return false;
    }

    private void initASR() {
        // Without Bluetooth permission the screen closes instead of running without speech
        // scoring.
        if (!PermissionUtil.hasBluetoothPermissions()) {
            // 没有蓝牙权限，直接走到这里
            finish();
            return;
        }
        // 暂存appointmentId
        AppState.pendingAppointId = mAppointId;
        long shiftedKey = AppState.getShiftedKey();
        // 取得后清除
        AppState.pendingAppointId = null;


        int engineType;
        VoiceScoreConfig voiceScoreConfig = IntelligentConfig.getInstance().getVoiceScoreConfig();
        // The engine type depends only on the remote voice-score config: sdkType 2 selects 4, and
        // any other value or a missing config selects 2.
        if (voiceScoreConfig != null && voiceScoreConfig.sdkType == 2) {
            engineType = 4;
        } else {
            engineType = 2;
        }

        // The scene type is set on the shared controller before initWithEngine, so the engine
        // starts with it already in place.
        AsrController.INSTANCE.sceneType = 11;
        AsrController.INSTANCE.initWithEngine("" + shiftedKey, mCourseId, engineType, mStateCallback);
    }

    /**
     * Returns the title of the current tab for analytics, or "未知" when the index is outside the
     * tab range.
     */
    private String getType() {
        return mCurrentPosition >= 0 && mCurrentPosition < mSlideTab.getTabCount() ? mSlideTab.getTitleView(mCurrentPosition).getText().toString() : "未知";
    }

    @Override
    protected void onTopLeftClicked() {
        //统计
        MobclickAgent.onEvent(getApplicationContext(), "Prep", "返回");

        Pair<String, String> eid_op_param_pair = new Pair<>("appointment_id", mAppointId);
        Pair<String, String> eparam = new Pair<>("type", getType());
        DataCollect.onClickEvent(getContext(), "CK_OLD_PREPARE_RETURN", eid_op_param_pair, eparam);

        finish();
    }

    @Override
    protected void refresh() {
        super.refresh();
        startLoadingAnim();
        fetchCoursePrepareInfo();
    }

    /**
     * Lets a fragment ask whether it should pause. The index is the first page of the same kind
     * (dialog, words or sentence), defaulting to 0. The answer is true when that page is two or
     * more pages from the current one, or while a swipe is in progress. Example: page 3 with
     * current item 1 gives true; page 2 with current item 1 and offset 0 gives false.
     */
    public boolean isNowPause(Fragment fragment) {
        if (mAdapter != null && mAdapter.fragments != null) {
            int index = 0;
            for (int i = 0; i < mAdapter.fragments.size(); i++) {
                // 判断是否是同一类Fragment
                Fragment fff = mAdapter.fragments.get(i);
                if (fragment instanceof PrepareDialogFragment && fff instanceof PrepareDialogFragment) {//左右滑动可见的 暂停
                    index = i;
                    break;
                } else if (fragment instanceof WordsFragment && fff instanceof WordsFragment) {
                    index = i;
                    break;
                } else if (fragment instanceof PrepareSentenceFragment && fff instanceof PrepareSentenceFragment) {
                    index = i;
                    break;
                }
            }
            LogUtil.debug("wyl","vpItems.getCurrentItem() :" + vpItems.getCurrentItem() + " mPositionOffset： "+  mPositionOffset);
            return Math.abs(index - vpItems.getCurrentItem()) >= 2 || Math.abs(mPositionOffset) > 0;
        }
        return false;
    }

    public boolean isResume() {
        return mResumed;
    }

    @Override
    public void onDestroy() {
        // Playback is stopped, the screen monitor is detached and the ASR controller is released,
        // so nothing keeps running after the screen closes.
        super.onDestroy();
        AudioPlayerManager.getInstance().stop();
        mScreenListener.detach();
        AsrController.INSTANCE.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(YuXiActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        curTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(YuXiActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 10092 are handled here: if all are granted, ASR starts;
        // otherwise the settings dialog is shown.
        if (requestCode == 10092) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                initASR();
            } else {
                showOpeninSettingDialog();
            }
        }
    }

    public void showOpeninSettingDialog() {
        // The hint text asks for Bluetooth as well as audio permission on Android S and later, and
        // for audio only on earlier versions.
        String msg = ResourceUtils.getString(PermissionUtil.isAndroidS()
                ? "audio_bluetooth_permission_hint_msg" : "audio_permission_hint_msg");
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(this), msg, false, new PermissionUtil.TwoButtonCallback() {
            @Override
            public void btn1Onclick() {
                // The first button closes this screen and exits the whole app.
                finish();
                AppExitUtil.exitApp(AppInfoUtils.getAppContext());
            }

            @Override
            public void btn2Onclick() {
                // The second button checks only the Bluetooth permission again: if it is held, ASR
                // starts; otherwise the screen closes.
                if (PermissionUtil.hasBluetoothPermissions()) {
                    initASR();
                } else {
                    finish();
                }
            }
        });
    }
}

/*
 * Shows a course's preparation material as swipeable tabs and reports when the learner has seen
 * every tab. initData reads the course and appointment ids from the intent and fetches the
 * material. Once recording permission is granted, it also starts speech evaluation. A successful
 * response reaches freshUI, which builds one fragment per non-empty section and listens for page
 * changes. Each selected page is recorded, and when all pages have been visited,
 * finishPrepareCourse notifies the server and sets RESULT_OK. Screen state, the last scroll offset
 * and the current page are kept in fields exposed through isNowPause, mIsScreenOff and isResume.
 */
package com.gardenor.kid.biz.course.prepare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.basiclib.audio.speech.evaluation.StateCallback;
import com.gardenor.basiclib.common.config.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.util.SessionManager;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.NewPrepareBeanRep;
import com.gardenor.kid.biz.coursedetail.exercises.CourseExercisesActivity;
import com.gardenor.kid.util.CourseTimePagerAdapter;
import com.gardenor.kid.util.CourseTimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YuXiActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {

	private ViewPager vpItems;
	public String mCourseId;
	private SlidingTabLayout mSlideTab;
	
	public static void startActivity(Context ctx, String courseId,
			String appointId) {
		// A request code of -1 is negative, so Android delivers no result back to a calling
		// activity.
		startActivity(ctx, courseId, appointId, -1);
	}
	
	public static void startActivity(Context ctx, String courseId,
			String appointId,int requestCode) {
		if (ctx == null) {
			return;
		}
		Intent intent = new Intent(ctx, YuXiActivity.class);
		intent.putExtra("courseId", courseId);
		intent.putExtra("appointId", appointId);
		DataCollect.onPvEvent(ctx, "PG_OLD_PREPARE_IMMEDIATELY",
				new Pair<String, String>("appointment_id",
						appointId));

		// Activity callers go through startActivityForResult so that a non-negative requestCode
		// returns RESULT_OK from finishPrepareCourse; any other context falls back to a plain
		// start.
		if (ctx instanceof Activity) {
			((Activity) ctx).startActivityForResult(intent, requestCode);
		} else {
			ctx.startActivity(intent);
		}
	}

	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_yuxi));
	}

	@Override
	public void init() {
		mSlideTab = (SlidingTabLayout) ViewUtils.findView(this, R.id.ll_tab);
		vpItems = (ViewPager) ViewUtils.findView(this, R.id.vp_items);
		initTitle("");
		// Runs the background initialization on its own thread so it does not block the main
		// thread during setup.
		new Thread() {
			@Override
			public void run() {
				com.gardenor.basiclib.common.init.BackgroundInit.run();
			}
		}.start();
		// The callback keeps mIsScreenOff current: it becomes true when the screen turns off and
		// false only when the user unlocks, not when the screen merely turns on.
		mScreenListener = new ScreenListener(this);
		mScreenListener.setCallback(new ScreenListener.ScreenListenerCallback() {
			
			@Override
			public void onUserPresent() {
				mIsScreenOff = false;
			}
			
			@Override
			public void onScreenOn() {
				LogUtil2.i("onScreenOn", "onScreenOn");
			}
			
			@Override
			public void onScreenOff() {
				mIsScreenOff = true;
				// curTime is set in onPause, so this logs the milliseconds between the last pause
				// and the screen turning off.
				LogUtil2.d("", "onpause到锁屏通知的时间间隔："+(System.currentTimeMillis()-curTime));
			}
		});
	}

	@Override
	public void initData() {
		super.initData();
		if(getIntent() != null){
			mCourseId = getIntent().getStringExtra("courseId");
			mAppointId = getIntent().getStringExtra("appointId");
		}
		startLoadingAnim();
		fetchCoursePrepareInfo();

		// 记录当前位置
		mCurrentPosition = 0;
		Map<String, String> mParam = new HashMap<String, String>(1);
		mParam.put("appointid", mAppointId);
		DataCollect.onPvEvent(YuXiActivity.this,
				"PG_CLASS_PREVIEW", mParam);

		// Speech evaluation starts at once only if the check returns PERMISSION_GRANTED. Otherwise
		// the permission is requested with code 10086, and onRequestPermissionsResult continues
		// from there.
		if (androidx.core.content.e.a(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
			initASR();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 10086);
		}
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other outcome reaches the dialog, including a denial, an empty result array or a
        // different request code. Cancelling the dialog closes the activity, and confirming starts
        // evaluation anyway.
        if (requestCode == 10086 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initASR();
        } else {
            CourseTimeUtil.showDialog(YuXiActivity.this, "为了您能正常进行预习，您需要打开录音权限", new CourseTimeUtil.DialogCallback() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    initASR();
                }
            });
        }
    }

	private void initASR() {
		//语音评测
		AppConstants.currentAppointId = mAppointId;
		long preTime = AppConstants.getPreTime();
		AppConstants.currentAppointId = null;
		com.gardenor.basiclib.classroom.ClassInfo currentClass = com.gardenor.basiclib.classroom.ClassroomManager.getInstance().getCurrentClass();
		// The class type passed to the evaluator defaults to 2 and becomes 4 only when a current
		// class exists with classType 1. With no current class, it stays 2.
		int curClassType = 2;
		if(currentClass != null && currentClass.classType == 1) {
			curClassType = 4;
		}
		com.gardenor.basiclib.audio.speech.evaluation.SpeechEvaluator
				.init(String.valueOf(preTime), mCourseId, curClassType, mStateCallback);
	}

	private void fetchCoursePrepareInfo() {
		Map<String, String> params = null;
		params = new HashMap<String, String>();
		params.put("courseId", mCourseId);
		params.put("viewType", "preview");
		String url = ApiConfig.BASE_URL + "/User/getCoursePrevInfo";

		BizCallback listener = new BizCallback() {

			@Override
			public void onSuccessBiz(Object response) {
				// 解析获取课程资料
				String responsePrepareInfo = (String) response;
				parseResponse(responsePrepareInfo);
			}

			@Override
			public void onErrorBiz(int errorno, String failureInfo) {
				stopLoadingAnim();
				showDefaultErrorHint();
			}

			protected void parseResponse(String response) {
				// Skips the UI update if the activity is already finishing, because the response
				// can arrive after the user has left.
				if (isFinishing())
					return;
				stopLoadingAnim();
				NewPrepareBeanRep bean = NewPrepareBeanRep.parse(response);
				// Only a parsed bean with code 1 is kept. A null bean or any other code shows the
				// error hint and leaves mPrepareBean unchanged.
				if (bean != null && bean.code == 1) {
					mPrepareBean = bean;
					freshUI();
				} else {
					showDefaultErrorHint();
					return;
				}
			}
		};
		postRequest(url, params, listener);
	}

	private String mAppointId;
	private NewPrepareBeanRep mPrepareBean;
	private CourseTimePagerAdapter mAdapter;
	private int mCurrentPosition;
	
	/**
	 * 返回
	 */

	@Override
	protected void onTopLeftClicked() {
		MobclickAgent.onEvent(getApplicationContext(), "Prep", "");

		Pair<String, String> param1 = new Pair<String, String>(
				"appointment_id", mAppointId);
		Pair<String, String> param2 = new Pair<String, String>(
				"type", getType());
		DataCollect.onClickEvent(getContext(), "CK_OLD_PREPARE_RETURN",
				param1, param2);
		finish();
	}

	private String getType() {
		// Returns the text of the TextView that the tab layout gives for the current index, or an
		// empty string when the index is outside the tab count.
		int pos = mCurrentPosition;
		if (pos >= 0 && pos < mSlideTab.getTabCount()) {
			TextView tvTitle = mSlideTab.a(mCurrentPosition);
			return tvTitle.getText().toString();
		}
		return "";
	}

	private void freshUI() {
		FragmentManager fm = getSupportFragmentManager();
		mAdapter = new CourseTimePagerAdapter(fm);
		
		// Sections are added in a fixed order: outline, keywords, sentences, conversations,
		// grammar. Every fragment adds one empty tab title, so tabs and fragments always have the
		// same size and the same order.
		List<Fragment> fragments=new ArrayList<Fragment>();

		List<String> tabs = new ArrayList<String>();
		if (mPrepareBean.outlineBean != null) {
			OutlineFragment fragment=new OutlineFragment();
			fragment.setAppointId(mAppointId);
			fragment.setOutline(mPrepareBean.outlineBean);
			fragments.add(fragment);
			tabs.add("");
		}
		// This bundle is shared by the keyword, sentence and conversation fragments and carries
		// only courseId. The outline and grammar fragments receive no arguments.
		Bundle bundle = new Bundle();
		bundle.putString("courseId", mCourseId);
		if (mPrepareBean.keywords != null && mPrepareBean.keywords.size() > 0) {
			KeywordFragment fragment=new KeywordFragment();
			fragment.setAppointId(mAppointId);
			fragments.add(fragment);
			fragment.setKeywords(mPrepareBean.keywords);
			fragment.setArguments(bundle);
			tabs.add("");
		}

		if (mPrepareBean.sentenceBeans != null
				&& mPrepareBean.sentenceBeans.size() > 0) {
			SentenceFragment fragment = new SentenceFragment();
			fragment.setAppointId(mAppointId);
			fragments.add(fragment);
			fragment.setSentences(mPrepareBean.sentenceBeans);
			fragment.setArguments(bundle);
			tabs.add("");
		}
		if (mPrepareBean.conversationBeans != null
				&& mPrepareBean.conversationBeans.size() > 0) {
			ConversationFragment fragment=new ConversationFragment();
			fragment.setAppointId(mAppointId);
			fragment.setConversations(mPrepareBean.conversationBeans);
			fragment.setArguments(bundle);
			fragments.add(fragment);
			tabs.add("");
		}
		if (mPrepareBean.grammars != null && mPrepareBean.grammars.size() > 0) {
			GrammarFragment fragment=new GrammarFragment();
			fragments.add(fragment);
			fragment.setGrammars(mPrepareBean.grammars);
			tabs.add("");
		}
		if (tabs.size() != 0 && fragments.size()!=0) {
			// With a single page the user can never select another page, so the selection listener
			// would never mark completion. Completion is therefore sent immediately.
			if(fragments.size()==1){
				finishPrepareCourse();
			}
			mAdapter.setFragments(fragments);
			vpItems.setAdapter(mAdapter);
			mSlideTab.setViewPager(vpItems, tabs.toArray(new String[0]));
		} else {
			showDefaultErrorHint();
			// When there are no sections, the method returns before the page listener is
			// registered.
			return;
		}
		vpItems.a(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// The last scroll offset is stored here and read by isNowPause to tell whether the
				// pager is moving between pages.
				mPositionOffset = positionOffset;
				printt(positionOffset);
			}

			@Override
			public void onPageSelected(int position) {
				if (isFinishing() ||mAdapter==null || mAdapter.fragments==null 
					     || mAdapter.fragments.size()==0) {
					return;
				}
				
				// The previous fragment's onPause is called directly, because every page stays in
				// the adapter while the user swipes.
				if (mAdapter != null && mCurrentPosition >= 0 &&
				        mCurrentPosition < mAdapter.getCount()) {
					Fragment preFragment=mAdapter.fragments.get(mCurrentPosition);
					if(preFragment!=null){
					preFragment.onPause();
					}
				}
				
				// A selected position beyond the fragment list is ignored, and mCurrentPosition
				// then keeps its old value.
				if(position>=mAdapter.fragments.size()){
					return;
				}
				
				Fragment fragment=mAdapter.fragments.get(position);
				Map<String, String> mParam = new HashMap<String, String>(1);
				mParam.put("appointid", mAppointId);
				if (fragment instanceof OutlineFragment) {
					
				} else if (fragment instanceof KeywordFragment) {
					DataCollect.onClickEvent(YuXiActivity.this,
							"CK_CLASS_PREVIEW_WORD", mParam);
				} else if (fragment instanceof ConversationFragment) {
					((ConversationFragment)fragment).refreshContent();
				} else if (fragment instanceof GrammarFragment) {
					DataCollect.onClickEvent(YuXiActivity.this,
							"CK_CLASS_PREVIEW_GRAMMER", mParam);
				} else if (fragment instanceof SentenceFragment) {
					((SentenceFragment)fragment).refreshContent();
					DataCollect.onClickEvent(YuXiActivity.this,
							"CK_CLASS_PREVIEWS_SENTENCE", mParam);
				}
				
				// 记录当前位置
				mCurrentPosition = position;
				// mPrepareFinished makes completion fire once, even if pages keep being selected
				// after every page has been seen.
				if (hasFinishedCourse(position)) {
					// 完成了全部预习
					if (!mPrepareFinished)
						finishPrepareCourse();
				}
			}
		});
	}

	/**
	 * Page indexes visited since the first selection, stored as keys. The values are never read.
	 */
	private HashMap<Integer, Object> mTempMap;

	/**
	 * Counts distinct visited pages. Page 0 is seeded as seen, and revisits do not grow the map.
	 * For example, with 3 pages, selecting page 2 and then page 1 gives keys {0, 2, 1}, whose size
	 * of 3 equals the count, so the method returns true.
	 */
	private boolean hasFinishedCourse(int position) {
		if (mTempMap == null) {
			mTempMap = new HashMap<Integer, Object>();
			// 第一页默认视为已浏览
			mTempMap.put(0, 0);
		}

		mTempMap.put(position, "" + position);
		if (mAdapter == null || mAdapter.getCount() != mTempMap.size())
			return false;

		return true;
	}

	/**
	 * 标示完成预习
	 */
	private void finishPrepareCourse() {
		Map<String, String> params = null;
		params = new HashMap<String, String>();
		params.put("courseId", mCourseId);
		params.put("appointId", mAppointId);
		// The server response is ignored because no listener is passed. RESULT_OK is set and the
		// flag is raised regardless of whether the request succeeds.
		params.put("type", "3");
		String url = ApiConfig.BASE_URL + "/User/signAppointFlag";
		postRequest(url, params, null);
		setResult(Activity.RESULT_OK);
		mPrepareFinished = true;
	}
	
	@Override
	public void onPostExecute(Object result, int taskId) {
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
		// Records the pause time so the screen-off callback can log how long after a pause the
		// screen went dark.
		curTime=System.currentTimeMillis();
	}

	private boolean mPrepareFinished = false;
	private StateCallback mStateCallback = new StateCallback() {

		@Override
		public void onError(String errorMsg) {
			LogUtil2.d("YuXiActivity", "error :" + errorMsg);
		}

		@Override
		public void onEnter(int state) {
			LogUtil2.d("YuXiActivity", "state : onEnter ");
			// A state of 0 from the evaluator, on either entry or initialization, shows the shared
			// speech-evaluation error from CourseExercisesActivity.
			if (state == 0) {
                CourseExercisesActivity.showAsrError(YuXiActivity.this);
			}
		}

		@Override
		public void onInit(int state) {
			LogUtil2.d("YuXiActivity", "state : onInit thread:" + Thread.currentThread());
			if (state == 0) {
                CourseExercisesActivity.showAsrError(YuXiActivity.this);
			}
		}
			
	};
	
	@Override
	protected void refresh() {
		// Reloads by running the same fetch again, so a success rebuilds the adapter and tabs
		// through freshUI.
		super.refresh();
		startLoadingAnim();
		fetchCoursePrepareInfo();
	}
	private ScreenListener mScreenListener; 
	
    @Override
    public void onDestroy() {
        super.onDestroy();
        SessionManager.getInstance().release();
        // mScreenListener is created in init, so this release relies on init having run before
        // destruction.
        mScreenListener.release();
		com.gardenor.basiclib.audio.speech.evaluation.SpeechEvaluator.release();
    }
    private float mPositionOffset;
    public boolean mIsScreenOff;
    private long curTime;
    private void printt(float positionOffset) {
		// Debug logging only: for each conversation fragment, it logs that fragment's index, the
		// current pager item and the scroll offset.
		for(int i=0;i<mAdapter.fragments.size();i++){
			Fragment mFragment=mAdapter.fragments.get(i);
			if(mFragment instanceof ConversationFragment){
				LogUtil2.d("", "PrepareDialogFragment 索引："+i+""+vpItems.getCurrentItem()+"positionOffset:"+positionOffset);
			}
		}
	}
    
    public boolean isNowPause(Fragment mFragment){
    	if(mAdapter==null || mAdapter.fragments==null){
			return false;
		}
		// Finds the first index whose fragment has the same type as the caller. Only conversation,
		// keyword and sentence fragments are matched; any other type leaves the index at 0.
		int index=0;
		for(int i=0;i<mAdapter.fragments.size();i++){
			Fragment mFragment2=mAdapter.fragments.get(i);
			if(mFragment instanceof ConversationFragment){
				if(mFragment2 instanceof ConversationFragment){
					index=i;
					break;
				}
			}else if(mFragment instanceof KeywordFragment){
				if(mFragment2 instanceof KeywordFragment){
					index=i;
					break;
				}
			}else if(mFragment instanceof SentenceFragment){
				if(mFragment2 instanceof SentenceFragment){
					index=i;
					break;
				}
			}
		}
		LogUtil2.d("", "vpItems.getCurrentItem() :"+vpItems.getCurrentItem()+" mPositionOffset： "+mPositionOffset);
		// Returns true while the pager is mid-scroll or when the matched page is two or more pages
		// from the current item. For example, index 3 with current item 1 returns true, while
		// index 2 with current item 1 and an offset of 0 returns false.
		if(Math.abs(mPositionOffset)>0||(Math.abs(index-vpItems.getCurrentItem()))>=2){
			return true;
		}else{
			return false;
		}
	}
    
    public boolean isResume(){
    	// mResumed is not declared in this class. The method only exposes it publicly.
    	return mResumed;
    }
}

/*
 * Shows a lesson's after-class tasks (review exercise, homework, and class recording with chat
 * history) as rows whose visibility and done marks come from intent extras and a
 * LookLessonInfoBean. initData reads the extras and sets a first visibility from the homework URL
 * and voice flag. setExercisesState then overrides that from the bean when one was passed. Tapping
 * a row opens the matching screen; review and homework are started for a result, and a RESULT_OK
 * reply flips the bean's completion flag and swaps the tip for the check mark. On back, the caller
 * gets RESULT_OK only when both exercise and homework are marked done.
 */
package com.gardenor.kid.biz.coursedetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.LookLessonInfoBean;
import com.gardenor.coursedetail.ui.audio.ChatHistoryRecordActvity;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.coursedetail.ui.detail.CourseReviewActivity;
import com.gardenor.coursedetail.ui.detail.MupdfUploadActivity;
import com.gardenor.hybird.util.WebViewUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 课后练习
 */
public class AfterClassExercisesActivity extends AbsBaseActivity {

	/**
	 * Request codes for the review and homework screens; they must differ so onActivityResult can
	 * tell which screen replied.
	 */
	public static final int EXERCISE_REQUEST_CODE = 10001;
	public static final int REQ_CODE_UPLOAD_HOMEWORK = 10003;
	/**
	 * Extra key for the serialized LookLessonInfoBean, also reused as the key when handing the
	 * bean on to the review screen.
	 */
	public static final String LOOK_LESSON_INFO = "LookLessonInfoBean";
	public static final String HAS_VOICE = "hasVoice";
	/**
	 * Extra key for the homework download URL, read here and forwarded unchanged to the upload
	 * screen.
	 */
	public static final String DOWN_URL = "downUrl";

	private ImageView mCbReview, mCbHomework;
	private TextView mTvReviewTip, mTvHomeworkTip;
	private View mLayoutReview, mLayoutHomework,
			mLayoutChatHistory;

	private String mChatUrl;
	private String mHomeworkUrl;
	/**
	 * Raw voice flag from the intent; only the exact value "n" hides the chat history row, so a
	 * missing extra leaves it shown.
	 */
	private String mHasVoice;
	/**
	 * Local path for homework images, built from the bean's start time and appoint id; it stays
	 * null when no bean was passed, and the homework click then opens nothing because it also
	 * needs the bean.
	 */
	private String mPath;
	private ArrayList<String> mAudioList = null;

	private LookLessonInfoBean mLookLessonInfoBean;

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_afterclass_exercises));
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black),
				"课后练习");
		mLayoutReview = findViewById(R.id.rl_review);
		mCbReview = (ImageView) findViewById(R.id.cb_review);
		mTvReviewTip = (TextView) findViewById(R.id.tv_review_tip);
		mLayoutHomework = findViewById(R.id.rl_homework);
		mCbHomework = (ImageView) findViewById(R.id.cb_practice);
		mTvHomeworkTip = (TextView) findViewById(R.id.tv_homework_tip);
		mLayoutChatHistory = findViewById(R.id.rl_chat_history);

		// The activity is the listener for all three rows, and onClick dispatches on the view id.
		mLayoutReview.setOnClickListener(this);
		mLayoutHomework.setOnClickListener(this);
		mLayoutChatHistory.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent != null) {
			mHasVoice = intent.getStringExtra(HAS_VOICE);
			mHomeworkUrl = intent.getStringExtra(DOWN_URL);
			mChatUrl = intent.getStringExtra("key_content_url");
			mAudioList = intent
					.getStringArrayListExtra("radio_list");
			mLookLessonInfoBean = (LookLessonInfoBean) intent
					.getSerializableExtra(LOOK_LESSON_INFO);
		}

		// First-pass visibility from the extras alone; setExercisesState below replaces the
		// homework and chat history choices whenever a bean is present.
		mLayoutHomework.setVisibility(TextUtils.isEmpty(mHomeworkUrl) ? View.GONE
				: View.VISIBLE);
		mLayoutChatHistory.setVisibility(TextUtils.equals(mHasVoice, "n") ? View.GONE
				: View.VISIBLE);

		// 设置课后练习状态
		setExercisesState(mLookLessonInfoBean);

		if (mLookLessonInfoBean != null) {
			mPath = DateUtils2.buildHomeworkImagePath(mLookLessonInfoBean.startTime, mLookLessonInfoBean.appointId);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sent on every resume, so returning from any child screen counts as another page view.
		DataCollect.onPvEvent(this, "PG_After_class_Exercise_list");
	}

	/**
	 * Does nothing on a null bean, leaving the extras-based visibility. Otherwise each section is
	 * shown only when its flag is 1, and a status of 1 hides the tip and shows the check; e.g.
	 * isHaveExercise 1 with exerciseCompleteStatus 0 shows the review row with the tip and no
	 * check.
	 */
	private void setExercisesState(LookLessonInfoBean lookLessonInfoBean) {

		if (lookLessonInfoBean != null) {
			// 课后巩固练习情况
			 if (lookLessonInfoBean.isHaveExercise == 1) {
				 mLayoutReview.setVisibility(View.VISIBLE);
				 if (lookLessonInfoBean.exerciseCompleteStatus == 1) {
					 mTvReviewTip.setVisibility(View.GONE);
					 mCbReview.setVisibility(View.VISIBLE);
				 } else {
					 mTvReviewTip.setVisibility(View.VISIBLE);
					 mCbReview.setVisibility(View.GONE);
				 }
			 } else {
				 mLayoutReview.setVisibility(View.GONE);
			 }
			
			 // 课后作业状态
			 if (lookLessonInfoBean.isHaveWork == 1) {// 有课后作业
				 MobclickAgent.onEvent(this, "Homework", "展示");
				 mLayoutHomework.setVisibility(View.VISIBLE);
				 if (lookLessonInfoBean.workCompleteStatus == 1) {
					 mTvHomeworkTip.setVisibility(View.GONE);
					 mCbHomework.setVisibility(View.VISIBLE);
					 MobclickAgent.onEvent(this, "Uploadjobstatus",
					 "完成");
				 } else {
					 mTvHomeworkTip.setVisibility(View.VISIBLE);
					 mCbHomework.setVisibility(View.GONE);
					 MobclickAgent.onEvent(this, "Uploadjobstatus",
					 "未完成");
				 }
			 } else {// 无课后作业
				 mLayoutHomework.setVisibility(View.GONE);
			 }

			// 上课录音和聊天记录
			if (TextUtils.equals(mLookLessonInfoBean.hasVoice, "y")) {
				mLayoutChatHistory.setVisibility(View.VISIBLE);
			} else {
				mLayoutChatHistory.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_chat_history:
			// 上课录音和聊天记录
			 Intent historyIntent = new Intent(this,
			 ChatHistoryRecordActvity.class);
			 // The content URL goes through WebViewUtils.buildUrl before it is forwarded, while
			 // the audio list is passed as received, possibly null.
			 historyIntent.putExtra("key_content_url", WebViewUtils.buildUrl(this, mChatUrl));
			 historyIntent.putExtra("key_title", "上课录音和聊天记录");
			 historyIntent.putStringArrayListExtra("radio_list", mAudioList);
			 MobclickAgent.onEvent(this,"Chathistory","聊天记录");
			 MobclickAgent.onEvent(this,"Coursemanger","上课录音和聊天记录");
			 MobclickAgent.onEvent(this,"Practice","上课录音和聊天记录");
			 startActivity(historyIntent);
			break;
		case R.id.rl_homework:
			// 课后作业
			MobclickAgent.onEvent(this, "Practice", "课后作业");
			// Without a bean nothing is opened, though the analytics event above has already been
			// sent.
			if (mLookLessonInfoBean != null) {
				 Intent homeworkIntent = new Intent(this,
				 MupdfUploadActivity.class);
				 homeworkIntent.putExtra("key_savepath",
				 mPath);
				 homeworkIntent.putExtra(DOWN_URL, mHomeworkUrl);
				 homeworkIntent.putExtra("key_course_id",
				 mLookLessonInfoBean.courseId);
				 homeworkIntent.putExtra("key_appoint_id",
				 mLookLessonInfoBean.appointId);
				 homeworkIntent.putExtra("isCanUpHomeWork",
				 mLookLessonInfoBean.isCanUpHomeWork);
				 startActivityForResult(homeworkIntent, REQ_CODE_UPLOAD_HOMEWORK);
			}
			break;
		case R.id.rl_review:
			// 课后复习
			MobclickAgent.onEvent(this, "Practice", "课程复习");
			// The bean is forwarded even when null; the review screen's reply is handled in
			// onActivityResult.
			Intent exercisesIntent = new Intent(this,
					CourseReviewActivity.class);
			exercisesIntent.putExtra(LOOK_LESSON_INFO, mLookLessonInfoBean);
			startActivityForResult(exercisesIntent, EXERCISE_REQUEST_CODE);
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK counts, so a cancelled child screen leaves the state as it was. The flag
		// is written back to the bean so onBackPressed sees the new status.
		if (resultCode == RESULT_OK) {
			if (requestCode == EXERCISE_REQUEST_CODE) {
				if(mLookLessonInfoBean != null) {
					mLookLessonInfoBean.exerciseCompleteStatus = 1;
					mTvReviewTip.setVisibility(View.GONE);
					mCbReview.setVisibility(View.VISIBLE);
				}
				
			} else if (requestCode == REQ_CODE_UPLOAD_HOMEWORK) {
				if(mLookLessonInfoBean != null) {
					mLookLessonInfoBean.workCompleteStatus = 1;
					mTvHomeworkTip.setVisibility(View.GONE);
					mCbHomework.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	protected void onTopLeftClicked() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// setResult must run before super.onBackPressed finishes the activity; if either task is
		// not done, no result is set and the caller gets the platform default.
		if (null != mLookLessonInfoBean && mLookLessonInfoBean.exerciseCompleteStatus == 1 && mLookLessonInfoBean.workCompleteStatus == 1) {
			setResult(RESULT_OK);
		}
		super.onBackPressed();
	}

}

/*
 * Runs the call-the-teacher screen. It reads teacher, appointment and textbook data from the
 * launching Intent, then either places a call over the socket or shows the enter-classroom button,
 * and starts the textbook download either way. Socket events arrive in callBackAC: a type-1 notice
 * enters the classroom through UserUtils, and a type-3 notice disables hang-up and closes the
 * screen after a delay. Hanging up cancels the socket call, sends a hang-up notice and, when there
 * is an appointment id, runs FreeTailCancelTask, whose result comes back through onPostExecute.
 * Entering the classroom writes the AppConfig current-class fields.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.api.FreeTailCancelApi;
import com.gardenor.kid.bean.CallTeacherBean;
import com.gardenor.kid.bean.CallTeacherResponseBean;
import com.gardenor.kid.bean.FreeTailCancelBean;
import com.gardenor.kid.bean.HangupBean;
import com.gardenor.kid.bean.HangupResponseBean;
import com.gardenor.kid.listener.CallStatusListener;
import com.gardenor.kid.listener.RefreshListener;
import com.gardenor.kid.socket.bean.NoticeStudentBean;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.view.RippleView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

import java.io.File;

/**
 * One instance receives four kinds of callbacks: mUIHandler messages, refresh, textbook download
 * events and the background task's result.
 */
public class CallTeacherActivity extends AbsBaseActivity implements WeakHandler.MessageCallback, RefreshListener,
		DownloadListener, BaseAsyncTask.TaskCallback {
	
	public static final String PARAM_TEAID = "teaId";
	public static final String PARAM_TEANAME = "teaName";
	public static final String PARAM_TEAAVATAR = "teaAvatar";
	public static final String PARAM_TEATOPICID = "topicId"; // 课程id
	public static final String PARAM_COURSE_NAME = "courseName"; // 课程名称
	public static final String PARAM_ACJSON = "acJson";
	public static final String PARAM_CLASS_ID = "classId";
	public static final String PARAM_CALL_TEACHER = "callACTeacher";
	/**
	 * MSG_FINISH is the message code for the delayed close after a call timeout. MSG_DELAYED is
	 * not a message code but the delay in milliseconds.
	 */
	private static final int MSG_FINISH = 256;
	private static final int MSG_DELAYED = 2000;
	private String mTeaId;
	private String mDownUrl;
	private String mTeaName;
	private String mTeaAvatar;
	private String topicId;
	private ImageView mIvTeaAvatar;
	// 主要控制动画
	private RippleView mRippleView;
	private String mCourseName;
	private String mAppointId;
	private TextView mTvTeaName;
	private TextView mTextContentEg;
	private TextView mBtnHangUp;
	private TextView mBtnIntoClass;
	private Drawable drawable;
	private Drawable drawableHangupGray;
	private String mAcJson;
	private ImageLoader imageLoader = null;
	private int callACTeacher = 0;
	private final WeakHandler mUIHandler = new WeakHandler(this);
	/**
	 * Stays true from entering the classroom until a successful return in onActivityResult. This
	 * keeps a repeated type-1 notice from starting the classroom twice.
	 */
	private boolean isPdfActivityStarted = false;
	
	/**
	 * When FreeTailCancelTask returns this code, no reminder toast is shown.
	 */
	public static final String CANCLE = "1";
	public static final String ABSENT = "2";
	/**
	 * Only a result with this request code and RESULT_OK counts as a return from the classroom.
	 */
	public static final int CLASS_REQUEST = 1001;

	@Override
	public void setLayout() {
		setTitleState(false);
		setContentView(R.layout.activity_call_teacher);
	}

	@Override
	public void init() {
		super.init();
		drawable = getResources().getDrawable(R.drawable.icon_call_off_white);
		mIvTeaAvatar = (ImageView) findViewById(R.id.iv_tea_avatar);
		mRippleView = (RippleView) findViewById(R.id.rippleView);
		mTvTeaName = (TextView) findViewById(R.id.tv_tea_name);
		mTextContentEg = (TextView) findViewById(R.id.text_content_eg);
		mBtnHangUp = (TextView) findViewById(R.id.btn_hang_up);
		mBtnHangUp.setOnClickListener(this);
		mBtnIntoClass = (TextView) findViewById(R.id.btn_into_class);
		mBtnIntoClass.setOnClickListener(this);
		mRippleView.setRippleColor(Color.parseColor("#fea657"));
		mRippleView.startRipple();
	}

	@Override
	public void initData() {
		super.initData();
		Intent data = getIntent();
		if (data != null) {
			mTeaId = data.getStringExtra(PARAM_TEAID);
			mTeaName = data.getStringExtra(PARAM_TEANAME);
			mTeaAvatar = data.getStringExtra(PARAM_TEAAVATAR);
			topicId = data.getStringExtra(PARAM_TEATOPICID);
			mAcJson = data.getStringExtra(PARAM_ACJSON);
			mAppointId = data.getStringExtra(PARAM_CLASS_ID);
			mCourseName = data.getStringExtra(PARAM_COURSE_NAME);
			mDownUrl = data.getStringExtra("course_pdf_url");
			callACTeacher = data.getIntExtra(PARAM_CALL_TEACHER, 0);
			// Mode 1 skips the call and only shows the classroom button. Mode 0, which is also the
			// default when the extra is missing, registers the socket listener and places the
			// call. Any other value does neither.
			if (callACTeacher == 1) {
				// 显示进入教室按钮
				showIntoClassBtn();
			} else if (callACTeacher == 0) {
				SocketManager.getInstance().addCallListener(callBackAC);
				callACTeacher();
			}
			// The download starts in every mode. A missing URL is passed as is, and later the
			// enter-classroom paths refuse with a toast.
			downloadPDF(mDownUrl);
			imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(mTeaAvatar, mIvTeaAvatar, new DisplayImageOptions.Builder().showImageForEmptyUri(
					R.drawable.tea).showImageOnFail(R.drawable.tea).build());
			// For a teacher named Amy the text reads "Hello Amy! How are you doing today?". With
			// no name, the greeting leaves the name out.
			StringBuilder content = new StringBuilder();
			if (!TextUtils.isEmpty(mTeaName)) {
				mTvTeaName.setText(mTeaName);
				content.append("Hello ");
				content.append(mTeaName);
				content.append("! How are you doing today?");
			} else {
				mTvTeaName.setText("暂无名字");
				content.append("Hello! How are you doing today?");
			}
			mTextContentEg.setText(content.toString());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_hang_up:
			// Marks the call as closed, as the back key and the timeout notice also do.
			AppConfig.callTeacherClosed = true;
			// The same button is logged under a different event when the user has come back from
			// the classroom.
			if (isInClassReturn) {
				MobclickAgent.onEvent(getApplicationContext(), "Undonelessonpage", "挂断");
			} else {
				MobclickAgent.onEvent(getApplicationContext(), "Callsuc", "挂断");
			}
			hangUp();
			finish();
			break;
		case R.id.btn_into_class:
			MobclickAgent.onEvent(getApplicationContext(), "Undonelessonpage", "进入教室");
			if (!NetworkUtils.isNetworkAvailable(CallTeacherActivity.this)) {
				ToastUtils.showToast(CallTeacherActivity.this, "网络环境异常，请检查网络设置。");
			}
			if (TextUtils.isEmpty(mDownUrl)) {
				ToastUtils.showToast(CallTeacherActivity.this, "暂未获取到教材请重新呼叫");
				return;
			}
			// Detaches this screen from the textbook download before the classroom starts, so
			// later download callbacks no longer reach it.
			DownloadManager.getInstance().removeListener(mDownUrl, CallTeacherActivity.this);
			showIntoClassBtn();
			enterClassRoom();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Cancels the socket call and drops the download listener first. Without a network it only
	 * shows a toast, so neither the cancel request nor the hang-up notice is sent.
	 */
	private void hangUp() {
		SocketManager.getInstance().cancelCall();
		DownloadManager.getInstance().removeListener(mDownUrl, CallTeacherActivity.this);
		if (NetworkUtils.isNetworkAvailable(CallTeacherActivity.this)) {
			if (!TextUtils.isEmpty(mAppointId)) {
				// 1002 is the request id that onPostExecute switches on. The extra info is sent
				// empty.
				new FreeTailCancelTask(CallTeacherActivity.this, CallTeacherActivity.this, 1002, mAppointId, "").execute();
			}
			noticeACHangup();
		} else {
			ToastUtils.showToast(CallTeacherActivity.this, "网络环境异常，请检查网络设置。");
		}
	}

	private void showIntoClassBtn() {
		mBtnIntoClass.setVisibility(View.VISIBLE);
		mBtnHangUp.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
	}

	@Override
	public void handleMsg(Message msg) {
		// The timeout posts MSG_FINISH 2000 ms ahead. If the user has already left by then, the
		// isFinishing check skips the message.
		if (!isFinishing()) {
			switch (msg.what) {
			case MSG_FINISH:
				DownloadManager.getInstance().removeListener(mDownUrl, CallTeacherActivity.this);
				 finish();
				break;
			}
		}
	}

	public static class FreeTailCancelTask extends BaseAsyncTask {
		private String appointId;
		private String extraInfo;

		public FreeTailCancelTask(Activity ctx, TaskCallback callback, int reqcode, String appointId, String extraInfo) {
			super(ctx, callback, reqcode);
			this.appointId = appointId;
			this.extraInfo = extraInfo;
		}

		/**
		 * A JSONException is printed and leaves the bean null, which onPostExecute handles like a
		 * network failure and closes the screen.
		 */
		protected FreeTailCancelBean requestFreeTailCancel(Void... params) {
			FreeTailCancelBean bean = null;
			try {
				bean = FreeTailCancelApi.cancelFreeTail(mAppContext, AppConfig.userId, appointId, extraInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return bean;
		}

		@Override
		protected Object doInBackground(Object... params) {
			return requestFreeTailCancel();
		}
	}

	@Override
	public void onPostExecute(Object result, int reqId) {
		// Only closes the screen if it is not already finishing, since hang-up calls finish right
		// after starting the task.
		if (result == null) {
			ToastUtils.showToast(getApplicationContext(), "网络环境异常，请检查网络设置。");
			if (!isFinishing()) {
				finish();
			}
			return;
		}
		switch (reqId) {
		case 1002:
			FreeTailCancelBean freeTailCancelBean = (FreeTailCancelBean) result;
			String msg = freeTailCancelBean.remindMsg;
			String code = freeTailCancelBean.code;
			// For example, code "2" with remindMsg "x" shows "x". Code "1", or an empty message,
			// shows nothing.
			if (!CANCLE.equals(code) && !TextUtils.isEmpty(msg)) {
				ToastUtils.showToast(getApplicationContext(), msg);
			}
			break;
		}
	}

	/**
	 * Ids are parsed to long with 0L passed as the fallback value. The courseName slot carries the
	 * acJson extra, or "" when it is null.
	 */
	private void callACTeacher() {
		CallTeacherBean bean = new CallTeacherBean();
		bean.stuId = ParseUtils.parseLongOr(AppConfig.userId, 0L);
		bean.stuName = AppConfig.userName;
		bean.cID = ParseUtils.parseLongOr(mAppointId, 0L);
		bean.teaID = ParseUtils.parseLongOr(mTeaId, 0L);
		bean.reserved = 0;
		bean.courseName = (mAcJson == null) ? "" : mAcJson;
		bean.other = "保留字段";
		SocketManager.getInstance().callTeacher(bean);
		MobclickAgent.onEvent(getApplicationContext(), "Callsuc", "呼叫老师");
	}

	/**
	 * Registered only in mode 0. Each handler first checks isFinishing, so events that arrive
	 * after the screen closes change nothing.
	 */
	CallStatusListener callBackAC = new CallStatusListener() {
		@Override
		public void onCallTeacherResponse(CallTeacherResponseBean bean) {
			super.onCallTeacherResponse(bean);
			if (isFinishing()) {
				return;
			}
			if (bean != null) {
				switch (bean.rspCode) {
				case 0: {
				}
					break;
				case -1:
				default: {
				}
					break;
				}
			}
		}

		@Override
		public void onHangupResponse(HangupResponseBean bean) {
			super.onHangupResponse(bean);
			if (isFinishing()) {
				return;
			}
			if (bean != null) {
				switch (bean.rspCode) {
				case 0: {
				}
					break;
				case -1:
				default: {
				}
					break;
				}
			}
		}

		@Override
		public void noticeStudent(NoticeStudentBean bean) {
			super.noticeStudent(bean);
			if (!isFinishing()) {
				// actType 1 means the call was answered and enters the classroom once. actType 3
				// is a timeout: it greys and disables hang-up, shows the server's message and
				// closes after MSG_DELAYED. Other types are ignored.
				switch (bean.actType) {
				case 1:
					if (TextUtils.isEmpty(mDownUrl)) {
						ToastUtils.showToast(getApplicationContext(), "暂未获取到教材请重新呼叫");
					} else {
						if (!isPdfActivityStarted) {
							DownloadManager.getInstance().removeListener(mDownUrl, CallTeacherActivity.this);
							enterClassRoom();
						}
					}
					break;
				case 3:
					MobclickAgent.onEvent(getApplicationContext(), "Callsuc", "呼叫超时");
					AppConfig.callTeacherClosed = true;
					PromptManager.showToast(CallTeacherActivity.this, bean.other, Toast.LENGTH_LONG);
					mBtnHangUp.setClickable(false);
					drawableHangupGray = getResources().getDrawable(R.drawable.icon_call_off_gray);
					mBtnHangUp.setCompoundDrawablesWithIntrinsicBounds(null, drawableHangupGray, null, null);
					mUIHandler.sendEmptyMessageDelayed(MSG_FINISH, MSG_DELAYED);
					break;
				}
			}
		}

		@Override
		public void onConnectionBreak() {
			// Only a toast: the screen stays open and no call state changes.
			ToastUtils.showToast(getApplicationContext(), "网络已断开，请稍候重试");
		}
	};

	/**
	 * Set once the classroom returns RESULT_OK under CLASS_REQUEST. It picks which analytics event
	 * the hang-up button logs.
	 */
	private boolean isInClassReturn = false;

	private void noticeACHangup() {
		HangupBean bean = new HangupBean();
		bean.stuId = ParseUtils.parseLongOr(AppConfig.userId, 0L);
		bean.cID = ParseUtils.parseLongOr(mAppointId, 0L);
		bean.teaID = ParseUtils.parseLongOr(mTeaId, 0L);
		bean.reserved = 0;
		bean.other = "保留字段";
		SocketManager.getInstance().hangup(bean);
	}

	/**
	 * Registers this activity as listener under the same URL that every removeListener call uses.
	 */
	private void downloadPDF(String downPdfUrl) {
		// 下载教材
		DownloadManager.getInstance().startDownload(downPdfUrl, this);
	}

	@Override
	public void onDownloadStart(DownloadTask config) {
	}

	@Override
	public void onDownloadUpdated(DownloadTask config, long count, long current, long speed) {
	}

	@Override
	public void onDownloadSuccessed(DownloadTask config) {
		// A success callback whose file is not at the reported path is shown as a damaged PDF.
		File pdfFile = new File(config.filePath);
		if (!pdfFile.exists()) {
			ToastUtils.showToast(CallTeacherActivity.this, "PDF文件损坏，请重新下载");
		}
	}

	@Override
	public void onDownloadExist(DownloadTask config) {
	}

	@Override
	public void onDownloadFailed(DownloadTask config) {
	}

	@Override
	public void onDownloadCanceled(DownloadTask config) {
	}

	/**
	 * Sets the AppConfig current-class fields and clears currentClassInfo. It then hands the same
	 * data, with class type 0, to UserUtils.enterClass.
	 */
	private void enterClassRoom() {
		AppConfig.classEntered = true;
		AppConfig.currentClassInfo = null;
		AppConfig.currentAppointId = mAppointId;
		AppConfig.currentTeaAvatar = mTeaAvatar;
		AppConfig.currentCourseName = mCourseName;
		AppConfig.currentClassType = 0;
		UserUtils.ClassEnterInfo info = new UserUtils.ClassEnterInfo();
		info.classTypeId = AppConfig.currentClassType;
		info.appointId = mAppointId;
		info.teaPic = mTeaAvatar;
		info.teaName = mTeaName;
		info.teacherId = mTeaId;
		info.courseName = mCourseName;
		info.courseUrl = mDownUrl;
		UserUtils.enterClass(info, CallTeacherActivity.this);
		// Set after starting the classroom. The room is started without a result (ClassLauncher), so it
		// stays set while this screen lives.
		isPdfActivityStarted = true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful return clears the entry guard, so a later type-1 notice or button press can
		// enter again.
		if (requestCode == CLASS_REQUEST && resultCode == Activity.RESULT_OK) {
			isInClassReturn = true;
			isPdfActivityStarted = false;
			showIntoClassBtn();
		}
	}

	@Override
	protected void onDestroy() {
		// Ends the call with the screen, so the socket keeps no listener of a closed one: hang-up
		// ended it, a timeout or a close after the classroom did not.
		SocketManager.getInstance().cancelCall();
		super.onDestroy();
	}

	/**
	 * Re-runs view setup and initData, which reads the Intent again. In mode 0 that registers the
	 * listener and places the call again.
	 */
	@Override
	public void refresh() {
		super.refresh();
		init();
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only sets callTeacherClosed and returns true without calling super, so the key
		// press does not close the screen. Other keys return false.
		boolean cansume = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			AppConfig.callTeacherClosed = true;
			break;
		default:
			cansume = false;
			break;
		}
		return cansume;
	}
}

/*
 * Runs the student side of a live class: it reads the lesson setup from the intent, starts the
 * class socket, and waits for the server's SDK list before it brings up audio and video. The first
 * code in that list picks YY (2) or Blitz (8), and a failed login or session drops that code and
 * sends the rest back over the socket. For YY, tokens are requested in steps: type 2 to log in,
 * type 101 to join the session, and type 100 to register media. WeakHandler messages retry the
 * login and the join. Socket callbacks update shared AppConfig statics, ShapeManager pages, the
 * mic state and the material-change flags. Subclasses redraw the screen through the empty hooks
 * and the handler messages.
 */
package com.gardenor.ac.abs;

import ac.log.sdk.EM_CLASS_STEP_DEF;
import ac.log.sdk.EM_LOG_STATUS;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.gardenor.ac.adapter.MuPdfPagerAdapter;
import com.gardenor.ac.state.ClassState;
import com.gardenor.ac.yy.YYLoginEvents;
import com.gardenor.ac.yy.YYSdkWrapper;
import com.gardenor.baseclass.dialog.QuestionDialog;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.baseclass.upload.ClassStateUploader;
import com.gardenor.baseclass.util.ClassReportLog;
import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.baseclass.view.RedPointView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzEventListener;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.baseui.util.MyToastView;
import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.pdfcore.shape.PageDrawable;
import com.gardenor.basiclib.pdfcore.shape.Shape;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.kid.bean.CallTeacherResponseBean;
import com.gardenor.kid.bean.HangupResponseBean;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.core.receiver.HeadsetAudioHelper;
import com.gardenor.kid.socket.bean.NoticeStudentBean;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;
import com.gardenor.userevent.HuiTaiLogCollect;
import com.umeng.analytics.MobclickAgent;
import com.ycloud.live.video.YCVideoPreview;
import com.ycloud.live.video.YCVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import params.SocketRequest;

/**
 * One instance is registered as the listener for Blitz, YY, socket, handler and answer-dialog
 * callbacks, so all of them share the fields below. Many callbacks are empty here and are left for
 * subclasses to fill in.
 */
public class AbsOpenClassActivity extends AbsBaseDownActivity implements BlitzEventListener,QuestionDialog.AnswerListener,YYSdkWrapper.YYSdkCallback,WeakHandler.MessageCallback,SocketManager.SocketListener{

    /**
     * getClass() gives the runtime subclass, so log tags carry the concrete activity's name.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Volume levels below 5 count as silence in handleAudioAnim. Blitz levels are multiplied by 10
     * first, so a Blitz level of 0 is silent and a level of 1 (giving 10) already counts as
     * speaking.
     */
    private static final int THRESHOLD = 5;
    protected Application mApplication;
    /**
     * The minimum gap in milliseconds between volume log lines for each side. It also limits
     * onMeSpeak to at most one call per 4000 ms.
     */
    private static final int VOICE_RECORD_DURATION = 4000;
    /**
     * This flag is static, so it is shared by every instance. registerMedia(int,int) reads it to
     * decide whether to subscribe to teacher video, and handleLogoutClass reads it to unsubscribe
     * before leaving YY.
     */
    public static boolean isVideoShowing = false;
    protected final ShapeManager mShapeManager = ShapeManager.getInstance();
    protected int mClassProperty;
    /**
     * Stays null until onQuaveFenListChanged receives a non-empty list. While it is null,
     * sendChangeQuaveFenList does nothing at all.
     */
    private List<Byte> mSdkList = null;
	protected YYSdkWrapper mYYsdk = null;
	protected BlitzSdkWrapper mBlitzSdk;
	/**
	 * 上麦状态
	 */
	protected int mState = 0;
	protected SocketManager mSocketManager = SocketManager.getInstance(); // 单例
	/**
	 * Because this field is static, a media token stored by one activity instance is still seen by
	 * later ones. onJoinSessionResult requests token type 100 only while this is null.
	 */
	public static byte[] mToken; // 获取的YY token
	/** app的登录凭证, yy登录时使用 */
	protected String mLoginToken;
	/**
	 * Filled by token type 101. onLoginResult joins the session at once when this is set, and
	 * otherwise requests the token first.
	 */
	protected String mSessionToken;
	private boolean mLiveMode = false;	// 是否为直播模式
	/**
	 * Read both in onCreate and in onDestroy, so socket restart and release are always paired. A
	 * subclass that wants to change it must call setIsNeedInitSvc before calling super.onCreate.
	 */
	private boolean mIsNeedInitSvc = true;
	
	/**
	 * Holds -1 when no media SDK is active, otherwise 2 or 8. onQuaveFenListChanged compares it
	 * with the head of the server list. onConnectionBreak and releaseAll reset it to -1, so the
	 * next list always starts an SDK again, even the same one.
	 */
	protected int mCurrentMedia = -1;	// 当前正在使用的音视频sdk
	protected boolean mIsAtonce = false;	// 是否是立即上课
	protected boolean mCanShowStuVideo = false;
	protected boolean mCanShowTeaVideo;	// 是否可以看老师的视频
	protected long mQuestionId;
	protected long mQuestionOwnerId;	// 答题owner id
	
	private String mLessonType; // 课程类型
	private String appointId;
	/**
	 * A value of 0 makes checkShowMaterias query the materials list. One-to-one lessons replace
	 * this with the detail bean's material field.
	 */
	private int materialsType = 0;	// 教材类型，0 时查询教材列表
	
	private String mYYuid;
	
	protected Course1v1DetailBean mClassInfoBean;
	
	protected int getCurrentMaterias(){
		return materialsType;
	}
	protected void setCurrentMaterias(int type){
		this.materialsType = type;
	}
	
	/**
	 * Only type 0 starts a materials query. Any other type leaves mDownUrls as initData filled it
	 * from the intent.
	 */
	protected void checkShowMaterias(int type,Course1v1DetailBean bean){
		switch (type) {
		case 0:
			queryTeachingMaterials(mLessonType, appointId);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Messages posted here come back to handleMsg. Only 11, 1103, 1234 and 1237 have cases in this
	 * class. The other codes posted below (4, 5, 6, 7, 8, 10, 2001 to 2004) fall through this
	 * handleMsg without action.
	 */
	protected final WeakHandler mUIHandler = new WeakHandler(this);
	
	protected boolean mNetAvailable = false;
	protected boolean mTeacherInClass = false;
	protected boolean mStuSpeaking = false;
	protected boolean mTeaSpeaking = false;
	
	/**
	 * This flag and the two saved sizes are filled once, on the first drawWhite call that sees a
	 * positive page size. A saved height of -1 means the page has not been measured yet.
	 */
	private boolean mHasYScroll = false;
	private int mSavedPageWidth = -1;
	private int mSavedPageHeight = -1;
	private QuestionDialog mQuestionDlg;
	
	/**
	 * Started when YY or Blitz is entered in a class whose property is 0. It is stopped in
	 * onDestroy under the same condition.
	 */
	private final ClassStateUploader mUpLoadClassStateHelper = new ClassStateUploader();
	
	protected ImageLoader mImgLoader;
	protected DisplayImageOptions mImgOptions;
	
	protected MyToastView mMyToastView;

	private AudioManager mAudioManger = null;
	
	private HeadsetAudioHelper mHeadSetHelper = null;
	/**
	 * A headset state of 0 mutes remote audio and may switch the speakerphone on. Any other state
	 * unmutes remote audio. The speakerphone is touched only while it is off, so this listener can
	 * switch it on but never switches it off. It is registered only on the Blitz path.
	 */
	private final HeadsetAudioHelper.HeadsetPlugChangeListener mHeadSetListener = new HeadsetAudioHelper.HeadsetPlugChangeListener() {

		@Override
		public void onHeadsetPlugChange(int state) {
			if (mBlitzSdk != null) {
				mBlitzSdk.setRemoteAudioMuted(state == 0);
				if(mAudioManger == null)
					mAudioManger = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				if(!mAudioManger.isSpeakerphoneOn()){
					mAudioManger.setSpeakerphoneOn(state==0);
				}
			}
			
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The image loader, image options and toast view are built before super.onCreate, so they
		// already exist for anything the parent's onCreate runs.
		mImgLoader = ImageLoader.getInstance();
		mImgOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.push_round)
		.showImageOnFail(R.drawable.push_round)
        .showCornerRadius(DensityUtils.dpToPx(this, 17.0F))
		.build();
		mMyToastView = new MyToastView(this, false);;

		super.onCreate(savedInstanceState);

		// Restarts the shared socket only when this activity owns its lifecycle. onDestroy
		// releases it under the same flag.
		if (mIsNeedInitSvc)
			SocketManager.getInstance().restart(); // 初始化socket
	}

	public void setIsNeedInitSvc(boolean mIsNeedInitSvc) {
		this.mIsNeedInitSvc = mIsNeedInitSvc;
	}


	@Override
	protected void downloadingPdf(String pdfUrls) {
		super.downloadingPdf(pdfUrls);
	}
	
	/**
	 * Intent extras seed the class settings. mDownUrls falls back to the single course_pdf_url
	 * when pdf_urls is missing or empty. For example, with pdf_urls absent and course_pdf_url set
	 * to "a.pdf" the list becomes ["a.pdf"]; with both absent it stays empty.
	 */
	@Override
	public void initData() {
		super.initData();

		Intent dataIntent = getIntent();
		if (dataIntent != null) {
			mIsAtonce = dataIntent.getBooleanExtra("key_is_atonce", false);
			dataIntent.getStringArrayExtra("key_pdf_page_list");
			mCanShowTeaVideo = dataIntent.getBooleanExtra("key_can_show_video", false);
			mCanShowStuVideo = dataIntent.getBooleanExtra("key_can_show_stu_video", false);
			mDownUrls = dataIntent.getStringArrayListExtra("pdf_urls");
			String pdfUrl = dataIntent.getStringExtra("course_pdf_url");
			if(mDownUrls == null){
			    mDownUrls = new ArrayList<String>();
			}
			if((mDownUrls.size() == 0) && !TextUtils.isEmpty(pdfUrl)){
			    mDownUrls.add(pdfUrl);
			}
			mLessonType = dataIntent.getStringExtra("key_lesson_type");
			appointId = dataIntent.getStringExtra("key_appointId");
			materialsType = dataIntent.getIntExtra("material_type", 0);
		}

		// The AppConfig value replaces the key_can_show_video extra read above, so the global
		// setting decides.
		mCanShowTeaVideo = AppConfig.canShowTeaVideo;
    	mClassProperty = AppConfig.classProperty;
		
		Course1v1DetailBean classInfo = null;
		// 1对1课程
		if (TextUtils.equals(mLessonType, "1")) {
			String data = dataIntent.getStringExtra("data");
			Course1v1DetailBean detailBean = JsonUtils.fromJson(data, Course1v1DetailBean.class);
			detailBean.roomId = detailBean.appointId;
			classInfo = detailBean;
			mClassInfoBean = classInfo;
			setCurrentMaterias(classInfo.material);
		} else {
			setCurrentMaterias(0);
		}
		
		// This runs for every lesson type, so type 0 always leads to a materials query.
		checkShowMaterias(getCurrentMaterias(),classInfo);
		
		// 不显示老师视频时上报
		if (mClassProperty == 0
				&& !mCanShowTeaVideo) {
			Map<String, String> params = new TreeMap<String, String>();
			params.put("appointId", appointId);
			HuiTaiLogCollect.sendRecordData(
					2009,
					params);
		}
	}

	/**
	 * @return 是否可以看老师的视频
	 */
	protected boolean isAllowShowVideo(){
		return mCanShowTeaVideo;
	}
	
	/**
	 * 是否允许查看自己的视频
	 */
	protected boolean allowSelfVideo(){
	    // Own video needs an API level above 18, that is 19 or later, as well as the intent or
	    // config permission.
	    boolean hsAPI = Build.VERSION.SDK_INT > 18;
		return mCanShowStuVideo && hsAPI;
	}
	
	/**
	 * 是否允许举手
	 */
	protected boolean isAllowShowHandup(){
		return true;
	}
	
	/**
	 * The activity registers as a socket listener first so that no class callbacks are missed.
	 * With network, only the 10-second "logging in" toast and the log records follow here. Without
	 * network, onSvcLoginResult(1) shows the login-failed toast straight away.
	 */
	protected void handleEnterClass() {
		mSocketManager.addListener(this);
		LogUtils.log("上课开始时间:" + AppConfig.classStartTime);
		if (!TextUtils.isEmpty(AppConfig.classStartTime)) {
			TimeUtils.recordStartTime(AppConfig.classStartTime);
		}
		
		// 判断登录教室之前的网络
		boolean netAvailable = NetworkUtils.isNetworkAvailable(this);
		if (netAvailable) {
			LogUtils.log("进入教室开始登陆");
			mMyToastView.show((ViewGroup) findViewById(android.R.id.content), 1,
					10000L, "登录中");
			DataCollect.onAppEvent(getApplicationContext(),
					"Class_system_message_logging_in");
		    HuiTaiLogCollect.enterClass(AppConfig.getAppointId(), EM_LOG_STATUS.EM_LOG_SUCC);
		    
		} else {
			LogUtils.log("进入教室无网络");
			onSvcLoginResult(1);
			HuiTaiLogCollect.enterClass(AppConfig.getAppointId(), EM_LOG_STATUS.EM_LOG_ERR);
		}
		
		MobclickAgent.onEvent(this, "EnterClass");
		LogUtils.log("appointId:"+AppConfig.getAppointId());
	}
	
	@Override
	public void handleMsg(Message msg) {
	    // Delayed retries such as 1103 may arrive after finish() has been called; those are
	    // dropped here.
	    if ((msg == null) || isFinishing()){
	        return;
	    }
		
		boolean netAvailable = NetworkUtils.isNetworkAvailable(this);
		switch (msg.what) {
		// Retries the YY login with the stored login token. onLoginResult posts this 10 s after a
		// login timeout. It does nothing while offline or already logged in.
		case 11:
			if (mYYsdk != null) {
				boolean isLogin = mYYsdk.isLoggedIn();

				LogUtils.log("处理登录请求，网络:" + netAvailable + ", 当前是否登录:"
						+ isLogin);
				if (netAvailable && !isLogin) {
					mYYsdk.login(AppConfig.appUser, "", mLoginToken);
				}
			}
			break;
		// This is the join watchdog. Each join attempt posts 1103 five seconds later, and if the
		// client is still not in the session it joins again and reposts itself. Retries go on
		// every 5 s until the client is in the session, logged out, offline, or Blitz (8) is
		// current. Removing pending copies first keeps only one retry queued.
		case 1103:
			// 加入频道
			mUIHandler.removeMessages(1103);
			if (mCurrentMedia != 8 && mYYsdk != null) {
				boolean isInSession = mYYsdk.isInSession();
				boolean isLogin = mYYsdk.isLoggedIn();

				LogUtils.log("处理join session请求，网络:" + netAvailable + ", 登录:"
						+ isLogin + ", in session:" + isInSession);
				if (netAvailable && isLogin && !isInSession) {
					mYYsdk.joinSession(ParseUtils.parseIntOr(AppConfig.getAppointId(), 0), 0, mSessionToken);
					mUIHandler.sendEmptyMessageDelayed(1103, 5000L);
				}
			}
			break;
		// Shows the login-success toast. YY posts it with a 1 s delay and Blitz posts it at once;
		// any earlier copy is cleared first.
		case 1234:
			mUIHandler.removeMessages(1234);
			mMyToastView.show((ViewGroup) findViewById(android.R.id.content),
					2, 2000L, "登录成功");
			DataCollect.onAppEvent(getApplicationContext(),
					"Class_system_message_log_in_success");
			break;
		// msg.obj must be a SocketRequest.SocketParam. The request is sent from the handler's
		// thread.
		case 1237:
			SocketManager.getInstance().sendRequest((SocketRequest.SocketParam) msg.obj);
			break;
		}
	}
	
	/**
     * 当前sdk失败时从列表中移除，并通知服务器更换sdk
     */
    private void sendChangeQuaveFenList(int currentSdk){
    	// Nothing happens until onQuaveFenListChanged has filled mSdkList. Only codes 2 (YY) and 8
    	// (Blitz) are removed and reported; any other code just shows the error tip. Example: [2,
    	// 8] with YY failing sends count 1 and list [8]; [2] with YY failing leaves nothing, so
    	// only the tip is shown.
    	if (mSdkList != null) {
			String listString;
			listString = Arrays.toString(mSdkList.toArray());
	         if (currentSdk == 2) {
	        	 // Byte.valueOf makes this call List.remove(Object), so the element equal to 2 is
	        	 // removed and not the element at index 2.
	        	 mSdkList.remove(Byte.valueOf((byte)2));
	        	 LogUtils.log("yy2初始化失败 移除后sdkList ："+listString);
			} else if (currentSdk == 8) {
				mSdkList.remove(Byte.valueOf((byte)8));
				LogUtils.log("blitz8初始化失败 移除后sdkList ："+listString);
			} else {
				showSdkErrorTip();
				return;
			}
	         LogUtils.log("sendChangeQuaveFenList ："+listString);
 			int length = mSdkList == null ? 0 : mSdkList.size();
			if (length <= 0) {
				showSdkErrorTip();
			} else {
				SocketManager.getInstance().sendBinaryData(mSdkList);
			}
        }
    }

	 /**显示sdk提示信息
	 */
	private void showSdkErrorTip() {
		// Shown when no SDK is left to try, when an unknown code fails, or when the server sends
		// an empty list. An analytics event is recorded with it.
		mMyToastView.show((ViewGroup) findViewById(android.R.id.content),
				5, 2000L, "启动教室失败，请重新进入教室···");
		DataCollect.onAppEvent(getApplicationContext(),"Class_system_message_initialization_SDK_failed");
	}

	/**
	 * Expects the wrapper for the given code to exist already, as addSdkCallBacks or the enter
	 * methods create it. Codes other than 2 and 8 are ignored.
	 */
	protected void removeSdkCallBacks(int audioSdk) {
		switch (audioSdk) {
		case 2:
			mYYsdk.removeSdkCallback(this);
			break;
		case 8:
			mBlitzSdk.removeListener(this);
			break;
		
		default:
			break;
		}
	};

	/** 滑动pdf */
	protected void swipePdf(JSONObject jsonObj, ViewPager mViewPager) {
		// Reads content.currentPage as a string; text that cannot be parsed becomes -1 and matches
		// no page. Only when it equals the pager's current item is message 6 posted with an int[]
		// of {pos, total}. For example, currentPage "3" with the pager on 3, pos 120 and total 800
		// gives obj {120, 800}. Any JSON error is printed and ignored.
		try {
			JSONObject contentObj = jsonObj.getJSONObject("content");
			String currentPageStr = contentObj.getString("currentPage");
			int currentPage = ParseUtils.parseIntOr(currentPageStr, -1);

			boolean isSameSize = currentPage == mViewPager.getCurrentItem();
			if (isSameSize) {
				Message msg = Message.obtain();
				msg.what = 6;
				int position[] = { contentObj.getInt("pos"), contentObj.getInt("total") };
				msg.obj = position;
				mUIHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 为指定页的画板重新设置内容
	 * 
	 * @param page 当前pdf页
	 */
	protected void drawShapeAdapter(final ViewPager pager,
			final ShapeManager shapeManager, final int page,
			boolean haveContent) {
		if (pager == null || !haveContent) {
			return;
		}

		// Only pages inside the offscreen window around the current item have views. With current
		// item 5 and limit 1, pages 4 to 6 are updated and the rest return early.
		final int limit = pager.getOffscreenPageLimit();
		int crucialPos = pager.getCurrentItem();
		boolean isCrucial = crucialPos - limit <= page
				&& page <= crucialPos + limit;
		if (!isCrucial) {
			return;
		}

		int cnt = pager.getChildCount();
		for (int i = 0; i < cnt; ++i) {
			View view = pager.getChildAt(i);
			// Each pager child must carry its page index as an Integer tag, because it is unboxed
			// here to match the page.
			int tag = (Integer) view.getTag();
			if (tag == page) {
				PaletteView subView = (PaletteView) view.findViewById(R.id.page);
				Drawable drawable = subView.getBackground();
				if (drawable instanceof PageDrawable) {
					PageDrawable background = (PageDrawable) drawable;
					// The background gets the manager's full shape list for that page and is then
					// invalidated so that it redraws.
					background.setShapes(shapeManager.getShapes(page));
					background.invalidateShapes();
				}
			}
		}
	}

	/**
	 * 获取带有可以画线的view
	 */
	protected PaletteView getPaletteView(final ViewPager pager, final int page){
		// Returns null when the pager is null, when the page is outside the offscreen window, or
		// when no child has a matching tag.
		PaletteView paletteView = null;
		if (pager == null) {
			return paletteView;
		}

		final int limit = pager.getOffscreenPageLimit();
		int crucialPos = pager.getCurrentItem();
		boolean isCrucial = crucialPos - limit <= page && page <= crucialPos + limit;
		if(!isCrucial){
			return paletteView;
		}

		int cnt = pager.getChildCount();
		for (int i = 0; i < cnt; ++i) {
			View view = pager.getChildAt(i);
			int tag = (Integer) view.getTag();
			if (tag == page) {
				View subView = view.findViewById(R.id.page);
				paletteView = ((PaletteView) subView);
				return paletteView;
			}
		}
		return paletteView;
	}
	
	/**
	 * 获取当前page 可滑动的ScrollView
	 */
	protected ScrollView getCurrentPage(final ViewPager pager) {
		// AppConfig.currentPage is the teacher's page, set in onPdfPageChange. Returns null when
		// that page has no child view in the pager.
		int cnt = pager.getChildCount();
		for (int i = 0; i < cnt; ++i) {
			View view = pager.getChildAt(i);
			int tag = (Integer) view.getTag();
			if (tag == AppConfig.currentPage) {
				return view.findViewById(R.id.scroll);
			}
		}
		return null;
	}
	
	/**
	 * 获取指定page 可滑动的ScrollView
	 */
	protected ScrollView getCurrentClientPage(final ViewPager pager, int mCurClientPage) {
		// Same lookup as getCurrentPage, but for a page the caller passes in; returns null when no
		// child matches.
		int cnt = pager.getChildCount();
		for (int i = 0; i < cnt; ++i) {
			View view = pager.getChildAt(i);
			int tag = (Integer) view.getTag();
			if (tag == mCurClientPage) {
				return view.findViewById(R.id.scroll);
			}
		}
		return null;
	}
	
	/**
	 * 是否是当前课件
	 */
	protected boolean onTimeFit(final ViewPager pager, boolean haveContent) {
		// True only when there is content and the pager is showing the page the teacher is on.
		return haveContent
				&& (long) pager.getCurrentItem() == AppConfig.currentPage;
	}
	
	/**
	 * 同步白板点
	 */
	protected void drawWhite(CursorPosResponseBean bean, ViewPager mViewPager,MuPdfPagerAdapter mPdfAdapter, RedPointView mRedPointView) {
		// Maps the teacher's cursor from the teacher's material size to the local page size. For
		// example, pdfWidth 1000 and x_offset 500 on a local page 800 wide give x 400.
		if (mViewPager == null || bean == null || mPdfAdapter == null || mRedPointView == null) {
			return;
		}
		
		// 保存页面显示的宽高
		if (mSavedPageHeight < 0) {
			int reWidth = mPdfAdapter.getPageWidth();
			int reHeight = mPdfAdapter.getPageHeight();
			
			// A page at least as tall as the viewport scrolls vertically. The red-point overlay
			// then takes the page width but is capped at the viewport height.
			if (reHeight >= AppConfig.pageViewHeight) {
				mHasYScroll = true;
			}
			if ((reWidth <= 0) || (reHeight <= 0)){
				return;
				
			}
			ViewGroup.LayoutParams params = mRedPointView.getLayoutParams();
			params.width = reWidth;
			params.height = reHeight;
			if (mHasYScroll) {
				params.height = (int) AppConfig.pageViewHeight;
			}
			mRedPointView.setLayoutParams(params);

			// The sizes are saved only after a positive measurement, so later calls skip this
			// block and reuse them.
			mSavedPageHeight = reHeight;
			mSavedPageWidth =  reWidth;
		}
		// 老师端教材的宽高
		int svgWidth = bean.pdfWidth;
		int svgHeight = bean.pdfHeight;

		// 老师端光标位置
		float offsetX = bean.x_offset;
		float offsetY = bean.y_offset;

		float offsetXFinal = offsetX * mSavedPageWidth / svgWidth;
		float offsetYFinal = offsetY * mSavedPageHeight / svgHeight;
		
		if (mHasYScroll) {
			ScrollView scrollview = getCurrentPage(mViewPager);
			if (scrollview == null) {
				return;
			}
		
			// Converts page coordinates to viewport coordinates and clamps the result to [0,
			// pageViewHeight]. For example, a y of 1200 with scrollY 900 gives 300, and with
			// scrollY 1300 it gives -100, which becomes 0.
			offsetYFinal = offsetYFinal - scrollview.getScrollY();
			if (offsetYFinal < 0) {
				offsetYFinal = 0;
			}
		
			if (offsetYFinal > AppConfig.pageViewHeight) {
				offsetYFinal = AppConfig.pageViewHeight;
			}
		}
		if (mRedPointView.getVisibility() != View.VISIBLE) {
			mRedPointView.setVisibility(View.VISIBLE);
		}
		mRedPointView.setPosition((int) offsetXFinal, (int) offsetYFinal);
	}
	
	/**
	 * 取消答题框
	 */
	protected void closeQuestionDlg() {
		// Any exception from dismiss is ignored. The dialog reference is kept so showQuestion can
		// reuse it.
		if (mQuestionDlg != null) {
			try {
				mQuestionDlg.dismiss();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 显示答题
	 */
	protected void showQuestion() {
		MobclickAgent.onEvent(getApplicationContext(), "Answer", "答题弹框弹出");

		// The dialog is created once and reused. This activity is passed as both the context and
		// the AnswerListener.
		if (mQuestionDlg == null) {
			mQuestionDlg = new QuestionDialog(this, this);
		}
		mQuestionDlg.show();
	}
	
	/**
	 * 答题框是否在显示
	 */
	protected boolean isQuestionShowing(){
		return mQuestionDlg != null && mQuestionDlg.isShowing();
	}

	// QuestionDialog.AnswerListener
	@Override
	public void onAnswer(long peerId, long question, int option) {
		// A question id of 0 means no question is open, so the answer is dropped. A negative
		// option means the student gave up and only records analytics. Otherwise the answer is
		// sent with the ids saved by onQuestionRequest.
		if (mQuestionId != 0) {
			Log.e("answer_debug", "you choose:" + option);
			if (option < 0) {
				MobclickAgent.onEvent(getApplicationContext(), "Answer", "放弃选择");
			} else {
				MobclickAgent.onEvent(getApplicationContext(), "Answer", "选择某个答案");
				SocketManager.getInstance().sendClassAnswer(mQuestionId, mQuestionOwnerId, option);
			}
		}
	}
	
	// 以下为svc订阅的回调
	@Override
	public void onPdfPageChange(long[] params) {
		// 老师在哪一页,学生就在哪一页
		AppConfig.currentPage = (int) params[1];
	}
	
	@Override
	public void onShapeEvent(ShapeManager.DecodedShape event) {
		// When the event's isCurrentPage flag is set, the shapes go to AppConfig.historyPage;
		// otherwise they go to AppConfig.currentPage.
		final int page = event.isCurrentPage ? AppConfig.historyPage : AppConfig.currentPage;
		boolean haveContent = false;
		
		// Action 1 adds shapes, 2 removes them, 3 only asks for a redraw, 4 clears the page, and 5
		// clears it and then adds the new shapes. Any other action leaves haveContent false.
		switch (event.actionType) {
		case 1:
			for (Shape lastShape : event.shapes) {
				mShapeManager.addShape(lastShape, page);
			}
			haveContent = true;
			break;
		case 2:
			for (Shape lastShape : event.shapes) {
				mShapeManager.removeShape(lastShape, page);
			}
			haveContent = true;
			break;
		case 3:
            haveContent = true;
			break;
		case 4:
			// 清空当前页
            mShapeManager.clearPage(page);
            haveContent = true;
			break;
		case 5:
			// 清空后重画
            mShapeManager.clearPage(page);
			for (Shape lastShape : event.shapes) {
				mShapeManager.addShape(lastShape, page);
			}
			haveContent = true;
			break;
		}
		// The hook is called for every event. With haveContent false, drawShapeAdapter returns
		// without touching any view.
		onShapePagerAdapter(mShapeManager, page, haveContent);

	}
	
	/**
	 * An empty default; subclasses override it to push the page's shapes into the pager views.
	 */
	public void onShapePagerAdapter(final ShapeManager shapeManager,final int page, boolean haveContent){};

	@Override
	public void onUserEnter(ValbeNiaBean bean, boolean isTeacher) {
		if (isTeacher)
			onTeacherIn();
	}

	@Override
	public void onUserLeave(ValbeNiaBean bean, boolean isTeacher) {
		if (isTeacher)
			onTeacherOut();
	}

	@Override
	public void onGenToken(int tokenType, byte[] token) {
	    if (mYYsdk == null){
	        return;
	    }
	    
		// The token is Base64. Types 2 and 101 keep a hex string with a trailing space after each
		// byte, while type 100 keeps the raw bytes. For example, decoded bytes {0x0a, 0xff} give
		// "0a ff ".
		byte[] decoder = Base64.decode(token, Base64.DEFAULT);
		String bytes = "";
		for (int n = 0; n < decoder.length; n++) {
			bytes = String.format("%s%02x ", bytes, decoder[n]);
		}
		LogUtils.log("onGenToken, type:" + tokenType);
		// 生成token的回调，判断当前登录及session情况，开始登录流程
		boolean netAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
		boolean isLogin = mYYsdk.isLoggedIn();
		
		Log.d(TAG, "isLogin=" + isLogin+"----"+"netOk=" + netAvailable+"----"+"type=" + tokenType);
		switch (tokenType) {
		// A login starts only when online and not logged in already. Otherwise the token stays
		// stored for the retry in message 11.
		case 2:
			// 登录凭证
			mLoginToken = bytes;
			if (netAvailable && !isLogin) {
				LogUtils.log("getYYToken for 2 done, start yy login");
				mYYsdk.login(AppConfig.appUser, "", bytes);
			}
			break;
		// Media is registered now only if the client is already in the session. Otherwise
		// onJoinSessionResult calls registerMedia once the join succeeds, using the token stored
		// here.
		case 100:
			// 音视频需要的token
			mToken = decoder;
			if (mYYsdk.isInSession()) {
				Log.d(TAG, "getYYToken for 100 done, start yy media register");
				LogUtils.log("getYYToken for 100 done, start yy media register");
				registerMedia();
			}
			break;
		// Joining also arms the 5-second 1103 watchdog.
		case 101:
			// 进入频道需要的token
			mSessionToken = bytes;
			boolean isInSession = mYYsdk.isInSession();
			if (netAvailable && isLogin && !isInSession) {
				LogUtils.log("getYYToken for 101 done, start yy joinSession");
				mYYsdk.joinSession(ParseUtils.parseIntOr(AppConfig.getAppointId(), 0), 0, mSessionToken);
				mUIHandler.sendEmptyMessageDelayed(1103, 5000L);
			}
			break;
		}
	}

	/**
	 * 老师进入教室
	 */
	public void onTeacherIn() {
		LogUtils.info("blitz", "老师进入教室");
		mMyToastView.show((ViewGroup) findViewById(android.R.id.content), 2, 2000L,
				"老师进入教室");
		DataCollect.onAppEvent(getApplicationContext(),"Class_system_message_teacher_log_in");
	}
	
	/**
	 * 老师离开教室
	 */
	public void onTeacherOut() {
		mMyToastView.show((ViewGroup) findViewById(android.R.id.content), 2, 2000L,
				"老师离开教室");
		DataCollect.onAppEvent(getApplicationContext(),"Class_system_message_teacher_log_out");
	}

	@Override
	public void onChatMsg(TextChatBean obj) {
	}

	@Override
	public void onSvcLoginResult(int code) {
		LogUtils.log("svc 登录失败");
		mMyToastView.show((ViewGroup) findViewById(android.R.id.content),
				3, 2000L, "登录失败");
	}
	
	@Override
	public void classCommonSettingNotify(int settingMod) {
		// The flag becomes true when bit 0x10 is clear. For example, 0x02 gives true and 0x12
		// gives false.
		AppConfig.classSettingFlag = (settingMod & 0x10) == 0;
	}
	
	@Override
	public void onUserRightNotify(int userRight) {
		// Speaking is allowed when bit 0 is clear. For example, 2 gives true and 3 gives false.
		AppConfig.canSpeak = (userRight & 1) == 0;
	}
	
	public void noticeStudent(NoticeStudentBean requestBean) {
	}

	@Override
	public void onQuestionRequest(long questionId, long questionOwnerId) {
		// Both ids are stored before branching, so an id of 0 also closes the gate in onAnswer.
		this.mQuestionId = questionId;
		this.mQuestionOwnerId = questionOwnerId;
		if (questionId == 0) {
			ToastUtils.showToast(getApplicationContext(), "答题已结束");
			DataCollect.onAppEvent(getApplicationContext(),
					"Class_system_message_answer_ended");
			closeQuestionDlg();
		} else {
			showQuestion();
		}
		
	}
	
    public void onMicQueueNotify(int micQueueState){
        // Hand-up notices reach the same path through onHands.
        handleMicNotif(micQueueState);
    }
	
	/**
	 * 处理上麦队列通知
	 */
	protected void handleMicNotif(int state) {
		// The new state is compared with the previous mState; the handler messages and mic calls
		// depend on the transition. For example, 2 to 1 posts 2002, closes the mic, then posts
		// 2003; 0 to 1 posts only 2003; 1 to 1 does nothing.
		LogUtils.log("onMicStateNotifyCallback,onstage?" + mState + ",fact?" + state);
		
		switch (state) {
		case 1:
			// 禁言 
			if (mState != 1) {
			    if (mState == 2){
			        mUIHandler.sendEmptyMessage(2002);
			        closeMic();	// 由上麦变禁言时候才需要主动关
			    }
				mUIHandler.sendEmptyMessage(2003);
			}
			break;
		case 2:
			// 批准上麦
			if (mState != 2) {
			    openMic();
			    if (AppConfig.classProperty == 1) {
					MobclickAgent.onEvent(getApplicationContext(), "Openclassroom", "发言");
				}else if (AppConfig.classProperty == 13) {
					MobclickAgent.onEvent(getApplicationContext(), "Classlessonroom", "发言");
				}else if (AppConfig.classProperty == 4) {
					MobclickAgent.onEvent(getApplicationContext(), "Smallclassroom", "发言");
				}
				MobclickAgent.onEvent(getApplicationContext(), "发言");
				mUIHandler.sendEmptyMessage(2001);
			}
			// 上麦后切换为实时模式
			if(mBlitzSdk != null){
				LogUtils.logWithTag("blitz","上麦成功，切换为实时模式");
				mBlitzSdk.setAudioEnabled(false);
			}
			break;
		default:
			// 其他状态
			if (mState != 0) {
			    if (mState == 2){
			        mUIHandler.sendEmptyMessage(2002);
                    
			        closeMic();	// 由上麦变成其他状态的时候才需要主动关
			    }
				mUIHandler.sendEmptyMessage(2004);
			}
			// 下麦后切换为直播模式
			if(mBlitzSdk != null){
				LogUtils.logWithTag("blitz","下麦，切换为直播");
				closeMic();
				mBlitzSdk.setAudioEnabled(true);
			}
			break;
		}
		// Stored last, so every check above compares against the previous state.
		mState = state;
		
	}
	
	public void onCallTeacherResponse(CallTeacherResponseBean bean) { }

	public void onHangupResponse(HangupResponseBean bean) { }
	
	public void onHongbaoAvailable() {
	}

	@Override
	public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean requestBean) {
		// Only type 81 is handled. It marks the teacher side as done and re-checks with the
		// student flag it already has.
		switch (requestBean.type) {
		case 81:
			// 老师更换教材成功
			Log.d("SocketManager","收到老师更换成功的通知");
			mIsTeaChangePdfSuccess = true;
			handCheckPdfChangeSuc(mIsStuChangePdfSuccess);
			break;
		}
		
	}
	
	/**
     * 通知学生更换SDK
     */
	private QuaveFenBean mQuaveFenListBean = null;
	@Override
	public void onQuaveFenListChanged(QuaveFenBean sdkListBean) {
		// Lists for other class ids are ignored. An empty list shows the error tip and records an
		// event. Otherwise the head of the list is used, and the SDK is switched only when it
		// differs from the current one.
		if (sdkListBean.classId == AppConfig.getClassId()){
		    LogUtils.error("socketmanager","上课sdk切换通知");
    		mQuaveFenListBean = sdkListBean;
            byte sdkArray[] = sdkListBean.vecSDK;
            int length = sdkArray == null ? 0 : sdkArray.length;
            if (length <= 0) {
            	showSdkErrorTip();
            	Map<String, String> params = new TreeMap<String, String>();
            	params.put("appointId", AppConfig.getAppointId()+"");
    			HuiTaiLogCollect.sendRecordData(
    					2015,
    					params);
            } else {
            	// The server list is kept as the fallback order. A failed login or session removes
            	// the failing code in sendChangeQuaveFenList. For example, [8, 2] means use Blitz now
            	// and fall back to YY.
            	mSdkList = ListUtils.toByteList(sdkArray);
            	byte sdkType = length > 0 ? sdkArray[0] : -1;
            	
            	// 列表首位的sdk与当前使用的不同时切换
            	if (mCurrentMedia != sdkType) {
            		ClassState.sdkType = sdkType;
            		// Passing false keeps the socket and the AppConfig class flags untouched; only
            		// the old media SDK is logged out. With mCurrentMedia at -1 no SDK is
            		// released, but a leave record is still sent if either wrapper exists.
            		handleLogoutClass(mCurrentMedia, false);
            		
            		mCurrentMedia = sdkType;
            		handleWhichMediaUse(sdkType);
            		if(ClassReportLog.enabled){
            			ClassReportLog.setSdkType(sdkType);
            		}
            	}
            }
		}
	}
	
    private void handleWhichMediaUse(int currentSdk) {
    	// No SDK is started for an activity that is already finishing.
    	if (isFinishing()){
    		return;
    	}
        switch (currentSdk) {
        case 2:
            handleEnterYY();
            if (mClassProperty == 0){
            	mUpLoadClassStateHelper.start();
            }
            break;
        case 8:
        	handleEnterBlitz();
        	// The headset helper is created once and reused. Its receiver is registered only on
        	// the Blitz path, and onDestroy unregisters it.
        	if (mHeadSetHelper == null){
        		mHeadSetHelper = new HeadsetAudioHelper();
        	}
        	mHeadSetHelper.registerHeadsetPlugReceiver(this, mHeadSetListener);
        	
        	if (mClassProperty == 0){
        		mUpLoadClassStateHelper.start();
        	}
        	break;
        }
	}
	
	@Override
	protected void onDestroy() {
		// Each release mirrors a start: the headset receiver is unregistered if it was created,
		// the uploader is stopped under the same class property, and the socket is released only
		// if this activity restarted it.
		super.onDestroy();

		if (mHeadSetHelper != null){
			mHeadSetHelper.unRegisterHeadsetPlugReceiver(this, mHeadSetListener);
		}
		
		if (mClassProperty == 0) {
			mUpLoadClassStateHelper.stop();
		}

		if (mIsNeedInitSvc)
			SocketManager.getInstance().release(); // 释放Socket
	}
	
	/**
	 * 使用Blitz SDK场景
	 */
	protected void handleEnterBlitz() {
		LogUtils.log("handleEnterBlitz");
        ClassState.sdkType = 8;

        // 记录当前使用的sdk
		mCurrentMedia = 8;

		// 获取系统音频控制权
		setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
		if (mBlitzSdk == null) {
			mBlitzSdk = BlitzSdkWrapper.getInstance();
		}
		// The listener is added before login so that onBlitzLoginResult reaches this activity.
		// mLiveMode then sets the initial audio mode.
		addSdkCallBacks(mCurrentMedia);
		mBlitzSdk.login(this, false, mCurrentMedia);
		mBlitzSdk.setAudioEnabled(mLiveMode);
		ClassReportLog.setSdkVersion(BlitzSdkWrapper.getVersion());
		LogUtils.log("handleEnterBlitz -- login....");
	};
	

	// 开始YY使用的音视频流程
	protected void handleEnterYY() {
		ClassState.sdkType = 2;

        // 记录当前使用的sdk
        mCurrentMedia = 2;

		if (mYYsdk == null) {
			mYYsdk = YYSdkWrapper.getInstance();
		}

		// The protocol manager, the handler and the callback must be in place before the type-2
		// token request. The rest of the YY flow continues in onGenToken.
		mYYsdk.initProtoMgr(MainApplication.inst());
		mYYsdk.registerHandler();
		mYYsdk.addSdkCallback(this);

		// 先请求登录token
		LogUtils.log("getYYToken: command type 2");
		ClassReportLog.setSdkVersion("70.55.2");
        mYYsdk.requestToken((byte) 2, "");
	};

    protected void addSdkCallBacks(int currentSdk) {
        // Creates the wrapper if needed before adding this activity as its listener or callback.
        switch (currentSdk) {
        case 2:
        	if (mYYsdk == null) {
    			mYYsdk = YYSdkWrapper.getInstance();
    		}
        	mYYsdk.addSdkCallback(this);
            break;
        case 8:
        	if (mBlitzSdk == null) {
    			mBlitzSdk = BlitzSdkWrapper.getInstance();
    		}
        	mBlitzSdk.addListener(this);
            break;
        }
    }

    protected void setChannelVideoView(int currentSdk, SurfaceView mChannelVideoView) {
        // Only YY is given a channel view here; for code 8 nothing is set.
        switch (currentSdk) {
        case 2:
            mYYsdk.setChannelVideoView((YCVideoView) mChannelVideoView, false);
            break;
        case 8:
            break;
        }
    }

    /**
     * 上课后，加入频道直接调用
     */
    protected void registerMedia(){
    	// Uses the current SDK and class property.
    	registerMedia(mCurrentMedia , mClassProperty);
    }
    
    protected void registerMedia(int currentSdk,int property) {
    	// The static isVideoShowing decides whether teacher video is subscribed.
    	registerMedia(currentSdk,property,isVideoShowing);
    }
    protected void registerMedia(int currentSdk,int property,boolean openVideo) {
    	// 注册音视频
        switch (currentSdk) {
        // YY needs the type-100 token; without it nothing is registered here. For class property 0
        // the mic opens at once, and teacher video is subscribed if openVideo is set. Blitz only
        // opens the mic for property 0.
        case 2:
            if (mToken != null) {
                mYYsdk.registerMediaComponents(mToken);
                if (property == 0) {
                	openMic();
                	// 如果收到老师的视频通知才注册老师视频
                	if (openVideo) {
                		registerVideo(true);
					} 
                }
            }
            break;
        case 8:
        	if (property == 0) {
        		openMic();
        	}
        	break;
        }
    }
    
    public void openMic() {
    	// 打开麦克风
        switch(mCurrentMedia) {
        case 2:
            if (mYYsdk != null) {
            	mYYsdk.openMic();
            }
            mState = 2;
            break;
        case 8:
        	LogUtils.log("open blitz mic");
        	if (mBlitzSdk != null) {
    			mBlitzSdk.openMicrophone();
    		}
        	break;
        }
    }

    /**
     * 禁麦
     */
    public void closeMic() {
        // 关闭麦克风
        switch(mCurrentMedia) {
        case 2:
            if (mYYsdk != null) {
            	mYYsdk.closeMic();
            }
            break;
        case 8:
        	LogUtils.log("close blitz mic");
        	if (mBlitzSdk != null) {
    			mBlitzSdk.stopMicrophone();
    		}
        	break;
        }
    }
    
    /** 通知服务器学生端已更换教材 */
    protected void sendConfirmStuPdfChange() {
		mSocketManager.updateMaterial(new UpdateMaterInfoBean());
	}

	protected void registerVideo(boolean openVideo) {
		switch (mCurrentMedia) {
		// YY resubscribes to or unsubscribes from all video streams. Blitz starts or stops
		// rendering for each linked user id, with a null render target when starting.
		case 2:
			LogUtils.log("register yy tea video. subcribeVideoStreams="
							+ openVideo);
            if (openVideo) {
            	if (mYYsdk != null) {
                	mYYsdk.resubcribeVideoStreams();
                }
            } else {
            	if (mYYsdk != null) {
                	mYYsdk.unsubscribeVideoStreams();
                }
            }
			break;
		case 8:
			LogUtils.log("register blitz tea video. openVideo="
							+ openVideo);
			if (mBlitzSdk != null) {
				List<String> uids = mBlitzSdk.getLinkedUsers();
				if (openVideo) {
					if (mBlitzSdk != null) {
						for (int i = 0; i < uids.size(); i++) {
							final String uid = uids.get(i);
							mBlitzSdk.startRender(uid, null);
						}
					}
				}else{
					if (mBlitzSdk != null) {
						for (int i = 0; i < uids.size(); i++) {
							final String uid = uids.get(i);
							mBlitzSdk.stopRender(uid, true);
						}
					}
				}
			}
			break;
		}
	}

    
    /**
     * 取消yy场景下的视频连线
     */
    protected void unLinkVideo() {
        if (mYYsdk != null) {
        	mYYsdk.unLinkVideo();
        }
    }
    
    /**
     * 开启和关闭学生端视频
     */
    protected void publishSelfVideo(boolean openVideo, int currentSdk) {
        // When the wrapper for the code is null, the method returns before recording anything.
        // Other codes still reach the event recorded for class property 1.
        switch (currentSdk) {
        case 2:
            LogUtils.log("publish yy stu video");
            if (mYYsdk != null) {
            	mYYsdk.publishSelfVideo(openVideo);
            } else {
            	return;
            }
            break;
        case 8:
    		if (mBlitzSdk == null) {
    			LogUtils.log("publishSelfVideo but mBlitzSdk == null, "
    					+ " openCamera=" + openVideo);
    			return;
    		}

            LogUtils.log("publish blitz stu video");
            if (openVideo) {
            	mBlitzSdk.startCameraView(this, true);
			} else{
				mBlitzSdk.setCameraEnabled(false, true);
			}
            
            break;
        }
        
		if (mClassProperty == 1) {
			Map<String, String> params = new TreeMap<String, String>();
			params.put("appointId", appointId);
			HuiTaiLogCollect.sendRecordData(
					2010,
					params);
		}
    }

	@Override
	public void onLogout() {
		LogUtils.log("yy logout");
	}

	@Override
	public void onLoginResult(long yyUid, boolean result, YYLoginEvents.LoginResult response) {
	    if (mYYsdk == null){
	        return;
	    }
	    
		// A pending login retry is cancelled first. A failure shows a toast and drops YY from the
		// SDK list. A timeout (reason 1100002) also posts a login retry in 10 s.
		mUIHandler.removeMessages(11);
		boolean isInSession = mYYsdk.isInSession();
		if (result) {
			// The uid comes from the response rather than the yyUid argument. It is later sent as
			// "sessionId;uid" with the type-100 token request.
			mYYuid = String.valueOf(response.uid);
			LogUtils.log("onLoginResult,yyuid:" + yyUid + ",是否在频道:"
					+ isInSession);
		} else {
			mMyToastView.show((ViewGroup) findViewById(android.R.id.content),
					3, 2000L, "登录失败");
			DataCollect.onAppEvent(getApplicationContext(),"Class_system_message_log_in_failed");
			LogUtils.log("onLoginResult, fail,why:" + response.reason + ",udbRes:"
					+ response.udbRes + ",udbDes:" + response.udbDes);
			//登录失败发送change av sdk list
			sendChangeQuaveFenList(2);
		}

		mUIHandler.removeMessages(1234);
		if (result) {
			mUIHandler.sendEmptyMessageDelayed(1234, 1000L);

			// If no session token is stored yet, token type 101 is requested; its callback in
			// onGenToken then joins the session.
			if (!isInSession && NetworkUtils.isNetworkAvailable(getApplicationContext())) {
				LogUtils.log("开始进入频道:" + AppConfig.getAppointId()
						+ ", appuser:" + AppConfig.appUser);

				if (mSessionToken != null) {
					mYYsdk.joinSession(ParseUtils.parseIntOr(AppConfig.getAppointId(), 0),
							0, mSessionToken);
					mUIHandler.sendEmptyMessageDelayed(1103, 5000L);
				} else {
					// 先请求进入频道的token
					mYYsdk.requestToken(
							(byte) 101, "1");
				}
			}

			onLoginSuccess();
		} else if (response.reason == 1100002) {
			// 登陆超时，延时重试
			LogUtils.log("登陆超时, 延时后重试");
			mUIHandler.sendEmptyMessageDelayed(11, 10000L);
		}
	}
	
	protected void onLoginSuccess(){};

	@Override
	public void onJoinSessionResult(boolean isSuccess, int reason) {
		if (mYYsdk == null) {
			return;
		}

		// The watchdog is cancelled on any result. Success requests the media token if it is
		// missing, or registers media at once. Failure reposts the 5-second retry and also drops
		// YY from the SDK list.
		mUIHandler.removeMessages(1103);
		if (isSuccess) {
			LogUtils.log("join session ok");
			if (mToken == null) {
				// 先请求音视频token
				mYYsdk.requestToken((byte) 100,
						mYYsdk.getSessionId() + ";" + mYYuid);
			} else {
				registerMedia();
			}
		} else {
			LogUtils.log("join session fail, reason:" + reason);
			mUIHandler.sendEmptyMessageDelayed(1103, 5000L);
			sendChangeQuaveFenList(2);
		}
	}
	
	@Override
	public void onConnectionSetup() {
		LogUtils.log("svc onConnectionSetup");
		mNetAvailable = true;
	}

	@Override
	public void onConnectionBreak() {
	    LogUtils.log("svc onConnectionBreak");
		// The connection flags are cleared and message 10 is posted. Blitz is logged out but its
		// wrapper is kept. mCurrentMedia becomes -1, so the next SDK list starts media again.
		mNetAvailable = false;
		mTeacherInClass = false;
		mTeaSpeaking = false;
		mStuSpeaking = false;
		mUIHandler.sendEmptyMessage(10);
		
		mCurrentMedia = -1;
		// 退出blitz
		if (mBlitzSdk != null) {
			mBlitzSdk.logout();
		}
	}
	
	@Override
	public void onForceLeave(String reason) {
		// Shows the server's reason, records the kicked step, and closes the activity.
		ToastUtils.showToast(getApplicationContext(), reason);
		HuiTaiLogCollect.classStep(	EM_CLASS_STEP_DEF.EM_CLASS_STEP_SVC_KICKED,	EM_LOG_STATUS.EM_LOG_SUCC);
		finish();
	}

	@Override
	public void onSelfEnter(JoinClassResponseBean bean,boolean isTeacherIn, int currentSdkType) {
		// When the teacher is absent the tip depends on the class: an immediate class shows none,
		// a class whose start time has passed (or has no start time) says the teacher has not
		// arrived, and an earlier class suggests previewing the material.
		if (isTeacherIn) {
			onTeacherIn();
		} else {
			onTeacherOut();
			boolean classStarted = TextUtils.isEmpty(AppConfig.classStartTime)
					|| TimeUtils.isTimeReached(AppConfig.classStartTime);
			String text = "";
			if (mIsAtonce) {
				// 立即上课，不提示
			} else if (classStarted) {
				text = "老师还未进入教室";
			} else {
				text = "老师还没进入教室，先预习下教材吧";
			}
			
			if(!TextUtils.isEmpty(text)){
				mMyToastView.show((ViewGroup) findViewById(android.R.id.content), 2, 2000L, text);
				DataCollect.onAppEvent(getApplicationContext(),"Class_system_message_teacher_not_online");
			}
		}
	}
	
	private void handleLogoutClass(int currentSdk, boolean isMediaException){
		// Nothing happens if neither wrapper exists. A media exception, as used by releaseAll,
		// also marks the class as exited in AppConfig and shuts the socket down.
		if (mYYsdk != null || mBlitzSdk != null) {
			if (isMediaException) {
				AppConfig.inClass = false;
				AppConfig.classExited = true;
				AppConfig.mediaReleased = true;
				mSocketManager.shutdown();
				mSocketManager.removeListener(this);
			}
			
			switch (currentSdk) {
			case 2:
		        LogUtils.log("logout yy");
				// 先释放视频流
		        if(isVideoShowing){
		        	registerVideo(false);
		        }
				mYYsdk.resetVideoStream();
				// 关闭上传
				publishSelfVideo(false,currentSdk);
				// 退出语音
				mYYsdk.leavelClass();
				// 释放资源
				mYYsdk.removeSdkCallback(this);
				mYYsdk = null;
				
				break;
			case 8:
				LogUtils.log("logout blitz");
				mBlitzSdk.logout();
				mBlitzSdk.removeListener(this);
				mBlitzSdk = null;
				break;
			}
			
			// 上传日志
            HuiTaiLogCollect.leaveClass(EM_LOG_STATUS.EM_LOG_SUCC);
		}
		
	}
	
	/**
	 * 释放所有资源
	 */
	protected void releaseAll() {
		// mCurrentMedia is reset afterwards so that a new SDK list starts media again.
		handleLogoutClass(mCurrentMedia, true);
		mCurrentMedia = -1;
	}

	protected void resetMicBtn(ImageView ivMic) {
		// Acts only when the student is on stage or muted. mState itself is not changed here.
		if (mState == 2
				|| mState == 1) {
			closeMic();
			stopMicVoiceAnim();
			ivMic.setImageResource(R.drawable.public_mic_hands_up);
		}
	}
	
	/**
	 * 处理音量动画
	 */
	protected void handleAudioAnim(boolean isStudent, int volume) {
		// Volume logs and onMeSpeak are throttled to one per 4000 ms for each side. Because both
		// timestamps start at 0, the first call logs at once.
		long now = System.currentTimeMillis();

		// 按间隔记录音量日志
		if (isStudent) {
			if (now - mLastLogStuTime >= VOICE_RECORD_DURATION) {
				mLastLogStuTime = now;
				LogUtils.log("stu say" + volume);
				onMeSpeak(volume);
			}
		} else {
			if (now - mLastLogTeaTime >= VOICE_RECORD_DURATION) {
				mLastLogTeaTime = now;
				LogUtils.log("tea say" + volume);
			}
		}

		// 音量低于阈值算做没说话
		if (volume < THRESHOLD) {
			if (isStudent) {
				if (mStuSpeaking) {
					mStuSpeaking = false;
					mUIHandler.sendEmptyMessage(7);
				}
			} else {
				if (mTeaSpeaking) {
					mTeaSpeaking = false;
					mUIHandler.sendEmptyMessage(4);
				}
			}
		} else {
			if (isStudent) {
				if (!mStuSpeaking) {
					mStuSpeaking = true;
					mUIHandler.sendEmptyMessage(8);
				}
			} else {
				if (!mTeaSpeaking) {
					mTeaSpeaking = true;
					mUIHandler.sendEmptyMessage(5);
				}
			}
			
		}
        // This event is recorded on every student volume call in class property 1 while mState is
        // 0, with no throttling.
        if (isStudent && mClassProperty == 1 && mState == 0) {
            Map<String, String> params = new TreeMap<String, String>();
            params.put("appointId", appointId);
            HuiTaiLogCollect.sendRecordData(
                    2011,
                    params);
        }
	}
	
	@Override
	public void onH5MsgArrival(String shareType, JsonUtils data) {}

    @Override
    public void onConsistentStorageNotify(Bundle data) {
    }
    
	protected void onMeSpeak(int volume){}

	// for yy
	@Override
	public void onAudioArrived(long uid, int volume) {
	    if (!mNetAvailable){
	        return;
	    }
		if (mYYsdk == null){
			return;
		}
		long stuUid = mYYsdk.getUid();
		// Audio counts as the student's when the uid equals the student's own YY uid, or when that
		// uid is still 0.
		handleAudioAnim( uid == stuUid || stuUid == 0, volume );
	}

	@Override
	public void onPreviewCreated(YCVideoPreview videoPreview) {
	}
	
	@Override
	public void onPreviewStoped(){
	};
	
	@Override
	public void onAudioLinked(boolean isInSession){
	}
	@Override
	public void onVideoLinked(boolean isInSession){
	};
	
	/**
	 * 当前是否在频道内
	 * @return
	 */
	protected boolean isInSession(){
		// Checks only YY; while Blitz is active this returns false.
		return mYYsdk != null && mYYsdk.isInSession(); 
	}
	
    private long mLastLogTeaTime = 0;
    private long mLastLogStuTime = 0;
	
	/**
	 * 当前教材更换失败提醒
	 */
    protected void showChangePdfErrorLayout() {
    }
    protected boolean mIsPdfChange = false; // 是否是课中换教材
	private SockUpdateMaterialResponse.PdfBean mPdfBean;
	/**
	 * 课中更换教材
	 * @return 是否开始更换
	 */
	protected boolean handleChangePdfs(SockUpdateMaterialResponse.PdfBean pdfBean) {
			// Returns true only when a new url starts a download. An empty url shows the error
			// layout, and a url already in mDownUrls is not downloaded again. A new url replaces
			// the list, clears the current page's shapes and the PDF cache, and starts the
			// download with this activity as the listener.
			boolean changePdf = true;
			mPdfBean = pdfBean;
			String url = pdfBean.stuUrl;
			
			if (TextUtils.isEmpty(url)) {
				showChangePdfErrorLayout();
				changePdf = false;
			}else {
			    if (mDownUrls == null){
			        mDownUrls = new ArrayList<String>();
			    }
				if(mDownUrls.contains(url)){
                    changePdf = false;
                }else{
                    mDownUrls.clear();
                    mDownUrls.add(url);
                    LogUtils.debug("pdf_debug","切换教材：" + url);
                    mIsPdfChange = true;
					mShapeManager.clearPage(AppConfig.currentPage);
			        PdfFileUtils.clearCache(AbsOpenClassActivity.this);
                    DownloadManager.getInstance().startDownload(url, AbsOpenClassActivity.this);
					mMyToastView.show((ViewGroup) findViewById(android.R.id.content),
					        1, 10000L, "正在更换教材");
                }
			}
            return changePdf;
	};
	
	protected void handCheckPdfChangeSuc(boolean mStuPdfSuc) {
		// The success toast appears only when both sides are done. While the teacher side is
		// pending, a "teacher is changing material" toast is shown instead. When the teacher is
		// done and the student is not, nothing is shown.
		mIsStuChangePdfSuccess = mStuPdfSuc;
		
		if (mIsTeaChangePdfSuccess) {
			if (mIsStuChangePdfSuccess) {
				mMyToastView.show(
						(ViewGroup) findViewById(android.R.id.content),
						2, 2000L, "更换教材成功");
			}
		}else{
			mMyToastView.show((ViewGroup) findViewById(android.R.id.content), 1, 2000L, "老师正在更换教材");
		}
	}
	

	private boolean mIsTeaChangePdfSuccess = false;
	private boolean mIsStuChangePdfSuccess = false;
	@Override
	public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean mResponseBean) {
		DataCollect.onAppEvent(getApplicationContext(), "SYS_recived_change_textbook");
		MobclickAgent.onEvent(getApplicationContext(), "ChangeTextBook", "课中更换教材");
		DataCollect.onAppEvent(getApplicationContext(),	"Class_system_message_change_textbook");
		// Both flags are reset, so a new change must be confirmed again by the teacher's type-81
		// message and the student's own result. The url is only logged here.
		if (mResponseBean != null) {
			mIsStuChangePdfSuccess = false;
			mIsTeaChangePdfSuccess = false;

			if (mResponseBean != null) {
			    SockUpdateMaterialResponse.PdfBean bean = mResponseBean.pdfBean;
				LogUtils.log("svc更换教材通知 教材地址="
						+ (bean == null ? "空" : bean.stuUrl));
			}
		}
	}

	public void onManualPageChanged(int pageNum) {}

	@Override
	public void onCursorPosition(CursorPosResponseBean bean) {}

	public void onPdfScroll(JSONObject jsonObj) {}

	@Override
	public void onClassNumOverFlow() {}

	@Override
	public void onHands(HandsBean bean) {
		// 举手/连麦通知带的就是自己的麦状态（0 未排队，1 排队中，2 可以发言）
		onMicQueueNotify(bean.micState);
	}

	@Override
	public void onNetWeak(Message msg) {}

	@Override
	public void onAssignmentTea(int cidResult, String role) {}

	@Override
	public void onTorriRaEvent(TorriRaEvent event) {}

	@Override
	public void onTorriRaNotify() {}

	@Override
	public void onClassStateNotify(int state) {}

	@Override
	public void onTransferData(TransferDataResponseBean bean) {}

	@Override
	public void onOtherDeviceForceLeave(String message) {}

	@Override
	public void onSubstitute(SockPushResponse.PushInfoBean bean) {}


    @Override
    public void onBlitzLogout() {
        LogUtils.log("blitz logout");
    }

    @Override
    public void onBlitzLoginResult(boolean isSuccess) {
        // Success posts 1234 at once, then joins by class id in live mode or by appoint id
        // otherwise; appending to "" turns the id into text. This local appointId hides the field
        // with the same name. Failure drops Blitz from the SDK list.
        if (isSuccess) {
            LogUtils.log("blitz onBlitzLoginResult success");
            mUIHandler.sendEmptyMessage(1234);
            
            if (mBlitzSdk != null) {
            	String appointId = "";
            	if(mLiveMode){
            		appointId += AppConfig.getClassId();
            	}else{
            		appointId += AppConfig.getAppointId();
            	}
                mBlitzSdk.joinSession(appointId);
                
    			if (ClassReportLog.enabled) {
    				ClassReportLog.addSdkInitFlag();
                }
            }
        } else {
        	mMyToastView.show((ViewGroup) findViewById(android.R.id.content),
        			3, 2000L, "登录失败");
        	DataCollect.onAppEvent(getApplicationContext(),"Class_system_message_log_in_failed");
        	LogUtils.log("blitz onBlitzLoginResult fail");
        	sendChangeQuaveFenList(8);
        }
    }

    @Override
    public void onEnterSessionResult(boolean isSuccess, int reason) {
      // A failed session entry drops Blitz from the SDK list, just as a failed login does.
      if (isSuccess) {
        LogUtils.log("blitz onEnterSessionResult success");
        if (ClassReportLog.enabled) {
			ClassReportLog.addBlitzEnterFlag();
        }
      } else {
		sendChangeQuaveFenList(8);
		  LogUtils.log("blitz onEnterSessionResult fail");
      }
    }

    @Override
    public void onChannelVideoLink(String uid, boolean isOpen, boolean isActv) {

    }

	@Override
	public void onAudioVolume(String uid, boolean isStudent, int volume) {
		// While mTeacherInClass is false only message 10 is posted. Otherwise the Blitz volume is
		// multiplied by 10 before the threshold check.
		if(!mTeacherInClass){
			mUIHandler.sendEmptyMessage(10);
		} else {
			handleAudioAnim( isStudent, volume * 10);
		}
	}

	@Override
	public void onChannelVideoStart(String uid, SurfaceView channelVideoView) {
		if(ClassReportLog.enabled){
			ClassReportLog.addFlag4000();
        }
	}

	@Override
	public void onChannelVideoStop(String uid, SurfaceView channelVideoView) {
		
	}

	@Override
	public void onCameraPreviewStart(SurfaceView channelVideoView) {
		if(ClassReportLog.enabled){
			ClassReportLog.addFlag200();
        }
	}

	@Override
	public void onCameraPreviewStop(SurfaceView channelVideoView) {
		
	}
	
	protected void queryTeachingMaterials(String lessonType, String appointId) {
		// Class property 1 skips the network request and passes the current download list straight
		// to onPostExecute with request code 2003. Other classes fetch the list in the background
		// task.
		if(mClassProperty == 1){
			onPostExecute(mDownUrls, 2003);
		}else{
			TeachingMaterialsLoader callback = new TeachingMaterialsLoader(
					this, this, 2003);
			callback.appUser = AppConfig.appUser;
			callback.appointId = appointId;
			callback.lessonType = lessonType;
			callback.execute();
		}
	}
	
	/**
	 * 查询教材的url列表
	 */
	private static class TeachingMaterialsLoader extends BaseAsyncTask {

		/** app账号 */
		public String appUser;
		/** 课程类型 */
		public String lessonType;
		public String appointId;

		public TeachingMaterialsLoader(Activity paramActivity,
				BaseAsyncTask.TaskCallback paramTaskCallback, int paramInt) {
			super(paramActivity, paramTaskCallback, paramInt);
		}

		@Override
		protected Object doInBackground(Object[] paramArrayOfParams) {
			// The result is null when the response cannot be parsed as JSON.
			List<String> result = null;
			try {
				result = ScheduleApi.getTeachingMaterials(mAppContext, appUser,
						appointId, lessonType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}
	}
	
	protected void moveTo(final ViewPager mPager, int page, boolean next) {
		if (mPager == null || mPager.getAdapter() == null) {
			return;
		}

		// Only pages in [0, count-1] are applied. For example, with 10 pages, page 10 is ignored.
		// The next flag is passed as the smooth-scroll argument.
		if (page <= mPager.getAdapter().getCount() - 1 && page >= 0) {
			mPager.setCurrentItem(page, next);
		}
	}
	
	protected boolean isContains(ViewGroup container, View view) {
		if (container == null || view == null) {
			return false;
		}

		// Checks only the direct children, by identity, and not nested descendants.
		int size = container.getChildCount();
		View child;
		for (int i = 0; i < size; i++) {
			child = container.getChildAt(i);
			if (child == view) {
				return true;
			}
		}

		return false;
	}

	protected void setLiveMode(boolean liveMode) {
		// Read when Blitz starts, for the initial audio mode, and after a Blitz login, to choose
		// between the class id and the appoint id.
		this.mLiveMode = liveMode;
	}
}

/*
 * Runs the classroom screen for a multi-student lesson. initData reads the course JSON from the
 * launching intent, pushes One2MultiClassFrag and sets up the shared ClassManager. initEnterData
 * binds the fragment's views, describes the student to the room and calls enter, which opens the
 * session log, loads the H5 material and connects. After that, room events and this activity's own
 * delayed actions (the IA_ ids) all arrive in handleMessage. There they either go to the fragment
 * or drive local UI: the title bar clock, chat prompts and headset or Bluetooth audio routing.
 * Lesson state lives in mCm, and leaveClass and destroySdk are the two teardown paths.
 */
package com.telnevia.kid.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnevia.kid.bean.CourseBeans;
import com.telnevia.kid.bean.classbean.ClassMsg;
import com.telnevia.kid.core.FragmentCallback;
import com.telnevia.kid.core.ListenReceiver;
import com.telnevia.kid.course.One2MultiClassFrag;
import com.telnevia.kid.util.ImageAnimHelper;
import com.telnevia.kid.util.TimeSync;
import com.telnevia.kid.view.AnsEasyView;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.telnevia.talkcore.model.ActMsgListener;
import com.telnevia.talkcore.model.ClassRoomInfo;
import com.telnevia.talkcore.model.NetConfig;
import com.telnevia.talkcore.core.ClassManager;
import com.gardenor.baseclass.adapter.ChatAdapter;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.FilePaths;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.util.ToastUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import z.mvp.Presenter;
import z.audio.AudioRouter;
import z.stat.StatSession;
import z.frame.BaseAct;
import z.frame.BaseFragment;
import z.frame.LocalCenter;
import z.frame.StatLogger;
import z.frame.Frame.ViewUtils;

/**
 * 1v多
 *
 */
public class MultiVideoAct extends BaseAct implements Handler.Callback, FragmentCallback, ActMsgListener {

    /**
     * Ids for actions this activity posts to itself with commitAction and receives back in
     * handleMessage; onActMsg also answers ID_BACK, and IA_UPDATE_COURINFO is posted through
     * LocalCenter.
     */
    public static final int FID = 10100;
    public static final int ID_BACK = 10101;
    public static final int IA_UPDATE_COURINFO = 10102;
    public static final int HTTP_GETEVALUATE = 10103;
    public static final int IA_OPEN_BLUETOOTH = 10104;
    public static final int IA_TeaNew = 10105; //老师文字聊天消息提示
    public static final int IA_Title_Timer = 10106; //顶部状态栏显示定时器
    public static final int IA_Title_Hide = 10107; //顶部状态栏隐藏定时器
    public static final int IA_Title_Show = 10108; //顶部状态栏显示
    public static final int IA_Enter_Class = 10109;
    public static final int IA_Exit_Class = 10110;
    public static final int IA_HIDE_HAND_TIPS = 10111; //隐藏举手提示


    /**
     * Intent extra key whose string value is the course JSON parsed into Course1v1DetailBean in
     * initData.
     */
    public static final String EXTRA_DATA = "data";
    /**
     * Shared lesson state read and written throughout: course info, selected material index
     * mH5Idx, teacher presence and the class-ended flag.
     */
    public ClassMsg mCm = new ClassMsg();

    private One2MultiClassFrag mFrag;

    private ViewGroup mRoot; //底层
    private View mViewPoint;//新消息提示view
    private DisplayImageOptions mOptions; //头像options
    private View mViewTeaNew;//老师消息提示view
    //title
    private TextView mTvTitle; //title
    private TextView mTvTime;  //时分
    private ProgressBar mPbTime; //进度条
    private RelativeLayout mRlTitleBar; //title容器
    //root
    private RelativeLayout mLlMessage; //对应mIvHand,同进退
    private ViewStub mVsMsg; //存储聊天界面
    //教材
    private RelativeLayout mRlTeachMaterial;
    private View mLlZoom; //缩放容器
    private View line; //缩放线
    //成员区
    private RecycleImageView mIvAcc; //头像
    private ImageView mIvMaZoom;
    private View mRlMember; //整个成员容器
    private View mRlAcc; //头像容器
    private View mRlStar;
    private ImageView mIvHand;//举手
    //维护状态
    private AudioManager mAudoManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Tracks title bar visibility so taps and IA_Title_Show can toggle it with
     * showTitleBar(!mIsTitleShow).
     */
    private boolean mIsTitleShow; //是否在显示顶部状态区
    private AudioRouter mBAudio;
    private boolean mIsOpen;
    private ListView mLvMsg; //文本消息list view
    private ChatAdapter mMsgAdapter;
    /**
     * Gates the material refresh click so repeated taps in quick succession do not call leaveClass
     * several times.
     */
    private ClickThrottle mRefreshThrottle = new ClickThrottle();
    /**
     * True from the moment the chat panel is opened until its closing animation ends; while true,
     * updateMsg shows neither the teacher banner nor the unread dot.
     */
    private boolean mIsMsgShow;//文本聊天框是否正在显示
    private AnsEasyView mAnsView;//答题框
    //消息单元本地数据
    private TextChatBean mMsgBean;
    private ViewGroup mViewMsgRoot; //承载AnsView
    private ClassManager mClassMgr; //代理
    private Presenter mPresenter;
    private TextView mTvMsgInfo; //新消息详细内容view
    private boolean isShowMeeting;
    private BroadcastReceiver headsetPlugReceiver;//注册的耳机监听广播
    private View mDlgLogOutView;//退出确认对话框
    private BaseFragment mBf;
    private String mAcLog;
    private View mDlgRefrshH5;
    //按用户id取默认头像
    private int[] mIcons = {R.drawable.ic_class_icon0, R.drawable.ic_class_icon1,
            R.drawable.ic_class_icon2, R.drawable.ic_class_icon3,
            R.drawable.ic_class_icon4, R.drawable.ic_class_icon5,
            R.drawable.ic_class_icon6, R.drawable.ic_class_icon7,
            R.drawable.ic_class_icon8, R.drawable.ic_class_icon9};

    /**
     * Sets the room service host and port, then makes the window full screen without a title. Both
     * window calls come before setContentView, and that order is required for requestWindowFeature
     * to take effect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Static connection settings are assigned before super.onCreate, ahead of every other
        // setup step in this class.
        NetConfig.host = "svc.classroom.example";
        NetConfig.port = 6000;
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_cnt);
        // Container id that pushFragment in initData places the class fragment into.
        mCntId = R.id.scr_cnt;
        initData();
    }

    /**
     * Finishes at once when there is no intent. Otherwise it parses the course, and only for a
     * supported course does it create the fragment, ClassManager and audio helpers. For an
     * unsupported course mClassMgr stays null, and destroySdk and sendMsg then do nothing.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            // Starts a statistics session whose data is kept under the app's root directory.
            StatSession ss = new StatSession(FilePaths.rootDir(), "templesson", true);
            ss.start();

            //加入多人课堂初始化
            String data = intent.getStringExtra(EXTRA_DATA);
            Course1v1DetailBean detailBean = JsonUtils.fromJson(data, Course1v1DetailBean.class);
            // Course info is parsed only if mCm does not already hold it, so an existing mInfo is
            // kept.
            if (mCm.mInfo == null)
                mCm.mInfo = CourseBeans.CourseBean.parseData(detailBean);
            // mBf and mFrag refer to the same fragment; mBf is the reference that message
            // forwarding and view lookups use.
            if (mCm.mInfo.checkIfSupport()) {//检测是否支持当前
                mBf = mFrag = new One2MultiClassFrag();
                pushFragment(mBf, 0);

                mClassMgr = ClassManager.getInstance();
                // Gives the room a default log directory only when none was set earlier.
                if (mClassMgr.room.logDir == null)//入参为空
                    mClassMgr.room.logDir = new File(FilePaths.rootDir(), "yylog").getAbsolutePath();
                mAudoManager = (AudioManager) w_.ctx.getSystemService(Context.AUDIO_SERVICE);
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                mBAudio = new AudioRouter();
                mBAudio.setAudioManager(mAudoManager);
            }
        }
    }

    /**
     * 初始化进入信息
     */
    public void initEnterData() {
        //初始化视图
        initView();
        //上课信息
        mTvTitle.setText(mCm.mInfo.title);
        // Progress bar range is the lesson length in seconds. For example, start 1000 and end 4600
        // gives a max of 3600, and the title timer later fills it against the elapsed seconds.
        mPbTime.setMax((int) (mCm.mInfo.endTime - mCm.mInfo.startTime));
        //检测课程开始状态
        showTitleBar(true);
        //头像加载配置
        mOptions = ImageDisplayHelper.buildRoundedOptions(R.drawable.icon_none_light, 300);
        //教材视图
        mClassMgr.getWebView().attachView(mRlTeachMaterial);

        //监听
        ListenReceiver.register(this, 0);

        //SDK入参
        int role = -1;
        // stuId becomes the numeric uid sent to the room. It stays 0 when stuId is empty or cannot
        // be parsed as a long, because parse failures are only logged.
        String stuId = mCm.mInfo.stuId;
        long uid = 0;
        if (!TextUtils.isEmpty(stuId) && !"0".equals(stuId) && !"null".equals(stuId)) {
            try {
                uid = Long.parseLong(stuId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (uid == 0) {
            try {
                uid = Long.parseLong(stuId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The course actId is used as the room role; if it is not an integer, role stays -1.
        try {
            role = Integer.parseInt(mCm.mInfo.actId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Builds the nested JSON {"user":{...}} with nickname, role, trimmed real name, sex,
        // avatar and uid; it is passed to the room as a string by setUserInfo.
        JsonUtils user = new JsonUtils();
        user.put("nickName", mCm.mInfo.stuName);
        user.put("role", "" + role);
        String name = TextUtils.isEmpty(mCm.mInfo.stuName) ? "" : mCm.mInfo.stuName.trim();
        user.put("real_name", name);
        user.put("sex", mCm.mInfo.stuSex);
        user.put("smallimage", mCm.mInfo.stuAvatar);
        user.put("uid", "" + uid);
        JsonUtils userInfo = new JsonUtils().put("user", user.object);

        if (mCm.mInfo.sdkType == 8) {
        }
        // Describes this student, room, channel, role and flags to the room before enter runs, so
        // that connect and enterRoom use these values.
        mClassMgr.room.setUser(uid, mCm.mInfo.stuName)
                .setRoom(mCm.mInfo.courseStyle, mCm.mInfo.roomId)
                .setChannel((byte) 10)//渠道
                .setRole(role)//角色ID
                .setFlags(1, mCm.mInfo.checkHasStuList(), false)
                .setOptions(1)
                .setUserInfo(userInfo.toString());
        //该讲是否结束
        if (mCm.mInfo.endTime == -1) {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
            try {
                Date endDate = dateFormat.parse(mCm.mInfo.endTime + "");
                mCm.mInfo.endTime = endDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Checks the lesson window against server time in seconds. Past the end it shows a toast
        // and sets mClassIsEnd. Inside the window it reports minutes elapsed: start 1000 and
        // current 1750 give 750 / 60 = 12 minutes.
        if (mCm.mInfo.endTime != -1) {
            int current = (int) TimeSync.getServerTime();
            if (current - (int) mCm.mInfo.endTime > 0) {
                _log("课程已结束" + " >>>");
                ToastUtils.showToast(this, "课程已结束");
                mCm.mClassIsEnd = true;
            } else if (current >= mCm.mInfo.startTime && current <= mCm.mInfo.endTime) { //已经开始
                // Integer division drops partial minutes, so 59 seconds in reports 0 minutes.
                ToastUtils.showToast(this, "课程已经开始" + (int) ((current - mCm.mInfo.startTime) / 60) + "分钟");
            }
        }
        //进入课堂
        enter();
    }

    /**
     * 离开教室
     */
    public void leaveClass() {
        // Detaches the listener before leave, so room callbacks raised during teardown no longer
        // reach this activity. Then IA_Enter_Class is posted one second later, and handleMessage
        // hands it to the fragment. The refresh click and the 1306 and 1101 messages all use this
        // path.
        mClassMgr.room.listener = null;
        //释放
        mClassMgr.leave();
        //延时移除view
        commitAction(IA_Enter_Class, 0, null, 1000);
    }

    /**
     * Opens a new room session in a fixed order: listener, log file, open, prepare, material URL,
     * connect, enterRoom. The listener is set first so events from connect and enterRoom are
     * delivered to handleMessage.
     */
    private void enter() {
        mClassMgr.room.listener = this;
        //日志
        mAcLog = "aclog_" + (int) TimeSync.getServerTime() + ".txt";
        // Each entry gets its own log file named by server time in seconds, so repeated enters
        // through leaveClass do not write into one file.
        String path = FilePaths.logFilePath(mAcLog);
        // open and prepare run before the material page is loaded and before the room connects.
        mClassMgr.open(path, null);
        mClassMgr.prepare();
        //加载教材
        if (mCm.mH5Idx != -1 && mCm.mInfo.H5Cdn != null && mCm.mInfo.H5Cdn.size() != 0) {
            // A valid mH5Idx selects that entry's controller from the H5Cdn list. The refresh
            // click moves this index forward, so each refresh loads the next entry.
            mClassMgr.getWebView().loadUrl(mCm.mInfo.H5Cdn.get(mCm.mH5Idx).controller);
        } else if (!TextUtils.isEmpty(mCm.mInfo.controller) && !TextUtils.isEmpty(mCm.mInfo.h5Source)) {
            // Without a CDN list, the course's own controller is used, but only when both
            // controller and h5Source are set.
            mClassMgr.getWebView().loadUrl(mCm.mInfo.controller);
        } else {
            // If no material is configured, the fragment shows an error view instead of loading a
            // page.
            if (mBf instanceof One2MultiClassFrag) {
                ((One2MultiClassFrag) mBf).showErrorView(true, "教材正在配置中");
            } else {
                mClassMgr.getWebView().loadUrl(mCm.mInfo.controller);
            }
        }
        // Connecting and entering the room come last, after the material page has started loading.
        mClassMgr.connect();
        mClassMgr.enterRoom();
    }

    /**
     * 注册有线耳机插入及蓝牙耳机连接监听广播
     */
    private void registerHeadsetPlugReceiver() {
        // Listens for wired headset plug events and Bluetooth headset connection changes; both
        // lead to the same delayed audio routing check.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

        // The receiver only schedules IA_OPEN_BLUETOOTH; the routing decision itself is made in
        // handleMessage.
        headsetPlugReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Bluetooth broadcasts are acted on only when the device has an adapter, because
                // the routing check in handleMessage needs it too.
                if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                    if (mBluetoothAdapter != null) {
                        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
                        _log(ba.getProfileConnectionState(BluetoothHeadset.HEADSET) + "收到蓝牙连接广播");
                        // Removing the pending action before posting it again collapses a burst of
                        // broadcasts into one check 200 ms after the last one.
                        removeActionById(IA_OPEN_BLUETOOTH);
                        commitAction(IA_OPEN_BLUETOOTH, 0, null, 200);
                    }
                } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                    // Wired plug events are handled whether or not an adapter exists; the log
                    // records the current wired state.
                    _log((mAudoManager != null && mAudoManager.isWiredHeadsetOn()) + "收到耳机连接广播");
                    removeActionById(IA_OPEN_BLUETOOTH);
                    commitAction(IA_OPEN_BLUETOOTH, 0, null, 200);

                }
            }
        };

        // Registered in onResume and unregistered in onPause, so there is at most one live
        // receiver while the screen is in the foreground.
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * Dispatches every clickable view of the screen. Logout, refresh, chat, zoom, title toggling
     * and back are handled here. Answer panel controls are passed on to AnsEasyView, and
     * fragment-specific views fall to super.onClick.
     */
    @Override
    public void onClick(View v) {
        //对于非举手按钮的点击事件都要隐藏提示View
        if (v.getId() != R.id.mIvHand) {
            // Tapping anything other than the hand button posts IA_HIDE_HAND_TIPS with no delay,
            // and handleMessage then asks the fragment to hide the hand tips.
            commitAction(IA_HIDE_HAND_TIPS, 0, null, 0);
        }
        switch (v.getId()) {
            case R.id.btn_cancel: //取消退出
                hideDlg(ID_BACK);
                break;
            case R.id.btn_logout:
                checkEnd();
                hideDlg(ID_BACK);
                destroySdk();
                finish();
                break;
            // No break here: after the reload dialog is removed, control falls into the refresh
            // case, so the dialog's button also refreshes the material.
            case R.id.mTvRefreshH5:
                showH5RefreshDlg(false);
            case R.id.mLlRefresh://刷新
                // Turns off the room's auto reload before leaving, so a later 1101 message does
                // not call leaveClass a second time.
                if (!mRefreshThrottle.isBlocked()) {
                    mClassMgr.room.autoReload = false;
                    StatLogger.onEvent("上课", "刷新教材");
                    _log("刷新教材,选择第" + mCm.mH5Idx + "个教材");
                    // Cycles through CDN entries: with three entries the index goes 0 → 1 → 2 → 0.
                    // An index of -1 goes to 0. With no entries it is set to -1, and enter then
                    // falls back to the course's own controller.
                    if (mCm.mInfo.H5Cdn == null || mCm.mInfo.H5Cdn.size() == 0) {
                        mCm.mH5Idx = -1;
                    } else {
                        mCm.mH5Idx++;
                        mCm.mH5Idx %= mCm.mInfo.H5Cdn.size();
                    }
                    // Leaving the class triggers the IA_Enter_Class path, which uses the index
                    // chosen above.
                    leaveClass();
                }
                break;
            case R.id.mLlMessage://文字聊天容器
            case R.id.mViewTeaNew://老师消息内容容器
                _log("点击打开文字聊天");
                // mViewPoint is null until initView has run, so chat cannot be opened before the
                // class views exist.
                if (mViewPoint != null) {
                    showTeaNew(false);
                    //聊天显示标志
                    mIsMsgShow = true;
                    // Opening chat clears the unread dot and the teacher banner, because updateMsg
                    // only shows them while chat is hidden.
                    if (mViewPoint.getVisibility() == View.VISIBLE)
                        mViewPoint.setVisibility(View.GONE);
                    ViewUtils.setVisibility(mRoot, R.id.mRlMsg, View.VISIBLE);
                    initMsg(); //如果不存在,初始化
                    //动画
                    ImageAnimHelper.createTranslate(mViewMsgRoot, w_.viewH, 0, 0, 0, 300, true, 0);
                    ViewUtils.setVisibility(mRoot, R.id.mIvBack1, View.GONE);
                }
                break;
            case R.id.mIvCloseTeaMsg: //关闭老师新消息内容view
                showTeaNew(false);
                break;
            case R.id.mIvMsgClose://关闭文字聊天框
                _log("点击文字聊天关闭");
                closeMsg();
                ViewUtils.setVisibility(mRoot, R.id.mIvBack1, View.VISIBLE);
                mAnsView.resetInputPanel();
                break;
            // Tapping the member area, video area or root toggles the title bar.
            case R.id.mRlMember://顶部区隐藏展示
            case R.id.mLlVideo:
            case R.id.mRoot:
                showTitleBar(!mIsTitleShow);
                break;
            // mRlStar's visibility is the zoom state. When it is hidden, this branch restores the
            // full member panel: height 97 dp, avatar shown, 85x40 dp zoom button, 5 dp margins
            // and green outlined buttons. When it is shown, the other branch collapses the panel.
            case R.id.mLlZoom: //缩放按钮
                if (mRlStar != null) {
                    if (mRlStar.getVisibility() != View.VISIBLE) {
                        mRlStar.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams lpMember = (RelativeLayout.LayoutParams) mRlMember.getLayoutParams();
                        lpMember.height = w_.dp2px(97); //恢复
                        mRlAcc.setVisibility(View.VISIBLE); //显示头像
                        //缩放图标容器
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLlZoom.getLayoutParams();
                        lp.width = w_.dp2px(85);
                        lp.height = w_.dp2px(40);
                        lp.bottomMargin = w_.dp2px(5);
                        RelativeLayout.LayoutParams lpv = (RelativeLayout.LayoutParams) line.getLayoutParams();//缩放线条
                        lpv.rightMargin = 0;
                        //举手及聊天区
                        RelativeLayout.LayoutParams lpH = (RelativeLayout.LayoutParams) mIvHand.getLayoutParams();
                        lpH.bottomMargin = w_.dp2px(5);
                        RelativeLayout.LayoutParams lpM = (RelativeLayout.LayoutParams) mLlMessage.getLayoutParams();
                        lpM.bottomMargin = w_.dp2px(5);
                        mIvHand.setBackgroundResource(R.drawable.circle_stroke_green);
                        mLlMessage.setBackgroundResource(R.drawable.circle_stroke_green);
                        //缩放图标
                        mIvMaZoom.setImageResource(R.drawable.icon_material_scale);
                        LinearLayout.LayoutParams mivlp = (LinearLayout.LayoutParams) mIvMaZoom.getLayoutParams();
                        mivlp.leftMargin = w_.dp2px(5);
                        mLlZoom.setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green);
                        ViewUtils.setVisibility(mRoot, R.id.mTeaLine1, View.VISIBLE);
                        ViewUtils.setVisibility(mRoot, R.id.mTeaLine2, View.VISIBLE);
                    } else {
                        mRlStar.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams lpMember = (RelativeLayout.LayoutParams) mRlMember.getLayoutParams();
                        // Collapsed, the member panel takes the material area's measured height,
                        // so this gives a useful value only after layout has run.
                        lpMember.height = mRlTeachMaterial.getMeasuredHeight();
                        mRlAcc.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLlZoom.getLayoutParams();
                        lp.width = w_.dp2px(50);
                        lp.height = w_.dp2px(40);
                        lp.bottomMargin = w_.dp2px(20);
                        RelativeLayout.LayoutParams lpv = (RelativeLayout.LayoutParams) line.getLayoutParams();//缩放线条
                        lpv.rightMargin = w_.dp2px(130);
                        //举手及聊天区
                        RelativeLayout.LayoutParams lpH = (RelativeLayout.LayoutParams) mIvHand.getLayoutParams();
                        lpH.bottomMargin = w_.dp2px(20);
                        RelativeLayout.LayoutParams lpM = (RelativeLayout.LayoutParams) mLlMessage.getLayoutParams();
                        lpM.bottomMargin = w_.dp2px(20);
                        mIvHand.setBackgroundDrawable(new ColorDrawable(0xffffff));
                        mLlMessage.setBackgroundDrawable(new ColorDrawable(0xffffff));
                        mIvMaZoom.setImageResource(R.drawable.icon_material_zoom);
                        LinearLayout.LayoutParams mivlp = (LinearLayout.LayoutParams) mIvMaZoom.getLayoutParams();
                        mivlp.leftMargin = w_.dp2px(12);
                        mLlZoom.setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green1);
                        ViewUtils.setVisibility(mRoot, R.id.mTeaLine1, View.GONE);
                        ViewUtils.setVisibility(mRoot, R.id.mTeaLine2, View.GONE);
                    }
                    // The fragment also receives the zoom click after the activity has changed its
                    // own layout parameters.
                    if (mBf != null) {
                        mBf.onClick(v);
                    }
                }
                break;
            // Send, phrases, input switch, text field and message background clicks are handled by
            // the answer panel, which exists only after initMsg has inflated it.
            case R.id.mBtnCom:  //发送消息
                if (mAnsView != null) {
                    mAnsView.onClick(v);
                }
                break;
            case R.id.mBtnPhrase:  // 常用语
                if (mAnsView != null) {
                    mAnsView.onClick(v);
                }
                break;
            case R.id.mIvInput:  // 切输入法
                if (mAnsView != null) {
                    mAnsView.onClick(v);
                }
                break;
            case R.id.mEtText:  //键盘
                if (mAnsView != null) {
                    mAnsView.onClick(v);
                }
                break;
            case R.id.view_msg_bg: //隐藏悬浮提示view
                if (mAnsView != null) {
                    mAnsView.onClick(v);
                }
                break;
            // Both back buttons go through onBackPressed, so in class mode they show the leave
            // confirmation.
            case R.id.mIvBack1:
            case R.id.mIvBack://返回
                _log("点击返回");
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 课程已结束时通知更新课程信息
     */
    private void checkEnd() {
        // Posts IA_UPDATE_COURINFO through LocalCenter only when server time is past the lesson
        // end, so that listeners elsewhere refresh the course info.
        long current = TimeSync.getServerTime();
        if (current > mCm.mInfo.endTime) {
            LocalCenter.post(IA_UPDATE_COURINFO, 0, null);
        }
    }

    /**
     * In class mode (mType 0) back shows a confirmation dialog, whose buttons are handled in
     * onClick; any other mode finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (mCm.mType == 0) {
            _log("type - 上课: 退出");
            // The dialog view is inflated and filled once, then reused on every later back press.
            if (mDlgLogOutView == null) {
                mDlgLogOutView = View.inflate(this, R.layout.dialog_logout, null);
                ViewUtils.setText(mDlgLogOutView, R.id.mTvTitle, "温馨提示");
                ViewUtils.setText(mDlgLogOutView, R.id.mTvDesc, "你确定要离开教室吗?");
                ViewUtils.setVisibility(mDlgLogOutView, R.id.mTvDesc, View.VISIBLE);
            }
            showDlg(ID_BACK, mDlgLogOutView, true, R.style.NormalDialog);
        } else {
            _log("type - 预习: 退出");
            finish();
        }
    }

    /**
     * 管理休眠
     */
    private PowerManager.WakeLock wakeLock = null;

    /**
     * Releases the screen wake lock and unregisters the headset receiver when the screen leaves
     * the foreground. This mirrors onResume, so each resume can create both again without leaking.
     */
    @Override
    public void onPause() {
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
        // The receiver field is cleared after unregistering, so a second pause does not unregister
        // it again.
        if (headsetPlugReceiver != null) {
            unregisterReceiver(headsetPlugReceiver);
            headsetPlugReceiver = null;
        }
        super.onPause();
    }

    /**
     * Keeps the screen fully awake during class, re-checks audio routing 200 ms after each resume,
     * and starts listening for headset changes.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        // A lock is created only when onPause has released the previous one, so locks do not pile
        // up across resumes.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "OpenClassFullAct");
            wakeLock.acquire();
        }
        // Headsets may have been connected or removed while paused, so routing is re-checked on
        // every resume.
        removeActionById(IA_OPEN_BLUETOOTH);
        commitAction(IA_OPEN_BLUETOOTH, 0, null, 200);
        registerHeadsetPlugReceiver();
        super.onResume();
    }

    /**
     * Calling destroySdk here is harmless after a logout, because destroySdk clears mClassMgr and
     * turns later calls into no-ops.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroySdk();
    }

    /**
     * Detaches the listener before destroying the manager, so no callbacks arrive during teardown.
     * Setting mClassMgr to null makes repeated calls do nothing.
     */
    private void destroySdk() {
        if (mClassMgr != null) {
            mClassMgr.room.listener = null;
            mClassMgr.destroy(false);
            mClassMgr = null;
        }
    }

    /**
     * Central dispatcher for room event codes and this activity's own IA_ actions. Many codes are
     * passed to the fragment unchanged. Member, teacher and audio events first update local state
     * or the UI. The method returns true for every message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // These codes are forwarded to the fragment without any local handling.
            case 1210:
            case 1211:
            case 1301:
            case 1303:
            case 1304:
            case 1305:
            case 270001:
            case 270008:
                if (mBf != null) {
                    mBf.handleMessage(msg);
                }
                break;
            case 1300: // 成员更新
                _log("AcMgr.MSG_MemberUpdate >>> " + msg.arg1);
                // arg1 6 only shows the hand-raise limit toast and returns early, so the fragment
                // never sees it.
                if (msg.arg1 == 6) {
                    ToastUtils.showToast(this, "举手人数已超过上限，请稍后再试");
                    _log("举手人数已超过上限");
                    break;
                }
                // For arg1 0 the role is set by payment status (16 for paid, 32 otherwise), and
                // then this student's avatar is shown from the room's member map keyed by selfId.
                if (msg.arg1 == 0) {
                    if (mClassMgr == null) {
                        break;
                    }
                    if (AppConfig.isPaidUser()) {
                        _log("付费用户");
                        mClassMgr.setRole(16);//付费用户
                    } else {
                        _log("非付费用户");
                        mClassMgr.setRole(32); //非付费用户
                    }
                    ClassRoomInfo.StudentInfo stu = mClassMgr.room.members.get(mClassMgr.room.selfId);
                    if (mCm.mInfo.courseStyle == 9) {
                        if (stu != null)
                            mIvAcc.loadImage(stu.avatar, mOptions); //显示头像
                    } else if (mCm.mInfo.courseStyle == 8) {
                        if (stu != null) {
                            // courseStyle 8 picks one of the ten default avatars in mIcons by uid
                            // modulo 10; for example, uid 1234 selects icon index 4.
                            int mod = (int) stu.uid % 10;
                            mIvAcc.setImageResource(mIcons[mod]);
                        }
                    }
                }
                if (mBf != null) {
                    mBf.handleMessage(msg);
                }
                break;
            case 1302:
            case IA_Enter_Class:
            case IA_Exit_Class:
                if (mBf != null) {
                    mBf.handleMessage(msg);
                }
                break;
            // A 1306 event runs the same leave and re-enter path as a manual refresh, keeping the
            // current material index.
            case 1306:
                _log("换老师，重新刷新教材,选择第" + mCm.mH5Idx + "个教材");
                leaveClass();
                break;
            case 270004:
            case 270007:
                if (mBf != null) {
                    mBf.handleMessage(msg);
                }
                break;
            // Pushes course, student, page, class state, user and material data into the H5 bridge
            // and commits it. It needs the manager, its h5 bridge and course info to exist.
            case 3001:
                if (mClassMgr != null && mClassMgr.h5 != null && mCm != null && mCm.mInfo != null) {
                    String fligsMaterUrl = "";
                    String flagController = "";
                    // Uses the same source rule as enter: the selected CDN entry when the index
                    // and list are valid, otherwise the course's own h5Source and controller.
                    if (mCm.mH5Idx != -1 && mCm.mInfo.H5Cdn != null && mCm.mInfo.H5Cdn.size() != 0) {
                        fligsMaterUrl = mCm.mInfo.H5Cdn.get(mCm.mH5Idx).courseH5Source;
                        flagController = mCm.mInfo.H5Cdn.get(mCm.mH5Idx).controller;
                    } else {
                        fligsMaterUrl = mCm.mInfo.h5Source;
                        flagController = mCm.mInfo.controller;
                    }
                    mClassMgr.h5.setCourse(mCm.mInfo.roomId, 0, mCm.mInfo.courseStyle, "cn", mCm.mInfo.textType);
                    mClassMgr.h5.setStudent(mClassMgr.room.selfId, mClassMgr.room.selfId, mCm.mInfo.stuName, mCm.mInfo.stuSex, 0, 2);
                    // The material URL is passed Base64-encoded from its bytes in the platform
                    // default charset.
                    mClassMgr.h5.setPages(mCm.mInfo.h5PageCount, Base64.encodeToString(fligsMaterUrl.getBytes(), Base64.DEFAULT));
                    mClassMgr.h5.setClassState(mClassMgr.room.classState, mClassMgr.room.classConfig);
                    mClassMgr.h5.setUser(mClassMgr.room.selfId, mCm.mInfo.stuName, mCm.mInfo.stuName, mCm.mInfo.stuSex, 0, 2);
                    mClassMgr.h5.setMaterial(mCm.mInfo.objCourseAllInfo, flagController, fligsMaterUrl);
                    mClassMgr.h5.commit();
                }
                break;
            case 3002:
                // A 3002 event shows the full-screen material reload dialog over mRoot.
                showH5RefreshDlg(true);
                break;
            case 3003:
                if (mBf != null && msg != null)
                    mBf.handleMessage(msg);
                break;
            case 10003: //老师进/出教室
                // The high byte of arg1 says whether the teacher entered or left (zero means
                // entered), and the low byte is kept as a sub-code. For example, 0x0101 means left
                // with sub-code 1, and 0x0002 means entered with sub-code 2.
                int enterClassRoomMask = (msg.arg1 & 0xff00);
                boolean enterClassRoom = (enterClassRoomMask == 0);
                msg.arg1 &= 0xff;
                if (enterClassRoom) {
                    // A repeated enter event while the teacher is already marked present is
                    // dropped here and never reaches the fragment.
                    if (mCm.mTeacherInClass)
                        break;
                    mCm.mTeacherInClass = true;

                    // Sub-code 2 marks the teacher as present without showing the toast.
                    if (msg.arg1 != 2) {
                        ToastUtils.showToast(this, "老师已进入教室，开始上课啦！");
                        _log(":老师进入教室");
                    }
                } else {
                    // Leaving with sub-code 0 shows the teacher-left toast. Sub-code 1 chooses
                    // between the two waiting toasts depending on whether server time is before
                    // the lesson start.
                    mCm.mTeacherInClass = false;
                    if (msg.arg1 == 0) {
                        ToastUtils.showToast(this, "老师已离开教室，请耐心等待。");
                        _log(":老师离开教室");
                        long current = TimeSync.getServerTime();
                        if (mCm.mInfo.startTime != -1) {
                            if (current >= mCm.mInfo.startTime && current <= mCm.mInfo.endTime) {
                            }
                        }
                    } else if (msg.arg1 == 1) {
                        long current = TimeSync.getServerTime();
                        if (mCm.mInfo.startTime != -1 && current < mCm.mInfo.startTime) {
                            ToastUtils.showToast(this, "上课时间还未到，先预习一下教材吧！");
                        } else {
                            ToastUtils.showToast(this, "老师还没来，先预习下教材耐心等待老师上课吧");
                        }
                    }
                }

                // The fragment receives the low-byte sub-code in arg1 and the direction in arg2: 1
                // for entered, 0 for left.
                msg.arg2 = enterClassRoom ? 1 : 0;
                if (mBf != null) {
                    mBf.handleMessage(msg);
                }
                break;
            // A 270002 event re-checks audio routing 200 ms later and is also passed to the
            // fragment.
            case 270002:
                removeActionById(IA_OPEN_BLUETOOTH);
                commitAction(IA_OPEN_BLUETOOTH, 0, null, 200);
                if (mBf != null) {
                    mBf.handleMessage(msg);
                }
                break;
            // A 10004 event shows a toast and closes the screen.
            case 10004: // 退出课室
                ToastUtils.showToast(this, "已退出课堂");
                finish();
                break;
            case 1208:
                if (mBf != null) {
                    mBf.handleMessage(msg);
                }
                break;
            // Audio routing depends on the Bluetooth headset profile state. When connected, the
            // speaker is turned off and Bluetooth audio is used. When disconnected, Bluetooth
            // audio is turned off and the speaker is used unless a wired headset is plugged in.
            case IA_OPEN_BLUETOOTH: //蓝牙判断
                if (mBluetoothAdapter != null) {
                    int a2dp = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                    if (BluetoothProfile.STATE_CONNECTED == a2dp) {
                        mAudoManager.setSpeakerphoneOn(false);
                        mBAudio.setBluetoothOn(true);
                    } else if (mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                        mBAudio.setBluetoothOn(false);
                        mAudoManager.setSpeakerphoneOn(!mAudoManager.isWiredHeadsetOn());
                    }
                }
                break;
            case IA_TeaNew://老师消息提示移除
                showTeaNew(false);
                break;
            case 1205://文字聊天消息
                updateMsg();
                break;
            case 1101:
                // A 1101 event leaves and re-enters only while autoReload is on; the refresh click
                // turns it off.
                if (mClassMgr.room.autoReload) {
                    leaveClass();
                }
                break;
            case IA_Title_Timer://顶部状态栏显示定时器
                // The title timer reposts itself every second until showTitleBar(false) removes
                // it.
                removeActionById(IA_Title_Timer);
                commitAction(IA_Title_Timer, 0, null, 1000);
                // Elapsed seconds come from device time, and the bar stops at its max. The text is
                // not capped: 3725 seconds shows "62:05".
                int progress = (int) ((System.currentTimeMillis() / 1000) - mCm.mInfo.startTime);
                //设置显示
                mPbTime.setProgress(progress > mPbTime.getMax() ? mPbTime.getMax() : progress);
                mTvTime.setText(String.format("%02d:%02d", progress / 60, progress % 60));
                break;
            case IA_Title_Hide:
                showTitleBar(false);
                break;
            case IA_Title_Show:
                showTitleBar(!mIsTitleShow);
                break;
            case IA_HIDE_HAND_TIPS:
                if (mBf instanceof One2MultiClassFrag) {
                    ((One2MultiClassFrag) mBf).hideHandTips();
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }
        // Returning true tells Handler that every message was handled here, including those passed
        // to super.
        return true;
    }

    /**
     * Handles ID_BACK by treating it as a back press; every other type goes to the base class. The
     * method returns 1 in all cases.
     */
    @Override
    public int onActMsg(int type, Object obj1, int obj2, Object obj3) {
        switch (type) {
            case ID_BACK:
                onBackPressed();
                break;
            default:
                super.onActMsg(type, obj1, obj2, obj3);
                break;
        }
        return 1;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Looks up all class views through the fragment, so the fragment's view must already
        // exist. Initialising the chat area last lets initMsg use the views found above.
        mIvAcc = (RecycleImageView) mBf.findById(R.id.mIvAcc); //头像懒加载
        mRoot = (ViewGroup) mBf.findById(R.id.mRoot);//底层
        mViewPoint = mBf.findById(R.id.mViewPoint);  //新消息提示view
        mViewTeaNew = mBf.findById(R.id.mViewTeaNew);//老师消息提示view
        mTvTitle = (TextView) mBf.findById(R.id.mTvTitle);//title
        mTvTime = (TextView) mBf.findById(R.id.mTvTime);//时分
        mPbTime = (ProgressBar) mBf.findById(R.id.mPbTime); //进度条
        mRlTeachMaterial = (RelativeLayout) mBf.findById(R.id.mRlTeachMaterial);//WebView  H5
        mLlMessage = (RelativeLayout) mBf.findById(R.id.mLlMessage); //文字聊天
        mRlTitleBar = (RelativeLayout) mBf.findById(R.id.mRlTitleBar); //顶部title栏
        mLlZoom = mBf.findById(R.id.mLlZoom);
        line = mBf.findById(R.id.mLine);
        mIvMaZoom = (ImageView) mBf.findById(R.id.mIvMaZoom);
        mRlMember = mBf.findById(R.id.mRlMember);
        mRlAcc = mBf.findById(R.id.mRlAcc);
        mRlStar = mBf.findById(R.id.mRlStar);
        mIvHand = (ImageView) mBf.findById(R.id.mIvHand);//举手
        // Chat is inflated here, when the class is entered, instead of waiting for the first time
        // the chat is opened.
        initMsg();
    }

    /**
     * 初始化文本聊天
     */
    private void initMsg() {
        // mVsMsg doubles as the "already inflated" flag. Once inflated, the stub leaves the
        // hierarchy, so this block runs only once and later calls return at once.
        if (mVsMsg == null) {
            mVsMsg = (ViewStub) mBf.findById(R.id.mVsMsg);
            //根据ViewStub是否实例化判断答题框是否已经初始化
            if (mVsMsg != null) {
                // The inflated panel gets the chat list, its adapter and an AnsEasyView attached
                // to the same ClassManager used for sending.
                mViewMsgRoot = (ViewGroup) mVsMsg.inflate();
                mLvMsg = (ListView) mViewMsgRoot.findViewById(R.id.mLvMsg); //List View
                mAnsView = new AnsEasyView(mBf); //答题框
                mMsgAdapter = new ChatAdapter(this);
                mAnsView.setClassInfo(mClassMgr); //聊天面板初始化
                mLvMsg.setAdapter(mMsgAdapter);
                ViewUtils.attachTo(mAnsView, mViewMsgRoot, null);

                // The chat panel starts hidden and appears only through the chat click in onClick.
                ViewUtils.setVisibility(mViewMsgRoot, R.id.mRlMsg, View.GONE);
            }
        }
    }

    /**
     * Slides the chat panel down by the view height over 150 ms. It keeps mIsMsgShow true until
     * the animation ends, so messages arriving during the slide show no banner or dot.
     */
    private void closeMsg() {
        TranslateAnimation ani = ImageAnimHelper.createTranslate(mViewMsgRoot, 0, w_.viewH, 0, 0, 150, true, 0);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation is cleared before the panel is hidden, so the panel is not left
                // drawn at its shifted position.
                mIsMsgShow = false;
                mViewMsgRoot.clearAnimation();
                ViewUtils.setVisibility(mViewMsgRoot, R.id.mRlMsg, View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mViewMsgRoot.startAnimation(ani);
    }

    /**
     * 展示H5重载对话框
     */
    private void showH5RefreshDlg(boolean flag) {
        // Inflates the reload dialog once. true attaches it full-screen over mRoot; false detaches
        // it.
        if (mDlgRefrshH5 == null)
            mDlgRefrshH5 = View.inflate(mRoot.getContext(), R.layout.dlg_h5_err, null);
        if (!flag) {
            ViewUtils.attachTo(mDlgRefrshH5, null, null);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            ViewUtils.attachTo(mDlgRefrshH5, mRoot, lp);
        }
    }

    /**
     * 更新消息内容
     */
    public void updateMsg() {
        // Replaces the adapter's list with the room's message list and scrolls to the end. The
        // last message then decides whether to show the teacher banner or the unread dot, and any
        // exception is only logged.
        if (mMsgAdapter != null) {
            try {
                LinkedList<TextChatBean> ll = mClassMgr.room.messages;
                mMsgAdapter.setMessages(ll);
                // Selecting count - 1 moves to the newest message.
                mLvMsg.setSelection(mLvMsg.getAdapter().getCount() - 1);
                // mMsgBean is the message that showTeaNew later displays, so updateMsg must set it
                // before showTeaNew(true) is called.
                mMsgBean = ll.peekLast();
                if (mMsgBean != null) {
                    //老师消息
                    if (mMsgBean.isTeacher && !mIsMsgShow) {
                        showTeaNew(true); //显示最后一条消息
                    }
                    // The dot appears for any message whose sender id differs from this student's
                    // stuId while chat is closed, including teacher messages.
                    if (!mCm.mInfo.stuId.equals(String.valueOf(mMsgBean.senderId)) && !mIsMsgShow) {
                        mViewPoint.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 展示最新消息内容
     */
    private void showTeaNew(boolean flag) {
        // Shows the last message as "sender : text" for 10 seconds, or hides the banner. Image
        // messages show a picture label, and multi-line text shows only its first line.
        if (mViewTeaNew != null) {
            if (flag) {
                if (mTvMsgInfo == null) {
                    mTvMsgInfo = (TextView) mViewTeaNew.findViewById(R.id.mTvMsgInfo);
                }
                //一个文字内容可能包含多条消息 展示的时候只取第一行
                if (mMsgBean.content.contains("[Image:")) {
                    // Any content containing the image marker is shown as "#图片#" instead of the
                    // raw text.
                    mTvMsgInfo.setText(mMsgBean.sender + " : " + ((mMsgBean.content).contains("[Image:") ? "#图片#" : mMsgBean.content));
                } else if (mMsgBean.content.contains("\n")) {
                    try {
                        // For content "hi\nthere", only "hi" is shown after the sender name.
                        String[] content = mMsgBean.content.split("\n");
                        mTvMsgInfo.setText(mMsgBean.sender + " : " + content[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mTvMsgInfo.setText(mMsgBean.sender + " : " + mMsgBean.content);
                }
                // Removing the pending hide before posting again restarts the 10-second window for
                // each new teacher message.
                removeActionById(IA_TeaNew);
                mViewTeaNew.setVisibility(View.VISIBLE);
                commitAction(IA_TeaNew, 0, null, 10000);
            } else {
                mViewTeaNew.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 发送文本消息
     */
    public void sendMsg(String msgInfo) {
        // Does nothing when the manager is gone, and shows a network toast when there is no
        // connection. Otherwise the manager sends the text.
        if (mClassMgr != null) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showToast(this, R.string.net_exception);
                return;
            }
            mClassMgr.sendText(msgInfo, true);
        }
    }

    /**
     * 显示顶部标题区
     */
    private void showTitleBar(boolean show) {
        // A null mPbTime means initView has not run yet, so the call is ignored. Showing fills the
        // clock from device time, starts the per-second timer only before the lesson end, and
        // schedules an automatic hide after 5 seconds.
        if (mPbTime != null) { //时间条
            mIsTitleShow = show;
            if (show) {
                long current = (System.currentTimeMillis() / 1000);
                int progress = (int) ((System.currentTimeMillis() / 1000) - mCm.mInfo.startTime);
                // A negative progress means the lesson has not started: the bar stays at 0, and
                // the label replaces the clock.
                if (progress < 0) {
                    mPbTime.setProgress(0);
                    mTvTime.setText("课程未开始");
                } else {
                    // The first timer tick is posted 50 ms later; the timer then repeats every
                    // second from handleMessage.
                    if (current < mCm.mInfo.endTime) {
                        commitAction(IA_Title_Timer, 0, null, 50);
                    } else {
                        // After the end time, no timer runs, and both the bar and the clock are
                        // fixed at the full lesson length.
                        progress = mPbTime.getMax();
                    }
                    //设置显示
                    mPbTime.setProgress(progress);
                    mTvTime.setText(String.format("%02d:%02d", progress / 60, progress % 60));
                }
                mRlTitleBar.setVisibility(View.VISIBLE);
            } else {
                mRlTitleBar.setVisibility(View.GONE);
            }
            //状态栏隐藏移除
            if (show) {
                // Every show posts an IA_Title_Hide 5 seconds later, so the bar closes by itself
                // unless it is toggled first.
                commitAction(IA_Title_Hide, 0, null, 5 * 1000);
            } else {
                // Hiding cancels both the clock timer and any pending auto-hide.
                removeActionById(IA_Title_Timer);
                removeActionById(IA_Title_Hide);
            }
        }
    }

}

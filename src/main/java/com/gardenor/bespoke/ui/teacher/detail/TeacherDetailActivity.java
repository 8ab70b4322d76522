/*
 * Shows one teacher's profile and lets the user pick lesson slots to book with that teacher. Data
 * comes from BaseAsyncTask jobs that report to onPostExecute by request code. Code 1001 loads the
 * details, and only a non-null result starts 1005, the schedule load. Codes 1003 and 1004 add the
 * teacher to favorites or remove it. The date picker (this activity is its OnChosenCallback) asks
 * enable before a pick, then reports through onDateChosen and selectedTime. The confirm button may
 * pass through a regular-slot dialog before opening the preview page, and most handlers read
 * mTeacherInfoBean, which stays null until 1001 returns a bean.
 */
package com.gardenor.bespoke.ui.teacher.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import app.classroom.AppState;
import app.notification.NotificationEnableDialog;
import res.R;
import app.res.R2;
import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.appstub.openclass.view.CourseBannerView;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.Callback2;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.SwitchConfig;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.adapter.BespokeTeaAdapter;
import com.gardenor.bespoke.adapter.TeaAttendActAdapter;
import com.gardenor.bespoke.bean.AppointSucEvent;
import com.gardenor.kid.bean.event.CollectEvent;
import com.gardenor.bespoke.bean.LevelKInfoBean;
import com.gardenor.bespoke.bean.TeaInfoDetailActivityBean;
import com.gardenor.bespoke.bean.TeacherDetailsBean;
import com.gardenor.kid.bean.teacher.TeacherInfoDetailArchiveBean;
import com.gardenor.kid.bean.teacher.TeacherInfoDetailTesolBean;
import com.gardenor.bespoke.bean.TeacherScheduleInfoBean;
import com.gardenor.bespoke.dao.TeacherCollectionDao;
import com.gardenor.bespoke.dao.TeacherDao;
import com.gardenor.bespoke.ui.PlanBookBespokeActivity;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.kid.dialog.InteractionDialog;
import com.gardenor.bespoke.view.DatePickerView;
import com.gardenor.kid.biz.teacher.detail.TeacherEvaluateListBAct;
import com.gardenor.kid.biz.teacher.view.LikeExplainDialog;
import com.gardenor.bespoke.view.MyListView;
import com.gardenor.bespoke.view.PlayVoiceView;
import com.gardenor.bespoke.view.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import result.ApiResult;

/**
 * 老师详情页
 */
@Route(path = "/teacher/TeacherDetail")
public class TeacherDetailActivity extends AbsBaseActivity implements MyVerticalScrollView.ILayoutListener, View.OnClickListener, Callback2, DatePickerView.OnChosenCallback, ShareDialog.ShareCallback {

    /**
     * Log tag used by selectedTime and checkNotification.
     */
    private static final String TAG = "TeacherDetailActivity";

    @BindView(R2.id.iv_back)
    ImageView mImBack;//返回按钮
    @BindView(R2.id.tv_class_num)
    TextView mTvClassNum;
    @BindView(R2.id.tv_no_time)
    TextView mTvNoTime;
    @BindView(R2.id.ll_tea_notime)
    LinearLayout mLlTeaNoTime;
    @BindView(R2.id.iv_tea_mp3)
    PlayVoiceView mIvTeaMp3;

    @BindView(R2.id.tea_bottombar)
    View mBottomBar;
    @BindView(R2.id.tea_bespoke_title)
    TextView mBespokeTitle;
    @BindView(R2.id.tea_bespoke_table)
    RelativeLayout mBespokeTable;
    @BindView(R2.id.tea_bespoke_gap)
    View mBespokeGap;

    @BindView(R2.id.iv_tea_collect) //收藏按钮
    LottieAnimationView mIvCollect;
    @BindView(R2.id.tv_collect_num)
    TextView mTvCollect;
    @BindView(R2.id.tv_teadetail_commentNum)
    TextView mTvCommentNum;
    @BindView(R2.id.tv_teacher_score)
    TextView mTvTeacherScore;//老师评价分
    @BindView(R2.id.sl_tea_summery)
    SequentialLayout mTags;//小猫摘要
    @BindView(R2.id.tv_tag_title)
    TextView mTvTagTitle;//小猫摘要
    @BindView(R2.id.tea_rl_introduce)
    View mRlTeaIntroduce;//老师介绍布局

    @BindView(R2.id.time_view_head)
    TimePickerView mTimeView_head;//时间摘要 上边
    @BindView(R2.id.tea_detail_dateview)
    DatePickerView mDateView;//时间选择
    @BindView(R2.id.tea_detail_timeview)
    TimePickerView mTimeView;//时间选择
    @BindView(R2.id.tv_tea_des_en)
    TextView mTvTeaDes3;//老师介绍3
    @BindView(R2.id.tv_teadetail_open)
    TextView mTvTeaOpenDes;
    @BindView(R2.id.tv_teadetail_close)
    TextView mTvTeaCloseDes;
    @BindView(R2.id.tv_sure_order)
    TextView mTvSureOrder;
    @BindView(R2.id.sl_tea_tags)
    SequentialLayout mTvTeaTags;//教师标签
    //标题
    @BindView(R2.id.tv_teadetail_name)
    TextView mTvTeaName;
    @BindView(R2.id.im_tea_photo)
    WebImageView mIvTeaPhonto;
    @BindView(R2.id.vscrollview)
    MyVerticalScrollView mVerticalScrollView;//最外面的滚动控件
    @BindView(R2.id.hscrollview_head)
    MyHorizontalScrollView myHScrollView_head;//时间head横向
    @BindView(R2.id.hscrollview_time)
    MyHorizontalScrollView mTimeView_time;//滚动的时间表
    @BindView(R2.id.hscrollview_date)
    MyHorizontalScrollView mHScrollView_date;//datepickerview具有滚动效果的
    @BindView(R2.id.iv_teadetail_star)
    StarView mStarLevel;//星级
    @BindView(R2.id.course_banner_view)
    CourseBannerView mBannerView;//老师banner

    @BindView(R2.id.tea_detail_lay_taghead)
    ViewGroup mLayoutTag;//标签栏布局

    @BindView(R2.id.lv_tea_activities)
    MyListView mTeaAttendSActsLV;//老师活动List
    private TeaAttendActAdapter mTeaAttendActAdapter;
    private View mTeaAttendActHeader;
    @BindView(R2.id.iv_tea_foreign)
    ImageView mImNation;//国籍
    @BindView(R2.id.image_share)
    ImageView mImageShare;//分享

    /**
     * Alias of this activity, used as the Context for intents, dialogs and analytics calls.
     */
    private Context mContext = this;
    private ShareDialog mShareDlg;
    /**
     * Overwritten from the detail bean's pointUser in the 1001 result. Together with mIsMonth it
     * picks the cap in enable: "n" here with "y" in mIsMonth allows only one slot.
     */
    private String mIsPoint = "y";
    private String mIsMonth = "";//是否是包月用户
    /**
     * Read from preferences in initData, defaulting to "n". In the non-flagged branch of enable,
     * any value other than "y" refuses every pick.
     */
    private String mUserisTrail = ""; // 是否需要体验课
    /**
     * Count of picked slots. enable and onDateChosen keep it between 0 and 14, and it drives both
     * the "您已选择" label and the confirm check in onClick.
     */
    private int mSelectedNum = 0;//本次选择的课时数
    /**
     * Running point total: each pick adds 1 for a "ph" teacher and 3 for an "ea" teacher, and
     * other types leave it unchanged. Unlike mSelectedNum, it is not clamped at zero.
     */
    private int mselecedPointNum = 0;//本次选择的点数
    /**
     * Set to the bean's point value plus one in the 1001 result, so a point of 13 gives 14. enable
     * compares it with 14, but both branches then refuse at 14 selected slots.
     */
    private int mTotalSelNum = 0;//最多可选择课时数
    private TeacherDetailsBean mTeacherInfoBean = null;//老师bean
    private TeacherScheduleInfoBean mScheduleInfoBean = null;//老师日程表信息(带有老师各项bean)
    private String mTeacherId = "";//老师ID
    public static final int CANCEL_COLLECT_TEA = 0;//取消收藏老师量标签
    public static final int ADD_COLLECT_TEA = 1;//添加收藏教师标签
    /**
     * Holds the "scroll_index" extra at first. initData may replace it with a pixel offset, and
     * the 1005 result scrolls the date strip to it when it is positive.
     */
    private int mInitIndex = 0;//日期开始的
    /**
     * Copied from the bean's isAc in the 1001 result and forwarded to the preview page as
     * "key_teacher_ac_support".
     */
    private String mTeacherSupportAC = "y";//是否支持AC

    private boolean mIsPrepare = false;

    private LikeExplainDialog mLikeExplainDialog; // 点赞说明弹窗
    private NotificationEnableDialog mEnableNotificationDialog;

    // 课程来源
    private String mFrom;

    // 教师档案
    private ViewGroup mTeacherArchive;
    /**
     * These archive views are looked up by id in setLayout rather than bound by ButterKnife.
     * setArchive fills their text and setTeacherArchiveShrink decides which rows show.
     */
    private ViewGroup mTeacherArchiveItemName;      // 名字
    private TextView mTeacherArchiveName;
    private ViewGroup mTeacherArchiveItemSchool;    // 毕业学校
    private TextView mTeacherArchiveSchool;
    private View mTeacherViewerDiploma;             // 查看毕业证信息
    private ViewGroup mTeacherArchiveItemGoodAt;    // 擅长
    private TextView mTeacherArchiveGoodAt;
    private ViewGroup mTeacherArchiveItemSelfIntroduce; // 自我介绍
    private TextView mTeacherArchiveSelfIntroduce;

    // 预约课程提示
    private View mBookLessonTipGroup;
    /**
     * Tip inside the scrolling content. The 1005 result fills it and shows its group only when the
     * schedule's tip text is non-empty.
     */
    private TextView mBoolLessonTipTextView;

    /**
     * 顶部固定提示信息
     */
    private ViewGroup mFixedBookLessonTipGroup;
    /**
     * Copy of the same tip pinned to the fixed header. changeLayoutState decides its visibility
     * from this view's text.
     */
    private TextView mFixedBookLessonTipTextView;

    /**
     * 标签
     */
    @BindView(R2.id.tea_detail_tag_tesol_description)
    TextView mTvTesolInstr;

    @BindView(R2.id.tea_detail_tag_tesol_name)
    TextView mTvTesolName;

    @BindView(R2.id.tea_detail_group_tesol)
    Group mGroupTesol;

    @BindView(R2.id.tea_detail_tv_h5_name)
    TextView mTvH5Name;

    @BindView(R2.id.tea_detail_tea_h5_description)
    TextView mTvH5Instr;

    @BindView(R2.id.tea_detail_group_h5)
    Group mGroupH5;

    @BindView(R2.id.iv_tesol_description)
    ImageView mIvTesolDesc;

    @BindView(R2.id.iv_tesol_certificate)
    ImageView mIvTesolCert;

    @BindView(R2.id.iv_h5_description)
    ImageView mIvH5Desc;

    @BindView(R2.id.tea_detail_tv_levelk_name)
    TextView mTvLevelKName;
    @BindView(R2.id.tea_detail_tv_levelk_description)
    TextView mTvLevelKInstr;
    @BindView(R2.id.tea_detail_group_levelk)
    Group mGroupLevelK;

    // 问号
    @BindView(R2.id.iv_question_mark)
    View btnQuestion;
    @BindView(R2.id.tv_detail_tip)
    TextView mTvDetailTip; //如果是体验用户 提示文案

    @BindView(R2.id.tea_detail_layout)
    LinearLayout mLinearTeaDetail;

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);//隐藏标题
        // The layout is inflated through the base class's initLayout and then set as content view.
        // The lookups below search that hierarchy, so they must come after setContentView.
        View view = initLayout(R.layout.activity_teacher_detail);
        setContentView(view);

        mTeacherArchive = view.findViewById(R.id.teacher_info_detail_archive);
        mTeacherArchiveItemName = view.findViewById(R.id.teacher_info_detail_archive_item_name);
        mTeacherArchiveName = view.findViewById(R.id.teacher_info_detail_archive_name_value);
        mTeacherArchiveItemSchool = view.findViewById(R.id.teacher_info_detail_archive_item_school);
        mTeacherArchiveSchool = view.findViewById(R.id.teacher_info_detail_archive_school);
        mTeacherViewerDiploma = view.findViewById(R.id.teacher_info_detail_show_diploma);
        mTeacherArchiveItemGoodAt = view.findViewById(R.id.teacher_info_detail_archive_item_good_at);
        mTeacherArchiveGoodAt = view.findViewById(R.id.teacher_info_detail_archive_good_at);
        mTeacherArchiveItemSelfIntroduce = view.findViewById(R.id.teacher_info_detail_archive_item_self_introduce);
        mTeacherArchiveSelfIntroduce = view.findViewById(R.id.teacher_info_detail_archive_self_introduce);

        mBookLessonTipGroup = findViewById(R.id.teacher_info_detail_book_lesson_tip_group);
        mBoolLessonTipTextView = findViewById(R.id.teacher_info_detail_book_lesson_tip_text_view);
        mFixedBookLessonTipGroup = findViewById(R.id.teacher_info_detail_book_lesson_fixed_header_tip_group);
        mFixedBookLessonTipTextView = findViewById(R.id.teacher_info_detail_fixed_header_book_lesson_tip_text_view);

    }

    @Override
    public void init() {
        super.init();
        // Binding must happen before any @BindView field is used. It also wires the @OnClick
        // annotation on onClick for the TESOL and H5 icons.
        ButterKnife.bind(this);
        // Shows the initial count of 0 with the number styled by buildSpannable.
        mTvClassNum.setText(buildSpannable("您已选择 " + mSelectedNum + " 节课"));
        mTvTeaOpenDes.setOnClickListener(this);
        mTvTeaCloseDes.setOnClickListener(this);

        // The date view handles its own clicks and reports picks back to this activity through the
        // chosen callback.
        mDateView.setOnClickListener(mDateView);
        mDateView.setOnChosenCallback(this);//设置点击事件的回调

        // When PlanBookBespokeActivity holds a plan id, automatic double-choosing on the date
        // picker is switched off.
        if (!TextUtils.isEmpty(PlanBookBespokeActivity.Companion.getPlanId()))
            mDateView.setCanAutoChooseDouble(false);

        // 设置时间表的滚动条和时间条联带滚动
        MyHorizontalScrollView tvHScrollView_Head = myHScrollView_head;//时间表的时间栏
        MyHorizontalScrollView tvHScrollView_Time = mTimeView_time;//时间表的滚动条
        MyHorizontalScrollView tvHScrollView_Date = mHScrollView_date;//datepickerview
        // Scroll sync wiring: head and time strips each push their scroll to the date strip, and
        // the date strip pushes to both. Dragging any one of the three therefore moves the other
        // two, with the date strip as the hub.
        tvHScrollView_Head.addScrollListener(new ScrollSyncListener(tvHScrollView_Date));//设置滚动事件监听
        tvHScrollView_Time.addScrollListener(new ScrollSyncListener(tvHScrollView_Date));
        tvHScrollView_Date.addScrollListener(new ScrollSyncListener(tvHScrollView_Head));
        tvHScrollView_Date.addScrollListener(new ScrollSyncListener(tvHScrollView_Time));

        mVerticalScrollView.setHeadLayout(mLinearTeaDetail);
        mVerticalScrollView.setLayoutListener(this);
        mTvTeaOpenDes.setOnClickListener(this);
        mTvSureOrder.setOnClickListener(this);
        btnQuestion.setOnClickListener(this);
        mImBack.setOnClickListener(this);
        mIvCollect.setOnClickListener(this);
        mTvCollect.setOnClickListener(this);
        // Diploma row click opens the certificate viewer branch in onClick.
        mTeacherViewerDiploma.setOnClickListener(this);

        //外教分享开关
        SwitchConfig.setVisible(mImageShare, SwitchConfig.showTeacherShare);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {//老师id，index
            // With no intent, mTeacherId stays "" and mInitIndex stays 0, so no initial scroll
            // happens.
            mTeacherId = intent.getStringExtra("coll_tea_id");
            mInitIndex = intent.getIntExtra("scroll_index", 0);
            mFrom = intent.getStringExtra("from");
        }

        // 是否为体验课会员
        mUserisTrail = PrefsHelper.getString("UserInfo", "UserisTrail", "n");

        // A missing "from" becomes "EMPTY", so analytics and the preview page always receive a
        // non-empty source.
        if (TextUtils.isEmpty(mFrom)) {
            mFrom = "EMPTY";
        }
        DataCollect.onPvEvent(this, "PG_TEACHER_DETAIL",
                new Pair<>("from", mFrom),
                new Pair<>("t_id", mTeacherId)
        );

        // The loading animation started here is stopped in the 1005 branch of onPostExecute, after
        // the schedule arrives.
        startLoadingAnim();//开动画
        // Only the detail load starts here. The schedule load (1005) is chained from the detail
        // result.
        new LoadTeacherDetailTask(this, mTeacherId, this, 1001).execute(); // 加载老师详情信息

        showExperienceUserTip(); // 如果是体验用户,head 显示特定提示文案

        // Converts a column index into the X offset that centers that column on screen. With index
        // 8, a 100 px block and a 1080 px screen, (8 + 0.5) × 100 − 540 = 310, so mInitIndex
        // becomes 310. A result of zero or less returns early and leaves the original index in
        // mInitIndex.
        if (mInitIndex == 0) return;
        int ret = 0;
        DisplayMetrics dis = getResources().getDisplayMetrics();
        int panelW = dis.widthPixels;
        int blockWidth = mDateView.getBlockWidth();
        ret = (int) ((mInitIndex + 0.5f) * blockWidth - panelW / 2);
        if (ret <= 0) return;
        mInitIndex = ret;

    }

    @Override
    protected boolean needEventBus() {
        // Returning true opts this activity into the base class's EventBus handling, which
        // onAppointEvent depends on.
        return true;
    }

    /**
     * Closes this screen when a booking-success event is posted. The handler runs on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointEvent(AppointSucEvent event) {
        finish();
    }

    /**
     * true shows the date strip and hides the no-time box. false hides the bottom bar and date
     * strip and shows the no-time box, the same state as a null schedule in onPostExecute.
     */
    @Override
    public void noChoseTime(boolean isNoChoose) {
        if (isNoChoose) {
            mLlTeaNoTime.setVisibility(View.GONE);
            mHScrollView_date.setVisibility(View.VISIBLE);
        } else {
            mBottomBar.setVisibility(View.GONE);
            mLlTeaNoTime.setVisibility(View.VISIBLE);
            mHScrollView_date.setVisibility(View.GONE);
        }
    }

    /**
     * Each instance copies a source view's scroll position into the single target view given to
     * its constructor.
     */
    class ScrollSyncListener implements MyHorizontalScrollView.IScrollListener {//同步滚动的监听

        MyHorizontalScrollView scrollView; //横向滑动视图

        public ScrollSyncListener(MyHorizontalScrollView scrollView) {
            this.scrollView = scrollView;
        }

        //此方法用来同步时间表的日期
        @Override
        public void relateOtherScrollView(int l, int t, int oldl, int oldt) {//l,t当前滚到的位置，old上一个
            // Skips the call when the target already sits at (l, t). Head and date listen to each
            // other, and time and date likewise, so a position echoed back to the view that
            // started it stops here instead of starting another smooth scroll.
            if ((scrollView.getScrollX() == l) && (scrollView.getScrollY() == t))
                return;
            scrollView.smoothScrollTo(l, t);//这个方法实现View的渐变滚动
        }
    }

    /**
     * Gate checked before a slot toggles. Unchecking always returns true. For a check, false
     * refuses the pick after a purchase dialog or a toast has been shown.
     */
    @Override
    public boolean enable(boolean checked) {
        if (checked) {
            // Flagged free users are blocked only when they are allowed to buy. Otherwise they
            // skip the trial check below and go straight to the count limits.
            if (AppState.hasFlagBitOne() && ("free".equals(AppState.userIsBuy))) {// 体验课会员
                // 是否定级
                if (TextUtils.equals(AppState.isAllowBuy, "y")) {
                    showOptionDialog("购买后即可预约啦！", "购买", "再看看");
                    return false;
                }
            } else {
                // 非付费用户是否定级
                if (!"buy".equals(AppState.userIsBuy) && TextUtils.equals(AppState.isAllowBuy, "y")) {
                    showOptionDialog("购买后即可预约啦！", "购买", "再看看");
                    return false;
                }

                // 体验课程是否完成
                if (!"y".equals(mUserisTrail)) {
                    PromptManager.showToast(this, "请完成一节体验课，体验课确定英语级别后可正常约课");
                    return false;
                }
            }

            // A monthly user without points may hold one slot, so the second pick (mSelectedNum
            // already 1) is refused.
            if ("n".equals(mIsPoint) && "y".equals(mIsMonth)) {//不点课时的包月用户
                if (mSelectedNum >= 1) {
                    PromptManager.showToast(this, "包月用户每天只能约一节课");
                    return false;
                }
            } else {
                // Whatever mTotalSelNum is, both branches refuse a new pick once 14 slots are
                // selected.
                if (mTotalSelNum >= 14) {
                    //最多选择14节课

                    if (mSelectedNum >= 14) {
                        PromptManager.showToast(this, "最多同时选择14节课哟");
                        return false;
                    }
                } else {
                    if (mSelectedNum >= 14) {
                        //不能点超过14节课
                        PromptManager.showToast(this, "最多同时选择14节课哟");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 点击事件
     */
    @OnClick({R2.id.iv_tesol_description, R2.id.iv_tesol_certificate, R2.id.iv_h5_description})
    @Override
    public void onClick(View v) {
        // Handles clicks from listeners set in init, setEventListener and the 1001 result, plus
        // the three ButterKnife-bound icons. Ids that match no branch go to the base class.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();//结束
        } else if (id == R.id.tv_sure_order) {//确认选择
            MobclickAgent.onEvent(this.getApplicationContext(), "Teacherdetails", "约课");
            // At least one slot must be picked before confirming.
            if (mSelectedNum <= 0) {
                PromptManager.showToast(this, "请选择时间");
                return;
            }

            // A true result means the regular-slot dialog is showing. Its confirm button opens the
            // preview page itself, so this path stops here.
            if (showRegularDialog()) {
                return;
            }
            goToPreviewAppoint();

        } else if (id == R.id.iv_teadetail_open) {
            // Expanding shows the self-introduction row when text exists, hides the open button
            // and reveals the introduction block.
            setTeacherArchiveShrink(false);
            mTvTeaOpenDes.setVisibility(View.GONE);
            mRlTeaIntroduce.setVisibility(View.VISIBLE);
            // 埋点
            {
                Map<String, String> eventMap = new HashMap<>(1);
                eventMap.put("teacherid", mTeacherId);
                DataCollect.onClickEvent(this, "CK_TEACHER_DETAIL_MASTER", eventMap);
            }
        } else if (id == R.id.iv_teadetail_close) {
            shrinkTeacherDetailInfo();
        } else if (id == R.id.left) {
            MobclickAgent.onEvent(this.getApplicationContext(), "Teacherdetails", "返回");
            finish();

        } else if (id == R.id.iv_tea_collect || id == R.id.tv_collect_num) {
            MobclickAgent.onEvent(this.getApplicationContext(), "Teacherdetails", "收藏");
            // Ignored until the details have loaded, because the collected flag and counts live in
            // the bean.
            if (mTeacherInfoBean == null) return;
            JSONObject params = new JSONObject();
            try {
                // The teacher id is sent as a long, or 0 when it is not numeric. The put is
                // wrapped to satisfy the checked JSONException.
                params.put("t_id", ParseUtils.parseLongOr(mTeacherId, 0L));
            } catch (Exception e) {
            }
            // Removing a favorite goes through a confirmation dialog. The cancel task only starts
            // from that dialog's confirm button.
            if (mTeacherInfoBean.isCollected()) {//是被收藏的，取消收藏
                showCancelColTeaDia();//取消收藏的弹窗
                DataCollect.onClickEvent(this, "CK_TEACHER_CANCEL_FAVOR", params);
            } else {//收藏
                // Free users and buy-mode users without the trial flag get a toast and no request.
                if ("free".equalsIgnoreCase(AppState.userIsBuy)) {
                    Toast.makeText(this.getApplicationContext(), "购买后收藏老师", Toast.LENGTH_SHORT).show();
                    return;
                } else if (AppState.isBuyMode() && !AppState.isTrail) {
                    Toast.makeText(this.getApplicationContext(), "定级后可收藏", Toast.LENGTH_SHORT).show();
                    return;
                }
                addOrCancelCollectTea(ADD_COLLECT_TEA);
                // After the add request starts, the user may be asked to enable notifications.
                checkNotification();
                DataCollect.onClickEvent(this, "CK_TEACHER_ADD_FAVOR", params);
            }
        } else if (id == R.id.tv_teadetail_commentNum) {
            MobclickAgent.onEvent(this.getApplicationContext(), "Teacherdetails", "评价");
            Intent intent;
            // An abComment value of 1 opens the B variant of the evaluation list, and anything
            // else, including no bean yet, opens the default one.
            if (mTeacherInfoBean != null && mTeacherInfoBean.abComment == 1) {
                intent = new Intent(mContext, TeacherEvaluateListBAct.class);
            } else {
                intent = new Intent(mContext, TeacherEvaluateListActivity.class);
            }
            intent.putExtra("teacherId", mTeacherId);
            startActivity(intent);
            // 埋点
            {
                Map<String, String> eventMap = new HashMap<>(1);
                eventMap.put("teacherid", mTeacherId);
                DataCollect.onPvEvent(this, "PG_TEACHER_DETAIL_COMMENT", eventMap);
            }
        } else if (id == R.id.image_share) {
            // The share dialog is built on the first click with that moment's shareBean and reused
            // on later clicks. A success closes it, while an error only shows a toast and leaves
            // it open.
            if (!mTeacherInfoBean.isShowShare) return;
            MobclickAgent.onEvent(this.getApplicationContext(), "Teacherdetails", "分享外教");
            MobclickAgent.onEvent(this.getApplicationContext(), "TeacherPageShare"); // 单独处理外教页分享
            DataCollect.onClickEvent(this.getApplicationContext(), "老师主页分享");
            DataCollect.onClickEvent(this.getApplicationContext(), "CK_TEACHER_SHARE_TEACHER", Pair.create("tid", mTeacherId));
            if (mShareDlg == null) {
                mShareDlg = new ShareDialog(this, 0.8f);
                mShareDlg.setShareCallback(this);
                mShareDlg.setShareListener(new ShareHelper.ShareListener() {
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        super.onError(platform, t);
                        PromptManager.showToast("分享失败");
                    }

                    @Override
                    public void onSuccess(SHARE_MEDIA platform) {
                        super.onSuccess(platform);
                        PromptManager.showToast("分享成功");
                        mShareDlg.dismiss();
                    }
                });
                mShareDlg.setShareContent(mTeacherInfoBean.shareBean);
            }
            mShareDlg.show();
        } else if (id == R.id.iv_question_mark) { // 显示说明dialog
            showExplainDialog();

        } else if (id == R.id.iv_tesol_description) { // TESOL 提示
            if (mTeacherInfoBean == null) return;
            // The analytics event sends an empty string when the teacher's id is empty.
            DataCollect.onClickEvent(mContext, "CK_TESOL_EXPLANATION", new Pair<>("t_id", TextUtils.isEmpty(mTeacherInfoBean.teaID) ? "" : mTeacherInfoBean.teaID));
            TeacherInfoDetailTesolBean tesolInfo = mTeacherInfoBean.tesolInfo;
            // When tesolInfo is null, the dialog gets an empty title, description and image URL.
            String title = tesolInfo == null ? "" : tesolInfo.title;
            String description = tesolInfo == null ? "" : tesolInfo.description;
            String url = tesolInfo == null ? "" : tesolInfo.certificateExampleUrl;
            InteractionDialog.newInstance(title, description, url).show(getSupportFragmentManager(), "interaction_dialog");
        } else if (id == R.id.iv_tesol_certificate) { // 查看TESOL 证书
            // Opens the certificate viewer with the TESOL certificate image URL and a fixed title.
            DataCollect.onClickEvent(mContext, "CK_TESOL_CERTIFICATION", new Pair<>("t_id", TextUtils.isEmpty(mTeacherInfoBean.teaID) ? "" : mTeacherInfoBean.teaID));
            Intent intent = new Intent(mContext, TeacherInfoDetailCertificateActivity.class);
            intent.putExtra("image_url", mTeacherInfoBean.tesolInfo.certificateUrl);
            intent.putExtra("title", getString(R.string.teacher_info_detail_viewer_tesol_certificate_title));
            startActivity(intent);
        }
        // h5解释说明
        else if (id == R.id.iv_h5_description) {
            // 没有文字和图片时，弹框加载互动课说明页（/InteractiveClass/instructions）
            InteractionDialog.newInstance(mTeacherInfoBean.h5Tag + "说明").show(getSupportFragmentManager(), "interaction_dialog");
        } else if (id == R.id.teacher_info_detail_show_diploma) { // 查看学历证书
            // The diploma image URL comes from the archive's school info. setTeacherArchiveShrink
            // shows this row only when that URL is non-empty.
            DataCollect.onClickEvent(mContext, "CK_EDUCATION_CERTIFICATION", new Pair<>("t_id", TextUtils.isEmpty(mTeacherInfoBean.teaID) ? "" : mTeacherInfoBean.teaID));
            Intent intent = new Intent(mContext, TeacherInfoDetailCertificateActivity.class);
            intent.putExtra("image_url", mTeacherInfoBean.archive.schoolInfo.url);
            intent.putExtra("title", getString(R.string.teacher_info_detail_viewer_diploma_title));
            startActivity(intent);
        } else {
            super.onClick(v);
        }
    }

    // ===当点击的节数到一定程度时，底部显示几节课的元素===
    @Override
    public void onDateChosen(boolean isChecked) {
        // Updates counters after the picker toggles a slot. Example for an "ea" teacher: two picks
        // give 2 slots and 6 points, and unpicking one leaves 1 and 3.
        MobclickAgent.onEvent(this.getApplicationContext(), "Teacherdetails", "选择课程");
        if (isChecked) {
            // At 14 the pick is refused without changing either counter or the label.
            if (mSelectedNum >= 14) {
                PromptManager.showToast(this, "最多同时选择14节课哟");
                return;
            } else {
                mSelectedNum++;
            }
            if ("ph".equals(mTeacherInfoBean.type)) {
                mselecedPointNum++;
            } else if ("ea".equals(mTeacherInfoBean.type)) {
                mselecedPointNum += 3;
            }

        } else {
            mSelectedNum--;
            if ("ph".equals(mTeacherInfoBean.type)) {
                mselecedPointNum--;
            } else if ("ea".equals(mTeacherInfoBean.type)) {
                mselecedPointNum -= 3;
            }
            // Only the slot count is clamped at zero here. The point count can go negative.
            if (mSelectedNum < 0) {
                mSelectedNum = 0;
            }
        }
        // 您已选择节课
        mTvClassNum.setText(buildSpannable("您已选择 " + mSelectedNum + " 节课"));
    }

    /**
     * ope=0 取消收藏, ope=1 收藏
     */
    private void addOrCancelCollectTea(int ope) {
        // Maps the two constants to the cancel (1004) and add (1003) tasks, whose results come
        // back to onPostExecute. Any other value does nothing.
        switch (ope) {
            case CANCEL_COLLECT_TEA: // 取消收藏老师
                new CancelCollectTask(this, mTeacherId, this, 1004).execute();
                DataCollect.onPvEvent(this, "PG_cancel_collection");
                break;
            case ADD_COLLECT_TEA: // 收藏老师
                new AddCollectTask(this, mTeacherId, this, 1003).execute();
                DataCollect.onPvEvent(this, "PG_collection");
                break;
        }
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // Results that arrive after the activity starts finishing are dropped. Every other result
        // closes any progress dialog first.
        if (isFinishing()) return;
        PromptManager.closeProgressDialog();
        // Schedule result. The schedule task is only started from the 1001 branch.
        if (requestCode == 1005) { // 课程排期
            stopLoadingAnim();
            // A null schedule, which LoadScheduleTask returns after a JSON error, switches to the
            // no-time state.
            if (result == null) {
                mBottomBar.setVisibility(View.GONE);
                mLlTeaNoTime.setVisibility(View.VISIBLE);
                mHScrollView_date.setVisibility(View.GONE);
                return;
            } else {
                if (result instanceof TeacherScheduleInfoBean) {
                    mScheduleInfoBean = (TeacherScheduleInfoBean) result;
                    // tips fills the no-time box, and tip fills both booking tip views. The
                    // scrolling tip group is shown only when that text is non-empty, and the fixed
                    // one is decided later in changeLayoutState.
                    mTvNoTime.setText(mScheduleInfoBean.tips);//无时间提示

                    mBoolLessonTipTextView.setText(mScheduleInfoBean.tip);
                    mFixedBookLessonTipTextView.setText(mScheduleInfoBean.tip);
                    mBookLessonTipGroup.setVisibility(TextUtils.isEmpty(mBoolLessonTipTextView.getText()) ? View.GONE : View.VISIBLE);

                    // Both time pickers are bound to the date picker with the same slot list
                    // before the date picker receives the schedule.
                    mTimeView.bindDatePicker(mDateView, mScheduleInfoBean.list);
                    mTimeView_head.bindDatePicker(mDateView, mScheduleInfoBean.list);
                    mDateView.setScheduleInfo(mScheduleInfoBean);//赋值
                    // For free users and users without the trial flag, listNew alone decides
                    // whether the whole booking section shows. Other users keep the layout's
                    // visibility.
                    if ("free".equals(AppState.userIsBuy) || !AppState.isTrail) {//体验用户或未定级
                        List<TeacherScheduleInfoBean.DatePickerViewBean> listNews = mScheduleInfoBean.listNew;
                        if (listNews == null || listNews.size() == 0) {
                            mHScrollView_date.setVisibility(View.GONE);
                            mBespokeTitle.setVisibility(View.GONE);
                            mBespokeTable.setVisibility(View.GONE);
                            mBottomBar.setVisibility(View.GONE);
                            mBespokeGap.setVisibility(View.GONE);
                        } else {
                            mHScrollView_date.setVisibility(View.VISIBLE);
                            mBespokeTitle.setVisibility(View.VISIBLE);
                            mBespokeTable.setVisibility(View.VISIBLE);
                            mBottomBar.setVisibility(View.VISIBLE);
                            mBespokeGap.setVisibility(View.VISIBLE);
                        }
                        mLlTeaNoTime.setVisibility(View.GONE);
                    }
                }
            }

            // The scroll is posted so it runs after the date strip has laid out its new content. A
            // value of zero or less means no initial scroll.
            if (mInitIndex > 0) {
                mHScrollView_date.post(new Runnable() {
                    @Override
                    public void run() {
                        mHScrollView_date.scrollTo(mInitIndex, 0);
                    }
                });//滑动到定位值
            }
            // Returning here means the banner code at the end of this method never runs for a
            // schedule result.
            return;
        }
        if (requestCode == 1001) {//老师详情
            // LoadTeacherDetailTask delivers either a TeacherDetailsBean or null.
            mTeacherInfoBean = (TeacherDetailsBean) result;

            if (mTeacherInfoBean == null) {
                showDefaultErrorHint();
                return;
            }

            // The share click listener is attached only when sharing is allowed. Otherwise the
            // icon is hidden.
            if (!mTeacherInfoBean.isShowShare) {
                mImageShare.setVisibility(View.GONE);
            } else {
                mImageShare.setOnClickListener(this);
            }
            mIsPoint = mTeacherInfoBean.pointUser;//不点课时
            mIsMonth = mTeacherInfoBean.monthUser;//包月用户
            if ("y".equals(mTeacherInfoBean.isAppointToday)) {
            }
            // Example: a point value of 13 gives 14.
            mTotalSelNum = mTeacherInfoBean.point + 1;

            // The schedule is requested only after the details succeed. The bean read by
            // onDateChosen and selectedTime is therefore already set when slots first appear.
            new LoadScheduleTask(this, mTeacherId, this, 1005).execute();//加载预约时间
            int commentNum = mTeacherInfoBean.commentNum;
            // Example mapping: 0 or a negative count shows "还未获得评价", clears the icon and disables
            // the click. 250 shows "共250条". 12000 shows "共9999+条".
            if (commentNum <= 0) { // 小于0
                mTvCommentNum.setText("还未获得评价");
                mTvCommentNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvCommentNum.setEnabled(false);
            } else if (commentNum > 0 && commentNum <= 9999) {
                mTvCommentNum.setText("共" + commentNum + "条");
            } else if (commentNum > 9999) {
                mTvCommentNum.setText("共9999+条");
            }
            String teacherRank = mTeacherInfoBean.score;
            if (!TextUtils.isEmpty(teacherRank)) { // 老师评分
                // Example: a score of "4.9" gives "4.9 小学员喜爱度", with the fixed color and double
                // size over the first three characters, the length of the score text.
                SpannableString spannableString = new SpannableString(teacherRank + " 小学员喜爱度");
                int length = String.valueOf(teacherRank).length();
                spannableString.setSpan(new ForegroundColorSpan(0xFFFF4743), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(2.0f), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvTeacherScore.setText(spannableString);
            } else {
                mTvTeacherScore.setVisibility(View.GONE);
            }
            // 处理点评标签
            List<String> tags = mTeacherInfoBean.mCommentTags;
            // Comment tags fill mTags through buildTags, which hides the layout when the list is
            // null or empty.
            buildTags(tags);
            mTeacherSupportAC = mTeacherInfoBean.isAc;
            mIvTeaPhonto.loadImage(mTeacherInfoBean.teaPic, R.drawable.tea);//加载老师头像
            mTvTeaName.setText(mTeacherInfoBean.teaName);

            // 加载教师相关活动
            handleTeacherActs(mTeacherInfoBean.activityLists);

            // 处理教师标签
            handleTeacherTag(mTeacherInfoBean);

            setTeaDesc(mTeacherInfoBean.teaDescCn, mTeacherInfoBean.talkDesc, mTeacherInfoBean.goodAt);

            // 处理老师档案
            setArchive(mTeacherInfoBean.archive, mTeacherInfoBean.goodAt, mTeacherInfoBean.teaDescCn);
            // The page starts collapsed: the self-introduction row and the introduction block are
            // hidden, and the view scrolls to the top.
            shrinkTeacherDetailInfo();

            // The voice button shows only when the bean has an mp3 URL. The teacher id is passed
            // along with it.
            if (TextUtils.isEmpty(mTeacherInfoBean.teaDescMp3)) {
                mIvTeaMp3.setVisibility(View.GONE);
            } else {
                mIvTeaMp3.setVoice(mTeacherInfoBean.teaDescMp3, mTeacherId);//老师语音介绍
            }
            // true jumps the favorite animation straight to its end state, so a loaded favorite
            // shows without playing the animation.
            setCollectInfo(true);
            buildTeaTags(this, mTeacherInfoBean.teacherLabel, mTvTeaTags);

            //==设置星级==
            mStarLevel.setVisibility(View.VISIBLE);
            //处理星级string计算向上取整数
            double level = BespokeUtils.roundToHalfHour(ParseUtils.parseDoubleOr(mTeacherInfoBean.star, 0.0));
            // The star string is parsed (0.0 if it is not numeric) and passed through
            // BespokeUtils.roundToHalfHour. Total stars are the ceiling and filled stars the
            // floor, so a level of 4.5 shows 5 total and 4 filled, and 4.0 shows 4 and 4.
            mStarLevel.setTotalStar(Math.ceil(level));
            mStarLevel.setCurrentStar(Math.floor(level));

            // Only "usa" and "ca" set a flag icon. Any other nation leaves the flag view as the
            // layout defines it.
            if (TextUtils.equals("usa", mTeacherInfoBean.nation)) {
                mImNation.setImageResource(R.drawable.icon_nation_usa);
                mImNation.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("ca", mTeacherInfoBean.nation)) {
                mImNation.setImageResource(R.drawable.icon_nation_canada);
                mImNation.setVisibility(View.VISIBLE);
            }
        }

        // Add-favorite result. Code 1 marks the bean as collected, raises the count, plays the
        // animation and broadcasts CollectEvent(true). Other codes show the server message, and a
        // null result is ignored.
        if (requestCode == 1003) {
            ApiResult apiResultInfo = (ApiResult) result;
            if (apiResultInfo != null) {
                if (1 == apiResultInfo.code) {
                    mTeacherInfoBean.isCol = "y";
                    mTeacherInfoBean.collectedNum++;
                    setCollectInfo(false);
                    EventBus.getDefault().post(new CollectEvent(true));
                } else {
                    PromptManager.showToast(apiResultInfo.message);
                }
            }
        }
        // Mirror of the add case: code 1 marks the bean not collected, lowers the count and
        // broadcasts CollectEvent(false).
        if (requestCode == 1004) {
            ApiResult apiResultInfo = (ApiResult) result;
            if (apiResultInfo != null) {
                if (1 == apiResultInfo.code) {
                    mTeacherInfoBean.isCol = "n";
                    mTeacherInfoBean.collectedNum--;
                    setCollectInfo(false);
                    EventBus.getDefault().post(new CollectEvent(false));
                } else {
                    PromptManager.showToast(apiResultInfo.message);
                }
            }
        }

        // Reached for detail, add and cancel results, because the schedule branch and a null
        // detail both return earlier. A non-empty ad list shows the banner at 343 × 95, and an
        // empty list leaves the banner untouched.
        if (mTeacherInfoBean.adList.size() > 0) {
            mBannerView.setItemList(mTeacherInfoBean.adList);
            mBannerView.setBannerSize(343, 95);
            mBannerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter and header are each created once, guarded by null, so later loads reuse them
     * instead of stacking headers. The header is added before setAdapter, the order older ListView
     * versions require.
     */
    private void handleTeacherActs(List<TeaInfoDetailActivityBean> teacherActivities) {
        if (!ListUtils.isNullOrEmpty(teacherActivities)) {
            if (mTeaAttendActAdapter == null) {
                mTeaAttendActAdapter = new TeaAttendActAdapter(this);
            }
            mTeaAttendSActsLV.setVisibility(View.VISIBLE);
            mTeaAttendActAdapter.setActivities(teacherActivities);
            if (mTeaAttendActHeader == null) {
                mTeaAttendActHeader = LayoutInflater.from(this).inflate(R.layout.tea_detail_attend_activities_header_layout, null);
                mTeaAttendSActsLV.addHeaderView(mTeaAttendActHeader);
            }
            mTeaAttendSActsLV.setAdapter(mTeaAttendActAdapter);
            mTeaAttendActAdapter.notifyDataSetChanged();
        } else {
            mTeaAttendSActsLV.setVisibility(View.GONE);
        }
    }

    private void setArchive(TeacherInfoDetailArchiveBean archive, String goodAt, String selfintroduce) {
        // Only text is set here. Row and section visibility is decided by setTeacherArchiveShrink.
        mTeacherArchiveName.setText(archive.name);
        mTeacherArchiveSchool.setText(archive.schoolInfo.name);
        mTeacherArchiveGoodAt.setText(goodAt);
        mTeacherArchiveSelfIntroduce.setText(selfintroduce);
    }

    private void setCollectInfo(boolean noAnimation) {
        // Animates only when called with false, which the add-favorite result does. A bean that is
        // not collected resets the animation to its start.
        if (mTeacherInfoBean != null && mTeacherInfoBean.isCollected()) {
            if (noAnimation) {
                mIvCollect.setProgress(1f);
            } else {
                mIvCollect.playAnimation();
            }
        } else {
            mIvCollect.setProgress(0f);
        }
        // 收藏
        int collectedNum = mTeacherInfoBean.collectedNum;
        // A negative count, which repeated cancels could produce, is shown as 0.
        if (collectedNum < 0) {
            collectedNum = 0;
        }
        String txt;
        // Counts up to 9999 are shown as-is, and 100000 or more as "10W+".
        if (collectedNum <= 9999) {
            txt = String.valueOf(collectedNum);
        } else if (collectedNum < 100000) {
            // Counts from 10000 to 99999 are divided by 10000 and cut to three characters: 12345
            // gives "1.2345" and then "1.2W+", and 99999 gives "9.9W+".
            txt = String.valueOf(collectedNum * 1.0 / 10000);
            txt = txt.substring(0, 3) + "W+";
        } else {
            txt = "10W+";
        }
        mTvCollect.setText(txt);
    }

    /**
     * 处理标签
     *
     * @param tagList
     */
    private void buildTags(List<String> tagList) {
        // A null or empty list hides the layout. Otherwise each tag becomes a TextView, on at most
        // two lines with 10 dp spacing.
        if (tagList == null || tagList.size() <= 0) {
            mTags.setVisibility(View.GONE);
        } else {
            mTags.setMaxLines(2);
            mTags.setSpacing(DensityUtil.dp2px(10), DensityUtil.dp2px(10));
            int pH = DensityUtil.dp2px(4);
            int pV = DensityUtil.dp2px(8);
            int size = tagList.size();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(this);
                // pV (8 dp) pads left and right, and pH (4 dp) pads top and bottom.
                textView.setPadding(pV, pH, pV, pH);
                createMutiColorTv(textView, i);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setText(tagList.get(i));
                mTags.addView(textView);
            }
        }
    }

    /**
     * 教师标签，以" | "分隔
     */
    public static void buildTeaTags(Context context, List<String> tagList, SequentialLayout layout) {
        // Every label except the last gets a " | " suffix, so ["A", "B", "C"] shows "A | ", "B | "
        // and "C". A null or empty list hides the layout.
        if (tagList == null || tagList.size() <= 0) {
            layout.setVisibility(View.GONE);
        } else {
            int space = DensityUtil.dp2px(2);
            layout.setSpacing(0, space);
            int size = tagList.size();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(0xFF666666);
                String text = tagList.get(i);
                if (i < size - 1) {
                    text = text + " | ";
                }
                textView.setText(text);
                layout.addView(textView);
            }
        }
    }

    /**
     * 设置标签颜色
     *
     * @param textView
     * @param index
     */
    public static void createMutiColorTv(TextView textView, int index) {

        // Applies the fixed text color and the tag background drawable.
        textView.setTextColor(0xFF26B7FF);
        textView.setBackgroundResource(R.drawable.tea_detail_tag_bg);
    }

    /**
     * 设置星级图片
     */
    public static void setLevelStar(ImageView imageView, int level) {
        // Levels 1 to 4 map to star1 to star4. Level 5 and any other value, such as 0 or 7, show
        // star5.
        if (level != 1) {
            if (level != 2) {
                if (level != 3) {
                    if (level != 4) {
                        if (level != 5) {
                            imageView.setImageResource(R.drawable.star5);
                        } else {
                            imageView.setImageResource(R.drawable.star5);
                        }
                    } else {
                        imageView.setImageResource(R.drawable.star4);
                    }
                } else {
                    imageView.setImageResource(R.drawable.star3);
                }
            } else {
                imageView.setImageResource(R.drawable.star2);
            }
        } else {
            imageView.setImageResource(R.drawable.star1);
        }
    }

    /**
     * 加载老师课程排期 返回:TeacherScheduleInfoBean:老师课程表
     */
    private static class LoadScheduleTask extends BaseAsyncTask<Void, Void, TeacherScheduleInfoBean> {

        /**
         * Static nested task, so it holds no implicit reference to the activity. The activity is
         * passed to the BaseAsyncTask constructor along with the callback and request code.
         */
        private String teacherId;//老师id

        public LoadScheduleTask(Activity context, String teacherId, Callback2 callback2, int requestCode) {
            super(context, callback2, requestCode);
            this.teacherId = teacherId;
        }

        @Override
        protected TeacherScheduleInfoBean doInBackground(Void... params) {
            try {
                return TeacherDao.getTeacherScheduleInfo(AppState.userId, teacherId, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        // Button 1 of the option dialog, labelled "购买" in enable, opens the purchase page.
        super.onOptionDlgBtn1Clicked();
        BespokeUtils.openPurchasePage(this);
    }

    /**
     * 加载老师详情
     */
    private static class LoadTeacherDetailTask extends BaseAsyncTask<Void, Void, TeacherDetailsBean> {

        private String teacherId;//老师ID

        public LoadTeacherDetailTask(Activity context, String teacherId, Callback2 callback2, int requestCode) {
            super(context, callback2, requestCode);
            this.teacherId = teacherId;
        }

        @Override
        protected TeacherDetailsBean doInBackground(Void... params) {
            // A JSONException opens the post-error screen and returns null, which the 1001 branch
            // shows as the default error hint.
            try {
                return TeacherDao.getTeacherDetails(AppState.userId, teacherId,
                        mAppContext);

            } catch (JSONException e1) {
                PromptManager.toPostErrorActivity(mAppContext);
            }
            return null;
        }

    }

    /**
     * 取消收藏的弹窗 dialog
     */
    private void showCancelColTeaDia() {
        // Neither back nor an outside touch closes the dialog. Only "确定" starts the cancel
        // request, and "取消" just dismisses it.
        final TalkAlertDialog newDialog = new TalkAlertDialog(TeacherDetailActivity.this, R.style.dialog_untran);
        newDialog.setCancelable(false);
        newDialog.withTitle("温馨提示").withMessage("您确定要取消收藏该老师吗?").isCancelableOnTouchOutside(false)
                .withButton1Text("确定").withButton2Text("取消").setButton1Click(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                newDialog.dismiss();
                addOrCancelCollectTea(CANCEL_COLLECT_TEA);
            }
        }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newDialog.dismiss();
            }
        }).show();
    }

    /**
     * 取消收藏教师
     */
    public static class CancelCollectTask extends BaseAsyncTask<Void, Void, ApiResult> {
        private String teacherId;

        public CancelCollectTask(Activity context, String teacherId, Callback2 callback2, int requestCode) {
            super(context, callback2, requestCode);
            this.teacherId = teacherId;
        }

        @Override
        protected ApiResult doInBackground(Void... params) {
            // A JSONException opens the post-error screen and returns null, which the 1004 branch
            // ignores.
            ApiResult data = null;
            try {
                data = TeacherCollectionDao.removeFavoriteTeacher(AppState.userId, teacherId,
                        mAppContext);
            } catch (JSONException e1) {
                PromptManager.toPostErrorActivity(mAppContext);
            }
            return data;
        }
    }

    /**
     * 收藏老师
     */
    public static class AddCollectTask extends BaseAsyncTask<Void, Void, ApiResult> {

        private String teacherId;//老师ID

        public AddCollectTask(Activity context, String teacherId, Callback2 callback2, int requestCode) {
            super(context, callback2, requestCode);
            this.teacherId = teacherId;
        }

        @Override
        protected ApiResult doInBackground(Void... params) {
            ApiResult data = null;
            try {
                // A JSONException is only logged. The null result is then ignored by the 1003
                // branch.
                data = TeacherCollectionDao.addFavoriteTeacher(AppState.userId, teacherId, mAppContext);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return data;
        }
    }

    /**
     * 课程发生变化时
     */
    @Override
    public void selectedTime(String weekTime, String dayTime) {
        // weekTime is compared with today in "yyyy-MM-dd" form, and dayTime is parsed as a slot
        // code, with -1 when it is not numeric.
        String todayFormat = BespokeUtils.formatNow("yyyy-MM-dd");

        int code = ParseUtils.parseIntOr(dayTime, -1);
        // When cancelTime is 1, the warning appears for a slot today whose code is not later than
        // the code of BespokeUtils.getDefaultStartTime(). Codes that fail to parse are skipped.
        if (mTeacherInfoBean.cancelTime == 1) { // 如果是一个小时前
            String timeSlotCode = BespokeUtils.getTimeSlotCode(BespokeUtils.getDefaultStartTime());
            int i = ParseUtils.parseIntOr(timeSlotCode, -1);
            Log.i(TAG, "todayFormat>>>" + "  " + todayFormat + "date>>>" + "  " + weekTime);
            if (todayFormat.equals(weekTime) && code <= i && code != -1) {
                Toast.makeText(getApplicationContext(), "您选择的是1小时内的课程，预约成功后将无法取消和修改教材。", Toast.LENGTH_LONG).show();
            }
        } else if (mTeacherInfoBean.cancelTime == 4) { // 如果是四个小时前
            // When cancelTime is 4, the slot label is turned into "yyyy-MM-dd HH:mm:00" for today
            // and parsed.
            if (code != -1) {
                if (todayFormat.equals(weekTime)) {
                    String timeSlot = BespokeUtils.getTimeSlotLabel(dayTime);
                    String appointHourTime = todayFormat + " " + timeSlot + ":00";
                    long timeMillis = Long.MAX_VALUE;
                    try {
                        // If parsing fails, timeMillis stays at Long.MAX_VALUE, so no warning is
                        // shown.
                        timeMillis = DateUtils.parseMillis(appointHourTime, "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception ignored) {
                    }
                    long timeLeft = timeMillis - System.currentTimeMillis();
                    // 14400000 ms is 4 × 3600 × 1000, so slots starting within four hours warn. A
                    // slot that has already started gives a negative gap and warns as well. Other
                    // cancelTime values never warn.
                    if (timeLeft <= 14400000L) {//相差4个小时内给出提示
                        Toast.makeText(getApplicationContext(), "您选择的是4小时内的课程，预约成功后将无法取消。", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    private void handleTeacherTag(TeacherDetailsBean teacherData) {
        // TESOL
        {
            // tesolInfo is read without a null check here, unlike the TESOL description click
            // branch.
            mTvTesolInstr.setText(teacherData.tesolInfo.instruction);
            mIvTesolCert.setVisibility(teacherData.tesolInfo.hasCertificate() ? View.VISIBLE : View.GONE);
            mGroupTesol.setVisibility(teacherData.tesolInfo.hasTesol() ? View.VISIBLE : View.GONE);
        }
        // H5
        {
            mTvH5Name.setText(teacherData.h5Tag);
            mTvH5Instr.setText(teacherData.h5Instruction);
            mGroupH5.setVisibility(teacherData.getSupportH5() ? View.VISIBLE : View.GONE);
        }

        // LevelK
        {
            LevelKInfoBean levelKInfoBean = teacherData.levelKInfoBean;
            if (levelKInfoBean != null && levelKInfoBean.display != 0) {
                mGroupLevelK.setVisibility(View.VISIBLE);

                // Empty title or instruction text falls back to fixed Level S text.
                mTvLevelKName.setText(TextUtils.isEmpty(levelKInfoBean.title) ? "Level S预备级教材" : levelKInfoBean.title);
                mTvLevelKInstr.setText(TextUtils.isEmpty(levelKInfoBean.instruction) ? "可教授Level S 预备级教材" : levelKInfoBean.instruction);
            } else {
                mGroupLevelK.setVisibility(View.GONE);
            }
        }

        // 三组全部隐藏时才隐藏标签栏
        int isShowTab = mGroupTesol.getVisibility() & mGroupH5.getVisibility() & mGroupLevelK.getVisibility();
        mLayoutTag.setVisibility(isShowTab == View.GONE ? View.GONE : View.VISIBLE);
    }

    private void setTeacherArchiveShrink(boolean isShrink) {
        // 收起状态，隐藏自我介绍栏
        if (isShrink) {
            mTeacherArchiveItemSelfIntroduce.setVisibility(View.GONE);
        } else {
            mTeacherArchiveItemSelfIntroduce.setVisibility(TextUtils.isEmpty(mTeacherInfoBean.teaDescCn) ? View.GONE : View.VISIBLE);
        }

        // 判断是否显示老师档案
        boolean archiveItemNameShow = !TextUtils.isEmpty(mTeacherInfoBean.archive.name);//名字
        // The school row needs an enabled school entry with a name. The diploma link additionally
        // needs a certificate URL.
        boolean archiveItemSchoolShow = mTeacherInfoBean.archive.schoolInfo.isEnable() && !TextUtils.isEmpty(mTeacherInfoBean.archive.schoolInfo.name);//学校
        boolean archiveItemSchoolDiplomaShow = archiveItemSchoolShow && !TextUtils.isEmpty(mTeacherInfoBean.archive.schoolInfo.url);//学校url
        boolean archiveItemGoodAtShow = !TextUtils.isEmpty(mTeacherInfoBean.goodAt);//自身擅长
        boolean archiveItemSelfIntroduceShow = !TextUtils.isEmpty(mTeacherInfoBean.teaDescCn);
        // The archive shows when it is enabled and at least one of name, school, good-at or
        // self-introduction has content. The self-introduction text counts even in the collapsed
        // state.
        boolean archiveShow = mTeacherInfoBean.archive.isEnable() && (archiveItemNameShow || archiveItemSchoolShow || archiveItemGoodAtShow || archiveItemSelfIntroduceShow);

        mTeacherArchiveItemName.setVisibility(archiveItemNameShow ? View.VISIBLE : View.GONE);
        mTeacherArchiveItemSchool.setVisibility(archiveItemSchoolShow ? View.VISIBLE : View.GONE);
        mTeacherViewerDiploma.setVisibility(archiveItemSchoolDiplomaShow ? View.VISIBLE : View.GONE);
        mTeacherArchiveItemGoodAt.setVisibility(archiveItemGoodAtShow ? View.VISIBLE : View.GONE);
        mTeacherArchive.setVisibility(archiveShow ? View.VISIBLE : View.GONE);
    }

    // 收起老师详情
    private void shrinkTeacherDetailInfo() {
        // Collapses the archive and the introduction block, shows the open button again and
        // scrolls the page back to the top.
        setTeacherArchiveShrink(true);
        mRlTeaIntroduce.setVisibility(View.GONE);
        mTvTeaOpenDes.setVisibility(View.VISIBLE);

        mVerticalScrollView.smoothScrollTo(0, 0);
    }

    private void setTeaDesc(String teaCn, String tea3, String goodAt) {
        // Puts the talkDesc value, passed as tea3, into mTvTeaDes3.
        mTvTeaDes3.setText(tea3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to ShareHelper so share flows started from the share dialog can
        // complete.
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 对要显示的值进行处理
     *
     * @return
     */
    private SpannableString buildSpannable(String text) {
        // The span starts at index 5, just after the four characters of "您已选择" and the space, and
        // covers the digits of mSelectedNum. For 12 in "您已选择 12 节课", that is indices 5 to 7. The
        // text must therefore be built from the current mSelectedNum.
        SpannableString msp = new SpannableString(text);
        msp.setSpan(new RelativeSizeSpan(1.21f), 5, 5 + String.valueOf(mSelectedNum).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(0xFF1E1E1E), 5, 5 + String
                .valueOf(mSelectedNum).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return msp;
    }

    /**
     * 标签栏显示操作
     *
     * @param i true显示标签栏，false不显示标签栏
     */
    @Override
    public void changeLayoutState(boolean i) {
        // Called through the vertical scroll view's layout listener. true shows the fixed time
        // head and, when its text is non-empty, the fixed tip. false hides both.
        if (i) {
            myHScrollView_head.setVisibility(View.VISIBLE);
            mFixedBookLessonTipGroup.setVisibility(TextUtils.isEmpty(mFixedBookLessonTipTextView.getText()) ? View.GONE : View.VISIBLE);
        } else {
            myHScrollView_head.setVisibility(View.GONE);
            mFixedBookLessonTipGroup.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPrepare = false;
    }

    @Override
    public void onShareClick(int itemIndex) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ShareHelper's hold on this activity when it is destroyed.
        ShareHelper.release(this);
    }

    /**
     * 检查通知
     */
    private void checkNotification() {

        // Returns at once when notifications are already enabled.
        boolean isNotificationPermission = NotificationManagerCompat.from(this).areNotificationsEnabled();
        LogUtil.i(TAG, "checkNotification 教师收藏页 isNotificationPermission=" + isNotificationPermission);
        // Nothing to ask when notifications are already enabled. The dialog is also skipped when
        // canShowNow returns false.
        if (isNotificationPermission) {
            return;
        }

        // 弹框提示通知权限
        boolean needShowDialog = NotificationEnableDialog.canShowNow();
        LogUtil.i(TAG, "checkNotification 教师收藏页 是否需要显示'通知权限'弹框：" + needShowDialog);
        // The dialog shows only when NotificationEnableDialog.canShowNow allows it. Its button
        // closes the dialog, records two click events and opens the system notification settings.
        if (needShowDialog) {
            mEnableNotificationDialog = new NotificationEnableDialog();
            try {
                mEnableNotificationDialog.setClickListener(v -> {
                    if (mEnableNotificationDialog != null) {
                        mEnableNotificationDialog.dismiss();
                    }
                    DataCollect.onClickEvent(this, "CK_APP_MESSAGEPOPUP", new JSONObject());
                    DataCollect.onClickEvent(this, "CK_WINDOW_PUSHOPEN");
                    AppExitUtil.openNotificationSettings(this);
                });
                // Showing a DialogFragment can throw IllegalStateException once the activity's
                // state has been saved, so that case is caught and logged.
                mEnableNotificationDialog.show(getSupportFragmentManager(), "notification");
                DataCollect.onPvEvent(this, "PG_WINDOW_PUSHOPEN");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Reloads the details like initData. The schedule then reloads through the 1001 branch.
        startLoadingAnim();
        new LoadTeacherDetailTask(this, mTeacherId, this, 1001).execute();
        showExperienceUserTip();
    }

    // 体验用户显示头部提示
    private void showExperienceUserTip() {
        // Only "free" users see the head tip, and every other value hides it.
        if ("free".equals(AppState.userIsBuy)) {
            mTvDetailTip.setVisibility(View.VISIBLE);
        } else {
            mTvDetailTip.setVisibility(View.GONE);
        }
    }

    private void showExplainDialog() {
        // A single explanation dialog instance is created lazily and reused for every tap on the
        // question mark.
        if (mLikeExplainDialog == null) {
            mLikeExplainDialog = new LikeExplainDialog();
        }
        mLikeExplainDialog.show(getSupportFragmentManager(), "explain_dialog");
    }

    @Override
    public void setEventListener() {
        super.setEventListener();

        // The comment count is clickable from here on, but the 1001 branch disables it when there
        // are no comments.
        mTvCommentNum.setOnClickListener(this);
    }

    // 跳转到预览页
    private void goToPreviewAppoint() {
        // Passes the teacher type, id and AC flag, a fixed "key_which_from" of 1, the date view's
        // selected times and the source to the preview page.
        Intent intent = new Intent(this, PreviewAppointActivtiy.class);
        intent.putExtra("key_tea_type", mTeacherInfoBean.type);//老师类型
        intent.putExtra("key_teacher_id", mTeacherId);//老师id
        intent.putExtra("key_teacher_ac_support", mTeacherSupportAC);//老师是否支持ac
        intent.putExtra("key_which_from", 1);
        intent.putExtra("key_time_list", mDateView.getSelectedTime());//选择的时间
        intent.putExtra("from", mFrom);
        startActivity(intent);
    }

    /**
     * 检查当前选中的时间是否包含常规时间段
     *
     * @return 是否命中
     */
    private boolean showRegularDialog() {
        // Returns false, so the caller navigates directly, unless the schedule has the layer
        // switch at 1, non-empty layer text, regular slots and a selected slot that is one of
        // them.
        int index = -1;
        if (mScheduleInfoBean != null
                && mScheduleInfoBean.layerSwitch == 1
                && !TextUtils.isEmpty(mScheduleInfoBean.layerText)
                && !ListUtils.isNullOrEmpty(mScheduleInfoBean.regularSlots)) {
            String[] selectedTimes = mDateView.getSelectedTimeId();
            if (selectedTimes != null && selectedTimes.length > 0) {
                for (String code : selectedTimes) {
                    // binarySearch needs regularSlots sorted in ascending String order. The loop
                    // stops at the first selected code that is found.
                    index = Collections.binarySearch(mScheduleInfoBean.regularSlots, code);
                    if (index >= 0) {
                        break;
                    }
                }
            }
        }

        if (index < 0) {
            return false;
        }

        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        String selectedTimeText = mDateView.getSelectedTime();
        JSONArray json = new JSONArray();
        if (!TextUtils.isEmpty(selectedTimeText)) {
            // Selected times are split on commas with ':' replaced by '_', so "09:30,10:00"
            // becomes ["09_30", "10_00"]. The same array goes to the analytics event and the layer
            // upload.
            for (String time : selectedTimeText.split(",")) {
                json.add(time.replace(":", "_"));
            }
        }
        jsonObject.put("time_slot", json);
        jsonObject.put("tid", mTeacherId);
        DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_IDENTIFICATION", jsonObject.toJSONString());

        // The slot whose label is uploaded is the first regular slot found among the selection.
        final String slot = mScheduleInfoBean.regularSlots.get(index);
        TalkJuniorDialog dialog = new TalkJuniorDialog(mContext);
        dialog.withMessage(mScheduleInfoBean.layerText)
                .setRemindCheck("不再提醒")
                .setPositiveButton("确认", v -> {
                    dialog.dismiss();
                    String time = BespokeUtils.getTimeSlotLabel(slot);
                    // Uploads 1 when "不再提醒" is checked and 0 otherwise, along with the slot label,
                    // teacher id and selected times.
                    BespokeTeaAdapter.uploadLayerSwitch(dialog.isCheckSelected() ? 1 : 0, time, mTeacherId, json);
                    if (dialog.isCheckSelected()) {
                        // Clearing the switch locally means later confirmations on this screen
                        // skip the dialog and go straight to the preview.
                        mScheduleInfoBean.layerSwitch = 0;
                    }
                    goToPreviewAppoint();
                })
                .setNegativeButton("取消", v -> dialog.dismiss());
        dialog.show();

        // true tells onClick the dialog now owns navigation, so it must not open the preview
        // itself.
        return true;
    }
}

/*
 * Shows one teacher's profile and timetable, lets the user pick lesson slots, mark the teacher as
 * a favourite and share the profile, then hands the chosen times to the booking preview screen.
 * initData reads the teacher id and start column from the intent and starts the detail request.
 * When that result reaches onPostExecute, the views are filled and only then is the schedule
 * request started. The four background tasks each carry an action number that picks the branch in
 * onPostExecute: 1001 for detail, 1003 to add a favourite, 1004 to remove one and 1005 for the
 * schedule. Slot choices flow from the date picker through enable, onDateChosen and selectedTime,
 * which keep the count that the order button checks.
 */
package com.gardenor.kid.biz.teacher.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.util.DateUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.common.util.SpUtil;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.share.ActivityHelper;
import com.gardenor.basiclib.share.ShareDialog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.api.TeacherApi;
import com.gardenor.kid.api.CollectApi;
import com.gardenor.kid.bean.TeacherDetailsBean;
import com.gardenor.kid.bean.event.CollectEvent;
import com.gardenor.kid.bean.teacher.TeacherInfoDetailArchiveBean;
import com.gardenor.kid.bean.teacher.TeacherScheduleInfoBean;
import com.gardenor.kid.biz.course.bespoke.api.BespokeApi;
import com.gardenor.kid.biz.course.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.kid.biz.teacher.view.LikeExplainDialog;
import com.gardenor.kid.common.AppointSuccessEvent;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.dialog.InteractionDialog;
import com.gardenor.kid.util.CancelTimeUtil;
import com.gardenor.kid.util.CourseTimeUtil;
import com.gardenor.kid.view.DatePickerView;
import com.gardenor.kid.view.MyHorizontalScrollView;
import com.gardenor.kid.view.MyVerticalScrollView;
import com.gardenor.kid.view.PlayVoiceView;
import com.gardenor.kid.view.StarView;
import com.gardenor.kid.view.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Acts as its own click listener, task callback, share listener, date-picker callback and
 * scroll-layout listener, so all of those views call back into methods of this one instance.
 */
public class TeacherDetailActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.TaskCallback, ShareDialog.ShareClickListener, DatePickerView.SelectionCallback, MyVerticalScrollView.LayoutStateListener {

    private static final String TAG = TeacherDetailActivity.class.getSimpleName();

    /**
     * Intent extra keys read in initData: the teacher id, the date column to start scrolled to,
     * and a source tag logged with the page view.
     */
    public static final String KEY_TEACHER_ID = "coll_tea_id";
    public static final String KEY_TIME_INDEX = "scroll_index";
    public static final String KEY_FROM = "from";

    /**
     * Operation codes for addOrCancelCollectTea; any other value makes that method do nothing.
     */
    public static final int CANCEL_COLLECT_TEA = 0;
    public static final int ADD_COLLECT_TEA = 1;

    @BindView(R.id.ll_teacher_detail)
    LinearLayout mLinearTeaDetail;
    @BindView(R.id.iv_back)
    ImageView mImBack;
    @BindView(R.id.tv_teadetail_name)
    TextView mTvTeaName;
    @BindView(R.id.iv_teacher_photo)
    WebImageView mIvTeaPhonto;
    @BindView(R.id.iv_teadetail_open)
    TextView mTvTeaOpenDes;
    @BindView(R.id.iv_teadetail_close)
    TextView mTvTeaCloseDes;
    @BindView(R.id.tv_selected_classnum)
    TextView mTvClassNum;
    @BindView(R.id.mDateView)
    DatePickerView mDateView;
    @BindView(R.id.mTimeView_time)
    TimePickerView mTimeView;
    @BindView(R.id.mTimeView_head)
    TimePickerView mTimeView_head;
    @BindView(R.id.tv_sure_order)
    TextView mTvSureOrder;
    @BindView(R.id.MyHScrollView_head)
    MyHorizontalScrollView myHScrollView_head;
    @BindView(R.id.MyHScrollView_date)
    MyHorizontalScrollView mHScrollView_date;
    @BindView(R.id.MyHScrollView_time)
    MyHorizontalScrollView mTimeView_time;
    @BindView(R.id.MVerticalScrollView)
    MyVerticalScrollView mVerticalScrollView;
    @BindView(R.id.bottom_bar)
    View mBottomBar;
    @BindView(R.id.tv_teadetail_commentNum)
    TextView mTvCommentNum;
    @BindView(R.id.image_share)
    ImageView mImageShare;
    @BindView(R.id.iv_tea_collect)
    LottieAnimationView mIvCollect;
    @BindView(R.id.tv_collect_num)
    TextView mTvCollect;
    @BindView(R.id.iv_teacher_score)
    TextView mTvTeacherScore;
    @BindView(R.id.iv_teadetail_introduce)
    PlayVoiceView mIvTeaMp3;
    @BindView(R.id.iv_question_mark)
    View btnQuestion;
    @BindView(R.id.rl_tea_introduce)
    View mRlTeaIntroduce;
    @BindView(R.id.teacher_tags)
    SequentialLayout mTags;
    @BindView(R.id.ll_seaname_noresult)
    LinearLayout mLlTeaNoTime;
    @BindView(R.id.tv_detail_teadesc3)
    TextView mTvTeaDes3;

    @BindView(R.id.im_tea_nation)
    ImageView mImNation;
    @BindView(R.id.tv_tags)
    SequentialLayout mTvTeaTags;

    @BindView(R.id.iv_bookClass_star)
    StarView mStarLevel;

    /**
     * Found with findViewById in setLayout instead of being bound by ButterKnife.
     */
    private ViewGroup mTeacherArchive;
    private ViewGroup mTeacherArchiveItemName;
    private TextView mTeacherArchiveName;
    private ViewGroup mTeacherArchiveItemSchool;
    private TextView mTeacherArchiveSchool;
    private View mTeacherViewerDiploma;
    private ViewGroup mTeacherArchiveItemGoodAt;
    private TextView mTeacherArchiveGoodAt;
    private ViewGroup mTeacherArchiveItemSelfIntroduce;
    private TextView mTeacherArchiveSelfIntroduce;
    private ViewGroup mTeacherTag;
    private ViewGroup mTeacherTagItemTesol;
    private View mTeacherTagCertificate;
    private TextView mTeacherTagTesolInstruction;
    private View mTeacherTagTesolDescription;
    private View mTagTesolGap;
    private ViewGroup mTeacherTagItemH5;
    private TextView mTeacherTagH5Name;
    private TextView mTeacherTagH5Instruction;
    private View mTeacherTagH5Description;

    /**
     * Booking tip inside the scrolling content. The fixed-header copy below holds the same text,
     * and changeLayoutState toggles it.
     */
    private View mBookLessonTipGroup;
    private TextView mBoolLessonTipTextView;

    private ViewGroup mFixedBookLessonTipGroup;
    private TextView mFixedBookLessonTipTextView;

    private Context mContext = this;

    /**
     * Account flags copied from the detail response (pointUser and monthUser). In enable, "n" here
     * combined with mIsMonth "y" limits the selection to one lesson.
     */
    private String mIsPoint = "y";
    private String mIsMonth = "";
    /**
     * Read from SharedPreferences in initData with default "n". Unless enable has already blocked
     * or passed them as free users, users need "y" here before they may pick slots.
     */
    private String mUserisTrail = "";
    private int mSelectedNum = 0;
    /**
     * Running point cost of the chosen slots, kept next to mSelectedNum in onDateChosen. Each slot
     * adds 1 for type "ph", 3 for type "ea" and nothing for other types.
     */
    private int mselecedPointNum = 0;
    /**
     * The teacher's point value plus one, set when the detail arrives and compared against 14 in
     * enable.
     */
    private int mTotalSelNum = 0;
    private TeacherDetailsBean mTeacherInfoBean = null;
    private TeacherScheduleInfoBean mScheduleInfoBean = null;
    private String mTeacherId = "";
    /**
     * Starts as the column index from the intent. initData replaces it with the pixel offset that
     * centres that column when that offset is positive. onPostExecute scrolls the date row to this
     * value once the schedule loads.
     */
    private int mInitIndex = 0;//初始位置
    private String mFrom; // 从哪种来源进来的老师详情页
    /**
     * Copied from the detail's isAc and forwarded unchanged to the preview screen.
     */
    private String mTeacherSupportAC = "y";
    private boolean mIsPrepare = false;

    /**
     * Inflates the page, sets it as content and caches the archive, tag and booking-tip views that
     * the ButterKnife fields don't cover.
     */
    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        View view = initLayout(R.layout.activity_teacher_detail);
        setContentView(view);
        mTeacherArchive = (ViewGroup) view.findViewById(R.id.teacher_info_detail_archive);
        mTeacherArchiveItemName = (ViewGroup) view.findViewById(R.id.teacher_info_detail_archive_item_name);
        mTeacherArchiveName = (TextView) view.findViewById(R.id.teacher_info_detail_archive_name_value);
        mTeacherArchiveItemSchool = (ViewGroup) view.findViewById(R.id.teacher_info_detail_archive_item_school);
        mTeacherArchiveSchool = (TextView) view.findViewById(R.id.teacher_info_detail_archive_school);
        mTeacherViewerDiploma = view.findViewById(R.id.teacher_info_detail_show_diploma);
        mTeacherArchiveItemGoodAt = (ViewGroup) view.findViewById(R.id.teacher_info_detail_archive_item_good_at);
        mTeacherArchiveGoodAt = (TextView) view.findViewById(R.id.teacher_info_detail_archive_good_at);
        mTeacherArchiveItemSelfIntroduce = (ViewGroup) view.findViewById(R.id.teacher_info_detail_archive_item_self_introduce);
        mTeacherArchiveSelfIntroduce = (TextView) view.findViewById(R.id.teacher_info_detail_archive_self_introduce);
        mTeacherTag = (ViewGroup) view.findViewById(R.id.teacher_info_detail_tags);
        mTeacherTagItemTesol = (ViewGroup) view.findViewById(R.id.teacher_info_detail_tag_item_tesol);
        mTeacherTagCertificate = view.findViewById(R.id.teacher_info_detail_tag_tesol_certificate);
        mTeacherTagTesolInstruction = (TextView) view.findViewById(R.id.teacher_info_detail_tag_tesol_instruction);
        mTeacherTagTesolDescription = view.findViewById(R.id.teacher_info_detail_tag_tesol_description);
        mTagTesolGap = findViewById(R.id.teacher_detail_info_tag_gap);
        // The gap between the TESOL label and its links is weighted in the layout. Once measured,
        // this pre-draw check caps it at 50dp by swapping the weight for a fixed width. The
        // listener stays attached until a positive width is seen, since zero means layout hasn't
        // happened yet.
        mTagTesolGap.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mTagTesolGap.getWidth() > 0) {
                    mTagTesolGap.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Example: on a density-3 screen 50dp is 150px, so a measured 400px gap becomes a
                // fixed 150px with weight 0.
                int maxWidth = DensityUtil.dip2px(getContext(), 50f);
                if (mTagTesolGap.getWidth() > maxWidth) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTagTesolGap.getLayoutParams();
                    layoutParams.weight = 0;
                    layoutParams.width = maxWidth;
                    mTagTesolGap.setLayoutParams(layoutParams);
                }
                // Returning true lets the current frame draw. The new width applies from the next
                // layout pass.
                return true;
            }
        });
        mTeacherTagItemH5 = (ViewGroup) view.findViewById(R.id.teacher_info_detail_tag_item_h5);
        mTeacherTagH5Name = (TextView) view.findViewById(R.id.teacher_info_detail_tag_h5_name);
        mTeacherTagH5Instruction = (TextView) view.findViewById(R.id.teacher_info_detail_tag_h5_instruction);
        mTeacherTagH5Description = view.findViewById(R.id.teacher_info_detail_tag_h5_description);
        mBookLessonTipGroup = findViewById(R.id.teacher_info_detail_book_lesson_tip_group);
        mBoolLessonTipTextView = (TextView) findViewById(R.id.teacher_info_detail_book_lesson_tip_text_view);
        mFixedBookLessonTipGroup = (ViewGroup) findViewById(R.id.teacher_info_detail_book_lesson_fixed_header_tip_group);
        mFixedBookLessonTipTextView = (TextView) findViewById(R.id.teacher_info_detail_fixed_header_book_lesson_tip_text_view);
    }

    /**
     * Binds the ButterKnife fields, which needs the content view from setLayout in place, then
     * shows the zero-lesson label and wires the listeners.
     */
    @Override
    public void init() {
        super.init();
        ButterKnife.bind(this);
        // 设置默认已选择节数
        mTvClassNum.setText(buildSpannable(String.format("您已选择 %s 节课", mSelectedNum)));

        mTvTeaOpenDes.setOnClickListener(this);
        mTvTeaCloseDes.setOnClickListener(this);

        // The date view handles its own clicks and reports selections back through this class's
        // SelectionCallback methods.
        mDateView.setOnClickListener(mDateView);
        mDateView.setOnChosenCallback(this);
        //时间和星期一组的两个时间控件都需要设置监听.
        mTimeView.bindDateView(this.mDateView);
        mTimeView_head.bindDateView(this.mDateView);

        // Keeps three horizontal rows in step. Scrolling the time row or the header row moves the
        // date grid, and scrolling the date grid moves both of them back. ScrollSyncListener skips
        // a target already at the position, which stops the echo from looping.
        mTimeView_time.addScrollChangedListener(new ScrollSyncListener(mHScrollView_date));
        myHScrollView_head.addScrollChangedListener(new ScrollSyncListener(mHScrollView_date));
        mHScrollView_date.addScrollChangedListener(new ScrollSyncListener(myHScrollView_head));
        mHScrollView_date.addScrollChangedListener(new ScrollSyncListener(mTimeView_time));

        // The vertical scroll view is told which block is the head. It then calls
        // changeLayoutState to show or hide the fixed header copies.
        mVerticalScrollView.setHeadLayout(mLinearTeaDetail);
        mVerticalScrollView.setLayoutListener(this);

        mTvTeaOpenDes.setOnClickListener(this);
        mTvSureOrder.setOnClickListener(this);
        btnQuestion.setOnClickListener(this);
        mImBack.setOnClickListener(this);
        mIvCollect.setOnClickListener(this);
        mTvCollect.setOnClickListener(this);
        mTeacherTagCertificate.setOnClickListener(this);
        mTeacherTagTesolDescription.setOnClickListener(this);
        mTeacherTagH5Description.setOnClickListener(this);
        mTeacherViewerDiploma.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Mirrors one scroll view's offset onto another. init makes one instance for each direction of
     * each pairing.
     */
    class ScrollSyncListener implements MyHorizontalScrollView.ScrollChangedListener {
        MyHorizontalScrollView target;

        public ScrollSyncListener(MyHorizontalScrollView scrollView) {
            this.target = scrollView;
        }

        @Override
        public void onScrollChanged(int x, int y, int oldx, int oldy) {
            // Only scrolls when the target differs. When A moves B and B's listener tries to move
            // A back to the same spot, nothing further happens.
            if (target.getScrollX() != x || target.getScrollY() != y) {
                target.smoothScrollTo(x, y);
            }
        }
    }

    /**
     * Reads the intent, logs the page view, shows the loading animation and starts the detail
     * request as action 1001. The schedule request waits until that result arrives.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            mTeacherId = intent.getStringExtra(KEY_TEACHER_ID);
            mInitIndex = intent.getIntExtra(KEY_TIME_INDEX, 0);
            mFrom = intent.getStringExtra(KEY_FROM);
        }
        // Defaults to "n", so a user with no stored value fails the trial-lesson check in enable.
        mUserisTrail = SpUtil.getString("UserInfo",
                "UserisTrail", "n");

        // An absent source is logged as "EMPTY", so the page view always carries a from value.
        if(TextUtils.isEmpty(mFrom)) {
            mFrom = "EMPTY";
        }
        DataCollect.onPvEvent(this, "PG_TEACHER_DETAIL", Pair.create("from", mFrom), Pair.create("teacherid", mTeacherId));
        startLoadingAnim();
        new DetailTask(this, mTeacherId, this, 1001).execute(new Void[0]);
        // Index 0 means no initial scroll, and the field stays 0.
        if (mInitIndex == 0) {
            return;
        }
        int screenwidth = getResources().getDisplayMetrics().widthPixels;
        // Offset that puts the middle of column mInitIndex at the screen centre. Example: index 3,
        // 200px columns and a 1080px screen give 3.5 × 200 − 540 = 160. screenwidth / 2 uses
        // integer division.
        int scrollIndex = (int) ((mInitIndex + 0.5f) * mDateView.getBlockWidth() - screenwidth / 2);
        // For early columns the offset is zero or negative, and mInitIndex keeps the index read
        // from the intent.
        if (scrollIndex <= 0) {
            return;
        }
        mInitIndex = scrollIndex;
    }

    /**
     * Re-runs the same detail request as initData. A fresh detail result then starts the schedule
     * request again.
     */
    @Override
    protected void refresh() {
        super.refresh();
        startLoadingAnim();
        new DetailTask(this, mTeacherId, this, 1001).execute(new Void[0]);
    }

    @Override
    public void setEventListener() {
        super.setEventListener();
        mTvCommentNum.setOnClickListener(this);
    }

    /**
     * Dispatches by view id every click wired in init, setEventListener and onPostExecute. Unknown
     * ids go to the base class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_teadetail_commentNum:
                // abComment 为 1 时使用 B 版评价列表
                MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "评价");
                // abComment 1 picks the B list screen. A detail that hasn't loaded keeps the
                // default list.
                Class<?> defaultClass = TeacherEvaluateListActivity.class;
                if(mTeacherInfoBean != null && mTeacherInfoBean.abComment == 1) {
                    defaultClass = TeacherEvaluateListBAct.class;
                }
                Intent intent = new Intent(mContext, defaultClass);
                intent.putExtra("teacherId", mTeacherId);
                this.startActivity(intent);
                Map<String, String> propertiesMap = new HashMap<String, String>(1);
                propertiesMap.put("teacherid", mTeacherId);
                DataCollect.onPvEvent(this, "PG_TEACHER_DETAIL_COMMENT", propertiesMap);
                break;

            // Expands the profile. The self-introduction row may appear and the spoken-intro block
            // shows. The expand link hides until shrinkTeacherDetailInfo shows it again.
            case R.id.iv_teadetail_open:
                setTeacherArchiveShrink(false);
                mTvTeaOpenDes.setVisibility(View.GONE);
                mRlTeaIntroduce.setVisibility(View.VISIBLE);
                Map<String, String> data = new HashMap<>(1);
                data.put("teacherid", mTeacherId);
                DataCollect.onClickEvent(this, "CK_TEACHER_DETAIL_MASTER", data);
                break;
            case R.id.iv_teadetail_close:
                shrinkTeacherDetailInfo();
                break;

            case R.id.tv_sure_order:

                MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "约课");
                // With slots chosen, the regular-slot reminder gets the first chance. If it
                // doesn't open, the booking preview opens directly.
                if (mSelectedNum > 0) {
                    if (!showRegularDialog()) {
                        goToPreviewAppoint();
                    }
                } else {
                    PromptManager.showToast(this, "请选择时间");
                }
                break;
            case R.id.left:
                MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "返回");
                finish();
                break;
            case R.id.image_share:
                // This listener is attached only after the detail loads with isShowShare set,
                // which is why mTeacherInfoBean can be read here without a null check.
                if (!mTeacherInfoBean.isShowShare) {
                    return;
                }

                MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "分享外教");
                MobclickAgent.onEvent(getApplicationContext(), "TeacherPageShare");
                DataCollect.onClickEvent(getApplicationContext(), "老师主页分享");
                DataCollect.onClickEvent(getApplicationContext(), "CK_TEACHER_SHARE_TEACHER", Pair.create("tid", mTeacherId));
                // 分享外教，分享成功和分享失败的提示信息
                if (mShareDlg == null) {
                    // The share dialog is built once and kept. Its share content comes from the
                    // detail loaded when it was first opened.
                    mShareDlg = new ShareDialog(this, 0.80f);
                    mShareDlg.setShareClickListener(this);
                    mShareDlg.setShareListener(new ActivityHelper.ShareListener() {
                        @Override
                        public void onShareSuccess(SHARE_MEDIA share_media) {
                            super.onShareSuccess(share_media);
                            PromptManager.showToast("分享成功");
                            mShareDlg.dismiss();
                        }

                        @Override
                        public void onShareFailed(SHARE_MEDIA share_media, Throwable t) {
                            super.onShareFailed(share_media, t);
                            PromptManager.showToast("分享失败");
                        }
                    });
                    mShareDlg.setShareBean(mTeacherInfoBean.shareBean);
                }

                mShareDlg.show();

                break;
            case R.id.tv_collect_num:
            case R.id.iv_tea_collect:
                MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "收藏");
                // Taps before the detail has loaded are ignored.
                if (mTeacherInfoBean == null) {
                    return;
                }

                // 判断是否已收藏
                if (mTeacherInfoBean.isCollected()) {
                    // For a teacher who is already a favourite, the user is asked first. Only the
                    // confirm button sends the removal request.
                    showCancelColTeaDia();
                } else {
                    // 免费用户需购买套餐后才可收藏老师
                    if ("free".equalsIgnoreCase(AppConstants.userType)) {
                        // Users of type "free" get a purchase hint and no request is sent.
                        Toast.makeText(getApplicationContext(), "购买1对1套餐后收藏老师", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        addOrCancelCollectTea(ADD_COLLECT_TEA);
                    }
                }
                break;
            case R.id.iv_question_mark:
                showExplainDialog();
                break;
            // The diploma link is visible only when the school name and URL are present (see
            // setTeacherArchiveShrink).
            case R.id.teacher_info_detail_show_diploma:
                String teaId = "";
                if (!TextUtils.isEmpty(mTeacherInfoBean.teaID)) {
                    teaId = mTeacherInfoBean.teaID;
                }
                DataCollect.onClickEvent(mContext, "CK_EDUCATION_CERTIFICATION", new Pair<String, String>("t_id", teaId));
                Intent tadia = new Intent(mContext, TeacherInfoDetailCertificateActivity.class);
                tadia.putExtra("image_url", mTeacherInfoBean.archive.schoolInfo.url);
                tadia.putExtra("title", getString(R.string.teacher_info_detail_viewer_diploma_title));
                startActivity(tadia);
                return;
            case R.id.teacher_info_detail_tag_tesol_certificate:
                // TESOL证书
                {
                    String s_teaID = "";
                    if (!TextUtils.isEmpty(mTeacherInfoBean.teaID)) {
                        s_teaID = mTeacherInfoBean.teaID;
                    }
                    DataCollect.onClickEvent(mContext, "CK_TESOL_CERTIFICATION", new Pair<String, String>("t_id", s_teaID));
                    Intent intent1 = new Intent(mContext, TeacherInfoDetailCertificateActivity.class);
                    intent1.putExtra("image_url", mTeacherInfoBean.tesolInfo.certificateUrl);
                    intent1.putExtra("title", getString(R.string.teacher_info_detail_viewer_tesol_certificate_title));
                    startActivity(intent1);
                    break;
                }
            case R.id.teacher_info_detail_tag_tesol_description:
                // TESOL证书说明
                String s_teaID="";
                if(!TextUtils.isEmpty(mTeacherInfoBean.teaID)){
                    s_teaID=mTeacherInfoBean.teaID;
                }
                DataCollect.onClickEvent(mContext, "CK_TESOL_EXPLANATION", new Pair<String, String>("t_id",s_teaID));
                // Opens the interaction dialog with the TESOL title, text and example certificate
                // image. An empty title makes showInteractionDialog do nothing.
                showInteractionDialog(mTeacherInfoBean.tesolInfo.title, mTeacherInfoBean.tesolInfo.description, mTeacherInfoBean.tesolInfo.certificateExampleUrl);
                break;
            // The H5 note gets only a title, the tag name followed by "说明", with no body or image.
            case R.id.teacher_info_detail_tag_h5_description:
                // H5互动说明
                showInteractionDialog(mTeacherInfoBean.h5Tag + "说明");
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    /**
     * Receives each task result by action number and drops results that arrive while the activity
     * is finishing. 1005 and 1001 are exclusive branches. 1003 and 1004 are tested separately and
     * cannot match the same number.
     */
    @Override
    public void onPostExecute(Object user, int what) {
        if (isFinishing()) {
            return;
        }
        PromptManager.closeProgressDialog();
        // Schedule result. null means the request failed or returned nothing: the booking bar and
        // date grid hide and the no-time notice shows.
        if (what == 1005) {
            // 获取日程时间,更新列表
            stopLoadingAnim();
            if (user == null) {
                mBottomBar.setVisibility(View.GONE);
                mLlTeaNoTime.setVisibility(View.VISIBLE);
                mHScrollView_date.setVisibility(View.GONE);
                return;
            } else if (user instanceof TeacherScheduleInfoBean) {
                mScheduleInfoBean = (TeacherScheduleInfoBean) user;
                mBoolLessonTipTextView.setText(mScheduleInfoBean.tip);
                mFixedBookLessonTipTextView.setText(mScheduleInfoBean.tip);
                // The tip is set on both copies, but only the inline one is toggled here. The
                // fixed copy's visibility is left to changeLayoutState, which checks this same
                // text.
                mBookLessonTipGroup.setVisibility(TextUtils.isEmpty(mBoolLessonTipTextView.getText()) ? View.GONE : View.VISIBLE);
                mDateView.setSchedule(mScheduleInfoBean);
            }
            // Posted so the scroll runs after the date grid has laid out the new schedule. A
            // scroll made before that would be clamped to the old content width.
            if (mInitIndex > 0) {
                mHScrollView_date.post(new Runnable() {
                    @Override
                    public void run() {
                        mHScrollView_date.scrollTo(mInitIndex, 0);
                    }
                });
            }

        } else if (what == 1001) {
            // Detail result. A null detail shows the error hint and stops, so no schedule request
            // is started.
            mTeacherInfoBean = (TeacherDetailsBean) user;
            if (mTeacherInfoBean == null) {
                showDefaultErrorHint();
                return;
            }

            // The share button gets its listener only when sharing is allowed.
            if (!mTeacherInfoBean.isShowShare) {
                mImageShare.setVisibility(View.GONE);
            } else {
                mImageShare.setOnClickListener(this);
            }

            mIsPoint = mTeacherInfoBean.pointUser;
            mIsMonth = mTeacherInfoBean.monthUser;
            String isAppointToday = mTeacherInfoBean.isAppointToday;
            int teaPoint = mTeacherInfoBean.point;
            // Example: a point value of 13 gives 14, which reaches the boundary tested in enable.
            mTotalSelNum = teaPoint + 1;
            // The schedule is requested only now because onDateChosen, selectedTime and
            // goToPreviewAppoint read this detail's type and cancelTime.
            new ScheduleTask(this, mTeacherId, this, 1005).execute(new Void[0]);
            int commentNum = mTeacherInfoBean.commentNum;
            // 0 or less disables the link and removes its icons. 1 to 9999 show the count.
            // Anything above is capped as "共9999+条".
            if (commentNum <= 0) {
                mTvCommentNum.setText("还未获得评价");
                mTvCommentNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvCommentNum.setEnabled(false);
            } else if (commentNum > 0 && commentNum <= 9999) {
                mTvCommentNum.setText("共" + commentNum + "条");
            } else if (commentNum > 9999) {
                mTvCommentNum.setText("共9999+条");
            }
            String grade = mTeacherInfoBean.score;
            SpannableString ss;
            // Example: score "98" becomes "98 小学员喜爱度", and only the first two characters are
            // recoloured and drawn at twice the size. An empty score hides the view.
            if (!TextUtils.isEmpty(grade)) {
                ss = new SpannableString(grade + " 小学员喜爱度");
                ss.setSpan(new ForegroundColorSpan(0xffff4743), 0, grade.length(), Spanned
                        .SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new RelativeSizeSpan(2f), 0, grade.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvTeacherScore.setText(ss);
            } else {
                mTvTeacherScore.setVisibility(View.GONE);
            }

            // 用户评价
            List<String> commentTags = mTeacherInfoBean.mCommentTags;
            buildTags(commentTags);

            mTeacherSupportAC = mTeacherInfoBean.isAc;

      /* 设置老师头像 */
            mIvTeaPhonto.loadImage(mTeacherInfoBean.teaPic, R.drawable.tea);
      /* 设置老师名字 */
            mTvTeaName.setText(mTeacherInfoBean.teaName);

            setTeacherTag(mTeacherInfoBean);

            // setTeaDesc shows only its middle argument, talkDesc. setArchive fills the archive
            // texts, and shrinkTeacherDetailInfo right after decides which archive rows are
            // visible.
            setTeaDesc(mTeacherInfoBean.teaDescCn, mTeacherInfoBean.talkDesc, mTeacherInfoBean.goodAt);
            setArchive(mTeacherInfoBean.archive, mTeacherInfoBean.goodAt, mTeacherInfoBean.teaDescCn);

            // 老师详情默认显示内容缩略化
            shrinkTeacherDetailInfo();

            // Without an intro audio URL the player is hidden. Otherwise it is bound to that URL
            // and the teacher id.
            if (TextUtils.isEmpty(mTeacherInfoBean.teaDescMp3)) {
                mIvTeaMp3.setVisibility(View.GONE);
            } else {
                mIvTeaMp3.bindAudio(mTeacherInfoBean.teaDescMp3, mTeacherId);
            }

            // 设置收藏信息和状态
            setCollectInfo(true);
            // 设置老师标签展示
            buildTeaTags(this, mTeacherInfoBean.teacherLabel, mTvTeaTags);
            // 显示星级
            mStarLevel.setVisibility(View.VISIBLE);
            // Unparseable star text becomes 0.0. After CourseTimeUtil adjusts it, the ceiling sets
            // the total stars and the floor the filled ones: 4.5 shows 4 of 5, while 4.0 shows 4
            // of 4.
            double teaStarLevel = ParseUtil.parseDouble(mTeacherInfoBean.star, 0.0);
            teaStarLevel =CourseTimeUtil.adjustStarLevel(teaStarLevel);
            double teaStarLevelFull = Math.ceil(teaStarLevel);
            double teaStarLevelNull = Math.floor(teaStarLevel);
            mStarLevel.setTotalStar(teaStarLevelFull);
            mStarLevel.setCurrentStar(teaStarLevelNull);

            // 显示老师国籍
            if (TextUtils.equals("usa", mTeacherInfoBean.nation)) {
                // Only "usa" and "ca" set a flag. Any other value leaves the flag view as the
                // layout had it.
                mImNation.setImageResource(R.drawable.icon_nation_usa);
                mImNation.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("ca", mTeacherInfoBean.nation)) {
                mImNation.setImageResource(R.drawable.icon_nation_canada);
                mImNation.setVisibility(View.VISIBLE);
            }

        }

        // Add-favourite result. Code 1 marks the local detail as collected, bumps the count, plays
        // the animation and posts a CollectEvent for other screens. Other codes show the server
        // message, and a null response ends silently.
        if (what == 1003) {
            ApiResponse response = (ApiResponse) user;
            if (response == null)
                return;

            if (1 == response.code) {
                mTeacherInfoBean.isCol = "y";
                mTeacherInfoBean.collectedNum++;
                setCollectInfo(false);
                EventBus.getDefault().post(new CollectEvent(true));
            } else {
                PromptManager.showToast(response.msg);
            }
        }

        if (what == 1004) {
            ApiResponse response = (ApiResponse) user;
            if (response == null)
                return;

            // Removal result, mirroring the add branch. The count goes down and the heart resets
            // to frame 0.
            if (1 == response.code) {
                mTeacherInfoBean.isCol = "n";
                mTeacherInfoBean.collectedNum--;
                setCollectInfo(false);
                EventBus.getDefault().post(new CollectEvent(false));
            } else {
                PromptManager.showToast(response.msg);
            }
        }
    }

    /**
     * Fills the archive texts; their rows' visibility is set in setTeacherArchiveShrink. archive
     * and its schoolInfo must be present.
     */
    private void setArchive(TeacherInfoDetailArchiveBean archive, String goodAt, String selfIntroduce) {
        mTeacherArchiveName.setText(archive.name);
        mTeacherArchiveSchool.setText(archive.schoolInfo.name);
        mTeacherArchiveGoodAt.setText(goodAt);
        mTeacherArchiveSelfIntroduce.setText(selfIntroduce);
    }

    /**
     * Updates the favourite heart and count. With firstTimeShow true, used on the first load, the
     * heart jumps to its last frame without animating. With false, used after a fresh add, the
     * animation plays. Not collected always resets to frame 0.
     */
    private void setCollectInfo(boolean firstTimeShow) {
        /* 设置收藏状态 */
        if (mTeacherInfoBean != null && mTeacherInfoBean.isCollected()) {
            // 显示已收藏状态
            if (firstTimeShow) {
                mIvCollect.setProgress(1f);
            } else {
                mIvCollect.playAnimation();
            }
        } else {
            mIvCollect.setProgress(0f);
        }

        // 收藏数量
        int collectNum = mTeacherInfoBean.collectedNum;
        // A negative count displays as 0.
        if (collectNum < 0) {
            collectNum = 0;
        }
        String showNum;
        // Up to 9999 the number is shown as is. 10000 to 99999 are shown in tens of thousands with
        // one decimal, and 100000 or more show "10W+".
        if (collectNum <= 9999) {
            showNum = String.valueOf(collectNum);
        } else if (collectNum < 100000) {
            double d = collectNum;
            // Keeps the first three characters of the quotient, which truncates rather than
            // rounds. 12345 gives 1.2345, shown as "1.2W+". 10000 gives "1.0W+" and 99999 gives
            // "9.9W+".
            showNum = String.valueOf(1.0 * d / 10000) .substring(0, 3) + "W+";
        } else {
            showNum = "10W+";
        }
        mTvCollect.setText(showNum);
    }

    /**
     * Only the middle parameter is used. The call in onPostExecute passes talkDesc there.
     */
    private void setTeaDesc(final String goodAt, String mContent, String teaDescCn) {
        mTvTeaDes3.setText(mContent);
    }

    /**
     * 设置老师等级标签
     *
     * @param img   ImageView
     * @param index 标签的索引
     */
    public static void setLevelStar(ImageView img, int index) {
        // Indexes 1 to 5 pick the matching star image. Every other value, including 0 and
        // negatives, falls back to five stars.
        switch (index) {
            case 1:
                img.setImageResource(R.drawable.star1);
                break;
            case 2:
                img.setImageResource(R.drawable.star2);
                break;
            case 3:
                img.setImageResource(R.drawable.star3);
                break;
            case 4:
                img.setImageResource(R.drawable.star4);
                break;

            case 5:
                img.setImageResource(R.drawable.star5);
                break;
            default:
                img.setImageResource(R.drawable.star5);
                break;
        }
    }

    /**
     * Each tag gets the same text colour and background, whatever the index.
     */
    public static void createMutiColorTv(TextView tv, int index) {
        tv.setTextColor(0xff26b7ff);
        tv.setBackgroundResource(R.drawable.tea_detail_tag_bg);
    }

    /**
     * 设置老师标签展示
     *
     * @param context 上下文
     * @param tags    老师标签
     * @param layout  承载标签的布局
     */
    public static void buildTeaTags(Context context, List<String> tags, SequentialLayout layout) {

        // A null or empty list hides the whole layout. Views are appended, so running this twice
        // on one layout adds the tags again.
        if (tags != null && tags.size() > 0) {

            int lineGap = DensityUtil.dpToPx(2f);
            layout.setGap(0, lineGap);
            int tagSize = tags.size();
            TextView mTagTv = null;
            for (int i = 0; i < tagSize; i++) {
                mTagTv = new TextView(context);
                mTagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                mTagTv.setTextColor(0xff666666);
                String s = tags.get(i);
                // Each tag but the last gets a " | " separator: ["a", "b", "c"] shows as "a | ",
                // "b | ", "c".
                if (i < tagSize - 1) {
                    s += " | ";
                }
                mTagTv.setText(s);
                layout.addView(mTagTv);
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the user-comment chips. A null or empty list hides the chip area.
     */
    private void buildTags(List<String> list) {
        if (list != null && list.size() > 0) {
            // Limits the chip area to two lines with 10dp gaps. Each chip has 8dp side padding and
            // 4dp top and bottom padding.
            mTags.setMaxLines(2);
            mTags.setGap(DensityUtil.dpToPx(10f), DensityUtil.dpToPx(10f));
            int vGap = DensityUtil.dpToPx(4f);
            int hGap = DensityUtil.dpToPx(8f);
            int size = list.size();
            TextView mTagTv;
            for (int i = 0; i < size; i++) {
                mTagTv = new TextView(this);
                mTagTv.setPadding(hGap, vGap, hGap, vGap);
                createMutiColorTv(mTagTv, i);
                mTagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                mTagTv.setText(list.get(i));
                mTags.addView(mTagTv);
            }
        } else {
            mTags.setVisibility(View.GONE);
        }
    }

    /**
     * The TESOL row shows only when the teacher has TESOL, with its certificate link only when a
     * certificate exists. The H5 row shows only when H5 is supported.
     */
    private void setTeacherTag(final TeacherDetailsBean teacherInfo) {
        mTeacherTagTesolInstruction.setText(teacherInfo.tesolInfo.instruction);
        mTeacherTagItemTesol.setVisibility(teacherInfo.tesolInfo.hasTesol() ? View.VISIBLE : View.GONE);
        mTeacherTagCertificate.setVisibility(teacherInfo.tesolInfo.hasCertificate() ? View.VISIBLE : View.GONE);

        mTeacherTagH5Name.setText(teacherInfo.h5Tag);
        mTeacherTagH5Instruction.setText(teacherInfo.h5Instruction);
        mTeacherTagItemH5.setVisibility(teacherInfo.getSupportH5() ? View.VISIBLE : View.GONE);

        // With View.VISIBLE = 0 and View.GONE = 8, the bitwise AND is 8 only when both rows are
        // GONE. So the tag block shows whenever at least one row is visible.
        boolean shouldShowParent = (mTeacherTagItemTesol.getVisibility() & mTeacherTagItemH5.getVisibility()) != View.GONE;
        mTeacherTag.setVisibility(shouldShowParent ? View.VISIBLE : View.GONE);
    }

    /**
     * Recomputes each archive row's visibility from the loaded detail. The shrink flag changes
     * only the self-introduction row: hidden when shrunk, otherwise shown if teaDescCn has text.
     */
    private void setTeacherArchiveShrink(boolean shrink) {
        if (shrink) {
            mTeacherArchiveItemSelfIntroduce.setVisibility(View.GONE);
        } else {
            mTeacherArchiveItemSelfIntroduce.setVisibility(TextUtils.isEmpty(mTeacherInfoBean.teaDescCn) ? View.GONE : View.VISIBLE);
        }

        boolean hasArchiveName = !TextUtils.isEmpty(mTeacherInfoBean.archive.name);
        // The school row needs both the school switch and a name. The diploma link also needs a
        // URL.
        boolean hasSchoolName = mTeacherInfoBean.archive.schoolInfo.isEnable() && !TextUtils.isEmpty(mTeacherInfoBean.archive.schoolInfo.name);
        boolean hasSchoolUrl = hasSchoolName && !TextUtils.isEmpty(mTeacherInfoBean.archive.schoolInfo.url);
        boolean hasGoodAt = !TextUtils.isEmpty(mTeacherInfoBean.goodAt);
        boolean hasSelfIntroduce = !TextUtils.isEmpty(mTeacherInfoBean.teaDescCn);

        // The archive block shows only when its switch is on and at least one of name, school,
        // good-at or self-introduction is present. hasSelfIntroduce counts even while shrunk, so a
        // block with only a self-introduction still appears, with its only row hidden.
        boolean shouldShowParent = mTeacherInfoBean.archive.isEnable() && (hasArchiveName || hasSchoolName || hasGoodAt || hasSelfIntroduce);

        mTeacherArchiveItemName.setVisibility(hasArchiveName ? View.VISIBLE : View.GONE);
        mTeacherArchiveItemSchool.setVisibility(hasSchoolName ? View.VISIBLE : View.GONE);
        mTeacherViewerDiploma.setVisibility(hasSchoolUrl ? View.VISIBLE : View.GONE);
        mTeacherArchiveItemGoodAt.setVisibility(hasGoodAt ? View.VISIBLE : View.GONE);

        mTeacherArchive.setVisibility(shouldShowParent ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapsed state, used after the detail loads and by the close link. It also returns the page
     * to the top.
     */
    private void shrinkTeacherDetailInfo() {
        setTeacherArchiveShrink(true);
        mRlTeaIntroduce.setVisibility(View.GONE);
        mTvTeaOpenDes.setVisibility(View.VISIBLE);
        mVerticalScrollView.scrollToPosition(0, 0);
    }

    /**
     * Returns true when it has opened the regular-slot reminder, and then the dialog's confirm
     * button opens the booking preview instead of the caller. It looks only when the reminder
     * switch is on, there is reminder text and regular slots, and at least one slot is selected.
     */
    private boolean showRegularDialog() {
        int foundIndex = -1;
        String[] selectedIds;
        // 所选时间中是否有固定时段
        if (mScheduleInfoBean != null && mScheduleInfoBean.layerSwitch == 1
                && !TextUtils.isEmpty(mScheduleInfoBean.layerText) && !CollectionUtil.isEmpty(mScheduleInfoBean.regularSlots)
                && (selectedIds = mDateView.getSelectedTimeId()) != null && selectedIds.length > 0) {
            for (String id : selectedIds) {
                // binarySearch gives reliable results only if regularSlots is sorted in natural
                // String order. The first selected id found ends the loop.
                foundIndex = Collections.binarySearch(mScheduleInfoBean.regularSlots, id);
                if (foundIndex >= 0) {
                    break;
                }
            }
        }

        if (foundIndex < 0) {
            return false;
        }

        JSONObject info = new JSONObject();
        String time = mDateView.getSelectedTime();
        final JSONArray timeList = new JSONArray();

        // The selected times are one comma-separated string. Each item has ':' replaced by '_' for
        // the log, so an item "x:y" is logged as "x_y".
        if (!TextUtils.isEmpty(time)) {
            String timeArray[] = time.split(",");
            for (String t : timeArray) {
                timeList.add(t.replace(":", "_"));
            }
        }
        info.put("time_slot", timeList);
        info.put("tid", mTeacherId);
        DataCollect.onPvEvent(MainApplication.inst(), "PG_IDENTIFICATION", info.toJSONString());

        // foundIndex is the matching slot's position in regularSlots, and that slot is formatted
        // for the report.
        final String slot = mScheduleInfoBean.regularSlots.get(foundIndex);

        final TalkJuniorDialog dialog = new TalkJuniorDialog(mContext);
        dialog.withMessage(mScheduleInfoBean.layerText)
                .setRemindCheck("不再提醒")
                .setPositiveButton("确认", v1 -> {
                    dialog.dismiss();
                    String details = CourseTimeUtil.formatTimeSlot(slot);
                    BespokeApi.reportRegularSlot(dialog.isCheckSelected() ? 1 : 0, details, mTeacherId, timeList);
                    // Ticking "不再提醒" reports 1 and switches the reminder off on this schedule
                    // object. Later taps skip the dialog until a new schedule is loaded.
                    if (dialog.isCheckSelected()) {
                        mScheduleInfoBean.layerSwitch = 0;
                    }
                    goToPreviewAppoint();
                })
                .setNegativeButton("取消", v2 -> {
                    dialog.dismiss();
                });
        dialog.show();
        return true;
    }

    /**
     * Passes the teacher type, id, AC flag, source marker 1 and the comma-separated selected times
     * to the preview screen. mTeacherInfoBean must already be loaded.
     */
    private void goToPreviewAppoint() {
        Intent intent = new Intent(this, PreviewAppointActivtiy.class);
        intent.putExtra("key_tea_type", mTeacherInfoBean.type);
        intent.putExtra("key_teacher_id", mTeacherId);
        intent.putExtra("key_teacher_ac_support", mTeacherSupportAC);
        intent.putExtra("key_which_from", 1);
        intent.putExtra("key_time_list", mDateView.getSelectedTime());
        startActivity(intent);
    }

    private void showInteractionDialog(String title) {
        showInteractionDialog(title, null, null);
    }

    /**
     * An empty title does nothing. An earlier dialog is passed through its a() and the reference
     * cleared. Then a new one is created and given the fragment manager and tag
     * "interaction_dialog".
     */
    private void showInteractionDialog(String title, String desc, String certificateExampleUrl) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (mDialogFragment != null) {
            mDialogFragment.a();
            mDialogFragment = null;
        }
        mDialogFragment = InteractionDialog.newInstance(title, desc, certificateExampleUrl);
        mDialogFragment.a(getSupportFragmentManager(), "interaction_dialog");
    }

    /**
     * Dialogs created on first use. mDialogFragment is replaced each time showInteractionDialog
     * runs.
     */
    private LikeExplainDialog mLikeExplainDialog;
    private ShareDialog mShareDlg;
    private androidx.fragment.app.DialogFragment mDialogFragment;

    /**
     * Called by the vertical scroll view. With show true, the header copy of the date row appears,
     * and the fixed tip appears too if its text isn't empty. With false, both hide.
     */
    @Override
    public void changeLayoutState(boolean show) {
        if (show) {
            myHScrollView_head.setVisibility(View.VISIBLE);
            mFixedBookLessonTipGroup.setVisibility(TextUtils.isEmpty(mFixedBookLessonTipTextView.getText()) ? View.GONE : View.VISIBLE);
        } else {
            myHScrollView_head.setVisibility(View.GONE);
            mFixedBookLessonTipGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 取消收藏老师对话框
     */
    private void showCancelColTeaDia() {
        // Non-cancellable confirmation. "确定" dismisses it and sends the removal as action 1004.
        // "取消" only dismisses.
        final TalkAlertDialog dialog = new TalkAlertDialog(this, R.style.dialog_untran);
        dialog.setCancelable(false);
        dialog.withTitle("温馨提示").withMessage("您确定要取消收藏该外教吗?")
                .isCancelableOnTouchOutside(false).withButton1Text("确定")
                .withButton2Text("取消").setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                addOrCancelCollectTea(CANCEL_COLLECT_TEA);
            }
        }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 添加或者取消收藏老师
     *
     * @param op 取消收藏还是添加收藏的标记
     */
    private void addOrCancelCollectTea(int op) {
        // Each case starts its task and logs a page event. The task's result comes back to
        // onPostExecute as 1003 or 1004.
        switch (op) {
            case ADD_COLLECT_TEA:
                new CollectTask(this, mTeacherId, this, 1003).execute(new Void[0]);
                DataCollect.onPvEvent(this, "PG_collection");
                break;
            case CANCEL_COLLECT_TEA:
                new CancelCollectTask(this, mTeacherId, this, 1004).execute(new Void[0]);
                DataCollect.onPvEvent(this, "PG_cancel_collection");
                break;
        }
    }

    // 异步任务
    public static class CollectTask extends BaseAsyncTask {

        private String teacherId;

        /**
         * Returns the ApiResponse from requestCollect, or null after a JSON error.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            return requestCollect();
        }

        public CollectTask(Activity activity, String teacherId, TaskCallback callback, int action) {
            super(activity, callback, action);
            this.teacherId = teacherId;
        }

        protected ApiResponse requestCollect(Void... params) {
            ApiResponse response = null;
            try {
                response = CollectApi.collectTeacher(AppConstants.userId, teacherId,
                        activity);
            } catch (JSONException e) {
                // The error is only printed. The null response makes the 1003 branch return
                // without a message.
                e.printStackTrace();
            }
            return response;
        }
    }

    // 异步任务
    public static class CancelCollectTask extends BaseAsyncTask {

        private String teacherId;

        @Override
        protected Object doInBackground(Object[] params) {
            return requestCancelCollect();
        }

        public CancelCollectTask(Activity activity, String teacherId, TaskCallback callback, int action) {
            super(activity, callback, action);
            this.teacherId = teacherId;
        }

        protected ApiResponse requestCancelCollect(Void... params) {
            ApiResponse response = null;
            try {
                response = CollectApi.cancelCollectTeacher(AppConstants.userId, teacherId,
                        activity);
            } catch (JSONException e) {
                // On a JSON error the error screen is opened and null is returned, so the 1004
                // branch does nothing more.
                PromptManager.toPostErrorActivity(activity);
            }
            return response;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPrepare = false;
    }

    /**
     * Called by the date view after a slot is toggled. Adding stops at 14 slots with a toast.
     * Removing decrements both counters and clamps only mSelectedNum at 0. The label is then
     * redrawn.
     */
    @Override
    public void onDateChosen(boolean selected) {
        MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "选择课程");
        if (selected) {
            if (mSelectedNum < 14) {
                mSelectedNum++;
                // Example: three "ea" slots give a point total of 9, and three "ph" slots give 3.
                if ("ph".equals(mTeacherInfoBean.type)) {
                    mselecedPointNum++;
                } else if ("ea".equals(mTeacherInfoBean.type)) {
                    mselecedPointNum = mselecedPointNum + 3;
                }

                LogUtil2.log("lyy",
                        "mselecedPointNum>>> " + mselecedPointNum);
            } else {
                PromptManager.showToast(this, "最多同时选择14节课哟");
                return;
            }
        } else {
            mSelectedNum--;
            if ("ph".equals(mTeacherInfoBean.type)) {
                mselecedPointNum--;
            } else if ("ea".equals(mTeacherInfoBean.type)) {
                mselecedPointNum = mselecedPointNum - 3;
            }

            LogUtil2.log("lyy",
                    "mselecedPointNum>>> " + mselecedPointNum);

            if (mSelectedNum < 0) {
                mSelectedNum = 0;
            }
        }

        mTvClassNum.setText(buildSpannable(String.format("您已选择 %s 节课", mSelectedNum)));
    }

    /**
     * pre must put the number at character 5 of the string: the template "您已选择 %s 节课" has four
     * characters and a space before it. The span runs from 5 to 5 plus the digit count of
     * mSelectedNum, so 12 selected gives [5, 7).
     */
    private SpannableString buildSpannable(String pre) {
        SpannableString spannablestring = new SpannableString(pre);
        spannablestring.setSpan(new RelativeSizeSpan(1.21f), 5,
                (5 + (String.valueOf(mSelectedNum)).length()),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannablestring.setSpan(new ForegroundColorSpan(0xff1e1e1e), 5,
                (5 + (String.valueOf(mSelectedNum)).length()),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannablestring;
    }

    /**
     * Asked by the date view before a slot changes; returning false blocks the change. Only
     * selecting is checked, so deselecting is always allowed. The checks run in order: account
     * type and trial flag, then the trial-lesson flag, then the selection limit.
     */
    @Override
    public boolean enable(boolean isSelecting) {
        if (isSelecting) {
            // Logged-in free users who have already had their trial get the purchase prompt. Free
            // users who haven't go straight to the limit checks.
            boolean isFreeUser = AppConstants.isLogin()
                    && "free".equals(AppConstants.userType);
            if (isFreeUser) {
                //免费试听用户
                if (TextUtils.equals(AppConstants.trialFlag, "y")) {
                    //已经试听，提示购买
                    showOptionDialog("购买课程后即可预约课程啦！", "购买", "再看看");
                    return false;
                }
            } else {
                //普通用户
                if (!"buy".equals(AppConstants.userType) &&
                        TextUtils.equals(AppConstants.trialFlag, "y")) {
                    showOptionDialog("购买课程后即可预约课程啦！", "购买", "再看看");
                    return false;
                } else {
                    // All other users with a trial flag other than "y", and users of type "buy"
                    // whatever that flag, also need mUserisTrail "y" from SharedPreferences.
                    if (!"y".equals(mUserisTrail)) {
                        //没有进行1体验课确定英语级别
                        PromptManager.showToast(this, "请完成一节体验课，体验课确定英语级别后可正常约课");
                        return false;
                    }
                }
            }

            // Monthly users without points may hold one slot. Everyone else is capped at 14 in
            // either remaining branch.
            if ("n".equals(mIsPoint) && "y".equals(mIsMonth)) {
                if (mSelectedNum >= 1) {
                    PromptManager.showToast(this, "包月用户每天只能约一节课");
                    return false;
                }
            } else if (mTotalSelNum < 14) {
                if (mSelectedNum >= 14) {
                    PromptManager.showToast(this, "最多同时选择14节课哟");
                    return false;
                }
            } else {
                if (mSelectedNum >= 14) {
                    PromptManager.showToast(this, "最多同时选择14节课哟");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The first button of the option dialog opened in enable ("购买") opens the purchase flow.
     */
    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        CourseTimeUtil.openPurchase(this);
    }

    /**
     * Warns about slots close to now. cancelTime 1 compares hour values on today's date, and
     * cancelTime 4 measures the gap in milliseconds. The returns only end this method: the warning
     * is a toast and the selection stays.
     */
    @Override
    public void selectedTime(String date, String time) {
        String todayFormat = CancelTimeUtil.formatNow("yyyy-MM-dd");
        // -1 marks a time that doesn't parse as an int, and both checks then skip the warning.
        int selectTime = ParseUtil.parseInt(time, -1);
        if (mTeacherInfoBean.cancelTime == 1) {
            String currentTime = CourseTimeUtil.toHourValue(CancelTimeUtil.currentTime());
            int todayTime = ParseUtil.parseInt(currentTime, -1);
            Log.i(TAG, "todayFormat>>>  " + todayFormat + "date>>>  " + date);
            // Today's slots whose hour value is at or before the current one get the one-hour
            // warning.
            if (todayFormat.equals(date) && selectTime <= todayTime && selectTime != -1) {//当天时间 并且点击的时间小于当前时间
                Toast.makeText(getApplicationContext(), "您选择的是1小时内的课程，预约成功后将无法取消和修改教材。",
                        Toast.LENGTH_LONG).show();
                return;
            }
        } else if (mTeacherInfoBean.cancelTime == 4 && selectTime != -1) {
            if (todayFormat.equals(date)) {
                String time2 = todayFormat + " " + CourseTimeUtil.formatTimeSlot(time) + ":00";
                // If parsing fails, Long.MAX_VALUE keeps the difference huge, so no warning is
                // shown.
                long time4 = Long.MAX_VALUE;
                try {
                    time4 = DateUtil
                            .parseToMillis(time2, "yyyy-MM-dd HH:mm:ss");
                } catch (Exception e) {
                }
                // 4小时预警语
                long t = 4 * 60 * 60 * 1000;
                // 4 hours is 14,400,000 ms. A slot starting at 16:00 warns at any time from 12:00
                // on, including after it has begun.
                if (time4 - System.currentTimeMillis() <= t) {//4小时=4*60*60*1000
                    Toast.makeText(getApplicationContext(), "您选择的是4小时内的课程，预约成功后将无法取消。",
                            Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
    }

    /**
     * false means nothing can be chosen, so the booking bar and date grid hide and the no-time
     * notice shows. true shows the grid and hides the notice, but leaves the booking bar as it
     * was.
     */
    @Override
    public void noChoseTime(boolean failedCount) {
        if (!failedCount) {
            mBottomBar.setVisibility(View.GONE);
            mLlTeaNoTime.setVisibility(View.VISIBLE);
            mHScrollView_date.setVisibility(View.GONE);
        } else {
            mLlTeaNoTime.setVisibility(View.GONE);
            mHScrollView_date.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onShareClick(int shareType) {

    }

    /**
     * A successful booking elsewhere closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointSuccess(AppointSuccessEvent event) {
        finish();
    }

    /**
     * Passes each result on to ActivityHelper after the base handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Releases what ActivityHelper holds for this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHelper.release(this);
    }

    /**
     * 点击"?"显示说明框
     */
    private void showExplainDialog() {
        // Created once and shown again on later taps under the tag "explain_dialog".
        if (mLikeExplainDialog == null) {
            mLikeExplainDialog = new LikeExplainDialog();
        }

        mLikeExplainDialog.a(getSupportFragmentManager(), "explain_dialog");
    }

    /**
     * Tells the base activity that this page takes events, as onAppointSuccess does.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Fetches the teacher detail for action 1001. A JSON error opens the error screen and yields
     * null, which onPostExecute turns into the error hint.
     */
    private static class DetailTask extends BaseAsyncTask {
        private String teacherId = "";

        @Override
        protected Object doInBackground(Object[] params) {
            return requestDetail();
        }

        public DetailTask(Activity activity, String teacherid, TaskCallback callback, int action) {
            super(activity, callback, action);
            this.teacherId = teacherid;
        }

        protected TeacherDetailsBean requestDetail(Void... params) {
            TeacherDetailsBean api = null;
            try {
                api = TeacherApi.getTeacherDetail(AppConstants.userId, teacherId, activity);
            } catch (JSONException e) {
                PromptManager.toPostErrorActivity(activity);
            }
            return api;
        }
    }

    /**
     * Fetches the timetable for action 1005. A JSON error is logged and null is returned, which
     * makes onPostExecute show the no-time notice.
     */
    private static class ScheduleTask extends BaseAsyncTask {
        private String teacherId = "";

        @Override
        protected Object doInBackground(Object[] params) {
            return requestSchedule();
        }

        public ScheduleTask(Activity activity, String teacherid, TaskCallback callback, int action) {
            super(activity, callback, action);
            this.teacherId = teacherid;
        }

        protected TeacherScheduleInfoBean requestSchedule(Void... params) {
            try {
                return TeacherApi.getTeacherSchedule(AppConstants.userId, teacherId, activity);
            } catch (JSONException e) {
                LogUtil2.log("lyy", "获取时间出错的原因为>>>>>>  " + e.toString());
            }

            return null;
        }
    }
}

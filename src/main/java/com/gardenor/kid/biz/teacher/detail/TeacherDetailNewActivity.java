/*
 * Shows one teacher's profile and a bookable grid of that teacher's open time slots, then hands
 * the chosen slots to the appointment preview screen. initData reads the teacher id from the
 * intent and calls queryData; on success that request fills the profile through handFillData and
 * starts getTeaOpenTimeList, whose JSON list is bound to the date picker and both time header
 * views. Before a slot is taken, the picker asks enable whether it is allowed, and onDateChosen
 * then updates the selection counters. ScrollSyncListener keeps three horizontal scrollers
 * aligned, and addOrCancelCollectTea toggles the favourite state and posts a CollectEvent.
 */
package com.gardenor.kid.biz.teacher.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.callback.StringCallback;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.bespoke.bean.TeacherDetailsBean;
import com.gardenor.kid.bean.event.CollectEvent;
import com.gardenor.bespoke.bean.TeacherScheduleInfoBean;
import com.gardenor.bespoke.ui.teacher.detail.TeacherEvaluateListActivity;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.kid.biz.teacher.view.LikeExplainDialog;
import com.gardenor.bespoke.bean.AppointSucEvent;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.bespoke.view.DatePickerView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.bespoke.view.PlayVoiceView;
import com.gardenor.bespoke.view.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师详情
 *
 */
@Deprecated
public class TeacherDetailNewActivity extends AbsBaseActivity implements OnClickListener,
        ShareDialog.ShareCallback, DatePickerView.OnChosenCallback, MyVerticalScrollView.ILayoutListener {
    /**
     * Header block given to the vertical scroller in init as its head layout; when it scrolls in
     * or out of view, the sticky time header is toggled through changeLayoutState.
     */
    @BindView(R.id.ll_teacher_detail)
    LinearLayout mLinearTeaDetail;
    @BindView(R.id.MVerticalScrollView)
    MyVerticalScrollView mVerticalScrollView;// 上下滚动的详情scroller
    @BindView(R.id.mDateView)
    DatePickerView mDateView;
    @BindView(R.id.tv_sure_order)
    TextView mTvSureOrder;
    @BindView(R.id.iv_teacher_score)
    TextView mTvTeacherScore;
    @BindView(R.id.tv_selected_classnum)
    TextView mTvClassNum;
    @BindView(R.id.bottom_bar)
    View mBottomBar;
    @BindView(R.id.image_share)
    ImageView mImageShare;
    // 顶部老师头像、教龄、星级
    @BindView(R.id.tv_teadetail_name)
    TextView mTvTeaName;
    @BindView(R.id.iv_teacher_photo)
    WebImageView mIvTeaPhonto;
    @BindView(R.id.tv_teadtail_age)
    TextView mTvTeaAge;
    @BindView(R.id.teacher_tags)
    SequentialLayout mTags;
    // 关于老师、标签、描述以及语音介绍、收藏数、评论数
    @BindView(R.id.iv_teadetail_open)
    TextView mTvTeaOpenDes;
    @BindView(R.id.tv_detail_teadesc1)
    TextView mTvTeaDes1;
    @BindView(R.id.tv_detail_teadesc2)
    TextView mTvTeaDes2;
    @BindView(R.id.tv_detail_teadesc3)
    TextView mTvTeaDes3;
    @BindView(R.id.ll_detail_teadesc2)
    ViewGroup mLayoutTeaDesc2;
    @BindView(R.id.ll_detail_teadesc3)
    ViewGroup mLayoutTeaDesc3;
    @BindView(R.id.iv_teadetail_introduce)
    PlayVoiceView mIvTeaMp3;
    @BindView(R.id.iv_tea_collect)
    Button mIvCollect;
    @BindView(R.id.tv_collect_num)
    TextView mTvCollect;
    @BindView(R.id.tv_teadetail_commentNum)
    TextView mTvCommentNum;
    @BindView(R.id.mTimeView_head)
    TimePickerView mTimeView_head;// 时间滚动头部（日期）时间点view
    @BindView(R.id.MyHScrollView_head)
    MyHorizontalScrollView myHScrollView_head;// 用来同步滚动的主要头部容器，包含时间点
    @BindView(R.id.mTimeView_time)
    TimePickerView mTimeView;// 时间点view
    @BindView(R.id.MyHScrollView_time)
    MyHorizontalScrollView mTimeView_time;// 时间点view容器
    @BindView(R.id.MyHScrollView_date)
    MyHorizontalScrollView mHScrollView_date;// 可以被选择的view滚动容器
    @BindView(R.id.ll_seaname_noresult)
    LinearLayout mLlTeaNoTime;// 老师当前没有课程
    /**
     * Question-mark icon beside the score; its click opens the explanation of how the score is
     * computed.
     */
    @BindView(R.id.iv_question_mark)
    View btnQuestion;
    @BindView(R.id.im_tea_nation)
    ImageView mImNation;
    @BindView(R.id.tv_tags)
    SequentialLayout mTvTeaTags;

    /**
     * Starts true, so the first tap on the toggle collapses the description to one line and hides
     * the second and third blocks.
     */
    private boolean isExpand = true;
    private ShareDialog mShareDlg; // 分享对话框
    /**
     * Cap on slots picked in one visit, checked both in enable and again in onDateChosen.
     */
    private static final int MAX_APPOINT_NUMS = 14;// 最多预约的节数
    /**
     * Cap for month-plan users who have no points; enable compares mSelectedNum against it, so
     * once one app-day slot is selected, further ones are refused.
     */
    private static final int MONTH_MAX_APPOINT_NUMS = 1;// 月用户，一天只能约一节
    private int mSelectedNum = 0;// 选中的节数
    /**
     * Running point cost of the selection: each slot adds 1 for teacher type 1 and 3 for type 2,
     * and nothing for other types; here it is only logged.
     */
    private int mselecedPointNum = 0;
    /**
     * Set in handFillData to the bean's point value plus one; enable reads it to pick a cap
     * branch.
     */
    private int mTotalSelNum = 0;// 选择的节数 + 已经预约的节数
    private static final String TAG = TeacherDetailNewActivity
            .class.getSimpleName();

    /**
     * Assigned only after a successful detail response; most handlers below read it and do nothing
     * useful until it is set.
     */
    private TeacherDetailsBean mInfoBean = null;
    /**
     * Intent extra keys read in initData: the teacher id and the slot index to scroll to.
     */
    public static final String KEY_TEACHER_ID = "coll_tea_id";// 老师Id
    public static final String KEY_TIME_INDEX = "scroll_index";// 要滚动到的位置
    private String mTeacherId = "";// 老师Id
    /**
     * Holds the intent's slot index until initData turns it into a horizontal pixel offset, which
     * handleSchedule scrolls to once the schedule is bound.
     */
    private int mInitIndex = 0;

    /**
     * Created lazily by showExplainDialog and shared by both question-mark icons.
     */
    private LikeExplainDialog mLikeExplainDialog;

    @Override
    public void setLayout() {
        super.setLayout();
        // Hides the base title bar, then inflates the page through the base class so it can wrap
        // the layout before it becomes the content view.
        setTitleState(false);
        View v = this.initLayout(R.layout.activity_teacher_detail_new);
        setContentView(v);
    }

    @Override
    public void init() {
        super.init();
        // Binding must happen before any use of the annotated view fields below.
        ButterKnife.bind(this);
        // Shows the zero-count label at start; buildSpannable enlarges and darkens the digits.
        mTvClassNum.setText(buildSpannable("您已选择 " + mSelectedNum + " 节课"));
        mTvTeaOpenDes.setOnClickListener(this);
        // The date view is its own click listener, so taps on slots are resolved inside it and
        // reported back through the chosen callback set on the next line.
        mDateView.setOnClickListener(mDateView);
        mDateView.setOnChosenCallback(this);
        // The time-strip and header scrollers each push their offset into the date scroller, and
        // the date scroller pushes its offset back to both. All three stay aligned whichever one
        // the user drags.
        mTimeView_time.addScrollListener(new ScrollSyncListener(mHScrollView_date));// 主要滚动的区域，其他滚动区域与它同步
        myHScrollView_head.addScrollListener(new ScrollSyncListener(mHScrollView_date));
        mHScrollView_date.addScrollListener(new ScrollSyncListener(myHScrollView_head));
        mHScrollView_date.addScrollListener(new ScrollSyncListener(mTimeView_time));
        // The scroller watches this header block and calls changeLayoutState as it leaves or
        // returns to view.
        mVerticalScrollView.setHeadLayout(mLinearTeaDetail);
        mVerticalScrollView.setLayoutListener(this);
        mIvCollect.setOnClickListener(this);
        mTvCollect.setOnClickListener(this);
        mTvSureOrder.setOnClickListener(this);
        btnQuestion.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-view name carries the teacher id, for example PG_teacher_page_123.
        DataCollect.onPvEvent(this, "PG_teacher_page_" + mTeacherId);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Without an intent there is no teacher id, so only the error hint is shown and no request
        // is sent.
        if (intent == null) {
            showDefaultErrorHint();
            return;
        }
        mTeacherId = intent.getStringExtra(KEY_TEACHER_ID);
        mInitIndex = intent.getIntExtra(KEY_TIME_INDEX, 0);
        mTvCommentNum.setOnClickListener(this);
        // The loading animation runs until the detail request finishes; handleResponse then
        // restarts it for the schedule request.
        startLoadingAnim();
        queryData(mTeacherId);
        // Index 0 means no initial scroll, so the offset calculation is skipped.
        if (mInitIndex == 0) {
            return;
        }
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        // Centres the requested slot on screen: the slot's middle lies (index + 0.5) block widths
        // from the left, minus half the window width. Example: index 4, block width 200 px and a
        // 1080 px window give 4.5 * 200 - 540 = 360.
        int offset = (int) ((mInitIndex + 0.5f) * mDateView.getBlockWidth() - windowWidth / 2);

        // A non-positive offset means the slot is already visible from the left edge, so
        // mInitIndex is left as it is.
        if (offset <= 0) {
            return;
        }

        // From here on mInitIndex holds pixels, not a slot index.
        mInitIndex = offset;
    }

    /**
     * Posts the teacher id and the current user id to the detail endpoint; the bean in the reply
     * drives the whole profile section.
     */
    private void queryData(String teacherId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tid", teacherId);
        map.put("userId", AppState.userId);
        postRequest(ApiConfig.baseUrl + "/Teacher/getTeacherDetailInfo",
                map, new BizCallback2<BizResponse<TeacherDetailsBean>>() {

                    @Override
                    public void onSuccessBiz(BizResponse<TeacherDetailsBean> resp) {
                        handleResponse(resp);
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        // On a network or business failure the spinner stops and the generic error
                        // shows; no schedule request is made in this case.
                        Log.e(TAG, "msg=" + msg);
                        stopLoadingAnim();
                        showDefaultErrorHint();
                    }

                    public void handleResponse(BizResponse<TeacherDetailsBean> resp) {
                        stopLoadingAnim();
                        // A null response, a failed flag or a missing data object all end at the
                        // error hint before any view is touched.
                        if (resp == null || !resp.isSuccess()
                                || resp.data == null) {
                            showDefaultErrorHint();
                            return;
                        }
                        // The animation restarts because the schedule request below is a second
                        // round trip; its callbacks stop it.
                        startLoadingAnim();
                        getTeaOpenTimeList(mTeacherId);// 请求老师的空闲时间
                        TeacherDetailsBean teacherDetailsBean = resp.data;
                        // Stored before handFillData runs, because setCollectInfo, called inside
                        // it, reads mInfoBean rather than its argument.
                        mInfoBean = teacherDetailsBean;
                        handFillData(teacherDetailsBean);
                    }
                });
    }

    /**
     * 填充老师详情
     *
     */
    private void handFillData(TeacherDetailsBean teacherDetailsBean) {
        // The share icon gets a click listener only when sharing is allowed; otherwise it is
        // removed from layout.
        if (!teacherDetailsBean.isShowShare) {
            mImageShare.setVisibility(View.GONE);
        } else {
            mImageShare.setOnClickListener(this);
        }
        teacherDetailsBean.isAppointToday();// 判断当天是否预约过课程
        // Example: a point value of 5 gives mTotalSelNum 6.
        mTotalSelNum = teacherDetailsBean.point + 1;

        int commentNum = teacherDetailsBean.commentNum;
        // A count of zero or less disables the comment link and removes its drawable, so the list
        // screen cannot open. A count above 9999 is capped in the label, for example 12000 shows
        // as 共9999+条.
        if (commentNum <= 0) {
            mTvCommentNum.setText("还未获得评价");
            mTvCommentNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvCommentNum.setEnabled(false);
        } else {
            if (commentNum > 0 && commentNum <= 9999) {
                mTvCommentNum.setText("共" + commentNum + "条");
            } else if (commentNum > 9999) {
                mTvCommentNum.setText("共9999+条");
            }
        }

        String score = teacherDetailsBean.score;
        if (!TextUtils.isEmpty(score)) {
            // The prefix is five characters plus a space, so the score starts at index 6. With
            // score 98, the colour span covers indices 6 to 8.
            SpannableString spannableString = new SpannableString("学员喜爱度 " + score);
            spannableString.setSpan(new ForegroundColorSpan(
                            0xFFFF4743),
                    6,
                    spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTvTeacherScore.setText(spannableString);
        } else {
            mTvTeacherScore.setVisibility(View.GONE);
        }

        // tags
        buildTags(teacherDetailsBean.mCommentTags);

        mIvTeaPhonto.loadImage(teacherDetailsBean.teaPic, R.drawable.tea);
        mTvTeaName.setText(teacherDetailsBean.teaName);// 姓名

        // Arguments are the Chinese description, the talk description and the good-at text;
        // setTeaDesc puts the good-at text first on screen.
        setTeaDesc(teacherDetailsBean.teaDescCn,
                teacherDetailsBean.talkDesc, teacherDetailsBean.goodAt);

        // 语音介绍
        if (TextUtils.isEmpty(teacherDetailsBean.teaDescMp3)) {
            mIvTeaMp3.setVisibility(View.GONE);
        } else {
            mIvTeaMp3.setVoice(teacherDetailsBean.teaDescMp3, mTeacherId);
            mIvTeaMp3.setVisibility(View.VISIBLE);
        }
        setCollectInfo();
        // Teacher labels are limited to one line of small chips.
        mTvTeaTags.setMaxLines(1);
        buildTags(getApplicationContext(),
                teacherDetailsBean.teacherLabel, mTvTeaTags);

        // Teaching years get the 年 suffix, for example 5 becomes 5年.
        mTvTeaAge.setText(teacherDetailsBean.teaExp + "年");// 教学时长

        // Nation code 1 and code 2 each show their own flag; every other value hides the flag
        // view.
        switch (teacherDetailsBean.getNation()) {
            case 1:
                mImNation.setImageResource(R.drawable.icon_nation_usa);
                mImNation.setVisibility(View.VISIBLE);
                break;
            case 2:
                mImNation.setImageResource(R.drawable.icon_nation_canada);
                mImNation.setVisibility(View.VISIBLE);
                break;
            default:
                mImNation.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Requests the teacher's open schedule and parses the raw JSON string here rather than through
     * a typed bean callback.
     */
    private void getTeaOpenTimeList(String teacherId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tid", teacherId);
        map.put("userId", AppState.userId);
        postRequest(ApiConfig.baseUrl + "/Teacher/getTeacherScheduleInfo", map,
                new StringCallback() {

                    @Override
                    public void onSuccessBiz(String biz) {
                        handleSchedule(biz);
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        stopLoadingAnim();
                        showDefaultErrorHint();
                    }

                    /**
                     * 处理老师的空闲时间
                     */
                    void handleSchedule(String response) {
                        // Expects res.list to be an array of objects with a required date and an
                        // optional time. A missing date or malformed JSON throws JSONException,
                        // which shows the error hint and leaves the picker unbound.
                        stopLoadingAnim();

                        TeacherScheduleInfoBean bean = new TeacherScheduleInfoBean();
                        try {
                            JSONObject object = new JSONObject(response);
                            List<String[]> times = new LinkedList<String[]>();
                            JSONArray array = object.getJSONObject("res").getJSONArray("list");
                            int len = array.length();
                            for (int i = 0; i < len; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                // Each entry becomes a pair: index 0 holds the date, index 1 holds
                                // the time string, or empty when absent.
                                String[] temp = new String[2];
                                temp[0] = jsonObject.getString("date");
                                temp[1] = jsonObject.optString("time", "");
                                times.add(temp);
                            }
                            bean.list = times;
                            // An empty list hides the booking bar and date scroller, shows the
                            // no-availability block, and returns before the picker views are
                            // bound.
                            if (ListUtils.isNullOrEmpty(times)) {
                                mBottomBar.setVisibility(View.GONE);
                                mLlTeaNoTime.setVisibility(View.VISIBLE);
                                mHScrollView_date.setVisibility(View.GONE);
                                return;
                            }
                            // Both time header views and the date picker receive the same list, so
                            // their columns line up for the scroll sync.
                            mTimeView.bindDatePicker(mDateView, times);
                            mTimeView_head.bindDatePicker(mDateView, times);
                            mDateView.setScheduleInfo(bean);
                            if (mInitIndex > 0) {
                                // Posted so the scroll runs after the newly bound columns have
                                // been laid out.
                                mHScrollView_date.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHScrollView_date.scrollTo(
                                                mInitIndex,
                                                0);
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showDefaultErrorHint();
                        }

                    }
                });
    }

    /**
     * 设置收藏相关的
     *
     */
    private void setCollectInfo() {
        // The selected state drives the button's look, and the label switches between 已收藏 and +
        // 收藏.
        if (mInfoBean != null && mInfoBean.isCollected()) {
            // 收藏了
            mIvCollect.setSelected(true);
            mIvCollect.setText("已收藏");
        } else {
            mIvCollect.setSelected(false);
            mIvCollect.setText("+ 收藏");
        }

        mTvCollect.setText(mInfoBean.collectedNum + "人已收藏");
    }

    /**
     * 设置老师相关的描述
     *
     */
    private void setTeaDesc(String strCn, String strEn,
                            String strCertify) {
        // The three description lines show, in order, the good-at text, the Chinese description
        // and the talk description.
        mTvTeaDes1.setText(strCertify);// 老师认证（名校背景）
        mTvTeaDes2.setText(strCn);// 老师描述
        mTvTeaDes3.setText(strEn);// 通话描述部分
    }

    public static void setLevelStar(ImageView iv, int level) {
        // Levels 1 to 5 map to matching star images; any other value, including 0 or a negative
        // number, shows five stars.
        switch (level) {
            case 1:
                iv.setImageResource(R.drawable.star1);
                break;
            case 2:
                iv.setImageResource(R.drawable.star2);
                break;
            case 3:
                iv.setImageResource(R.drawable.star3);
                break;
            case 4:
                iv.setImageResource(R.drawable.star4);
                break;
            case 5:
                iv.setImageResource(R.drawable.star5);
                break;
            default:
                iv.setImageResource(R.drawable.star5);
                break;
        }
    }

    /**
     * tag 背景颜色
     */
    public static final int[][] colors = new int[][]{
            {-49345, -236200, -30617},
            {-360140, -354494, -20169},
            {-18099, -79508, -8576}
    };

    /**
     * 设置标签云图
     */
    public void buildTags(Context context, List<String> tagList, SequentialLayout st) {
        // Appends one 12 sp chip per label, with 4 dp horizontal and 2 dp vertical padding, and
        // does not remove existing children. A null or empty list hides the layout instead.
        int size = tagList == null ? 0 : tagList.size();
        if (size > 0) {
            int textPaddingH = DensityUtil.dp2px(4f);
            int textPaddingV = DensityUtil.dp2px(2f);
            st.setSpacing(textPaddingH, 0);
            for (int i = 0; i < size; i++) {
                TextView t = new TextView(context);
                t.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                t.setTextColor(0xFF26B7FF);
                t.setBackgroundResource(R.drawable.bg_tea_detail_label);
                t.setText(tagList.get(i));
                st.addView(t);
            }
        } else {
            st.setVisibility(View.GONE);
        }
    }

    /**
     * 构建多颜色的TV
     */
    public static void createMutiColorTv(TextView t, int positon) {
        // Applies the blue text colour and the tag background drawable to the given view.
        t.setTextColor(0xFF26B7FF);
        t.setBackgroundResource(R.drawable.tea_detail_tag_bg);
    }

    /**
     * 设置标签云图
     */
    public static void buildTeaTags(final Context context, final List<String> tagList,
                                    final SequentialLayout st) {
        // Stacks labels with 2 dp vertical spacing and no horizontal spacing; the grey colour set
        // first is then replaced by createMutiColorTv's blue.
        if (tagList != null && tagList.size() > 0) {
            int textPaddingV = DensityUtil.dp2px(2f);
            st.setSpacing(0, textPaddingV);
            int size = tagList.size();
            for (int i = 0; i < size; i++) {
                TextView t = new TextView(context);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                t.setTextColor(0xFF666666);
                createMutiColorTv(t, i);
                t.setText(tagList.get(i));
                st.addView(t);
            }
        } else {
            st.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标签云图
     */
    private void buildTags(List<String> tagList) {
        // Builds chips for comment tags with a transparent fill, a 0.5 dp blue stroke and a corner
        // radius equal to the 8 dp horizontal padding, limited to two lines.
        int size = tagList == null ? 0 : tagList.size();
        if (size > 0) {
            mTags.setMaxLines(2);
            mTags.setSpacing(DensityUtil.dp2px(8f), DensityUtil.dp2px(8f));
            int textPaddingV = DensityUtil.dp2px(6f);
            int textPaddingH = DensityUtil.dp2px(8f);
            for (int i = 0; i < size; i++) {
                TextView t = new TextView(this);
                t.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                t.setText(tagList.get(i));
                t.setTextColor(0xFF26B7FF);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(textPaddingH);
                drawable.setColor(0x00000000);
                drawable.setStroke(DensityUtil.dp2px(0.5f), 0xFF26B7FF);
                t.setBackground(drawable);
                mTags.addView(t);
            }
        } else {
            mTags.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for every view that uses this activity as its click listener,
        // across init, initData and handFillData.
        switch (v.getId()) {
            case R.id.iv_teadetail_open:
                // The collapsed state keeps only the first description, cut to one line; expanding
                // restores all three blocks and lifts the line limit.
                if (isExpand) {
                    isExpand = false;
                    mTvTeaOpenDes.setText("展开");
                    mTvTeaOpenDes.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
                    mLayoutTeaDesc2.setVisibility(View.GONE);
                    mLayoutTeaDesc3.setVisibility(View.GONE);
                    mTvTeaDes1.setMaxLines(1);
                } else {
                    isExpand = true;
                    mTvTeaOpenDes.setText("收起");
                    mTvTeaOpenDes.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
                    mLayoutTeaDesc2.setVisibility(View.VISIBLE);
                    mLayoutTeaDesc3.setVisibility(View.VISIBLE);
                    mTvTeaDes1.setMaxLines(Integer.MAX_VALUE);
                }
                break;

            case R.id.iv_tea_collect://收藏
            case R.id.tv_collect_num:
                MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "收藏");
                // Nothing happens until the detail bean has loaded.
                if (mInfoBean == null) {
                    return;
                }

                // Removing a favourite goes through a confirmation dialog. Adding happens at once,
                // except that users of type free get a purchase toast instead.
                if (mInfoBean.isCollected()) {
                    showCancelColTeaDia();
                } else {
                    if ("free".equalsIgnoreCase(AppState.userType)) {
                        Toast.makeText(getApplicationContext(),
                                "购买1对1套餐后收藏老师",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    addOrCancelCollectTea(ADD_COLLECT_TEA);// 没有收藏，去收藏吧
                }

                break;

            case R.id.tv_sure_order://确定预约

                MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "约课");
                // At least one slot must be selected before the preview screen opens.
                if (mSelectedNum <= 0) {
                    PromptManager.showToast(TeacherDetailNewActivity.this, "请选择时间");
                    return;
                }
                // Passes the teacher type, the teacher id, the AC support flag, a source code of 1
                // for this screen and the picker's selected times.
                Intent intent = new Intent(TeacherDetailNewActivity.this,
                        PreviewAppointActivtiy.class);
                intent.putExtra("key_tea_type", mInfoBean.type);
                intent.putExtra("key_teacher_id", mTeacherId);
                intent.putExtra("key_teacher_ac_support", mInfoBean.isAc);
                intent.putExtra("key_which_from",
                        1);// 上个界面是老师详情
                intent.putExtra("key_time_list", mDateView.getSelectedTime());
                startActivity(intent);
                break;
            case R.id.left:
                // The left id logs an analytics event and then closes the page; iv_back below only
                // closes it.
                MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "返回");
                finish();
                break;

            case R.id.tv_teadetail_commentNum://评论相关
                MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "评价");
                Class<?> clz = TeacherEvaluateListActivity.class;
                // abComment equal to 1 routes to the alternate evaluation list; any other value,
                // or no bean yet, uses the default list.
                if (mInfoBean != null && mInfoBean.abComment == 1) {
                    // 灰度的评论入口
                    clz = TeacherEvaluateListBAct.class;
                }
                intent = new Intent(TeacherDetailNewActivity.this, clz);
                intent.putExtra("teacherId", mTeacherId);
                startActivity(intent);
                break;

            case R.id.image_share:// 老师分享
                MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "分享外教");
                MobclickAgent.onEvent(getApplicationContext(), "TeacherPageShare");
                DataCollect.onClickEvent(getApplicationContext(), "老师主页分享");
                // The share icon has a listener only after handFillData, so mInfoBean is loaded
                // here. The dialog is built once, takes its content from the bean at that point,
                // and is reused on later taps.
                if (mShareDlg == null) {
                    mShareDlg = new ShareDialog(TeacherDetailNewActivity.this, 0.8f);
                    mShareDlg.setShareCallback(this);
                    mShareDlg.setShareListener(new ShareHelper.ShareListener() {
                        @Override
                        public void onSuccess(SHARE_MEDIA platform) {
                            super.onSuccess(platform);
                            PromptManager.showToast("分享成功");
                            // Success shows a toast and closes the dialog; failure only shows a
                            // toast and leaves the dialog open for another try.
                            mShareDlg.dismiss();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            super.onError(platform, t);
                            PromptManager.showToast("分享失败");
                        }
                    });
                    mShareDlg.setShareContent(mInfoBean.shareBean);
                }

                mShareDlg.show();

                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_teacher_advantage://外教优势小问号
                // Both question marks reuse the single explain dialog, each with its own title and
                // text.
                showExplainDialog("外教优势", "外教优势说明");
                break;
            case R.id.iv_question_mark://学员喜爱度小问号
                showExplainDialog("学员喜爱度",
                        "该指标是根据老师的被收藏量、被重复约课次数以及课后好评综合计算得出，最高100分。");
                break;
            default:
                break;
        }
    }

    /**
     * 滚动状态的监听
     */
    @Override
    public void changeLayoutState(boolean isDisplayHeadLayout) {
        // 显示
        if (isDisplayHeadLayout) {
            // The sticky time header is shown only while the scroller reports the head layout as
            // displayed; INVISIBLE keeps its space, so the content below does not shift.
            myHScrollView_head.setVisibility(View.VISIBLE);
        } else {
            // 不显示
            myHScrollView_head.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 取消收藏对话框
     */
    private void showCancelColTeaDia() {
        // Confirm dialog that cannot be dismissed by back or outside taps: button 1 dismisses it
        // and sends the cancel request, and button 2 only dismisses it.
        final TalkAlertDialog dialog = new TalkAlertDialog(this,
                R.style.dialog_untran);
        dialog.setCancelable(false);
        dialog.withTitle("温馨提示")
                .withMessage("您确定要取消收藏该外教吗?")
                .isCancelableOnTouchOutside(false).withButton1Text("确定")
                .withButton2Text("取消").setButton1Click(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                addOrCancelCollectTea(CANCEL_COLLECT_TEA);
            }
        }).setButton2Click(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    // 添加是收藏还是取消收藏
    public static final int CANCEL_COLLECT_TEA = 0;
    /**
     * Mode codes passed to addOrCancelCollectTea to choose between the delete and add endpoints.
     */
    public static final int ADD_COLLECT_TEA = 1;

    private void addOrCancelCollectTea(int cancel) {
        // Shows a progress dialog, then posts the user and teacher ids. On success it updates the
        // bean's flag, refreshes the button and posts a CollectEvent for subscribers elsewhere.
        PromptManager.showProgressDialog(this);
        // 收藏老师请求
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", AppState.userId);
        map.put("tid", mTeacherId);
        switch (cancel) {

            case CANCEL_COLLECT_TEA://取消收藏
                postRequest(ApiConfig.baseUrl + "/Teacher/delStuBestList", map,
                        new BizCallback2<BizResponse<ApiResponse>>() {

                            @Override
                            public void onSuccessBiz(BizResponse<ApiResponse> resp) {
                                handleResponse(resp);
                            }

                            @Override
                            public void onErrorBiz(int code, String msg) {
                                PromptManager.cancelDialog();
                                PromptManager.showToast(msg);
                            }

                            void handleResponse(BizResponse<ApiResponse> resp) {
                                // Each callback path dismisses the progress dialog first; a
                                // business failure shows the server's message.
                                PromptManager.cancelDialog();
                                if (resp.isSuccess()) {
                                    mInfoBean.setCollect
                                            ("n");
                                    setCollectInfo();
                                    // 把关心老师列表，收藏状态改为没有收藏
                                    EventBus.getDefault().post(new CollectEvent(false));
                                } else {
                                    PromptManager.showToast(resp.data.message);
                                }
                            }
                        });
                // 点击 "取消收藏"
                DataCollect.onPvEvent(this, "PG_cancel_collection");
                break;

            case ADD_COLLECT_TEA://添加到收藏
                postRequest(ApiConfig.baseUrl + "/Teacher/addStuBestList", map,
                        new BizCallback2<BizResponse<ApiResponse>>() {

                            @Override
                            public void onSuccessBiz(BizResponse<ApiResponse> resp) {
                                handleResponse(resp);
                            }

                            @Override
                            public void onErrorBiz(int code, String msg) {
                                PromptManager.cancelDialog();
                            }


                            void handleResponse(BizResponse<ApiResponse> resp) {
                                PromptManager.cancelDialog();
                                if (resp.isSuccess()) {
                                    // The bean's flag is changed locally, so setCollectInfo shows
                                    // the new state without reloading the detail.
                                    mInfoBean.setCollect("y");
                                    setCollectInfo();

                                    // 把关心老师列表，收藏状态改为收藏
                                    EventBus.getDefault().post(new CollectEvent(true));
                                } else {
                                    PromptManager.showToast(resp.data.message);
                                }
                            }
                        });
                // Logged right after the request is posted, before any reply arrives, so it counts
                // attempts rather than successes.
                DataCollect.onPvEvent(this, "PG_collection");

                break;

            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected boolean needEventBus() {
        // Declares that this activity uses EventBus; onAppointSuccess is its subscriber.
        return true;
    }

    @Override
    public void onShareClick(int which) {

    }

    @Override
    public void onDateChosen(boolean hasChose) {
        // Called by the picker after a slot is toggled: true adds one selected slot, false removes
        // one, and the label is rebuilt each time.
        MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "选择课程");
        if (hasChose) {
            // Second check on the cap: with 14 already selected, the addition is refused and both
            // counters stay unchanged.
            if (mSelectedNum >= MAX_APPOINT_NUMS) {
                PromptManager.showToast(TeacherDetailNewActivity.this, "最多同时选择" + MAX_APPOINT_NUMS + "节课哟");
                return;
            }
            mSelectedNum++;
            // Type 1 teachers cost one point per slot and type 2 teachers cost three, so two type
            // 2 slots make mselecedPointNum 6.
            switch (mInfoBean.getTeaType()) {
                case 1:
                    mselecedPointNum += 1;
                    break;
                case 2:
                    mselecedPointNum += 3;
                    break;
                default:
                    break;
            }

            LogUtil.d("dbg", "mselecedPointNum>>> " + mselecedPointNum);
        } else {
            mSelectedNum--;
            switch (mInfoBean.getTeaType()) {
                case 1:
                    mselecedPointNum -= 1;
                    break;
                case 2:
                    mselecedPointNum -= 3;
                    break;
                default:
                    break;
            }

            LogUtil.d("dbg", "mselecedPointNum>>> " + mselecedPointNum);
            // Only the slot count is clamped at zero.
            if (mSelectedNum < 0) {
                mSelectedNum = 0;
            }
        }
        mTvClassNum.setText(buildSpannable("您已选择 " + mSelectedNum + " 节课"));
    }

    /**
     * 这里对数字进行 特殊处理
     */
    private SpannableString buildSpannable(String src) {
        // The four-character prefix and its space fill indices 0 to 4, so the digits start at
        // index 5. The span length comes from mSelectedNum, not from src, so src must be built
        // from the current count. Example: with 12 selected, the span runs from 5 to 7.
        SpannableString ss = new SpannableString(src);
        ss.setSpan(new RelativeSizeSpan(1.21f),
                5,
                5 + String.valueOf(mSelectedNum).length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xFF1E1E1E),
                5,
                5 + String.valueOf(mSelectedNum).length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }


    /**
     * Asked by the picker before a slot is selected; returning false blocks the selection. Slots
     * that are not on an app day are always allowed.
     */
    @Override
    public boolean enable(boolean isAppDay) {
        if (!isAppDay) {
            return true;
        }
        // 先得知道是什么身份
        if (AppState.hasFlagBitOne()
                && "free".equals(AppState.userType)) {
            // A free user with the flag bit set is blocked only when uFlag is y. Otherwise the
            // trial check below is skipped and only the caps apply.
            if (TextUtils.equals(AppState.uFlag, "y")) {
                showOptionDialog("购买课程后即可预约课程啦！", "购买", "再看看");
                return false;
            }
        } else if (!"buy".equals(AppState.userType)
                && TextUtils.equals(AppState.uFlag, "y")) {
            // Any user whose type is not buy and whose uFlag is y is offered the purchase page
            // instead.
            showOptionDialog("购买课程后即可预约课程啦！", "购买", "再看看");
            return false;
        } else if (!mInfoBean.isTrailUser()) {
            //没有体验课的用户
            PromptManager.showToast(TeacherDetailNewActivity.this, "请完成一节体验课，体验课确定英语级别后可正常约课");
            return false;
        }

        // Month users without points may hold one selected slot; everyone else is capped at
        // MAX_APPOINT_NUMS, so the 15th selection is refused with a toast.
        if (!mInfoBean.isPointUser() && mInfoBean.isMonthUser()) {
            // 月用户
            if (mSelectedNum >= MONTH_MAX_APPOINT_NUMS) {
                PromptManager.showToast(TeacherDetailNewActivity.this,
                        "包月用户每天只能约一节课");
                return false;
            }
        } else {
            if (mTotalSelNum >= MAX_APPOINT_NUMS) {
                if (mSelectedNum >= MAX_APPOINT_NUMS) {
                    PromptManager.showToast(TeacherDetailNewActivity.this, "最多同时选择" + MAX_APPOINT_NUMS + "节课哟");
                    return false;
                }
            } else {
                if (mSelectedNum >= MAX_APPOINT_NUMS) {
                    PromptManager.showToast(TeacherDetailNewActivity.this, "最多同时选择" + MAX_APPOINT_NUMS + "节课哟");
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        // Button 1 of the purchase prompt raised in enable opens the purchase page.
        super.onOptionDlgBtn1Clicked();
        BespokeUtils.openPurchasePage(TeacherDetailNewActivity.this);
    }

    @Override
    public void selectedTime(String date, String time) {
        // Warns, without blocking, when a slot chosen for today falls inside the teacher's
        // late-cancel window; only cancelTime values 1 and 4 are handled.
        String todayFormat = BespokeUtils.formatNow("yyyy-MM-dd");
        // A slot code that cannot be parsed becomes -1, and neither branch warns for it.
        int newTimeLine = ParseUtils.parseIntOr(time, -1);
        if (mInfoBean.cancelTime == 1) {
            String mCtime = BespokeUtils.getDefaultStartTime();
            // Compares slot codes: a chosen code at or below the code of the default start time
            // counts as a lesson inside the one-hour window.
            int localTime = ParseUtils.parseIntOr(BespokeUtils.getTimeSlotCode(mCtime), -1);
            Log.i(TAG, "todayFormat>>>  " + todayFormat + "date>>>  " + date);

            if (todayFormat.equals(date)) {
                if (newTimeLine <= localTime && newTimeLine != -1) {
                    Toast.makeText(getApplicationContext(),
                            "您选择的是1小时内的课程，预约成功后将无法取消和修改教材。",
                            Toast.LENGTH_LONG).show();
                }
            }

        } else if (mInfoBean.cancelTime == 4) {
            if (newTimeLine != -1 && todayFormat.equals(date)) {
                // The slot label plus :00 is meant to fill the yyyy-MM-dd HH:mm:ss pattern. If
                // parsing fails, the target becomes Long.MAX_VALUE and no warning fires.
                String droptimeStr = todayFormat + " " +
                        BespokeUtils.getTimeSlotLabel(time) + ":" + "00";
                long targetMills;
                try {
                    targetMills = DateUtils.parseMillis(droptimeStr, "yyyy-MM-dd HH:mm:ss");
                } catch (Exception e) {
                    targetMills = Long.MAX_VALUE;
                }
                long nowMills = System.currentTimeMillis();
                // 4小时
                if ((targetMills - nowMills) <= 14400000L) {
                    Toast.makeText(getApplicationContext(),
                            "您选择的是4小时内的课程，预约成功后将无法取消。",
                            Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    /**
     * 老师有没有空闲的时间显示
     */
    @Override
    public void noChoseTime(boolean isNoTime) {
        // True shows the date scroller and hides the no-availability block. False hides the
        // booking bar and shows that block instead, as handleSchedule does for an empty list.
        if (isNoTime) {
            mLlTeaNoTime.setVisibility(View.GONE);
            mHScrollView_date.setVisibility(View.VISIBLE);
        } else {
            mBottomBar.setVisibility(View.GONE);
            mLlTeaNoTime.setVisibility(View.VISIBLE);// 显示老师当前没有空闲的课程
            mHScrollView_date.setVisibility(View.GONE);// 时间列得view不再需要显示
        }
    }

    //预约成功
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointSuccess(AppointSucEvent event) {
        // Closes this screen once an appointment succeeds; the event is delivered on the main
        // thread.
        finish();
    }

    /**
     * 时间滚动的监听器
     */
    class ScrollSyncListener implements MyHorizontalScrollView.IScrollListener {
        /**
         * The scroller this listener moves; the scroller it is registered on is the source of the
         * offsets.
         */
        MyHorizontalScrollView scrollView;

        public ScrollSyncListener(MyHorizontalScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void relateOtherScrollView(int l, int t, int oldl, int oldt) {
            // Scrolls only when the target's position differs, which ends the back-and-forth
            // between paired scrollers once both sides match.
            if (scrollView.getScrollX() != l || scrollView.getScrollY() != t) {
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

	@Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards activity results so the share helper can finish share flows that come back
        // through them.
        ShareHelper.handleActivityResult(TeacherDetailNewActivity.this,
                requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share helper's hold on this activity when the activity is destroyed.
        ShareHelper.release(TeacherDetailNewActivity.this);
    }

    private void showExplainDialog(String title, String content) {
        // One dialog instance is reused; each call replaces its title and text before showing it
        // under the tag explain_dialog.
        if (mLikeExplainDialog == null) {
            mLikeExplainDialog = new LikeExplainDialog();
        }
        mLikeExplainDialog.setTitleAndContent(title, content);
        mLikeExplainDialog.show(getSupportFragmentManager(), "explain_dialog");
    }

}

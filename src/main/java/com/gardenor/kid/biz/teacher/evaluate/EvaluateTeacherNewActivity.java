/*
 * An Android screen where a parent rates a teacher after a lesson. It loads the evaluation options
 * for the teacher id from the server, then shows a yes/no choice, groups of selectable tags and a
 * free-text comment box. On submit it collects the selected tag values into one parameter map,
 * checks required groups, and then either posts the evaluation itself or opens the follow-up
 * screen, based on the user type and on the isCol and history flags of the loaded data. Selection
 * state lives in the views: their selected flags, a SelectInfo under R.id.tag_third, choice text
 * under R.id.tag_secend, and each choice's tag-group list under the plain tag. A running
 * selectTagCount decides whether submit is enabled. Choice clicks only carry tag lists after
 * setUIData has run.
 */
package com.gardenor.kid.biz.teacher.evaluate;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.account.setting.OpinionActivity;
import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.basiclib.common.display.WindowUtil;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.util.NetUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.downloader.FileDownloader;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.request.HttpPostRequest;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.RecommendLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.bean.event.EvaluateStateEvent;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.RecommendTeaResp;
import com.gardenor.kid.bean.SelectInfo;
import com.gardenor.kid.bean.TeacherEvaluateBean;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.view.ArrowLine;
import com.gardenor.kid.view.MyTextView;
import com.gardenor.kid.view.ScrollListenerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Evaluation screen. It also handles clicks for the yes/no animations, every generated tag view,
 * the submit button and the back arrow in its single onClick.
 */
public class EvaluateTeacherNewActivity extends AbsBaseActivity implements OnClickListener {
    @BindView(R.id.topbar)
    BaseTalkTopBar topbar;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.iv_tea_avatar)//头像
            WebImageView ivTeaAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.ani_yes)
    LottieAnimationView aniYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ani_no)
    LottieAnimationView aniNo;
    @BindView(R.id.iv_tea_collect)
    ImageView ivTeaCollect;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.ll_ani_yes)
    LinearLayout llAniYes;
    @BindView(R.id.arrow_line)
    ArrowLine arrowLine;
    @BindView(R.id.tv_tag_tip)
    TextView tvTagTip;
    @BindView(R.id.fl_tag_container)
    LinearLayout llTagContainer;
    @BindView(R.id.btn_go_pay)
    Button btSubmit;
    @BindView(R.id.scrollview)
    ScrollListenerView scrollview;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rl_header)
    ViewGroup rlHeader;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_feedbak)
    TextView tvFeedbak;

    /**
     * Screen-width to header-height ratio in the form caculateSize takes. For example, 1080 px /
     * 2.69 gives about 401 px before the extra 29 dp.
     */
    static final float HEADER_SCALE = 2.69f;
    /**
     * Compared against SelectInfo.selectType to tell single-choice groups ("radio") from
     * multi-choice groups ("select").
     */
    private static String SELECT_ONE = "radio";
    private static String SELECT_MANY = "select";

    /**
     * Loaded response, read by evaluate for isCol and history. It stays null until a load returns
     * code 1, and evaluate refuses to submit while it is null.
     */
    private TeacherEvaluateBean mData;
    /**
     * Name of the post parameter that carries the yes/no answer, taken from continusClass.param.
     * It is sent as "1" when the yes animation is selected, otherwise "0".
     */
    String mSelectKey = "";
    /**
     * Tag layout of the group whose param is "tags", recorded by checkTeacherTag. onClick reads
     * its visibility to decide whether a rebuilt teacher-tag row should animate open.
     */
    RecommendLayout mrlTeacher;

    /**
     * Teacher, appointment and course ids from the launching intent. The extra names must match
     * openEvaluateTeacherNew.
     */
    String teacherId;
    String appointId;// 预约id
    String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding has to come before initView, which dereferences the bound fields.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void setLayout() {
        // Hides the base activity's own title and wraps the evaluation layout with initLayout, so
        // the custom topbar is the only header.
        super.setLayout();
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_evaluate_new));
    }

    private void initView() {
        // INVISIBLE rather than GONE, so the right-hand slot keeps its space in the top bar.
        this.findViewById(R.id.ll_right).setVisibility(View.INVISIBLE);
        aniYes.setOnClickListener(this);
        aniNo.setOnClickListener(this);
        addScrollViewListener();
        // Tapping empty space makes the container focusable and moves focus onto it, pulling focus
        // out of etComment before the keyboard is hidden. Returning false still lets the touch
        // reach the container's normal handling.
        llContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 点击空白处时收起软键盘
                llContainer.setFocusable(true);
                llContainer.setFocusableInTouchMode(true);
                llContainer.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        btSubmit.setOnClickListener(this);
        // Submit starts disabled; updateSubmit enables it once a yes/no choice exists.
        btSubmit.setEnabled(false);
        ivBack.setOnClickListener(this);

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A "no" answer can be satisfied by comment text alone, so every edit re-checks
                // the submit state with the current tag count.
                updateSubmit(selectTagCount);
            }
        });

        // Reassigned to the title view inside the topbar so the scroll fade acts on the bar's
        // title. It starts at alpha 0, and addScrollViewListener raises it as the header scrolls
        // away.
        tvTitle = topbar.findViewById(R.id.tv_title);
        tvTitle.setText("评价");
        tvTitle.setAlpha(0.f);
        etComment.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the finger is down or moving inside the comment box, ancestors such as the
                // ScrollView are asked not to intercept. The box can then scroll its own text. The
                // request is released on ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        teacherId = intent.getStringExtra("mTeaID");
        appointId = intent.getStringExtra("appointId");
        courseId = intent.getStringExtra("courseId");
        // Without a teacher id there is nothing to load, so the screen closes before any request
        // is made.
        if (TextUtils.isEmpty(teacherId)) {
            finish();
            return;
        }

        // The loading animation is stopped in both the success and the error callbacks of getData.
        startLoadingAnim();
        getData(teacherId);
        DataCollect.onPvEvent(this, "PG_Course_Evaluation");
    }

    private void getData(String teachId) {
        StringBuilder url = new StringBuilder();

        url.append(ApiConfig.BASE_URL).append("/Evaluation/getEvaluationOptions");
        // Posts teacherId and the global AppConstants.userId, and tags the request with this
        // class.
        HttpPostRequest request = FileDownloader.post(url.toString()).addParam("teacherId", teachId)
                .addParam("userId", AppConstants.userId).tag(this.getClass());
        request.execute(new BizCallback() {

            @Override
            public void onSuccessBiz(Object t) {
                handleResult((ApiResponse<TeacherEvaluateBean>) t);
            }

            // Only code 1 with non-null data reaches setUIData; every other outcome shows the same
            // error hint. mData is assigned before the null check, so a code-1 response with null
            // data leaves mData null.
            public void handleResult(ApiResponse<TeacherEvaluateBean> rsp) {
                stopLoadingAnim();
                TeacherEvaluateBean data = null;
                if (rsp.code == 1) {
                    data = rsp.data;
                    mData = data;
                    if (data != null) {
                        setUIData(data);
                        return;
                    }
                }
                showErrorHint("数据加载出错");
            }

            @Override
            public void onErrorBiz(int errNo, String errMsg) {
                stopLoadingAnim();
                showErrorHint("数据加载出错");
            }
        });
    }

    private void setUIData(TeacherEvaluateBean data) {
        // Each missing level (options, continusClass, its list) shows the default error and stops.
        // Views filled before that point keep their values.
        if (data.options == null) {
            showDefaultErrorHint();
            return;
        }
        TeacherEvaluateBean.OptionsBean recommendTextBean = data.options;

        // 头像
        ivTeaAvatar.loadImage(recommendTextBean.teaPic,R.drawable.tea);
        tvName.setText(recommendTextBean.teaName);
        // 差评好评tip
        tvTip.setText(recommendTextBean.showText);
        // 好评差评文案
        TeacherEvaluateBean.OptionsBean.ContinusClassBean teacherBean2 = recommendTextBean.continusClass;
        if (teacherBean2 == null) {
            showDefaultErrorHint();
            return;
        }
        mSelectKey = teacherBean2.param;
        List<TeacherEvaluateBean.OptionsBean.ContinusClassBean.ContinusOptionBean> itemBeans = teacherBean2.getList();
        if (itemBeans == null) {
            showDefaultErrorHint();
            return;
        }
        for (int position = 0; position < itemBeans.size(); position++) {
            // 遍历显示
            TeacherEvaluateBean.OptionsBean.ContinusClassBean.ContinusOptionBean bean = itemBeans.get(position);
            if (bean == null) {
                continue;
            }
            // An option with value 1 fills the yes side; every other value fills the no side. If
            // several options map to one side, the last one wins. selectText is stored on the
            // animation view and later shown in tvTagTip when that side is chosen.
            if (bean.value == 1) {
                tvYes.setText(bean.showText);
                tvYes.setTag(bean);
                aniYes.setTag(R.id.tag_secend, bean.selectText);
            } else {
                tvNo.setText(bean.showText);
                tvNo.setTag(bean);
                aniNo.setTag(R.id.tag_secend, bean.selectText);
            }
        }

        // The plain tag of each animation view holds that answer's tag-group list. onClick casts
        // it back and rebuilds the tag area from it.
        aniNo.setTag(recommendTextBean.paramsStop);
        aniYes.setTag(recommendTextBean.paramsContinue);
        // 设置默认推荐的paramsContinue下的标签
        setTagsData(recommendTextBean.paramsContinue, false);
        setComplaintText("如果你对服务不满意，");
    }

    /**
     * 设置标签数据
     */
    private void setTagsData(List<TeacherEvaluateBean.OptionsBean.ParamsBean> tags, boolean shouldAni) {
        if (tags == null) {
            return;
        }
        llTagContainer.removeAllViews();
        for (int position = 0; position < tags.size(); position++) {
            // 遍历显示
            TeacherEvaluateBean.OptionsBean.ParamsBean bean = tags.get(position);
            if (!TextUtils.isEmpty(bean.type) && bean.type.equals("textarea")) {
                etComment.setHint(bean.defaultValue);
                SelectInfo info = new SelectInfo();
                info.param = bean.param;
                etComment.setTag(R.id.tag_third, info);
            } else {
                setGroupData(bean, shouldAni);
            }
        }
    }

    /**
     * 添加标签
     */
    private void addTags(List<TeacherEvaluateBean.ExtraBean> extras, RecommendLayout rl, View parentView,
                         boolean shouldAni) {
        if (extras == null) {
            return;
        }
        for (int i = 0; i < extras.size(); i++) {
            TeacherEvaluateBean.ExtraBean extraBean = extras.get(i);
            if (extraBean == null || extraBean.list == null) {
                continue;
            }
            checkTeacherTag(parentView, shouldAni, extraBean.param);
            for (int j = 0; j < extraBean.list.size(); j++) {
                TeacherEvaluateBean.OptionsBean.ParamsBean.ItemBean itemBean = extraBean.list.get(j);
                if (itemBean == null) {
                    continue;
                }
                MyTextView textView = new MyTextView(this);
                int sidePadding = DensityUtil.dip2px(13);
                int topPadding = DensityUtil.dip2px(11);
                textView.setDrawableRes(0,0,0,R.drawable.icon_selected_radius);
                textView.setBackground(getResources().getDrawable(R.drawable.tea_filter_bg_new));
                textView.setPadding(sidePadding,topPadding,sidePadding,topPadding);
                textView.setTag(itemBean);
                textView.setText(itemBean.showText);

                LogUtil2.debug("evaluate_tag","添加的表现的文字："+itemBean.showText);

                rl.addView(textView);
                rl.setSpace(DensityUtil.dip2px(10), DensityUtil.dip2px(10));

                SelectInfo info = new SelectInfo();
                info.maxNum = extraBean.maxNum;
                info.selectType = extraBean.type;
                info.group = extraBean.param;
                info.isRequired = extraBean.isRequired;
                info.value = itemBean.value;
                info.title = extraBean.title;
                textView.setTag(R.id.tag_third, info);
                textView.setOnClickListener(this);
            }
        }
    }

    /**
     * Selected tags across all groups of the current answer. onClick resets it to 0 whenever the
     * answer changes, since the tags are rebuilt unselected. checkSelect adjusts it on each tag
     * click.
     */
    int selectTagCount;

    /**
     * Walks every tag in the clicked view's layout. For a "radio" group it toggles the clicked tag
     * and clears any other selected tag with the same group key, so a radio choice can also be
     * cleared. For a "select" group it counts the other selected tags in the group, then toggles
     * within the cap. For example, with maxNum 3 and two others selected, count 2 is below 3 and
     * the tag is selected; with three others, a toast shows instead.
     */
    private void checkSelect(SelectInfo singleSelectInfo, RecommendLayout rl, View v, int maxNum) {
        v.isSelected();
        int count = 0;
        for (int i = 0; i < rl.getChildCount(); i++) {
            View child = rl.getChildAt(i);
            Object childTag = child.getTag(R.id.tag_third);
            if (childTag == null) {
                continue;
            }
            SelectInfo info = (SelectInfo) childTag;
            if (singleSelectInfo.selectType.equalsIgnoreCase(SELECT_ONE) && singleSelectInfo.group.equals(info.group)) {
                if (v == child) {
                    // 自己
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        selectTagCount++;
                    } else {
                        selectTagCount--;
                    }
                } else {
                    if (singleSelectInfo.group.equals(info.group) && child.isSelected()) {
                        child.setSelected(false);
                        selectTagCount--;
                    }
                }
            }

            if (singleSelectInfo.selectType.equalsIgnoreCase(SELECT_MANY) && singleSelectInfo.group.equals(info.group)) {
                if (v != child) {
                    if (child.isSelected()) {
                        count++;
                    }
                }
            }
        }
        // 多选：再次点击已选标签取消选中，未选时不超过上限才可选中
        if (singleSelectInfo.selectType.equals(SELECT_MANY)) {
            if (v.isSelected()) {
                v.setSelected(false);
                selectTagCount--;
            } else if (count < maxNum) {
                v.setSelected(true);
                selectTagCount++;
            } else {
                PromptManager.showToast(this, "最多选择" + maxNum + "个标签");
            }
        }
        LogUtil2.debug("evaluate_tag","选择的标签的额总数："+selectTagCount);

        updateSubmit(selectTagCount);
    }

    /**
     * 显示标签
     */
    private void setGroupData(TeacherEvaluateBean.OptionsBean.ParamsBean data, boolean shouldAni) {
        if (data == null) {
            return;
        }
        View item = LayoutInflater.from(this).inflate(R.layout.item_evaluate_new, null);
        llTagContainer.addView(item);
        View line = item.findViewById(R.id.line);
        TextView tvTitle = (TextView) item.findViewById(R.id.tv_title);// 分割标签
        RecommendLayout rlTags = (RecommendLayout) item.findViewById(R.id.rl_tags);// 标签
        tvTitle.setText(data.title);
        addTags(data.list, rlTags, item, shouldAni);
    }

    /**
     * A group whose param is "tags" loses its divider and title and becomes mrlTeacher. It is
     * shown only once yes or no is selected: with shouldAni the whole row is hidden and expanded
     * after layout, otherwise it and the arrow/tip appear at once. Any other group shows its
     * divider. This runs once per extra on the same row.
     */
    private void checkTeacherTag(View item, boolean shouldAni, String param) {
        View line = item.findViewById(R.id.line);
        TextView tvTitle = (TextView) item.findViewById(R.id.tv_title);// 分割标签
        RecommendLayout rlTags = (RecommendLayout) item.findViewById(R.id.rl_tags);// 标签
        if (TextUtils.equals(param, "tags")) {
            line.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            mrlTeacher = rlTags;
            if (shouldShowTeacherTags()) {
                if (shouldAni) {
                    item.setVisibility(View.INVISIBLE);
                    setVisibleWithAni(item);
                } else {
                    rlTags.setVisibility(View.VISIBLE);
                    setTeacherView(View.VISIBLE);
                }
            } else {
                rlTags.setVisibility(View.GONE);
                setTeacherView(View.GONE);
            }
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    private boolean shouldShowTeacherTags() {
        return aniNo.isSelected() || aniYes.isSelected();
    }

    /**
     * INVISIBLE keeps the row measured, so the first global layout with a height above zero gives
     * its full height. The listener removes itself using the API 16 name when available, then
     * starts the expansion.
     */
    private void setVisibleWithAni(final View item) {
        ViewTreeObserver vto = item.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int height = item.getHeight();
                if (height > 0) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        item.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        item.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    expandAni(item);
                }
            }

        });
    }

    /**
     * Animates the layout height from 0 to the measured height over 300 ms. For a 240 px row the
     * values run 0 to 240, and on the frame equal to 240 the arrow line, tip and row become
     * visible. The row is left at that fixed pixel height.
     */
    private void expandAni(final View item) {
        final int height = item.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(0, height);
        animator.setDuration(300);
        animator.addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (Integer) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
                layoutParams.height = value;
                item.setLayoutParams(layoutParams);
                if (value == height) {
                    setTeacherView(View.VISIBLE);
                    item.setVisibility(View.VISIBLE);
                }
            }
        });
        animator.start();
    }

    public static void openEvaluateTeacherNew(Context context, String tId, String appointId, String courseId,
                                              int requestCode) {

        Intent intentEntity = new Intent(context, EvaluateTeacherNewActivity.class);
        intentEntity.putExtra("mTeaID", tId);
        intentEntity.putExtra("appointId", appointId);
        intentEntity.putExtra("courseId", courseId);
        // Only an Activity context can receive a result through requestCode; any other context
        // starts the screen without a result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intentEntity, requestCode);
        } else {
            context.startActivity(intentEntity);
        }
    }

    private void addScrollViewListener() {
        final View divider = topbar.getDivider();
        // The bar starts fully transparent with its divider hidden; the scroll listener fades both
        // in.
        topbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        if (divider != null)
            divider.setAlpha(0);
        scrollview.setScrollViewListener(new ScrollListenerView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Offset is the scroll distance over the header height minus the bar height,
                // clamped to 0..1. For example, a 600 px header, a 150 px bar and y = 225 give
                // 0.5: title alpha 0.5 and background alpha 127.
                float offset = Math.abs(y) / (rlHeader.getHeight() - topbar.getHeight()*1.f);
                if (offset < 0) {
                    offset = 0;
                } else if (offset > 1) {
                    offset = 1;
                }

                tvTitle.setAlpha(offset);
                // 分割线渐进变化
                if (divider != null)
                    divider.setAlpha(offset);
                // 背景色渐变变化
                int transNum = (int) (255 * offset);
                topbar.setBackgroundColor(Color.argb(transNum, 255, 255, 255));
            }
        });
    }

    /**
     * Appends a three-character link text and spans exactly the last three characters. Tapping it
     * opens OpinionActivity, drawn in the orange color resource without an underline.
     * LinkMovementMethod is needed for the span to receive clicks.
     */
    private void setComplaintText(String mesStr) {
        if (TextUtils.isEmpty(mesStr)) {
            return;
        }
        String totalStr = mesStr + "去投诉";
        SpannableString spannableString = new SpannableString(totalStr);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(EvaluateTeacherNewActivity.this, OpinionActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_FD9209));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickSpan, totalStr.length() - 3, totalStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFeedbak.setText(spannableString);
        tvFeedbak.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setTeacherView(int visible) {
        arrowLine.setVisibility(visible);
        tvTagTip.setVisibility(visible);
    }

    /**
     * Points the arrow under whichever answer is selected.
     */
    private void setLineArrow() {
        if (aniYes.isSelected()) {
            arrowLine.setmPos(getAniPer(aniYes));
        }
        if (aniNo.isSelected()) {
            arrowLine.setmPos(getAniPer(aniNo));
        }
    }

    /**
     * Returns the horizontal center of the animation view as a fraction of arrowLine's width,
     * treating arrowLine's left margin as its screen offset. For example, a view at x = 100 with
     * width 200 has center 200; minus a 20 px margin gives 180; over a 900 px line that is 0.2. It
     * returns 0 before arrowLine has been laid out.
     */
    private float getAniPer(View ani) {
        int screenW = arrowLine.getWidth();
        if (screenW == 0) {
            return 0.f;
        }
        int[] location = {0, 0};
        ani.getLocationOnScreen(location);
        int x1 = location[0] + ani.getWidth() / 2;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrowLine.getLayoutParams();
        x1 = x1 - lp.leftMargin;
        return (float) x1 / screenW;
    }

    /**
     * 获取行们设置的项目
     */
    private HashMap<String, String> getParams_2() {
        if (!aniYes.isSelected() && !aniNo.isSelected()) {
            PromptManager.showToast(this, "请选择是否还想继续约这个老师");
            return null;
        }
        HashMap<String, String> mPostParams = new HashMap<>();
        for (int i = 0; i < llTagContainer.getChildCount(); i++) {
            // 遍历显示
            View item = llTagContainer.getChildAt(i);
            // 标签
            ViewGroup rlTags = (ViewGroup) item.findViewById(R.id.rl_tags);
            if (rlTags instanceof RecommendLayout) {
                if (mPostParams == null) {
                    mPostParams = new HashMap<>();
                }
                mPostParams = getGroupData((RecommendLayout) rlTags, mPostParams);
                if (mPostParams == null) {
                    return null;
                }
            }
        }
        return mPostParams;
    }

    /**
     * 版本二的获取数据
     */
    private HashMap<String, String> getGroupData(RecommendLayout rl, HashMap<String, String> postParams) {
        HashMap<String, Boolean> require = new HashMap<>();
        HashMap<String, String> titles = new HashMap<>();
        for (int i = 0; i < rl.getChildCount(); i++) {
            View child = rl.getChildAt(i);
            if (child instanceof MyTextView) {
                MyTextView v = (MyTextView) child;
                SelectInfo info = (SelectInfo) v.getTag(R.id.tag_third);
                require.put(info.group, info.isRequired);// 需要不需要必须填项
                titles.put(info.group, info.title);
                if (v.isSelected()) {
                    String lastValue = postParams.get(info.group);
                    if (lastValue == null) {
                        lastValue = "";
                    }
                    String value = lastValue + info.value + ",";
                    postParams.put(info.group, value);
                }
            }
        }
        // 开始进行必须填项检测
        Iterator<?> iter = require.entrySet().iterator();
        // A required group with no value blocks the submit only when it has a non-empty title to
        // show. HashMap order decides which missing group is reported first.
        while (iter.hasNext()) {
            @SuppressWarnings("rawtypes")
            Map.Entry entry = (Map.Entry) iter.next();
            String group = (String) postParams.get(entry.getKey());
            boolean necessary = (boolean) require.get(entry.getKey());
            if (necessary && (TextUtils.isEmpty(group))) {
                String hintStr = titles.get(entry.getKey());
                if (!TextUtils.isEmpty(hintStr)) {
                    PromptManager.showToast(this, hintStr + "必选一个");
                    postParams = null;
                    break;
                }

            }
        }
        return postParams;
    }

    private void addEvaluate(HashMap<String, String> params, String userId, final String teacherId,
                             final String appointId, String state) {
        PromptManager.showProgressDialog(this);
        StringBuilder url = new StringBuilder();
        url.append(ApiConfig.BASE_URL).append("/Evaluation/addEvaluation");
        // Besides the tag map, sends the ids and the yes/no answer under mSelectKey.
        HttpPostRequest request = FileDownloader.post(url.toString()).addParam("userId", userId).addParam("teacherId", teacherId)
                .addParam("appointId", appointId).addParam(mSelectKey, aniYes.isSelected() ? "1" : "0").addParams(params);

        request.execute(new BizCallback() {
            @Override
            public void onSuccessBiz(Object t) {
                handleResult((ApiResponse<RecommendTeaResp>) t);
            }

            public void handleResult(ApiResponse<RecommendTeaResp> resp) {
                PromptManager.closeProgressDialog();
                // Success needs code 1 and a non-null recommendTeacher. It then notifies listeners
                // via EventBus, sets the global evaluated flag, returns RESULT_OK with isEvaluate
                // and closes the screen. Any other response shows a failure toast; a request error
                // shows the server's message.
                if (resp.code == 1) {
                    RecommendTeaResp data = resp.data;
                    if (data != null && data.recommendTeacher != null) {
                        PromptManager.showToast(EvaluateTeacherNewActivity.this, "评价成功");
                        EventBus.getDefault().post(new EvaluateStateEvent(appointId, courseId, teacherId, true));
                        AppConstants.hasEvaluated = true;
                        Intent intent = new Intent();
                        intent.putExtra("isEvaluate", true);
                        EvaluateTeacherNewActivity.this.setResult(RESULT_OK, intent);
                        EvaluateTeacherNewActivity.this.finish();
                        return;
                    }
                }
                PromptManager.showToast(EvaluateTeacherNewActivity.this, "评价失败");
            }

            @Override
            public void onErrorBiz(int errNo, String errMsg) {
                PromptManager.closeProgressDialog();
                PromptManager.showToast(EvaluateTeacherNewActivity.this, errMsg);
            }
        });
    }

    /**
     * Validates the tags, then checks the network, adds non-empty comment text under the textarea
     * param, and requires loaded data, in that order. Free users always post directly. A "no"
     * answer goes to the follow-up screen with "0" and posts nothing here. For "yes", isCol "n"
     * both posts and opens the follow-up; history "n" opens the follow-up only; otherwise the
     * evaluation is posted.
     */
    public void evaluate() {
        HashMap<String, String> params = getParams_2();
        if (params == null) {
            return;
        }
        if (!NetUtil.isNetworkConnected(this)) {
            PromptManager.showToast(this, "网络错误");
            return;
        }
        SelectInfo otherInfo = null;
        if ((otherInfo = (SelectInfo) etComment.getTag(R.id.tag_third)) != null) {
            if (!TextUtils.isEmpty(etComment.getText())) {
                params.put(otherInfo.param, etComment.getText().toString());
            }
        }
        if (mData == null) {
            PromptManager.showToast("网络连接异常，请稍后再试");
            return;
        }
        if (TextUtils.equals("free", AppConstants.userType)) {
            addEvaluate(params, AppConstants.userId, teacherId, appointId, aniYes.isSelected() ? "1" : "0");
            return;
        }
        if (!aniYes.isSelected()) {
            AppNavigator.openEvaluateFollowUp(this, teacherId, "0", appointId, params, mSelectKey, courseId,
                    mData.isCol, mData.history, otherInfo == null ? "" : otherInfo.param);
            this.finish();
            return;
        }
        if (TextUtils.equals(mData.isCol, "n")) {
            addEvaluate(params, AppConstants.userId, teacherId, appointId, aniYes.isSelected() ? "1" : "0");
            AppNavigator.openEvaluateFollowUp(this, teacherId, "1", appointId, params, mSelectKey, courseId,
                    mData.isCol, mData.history, otherInfo == null ? "" : otherInfo.param);
            this.finish();
            return;
        }

        if (TextUtils.equals(mData.history, "n")) {
            AppNavigator.openEvaluateFollowUp(this, teacherId, "1", appointId, params, mSelectKey, courseId,
                    mData.isCol, mData.history, otherInfo == null ? "" : otherInfo.param);
            this.finish();
            return;
        }
        addEvaluate(params, AppConstants.userId, teacherId, appointId, aniYes.isSelected() ? "1" : "0");
    }

    /**
     * Enabled when "yes" is selected, or when "no" is selected with at least one tag or some
     * comment text. For example, "no" with zero tags and an empty box stays disabled.
     */
    private void updateSubmit(int selectedTagCount) {
        if (!aniYes.isSelected() && !aniNo.isSelected()) {
            btSubmit.setEnabled(false);
        } else if (aniYes.isSelected()) {
            btSubmit.setEnabled(true);
        } else {
            if (aniNo.isSelected() && (selectedTagCount > 0 || etComment.getText().length() > 0)) {
                btSubmit.setEnabled(true);
            } else {
                btSubmit.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Generated tag views are handled before the id switch, since they have no fixed ids. Only
        // tags inside a RecommendLayout that carry a SelectInfo change selection.
        if (v instanceof MyTextView) {
            SelectInfo singleSelectInfo = (SelectInfo) v.getTag(R.id.tag_third);
            if (singleSelectInfo == null) {
                return;
            }
            if (v.getParent() instanceof RecommendLayout) {
                RecommendLayout rl = (RecommendLayout) v.getParent();
                checkSelect(singleSelectInfo, rl, v, singleSelectInfo.maxNum);
            }
            return;
        }
        switch (v.getId()) {
            case R.id.ani_no:
            case R.id.ani_yes:
                // Clicking the already-selected answer does nothing, so its tags and selections
                // survive.
                if ((v == aniNo && aniNo.isSelected()) || (v == aniYes && aniYes.isSelected())) {
                    return;
                }
                // Switching answers drops the tag count because the tag area is rebuilt from the
                // other answer's list with nothing selected.
                selectTagCount = 0;
                aniNo.setSelected(false);
                aniYes.setSelected(false);
                v.setSelected(true);
                updateSubmit(selectTagCount);
                String userTag = "";
                // The chosen animation plays while the other is cancelled and reset to frame 0.
                // The complaint link shows only for a "no" answer.
                if (aniYes.isSelected()) {
                    aniYes.playAnimation();// 开始执行动画
                    if (aniNo.isAnimating()) {
                        aniNo.cancelAnimation();
                    }
                    aniNo.setFrame(0);
                    userTag = (String) aniYes.getTag(R.id.tag_secend);
                    tvFeedbak.setVisibility(View.GONE);
                } else if (aniNo.isSelected()) {
                    aniNo.playAnimation();
                    if (aniYes.isAnimating()) {
                        aniYes.cancelAnimation();
                    }
                    aniYes.setFrame(0);
                    userTag = (String) aniNo.getTag(R.id.tag_secend);
                    tvFeedbak.setVisibility(View.VISIBLE);
                }
                tvTagTip.setText(userTag);
                @SuppressWarnings("unchecked")
                List<TeacherEvaluateBean.OptionsBean.ParamsBean> bean = (List<TeacherEvaluateBean.OptionsBean.ParamsBean>) v
                        .getTag();
                // The argument is computed before the rebuild, so it reflects the previous
                // teacher-tag row. Animation is requested only when that row existed and was not
                // visible.
                setTagsData(bean, (mrlTeacher == null || mrlTeacher.getVisibility() == View.VISIBLE) ? false : true);
                // Runs after the rebuild, so mrlTeacher refers to the new "tags" row if the new
                // list has one.
                if (mrlTeacher != null && mrlTeacher.getVisibility() == View.GONE) {
                    mrlTeacher.setVisibility(View.VISIBLE);
                    expandAni(mrlTeacher);
                }
                // Repositions the arrow after the tags have been rebuilt for the new answer.
                setLineArrow();
                break;
            case R.id.btn_go_pay:
                evaluate();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Header height is screen width over scale plus 29 dp, and width is the screen width. A scale
     * of zero or below leaves the header untouched.
     */
    private void caculateSize(float scale) {
        if (scale <= 0) {
            return;
        }
        int dWidth = DensityUtil.getScreenWidth(this);

        android.view.ViewGroup.LayoutParams lp = rlHeader.getLayoutParams();
        lp.height = (int) (dWidth / scale) + DensityUtil.dip2px(29);
        lp.width = dWidth;

        rlHeader.setLayoutParams(lp);
    }

    /**
     * Pushes the scroll view below the status bar; its layout params must be
     * LinearLayout.LayoutParams for the cast to succeed.
     */
    private void setScrollviewMagin() {
        int topMagin = WindowUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) scrollview.getLayoutParams();
        lp.topMargin = topMagin;
        scrollview.setLayoutParams(lp);
    }
}

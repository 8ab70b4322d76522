/*
 * Screen where a user rates a teacher after a class. It loads evaluation options, shows the
 * teacher, and lets the user answer a yes/no "book again" question. Each answer carries its own
 * groups of selectable tags. Each selection updates a running tag count and the submit button, and
 * submitting validates the groups and posts everything to the server. Data flows initData →
 * getData → setUIData → setTagsData → setGroupData → addTags → checkTeacherTag. Clicks flow
 * onClick → checkSelect or evaluate → getParams_2 → getGroupData → addEvaluate. State is shared
 * through fields (selectTagCount, mSelectKey, mrlTeacher) and view tags: tag_third holds a
 * SelectInfo, tag_secend holds an answer's tip text, and each answer view's default tag holds its
 * tag-group list.
 */
package com.gardenor.kid.activity.course.evaluate;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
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
import com.gardenor.afast.net.OkGo;
import com.gardenor.afast.net.request.PostRequest;
import com.gardenor.afast.systembar.SystemBarHelper;
import com.gardenor.afast.utils.DisplayUtil;
import com.gardenor.afast.utils.NetUtil;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.service.ServiceCenterActivity;
import com.gardenor.kid.bean.RecommendTeaResp;
import com.gardenor.kid.bean.SelectInfo;
import com.gardenor.kid.bean.TeacherEvaluateBean;
import com.gardenor.kid.bean.event.EvaluateStateEvent;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.network.BaseResp;
import com.gardenor.kid.network.callback.JsonBizCallback;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.view.ArrowLine;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.kid.view.MyTextView;
import com.gardenor.basiclib.widget.RecommendLayout;
import com.gardenor.kid.view.ScrollListenerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import skin.support.widget.SkinCompatButton;

/**
 * Views are bound by ButterKnife in onCreate. Every click on the answer views, submit, back and
 * each generated tag is routed to onClick.
 */
public class EvaluateTeacherNewActivity extends AbsBaseActivity implements
                                                                View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView    tvTitle;
    @BindView(R.id.topbar)
    BaseTalkTopBar topbar;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_tea_avatar)
    TalkImageView ivTeaAvatar;
    @BindView(R.id.tv_name)
    TextView       tvName;
    @BindView(R.id.ani_yes)
    LottieAnimationView aniYes;
    @BindView(R.id.ani_no)
    LottieAnimationView aniNo;
    @BindView(R.id.tv_tip)
    TextView         tvTip;
    @BindView(R.id.ll_ani_yes)
    LinearLayout     llAniYes;
    @BindView(R.id.tv_yes)
    TextView         tvYes;
    @BindView(R.id.tv_no)
    TextView         tvNo;
    @BindView(R.id.tv_tag_tip)
    TextView         tvTagTip;
    @BindView(R.id.fl_tag_container)
    LinearLayout     llTagContainer;
    @BindView(R.id.rl_header)
    RelativeLayout   rlHeader;
    @BindView(R.id.iv_tea_collect)
    ImageView        ivTeaCollect;
    @BindView(R.id.tv_collect_num)
    TextView         tvCollectNum;
    @BindView(R.id.arrow_line)
    ArrowLine        arrowLine;
    /**
     * Not bound from the layout. checkTeacherTag assigns it when a group with param "tags" is
     * built, and it stays null until then, so onClick checks it for null.
     */
    RecommendLayout  mrlTeacher;
    @BindView(R.id.et_comment)
    EditText         etComment;
    @BindView(R.id.tv_feedbak)
    TextView         tvFeedbak;
    @BindView(R.id.fl_title)
    FrameLayout      flTitle;
    @BindView(R.id.btn_go_pay)
    SkinCompatButton btSubmit;
    @BindView(R.id.ll_container)
    LinearLayout     llContainer;
    @BindView(R.id.iv_back)
    ImageView        ivBack;
    @BindView(R.id.scrollview)
    ScrollListenerView scrollview;
    @BindView(R.id.image_share)
    ImageView          imageShare;
    @BindView(R.id.rl_title)
    RelativeLayout     rlTitle;
    /**
     * teacherId, appointId and courseId come from the intent extras in initData; only teacherId is
     * required to load data.
     */
    String             teacherId;
    String             appointId;
    String             courseId;
    /**
     * Width-to-height ratio for the header. For a 1080 px wide screen, caculateSize gives 1080 /
     * 2.69 ≈ 401 px plus 29 dp.
     */
    static final float HEADER_SCALE = 2.69f;                 //评价页头部图片的比例关系
    private static    String SELECT_ONE =
            "radio";                                         //单选类型
    private static    String SELECT_MANY  =
            "select";                                        //多选类型
    /**
     * Running count of selected tags across all groups. checkSelect raises and lowers it, and it
     * is reset to 0 whenever the yes/no answer changes. updateSubmit only looks at it when "no" is
     * chosen.
     */
    int    selectTagCount;                                   //选择的标签数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow super.onCreate so the content view exists, and initView must follow
        // bind because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_evaluate_new));
    }

    private void initView() {
        // INVISIBLE hides the right-hand area but keeps its space in the top bar.
        findViewById(R.id.ll_right).setVisibility(View.INVISIBLE);
        aniYes.setOnClickListener(this);
        aniNo.setOnClickListener(this);
        addScrollViewListener();

        // Touching the container moves focus off the comment box and hides the keyboard. Returning
        // false lets the touch continue to the views below.
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                llContainer.setFocusable(true);
                llContainer.setFocusableInTouchMode(true);
                llContainer.requestFocus();
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        btSubmit.setOnClickListener(this);
        // Stays disabled until updateSubmit sees a yes/no answer.
        btSubmit.setEnabled(false);
        ivBack.setOnClickListener(this);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a comment can enable submit when "no" is chosen, because updateSubmit
                // also checks the text length.
                updateSubmit(selectTagCount);
            }
        });
        // The title starts fully transparent; the scroll listener from addScrollViewListener fades
        // it in.
        tvTitle = (TextView) topbar.findViewById(R.id.tv_title);
        tvTitle.setText("评价");
        tvTitle.setAlpha(0.0f);
        etComment.setOnTouchListener(new View.OnTouchListener() {     //解决editText和scrollview的冲突问题
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN and MOVE stop the ScrollView from taking the gesture, so the EditText can
                // scroll its own text; UP hands interception back to the parent.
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

        // The header is sized before any data arrives so the layout does not jump when the data is
        // shown.
        caculateSize(HEADER_SCALE);
    }

    @Override
    public void initData() {
        super.initData();
        // The keys match those written by openEvaluateTeacherNew.
        teacherId = getIntent().getStringExtra("mTeaID");
        appointId = getIntent().getStringExtra("appointId");
        courseId = getIntent().getStringExtra("courseId");
        // A missing or empty teacher id closes the screen without any request.
        if (TextUtils.isEmpty(teacherId)) {
            finish();
        } else {
            getData(teacherId);
        }
    }

    //从服务器获取数据
    private void getData(String teacherId) {
        String url = ApiConfig.baseUrl + "/Evaluation/getEvaluationOptions";
        OkGo.<BaseResp<TeacherEvaluateBean>>post(url)
            .params("teacherId", teacherId)
            .params("userId", AppConfig.userId)
            .tag(getClass())
            .execute(new JsonBizCallback<BaseResp<TeacherEvaluateBean>>() {
                @Override
                public void onSuccessBiz(BaseResp<TeacherEvaluateBean> res) {
                    handleOptions(res);
                }


                private void handleOptions(
                        BaseResp<TeacherEvaluateBean> option) {
                    // A code of 1 is treated as success here and in addEvaluate; any other code,
                    // or a null body, shows the load error.
                    if (option.code != 1 || option.res == null) {
                        showErrorHint("数据加载出错");
                        return;
                    }
                    // 请求成功
                    TeacherEvaluateBean data = option.res;
                    setUIData(data);
                }

                @Override
                public void onErrorBiz(int errCode, String msg) {
                    showErrorHint("数据加载出错");
                }
            });
    }

    private void setUIData(TeacherEvaluateBean data) {
        // Each missing level shows the default error and stops. Fields set before that point, such
        // as the avatar and name, stay filled.
        if (data.options == null) {
            showDefaultErrorHint();
            return;
        }
        TeacherEvaluateBean.OptionsBean optionsBean = data.options;
        ivTeaAvatar.setImageUri(optionsBean.teaPic, R.drawable.tea);
        tvName.setText(optionsBean.teaName);
        tvTip.setText(optionsBean.showText);

        TeacherEvaluateBean.OptionsBean.ContinusClassBean
                continusClassBean = optionsBean.continusClass;
        if (continusClassBean == null) {
            showDefaultErrorHint();
            return;
        }
        // Name of the request parameter under which addEvaluate sends "1" or "0" for the yes/no
        // answer.
        mSelectKey = continusClassBean.param;
        List<TeacherEvaluateBean.OptionsBean.ContinusClassBean.ContinusOptionBean>
                list = continusClassBean.getList();
        if (list == null) {
            showDefaultErrorHint();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            TeacherEvaluateBean.OptionsBean.ContinusClassBean
                    .ContinusOptionBean continusOptionBean = list.get(i);
            if (continusOptionBean == null) {
                continue;
            }
            // An option with value 1 fills the "yes" side and any other value fills "no"; if
            // several match, the last one wins. The option is kept on the text view, and its
            // selectText goes on the animation view for tvTagTip.
            if (continusOptionBean.value == 1) {
                tvYes.setText(continusOptionBean.showText);
                tvYes.setTag(continusOptionBean);
                aniYes.setTag(R.id.tag_secend, continusOptionBean.selectText);
            } else {
                tvNo.setText(continusOptionBean.showText);
                tvNo.setTag(continusOptionBean);
                aniNo.setTag(R.id.tag_secend, continusOptionBean.selectText);
            }
        }

        // These default tags hold each answer's tag-group list; onClick reads v.getTag() to
        // rebuild the groups for the chosen answer.
        aniNo.setTag(optionsBean.paramsStop);
        aniYes.setTag(optionsBean.paramsContinue);
        // The first build uses the "continue" groups without animation. Since neither answer is
        // selected yet, checkTeacherTag hides the teacher tag group.
        setTagsData(optionsBean.paramsContinue, false);

        // 设置投诉文案
        setComplaintText("如果你对服务不满意，");
    }

    /**
     * A null list leaves the current groups untouched. Otherwise the container is cleared and
     * rebuilt. A "textarea" entry creates no group; it sets the comment hint and stores its param
     * name, which evaluate uses as the comment's key.
     */
    private void setTagsData(
            List<TeacherEvaluateBean.OptionsBean.ParamsBean> list,
            boolean needAni) {
        // 添加新的标签
        if (list == null) {
            return;
        }
        llTagContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TeacherEvaluateBean.OptionsBean.ParamsBean paramsBean = list.get(
                    i);
            if (!TextUtils.isEmpty(paramsBean.type) && paramsBean.type.equals(
                    "textarea")) {
                etComment.setHint(paramsBean.defaultValue);
                SelectInfo selectInfo = new SelectInfo();
                selectInfo.param = paramsBean.param;
                etComment.setTag(R.id.tag_third, selectInfo);
            } else {
                setGroupData(paramsBean, needAni);
            }
        }
    }

    /**
     * Each ExtraBean is one sub-group. Each of its items becomes a MyTextView holding the ItemBean
     * as its default tag and a SelectInfo under tag_third. That SelectInfo carries the group key,
     * selection type, limit, required flag and title, which checkSelect and getGroupData read
     * back.
     */
    private void addTags(List<TeacherEvaluateBean.ExtraBean> extraBeans,
            RecommendLayout recommendLayout, View item, boolean needAni) {
        // 添加新的标签
        if (extraBeans == null) {
            return;
        }
        for (int i = 0; i < extraBeans.size(); i++) {
            TeacherEvaluateBean.ExtraBean extraBean = extraBeans.get(i);
            if (extraBean == null) {
                continue;
            }
            // Sub-groups without an item list are skipped entirely, including the teacher-tag
            // visibility handling below.
            if (extraBean.list == null) {
                continue;
            }
            // Runs once per sub-group, so the item's line, title and visibility follow each
            // sub-group's param.
            checkTeacherTag(item, needAni, extraBean.param);
            for (int i1 = 0; i1 < extraBean.list.size(); i1++) {
                TeacherEvaluateBean.OptionsBean.ParamsBean.ItemBean
                        itemBean = extraBean.list.get(i1);
                if (itemBean == null) {
                    continue;
                }
                MyTextView tvExtra = new MyTextView(this);
                int paddingH = CommonUtil.dp2px(13.0f);
                int paddingV = CommonUtil.dp2px(11.0f);
                tvExtra.setDrawables(0, 0, 0, R.drawable.icon_selected_radius);
                tvExtra.setBackground(getResources().getDrawable(
                        R.drawable.tea_filter_bg_new));
                tvExtra.setPadding(paddingH, paddingV, paddingH, paddingV);
                tvExtra.setTag(itemBean);
                tvExtra.setText(itemBean.showText);
                LogUtil.d("jdoe", "添加的表现的文字：" + itemBean.showText);
                recommendLayout.addView(tvExtra);
                recommendLayout.setSpacing(CommonUtil.dp2px(10.0f),
                        CommonUtil.dp2px(10.0f));
                // A new SelectInfo is built per tag, so group settings are copied onto every tag
                // in the group.
                SelectInfo selectInfo = new SelectInfo();
                selectInfo.maxNum = extraBean.maxNum;
                selectInfo.selectType = extraBean.type;
                selectInfo.group = extraBean.param;
                selectInfo.isRequired = extraBean.isRequired;
                selectInfo.value = itemBean.value;
                selectInfo.title = extraBean.title;
                tvExtra.setTag(R.id.tag_third, selectInfo);
                tvExtra.setOnClickListener(this);

            }
        }
    }

    /**
     * For "radio", the loop visits every sibling in the same group: other selected siblings are
     * cleared and the clicked tag is toggled when reached. Example: X is selected and Y is
     * clicked, so X is cleared (count −1) and Y is selected (count +1), a net change of 0.
     * Clicking X again clears it. For "select", the loop only counts siblings, and the toggle
     * happens after it.
     */
    private void checkSelect(SelectInfo selectInfo, RecommendLayout parent,
            View v, int selectMax) {
        // 改变选中状态
        boolean isSelected = v.isSelected();

        // Number of other selected tags in the same group, used only for the multi-select limit.
        int fromCount = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            SelectInfo childInfo = (SelectInfo) child.getTag(R.id.tag_third);
            if (childInfo == null) {
                continue;
            }

            if (selectInfo.selectType.equalsIgnoreCase(
                    SELECT_ONE)) {      //如果是单选“radio”
                if (selectInfo.group.equals(childInfo.group)) {   //标签是同组的标签
                    if (v != child) {       //要添加的标签和待比较的标签不是同一个标签
                        if (selectInfo.group.equals(childInfo.group)
                                && child.isSelected()) {        //选中了不同的标签
                            child.setSelected(false);
                            selectTagCount--;
                        }
                    } else {         //要添加的标签是同一个标签
                        v.setSelected(!v.isSelected());
                        if (v.isSelected()) {
                            selectTagCount++;
                        } else {
                            selectTagCount--;
                        }
                    }
                }
            }

            if (selectInfo.selectType.equalsIgnoreCase(
                    SELECT_MANY)) {    //如果是多选select，选择标签数不能超过最大值
                if (selectInfo.group.equals(childInfo.group)) {
                    if (v != child && child.isSelected()) {
                        fromCount++;        //多选时选中的个数
                    }
                }
            }
        }
        // A selected tag is always cleared. A new selection is allowed only while fromCount <
        // selectMax. Example: with maxNum 3 and three others already selected, a toast is shown
        // and nothing changes.
        if (selectInfo.selectType.equals(SELECT_MANY)) {
            if (v.isSelected()) {
                v.setSelected(false);
                selectTagCount--;
            } else {
                if (fromCount < selectMax) {     //已选择的标签数小于最大限制数
                    v.setSelected(true);
                    selectTagCount++;
                } else {
                    ToastUtil.showToast(this, "最多选择" + selectMax + "个标签");
                }

            }
        }
        LogUtil.d("jdoe", "选择的标签的额总数：" + selectTagCount);
        // The submit state is rechecked after every tag change.
        updateSubmit(selectTagCount);
    }

    private void setGroupData(TeacherEvaluateBean.OptionsBean.ParamsBean data,
            boolean needAni) {
        if (data == null) {
            return;
        }
        // The item is added to the container before its tags are created, so checkTeacherTag and
        // getParams_2 can find it there.
        View item = LayoutInflater.from(this)
                .inflate(R.layout.item_evaluate_new, null);
        llTagContainer.addView(item);
        View line = item.findViewById(R.id.line);
        TextView tvTitle = (TextView) item.findViewById(R.id.tv_title);
        RecommendLayout recommendLayout = (RecommendLayout) item.findViewById(
                R.id.rl_tags);
        tvTitle.setText(data.title);
        addTags(data.list, recommendLayout, item, needAni);
    }

    //处理老师标签分组的显示
    private void checkTeacherTag(View item, boolean needAni, String param) {
        View line = item.findViewById(R.id.line);
        TextView tvTitle = (TextView) item.findViewById(R.id.tv_title);
        RecommendLayout recommendLayout = (RecommendLayout) item.findViewById(
                R.id.rl_tags);
        if (TextUtils.equals(param, "tags")) {    // 老师标签组
            line.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            mrlTeacher = recommendLayout;
            if (shouldShowTeacherTags()) {
                if (needAni) {
                    item.setVisibility(View.INVISIBLE);
                    setVisibleWithAni(item);
                } else {
                    recommendLayout.setVisibility(View.VISIBLE);
                    setTeacherView(View.VISIBLE);
                }
            } else {
                recommendLayout.setVisibility(View.GONE);
                setTeacherView(View.GONE);
            }
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    //右箭头，该模块是否显示
    private boolean shouldShowTeacherTags() {
        return aniNo.isSelected() || aniYes.isSelected();
    }

    /**
     * Waits for a layout pass that gives the item a nonzero height and removes the listener so the
     * expansion starts only once. The older remove method is used below Jelly Bean, where the
     * newer one does not exist.
     */
    private void setVisibleWithAni(final View item) {
        ViewTreeObserver viewTreeObserver
                = item.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (item.getHeight() > 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                item.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            } else {
                                item.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                            }
                            expandAni(item);
                        }
                    }
                });
    }

    /**
     * Animates the layout height from 0 to the measured height over 300 ms. On the final frame it
     * shows the arrow line and tip and makes the item visible. Afterwards the height stays fixed
     * at the measured pixel value.
     */
    private void expandAni(final View item) {
        final int height = item.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(0, height);
        animator.setDuration(300);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams
                        = item.getLayoutParams();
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

    /**
     * Started for a result; on a successful submit the screen returns RESULT_OK with "isEvaluate"
     * set to true.
     */
    public static void openEvaluateTeacherNew(Activity activity,
            String teacherId, String appointId, String courseId,
            int requestCode) {
        Intent intent = new Intent(activity,
                EvaluateTeacherNewActivity.class);
        intent.putExtra("mTeaID", teacherId);
        intent.putExtra("appointId", appointId);
        intent.putExtra("courseId", courseId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The top bar and its divider start fully transparent.
     */
    private void addScrollViewListener() {
        final View divider = topbar.getDivider();
        topbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        if (divider != null) {
            divider.setAlpha(0);
        }
        scrollview.setScrollViewListener(
                new ScrollListenerView.ScrollViewListener() {
                    public void onScrollChanged(ScrollView v, int x, int y,
                            int oldX, int oldy) {
                        // Alpha is |y| divided by (header height − top bar height), clamped to
                        // [0,1]. Example: header 500, bar 100, y = 200 gives 0.5, so the
                        // background alpha is 127.
                        float scale =
                                Math.abs(y) / ((float) rlHeader.getHeight() - topbar
                                        .getHeight());
                        float clampedAlpha = scale < 0 ? 0 : (scale > 1 ? 1
                                                                        : scale);
                        tvTitle.setAlpha(clampedAlpha);
                        if (divider != null) {
                            divider.setAlpha(clampedAlpha);
                        }
                        topbar.setBackgroundColor(
                                Color.argb((int) (255 * clampedAlpha), 255, 255,
                                           255));
                    }
                });
    }

    /**
     * 设置点击去投诉
     *
     * @param text text
     */
    private void setComplaintText(String text) {
        // Null or empty text leaves tvFeedbak unchanged. The span covers only the appended suffix:
        // here the 10-char prefix plus the 3-char suffix gives the span [10, 13).
        if (!TextUtils.isEmpty(text)) {
            text = text+ "去投诉";
            final String finalText = text;
            SpannableString sp = new SpannableString(text);
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //点击去投诉
                    Intent intent = new Intent(EvaluateTeacherNewActivity.this, ServiceCenterActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(
                            getResources().getColor(R.color.color_FD9209));
                    ds.setUnderlineText(false);
                }
            }, finalText.length() - "去投诉".length(), finalText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFeedbak.setText(sp);
            // Without LinkMovementMethod, the ClickableSpan would not receive clicks.
            tvFeedbak.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Shows or hides the arrow line and its tip text together.
     */
    private void setTeacherView(int visible) {        //右箭头跳到标签上
        arrowLine.setVisibility(visible);
        tvTagTip.setVisibility(visible);
    }

    /**
     * Moves the arrow under whichever answer is selected; with no answer selected, nothing moves.
     */
    private void setLineArrow() {
        if (aniYes.isSelected()) {
            float per = getAniPer(aniYes);
            arrowLine.setmPos(per);
        }
        if (aniNo.isSelected()) {
            float percent = getAniPer(aniNo);
            arrowLine.setmPos(percent);
        }
    }

    /**
     * Returns the answer view's horizontal center as a fraction of the arrow line's width, using
     * the line's left margin as its left offset. Example: left 300, width 120 gives center 360;
     * minus a margin of 40 gives 320; divided by a line width of 800 gives 0.4. A zero width gives
     * 0. Requires the arrow line to sit in a LinearLayout.
     */
    private float getAniPer(View aniView) {
        float percent;
        if (arrowLine.getWidth() == 0) {
            percent = 0f;
        } else {
            int[] location = new int[2];
            aniView.getLocationOnScreen(location);
            int aniLeft = location[0];
            int WitdhCenter = aniLeft + aniView.getWidth() / 2;
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) arrowLine.getLayoutParams();
            //获取到了边框距离
            int leftMargion = layoutParams.leftMargin;
            int subLeft = WitdhCenter - leftMargion;
            percent = (float) subLeft / arrowLine.getWidth();
        }
        return percent;
    }

    /**
     * Returns null after showing a toast when validation fails. Otherwise it returns one map
     * merging the selected values of every group layout in the container, with an answer required
     * first.
     */
    private HashMap<String, String> getParams_2() {
        HashMap<String, String> map=new HashMap<>();
        if (!aniYes.isSelected() && !aniNo.isSelected()) {
            ToastUtil.showToast(this, "请选择是否还想继续约这个老师");
            return null;
        }

        // 从布局中读取参数
        int childCount = llTagContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {      //读出标签panel里各个框的值
            View childAt = llTagContainer.getChildAt(i);
            ViewGroup viewGroup2 = (ViewGroup) childAt.findViewById(
                    R.id.rl_tags);
            if (viewGroup2 instanceof RecommendLayout) {
                if (map == null) {
                    map = new HashMap<>();
                }
                map = getGroupData((RecommendLayout) viewGroup2, map);
                if (map == null) {
                    return null;
                }
            }
        }
        return map;
    }

    /**
     * 遍历标签布局，获取各组选中的值
     */
    private HashMap<String, String> getGroupData(
            RecommendLayout recommendLayout, HashMap<String, String> map) {
        // Selected values are appended with a trailing comma, so values 2 and 5 in one group give
        // "2,5,". A required group with no value shows "<title> 必选一个" and returns null; if that
        // group's title is empty, no toast is shown and the check passes.
        HashMap<String, Boolean> booleanHashMap = new HashMap<>();
        HashMap<String, String> keyHashMap = new HashMap<>();
        String requierName = "";
        for (int i = 0; i < recommendLayout.getChildCount(); i++) {
            View childAt = recommendLayout.getChildAt(i);
            if (childAt instanceof MyTextView) {
                MyTextView myTextView = (MyTextView) childAt;
                SelectInfo selectInfo = (SelectInfo) myTextView.getTag(
                        R.id.tag_third);
                //以group为key，记录该组是否必选
                booleanHashMap.put(selectInfo.group,
                                   selectInfo.isRequired);
                keyHashMap.put(selectInfo.group, selectInfo.title);
                if (myTextView.isSelected()) {
                    // The map is shared across layouts, so a group key used in several layouts
                    // keeps adding to the same string.
                    String value = map.get(selectInfo.group);
                    if (value == null) {
                        value = "";
                    }
                    value += selectInfo.value + ",";
                    map.put(selectInfo.group, value);
                }
            }
        }
        //遍历标签panel的各个框，检查，是否有必选值未选
        for (Map.Entry<String, Boolean> isRequired : booleanHashMap.entrySet()) {
            String value = map.get(isRequired.getKey());
            Boolean aBoolean = booleanHashMap.get(isRequired.getKey());
            if (aBoolean && TextUtils.isEmpty(value)) {   //必填项值未填
                requierName = keyHashMap.get(isRequired.getKey());
                if (!TextUtils.isEmpty(requierName)) {
                    ToastUtil.showToast(this, requierName + "必选一个");
                    return null;
                }
            }
        }

        return map;
    }

    /**
     * 添加教师评价
     */
    private void addEvaluate(HashMap<String, String> map, String userId, final String teacherId,
            final String appointId, String isContinue) {
        ToastUtil.showLoading(this);
        String url = ApiConfig.baseUrl + "/Evaluation/addEvaluation";

        PostRequest<BaseResp<RecommendTeaResp>> globalRequest = OkGo.<BaseResp<RecommendTeaResp>>post(
                url).params("userId", userId)
            .params("teacherId", teacherId)
            .params("appointId", appointId)
            .params(mSelectKey, aniYes.isSelected() ? "1" : "0");
        globalRequest = globalRequest.params(map);
        globalRequest.execute(
                new JsonBizCallback<BaseResp<RecommendTeaResp>>() {
                    @Override
                    public void onSuccessBiz(BaseResp<RecommendTeaResp> res) {
                        handleResult(res);
                    }

                    private void handleResult(
                            BaseResp<RecommendTeaResp> res) {
                        // The loading dialog is hidden on both the success and error paths.
                        ToastUtil.hideLoading();
                        if (res.code == 1) {
                            if (res.res != null
                                    && res.res.recommendTeacher != null) {
                                ToastUtil.showToast(EvaluateTeacherNewActivity.this,
                                        "评价成功");
                                EvaluateSuccessNewActivity.openEvaluateSuccessNew(res.res.recommendTeacher, teacherId,EvaluateTeacherNewActivity.this);

                                EventBus.getDefault().post(
                                        new EvaluateStateEvent(appointId,
                                                courseId,teacherId, true));
                                AppConfig.evaluated = true;
                                AppConfig.evaluateTag = "";

                                Intent intent = new Intent();
                                intent.putExtra("isEvaluate",
                                        true);
                                setResult(RESULT_OK, intent);
                                finish();
                                return;
                            }
                        }
                        ToastUtil.showToast(EvaluateTeacherNewActivity.this,
                                "评价失败");

                    }

                    @Override
                    public void onErrorBiz(int errCode, String msg) {
                        ToastUtil.hideLoading();
                        ToastUtil.showToast(EvaluateTeacherNewActivity.this,msg);
                    }
                });
    }

    public void evaluate() {
        // Validation runs before the network check, so validation toasts take priority.
        HashMap<String, String> params = getParams_2();
        if (params != null) {
            if (!NetUtil.isNetworkAvailable(this)) {
                ToastUtil.showToast(this, "网络错误");
            } else {
                SelectInfo selectInfo = null;
                Object tag = etComment.getTag(R.id.tag_third);
                // The comment is added only if a "textarea" entry set the key, and only when the
                // text is not empty.
                if (tag != null) {
                    selectInfo = (SelectInfo) tag;
                    if (!TextUtils.isEmpty(etComment.getText())) {
                        params.put(selectInfo.param,
                                etComment.getText().toString());
                    }
                }
                addEvaluate(params, AppConfig.userId, teacherId, appointId,
                        aniYes.isSelected() ? "1" : "0");
            }
        }
    }

    /**
     * "Yes" always enables submit. "No" needs at least one selected tag or some comment text. With
     * no answer, submit stays disabled.
     */
    private void updateSubmit(int selectTagCount) {
        if (!aniYes.isSelected() && !aniNo.isSelected()) {
            btSubmit.setEnabled(false);
        } else if (aniYes.isSelected()) {
            btSubmit.setEnabled(true);
        } else if (aniNo.isSelected()) {
            if (selectTagCount > 0 || etComment.getText().length() > 0) {
                btSubmit.setEnabled(true);
            } else {
                btSubmit.setEnabled(false);
            }
        }
    }

    /**
     * Empty until setUIData reads continusClass.param.
     */
    String mSelectKey = "";

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Generated tags are MyTextView instances and go to checkSelect with their group's limit;
        // all other views are matched by id.
        if (v instanceof MyTextView) {
            SelectInfo selectInfo = (SelectInfo) v.getTag(
                    R.id.tag_third);
            if (selectInfo != null && v.getParent() instanceof RecommendLayout) {
                checkSelect(selectInfo, (RecommendLayout) v.getParent(), v,
                        selectInfo.maxNum);
            }
        } else {
            switch (v.getId()) {
                case R.id.ani_no:
                case R.id.ani_yes:
                    // Clicking the answer that is already selected does nothing, so the current
                    // tags are kept.
                    if ((v == aniNo && aniNo.isSelected()) || (v == aniYes
                            && aniYes.isSelected())) {
                        return;
                    }
                    // The groups are rebuilt below with every tag unselected, so the count starts
                    // again from 0.
                    selectTagCount = 0;
                    aniNo.setSelected(false);
                    aniYes.setSelected(false);
                    v.setSelected(true);
                    updateSubmit(selectTagCount);
                    String iconText = "";
                    if (aniYes.isSelected()) {
                        aniYes.g();
                        if (aniNo.j()) {
                            aniNo.k();
                        }
                        aniNo.setFrame(0);
                        iconText = (String) aniYes.getTag(R.id.tag_secend);
                    } else if (aniNo.isSelected()) {
                        aniNo.g();
                        if (aniYes.j()) {
                            aniYes.k();
                        }
                        aniYes.setFrame(0);
                        iconText = (String) aniNo.getTag(R.id.tag_secend);
                    }
                    tvTagTip.setText(iconText);
                    // This is the list stored in setUIData. A click before the data loads gives
                    // null, and setTagsData then leaves the groups as they are.
                    List<TeacherEvaluateBean.OptionsBean.ParamsBean>
                            list = (List<TeacherEvaluateBean.OptionsBean
                                    .ParamsBean>) v.getTag();
                    // Animation is requested when the teacher tag layout exists but is not
                    // visible, which is the state the initial build leaves it in. The rebuild
                    // assigns a fresh layout to mrlTeacher.
                    setTagsData(list, mrlTeacher != null && mrlTeacher
                            .getVisibility()
                            != View.VISIBLE);
                    // If the rebuilt teacher layout ended up GONE, it is made visible and its
                    // height is animated open.
                    if (mrlTeacher != null && mrlTeacher.getVisibility()
                            == View.GONE) {
                        mrlTeacher.setVisibility(View.VISIBLE);
                        expandAni(mrlTeacher);
                    }
                    // The arrow moves under the newly selected answer.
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
    }

    //计算头部尺寸
    private void caculateSize(float scale) {
        if (scale <= 0) {
            return;
        }
        int screenWidth = DisplayUtil.getScreenWidth(this);
        int screenHeight = (int) (screenWidth / scale) +
                CommonUtil.dp2px(29.0f);

        ViewGroup.LayoutParams layoutParams = rlHeader.getLayoutParams();
        layoutParams.height = screenHeight;
        layoutParams.width = screenWidth;
        rlHeader.setLayoutParams(layoutParams);
    }

    /**
     * Pushes the scroll view below the status bar by setting its top margin to the status bar
     * height. Requires a LinearLayout parent.
     */
    private void setScrollviewMagin() {
        int statusBarHeight = SystemBarHelper.getStatusBarHeight(this);
        LinearLayout.LayoutParams
                layoutParams = (LinearLayout.LayoutParams) scrollview
                .getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        scrollview.setLayoutParams(layoutParams);
    }
}

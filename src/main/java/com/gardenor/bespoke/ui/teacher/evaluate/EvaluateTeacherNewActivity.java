/*
 * Runs a screen where a student rates a teacher after a class: it loads evaluation options for the
 * teacher from the server, shows a continue/stop choice as two Lottie buttons, builds groups of
 * selectable tags for the chosen side, and submits the picks. Control flows from initData to
 * getData to setUIData, which renders the tag groups through setTagsData, setGroupData, addTags
 * and checkTeacherTag. Each tap on the choice or a tag goes through onClick, which updates the
 * shared selectTagCount and the submit button state. On submit, evaluate collects params from the
 * tag views and the comment box, then either posts them with addEvaluate, opens the result screen,
 * or both.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.bespoke.bean.SelectInfo;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.course.bean.event.EvaluateStateEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.basiclib.widget.RecommendLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.bean.RecommendTeaResp;
import com.gardenor.bespoke.bean.TeacherEvaluateBean;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.bespoke.view.ArrowLine;
import com.gardenor.bespoke.view.ScrollListenerView;

import app.classroom.AppState;
import com.gardenor.basiclib.network.callback.BizCallback2;
import res.R;
import com.gardenor.basiclib.network.resp.BizResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EvaluateTeacherNewActivity extends AbsBaseActivity implements View.OnClickListener {
    /**
     * selectType value for a single-choice group: picking a tag clears any other selected tag with
     * the same group key in the same RecommendLayout.
     */
    private static String SELECT_ONE = "radio";
    /**
     * selectType value for a multi-choice group, where the number of selected tags per group is
     * capped by SelectInfo.maxNum.
     */
    private static String SELECT_MANY = "select";

    @BindView(3334)
    FrameLayout flTitle;
    @BindView(3410)
    ImageView ivBack;
    @BindView(4220)
    TextView tvTitle;
    @BindView(3559)
    LinearLayout llRight;
    @BindView(3378)
    ImageView imageShare;
    @BindView(3474)
    ImageView ivTeaCollect;
    @BindView(3813)
    RelativeLayout rlTitle;
    @BindView(4216)
    TextView tvTip;
    @BindView(4190)
    TextView tvTagTip;
    @BindView(4103)
    TextView tvFeedbak;
    @BindView(3085)
    LottieAnimationView aniYes;
    @BindView(3084)
    LottieAnimationView aniNo;
    @BindView(3523)
    LinearLayout llAniYes;
    @BindView(4230)
    TextView tvYes;
    @BindView(4146)
    TextView tvNo;
    @BindView(3093)
    ArrowLine arrowLine;
    @BindView(3790)
    ViewGroup rlHeader;
    @BindView(3473)
    WebImageView ivTeaAvatar;
    @BindView(4072)
    TextView tvCollectNum;
    @BindView(4144)
    TextView tvName;
    @BindView(3333)
    LinearLayout llTagContainer;
    @BindView(3259)
    EditText etComment;
    @BindView(3138)
    Button btSubmit;
    @BindView(3532)
    LinearLayout llContainer;
    @BindView(3848)
    ScrollListenerView scrollview;
    @BindView(4042)
    BaseTalkTopBar topbar;

    /**
     * Width-to-height ratio passed to caculateSize, e.g. a 1080 px wide screen gives a header of
     * 1080 / 2.69 ≈ 401 px plus 29 dp.
     */
    static final float HEADER_SCALE = 2.69f;
    String teacherId;
    String appointId;
    String courseId;
    private TeacherEvaluateBean mData;

    /**
     * Running count of selected tags across all groups. checkSelect adjusts it, and it is reset to
     * 0 when the continue/stop choice changes, because the tags are rebuilt. updateSubmit reads it
     * to decide whether a "stop" evaluation may be sent.
     */
    int selectTagCount;
    /**
     * The RecommendLayout of the group whose param is "tags", set in checkTeacherTag. onClick
     * reads it to decide whether the rebuilt tags should animate in.
     */
    RecommendLayout mrlTeacher;

    /**
     * Request parameter name under which addEvaluate sends the continue/stop choice as "1" or "0";
     * filled from continusClass.param and also passed to the result screen.
     */
    String mSelectKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The right-hand area of the title bar takes up space but is not shown on this screen.
        findViewById(R.id.ll_right).setVisibility(View.INVISIBLE);
        aniYes.setOnClickListener(this);
        aniNo.setOnClickListener(this);
        addScrollViewListener();
        // Tapping empty space moves focus from the comment box to the container and hides the
        // keyboard. Returning false lets the touch keep flowing to other handlers.
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                llContainer.setFocusable(true);
                llContainer.setFocusableInTouchMode(true);
                llContainer.requestFocus();
                InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        btSubmit.setOnClickListener(this);
        btSubmit.setEnabled(false);
        ivBack.setOnClickListener(this);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The comment text alone can enable submit when "stop" is chosen, so every edit
                // rechecks the button.
                updateSubmit(selectTagCount);
            }
        });
        // Replaces the bound title with the top bar's own title view. That view starts invisible,
        // and the scroll listener fades it in.
        tvTitle = topbar.findViewById(R.id.tv_title);
        tvTitle.setText("");
        tvTitle.setAlpha(0);
        // While a finger is down or moving on the comment box, the parent scroll view is told not
        // to intercept, so the box can scroll its own text. Interception is allowed again on
        // ACTION_UP.
        etComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_evaluate_new));
    }


    /**
     * When called from an Activity, the screen starts for a result, so the caller gets RESULT_OK
     * with "isEvaluate" after a successful submit. From any other Context it is started plainly
     * and requestCode is ignored.
     */
    public static void openEvaluateTeacherNew(Context context, String teacherId, String appointId, String courseId, int requestCode) {
        Intent intent = new Intent(context, EvaluateTeacherNewActivity.class);
        // The teacher id is stored under the same key that initData reads back.
        intent.putExtra("", teacherId);
        intent.putExtra("appointId", appointId);
        intent.putExtra("courseId", courseId);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void initData() {
        super.initData();
        teacherId = getIntent().getStringExtra("");
        appointId = getIntent().getStringExtra("appointId");
        courseId = getIntent().getStringExtra("courseId");
        // Without a teacher id there is nothing to load, so the screen closes at once.
        if (TextUtils.isEmpty(teacherId)) {
            finish();
            return;
        }
        startLoadingAnim();
        getData(teacherId);
        DataCollect.onPvEvent(this, "PG_Course_Evaluation");
    }

    /**
     * Fetches the evaluation options for this teacher and user. Only a response with code 1 and
     * non-null data reaches setUIData, and every other outcome shows the load-error hint. mData is
     * assigned before the null check, so evaluate can later see a null mData and refuse to submit.
     */
    private void getData(String teacherId) {
        FormRequest request = HttpClient.get(ApiConfig.baseUrl + "/Evaluation/getEvaluationOptions").param("teacherId", teacherId).param("userId", AppState.userId).tag(getClass());
        request.execute(new BizCallback2<BizResponse<TeacherEvaluateBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                stopLoadingAnim();
                showErrorHint("数据加载出错");
            }

            @Override
            public void onSuccessBiz(BizResponse<TeacherEvaluateBean> response) {
                stopLoadingAnim();
                if (response.code == 1) {
                    TeacherEvaluateBean teacherEvaluateBean = response.data;
                    mData = teacherEvaluateBean;
                    if (teacherEvaluateBean != null) {
                        setUIData(teacherEvaluateBean);
                        return;
                    }
                }
                showErrorHint("数据加载出错");
            }
        });
    }

    /**
     * Fills the header and the continue/stop buttons from the options. If options, continusClass
     * or its list is null, it shows the default error and stops partway, leaving whatever was
     * already set.
     */
    private void setUIData(TeacherEvaluateBean teacherEvaluateBean) {

        TeacherEvaluateBean.OptionsBean options = teacherEvaluateBean.options;

        if (options == null) {
            showDefaultErrorHint();
            return;
        }
        ivTeaAvatar.loadImage(options.teaPic, R.drawable.tea);
        tvName.setText(options.teaName);
        tvTip.setText(options.showText);

        TeacherEvaluateBean.OptionsBean.ContinusClassBean continusClass = options.continusClass;
        if (continusClass == null) {
            showDefaultErrorHint();
            return;
        }
        mSelectKey = continusClass.param;
        List<TeacherEvaluateBean.OptionsBean.ContinusClassBean.ContinusOptionBean> list = continusClass.getList();
        if (list == null) {
            showDefaultErrorHint();
            return;
        }
        // An option whose value is 1 configures the "continue" side, and any other value
        // configures the "stop" side. If several options map to one side, the last one wins. The
        // tag_secend tag holds the hint shown in tvTagTip once that side is picked.
        for (int i = 0; i < list.size(); i++) {
            TeacherEvaluateBean.OptionsBean.ContinusClassBean.ContinusOptionBean continusOptionBean = list.get(i);
            if (continusOptionBean != null) {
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
        }
        // The default tag of each button holds the parameter groups for that side. onClick reads
        // it back to rebuild the tags when the button is tapped.
        aniNo.setTag(options.paramsStop);
        aniYes.setTag(options.paramsContinue);

        // The screen first renders the "continue" groups without animation. Because neither button
        // is selected yet, checkTeacherTag hides the "tags" group.
        setTagsData(options.paramsContinue, false);
        setComplaintText("如果你对服务不满意，");
    }

    /**
     * Rebuilds all groups in the tag container. A "textarea" entry does not become a group: it
     * sets the comment hint and stores its param key on the comment box for evaluate. A null list
     * leaves the current views untouched.
     */
    private void setTagsData(List<TeacherEvaluateBean.OptionsBean.ParamsBean> list, boolean isAni) {
        if (list != null) {
            llTagContainer.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                TeacherEvaluateBean.OptionsBean.ParamsBean paramsBean = list.get(i);
                if (!TextUtils.isEmpty(paramsBean.type) && paramsBean.type.equals("textarea")) {//意见反馈
                    etComment.setHint(paramsBean.defaultValue);
                    SelectInfo info = new SelectInfo();
                    info.param = paramsBean.param;
                    etComment.setTag(R.id.tag_third, info);
                } else {
                    setGroupData(paramsBean, isAni);
                }

            }
        }
    }

    /**
     * Inflates one titled group row and fills its RecommendLayout. The row is added to the
     * container before it is filled, so the later getEvaluateParams pass finds every group there.
     */
    private void setGroupData(TeacherEvaluateBean.OptionsBean.ParamsBean paramsBean, boolean isAni) {
        if (paramsBean == null) return;

        View v = LayoutInflater.from(EvaluateTeacherNewActivity.this).inflate(R.layout.item_evaluate_new, null);
        llTagContainer.addView(v);
        View line = v.findViewById(R.id.line);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        RecommendLayout rlTags = (RecommendLayout) v.findViewById(R.id.rl_tags);
        tvTitle.setText(paramsBean.title);
        addTags(paramsBean.list, rlTags, v, isAni);
    }

    /**
     * Several sub-groups (ExtraBean) can share one RecommendLayout. Each tag carries a SelectInfo
     * with its sub-group key, type, limit, required flag, value and title, and checkSelect and
     * getGroupData use that key to tell the sub-groups apart. checkTeacherTag runs once for each
     * non-null sub-group.
     */
    private void addTags(List<TeacherEvaluateBean.ExtraBean> list, RecommendLayout recommendLayout, View groupContainer, boolean isAni) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            TeacherEvaluateBean.ExtraBean extraBean = list.get(i);
            if (extraBean != null && extraBean.list != null) {
                checkTeacherTag(groupContainer, isAni, extraBean.param);
                for (int j = 0; j < extraBean.list.size(); j++) {
                    TeacherEvaluateBean.OptionsBean.ParamsBean.ItemBean itemBean = extraBean.list.get(j);
                    if (itemBean != null) {
                        MyTextView tv = new MyTextView(this);
                        int px13 = DensityUtils2.dp2px(13.0F);
                        int px11 = DensityUtils2.dp2px(11.0F);
                        tv.setDrawables(0, 0, 0, R.drawable.icon_selected_radius);
                        tv.setBackground(getResources().getDrawable(R.drawable.tea_filter_bg_new));
                        tv.setPadding(px13, px11, px13, px11);
                        tv.setTag(itemBean);
                        tv.setText(itemBean.showText);
                        LogUtil.log("", "添加的表现的文字：" + itemBean.showText);
                        recommendLayout.addView(tv);
                        recommendLayout.setSpacing(DensityUtils2.dp2px(10.0F), DensityUtils2.dp2px(10.0F));
                        SelectInfo info = new SelectInfo();
                        info.maxNum = extraBean.maxNum;
                        info.selectType = extraBean.type;
                        info.group = extraBean.param;
                        info.isRequired = extraBean.isRequired;
                        info.value = String.valueOf(itemBean.value);
                        info.title = extraBean.title;
                        tv.setTag(R.id.tag_third, info);
                        tv.setOnClickListener(this);
                    }
                }
            }
        }
    }

    /**
     * The "tags" group has its divider line and title hidden and is remembered as mrlTeacher. It
     * is shown only after a continue/stop choice, either right away or, when isAni is true, by
     * hiding the row until it has a height and then expanding it. Every other group keeps its
     * divider visible.
     */
    private void checkTeacherTag(View groupContainer, boolean isAni, String param) {
        View view = groupContainer.findViewById(R.id.line);
        TextView tvTitle = (TextView) groupContainer.findViewById(R.id.tv_title);
        RecommendLayout rlTags = (RecommendLayout) groupContainer.findViewById(R.id.rl_tags);
        if (TextUtils.equals(param, "tags")) {
            view.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            mrlTeacher = rlTags;
            if (shouldShowTeacherTags()) {
                if (isAni) {
                    groupContainer.setVisibility(View.INVISIBLE);
                    setVisibleWithAni(groupContainer);
                } else {
                    rlTags.setVisibility(View.VISIBLE);
                    setTeacherView(View.VISIBLE);
                }
            } else {
                rlTags.setVisibility(View.GONE);
                setTeacherView(View.GONE);
            }
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }


    private boolean shouldShowTeacherTags() {
        return aniNo.isSelected() || aniYes.isSelected();
    }


    private void addScrollViewListener() {
        final View divideLine = topbar.getDivider();
        topbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        if (divideLine != null) {
            divideLine.setAlpha(0);
        }
        scrollview.setScrollViewListener(new ScrollListenerView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView view, int l, int t, int oldl, int oldt) {
                // Scroll progress is the scroll offset over the header height minus the top bar
                // height, clamped to 0..1. For example, a 600 px header, a 150 px bar and a 225 px
                // scroll give 0.5, so the title is half opaque and the background alpha is 127.
                float per = Math.abs(t) / ((float) rlHeader.getHeight() - topbar.getHeight());
                if (per < 0) {
                    per = 0;
                } else if (per > 1) {
                    per = 1;
                }
                tvTitle.setAlpha(per);
                if (divideLine != null) {
                    divideLine.setAlpha(per);
                }
                topbar.setBackgroundColor(Color.argb((int) (per * 255), 255, 255, 255));
            }
        });
    }

    /**
     * Sets the header to full screen width and to a height derived from the given width/height
     * ratio plus 29 dp. A ratio of zero or less leaves the layout unchanged.
     */
    private void caculateSize(float scale) {
        if (scale <= 0) {
            return;
        }
        int screenWidth = DensityUtils2.getScreenWidth(this);
        ViewGroup.LayoutParams lp = rlHeader.getLayoutParams();
        lp.height = (int) (screenWidth / scale) + DensityUtils2.dp2px(29.0F);
        lp.width = screenWidth;
        rlHeader.setLayoutParams(lp);
    }

    /**
     * Pushes the scroll view below the status bar. This needs the scroll view's layout params to
     * be LinearLayout params, or the cast throws.
     */
    private void setScrollviewMagin() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) scrollview.getLayoutParams();
        lp.topMargin = statusBarHeight;
        scrollview.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tag views are MyTextView instances built in addTags, so they are handled before the id
        // checks. A tag without SelectInfo, or one not inside a RecommendLayout, is ignored.
        if (v instanceof MyTextView) {
            SelectInfo info = (SelectInfo) v.getTag(R.id.tag_third);
            if (info == null) return;
            if (v.getParent() instanceof RecommendLayout) {
                RecommendLayout parent = (RecommendLayout) v.getParent();
                checkSelect(info, parent, v, info.maxNum);
            }
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_go_pay) {
            evaluate();
        } else if (id == R.id.ani_yes || id == R.id.ani_no) {
            if (aniNo == v && aniNo.isSelected() || aniYes == v && aniYes.isSelected())
                return; //防止重复点击
            // Switching sides rebuilds every tag group, so the old selections and their count are
            // dropped.
            selectTagCount = 0;
            aniNo.setSelected(false);
            aniYes.setSelected(false);
            v.setSelected(true);
            updateSubmit(selectTagCount);
            String tips = "";
            // Only the chosen button plays its animation, and the other is stopped and rewound to
            // frame 0. The complaint link is shown only for the "stop" side.
            if (aniYes.isSelected()) {
                aniYes.playAnimation();
                if (aniNo.isAnimating()) {
                    aniNo.cancelAnimation();
                }
                aniNo.setFrame(0);
                tips = (String) aniYes.getTag(R.id.tag_secend);
                tvFeedbak.setVisibility(View.GONE);
            } else if (aniNo.isSelected()) {
                aniNo.playAnimation();
                if (aniYes.isAnimating()) {
                    aniYes.cancelAnimation();
                }
                aniYes.setFrame(0);
                tips = (String) aniNo.getTag(R.id.tag_secend);
                tvFeedbak.setVisibility(View.VISIBLE);
            }
            tvTagTip.setText(tips);
            // 重置当前选择标签内容
            List<TeacherEvaluateBean.OptionsBean.ParamsBean> paramsBeans = (List<TeacherEvaluateBean.OptionsBean.ParamsBean>) v.getTag();
            // Animation is requested only when the teacher-tag layout already exists and is not
            // visible, which is the case on the first choice after the initial hidden render.
            setTagsData(paramsBeans, mrlTeacher == null || mrlTeacher.getVisibility() == View.VISIBLE ? false : true);
            // 切换老师推荐标签
            if (mrlTeacher != null && mrlTeacher.getVisibility() == View.GONE) {
                mrlTeacher.setVisibility(View.VISIBLE);
                expandAni(mrlTeacher);
            }
            // Moves the arrow under the newly selected button.
            setLineArrow();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * A height of 0 means the view is not laid out yet, so this waits for the first global layout
     * with a real height. It then removes itself so the expansion runs only once.
     */
    private void setVisibleWithAni(final View view) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int h = view.getHeight();
                if (h > 0) {
                    ViewTreeObserver vto = view.getViewTreeObserver();
                    vto.removeOnGlobalLayoutListener(this);
                    expandAni(view);
                }
            }
        });
    }

    /**
     * Grows the view's layout height from 0 to its measured height over 300 ms. When the last
     * value is reached, the arrow and tip become visible. After the animation the view keeps that
     * fixed pixel height.
     */
    private void expandAni(final View mrlTeacher) {
        int h = mrlTeacher.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, h);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = mrlTeacher.getLayoutParams();
                lp.height = value;
                mrlTeacher.setLayoutParams(lp);
                if (value == h) {
                    setTeacherView(View.VISIBLE);
                    mrlTeacher.setVisibility(View.VISIBLE);
                }
            }
        });
        valueAnimator.start();
    }

    private void setLineArrow() {
        if (aniYes.isSelected()) {
            arrowLine.setmPos(getAniPer(aniYes));
        }
        if (aniNo.isSelected()) {
            arrowLine.setmPos(getAniPer(aniNo));
        }
    }

    private float getAniPer(View v) {
        if (arrowLine.getWidth() == 0) {
            return 0;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        float cx = (float) (location[0] + v.getWidth() / 2 - ((LinearLayout.LayoutParams) arrowLine.getLayoutParams()).leftMargin);
        return cx / arrowLine.getWidth();
    }

    private void setTeacherView(int state) {
        arrowLine.setVisibility(state);
        tvTagTip.setVisibility(state);
    }

    /**
     * Handles a tap on one tag, using the SelectInfo of the tapped view.
     */
    private void checkSelect(SelectInfo info, RecommendLayout recommendLayout, View currentView, int maxCount) {
        int selectCount = 0;
        boolean flag = currentView.isSelected();

        for (int i = 0; i < recommendLayout.getChildCount(); i++) {
            View v = recommendLayout.getChildAt(i);
            SelectInfo tagInfo = (SelectInfo) v.getTag(R.id.tag_third);
            if (tagInfo == null) {
                continue;
            }
            // Single choice: other selected tags of the same group are cleared, each one
            // decrementing the count, and the tapped tag toggles. For example, tapping B while A
            // is selected leaves only B selected, and the net count is unchanged.
            if (info.selectType.equalsIgnoreCase(SELECT_ONE) && info.group.equals(tagInfo.group)) {
                if (currentView != v) {
                    if (info.group.equals(tagInfo.group) && v.isSelected()) {
                        v.setSelected(false);
                        selectTagCount--;
                    }
                } else {
                    currentView.setSelected(!currentView.isSelected());
                    if (currentView.isSelected()) {
                        selectTagCount++;
                    } else {
                        selectTagCount--;
                    }
                }
            }
            // Multi choice: this loop only counts the other selected tags in the group. The tapped
            // tag's state is decided after the loop.
            if (info.selectType.equalsIgnoreCase(SELECT_MANY) && info.group.equals(tagInfo.group)) {
                if (currentView != v && v.isSelected()) {
                    selectCount++;
                }
            }
        }
        // A selected tag is always released. An unselected tag is selected only while fewer than
        // maxNum others are selected. With maxNum 2 and two already on, the tap is refused and a
        // toast shows the limit.
        if (info.selectType.equals(SELECT_MANY)) {
            if (currentView.isSelected()) {
                currentView.setSelected(false);
                selectTagCount--;
            } else {
                if (selectCount < maxCount) {
                    currentView.setSelected(true);
                    selectTagCount++;
                } else {
                    PromptManager.showToast(this, "" + maxCount + "");
                }
            }
        }


        LogUtil.log("", "选择的标签的额总数：" + selectTagCount);
        updateSubmit(selectTagCount);
    }

    /**
     * "Continue" can always be submitted. "Stop" needs at least one selected tag or some comment
     * text. Without a choice the button stays disabled.
     */
    private void updateSubmit(int selectTagCount) {
        if (!aniYes.isSelected() && !aniNo.isSelected()) {
            btSubmit.setEnabled(false);
            return;
        }
        if (aniYes.isSelected()) {
            btSubmit.setEnabled(true);
            return;
        }
        if (aniNo.isSelected() && (selectTagCount > 0 || etComment.getText().length() > 0)) {
            btSubmit.setEnabled(true);
            return;
        }
        btSubmit.setEnabled(false);
    }


    /**
     * Gathers the selected tag values of every group row into one map keyed by sub-group. Any
     * group that fails its required check aborts the whole map with null. The comment box is not
     * part of this map, and evaluate adds it.
     */
    private HashMap<String, String> getEvaluateParams() {
        if (!aniYes.isSelected() && !aniNo.isSelected()) {
            PromptManager.showToast(this, "请选择是否还想继续约这个老师");
            return null;
        }
        int count = llTagContainer.getChildCount();
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < count; i++) {
            View child = llTagContainer.getChildAt(i);
            View view = child.findViewById(R.id.rl_tags);
            if (view instanceof RecommendLayout) {
                if (params == null) {
                    params = new HashMap<>();
                }
                params = getGroupData((RecommendLayout) view, params);
                if (params == null) {
                    return null;
                }
            }
        }
        return params;
    }


    /**
     * Selected values of one sub-group are joined with a trailing comma. For example, picking
     * values 3 and 5 in group "x" gives "x" → "3,5,". The map is shared across calls, so
     * sub-groups with the same key in different rows append to one entry. addTags gives each tag
     * view its SelectInfo.
     */
    private HashMap<String, String> getGroupData(RecommendLayout recommendLayout, HashMap<String, String> params) {
        HashMap<String, Boolean> groups = new HashMap<>();
        HashMap<String, String> titles = new HashMap<>();
        int count = recommendLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = recommendLayout.getChildAt(i);
            if (view instanceof MyTextView) {
                MyTextView textView = (MyTextView) view;
                SelectInfo info = (SelectInfo) textView.getTag(R.id.tag_third);
                groups.put(info.group, info.isRequired);
                titles.put(info.group, info.title);
                if (textView.isSelected()) {
                    String oldValue = params.get(info.group);
                    if (oldValue == null) oldValue = "";
                    String newValues = oldValue + info.value + ",";
                    params.put(info.group, newValues);
                }
            }
        }
        // A required sub-group with no selection shows its title as a toast and fails. A required
        // sub-group with an empty title does not block the submit.
        for (Map.Entry<String, Boolean> entrySet : groups.entrySet()) {
            String value = params.get(entrySet.getKey());
            if (groups.get(entrySet.getKey()) && TextUtils.isEmpty(value)) {
                String title = titles.get(entrySet.getKey());
                if (!TextUtils.isEmpty(title)) {
                    PromptManager.showToast(this, title + "");
                    return null;
                }
            }
        }
        return params;
    }

    /**
     * Builds the params, checks the network, adds the comment under the key stored by setTagsData,
     * and requires the loaded options.
     */
    public void evaluate() {
        final HashMap<String, String> params = getEvaluateParams();
        if (params == null) return;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            PromptManager.showToast(EvaluateTeacherNewActivity.this, "");
            return;
        }
        SelectInfo info = (SelectInfo) etComment.getTag(R.id.tag_third);
        if (info != null && !TextUtils.isEmpty(etComment.getText())) {
            params.put(info.param, etComment.getText().toString());
        }
        if (mData == null) {
            PromptManager.showToast("");
            return;
        }
        // For the "free" class type the evaluation is always posted directly. For other types,
        // choosing "stop" only opens the result screen, and the choice and params go there instead
        // of being posted.
        if (TextUtils.equals("free", AppState.classType)) {
            addEvaluate(params, AppState.userId, teacherId, appointId, aniYes.isSelected() ? "1" : "0");
        } else {
            if (!aniYes.isSelected()) {
                BespokeUtils.openEvaluateResult(EvaluateTeacherNewActivity.this, teacherId, "", appointId, params, mSelectKey, courseId, mData.isCol, mData.history, ((info == null) ? "" : info.param));
                finish();
                return;
            }
            // For "continue" on other class types, isCol and history decide between three paths:
            // post and open the result screen, only open the result screen, or only post.
            if (TextUtils.equals(mData.isCol, "")) {
                addEvaluate(params, AppState.userId, teacherId, appointId, aniYes.isSelected() ? "1" : "0");
                BespokeUtils.openEvaluateResult(EvaluateTeacherNewActivity.this, teacherId, "", appointId, params, mSelectKey, courseId, mData.isCol, mData.history, ((info == null) ? "" : info.param));
                finish();
                return;
            }
            if (TextUtils.equals(mData.history, "")) {
                BespokeUtils.openEvaluateResult(EvaluateTeacherNewActivity.this, teacherId, "", appointId, params, mSelectKey, courseId, mData.isCol, mData.history, ((info == null) ? "" : info.param));
                finish();
                return;
            }
            addEvaluate(params, AppState.userId, teacherId, appointId, aniYes.isSelected() ? "1" : "0");
        }
    }

    /**
     * The continue/stop choice is sent again under mSelectKey, read from the button state, next to
     * the ids and all collected params.
     */
    private void addEvaluate(HashMap<String, String> evaluateMap, final String userId, final String tid, final String appointId, String selectState) {
        PromptManager.showProgressDialog(this);
        FormRequest request = HttpClient.get(ApiConfig.baseUrl + "/Evaluation/addEvaluation")
                .param("userId", userId).param("teacherId", tid)
                .param("appointId", appointId).param(mSelectKey, aniYes.isSelected() ? "1" : "0").params(evaluateMap);
        request.execute(new BizCallback2<BizResponse<RecommendTeaResp>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                PromptManager.closeProgressDialog();
                PromptManager.showToast(EvaluateTeacherNewActivity.this, msg);
            }

            @Override
            public void onSuccessBiz(BizResponse<RecommendTeaResp> response) {
                PromptManager.closeProgressDialog();
                // A submit counts as successful only when the code is 1 and a recommended teacher
                // is returned. It then notifies listeners through EventBus, marks the app state as
                // evaluated, returns RESULT_OK with "isEvaluate" and closes. Any other response
                // shows a toast and keeps the screen open.
                if (response.code == 1) {
                    RecommendTeaResp data = response.data;
                    if (data != null && data.recommendTeacher != null) {
                        PromptManager.showToast(EvaluateTeacherNewActivity.this, "");
                        EventBus.getDefault().post(new EvaluateStateEvent(appointId, courseId, tid, true));
                        AppState.evaluated = true;
                        Intent intent = new Intent();
                        intent.putExtra("isEvaluate", true);
                        EvaluateTeacherNewActivity.this.setResult(RESULT_OK, intent);
                        EvaluateTeacherNewActivity.this.finish();
                        return;
                    }
                }
                PromptManager.showToast(EvaluateTeacherNewActivity.this, "");
            }
        });
    }

    /**
     * Makes the last three characters of the given text a tappable, colored, non-underlined link
     * that opens the opinion page. The text must be at least three characters long for the span
     * range to be valid.
     */
    private void setComplaintText(String mat) {
        if (TextUtils.isEmpty(mat)) return;
        mat = mat + "";
        SpannableString spannableString = new SpannableString(mat);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                PageRouterUtil.openOpinion(getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_FD9209));     //设置文字颜色
                ds.setUnderlineText(false);
            }
        }, mat.length() - 3, mat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFeedbak.setText(spannableString);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvFeedbak.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

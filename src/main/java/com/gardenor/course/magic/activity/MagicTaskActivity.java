/*
 * Shows the weekly magic tasks and the monthly treasure box, and animates the rewards when they
 * are collected. TaskModel loads the data, and onLoadDataSuccess builds the banner, one row per
 * weekly task, the box text and the running bean total. A take click calls receiveReward on the
 * presenter. The matching success callback either flies a bean from the task row to the bean
 * counter in the title bar, or opens a full-screen overlay. In that overlay the box follows a
 * Bezier curve, opens and pops out beans. Shared animator fields and the flags isTaking and
 * isStopTakeAni keep these animations from overlapping and stop the repeating box shake.
 */
package com.gardenor.course.magic.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.common.utils.BezierUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.course.magic.bean.MagicTaskResp;
import com.gardenor.course.magic.model.TaskModel;
import com.gardenor.course.magic.view.MagicTaskExplainDialog;
import com.gardenor.course.magic.view.ProgressWithBeansView;
import com.gardenor.course.magic.view.TaskView;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.kid.util.UserUtils;

import java.util.Iterator;
import java.util.List;

import app.res2.R2;
import res.R;

/**
 * 魔法任务首页
 */
@Route(path = "/schedule/MagicTask")
public class MagicTaskActivity extends BaseActivity implements View.OnClickListener, TaskView {
    /**
     * Only mFinalBoxH is read: startBoxAni uses half of it to lift the box's landing point.
     */
    private final int mFinalBoxW = DensityUtils2.dp2px(183);
    private final int mFinalBoxH = DensityUtils2.dp2px(140);
    /**
     * Created lazily by addTakeBeansView, then moved, enlarged and faded by moveAni and
     * scaleAndAlpha on each weekly take.
     */
    ImageView mIvTakeBeans;// 飞到右上角的学豆view
    private final int OK = 1;
    /**
     * Inflated once and kept attached to the content view, so later weekly takes reuse the same
     * bean image.
     */
    View mBeansTakeView;
    /**
     * 顶部banner
     */
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    /**
     * Its tag holds the shop link string, and the left image's tag holds the poems link, both read
     * in onClick.
     */
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    // 顶部标题
    @BindView(R2.id.tv_magic_task_title)
    TextView tvMagicTaskTitle;
    // 顶部时间范围
    @BindView(R2.id.tv_magic_time)
    TextView tvMagicTime;
    // 提示问号按钮
    @BindView(R2.id.iv_ans)
    ImageView ivAns;
    // 底部宝箱
    @BindView(R2.id.rl_bottom_box)
    RelativeLayout rlBottomBox;
    // 宝箱下面的灯光
    @BindView(R2.id.iv_bottom_box_light)
    ImageView ivBottomBoxLight;
    // 宝箱
    @BindView(R2.id.iv_box_under)
    ImageView ivBoxUnder;
    // 宝箱描述
    @BindView(R2.id.tv_box_dec)
    TextView tvBoxDec;
    // 装载魔法任务的容器
    @BindView(R2.id.ll_tasks)
    LinearLayout llTasks;
    // banner背景布局
    @BindView(R2.id.ll_magic_top)
    LinearLayout llMagicTop;
    // 底部背景布局
    @BindView(R2.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Bound for layout but not otherwise referenced in this class.
     */
    @BindView(R2.id.scrollview)
    ScrollView scrollview;
    /**
     * Its padding and background switch between a filled and a padded style depending on whether
     * any banner link exists.
     */
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    /**
     * Set before a weekly take request and cleared by both the success and the fail callback, so a
     * second tap cannot send a duplicate request.
     */
    private boolean isTaking;// 正在领取

    /**
     * Created in initParam; it receives this activity as the TaskView that gets the load and take
     * callbacks.
     */
    TaskModel mPresenter;//表现层

    // 领取宝箱后动态添加的布局
    View mBezierView;
    /**
     * The overlay's dimmed background; its width and height decide the box's landing point, and
     * its background alpha is ramped from 0 to 255 during the flight.
     */
    RelativeLayout flCover;
    // 宝箱动画
    ImageView ivBoxAni;
    // 宝箱发出的光
    ImageView ivBoxBgLight;
    // 弹出学豆View
    RelativeLayout rlBeansBg;
    // 学豆
    ImageView ivBeans;
    /**
     * Null until the overlay is first inflated, so the month success callback checks it before
     * setting the reward text.
     */
    TextView tvBeansNum;

    // 顶部布局
    private View vTopRight;
    /**
     * Filled with the server total on load, and with mTotalBeansNum once a flying bean finishes
     * fading.
     */
    TextView vTopRightTextview;  // 学豆总数
    /**
     * End point of the weekly bean flight; its on-screen centre is the Bezier end point.
     */
    ImageView vTopRightIv; // 学豆图标
    // 学豆总数
    private int mTotalBeansNum;

    // 传给说明弹窗的参数
    private int mPoint1v2;

    // tip弹窗
    private MagicTaskExplainDialog mMagicTaskExplainDialog;

    /**
     * 动画参数
     */
    // 弹出学豆的时间
    private static final int TIME_BEANS = 600;
    // 灯光动画时间
    private static final int ROTATION_ANI_TIME = 6000;
    // 贝塞尔动画时间
    private static final int BEZIER_ANI_TIME = 800;
    // 飞学豆
    private static final int MOVIE_ANI_TIME = 400;
    // 学豆缩小，消失动画时间
    private static final int SCALE_AND_ALPHA_ANI_TIME = 400;
    // 飘出来的学豆与真实的学豆，开始大小比例
    private static final float MAX_BEANS_SCALE = 1.0f;
    // 飞向右上角时，小球逐渐放大
    private static final int BEANS_MAX_SCALE = 2;

    // 学豆上升的距离
    private int mDistanceBeans;

    //停止抖动动画
    private boolean isStopTakeAni = false;
    /**
     * 动画相关的
     */
    // 宝箱晃动
    private ObjectAnimator mShakeAni;
    // 点亮时转动大光圈
    private ObjectAnimator mTakeLightRotateAni;

    // 底部宝箱的光圈
    private ObjectAnimator mBottomLightRotateAni;

    // 缩小动画
    private ValueAnimator mScaleAndAlphaAni;
    // 飞动画
    private ValueAnimator mMovieAni;

    /**
     * Every load failure shows the same default error page; the message is not displayed.
     */
    @Override
    public void showError(String error) {
        showPageErrorDefault();
    }


    @Override
    public void showEmpty() {
        showPageEmptyDefault();
    }

    @Override
    public void showLoading() {
        showPageLoading();
    }

    @Override
    public void dissLoading() {
        hidePageLoading();
    }

    @Override
    public void showProgressDialog() {
        PromptManager.showProgressDialog(this);
    }

    @Override
    public void dissProgressDialog() {
        PromptManager.closeProgressDialog();
    }

    @Override
    public void onLoadDataSuccess(MagicTaskResp model) {
        // A null model leaves the page as it was, including the hidden bean counter.
        if (model != null) {
            // Stored for the explain dialog, which reads it only when the dialog is first created.
            mPoint1v2 = model.point1v2;
            // With neither link, the left banner fills the whole strip with a built-in image and
            // all padding and margins are dropped; otherwise each banner is shown only when its
            // link exists.
            if (TextUtils.isEmpty(model.poemsLink) && TextUtils.isEmpty(model.shopLink)) {
                //隐藏右边
                ivRight.setVisibility(View.GONE);
                ivLeft.setVisibility(View.VISIBLE);
                // Removes the inset that the two-banner layout uses, so the full-width image
                // reaches the edges.
                llMagicTop.setPadding(0, 0, 0, 0);
                //设置图片铺满
                ivLeft.setImageResource(R.drawable.img_magic_banner);
                //设置fitxy
                ivLeft.setScaleType(ImageView.ScaleType.FIT_XY);
                //设置margin
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivLeft.getLayoutParams();
                // Removes the gap that normally separates the left banner from the right one.
                linearParams.rightMargin = 0;
                ivLeft.setLayoutParams(linearParams);
                llContent.setPadding(0, 0, 0, 0);
                llContent.setBackground(getResources().getDrawable(R.drawable.bg_magic_task_fill));
            } else {
                // Each non-empty link is stored in the view's tag, where onClick reads it as the
                // web page URL.
                llContent.setBackground(getResources().getDrawable(R.drawable.bg_magic_task));
                if (!TextUtils.isEmpty(model.poemsLink)) {
                    ivLeft.setTag(model.poemsLink);
                    ivLeft.setVisibility(View.VISIBLE);
                } else {
                    ivLeft.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(model.shopLink)) {
                    ivRight.setTag(model.shopLink);
                    ivRight.setVisibility(View.VISIBLE);
                } else {
                    ivRight.setVisibility(View.GONE);
                }
            }

            // 顶部标题
            if (!TextUtils.isEmpty(model.title)) {
                // Empty values keep the text already set in the layout.
                tvMagicTaskTitle.setText(model.title);
            }

            // 顶部时间
            if (!TextUtils.isEmpty(model.date)) {
                tvMagicTime.setText(model.date);
            }

            // 每周任务
            addMagicTaskView(model.weekTask);

            // 每月任务
            if (model.monthTask == null) {
                // Three box states: display 0 means no more boxes this month, so no light or
                // shake; status 1 means claimable, so light and shake; anything else shows the
                // light but no shake.
                rlBottom.setVisibility(View.GONE);
            } else {
                rlBottom.setVisibility(View.VISIBLE);
                if (model.monthTask.display == 0) {// 隐藏闪光
                    ivBottomBoxLight.setVisibility(View.INVISIBLE);
                    // Setting isStopTakeAni here also makes later taps on the bottom box do
                    // nothing.
                    stopCantakeAni();
                } else if (model.monthTask.status == 1) {// 显示亮
                    ivBottomBoxLight.setVisibility(View.VISIBLE);
                    // Starts the rotating light and the repeating shake and clears isStopTakeAni,
                    // which re-enables box clicks.
                    canTakeAni();
                } else {
                    ivBottomBoxLight.setVisibility(View.VISIBLE);
                    stopCantakeAni();
                }
                // The month task id is kept in the tag so onClick can send it with the take
                // request.
                rlBottomBox.setTag(model.monthTask.id);
                // lessonEndNum fills the lessons-taken count and diffLessonNum fills the
                // lessons-still-needed count.
                setBoxText(tvBoxDec, model.monthTask.status, model.monthTask.display, model.monthTask.lessonEndNum,model.monthTask.diffLessonNum);
            }
            // The counter stays hidden until the first successful load.
            vTopRight.setVisibility(View.VISIBLE);
            // A total that does not parse as an int becomes 0, so later additions start from zero.
            vTopRightTextview.setText(model.totalCredit);

            //保存总数
            mTotalBeansNum = ParseUtils.parseIntOr(model.totalCredit, 0);
        }

    }

    /**
     * 设置宝箱描述
     *
     * @param tv
     */
    private void setBoxText(TextView tv, int status, int display, int lessonNum, int maxLessonNum) {
        // Builds HTML so the lesson counts show in yellow; display 0 ignores status and the counts
        // and shows the no-more-boxes line.
        boolean isShowBox = display == 1 ? true : false;
        String context = null;
        if (isShowBox) {
            if (status == 1) {// 可领取
                context = "本月已上<font color='#FFE800'>" + lessonNum + "节课</font>，<br/>快快领取您的宝箱";
            } else {
                context = "本月已上<font color='#FFE800'>" + lessonNum + "节课</font>，<br/>还差<font color='#FFE800'>" + maxLessonNum + "节</font>就可以领取大宝箱哦！";
            }

        } else {
            context = "本月已经没有更多可领取的宝箱啦";
        }

        tv.setText(Html.fromHtml(context));
    }

    // 领取魔法任务成功
    @Override
    public void onTakeWeekTaskSuccess(int id, int creditId, int total) {
        // Cleared first so the button works again even if the row is no longer found.
        isTaking = false;
        // Locates the row by the task id stored in its tag; a row that is gone ends the update
        // silently.
        View childAt = getMagicTaskView(id);
        if (childAt != null) {
            ProgressWithBeansView beansView = (ProgressWithBeansView) childAt.findViewById(R.id.progresswithBeans);
            // The bean list is updated in place: the collected credit is marked status 1, then the
            // list is passed back to redraw it and highlight that credit.
            List<MagicTaskResp.WeekTaskBean.CreditBean> taskBeans = beansView.getTaskBeans();
            if (taskBeans != null) {
                updateStatus(creditId, true, taskBeans);
                beansView.setTaskBeans(taskBeans);
                beansView.highlightBean(creditId);
                TextView tvTake = (TextView) childAt.findViewById(R.id.tv_take);
                // The button stays enabled only while some credit still has status 2, the value
                // isCanTake treats as collectable.
                tvTake.setEnabled(isCanTake(taskBeans));
                View beanview = beansView.findBeanView(creditId);
                if (beanview != null) {
                    // The total is added now but shown only when the fly animation ends, in
                    // scaleAndAlpha.
                    mTotalBeansNum += total;
                    // Stops any flight or fade still running from an earlier take before the same
                    // bean image is reused for this one.
                    if (mMovieAni != null && mMovieAni.isRunning()) {
                        mMovieAni.cancel();
                    }

                    if (mScaleAndAlphaAni != null && mScaleAndAlphaAni.isRunning()) {
                        mScaleAndAlphaAni.cancel();
                    }
                    aniBeansTake(beanview, vTopRightIv);
                }
            }
        }
    }

    @Override
    public void onTakeMonthTaskSucess(MagicTaskResp.MonthTaskBean otherBean, int total) {
        // Opens the overlay and starts the box flight; the reward text is set right after and is
        // visible once the beans pop out.
        addBezierView();
        if (tvBeansNum != null) {
            tvBeansNum.setText("获得学豆+" + total);
        }
        // 停止抖动
        stopCantakeAni();
        // 重新加载数据
        mPresenter.loadTasks(this, false);
    }

    @Override
    public void onTakeWeekTaskFail() {
        // Unlocks the weekly take button so the user can retry.
        isTaking = false;
        PromptManager.showToast(MagicTaskActivity.this, "学豆领取失败");
    }

    @Override
    public void onTakeMonthTaskkFail() {
        PromptManager.showToast(MagicTaskActivity.this, "学豆领取失败");
    }


    /**
     * Sets status 1 on every credit whose id matches, but only when the flag b is true; a null
     * list is ignored.
     */
    private void updateStatus(int beanId, boolean b, List<MagicTaskResp.WeekTaskBean.CreditBean> taskBeans) {
        if (taskBeans != null) {
            for (MagicTaskResp.WeekTaskBean.CreditBean bean : taskBeans) {
                if (bean.id == beanId && b) {
                    bean.status = 1;
                }
            }
        }
    }


    /**
     * 添加每周任务视图
     *
     * @param magicTasks
     */
    private void addMagicTaskView(List<MagicTaskResp.WeekTaskBean> magicTasks) {
        // A null or empty list keeps the existing rows, so the rows are never cleared to nothing.
        if (!ListUtils.isNullOrEmpty(magicTasks)) {
            llTasks.removeAllViews();
            for (MagicTaskResp.WeekTaskBean weekTaskBean : magicTasks) {
                View view = getMagicTaskView(weekTaskBean);
                if (view != null) {
                    llTasks.addView(view);
                }
            }
        }

    }

    /**
     * Inflates one task row and stores the task id on both the row and its take button, which is
     * how clicks and success callbacks find the row again.
     */
    private View getMagicTaskView(MagicTaskResp.WeekTaskBean weekTaskBean) {
        View view = null;
        if (weekTaskBean != null) {
            view = LayoutInflater.from(MagicTaskActivity.this).inflate(R.layout.view_magic_task, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
            TextView tvTake = (TextView) view.findViewById(R.id.tv_take);
            //进度条
            ProgressWithBeansView progresswithBeans = (ProgressWithBeansView) view.findViewById(R.id.progresswithBeans);
            if (!TextUtils.isEmpty(weekTaskBean.name)) {
                tvTitle.setText(weekTaskBean.name);
            }

            if (!TextUtils.isEmpty(weekTaskBean.desc)) {
                tvSubTitle.setText(weekTaskBean.desc);
            }

            // An empty credit list leaves the progress view without beans, and isCanTake then
            // disables the button.
            if (!ListUtils.isNullOrEmpty(weekTaskBean.children)) {
                progresswithBeans.setTaskBeans(weekTaskBean.children);
            }
            //设置按钮可点状态
            tvTake.setEnabled(isCanTake(weekTaskBean.children));
            // 设置tag
            view.setTag(weekTaskBean.id);
            tvTake.setTag(weekTaskBean.id);
            tvTake.setOnClickListener(MagicTaskActivity.this);
        }
        return view;
    }

    /**
     * Scans the rows in order and returns the first whose Integer tag equals id, or null when none
     * matches.
     */
    private View getMagicTaskView(int id) {
        View result = null;
        int childCount = llTasks.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = llTasks.getChildAt(i);
            Object tag = childAt.getTag();
            if (tag instanceof Integer) {
                if (id == (int) tag) {
                    result = childAt;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns true as soon as any credit has status 2; a null or empty list gives false.
     */
    private boolean isCanTake(List<MagicTaskResp.WeekTaskBean.CreditBean> childBeans) {
        if (childBeans != null) {
            for (MagicTaskResp.WeekTaskBean.CreditBean childBean : childBeans) {
                if (childBean.status == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 初始化贝塞尔曲线，宝箱跳入动画
     */
    private void startBoxAni() {
        // A zero width means the overlay has not been laid out yet, and then nothing is animated.
        int width = flCover.getWidth();
        if (width > 0) {
            // 2. 显示背景色
            flCover.setVisibility(View.VISIBLE);

            int[] location = new int[2];
            ivBoxUnder.getLocationOnScreen(location);
            // Start point is the centre of the bottom box on screen. For example, on a 1080x1920
            // overlay the end point is (540, 1440 - mFinalBoxH/2).
            int sX = location[0] + ivBoxUnder.getWidth() / 2;
            int sY = location[1] + ivBoxUnder.getHeight() / 2;

            int eX = width / 2;
            int eY = (flCover.getHeight() * 3 / 4) - mFinalBoxH / 2;

            // 贝塞尔控制点
            int cY = (flCover.getHeight() / 5);
            int cX = (eX - sX) / 2 + sX;

            LogUtil.d("kk", " 开始点：" + sX + ":" + sY + "  控制点：" + cX + ":" + cY + " " +
                    "结束点：" + eX + ":" + eY);

            // 开始点的坐标肯定是在当前控件的下面
            PointF start = new PointF(sX, sY);
            PointF control = new PointF(cX, cY);
            PointF end = new PointF(eX, eY);
            // The overlay is full-screen, so screen coordinates are used directly as margins.
            startBezier(start, control, end, ivBoxAni);

        }
    }

    private void startAlphaAni(int alpha) {
        flCover.setVisibility(View.VISIBLE);
        flCover.getBackground().setAlpha(alpha);
    }

    private void startBezier(final PointF start, final PointF control, final PointF end,
                             final View target) {
        // Moves the target along a quadratic curve over 800 ms, while fading in the cover and
        // scaling the target as it moves.
        if (start == null || control == null || end == null) {
            return;
        }

        // The target must be laid out, because its width and height centre it on each curve point.
        if (target != null && target.getWidth() != 0) {
            // 贝塞尔值
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
            valueAnimator.setDuration(BEZIER_ANI_TIME);
            // 1. alpha adn scale
            final int boxUnderW = ivBoxUnder.getWidth();
            final int boxUnderH = ivBoxUnder.getHeight();
            final int padding = DensityUtils2.dp2px(20);
            // Adds 20 dp of padding around the flying box image.
            ivBoxAni.setPadding(padding, padding, padding, padding);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedFraction = animation.getAnimatedFraction();
                    LogUtil.d("bb", "startBezier  fractor：" + animatedFraction);

                    // 1.alpha ani
                    startAlphaAni(((int) (animatedFraction * 255)));

                    PointF curPoint = BezierUtils.getBezierPoint(start,
                            control, end, animatedFraction);
                    if (curPoint == null) {
                        return;
                    }

                    // Margins are measured from the top-left, so half the target's size is
                    // subtracted to centre it on the curve point.
                    ViewGroup.MarginLayoutParams layoutParams = getMarginParams(target);
                    layoutParams.leftMargin = (int) (curPoint.x - target.getWidth() / 2);
                    layoutParams.topMargin = (int) (curPoint.y - target.getHeight() / 2);

                    // 修改值
                    target.setLayoutParams(layoutParams);

                    // 缩放
                    int divide = (int) (control.x - start.x);
                    if (divide > 0) {
                        // 1. 求曲线上X轴坐标 cureX = dstX + factorX * temp
                        float tempCurposX = (curPoint.x - start.x);// temp
                        float factorX = tempCurposX / divide;// factorX
                        LogUtil.d("mm", "controll.x:" + control.x + " start.x:" + start.x + " curPoint.x:" + curPoint.x);
                        // Example: start x 200, control x 370, current x 285 gives factorX 0.5 and
                        // scale 0.1 + 0.45 = 0.55. Past the control point factorX exceeds 1, so
                        // the last scale near 1.0 stays.
                        if (factorX >= 0 && factorX <= 1) {
                            // 2. 查线性图
                            target.getLayoutParams();
                            final double delta = 0.9;
                            double multiple = factorX * delta + 0.1;// 0.1 ~ 1.0f
                            // 0 ～1慢慢变大，变大到原来大小
                            target.setScaleX((float) multiple);
                            target.setScaleY((float) multiple);
                            LogUtil.d("kk", "比例：" + multiple);
                        }
                    }

                    // 动画结束,图片变换，触发掉落
                    if (animatedFraction == 1) {
                        ivBoxAni.setImageResource(R.drawable.img_box_open);
                        // 动画结束触发弹出按钮。
                        aniBeans(end);
                    }

                }
            });

            valueAnimator.start();

        }
    }

    /**
     * 宝箱飞行动画
     */
    private void addBezierView() {
        // The overlay is added to the window's content view so it covers the whole page.
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated only when absent; dissBoxAni sets it back to null, so each box claim after a
        // dismiss gets a fresh overlay.
        if (mBezierView == null) {
            mBezierView = LayoutInflater.from(this).inflate(R.layout.view_bezier_ani, null);
            // 背景布局
            flCover = (RelativeLayout) mBezierView.findViewById(R.id.fl_cover);
            // 学豆布局
            rlBeansBg = (RelativeLayout) mBezierView.findViewById(R.id.rl_beans_bg);
            // 小球
            ivBeans = (ImageView) mBezierView.findViewById(R.id.iv_beans);
            // 学豆数据
            tvBeansNum = (TextView) mBezierView.findViewById(R.id.tv_beans_num);
            // 宝箱动画(点击后宝箱弹出的过程动画)
            ivBoxAni = (ImageView) mBezierView.findViewById(R.id.iv_box_ani);
            // 宝箱播放的光
            ivBoxBgLight = (ImageView) mBezierView.findViewById(R.id.iv_box_bg_light);

            // -1, -1 are MATCH_PARENT width and height.
            viewGroup.addView(mBezierView, -1, -1);

            // Tapping anywhere on the cover closes the overlay through onClick.
            flCover.setOnClickListener(this);
        }

        // 启动贝塞尔曲线
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                startBoxAni();
            }
        });
    }

    /**
     * 宝箱打开后弹出学豆动画
     */
    private void aniBeans(final PointF point) {
        // Pops the beans above the landing point over 600 ms, then spins the light behind the open
        // box.
        if (point == null) {
            return;
        }

        mDistanceBeans = DensityUtils2.dp2px(30);
        // 1. 学豆小球显示
        rlBeansBg.setVisibility(View.VISIBLE);

        // Scales from the current scale to MAX_BEANS_SCALE (1.0), so a bean view already at 1.0
        // only fades and rises.
        final float startScale = rlBeansBg.getScaleX();

        // 值动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(TIME_BEANS);

        final int btobboxH = rlBeansBg.getHeight();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedFraction = animation.getAnimatedFraction();
                // fractor 0->1  alpha = 0.5 -> 1 , scale = x ->   1.0f
                rlBeansBg.setAlpha((float) (0.5 + animatedFraction * 0.5));
                float multiple = startScale + animatedFraction * (MAX_BEANS_SCALE - startScale);
                rlBeansBg.setScaleX(multiple);
                rlBeansBg.setScaleY(multiple);

                ViewGroup.MarginLayoutParams layoutParams = getMarginParams(rlBeansBg);
                if (layoutParams != null) {
                    // The bean view sits above the box's top edge by its own scaled height, plus
                    // up to 30 dp more as the fraction grows.
                    int currentH = (int) ((multiple) * btobboxH);
                    // 2. 距离变化 向上偏移
                    layoutParams.leftMargin = (int) (point.x - rlBeansBg.getWidth() / 2);
                    layoutParams.topMargin = (int) (point.y - ivBoxAni.getHeight() / 2 - currentH - animatedFraction * mDistanceBeans);
                    rlBeansBg.setLayoutParams(layoutParams);
                    if (animatedFraction == 1) {
                        rotateAni(ivBoxBgLight, 2);
                    }
                }

            }
        });
        valueAnimator.start();

    }

    /**
     * Type 1 drives the bottom box light and type 2 the light behind the open box; the previous
     * animator of the same type is cancelled first so two spins never stack.
     */
    private void rotateAni(View target, int type) {
        if (target != null) {

            if (type == 1) {
                if (mBottomLightRotateAni != null) {
                    mBottomLightRotateAni.cancel();
                }
            } else if (type == 2) {
                if (mTakeLightRotateAni != null) {
                    mTakeLightRotateAni.cancel();
                }
            }

            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f);
            // 匀速转动
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.setDuration(ROTATION_ANI_TIME);
            // -1 is INFINITE, so each rotation runs until it is cancelled in stopCantakeAni,
            // dissBoxAni or onDestroy.
            rotationAnimator.setRepeatCount(-1);
            rotationAnimator.start();

            if (type == 1) {
                mBottomLightRotateAni = rotationAnimator;
            } else if (type == 2) {
                mTakeLightRotateAni = rotationAnimator;
            }
        }
    }

    /**
     * 晃动动画
     */
    private void shakeAni(final View targetview, final int angle, final int angle2) {
        // isStopTakeAni and isDestroyed both end the delayed shake loop here.
        if (targetview == null || isDestroyed() || isStopTakeAni) {
            return;
        }

        // While a shake is running, no second shake starts and no extra delayed restart is queued.
        if(mShakeAni == null || !mShakeAni.isRunning()) {
            // One pass tilts to angle2, back, to angle and back. The repeat count of 2 gives three
            // passes, about 900 ms.
            mShakeAni = ObjectAnimator.ofFloat(targetview, "rotation", 0f, angle2, 0f, angle, 0f);
            mShakeAni.setInterpolator(new LinearInterpolator());
            mShakeAni.setDuration(300);
            mShakeAni.setRepeatCount(2);
            mShakeAni.start();
            // 间隔一段时间后再次晃动

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    infiniteShakeAni(targetview, angle, angle2);
                }
            }, 1600);
        }

    }

    /**
     * The delayed re-entry point of the shake loop.
     */
    private void infiniteShakeAni(View targetview, int angle, int angle2) {
        if (targetview != null) {
            shakeAni(targetview, angle, angle2);
        }
    }


    /**
     * Clears the stop flag before starting, because shakeAni returns at once while it is set.
     */
    private void canTakeAni() {
        if (ivBottomBoxLight != null) {
            isStopTakeAni = false;
            rotateAni(ivBottomBoxLight, 1);
            infiniteShakeAni(ivBoxUnder, -10, 10);
        }
    }

    /**
     * Reuses the view's own margin params when it has them, so the margin changes apply to the
     * object the view holds. Otherwise it wraps the params in new MarginLayoutParams; a null view
     * gives null.
     */
    private ViewGroup.MarginLayoutParams getMarginParams(View toMarginView) {
        ViewGroup.MarginLayoutParams params = null;
        if (toMarginView == null) {
            return params;
        }
        // 已经有了 leftmargin 值
        ViewGroup.LayoutParams layoutParams = toMarginView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = new ViewGroup.MarginLayoutParams(layoutParams);
        }

        return params;
    }

    @Override
    public void onClick(View v) {
        // The case labels are R2 ids, so they are compile-time constants that can be used in a
        // switch.
        switch (v.getId()) {
            case R2.id.iv_left:
            case R2.id.iv_right:
                Object tag = v.getTag();
                // Banner tags hold the link strings set in onLoadDataSuccess; a banner without a
                // tag opens nothing.
                String s = (String) tag;
                if (!TextUtils.isEmpty(s)) {
                    GuideACACtivity.Params webviewParams = new GuideACACtivity.Params();
                    webviewParams.url = s;
                    webviewParams.title = "";
                    UserUtils.openGuidePage(this, webviewParams);
                }
                break;
            case R2.id.iv_ans:
                showExplainDialog();
                break;
            case R2.id.rl_bottom_box:// 页面底部的宝箱，点击之后领取月度宝箱
                // The flag is true whenever the box is not claimable, so taps are ignored then.
                if (isStopTakeAni) {
                    return;
                }

                tag = v.getTag();
                if (tag != null && tag instanceof Integer) {
                    Integer taskId = (Integer) tag;
                    // The reward type is 2 for the month box, with 0 as the credit id; weekly
                    // takes pass the real credit id and type 1.
                    mPresenter.receiveReward(taskId, 0, 2, this);
                }
                break;
            case R2.id.fl_cover:
                // 点击屏幕关闭
                dissBoxAni();
                break;
            case R2.id.tv_take:
                // isTaking blocks repeated taps until a take callback arrives.
                if (!isTaking) {
                    isTaking = true;
                    tag = v.getTag();
                    if (tag instanceof Integer) {
                        int taskId = (int) tag;
                        // 判断可以领取的积分，
                        // 去找id
                        View magicTaskView = getMagicTaskView(taskId);
                        int beanId = -1;
                        if (magicTaskView != null) {
                            ProgressWithBeansView beansView = (ProgressWithBeansView) magicTaskView.findViewById(R.id.progresswithBeans);
                            // The progress view picks the credit to claim; a negative id means
                            // none is collectable and no request is sent.
                            beanId = beansView.getCanTakeId();
                            if (beanId >= 0) {
                                mPresenter.receiveReward(taskId, beanId, 1, this);
                            }
                        }


                    }
                }
                break;
        }
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // The title bar's right action opens the treasure record screen.
        Intent intent = new Intent(MagicTaskActivity.this, TreasureRecordActivity.class);
        startActivity(intent);
    }

    @Override
    public void initView(@Nullable View v) {
        // Binding must come first, because the listeners below use the bound views.
        ButterKnife.bind(this);

        initTitle("魔法任务");
        // The bean counter view becomes the title bar's right content and stays hidden until data
        // loads.
        setTitleBarRight(getTopRightView());
        setTitlebarColor(getResources().getColor(R.color.color_FFDD23));
        showBottomLine(false);
        rlBottomBox.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivAns.setOnClickListener(this);
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // Created before loadData uses it.
        mPresenter = new TaskModel();

    }

    @Override
    public int getLayoutId() {
        return R.layout.magic_task_activity;
    }

    @Override
    public void loadData() {
        // The first load passes true; the month reward reload passes false.
        mPresenter.loadTasks(this, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes the reward overlay and stops its light after the default back handling.
        dissBoxAni();
    }

    /**
     * Stops the spinning light behind the open box and detaches the overlay. mBezierView is set to
     * null so the next claim inflates a new one.
     */
    private void dissBoxAni() {
        if (mTakeLightRotateAni != null) {
            mTakeLightRotateAni.cancel();
        }
        if (mBezierView != null) {
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            viewGroup.removeView(mBezierView);
            mBezierView = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Both rotations repeat forever, so they are cancelled before the activity goes away.
        if (mBottomLightRotateAni != null) {
            mBottomLightRotateAni.cancel();
        }
        if (mTakeLightRotateAni != null) {
            mTakeLightRotateAni.cancel();
        }
        super.onDestroy();
    }

    private void stopCantakeAni() {
        // Set before cancelling so a shake restart already queued by postDelayed returns without
        // animating.
        isStopTakeAni = true;
        if (mShakeAni != null) {
            mShakeAni.cancel();
        }

        if (mBottomLightRotateAni != null) {
            mBottomLightRotateAni.cancel();
        }

        // Hides the light in every case, including the status path in onLoadDataSuccess that had
        // just made it visible.
        ivBottomBoxLight.setVisibility(View.INVISIBLE);

    }

    private View getTopRightView() {
        // Builds the counter view and keeps its text and icon for later updates and as the flight
        // target.
        vTopRight = LayoutInflater.from(this).inflate(R.layout.view_top_right_beans, null);
        vTopRight.setOnClickListener(this);
        vTopRightTextview = (TextView) vTopRight.findViewById(R.id.tv_take_beans);
        vTopRightIv = (ImageView) vTopRight.findViewById(R.id.iv_take_beans);
        vTopRight.setVisibility(View.GONE);
        return vTopRight;
    }

    /**
     * 飞学豆动画
     */
    private void aniBeansTake(View startView, View endView) {
        // Flies a bean from the centre of the collected credit to the centre of the title-bar bean
        // icon, both in screen coordinates.
        if (startView == null || endView == null) {
            return;
        }

        // Makes the overlay visible before positions are measured.
        addTakeBeansView();

        int[] location = new int[2];
        startView.getLocationOnScreen(location);
        // 起点
        int sX = location[0];
        int sY = location[1];

        int[] location2 = new int[2];
        endView.getLocationOnScreen(location2);
        // 终点
        int eX = location2[0];
        int eY = location2[1];
        LogUtil.d("mm", "aniBeansTake 开始的坐标：" + sX + ":" + sY);
        // 1. 动画
        aniTakeBeans(new PointF(sX + startView.getWidth() / 2, sY + startView.getHeight() / 2),
                new PointF(eX + endView.getWidth() / 2, eY + endView.getHeight() / 2));
    }

    /**
     * Inflated and attached once; later calls only make it visible again.
     */
    private void addTakeBeansView() {
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        if (mBeansTakeView == null) {
            mBeansTakeView = LayoutInflater.from(this).inflate(R.layout.view_take_beans, null);
            mIvTakeBeans = (ImageView) mBeansTakeView.findViewById(R.id.iv_beans);
            viewGroup.addView(mBeansTakeView);
        }
        mBeansTakeView.setVisibility(View.VISIBLE);
    }

    /**
     * No animation runs when the control point is null, which happens when start and end share the
     * same x.
     */
    private void aniTakeBeans(final PointF start, final PointF end) {
        if (start == null || end == null) {
            return;
        }
        final PointF controll = getContollPoint(start, end);
        if (controll != null) {
            // Posted so a freshly added overlay is laid out before the bean's size is used for
            // centring.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    moveAni(start, controll, end, mIvTakeBeans);
                }
            });
        }

    }

    /**
     * 获取飞学豆贝塞尔动画控制点
     *
     * @param start
     * @param end
     * @return
     */
    private PointF getContollPoint(PointF start, PointF end) {
        // x is half the horizontal distance added to start.x. y lifts start.y by one tenth of the
        // slope times x. Example: start (200,1000), end (900,100): slope 900/700 ≈ 1.286, x = 550,
        // y = 1000 − 70.7 ≈ 929.
        PointF contollPoint = null;
        if (start != null && end != null) {
            float abs = Math.abs(start.x - end.x);
            float abs1 = Math.abs(start.y - end.y);
            if (abs != 0) {
                float k = abs1 / abs;
                int x = (int) (abs / 2.0f + start.x);
                int y = (int) (start.y - (k * x) / 10f);
                contollPoint = new PointF(x, y);

            }
        }
        return contollPoint;
    }

    /**
     * Resets alpha and scale because the previous scaleAndAlpha left the bean faded out at double
     * size.
     */
    private void moveAni(final PointF start, final PointF controll, final PointF end, final View targetview) {
        if (start == null || controll == null || end == null || targetview == null) {
            return;
        }
        targetview.setAlpha(1f);
        targetview.setScaleY(1f);
        targetview.setScaleX(1f);
        // Only one flight runs at a time; a new one replaces the old.
        if (mMovieAni != null) {
            mMovieAni.cancel();
        }
        mMovieAni = ValueAnimator.ofFloat(0f, 1f);
        mMovieAni.setDuration(MOVIE_ANI_TIME);
        mMovieAni.setInterpolator(new LinearInterpolator());
        mMovieAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedFraction = animation.getAnimatedFraction();
                PointF pointF = BezierUtils.getBezierPoint(start, controll, end, animatedFraction);
                if (pointF == null) {
                    return;
                }
                // The cast requires the bean image's parent in the take-beans layout to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) targetview.getLayoutParams();
                layoutParams.leftMargin = (int) (pointF.x - targetview.getWidth() / 2);
                layoutParams.topMargin = (int) (pointF.y - targetview.getHeight() / 2);
                targetview.setLayoutParams(layoutParams);
                LogUtil.d("mm", "moveAni移动的坐标：" + layoutParams.leftMargin + "：" + layoutParams.topMargin);
                // When the bean reaches the icon, it grows and fades out there.
                if (animatedFraction == 1) {
                    scaleAndAlpha(targetview);
                }
            }
        });
        mMovieAni.start();
    }

    /**
     * Grows the bean toward BEANS_MAX_SCALE (2) while fading it out over 400 ms, then shows the
     * new total.
     */
    private void scaleAndAlpha(final View targetview) {
        if (targetview != null) {
            if (mScaleAndAlphaAni != null) {
                mScaleAndAlphaAni.cancel();
            }
            mScaleAndAlphaAni = ValueAnimator.ofFloat(0f, 1f);
            mScaleAndAlphaAni.setDuration(SCALE_AND_ALPHA_ANI_TIME);
            mScaleAndAlphaAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedFraction = animation.getAnimatedFraction();
                    // Each frame starts from the current scale, so growth front-loads. From 1.0,
                    // fraction 0.5 gives 1.5; the next frame at 0.6 gives 1.5 + 0.5 × 0.6 = 1.8.
                    // Fraction 1 lands on exactly 2.
                    float multiple = targetview.getScaleX() + (BEANS_MAX_SCALE - targetview.getScaleX()) * animatedFraction;
                    targetview.setScaleY(multiple);
                    targetview.setScaleX(multiple);
                    targetview.setAlpha(1 - animatedFraction);
                    // The counter changes only when the fade completes, so it matches the bean
                    // arriving.
                    if (animatedFraction == 1) {
                        // 增加总数
                        vTopRightTextview.setText(String.valueOf(mTotalBeansNum));
                    }
                }
            });
            mScaleAndAlphaAni.start();
        }
    }

    /**
     * 展示弹窗
     */
    private void showExplainDialog() {
        // The dialog is created once, so the tip type is taken from mPoint1v2 only at the first
        // opening.
        if (mMagicTaskExplainDialog == null) {
            mMagicTaskExplainDialog = new MagicTaskExplainDialog();
            mMagicTaskExplainDialog.setTipType(mPoint1v2);
        }
        mMagicTaskExplainDialog.show(getSupportFragmentManager(), "explain_dialog");
    }
}

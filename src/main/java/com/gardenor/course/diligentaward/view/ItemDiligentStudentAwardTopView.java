/*
 * Draws the top half of a student award card: a status badge coloured by the award status, a
 * title, a progress bar with a count, a row of milestone icons with matching description tiles,
 * and an optional rule dialog. bind stores the activity, type and bean and fills everything
 * through refreshUi. It then posts adjustTitleHeight, so the title layout is chosen once the badge
 * has been measured. Type 2 hides the divider and suppresses the milestone shake. The shake is
 * gated by a static flag on DiligentStudyAwardListActivity.
 */
package com.gardenor.course.diligentaward.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.TextLinesUtil;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;
import com.gardenor.course.diligentaward.ui.DiligentStudyAwardListActivity;

import app.ui.binding.DialogYellowBtnBinding;

import app.res2.R2;

import app.binding7.StudentWardTopBoxBinding;
import app.binding7.DiligentWardTopCardBinding;
import app.binding7.DiligentWardProgressItemBinding;

public class ItemDiligentStudentAwardTopView extends FrameLayout implements View.OnClickListener {

    public static final String TAG = "ItemDiligentStudentAwardTopView";
    private DiligentWardTopCardBinding binding;
    private DiligentWardProgressItemBinding itemBinding;
    private DiligentAwardBean awardBean;
    private StudentWardTopBoxBinding ruleBinding;
    private Dialog dialog;
    private Activity activity;
    /**
     * Display variant passed to bind; only the value 2 changes behaviour in this class.
     */
    private int type;
    private View rootView;

    public ItemDiligentStudentAwardTopView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemDiligentStudentAwardTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemDiligentStudentAwardTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Lower-case strings that the bean's status field is compared against with TextUtils.equals;
     * the status is never converted into an enum value.
     */
    enum ActiveStatus {
        ON("on"),
        REACHED("reached"),
        UNREACHED("unreached"),
        REFUND("refund"),
        INVALID("invalid"),
        WAITING("waiting");

        private String status;

        ActiveStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Adds one milestone icon to llProgressIcon. Its wrapper has zero width and a weight equal to
     * the cycle's step, so the segments split the row in proportion and the 40dp icon sits at the
     * end of its segment. Completed cycles (isEnd == 1) use the complete icon. The last cycle uses
     * the "second" icon set and every other cycle uses the "first" set.
     */
    private void addCycleNode(int weight, boolean isLastEnd, DiligentAwardBean.CycleListBean cycleListBean) {
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        iconLayoutParams.weight = weight;
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils2.dp2px(40F), DensityUtils2.dp2px(40F));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        ImageView iconView = new ImageView(getContext());
        relativeLayout.addView(iconView, layoutParams);
        if (cycleListBean.isEnd == 1) {
            iconView.setImageResource(isLastEnd ? R2.drawable.ic_diligent_award_second_complete : R2.drawable.ic_diligent_award_first_complete);
        } else {
            iconView.setImageResource(isLastEnd ? R2.drawable.ic_diligent_award_second_incomplete : R2.drawable.ic_diligent_award_first_incomplete);
            // 第一次过来展示动画
            if (TextUtils.equals(awardBean.status, ActiveStatus.ON.getStatus()) && type != 2 && !DiligentStudyAwardListActivity.isShowAnim) {
                // The enclosing check lets the shake run only while the status is on, the type is
                // not 2 and the static flag is unset. playShakeAnim sets that flag, so within one
                // render only the first incomplete node shakes. Any error is printed and swallowed
                // so rendering continues.
                try {
                    playShakeAnim(iconView);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

        }
        binding.llProgressIcon.addView(relativeLayout, iconLayoutParams);
    }

    /**
     * Adds one description tile per cycle, in the same order as its icon. Completed tiles get the
     * yellow outline and the check mark, others get the gray background. The last tile uses the
     * "second" description icon.
     */
    private void addCycleDesc(boolean isLastEnd, DiligentAwardBean.CycleListBean cycleListBean) {
        itemBinding = DiligentWardProgressItemBinding.inflate(LayoutInflater.from(getContext()));
        FrameLayout root = itemBinding.getRoot();
        int bg = 0;
        if (cycleListBean.isEnd == 1) {
            bg = R2.drawable.rectangle_yellow_stroke_1_radius_10;
            itemBinding.ivComplete.setVisibility(View.VISIBLE);
        } else {
            bg = R2.drawable.rectangle_gray_12;
            itemBinding.ivComplete.setVisibility(View.GONE);
        }
        int iconId = isLastEnd ? R2.drawable.ic_diligent_award_desc_second : R2.drawable.ic_diligent_award_desc_first;

        itemBinding.rlItem.setBackgroundResource(bg);
        itemBinding.ivDesc.setImageResource(iconId);
        itemBinding.tvDesc.setText(cycleListBean.name);
        binding.llDescItem.addView(root);
    }

    private void initView(Context context) {
        binding = DiligentWardTopCardBinding.inflate(LayoutInflater.from(context));
        rootView = binding.getRoot();
        addView(rootView);
        binding.viewDialog.setOnClickListener(this);
    }

    /**
     * Needs awardBean to be non-null, which bind ensures. Both title views get the same text, and
     * adjustTitleHeight later leaves exactly one visible. The bar's max is totalNum, while the
     * label's denominator is currentStageNum: currentNum 5 with currentStageNum 7 reads 已完成 5/7.
     */
    private void refreshUi() {
        binding.tvStatus.setText(awardBean.statusText);

        binding.tvTitleDesc.setText(awardBean.title);
        binding.tvSubtitleDesc.setText(awardBean.title);

        binding.progressBar.setMax(awardBean.totalNum);
        binding.progressBar.setProgress(awardBean.currentNum);
        String progress = String.format("已完成 %s/%s", awardBean.currentNum, awardBean.currentStageNum);
        binding.tvProgress.setText(progress);

        binding.ivRule.setVisibility(awardBean.cycleDesc != null && awardBean.cycleDesc.status != 0 ? View.VISIBLE : View.GONE);
        binding.viewDialog.setVisibility(awardBean.cycleDesc != null && awardBean.cycleDesc.status != 0 ? View.VISIBLE : View.GONE);
        binding.viewDivider.setVisibility(View.GONE);
        int barVisible = type == 2 ? View.GONE : View.VISIBLE;
        binding.viewDivider.setVisibility(barVisible);
        updateBackground();
        renderCycles();
    }

    /**
     * Both containers are emptied before rebuilding, so a rebind replaces the nodes rather than
     * appending to them. Weights are the differences of cumulative num values: nums 7, 14, 28 give
     * weights 7, 7, 14, so the last segment is twice as wide. Null entries are skipped without
     * updating lastNum.
     */
    private void renderCycles() {
        int size = 0;
        if (awardBean != null && awardBean.cycleList != null) {
            size = awardBean.cycleList.size();
        }
        if (binding.llDescItem.getChildCount() > 0) {
            binding.llDescItem.removeAllViews();
        }
        if (binding.llProgressIcon.getChildCount() > 0) {
            binding.llProgressIcon.removeAllViews();
        }

        int lastNum = 0;
        for (int i = 0; i < size; i++) {
            DiligentAwardBean.CycleListBean cycleListBean = awardBean.cycleList.get(i);
            if (cycleListBean == null) {
                continue;
            }
            int currentNum = cycleListBean.num;
            int weight = currentNum - lastNum;
            lastNum = currentNum;
            boolean isLastEnd = false;
            if (i == size - 1) {
                isLastEnd = true;
            }
            addCycleNode(weight, isLastEnd, cycleListBean);
            addCycleDesc(isLastEnd, cycleListBean);
        }
    }

    private void dismissDialog(View view) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 等待View测量完成
     */
    private void postTitleLayout() {
        // post defers the measurement until after the pending layout pass, when tvStatus has its
        // real width. A direct call from bind may still read a width of 0.
        binding.tvStatus.post(() -> adjustTitleHeight());
    }

    /**
     * Works out the width left for the subtitle beside the badge: the screen width minus fixed
     * margins of 32, 24 and 4 dp, minus the 16dp rule icon when it is shown, minus the badge
     * width. If the text needs more than one line in that width, the stacked subtitle is used. If
     * counting throws, maxLines stays 1 and the single-line layout is kept.
     */
    private void adjustTitleHeight() {
        int statusWidth = binding.tvStatus.getWidth();
        int ivSize = 0;
        if (awardBean.cycleDesc != null && awardBean.cycleDesc.status != 0) {
            ivSize = DensityUtils2.dp2px(16F);
        }
        int widthPro = DensityUtils2.getScreenWidth(binding.tvStatus.getContext())
                - DensityUtils2.dp2px(32F)
                - DensityUtils2.dp2px(24F)
                - DensityUtils2.dp2px(4F) - ivSize - statusWidth;
        int maxLines = 1;
        try {
            maxLines = TextLinesUtil.countLines(binding.tvSubtitleDesc, widthPro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isTwoLines = maxLines > 1 ? true : false;
        setTitleHeight(isTwoLines);
    }

    private void playShakeAnim(ImageView view) {
        // The flag is set before the animation starts, so every later node, in this bind or a
        // later one, sees it and skips the shake.
        DiligentStudyAwardListActivity.isShowAnim = true;
        PropertyValuesHolder scaleXProperty = PropertyValuesHolder
                .ofFloat("scaleX", 1.0F, 0.9F, 1.1F, 1.0F);
        PropertyValuesHolder rotateProperty = PropertyValuesHolder
                .ofFloat("rotation", 0, 30F, -30F, 20F, -20F, 10F, -10F, 0F);
        // scaleX and rotation run together for 1200 ms: the icon squeezes and stretches while it
        // swings ±30°, ±20° and ±10°, then settles at 0.
        ObjectAnimator.ofPropertyValuesHolder(view, scaleXProperty, rotateProperty)
                .setDuration(1200).start();
    }

    /**
     * Red is the default and covers on as well as any status not listed. Reached is green, waiting
     * is blue, and unreached, refund and invalid are all gray.
     */
    private void updateBackground() {
        int bg = R2.drawable.rectangle_red_4;
        if (!TextUtils.equals(ActiveStatus.ON.getStatus(), awardBean.status)) {
            if (TextUtils.equals(ActiveStatus.REACHED.getStatus(), awardBean.status)) {
                bg = R2.drawable.rectangle_greed_4;
            } else if (TextUtils.equals(ActiveStatus.UNREACHED.getStatus(), awardBean.status)) {
                bg = R2.drawable.rectangle_gray_4;
            } else if (TextUtils.equals(ActiveStatus.REFUND.getStatus(), awardBean.status)) {
                bg = R2.drawable.rectangle_gray_4;
            } else if (TextUtils.equals(ActiveStatus.INVALID.getStatus(), awardBean.status)) {
                bg = R2.drawable.rectangle_gray_4;
            } else if (TextUtils.equals(ActiveStatus.WAITING.getStatus(), awardBean.status)) {
                bg = R2.drawable.rectangle_blue_4;
            }
        }
        binding.tvStatus.setBackgroundResource(bg);
    }

    /**
     * Any open dialog is dismissed first, so repeated taps do not leave several dialogs on screen.
     * The transparent window background lets the dialog layout's own shape show. The local binding
     * here belongs to the dialog and shadows the card's binding field.
     */
    private void showRuleDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        DiligentAwardBean.CycleDescBean cycleDesc = awardBean.cycleDesc;
        if (cycleDesc == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogYellowBtnBinding binding = DialogYellowBtnBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        binding.tvDialogMsg.setText(cycleDesc.desc);
        binding.btnDialogOk.setText(cycleDesc.buttonName);
        dialog.setCancelable(true);
        binding.btnDialogOk.setOnClickListener(v -> dismissDialog(v));
        dialog.show();
    }

    private void addLayoutListener() {
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustTitleHeight();
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(listener);

    }

    /**
     * Afterwards exactly one title view is visible. Two lines hide the inline title and its spacer
     * and show the subtitle view; one line does the reverse.
     */
    private void setTitleHeight(boolean isTwoLines) {
        if (isTwoLines) {
            binding.tvTitleDesc.setVisibility(View.GONE);
            binding.viewSpace.setVisibility(View.GONE);
            binding.tvSubtitleDesc.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitleDesc.setVisibility(View.VISIBLE);
            binding.viewSpace.setVisibility(View.VISIBLE);
            binding.tvSubtitleDesc.setVisibility(View.GONE);
        }

    }

    /**
     * Returns this for chaining. The activity is stored even when the bean is null; in that case
     * the rest of the view is left unchanged.
     */
    public ItemDiligentStudentAwardTopView bind(Activity activity, int type, DiligentAwardBean bean) {
        this.activity = activity;
        if (bean == null) {
            return this;
        }

        this.awardBean = bean;
        this.type = type;
        refreshUi();
        postTitleLayout();
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dialog is built on the stored activity, so taps are ignored before bind and once the
        // activity is finishing.
        if (id == R2.id.view_dialog && activity != null && !activity.isFinishing()) {
            DataCollect.onClickEvent(getContext(), "CK_QXJ_QUESTION");
            showRuleDialog();
        }
    }


}

/*
 * A full-screen, translucent dark overlay that offers to reserve a teacher's next open class.
 * Callers fill it with setData, place it into a container with showIn, and receive reserve taps
 * with the stored item through ReserveCallback. setReserved then turns the button into a disabled,
 * reserved state. Cancel slides the view down by the screen height and removes it from its parent
 * when the slide ends, while attached follows window attachment for isAttached.
 */
package com.gardenor.openclass.frag.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;

import res.R;

import com.gardenor.appstub.openclass.util.ImageLoaderOptionUtil;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.openclass.bean.OpenClassRecBean;

public class OpenClassReverseAfterView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.btn_reserve)
    Button btnBuy;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_range)
    TextView tvCourseRange;
    @BindView(R.id.originPrice)
    TextView tvOriginPrice;
    @BindView(R.id.nowPrice)
    TextView tvNowPrice;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Set true in onAttachedToWindow and false in onDetachedFromWindow, so it tracks the window
     * rather than showIn or dismiss calls.
     */
    private boolean attached = false;
    /**
     * The last item given to setData, handed to the callback on reserve; it is null until setData
     * runs.
     */
    private OpenClassRecBean.Item item;
    private ReserveCallback callback;

    public OpenClassReverseAfterView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // An alpha of 0xB3 (179 of 255) makes the black backdrop about 70% opaque.
        setBackgroundColor(0xB3000000);
        setGravity(Gravity.CENTER);
        // inflate with this as root returns this view, so the fields are bound against the overlay
        // itself.
        ButterKnife.bind(this, inflate(context, R.layout.reverse_after_class, this));
        // The listener makes rlContent clickable, so taps on the card are consumed there, and
        // onClick does nothing for that id.
        rlContent.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
    }

    public void dismiss() {
        // The context must be an Activity or this cast fails. Moving by heightPixels, for example
        // 1920 px over 200 ms, pushes a full-height overlay off the bottom edge.
        DisplayMetrics dp = ((Activity) getContext()).getResources().getDisplayMetrics();
        animate().translationY(dp.heightPixels)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The parent check covers the view having already been removed from its
                        // container during the slide.
                        if (getParent() != null) {
                            ((ViewGroup) getParent()).removeView(OpenClassReverseAfterView.this);
                        }
                    }
                })
                .start();
    }

    public boolean isAttached() {
        return this.attached;
    }

    /**
     * Stays in effect until the next setData, which restores the button text and enables it again.
     */
    public void setReserved() {
        btnBuy.setText("已预约");
        btnBuy.setEnabled(false);
    }

    /**
     * Detaches the overlay from any current parent first, because adding a view that already has a
     * parent throws. An earlier dismiss slide is stopped and its offset undone, so the overlay shows
     * in place.
     */
    public void showIn(ViewGroup viewGroup) {
        // The centring rule only takes effect when viewGroup is a RelativeLayout; in any container
        // the overlay fills the whole area.
        LayoutParams linesParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linesParams.addRule(CENTER_IN_PARENT);
        animate().cancel();
        setTranslationY(0);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(OpenClassReverseAfterView.this);
        }
        viewGroup.addView(this, linesParams);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_content) {
            // NOTE: 点击内部不做处理

        } else if (id == R.id.iv_cancle) {
            dismiss();

        } else if (id == R.id.btn_reserve) {
            // With no callback set, a reserve tap does nothing.
            if (callback != null) {
                callback.onReserve(item);
            }

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    public void setCallback(ReserveCallback reserveCallback) {
        this.callback = reserveCallback;
    }

    /**
     * Resets the button text and enables it again, so a new item can be reserved after
     * setReserved. Time parts are joined with no separator. An empty nowPriceNum falls back to
     * origin_price.
     */
    public void setData(OpenClassRecBean.Item item) {
        this.item = item;

        btnBuy.setText("一键预约");
        btnBuy.setEnabled(true);
        tvTitle.setText(item.teaName + "老师的下次公开课可以预约了");
        tvContent.setText(item.title);
        tvCourseRange.setText(String.format("%s%s", item.time, item.end_time));
        if (TextUtils.isEmpty(item.nowPriceNum)) {
            tvNowPrice.setText(item.origin_price);
        } else {
            tvNowPrice.setText(String.format("%s%s", item.nowPriceNum, item.nowPriceUnit));
        }

        tvCourseRange.setCompoundDrawablePadding(DensityUtils2.dp2px(5.0F));
        String imgUrl =  TextUtils.isEmpty(item.teaPic) ? "drawable://" + R.drawable.openclass_loadfail : item.teaPic;

        ImageLoader.getInstance().displayImage(imgUrl, ivCourse, ImageLoaderOptionUtil.getCommonOption(getContext()));
    }

    /**
     * The host implements this to act on a reserve tap; the overlay only reports the tap and
     * leaves setReserved and dismiss to the caller.
     */
    public interface ReserveCallback {

        void onReserve(OpenClassRecBean.Item item);
    }
}

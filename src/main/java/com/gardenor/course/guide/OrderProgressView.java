/*
 * Shows a three-step order indicator inflated from a layout: choose time, choose tea and order
 * success. setProgress stores the step, swaps icons and text colours for steps 2, 4 and 5, and
 * requests a redraw. onDraw then draws two connector lines between the icons, gray, amber or a
 * gradient depending on the stored step; any step other than 2, 4, 5 or 6 draws no lines. Step 5
 * also starts an endless shake on the success icon, which stops only when it is replaced or the
 * view is detached.
 */
package com.gardenor.course.guide;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.R;

public class OrderProgressView extends RelativeLayout {

    //当前执行的步骤
    private int progress = 2;
    @BindView(R.id.iv_choose_time)
    ImageView ivChooseTime;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.iv_choose_tea)
    ImageView ivChooseTea;
    @BindView(R.id.tv_choose_tea)
    TextView tvChooseTea;
    @BindView(R.id.iv_order_suc)
    ImageView ivOrderSuc;
    @BindView(R.id.tv_order_suc)
    TextView tvOrderSuc;
    @BindView(R.id.rl_choose_time)
    LinearLayout rlChooseTime;
    @BindView(R.id.rl_choose_tea)
    LinearLayout rlChooseTea;
    @BindView(R.id.ll_order_suc)
    LinearLayout llOrderSuc;
    private Paint paint;
    /**
     * Gray marks a pending connector, amber a finished one, and light gray is the middle stop of
     * the gradient.
     */
    private int grayColor = Color.parseColor("#E7E7E7");
    private int amberColor = Color.parseColor("#FFAC00");
    private int lightGrayColor = Color.parseColor("#F5F5F5");
    /**
     * Holds the one running shake, so a new shake can cancel the previous one.
     */
    private ObjectAnimator rotateAnimator;

    public OrderProgressView(Context context) {
        this(context, null);
    }

    public OrderProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.v_order_progress, this);
        ButterKnife.bind(this);
        paint = new Paint();
        paint.setAntiAlias(true);
        // Stroke width is in pixels, 15 regardless of screen density.
        paint.setStrokeWidth(15f);
        // A ViewGroup skips onDraw by default; without this line the connector lines would never
        // be drawn.
        setWillNotDraw(false);
    }

    public void setProgress(int progress) {
        // Only steps 2, 4 and 5 change icons. Step 6 only stores the value and redraws the lines.
        // Text colours set by 4 or 5 are not reset by a later step 2, and the shake started at
        // step 5 keeps running after the step changes.
        this.progress = progress;
        if (progress == 2) {
            ivChooseTime.setImageResource(R.drawable.icon_choose_time);
            ivChooseTea.setImageResource(R.drawable.icon_choose_tea);
            ivOrderSuc.setImageResource(R.drawable.icon_order_suc);
        } else if (progress == 4) {
            ivChooseTime.setImageResource(R.drawable.icon_choosed_time);
            tvChooseTime.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            ivChooseTea.setImageResource(R.drawable.icon_choose_tea);
        } else if (progress == 5) {
            ivChooseTime.setImageResource(R.drawable.icon_choosed_time);
            tvChooseTime.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            ivChooseTea.setImageResource(R.drawable.icon_choosed_tea);
            tvChooseTea.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            ivOrderSuc.setImageResource(R.drawable.icon_order_suc);
            startShake(ivOrderSuc, -5, 5);
        }
        invalidate();
    }

    private void drawSolidLine(Canvas canvas, int color, int startX, int startY, int endX, int endY) {
        paint.setColor(color);
        paint.setShader(null);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    private void drawGradientLine(Canvas canvas, int startColor, int midColor, int endColor, int startX, int startY, int endX, int endY) {
        // Splits the line at its horizontal midpoint. For example, x from 100 to 300 gives midX
        // 200, so 100–200 shades start→mid and 200–300 shades mid→end.
        int midX = startX + (endX - startX) / 2;
        LinearGradient shader0 = new LinearGradient(startX, startY, midX, endY, startColor, midColor, Shader.TileMode.MIRROR);
        paint.setShader(shader0);
        canvas.drawLine(startX, startY, midX, endY, paint);

        LinearGradient shader1 = new LinearGradient(midX, startY, endX, endY, midColor, endColor, Shader.TileMode.MIRROR);
        paint.setShader(shader1);
        canvas.drawLine(midX, startY, endX, endY, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] control = new int[4];//控制点，[startX,startY,endX,endY]
        int[] control0 = new int[4];//控制点，[startX,startY,endX,endY]
        // Coordinates are in this view's space: the container offset plus the icon offset inside
        // it. For example, a container left of 30, an icon left of 10 and a width of 60 give x
        // 100, the icon's right edge. Each y is the icon's vertical centre.
        control[0] = rlChooseTime.getLeft() + ivChooseTime.getLeft() + ivChooseTime.getWidth();
        control[1] = rlChooseTime.getTop() + ivChooseTime.getTop() + ivChooseTime.getHeight() / 2;

        control[2] = rlChooseTea.getLeft() + ivChooseTea.getLeft();
        control[3] = rlChooseTea.getTop() + ivChooseTea.getTop() + ivChooseTea.getHeight() / 2;

        control0[0] = rlChooseTea.getLeft() + ivChooseTea.getLeft() + ivChooseTea.getWidth();
        control0[1] = rlChooseTea.getTop() + ivChooseTea.getTop() + ivChooseTea.getHeight() / 2;

        control0[2] = llOrderSuc.getLeft() + ivOrderSuc.getLeft();
        control0[3] = llOrderSuc.getTop() + ivOrderSuc.getTop() + ivOrderSuc.getHeight() / 2;

        // Step 2 draws both lines gray. Step 4 draws the first as a gradient. Step 5 draws the
        // first amber and the second as a gradient. Step 6 draws both amber.
        if (progress == 2) {
            drawSolidLine(canvas, grayColor, control[0], control[1], control[2], control[3]);
            drawSolidLine(canvas, grayColor, control0[0], control0[1], control0[2], control0[3]);
        } else if (progress == 4) {
            drawGradientLine(canvas, amberColor, lightGrayColor, grayColor, control[0], control[1], control[2], control[3]);
            drawSolidLine(canvas, grayColor, control0[0], control0[1], control0[2], control0[3]);
        } else if (progress == 5) {
            drawSolidLine(canvas, amberColor, control[0], control[1], control[2], control[3]);
            drawGradientLine(canvas, amberColor, lightGrayColor, grayColor, control0[0], control0[1], control0[2], control0[3]);
        } else if (progress == 6) {
            drawSolidLine(canvas, amberColor, control[0], control[1], control[2], control[3]);
            drawSolidLine(canvas, amberColor, control0[0], control0[1], control0[2], control0[3]);
        }
    }

    /**
     * 开始震动
     */
    private void startShake(View view, int before, int after) {
        // Cancels any earlier shake first, then rotates between -5 and 5 degrees, 300 ms each way,
        // reversing forever.
        if (view != null) {
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
            }
            rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", before, after);
            rotateAnimator.setDuration(300);
            rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless shake once the view leaves the window.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }
}

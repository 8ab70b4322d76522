/*
 * Plays the star reward overlay: a half-transparent dark layer over a parent, with a large star
 * and a caption below it, after which the star flies to the title bar's star icon. show adds the
 * overlay and starts the entrance animation. 750 ms later, the star's and the target's screen
 * positions are measured. A 500 ms ValueAnimator then moves, shrinks and spins the star along a
 * curve through a computed control point. A separate post at 600 ms resets the star, removes the
 * overlay and notifies the StarAnimListener. A tap on the overlay resets the star and removes it
 * at once.
 */
package com.gardenor.bigclass.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.view.PointEvaluator;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.bigclass.R;

public class BigClassStarView extends RelativeLayout implements View.OnClickListener {

    /**
     * Star size in pixels. computeFlyPath uses these values to find where the shrunk star's corner
     * will be, so they must match the star's layout size.
     */
    private static final int STAR_WIDTH = DensityUtils2.dp2px(133);
    private static final int STAR_HEIGHT = DensityUtils2.dp2px(126);

    private ImageView starImage;
    private StarAnimListener listener;

    /**
     * Scale the star reaches at the end of the flight: 0.2 is a fifth of its size.
     */
    private float endScale = 0.2f;

    public BigClassStarView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BigClassStarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BigClassStarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.setBackgroundColor(0x80000000);

        starImage = new ImageView(context);
        starImage.setImageResource(R.drawable.icon_youth_star_anim);
        LayoutParams params = new LayoutParams(STAR_WIDTH, STAR_HEIGHT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        starImage.setLayoutParams(params);
        // The caption is placed BELOW the star through this id.
        starImage.setId(R.id.tag_first);
        this.addView(starImage);

        // 附加文本
        ImageView textImage = new ImageView(context);
        textImage.setImageResource(R.drawable.icon_star_receive_myself);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils2.dp2px(15);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.BELOW, R.id.tag_first);
        textImage.setLayoutParams(params);
        this.addView(textImage);

        // Taps anywhere on the overlay go to onClick.
        this.setOnClickListener(this);
    }

    private void startFlight(BigClassTitleBarView titleBarView) {
        // 计算动画路径
        computeFlyPath(titleBarView);

    }

    private void applyAnimFrame(View animView, Point startPoint, ValueAnimator animation) {
        Point point = (Point) animation.getAnimatedValue();
        float progress = animation.getAnimatedFraction();
        // 缩放
        float deltaScale = 1 - endScale;
        // Scale falls linearly with the animated fraction, from 1 to endScale. With endScale 0.2,
        // halfway gives 1 - 0.8 × 0.5 = 0.6. Translation is the curve point minus the start point,
        // so at fraction 0 the star stays where it was laid out.
        float scale = 1 - deltaScale * progress;
        animView.setScaleX(scale);
        animView.setScaleY(scale);
        // 偏移
        animView.setTranslationX(point.x - startPoint.x);
        animView.setTranslationY(point.y - startPoint.y);
        // 旋转
        animView.setRotation(360 * progress);
    }

    private void onFlyEnd() {
        // The star's transform is restored before the overlay is removed, so a reused view starts
        // from its laid-out state.
        resetView(starImage);
        removeFromParent();
        if (listener != null) {
            listener.onAnimEnd();
        }
    }

    private void resetView(View animView) {
        if (animView == null) {
            return;
        }
        animView.setScaleX(1);
        animView.setScaleY(1);
        animView.setTranslationX(0);
        animView.setTranslationY(0);
        animView.setRotation(0);
    }


    private void animateFly(View animView, Point startPoint, Point endPoint) {
        // The control point's x is a third of the way from start to end. Its y is 150 px above the
        // higher of the two points, but never less than 80. Example: start y 900 and end y 60 give
        // 60 - 150 = -90, which becomes 80.
        int controlX = startPoint.x + (endPoint.x - startPoint.x) / 3;
        int controlY = startPoint.y > endPoint.y ? endPoint.y - 150 : startPoint.y - 150;
        if (controlY < 80) {
            controlY = 80;
        }

        Point controlPoint = new Point(controlX, controlY);
        ValueAnimator flyAnimator = ValueAnimator.ofObject(new PointEvaluator(controlPoint), startPoint, endPoint);
        flyAnimator.setDuration(500);
        flyAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        flyAnimator.addUpdateListener(animation -> applyAnimFrame(animView, startPoint, animation));

        // The end is timed apart from the animator: onFlyEnd runs 600 ms after the start, which is
        // 100 ms after the 500 ms flight.
        new Handler(Looper.getMainLooper()).postDelayed(this::onFlyEnd, 600);
        flyAnimator.start();
    }

    /**
     * 计算飞行路径
     */
    private void computeFlyPath(BigClassTitleBarView titleBarView) {
        int[] loc1 = new int[2];
        starImage.getLocationOnScreen(loc1);
        int x1 = loc1[0];
        int y1 = loc1[1];
        // Scaling keeps the view's centre, so the start point is moved to where the fully shrunk
        // star's top-left corner sits. With endScale 0.2 that is 0.8 × STAR_WIDTH / 2 to the right
        // (about 53dp for a 133dp star), and likewise down. The translation then lands that corner
        // on the target's screen position just as the scale reaches endScale.
        x1 = (int) (x1 + STAR_WIDTH * (1 - endScale) / 2);
        y1 = (int) (y1 + STAR_HEIGHT * (1 - endScale) / 2);

        int[] loc2 = new int[2];
        // The target is the title bar's star icon in screen coordinates, the same frame as the
        // start point.
        titleBarView.getStarLocation(loc2);
        int x2 = loc2[0];
        int y2 = loc2[1];

        Point startPoint = new Point(x1, y1);
        Point endPoint = new Point(x2, y2);
        animateFly(starImage, startPoint, endPoint);

    }

    public void removeFromParent() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * 播放星星动画
     *
     * @param parent  起始容器
     * @param toViews 飞行目标视图
     */
    public void show(ViewGroup parent, BigClassTitleBarView toViews) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Any earlier parent is left first, so show can be called again on the same instance.
        if (this.getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, params);
        Animation starParentAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.bg_star_big_class);
        starParentAnim.setInterpolator(new OvershootInterpolator());
        this.startAnimation(starParentAnim);
        // The flight starts 750 ms after the overlay is added, so the star's screen position is
        // read once it has been laid out.
        starImage.postDelayed(() -> startFlight(toViews), 750);
    }

    @Override
    public void onClick(View v) {
        // 中止动画
        resetView(starImage);
        removeFromParent();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When the overlay leaves the window, the star's transform and any view animation on it
        // are cleared.
        resetView(starImage);
        starImage.clearAnimation();
    }

    public void setStarAnimListener(StarAnimListener listener) {
        this.listener = listener;
    }

    public interface StarAnimListener {
        /**
         * 动画播放完成
         */
        void onAnimEnd();
    }
}

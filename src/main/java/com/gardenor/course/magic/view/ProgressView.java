/*
 * Concrete node progress bar whose node states come from a list of integers passed to
 * setPointStatusList. Each status picks a node's background, decides whether its inner check icon
 * is set and sets the colour of the segment leading into it. The base class creates, lays out and
 * joins the nodes from those answers. A caller can also pop-animate a node's inner view and ask
 * for a node's centre point.
 */
package com.gardenor.course.magic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import res.R;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;

import java.util.List;

public class ProgressView extends AbstractProgressView {
    // 未点亮
    private static final int STATUS_UNREACHED = 0;
    // 点亮，未选择
    private static final int STATUS_UNCHOOSE = 2;
    // 点亮，选择
    private static final int STATUS_CHOOSE = 1;
    private static final int ANIMATION_DURATION = 500;

    // 点亮后的颜色
    private int reachedColor;
    // 未点亮的颜色
    private int unreachedColor;

    /**
     * Node views are squares 20dp on a side, converted to pixels once when the class loads.
     */
    private static final int POINT_SIZE = DensityUtils2.dp2px(20.0F);
    // 节点的状态值
    private List<Integer> pointStatuses;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        reachedColor =  getResources().getColor(R.color.color_44DB5E);
        unreachedColor = getResources().getColor(R.color.color_F4F4F4);
    }

    /**
     * 获取节点数据长度
     */
    private int getTotalSize() {
        return pointStatuses == null ? 0 : pointStatuses.size();
    }

    /**
     * 弹出动画效果，缩放从0到1.2再回到1
     */
    private void playPopAnimation(final View v) {
        if (v == null) {
            return;
        }
        // The view is made visible first because createPointView hides the inner view of any node
        // that is not chosen.
        v.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The scale rises linearly from 0 to 1.2 over the first 60% of the animation, then
                // falls back to 1.0. At fraction 0.8 the scaler is 1.6 and becomes 1.5 - 0.4 =
                // 1.1; at fraction 1 it is 2 and becomes 1.0.
                float scaler = 2 * animation.getAnimatedFraction();
                if (scaler >= 1.2) {
                    scaler = (float)(1.5 - 0.25 * scaler);
                }
                v.setScaleX(scaler);
                v.setScaleY(scaler);
            }
        });

        animator.start();
    }

    /**
     * 根据节点的状态获取节点的样式
     */
    private Drawable getPointDrawable(int status) {
        // Status 0 is unlit, 1 is lit and chosen, 2 is lit and not chosen. Both lit states share
        // one background and differ only by the inner icon. Any other value returns null, so that
        // node is skipped when nodes are created or updated.
        if (status == STATUS_UNCHOOSE || status == STATUS_CHOOSE) {
            return getResources().getDrawable(R.drawable.circle_progress_unchoose_point);
        } else if (status == STATUS_UNREACHED) {
            return getResources().getDrawable(R.drawable.circle_progress_unreach_point);
        }
        return null;
    }


    @Override
    int[] getSegmentColors(int index1, int index2) {
        int total = getTotalSize();
        if (total < 2) {
            return null;
        }
        if (index2 >= total) {
            return null;
        }
        int status1 = pointStatuses.get(index1);
        int status2 = pointStatuses.get(index2);
        // The segment's colour follows the later node. If that node is lit, the whole line is lit;
        // if both nodes are unlit, it is unlit; a lit node followed by an unlit one gets a line
        // lit up to the midpoint. For statuses [1, 2, 0, 0] the three segments are lit, half lit
        // and unlit.
        if (status2 == STATUS_CHOOSE || status2 == STATUS_UNCHOOSE) {
            return new int[]{reachedColor};
        } else if (status2 == STATUS_UNREACHED) {
            if (status1 == STATUS_UNREACHED) {
                return new int[]{unreachedColor};
            }
            return new int[]{reachedColor, unreachedColor};
        }
        return null;
    }


    @Override
    View createPointView(int index) {
        int total = getTotalSize();
        if (total < 2) {
            return null;
        }
        // Returning null here stops addChildViews, so an out-of-range index or an unknown status
        // leaves that node and every later one without a view.
        if (index < 0 || index >= total) {
            return null;
        }
        int status = pointStatuses.get(index);
        Drawable backD = getPointDrawable(status);
        if (backD == null) {
            return null;
        }

        FrameLayout pointView = new FrameLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(POINT_SIZE, POINT_SIZE);
        pointView.setLayoutParams(lp);
        pointView.setBackground(backD);
        pointView.setClipChildren(false);

        ImageView innerView = new ImageView(getContext());
        FrameLayout.LayoutParams ilp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        innerView.setLayoutParams(ilp);
        pointView.addView(innerView);

        // Only a chosen node gets the icon; any other node keeps an invisible, empty image view
        // that playPopAnimation can make visible later.
        if (status == STATUS_CHOOSE) {
            innerView.setImageDrawable(getResources().getDrawable(R.drawable.icon_pro_choose));
        } else {
            innerView.setVisibility(View.INVISIBLE);
        }

        return pointView;
    }

    @Override
    void updatePointView(View v, int position) {
        if (position < 0 || position >= pointStatuses.size() || v == null) {
            return;
        }
        int status = pointStatuses.get(position);
        Drawable backD = getPointDrawable(status);
        if (backD == null) {
            return;
        }
        LogUtil.debug("kk", "updatePointView设置背景");
        v.setBackground(backD);
        // Only the background and, for a chosen node, the icon image are set. The inner view's
        // visibility is left as it is, so an icon hidden at creation shows only after
        // playPopAnimation.
        if (status == STATUS_CHOOSE) {
            Drawable imageD = getResources().getDrawable(R.drawable.icon_pro_choose);
            if (v instanceof ViewGroup) {
                ViewGroup pointView = (ViewGroup) v;
                if (pointView.getChildCount() > 0) {
                    View targetView = pointView.getChildAt(0);
                    if (targetView instanceof ImageView) {
                        ((ImageView) targetView).setImageDrawable(imageD);
                        LogUtil.debug("kk", "updatePointView设置图标");
                    }
                }
            }
        }
    }

    @Override
    int getProPaddingLeft() {
        return 0;
    }

    @Override
    int getTotalNum() {
        return getTotalSize();
    }


    /**
     * 播放节点的弹出动画
     *
     * @param index 需要播放动画的节点
     */
    public void animatePointAt(final int index) {
        if (index < 0) {
            return;
        }
        // Handler() binds to the calling thread's looper, so the lookup and the animation run on a
        // later turn of that thread, using whatever view is cached for the index at that time.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                View v = getCachedView(index);
                if (v == null) {
                    return;
                }
                if (v instanceof ViewGroup) {
                    ViewGroup pointView = (ViewGroup) v;
                    if (pointView.getChildCount() > 0) {
                        playPopAnimation(pointView.getChildAt(0));
                    }
                }
            }
        });
    }

    /**
     * 获取节点的位置
     *
     * @param position 需要获取的节点
     */
    public Point locatePoint(int position) {
        return getPointCenter(position);
    }

    /**
     * 设置节点列表状态
     *
     * @param mPointStatusList 节点列表
     */
    public void setPointStatusList(List<Integer> mPointStatusList){
        // The list is kept by reference and read again at each draw. The nodes are then created or
        // refreshed, and the view is redrawn so the segments match the new statuses.
        this.pointStatuses = mPointStatusList;
        LogUtil.debug("kk", "ProgressView setPointStatusList数据:" + pointStatuses);
        addChildViews();
        invalidate();
    }
    
}

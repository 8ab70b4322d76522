/*
 * Shows a progress bar with a row of bean-count labels beneath it, one label per credit entry,
 * each meant to sit under its matching point on the bar. setTaskBeans numbers the entries by
 * position and calls refreshBeans. refreshBeans pushes the statuses to the progress view, creates
 * or reuses a label per index, hides leftovers, and posts fixBeanPositions to run after the
 * current message. Positioning reads point coordinates from the progress view and label widths,
 * clamped by calcBeanMargin so the first and last labels stay inside this view. The ids written in
 * setTaskBeans are what getCanTakeId, highlightBean and findBeanView later match against.
 */
package com.gardenor.course.magic.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.common.utils.LogUtil;
import res.R;
import com.gardenor.course.magic.bean.MagicTaskResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Desc: 组合进度条和带数字奖豆
 */

public class ProgressWithBeansView extends LinearLayout {
    @BindView(R.id.progress_view)
    ProgressView progressView;
    @BindView(R.id.ll_beans_container)
    RelativeLayout rlBeansContainer;

    /**
     * Entries in display order; after setTaskBeans each one's id equals its index.
     */
    private List<MagicTaskResp.WeekTaskBean.CreditBean> taskBeans;
    /**
     * Labels keyed by index from 0 upward with no gaps, so size() is also one past the highest
     * key. Labels are kept when the list shrinks and reused when it grows again.
     */
    private HashMap<Integer, TextView> beanViews;

    public ProgressWithBeansView(Context context) {
        this(context, null);
    }

    public ProgressWithBeansView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWithBeansView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * 设置奖豆信息
     *
     * @param allBeans
     */
    public void setTaskBeans(List<MagicTaskResp.WeekTaskBean.CreditBean> allBeans) {
        // The list is kept by reference and its beans are changed in place below, so the caller
        // sees the new ids.
        this.taskBeans = allBeans;

        if (taskBeans != null) {
            int offset = 0;
            // Overwrites any id from the response with the position, so three entries get ids 0, 1
            // and 2.
            for (MagicTaskResp.WeekTaskBean.CreditBean creditBean : taskBeans) {
                creditBean.id = offset++;
            }
        }

        refreshBeans();
    }//end setTaskBeans()

    private void initView() {
        // Inflates into this view itself, so the ids bound on the next line are found among its
        // children.
        View.inflate(getContext(), R.layout.view_progress_with_beans, this);
        ButterKnife.bind(this);

        beanViews = new HashMap<>();
        setOrientation(VERTICAL);
    }

    private void refreshBeans() {
        if (taskBeans != null) {
            // One status per entry, in the same order as the labels.
            List<Integer> states = getPointStatus();
            if (states != null) {
                // 设置各个点的状态
                progressView.setPointStatusList(states);

                // 设置下面奖豆UI
                int num = taskBeans.size();
                // Label i is added to the container the first time index i is seen, so child order
                // follows index order while the container holds only these labels;
                // fixBeanPositions relies on that.
                for (int i = 0; i < num; i++) {
                    TextView beanView = beanViews.get(i);
                    if (beanView == null) {
                        beanView = getBottomView();
                        rlBeansContainer.addView(beanView);
                        beanViews.put(i, beanView);
                    }

                    MagicTaskResp.WeekTaskBean.CreditBean beans = taskBeans.get(i);
                    beanView.setText("X" + beans.credit);
                    // The tag carries the bean id that findBeanView searches for.
                    beanView.setTag(beans.id);
                    beanView.setVisibility(View.VISIBLE);
                }

                // 隐藏多余的奖豆
                for (int i = num; i < beanViews.size(); i++) {
                    // With five labels made earlier and three entries now, labels 3 and 4 are
                    // hidden and their tags cleared so findBeanView skips them.
                    TextView staleView = beanViews.get(i);
                    if (staleView != null) {
                        staleView.setVisibility(View.GONE);
                        staleView.setTag(null);
                    }
                }

                // 调整各个奖豆的位置
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Deferred to a later message on the calling thread's looper, because
                        // labels just added report a width of zero until they have been laid out.
                        fixBeanPositions(null);
                    }
                });
            }
        }
    }

    /**
     * For each index, centres label i on the x from calcBeanMargin by setting its left margin to
     * that x minus half the label width, stopping at the first index where calcBeanMargin returns
     * -1.
     */
    public void fixBeanPositions(AbstractProgressView.PointState holder) {
        LogUtil.debug("fixPos", "fixPos");
        int num = taskBeans.size();
        for (int i = 0; i < num; i++) {
            int margin = calcBeanMargin(progressView.locatePoint(i));
            if (margin < 0) {
                break;
            }

            // Guards against the container having fewer children than entries.
            if (i < rlBeansContainer.getChildCount()) {
                View child = rlBeansContainer.getChildAt(i);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) child.getLayoutParams();
                // Example: x 200 and a label 60 wide give a left margin of 170, putting the
                // label's centre at 200.
                lp.leftMargin = margin - child.getWidth() / 2;
                child.setLayoutParams(lp);
            }
        }
    }

    /**
     * Returns null only when no list is set; an empty list gives an empty result.
     */
    private List<Integer> getPointStatus() {
        List<Integer> rList;
        if (taskBeans == null) {
            rList = null;
        } else {
            rList = new ArrayList<>();
            for (MagicTaskResp.WeekTaskBean.CreditBean bean : taskBeans) {
                rList.add(bean.status);
            }
        }

        return rList;
    }

    /**
     * Label with the bean icon drawn to the left of its text.
     */
    private TextView getBottomView() {
        TextView rView = new TextView(getContext());
        rView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_beans), null, null, null);

        // These are LinearLayout params; the RelativeLayout container replaces them with its own
        // kind on addView, which is why fixBeanPositions can cast to RelativeLayout.LayoutParams.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        rView.setTextColor(getResources().getColor(R.color.color_999999));
        rView.setGravity(Gravity.CENTER_VERTICAL);
        rView.setLayoutParams(lp);

        return rView;
    }

    //计算奖豆摆放位置，由于两边都不能超出画布之外，所以开头跟结尾的可能不在点下面
    private int calcBeanMargin(Point point) {
        // Returns -1, which makes fixBeanPositions stop, when the point is unknown, there are
        // fewer than two entries, or the first or last label is missing.
        if (point == null) {
            return -1;
        }

        int size = (taskBeans == null) ? 0 : taskBeans.size();
        if (size < 2) {
            return -1;
        }

        // Moves the point's x from the progress view's coordinates into the container's: point x
        // 30 in a progress view at x 20, with the container at x 0, gives 50.
        int rValue = (int) ((int) (point.x + progressView.getX()) - rlBeansContainer.getX());

        View vBegin = beanViews.get(0);
        if (vBegin == null) {
            return -1;
        }
        int wBegin = vBegin.getWidth();
        // This clamp uses the first label's width for every index: with a first label 120 wide, 50
        // is raised to 60, so a label of that width centred there starts at 0.
        if (wBegin / 2 > rValue) {
            rValue = wBegin / 2;
        }

        View vEnd = beanViews.get(size - 1);
        if (vEnd == null) {
            return -1;
        }

        // Compared against this view's width: with width 500, x 480 and a last label 80 wide, 20
        // is under 40, so x becomes 460 and that label ends at 500.
        if (getWidth() - rValue < (vEnd.getWidth() / 2)) {
            rValue = (getWidth() - vEnd.getWidth() / 2);
        }

        return rValue;
    }

    public List<MagicTaskResp.WeekTaskBean.CreditBean> getTaskBeans() {
        return taskBeans;
    }

    /**
     * Returns the id, which is also the index, of the first entry whose status is 2, or -1 when
     * there is none or no list is set.
     */
    public int getCanTakeId() {
        if (taskBeans != null) {
            for (MagicTaskResp.WeekTaskBean.CreditBean bean : taskBeans) {
                if (bean.status == 2) {
                    return bean.id;
                }
            }
        }

        return -1;
    }

    /**
     * Animates the progress-view point at each index whose bean id matches; with ids set from
     * positions, that is the point at index beanId.
     */
    public void highlightBean(int beanId) {
        if (taskBeans != null) {
            int num = taskBeans.size();
            for (int i = 0; i < num; i++) {
                if (taskBeans.get(i).id == beanId) {
                    progressView.animatePointAt(i);
                }
            }
        }
    }

    /**
     * Matches on the tag set in refreshBeans; hidden labels have a null tag and are never
     * returned. Returns null when nothing matches.
     */
    public View findBeanView(int beanId) {
        View rView = null;

        int num = rlBeansContainer.getChildCount();
        for (int i = 0; i < num; i++) {
            View child = rlBeansContainer.getChildAt(i);
            Object id = child.getTag();
            if (id != null && id instanceof Integer) {
                if (beanId == ((Integer) id)) {
                    rView = child;
                    break;
                }
            }
        }

        return rView;
    }
}

/*
 * A card that shows either a report-creation entry or a grade summary, chosen by the type of a
 * CourseTabItemBean. setData stores the item, and bindData switches the child views between the
 * two layouts. setScale then sizes the background image from the screen width. Taps on the report
 * link go to the CourseItemActionListener set through setOnclickListener, which receives the
 * item's url read back from the link's tag.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.afast.utils.DisplayUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.CourseTabResp;
import com.gardenor.kid.fragment.course.CourseItemActionListener;
import com.gardenor.kid.util.CommonUtil;

public class GradeView extends FrameLayout implements View.OnClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_look_report)
    TextView tvLookReport;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.tv_grade_num)
    TextView tvGradeNum;
    @BindView(R.id.tv_create_report)
    TextView tvCreateReport;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R.id.ll_medal)
    LinearLayout llMedal;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private CourseTabResp.CourseTabItemBean courseTabItem;
    /**
     * Width-to-height ratios of the background for type 4 and type 5; MARGIN_DP is the horizontal
     * margin, in dp, taken off each side.
     */
    static final float RATIO_GRADE_4 = 2.08f;
    static final float RATIO_GRADE_5 = 2.10f;
    static final int MARGIN_DP = 13;
    /**
     * May stay null, in which case onClick ignores taps.
     */
    CourseItemActionListener listener;

    public GradeView(@NonNull Context context) {
        this(context, null);
    }

    public GradeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.item_grade_view, this);
        ButterKnife.bind(this);
    }

    public void setData(CourseTabResp.CourseTabItemBean item) {
        this.courseTabItem = item;
        bindData();
    }

    private void bindData() {
        if (courseTabItem != null) {
            // Only types 5 and 4 change the child views; for any other type the previous
            // visibility stays and setScale gives the background a height of 0.
            if (courseTabItem.type == 5) {
                // 生成报告
                rlGrade.setVisibility(GONE);
                llMedal.setVisibility(GONE);
                tvCreateReport.setVisibility(VISIBLE);
                tvCreateReport.setText(courseTabItem.name);
                ivBg.setImageResource(R.drawable.bg_create_report);
            } else if (courseTabItem.type == 4) {
                rlGrade.setVisibility(VISIBLE);
                llMedal.setVisibility(VISIBLE);
                tvCreateReport.setVisibility(GONE);
                ivBg.setImageResource(R.drawable.bg_grade);

                // An empty levelText keeps whatever tvGrade already shows.
                if (!TextUtils.isEmpty(courseTabItem.levelText)) {
                    tvGrade.setText(courseTabItem.levelText);
                }

                tvLookReport.setCompoundDrawablePadding(CommonUtil.dpToPx(7.0F));
                tvGradeNum.setText(String.valueOf(courseTabItem.level));
                tvLookReport.setOnClickListener(this);
                // The tag carries the item to onClick, so the listener gets the url of the item
                // that was bound last.
                tvLookReport.setTag(courseTabItem);
            }
            setScale(courseTabItem.type);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            Object obj = v.getTag();
            // Tags of any other class are ignored.
            if (obj instanceof CourseTabResp.CourseTabItemBean) {
                CourseTabResp.CourseTabItemBean itemBean = (CourseTabResp.CourseTabItemBean) obj;
                listener.onUrlClick(itemBean.url);
            }
        }
    }

    public void setOnclickListener(CourseItemActionListener listener) {
        this.listener = listener;
    }

    private void setScale(int type) {
        ViewGroup.LayoutParams params = ivBg.getLayoutParams();
        // Example: on a 1080 px screen where dpToPx(13) returns 39, width = 1080 − 78 = 1002, so
        // type 4 gives 1002 / 2.08 = 481 px high and type 5 gives 1002 / 2.10 = 477 px.
        int width = (DisplayUtil.getScreenWidth(getContext()) - CommonUtil.dpToPx(MARGIN_DP) * 2);
        // scale
        int height = 0;
        if (type == 5) {
            height = (int) (width / RATIO_GRADE_5);
            // whole
            setWholeH(height + rlBar.getLayoutParams().height / 2);
        } else if (type == 4) {
            height = (int) (width / RATIO_GRADE_4);
        }
        params.height = height;
        params.width = width;
        ivBg.setLayoutParams(params);
    }

    /**
     * 设置整体的高度
     */
    private void setWholeH(int h) {
        ViewGroup.LayoutParams params = rlWhole.getLayoutParams();
        params.height = h;
        rlWhole.setLayoutParams(params);
    }
}

/*
 * Shows a level card with a title, level text and action tip, and opens a web page for that level
 * when tapped. initView inflates and binds the layout from inside the constructor, so a subclass
 * can swap the layout by overriding it. setData stores the Level as the view's tag and registers
 * the view as its own click listener, and onClick reads that tag back to build the page parameters
 * and log a click event.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.testcourse.bean.ExpClassBean.Level;

import app.res2.R2;

public class ExpLevelView extends FrameLayout implements View.OnClickListener {

    public ExpLevelView(@NonNull Context context) {
        this(context, null);
    }

    public ExpLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpLevelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs inside the constructor, before any subclass field initializers.
     */
    public void initView() {
        inflate(getContext(), R2.layout.item_grade_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // The tag is the Level stored by setData, the only place here that registers this
        // listener.
        final Level tag = (Level) v.getTag();
        H5Params params = new H5Params();
        params.url = tag.url;
        params.addShareParamOnEntry = true;
        PageRouterUtil.openWebPage(getContext(), params);
        Pair pair = new Pair<>("level", tag.level);
        DataCollect.onClickEvent(getContext(), "CK_FREEHOME_GRADING_REPORT", pair);
    }

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_grade)
    TextView mTvGrade;
    @BindView(R2.id.tv_look_report)
    TextView tvLookReport;
    @BindView(R2.id.iv_bottom)
    ImageView ivBottom;

    public void setData(Level data) {
        // Null data leaves text, tag and click handling as they were, so an earlier card stays
        // shown and clickable.
        if(data == null) {
            return;
        }
        mTvGrade.setText(data.levelText);
        // An empty or null name falls back to a fixed default title.
        mTvTitle.setText(TextUtils.isEmpty(data.name) ? "你当前的级别" : data.name);
        tvLookReport.setText(data.actionTip);
        setOnClickListener(this);
        setTag(data);
    }
}

/*
 * A LinearLayout panel that asks whether the user wants to keep taking lessons with a given
 * teacher. initViews inflates the layout, finds the avatar, text and button children, registers
 * the panel as the buttons' click listener, and records two analytics events. onMeasure saves the
 * width and height from the measure specs, and the slide methods pass these values along with the
 * translation property names. setTeacher fills the avatar and the name-based texts.
 */
package com.gardenor.kid.fragment.course;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.a.l;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

public class ContinueTeaView extends LinearLayout implements View.OnClickListener {

    private TalkImageView avatarView;
    private TextView nameView;
    private TextView titleView;
    private TextView descView;
    private Button notSureBtn;
    private Button sureBtn;

    /**
     * Both stay 0 until the first measure pass, so a slide started before then passes 0 as its
     * offset.
     */
    private int width;
    private int height;

    public ContinueTeaView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ContinueTeaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // MeasureSpec.getSize gives the size offered by the parent's spec, not the measured size
        // that super.onMeasure settled on.
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);

    }

    private void initViews() {
        this.setBackgroundColor(Color.parseColor("#f6f6f6"));
        // Inflating with this as root adds the layout's views as children of this LinearLayout,
        // which the following findViewById calls search.
        inflate(getContext(), R.layout.fragment_continue_tea, this);
        avatarView = (TalkImageView) findViewById(R.id.im_tea_avatar);
        nameView = (TextView) findViewById(R.id.tv_name);
        titleView = (TextView) findViewById(R.id.tv_title);
        descView = (TextView) findViewById(R.id.tv_desc);
        notSureBtn = (Button) findViewById(R.id.btn_not_sure);
        sureBtn = (Button) findViewById(R.id.btn_sure);
        notSureBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        // Each construction records these events once, since both constructors call initViews.
        MobclickAgent.onEvent(getContext(), "ContinuedRate", "展示页面");
        DataCollect.onPvEvent(getContext(), "PG_ContinuedRate");
    }

    @Override
    public void onClick(View v) {
    }

    public void slideOut() {
        // The "translationX" values run from 0 to the stored width, a shift of one panel width to
        // the right.
        l animator = l.a(this, "translationX", 0f, width);
        animator.a_(0);
        animator.a(new AccelerateDecelerateInterpolator());
        animator.a();
    }

    public void slideInFromTop() {
        // The "translationY" values run from minus the stored height to 0, starting one panel
        // height above its place. The attached listener sets the panel VISIBLE.
        l animator = l.a(this, "translationY", -height, 0f);
        animator.a_(500);
        animator.a(new AccelerateDecelerateInterpolator());
        animator.a(new com.nineoldandroids.a.c() {
            @Override
            public void a(com.nineoldandroids.a.a animation) {
                setVisibility(VISIBLE);
            }
        });
        animator.a();
    }

    public void slideOutToTop() {
        // This is the reverse of slideInFromTop, from 0 up to minus the height, with a listener
        // that sets the panel GONE.
        l animator = l.a(this, "translationY", 0, -height);
        animator.a_(500);
        animator.a(new AccelerateDecelerateInterpolator());
        animator.a(new com.nineoldandroids.a.c() {
            @Override
            public void b(com.nineoldandroids.a.a animation) {
                setVisibility(GONE);
            }
        });
        animator.a();
    }

    public void setTeacher(String url, String teaName) {
        // If either argument is null nothing changes, so the panel keeps whatever teacher it
        // showed before.
        if (teaName == null || url == null) {
            return;
        }
        avatarView.setImageUri(url, R.drawable.tea);
        String name = teaName;
        nameView.setText(name);
        // The same name fills %s in both the question and the description, so a name X produces a
        // question ending in 与X上课?.
        titleView.setText(String.format("您是否愿意今后继续与%s上课?", name));
        descView.setText(String.format("选择愿意, %s将添加到您的收藏外教中, 今后将会为您优先推荐", name));
    }
}

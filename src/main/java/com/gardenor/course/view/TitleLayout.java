/*
 * Builds the home page header in code. A bold title sits on the left and a message icon on the
 * right, with a red dot over it. A magic-house icon sits left of the message icon, a hidden gift
 * icon left of that, and a 1dp divider runs along the bottom. collapse and expand drive one shared
 * update listener with a 0-to-1 or 1-to-0 animator. The listener shifts the title and icons
 * vertically, scales the title down to 85% and fades in the divider. The expanded flag stops
 * repeated calls from restarting a run. Clicks are routed by view id to the message center, to the
 * magic-house target taken from the MagicEntrance bean, or to the URL stored in the gift icon's
 * tag.
 */
package com.gardenor.course.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.MagicEntrance;

import res.R;

/**
 * 主页的统一头部样式封装
 */
public class TitleLayout extends RelativeLayout implements View.OnClickListener {

    /**标题*/
    private TextView titleView;
    /**消息图标*/
    private ImageView messageIcon;
    /**魔法屋图标*/
    private ImageView magicIcon;
    /**标题底部分隔线*/
    private View divider;
    /** 是否免费家园 */
    private boolean freeHome = false;
    /**魔法屋实体*/
    private MagicEntrance magicEntrance;
    /**
     * Half of the spare space left in a 44dp band after the title text height, i.e. the gap that
     * would center the text; set in initViews.
     */
    float textOffset = 0;
    /**
     * Resting top margin of the title and icons: the spare space less 5dp. At full collapse the
     * views are shifted up by collapseOffset - textOffset.
     */
    float collapseOffset = 0;
    /**礼盒*/
    private ImageView giftIcon;
    /**小红点*/
    private ImageView redDot;
    /**展开动画*/
    private ValueAnimator collapseAnimator;
    /**收缩动画*/
    private ValueAnimator expandAnimator;
    /**展开状态*/
    private boolean expanded = true;

    /**
     * Both constructors build every child view through initViews, so the header needs no layout
     * resource of its own.
     */
    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
		// Only the isExp attribute is read; it marks the free home variant, which changes the
		// event names logged on clicks.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
		freeHome = ta.getBoolean(R.styleable.TitleLayout_isExp, false);
		ta.recycle();
        titleView = new TextView(getContext());
        int titlePadding = DensityUtils2.dp2px(20);
        titleView.setPadding(titlePadding, 0, 0, 0);
        String string = context.getString(R.string.app_name);
        titleView.setText(string);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(0xFF1E1E1E);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // Pivot at the top-left, so the animation's scaling shrinks the title toward its left and
        // top edges rather than toward its center.
        titleView.setPivotX(0);
        titleView.setPivotY(0);
        // Metrics are read after the 20sp bold style is set, so the measured height matches the
        // displayed text.
        Paint.FontMetrics fontMetrics = titleView.getPaint().getFontMetrics();

        //44dp 减去标题文字高度（fontMetrics.descent - fontMetrics.ascent），得到标题上下剩余的空间
        float offset = DensityUtils2.dp2px(44) - (fontMetrics.descent - fontMetrics.ascent);
        //除以2代表标题和44dp之间上下部分等分
        textOffset = offset / 2;
        //剩余空间减去5dp的间距
        collapseOffset = offset - DensityUtils2.dp2px(5);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title and all three icons share this top margin so they line up. Example: with 20dp
        // of spare space, textOffset is 10dp and collapseOffset 15dp, so a full collapse lifts
        // them 5dp.
        params.topMargin = Math.round(collapseOffset);
        addView(titleView, params);

        messageIcon = new ImageView(getContext());
        // The id is an anchor: the red dot aligns to it, the magic icon is placed left of it, and
        // onClick routes on it.
        messageIcon.setId(R.id.tag_first);
        messageIcon.setImageResource(R.drawable.icon_message);

        int padding = DensityUtils2.dp2px(16);
        messageIcon.setPadding(0, 0, padding, 0);
        messageIcon.setOnClickListener(this);
        params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.topMargin = Math.round(collapseOffset);
        addView(messageIcon, params);

        redDot = new ImageView(getContext());
        redDot.setImageResource(R.drawable.circle_red);
        int dp = DensityUtils2.dp2px(10);
        // The 10dp dot aligns to the message icon's top-right corner; the right margin equals the
        // icon's right padding, so the dot sits over the image and not over the padding.
        params = new LayoutParams(dp, dp);
        params.addRule(ALIGN_RIGHT, R.id.tag_first);
        params.addRule(ALIGN_TOP, R.id.tag_first);
        params.setMargins(0, 0, padding, 0);
        addView(redDot, params);
        // Hidden until setRedDotVisible(true).
        redDot.setVisibility(View.GONE);

        magicIcon = new ImageView(getContext());
        magicIcon.setId(R.id.tag_secend);
        magicIcon.setImageResource(R.drawable.icon_magic);
        magicIcon.setPadding(0, 0, padding, 0);
        magicIcon.setOnClickListener(this);
        params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // LEFT_OF chain: the magic icon sits left of the message icon, and the gift icon sits left
        // of the magic icon.
        params.addRule(LEFT_OF, R.id.tag_first);
        params.topMargin = Math.round(collapseOffset);
        addView(magicIcon, params);

        giftIcon = new ImageView(getContext());
        // Starts hidden; setGiftVisible shows it and stores the URL that onClick reads from the
        // tag.
        giftIcon.setVisibility(GONE);
        giftIcon.setId(R.id.tag_third);
        giftIcon.setImageResource(R.drawable.icon_gift);
        giftIcon.setPadding(0, 0, padding, 0);
        giftIcon.setOnClickListener(this);
        params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(LEFT_OF, R.id.tag_secend);
        params.topMargin = Math.round(collapseOffset);
        addView(giftIcon, params);

        View divider = new View(getContext());
        params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // This int has a zero alpha byte, so the divider starts transparent; the animation
        // listener later replaces the color with an alpha scaled by progress.
        divider.setBackgroundColor(0xE3E3E3);
        divider.setLayoutParams(params);
        addView(divider, params);
        this.divider = divider;
    }

    /**
     * Returns at once when already collapsed. Otherwise it cancels the 1-to-0 animator and starts
     * the 0-to-1 animator held in expandAnimator, creating that animator only on first use.
     */
    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;

        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }
        if (expandAnimator != null) {
            expandAnimator.start();
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(animationListener);
        valueAnimator.setDuration(300);
        valueAnimator.start();
        expandAnimator = valueAnimator;
    }

    /**
     * Mirror of collapse: cancels the 0-to-1 animator and starts the 1-to-0 animator held in
     * collapseAnimator, created on first use.
     */
    public void expand() {
        if (expanded) {
            return;
        }

        expanded = true;
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        if (collapseAnimator != null) {
            collapseAnimator.start();
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.addUpdateListener(animationListener);
        valueAnimator.setDuration(300);
        valueAnimator.start();
        collapseAnimator = valueAnimator;
    }

    /**
     * 是否显示小红点信息
     *
     * @param visible 可见
     */
    public void setRedDotVisible(boolean visible) {

        if (redDot == null) {
            return;
        }
        redDot.setVisibility(visible ? VISIBLE : GONE);
    }

    private final ValueAnimator.AnimatorUpdateListener animationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // percent 0 is the expanded look and 1 the collapsed look. Example: at 0.5 the title
            // scale is 0.925, the views are shifted by half of collapseOffset - textOffset, and
            // the divider alpha is round(127.5) = 128.
            float percent = (float) valueAnimator.getAnimatedValue();
            float trOffset = (collapseOffset - textOffset) * percent;
            float scale = 1 - 0.15f * percent;

            titleView.setScaleX(scale);
            titleView.setScaleY(scale);
            titleView.setTranslationY(-trOffset);
            messageIcon.setTranslationY(-trOffset);
            redDot.setTranslationY(-trOffset);

            if (magicIcon != null) {
                magicIcon.setTranslationY(-trOffset);
            }

            if (giftIcon != null) {
                giftIcon.setTranslationY(-trOffset);
            }

            // Alpha runs from 0 when expanded to 255 when collapsed, so the divider shows only as
            // the header collapses.
            int alpha = Math.round(255 * percent);
            int color = Color.argb(alpha, 0xE3, 0xE3, 0xE3);
            divider.setBackgroundColor(color);
        }
    };

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tag_first, tag_secend and tag_third were set in initViews on the message, magic and gift
        // icons.
        if (id == R.id.tag_first) {
            // 消息中心
            PageRouterUtil.openInnerMsg(getContext());
        } else if (id == R.id.tag_secend) {
            // Without a bean, a click opens the native magic task page. With a bean, mJumptype 0
            // does nothing, 1 opens the native page, and 2 opens a landscape H5 game page if
            // mJumpurl is non-null; other values do nothing. The click event is logged in every
            // case.
            if (magicEntrance != null) {
                switch (magicEntrance.mJumptype) {
                    case 0:
                        // 不跳转
                        break;
                    case 1:
                        // 跳转到原生魔法屋
                        PageRouterUtil.openMagicTaskActivity(getContext());
                        break;
                    case 2:
                        // 跳转到H5
                        if (magicEntrance.mJumpurl != null) {
                            H5Params webParams = new H5Params();
                            webParams.url = magicEntrance.mJumpurl;
                            webParams.orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                            webParams.routePath = "/coursedetail/WebGames";
                            PageRouterUtil.openWebGamesPage(getContext(), webParams);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                PageRouterUtil.openMagicTaskActivity(getContext());
            }
            DataCollect.onClickEvent(getContext(), freeHome ? "CK_FREEHOME_MAGIC" : "CK_PAYHOME_MAGIC");
        } else if (id == R.id.tag_third) {
            // The gift click event is logged only for the paid home variant.
            if (!freeHome) {
                DataCollect.onClickEvent(getContext(), "CK_PAYHOME_LEARNING");
            }
            // The tag holds the URL given to setGiftVisible; a null or empty URL makes the click
            // do nothing beyond the event.
            String tag = (String) v.getTag();
            if (!TextUtils.isEmpty(tag)) {
                H5Params h5Params = new H5Params();
                h5Params.url = tag;
                h5Params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getContext(), h5Params);
            }
        }
    }

    /**
     * 设置礼盒显示信息
     *
     * @param visible 是否显示
     * @param urlGoal 点击礼盒后打开的地址
     */
    public void setGiftVisible(boolean visible, String urlGoal) {
        if (giftIcon != null) {
            giftIcon.setVisibility(visible ? VISIBLE : GONE);
            // The tag is overwritten even when hiding, so passing null clears the stored URL.
            giftIcon.setTag(urlGoal);
        }
    }

    /**
     * 设置魔法屋实体信息
     *
     * @param bean 魔法屋实体
     */
    public void setMagicBean(MagicEntrance bean) {
        // May be null, in which case the magic icon falls back to the native magic task page.
        this.magicEntrance = bean;
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, keeping the previous text, which is the app name at
        // first.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        titleView.setText(title);
    }
}

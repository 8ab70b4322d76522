/*
 * Builds a title bar in code: a title image at the left, a message button at the right with a
 * red-dot badge over it, a magic-course button to the left of the message button, and a one-pixel
 * divider along the bottom. One onClick routes clicks by view id to router pages. The magic
 * button's target depends on the MagicEntrance passed in through setMagicBean, which is read at
 * click time. setRedDotVisible and setMagicIconVisible toggle the badge and the magic button, and
 * setParentAlpha fades the enclosing container rather than this bar.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.FloatRange;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.course.bean.MagicEntrance;

import res.R;

public class TitleLayoutV2 extends RelativeLayout implements View.OnClickListener {

    private ImageView titleImage;

    private ImageView messageIcon;

    // 魔法课
    private ImageView magicIcon;

    private View divider;

    // 魔法课page对象
    private MagicEntrance magicEntrance;

    /**
     * Badge drawn over the message button; it starts GONE and changes only through
     * setRedDotVisible.
     */
    private ImageView redDot;

    public TitleLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public TitleLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray sa = context.obtainStyledAttributes(attrs, R.styleable.TitleLayoutV2);
        sa.recycle();

        // title
        titleImage = new ImageView(getContext());
        titleImage.setImageResource(R.drawable.bg_titlebar_title);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp.leftMargin = DensityUtils2.dp2px(16);
        addView(titleImage, rlp);

        // 消息按钮
        messageIcon = new ImageView(getContext());
        // This id ties three things together: the red dot and the magic button position themselves
        // against it, and onClick uses it to recognise message clicks.
        messageIcon.setId(R.id.tag_first);
        messageIcon.setImageResource(R.drawable.icon_message);
        int marginRight = DensityUtils2.dp2px(16);
        // Right padding rather than margin keeps the 16dp gap to the edge inside the button, so
        // its touch area reaches the edge of the bar.
        messageIcon.setPadding(0, 0, marginRight, 0);
        messageIcon.setOnClickListener(this);
        rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(messageIcon, rlp);

        redDot = new ImageView(getContext());
        redDot.setImageResource(R.drawable.circle_red);
        int imageWidth = DensityUtils2.dp2px(10);
        rlp = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
        rlp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tag_first);
        rlp.addRule(RelativeLayout.ALIGN_TOP, R.id.tag_first);
        // The dot shares the message button's right edge, so the same 16dp right margin moves it
        // off the padding and onto the drawable's top-right corner.
        rlp.setMargins(0, 0, marginRight, 0);
        addView(redDot, rlp);
        redDot.setVisibility(GONE);

        // 魔法课按钮
        magicIcon = new ImageView(getContext());
        // onClick matches this id to handle magic-course clicks.
        magicIcon.setId(R.id.tag_secend);
        magicIcon.setImageResource(R.drawable.icon_magic);
        magicIcon.setPadding(0, 0, marginRight, 0);
        magicIcon.setOnClickListener(this);

        rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placed left of the message button and top-aligned with it; the magic button's own right
        // padding gives the gap between the two icons.
        rlp.addRule(RelativeLayout.LEFT_OF, R.id.tag_first);
        rlp.addRule(RelativeLayout.ALIGN_TOP, R.id.tag_first);
        addView(magicIcon, rlp);

        // 分割线
        divider = new View(getContext());
        // Height 1 is in pixels, so the divider stays one pixel thick at every screen density.
        rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        divider.setBackgroundColor(0xffe3e3e3);
        addView(divider, rlp);

        // Clicks on the bar itself also reach onClick, which acts only if the bar's id matches one
        // of its branches.
        setOnClickListener(this);
    }

    /**
     * Fades the parent view, not this bar, and does nothing while the bar has no parent.
     */
    public void setParentAlpha(@FloatRange(from = 0, to = 1) float alpha) {
        View parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }

        parent.setAlpha(alpha);
    }

    public void setMagicIconVisible(boolean visible) {
        if (magicIcon == null) {
            return;
        }

        magicIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRedDotVisible(boolean visible) {
        if (redDot == null) {
            return;
        }

        redDot.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // The message button opens the inner message page, the magic button follows the magic
        // entrance, and a view with id tag_third opens the web page whose URL it carries as its
        // tag.
        int id = v.getId();
        if (id == R.id.tag_first) {
            PageRouterUtil.openInnerMsg(getContext());
        } else if (id == R.id.tag_secend) {
            // With no entrance set yet, the magic button falls back to the magic task page.
            if (magicEntrance == null) {
                PageRouterUtil.openMagicTaskActivity(getContext());
            } else {
                // Jump types 0 and 3, and any value not listed, do nothing. Type 1 opens the magic
                // task page, and type 2 opens the web-games page only when a jump URL is present.
                switch (magicEntrance.mJumptype) {
                    case 0:
                        break;
                    case 1:
                        PageRouterUtil.openMagicTaskActivity(getContext());
                        break;
                    case 2:
                        if (magicEntrance.mJumpurl != null) {
                            H5Params params = new H5Params();
                            params.url = magicEntrance.mJumpurl;
                            params.orientation = 0;
                            params.routePath = "/coursedetail/WebGames";
                            PageRouterUtil.openWebGamesPage(getContext(), params);
                        }
                        break;
                    case 3:
                        break;
                }
            }
        } else if (id == R.id.tag_third) {
            // The tag must be a String or null; a null or empty URL is ignored.
            String url = (String) v.getTag();
            if (!TextUtils.isEmpty(url)) {
                H5Params params = new H5Params();
                params.url = url;
                params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getContext(), params);
            }
        }
    }

    /**
     * Only stores the entrance and redraws nothing; the new value takes effect on the next
     * magic-button click.
     */
    public void setMagicBean(MagicEntrance magicBean) {
        this.magicEntrance = magicBean;
    }
}

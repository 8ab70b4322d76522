/*
 * Builds a list-style row from styled attributes. The row has an optional top divider, a title
 * with an icon on the left, an optional arrow on the right, and a state slot that shows text or an
 * icon. The cell_link attribute decides whether the arrow exists, and that decides where the state
 * views are anchored. cell_state picks what the slot shows at inflation. The setStateRes methods
 * later switch between text and icon by toggling the visibility of both views.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.coursedetail.R;

public class CourseDetailCellView extends RelativeLayout {

    /**
     * These are the values of the cell_state attribute. Any other value matches no branch in
     * initView, so both state views stay visible.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_TEXT = 1;
    public static final int STATE_ICON = 2;

    private TextView leftTextView;
    private TextView stateText;
    private ImageView stateIcon;
    private ImageView arrowIcon;

    public CourseDetailCellView(Context context) {
        super(context);
        initView(context, null);
    }

    public CourseDetailCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CourseDetailCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attrs, so no layout values are read. The
        // defaults given in each get call below then apply unless the theme supplies a value. For
        // example, flag stays 0 and the arrow is still added.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CourseDetailCellView);
        boolean hasTop = typedArray.getBoolean(R.styleable.CourseDetailCellView_has_cell_top_line,false);
        if (hasTop) {
            View topLine = new View(context);
            // The height is read as a plain integer and used directly as pixels, with no dp
            // conversion. The default of 1 gives a one-pixel line.
            int height = typedArray.getInteger(R.styleable.CourseDetailCellView_cell_top_line_height, 1);
            LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            topLine.setBackgroundColor(typedArray.getColor(R.styleable.CourseDetailCellView_cell_top_line_color, 0xffe3e3e3));
            topLine.setLayoutParams(params2);

            addView(topLine);
        }

        String leftTxt = typedArray.getString(R.styleable.CourseDetailCellView_cell_title);
        Drawable icon = typedArray.getDrawable(R.styleable.CourseDetailCellView_cell_icon);

        LayoutParams params  = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        leftTextView  = new TextView(context);
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(icon,null,null,null);
        leftTextView.setCompoundDrawablePadding(DensityUtils2.dp2px(5));
        leftTextView.setText(leftTxt);
        leftTextView.setTextSize(16);
        leftTextView.setTextColor(0xFF1E1E1E);
        // The same 15dp value is reused below as the arrow's right margin.
        int margin = DensityUtils2.dp2px(15);
        params.setMargins(margin,margin,margin,margin);
        addView(leftTextView, params);

        // Only the default value 0 creates the arrow. With any other value arrowIcon stays null,
        // and setArrowVisible does nothing.
        int flag = typedArray.getInteger(R.styleable.CourseDetailCellView_cell_link, 0);
        if (flag == 0) {
            arrowIcon = new ImageView(context);
            arrowIcon.setId(R.id.tag_first);
            arrowIcon.setImageResource(R.drawable.ic_right_gray);
            LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params1.addRule(ALIGN_PARENT_RIGHT);
            params1.addRule(CENTER_VERTICAL);
            params1.rightMargin = margin;
            addView(arrowIcon, params1);
        }


        // With an arrow, the state views sit just left of it, found through its id. Without an
        // arrow they align to the parent's right edge.
        stateIcon = new ImageView(context);
        stateIcon.setImageResource(R.drawable.ic_book_success);
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (flag == 0) {
            params1.addRule(LEFT_OF, R.id.tag_first);
        } else {
            params1.addRule(ALIGN_PARENT_RIGHT);
        }

        // params1 is shared by stateIcon and stateText, so both take the same position. Margins
        // set later in the text branch therefore apply to the icon as well.
        params1.addRule(CENTER_VERTICAL);
        params1.rightMargin = DensityUtils2.dp2px(5);
        addView(stateIcon, params1);


        stateText = new TextView(context);
        int type = typedArray.getInteger(R.styleable.CourseDetailCellView_cell_state, STATE_NONE);

        if (type == STATE_TEXT) {
            stateText.setVisibility(VISIBLE);
            stateIcon.setVisibility(GONE);

            String stateTextString = typedArray.getString(R.styleable.CourseDetailCellView_cell_state_text);
            stateText.setText(stateTextString);
            stateText.setTextColor(typedArray.getColor(R.styleable.CourseDetailCellView_cell_state_text_color, 0xFFFF3900));
            Drawable drawable = typedArray.getDrawable(R.styleable.CourseDetailCellView_cell_state_text_bg);
            if (drawable != null) {
                stateText.setBackground(drawable);
                // Padding and margins are read only when a background drawable is given. Without
                // one, the text has no extra padding and keeps the 5dp right margin.
                int paddingLR = (int) typedArray.getDimension(R.styleable.CourseDetailCellView_cell_state_text_paddingLR, 0);
                int paddingTB = (int) typedArray.getDimension(R.styleable.CourseDetailCellView_cell_state_text_paddingTB, 0);
                stateText.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);

                int marginLR = (int) typedArray.getDimension(R.styleable.CourseDetailCellView_cell_state_text_marginLR, 0);
                params1.setMargins(marginLR,0,marginLR,0);
            }
        } else if (type == STATE_ICON) {
            stateText.setVisibility(GONE);
            stateIcon.setVisibility(VISIBLE);
        } else if (type == STATE_NONE) {
            stateText.setVisibility(GONE);
            stateIcon.setVisibility(GONE);
        }

        addView(stateText, params1);
        typedArray.recycle();
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the arrow keeps its space and the state views
     * anchored to it do not move.
     */
    public void setArrowVisible(boolean visible) {
        if (arrowIcon == null)
            return;
        arrowIcon.setVisibility(visible? View.VISIBLE : View.INVISIBLE);
    }

    /** 左侧文字前的图标 */
    public void setLeftIcon(@DrawableRes int resId) {
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setStateRes(@DrawableRes int resId) {
        // The resource's type name picks the branch: a string id is shown as text and a drawable
        // id as the icon. Any other type, such as a color, changes nothing. An id that does not
        // exist makes getResourceTypeName throw.
        String type = getResources().getResourceTypeName(resId);

        switch (type) {
            case "string":
                stateText.setVisibility(VISIBLE);
                stateIcon.setVisibility(GONE);

                stateText.setText(resId);
                break;
            case "drawable":
                stateText.setVisibility(GONE);
                stateIcon.setVisibility(VISIBLE);

                stateIcon.setImageResource(resId);
                break;
        }
    }

    public void setStateRes(String stateRes) {
        // Null or empty text is ignored, and the slot keeps whatever it showed before.
        if (TextUtils.isEmpty(stateRes)) {
            return;
        }

        stateText.setVisibility(VISIBLE);
        stateIcon.setVisibility(GONE);

        stateText.setText(stateRes);
    }
}

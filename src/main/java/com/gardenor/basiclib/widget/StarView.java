/*
 * Keeps one ImageView child per star and resets every child's image whenever either count changes.
 * The setters truncate their double arguments to int, so 3.7 becomes 3. getStarLocation reads the
 * laid-out children to find a star's centre.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardenor.kid.R;

/**
 * 一排星星：共 totalStar 颗，前 currentStar 颗是整星，其余是半星。
 */
public class StarView extends LinearLayout {

    private int totalStar;
    private int currentStar;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTotalStar(double total) {
        totalStar = (int) total;
        updateStars();
    }

    public void setCurrentStar(double current) {
        currentStar = (int) current;
        updateStars();
    }

    /**
     * 第 star 颗星（从 1 起）的中心相对本控件左上角的位置。
     */
    public void getStarLocation(int star, int[] location) {
        // Clamps star into 1..childCount and makes it zero-based. Star 0 or a negative star maps
        // to the first child. With no children, getChildAt returns null and the view's own centre
        // is used.
        View child = getChildAt(Math.max(0, Math.min(star, getChildCount()) - 1));
        if (child == null) {
            location[0] = getWidth() / 2;
            location[1] = getHeight() / 2;
            return;
        }
        location[0] = child.getLeft() + child.getWidth() / 2;
        location[1] = child.getTop() + child.getHeight() / 2;
    }

    private void updateStars() {
        // Shows the larger of the two counts, so currentStar 4 with totalStar 3 still draws four
        // full stars. Surplus children are removed from the end.
        int count = Math.max(totalStar, currentStar);
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            addView(new ImageView(getContext()));
        }
        for (int i = 0; i < count; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < currentStar ? R.drawable.star_view_full : R.drawable.star_view_half);
        }
    }
}

/*
 * Shows a horizontal row of equal-width date cells that turn on and off when tapped, and keeps the
 * chosen dates in a list. setDates rebuilds the row and clears the choice, getSelectedDates
 * returns a copy of the choice, and reset turns every cell off. The click listeners created in
 * setDates share the selected list with the other methods.
 */
package com.gardenor.openclass.school.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选面板的上课日期：一行日期格，可多选
 */
public class OpenClassDateFilterView extends LinearLayout {
    private final List<String> dates = new ArrayList<>();
    /**
     * Dates in the order they were tapped on; a date appears here at most once.
     */
    private final List<String> selected = new ArrayList<>();

    public OpenClassDateFilterView(Context context) {
        this(context, null);
    }

    public OpenClassDateFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows one cell per date ("yyyy-MM-dd"); the selection is cleared. */
    public void setDates(List<String> list) {
        dates.clear();
        selected.clear();
        removeAllViews();
        if (list == null) {
            return;
        }
        dates.addAll(list);
        for (final String date : dates) {
            TextView cell = new TextView(getContext());
            // Drops the year part, so a date shaped like "yyyy-MM-dd" shows as "MM-dd"; a string
            // of five characters or fewer is shown whole.
            cell.setText(date.length() > 5 ? date.substring(5) : date);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(12, 12, 12, 12);
            cell.setOnClickListener(v -> {
                // remove returns true when the date was already chosen, so one tap turns it off
                // and the next tap turns it back on.
                if (!selected.remove(date)) {
                    selected.add(date);
                }
                paint(v, selected.contains(date));
            });
            paint(cell, false);
            // A width of 0 with weight 1 splits the row evenly, so five dates each get a fifth of
            // the width.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public List<String> getSelectedDates() {
        return new ArrayList<>(selected);
    }

    public void reset() {
        selected.clear();
        for (int i = 0; i < getChildCount(); i++) {
            // paint casts each child to TextView, so this relies on the row holding only the cells
            // built by setDates.
            paint(getChildAt(i), false);
        }
    }

    private static void paint(View cell, boolean on) {
        cell.setBackgroundColor(on ? 0xFFFFA300 : 0xFFF4F4F4);
        ((TextView) cell).setTextColor(on ? Color.WHITE : 0xFF1E1E1E);
    }
}

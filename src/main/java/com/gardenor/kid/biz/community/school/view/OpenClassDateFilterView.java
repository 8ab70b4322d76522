/*
 * Draws a horizontal row of equal-width date cells, one per DateModel, and lets the user toggle
 * any number of them on and off. Touches land on the row itself rather than on the cells. The
 * ACTION_UP event is copied in onTouchEvent, and the click the framework then delivers through
 * performClick is mapped back to the child under those coordinates. Selected cells are kept as
 * child indexes in one set, which also indexes timeData because children are added in list order.
 * The listener is handed that set after every toggle.
 */
package com.gardenor.kid.biz.community.school.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.biz.community.data.OpenClassOptions;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OpenClassDateFilterView extends LinearLayout {

    /**
     * Last list passed to setTimeData; child i of this layout draws timeData.get(i).
     */
    private List<OpenClassOptions.DateModel> timeData;
    /**
     * Child indexes of the selected cells; this same set instance is what the listener receives.
     */
    private Set<Integer> selectedIndexes = new HashSet<>();
    private DateSelectListener selectListener;

    public OpenClassDateFilterView(Context context) {
        super(context);
    }

    public OpenClassDateFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenClassDateFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectChangeListener(DateSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Deselects every tracked cell and empties the set without calling the listener.
     */
    public void clearSelection() {
        for (Integer index : selectedIndexes) {
            ((DatePickerCell) getChildAt(index)).setSelected(false);
        }
        selectedIndexes.clear();
    }

    public List<OpenClassOptions.DateModel> getTimeData() {
        return timeData;
    }

    /**
     * Rebuilds all cells from the list, dropping old children and selections. Each model gets a
     * new cell with width 0 and weight 1, so the row's width is split evenly: with 4 models each
     * cell takes a quarter. A null list throws at size().
     */
    public void setTimeData(List<OpenClassOptions.DateModel> timeData) {
        removeAllViews();
        selectedIndexes.clear();
        // Making the row clickable lets the base onTouchEvent treat a tap as a click and call
        // performClick.
        setClickable(true);

        this.timeData = timeData;
        for (int i = 0; i < timeData.size(); i++) {
            OpenClassOptions.DateModel dateModel = timeData.get(i);
            DatePickerCell cell = new DatePickerCell(getContext());
            cell.bindModel(dateModel);

            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            addView(cell, params);
        }
    }

    /**
     * Copy of the latest ACTION_UP event, read once by performClick to find the tapped cell;
     * obtain makes a copy because the framework reuses the event it passes in.
     */
    private MotionEvent lastTouchEvent;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastTouchEvent = MotionEvent.obtain(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Without a recorded touch, such as a click not started by a finger, fall back to the
        // default behaviour.
        if (lastTouchEvent == null) {
            return super.performClick();
        }

        int x = (int) lastTouchEvent.getX();
        int y = (int) lastTouchEvent.getY();
        // Cleared at once so a later click without a new touch cannot reuse these coordinates.
        lastTouchEvent = null;

        View cell = findCellAt(x, y);
        if (cell == null) {
            // A tap between cells or on a gone cell still counts as handled but changes nothing.
            return true;
        }

        // The child index equals the model's position in timeData, which is what the listener
        // turns into dates.
        int index = indexOfChild(cell);
        if (cell.isSelected()) {
            cell.setSelected(false);
            selectedIndexes.remove(index);
        } else {
            cell.setSelected(true);
            selectedIndexes.add(index);
        }

        if (selectListener != null) {
            selectListener.onSelectChanged(selectedIndexes);
        }
        return true;
    }

    /**
     * Returns the first visible child whose hit rectangle, in this layout's coordinates like the
     * touch point, contains (x, y), or null.
     */
    private View findCellAt(int x, int y) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            Rect rect = new Rect();
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                return child;
            }
        }
        return null;
    }


    /**
     * Single date cell with no children that paints a weekday label, a filled circle when
     * selected, and the day part of the date.
     */
    private static class DatePickerCell extends View {

        /**
         * Fixed cell height in pixels, applied in onMeasure.
         */
        final static int cellWidth = DensityUtil.dp2px(75);

        private OpenClassOptions.DateModel dateModel;
        private Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint datePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean selected;

        {
            // Paints are set up in an instance initializer, which runs before any constructor
            // body, so all three constructors share it.
            weekPaint.setColor(Color.parseColor("#999999"));
            weekPaint.setTextAlign(Paint.Align.CENTER);
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    getResources().getDisplayMetrics());
            weekPaint.setTextSize(textSize);

            datePaint.setColor(Color.parseColor("#534440"));
            datePaint.setTextAlign(Paint.Align.CENTER);
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                    getResources().getDisplayMetrics());
            datePaint.setTextSize(textSize);

            circlePaint.setColor(Color.parseColor("#FFE83C"));
            circlePaint.setStyle(Paint.Style.FILL);
        }

        public DatePickerCell(Context context) {
            this(context, null);
        }

        public DatePickerCell(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public DatePickerCell(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * The weekend label colour is only set here, never reset; this holds because setTimeData
         * creates a fresh cell for every model.
         */
        public void bindModel(OpenClassOptions.DateModel model) {
            this.dateModel = model;
            if (isWeekend()) {
                weekPaint.setColor(Color.parseColor("#C38700"));
            }
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
            invalidate();
        }

        /**
         * Parses date_time as a local yyyy-MM-dd date and reports whether it falls on Saturday or
         * Sunday; a missing model or an empty string counts as a weekday.
         */
        public boolean isWeekend() {
            if (dateModel == null || TextUtils.isEmpty(dateModel.date_time)) {
                return false;
            }
            Calendar calendar = Calendar.getInstance();
            long millis = DateUtils.parseMillisLocal(dateModel.date_time, "yyyy-MM-dd");
            calendar.setTimeInMillis(millis);

            int day = calendar.get(Calendar.DAY_OF_WEEK);
            return day == Calendar.SUNDAY || day == Calendar.SATURDAY;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Height is forced to exactly cellWidth, so 75 dp becomes 150 px on a density-2
            // screen, while the width spec from the weighted parent is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (dateModel == null) {
                return;
            }

            // Text and circle are centred horizontally; vertical positions are fixed dp offsets
            // from the top.
            int centerX = getWidth() / 2;
            String weekText = dateModel.week;
            canvas.drawText(weekText, centerX, DensityUtil.dp2px(20), weekPaint);

            if (selected) {
                canvas.drawCircle(centerX, DensityUtil.dp2px(46), DensityUtil.dp2px(16), circlePaint);
            }
            datePaint.setColor(0xFF1E1E1E);
            // Draws only what follows the last dash, so a yyyy-MM-dd value shows its two-digit
            // day. With no dash, lastIndexOf gives -1 and the whole string is drawn.
            String text = dateModel.date_time == null ? ""
                    : dateModel.date_time.substring(dateModel.date_time.lastIndexOf("-") + 1);
            canvas.drawText(text, centerX, DensityUtil.dp2px(52), datePaint);
        }
    }

    public interface DateSelectListener {

        /**
         * Called after each toggle with the view's live set of selected child indexes, which may
         * be empty.
         */
        void onSelectChanged(Set<Integer> indexes);
    }
}

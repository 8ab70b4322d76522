/*
 * Draws a horizontal strip of date cells, one per bound bean, and reports the date the user picks.
 * bindData turns the beans into DayCell objects with x offsets, text colors and an initial
 * selection. onMeasure sizes the view to hold all cells end to end, and onDraw lets each cell
 * paint itself at its offset. A tap's lift point is stored in onTouchEvent and later mapped to a
 * cell in onClick, which clears every cell, selects the hit one and notifies the listener. All
 * cells share the static metrics and Paint set up in the constructor, so an instance must exist
 * before cells are drawn.
 */
package com.gardenor.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.main.bean.CourListTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程页日期选择器
 */

public class TabCourTimePickerView extends View implements View.OnClickListener {

    /**
     * Number of cells that fit across the screen's short side; initMetrics divides that width by
     * it to get each cell's width.
     */
    public final static int VISIBLE_COLUMNS = 5;

    private static final int LINE_WIDTH = DensityUtils2.dp2px(1f);
    public static final int PADDING_BOTTOM = DensityUtils2.dp2px(10f);
    public static final int TRIANGLE_HEIGHT = DensityUtils2.dp2px(8f);
    public static int SELECTED_STATE = 1;
    public static int NORMAL_STATE = 0;

    /**
     * 日期数量
     */
    public int itemCount = 21;
    /**
     * Cells in display order; cell i starts at x = i * cellWidth, which is what lets indexOfTouch
     * turn an x coordinate into an index.
     */
    private List<DayCell> bindData;

    /**
     * 当前的触摸点坐标
     */
    private float touchX, touchY;

    private OnTimeChosenListener onChosenListener;
    /**
     * Cell last chosen by a click or by matching currentDate in bindData; refreshSelection clears
     * its flag before selecting again.
     */
    private DayCell selectedCell = null;

    /**
     * Index of the cell refreshSelection selects; bindData sets it to the cell flagged as today
     * and otherwise leaves the previous value.
     */
    private int selectedIndex = 0;// 默认选择的坐标
    private int todayIndex = -1;

    /**
     * The shared cell metrics are recomputed for every new instance, so they follow this context's
     * display density.
     */
    public TabCourTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DayCell.initMetrics(context);
    }

    /**
     * Resets every cell to NORMAL_STATE as a side effect, so the caller only has to flag the hit
     * cell. The index is x divided by the cell width in integer arithmetic: with cellWidth 216, an
     * x of 500 gives 500 / 216 = 2. The y value is not used, and a null or empty list returns -1.
     */
    public static int indexOfTouch(float x, float y, List<DayCell> cells) {
        if (cells == null || cells.size() <= 0) return -1;

        final int count = cells.size();
        for (int i = 0; i < count; i++) {
            cells.get(i).stateFlag = NORMAL_STATE;
        }

        return (int) x / DayCell.cellWidth;
    }

    /**
     * 绑定显示数据
     *
     * @return 今天所在的索引.
     */
    public int bindData(List<CourListTimeBean.CourTimeBean> datas, String currentDate) {
        // Empty input returns 0 and keeps the previous cells. Each bean becomes one cell; bean.day
        // must be non-null because contains is called on it, and currentDate must be non-null
        // because equals is called on it.
        if (datas == null || datas.size() <= 0) return 0;

        int selectedAtIndex = 0;
        // Stays true until the first bean with currDay == 1, which splits "节课" labels into dark
        // grey before today and orange from today on.
        boolean beforeToday = true;// 默认点击在今天之前
        // 准备 数据
        itemCount = datas.size();
        bindData = new ArrayList<DayCell>(itemCount);

        for (int i = 0; i < itemCount; i++) {
            CourListTimeBean.CourTimeBean bean = datas.get(i);
            DayCell dayCell = new DayCell();
            dayCell.stateFlag = NORMAL_STATE;
            dayCell.weekName = bean.dayInWeek;
            if (dayCell.weekName == null) dayCell.weekName = "";
            dayCell.dayLabel = bean.day;
            dayCell.label = bean.text;
            if (dayCell.label == null) dayCell.label = "";
            dayCell.dateString = bean.date;
            dayCell.hasMonth = dayCell.dayLabel.contains("月");
            dayCell.currDayFlag = bean.currDay;
            dayCell.offsetX = i * DayCell.cellWidth;

            // If several beans carry currDay == 1, the last one sets selectedIndex and the return
            // value. With cellWidth 216, the cell at i = 3 starts at x = 648.
            if (bean.currDay == 1) {// 当前选择坐标和默认初始位置
                selectedIndex = i;
                todayIndex = i + 1;
                selectedAtIndex = i;
                beforeToday = false;
            }
            dayCell.isToday = todayIndex == i;

            // 根据label文本给予字体颜色--->dayCell.textColor-------
            if (dayCell.label.contains("评价")) {
                dayCell.textColor = 0xFFFF8200;// 橙色
            } else if (dayCell.label.contains("约课")) {
                dayCell.textColor = 0xFF999999;// 灰色
            } else if (dayCell.label.contains("节课")) {// 今天及之后为橙色, 之前为深灰色
                if (!beforeToday) {
                    dayCell.textColor = 0xFFFF8200;
                } else {
                    dayCell.textColor = 0xFF333333;
                }
            } else {
                dayCell.textColor = 0xFF999999;
            }

            // Only a cell whose date equals currentDate starts selected; if none match, no cell is
            // flagged and selectedCell keeps its old value.
            if (currentDate.equals(bean.date)) {// 选中被点击的日期
                dayCell.stateFlag = SELECTED_STATE;
                selectedCell = dayCell;
            }
            bindData.add(dayCell);
        }

        // Index of the today cell, or 0 when no bean has currDay == 1.
        return selectedAtIndex;
    }

    /**
     * 强制更新选中项.
     */
    public void refreshSelection() {
        if (selectedCell != null) {
            selectedCell.stateFlag = NORMAL_STATE;
        }

        // Needs bindData to have run with more than selectedIndex items. The cell held in
        // selectedCell is cleared first, then the target cell is flagged, the view is redrawn and
        // the listener gets the cell's date, x offset and today flag.
        DayCell cell = bindData.get(selectedIndex);
        if (cell == null) return;
        // 重新设置
        cell.stateFlag = SELECTED_STATE;
        invalidate();
        // 接口通知
        if (onChosenListener != null)
            onChosenListener.onTimeChosen(cell.dateString, cell.offsetX, cell.currDayFlag);

    }

    @Override
    public void onClick(View v) {
        // 根据触摸点选中对应日期
        int index = indexOfTouch(touchX, touchY, bindData);
        // indexOfTouch has already reset all cells, so flagging the hit cell leaves exactly one
        // selected. The coordinates come from the last ACTION_UP. The listener is called without a
        // null check, so setOnChosenCallback must run before a click arrives.
        DayCell cell = bindData.get(index);
        selectedCell = cell;

        cell.stateFlag = SELECTED_STATE;
        invalidate();
        onChosenListener.onTimeChosen(cell.dateString, cell.offsetX, cell.currDayFlag);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) return;
        // Each cell paints at its own offset, and DayCell.draw skips cells outside the clip.
        if (bindData != null && bindData.size() > 0) {
            for (DayCell dayc : bindData) {
                dayc.draw(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bindData == null || bindData.size() <= 0) {
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec
                    .makeMeasureSpec(0, MeasureSpec.EXACTLY));
        } else {
            // Width covers every cell end to end, e.g. 21 cells of 216 px give 4536 px. Height
            // adds the strip below the cells that holds the pointer triangle.
            final int MEASURED_W = DayCell.cellWidth * itemCount;
            final int MEASURED_H = DayCell.cellHeight + PADDING_BOTTOM;
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(MEASURED_W, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(MEASURED_H, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift point is kept. It is stored before super.onTouchEvent, so the click that
        // the release triggers reads where the finger left.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置选中接口回调
     */
    public void setOnChosenCallback(OnTimeChosenListener ot) {
        onChosenListener = ot;
    }

    /**
     * 日期项_.
     */
    private static class DayCell {

        /**
         * Cell height in dp; initMetrics converts it with the display density and rounds, e.g. 44
         * * 3.0 + 0.5 = 132.5, cast to 132 px.
         */
        private static final int HEIGHT_DP = 44;

        /**
         * Shared by every cell and set by initMetrics. The single Paint is reused for all drawing,
         * so each step sets its own color and size before painting.
         */
        private static int cellWidth, cellHeight;
        private static Paint paint;
        private static float textSize, smallTextSize;
        private static float density;
        private static float textBaseline, smallTextBaseline;// 绘制字符串时字体位于笔直上的位置
        private static float textHeight, smallTextHeight;

        /**
         * remainder picks the slot: 0 is the week name in the upper row, 1 is the day label, and 2
         * is the count label centred lower down. Text is centre-aligned, so x is the text's
         * midpoint. With cellWidth 216 and a 3 px line width, the week name centres at 135 - 3 =
         * 132 and the day label at 81 + 3 = 84, side by side. When hasMm is true the caller skips
         * the week name and the day label centres at 108.
         */
        private static void drawLabel(Canvas canvas, String txt, Paint pt, DayCell cell,
                int remainder, float dpSize, boolean hasMm) {
            pt.setTextSize(dpSize);
            final float mm = LINE_WIDTH;
            if (remainder == 0) {// 标签
                canvas.drawText(txt, cell.offsetX + (cellWidth * 5 / 8f) - mm, cellHeight / 2f
                        - textHeight / 8f, pt);
            } else if (remainder == 1) {
                // 日期
                float wx = hasMm ? cellWidth / 2 : (cellWidth * 3 / 8f) + mm;
                canvas.drawText(txt, cell.offsetX + wx, cellHeight / 2f - textHeight / 8f, pt);
            } else {
                canvas.drawText(txt, cell.offsetX + cellWidth / 2, cellHeight * 3 / 4f
                        + textHeight / 8f, pt);
            }
        }

        public static void initMetrics(Context c) {
            // Five cells span the screen's short side whatever the orientation, so a 1080 px side
            // gives 216 px cells.
            final int w = (int) (AppInfoUtils.screenShortSide);
            cellWidth = w / VISIBLE_COLUMNS;
            DisplayMetrics metrics = c.getResources().getDisplayMetrics();
            density = metrics.density;
            cellHeight = (int) (HEIGHT_DP * density + 0.5f);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            final float tsdp = 11f;// 字体大小数字
            smallTextSize = tsdp * density;
            final float sdp = 17;
            textSize = sdp * density;

            Paint.Align textAlign = Paint.Align.CENTER;
            paint.setTextAlign(textAlign);

            paint.setTextSize(textSize);
            Paint.FontMetrics fmr = paint.getFontMetrics();
            textHeight = (int) (fmr.descent - fmr.ascent);
            textBaseline = (int) (textHeight * 1.0f / 2 - fmr.descent);

            paint.setTextSize(smallTextSize);
            Paint.FontMetrics sfmr = paint.getFontMetrics();
            smallTextHeight = (int) (sfmr.descent - sfmr.ascent);
            smallTextBaseline = (int) (smallTextHeight * 1.0f / 2 - sfmr.descent);// 决策baseline的位置
        }

        private String weekName;// 星期几
        private String dayLabel;// xx月xx日
        private String label;// 多少课
        private String dateString;// 日期

        public int textColor;// 文字的颜色

        private int currDayFlag;// 为1时表示今天
        private int offsetX;// X偏移量
        public int stateFlag;// 被点中的状态 0是未点中

        private boolean isToday;

        private boolean hasMonth;// 是否有月份

        /**
         * 绘制生成这个图 ，不需要再绘制单元格的边框
         */
        public void draw(Canvas canvas) {
            // 跳过不绘制
            if (canvas.quickReject(offsetX, 0, offsetX + cellWidth, cellHeight, Canvas.EdgeType.AA))
                return;

            paint.setColor(0xFFF0F0F0);// 灰色分割线
            canvas.drawRect(offsetX, cellHeight, offsetX + cellWidth, cellHeight + PADDING_BOTTOM, paint);

            if (TextUtils.isEmpty(dayLabel)) {
                dayLabel = "";
            }
            if (TextUtils.isEmpty(label)) {
                label = "";
            }
            // True means the week name is hidden. That happens for the today-flagged cell, the
            // isToday cell, or a day label that already holds a month, and the day label then
            // moves to the centre.
            boolean drawWeekName = currDayFlag == 1 || isToday || hasMonth;// 为true时不绘制星期几

            // Unselected cells draw grey and dark text on the background and leave the paint grey,
            // so the triangle blends into the grey strip below.
            if (stateFlag == NORMAL_STATE) {// 需要绘制日期-->[星期几]
                paint.setColor(0xFF9D9D9D);
                if (!drawWeekName) {
                    drawLabel(canvas, weekName, paint, this, 0, smallTextSize, drawWeekName);
                }
                paint.setColor(0xFF333333);
                drawLabel(canvas, dayLabel, paint, this, 1, textSize, drawWeekName);
                paint.setColor(textColor);
                drawLabel(canvas, label, paint, this, 2, smallTextSize, drawWeekName);

                paint.setColor(0xFFF0F0F0);// 灰色分割线
            } else {
                // 被选中的-->矩形面板充满
                paint.setColor(0xFFFF8200);// 选中后是橙色的
                // Selected cells fill orange, draw all text white and leave the paint orange, so
                // the triangle shows as an orange pointer below the cell.
                canvas.drawRect(offsetX, 0, offsetX + cellWidth, cellHeight, paint);

                paint.setColor(Color.WHITE);
                if (!drawWeekName) {
                    drawLabel(canvas, weekName, paint, this, 0, smallTextSize, drawWeekName);
                }
                drawLabel(canvas, dayLabel, paint, this, 1, textSize, drawWeekName);
                drawLabel(canvas, label, paint, this, 2, smallTextSize, drawWeekName);
                paint.setColor(0xFFFF8200);// 选中后是橙色的
            }

            // 绘制倒三角尖角
            Path p = new Path();
            // The triangle's base spans roughly the middle fifth of the cell's bottom edge, and
            // its tip sits TRIANGLE_HEIGHT lower at the centre. With cellWidth 216 the base runs
            // from 86 to 130 and the tip is at 108.
            final int startX = offsetX + (cellWidth / 5 * 2);
            final int startY = cellHeight;

            final int endX = offsetX + cellWidth - (cellWidth / 5 * 2);
            final int endY = startY;

            final int thirdX = offsetX + cellWidth / 2;
            final int thirdY = startY + TRIANGLE_HEIGHT;
            p.moveTo(startX, startY);
            p.lineTo(endX, endY);
            p.lineTo(thirdX, thirdY);
            p.close();
            canvas.drawPath(p, paint);
        }

    }

    /**
     * TabCourTimePickerView 元素被选中接口_.
     */
    public static interface OnTimeChosenListener {
        /**
         * 被选中了哪一天.
         * 
         * @param date
         *            选择中的日期哪天.
         * @param offsetX
         *            选中项的X偏移量.
         */
        void onTimeChosen(String date, int offsetX, int currDayFlag);
    }
}

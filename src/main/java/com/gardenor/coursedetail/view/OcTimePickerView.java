/*
 * Lays out course time slots as a grid of fixed-size cells, one column per inner list given to
 * setData, and draws each cell's text and background according to its state. setData turns the
 * data into TimeCell objects with pixel positions already worked out. onMeasure then sizes the
 * view from the column count and the tallest column, and onDraw asks each cell to draw itself.
 * onTouchEvent stores the lift-off point so that onClick can hit-test it with findCellAt. Only an
 * available cell can become selected; selecting it demotes the previous selection and reports the
 * course id to the listener.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.bean.OCOpenTimeResp;

import java.util.ArrayList;
import java.util.List;

/**
 * class:    选课时间选择器
 */
public class OcTimePickerView extends View implements View.OnClickListener {

    /**
     * Lower bound on the measured height: onMeasure raises the grid height to this value when the
     * rows need less.
     */
    private int maxHeight;

    /**
     * 数据列表
     */
    private List<TimeCell> items;

    /**
     * 选择事件监听者
     */
    private OnItemSelectedListener listener;

    /**
     * 一栏的最大单元数，从这个判断布局整体高度
     */
    private int maxRowCount = 0;
    /**
     * 最后手指触摸坐标
     */
    private float touchX, touchY;

    /**
     * 当前选中条目
     */
    private TimeCell selectedCell;

    /**
     * Only the XML-inflation constructor exists, and items stays null until setData receives at
     * least one column.
     */
    public OcTimePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hit-tests the coordinates saved by onTouchEvent on the last ACTION_UP, because the click
     * callback itself carries no position.
     */
    @Override
    public void onClick(View v) {
        // 查找触摸位置的条目，设置为选中
        TimeCell cell = findCellAt(touchX, touchY, items);
        if (cell == null) {
            return;
        }
        // Disabled slots (is_disabled other than 0) are drawn grey and ignore taps.
        if (cell.state == TimeCell.STATE_IDLE) {
            return;
        }
        // Tapping the current selection again changes nothing and fires no callback.
        if (cell.state == TimeCell.STATE_SELECTED) {
            return;
        }
        cell.state = TimeCell.STATE_SELECTED;
        // Only one cell is selected at a time: the previous one goes back to available before the
        // new one is recorded.
        if (selectedCell != null) {
            // 标记旧选中为可选
            selectedCell.state = TimeCell.STATE_AVAILABLE;
        }
        selectedCell = cell;
        // 回调
        if (listener != null) {
            listener.onItemSelected(cell.courseId);
        }
        // Redraws so that both the newly selected cell and the demoted cell show their new
        // backgrounds.
        invalidate();
    }

    /**
     * 刷新，绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas != null) {
            if (items != null && items.size() > 0) {
                // Cells draw in list order, column by column and top to bottom within a column,
                // each at its own stored pixel position.
                for (TimeCell item : items) {
                    item.draw(canvas);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no cells the view measures 0 by 0, whatever the parent allows.
        if (ListUtils.isNullOrEmpty(items)) {
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        } else {
            // The width always spans all COLUMN_COUNT columns, even when setData supplied fewer,
            // with a PADDING gutter before each column and after the last. For example, with
            // PADDING 24 px and WIDTH 192 px: 24 + (192 + 24) * 7 = 1536 px.
            int width = TimeCell.PADDING + (TimeCell.WIDTH + TimeCell.PADDING) * COLUMN_COUNT;
            // Rows have no top gutter, but each carries PADDING below it, so 3 rows of 109 px with
            // 24 px padding give (109 + 24) * 3 = 399 px; a maxHeight of 500 lifts that to 500.
            int height = (TimeCell.HEIGHT + TimeCell.PADDING) * maxRowCount;
            height = height < maxHeight ? maxHeight : height;
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the ACTION_UP position is kept, and it is stored before super.onTouchEvent so the
        // coordinates are in place when a click from that call reaches onClick.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    public void setMaxHeight(int max) {
        this.maxHeight = max;
    }

    /**
     * 设置选择后的回调
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据
     *
     * @param data 按列分组的时间数据
     */
    public void setData(List<List<OCOpenTimeResp.TimeListBean>> data) {
        // 数据源
        if (items != null) {
            // 清空原数据
            items.clear();
        }
        // 释放原选中
        if (selectedCell != null) {
            // A new data set always drops the selection, and the cells built below start as
            // available or idle, never selected.
            selectedCell = null;
        }
        // 重新填充数据
        maxRowCount = 0;
        // A null list counts as zero columns, leaving items empty (or still null) and the view
        // measured at 0 by 0.
        final int column = data == null ? 0 : data.size();
        for (int c = 0; c < column; c++) {
            // 当前一纵列数据
            List<OCOpenTimeResp.TimeListBean> cData = data.get(c);
            int rowCount = cData.size();
            // 计算最大行数
            maxRowCount = Math.max(rowCount, maxRowCount);
            // The list is created lazily on the first column, so a null or empty data set never
            // allocates it.
            if (items == null) {
                items = new ArrayList<>();
            }
            // 按照行逐个添加到数据源
            for (int r = 0; r < rowCount; r++) {
                OCOpenTimeResp.TimeListBean rData = cData.get(r);
                TimeCell cell = new TimeCell();
                // Column c, row r gets left = PADDING + (WIDTH + PADDING) * c and top = (HEIGHT +
                // PADDING) * r. For example, c = 2 and r = 1 with the sizes above give left 456
                // and top 133.
                cell.left = TimeCell.PADDING + (TimeCell.WIDTH + TimeCell.PADDING) * c;
                cell.top = (TimeCell.HEIGHT + TimeCell.PADDING) * r;
                cell.column = c;
                cell.row = r;
                cell.courseId = rData.course_id;
                cell.timeText = rData.time_str;
                // Only is_disabled equal to 0 yields a tappable cell; any other value maps to
                // idle.
                cell.state = rData.is_disabled == 0? TimeCell.STATE_AVAILABLE :TimeCell.STATE_IDLE;
                items.add(cell);
            }
        }
        // 刷新布局
        requestLayout();
        // requestLayout recomputes the size from the new maxRowCount, and invalidate repaints the
        // cells.
        invalidate();
    }

    /**
     * 查询指定坐标所在的cell
     *
     * @param x                 x
     * @param y                 y
     * @param originalTimeCells 数据列表
     */
    public static TimeCell findCellAt(float x, float y, List<TimeCell> originalTimeCells) {
        // Returns the first cell in list order whose rectangle contains the point. RectF.contains
        // includes the left and top edges but not the right and bottom ones, so points in the
        // gutters return null.
        if (originalTimeCells != null && originalTimeCells.size() > 0) {
            for (TimeCell cell : originalTimeCells) {
                if (new RectF(cell.left, cell.top, cell.left + TimeCell.WIDTH, cell.top + TimeCell.HEIGHT).contains(x, y)) {
                    return cell;
                }
            }
        }
        return null;
    }

    /**
     * 内部类 用于接受回调
     */
    public interface OnItemSelectedListener {
        /**
         * Receives the course id of a newly selected cell; it is never called for disabled cells
         * or for repeat taps on the selection.
         */
        void onItemSelected(String cId);
    }

    // 一屏可见的列数，用于计算单元宽度
    private static final int COLUMNS_PER_SCREEN = 5;
    // 总列数
    private static final int COLUMN_COUNT = 7;

    /**
     * class :    单个时间
     */
    private static class TimeCell {
        // 间隔
        private static final int PADDING = DensityUtil.dp2px(8);
        /**
         * The cell width is the screen's short side split into COLUMNS_PER_SCREEN slices, minus
         * one gutter, computed once when the class loads. For example, a 1080 px side and 24 px
         * padding give 1080 / 5 - 24 = 192 px, so seven columns end up wider than that side.
         */
        private static final int WIDTH = (int) AppInfoUtils.screenShortSide / COLUMNS_PER_SCREEN - PADDING;
        /**
         * The height keeps a 40:70 ratio to the width using integer division, so 192 px gives 40 *
         * 192 / 70 = 109 px.
         */
        private static final int HEIGHT = 40 * WIDTH / 70;
        /**
         * Idle cells take no taps and draw no background; available and selected cells draw their
         * matching GradientDrawable.
         */
        private static final int STATE_IDLE = 0, STATE_SELECTED = 1, STATE_AVAILABLE = 2;
        private static final int COLOR_DISABLED_BG = 0xFFF6F6F6;
        private static final int COLOR_SELECTED_BG = 0xFFFFFBDE;
        // 左上角坐标
        private int top = 0;
        /**
         * left and top form the cell's top-left corner in view pixels, assigned by setData.
         */
        private int left = 0;

        // 画笔
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Each cell owns its Paint, so draw can change the colour and size without affecting other
         * cells.
         */
        private int textSize = DensityUtil.sp2px(14);
        // 显示文字
        private String timeText;
        // 所属课程id
        private String courseId;
        // 状态：空，可选，已选
        private int state = STATE_IDLE;
        // 行列
        private int row, column;
        // 选中背景
        private GradientDrawable selectedBg;
        // 可选背景
        private GradientDrawable availableBg;

        /**
         * Each cell builds its own pair of background drawables, which draw repositions with
         * setBounds on every frame.
         */
        public TimeCell() {
            initBackgrounds();
        }

        /**
         * The null checks always pass on the single call from the constructor, so both drawables
         * are created there.
         */
        private void initBackgrounds() {
            if (selectedBg == null) {
                selectedBg = new GradientDrawable();
                selectedBg.setCornerRadius(DensityUtil.dp2px(8));
                selectedBg.setColor(COLOR_SELECTED_BG);
                selectedBg.setStroke(1, 0xFFFFDD23);
            }
            if (availableBg == null) {
                availableBg = new GradientDrawable();
                availableBg.setCornerRadius(DensityUtil.dp2px(8));
                availableBg.setColor(COLOR_DISABLED_BG);
                availableBg.setStroke(1, 0xFFE3E3E3);
            }
        }

        /**
         * The switch picks the background and text colour by state; the text is then drawn centred
         * in the cell whatever the state.
         */
        public void draw(Canvas canvas) {
            // 绘制背景
            switch (state) {
                case STATE_SELECTED:
                    selectedBg.setBounds(left, top, left + WIDTH, top + HEIGHT);
                    selectedBg.draw(canvas);
                    paint.setColor(0xFF1E1E1E);
                    // 图标
                    Drawable icon = ContextCompat.getDrawable(AppInfoUtils.getAppContext(), CourseDetailResources.DrawableRes.icon_selected_radius);
                    // The check icon is fetched from the app context on every draw of a selected
                    // cell and pinned as a 20 dp square to the bottom-right corner.
                    int w = DensityUtil.dp2px(20);
                    icon.setBounds(left + WIDTH - w, top + HEIGHT - w, left + WIDTH, top + HEIGHT);
                    icon.draw(canvas);
                    break;
                case STATE_AVAILABLE:
                    availableBg.setBounds(left, top, left + WIDTH, top + HEIGHT);
                    availableBg.draw(canvas);
                    paint.setColor(0xFF1E1E1E);
                    break;
                default:
                    paint.setColor(0xFF999999);
                    break;
            }
            // 绘制文字居中
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Offset from the vertical centre to the baseline that centres the glyph box. With
            // ascent -40 and descent 10: (10 - (-40)) / 2 = 25, then 10 - 25 = -15, negated to 15
            // px below the centre.
            int textBaseY = (int) (-(fontMetrics.descent - ((fontMetrics.descent - fontMetrics.ascent) / 2)));
            // With Align.CENTER the x coordinate marks the horizontal middle of the text.
            canvas.drawText(timeText, left + WIDTH / 2, top + HEIGHT / 2 + textBaseY, paint);
        }

    }
}

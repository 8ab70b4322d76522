/*
 * Draws a grid of time slots, one column per inner list and one row per entry, and lets the user
 * pick a single available slot. setSlots turns the nested data into TimeSlot objects with
 * precomputed pixel positions and clears any selection. onMeasure sizes the view for seven columns
 * and the tallest column, and onDraw hands painting to each slot. onTouchEvent stores where the
 * last finger lift happened, so onClick can hit-test that point with findSlotAt, move the
 * selection, pass the slot's label to the listener and redraw.
 */
package com.gardenor.kid.biz.oc.view;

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

import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.util.DisplayConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.oc.data.OcPickerData;
import com.gardenor.kid.core.MainApplication;

import java.util.ArrayList;
import java.util.List;

public class OcTimePickerView extends View implements View.OnClickListener {
    private static final int gap = 5;
    private static final int daysPerWeek = 7;

    private int maxHeight;
    private int maxRowSize = 0;
    private List<TimeSlot> slots;

    private float touchX;
    private float touchY;
    private TimeSlot selectedSlot;

    private TimeSlotSelectListener listener;

    public OcTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The outer list index sets the horizontal position and the inner index the vertical one. A
     * null list builds no slots, and the view then measures 0x0.
     */
    public void setSlots(List<List<OcPickerData.TimePickerItemData>> dataList) {
        if (slots != null) {
            slots.clear();
        }
        if (selectedSlot != null) {
            selectedSlot = null;
        }

        // Reset before scanning so the height in onMeasure reflects only this data set; it ends as
        // the size of the longest inner list.
        maxRowSize = 0;
        int colCount = dataList == null ? 0 : dataList.size();

        for (int i = 0; i < colCount; i++) {
            List<OcPickerData.TimePickerItemData> dataItem = dataList.get(i);
            int rowCount = dataItem.size();

            maxRowSize = Math.max(rowCount, maxRowSize);

            if (slots == null) {
                slots = new ArrayList<>();
            }

            for (int j = 0; j < rowCount; j++) {
                OcPickerData.TimePickerItemData itemData = dataItem.get(j);
                TimeSlot slot = new TimeSlot();
                // cornerRadius doubles as the gap, and one is placed before each column. With
                // slotWidth 192 and cornerRadius 24, column 1 starts at 192 + 48 = 240.
                slot.left = TimeSlot.slotWidth * i + TimeSlot.cornerRadius * (i + 1);
                // Rows stack with the same gap below each slot: slotHeight 109 puts row 2 at (109
                // + 24) * 2 = 266.
                slot.top = (TimeSlot.slotHeight + TimeSlot.cornerRadius) * j;
                slot.row = i;
                slot.column = j;
                slot.label = itemData.label;
                slot.text = itemData.text;
                // Status 0 makes the slot available (STATE_CHECKED: drawn with a background and
                // selectable). Any other status gives STATE_NORMAL, grey text that onClick
                // ignores.
                slot.state = itemData.status == 0 ? TimeSlot.STATE_CHECKED : TimeSlot.STATE_NORMAL;

                slots.add(slot);
            }
        }

        requestLayout();
        invalidate();
    }

    /**
     * The value is only stored; it takes effect at the next measure pass, which this method does
     * not request.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (CollectionUtil.isEmpty(slots)) {
            this.setMeasuredDimension(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        } else {
            // Width always allows seven columns whatever was supplied, e.g. (192 + 24) * 7 + 24 =
            // 1536 px. Height covers the longest column but is never below maxHeight.
            int width = (TimeSlot.slotWidth + TimeSlot.cornerRadius) * daysPerWeek + TimeSlot.cornerRadius;
            int height = (TimeSlot.slotHeight + TimeSlot.cornerRadius) * maxRowSize;
            if (height < maxHeight) {
                height = maxHeight;
            }
            this.setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (slots != null && slots.size() > 0) {
            for (TimeSlot slot : slots) {
                slot.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            // Recorded before super handles the event, so a click that super dispatches for this
            // same lift sees where the finger left the screen.
            case MotionEvent.ACTION_UP:
                touchX = event.getX();
                touchY = event.getY();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A linear scan that returns the first slot whose rectangle holds the point. Points in the
     * gaps between slots, or a null or empty list, give null; RectF.contains excludes the right
     * and bottom edges.
     */
    public static TimeSlot findSlotAt(float x, float y, List<TimeSlot> timeSlots) {
        if (timeSlots != null && timeSlots.size() > 0) {
            for (TimeSlot item : timeSlots) {
                RectF rect = new RectF(item.left, item.top,
                        item.left + TimeSlot.slotWidth, item.top + TimeSlot.slotHeight);
                if (rect.contains(x, y)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        TimeSlot slot = findSlotAt(touchX, touchY, slots);
        // Unavailable slots and the already selected slot are ignored, so a repeated tap neither
        // redraws nor notifies the listener again.
        if (slot == null || slot.state == TimeSlot.STATE_NORMAL
                || slot.state == TimeSlot.STATE_SELECTED) {
            return;
        }

        // The previous selection falls back to available, which keeps at most one slot in
        // STATE_SELECTED.
        slot.state = TimeSlot.STATE_SELECTED;
        if (selectedSlot != null) {
            selectedSlot.state = TimeSlot.STATE_CHECKED;
        }

        selectedSlot = slot;

        if (listener != null) {
            listener.onItemSelected(slot.label);
        }

        invalidate();
    }

    public void setOnItemSelectedListener(TimeSlotSelectListener listener) {
        this.listener = listener;
    }

    public interface TimeSlotSelectListener {
        void onItemSelected(String label);
    }

    private static class TimeSlot {
        private static final int STATE_NORMAL = 0;
        private static final int STATE_SELECTED = 1;
        private static final int STATE_CHECKED = 2;

        private int top = 0;
        private int left = 0;
        private int row;
        private int column;

        private String label;
        private String text;

        private Paint paint;
        private int textSize;
        // selected item background
        private GradientDrawable selectedBackground;
        // normal item background
        private GradientDrawable normalBackground;

        private int state = STATE_NORMAL;

        private static final int unselectedBgColor = 0xfff6faf6;
        private static final int selectedBgColor = 0xfffffbde;
        /**
         * Static initializers run in textual order, so cornerRadius must stay above slotWidth, and
         * slotWidth above slotHeight, for each to read a value that is already set.
         */
        private static final int cornerRadius = DensityUtil.dp2px(8.0F);
        private static final int slotWidth = (int) DisplayConfig.screenWidth / 5 - cornerRadius;
        /**
         * Keeps a 70:40 aspect: slotWidth 192 gives 192 * 40 / 70 = 109 after integer division.
         */
        private static final int slotHeight = slotWidth * 40 / 70;

        {
            // Each slot owns its Paint and both drawables, so setting one slot's bounds or colors
            // leaves the others untouched.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textSize = DensityUtil.sp2px(14.0F);
            initBackgrounds();
        }

        private void initBackgrounds() {
            if (selectedBackground == null) {
                selectedBackground = new GradientDrawable();
                selectedBackground.setCornerRadius(DensityUtil.dp2px(8.0F));
                selectedBackground.setColor(0xfffffbde);
                selectedBackground.setStroke(1, 0xffffdd23);
            }

            if (normalBackground == null) {
                normalBackground = new GradientDrawable();
                normalBackground.setCornerRadius(DensityUtil.dp2px(8.0F));
                normalBackground.setColor(0xfff6faf6);
                normalBackground.setStroke(1, 0xffe3e3e3);
            }
        }

        public void draw(Canvas canvas) {
            switch (state) {
                case STATE_SELECTED:
                    selectedBackground.setBounds(left, top, left + slotWidth, top + slotHeight);
                    selectedBackground.draw(canvas);
                    paint.setColor(0xff1e1e1e);

                    // Fetched on every draw of a selected slot and placed as a 20dp square in the
                    // slot's bottom-right corner.
                    Drawable d = ContextCompat.getDrawable(MainApplication.inst(), R.drawable.icon_selected_radius);
                    int padding = DensityUtil.dp2px(20.0F);
                    d.setBounds(left + slotWidth - padding, top + slotHeight - padding,
                            left + slotWidth, top + slotHeight);
                    d.draw(canvas);
                    break;
                case STATE_CHECKED:
                    normalBackground.setBounds(left, top, left + slotWidth, top + slotHeight);
                    normalBackground.draw(canvas);
                    paint.setColor(0xff1e1e1e);
                    break;
                // Unavailable slots get no background, only grey text.
                case STATE_NORMAL:
                default:
                    paint.setColor(0xff999999);
                    break;
            }

            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);

            // vertical offset that centers the text baseline in the slot
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // With ascent -40 and descent 10, (50 / 2) - 10 = 15, so the baseline lands 15 px
            // below the slot center and the glyphs sit centered on it.
            int baselineOffset = (int) ((fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent);

            canvas.drawText(text, left + slotWidth / 2, top + slotHeight / 2 + baselineOffset, paint);
        }

    }

}

/*
 * Shows a horizontal row of date cells, each drawing a date label above a weekday label taken from
 * a list of slot beans. setData rebuilds the DateItem list with each cell's center x worked out in
 * advance, then requests layout and a redraw. onMeasure sizes the view to fit every cell exactly,
 * and onDraw has each DateItem paint itself. Cell width is a static value fixed from the screen's
 * short side, so five cells span that side.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.coursedetail.bean.OCOpenTimeResp;

import java.util.ArrayList;
import java.util.List;

public class OcDatePickerView extends View {
    private static final int maxVisible = 5;

    private int itemCount = 0;
    private List<DateItem> items;

    public OcDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<OCOpenTimeResp.SlotBean> dataList) {
        if (items != null) {
            items.clear();
        }

        // A null list counts as empty: no items are built and onMeasure collapses the view to 0x0.
        itemCount = dataList == null ? 0 : dataList.size();

        for (int i = 0; i < itemCount; i++) {
            DateItem dateItem = new DateItem();
            OCOpenTimeResp.SlotBean itemData = dataList.get(i);
            // Center x of cell i: with itemWidth 216, cell 2 gets 2 * 216 + 108 = 540.
            dateItem.labelX = i * DateItem.itemWidth + DateItem.itemWidth / 2;
            dateItem.label = itemData.date_str;
            dateItem.subLabel = itemData.week_str;
            dateItem.status = itemData.status;

            if (items == null) {
                items = new ArrayList<>(itemCount);
            }

            items.add(dateItem);
        }

        // 刷新布局
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ListUtils.isNullOrEmpty(items)) {
            this.setMeasuredDimension(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        } else {
            // The width is all cells plus an 8dp tail. For example, four cells of 216 px with 8dp
            // at 24 px give 864 + 24 = 888 px.
            int width = DateItem.itemWidth * itemCount + DensityUtil.dp2px(8.0F);
            int height = DateItem.itemHeight;
            this.setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (items != null && items.size() > 0) {
            for (DateItem item : items) {
                item.draw(canvas);
            }
        }
    }

    private static class DateItem {
        /**
         * Computed once, when DateItem is first used, so screenShortSide must hold its value by
         * then; the int cast is applied before dividing by maxVisible.
         */
        private static final int itemWidth = (int) AppInfoUtils.screenShortSide / maxVisible;
        private static final int itemHeight = DensityUtil.dp2px(72.0F);

        private int labelX;
        private int labelY = DensityUtil.dp2px(39.0F);
        private String label;

        private int subLabelBottomGap = DensityUtil.dp2px(12.0F);
        private String subLabel;

        private Paint paint;
        private int labelTextSize;
        private int subLabelTextSize;
        private int status = 0;

        {
            // Placeholder only; setData overwrites labelX with the cell's own center.
            labelX = itemWidth / 2;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            labelTextSize = DensityUtil.sp2px(18.0F);
            subLabelTextSize = DensityUtil.sp2px(12.0F);
        }

        public void draw(Canvas canvas) {

            paint.setColor(0xff000000);
            paint.setTextSize(labelTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, labelX, labelY, paint);

            // Status 0 keeps the weekday in the same black as the date; any other status draws it
            // in the second color.
            if (status == 0) {
                paint.setColor(0xff000000);
            } else {
                paint.setColor(0xffc28700);
            }

            paint.setTextSize(subLabelTextSize);
            // The weekday baseline sits 12dp above the cell bottom, at 60dp of the 72dp height,
            // below the date baseline fixed at 39dp.
            canvas.drawText(subLabel, labelX, itemHeight - subLabelBottomGap, paint);
        }

    }
}

/*
 * Draws a row of date cells sized so that five fit across the shorter screen edge, and measures
 * itself to the full row width so a scrolling parent can pan it. Each cell shows the weekday above
 * the day number, and the selected cell is filled orange with white text. onTouchEvent records
 * where the finger lifts, and onClick turns that x position into a cell index, marks that cell
 * selected and reports it through OnDateSelectedListener. setDateList clears the selection and
 * measures the row again.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.gardenor.kid.bean.bespoke.BespokeDateBean;

import java.util.List;

/**
 * 选择时间页的日期选择器：一行日期（星期 + 几号），放在横向滚动控件里，点中哪天就回调哪天
 */
public class BespokePickerView extends View implements View.OnClickListener {

    /** 一屏显示的天数 */
    private static final int VISIBLE_COLUMNS = 5;
    /**
     * Cell height in dp; the constructor converts it with the screen density and rounds it.
     */
    private static final int HEIGHT_DP = 60;

    private List<BespokeDateBean> mDateList;
    private OnDateSelectedListener mCallBack;
    /**
     * -1 means no cell is selected, and onDraw then fills none.
     */
    private int mSelectedIndex = -1;

    private final int mCellWidth;
    private final int mCellHeight;
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** 当前的触摸点坐标 */
    private float mTouchX;

    public BespokePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mDensity = metrics.density;
        // Uses the shorter edge so the cell width stays the same in landscape; on a 1080 by 1920
        // screen each cell is 216 px.
        mCellWidth = Math.min(metrics.widthPixels, metrics.heightPixels) / VISIBLE_COLUMNS;
        mCellHeight = (int) (HEIGHT_DP * mDensity + 0.5f);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置要显示的日期
     */
    public void setDateList(List<BespokeDateBean> dateList) {
        mDateList = dateList;
        // A new list may be shorter, so an old index could point at the wrong day or past the end.
        mSelectedIndex = -1;
        requestLayout();
        invalidate();
    }

    /**
     * 设置日期被选中的回调
     */
    public void setCallBack(OnDateSelectedListener callBack) {
        mCallBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // super.onTouchEvent performs the click on ACTION_UP, so onClick reads this point
            mTouchX = event.getX();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 根据触摸点选中对应日期
     */
    @Override
    public void onClick(View v) {
        if (mDateList == null || mCellWidth <= 0) {
            return;
        }
        // Continuing the example, a finger lifted at x 450 gives 450 / 216 = 2, the third day; a
        // point beyond the last cell is ignored.
        int index = (int) mTouchX / mCellWidth;
        if (index < 0 || index >= mDateList.size()) {
            return;
        }
        mSelectedIndex = index;
        invalidate();
        if (mCallBack != null) {
            BespokeDateBean bean = mDateList.get(index);
            mCallBack.onDateSelected(bean.isToday, index, bean.completeDate);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = mDateList == null ? 0 : mDateList.size();
        // Measure specs are ignored: 7 days at 216 px give a width of 1512 px, and an empty list
        // measures 0 by 0.
        setMeasuredDimension(mCellWidth * count, count == 0 ? 0 : mCellHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDateList == null) {
            return;
        }
        for (int i = 0; i < mDateList.size(); i++) {
            BespokeDateBean bean = mDateList.get(i);
            int left = i * mCellWidth;
            float centerX = left + mCellWidth / 2f;
            boolean selected = i == mSelectedIndex;
            if (selected) {
                mPaint.setColor(0xFFFF8200);// 选中后是橙色的
                canvas.drawRect(left, 0, left + mCellWidth, mCellHeight, mPaint);
            }
            // 周六、日用橙色字
            int textColor = bean.isWeeked == BespokeDateBean.TRUE ? 0xFFFF8200 : 0xFF333333;
            // Weekday label colour: white when selected, dark for today, grey for other days.
            mPaint.setColor(selected ? Color.WHITE : (bean.isToday == BespokeDateBean.TRUE ? 0xFF333333 : 0xFF9D9D9D));
            mPaint.setTextSize(12 * mDensity);
            canvas.drawText(bean.week == null ? "" : bean.week, centerX, mCellHeight * 0.4f, mPaint);
            // Day number colour: white when selected, orange for weekend days, dark otherwise.
            mPaint.setColor(selected ? Color.WHITE : textColor);
            mPaint.setTextSize(17 * mDensity);
            canvas.drawText(bean.date == null ? "" : bean.date, centerX, mCellHeight * 0.8f, mPaint);
        }
    }

    /**
     * 日期被选中
     */
    public interface OnDateSelectedListener {
        /**
         * @param dayType 1 今天  0 其它（{@link BespokeDateBean#isToday}）
         * @param index   第几天
         * @param date    完整日期 yyyy-MM-dd
         */
        void onDateSelected(int dayType, int index, String date);
    }
}

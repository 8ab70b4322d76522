/*
 * Shows one tappable cell per open day in a horizontal row. setTimeInfos builds the cells through
 * TeaTimesAdapter, and bind stores the listener and the teacher item that each tap reports. Each
 * tap passes the tapped cell's child index along with the bound item.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gardenor.bespoke.adapter.TeaTimesAdapter;
import com.gardenor.bespoke.bean.ColTeaInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏老师的开课时间：每天一格（日期和可约数），点击某一天交给 OnTimeClickListener
 */
public class MyTeaTimesView extends LinearLayout implements View.OnClickListener {

    public interface OnTimeClickListener {
        void onTimeClick(int position, ColTeaInfoBean.CtItemBean itemBean);
    }

    private OnTimeClickListener mListener;
    private ColTeaInfoBean.CtItemBean mItemBean;

    public MyTeaTimesView(Context context) {
        this(context, null);
    }

    public MyTeaTimesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTimeInfos(List<ColTeaInfoBean.TimeInfoBean> timeInfos) {
        removeAllViews();
        // A null list becomes an empty one, so the row is just cleared.
        TeaTimesAdapter adapter = new TeaTimesAdapter(getContext(), timeInfos == null ? new ArrayList<>() : timeInfos);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh view for each day, so
            // every call rebuilds all the cells.
            View item = adapter.getView(i, null, this);
            item.setOnClickListener(this);
            addView(item);
        }
    }

    public void bind(OnTimeClickListener listener, ColTeaInfoBean.CtItemBean itemBean) {
        mListener = listener;
        mItemBean = itemBean;
    }

    /**
     * 点在某一天上时 position 是那一天的序号，点在空白处为0
     */
    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        // indexOfChild returns -1 for a view that is not a child, and Math.max turns that into 0.
        int position = v == this ? 0 : Math.max(0, indexOfChild(v));
        mListener.onTimeClick(position, mItemBean);
    }
}

/*
 * Feeds DiligentAwardBean rows to a ListView, reusing row views through a holder kept in each
 * view's tag and handing the drawing of each row to ItemDiligentStudentAwardView. The type given
 * at construction stays fixed for the adapter's life: it picks the row background and is passed on
 * to each row view. Data changes only through updateData, which appends or clears and then
 * notifies the list.
 */
package com.gardenor.course.diligentaward.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.gardenor.course.bean.diligentaward.DiligentAwardBean;
import com.gardenor.course.diligentaward.view.ItemDiligentStudentAwardView;

import java.util.ArrayList;
import java.util.List;

import app.res2.R2;

/**
 * 勤学奖列表
 */

public class DiligentAwardAdapter extends BaseAdapter {

    /**
     * Stays null until the first updateData call, so getCount reports 0 before any data arrives.
     */
    private List<DiligentAwardBean> data;
    private int type; // 1- 当期勤学奖  2- 往期活动
    private Activity activity;

    public DiligentAwardAdapter(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * 设置数据，传入 null 时清空
     *
     * @param data
     */
    public void updateData(List<DiligentAwardBean> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        if (data == null) {
            this.data.clear();
        } else {
            // Non-null input is appended, not swapped in: to replace the rows, a caller first
            // passes null and then the new list.
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R2.layout.item_diligent_student_ward, parent, false);
            holder.bindViews(convertView);
        } else {
            // A recycled view already carries the holder that bindViews stored as its tag.
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.bindData(position);//直接刷新数据
        return convertView;
    }

    private class ItemViewHolder {
        private FrameLayout root;
        private ItemDiligentStudentAwardView awardView;
        public void bindViews(View convertView) {
            convertView.setTag(this);
            root = (FrameLayout) convertView.findViewById(R2.id.mFlRoot);
            awardView = (ItemDiligentStudentAwardView) convertView.findViewById(R2.id.mDiligentStudentAwardView);
        }

        public void bindData(int position) {
            DiligentAwardBean dataObj = (DiligentAwardBean) getItem(position);
            if (dataObj == null) {
                return;
            }
            // Only type 2 gets color_F4F4F4; every other type, including 1, gets color_FFEE33.
            root.setBackgroundColor(root.getResources().getColor(type == 2 ? R2.color.color_F4F4F4 : R2.color.color_FFEE33));
            awardView.bind(activity, position, type, dataObj);
        }
    }
}

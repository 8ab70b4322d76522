/*
 * Horizontal list adapter that shows each fixed-time option as a padded, centered text cell, with
 * the weekday above the time. The adapter keeps its own copy of the list: setDatas replaces it,
 * removeRegular deletes one entry by id, and a tap hands the bound option to
 * RegularCallback.onRegularChanged. When the list is empty after a removal call, the callback's
 * onReset runs.
 */
package com.gardenor.bespoke.ui.regular;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.bespoke.bean.TeacherBindTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 约课成功页“固定上课”：老师可以固定的时间，点一项交给 RegularCallback；都去掉后 onReset
 */
public class RegularTimeAdapter extends RecyclerView.Adapter<RegularTimeAdapter.TimeHolder> {

    private final RegularCallback callback;
    private final String teacherId;
    private final List<TeacherBindTimeBean.RegularBean> datas = new ArrayList<>();

    public RegularTimeAdapter(RegularCallback callback, String teacherId) {
        this.callback = callback;
        this.teacherId = teacherId;
    }

    public void setDatas(ArrayList<TeacherBindTimeBean.RegularBean> list) {
        // Copies into the adapter's own list, so later changes to the caller's list do not show
        // here; a null list simply empties the adapter.
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 去掉已固定（或不能再固定）的时间
     */
    public void removeRegular(String id) {
        // Only the first entry with a matching id is removed; an unknown id removes nothing.
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(datas.get(i).getId(), id)) {
                datas.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
        // Runs after every call, whether or not an id matched, so calling this on an already empty
        // list also triggers onReset.
        if (datas.isEmpty()) {
            callback.onReset();
        }
    }

    @NonNull
    @Override
    public TimeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int pad = DensityUtils2.dp2px(10f);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFF3E0);
        return new TimeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeHolder holder, int position) {
        TeacherBindTimeBean.RegularBean bean = datas.get(position);
        holder.text.setText(bean.getWeek() + "\n" + bean.getTime());
        // The listener captures the bean bound at this position; rebinding the holder replaces it
        // with the new position's bean.
        holder.text.setOnClickListener(v -> callback.onRegularChanged(bean));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class TimeHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TimeHolder(@NonNull TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}

/*
 * Shows one-on-one lesson schedule entries in a RecyclerView. Items with lessonType -1 become an
 * empty placeholder View; every other type becomes a Course1V1ItemView bound through setItemData.
 * The adapter is on the default EventBus from the activity lifecycle's create callback until its
 * destroy callback, and uses EvaluateStateEvent to clear the comment entry of a matching
 * appointment and redraw it. setData takes the caller's list by reference, sets isEnd = 1 on each
 * bean and refreshes everything.
 */
package com.gardenor.course.schedule.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.course.bean.event.EvaluateStateEvent;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.course.view.Course1V1ItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 1对1课程课表适配器
 **/
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {

    private Activity activity;
    private List<ScheduleCourBean> items;
    /**
     * Holds the lifecycle callbacks that register this adapter on EventBus on create and
     * unregister it on destroy.
     */
    private BaseLifecycle lifecycle;

    public ScheduleAdapter(FragmentActivity activity) {
        this.activity = activity;
        lifecycle = new BaseLifecycle(activity) {
            @Override
            public void onCreate() {
                EventBus.getDefault().register(ScheduleAdapter.this);
            }

            @Override
            public void onDestroy() {
                EventBus.getDefault().unregister(ScheduleAdapter.this);
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, int position) {
        ScheduleCourBean item = items.get(position);
        // The placeholder View for lessonType -1 fails this check, so it stays blank.
        if (holder.itemView instanceof Course1V1ItemView) {
            ((Course1V1ItemView) holder.itemView).setItemData(item);
        }
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ScheduleViewHolder holder;
        // viewType comes from the item's lessonType; any value other than -1 uses the one-on-one
        // view.
        if (viewType == -1) {
            View tempview = new View(activity);
            holder = new ScheduleViewHolder(tempview);
        } else {
            Course1V1ItemView itemView = new Course1V1ItemView(activity);
            holder = new ScheduleViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        // Zero until setData provides a non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ScheduleCourBean item = items.get(position);
        return item.lessonType;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvalutionResult(EvaluateStateEvent event) {
        if (event == null) {
            return;
        }
        if (items != null) {
            for (ScheduleCourBean item : items) {
                // Matches on appointId with null-aware equality; several matching rows are each
                // redrawn.
                if (TextUtils.equals(item.appointId, event.appointId)) {
                    item.commentEntry = "n";
                    notifyItemChanged(items.indexOf(item));
                }
            }
        }
    }

    public void setData(List<ScheduleCourBean> data) {
        if (items == null) {
            items = new ArrayList<>();
        }

        // Uses the passed list directly; a null argument empties the adapter.
        items = data;

        if (!ListUtils.isNullOrEmpty(data)) {
            for (ScheduleCourBean bean : items) {
                // Every row is marked isEnd = 1 before the full refresh below.
                bean.isEnd = 1;
            }
        }

        notifyDataSetChanged();
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {

        public ScheduleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

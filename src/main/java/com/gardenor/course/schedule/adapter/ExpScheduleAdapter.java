/*
 * Shows trial-lesson schedule entries in a RecyclerView and picks each row's view class from the
 * bean's lessonType. A lessonType of -1 gets a bare placeholder View, 1 gets
 * ExpCourseAfter1V1ViewV2, and any other value gets ExpCourseAfterExcept1V1ViewV2;
 * onBindViewHolder uses instanceof to call the matching setter. The adapter registers itself on
 * the default EventBus when the activity's lifecycle is created and unregisters it when the
 * lifecycle is destroyed. While registered, an EvaluateStateEvent clears the comment entry of the
 * matching appointment and redraws that row.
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
import com.gardenor.course.testcourse.view.v2.ExpCourseAfter1V1ViewV2;
import com.gardenor.course.testcourse.view.v2.ExpCourseAfterExcept1V1ViewV2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 体验课课表适配器
 **/
public class ExpScheduleAdapter extends RecyclerView.Adapter<ExpScheduleAdapter.ExpScheduleViewHolder> {

    private Activity activity;
    private List<ScheduleCourBean> items;
    /**
     * The lifecycle callbacks pair each EventBus register with an unregister, so the adapter stops
     * getting events once the activity is destroyed.
     */
    private BaseLifecycle lifecycle;

    public ExpScheduleAdapter(FragmentActivity activity) {
        this.activity = activity;
        lifecycle = new BaseLifecycle(activity) {
            @Override
            public void onCreate() {
                EventBus.getDefault().register(ExpScheduleAdapter.this);
            }

            @Override
            public void onDestroy() {
                EventBus.getDefault().unregister(ExpScheduleAdapter.this);
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull ExpScheduleViewHolder holder, int position) {
        ScheduleCourBean item = items.get(position);
        View itemView = holder.itemView;
        // The placeholder View used for lessonType -1 matches neither branch, so those rows get no
        // data.
        if (itemView instanceof ExpCourseAfterExcept1V1ViewV2) {
            ((ExpCourseAfterExcept1V1ViewV2) itemView).setItemData(item);
        } else if (itemView instanceof ExpCourseAfter1V1ViewV2) {
            ((ExpCourseAfter1V1ViewV2) itemView).setData(item);
        }
    }

    @NonNull
    @Override
    public ExpScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExpScheduleViewHolder holder;
        // viewType is the item's lessonType from getItemViewType.
        if (viewType == -1) {
            View tempview = new View(activity);
            holder = new ExpScheduleViewHolder(tempview);
        } else if (viewType == 1) {
            ExpCourseAfter1V1ViewV2 itemView = new ExpCourseAfter1V1ViewV2(activity);
            holder = new ExpScheduleViewHolder(itemView);
        } else {
            ExpCourseAfterExcept1V1ViewV2 itemView = new ExpCourseAfterExcept1V1ViewV2(activity);
            holder = new ExpScheduleViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of zero, so RecyclerView won't ask for a position before
        // setData has run.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ScheduleCourBean item = items.get(position);
        return item.lessonType;
    }

    /**
     * Delivered on the main thread, where RecyclerView expects notify calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvalutionResult(EvaluateStateEvent event) {
        if (event == null) {
            return;
        }
        if (items != null) {
            for (ScheduleCourBean item : items) {
                // TextUtils.equals treats two nulls as equal; every matching item is updated, not
                // just the first.
                if (TextUtils.equals(item.appointId, event.appointId)) {
                    // Set to "n" once an appointment's evaluation result arrives, and the row is
                    // redrawn from the updated bean.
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

        // Keeps the caller's list object itself, so later changes to it by the caller also change
        // what the adapter shows.
        items = data;

        if (!ListUtils.isNullOrEmpty(data)) {
            for (ScheduleCourBean bean : items) {
                // Each bean supplied is given isEnd = 1 before the full refresh.
                bean.isEnd = 1;
            }
        }

        notifyDataSetChanged();
    }

    public static class ExpScheduleViewHolder extends RecyclerView.ViewHolder {

        public ExpScheduleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

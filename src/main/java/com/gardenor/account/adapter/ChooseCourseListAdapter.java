/*
 * Lists courses in a RecyclerView and returns the tapped one to the hosting activity as its
 * result. A tap records selectedPosition and rebinds that row, which bindItem draws as selected.
 * After 400 ms, the appoint id and start timestamp are put into a RESULT_OK intent and the
 * activity finishes. setData marks every item as ended, so each bound row takes the ended branch
 * in bindStatus.
 */
package com.gardenor.account.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;

import com.gardenor.account.R2;
import com.gardenor.account.bean.ChooseCourseBean;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.widget.image.WebImageView;

import java.util.List;

public class ChooseCourseListAdapter extends RecyclerView.Adapter<ChooseCourseListAdapter.AppointedVH> {
    private Activity activity;

    /**
     * This is null until setData is called, and getItemCount reports 0 in that case.
     */
    private List<ChooseCourseBean> courses;

    public ChooseCourseListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A value of -1 means no row is selected; bindItem compares this value with the holder's
     * adapter position.
     */
    public int selectedPosition = -1;

    private void finishWithResult(ChooseCourseBean item) {
        Intent intent = new Intent();
        intent.putExtra("extra_appoint_id", item.appointId)
                .putExtra("extra_s_timestamp", item.startTimestamp);
        // With a null activity nothing happens: no result is set and nothing finishes.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    private void onItemClick(int position, ChooseCourseBean item, View view) {
        selectedPosition = position;
        notifyItemChanged(position);
        // The 400 ms delay leaves the selected row visible before the activity closes. The item
        // itself, not the position, is captured for the result.
        view.postDelayed(() -> finishWithResult(item), 400);
    }

    @Override
    public void onBindViewHolder(@NonNull AppointedVH holder, int position) {
        ChooseCourseBean item = this.courses.get(position);
        holder.bindItem(item);
        // The listener captures the position and item from this bind, while bindItem reads
        // getAdapterPosition for its selection check.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, item, v);
        });
    }

    @Override
    public int getItemCount() {
        return this.courses == null ? 0 : this.courses.size();
    }

    @NonNull
    @Override
    public AppointedVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R2.layout.itemview_choose_course_time, parent, false);
        return new AppointedVH(view);
    }

    class AppointedVH extends RecyclerView.ViewHolder {

        @BindView(R2.id.cb_sel_item)
        ImageView mIvSel;

        @BindView(R2.id.tv_course_status)
        TextView mTvCourseStatus;

        @BindView(R2.id.tv_course_date)
        TextView mTvCourseDate;

        @BindView(R2.id.tv_course_name)
        TextView mTvCourseName;

        @BindView(R2.id.tv_course_unit)
        TextView mTvClassUnit;

        @BindView(R2.id.tv_course_type)
        TextView mTvClassType;

        @BindView(R2.id.iv_teacher_avatar)
        WebImageView mIvTeaPic;

        @BindView(R2.id.tv_tea_name)
        TextView mTvTeaName;

        @BindView(R2.id.tv_h5_tag)
        TextView mTvH5Tag;

        AppointedVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        private void bindItem(ChooseCourseBean item) {
            int i = getAdapterPosition();
            mIvSel.setSelected(i == selectedPosition);
            mTvTeaName.setText(item.teaName);
            mTvCourseDate.setText(item.courseDateTime);
            mIvTeaPic.loadImage(item.teaPic, R2.drawable.tea);
            // The H5 tag appears only when supportH5 is exactly 1; any other value hides it.
            if (item.supportH5 == 1) {
                mTvH5Tag.setVisibility(View.VISIBLE);
                mTvH5Tag.setText(item.h5Tag);
            } else {
                mTvH5Tag.setVisibility(View.GONE);
            }

            bindUnit(item);
            bindStatus(item);
            bindCourseName(item);
        }

        private void bindCourseName(ChooseCourseBean item) {
            mTvCourseName.setText(item.courseNameLesson);
            mTvClassType.setText(item.lessonTypeText);
        }

        private void bindStatus(ChooseCourseBean item) {
            Drawable bg = mTvCourseStatus.getBackground();
            if (item.isEnd == 1) {
                // Ended rows get opaque red text (0xFFFF7171) and a background at alpha 41 of 255,
                // about 16% opacity. Rows that are not ended are left untouched.
                mTvCourseStatus.setTextColor(0xFFFF7171);
                bg.setAlpha(41);

                if (!TextUtils.isEmpty(item.absentText)) {
                    mTvCourseStatus.setVisibility(View.VISIBLE);
                    mTvCourseStatus.setText(item.absentText);
                } else {
                    mTvCourseStatus.setText("");
                    mTvCourseStatus.setVisibility(View.GONE);
                }
            }
        }

        private void bindUnit(ChooseCourseBean item) {
            StringBuilder unit = new StringBuilder();
            // Builds "top>unit" with the separator only when both parts are non-empty. Top "A" and
            // unit "B" give "A>B", top alone gives "A", and neither gives an empty label.
            if (!TextUtils.isEmpty(item.courseNameTop)) {
                unit.append(item.courseNameTop);
            }
            if (!TextUtils.isEmpty(item.courseNameTop) && !TextUtils.isEmpty(item.courseNameUnit)) {
                unit.append(">");
            }
            if (!TextUtils.isEmpty(item.courseNameUnit)) {
                unit.append(item.courseNameUnit);
            }

            mTvClassUnit.setText(unit);
        }
    }

    public void setData(List<ChooseCourseBean> courses) {
        this.courses = courses;

        if (!ListUtils.isNullOrEmpty(this.courses)) {
            for (ChooseCourseBean item : this.courses) {
                item.isEnd = 1;// 是否结束，1为已结束
            }
        }

        // Rebinds every row after the list is replaced; selectedPosition is not reset here.
        notifyDataSetChanged();
    }
}

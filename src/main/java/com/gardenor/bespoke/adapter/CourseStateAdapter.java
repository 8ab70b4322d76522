/*
 * Backs a list of booked courses with CourseState rows and recycles row views through
 * CourseViewHolder. Data enters through setCourseStates, which replaces the rows, or
 * updateCourseStates, which appends when isFire is true; both refresh the list. getView fills each
 * row's time, lesson, type and unit, drawing a NEW badge when the course supports H5, and picks
 * the seal image and enabled look from state. The preview label carries the row's appointId as its
 * tag; onClick reads it back to open the course detail page and then finishes the host activity.
 */
package com.gardenor.bespoke.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.widget.DrawableSpan;
import com.gardenor.bespoke.bean.CourseStateBean.CourseState;

import app.res.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约成功课程列表
 */
public class CourseStateAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Host activity, used to inflate rows, to open the detail page and to be finished after a
     * preview tap.
     */
    private Activity activity;
    /**
     * Backing rows; the field is never reassigned, so getCount can read its size directly.
     */
    private List<CourseState> courseStates = new ArrayList<>();

    public CourseStateAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replace mode: clears old rows before adding these; a null list is ignored.
     */
    public void setCourseStates(List<CourseState> courseStates) {
        updateCourseStates(courseStates, false);
    }

    // new [默认新一代互动教材]
    public static CharSequence createNewBadge(String lesson, String h5Tag) {

        // 标签
        TextView tv = new TextView(AppInfoUtils.getAppContext());
        // 文字
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // 内边距
        int padding = DensityUtils2.dp2px(1.0F);
        // Horizontal padding is four times the vertical: with padding equal to 1dp in pixels, the
        // sides get 4dp and top and bottom get 1dp.
        tv.setPadding(padding * 4, padding, padding * 4, padding);
        // 背景色
        GradientDrawable background = new GradientDrawable();
        // Corner radius matches the 4dp side padding, so the rounded ends fit the text inset.
        background.setCornerRadius(padding * 4);
        background.setColor(0xFF26B7FF);
        tv.setBackground(background);
        // 内容
        tv.setText(TextUtils.isEmpty(h5Tag) ? "新一代互动教材" : h5Tag);
        // The TextView is never attached to a window, so it is measured, laid out and drawn by
        // hand into a bitmap of its measured size; the badge ends up as a picture, not live text.
        tv.measure(-1, -1);
        int w = tv.getMeasuredWidth();
        int h = tv.getMeasuredHeight();
        tv.layout(0, 0, w, h);
        // ARGB_8888 has an alpha channel, so the area outside the rounded corners stays
        // transparent.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        tv.draw(canvas);
        Drawable drawable = new BitmapDrawable(bitmap);
        // The span needs bounds to know how much room the image takes in the line.
        drawable.setBounds(0, 0, w, h);

        // "NEW " is a placeholder: for lesson "L3" the text is "NEW L3", and the span over indices
        // 0 to 3 draws the badge in place of "NEW", leaving the space before the lesson.
        SpannableString spannableString = new SpannableString("NEW " + lesson);
        DrawableSpan span = new DrawableSpan(drawable);
        spannableString.setSpan(span, 0, 3, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * isFire 为 false 时先清空原有数据，否则追加
     */
    public void updateCourseStates(List<CourseState> courseStates, boolean isFire) {
        // A null list changes nothing and triggers no refresh.
        if (courseStates == null) {
            return;
        }
        // False replaces the rows, true appends; duplicates are not filtered.
        if (!isFire) {
            this.courseStates.clear();
        }
        this.courseStates.addAll(courseStates);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courseStates.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position >= 0 && position < courseStates.size()) {
            return courseStates.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow a row when the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseViewHolder holder = null;

        // A new row is inflated once, gets its holder as tag and has its listeners wired; recycled
        // rows reuse all of this.
        if (convertView == null) {
            holder = new CourseViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R2.layout.course_state_succ_layout, parent, false);
            convertView.setTag(holder);
            holder.lessonTypeView = ((TextView) convertView.findViewById(R2.id.tv_course_type));
            holder.timeView = ((TextView) convertView.findViewById(R2.id.time));
            holder.unitView = ((TextView) convertView.findViewById(R2.id.tv_course_unit));
            holder.lessonView = ((TextView) convertView.findViewById(R2.id.lesson));
            convertView.setOnClickListener(this);
            // Giving the row itself the tag_first id lets onClick tell row taps apart from preview
            // taps.
            convertView.setId(R2.id.tag_first);
            holder.sealView = ((ImageView) convertView.findViewById(R2.id.iv_seal));
            holder.previewView = ((TextView) convertView.findViewById(R2.id.tv_preview));
            holder.previewView.setOnClickListener(this);
        } else {
            holder = (CourseViewHolder) convertView.getTag();
        }
        CourseState course = courseStates.get(position);
        holder.state = course;
        holder.timeView.setText(course.courseDateTime);
        // The badge bitmap is rebuilt on every bind of an H5-capable course.
        if (course.mCourseSupportH5) {
            holder.lessonView.setText(createNewBadge(course.lesson, course.h5Tag));
        } else {
            holder.lessonView.setText(course.lesson);
        }
        holder.lessonTypeView.setText(course.lessonTypeText);

        // A unit of empty text or "-" hides the unit view.
        if (!StringUtils.isEmpty(course.levelUnit) && !course.levelUnit.equals("-")) {
            holder.unitView.setText(course.levelUnit);
            holder.unitView.setVisibility(View.VISIBLE);
        } else {
            holder.unitView.setVisibility(View.GONE);
        }
        // Re-tagged on every bind because recycled rows would otherwise keep a previous course's
        // appointId.
        holder.previewView.setTag(course.appointId);
        // Only states 1 and 0 set the seal and preview; any other value stays enabled and leaves
        // both as the view last showed them.
        boolean isEnable = true;

        switch (course.state) {
            // Booked: preview is shown only when previewStatus is 1.
            case 1:
                holder.sealView.setImageResource(R2.drawable.icon_seal_appoint);
                if (course.previewStatus == 1) {
                    holder.previewView.setVisibility(View.VISIBLE);
                } else {
                    holder.previewView.setVisibility(View.GONE);
                }
                break;
            // Not obtained: row is greyed out and preview is hidden.
            case 0:
                isEnable = false;
                holder.sealView.setImageResource(R2.drawable.icon_seal_unget);
                holder.previewView.setVisibility(View.GONE);
                break;
        }
        // Only lesson, unit and time follow the enabled flag; the type label keeps its look.
        holder.lessonView.setEnabled(isEnable);
        holder.unitView.setEnabled(isEnable);
        holder.timeView.setEnabled(isEnable);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Taps on the whole row (tag_first) do nothing here; only the preview label navigates.
        int id = v.getId();
        if (id != R2.id.tag_first && id == R2.id.tv_preview) {
            if (activity == null) {
                return;
            }
            String appointId = (String) v.getTag();
            PageRouterUtil.openCourseDetail(activity, appointId, 1);
            // The host activity closes after the detail page is opened with the appointId and the
            // value 1.
            activity.finish();
        }
    }

    /**
     * Caches a row's child views so getView does not repeat findViewById on recycled rows.
     */
    private static class CourseViewHolder {
        public TextView lessonView;
        public TextView timeView;
        public TextView unitView;
        public CourseState state;
        public ImageView sealView;
        public TextView previewView;
        public TextView lessonTypeView;//课程类型
    }
}

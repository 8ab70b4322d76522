/*
 * Feeds a RecyclerView of study-plan rows from one list of course beans, where each bean's
 * itemType chooses one of four row kinds. onCreateViewHolder inflates the layout for types 1 to 4,
 * and each holder fills its views through ButterKnife. onBindViewHolder then dispatches on the
 * holder's class to a bind method that casts the bean at that position to the matching subclass,
 * so a bean's itemType must agree with its class. Clicks lead to a course detail page, the
 * plan-book activity or a web page. setData replaces the list contents in place and redraws every
 * row.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.classroom.AppState;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.bespoke.bean.StudyPlanBean;
import com.gardenor.bespoke.ui.PlanBookBespokeActivity;

import res.R;
import app.res.R2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are courseType values that bindExtraCourse and onExtraButtonClick handle specially;
     * any other courseType gets no tracking event and no extra URL parameters.
     */
    private static final int COURSE_TYPE_IUR = 22;
    private static final int COURSE_TYPE_CTP = 29;

    /**
     * Used to inflate rows, read colors and start every page opened from a click.
     */
    private Context context;
    /**
     * The list is held by reference, not copied: setData clears and refills this same list, so the
     * caller's list must be mutable and is changed as well.
     */
    private List<StudyPlanBean.BaseCourseBean> courses;

    /**
     * Created on the first plan-book click and reused by every later one.
     */
    private Intent planBookIntent;

    public StudyPlanAdapter(Context context, List<StudyPlanBean.BaseCourseBean> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own itemType is the view type, so it must be one of the values 1 to 4 that
        // onCreateViewHolder inflates.
        return courses.get(position).itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type; a holder of none of these classes is
        // left unbound.
        if (holder instanceof AppointedCourseVH) {
            bindAppointedCourse((AppointedCourseVH) holder, position);
        } else if (holder instanceof WaitingCourseVH) {
            bindWaitingCourse((WaitingCourseVH) holder, position);
        } else if (holder instanceof ExtraCourseVH) {
            bindExtraCourse((ExtraCourseVH) holder, position);
        } else if (holder instanceof DoneCourseVH) {
            bindDoneCourse((DoneCourseVH) holder, position);
        }
    }

    /**
     * 绑定已预约课程
     */
    private void bindAppointedCourse(@NonNull AppointedCourseVH holder, int position) {
        // The cast holds only if type 1 rows always carry an AppointedCourseBean; otherwise it
        // throws ClassCastException.
        StudyPlanBean.AppointedCourseBean course = (StudyPlanBean.AppointedCourseBean) courses.get(position);
        // The listener is reset on every bind so that a recycled holder captures the course now at
        // this position, not the one it showed before.
        holder.itemView.setOnClickListener(v -> onAppointedCourseClick(course, v));
        // planType 1 picks the plan icon, label and color_FF9C29; any other value falls to the
        // extra-course icon, label and color_26B7FF.
        boolean isPlanCourse = course.planType == 1;
        holder.itemIcon.setImageResource(isPlanCourse ? R.drawable.icon_plan_course : R.drawable.icon_extra_course);
        holder.itemTitle.setText(isPlanCourse ? "规划课程" : "超额课程");
        holder.itemTitle.setTextColor(context.getResources().getColor(isPlanCourse ? R.color.color_FF9C29 : R.color.color_26B7FF));
        holder.itemType.setText(course.courseTypeLabel);
        holder.itemTime.setText(course.timeString);
        holder.itemContent.setText(course.title);
        boolean hasPreview = course.hasPreviewCode == 1;
        // A label shows only when its code equals 1; when the label is hidden, its text is not
        // rewritten.
        holder.itemPreview.setVisibility(hasPreview ? View.VISIBLE : View.GONE);
        // previewStatus 1 gives the done label, and any other value gives the not-done label; the
        // review label follows the same rule.
        if (hasPreview) holder.itemPreview.setText(course.previewStatus == 1 ? "已预习" : "未预习");
        boolean hasReview = course.hasReviewCode == 1;
        holder.itemReview.setVisibility(hasReview ? View.VISIBLE : View.GONE);
        if (hasReview) holder.itemReview.setText(course.reviewStatus == 1 ? "已复习" : "未复习");
        // The button and the arrow are exclusive: showEnterClassCode 1 shows the button and hides
        // the arrow, and any other value does the reverse. Either way, tapping the row or the
        // button opens the same course detail.
        boolean showButton = course.showEnterClassCode == 1;
        holder.itemButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
        holder.itemButton.setOnClickListener(v -> onAppointedButtonClick(course, v));
        holder.itemArrow.setVisibility(showButton ? View.GONE : View.VISIBLE);
    }

    /**
     * 处理已预约课程点击
     */
    private void onAppointedCourseClick(StudyPlanBean.AppointedCourseBean course, View view) {
        openCourseDetail(course);
    }

    /**
     * 处理已预约课程按钮点击
     */
    private void onAppointedButtonClick(StudyPlanBean.AppointedCourseBean course, View view) {
        openCourseDetail(course);
    }

    /**
     * 绑定等待预约课程
     */
    private void bindWaitingCourse(@NonNull WaitingCourseVH holder, int position) {
        // No row click listener is set here, so on a waiting row only the button reacts.
        StudyPlanBean.WaitingCourseBean course = (StudyPlanBean.WaitingCourseBean) courses.get(position);
        boolean isPlanCourse = course.planType == 1;
        holder.itemIcon.setImageResource(isPlanCourse ? R.drawable.icon_plan_course : R.drawable.icon_extra_course);
        holder.itemTitle.setText(isPlanCourse ? "规划课程" : "超额课程");
        holder.itemTitle.setTextColor(context.getResources().getColor(isPlanCourse ? R.color.color_FF9C29 : R.color.color_26B7FF));
        holder.itemContent.setText(course.text);
        // showAppointCourseCode 1 shows the button; the listener is attached either way but can
        // fire only while the button is visible.
        boolean showAppoint = course.showAppointCourseCode == 1;
        holder.itemButton.setVisibility(showAppoint ? View.VISIBLE : View.GONE);
        holder.itemButton.setOnClickListener(v -> onWaitingButtonClick(v));
    }

    /**
     * 处理等待课程按钮点击
     */
    private void onWaitingButtonClick(View view) {
        openPlanBook();
    }

    private void openPlanBook() {
        // With a null context the click does nothing instead of throwing.
        if (context == null) return;

        if (planBookIntent == null) {
            planBookIntent = new Intent(context, PlanBookBespokeActivity.class);
        }
        context.startActivity(planBookIntent);
    }

    /**
     * 打开课程详情页
     */
    private void openCourseDetail(StudyPlanBean.PlanCourseBean course) {
        // Routes on appCourseType. appointId becomes a String by concatenation with "", so 123
        // becomes "123". Any value without its own case goes to the generic detail route.
        switch (course.appCourseType) {
            case 26: {      // 大课
                PageRouterUtil.getCourseService().openBigCourseDetail(context, course.appointId + "", course.appCourseType, 0, course.courseType);
                break;
            }
            case 6: {
                // Joins the appointment and course ids: appointId 123 and courseId 45 give
                // "123_java_45".
                String oralClassId = course.appointId + "_java_" + course.courseId;
                PageRouterUtil.getCourseService().startOpenClass(context, oralClassId);
                break;
            }
            case 7: {
                // The appointment id string fills both id parameters.
                PageRouterUtil.getCourseService().openUrCourseDetail(context, course.appointId + "", course.appCourseType, course.appointId + "", 0);
                break;
            }
            case 8: {       // 多人课
                PageRouterUtil.getCourseService().openMultiCourseDetail(context, course.appointId + "", course.appCourseType);
                break;
            }
            default:
                PageRouterUtil.openCourseDetail(context, course.appointId + "", course.appCourseType);
        }
    }

    /**
     * 等待课程ViewHolder
     */
    public static class WaitingCourseVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_icon)
        ImageView itemIcon;
        @BindView(R2.id.item_title)
        TextView itemTitle;
        @BindView(R2.id.item_content)
        TextView itemContent;
        @BindView(R2.id.item_button)
        Button itemButton;

        public WaitingCourseVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 绑定超额/IUR/CTP课程
     */
    private void bindExtraCourse(@NonNull ExtraCourseVH holder, int position) {
        // The cast relies on type 3 rows carrying an ExtraCourseBean.
        StudyPlanBean.ExtraCourseBean course = (StudyPlanBean.ExtraCourseBean) courses.get(position);
        holder.itemTitle.setText(course.title);
        // Each bind builds one payload holding book_id. The page-view event here and the later
        // click event share it, so both report the same book.
        JSONObject json = new JSONObject();
        try {
            json.put("book_id", Integer.valueOf(course.bookId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page-view event fires on every bind, so it is sent again when the row scrolls back
        // into view or setData redraws the list.
        switch (course.courseType) {
            case COURSE_TYPE_IUR:
                DataCollect.onPvEvent(context, "PG_STUDYPLAN_IUR", json);
                break;
            case COURSE_TYPE_CTP:
                DataCollect.onPvEvent(context, "PG_STUDYPLAN_CTP", json);
                break;
        }
        // The content text is the course type label followed by a fixed suffix.
        String label = course.courseTypeLabel + "已解锁";
        holder.itemContent.setText(label);
        holder.itemButton.setOnClickListener(v -> onExtraButtonClick(course, json, v));
    }

    /**
     * IUR/CTP 按钮点击
     */
    private void onExtraButtonClick(StudyPlanBean.ExtraCourseBean course, JSONObject json, View view) {
        // Starts from course.url. Only CTP courses get the user, device, app version, platform and
        // token query parameters. IUR courses only log a click, and other types open the URL as
        // given with no event.
        UrlBuilder builder = new UrlBuilder(course.url);
        switch (course.courseType) {
            case COURSE_TYPE_IUR:
                DataCollect.onClickEvent(context, "CK_STUDYPLAN_IUR", json);
                break;
            case COURSE_TYPE_CTP:
                DataCollect.onClickEvent(context, "CK_STUDYPLAN_CTP", json);
                builder.addParam("stu_id", AppState.userId);
                builder.addParam("deviceType", AppInfoUtils.deviceFullName);
                builder.addParam("version", AppInfoUtils.appVersionName);
                builder.addParam("phoneType", AppInfoUtils.platformCode);
                builder.addParam("talk_token", TokenStore.getToken(context));
                break;
        }
        // Opens the built URL through the route path given here as it stands.
        PageRouterUtil.openWebPage(context, builder.build(), "/hybird/OpenH5");
    }

    /**
     * 超额/IUR/CTP课程ViewHolder
     */
    public static class ExtraCourseVH extends RecyclerView.ViewHolder {
        /**
         * Holds only three views, with no icon, type or time, matching the extra-course layout.
         */
        @BindView(R2.id.item_title)
        TextView itemTitle;
        @BindView(R2.id.item_content)
        TextView itemContent;
        @BindView(R2.id.item_button)
        Button itemButton;

        public ExtraCourseVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 绑定已完成课程
     */
    private void bindDoneCourse(@NonNull DoneCourseVH holder, int position) {
        // Applies the same icon, title, preview and review rules as bindAppointedCourse, without
        // the enter button or arrow; tapping the row opens the course detail.
        StudyPlanBean.DoneCourseBean course = (StudyPlanBean.DoneCourseBean) courses.get(position);
        holder.itemView.setOnClickListener(v -> onDoneCourseClick(course, v));
        boolean isPlanCourse = course.planType == 1;
        holder.itemIcon.setImageResource(isPlanCourse ? R.drawable.icon_plan_course : R.drawable.icon_extra_course);
        holder.itemTitle.setText(isPlanCourse ? "规划课程" : "超额课程");
        holder.itemTitle.setTextColor(context.getResources().getColor(isPlanCourse ? R.color.color_FF9C29 : R.color.color_26B7FF));
        holder.itemType.setText(course.courseTypeLabel);
        holder.itemTime.setText(course.timeString);
        holder.itemContent.setText(course.title);
        boolean hasPreview = course.hasPreviewCode == 1;
        holder.itemPreview.setVisibility(hasPreview ? View.VISIBLE : View.GONE);
        if (hasPreview) holder.itemPreview.setText(course.previewStatus == 1 ? "已预习" : "未预习");
        boolean hasReview = course.hasReviewCode == 1;
        holder.itemReview.setVisibility(hasReview ? View.VISIBLE : View.GONE);
        if (hasReview) holder.itemReview.setText(course.reviewStatus == 1 ? "已复习" : "未复习");
    }

    /**
     * 处理已完成课程点击
     */
    private void onDoneCourseClick(StudyPlanBean.DoneCourseBean course, View view) {
        openCourseDetail(course);
    }

    /**
     * 已完成课程ViewHolder
     */
    public static class DoneCourseVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_icon)
        ImageView itemIcon;
        @BindView(R2.id.item_title)
        TextView itemTitle;
        @BindView(R2.id.item_type)
        TextView itemType;
        @BindView(R2.id.item_time)
        TextView itemTime;
        @BindView(R2.id.item_content)
        TextView itemContent;
        @BindView(R2.id.item_preview)
        TextView itemPreview;
        @BindView(R2.id.item_review)
        TextView itemReview;

        public DoneCourseVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types map to layouts: 1 is appointed, 2 waiting, 3 extra and 4 done. Each layout is
        // inflated with attachToRoot false because the RecyclerView attaches rows itself.
        switch (viewType) {
            case 1:
                View appointedCourse = LayoutInflater.from(context).inflate(R.layout.item_study_plan_appointed_course, parent, false);
                return new AppointedCourseVH(appointedCourse);
            case 2:
                View waitingCourse = LayoutInflater.from(context).inflate(R.layout.item_study_plan_waiting_course, parent, false);
                return new WaitingCourseVH(waitingCourse);
            case 3:
                View extraCourse = LayoutInflater.from(context).inflate(R.layout.item_study_plan_extra_course, parent, false);
                return new ExtraCourseVH(extraCourse);
            case 4:
                View doneCourse = LayoutInflater.from(context).inflate(R.layout.item_study_plan_done_course, parent, false);
                return new DoneCourseVH(doneCourse);
            default:
                return null;
        }
    }

    /**
     * 已预约课程ViewHolder
     */
    public static class AppointedCourseVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_icon)
        ImageView itemIcon;
        @BindView(R2.id.item_title)
        TextView itemTitle;
        @BindView(R2.id.item_type)
        TextView itemType;
        @BindView(R2.id.item_time)
        TextView itemTime;
        @BindView(R2.id.item_content)
        TextView itemContent;
        @BindView(R2.id.item_button)
        Button itemButton;
        @BindView(R2.id.item_arrow)
        ImageView itemArrow;
        @BindView(R2.id.item_preview)
        TextView itemPreview;
        @BindView(R2.id.item_review)
        TextView itemReview;

        public AppointedCourseVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Copies the elements of data into the held list and redraws every row; rebinding extra rows
     * sends their page-view events again.
     */
    public void setData(List<StudyPlanBean.BaseCourseBean> data) {
        courses.clear();
        courses.addAll(data);
        notifyDataSetChanged();
    }
}

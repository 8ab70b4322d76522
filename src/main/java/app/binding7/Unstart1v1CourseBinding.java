/*
 * Binds the unstarted one-to-one course item, a LinearLayout root holding two layouts, nine text
 * views, a divider line and a teacher image, to typed fields. inflate loads the layout, optionally
 * adds it to a parent, and passes the root to bind. bind treats the root itself as the
 * course-content container and looks up the other twelve views in a fixed order. It builds the
 * binding only when all are found, and otherwise throws with the first missing id's resource name.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.res2.R2;

/** ViewBinding for {@code R.layout.item_1v1_unstart_view_v2_pad}. */
public final class Unstart1v1CourseBinding implements ViewBinding {
	@NonNull
	private final LinearLayout root;

	/**
	 * The same object as root, because bind assigns rootView to it.
	 */
	@NonNull
	public final LinearLayout courseContent;

	@NonNull
	public final LinearLayout timeHint;

	@NonNull
	public final TextView enter;

	@NonNull
	public final TextView grade;

	@NonNull
	public final TextView label;

	@NonNull
	public final TextView labelH5;

	@NonNull
	public final TextView nameCh;

	@NonNull
	public final TextView nameEn;

	@NonNull
	public final TextView teacherName;

	@NonNull
	public final TextView time;

	@NonNull
	public final TextView timeHintText;

	/**
	 * Typed as a plain View, so the layout may use any view class for the line.
	 */
	@NonNull
	public final View divider;

	@NonNull
	public final WebImageView teacherIcon;

	private Unstart1v1CourseBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout llCourseContent, @NonNull LinearLayout llTimeHint,
			@NonNull TextView tvCourseEnter, @NonNull TextView tvCourseGrade,
			@NonNull TextView tvCourseLabel, @NonNull TextView tvCourseLabelH5,
			@NonNull TextView tvCourseNameCh, @NonNull TextView tvCourseNameEn,
			@NonNull TextView tvCourseTeacherName, @NonNull TextView tvCourseTime,
			@NonNull TextView tvCourseTimeHint, @NonNull View vLine,
			@NonNull WebImageView wivCourseTeacherIcon) {
		root = rootView;
		courseContent = llCourseContent;
		timeHint = llTimeHint;
		enter = tvCourseEnter;
		grade = tvCourseGrade;
		label = tvCourseLabel;
		labelH5 = tvCourseLabelH5;
		nameCh = tvCourseNameCh;
		nameEn = tvCourseNameEn;
		teacherName = tvCourseTeacherName;
		time = tvCourseTime;
		timeHintText = tvCourseTimeHint;
		divider = vLine;
		teacherIcon = wivCourseTeacherIcon;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static Unstart1v1CourseBinding bind(@NonNull View rootView) {
		// This cast runs before any lookup, so a root that is not a LinearLayout throws
		// ClassCastException before the missing-view check is reached.
		LinearLayout courseContent = (LinearLayout) rootView;
		LinearLayout timeHint;
		TextView enter;
		TextView grade;
		TextView label;
		TextView labelH5;
		TextView nameCh;
		TextView nameEn;
		TextView teacherName;
		TextView time;
		TextView timeHintText;
		View divider;
		WebImageView teacherIcon;

		int id;
		// id is updated before each of the twelve lookups, so a break leaves it naming the first
		// missing view. For example, if tv_course_time is absent, the eight earlier lookups
		// succeed, and tv_course_time_hint, v_line and wiv_course_teacher_icon are never tried.
		missingId: {
			id = R2.id.ll_time_hint;
			timeHint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (timeHint == null) {
				break missingId;
			}

			id = R2.id.tv_course_enter;
			enter = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (enter == null) {
				break missingId;
			}

			id = R2.id.tv_course_grade;
			grade = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (grade == null) {
				break missingId;
			}

			id = R2.id.tv_course_label;
			label = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			id = R2.id.tv_course_label_h5;
			labelH5 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (labelH5 == null) {
				break missingId;
			}

			id = R2.id.tv_course_name_ch;
			nameCh = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (nameCh == null) {
				break missingId;
			}

			id = R2.id.tv_course_name_en;
			nameEn = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (nameEn == null) {
				break missingId;
			}

			id = R2.id.tv_course_teacher_name;
			teacherName = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (teacherName == null) {
				break missingId;
			}

			id = R2.id.tv_course_time;
			time = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (time == null) {
				break missingId;
			}

			id = R2.id.tv_course_time_hint;
			timeHintText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (timeHintText == null) {
				break missingId;
			}

			id = R2.id.v_line;
			// No cast is needed here because the field is a plain View.
			divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R2.id.wiv_course_teacher_icon;
			teacherIcon = (WebImageView) ViewBindings.findChildViewById(rootView, id);
			if (teacherIcon == null) {
				break missingId;
			}

			// rootView is passed twice, once as root and once as courseContent.
			return new Unstart1v1CourseBinding((LinearLayout) rootView, courseContent, timeHint,
					enter, grade, label, labelH5, nameCh, nameEn, teacherName, time, timeHintText,
					divider, teacherIcon);
		}
		// getResourceName converts the saved id into its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static Unstart1v1CourseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static Unstart1v1CourseBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent only provides layout params here. The explicit addView attaches the root when
		// requested and needs a non-null parent.
		View root = inflater.inflate(R2.layout.item_1v1_unstart_view_v2_pad, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

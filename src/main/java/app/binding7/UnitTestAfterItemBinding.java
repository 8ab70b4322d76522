/*
 * Binds the unit-test-after list item, a LinearLayout with five text views for level names, state
 * label, test and type, to typed fields. inflate produces the root, optionally adds it to a
 * parent, and passes it to bind. bind looks up each text view in a fixed order; the first one not
 * found stops the search and triggers an exception carrying its resource name.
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

import app.res2.R2;

/** ViewBinding for {@code R.layout.item_unit_test_after_view_v2}. */
public final class UnitTestAfterItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout root;

	@NonNull
	public final TextView levelNameCh;

	@NonNull
	public final TextView levelNameEn;

	@NonNull
	public final TextView stateLabel;

	@NonNull
	public final TextView courseTest;

	@NonNull
	public final TextView courseType;

	private UnitTestAfterItemBinding(@NonNull LinearLayout rootView,
			@NonNull TextView tvCourseLevelNameCh, @NonNull TextView tvCourseLevelNameEn,
			@NonNull TextView tvCourseStateLabel, @NonNull TextView tvCourseTest,
			@NonNull TextView tvCourseType) {
		root = rootView;
		levelNameCh = tvCourseLevelNameCh;
		levelNameEn = tvCourseLevelNameEn;
		stateLabel = tvCourseStateLabel;
		courseTest = tvCourseTest;
		courseType = tvCourseType;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static UnitTestAfterItemBinding bind(@NonNull View rootView) {
		TextView levelNameCh;
		TextView levelNameEn;
		TextView stateLabel;
		TextView courseTest;
		TextView courseType;

		int id;
		// id always holds the id currently being looked up, so after a break it identifies the
		// missing view. For instance, if tv_course_state_label is missing, the two level-name
		// lookups are done and tv_course_test and tv_course_type are never tried.
		missingId: {
			id = R2.id.tv_course_level_name_ch;
			levelNameCh = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (levelNameCh == null) {
				break missingId;
			}

			id = R2.id.tv_course_level_name_en;
			levelNameEn = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (levelNameEn == null) {
				break missingId;
			}

			id = R2.id.tv_course_state_label;
			stateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (stateLabel == null) {
				break missingId;
			}

			id = R2.id.tv_course_test;
			courseTest = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (courseTest == null) {
				break missingId;
			}

			id = R2.id.tv_course_type;
			courseType = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (courseType == null) {
				break missingId;
			}

			// The root must be a LinearLayout, or this cast throws ClassCastException.
			return new UnitTestAfterItemBinding((LinearLayout) rootView, levelNameCh, levelNameEn,
					stateLabel, courseTest, courseType);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static UnitTestAfterItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with no parent and no attach, so the root comes back unattached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UnitTestAfterItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// This call never attaches by itself. When attachToParent is true, addView below adds the
		// root, and parent must then be non-null.
		View root = inflater.inflate(R2.layout.item_unit_test_after_view_v2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

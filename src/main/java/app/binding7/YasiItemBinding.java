/*
 * Binds the item_yasi_view layout, a ConstraintLayout root with a bottom image and three text
 * views, to typed fields. inflate loads the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up the four child views in order and throws with the first missing id's
 * resource name.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

/** ViewBinding for {@code R.layout.item_yasi_view}. */
public final class YasiItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final ImageView bottomIcon;

	/**
	 * Refers to the same ConstraintLayout as root, because bind assigns rootView to it.
	 */
	@NonNull
	public final ConstraintLayout whole;

	@NonNull
	public final TextView grade;

	@NonNull
	public final TextView lookReport;

	@NonNull
	public final TextView title;

	private YasiItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottom,
			@NonNull ConstraintLayout rlWhole, @NonNull TextView tvGrade,
			@NonNull TextView tvLookReport, @NonNull TextView tvTitle) {
		root = rootView;
		bottomIcon = ivBottom;
		whole = rlWhole;
		grade = tvGrade;
		lookReport = tvLookReport;
		title = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static YasiItemBinding bind(@NonNull View rootView) {
		ImageView bottomIcon;
		ConstraintLayout whole;
		TextView grade;
		TextView lookReport;
		TextView title;

		int id;
		missingId: {
			id = R2.id.iv_bottom;
			bottomIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (bottomIcon == null) {
				break missingId;
			}

			// whole needs no lookup, so it can never trigger the error path. The cast throws
			// ClassCastException if the root is not a ConstraintLayout.
			whole = (ConstraintLayout) rootView;

			id = R2.id.tv_grade;
			grade = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (grade == null) {
				break missingId;
			}

			id = R2.id.tv_look_report;
			lookReport = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (lookReport == null) {
				break missingId;
			}

			// This is the last lookup; control reaches the constructor below only when it
			// succeeds.
			id = R2.id.tv_title;
			title = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			return new YasiItemBinding((ConstraintLayout) rootView, bottomIcon, whole, grade, lookReport, title);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static YasiItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static YasiItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent only supplies layout params. addView below attaches the root when attachToParent
		// is true, which requires a non-null parent.
		View root = inflater.inflate(R2.layout.item_yasi_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

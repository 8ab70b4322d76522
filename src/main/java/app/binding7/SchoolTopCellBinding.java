/*
 * Binds a school top cell, a LinearLayout with an icon and a name text, to typed fields. inflate
 * loads and optionally attaches the layout, then bind looks up both views and builds the binding
 * or throws naming the missing id.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

/** ViewBinding for {@code R.layout.view_school_top_cell}. */
public final class SchoolTopCellBinding implements ViewBinding {
	@NonNull
	private final LinearLayout root;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final TextView cellName;

	private SchoolTopCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSchoolCellIcon,
			@NonNull TextView tvSchoolCellName) {
		root = rootView;
		iconView = ivSchoolCellIcon;
		cellName = tvSchoolCellName;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static SchoolTopCellBinding bind(@NonNull View rootView) {
		ImageView iconView;
		TextView cellName;

		int id;
		// The icon is looked up before the name, so if both are absent the exception names the
		// icon's id.
		missingId: {
			id = R2.id.iv_school_cell_icon;
			iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (iconView == null) {
				break missingId;
			}

			id = R2.id.tv_school_cell_name;
			cellName = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (cellName == null) {
				break missingId;
			}

			// Casting rootView requires a LinearLayout root, which getRoot then returns with that
			// type.
			return new SchoolTopCellBinding((LinearLayout) rootView, iconView, cellName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static SchoolTopCellBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SchoolTopCellBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent supplies layout params only. addView below attaches the root when attachToParent
		// is true, which requires a non-null parent.
		View root = inflater.inflate(R2.layout.view_school_top_cell, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

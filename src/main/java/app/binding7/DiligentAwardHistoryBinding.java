/*
 * Binds the award-history layout's list to a typed field. inflate loads the layout and passes its
 * root to bind, which looks up the list by id and either builds the binding or throws with the
 * missing id's resource name.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;

import app.res2.R2;

/** ViewBinding for {@code R.layout.activity_diligent_award_history}. */
public final class DiligentAwardHistoryBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout root;

	@NonNull
	public final ListViewFinal historyList;

	@NonNull
	public final RelativeLayout ptrLayout;

	private DiligentAwardHistoryBinding(@NonNull RelativeLayout rootView,
			@NonNull ListViewFinal lvHistory, @NonNull RelativeLayout ptrLvLayout) {
		root = rootView;
		historyList = lvHistory;
		ptrLayout = ptrLvLayout;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@NonNull
	public static DiligentAwardHistoryBinding bind(@NonNull View rootView) {
		ListViewFinal historyList;

		int id;
		// The labeled block lets a failed lookup jump to the shared error path below. id is set
		// before the lookup, so it still names the view that was not found.
		missingId: {
			id = R2.id.lv_history;
			historyList = (ListViewFinal) ViewBindings.findChildViewById(rootView, id);
			if (historyList == null) {
				break missingId;
			}

			// ptrLayout is the root view itself, so getRoot() and ptrLayout return the same
			// object. A root that is not a RelativeLayout throws ClassCastException here.
			RelativeLayout ptrLayout = (RelativeLayout) rootView;
			return new DiligentAwardHistoryBinding((RelativeLayout) rootView, historyList, ptrLayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static DiligentAwardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DiligentAwardHistoryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach set to false lets the inflater use parent for layout params
		// without adding the view. The view is added only by the explicit addView when
		// attachToParent is true, which then needs a non-null parent.
		View root = inflater.inflate(R2.layout.activity_diligent_award_history, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

/*
 * Binds the progress-with-beans layout's container and progress view to typed fields. inflateInto
 * adds the layout's contents into a caller-given parent and binds from that parent, so the parent
 * becomes the root. bind fails with the first missing view's resource name.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.magic.view.ProgressView;

import app.res2.R2;

/** ViewBinding for {@code R.layout.view_progress_with_beans}. */
public final class ProgressWithBeansBinding implements ViewBinding {
	@NonNull
	private final View root;

	@NonNull
	public final RelativeLayout beansContainer;

	@NonNull
	public final ProgressView progress;

	private ProgressWithBeansBinding(@NonNull View rootView,
			@NonNull RelativeLayout llBeansContainer, @NonNull ProgressView progressView) {
		root = rootView;
		beansContainer = llBeansContainer;
		progress = progressView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static ProgressWithBeansBinding bind(@NonNull View rootView) {
		RelativeLayout beansContainer;
		ProgressView progress;

		int id;
		// id is set before each of the two lookups, so the error path below reports whichever view
		// was absent first.
		missingId: {
			id = R2.id.ll_beans_container;
			beansContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (beansContainer == null) {
				break missingId;
			}

			id = R2.id.progress_view;
			progress = (ProgressView) ViewBindings.findChildViewById(rootView, id);
			if (progress == null) {
				break missingId;
			}

			return new ProgressWithBeansBinding(rootView, beansContainer, progress);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ProgressWithBeansBinding inflateInto(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		// Fails fast with the message "parent" when no parent is given, because the views can only
		// be bound from one.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// The two-argument inflate attaches into parent, which is why bind receives parent rather
		// than a separately inflated root.
		inflater.inflate(R2.layout.view_progress_with_beans, parent);
		return bind(parent);
	}
}

/*
 * Binds the picbook user header, a LinearLayout root with an avatar image and six text views, to
 * typed fields. inflate loads the layout without attaching it, optionally adds it to a parent, and
 * passes the root to bind. bind looks up all seven ids in a fixed order and either builds the
 * binding or throws naming the first id it could not find.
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

/** ViewBinding for {@code R.layout.v_header_user_picbook}. */
public final class PicbookUserHeaderBinding implements ViewBinding {
	@NonNull
	private final LinearLayout root;

	@NonNull
	public final WebImageView avatar;

	@NonNull
	public final TextView goSub;

	@NonNull
	public final TextView lastDays;

	@NonNull
	public final TextView level;

	@NonNull
	public final TextView name;

	@NonNull
	public final TextView readedCount;

	@NonNull
	public final TextView readedTime;

	/**
	 * Only stores references; all lookups and checks happen in bind.
	 */
	private PicbookUserHeaderBinding(@NonNull LinearLayout rootView, @NonNull WebImageView avatar,
			@NonNull TextView tvGoSub, @NonNull TextView tvLastDays, @NonNull TextView tvLevel,
			@NonNull TextView tvName, @NonNull TextView tvReadedCount,
			@NonNull TextView tvReadedTime) {
		root = rootView;
		this.avatar = avatar;
		goSub = tvGoSub;
		lastDays = tvLastDays;
		level = tvLevel;
		name = tvName;
		readedCount = tvReadedCount;
		readedTime = tvReadedTime;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static PicbookUserHeaderBinding bind(@NonNull View rootView) {
		WebImageView avatar;
		TextView goSub;
		TextView lastDays;
		TextView level;
		TextView name;
		TextView readedCount;
		TextView readedTime;

		int id;
		// Each lookup writes its id first, so a break out of this block leaves id holding the
		// missing view's id. For example, if tv_level is absent, avatar, tv_go_sub and
		// tv_last_days are found, the break skips tv_name onward, and the message names tv_level.
		missingId: {
			id = R2.id.avatar;
			avatar = (WebImageView) ViewBindings.findChildViewById(rootView, id);
			if (avatar == null) {
				break missingId;
			}

			id = R2.id.tv_go_sub;
			goSub = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (goSub == null) {
				break missingId;
			}

			id = R2.id.tv_last_days;
			lastDays = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (lastDays == null) {
				break missingId;
			}

			id = R2.id.tv_level;
			level = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (level == null) {
				break missingId;
			}

			id = R2.id.tv_name;
			name = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (name == null) {
				break missingId;
			}

			id = R2.id.tv_readed_count;
			readedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (readedCount == null) {
				break missingId;
			}

			id = R2.id.tv_readed_time;
			readedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (readedTime == null) {
				break missingId;
			}

			// The cast requires rootView to be a LinearLayout. Any other root type throws
			// ClassCastException, and only after all seven lookups have succeeded.
			return new PicbookUserHeaderBinding((LinearLayout) rootView, avatar, goSub, lastDays,
					level, name, readedCount, readedTime);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static PicbookUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, so no parent supplies layout params and
		// the returned root has no parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PicbookUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attach is always false here; parent only supplies layout params, and the explicit
		// addView below does the attaching when asked.
		View root = inflater.inflate(R2.layout.v_header_user_picbook, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

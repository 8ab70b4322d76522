/*
 * Binds the guide card's six child views to typed fields. Unlike the inflate-style bindings,
 * inflateInto adds the layout's contents straight into the caller's parent and then runs bind on
 * that parent, so the parent becomes the binding's root. bind checks each id in turn and stops at
 * the first one not found, reporting its resource name.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.guide.OrderProgressView;

import app.res2.R2;

/** ViewBinding for {@code R.layout.v_guide_card}. */
public final class GuideCardBinding implements ViewBinding {
	/**
	 * Holds the parent given to inflateInto or the view given to bind. It is never cast, so any
	 * View type is accepted as root.
	 */
	@NonNull
	private final View root;

	@NonNull
	public final ImageView monkeyIcon;

	@NonNull
	public final OrderProgressView orderProgress;

	@NonNull
	public final RelativeLayout content;

	@NonNull
	public final TextView skip;

	@NonNull
	public final TextView subTitle;

	@NonNull
	public final TextView title;

	private GuideCardBinding(@NonNull View rootView, @NonNull ImageView ivMonkey,
			@NonNull OrderProgressView orderProgressView, @NonNull RelativeLayout rlContent,
			@NonNull TextView tvSkip, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
		root = rootView;
		monkeyIcon = ivMonkey;
		orderProgress = orderProgressView;
		content = rlContent;
		skip = tvSkip;
		subTitle = tvSubTitle;
		title = tvTitle;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static GuideCardBinding bind(@NonNull View rootView) {
		ImageView monkeyIcon;
		OrderProgressView orderProgress;
		RelativeLayout content;
		TextView skip;
		TextView subTitle;
		TextView title;

		int id;
		// id is reassigned before each lookup, so after a break it names the first missing view;
		// the lookups after it are skipped.
		missingId: {
			id = R2.id.iv_monkey;
			monkeyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (monkeyIcon == null) {
				break missingId;
			}

			id = R2.id.order_progress_view;
			orderProgress = (OrderProgressView) ViewBindings.findChildViewById(rootView, id);
			if (orderProgress == null) {
				break missingId;
			}

			id = R2.id.rl_content;
			content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			id = R2.id.tv_skip;
			skip = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (skip == null) {
				break missingId;
			}

			id = R2.id.tv_sub_title;
			subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (subTitle == null) {
				break missingId;
			}

			id = R2.id.tv_title;
			title = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			return new GuideCardBinding(rootView, monkeyIcon, orderProgress, content, skip, subTitle, title);
		}
		// getResourceName turns the numeric id into its readable resource name for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static GuideCardBinding inflateInto(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		// This check makes a null parent fail at once with the message "parent", before the
		// inflater is ever called.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// The two-argument inflate attaches the inflated views to parent, so bind(parent) below
		// finds them beneath parent.
		inflater.inflate(R2.layout.v_guide_card, parent);
		return bind(parent);
	}
}

/*
 * Binds the reverse_after_class layout: a RelativeLayout root with a reserve button, two images, a
 * LinearLayout and a RelativeLayout section, and five texts for prices, content, course range and
 * title. Inflation through inflate or inflateAttached always ends in bind, which also accepts a
 * root inflated elsewhere. bind resolves the ten children in declaration order, stopping at the
 * first absent id and throwing an exception that names it, so every public field of a built
 * binding refers to a real view. The instance only holds references; reading or changing those
 * views is up to the caller.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A ViewBinding for layout/reverse_after_class.
 */
public final class ReverseAfterClassBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button btnReserve;

    @NonNull
    public final ImageView cancelIcon;

    @NonNull
    public final ImageView courseIcon;

    /**
     * contentLayout (ll_content) and contentRelative (rl_content) are two different containers,
     * each bound from its own id.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nowPrice;

    @NonNull
    public final TextView originPrice;

    @NonNull
    public final RelativeLayout contentRelative;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView courseRangeText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order matches field order and the lookup order in bind. All arguments are non-null
     * because bind calls this only after every lookup succeeds.
     */
    private ReverseAfterClassBinding(@NonNull RelativeLayout root, @NonNull Button btnReserve,
                                    @NonNull ImageView cancelIcon, @NonNull ImageView courseIcon,
                                    @NonNull LinearLayout contentLayout, @NonNull TextView nowPrice,
                                    @NonNull TextView originPrice, @NonNull RelativeLayout contentRelative,
                                    @NonNull TextView contentText, @NonNull TextView courseRangeText,
                                    @NonNull TextView titleText) {
        this.root = root;
        this.btnReserve = btnReserve;
        this.cancelIcon = cancelIcon;
        this.courseIcon = courseIcon;
        this.contentLayout = contentLayout;
        this.nowPrice = nowPrice;
        this.originPrice = originPrice;
        this.contentRelative = contentRelative;
        this.contentText = contentText;
        this.courseRangeText = courseRangeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * view must be the inflated root; lookups search its descendants, so the root's own id is
     * never matched.
     */
    @NonNull
    public static ReverseAfterClassBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported when it is missing
        int id;
        // A break leaves id on the lookup that failed. For example, with tv_content missing the
        // block exits after rl_content succeeded, and the message names tv_content.
        missingId: {
        Button btnReserve;
        id = R.id.btn_reserve;
        // If btn_reserve exists but is not a Button, this cast throws ClassCastException, which
        // the labeled block does not catch.
        btnReserve = (Button) ViewBindings.findChildViewById(view, id);
        if (btnReserve == null) {
            break missingId;
        }

        ImageView cancelIcon;
        id = R.id.iv_cancle;
        cancelIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cancelIcon == null) {
            break missingId;
        }

        ImageView courseIcon;
        id = R.id.iv_course;
        courseIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (courseIcon == null) {
            break missingId;
        }

        LinearLayout contentLayout;
        id = R.id.ll_content;
        contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            break missingId;
        }

        TextView nowPrice;
        id = R.id.nowPrice;
        nowPrice = (TextView) ViewBindings.findChildViewById(view, id);
        if (nowPrice == null) {
            break missingId;
        }

        TextView originPrice;
        id = R.id.originPrice;
        originPrice = (TextView) ViewBindings.findChildViewById(view, id);
        if (originPrice == null) {
            break missingId;
        }

        RelativeLayout contentRelative;
        id = R.id.rl_content;
        contentRelative = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (contentRelative == null) {
            break missingId;
        }

        TextView contentText;
        id = R.id.tv_content;
        contentText = (TextView) ViewBindings.findChildViewById(view, id);
        if (contentText == null) {
            break missingId;
        }

        TextView courseRangeText;
        id = R.id.tv_course_range;
        courseRangeText = (TextView) ViewBindings.findChildViewById(view, id);
        if (courseRangeText == null) {
            break missingId;
        }

        TextView titleText;
        // tv_title is looked up last, so a layout missing several children always reports the
        // earliest one in this sequence.
        id = R.id.tv_title;
        titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            break missingId;
        }

        // Reached only when all ten lookups succeeded; the root cast here throws
        // ClassCastException if the layout's root is not a RelativeLayout.
        return new ReverseAfterClassBinding((RelativeLayout) view, btnReserve, cancelIcon, courseIcon,
            contentLayout, nowPrice, originPrice, contentRelative, contentText, courseRangeText,
            titleText);
        }
        // getResourceName turns the integer id into its resource name so the message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ReverseAfterClassBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without LayoutParams from a parent; the caller's later
        // addView supplies default ones.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ReverseAfterClassBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false gives correct LayoutParams, yet inflate returns
        // the inflated root itself. parent must be non-null when attachToParent is true, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.reverse_after_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

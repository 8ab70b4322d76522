/*
 * Binds view_tabbar, a LinearLayout root with thirteen child views: four Lottie animation views,
 * four containers (one RelativeLayout and three LinearLayouts), an ImageView and four TextViews.
 * bind resolves all thirteen by id in a fixed order and throws, naming the first one it cannot
 * find. The binding is built only after every lookup succeeds.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds thirteen public final child fields plus the private root. The constructor maps each
 * *_lottieview lookup to a field whose name drops the view suffix.
 */
public final class TabbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Field names differ from their ids here: accountLottie holds the view with id
     * account_lottieview, and likewise for bespokeLottie, homeLottie and schoolLottie.
     */
    @NonNull
    public final LottieAnimationView accountLottie;

    @NonNull
    public final LottieAnimationView bespokeLottie;

    @NonNull
    public final LottieAnimationView homeLottie;

    /**
     * Typed RelativeLayout, unlike the other three containers. The view with id ll_account must be
     * a RelativeLayout in the layout, or the cast in bind fails.
     */
    @NonNull
    public final RelativeLayout llAccount;

    @NonNull
    public final LinearLayout llBespoke;

    @NonNull
    public final LinearLayout llCourse;

    @NonNull
    public final LinearLayout llSchool;

    /**
     * Found under message_remind; its image and visibility are left to callers.
     */
    @NonNull
    public final ImageView messageRemind;

    @NonNull
    public final LottieAnimationView schoolLottie;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvBespoke;

    @NonNull
    public final TextView tvCourse;

    @NonNull
    public final TextView tvOpenclass;

    /**
     * Thirteen views of only four types arrive positionally. Two arguments of the same type could
     * trade places without a compile error, so this order must stay in step with the call at the
     * end of bind.
     */
    private TabbarBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView accountLottieview,
            @NonNull LottieAnimationView bespokeLottieview, @NonNull LottieAnimationView homeLottieview,
            @NonNull RelativeLayout llAccount, @NonNull LinearLayout llBespoke,
            @NonNull LinearLayout llCourse, @NonNull LinearLayout llSchool,
            @NonNull ImageView messageRemind, @NonNull LottieAnimationView schoolLottieview,
            @NonNull TextView tvAccount, @NonNull TextView tvBespoke, @NonNull TextView tvCourse,
            @NonNull TextView tvOpenclass) {
        this.root = rootView;
        this.accountLottie = accountLottieview;
        this.bespokeLottie = bespokeLottieview;
        this.homeLottie = homeLottieview;
        this.llAccount = llAccount;
        this.llBespoke = llBespoke;
        this.llCourse = llCourse;
        this.llSchool = llSchool;
        this.messageRemind = messageRemind;
        this.schoolLottie = schoolLottieview;
        this.tvAccount = tvAccount;
        this.tvBespoke = tvBespoke;
        this.tvCourse = tvCourse;
        this.tvOpenclass = tvOpenclass;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the tab bar comes back unattached with unresolved layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the tab bar root. The manual addView
        // below runs only when attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_tabbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbarBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // id is overwritten before each lookup, so after a break it holds the id that came back
        // null. A missing tv_openclass is reached only after the other twelve lookups succeed.
        missingId: {
            id = R.id.account_lottieview;
            LottieAnimationView accountLottieview = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (accountLottieview == null) {
                break missingId;
            }

            id = R.id.bespoke_lottieview;
            LottieAnimationView bespokeLottieview = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (bespokeLottieview == null) {
                break missingId;
            }

            id = R.id.home_lottieview;
            LottieAnimationView homeLottieview = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (homeLottieview == null) {
                break missingId;
            }

            id = R.id.ll_account;
            // A view with id ll_account that is not a RelativeLayout throws ClassCastException
            // here, not the missing-view error.
            RelativeLayout llAccount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.ll_bespoke;
            LinearLayout llBespoke = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBespoke == null) {
                break missingId;
            }

            id = R.id.ll_course;
            LinearLayout llCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCourse == null) {
                break missingId;
            }

            id = R.id.ll_school;
            LinearLayout llSchool = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSchool == null) {
                break missingId;
            }

            id = R.id.message_remind;
            ImageView messageRemind = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (messageRemind == null) {
                break missingId;
            }

            id = R.id.school_lottieview;
            LottieAnimationView schoolLottieview = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (schoolLottieview == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_bespoke;
            TextView tvBespoke = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBespoke == null) {
                break missingId;
            }

            id = R.id.tv_course;
            TextView tvCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourse == null) {
                break missingId;
            }

            id = R.id.tv_openclass;
            TextView tvOpenclass = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOpenclass == null) {
                break missingId;
            }

            // The arguments follow the constructor's positional order, and the root cast requires
            // a LinearLayout.
            return new TabbarBinding((LinearLayout) rootView, accountLottieview, bespokeLottieview,
                    homeLottieview, llAccount, llBespoke, llCourse, llSchool, messageRemind,
                    schoolLottieview, tvAccount, tvBespoke, tvCourse, tvOpenclass);
        }
        // Example: a tab bar layout without ll_course passes the first five lookups and breaks at
        // the sixth, so the thrown message ends with the resource name of ll_course.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

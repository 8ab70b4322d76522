/*
 * Binds the description layout: a RelativeLayout root with twenty-two named descendants. These are
 * fifteen TextViews, an HtmlTextView, an ImageView, a WebImageView, a LinearLayout, a
 * RelativeLayout, a ScrollView and a ViewStub. bind looks each one up by id in a fixed order and
 * stops at the first that is missing, reporting its resource name. inflate and inflateWithRoot
 * inflate the layout and then call bind, so both paths enforce the same rule that every listed
 * view must exist. Fields are final and public, so callers can change the views but never which
 * views the binding points at.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import openclass.R;

public final class OpenClassDescBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout courseDesc;

    @NonNull
    public final TextView courseNameDetail;

    @NonNull
    public final TextView courseOther;

    @NonNull
    public final TextView coursePersonDetail;

    @NonNull
    public final TextView coursePlanDetail;

    @NonNull
    public final TextView courseSummary;

    /**
     * The lookup casts the found view to HtmlTextView. The layout must therefore declare that
     * class or a subclass under course_summary_detail; a plain TextView there throws
     * ClassCastException.
     */
    @NonNull
    public final HtmlTextView courseSummaryDetail;

    @NonNull
    public final ImageView courseShareIcon;

    /**
     * Likewise cast to WebImageView, so a plain ImageView under iv_teapic fails the cast rather
     * than producing the missing-view error.
     */
    @NonNull
    public final WebImageView teacherPic;

    @NonNull
    public final TextView teaCrit;

    @NonNull
    public final TextView teaName;

    @NonNull
    public final TextView teaNull;

    @NonNull
    public final TextView title4;

    @NonNull
    public final TextView title5;

    /**
     * Holds the stub itself, not what it inflates. A ViewStub leaves the tree once inflated, so
     * after that this field refers to a detached stub.
     */
    @NonNull
    public final ViewStub bottomBuyStub;

    @NonNull
    public final RelativeLayout teaLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView coursePrice;

    @NonNull
    public final TextView courseTea;

    @NonNull
    public final TextView teaDesc;

    @NonNull
    public final TextView unappointCourse;

    @NonNull
    public final TextView unappointHint;

    /**
     * Private, so instances come only from bind, which passes non-null views for every parameter.
     */
    private OpenClassDescBinding(@NonNull RelativeLayout root, @NonNull LinearLayout courseDesc,
            @NonNull TextView courseNameDetail, @NonNull TextView courseOther,
            @NonNull TextView coursePersonDetail, @NonNull TextView coursePlanDetail,
            @NonNull TextView courseSummary, @NonNull HtmlTextView courseSummaryDetail,
            @NonNull ImageView courseShareIcon, @NonNull WebImageView teacherPic,
            @NonNull TextView teaCrit, @NonNull TextView teaName, @NonNull TextView teaNull,
            @NonNull TextView title4, @NonNull TextView title5, @NonNull ViewStub bottomBuyStub,
            @NonNull RelativeLayout teaLayout, @NonNull ScrollView scrollView,
            @NonNull TextView coursePrice, @NonNull TextView courseTea, @NonNull TextView teaDesc,
            @NonNull TextView unappointCourse, @NonNull TextView unappointHint) {
        this.root = root;
        this.courseDesc = courseDesc;
        this.courseNameDetail = courseNameDetail;
        this.courseOther = courseOther;
        this.coursePersonDetail = coursePersonDetail;
        this.coursePlanDetail = coursePlanDetail;
        this.courseSummary = courseSummary;
        this.courseSummaryDetail = courseSummaryDetail;
        this.courseShareIcon = courseShareIcon;
        this.teacherPic = teacherPic;
        this.teaCrit = teaCrit;
        this.teaName = teaName;
        this.teaNull = teaNull;
        this.title4 = title4;
        this.title5 = title5;
        this.bottomBuyStub = bottomBuyStub;
        this.teaLayout = teaLayout;
        this.scrollView = scrollView;
        this.coursePrice = coursePrice;
        this.courseTea = courseTea;
        this.teaDesc = teaDesc;
        this.unappointCourse = unappointCourse;
        this.unappointHint = unappointHint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OpenClassDescBinding bind(@NonNull View view) {
        int id;
        // All twenty-two lookups share one labeled block, and each sets id first so a break
        // carries the missing id out. Because the lookups stop at the first miss, only one missing
        // view is reported per call even if several are absent.
        missingId: {
            id = R.id.course_desc;
            LinearLayout courseDesc = ViewBindings.findChildViewById(view, id);
            if (courseDesc == null) {
                break missingId;
            }

            id = R.id.course_name_detail;
            TextView courseNameDetail = ViewBindings.findChildViewById(view, id);
            if (courseNameDetail == null) {
                break missingId;
            }

            id = R.id.course_other;
            TextView courseOther = ViewBindings.findChildViewById(view, id);
            if (courseOther == null) {
                break missingId;
            }

            id = R.id.course_person_detail;
            TextView coursePersonDetail = ViewBindings.findChildViewById(view, id);
            if (coursePersonDetail == null) {
                break missingId;
            }

            id = R.id.course_plan_detail;
            TextView coursePlanDetail = ViewBindings.findChildViewById(view, id);
            if (coursePlanDetail == null) {
                break missingId;
            }

            id = R.id.course_summary;
            TextView courseSummary = ViewBindings.findChildViewById(view, id);
            if (courseSummary == null) {
                break missingId;
            }

            id = R.id.course_summary_detail;
            HtmlTextView courseSummaryDetail = ViewBindings.findChildViewById(view, id);
            if (courseSummaryDetail == null) {
                break missingId;
            }

            id = R.id.iv_course_share;
            ImageView courseShareIcon = ViewBindings.findChildViewById(view, id);
            if (courseShareIcon == null) {
                break missingId;
            }

            id = R.id.iv_teapic;
            WebImageView teacherPic = ViewBindings.findChildViewById(view, id);
            if (teacherPic == null) {
                break missingId;
            }

            id = R.id.mTvTeaCrit;
            TextView teaCrit = ViewBindings.findChildViewById(view, id);
            if (teaCrit == null) {
                break missingId;
            }

            id = R.id.mTvTeaName;
            TextView teaName = ViewBindings.findChildViewById(view, id);
            if (teaName == null) {
                break missingId;
            }

            id = R.id.mTvTeaNull;
            TextView teaNull = ViewBindings.findChildViewById(view, id);
            if (teaNull == null) {
                break missingId;
            }

            id = R.id.mTvTitle4;
            TextView title4 = ViewBindings.findChildViewById(view, id);
            if (title4 == null) {
                break missingId;
            }

            id = R.id.mTvTitle5;
            TextView title5 = ViewBindings.findChildViewById(view, id);
            if (title5 == null) {
                break missingId;
            }

            id = R.id.rl_bottom_buy;
            // After the stub has been inflated, a new bind on the same tree finds rl_bottom_buy
            // only if the inflated view carries that id. Otherwise it breaks here.
            ViewStub bottomBuyStub = ViewBindings.findChildViewById(view, id);
            if (bottomBuyStub == null) {
                break missingId;
            }

            id = R.id.rl_tea;
            RelativeLayout teaLayout = ViewBindings.findChildViewById(view, id);
            if (teaLayout == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_course_price;
            TextView coursePrice = ViewBindings.findChildViewById(view, id);
            if (coursePrice == null) {
                break missingId;
            }

            id = R.id.tv_course_tea;
            TextView courseTea = ViewBindings.findChildViewById(view, id);
            if (courseTea == null) {
                break missingId;
            }

            id = R.id.tv_tea_desc;
            TextView teaDesc = ViewBindings.findChildViewById(view, id);
            if (teaDesc == null) {
                break missingId;
            }

            id = R.id.unappoint_course;
            TextView unappointCourse = ViewBindings.findChildViewById(view, id);
            if (unappointCourse == null) {
                break missingId;
            }

            id = R.id.unappoint_hint;
            TextView unappointHint = ViewBindings.findChildViewById(view, id);
            if (unappointHint == null) {
                break missingId;
            }

            // Argument order must line up with the constructor's parameters. With fifteen TextView
            // parameters, a swapped pair still compiles but puts the wrong view in a field.
            return new OpenClassDescBinding((RelativeLayout) view, courseDesc, courseNameDetail,
                    courseOther, coursePersonDetail, coursePlanDetail, courseSummary,
                    courseSummaryDetail, courseShareIcon, teacherPic, teaCrit, teaName, teaNull,
                    title4, title5, bottomBuyStub, teaLayout, scrollView, coursePrice, courseTea,
                    teaDesc, unappointCourse, unappointHint);
        }
        // Example: suppose course_desc through mTvTitle5 all exist but rl_bottom_buy does not. The
        // fifteenth lookup then breaks with id set to R.id.rl_bottom_buy. The exception names that
        // resource, not any later view that may also be missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OpenClassDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout params are not generated from a container.
        return inflateWithRoot(inflater, null, false);
    }

    @NonNull
    public static OpenClassDescBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; parent only shapes layout params, and addView below
        // attaches when asked. A true flag with a null parent therefore fails at addView.
        View view = inflater.inflate(R.layout.fragment_open_class_desc, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}

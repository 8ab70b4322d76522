/*
 * Binds the view_evaluate_header layout, exposing a SequentialLayout and a title TextView under a
 * LinearLayout root. The inflate overloads build the tree and call bind. bind resolves the two
 * children in order and throws with the first missing id's name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R2;
import com.gardenor.basiclib.widget.SequentialLayout;

public final class ViewEvaluateHeaderBinding implements HasRootView {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a SequentialLayout or subclass at teacher_tags_grade, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final SequentialLayout teacherTagsGrade;

    /**
     * Bound from the id tv_best_evalute_title, spelled as declared; an error here shows that
     * spelling.
     */
    @NonNull
    public final TextView tvBestEvaluateTitle;

    private ViewEvaluateHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull SequentialLayout teacherTagsGrade, @NonNull TextView tvBestEvaluateTitle) {
        this.rootView = rootView;
        this.teacherTagsGrade = teacherTagsGrade;
        this.tvBestEvaluateTitle = tvBestEvaluateTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params; attaching happens below, and only with a non-null
        // parent.
        View root = inflater.inflate(R2.layout.view_evaluate_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEvaluateHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; on the first missing one, leaves the block
        // with its id so the error can name it.
        int id;
        // teacher_tags_grade is checked first, so if both children are absent the message names
        // it.
        missingId: {
            SequentialLayout teacherTagsGrade;
            id = R2.id.teacher_tags_grade;
            teacherTagsGrade = (SequentialLayout) ViewFinder.findViewInChildren(rootView, id);
            if (teacherTagsGrade != null) {
                final SequentialLayout teacherTagsGrade1 = teacherTagsGrade;
                TextView tvBestEvaluateTitle;
                id = R2.id.tv_best_evalute_title;
                tvBestEvaluateTitle = (TextView) ViewFinder.findViewInChildren(rootView, id);
                if (tvBestEvaluateTitle != null) {
                    final TextView tvBestEvaluateTitle1 = tvBestEvaluateTitle;
                    // Reached only after both lookups succeed; the root must be a LinearLayout for
                    // the cast to pass.
                    return new ViewEvaluateHeaderBinding((LinearLayout) rootView, teacherTagsGrade1, tvBestEvaluateTitle1);
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // The message carries the full package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_agreement_update layout to eleven typed child views plus its ConstraintLayout
 * root. The inflate overloads create the hierarchy and delegate to bind. bind looks up each child
 * by id in a fixed order, stops at the first lookup that returns null and throws a
 * NullPointerException naming that id. Only when every child is found does it call the private
 * constructor, so every public field is non-null once a binding exists.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAgreementUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final ImageView splashTopIcon;

    /**
     * splashTopSpace is typed as androidx.legacy.widget.Space, so the view with id
     * splash_top_space must be that class or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final Space splashTopSpace;

    @NonNull
    public final TextView splashTopText;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvFullAgreement;

    @NonNull
    public final TextView tvReject;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so bind is the only path to an instance; bind passes its
     * arguments in the same order as the field list.
     */
    private ActivityAgreementUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHeader,
            @NonNull ConstraintLayout clTitle, @NonNull LinearLayout llSubmit, @NonNull ImageView splashTopIcon,
            @NonNull Space splashTopSpace, @NonNull TextView splashTopText, @NonNull TextView tvAgree,
            @NonNull TextView tvFullAgreement, @NonNull TextView tvReject, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;

        this.clHeader = clHeader;

        this.clTitle = clTitle;

        this.llSubmit = llSubmit;

        this.splashTopIcon = splashTopIcon;

        this.splashTopSpace = splashTopSpace;

        this.splashTopText = splashTopText;

        this.tvAgree = tvAgree;

        this.tvFullAgreement = tvFullAgreement;

        this.tvReject = tvReject;

        this.tvSubTitle = tvSubTitle;

        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgreementUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no LayoutParams are generated from the root's layout_
        // attributes and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgreementUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets the parent, if one is given, supply
        // LayoutParams while the return value stays the inflated root that bind expects. Attaching
        // is then done by addView, and only when the caller asks for it.
        View root = inflater.inflate(R.layout.activity_agreement_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgreementUpdateBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so it survives the break and can still be read
        // when the error message is built.
        int id;
        missingId: {
            // Worked example: if cl_header and cl_title are found but ll_submit is not, id holds
            // R.id.ll_submit when the break runs. The remaining eight lookups are skipped and the
            // exception names ll_submit. Only the first missing view is ever reported.
            id = R.id.cl_header;
            // findChildViewById searches the descendants of rootView, not rootView itself, so a
            // matching id on the root view is not found.
            ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHeader != null) {
                id = R.id.cl_title;
                ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (clTitle != null) {
                    id = R.id.ll_submit;
                    LinearLayout llSubmit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llSubmit != null) {
                        id = R.id.splash_top_icon;
                        ImageView splashTopIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (splashTopIcon != null) {
                            id = R.id.splash_top_space;
                            Space splashTopSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                            if (splashTopSpace != null) {
                                id = R.id.splash_top_text;
                                TextView splashTopText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (splashTopText != null) {
                                    id = R.id.tv_agree;
                                    TextView tvAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvAgree != null) {
                                        id = R.id.tv_full_agreement;
                                        TextView tvFullAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvFullAgreement != null) {
                                            id = R.id.tv_reject;
                                            TextView tvReject = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvReject != null) {
                                                id = R.id.tv_sub_title;
                                                TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvSubTitle != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTitle != null) {
                                                        // rootView is cast to ConstraintLayout only here,
                                                        // after all lookups succeed. A root of another type
                                                        // therefore fails with ClassCastException rather
                                                        // than with the missing-view message.
                                                        return new ActivityAgreementUpdateBinding((ConstraintLayout) rootView, clHeader, clTitle, llSubmit, splashTopIcon, splashTopSpace, splashTopText, tvAgree, tvFullAgreement, tvReject, tvSubTitle, tvTitle);
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

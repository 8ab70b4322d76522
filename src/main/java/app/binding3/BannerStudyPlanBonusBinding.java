/*
 * Binds the banner_study_plan_bonus layout, exposing an image, a button and a hint text under a
 * RelativeLayout root. The two inflate overloads create the view tree and delegate to bind, which
 * finds each child by id and builds the binding only when all three are present. Otherwise it
 * throws with the resource name of the first one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R2;

public final class BannerStudyPlanBonusBinding implements HasRootView {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from the id banner_bonus, not an id matching the field name; error messages use the
     * id's name.
     */
    @NonNull
    public final ImageView bannerImage;

    /**
     * Bound from the id banner_btn_get, so a failure here is reported under that id's name, not
     * under bannerButton.
     */
    @NonNull
    public final Button bannerButton;

    @NonNull
    public final TextView bannerTextHint;

    private BannerStudyPlanBonusBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bannerImage, @NonNull Button bannerButton,
            @NonNull TextView bannerTextHint) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerButton = bannerButton;
        this.bannerTextHint = bannerTextHint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerStudyPlanBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerStudyPlanBonusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, since attach is false; the view is added
        // below when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R2.layout.banner_study_plan_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerStudyPlanBonusBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; on the first missing one, leaves the block
        // with its id so the error can name it.
        int id;
        // The order of checks is banner_bonus, banner_btn_get, banner_text_hint. If both the
        // button and the hint are absent, only banner_btn_get is reported.
        missingId: {
            ImageView bannerImage;
            id = R2.id.banner_bonus;
            bannerImage = (ImageView) ViewFinder.findViewInChildren(rootView, id);
            if (bannerImage != null) {
                final ImageView bannerImage1 = bannerImage;
                Button bannerButton;
                id = R2.id.banner_btn_get;
                bannerButton = (Button) ViewFinder.findViewInChildren(rootView, id);
                if (bannerButton != null) {
                    final Button bannerButton1 = bannerButton;
                    TextView bannerTextHint;
                    id = R2.id.banner_text_hint;
                    bannerTextHint = (TextView) ViewFinder.findViewInChildren(rootView, id);
                    if (bannerTextHint != null) {
                        final TextView bannerTextHint1 = bannerTextHint;
                        // The root cast assumes the layout's root is a RelativeLayout; otherwise
                        // ClassCastException is thrown here.
                        return new BannerStudyPlanBonusBinding((RelativeLayout) rootView, bannerImage1, bannerButton1, bannerTextHint1);
                    } else {
                        break missingId;
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // The resource name comes from the root's Resources, so the message shows the full
        // package:type/entry name of the id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the ten child views of the item_task_dub_exe layout, whose root is a RelativeLayout: three
 * image views, a RoundProgressBar, four RelativeLayouts and two plain views. inflateAndAttach
 * inflates the layout and passes the root to bind, which resolves each child by ID and returns a
 * binding only when all ten exist. Field names here do not mirror the layout IDs, so the ID behind
 * each field can be read only in bind.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.RoundProgressBar;

/**
 * Layout: item_task_dub_exe
 */
public final class ItemTaskDubExeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under R.id.mIvBkPlay; the field-to-ID pairing for every field appears only in
     * bind.
     */
    @NonNull
    public final ImageView bkPlayImage;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final ImageView recImage;

    @NonNull
    public final RoundProgressBar recProgressBar;

    @NonNull
    public final RelativeLayout bkPlayLayout;

    @NonNull
    public final RelativeLayout exeLayout;

    @NonNull
    public final RelativeLayout playLayout;

    @NonNull
    public final RelativeLayout recLayout;

    /**
     * Typed only as View, so the layout may declare any view class for mTvLVolume and mTvRVolume
     * without failing the lookup; callers that need a more specific class must cast it themselves.
     */
    @NonNull
    public final View leftVolume;

    @NonNull
    public final View rightVolume;

    private ItemTaskDubExeBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView bkPlayImage,
        @NonNull ImageView playImage,
        @NonNull ImageView recImage,
        @NonNull RoundProgressBar recProgressBar,
        @NonNull RelativeLayout bkPlayLayout,
        @NonNull RelativeLayout exeLayout,
        @NonNull RelativeLayout playLayout,
        @NonNull RelativeLayout recLayout,
        @NonNull View leftVolume,
        @NonNull View rightVolume
    ) {
        this.rootView = rootView;
        this.bkPlayImage = bkPlayImage;
        this.playImage = playImage;
        this.recImage = recImage;
        this.recProgressBar = recProgressBar;
        this.bkPlayLayout = bkPlayLayout;
        this.exeLayout = exeLayout;
        this.playLayout = playLayout;
        this.recLayout = recLayout;
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskDubExeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ItemTaskDubExeBinding inflateAndAttach(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Attach is always false here, so parent only shapes layout parameters; the explicit
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_task_dub_exe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskDubExeBinding bind(@NonNull View rootView) {
        int viewId;

        // Each lookup that returns null breaks to the throw with viewId still set; if only mRlPLay
        // is missing, six lookups succeed first and the exception names mRlPLay, while mRlRec and
        // the volume views are never searched.
        do {
        viewId = R.id.mIvBkPlay;
        ImageView bkPlayImage = ViewBindings.findChildViewById(rootView, viewId);
        if (bkPlayImage == null) break;

        viewId = R.id.mIvPlay;
        ImageView playImage = ViewBindings.findChildViewById(rootView, viewId);
        if (playImage == null) break;

        viewId = R.id.mIvRec;
        ImageView recImage = ViewBindings.findChildViewById(rootView, viewId);
        if (recImage == null) break;

        viewId = R.id.mPbRec;
        // The assignment casts the generic result to RoundProgressBar, so a view with ID mPbRec of
        // another class fails here with ClassCastException rather than producing the missing-view
        // message.
        RoundProgressBar recProgressBar = ViewBindings.findChildViewById(rootView, viewId);
        if (recProgressBar == null) break;

        viewId = R.id.mRlBkPlay;
        RelativeLayout bkPlayLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (bkPlayLayout == null) break;

        viewId = R.id.mRlExe;
        RelativeLayout exeLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (exeLayout == null) break;

        viewId = R.id.mRlPLay;
        RelativeLayout playLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (playLayout == null) break;

        viewId = R.id.mRlRec;
        RelativeLayout recLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (recLayout == null) break;

        viewId = R.id.mTvLVolume;
        View leftVolume = ViewBindings.findChildViewById(rootView, viewId);
        if (leftVolume == null) break;

        viewId = R.id.mTvRVolume;
        View rightVolume = ViewBindings.findChildViewById(rootView, viewId);
        if (rightVolume == null) break;

        // The root cast requires the layout's top element to be a RelativeLayout; any other root
        // type fails here.
        return new ItemTaskDubExeBinding(
            (RelativeLayout) rootView,
            bkPlayImage,
            playImage,
            recImage,
            recProgressBar,
            bkPlayLayout,
            exeLayout,
            playLayout,
            recLayout,
            leftVolume,
            rightVolume
        );
        } while (false);
        // Only a break reaches this line, so viewId names the first required view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}

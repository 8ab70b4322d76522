/*
 * Binds the views of a reading dialog under a linear layout root: a loading image, a demo play
 * image, a score text and two TalkCircleProcessView instances. Either inflate overload builds the
 * tree and calls bind, which looks up the five children in order. bind returns a binding when all
 * exist and otherwise throws with the resource name of the first ID it failed to find.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.TalkCircleProcessView;

public final class PrepareReadDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView loadingImage;

    /**
     * Same custom type as recordedView; the two are told apart only by their IDs, iv_play_customer
     * and iv_recorded.
     */
    @NonNull
    public final TalkCircleProcessView customerPlayView;

    @NonNull
    public final ImageView demoPlayImage;

    @NonNull
    public final TalkCircleProcessView recordedView;

    @NonNull
    public final TextView scoreText;

    private PrepareReadDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView loadingImage, @NonNull TalkCircleProcessView customerPlayView,
            @NonNull ImageView demoPlayImage, @NonNull TalkCircleProcessView recordedView,
            @NonNull TextView scoreText) {
        this.rootView = rootView;
        this.loadingImage = loadingImage;
        this.customerPlayView = customerPlayView;
        this.demoPlayImage = demoPlayImage;
        this.recordedView = recordedView;
        this.scoreText = scoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrepareReadDialogBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out here with id set to its ID; since iv_loading is tried first, a
        // root lacking every child reports iv_loading.
        missingId: {
            ImageView loadingImage;
            id = R.id.iv_loading;
            loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            TalkCircleProcessView customerPlayView;
            id = R.id.iv_play_customer;
            // The cast assumes the view under this ID is a TalkCircleProcessView; a different
            // widget there throws ClassCastException rather than taking the missing-view path.
            customerPlayView = (TalkCircleProcessView) ViewBindings.findChildViewById(rootView, id);
            if (customerPlayView == null) {
                break missingId;
            }

            ImageView demoPlayImage;
            id = R.id.iv_play_demo;
            demoPlayImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (demoPlayImage == null) {
                break missingId;
            }

            TalkCircleProcessView recordedView;
            id = R.id.iv_recorded;
            recordedView = (TalkCircleProcessView) ViewBindings.findChildViewById(rootView, id);
            if (recordedView == null) {
                break missingId;
            }

            TextView scoreText;
            id = R.id.tv_score;
            scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            return new PrepareReadDialogBinding((LinearLayout) rootView, loadingImage,
                    customerPlayView, demoPlayImage, recordedView, scoreText);
        }
        // Only the first failed ID is reported, so fixing one missing view can reveal the next on
        // the following call.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PrepareReadDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrepareReadDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.ui_prepare_read_dialog;
        // false keeps root as the inflated view; true would make inflate return parent instead,
        // and bind would search parent.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the fragment_task_pic_repeat layout, holding its RelativeLayout root, a RecycleImageView,
 * a KeyWordTextView and a top RelativeLayout. Both inflate methods pass the new tree to bind. bind
 * looks up the three children in order and builds the instance once all are found. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class TaskPicRepeatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under mIvImage and cast to RecycleImageView, so the layout must declare that class
     * or a subclass there.
     */
    @NonNull
    public final RecycleImageView ivImage;
    @NonNull
    public final KeyWordTextView tvWord;
    @NonNull
    public final RelativeLayout rlTop;

    private TaskPicRepeatBinding(@NonNull RelativeLayout rootView, @NonNull RecycleImageView ivImage,
            @NonNull KeyWordTextView tvWord, @NonNull RelativeLayout rlTop) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvWord = tvWord;
        this.rlTop = rlTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskPicRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskPicRepeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. addView below throws a NullPointerException if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.fragment_task_pic_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskPicRepeatBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.mIvImage;
            RecycleImageView ivImage = (RecycleImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.mTvWord;
            KeyWordTextView tvWord = (KeyWordTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // This is the last lookup. A layout lacking both mTvWord and rl_top reports mTvWord,
            // because that check comes first.
            id = R.id.rl_top;
            RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            return new TaskPicRepeatBinding((RelativeLayout) rootView, ivImage, tvWord, rlTop);
        }
        // The saved id names the failing lookup. For example, if only rl_top is missing, the
        // message ends in :id/rl_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

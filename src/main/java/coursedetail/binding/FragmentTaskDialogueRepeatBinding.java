/*
 * Binds the R.layout.fragment_task_dialogue_repeat layout: a RelativeLayout root with a
 * RecycleImageView, a ListView and a plain View. bind looks up mIvPic, mLvRecord and mViewSpace in
 * that order and throws for the first that is missing, naming it, so a returned binding never
 * holds a null field. The inflate methods inflate the layout and finish through bind.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class FragmentTaskDialogueRepeatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RecycleImageView ivPic;

    @NonNull
    public final ListView lvRecord;

    /**
     * Typed as plain View, so bind accepts whatever widget carries R.id.mViewSpace.
     */
    @NonNull
    public final View viewSpace;

    private FragmentTaskDialogueRepeatBinding(@NonNull RelativeLayout root, @NonNull RecycleImageView ivPic,
                                              @NonNull ListView lvRecord, @NonNull View viewSpace) {
        this.root = root;
        this.ivPic = ivPic;
        this.lvRecord = lvRecord;
        this.viewSpace = viewSpace;
    }

    @NonNull
    public static FragmentTaskDialogueRepeatBinding bind(@NonNull View view) {
        int id;
        // On any null lookup, control jumps past the return to the throw below, where id still
        // names the failed lookup, for example R.id.mLvRecord when only the list is absent.
        missingId:
        {
            id = R.id.mIvPic;
            RecycleImageView ivPic = ViewBindings.findChildViewById(view, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.mLvRecord;
            ListView lvRecord = ViewBindings.findChildViewById(view, id);
            if (lvRecord == null) {
                break missingId;
            }

            id = R.id.mViewSpace;
            View viewSpace = ViewBindings.findChildViewById(view, id);
            if (viewSpace == null) {
                break missingId;
            }

            return new FragmentTaskDialogueRepeatBinding((RelativeLayout) view, ivPic, lvRecord, viewSpace);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentTaskDialogueRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskDialogueRepeatBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true the view is added to parent
        // explicitly, and a null parent then throws.
        View root = inflater.inflate(R.layout.fragment_task_dialogue_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}

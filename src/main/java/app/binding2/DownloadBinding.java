/*
 * Inflates a layout with a LinearLayout root and binds seven of its descendants: a divider, a
 * ViewStub, a RecyclerView and four TextViews. Either inflate method leads into bind, which checks
 * each id in a fixed order and either returns an instance holding all seven views or throws a
 * NullPointerException naming the first absent id. Instances are immutable, and the root is
 * reached only through getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R2;

public final class DownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * Looked up without a cast, so any View subclass carrying this id satisfies the binding.
     */
    @NonNull
    public final View divider;
    /**
     * Holds the stub object itself; inflating a ViewStub replaces it in the hierarchy with the
     * inflated content, so this field does not point at that content.
     */
    @NonNull
    public final ViewStub emptyStub;
    @NonNull
    public final RecyclerView downloadList;
    @NonNull
    public final TextView deleteAllText;
    @NonNull
    public final TextView pauseAllText;
    @NonNull
    public final TextView spaceText;
    @NonNull
    public final TextView startAllText;
    private DownloadBinding(@NonNull LinearLayout root, @NonNull View divider,
                            @NonNull ViewStub emptyStub, @NonNull RecyclerView downloadList,
                            @NonNull TextView deleteAllText, @NonNull TextView pauseAllText,
                            @NonNull TextView spaceText, @NonNull TextView startAllText) {
        this.root = root;
        this.divider = divider;
        this.emptyStub = emptyStub;
        this.downloadList = downloadList;
        this.deleteAllText = deleteAllText;
        this.pauseAllText = pauseAllText;
        this.spaceText = spaceText;
        this.startAllText = startAllText;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static DownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }
    @NonNull
    public static DownloadBinding inflateAttached(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attachToRoot stays false so the
        // returned view is the layout's root, which bind then casts to LinearLayout.
        View view = inflater.inflate(R2.layout.fragment_download, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static DownloadBinding bind(@NonNull View view) {
        int id;
        // Each successful lookup falls through to the next; a null result leaves the block with id
        // set to that lookup's id, skipping the constructor call entirely.
        missingId: {
            id = R2.id.download_divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }
            id = R2.id.download_empty_stub;
            ViewStub emptyStub = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (emptyStub == null) {
                break missingId;
            }
            id = R2.id.download_list;
            // Like every cast here, this throws ClassCastException rather than the missing-view
            // error when a view with this id exists but is of another type.
            RecyclerView downloadList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (downloadList == null) {
                break missingId;
            }
            id = R2.id.tv_delete_all;
            TextView deleteAllText = (TextView) ViewBindings.findChildViewById(view, id);
            if (deleteAllText == null) {
                break missingId;
            }
            id = R2.id.tv_pause_all;
            TextView pauseAllText = (TextView) ViewBindings.findChildViewById(view, id);
            if (pauseAllText == null) {
                break missingId;
            }
            id = R2.id.tv_space;
            TextView spaceText = (TextView) ViewBindings.findChildViewById(view, id);
            if (spaceText == null) {
                break missingId;
            }
            id = R2.id.tv_start_all;
            TextView startAllText = (TextView) ViewBindings.findChildViewById(view, id);
            if (startAllText == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order; the four TextViews share a type,
            // so swapping two of them here would still compile but bind the wrong views to the
            // fields.
            return new DownloadBinding((LinearLayout) view, divider, emptyStub, downloadList,
                deleteAllText, pauseAllText, spaceText, startAllText);
        }
        // The message ends with the entry's full resource name, for example ending in
        // id/tv_pause_all when the pause text is the first view not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

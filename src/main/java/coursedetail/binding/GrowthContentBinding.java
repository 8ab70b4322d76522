/*
 * Binds the layout_growth_content layout to typed fields. inflate creates the tree and passes its
 * root to bind. bind checks twelve child ids in a fixed order, casts the root to RelativeLayout,
 * and builds the binding only when every lookup succeeds. The root is stored twice, once as the
 * private root and once as the public contentRoot. If any id is missing, bind throws a
 * NullPointerException naming it. Callers can therefore rely on every field being non-null.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.openclass.view.TriangleView;
import com.gardenor.coursedetail.R;

public final class GrowthContentBinding implements ViewBinding {

    /**
     * getRoot returns this field. It is the same object that is stored in contentRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout newContentLayout;

    @NonNull
    public final LinearLayout totalLayout;

    /**
     * This is not a separate child. bind fills it with the root view itself, so contentRoot and
     * getRoot() point to one object.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    /**
     * This field uses a custom view class. The lookup result is cast to it, so a view of another
     * class under triangle_view throws ClassCastException.
     */
    @NonNull
    public final TriangleView triangleView;

    @NonNull
    public final TextView courseNameText;

    @NonNull
    public final TextView sentencesText;

    @NonNull
    public final TextView sentencesTitleText;

    @NonNull
    public final TextView totalChatText;

    @NonNull
    public final TextView totalCourseText;

    @NonNull
    public final TextView totalSentenceText;

    @NonNull
    public final TextView totalWordText;

    @NonNull
    public final TextView wordText;

    @NonNull
    public final TextView wordTitleText;

    private GrowthContentBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout newContentLayout, @NonNull LinearLayout totalLayout,
            @NonNull RelativeLayout contentRoot, @NonNull TriangleView triangleView,
            @NonNull TextView courseNameText, @NonNull TextView sentencesText,
            @NonNull TextView sentencesTitleText, @NonNull TextView totalChatText,
            @NonNull TextView totalCourseText, @NonNull TextView totalSentenceText,
            @NonNull TextView totalWordText, @NonNull TextView wordText,
            @NonNull TextView wordTitleText) {
        this.rootView = rootView;
        this.newContentLayout = newContentLayout;
        this.totalLayout = totalLayout;
        this.contentRoot = contentRoot;
        this.triangleView = triangleView;
        this.courseNameText = courseNameText;
        this.sentencesText = sentencesText;
        this.sentencesTitleText = sentencesTitleText;
        this.totalChatText = totalChatText;
        this.totalCourseText = totalCourseText;
        this.totalSentenceText = totalSentenceText;
        this.totalWordText = totalWordText;
        this.wordText = wordText;
        this.wordTitleText = wordTitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowthContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowthContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root instead of the parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.layout_growth_content, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowthContentBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found when the block is left
        int id;
        // The first two lookups use nested ifs instead of break. When either result is null,
        // control runs past the end of those if-blocks and out of the labeled block. It reaches
        // the throw with id still set to the missing id, which has the same effect as a break.
        missingId: {
            id = R.id.ll_new_content;
            LinearLayout newContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (newContentLayout != null) {
                id = R.id.ll_total;
                LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
                if (totalLayout != null) {
                    // The cast happens before the other ten lookups. For example, a LinearLayout
                    // root that holds ll_new_content and ll_total but no triangle_view throws
                    // ClassCastException, not the missing-view NullPointerException.
                    RelativeLayout contentRoot = (RelativeLayout) rootView;

                    id = R.id.triangle_view;
                    TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
                    if (triangleView == null) {
                        break missingId;
                    }

                    id = R.id.tv_course_name;
                    TextView courseNameText = ViewBindings.findChildViewById(rootView, id);
                    if (courseNameText == null) {
                        break missingId;
                    }

                    // The id name is used as it stands. Only the id value matters to the lookup.
                    id = R.id.tv_sencences;
                    TextView sentencesText = ViewBindings.findChildViewById(rootView, id);
                    if (sentencesText == null) {
                        break missingId;
                    }

                    id = R.id.tv_sencences_title;
                    TextView sentencesTitleText = ViewBindings.findChildViewById(rootView, id);
                    if (sentencesTitleText == null) {
                        break missingId;
                    }

                    id = R.id.tv_total_chat;
                    TextView totalChatText = ViewBindings.findChildViewById(rootView, id);
                    if (totalChatText == null) {
                        break missingId;
                    }

                    id = R.id.tv_total_course;
                    TextView totalCourseText = ViewBindings.findChildViewById(rootView, id);
                    if (totalCourseText == null) {
                        break missingId;
                    }

                    id = R.id.tv_total_sentence;
                    TextView totalSentenceText = ViewBindings.findChildViewById(rootView, id);
                    if (totalSentenceText == null) {
                        break missingId;
                    }

                    id = R.id.tv_total_word;
                    TextView totalWordText = ViewBindings.findChildViewById(rootView, id);
                    if (totalWordText == null) {
                        break missingId;
                    }

                    id = R.id.tv_word;
                    TextView wordText = ViewBindings.findChildViewById(rootView, id);
                    if (wordText == null) {
                        break missingId;
                    }

                    id = R.id.tv_word_title;
                    TextView wordTitleText = ViewBindings.findChildViewById(rootView, id);
                    if (wordTitleText == null) {
                        break missingId;
                    }

                    // Twelve children were found. They go into the constructor along with the
                    // root, which is passed twice, once as rootView and once as contentRoot.
                    return new GrowthContentBinding((RelativeLayout) rootView, newContentLayout, totalLayout,
                                                    contentRoot, triangleView, courseNameText, sentencesText,
                                                    sentencesTitleText, totalChatText, totalCourseText,
                                                    totalSentenceText, totalWordText, wordText, wordTitleText);
                }
            }
        }
        // getResourceName gives the readable name of whichever id failed, so the message points at
        // the exact missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

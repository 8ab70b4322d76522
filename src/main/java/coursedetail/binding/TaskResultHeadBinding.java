/*
 * Wraps the inflated task result header, rooted at a LinearLayout, and exposes its three section
 * layouts, a FlowLabelLayout and four CustomTextView labels. Both inflate overloads inflate
 * item_task_result_head and hand the root to bind, which can also be called on an already inflated
 * view. bind checks each of its eight required children in a fixed order and builds the binding
 * only when all of them are found. Otherwise it throws an exception naming the first missing id.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.FlowLabelLayout;

/**任务结果头部**/
public final class TaskResultHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bound to ll_Letters. Resource ids are case-sensitive, so the capital L has to match the
     * layout.
     */
    @NonNull
    public final LinearLayout lettersLayout;

    @NonNull
    public final LinearLayout sentenceLayout;

    @NonNull
    public final LinearLayout wordsLayout;

    /**
     * Bound to mFlow.
     */
    @NonNull
    public final FlowLabelLayout flowLayout;

    /**
     * This and the next three CustomTextView fields map in order to mTvLetters, mTvLettersNum,
     * mTvSentenceNum and mTvWordNum.
     */
    @NonNull
    public final CustomTextView lettersText;

    @NonNull
    public final CustomTextView lettersNumText;

    @NonNull
    public final CustomTextView sentenceNumText;

    @NonNull
    public final CustomTextView wordNumText;

    private TaskResultHeadBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout lettersLayout, @NonNull LinearLayout sentenceLayout, @NonNull LinearLayout wordsLayout, @NonNull FlowLabelLayout flowLayout, @NonNull CustomTextView lettersText, @NonNull CustomTextView lettersNumText, @NonNull CustomTextView sentenceNumText, @NonNull CustomTextView wordNumText) {
        this.rootLayout = rootLayout;
        this.lettersLayout = lettersLayout;
        this.sentenceLayout = sentenceLayout;
        this.wordsLayout = wordsLayout;
        this.flowLayout = flowLayout;
        this.lettersText = lettersText;
        this.lettersNumText = lettersNumText;
        this.sentenceNumText = sentenceNumText;
        this.wordNumText = wordNumText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The root is cast to LinearLayout only when the constructor is called. A missing child is
     * therefore reported before a wrong root type would throw ClassCastException.
     */
    @NonNull
    public static TaskResultHeadBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing
        int id;
        missingId: {
            id = R.id.ll_Letters;
            LinearLayout lettersLayout = ViewBindings.findChildViewById(rootView, id);
            if (lettersLayout == null) {
                break missingId;
            }

            id = R.id.ll_sentence;
            LinearLayout sentenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (sentenceLayout == null) {
                break missingId;
            }

            id = R.id.ll_words;
            LinearLayout wordsLayout = ViewBindings.findChildViewById(rootView, id);
            if (wordsLayout == null) {
                break missingId;
            }

            id = R.id.mFlow;
            FlowLabelLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.mTvLetters;
            // A view with this id that is not a CustomTextView fails the assignment with
            // ClassCastException instead of breaking out of the block.
            CustomTextView lettersText = ViewBindings.findChildViewById(rootView, id);
            if (lettersText == null) {
                break missingId;
            }

            id = R.id.mTvLettersNum;
            CustomTextView lettersNumText = ViewBindings.findChildViewById(rootView, id);
            if (lettersNumText == null) {
                break missingId;
            }

            id = R.id.mTvSentenceNum;
            CustomTextView sentenceNumText = ViewBindings.findChildViewById(rootView, id);
            if (sentenceNumText == null) {
                break missingId;
            }

            id = R.id.mTvWordNum;
            CustomTextView wordNumText = ViewBindings.findChildViewById(rootView, id);
            if (wordNumText == null) {
                break missingId;
            }

            return new TaskResultHeadBinding((LinearLayout) rootView, lettersLayout, sentenceLayout, wordsLayout, flowLayout, lettersText, lettersNumText, sentenceNumText, wordNumText);
        }
        // Example: if the first three layouts are found but mFlow is not, id still holds that id,
        // and the message names its resource in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TaskResultHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskResultHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; a non-null parent only supplies layout params.
        // attachToParent set to true needs a non-null parent for the addView call below, and bind
        // then runs on the attached root.
        View root = inflater.inflate(R.layout.item_task_result_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

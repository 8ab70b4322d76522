/*
 * Binds the ui_prepare_word layout to twenty typed child fields plus its LinearLayout root. The
 * inflate overloads create the tree and hand the root to bind. bind looks up each child id in a
 * fixed order and casts each result to its field's type. It builds the binding only after all
 * twenty lookups succeed, and otherwise throws a NullPointerException naming the first missing id.
 * The fields are final and checked non-null, so code that receives an instance can read any of
 * them directly.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.RatioImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.PrepareReadView;

/**
 * bind is the only way to create an instance, because the constructor is private. Every instance
 * is therefore produced by the full set of lookups.
 */
public final class PrepareWordBinding implements ViewBinding {
    /**
     * This is the root view given to bind, cast to LinearLayout, and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * This field uses a custom image view type. The lookup result is cast to it, so an
     * iv_example_one view of another class throws ClassCastException.
     */
    @NonNull
    public final RatioImageView exampleOneImage;

    @NonNull
    public final RatioImageView exampleTwoImage;

    @NonNull
    public final LinearLayout explainLayout;

    @NonNull
    public final LinearLayout sentenceOneLayout;

    @NonNull
    public final LinearLayout sentenceTwoLayout;

    @NonNull
    public final LinearLayout wordLayout;

    @NonNull
    public final TextView addWordText;

    @NonNull
    public final TextView chineseText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView exampleChineseOneText;

    @NonNull
    public final TextView exampleChineseTwoText;

    @NonNull
    public final TextView exampleEnglishOneText;

    @NonNull
    public final TextView exampleEnglishTwoText;

    @NonNull
    public final TextView symbolText;

    @NonNull
    public final TextView wordText;

    @NonNull
    public final TextView wordTypeText;

    /**
     * All three read fields share this custom view type. The v_read_one, v_read_two and
     * v_read_word views must each be that class, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final PrepareReadView readOneView;

    @NonNull
    public final PrepareReadView readTwoView;

    @NonNull
    public final PrepareReadView readWordView;

    /**
     * This field is typed as a plain View, so the view_divider id passes whatever widget class it
     * belongs to.
     */
    @NonNull
    public final View dividerView;

    private PrepareWordBinding(@NonNull LinearLayout rootLayout,
            @NonNull RatioImageView exampleOneImage, @NonNull RatioImageView exampleTwoImage,
            @NonNull LinearLayout explainLayout, @NonNull LinearLayout sentenceOneLayout,
            @NonNull LinearLayout sentenceTwoLayout, @NonNull LinearLayout wordLayout,
            @NonNull TextView addWordText, @NonNull TextView chineseText, @NonNull TextView descText,
            @NonNull TextView exampleChineseOneText, @NonNull TextView exampleChineseTwoText,
            @NonNull TextView exampleEnglishOneText, @NonNull TextView exampleEnglishTwoText,
            @NonNull TextView symbolText, @NonNull TextView wordText, @NonNull TextView wordTypeText,
            @NonNull PrepareReadView readOneView, @NonNull PrepareReadView readTwoView,
            @NonNull PrepareReadView readWordView, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.exampleOneImage = exampleOneImage;
        this.exampleTwoImage = exampleTwoImage;
        this.explainLayout = explainLayout;
        this.sentenceOneLayout = sentenceOneLayout;
        this.sentenceTwoLayout = sentenceTwoLayout;
        this.wordLayout = wordLayout;
        this.addWordText = addWordText;
        this.chineseText = chineseText;
        this.descText = descText;
        this.exampleChineseOneText = exampleChineseOneText;
        this.exampleChineseTwoText = exampleChineseTwoText;
        this.exampleEnglishOneText = exampleEnglishOneText;
        this.exampleEnglishTwoText = exampleEnglishTwoText;
        this.symbolText = symbolText;
        this.wordText = wordText;
        this.wordTypeText = wordTypeText;
        this.readOneView = readOneView;
        this.readTwoView = readTwoView;
        this.readWordView = readWordView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PrepareWordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrepareWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root and never the
        // parent. The root passed to bind is therefore the right type to cast.
        View root = inflater.inflate(R.layout.ui_prepare_word, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrepareWordBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found when the block is left
        int id;
        // The twenty lookups run in the order written, and the first null ends the search. For
        // example, if every id up to tv_symbol is found but tv_word is missing, the break leaves
        // id set to tv_word. The exception then names tv_word, and the last five ids are never
        // checked.
        missingId: {
            id = R.id.iv_example_one;
            RatioImageView exampleOneImage = ViewBindings.findChildViewById(rootView, id);
            if (exampleOneImage == null) {
                break missingId;
            }

            id = R.id.iv_example_two;
            RatioImageView exampleTwoImage = ViewBindings.findChildViewById(rootView, id);
            if (exampleTwoImage == null) {
                break missingId;
            }

            id = R.id.ll_explain;
            LinearLayout explainLayout = ViewBindings.findChildViewById(rootView, id);
            if (explainLayout == null) {
                break missingId;
            }

            // ll_sentence_one and ll_sentence_two are separate required ids. Both must be present
            // even when only one example sentence is shown.
            id = R.id.ll_sentence_one;
            LinearLayout sentenceOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (sentenceOneLayout == null) {
                break missingId;
            }

            id = R.id.ll_sentence_two;
            LinearLayout sentenceTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (sentenceTwoLayout == null) {
                break missingId;
            }

            id = R.id.ll_word;
            LinearLayout wordLayout = ViewBindings.findChildViewById(rootView, id);
            if (wordLayout == null) {
                break missingId;
            }

            id = R.id.tv_add_word;
            TextView addWordText = ViewBindings.findChildViewById(rootView, id);
            if (addWordText == null) {
                break missingId;
            }

            id = R.id.tv_chinese;
            TextView chineseText = ViewBindings.findChildViewById(rootView, id);
            if (chineseText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_example_chinese_one;
            TextView exampleChineseOneText = ViewBindings.findChildViewById(rootView, id);
            if (exampleChineseOneText == null) {
                break missingId;
            }

            id = R.id.tv_example_chinese_two;
            TextView exampleChineseTwoText = ViewBindings.findChildViewById(rootView, id);
            if (exampleChineseTwoText == null) {
                break missingId;
            }

            id = R.id.tv_example_english_one;
            TextView exampleEnglishOneText = ViewBindings.findChildViewById(rootView, id);
            if (exampleEnglishOneText == null) {
                break missingId;
            }

            id = R.id.tv_example_english_two;
            TextView exampleEnglishTwoText = ViewBindings.findChildViewById(rootView, id);
            if (exampleEnglishTwoText == null) {
                break missingId;
            }

            id = R.id.tv_symbol;
            TextView symbolText = ViewBindings.findChildViewById(rootView, id);
            if (symbolText == null) {
                break missingId;
            }

            // This lookup happens after the examples and the symbol, so its position in the order
            // decides what is reported when several ids are missing.
            id = R.id.tv_word;
            TextView wordText = ViewBindings.findChildViewById(rootView, id);
            if (wordText == null) {
                break missingId;
            }

            id = R.id.tv_word_type;
            TextView wordTypeText = ViewBindings.findChildViewById(rootView, id);
            if (wordTypeText == null) {
                break missingId;
            }

            // findChildViewById infers its return type from the assignment, so the cast to the
            // custom view type happens on this line.
            id = R.id.v_read_one;
            PrepareReadView readOneView = ViewBindings.findChildViewById(rootView, id);
            if (readOneView == null) {
                break missingId;
            }

            id = R.id.v_read_two;
            PrepareReadView readTwoView = ViewBindings.findChildViewById(rootView, id);
            if (readTwoView == null) {
                break missingId;
            }

            id = R.id.v_read_word;
            PrepareReadView readWordView = ViewBindings.findChildViewById(rootView, id);
            if (readWordView == null) {
                break missingId;
            }

            // This is the last required id. Reaching the return below means all twenty checks
            // passed.
            id = R.id.view_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, and only after all
            // twenty children were found.
            return new PrepareWordBinding((LinearLayout) rootView, exampleOneImage, exampleTwoImage,
                    explainLayout, sentenceOneLayout, sentenceTwoLayout, wordLayout, addWordText, chineseText,
                    descText, exampleChineseOneText, exampleChineseTwoText, exampleEnglishOneText,
                    exampleEnglishTwoText, symbolText, wordText, wordTypeText, readOneView, readTwoView,
                    readWordView, dividerView);
        }
        // getResourceName turns the id left by the failed lookup into its readable name for the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

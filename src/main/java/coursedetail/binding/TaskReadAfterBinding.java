/*
 * Binds the fourteen child views of the task_read_after layout, whose root is a RelativeLayout,
 * covering two play images, two LinearLayouts, a RecycleImageView, three RelativeLayouts, four
 * TextViews and two KeyWordTextViews. Creation runs inflate → inflateAndAttach → bind, and bind
 * returns an instance only after every lookup succeeds, so no public field is null. getRoot hands
 * back the root so callers can place the hierarchy in a container.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

/**
 * Layout: task_read_after
 */
public final class TaskReadAfterBinding implements ViewBinding {
    /**
     * Top of the hierarchy returned by getRoot; all other fields are views that bind found under
     * it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivOnlyPlay;

    @NonNull
    public final ImageView ivPlayExample;

    /**
     * The word views come in two parallel sets, llWord/tvWordCn/tvWordEng and the same names
     * ending in Upper; bind requires both sets, so a layout that drops either one cannot be bound.
     */
    @NonNull
    public final LinearLayout llWord;

    @NonNull
    public final LinearLayout llWordUpper;

    @NonNull
    public final RecycleImageView rivAboutBg;

    @NonNull
    public final RelativeLayout rlExampleSentence;

    @NonNull
    public final RelativeLayout rlPic;

    @NonNull
    public final RelativeLayout rlPlay;

    @NonNull
    public final TextView tvSentenceCn;

    @NonNull
    public final TextView tvSentenceEn;

    @NonNull
    public final TextView tvWordCn;

    @NonNull
    public final TextView tvWordCnUpper;

    /**
     * Declared with the project's KeyWordTextView type; a plain TextView under this ID would make
     * bind throw ClassCastException.
     */
    @NonNull
    public final KeyWordTextView tvWordEng;

    @NonNull
    public final KeyWordTextView tvWordEngUpper;

    private TaskReadAfterBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView ivOnlyPlay,
        @NonNull ImageView ivPlayExample,
        @NonNull LinearLayout llWord,
        @NonNull LinearLayout llWordUpper,
        @NonNull RecycleImageView rivAboutBg,
        @NonNull RelativeLayout rlExampleSentence,
        @NonNull RelativeLayout rlPic,
        @NonNull RelativeLayout rlPlay,
        @NonNull TextView tvSentenceCn,
        @NonNull TextView tvSentenceEn,
        @NonNull TextView tvWordCn,
        @NonNull TextView tvWordCnUpper,
        @NonNull KeyWordTextView tvWordEng,
        @NonNull KeyWordTextView tvWordEngUpper
    ) {
        this.rootView = rootView;
        this.ivOnlyPlay = ivOnlyPlay;
        this.ivPlayExample = ivPlayExample;
        this.llWord = llWord;
        this.llWordUpper = llWordUpper;
        this.rivAboutBg = rivAboutBg;
        this.rlExampleSentence = rlExampleSentence;
        this.rlPic = rlPic;
        this.rlPlay = rlPlay;
        this.tvSentenceCn = tvSentenceCn;
        this.tvSentenceEn = tvSentenceEn;
        this.tvWordCn = tvWordCn;
        this.tvWordCnUpper = tvWordCnUpper;
        this.tvWordEng = tvWordEng;
        this.tvWordEngUpper = tvWordEngUpper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskReadAfterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, nothing is attached and the root gets no layout parameters from a
        // container.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static TaskReadAfterBinding inflateAndAttach(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The inflater never attaches on its own; parent only supplies layout parameters, and the
        // addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.task_read_after, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskReadAfterBinding bind(@NonNull View rootView) {
        int viewId;

        // Lookups run in field order and stop at the first null; if only tv_word_eng_upper is
        // missing, thirteen lookups succeed first and the exception names tv_word_eng_upper, the
        // last ID checked.
        do {
        viewId = R.id.iv_only_play;
        ImageView ivOnlyPlay = ViewBindings.findChildViewById(rootView, viewId);
        if (ivOnlyPlay == null) break;

        viewId = R.id.iv_play_example;
        ImageView ivPlayExample = ViewBindings.findChildViewById(rootView, viewId);
        if (ivPlayExample == null) break;

        viewId = R.id.ll_word;
        LinearLayout llWord = ViewBindings.findChildViewById(rootView, viewId);
        if (llWord == null) break;

        viewId = R.id.ll_word_upper;
        LinearLayout llWordUpper = ViewBindings.findChildViewById(rootView, viewId);
        if (llWordUpper == null) break;

        viewId = R.id.riv_about_bg;
        // The generic result is cast to RecycleImageView at this assignment, so a view of another
        // class under riv_about_bg throws ClassCastException here rather than reaching the
        // missing-view message.
        RecycleImageView rivAboutBg = ViewBindings.findChildViewById(rootView, viewId);
        if (rivAboutBg == null) break;

        viewId = R.id.rl_example_sentence;
        RelativeLayout rlExampleSentence = ViewBindings.findChildViewById(rootView, viewId);
        if (rlExampleSentence == null) break;

        viewId = R.id.rl_pic;
        RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, viewId);
        if (rlPic == null) break;

        viewId = R.id.rl_play;
        RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, viewId);
        if (rlPlay == null) break;

        viewId = R.id.tv_sentence_cn;
        TextView tvSentenceCn = ViewBindings.findChildViewById(rootView, viewId);
        if (tvSentenceCn == null) break;

        viewId = R.id.tv_sentence_en;
        TextView tvSentenceEn = ViewBindings.findChildViewById(rootView, viewId);
        if (tvSentenceEn == null) break;

        viewId = R.id.tv_word_cn;
        TextView tvWordCn = ViewBindings.findChildViewById(rootView, viewId);
        if (tvWordCn == null) break;

        viewId = R.id.tv_word_cn_upper;
        TextView tvWordCnUpper = ViewBindings.findChildViewById(rootView, viewId);
        if (tvWordCnUpper == null) break;

        viewId = R.id.tv_word_eng;
        // Both word-text lookups cast to KeyWordTextView; a view of another class under
        // tv_word_eng or tv_word_eng_upper fails at the assignment.
        KeyWordTextView tvWordEng = ViewBindings.findChildViewById(rootView, viewId);
        if (tvWordEng == null) break;

        viewId = R.id.tv_word_eng_upper;
        KeyWordTextView tvWordEngUpper = ViewBindings.findChildViewById(rootView, viewId);
        if (tvWordEngUpper == null) break;

        // The root cast assumes the layout's top element is a RelativeLayout; a root of another
        // type fails here.
        return new TaskReadAfterBinding(
            (RelativeLayout) rootView,
            ivOnlyPlay,
            ivPlayExample,
            llWord,
            llWordUpper,
            rivAboutBg,
            rlExampleSentence,
            rlPic,
            rlPlay,
            tvSentenceCn,
            tvSentenceEn,
            tvWordCn,
            tvWordCnUpper,
            tvWordEng,
            tvWordEngUpper
        );
        } while (false);
        // Only a break reaches this throw, so viewId holds the ID whose lookup returned null, and
        // its resource name gives a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}

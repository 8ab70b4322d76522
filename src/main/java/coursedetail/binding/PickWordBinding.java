/*
 * Binds R.layout.page_pick_word, a RelativeLayout root with eighteen required children, into one
 * object of final typed fields. Plain views such as the image views, layouts, progress bar and
 * text views are cast directly. Seven included sub-layouts are found as bare views and passed to
 * the bind method of their own binding class, giving callers nested bindings for three picture
 * answers, three sentence answers and the title bar. inflate creates the tree and forwards its
 * root to bind. bind checks every id in a fixed order and throws naming the first one missing, so
 * a returned binding means every lookup succeeded.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.coursedetail.view.RoundProgressBar;

public final class PickWordBinding implements HasRootView {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final RecycleImageView ivQes;
    @NonNull
    public final RecycleImageView ivQesPreClass;
    @NonNull
    public final LinearLayout llAnswer;
    @NonNull
    public final LinearLayout llLisPickSentence;
    /**
     * picItem1 to picItem3 share LayoutPickWordAnswer2Binding and are bound from ids mLlPic1,
     * mLlPic2 and mLlPic3 in that order, so the digit in each field name matches its id.
     */
    @NonNull
    public final LayoutPickWordAnswer2Binding picItem1;
    @NonNull
    public final LayoutPickWordAnswer2Binding picItem2;
    @NonNull
    public final LayoutPickWordAnswer2Binding picItem3;
    /**
     * sentenceItem1 is bound from id mLlSentence, with no digit, while items 2 and 3 come from
     * mLlSentence2 and mLlSentence3.
     */
    @NonNull
    public final LayoutPickWordAnswerBinding sentenceItem1;
    @NonNull
    public final LayoutPickWordAnswerBinding sentenceItem2;
    @NonNull
    public final LayoutPickWordAnswerBinding sentenceItem3;
    @NonNull
    public final RoundProgressBar playProgress;
    /**
     * rlQes comes from id mRLQes, with a capital L, which is a different id from mRlQues, the one
     * used for llQues below.
     */
    @NonNull
    public final RelativeLayout rlQes;
    @NonNull
    public final RelativeLayout rlAudio;
    @NonNull
    public final RelativeLayout rlLisPickPic;
    /**
     * Although its id is mRlQues, this view is cast to LinearLayout, so the layout element must be
     * a LinearLayout or bind throws a ClassCastException.
     */
    @NonNull
    public final LinearLayout llQues;
    @NonNull
    public final TaskTitleBinding titleBar;
    @NonNull
    public final CustomTextView tvQes;
    @NonNull
    public final CustomTextView tvQes2;

    /**
     * Private so only bind creates instances. The argument order must match the call in bind
     * exactly, because several neighbours share a type and a swap would still compile but wire the
     * wrong view; for example, picItem2 and picItem3 are both LayoutPickWordAnswer2Binding.
     */
    private PickWordBinding(@NonNull RelativeLayout root,
                            @NonNull RecycleImageView ivQes,
                            @NonNull RecycleImageView ivQesPreClass,
                            @NonNull LinearLayout llAnswer,
                            @NonNull LinearLayout llLisPickSentence,
                            @NonNull LayoutPickWordAnswer2Binding picItem1,
                            @NonNull LayoutPickWordAnswer2Binding picItem2,
                            @NonNull LayoutPickWordAnswer2Binding picItem3,
                            @NonNull LayoutPickWordAnswerBinding sentenceItem1,
                            @NonNull LayoutPickWordAnswerBinding sentenceItem2,
                            @NonNull LayoutPickWordAnswerBinding sentenceItem3,
                            @NonNull RoundProgressBar playProgress,
                            @NonNull RelativeLayout rlQes,
                            @NonNull RelativeLayout rlAudio,
                            @NonNull RelativeLayout rlLisPickPic,
                            @NonNull LinearLayout llQues,
                            @NonNull TaskTitleBinding titleBar,
                            @NonNull CustomTextView tvQes,
                            @NonNull CustomTextView tvQes2) {
        this.root = root;
        this.ivQes = ivQes;
        this.ivQesPreClass = ivQesPreClass;
        this.llAnswer = llAnswer;
        this.llLisPickSentence = llLisPickSentence;
        this.picItem1 = picItem1;
        this.picItem2 = picItem2;
        this.picItem3 = picItem3;
        this.sentenceItem1 = sentenceItem1;
        this.sentenceItem2 = sentenceItem2;
        this.sentenceItem3 = sentenceItem3;
        this.playProgress = playProgress;
        this.rlQes = rlQes;
        this.rlAudio = rlAudio;
        this.rlLisPickPic = rlLisPickPic;
        this.llQues = llQues;
        this.titleBar = titleBar;
        this.tvQes = tvQes;
        this.tvQes2 = tvQes2;
    }

    /**
     * Convenience form with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static PickWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only for layout params and attaches manually, so the binding always
     * wraps the layout's own root; attachToParent true with a null parent throws on addView.
     */
    @NonNull
    public static PickWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_pick_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a tree inflated elsewhere; rootView serves as the search root for every lookup and is
     * cast to RelativeLayout only at the end.
     */
    @NonNull
    public static PickWordBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so the error can name the missing view
        int id;
        // Each step sets id before its lookup, so if, for example, mLlAnswer is missing, the chain
        // exits with id equal to R.id.mLlAnswer and the lookups from mLlLisPickSentence onward
        // never run.
        id = R.id.mIvQes;
        RecycleImageView ivQes = (RecycleImageView) ViewFinder.findViewInChildren(rootView, id);
        if (ivQes != null) {
            id = R.id.mIvQes_preClass;
            RecycleImageView mIvQes_preClass = (RecycleImageView) ViewFinder.findViewInChildren(rootView, id);
            if (mIvQes_preClass != null) {
                id = R.id.mLlAnswer;
                LinearLayout mLlAnswer = (LinearLayout) ViewFinder.findViewInChildren(rootView, id);
                if (mLlAnswer != null) {
                    id = R.id.mLlLisPickSentence;
                    LinearLayout mLlLisPickSentence = (LinearLayout) ViewFinder.findViewInChildren(rootView, id);
                    if (mLlLisPickSentence != null) {
                        id = R.id.mLlPic1;
                        // For an included layout, only the include's root is found here, typed as
                        // a plain View; its inner views are left to
                        // LayoutPickWordAnswer2Binding.bind, so this null check guards only the
                        // include itself.
                        View mLlPic1 = ViewFinder.findViewInChildren(rootView, id);
                        if (mLlPic1 != null) {
                            // The nested bind runs as soon as its include is found, before any
                            // later id is checked, so it has already run even when a later lookup
                            // then fails.
                            LayoutPickWordAnswer2Binding picItem1 = LayoutPickWordAnswer2Binding.bind(mLlPic1);
                            id = R.id.mLlPic2;
                            View mLlPic2 = ViewFinder.findViewInChildren(rootView, id);
                            if (mLlPic2 != null) {
                                LayoutPickWordAnswer2Binding picItem2 = LayoutPickWordAnswer2Binding.bind(mLlPic2);
                                id = R.id.mLlPic3;
                                View mLlPic3 = ViewFinder.findViewInChildren(rootView, id);
                                if (mLlPic3 != null) {
                                    LayoutPickWordAnswer2Binding picItem3 = LayoutPickWordAnswer2Binding.bind(mLlPic3);
                                    id = R.id.mLlSentence;
                                    View mLlSentence = ViewFinder.findViewInChildren(rootView, id);
                                    if (mLlSentence != null) {
                                        LayoutPickWordAnswerBinding sentenceItem1 = LayoutPickWordAnswerBinding.bind(mLlSentence);
                                        id = R.id.mLlSentence2;
                                        View mLlSentence2 = ViewFinder.findViewInChildren(rootView, id);
                                        if (mLlSentence2 != null) {
                                            LayoutPickWordAnswerBinding sentenceItem2 = LayoutPickWordAnswerBinding.bind(mLlSentence2);
                                            id = R.id.mLlSentence3;
                                            View mLlSentence3 = ViewFinder.findViewInChildren(rootView, id);
                                            if (mLlSentence3 != null) {
                                                LayoutPickWordAnswerBinding sentenceItem3 = LayoutPickWordAnswerBinding.bind(mLlSentence3);
                                                id = R.id.mPbPlay;
                                                RoundProgressBar playProgress = (RoundProgressBar) ViewFinder.findViewInChildren(rootView, id);
                                                if (playProgress != null) {
                                                    id = R.id.mRLQes;
                                                    RelativeLayout rlQes = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
                                                    if (rlQes != null) {
                                                        id = R.id.mRlAudio;
                                                        RelativeLayout rlAudio = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
                                                        if (rlAudio != null) {
                                                            id = R.id.mRlLisPickPic;
                                                            RelativeLayout rlLisPickPic = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
                                                            if (rlLisPickPic != null) {
                                                                id = R.id.mRlQues;
                                                                LinearLayout llQues = (LinearLayout) ViewFinder.findViewInChildren(rootView, id);
                                                                if (llQues != null) {
                                                                    id = R.id.mRlTitle;
                                                                    // The title bar is also an include: the view with id
                                                                    // mRlTitle is handed to TaskTitleBinding.bind, and
                                                                    // only that result is stored, in titleBar.
                                                                    View mRlTitle = ViewFinder.findViewInChildren(rootView, id);
                                                                    if (mRlTitle != null) {
                                                                        TaskTitleBinding titleBar = TaskTitleBinding.bind(mRlTitle);
                                                                        id = R.id.mTvQes;
                                                                        CustomTextView tvQes = (CustomTextView) ViewFinder.findViewInChildren(rootView, id);
                                                                        if (tvQes != null) {
                                                                            id = R.id.mTvQes2;
                                                                            CustomTextView mTvQes2 = (CustomTextView) ViewFinder.findViewInChildren(rootView, id);
                                                                            if (mTvQes2 != null) {
                                                                                // Reached only after all eighteen lookups returned
                                                                                // non-null; rootView is cast to RelativeLayout only
                                                                                // here, so a wrong root type shows up as a
                                                                                // ClassCastException, not as a missing id.
                                                                                return new PickWordBinding((RelativeLayout) rootView, ivQes, mIvQes_preClass, mLlAnswer, mLlLisPickSentence, picItem1, picItem2, picItem3, sentenceItem1, sentenceItem2, sentenceItem3, playProgress, rlQes, rlAudio, rlLisPickPic, llQues, titleBar, tvQes, mTvQes2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // After any failed lookup, control falls through to here with id holding the missing
        // view's id; getResourceName turns it into a readable name, for example one ending in
        // id/mPbPlay when the progress bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the RelativeLayout cast in bind, typed to match this class's root field rather than
     * a plain View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}

/*
 * Binds the report-head layout's container layouts, icons, title and content texts, and a
 * TopicSentenceGroup to final fields. inflate builds the view tree, optionally adds it to a
 * parent, and passes it to bind. bind searches for twelve children by id, one after another,
 * nesting each search inside the previous success. It returns the holder only when all of them
 * exist; otherwise it throws for the first one not found. The root view is cast rather than
 * searched, and the same object fills both root and root1.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

import com.gardenor.chatgpt.R;
import com.gardenor.chatgpt.view.TopicSentenceGroup;

public final class ConversationReportHeadBinding implements HasRootView {
    /**
     * Root of the inflated layout, returned by getRoot; bind also stores this same object in
     * root1.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout cLLConversoationExpression;

    @NonNull
    public final ConstraintLayout cLLConversoationRecord;

    @NonNull
    public final ConstraintLayout cLLConversoationTopic;

    @NonNull
    public final ImageView ivConversationExpressionIcon;

    @NonNull
    public final ImageView ivConversationRecordIcon;

    @NonNull
    public final ImageView ivConversationTopicIcon;

    /**
     * Same ConstraintLayout as root, taken by casting the view passed to bind, so changes through
     * either field reach one view.
     */
    @NonNull
    public final ConstraintLayout root1;

    @NonNull
    public final TopicSentenceGroup sentenceGroupTopic;

    @NonNull
    public final TextView tvConversationExpressionContent;

    @NonNull
    public final TextView tvConversationExpressionTitle;

    @NonNull
    public final TextView tvConversationRecordTitle;

    @NonNull
    public final TextView tvConversationTopicContent;

    @NonNull
    public final TextView tvConversationTopicTitle;

    /**
     * Stores references only and checks nothing; bind is the caller shown here, and it passes only
     * non-null views.
     */
    private ConversationReportHeadBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout cLLConversoationExpression,
            @NonNull ConstraintLayout cLLConversoationRecord,
            @NonNull ConstraintLayout cLLConversoationTopic,
            @NonNull ImageView ivConversationExpressionIcon,
            @NonNull ImageView ivConversationRecordIcon,
            @NonNull ImageView ivConversationTopicIcon, @NonNull ConstraintLayout root1,
            @NonNull TopicSentenceGroup sentenceGroupTopic,
            @NonNull TextView tvConversationExpressionContent,
            @NonNull TextView tvConversationExpressionTitle,
            @NonNull TextView tvConversationRecordTitle,
            @NonNull TextView tvConversationTopicContent,
            @NonNull TextView tvConversationTopicTitle) {
        this.root = root;
        this.cLLConversoationExpression = cLLConversoationExpression;
        this.cLLConversoationRecord = cLLConversoationRecord;
        this.cLLConversoationTopic = cLLConversoationTopic;
        this.ivConversationExpressionIcon = ivConversationExpressionIcon;
        this.ivConversationRecordIcon = ivConversationRecordIcon;
        this.ivConversationTopicIcon = ivConversationTopicIcon;
        this.root1 = root1;
        this.sentenceGroupTopic = sentenceGroupTopic;
        this.tvConversationExpressionContent = tvConversationExpressionContent;
        this.tvConversationExpressionTitle = tvConversationExpressionTitle;
        this.tvConversationRecordTitle = tvConversationRecordTitle;
        this.tvConversationTopicContent = tvConversationTopicContent;
        this.tvConversationTopicTitle = tvConversationTopicTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static ConversationReportHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationReportHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from the parent,
        // while the code below decides on attaching.
        View root=inflater.inflate(R.layout.ai_conversation_report_head_layout, parent, false);

        // Callers passing true must also pass a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ConversationReportHeadBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after leaving the labeled block it holds the id of the first
        // view that was not found.
        int id;
        // A null ends the chain at once, and control reaches the end of this block with id
        // unchanged. For example, if cl_conversation_record is absent, id equals
        // R.id.cl_conversation_record and the exception below names that entry; the ten lookups
        // after it are never made.
        missingId:
        {
            id = R.id.cl_conversation_expression;

            ConstraintLayout cLLConversoationExpression=(ConstraintLayout)ViewFinder.findViewInChildren(rootView,id);

            // A null here skips every later lookup; the same holds for each check below.
            if (cLLConversoationExpression != null) {
                id = R.id.cl_conversation_record;

                ConstraintLayout cLLConversoationRecord=(ConstraintLayout)ViewFinder.findViewInChildren(rootView,id);

                if (cLLConversoationRecord != null) {
                    id = R.id.cl_conversation_topic;

                    ConstraintLayout cLLConversoationTopic=(ConstraintLayout)ViewFinder.findViewInChildren(rootView,id);

                    if (cLLConversoationTopic != null) {
                        id = R.id.iv_conversation_expression_icon;

                        ImageView ivConversationExpressionIcon=(ImageView)ViewFinder.findViewInChildren(rootView,id);

                        if (ivConversationExpressionIcon != null) {
                            id = R.id.iv_conversation_record_icon;

                            ImageView ivConversationRecordIcon=(ImageView)ViewFinder.findViewInChildren(rootView,id);

                            if (ivConversationRecordIcon != null) {
                                id = R.id.iv_conversation_topic_icon;

                                ImageView ivConversationTopicIcon=(ImageView)ViewFinder.findViewInChildren(rootView,id);

                                if (ivConversationTopicIcon != null) {
                                    // Root is cast, not looked up, so it needs no null check; a
                                    // root of another class would fail this cast with a
                                    // ClassCastException.
                                    ConstraintLayout root1=(ConstraintLayout)rootView;

                                    id = R.id.sentence_group_topic;

                                    // Found by id and cast to the app's TopicSentenceGroup; a view
                                    // of a different class under this id would throw a
                                    // ClassCastException.
                                    TopicSentenceGroup sentenceGroupTopic=(TopicSentenceGroup)ViewFinder.findViewInChildren(rootView,id);

                                    if (sentenceGroupTopic != null) {
                                        id = R.id.tv_conversation_expression_content;

                                        TextView tvConversationExpressionContent=(TextView)ViewFinder.findViewInChildren(rootView,id);

                                        if (tvConversationExpressionContent != null) {
                                            id = R.id.tv_conversation_expression_title;

                                            TextView tvConversationExpressionTitle=(TextView)ViewFinder.findViewInChildren(rootView,id);

                                            if (tvConversationExpressionTitle != null) {
                                                id = R.id.tv_conversation_record_title;

                                                TextView tvConversationRecordTitle=(TextView)ViewFinder.findViewInChildren(rootView,id);

                                                if (tvConversationRecordTitle != null) {
                                                    id = R.id.tv_conversation_topic_content;

                                                    TextView tvConversationTopicContent=(TextView)ViewFinder.findViewInChildren(rootView,id);

                                                    if (tvConversationTopicContent != null) {
                                                        id = R.id.tv_conversation_topic_title;

                                                        TextView tvConversationTopicTitle=(TextView)ViewFinder.findViewInChildren(rootView,id);

                                                        if (tvConversationTopicTitle != null) {
                                                            // Reached only when all twelve lookups succeeded.
                                                            // rootView is cast again for the root argument, so
                                                            // root and root1 refer to one object.
                                                            return new ConversationReportHeadBinding((ConstraintLayout) rootView, cLLConversoationExpression, cLLConversoationRecord, cLLConversoationTopic, ivConversationExpressionIcon, ivConversationRecordIcon, ivConversationTopicIcon, root1, sentenceGroupTopic, tvConversationExpressionContent, tvConversationExpressionTitle, tvConversationRecordTitle, tvConversationTopicContent, tvConversationTopicTitle);
                                                        }

                                                        // Only a missing tv_conversation_topic_title arrives
                                                        // here. Leaving by break and falling off the end of
                                                        // the nested ifs both lead to the same throw.
                                                        break missingId;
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

        // Converts the numeric id into its resource name for the message; this runs only after
        // some lookup returned null.
        String missingId=rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}

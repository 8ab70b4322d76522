/*
 * Holds typed references to the views of the layout_situational_dialog layout, whose root is a
 * FrameLayout. Instances are made only through the static methods: inflate creates the layout and
 * passes its root to bind, and bind can also wrap a root inflated elsewhere. bind casts the root
 * first, then resolves thirty-one child ids in a fixed order, and throws a NullPointerException
 * with the resource name of the first id it cannot find, so a returned binding has every field
 * set. All fields are final and assigned once in the private constructor, so callers change only
 * the state of the views, never which views are held.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.chatgpt.R;
import com.gardenor.chatgpt.view.ChatGptRecordView;
import com.gardenor.course.view.ViewPagerIndicator;

public final class LayoutSituationalDialogBinding implements ViewBinding {
    /**
     * Private. The same object is public as rootLayout, and getRoot returns it typed as
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from the root itself rather than by an id lookup.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * A ConstraintLayout Group: changing its visibility also changes the views the layout lists as
     * its members. The three Group fields therefore switch whole zones rather than single views.
     */
    @NonNull
    public final Group finishZone;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgHistory;

    @NonNull
    public final ImageView imgMic;

    @NonNull
    public final ImageView imgReSpeak;

    /**
     * Typed with the custom record view class, so the view with id imgRecord must be that class or
     * a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final ChatGptRecordView imgRecord;

    @NonNull
    public final ImageView imgReplyState;

    @NonNull
    public final ImageView imgSend;

    /**
     * Typed as TextView like startButton, so a Button at this id would also be accepted, because
     * Button extends TextView.
     */
    @NonNull
    public final TextView lastConversationButton;

    @NonNull
    public final Group loadingZone;

    /**
     * One of five ConstraintLayout children held here. Each is found by its own id below the root,
     * which is a FrameLayout, not a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout messageZone;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Group sendZone;

    @NonNull
    public final ConstraintLayout situationalDialog;

    @NonNull
    public final ConstraintLayout situationalIntroduce;

    @NonNull
    public final TextView startButton;

    /**
     * This class only holds the pager and suggestionPagerIndicator side by side; it does not
     * connect them.
     */
    @NonNull
    public final ViewPager suggestionMessage;

    @NonNull
    public final ViewPagerIndicator suggestionPagerIndicator;

    @NonNull
    public final TextView suggestionTitle;

    @NonNull
    public final ConstraintLayout suggestionZone;

    @NonNull
    public final TextView themeContent;

    @NonNull
    public final TextView themeName;

    /**
     * Held as found; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView themeSuggestion;

    @NonNull
    public final ConstraintLayout topZone;

    @NonNull
    public final TextView txtAiName;

    @NonNull
    public final TextView txtEnd;

    @NonNull
    public final TextView txtEndHint;

    @NonNull
    public final TextView txtLoading;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtUserName;

    /**
     * Private, so bind with its checks is the only source of instances. The parameter order must
     * match the argument list in bind exactly: many parameters share the same type, and the
     * compiler would not catch a swap.
     */
    private LayoutSituationalDialogBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootLayout, @NonNull Group finishZone, @NonNull ImageView icon,
            @NonNull ImageView imgClose, @NonNull ImageView imgHistory, @NonNull ImageView imgMic,
            @NonNull ImageView imgReSpeak, @NonNull ChatGptRecordView imgRecord,
            @NonNull ImageView imgReplyState, @NonNull ImageView imgSend,
            @NonNull TextView lastConversationButton, @NonNull Group loadingZone,
            @NonNull ConstraintLayout messageZone, @NonNull ProgressBar progressBar,
            @NonNull Group sendZone, @NonNull ConstraintLayout situationalDialog,
            @NonNull ConstraintLayout situationalIntroduce, @NonNull TextView startButton,
            @NonNull ViewPager suggestionMessage,
            @NonNull ViewPagerIndicator suggestionPagerIndicator, @NonNull TextView suggestionTitle,
            @NonNull ConstraintLayout suggestionZone, @NonNull TextView themeContent,
            @NonNull TextView themeName, @NonNull RecyclerView themeSuggestion,
            @NonNull ConstraintLayout topZone, @NonNull TextView txtAiName, @NonNull TextView txtEnd,
            @NonNull TextView txtEndHint, @NonNull TextView txtLoading, @NonNull TextView txtMessage,
            @NonNull TextView txtUserName) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.finishZone = finishZone;
        this.icon = icon;
        this.imgClose = imgClose;
        this.imgHistory = imgHistory;
        this.imgMic = imgMic;
        this.imgReSpeak = imgReSpeak;
        this.imgRecord = imgRecord;
        this.imgReplyState = imgReplyState;
        this.imgSend = imgSend;
        this.lastConversationButton = lastConversationButton;
        this.loadingZone = loadingZone;
        this.messageZone = messageZone;
        this.progressBar = progressBar;
        this.sendZone = sendZone;
        this.situationalDialog = situationalDialog;
        this.situationalIntroduce = situationalIntroduce;
        this.startButton = startButton;
        this.suggestionMessage = suggestionMessage;
        this.suggestionPagerIndicator = suggestionPagerIndicator;
        this.suggestionTitle = suggestionTitle;
        this.suggestionZone = suggestionZone;
        this.themeContent = themeContent;
        this.themeName = themeName;
        this.themeSuggestion = themeSuggestion;
        this.topZone = topZone;
        this.txtAiName = txtAiName;
        this.txtEnd = txtEnd;
        this.txtEndHint = txtEndHint;
        this.txtLoading = txtLoading;
        this.txtMessage = txtMessage;
        this.txtUserName = txtUserName;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
     * without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent, so the root gets no layout params from a parent and
     * is not attached.
     */
    @NonNull
    public static LayoutSituationalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is given the parent but attachToRoot false, so the parent only shapes the
     * layout params. When attachToParent is true the view is added with addView afterwards, and a
     * null parent at that point throws a NullPointerException.
     */
    @NonNull
    public static LayoutSituationalDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_situational_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById and assigns its generic result to a typed
     * local, so two things stop the method. A missing id exits through the labelled break. A view
     * of the wrong class throws a ClassCastException at the assignment.
     */
    @NonNull
    public static LayoutSituationalDialogBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
            // Done before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException before any id is checked.
            FrameLayout rootLayout = (FrameLayout) rootView;

            // Lookups run in the order of the constructor parameters. Moving a block changes which
            // id is reported when several are missing, but not the result when all exist.
            id = R.id.finishZone;
            Group finishZone = ViewBindings.findChildViewById(rootView, id);
            if (finishZone == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgHistory;
            ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
            if (imgHistory == null) {
                break missingId;
            }

            id = R.id.imgMic;
            ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
            if (imgMic == null) {
                break missingId;
            }

            id = R.id.imgReSpeak;
            ImageView imgReSpeak = ViewBindings.findChildViewById(rootView, id);
            if (imgReSpeak == null) {
                break missingId;
            }

            id = R.id.imgRecord;
            ChatGptRecordView imgRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgRecord == null) {
                break missingId;
            }

            id = R.id.imgReplyState;
            ImageView imgReplyState = ViewBindings.findChildViewById(rootView, id);
            if (imgReplyState == null) {
                break missingId;
            }

            id = R.id.imgSend;
            ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
            if (imgSend == null) {
                break missingId;
            }

            id = R.id.lastConversationButton;
            TextView lastConversationButton = ViewBindings.findChildViewById(rootView, id);
            if (lastConversationButton == null) {
                break missingId;
            }

            id = R.id.loadingZone;
            Group loadingZone = ViewBindings.findChildViewById(rootView, id);
            if (loadingZone == null) {
                break missingId;
            }

            id = R.id.messageZone;
            ConstraintLayout messageZone = ViewBindings.findChildViewById(rootView, id);
            if (messageZone == null) {
                break missingId;
            }

            // The only snake_case id in this list of lookups; the id here, not the field name,
            // decides which view is found.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sendZone;
            Group sendZone = ViewBindings.findChildViewById(rootView, id);
            if (sendZone == null) {
                break missingId;
            }

            id = R.id.situationalDialog;
            ConstraintLayout situationalDialog = ViewBindings.findChildViewById(rootView, id);
            if (situationalDialog == null) {
                break missingId;
            }

            id = R.id.situationalIntroduce;
            ConstraintLayout situationalIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (situationalIntroduce == null) {
                break missingId;
            }

            id = R.id.startButton;
            TextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.suggestionMessage;
            ViewPager suggestionMessage = ViewBindings.findChildViewById(rootView, id);
            if (suggestionMessage == null) {
                break missingId;
            }

            id = R.id.suggestionPagerIndicator;
            ViewPagerIndicator suggestionPagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (suggestionPagerIndicator == null) {
                break missingId;
            }

            id = R.id.suggestionTitle;
            TextView suggestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (suggestionTitle == null) {
                break missingId;
            }

            id = R.id.suggestionZone;
            ConstraintLayout suggestionZone = ViewBindings.findChildViewById(rootView, id);
            if (suggestionZone == null) {
                break missingId;
            }

            id = R.id.themeContent;
            TextView themeContent = ViewBindings.findChildViewById(rootView, id);
            if (themeContent == null) {
                break missingId;
            }

            id = R.id.themeName;
            TextView themeName = ViewBindings.findChildViewById(rootView, id);
            if (themeName == null) {
                break missingId;
            }

            id = R.id.themeSuggestion;
            RecyclerView themeSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (themeSuggestion == null) {
                break missingId;
            }

            id = R.id.topZone;
            ConstraintLayout topZone = ViewBindings.findChildViewById(rootView, id);
            if (topZone == null) {
                break missingId;
            }

            id = R.id.txtAiName;
            TextView txtAiName = ViewBindings.findChildViewById(rootView, id);
            if (txtAiName == null) {
                break missingId;
            }

            id = R.id.txtEnd;
            TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
            if (txtEnd == null) {
                break missingId;
            }

            id = R.id.txtEndHint;
            TextView txtEndHint = ViewBindings.findChildViewById(rootView, id);
            if (txtEndHint == null) {
                break missingId;
            }

            id = R.id.txtLoading;
            TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
            if (txtLoading == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            // Last check. Reaching the return below means all thirty-one ids were found and the
            // root cast succeeded.
            id = R.id.txtUserName;
            TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            // The root is cast again here. It is the same object already held in rootLayout, so
            // rootView and rootLayout end up identical.
            return new LayoutSituationalDialogBinding((FrameLayout) rootView, rootLayout, finishZone, icon, imgClose,
                    imgHistory, imgMic, imgReSpeak, imgRecord, imgReplyState, imgSend, lastConversationButton,
                    loadingZone, messageZone, progressBar, sendZone, situationalDialog, situationalIntroduce,
                    startButton, suggestionMessage, suggestionPagerIndicator, suggestionTitle, suggestionZone,
                    themeContent, themeName, themeSuggestion, topZone, txtAiName, txtEnd, txtEndHint, txtLoading,
                    txtMessage, txtUserName);
        }
        // id holds the last value assigned before the break. For instance, if every view through
        // startButton exists but suggestionMessage does not, id is R.id.suggestionMessage, and
        // getResourceName supplies its package:type/entry name, so the message names that view.
        // Later ids such as txtUserName are never checked in that run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Builds and drives the content of an evaluation dialog: a satisfied/unsatisfied pair of icons, a
 * comment field and a submit button that lives in the footer. getView inflates the frame layout,
 * places the content (a layout it inflates itself or a view the caller inflated) and finds the
 * header and footer containers, so addHeader and addFooter only work after getView. Adding the
 * footer finds the submit button and greys it out; choosing an icon or typing a comment enables it
 * again. getEvaluation and getComment give the values sent on submit, and evaluateListener shows
 * progress and result toasts around that submission.
 */
package com.gardenor.previewclass.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.baseui.dialog.selfdialog.Holder;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.previewclass.ResourceIds;
import com.gardenor.previewclass.evaluate.EvaluationSubmitter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EvaluateDialogHolder implements Holder, View.OnClickListener {
    /**
     * Sentinel for "no layout id given", in which case inflatedView was supplied by the caller.
     */
    private static final int NO_LAYOUT = -1;

    private int layoutRes = NO_LAYOUT;
    Context context;
    private View.OnKeyListener keyListener;
    private int backgroundResId;
    private View footer;
    private View header;
    private ViewGroup headerContainer;
    private ViewGroup footerContainer;
    /**
     * After any icon click at most one of these two flags is true; both false means nothing has
     * been chosen yet.
     */
    boolean satisfactory;
    boolean unsatisfactory;

    ImageView yesIcon;
    ImageView noIcon;
    EditText commentEdit;
    private View inflatedView;
    private static final String SATISFACTORY = "satisfactory";
    private static final String UNSATISFACTORY = "unsatisfactory";

    /**
     * Assigned only when setSubmitEnabled disables the button with a footer, so addFooter must run
     * before anything enables it.
     */
    Button submitButton;
    @Override
    public void addFooter(@NonNull View footer) {
        addFooter(footer, false);
    }

    @Override
    public void addHeader(@NonNull View header) {
        addHeader(header, false);
    }

    public EvaluateDialogHolder(int layoutRes, Context context) {
        this.layoutRes = layoutRes;
        this.context = context;
    }

    public EvaluateDialogHolder(View view, Context context) {
        this.inflatedView = view;
        this.context = context;
    }

    /**
     * True once either icon has been chosen; the submit handler in PreviewClassDialogs checks this
     * before sending.
     */
    public boolean isEvaluated() {
        return unsatisfactory || satisfactory;
    }


    public EvaluationSubmitter.EvaluationListener getEvaluateListener() {
        return evaluateListener;
    }



    /**
     * Puts the content view into the given container, then wires the icons and the comment field;
     * it is called from getView after the key listener is set.
     */
    private void inflateContent(LayoutInflater inflater, ViewGroup root, ViewGroup container) {
        if (layoutRes != NO_LAYOUT) {
            inflatedView = inflater.inflate(layoutRes, root, false);
        } else {
            //调用方自己inflate的View
            ViewGroup parent = (ViewGroup) inflatedView.getParent();
            if (parent != null) {
                parent.removeView(inflatedView);
            }
        }

        container.addView(inflatedView);

        yesIcon = (ImageView) inflatedView.findViewById(ResourceIds.ViewIds.ani_yes);
        noIcon = (ImageView) inflatedView.findViewById(ResourceIds.ViewIds.ani_no);

        commentEdit = (EditText) inflatedView.findViewById(ResourceIds.ViewIds.evaluate_edittext);

        // The pattern is a negated character class: any character outside letters, digits, the CJK
        // ideograph range, the listed punctuation and newline counts as a match. A match rejects
        // the whole inserted chunk, e.g. pasting "ok😀" inserts nothing and shows the toast.
        InputFilter emojiFilter = new InputFilter() {

            String patternText = "[^a-zA-Z0-9\\u4E00-\\u9FA5_，。、：；'\"()%！_=+？/{}<>~*@￥#&,.:;'\"()%!_=+?/、{}~*@$#&\n]";
            Pattern pattern = Pattern.compile(patternText);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    PromptManager.showToast("只能输入汉字,英文，数字和常用标点符号");
                    // Returning an empty string drops the insertion; returning null keeps the
                    // source text as typed.
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces any filters declared in the layout, so this emoji filter is the only
        // one on the field.
        commentEdit.setFilters(new InputFilter[]{emojiFilter});

        yesIcon.setOnClickListener(this);
        noIcon.setOnClickListener(this);
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit resets the text colour and enables submit, even with no icon chosen;
                // the submit click still refuses until isEvaluated is true.
                commentEdit.setTextColor(Color.parseColor("#1E1E1E"));
                setSubmitEnabled(null, true);
            }
        });
    }


    public String getComment() {
        return commentEdit.getText().toString();
    }

    /**
     * Maps the two flags to the fixed strings that submitEvaluation compares against; with no
     * choice it returns an empty string.
     */
    public String getEvaluation() {
        if (!satisfactory && !unsatisfactory) {
            return "";
        } else if (satisfactory) {
            return SATISFACTORY;
        } else if (unsatisfactory) {
            return UNSATISFACTORY;
        } else {
            return "";
        }
    }


    /**
     * Enabling reuses the button found earlier and ignores the footer argument; disabling needs
     * the footer to look the button up and does nothing when footer is null.
     */
    public void setSubmitEnabled(View footer, boolean enabled) {
        if (enabled) {
            submitButton.setEnabled(enabled);
            submitButton.setTextColor(Color.parseColor("#534440"));
        } else {
            if (footer == null) {
                return;
            }
            submitButton = (Button) footer.findViewById(ResourceIds.ViewIds.btn_submit);
            submitButton.setEnabled(enabled);
            submitButton.setTextColor(Color.parseColor("#999999"));
        }

    }


    @Override
    public View getFooter() {
        return footer;
    }

    @Override
    public View getHeader() {
        return header;
    }

    @NonNull
    @Override
    public View getInflatedView() {
        return inflatedView;
    }

    @NonNull
    @Override
    public View getView(@NonNull LayoutInflater inflater, ViewGroup root) {
        View rootView = inflater.inflate(ResourceIds.LayoutIds.selfdialog_evaluation_holder, root, false);
        // The background id must be set through setBackgroundResource before getView; otherwise
        // the field's default of 0 is passed.
        rootView.findViewById(ResourceIds.ViewIds.holder_root_container).setBackgroundResource(backgroundResId);
        ViewGroup content_view_container = (ViewGroup) rootView.findViewById(ResourceIds.ViewIds.content_view_container);

        // Key events on the content container go to the stored key listener; if none was set, the
        // first key event throws, so setOnKeyListener must come before any key press.
        content_view_container.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyListener == null) {
                    throw new NullPointerException("keyListener should not be null");
                }
                return keyListener.onKey(v, keyCode, event);
            }
        });

        inflateContent(inflater, root, content_view_container);

        // The containers are assigned only here, so addHeader or addFooter before getView would
        // hit a null container.
        headerContainer = (ViewGroup) rootView.findViewById(ResourceIds.ViewIds.holder_header_container);
        footerContainer = (ViewGroup) rootView.findViewById(ResourceIds.ViewIds.holder_footer_container);
        return rootView;
    }




    @Override
    public void onClick(View v) {
        // Tapping the icon that is already selected only enables submit and returns. Otherwise
        // both icons are cleared, the tapped one is selected and the flags follow it; for example,
        // with yes selected, tapping no leaves unsatisfactory true and satisfactory false.
        int id = v.getId();
        if (id == ResourceIds.ViewIds.ani_yes || id == ResourceIds.ViewIds.ani_no) {
            setSubmitEnabled(null, true);
            if (v == noIcon && noIcon.isSelected()) {
                return;
            }
            if (v == yesIcon && yesIcon.isSelected()) {
                return;
            }
            noIcon.setSelected(false);
            yesIcon.setSelected(false);
            v.setSelected(true);

            if (yesIcon.isSelected()) {
                satisfactory = true;
                unsatisfactory = false;
            } else if (noIcon.isSelected()) {
                unsatisfactory = true;
                satisfactory = false;
            }
        }
    }

    @Override
    public void setBackgroundResource(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        this.keyListener = onKeyListener;
    }

    /**
     * onStart casts context to Activity, so this holder must be built with an Activity for a
     * submission to show its progress dialog.
     */
    private EvaluationSubmitter.EvaluationListener evaluateListener = new EvaluationSubmitter.EvaluationListener() {
        @Override
        public void onStart() {
            PromptManager.showProgressDialog((Activity) context);
        }

        @Override
        public void onFailure(String message) {
            PromptManager.closeProgressDialog();
            PromptManager.showToast("评价失败");
        }

        @Override
        public void onSuccess(String message) {
            PromptManager.closeProgressDialog();
            PromptManager.showToast("评价成功");

        }
    };


    @Override
    public void addHeader(@NonNull View header, boolean removeLast) {
        // removeLast is not used: each call adds one more view to the container, and header keeps
        // only the latest.
        headerContainer.addView(header);
        this.header = header;
    }

    @Override
    public void addFooter(@NonNull View footer, boolean removeLast) {
        footerContainer.addView(footer);
        this.footer = footer;
        //评价完成后再设置为可点击状态
        setSubmitEnabled(footer, false);
    }


}

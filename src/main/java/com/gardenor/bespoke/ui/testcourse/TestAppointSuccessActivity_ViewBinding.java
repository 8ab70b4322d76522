/*
 * Wires TestAppointSuccessActivity's views and handlers by hand, in ButterKnife's binding style.
 * The constructor looks up each required view under the root, casts it and stores it in the
 * activity's fields. It attaches a text watcher that forwards to onTextChanged and debounced click
 * listeners that forward to click. Each view that gets a listener is kept, so unbind can detach it
 * later. unbind clears the fields and listeners and throws if it runs twice.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.bespoke.view.ArrowLine;
import com.zhy.view.flowlayout.TagFlowLayout;

import bespoke.R;

public class TestAppointSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private TestAppointSuccessActivity target;

    /**
     * Views that received listeners, kept only so unbind can remove those listeners.
     */
    private View nickNameView;
    private TextWatcher nickNameTextWatcher;
    private View manNameView;
    private View womanNameView;
    private View saveView;
    private View changeTagsView;

    @UiThread
    public TestAppointSuccessActivity_ViewBinding(TestAppointSuccessActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestAppointSuccessActivity_ViewBinding(TestAppointSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The required-view helpers throw when an id is missing or has the wrong type, naming the
        // field in the message.
        target.llPickName = Utils.findRequiredViewAsType(source, R.id.ll_pick_name, "field 'llPickName'", LinearLayout.class);
        target.mTvSelectedMethod = Utils.findRequiredViewAsType(source, R.id.tv_select_class_method, "field 'mTvSelectedMethod'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mTvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_en_nick, "field 'mETName' and method 'onTextChanged'");
        target.mETName = Utils.castView(view, R.id.et_en_nick, "field 'mETName'", EditText.class);
        nickNameView = view;
        // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback on the activity
        // method.
        nickNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(nickNameTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_man_name, "field 'mIvMan' and method 'click'");
        target.mIvMan = Utils.castView(view, R.id.iv_man_name, "field 'mIvMan'", ImageView.class);
        manNameView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_woman_name, "field 'mIvWoman' and method 'click'");
        target.mIvWoman = Utils.castView(view, R.id.iv_woman_name, "field 'mIvWoman'", ImageView.class);
        womanNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mTagsName = Utils.findRequiredViewAsType(source, R.id.en_name_tags, "field 'mTagsName'", TagFlowLayout.class);
        target.mArrowLine = Utils.findRequiredViewAsType(source, R.id.arrow_line, "field 'mArrowLine'", ArrowLine.class);
        view = Utils.findRequiredView(source, R.id.test_appoint_suc_save, "field 'mBtnSave' and method 'click'");
        target.mBtnSave = Utils.castView(view, R.id.test_appoint_suc_save, "field 'mBtnSave'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'mTvNameTitle'", TextView.class);
        target.mAiTips = Utils.findRequiredViewAsType(source, R.id.cl_ai_tips, "field 'mAiTips'", ConstraintLayout.class);
        target.mLearnMore = Utils.findRequiredViewAsType(source, R.id.rl_learn_more, "field 'mLearnMore'", RelativeLayout.class);
        // tv_change_tags has a click handler but no field, so only the view is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.tv_change_tags, "method 'click'");
        changeTagsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestAppointSuccessActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPickName = null;
        target.mTvSelectedMethod = null;
        target.mTvHint = null;
        target.mETName = null;
        target.mIvMan = null;
        target.mIvWoman = null;
        target.mTagsName = null;
        target.mArrowLine = null;
        target.mBtnSave = null;
        target.mTvNameTitle = null;
        target.mAiTips = null;
        target.mLearnMore = null;

        ((TextView) nickNameView).removeTextChangedListener(nickNameTextWatcher);
        nickNameTextWatcher = null;
        nickNameView = null;
        manNameView.setOnClickListener(null);
        manNameView = null;
        womanNameView.setOnClickListener(null);
        womanNameView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        changeTagsView.setOnClickListener(null);
        changeTagsView = null;
    }
}

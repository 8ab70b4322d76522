/*
 * Connects an OpenClassMsgView to the views in its layout, and later undoes that connection. The
 * two-argument constructor looks up six views by id and stores them in the target's fields. Four
 * of those views get a debounced click listener that forwards to the target's single onClick, and
 * unbind reverses all of it. The constructor must run before unbind, and unbind works only once,
 * because the first call clears the target reference.
 */
package com.gardenor.baseclass.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import baseconfig.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.ColumnLayout;

public class OpenClassMsgView_ViewBinding implements Unbinder {
    private OpenClassMsgView target;

    /**
     * These clickable views are kept here, apart from the target's fields, so unbind can still
     * remove their listeners after it has set those fields to null.
     */
    private View viewBtnComm;
    private View viewIvMsg;
    private View viewBtnSend;
    private View viewEtContent;

    @UiThread
    public OpenClassMsgView_ViewBinding(OpenClassMsgView target) {
        // Uses the target view itself as the root for the id lookups, for the case where the
        // OpenClassMsgView holds its own layout.
        this(target, target);
    }

    @UiThread
    public OpenClassMsgView_ViewBinding(final OpenClassMsgView target, View source) {
        this.target = target;

        target.mLvChat = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'mLvChat'", ChatListView.class);
        // A required lookup throws an exception naming the field when the id is absent from
        // source, so binding fails for a layout without iv_msg_close.
        View ivMsg = Utils.findRequiredView(source, R.id.iv_msg_close, "field 'mIvMsg' and method 'onClick'");
        target.mIvMsg = Utils.castView(ivMsg, R.id.iv_msg_close, "field 'mIvMsg'", ImageView.class);
        viewIvMsg = ivMsg;
        // All four click targets share the target's one onClick, which must tell them apart by the
        // view it is passed.
        ivMsg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View btnSend = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
        target.mBtnSend = Utils.castView(btnSend, R.id.btn_send, "field 'mBtnSend'", TextView.class);
        viewBtnSend = btnSend;
        btnSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View btnComm = Utils.findRequiredView(source, R.id.btn_comm, "field 'mBtnCommon' and method 'onClick'");
        target.mBtnCommon = Utils.castView(btnComm, R.id.btn_comm, "field 'mBtnCommon'", TextView.class);
        viewBtnComm = btnComm;
        btnComm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View etContent = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onClick'");
        // mEtContent is typed as TextView, so any TextView subclass in the layout under et_content
        // casts successfully.
        target.mEtContent = Utils.castView(etContent, R.id.et_content, "field 'mEtContent'", TextView.class);
        viewEtContent = etContent;
        etContent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLayoutSentence = Utils.findRequiredViewAsType(source, R.id.cl_sentence, "field 'mLayoutSentence'", ColumnLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenClassMsgView target = this.target;
        // A second unbind throws here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so the guard above trips on every later
        // call.
        this.target = null;

        target.mLvChat = null;
        target.mIvMsg = null;
        target.mBtnSend = null;
        target.mBtnCommon = null;
        target.mEtContent = null;
        target.mLayoutSentence = null;

        // The anonymous listeners capture the target, so removing them stops these views from
        // holding on to it.
        viewIvMsg.setOnClickListener(null);
        viewIvMsg = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
        viewBtnComm.setOnClickListener(null);
        viewBtnComm = null;
        viewEtContent.setOnClickListener(null);
        viewEtContent = null;
    }
}

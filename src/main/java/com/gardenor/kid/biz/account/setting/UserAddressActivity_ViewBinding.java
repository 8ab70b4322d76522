/*
 * Connects UserAddressActivity's annotated fields and its save click to the views of its layout.
 * The constructor looks up each view by id, failing when a required view is missing or has the
 * wrong type, and attaches a debouncing click listener that calls onViewClicked. unbind reverses
 * this by nulling the fields and detaching the listener, and it can succeed only once.
 */
package com.gardenor.kid.biz.account.setting;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

import skin.support.widget.SkinCompatButton;

public class UserAddressActivity_ViewBinding implements Unbinder {
    private UserAddressActivity target;

    /**
     * Kept so that unbind can detach the click listener from the save button.
     */
    private View saveView;

    @UiThread
    public UserAddressActivity_ViewBinding(UserAddressActivity target) {
        // With no explicit source view, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAddressActivity_ViewBinding(final UserAddressActivity target, View source) {
        this.target = target;

        View view;
        target.mEtUserAddrUsername = Utils.findRequiredViewAsType(source, R.id.mEt_user_addr_username, "field 'mEtUserAddrUsername'", EditText.class);
        target.mEtUserAddrPhone = Utils.findRequiredViewAsType(source, R.id.mEt_user_addr_phone, "field 'mEtUserAddrPhone'", EditText.class);
        target.mEtUserAddrAddress = Utils.findRequiredViewAsType(source, R.id.mEt_user_addr_address, "field 'mEtUserAddrAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mBtn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.mBtn_save, "field 'mBtnSave'", SkinCompatButton.class);
        saveView = view;
        // The debouncing listener drops rapid repeat clicks, which limits duplicate save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAddressActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtUserAddrUsername = null;
        target.mEtUserAddrPhone = null;
        target.mEtUserAddrAddress = null;
        target.mBtnSave = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}

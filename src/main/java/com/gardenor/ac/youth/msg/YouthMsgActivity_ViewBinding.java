/*
 * Butter Knife binding for YouthMsgActivity. The constructor finds five views by id under a root
 * view and assigns them to the activity's fields, and unbind sets those fields back to null. A
 * second unbind is rejected.
 */
package com.gardenor.ac.youth.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;
import com.gardenor.baseclass.view.ChatListView;

public class YouthMsgActivity_ViewBinding implements Unbinder {
    private YouthMsgActivity target;

    @UiThread
    public YouthMsgActivity_ViewBinding(YouthMsgActivity target) {
        // The window's decor view is the root that is searched, so the layout must already be set.
        // In onCreate, ButterKnife.bind runs after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouthMsgActivity_ViewBinding(YouthMsgActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another class; lv_msg must be a ChatListView.
        target.mLvSmss = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'mLvSmss'", ChatListView.class);
        target.mLvCommonSentence = Utils.findRequiredViewAsType(source, R.id.lv_common_sentence, "field 'mLvCommonSentence'", ListView.class);
        target.mSendSms = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mSendSms'", Button.class);
        target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtMsg'", EditText.class);
        target.mCommSend = Utils.findRequiredViewAsType(source, R.id.btn_comm, "field 'mCommSend'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YouthMsgActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvSmss = null;
        target.mLvCommonSentence = null;
        target.mSendSms = null;
        target.mEtMsg = null;
        target.mCommSend = null;
    }
}

/*
 * ButterKnife-style binder that fills DebugActivity's three button fields from a view tree and
 * nulls them again on unbind. Each instance holds its target until unbind, which may run only
 * once.
 */
package com.gardenor.kid.debug;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class DebugActivity_ViewBinding implements Unbinder {
    private DebugActivity target;

    public DebugActivity_ViewBinding(DebugActivity target) {
        // With no view given, the activity's decor view is used as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public DebugActivity_ViewBinding(DebugActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the tree or the view is not a Button, with the field
        // name in the message.
        target.mTvDebugAnim = Utils.findRequiredViewAsType(source, R.id.tv_debug_anim, "field 'mTvDebugAnim'", Button.class);
        target.mTvDebugStart = Utils.findRequiredViewAsType(source, R.id.tv_debug_start, "field 'mTvDebugStart'", Button.class);
        target.mTvDebugEnd = Utils.findRequiredViewAsType(source, R.id.tv_debug_end, "field 'mTvDebugEnd'", Button.class);
    }

    @Override
    public void unbind() {
        DebugActivity target = this.target;
        if (target == null) {
            // A second unbind throws, since the target was cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so any later call sees the bindings
        // as already gone.
        this.target = null;

        target.mTvDebugAnim = null;
        target.mTvDebugStart = null;
        target.mTvDebugEnd = null;
    }
}

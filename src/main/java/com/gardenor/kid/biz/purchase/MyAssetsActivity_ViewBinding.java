/*
 * Binds the asset list view of MyAssetsActivity by id and clears it on unbind. The one-argument
 * constructor searches the activity window's decor view. A missing or mistyped view fails the
 * lookup, and a second unbind throws IllegalStateException.
 */
package com.gardenor.kid.biz.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;
import com.gardenor.kid.view.PullRefreshListView;

public class MyAssetsActivity_ViewBinding implements Unbinder {
    private MyAssetsActivity target;

    @UiThread
    public MyAssetsActivity_ViewBinding(MyAssetsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAssetsActivity_ViewBinding(MyAssetsActivity target, View source) {
        this.target = target;

        target.lvAssets = Utils.findRequiredViewAsType(source, R.id.lv_assets, "field 'lvAssets'", PullRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAssetsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind fails at the check above.
        this.target = null;

        target.lvAssets = null;
    }
}

/*
 * Binds the asset list view of MyAssetsActivity by id and clears it again on unbind.
 */
package com.gardenor.account.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.PullRefreshListView;

public class MyAssetsActivity_ViewBinding implements Unbinder {
	private MyAssetsActivity target;

	@UiThread
	public MyAssetsActivity_ViewBinding(MyAssetsActivity target) {
		// Without an explicit source view, the lookup runs over the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyAssetsActivity_ViewBinding(MyAssetsActivity target, View source) {
		this.target = target;
		target.lvAssets = Utils.findRequiredViewAsType(source, R2.id.lv_assets, "field 'lvAssets'", PullRefreshListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyAssetsActivity target = this.target;
		// A binding may be cleared only once; a second unbind throws because target is already
		// null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.lvAssets = null;
	}
}

/*
 * Connects DownloadTaskDetailActivity's three view fields to its layout. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches a given root.
 * unbind nulls the fields and throws if called twice.
 */
package com.gardenor.account.download.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.image.WebImageView;

public class DownloadTaskDetailActivity_ViewBinding implements Unbinder {
	private DownloadTaskDetailActivity target;

	@UiThread
	public DownloadTaskDetailActivity_ViewBinding(DownloadTaskDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DownloadTaskDetailActivity_ViewBinding(DownloadTaskDetailActivity target, View source) {
		this.target = target;

		// Each lookup throws, naming the field, if the id is absent or the view has another type.
		target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", WebImageView.class);
		target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DownloadTaskDetailActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		// Clearing target before the fields makes any later unbind call hit the exception above.
		this.target = null;

		target.ivCover = null;
		target.btnPlay = null;
		target.name = null;
	}
}

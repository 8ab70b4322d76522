/*
 * Connects a DownloadFragment to its inflated layout. The constructor finds each required view by
 * id, casts it into the fragment's field, and gives the three bulk-action buttons debounced click
 * listeners that call the fragment's onClick. unbind undoes all of this: it nulls the fields,
 * detaches the listeners, and may succeed only once.
 */
package com.gardenor.account.download.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.account.R;

public class DownloadFragment_ViewBinding implements Unbinder {
	/**
	 * Held until unbind. Null afterwards marks the binding as cleared.
	 */
	private DownloadFragment target;

	/**
	 * The three clickable views are kept here so unbind can detach their listeners after the
	 * fragment's fields are cleared.
	 */
	private View viewDeleteAll;
	private View viewPauseAll;
	private View viewStartAll;

	@UiThread
	public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws an exception naming the field if the layout lacks the id or
		// the view has another type.
		target.mTvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'mTvSpace'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'mTvDeleteAll' and method 'onClick'");
		target.mTvDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field 'mTvDeleteAll'", TextView.class);
		this.viewDeleteAll = view;
		// The debouncing listener drops a second tap that arrives before the first has been
		// handled, then forwards to the fragment.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_pause_all, "field 'mTvPauseAll' and method 'onClick'");
		target.mTvPauseAll = Utils.castView(view, R.id.tv_pause_all, "field 'mTvPauseAll'", TextView.class);
		this.viewPauseAll = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mViewDivider = Utils.findRequiredView(source, R.id.download_divider, "field 'mViewDivider'");
		view = Utils.findRequiredView(source, R.id.tv_start_all, "field 'mTvStartAll' and method 'onClick'");
		target.mTvStartAll = Utils.castView(view, R.id.tv_start_all, "field 'mTvStartAll'", TextView.class);
		this.viewStartAll = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mDownloadList = Utils.findRequiredViewAsType(source, R.id.download_list, "field 'mDownloadList'", RecyclerView.class);
		target.mViewStubEmpty = Utils.findRequiredViewAsType(source, R.id.download_empty_stub, "field 'mViewStubEmpty'", ViewStub.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DownloadFragment target = this.target;
		// A second call throws instead of passing silently.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.mTvSpace = null;
		target.mTvDeleteAll = null;
		target.mTvPauseAll = null;
		target.mViewDivider = null;
		target.mTvStartAll = null;
		target.mDownloadList = null;
		target.mViewStubEmpty = null;

		// Removing the listeners means the buttons no longer hold the fragment through their click
		// handlers.
		this.viewDeleteAll.setOnClickListener(null);
		this.viewDeleteAll = null;
		this.viewPauseAll.setOnClickListener(null);
		this.viewPauseAll = null;
		this.viewStartAll.setOnClickListener(null);
		this.viewStartAll = null;
	}
}

/*
 * Links InteractionDialog's view fields to views in its inflated layout and later releases them.
 * The constructor looks up each id with findRequiredViewAsType, which fails when a view is missing
 * or has the wrong type; unbind clears the stored target before nulling the fields.
 */
package com.gardenor.kid.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class InteractionDialog_ViewBinding implements Unbinder {
  private InteractionDialog target;

  public InteractionDialog_ViewBinding(InteractionDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.interaction_dialog_text_view, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.interaction_dialog_image_view, "field 'imageView'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.btnIKnow = Utils.findRequiredViewAsType(source, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
  }

  @Override
  public void unbind() {
    InteractionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind hits the null check and throws instead of
    // running twice.
    this.target = null;

    target.tvTitle = null;
    target.textView = null;
    target.imageView = null;
    target.webview = null;
    target.btnIKnow = null;
  }
}

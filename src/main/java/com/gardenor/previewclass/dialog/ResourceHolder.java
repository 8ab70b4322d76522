/*
 * Wraps content in a dialog shell built from the report-issue result layout: getView inflates the
 * shell, applies the background set through setBackgroundResource, routes key events to the stored
 * listener and places the content, either inflated from a layout resource or a supplied view, into
 * the content container. The header and footer containers are assigned in getView and exposed as
 * public fields, so addHeader and addFooter only work after getView has run.
 */
package com.gardenor.previewclass.dialog;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.baseui.dialog.selfdialog.Holder;
import com.gardenor.previewclass.ResourceIds;

public class ResourceHolder implements Holder {

    private static final int NO_LAYOUT = -1;

    private int layoutRes;

    private int backgroundRes;

    public ViewGroup contentContainer;
    public ViewGroup headerContainer;
    public ViewGroup footerContainer;

    private View headerView;

    private View footerView;

    private View.OnKeyListener keyListener;

    private View inflatedView;

    public ResourceHolder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public ResourceHolder(View view) {
        // NO_LAYOUT makes inflateInto place this view as it is rather than inflate a resource.
        this.layoutRes = NO_LAYOUT;
        this.inflatedView = view;
    }

    @Override
    @NonNull
    public View getView(@NonNull LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(ResourceIds.layout.selfdialog_reportissueresult_holder, container, false);
        View rootContainer = root.findViewById(ResourceIds.id.holder_root_container);
        rootContainer.setBackgroundResource(backgroundRes);

        contentContainer = root.findViewById(ResourceIds.id.content_view_container);
        // Forwards key events to the listener from setOnKeyListener; with no listener set, the
        // first key event throws NullPointerException.
        contentContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyListener == null) {
                    throw new NullPointerException("keyListener should not be null");
                } else {
                    return keyListener.onKey(v, keyCode, event);
                }
            }
        });
        inflateInto(inflater, container, contentContainer);

        headerContainer = root.findViewById(ResourceIds.id.holder_header_container);
        footerContainer = root.findViewById(ResourceIds.id.holder_footer_container);

        return root;
    }

    @Override
    public void addFooter(@NonNull View view) {
        addFooter(view, false);
    }

    @Override
    public void addFooter(@NonNull View view, boolean dismiss) {
        // footerContainer is null until getView runs, so footers can only be added after it.
        footerContainer.addView(view);
        footerView = view;
    }

    @Override
    public void addHeader(@NonNull View view) {
        addHeader(view, false);
    }

    @Override
    public void addHeader(@NonNull View view , boolean dismiss) {
        headerContainer.addView(view);
        headerView = view;
    }

    @Override
    public View getHeader() {
        return headerView;
    }

    @Override
    public View getFooter() {
        return footerView;
    }

    @Override
    @NonNull
    public View getInflatedView() {
        return inflatedView;
    }

    @Override
    public void setBackgroundResource(int layoutRes) {
        backgroundRes = layoutRes;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener listener) {
        keyListener = listener;
    }

    private void inflateInto(LayoutInflater layoutInflater, ViewGroup root, ViewGroup container) {
        if (layoutRes != NO_LAYOUT) {
            inflatedView = layoutInflater.inflate(layoutRes, root, false);
        } else {
            // A reused view may still belong to an older parent; it is detached first because a
            // view can have only one parent and addView would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) inflatedView.getParent();
            if (parent != null) {
                parent.removeView(inflatedView);
            }
        }
        container.addView(inflatedView);
    }
}

/*
 * Supplies the content of the exit-class dialog: it inflates a frame layout, puts the content view
 * (its own layout or a view the caller inflated) into the middle, and exposes the header, footer
 * and content containers so other code can reach views inside them. getView must run before
 * addHeader, addFooter or any use of the public containers, since it is what assigns them. Key
 * events on the content are forwarded to a listener that must be set beforehand.
 */
package com.gardenor.previewclass.dialog;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.baseui.dialog.selfdialog.Holder;
import com.gardenor.previewclass.ResourceIds;

public class ExitClassHolder implements Holder {
    /**
     * Sentinel meaning no layout id was given and inflatedView comes from the caller.
     */
    private static final int NO_LAYOUT = -1;
    private View.OnKeyListener keyListener;
    private int backgroundResId;
    private View footer;
    private View header;
    /**
     * Public so showExitClassDialog can find header views; null until getView runs.
     */
    public ViewGroup headerContainer;
    public ViewGroup footerContainer;
    private int layoutRes = NO_LAYOUT;
    public ViewGroup contentContainer ;

    private View inflatedView;

    @Override
    public void addFooter(@NonNull View footer) {
        addFooter(footer, false);
    }

    @Override
    public void addHeader(@NonNull View header) {
        addHeader(header, false);
    }

    public ExitClassHolder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public ExitClassHolder(View view) {
        this.inflatedView = view;
    }


    /**
     * Inflates the given layout, or uses the caller's view, and adds it to the container.
     */
    private void inflateContent(LayoutInflater inflater, ViewGroup root, ViewGroup container) {
        if (layoutRes != NO_LAYOUT) {
            inflatedView = inflater.inflate(layoutRes, root, false);
        } else {
            //调用方自己inflate的View
            ViewGroup parent = (ViewGroup) inflatedView.getParent();
            if (parent != null) {
                parent.removeView(inflatedView);
            }
        }

        container.addView(inflatedView);
    }


    @Override
    public View getFooter() {
        return footer;
    }

    @Override
    public View getHeader() {
        return header;
    }

    @NonNull
    @Override
    public View getInflatedView() {
        return inflatedView;
    }

    @NonNull
    @Override
    public View getView(@NonNull LayoutInflater inflater, ViewGroup root) {
        View rootView = inflater.inflate(ResourceIds.LayoutIds.selfdialog_exitclass_holder, root, false);
        // backgroundResId must be set before this call, or 0 is passed.
        rootView.findViewById(ResourceIds.ViewIds.holder_root_container).setBackgroundResource(backgroundResId);
        contentContainer = (ViewGroup) rootView.findViewById(ResourceIds.ViewIds.content_view_container);

        // Throws on the first key event if setOnKeyListener was never called.
        contentContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyListener == null) {
                    throw new NullPointerException("keyListener should not be null");
                }
                return keyListener.onKey(v, keyCode, event);
            }
        });

        inflateContent(inflater, root, contentContainer);

        headerContainer = (ViewGroup) rootView.findViewById(ResourceIds.ViewIds.holder_header_container);
        footerContainer = (ViewGroup) rootView.findViewById(ResourceIds.ViewIds.holder_footer_container);
        return rootView;
    }



    @Override
    public void setBackgroundResource(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        this.keyListener = onKeyListener;
    }

    /**
     * removeLast is not used; each call adds another view and header keeps the latest.
     */
    @Override
    public void addHeader(@NonNull View header, boolean removeLast) {
        headerContainer.addView(header);
        this.header = header;
    }

    @Override
    public void addFooter(@NonNull View footer, boolean removeLast) {
        footerContainer.addView(footer);
        this.footer = footer;
    }
}

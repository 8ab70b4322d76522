/*
 * Dialog fragment that keeps its text, layout id and optional image and link in its arguments
 * bundle and applies them in onCreateView. Every view lookup there is null-checked, so a layout
 * passed in may leave out the title, text, image, web view or button. Any missing piece is simply
 * skipped.
 */
package com.gardenor.bespoke.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gardenor.basiclib.imageloader.ImageLoader;

import app.res.R;

/**
 * 约课页的说明弹框（如H5互动课说明）：标题、说明文字和“我知道了”
 */
public class InteractionDialog extends DialogFragment {
    private static final String ARG_CONTENT = "content";
    private static final String ARG_LAYOUT = "layout";
    private static final String ARG_TITLE = "title";
    private static final String ARG_IMAGE = "image";
    private static final String ARG_LINK = "link";

    public static InteractionDialog newInstance(String content, int layoutId, String title) {
        InteractionDialog dialog = new InteractionDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CONTENT, content);
        bundle.putInt(ARG_LAYOUT, layoutId);
        bundle.putString(ARG_TITLE, title);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 带图片和链接的说明弹框（如活动规则）：有链接时在网页里打开
     */
    public static InteractionDialog newInstance(String image, String title, String content, int layoutId, String link) {
        // Builds the base bundle first, then adds the image and link to that same bundle, which
        // setArguments has already attached.
        InteractionDialog dialog = newInstance(content, layoutId, title);
        dialog.getArguments().putString(ARG_IMAGE, image);
        dialog.getArguments().putString(ARG_LINK, link);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The fallback layout applies only when the key is absent; both factories always store a
        // layout id.
        View view = inflater.inflate(args.getInt(ARG_LAYOUT, R.layout.dialog_interaction), group, false);
        String title = args.getString(ARG_TITLE);
        TextView titleView = view.findViewById(R.id.tv_title);
        // An empty title keeps whatever text the layout already has.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        TextView contentView = view.findViewById(R.id.interaction_dialog_text_view);
        if (contentView != null) {
            // The content is set even when it is null, which leaves the text view empty.
            contentView.setText(args.getString(ARG_CONTENT));
        }
        ImageView imageView = view.findViewById(R.id.interaction_dialog_image_view);
        if (imageView != null && !TextUtils.isEmpty(args.getString(ARG_IMAGE))) {
            ImageLoader.getInstance().displayImage(args.getString(ARG_IMAGE), imageView);
        }
        WebView webView = view.findViewById(R.id.webview);
        // The link is loaded only when the layout has a web view; otherwise it is ignored.
        if (webView != null && !TextUtils.isEmpty(args.getString(ARG_LINK))) {
            webView.loadUrl(args.getString(ARG_LINK));
        }
        View iKnow = view.findViewById(R.id.btn_i_know);
        if (iKnow != null) {
            iKnow.setOnClickListener(v -> dismiss());
        }
        return view;
    }
}

/*
 * TextView that finds web urls in any text set on it and replaces each one with a clickable span.
 * Clicking a link reports its url to the listener given through setClickLinkCallback. The listener
 * is read at click time, so it can be set before or after the text. Null text passes through
 * without any link handling.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字里的网址显示为链接，点击链接交给 setClickLinkCallback 给的监听（没有监听时不处理），点别处仍是这个 View 的点击
 */
public class LinkTextView extends AppCompatTextView {

    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }

    /**
     * Null until setClickLinkCallback is called; link clicks made before then do nothing.
     */
    private OnLinkClickListener mLinkListener;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickLinkCallback(OnLinkClickListener listener) {
        mLinkListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The superclass constructor can call setText, so this path also runs before the subclass
        // fields are set.
        if (text == null) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Linkify adds URLSpans only for web urls; phone numbers and emails stay plain text.
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            // Copied into a final local so that each span's click handler keeps its own url.
            final String url = span.getURL();
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            // The URLSpan is removed first so that it does not open the url itself alongside the
            // custom span.
            spannable.removeSpan(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mLinkListener != null) {
                        mLinkListener.onLinkClick(url);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The movement method is set only when links were found, so text without links keeps its
        // normal click handling.
        if (spans.length > 0) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Always stored as SPANNABLE, whatever buffer type the caller passed.
        super.setText(spannable, BufferType.SPANNABLE);
    }
}

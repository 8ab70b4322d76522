/*
 * Text view that shows one text paragraph of a post, with its text taken from a ContentBean.
 */
package com.gardenor.community.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gardenor.kid.biz.community.data.ContentBean;

/**
 * A text paragraph of a post (post_content_text_layout).
 */
public class PostContentTextView extends AppCompatTextView {

    public PostContentTextView(Context context) {
        super(context);
    }

    public PostContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null bean clears the text instead of throwing.
     */
    public void setText(ContentBean contentBean) {
        setText(contentBean == null ? null : contentBean.content);
    }
}

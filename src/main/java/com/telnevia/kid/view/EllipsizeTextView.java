/*
 * A text view that shortens its text to fit one line of the content width, ending with an
 * ellipsis, just before drawing.
 */
package com.telnevia.kid.view;

import com.gardenor.coursedetail.view.CustomTextView;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

public class EllipsizeTextView extends CustomTextView {
    private CharSequence ellipsizedText = null;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence curText = getText();
        // The identity check skips work when the current text is the object produced by the last
        // pass. If ellipsizing changes the text, the new text is set, a redraw is requested and
        // this draw is skipped, so the next onDraw paints the shortened text.
        if (!TextUtils.isEmpty(curText) && ellipsizedText != curText) {
            ellipsizedText = TextUtils.ellipsize(curText, getPaint(),
                    getWidth() - getPaddingLeft() - getPaddingRight(), TextUtils.TruncateAt.END);
            if (!ellipsizedText.equals(curText)) {
                setText(ellipsizedText);
                invalidate();
                return;
            }
        }

        super.onDraw(canvas);
    }
}

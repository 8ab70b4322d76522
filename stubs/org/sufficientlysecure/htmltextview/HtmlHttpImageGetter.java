// Stand-in for SufficientlySecure's html-textview org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
// (not served by the registry here): loads each <img> of the HTML from its url (relative ones against
// baseUrl) on a background thread and redraws the text when it has come; optionally scaled to the view's
// width.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;
    private final String baseUrl;
    private final boolean matchParentWidth;

    /**
     * This stub offers only the three-argument constructor. The library also has (TextView) and
     * (TextView, String) constructors and a switch to compress the loaded images.
     */
    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
        this.container = textView;
        this.baseUrl = baseUrl;
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        // Each image gets its own new Thread in this stub, whereas the library loads images
        // through an AsyncTask. The callback posted to the view only runs if decoding gave a
        // bitmap.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    URL url = baseUrl != null ? new URL(new URL(baseUrl), source) : new URL(source);
                    try (InputStream in = url.openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    return;
                }
                final Bitmap loaded = bitmap;
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        Drawable d = new BitmapDrawable(container.getResources(), loaded);
                        int width = loaded.getWidth(), height = loaded.getHeight();
                        int available = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                        if (matchParentWidth && available > 0) {
                            height = height * available / Math.max(1, width);
                            width = available;
                        }
                        d.setBounds(0, 0, width, height);
                        urlDrawable.drawable = d;
                        urlDrawable.setBounds(0, 0, width, height);
                        container.setText(container.getText());
                    }
                });
            }
        }).start();
        return urlDrawable;
    }

    /** Draws the loaded image once it is there, nothing before. */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}

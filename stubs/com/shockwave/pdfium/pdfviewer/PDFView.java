// Stand-in for the pdfium PDF viewer's com.shockwave.pdfium.pdfviewer.PDFView (native library, not served by the
// registry here), with the members the app calls. Pages are drawn with Android's own PdfRenderer.
package com.shockwave.pdfium.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.shockwave.pdfium.pdfviewer.listener.OnPageChangeListener;

import java.io.File;

/**
 * Stand-in for the pdfium PDF viewer view (native library, not served by any registry), with the
 * members the app calls: fromFile(..).defaultPage/onPageChange/enableAnnotationRendering/spacing/load.
 * Pages are drawn with Android's own PdfRenderer into images stacked in a vertical scroll view;
 * the listener hears the page at the top of the view.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private OnPageChangeListener listener;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Number of pages shown. */
    public int getPageCount() {
        return pages.getChildCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getBottom() > t) {
                showPage(i);
                return;
            }
        }
    }

    private void showPage(int page) {
        if (page == currentPage) return;
        currentPage = page;
        if (listener != null) {
            listener.onPageChanged(page, pages.getChildCount());
        }
    }

    private void load(File file, int defaultPage, int spacingDp) {
        pages.removeAllViews();
        currentPage = -1;
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, getResources().getDisplayMetrics());
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = spacing;
                    pages.addView(image, lp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pages.getChildCount() > 0) {
            showPage(Math.min(Math.max(defaultPage, 0), pages.getChildCount() - 1));
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            listener = onPageChangeListener;
            return this;
        }

        /** Annotations are never drawn by this stand-in. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacingDp) {
            spacing = spacingDp;
            return this;
        }

        public void load() {
            PDFView.this.load(file, defaultPage, spacing);
        }
    }
}

// Stand-in for the pdfium PDF viewer's page listener (not served by the registry here).
package com.shockwave.pdfium.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer library's page listener (the pdfium viewer is not served by any
 * registry): called with the zero-based page now shown and the page count.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}

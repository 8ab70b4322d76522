/*
 * Keeps one process-wide PdfRenderer over a read-only file descriptor and at most one open page,
 * all guarded by the instance lock. open closes whatever was open, then reports the page count and
 * first-page size in a PdfInfo. renderPage reuses or swaps the open page through page() and draws
 * a scaled patch into the caller's bitmap, while releasePage and close free the page, renderer and
 * descriptor. Rendering needs a successful open first, since it relies on renderer being set.
 */
package com.gardenor.basiclib.pdfcore;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * 当前打开的教材 PDF（全局一份，用系统的 PdfRenderer 渲染）。同一时间只开着一页，
 * 渲染和开关文件都加锁，页面渲染任务在后台线程调用。
 */
public class PdfDocument {

    private static final PdfDocument INSTANCE = new PdfDocument();

    private ParcelFileDescriptor fileDescriptor;

    private PdfRenderer renderer;

    private PdfRenderer.Page openPage;

    public static PdfDocument getInstance() {
        return INSTANCE;
    }

    /**
     * 打开 path（先关掉之前的文件），返回页数和首页尺寸；打不开时页数为 0
     */
    public synchronized PdfInfo open(String path) {
        // Closing first releases the previous page, renderer and descriptor before new ones are
        // assigned.
        close();
        PdfInfo info = new PdfInfo(path);
        try {
            fileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fileDescriptor);
            info.pageCount = renderer.getPageCount();
            if (info.pageCount > 0) {
                // Opening page 0 leaves it as the open page, so a first render of page 0 reuses
                // it.
                PdfRenderer.Page page = page(0);
                info.pageWidth = page.getWidth();
                info.pageHeight = page.getHeight();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Any failure, including a file the renderer cannot read, tears down what was opened
            // and reports zero pages, so isSuccess is false.
            close();
            info.pageCount = 0;
        }
        return info;
    }

    public synchronized int getPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    /**
     * 把第 pageIndex 页按 sizeX x sizeY 缩放后，(patchX, patchY) 起 patchW x patchH 的区域画进 bitmap
     */
    public synchronized void renderPage(int pageIndex, Bitmap bitmap, int sizeX, int sizeY,
                                        int patchX, int patchY, int patchW, int patchH) {
        if (renderer == null) {
            throw new IllegalStateException("no pdf open");
        }
        PdfRenderer.Page page = page(pageIndex);
        Matrix matrix = new Matrix();
        // Scales the page to the full sizeX x sizeY image; e.g. a 600-point-wide page at sizeX
        // 1200 gets scale 2, and translating by -patchX, -patchY puts the patch origin at bitmap
        // (0,0).
        matrix.setScale(sizeX * 1f / page.getWidth(), sizeY * 1f / page.getHeight());
        matrix.postTranslate(-patchX, -patchY);
        // PdfRenderer 只画 ARGB_8888，其他格式先画到临时图再拷过去
        Bitmap target = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap
                : Bitmap.createBitmap(patchW, patchH, Bitmap.Config.ARGB_8888);
        // Filled white first so the page is drawn over a white background instead of the bitmap's
        // previous pixels.
        target.eraseColor(Color.WHITE);
        page.render(target, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        if (target != bitmap) {
            // The temporary image is patchW x patchH, copied at the origin and then recycled.
            new Canvas(bitmap).drawBitmap(target, 0, 0, null);
            target.recycle();
        }
    }

    /**
     * 关掉开着的第 pageIndex 页
     */
    public synchronized void releasePage(int pageIndex) {
        // Only the currently open page can be closed; any other index is ignored.
        if (openPage != null && openPage.getIndex() == pageIndex) {
            openPage.close();
            openPage = null;
        }
    }

    public synchronized void close() {
        // The page is closed before its renderer, and the renderer before the descriptor it reads
        // from.
        if (openPage != null) {
            openPage.close();
            openPage = null;
        }
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException ignored) {
            }
            fileDescriptor = null;
        }
    }

    private PdfRenderer.Page page(int pageIndex) {
        // Only one page is held open, so switching pages closes the previous one first.
        if (openPage != null && openPage.getIndex() == pageIndex) {
            return openPage;
        }
        if (openPage != null) {
            openPage.close();
        }
        // An index outside the page range throws here.
        openPage = renderer.openPage(pageIndex);
        return openPage;
    }
}

/*
 * Result of PdfDocument.open: the path, the page count (0 on failure) and the first page size,
 * with checks for opening and for usable dimensions.
 */
package com.gardenor.basiclib.pdfcore;

/**
 * 打开的教材 PDF：本地路径、页数和首页的页面尺寸（PDF 点）
 */
public class PdfInfo {

    public String path;

    public int pageCount;

    public int pageWidth;

    public int pageHeight;

    public PdfInfo(String path) {
        this.path = path;
    }

    /**
     * 文件打开了，至少有一页
     */
    public boolean isSuccess() {
        return pageCount > 0;
    }

    /**
     * 打开了，且页面尺寸可用来排版
     */
    public boolean isValid() {
        return isSuccess() && pageWidth > 0 && pageHeight > 0;
    }
}

/*
 * Shows the user-agreement PDF with a page counter. init builds a PDFView in code, adds it to the
 * pdf_root container and loads the document. displayPDF copies the bundled asset into internal
 * storage the first time, then opens that copy. Each page change updates the counter, and both the
 * back key and the title's back button end in ClassExitHelper.exit.
 */
package com.gardenor.kid.biz.account.register;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shockwave.pdfium.pdfviewer.PDFView;
import com.shockwave.pdfium.pdfviewer.listener.OnPageChangeListener;
import com.gardenor.ac.helper.ClassExitHelper;
import com.gardenor.kid.R;
import com.gardenor.kid.core.AbsBaseActivity;

import java.io.File;

public class XieYiPdfActivity extends AbsBaseActivity
        implements OnPageChangeListener {

    private static final String PATH_AGREEMENT = "register/talk_agreement.pdf";

    private PDFView pdfView;
    private TextView mTvPageNum;

    private ViewGroup mRoot;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_mupdf));
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        // Falls back to the default title when the intent is null, or when the extra is absent or
        // empty, since getStringExtra returns null for a missing key.
        String title = "";
        if (null != intent) {
            title = intent.getStringExtra("key_title");
        }
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
            TextUtils.isEmpty(title) ? "用户协议" : title);
        mRoot = (ViewGroup) findViewById(R.id.pdf_root);
        mRoot.setVisibility(View.VISIBLE);
        mTvPageNum = (TextView) findViewById(R.id.pageNumber);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvPageNum
                .getLayoutParams();
        // Aligns the counter's bottom edge with the PDF container so that it sits over the
        // document's lower edge.
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pdf_root);
        mTvPageNum.setLayoutParams(layoutParams);
        pdfView = new PDFView(this, null);
        pdfView.setBackgroundColor(Color.LTGRAY);
        ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mRoot.addView(pdfView, lParams);

        displayPDF();
        mTvPageNum.setVisibility(View.VISIBLE);
    }

    private void displayPDF() {
        String path = getFilesDir().getAbsolutePath() + File.separator
                + "talk_agreement.pdf";
        File pdf = new File(path);
        // The copy is made only when the file is absent, so an existing copy is reused as it is
        // and a changed bundled asset does not replace it.
        if (!pdf.exists()) {
            ClassExitHelper.copyAssetToFile(this, PATH_AGREEMENT, path);
        }
        pdfView.fromFile(pdf).defaultPage(0).onPageChange(this)
                .enableAnnotationRendering(false).spacing(10)
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is zero-based and the int addition runs before the string concatenation, so the
        // first of 5 pages reads "1/5".
        mTvPageNum.setText(page + 1 + "/" + pageCount);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ClassExitHelper.exit(this);
    }

    @Override
    protected void onTopLeftClicked() {
        super.onTopLeftClicked();
        // Routes the title button through the same exit path as the back key.
        onBackPressed();
    }
}

/*
 * Shows the user agreement as a PDF. The title comes from the "key_title" extra, or a default when
 * that is empty. The PDF is copied from the bundled asset into the app's files directory if no
 * copy exists, then loaded into a PDFView that is created in code and added to pdf_root. Each page
 * change updates a page counter, and leaving by back clears the PDF cache through PdfFileUtils.
 */
package com.gardenor.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shockwave.pdfium.pdfviewer.PDFView;
import com.shockwave.pdfium.pdfviewer.listener.OnPageChangeListener;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.BitmapUtils;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;

import java.io.File;

public class XieYiPdfActivity extends AbsBaseActivity implements OnPageChangeListener {

    private static final String PATH_AGREEMENT = "register/talk_agreement.pdf";
    private ViewGroup mRoot;
    private TextView mTvPageNum;
    private PDFView pdfView;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_mupdf));
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        String title = "";
        if (intent != null) {
            // getStringExtra returns null when the extra is absent; TextUtils.isEmpty treats null
            // and "" alike, so both get the default title.
            title = intent.getStringExtra("key_title");
        }
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), TextUtils.isEmpty(title) ? "用户协议" : title);
        mRoot = (ViewGroup) findViewById(R.id.pdf_root);
        mRoot.setVisibility(View.VISIBLE);
        mTvPageNum = findViewById(R.id.pageNumber);
        RelativeLayout.LayoutParams tvLp = (RelativeLayout.LayoutParams) mTvPageNum.getLayoutParams();
        // Puts the page counter at the bottom edge of pdf_root. The cast works only if the counter
        // sits in a RelativeLayout in the layout.
        tvLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pdf_root);
        mTvPageNum.setLayoutParams(tvLp);
        pdfView = new PDFView(this, null);
        pdfView.setBackgroundColor(0xFFCCCCCC);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The PDFView is added with match-parent size to fill pdf_root, so it has to be added
        // before the counter is shown on top.
        mRoot.addView(pdfView, lp);
        displayPDF();
        mTvPageNum.setVisibility(View.VISIBLE);
    }

    private void displayPDF() {
        String path = this.getFilesDir().getAbsolutePath() + File.separator + "talk_agreement.pdf";
        File outFile = new File(path);
        // The copy happens only when the file is missing; later openings read the existing copy,
        // not the asset.
        if (!outFile.exists()) {
            BitmapUtils.copyAsset(this, PATH_AGREEMENT, path);
        }
        pdfView.fromFile(outFile)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .spacing(10)
                .load();
    }

    @Override
    protected void onTopLeftClicked() {
        super.onTopLeftClicked();
        // The top-left button goes through onBackPressed, so the cache is cleared on both ways of
        // leaving.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PdfFileUtils.clearCache(this);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is zero-based, so the first of 12 pages shows as "1/12".
        mTvPageNum.setText((page + 1) + "/" + pageCount);
    }
}

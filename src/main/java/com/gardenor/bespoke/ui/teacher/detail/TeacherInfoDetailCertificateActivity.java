/*
 * Shows a single certificate image. It reads the title and image URL from the launching intent's
 * extras, shows the title with a back icon, and hands the URL to the shared ImageLoader.
 */
package com.gardenor.bespoke.ui.teacher.detail;

import android.view.View;
import android.widget.ImageView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.imageloader.ImageLoader;

import app.res.R2;

public class TeacherInfoDetailCertificateActivity extends AbsBaseActivity {

    /**
     * Callers must put these keys in the intent. A missing extra gives a null title or URL.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_IMAGE_URL = "image_url";
    private ImageView imageView;

    @Override
    public void setLayout() {
        super.setLayout();
        View contentView = initLayout(R2.layout.activity_teacher_info_detail_certificate);
        setContentView(contentView);
        initTitle(getResources().getDrawable(R2.drawable.ic_back_black), getIntent().getStringExtra(EXTRA_TITLE));

        // Looked up right after setContentView in setLayout, since the image view exists only once
        // the content is set.
        imageView = (ImageView) findViewById(R2.id.teacher_info_certificate_viewer);
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra(EXTRA_IMAGE_URL), imageView, null, false);
        LogUtil.d("TeacherInfoDetailCertificateActivity", "load image from:" + getIntent().getStringExtra(EXTRA_IMAGE_URL));

    }
}

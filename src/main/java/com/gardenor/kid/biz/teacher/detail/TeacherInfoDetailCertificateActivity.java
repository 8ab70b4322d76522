/*
 * Shows one certificate image under a title bar, taking the image URL and the title from the
 * EXTRA_IMAGE_URL and EXTRA_TITLE intent extras.
 */
package com.gardenor.kid.biz.teacher.detail;

import android.widget.ImageView;

import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;

public class TeacherInfoDetailCertificateActivity extends AbsBaseActivity {
	public static final String EXTRA_IMAGE_URL = "image_url";
	public static final String EXTRA_TITLE = "title";
	private ImageView imageView;
	
	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_teacher_info_detail_certificate));
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), getIntent().getStringExtra(EXTRA_TITLE));
		// The view is looked up only after setContentView, so that findViewById can find it.
		imageView = (ImageView) findViewById(R.id.teacher_info_certificate_viewer);
		// The load is started from setLayout, and the same URL is then written to the debug log.
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra(EXTRA_IMAGE_URL), imageView, null, false);
        LogUtil2.debug("TeacherInfoDetailCertificateActivity",
    			"load image from:" + getIntent().getStringExtra(EXTRA_IMAGE_URL));
	}

}

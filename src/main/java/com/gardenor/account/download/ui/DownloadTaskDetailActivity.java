/*
 * Shows one downloaded item. It reads the path, cover URL, title and gift id from the launching
 * intent, then shows the cover and title. The play button opens the video player on the local file
 * and logs a click event with the gift id.
 */
package com.gardenor.account.download.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地缓存的视频播放页面
 */
public class DownloadTaskDetailActivity extends AbsBaseActivity {

	@BindView(R2.id.iv_cover)
	WebImageView ivCover;
	@BindView(R2.id.btn_play)
	ImageView btnPlay;
	@BindView(R2.id.name)
	TextView name;

	private String path;
	private String coverUrl;
	private String title;
	private String mGiftId;

	@Override
	public void init() {
		// Binding must come first, because the lines below use the bound views.
		ButterKnife.bind(this);
		path = getIntent().getStringExtra("path");
		coverUrl = getIntent().getStringExtra("coverUrl");
		title = getIntent().getStringExtra("title");
		mGiftId = getIntent().getStringExtra("giftid");
		initTitle(title);
		ivCover.loadImage(coverUrl, R.drawable.img_default);
		name.setText(title);
		btnPlay.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int i = v.getId();
		if (i == R.id.btn_play) {
			PageRouterUtil.openVideoActivity(this, "file://" + path, title);
			// Capacity 1 fits the single entry. If the intent had no giftid, the value stored is
			// null.
			Map<String, String> map = new HashMap<>(1);
			map.put("id", mGiftId);
			DataCollect.onClickEvent(this, "CK_ACCOUNT_PICTURE_BOOK_PLAY", map);
		}
	}

	@Override
	public void setLayout() {
		super.setLayout();
		// The page declares no need for network, since the video plays from local storage.
		setNeedNetwork(false);
		setContentView(initLayout(R.layout.activity_play));
	}

}

/*
 * Shows an AI course entry card with a name and a web-loaded icon. Callers pass either a module to
 * bindModule or the name and URL directly to showCourse. A tap opens the AI course package page
 * and records a click event, but the view has no click handler until showCourse has run.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.bean.AICourseModule;

import app.res2.R2;

public class AICourseView extends RelativeLayout {

	private WebImageView icon;
	private TextView title;

	public AICourseView(Context context) {
		this(context, null);
	}

	public AICourseView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AICourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View view = inflate(context, R2.layout.view_course_ai, this);
		icon = (WebImageView) view.findViewById(R2.id.item_icon);
		title = (TextView) view.findViewById(R2.id.item_title);

	}

	public void showCourse(String name, String picUrl) {
		title.setText(name);
		// banner_default is passed for both fallback image arguments of loadImage.
		int drawable = R2.drawable.banner_default;
		icon.loadImage(picUrl, drawable, drawable);
		setOnClickListener(this::onEntryClick);
	}

	public void bindModule(AICourseModule module) {
		// A null module or null data leaves the view unchanged, with no text, icon or click
		// handler if showCourse never ran.
		if (module != null && module.data != null) {
			showCourse(module.scheduleName, module.data.icon);
		}
	}

	private void onEntryClick(View view) {
		PageRouterUtil.openAICoursePackageActivity(getContext());
		DataCollect.onClickEvent(getContext(), "CK_AILETTERS_MP_ENTRANCE");
	}

}

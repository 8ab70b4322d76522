/*
 * Shows a card for one recommended course item: cover image, title, time, a row of tag chips and
 * an optional divider. The constructor inflates the layout, caches the child views and registers
 * itself as the click handler. bindItem fills the views, rebuilds the tags and logs a page view. A
 * click reads the stored item's type: 1 calls openOcActivity, and 2 logs a click and starts the
 * open class for the item's courseId.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.bean.CourseRecommendedBean;

import app.res2.R2;

public class CourseRecommendedItemView extends RelativeLayout implements View.OnClickListener {
	private View            divider;
	private WebImageView    image;
	private TextView        titleView;
	private TextView        dateView;
	private SequentialLayout tagLayout;

	private CourseRecommendedBean.Item item;

	public CourseRecommendedItemView(Context context) {
		this(context, null);
	}

	public CourseRecommendedItemView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CourseRecommendedItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View view = View.inflate(context, R2.layout.view_home_course_recommended_item, this);
		divider = view.findViewById(R2.id.class_diver);
		image = (WebImageView) view.findViewById(R2.id.item_image);
		titleView = (TextView) view.findViewById(R2.id.item_title_text_view);
		dateView = (TextView) view.findViewById(R2.id.item_date_text_view);
		tagLayout = (SequentialLayout) view.findViewById(R2.id.item_tags);
		setOnClickListener(this);
	}

	public void setDividerVisible(boolean visible) {
		divider.setVisibility(visible ? VISIBLE : GONE);
	}

	public void bindItem(CourseRecommendedBean.Item item) {
		// The item is stored before the null check. Binding null therefore makes later clicks do
		// nothing, while the views keep their old content.
		this.item = item;
		if (item == null) {
			return;
		}
		image.loadImage(item.cover, R2.drawable.course1v1_img_load_fail);
		titleView.setText(item.title);
		dateView.setText(item.time);
		// Old chips are removed first so that rebinding the same view does not pile them up.
		tagLayout.removeAllViews();
		// These 1 dp vertical and 4 dp horizontal values, in pixels, serve both as each chip's
		// padding and as the spacing between chips.
		int yPadding = DensityUtils2.dp2px(1.0F);
		int xPadding = DensityUtils2.dp2px(4.0F);
		int count = item.getTagCount();
		tagLayout.setSpacing(xPadding, yPadding);
		for (int i = 0; i < count; i++) {
			String tag = item.getTag(i);
			// Empty tags are skipped, so the tags "A", "", "B" produce two chips.
			if (!TextUtils.isEmpty(tag)) {
				TextView textView = new TextView(getContext());
				textView.setPadding(xPadding, yPadding, xPadding, yPadding);
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(0xff666666);
				textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				// The size is given in dp, not sp, so chip text does not follow the user's font
				// scale.
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
				textView.setText(tag);
				textView.setBackgroundResource(R2.drawable.shape_course_recommended_item_tag);
				tagLayout.addView(textView);
			}
		}

		// Logged on every non-null bind, so binding the same item again logs again.
		DataCollect.onPvEvent(getContext(), "PG_PAYHOME_OPENALASS");
	}

	@Override
	public void onClick(View v) {
		// Returns before any routing when no item is bound.
		if (item == null) {
			return;
		}
		// Type values other than 1 and 2 do nothing on click.
		if (item.type == 1) {
			// 打开公开课列表
			PageRouterUtil.openOcActivity(getContext());
		} else if (item.type == 2) {
			// 打开公开课的详情
			DataCollect.onClickEvent(getContext(), "CK_PAYHOME_OPENALASS");
			PageRouterUtil.getCourseService().startOpenClass(getContext(), item.courseId, "A_HOME_RECOMMEND");
		}
	}
}

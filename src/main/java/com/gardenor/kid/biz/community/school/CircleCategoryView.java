/*
 * Renders one community board tile with a cover image, a title and an unread count badge, and
 * handles taps on it. A caller passes a module and its position to bind, which fills the views. A
 * tap uses that stored module: a "hb" module opens a guide web page, and any other module opens
 * its post list, records analytics events and clears the badge.
 */
package com.gardenor.kid.biz.community.school;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.CommunityPostsListActivity;
import com.gardenor.kid.biz.community.data.ModuleInfoBean;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 社区板块的icon
 */
public class CircleCategoryView extends FrameLayout implements View.OnClickListener {
	private TalkImageView coverImage;
	private TextView numberView;
	private TextView titleView;

    /**
     * Set by bind; while null, taps are ignored.
     */
    public ModuleInfoBean module;
    /**
     * Zero-based slot of the tile; the first three slots get their own analytics event name.
     */
    public int position = 0;

    public CircleCategoryView(Context context) {
        super(context);
        init(context);
    }

    public CircleCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated straight into this FrameLayout, so the looked-up children belong
        // to this view.
        LayoutInflater.from(context).inflate(R.layout.circle_category_view, this, true);
        coverImage = (TalkImageView) this.findViewById(R.id.coverImage);
        numberView = (TextView) this.findViewById(R.id.number);
        titleView = (TextView) this.findViewById(R.id.title);

        setOnClickListener(this);
    }

    public void bind(ModuleInfoBean moduleInfo, int position){
        this.position = position;
    	this.module = moduleInfo;
    	// A null module leaves the previous image, title and badge in place, but taps stop doing
    	// anything.
    	if(null != moduleInfo){
    		coverImage.setImageUri(moduleInfo.pic, R.drawable.tea);
    		updateNumber(moduleInfo.number);

            String title = moduleInfo.title;
    		titleView.setText(TextUtils.isEmpty(title) ? "" : title);
    	}
    }

    private static final int MAX_DISPLAY_COUNT = 999;

	private void updateNumber(String number) {
        // Empty text counts as 0, and so does any text ParseUtils cannot read, since 0 is the
        // fallback passed in.
        int count = TextUtils.isEmpty(number) ? 0 : ParseUtils.parseIntOr(number, 0);

        // Counts above 10 get 5dp side padding instead of 8dp; for example, 7 gets 8dp and 42 gets
        // 5dp.
        boolean isBigViewSize = count > 10;
        int left = isBigViewSize ? DensityUtils2.dp2px(5.0f) : DensityUtils2.dp2px(8.0f);
        int right = isBigViewSize ? DensityUtils2.dp2px(5.0f) : DensityUtils2.dp2px(8.0f);
        int top = DensityUtils2.dp2px(1.5f);
        int bottom = DensityUtils2.dp2px(1.5f);
        numberView.setPadding(left, top, right, bottom);
		numberView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		// For example, "1500" shows "999+". Counts up to 999 show the original text, and counts of
		// 0 or less hide the badge.
		numberView.setText(count > MAX_DISPLAY_COUNT ? "999+" : number);
	}

	@Override
	public void onClick(View v) {
		if (null != module) {
    		if(TextUtils.equals("hb", module.type)) {
    			GuideACACtivity.Params params = new GuideACACtivity.Params();
    			params.url = module.linkUrl;
                params.addShareParamOnEntry = true;
    			UserUtils.openGuidePage(getContext(), params);

                //友盟统计
                MobclickAgent.onEvent(MainApplication.inst(), "Schooltab", "绘本课");
            } else {
                //友盟统计
                MobclickAgent.onEvent(MainApplication.inst(), "Schooltab", "社区板块" + (position + 1));

                Intent intent = new Intent(getContext(), CommunityPostsListActivity.class);
                intent.putExtra("id", module.id);
                intent.putExtra("title", module.title);

                // Only positions 0 to 2 get a dedicated event name and extra; later tiles open
                // without the extra.
                if (position == 0) {
                    MobclickAgent.onEvent(getContext(), "Clickforuma");
                    intent.putExtra("umeng_jisuan_action", "Clickforuma");
                } else if (position == 1) {
                    MobclickAgent.onEvent(getContext(), "Clickforumb");
                    intent.putExtra("umeng_jisuan_action", "Clickforumb");
                } else if (position == 2) {
                    MobclickAgent.onEvent(getContext(), "Clickforumc");
                    intent.putExtra("umeng_jisuan_action", "Clickforumc");
                }

                getContext().startActivity(intent);

    			// "0" hides the badge once the board has been opened.
    			updateNumber("0");
            }
    	}
	}
}

/*
 * Renders a small-class entry card whose layout and tap behaviour depend on the static mode shared
 * by every instance. When mode equals modeBespoke, the unbooked layout with a select button and
 * icon is used, and a tap opens a reservation web page. Otherwise the booked layout is used, and a
 * tap opens the small-class list. The constructor reads mode once to choose the layout, while
 * bindData and handleClick read it again, so mode must be set before a view is created.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.course.bean.CTSmallClassHomeBean;

import app.res2.R2;

/**
 * 小班课入口
 */
public class CTSmallClassHomeView extends LinearLayout {
    public static int pageSize = 12;
    public static int modeBespoke = 11;
    public static int mode = 0;

    private Context context;
    private TextView selectButton;
    private ImageView iconView;
    private TextView nameText;
    private TextView descText;
    private TextView moduleNameText;

    public CTSmallClassHomeView(Context context) {
        this(context, null);
    }

    public CTSmallClassHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTSmallClassHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        int layoutId = mode == modeBespoke ? R2.layout.view_course_ct_small_class_unrespoke : R2.layout.view_course_ct_small_class_respoked;
        View view = inflate(context, layoutId, this);
        // selectButton and iconView are looked up only in bespoke mode, so they stay null with the
        // other layout, and bindData checks for that.
        if (mode == modeBespoke) {
            selectButton = (TextView) view.findViewById(R2.id.tv_ct_small_class_select);
            iconView = (ImageView) view.findViewById(R2.id.img_ct_res_poke_icon);
        }
        nameText = (TextView) view.findViewById(R2.id.tv_ct_small_class_name);
        descText = (TextView) view.findViewById(R2.id.tv_ct_small_class_desc);
        moduleNameText = (TextView) view.findViewById(R2.id.tv_ct_small_class_module_name);
    }

    public void bindData(CTSmallClassHomeBean recommendBean, String moduleName) {
        if (recommendBean == null) {
            return;
        }
        moduleNameText.setText(moduleName);
        nameText.setText(recommendBean.title);
        descText.setText(recommendBean.desc);
        if (selectButton != null) {
            selectButton.setText(recommendBean.btnName);
        }
        if (mode == modeBespoke) {
            if (iconView != null) {
                // Loads the bundled bespoke icon with a corner radius of 25.
                ImageLoader.getInstance().displayImage(
                        R2.drawable.icon_ct_small_class_bespoke,
                        iconView,
                        new DisplayImageOptions.Builder().showCornerRadius(25).build()
                );
            }
        }

        // Each call replaces the previous click listener, so a tap always uses the bean from the
        // latest bind.
        this.setOnClickListener(v -> handleClick(recommendBean, v));
    }

    /**
     * 小班课预约，未预约页面特殊处理
     *
     * @param recommendBean 数据
     * @param v             点击View
     */
    private void handleClick(CTSmallClassHomeBean recommendBean, View v) {
        if (mode == modeBespoke) {
            H5Params h5Params = new H5Params();
            h5Params.url = recommendBean.jumpUrl;
            // The reservation page opens as a web page at the bean's jumpUrl, with share
            // parameters added and a fixed route path.
            h5Params.addShareParamOnEntry = true;
            h5Params.routePath = "/bespoke/CNPreClassReserve";
            PageRouterUtil.openWebPage(context, h5Params);
        } else {
            PageRouterUtil.openChinaSmallClassList(context);
        }
    }
}

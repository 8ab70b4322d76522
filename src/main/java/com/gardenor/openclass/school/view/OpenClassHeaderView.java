/*
 * A list header that turns the navigation entries of an OpenClassTopBean into a row of equal-width
 * text cells; tapping a cell opens its url as a web page. setData creates the row on its first
 * call and refills it on every call. Each cell carries its Navigation as a tag, and onClick reads
 * that tag back.
 */
package com.gardenor.openclass.school.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.baseclass.bean.OpenClassTopBean;

/**
 * 校园页列表头：顶部导航（/OpenClass/TopNavigation），每项一格，点开其链接
 */
public class OpenClassHeaderView extends LinearLayout implements View.OnClickListener {

    private LinearLayout navContainer;

    public OpenClassHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    /** Rebuilds the navigation row; null or an empty list leaves the header empty. */
    public void setData(OpenClassTopBean data) {
        // The row is created only once, so later setData calls refill the same row instead of
        // stacking new rows.
        if (navContainer == null) {
            navContainer = new LinearLayout(getContext());
            addView(navContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        navContainer.removeAllViews();
        if (data == null || data.navigationList == null) {
            return;
        }
        for (OpenClassTopBean.Navigation nav : data.navigationList) {
            // Null entries are skipped, so the width is shared only among the non-null entries.
            if (nav == null) {
                continue;
            }
            TextView cell = new TextView(getContext());
            cell.setText(nav.title);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 24, 0, 24);
            cell.setTextColor(0xFF1E1E1E);
            // onClick reads this tag to find the entry, so the tag must stay a Navigation.
            cell.setTag(nav);
            cell.setOnClickListener(this);
            navContainer.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    public void onClick(View v) {
        OpenClassTopBean.Navigation nav = (OpenClassTopBean.Navigation) v.getTag();
        // A tap on an entry whose url is null or empty does nothing.
        if (nav != null && !TextUtils.isEmpty(nav.url)) {
            PageRouterUtil.openWebPage(getContext(), nav.url, "");
        }
    }
}

/*
 * Builds a popup whose body is rebuilt on each show: one dark title line and one grey content line
 * per explain entry, centred in the anchor's window. Because show clears the container first, the
 * same popup can be shown again with new entries without duplicating rows.
 */
package com.gardenor.account.user.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardenor.account.R2;
import com.gardenor.kid.bean.MyAssetRes;

import java.util.List;

/**
 * 我的课次的"说明"：逐条列出标题和内容，"知道了"关闭
 */
public class ExplainPopup {

    private final Activity activity;
    private PopupWindow popupWindow;
    private final LinearLayout container;

    public ExplainPopup(Activity activity) {
        this.activity = activity;
        View view = View.inflate(activity, R2.layout.explain_popup, null);
        container = view.findViewById(R2.id.ll_container);
        // popupWindow is not final, so this lambda, created before the window, may refer to it. It
        // is assigned before any click can happen.
        view.findViewById(R2.id.btn_konw).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    public void show(View anchor, List<MyAssetRes.ExplainBean> explains) {
        container.removeAllViews();
        for (MyAssetRes.ExplainBean explain : explains) {
            TextView title = new TextView(activity);
            title.setText(explain.title);
            title.setTextColor(0xff1e1e1e);
            container.addView(title);
            TextView content = new TextView(activity);
            content.setText(explain.content);
            content.setTextColor(0xff666666);
            container.addView(content);
        }
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}

package com.gardenor.account.onlineservice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.R2;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;

import app.classroom.AppState;

/**
 * Adds a "服务记录" label and a red unread dot to the top bar of the online service page.
 */
@Route(path = "/account/ServiceCenter")
public class ServiceCenterActivity extends OnlineServiceActivity {

    public static final String TAG = "ServiceCenterActivity";

    private View mMessageView;

    @Override
    public void init() {
        super.init();
        // The cast requires tb_items to be a RelativeLayout. The layout rules below only take
        // effect in one.
        ViewGroup rootView = (RelativeLayout) getTopBar().findViewById(R2.id.tb_items);
        // 隐藏h5 分享按钮
        getTopBarShareButton().setVisibility(View.GONE);
        // 服务记录
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The dot below uses the same 12dp end margin plus a 10dp top margin. This puts it at the
        // label's upper right.
        tvParams.setMarginEnd(DensityUtils2.dp2px(12));
        TextView historyView = new TextView(this);
        historyView.setTextSize(14);
        historyView.setTextColor(getResources().getColor(R2.color.color_666666));
        historyView.setText("服务记录");
        rootView.addView(historyView, tvParams);

        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        imgParams.setMargins(0, DensityUtils2.dp2px(10), DensityUtils2.dp2px(12), 0);
        mMessageView = new ImageView(this);
        ((ImageView) mMessageView).setImageResource(R2.drawable.red_point);
        rootView.addView(mMessageView, imgParams);
        historyView.setOnClickListener(v -> {
            LogUtil.d("HistoryOfService", "Click");
            // The timestamp is saved before the jump check. The history counts as viewed even when
            // no page opens.
            PageRouterUtil.getMsgCenterService().saveTimeStamp("Online_Service_history");
            AppState.JumpInfo serviceHistory = AppState.serviceHistory;
            // With no history jump info, or jumping disabled, the click does nothing more.
            if(serviceHistory != null && serviceHistory.isJumpEnabled()) {
                PageRouterUtil.openWebPage(this, AppState.serviceHistory.jumpUrl, "/account/ServiceHistory");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the dot hides after returning from the history page. This
        // needs init() to have created mMessageView.
        boolean hasNew = PageRouterUtil.getMsgCenterService().hasNewOnlineServiceHistoryMessage();
        mMessageView.setVisibility(hasNew ? View.VISIBLE : View.GONE);
    }

}

/*
 * Lists all packages and lets the user either read a package's features in a full-screen dialog or
 * buy it through a web order page sent with form data. loadData runs PackageListTask, and
 * onPostExecute binds the returned GoodsItem list to the list view, with this activity as click
 * listener. onClick reads the tapped view's tag. actionType 0 opens PackageDetailDialog,
 * actionType 1 goes to goToOrderPage, and untagged views go to the base class. The title-bar back
 * button and the hardware back key log the same analytics event.
 */
package com.gardenor.kid.biz.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.H5Params;
import com.gardenor.basiclib.base.config.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.base.util.TokenUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.helper.ActivityHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.course.achievement.AchievementStyle;
import com.gardenor.kid.R;
import com.gardenor.kid.data.GoodsDataSource;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.CourseTimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseWholeListActivity extends AbsBaseActivity implements TaskCallback {
    @Override
    public void setLayout() {
        super.setLayout();
        // The view from initLayout goes through initViews before it becomes the content view.
        View contentView = initLayout(R.layout.purchase_list_layout);
        initViews(contentView);
        setContentView(contentView);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "全部套餐", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_buy_course_list");
    }

    private void initViews(View contentView) {
    }

    @Override
    protected void onTopLeftClicked() {
        // Same event as onBackPressed, so both ways back are counted alike.
        MobclickAgent.onEvent(this, "Allpackage", "返回");
        super.onTopLeftClicked();
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "Allpackage", "返回");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with a GoodsItem are handled here; every other click goes to the base
        // class.
        Object tag = v.getTag();
        if (!(tag instanceof GoodsItem)) {
            super.onClick(v);
            return;
        }
        GoodsItem goods = (GoodsItem) tag;
        if (goods.actionType == 0) {  // 详情
            // packageType 0 logs the first label, and any other value logs the second.
            MobclickAgent.onEvent(this, "Allpackage",
                    goods.packageType == 0 ?
                            "点击次卡套餐特点" : "点击包月套餐特点");
            // The analytics event is already logged even when there are no features to show.
            if (goods.features == null) {
                return;
            }
            // Any open dialog is dismissed before mDialog is replaced, so the old one is not left
            // on screen.
            dismiss(mDialog);
            mDialog = new PackageDetailDialog(this, goods.title, goods.features);
            mDialog.show();
        } else if (goods.actionType == 1) {  // 购买
            goToOrderPage(goods);
        }
    }

    // 打开订单页
    private void goToOrderPage(GoodsItem goods) {
        MobclickAgent.onEvent(this, "Allpackage", goods.eventName);
        ActivityHelper.prepareOrder(this);
        LogUtil.error("goToOrderPage:" + goods.toString());
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", AppConstants.userId);
        params.put("point_id", goods.pointId);
        params.put("is_wechat", ActivityHelper.isWechatInstalled() ? "1" : "0");
        params.put("is_alipay", "1");
        params.put("talk_token", TokenUtil.getTalkToken(this));
        // Seconds since the epoch, e.g. 1700000000123 ms becomes "1700000000".
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        String urlString = CourseTimeUtil.buildOrderUrl(this, UrlBuilder.build(ApiConfig.baseUrl + "/Pay/order"));
        UrlBuilder.appendParams(params, urlString);
        // Joins the entries as key=value pairs, each followed by '&', in HashMap iteration order,
        // e.g. {a=1, b=2} gives "a=1&b=2&".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            sb.append('&');
        }
        String str = sb.toString();
        // Drops the trailing '&' so the example becomes "a=1&b=2". The map always holds seven
        // entries, so the string is never empty. getBytes uses the platform default charset.
        byte[] postData = str.substring(0, str.length() - 1).getBytes();
        H5Params h5Params = new H5Params();
        h5Params.url = urlString;
        h5Params.eventName = goods.eventName;
        // The web page is opened at urlString, with postData as its form body.
        h5Params.formData = postData;
        PageRouterUtil.openWebPage(this, h5Params);
        DataCollect.onPvEvent(this, "PG_Special_Class_Introduction");
    }

    // --------------------------逻辑控制
    @Override
    public void loadData() {
        super.loadData();
        startLoadingAnim();
        // Request code 1001 matches the check in onPostExecute.
        new PackageListTask(this, this, 1001, true).execute();
    }

    @Override
    protected void refresh() {
        loadData();
    }

    @Override
    public void onPostExecute(Object param, int requestCode) {
        // Skips view work when the activity is already closing.
        if (this.isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (requestCode == 1001) {
            if (param == null) {
                showErrorHint("获取数据失败");
                return;
            }
            // A null list means the load failed, and an empty list means nothing is for sale; each
            // case gets its own hint.
            List<GoodsItem> goodsList = (List<GoodsItem>) param;
            if (goodsList.size() == 0) {
                showErrorHint("没有可购买的套餐");
                return;
            }
            ListView listView = (ListView) findViewById(R.id.listview);
            // The activity is passed as click listener, so the item views it receives reach
            // onClick.
            listView.setAdapter(new PackageAdapter(this, this, goodsList));
        }
    }

    // 套餐特点弹框
    private class PackageDetailDialog extends Dialog {

        /**
         * Assigned in the constructor after setContentView; scrollToTop relies on it being set.
         */
        private ScrollView scrollView;

        public void scrollToTop() {
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        }

        public PackageDetailDialog(Activity context, String title, List<String[]> features) {
            super(context, AchievementStyle.dialogTheme);
            // Must come before setContentView, because window features can't be requested
            // afterwards.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams attr = window.getAttributes();
            // The window is sized to the full display in pixels, so the dialog covers the screen.
            attr.width = dm.widthPixels;
            attr.height = dm.heightPixels;
            window.setAttributes(attr);

            setContentView(R.layout.purchase_goods_feature_layout);
            findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses through the activity's helper, then resets the scroll position to
                    // the top.
                    PurchaseWholeListActivity.this.dismiss(PackageDetailDialog.this);
                    scrollToTop();
                }
            });
            ((TextView) findViewById(R.id.title)).setText(title);

            // Spacings are converted from dp to pixels once, e.g. 20dp at density 2.0 gives 40px.
            int titleMargin = DensityUtil.dip2px(20.0F);
            int textMargin = DensityUtil.dip2px(13.0F);
            int extra = DensityUtil.dip2px(7.0F);

            scrollView = (ScrollView) findViewById(R.id.scrollview);
            LinearLayout scroll = (LinearLayout) findViewById(R.id.scroll);

            // Each feature array needs at least two elements: item[0] becomes a bold 18sp heading
            // and item[1] a 16sp body below it.
            for (String[] item : features) {
                TextView titleTv = new TextView(PurchaseWholeListActivity.this);
                titleTv.setText(item[0]);
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleTv.setTextColor(0xff323232);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = titleMargin;
                titleTv.setTypeface(null, Typeface.BOLD);
                titleTv.setLayoutParams(params);
                scroll.addView(titleTv);

                TextView textTv = new TextView(PurchaseWholeListActivity.this);
                textTv.setText(item[1]);
                textTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textTv.setTextColor(0xff323232);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.topMargin = textMargin;
                textTv.setLayoutParams(params2);
                // Adds extra pixels between lines, with the spacing multiplier left at 1.
                textTv.setLineSpacing(extra, 1);
                scroll.addView(textTv);
            }
        }
    }

    // 加载套餐列表任务
    private static class PackageListTask extends BaseAsyncTask<Void, Void, Object> {

        private boolean cacheOnly;

        public PackageListTask(Activity context, TaskCallback callback,
                               int requestCode, boolean cacheOnly) {
            super(context, callback, requestCode);
            this.cacheOnly = cacheOnly;
        }

        @Override
        protected Object doInBackground(Void... params) {
            return fetchGoodsItems(params);
        }

        /**
         * Any exception is logged and yields null, which onPostExecute reports as a load failure.
         */
        protected Object fetchGoodsItems(Void... params) {
            List<GoodsItem> goodsList = null;
            try {
                goodsList = GoodsDataSource.loadGoodsList(true, MainApplication.inst());
            } catch (Exception e) {
                LogUtil.error("get goods list error:" + e.toString());
            }
            return goodsList;
        }
    }
}

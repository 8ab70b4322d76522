/*
 * Shows every purchasable package in a list and lets the user open a package's feature dialog or
 * its order page. loadData runs LoadWholeListTask, which fetches a list of GoodsItem2 off the main
 * thread; onPostExecute shows an error hint for a failed or empty result and otherwise sets a
 * GoodsItem2Adapter on the list. Row clicks come back to onClick, which reads the GoodsItem2 from
 * the view's tag: type 0 opens a PackageFeatureDialog and type 1 opens the order web page with a
 * signed form body. Clicks on views without such a tag go to the base class.
 */
package com.gardenor.purchase.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.classroom.ApiConstants;
import app.classroom.AppState;
import app.http.HttpClientUtil;
import res.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.hybird.util.WebViewUtils;
import com.gardenor.purchase.adapter.GoodsItem2Adapter;
import com.gardenor.purchase.bean.GoodsItem2;
import com.gardenor.purchase.dao.PayDao;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 课程列表页
 * </p>
 */
@Route(path = "/purchase/PurchaseWholeList")
public class PurchaseWholeListActivity extends AbsBaseActivity implements
        BaseAsyncTask.Callback2 {

    @Override
    public void setLayout() {
        super.setLayout();

        // The root is created through initLayout and handed to initViews before it becomes the
        // content view.
        View root = initLayout(R.layout.purchase_list_layout);

        initViews(root);

        setContentView(root);
    }

    private void initViews(View root) {

    }

    @Override
    public void init() {
        super.init();
        // The right-hand title text is empty.
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "全部套餐", "");
    }

    @Override
    public void loadData() {
        super.loadData();
        startLoadingAnim();

        // The result comes back to onPostExecute under tag 1001.
        new LoadWholeListTask(this, this, 1001, true).execute();
    }

    private static class LoadWholeListTask extends BaseAsyncTask<Void, Void, Object> {

        private boolean useCache;

        public LoadWholeListTask(Activity activity, Callback2 callback, int tag, boolean useCache) {
            super(activity, callback, tag);
            this.useCache = useCache;
        }

        @Override
        protected Object doInBackground(Void... params) {
            Object results = null;
            try {
                // Exceptions are logged and turned into null, which onPostExecute reports as the
                // load-failed hint.
                results = PayDao.getGoodsItem2List(true, AppInfoUtils.getAppContext());
            } catch (Exception e) {
                Logger.i("get goods list error:" + e.toString());
            }

            return results;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPostExecute(Object results, int tag) {
        // A finishing activity drops the result without touching its views.
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();

        if (tag == 1001) {
            if (results == null) {
                showErrorHint("获取数据失败");
                return;
            }
            // A non-null result is expected to be a List of GoodsItem2; an empty list gets its own
            // hint instead of an empty list view.
            List<GoodsItem2> list = (List<GoodsItem2>) results;
            if (list.size() == 0) {
                showErrorHint("没有可购买的套餐");
                return;
            }
            ListView lv = (ListView) findViewById(R.id.listview);
            // The activity is passed to the adapter both as context and as a second argument;
            // onClick expects clicked row views to carry their GoodsItem2 as the view tag.
            GoodsItem2Adapter adapter = new GoodsItem2Adapter(this, this, list);
            lv.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Views whose tag is not a GoodsItem2, including null tags, fall through to the base class
        // handling.
        Object b = v.getTag();
        if (!(b instanceof GoodsItem2)) {
            super.onClick(v);
            return;
        }

        GoodsItem2 bean = (GoodsItem2) b;
        // Type 0 shows the package features and type 1 opens the order page; any other type does
        // nothing.
        switch (bean.type) {
            case 0: {
                String event = "点击包月套餐特点";
                // Any tcType other than 0 keeps the first event label.
                if (bean.tcType == 0) {
                    event = "点击次卡套餐特点";
                }
                MobclickAgent.onEvent(this, "Allpackage", event);
                // The analytics event is logged even when there are no features to show.
                if (bean.characteristic == null) {
                    return;
                }

                // The previous dialog is passed to dismiss before a new one replaces it in
                // mDialog.
                dismiss(mDialog);
                mDialog = new PackageFeatureDialog(this, bean.characteristicTitle, bean.characteristic);
                mDialog.show();
                break;
            }
            case 1: {
                goToOrderPage(bean);
                break;
            }
        }
    }

    private void goToOrderPage(GoodsItem2 bean) {
        MobclickAgent.onEvent(this, "Allpackage", bean.title);

        ShareHelper.init(this);
        Logger.i("goToOrderPage:" + bean.toString());

        HashMap<String, String> params = new HashMap<String, String>();
        // The map holds exactly six entries before signing, so the body built below is never empty
        // and trimming its last character is always possible.
        params.put("userId", AppState.userId);
        params.put("point_id", bean.id);
        params.put("is_wechat", ShareHelper.isWxInstalled() ? "1" : "0");
        params.put("is_alipay", "1");
        params.put("talk_token", TokenStore.getToken(this));
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        String url = WebViewUtils.buildUrl(this, HttpClientUtil.resolveUrl(ApiConfig.baseUrl + "/Pay/order"));
        // Signing runs before the body is serialised, so the body reflects the map as it stands
        // after signing.
        HttpClientUtil.signParams(params, url);
        // Entries are joined as key=value& in HashMap order, then the trailing '&' is cut off. For
        // example, {a=1, b=2} gives "a=1&b=2&" and then "a=1&b=2".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> item : params.entrySet()) {
            sb.append(item.getKey());
            sb.append('=');
            sb.append(item.getValue());
            sb.append('&');
        }
        String temp = sb.toString();
        byte[] data = temp.substring(0, temp.length() - 1).getBytes();

        H5Params h5 = new H5Params();
        h5.url = url;
        h5.eventName = bean.title;
        // The bytes are handed to the web page as its form data.
        h5.formData = data;
        PageRouterUtil.openWebPage(this, h5);
        // The page-view event is recorded after the web page is opened.
        DataCollect.onPvEvent(this, "PG_Special_Class_Introduction");
    }

    @Override
    protected void refresh() {
        loadData();
    }

    @Override
    protected void onTopLeftClicked() {
        // The same back event is logged for the title bar's back button and for the system back
        // key.
        MobclickAgent.onEvent(this, "Allpackage", "返回");
        super.onTopLeftClicked();
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "Allpackage", "返回");
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_buy_course_list");
    }

    /**
     * This is an inner class, not a static one, so it can call the activity's dismiss and create
     * TextViews with the activity as context.
     */
    private class PackageFeatureDialog extends Dialog {

        private ScrollView mScrollv;

        /**
         * 设置套餐特点
         *
         * @param context
         * @param mTitle   标题
         * @param features 内容
         */
        public PackageFeatureDialog(Activity context, String mTitle, List<String[]> features) {
            super(context, ApiConstants.shareDialogId);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            Window window = getWindow();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            // The window is sized to the full width and height of the display in pixels.
            params.width = metrics.widthPixels;
            params.height = metrics.heightPixels;
            window.setAttributes(params);

            setContentView(R.layout.purchase_goods_feature_layout);

            findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scrolling back to the top after dismissing resets the scroll position of
                    // this dialog.
                    PurchaseWholeListActivity.this.dismiss(PackageFeatureDialog.this);
                    scrollToTop();
                }
            });

            TextView tvTitle = (TextView) findViewById(R.id.title);
            tvTitle.setText(mTitle);

            // These are dp values converted to pixels once and reused for every feature row.
            int titleBottomPadding = DensityUtils2.dp2px(20);
            int featuresPadding = DensityUtils2.dp2px(13);
            int lineSpace = DensityUtils2.dp2px(7);

            mScrollv = (ScrollView) findViewById(R.id.scrollview);
            LinearLayout scroll = (LinearLayout) findViewById(R.id.scroll);
            // Each feature needs at least two elements: index 0 is its bold title and index 1 its
            // description. A shorter array throws ArrayIndexOutOfBoundsException.
            for (String[] item : features) {
                // title
                TextView tv = new TextView(PurchaseWholeListActivity.this);
                tv.setText(item[0]);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // 0xFF is full opacity, so the text is an opaque dark grey.
                tv.setTextColor(0xFF323232);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.topMargin = titleBottomPadding;
                tv.setTypeface(null, Typeface.BOLD);
                tv.setLayoutParams(params1);
                scroll.addView(tv);

                // desc
                tv = new TextView(PurchaseWholeListActivity.this);
                tv.setText(item[1]);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTextColor(0xFF323232);
                params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.topMargin = featuresPadding;
                tv.setLayoutParams(params1);
                // Adds 7dp of extra space between lines while keeping the line-height multiplier
                // at 1.
                tv.setLineSpacing(lineSpace, 1);
                scroll.addView(tv);
            }
        }

        public void scrollToTop() {
            mScrollv.fullScroll(View.FOCUS_UP);
        }
    }
}

/*
 * Shows a purchasable course bundle. A background task fetches its title, description, priced
 * goods items and two feature lists, and onPostExecute inflates one row per goods item and per
 * non-empty feature entry. Each goods row carries its GoodsItem as a view tag. Tapping a row
 * builds a signed form body with user, goods, token, timestamp and payment-option fields, then
 * opens a web page with that URL and body through PageRouterUtil. The title bar's right action
 * opens the order list, and refresh reruns the same load.
 */
package com.gardenor.purchase.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.hybird.util.WebViewUtils;
import com.gardenor.purchase.bean.GoodsItem;
import com.gardenor.purchase.dao.PayDao;
import com.umeng.analytics.MobclickAgent;

import app.http.HttpClientUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.classroom.AppState;

import res.ResourceIds;

@Route(path = "/purchase/PurchaseBeimei")
public class PurchaseBeimeiActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2 {

    TextView mTitle;
    TextView mDesc;
    ViewGroup mFeature1Root;
    ViewGroup mFeature2Root;
    ViewGroup mItemRoot;
    TextView mFeature1Title;
    TextView mFeature2Title;
    BeimeiGoodsInfo mItem;

    /**
     * 前往订单页面
     */
    private void goToOrderPage(GoodsItem item) {
        MobclickAgent.onEvent(getApplicationContext(), "Northpackageclick", item.title);
        ShareHelper.init(this);
        Logger.i("goToOrderPage:" + item.toString());
        // Fields go into a HashMap, so their order in the body is not fixed. is_wechat follows
        // whether WeChat is installed, while is_alipay is always 1.
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", AppState.userId);
        params.put("goodsId", item.id);
        params.put("is_wechat", ShareHelper.isWxInstalled() ? "1" : "0");
        params.put("is_alipay", "1");
        params.put("talk_token", TokenStore.getToken(this));
        // Seconds since the epoch, truncated by integer division; 12345 ms would give 12.
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        // The API path is resolved, then WebViewUtils.buildUrl produces the URL used both for
        // signing and as the page address.
        String url = HttpClientUtil.resolveUrl(ApiConfig.apiHost + "/Pay/naOrder");
        String hybirdUrl = WebViewUtils.buildUrl(this, url);
        // Signing runs after every field is set and before the body is joined, so the body is
        // built from the map as it stands when signParams returns.
        HttpClientUtil.signParams(params, hybirdUrl);
        // 将参数拼接成Postbody
        StringBuilder paramStr = new StringBuilder();
        // Each entry becomes key=value followed by '&'. With entries a=1 and b=2 this yields
        // a=1&b=2&, and the substring below drops the final '&' to give a=1&b=2.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            paramStr.append(entry.getKey());
            paramStr.append('=');
            paramStr.append(entry.getValue());
            paramStr.append('&');
        }
        String paramUrl = paramStr.toString();
        // Bytes come from the platform default charset and are handed to the page as form data,
        // alongside the signed URL.
        byte[] form = paramUrl.substring(0, paramUrl.length() - 1).getBytes();

        H5Params h5Params = new H5Params();
        h5Params.url = hybirdUrl;
        h5Params.formData = form;
        PageRouterUtil.openWebPage(this, h5Params);
    }

    @Override
    public void initData() {
        super.initData();
        // Adds a back icon and a right-hand action, which onTopRightClicked handles.
        initTitle(getResources().getDrawable(ResourceIds.DrawableIds.ic_back_black), "购买课程", "我的订单");
    }

    @Override
    public void loadData() {
        startLoadingAnim();
        // 1001 comes back as what in onPostExecute, which does not read it.
        new BeimeiGoodsTask(this, this, 1001).execute();
    }

    @Override
    public void onPostExecute(Object result, int what) {
        // The loading animation stops before any check, so it also ends on failure.
        stopLoadingAnim();
        // A null result means the fetch returned nothing or threw; the task logs the exception and
        // returns null.
        if (result == null) {
            showDefaultErrorHint();
            return;
        }
        // A result that arrives while the activity is finishing is dropped without touching views.
        if (isFinishing()) {
            return;
        }
        BeimeiGoodsInfo item = (BeimeiGoodsInfo) result;
        mItem = item;
        mTitle.setText(item.title);
        mDesc.setText(item.description);
        mFeature1Title.setText(item.feature1Title);
        mFeature2Title.setText(item.feature2Title);
        View bottomline = null;
        int count = item.goodsItems.size();
        for (int i = 0; i < count; i++) {
            GoodsItem goodsItem = item.goodsItems.get(i);
            View root = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.beimei_purchase_item, mItemRoot, false);
            TextView title = (TextView) root.findViewById(ResourceIds.ViewIds.title);
            // The tag lets the click listener read the item back from the clicked view.
            root.setTag(goodsItem);
            root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    GoodsItem goodsItem = (GoodsItem) v.getTag();
                    goToOrderPage(goodsItem);
                }
            });
            title.setText(goodsItem.title);
            title.setTextSize(14);
            // Only the last row's bottom divider is kept and hidden after the loop; an empty list
            // leaves bottomline null, so nothing is hidden.
            if (i == count - 1) {
                bottomline = root.findViewById(ResourceIds.ViewIds.bottom_line);
            }
            View strike = root.findViewById(ResourceIds.ViewIds.strike);
            TextView newPrice = (TextView) root.findViewById(ResourceIds.ViewIds.new_price);
            TextView oldPrice = (TextView) root.findViewById(ResourceIds.ViewIds.old_price);
            newPrice.setText("￥" + goodsItem.newPrice);
            title.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.DrawableIds.combo_na, 0, 0, 0);
            // With no old price, the old price and strike line are INVISIBLE, which keeps their
            // space, rather than GONE.
            if (!TextUtils.isEmpty(goodsItem.oldPrice)) {
                oldPrice.setText("￥" + goodsItem.oldPrice);
                oldPrice.setVisibility(View.VISIBLE);
                strike.setVisibility(View.VISIBLE);
            } else {
                oldPrice.setVisibility(View.INVISIBLE);
                strike.setVisibility(View.INVISIBLE);
            }
            mItemRoot.addView(root);
        }
        if (bottomline != null) {
            bottomline.setVisibility(View.GONE);
        }
        // Null or empty entries are skipped; each remaining one gets a bullet prefix instead of a
        // number.
        for (String feature1Item : item.feature1Items) {
            if (TextUtils.isEmpty(feature1Item)) {
                continue;
            }
            View root = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.beimei_feature_item, mFeature1Root, false);
            ((TextView) root.findViewById(ResourceIds.ViewIds.number)).setText("·  ");
            ((TextView) root.findViewById(ResourceIds.ViewIds.name)).setText(feature1Item);
            mFeature1Root.addView(root);
        }
        // number advances only for shown entries, so numbering has no gaps: entries a, empty, b
        // give 1. a and 2. b.
        int number = 1;
        for (String feature2Item : item.feature2Items) {
            if (TextUtils.isEmpty(feature2Item)) {
                continue;
            }
            View root = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.beimei_feature_item, mFeature2Root, false);
            ((TextView) root.findViewById(ResourceIds.ViewIds.number)).setText(number + ". ");
            ((TextView) root.findViewById(ResourceIds.ViewIds.name)).setText(feature2Item);
            mFeature2Root.addView(root);
            number++;
        }
    }

    @Override
    protected void onTopRightClicked() {
        super.onTopRightClicked();
        PageRouterUtil.openOrderList();
    }

    @Override
    protected void refresh() {
        loadData();
    }

    @Override
    public void setLayout() {
        // Looks up every view that onPostExecute writes to on the freshly inflated layout.
        View layout = initLayout(ResourceIds.LayoutIds.purchase_item_beimei);
        setContentView(layout);
        mTitle = (TextView) layout.findViewById(ResourceIds.ViewIds.title);
        mDesc = (TextView) layout.findViewById(ResourceIds.ViewIds.description);
        mFeature1Title = (TextView) layout.findViewById(ResourceIds.ViewIds.feature_title1);
        mFeature2Title = (TextView) layout.findViewById(ResourceIds.ViewIds.feature_title2);
        mFeature2Root = (ViewGroup) layout.findViewById(ResourceIds.ViewIds.feature2_root);
        mItemRoot = (ViewGroup) layout.findViewById(ResourceIds.ViewIds.item_root);
        mFeature1Root = (ViewGroup) layout.findViewById(ResourceIds.ViewIds.feature1_root);
    }

    /**
     * Fetches the product info through PayDao in the background; any exception is logged and
     * becomes a null result.
     */
    private static class BeimeiGoodsTask extends BaseAsyncTask<Void, Void, Object> {

        public BeimeiGoodsTask(Activity target, Callback2 callback2, int what) {
            super(target, callback2, what);
        }

        @Override
        protected Object doInBackground(Void... params) {
            BeimeiGoodsInfo data = null;
            try {
                data = PayDao.getNaProducts(AppInfoUtils.getAppContext());
            } catch (Exception e) {
                Logger.i("get beimei goods list error:" + e.toString());
            }
            return data;
        }

    }

    /**
     * Holder for the fetched page data. goodsItems starts as an empty list, so a result with no
     * goods renders no rows.
     */
    public static class BeimeiGoodsInfo {

        public String title;
        public String description;
        public String[] feature1Items;
        public String[] feature2Items;
        public String feature1Title;
        public String feature2Title;
        public List<GoodsItem> goodsItems = new LinkedList<GoodsItem>();
    }
}

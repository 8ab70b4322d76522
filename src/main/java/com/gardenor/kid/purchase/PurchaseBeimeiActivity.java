/*
 * Shows a list of purchasable goods and sends the chosen one to a web order page. loadData runs
 * GoodsTask in the background, which fetches a GoodsList through CourseApi2 and returns null if
 * any exception is thrown. onPostExecute then either shows the error hint or fills the header
 * texts, one clickable row per item, and the two feature lists. A row tap goes to goToOrderPage.
 * That method builds a signed form body and opens the order URL as a web page that supports
 * buying. The top-right action opens MyOrderActivity.
 */
package com.gardenor.kid.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.GuideACACtivity;
import com.gardenor.kid.api.CourseApi2;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.purchase.pay.PayManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.Logger2;
import com.gardenor.kid.util.SignUtil;
import com.gardenor.kid.util.TokenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PurchaseBeimeiActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {

    TextView mTitle, mDesc;
    TextView mFeature1Title;
    TextView mFeature2Title;
    ViewGroup mItemRoot;
    /**
     * Most recently loaded goods list, assigned in onPostExecute.
     */
    GoodsList mItem;
    ViewGroup mFeature1Root;
    ViewGroup mFeature2Root;

    @Override
    public void setLayout() {
        // onPostExecute writes into these view fields, so they must be bound before a task result
        // is delivered.
        View root = initLayout(R.layout.purchase_item_beimei);
        setContentView(root);
        mTitle = (TextView) root.findViewById(R.id.title);
        mDesc = (TextView) root.findViewById(R.id.description);
        mFeature1Title = (TextView) root.findViewById(R.id.feature_title1);
        mFeature2Title = (TextView) root.findViewById(R.id.feature_title2);
        mFeature2Root = (ViewGroup) root.findViewById(R.id.feature2_root);
        mItemRoot = (ViewGroup) root.findViewById(R.id.item_root);
        mFeature1Root = (ViewGroup) root.findViewById(R.id.feature1_root);
    }

    @Override
    public void initData() {
        super.initData();
        Drawable rightWhite = getResources().getDrawable(R.drawable.ic_back_black);
        initTitle(rightWhite, "购买课程", "我的订单");
    }

    @Override
    protected void onTopRightClicked() {
        super.onTopRightClicked();
        Intent intent = new Intent(this, MyOrderActivity.class);
        startActivity(intent);
    }

    @Override
    public void loadData() {
        startLoadingAnim();
        // The activity is both the host and the TaskCallback. The id 1001 comes back as taskId,
        // but onPostExecute here does not check it.
        new GoodsTask(this, this, 1001).execute();
    }

    @Override
    protected void refresh() {
        loadData();
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // The loading animation is stopped before the null check, so it stops on both the error
        // path and the success path.
        stopLoadingAnim();
        // Null means GoodsTask caught an exception or the API returned no list.
        if (result == null) {
            // Show error
            showDefaultErrorHint();
            return;
        }
        if (isFinishing()) {
            return;
        }
        GoodsList list = (GoodsList) result;
        mItem = list;
        mTitle.setText(list.title);
        mDesc.setText(list.description);
        mFeature1Title.setText(list.feature1Title);
        mFeature2Title.setText(list.feature2Title);
        // Only the last row's divider is kept and then hidden after the loop. With three items,
        // i=0 and i=1 leave it null and i=2 picks row 3's bottom_line. An empty list leaves it
        // null, so nothing is hidden.
        View bottomLine = null;
        int size = list.items.size();
        for (int i = 0; i < size; i++) {
            GoodsItem item = list.items.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.beimei_purchase_item, mItemRoot,
                    false);
            TextView title = (TextView) v.findViewById(R.id.title);
            // The item is stored as the view's tag, and the listener reads it back from the
            // clicked view.
            v.setTag(item);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsItem ti = (GoodsItem) view.getTag();
                    goToOrderPage(ti);
                }
            });
            title.setText(item.title);
            title.setTextSize(14);
            bottomLine = (i == (size - 1)) ? v.findViewById(R.id.bottom_line) : bottomLine;
            View strike = v.findViewById(R.id.strike);
            TextView price = (TextView) v.findViewById(R.id.new_price);
            TextView oldPrice = (TextView) v.findViewById(R.id.old_price);
            price.setText("￥" + item.price);
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.combo_na, 0, 0, 0);
            // The old price and strike line appear only when oldPrice is non-empty. Otherwise they
            // are INVISIBLE rather than GONE, so the row keeps its layout space.
            if (!TextUtils.isEmpty(item.oldPrice)) {
                oldPrice.setText("￥" + item.oldPrice);
                oldPrice.setVisibility(View.VISIBLE);
                strike.setVisibility(View.VISIBLE);
            } else {
                oldPrice.setVisibility(View.INVISIBLE);
                strike.setVisibility(View.INVISIBLE);
            }
            mItemRoot.addView(v);
        }
        if (bottomLine != null) {
            bottomLine.setVisibility(View.GONE);
        }
        // features1 and features2 are iterated directly, so they must be non-null arrays. Empty
        // entries are skipped, and each shown entry gets a bullet prefix.
        for (String feature : list.features1) {
            if (!TextUtils.isEmpty(feature)) {
                View v = LayoutInflater.from(this).inflate(R.layout.beimei_feature_item,
                        mFeature1Root, false);
                TextView number = (TextView) v.findViewById(R.id.number);
                number.setText("·  ");
                TextView name = (TextView) v.findViewById(R.id.name);
                name.setText(feature);
                mFeature1Root.addView(v);
            }
        }
        // count advances only for shown entries, so numbering stays consecutive: {"a","","b"}
        // gives "1. a" and "2. b".
        int count = 1;
        for (String feature : list.features2) {
            if (!TextUtils.isEmpty(feature)) {
                View v = LayoutInflater.from(this).inflate(R.layout.beimei_feature_item,
                        mFeature2Root, false);
                TextView number = (TextView) v.findViewById(R.id.number);
                number.setText(count + ". ");
                TextView name = (TextView) v.findViewById(R.id.name);
                name.setText(feature);
                mFeature2Root.addView(v);
                count++;
            }
        }

    }

    /**
     * Builds a form body for the chosen goods item, signs it against the order URL, and opens that
     * URL in a web page with the body as POST data.
     */
    private void goToOrderPage(GoodsItem item) {
        Context context = getApplicationContext();
        MobclickAgent.onEvent(context, "Northpackageclick", item.title);
        // PayManager gets this activity as context before isWechatPay is asked, and that answer
        // fills is_wechat. is_alipay is always "1".
        PayManager.setContext(this);
        Logger2.log("goToOrderPage:" + item.toString());
        Map<String, String> data = new HashMap<String, String>();
        data.put("userId", AppConfig.userId);
        data.put("goodsId", item.goodsId);
        data.put("is_wechat", PayManager.isWechatPay() ? "1" : "0");
        data.put("is_alipay", "1");
        data.put("talk_token", TokenUtil.getToken(this));
        // Time is sent in Unix seconds; for example 1700000000123 ms becomes "1700000000".
        data.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        String url = CommonUtil.addCommonParams(this, SignUtil.signUrl(ApiConfig.baseUrl
                + "/Pay/naOrder"));
        // Called after every field is in data and with the fully built URL, so signing sees the
        // final request.
        SignUtil.signParams(data, url);
        // Fields are joined as key=value& without URL encoding, in HashMap order, so their order
        // is unspecified. data always holds six entries, so the string is non-empty and dropping
        // the trailing '&' is safe.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            sb.append('&');
        }
        String formData = sb.toString();
        formData = formData.substring(0, formData.length() - 1);
        // getBytes() uses the platform default charset.
        byte[] formDataBytes = formData.getBytes();
        GuideACACtivity.Params params = new GuideACACtivity.Params();
        params.url = url;
        params.supportBuy = true;
        params.formData = formDataBytes;
        CommonUtil.openWebPage(this, params);
    }

    /**
     * A static nested task, so it keeps no implicit reference to the activity and uses
     * MainApplication.inst() as its context.
     */
    private static class GoodsTask extends BaseAsyncTask<Void, Void, Object> {

        public GoodsTask(Activity activity, TaskCallback callback, int id) {
            super(activity, callback, id);
        }

        @Override
        protected Object doInBackground(Void... params) {
            return loadGoods(params);
        }

        protected Object loadGoods(Void... params) {
            GoodsList list = null;
            try {
                list = CourseApi2.getGoodsList(MainApplication.inst());
            } catch (Exception e) {
                Logger2.log("get beimei goods list error:" + e.toString());
            }
            return list;
        }
    }

    /**
     * items starts as an empty list, so size() works when nothing is added. The features arrays
     * have no default.
     */
    public static class GoodsList {
        public List<GoodsItem> items = new LinkedList<GoodsItem>();
        public String title;
        public String description;
        public String feature1Title;
        public String feature2Title;
        public String[] features1;
        public String[] features2;
    }
}

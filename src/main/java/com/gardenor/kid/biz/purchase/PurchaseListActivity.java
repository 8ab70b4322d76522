/*
 * Shows the goods the user can buy, under a banner header, and sends taps to order pages. loadData
 * runs GoodsListTask in the background, and onPostExecute receives its result. It stores the
 * result in mPurchaseBean, rebuilds the adapter and shows or hides the banner. A tapped row starts
 * the order flow through goToOrderPageTese. A banner tap opens the banner's web page only if
 * user-group info exists and data has loaded; otherwise it opens a dialog that uploads the user's
 * group. A successful upload then either hands off to PurchaseBeimeiActivity or reloads the list.
 */
package com.gardenor.kid.biz.purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.gardenor.account.user.MyOrderActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.H5Params;
import com.gardenor.basiclib.base.config.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.base.util.AppInfo;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.base.util.SpUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.helper.ActivityHelper;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.course.bean.AdExtendBean;
import com.gardenor.course.goods.GoodsBean;
import com.gardenor.kid.R;
import com.gardenor.kid.data.GoodsDataSource;
import com.gardenor.kid.bean.UpdateExtInfoBean;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.CourseTimeUtil;
import com.gardenor.kid.view.UserExtInfoView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买商品列表
 */
public class PurchaseListActivity extends AbsBaseActivity implements TaskCallback {
    ListView listView;
    ImageView ivBanner;
    /**
     * Stays null until the first successful load, so banner clicks before then fall through to the
     * user-group dialog.
     */
    PurchaseData mPurchaseBean;
    /**
     * Built once on first use and reused afterwards, together with mUserExtInfoView.
     */
    AlertDialog mDialog;
    UserExtInfoView mUserExtInfoView;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.purchase_list_layout));
        listView = (ListView) findViewById(R.id.listview);

        // header
        View headerView = LayoutInflater.from(this).inflate(R.layout.purchase_list_header, listView, false);
        listView.addHeaderView(headerView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts the header row, and parent.getAdapter() is the header-aware
                // wrapper. Tapping the header (position 0) therefore yields null, because the
                // header was added without data, and the null check skips it.
                GoodsBean item =
                        (GoodsBean) (parent.getAdapter().getItem(position));
                if (item != null) {
                    goToOrderPageTese(item.goodsId, item.url, PurchaseListActivity.this);
                }
            }
        });

        // The banner sits inside the header view, and its clicks go to this activity's onClick.
        ivBanner = (ImageView) headerView.findViewById(R.id.iv_banner);
        ivBanner.setOnClickListener(this);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                "购买课程", "我的订单");
    }

    // 顶部->右按钮
    @Override
    protected void onTopRightClicked() {
        MobclickAgent.onEvent(this, "Buypage", "点击我的订单");
        startActivity(new Intent(this, MyOrderActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_buy_course");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class handles the click first; only the banner gets extra handling here.
        if (v == ivBanner) {
            if (hasUserGroupInfo() && mPurchaseBean != null) {
                gotoOrderPage(mPurchaseBean.bannerEventName, mPurchaseBean.pageUrl,
                        mPurchaseBean.bannerTargetUrl);
            } else {
                showChooseUserGroupDialog();
            }
        }
    }

    // 显示选择用户群
    private void showChooseUserGroupDialog() {
        // requestWindowFeature runs before show, since window features can't be requested once
        // content is installed. setContentView runs after show, so the custom view replaces the
        // AlertDialog's default content.
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(this, R.style.share_dialog).create();
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.dialogstyle);
            }
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.show();
            mUserExtInfoView = new UserExtInfoView(this);
            mDialog.setContentView(mUserExtInfoView);
            mDialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            mDialog.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open while the request runs; only a successful response in
                    // uploadUserGroup dismisses it.
                    uploadUserGroup(mUserExtInfoView.getUserGroupInfo());
                }
            });
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs on every dismissal (back button, outside tap or success), so reopening
                    // the dialog starts with empty choices.
                    mUserExtInfoView.reset();
                }
            });
        } else if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    // 更新用户群
    private void uploadUserGroup(Map<String, String> params) {
        // Posts the collected group fields; onSuccessBiz casts the result and passes it to
        // handleResponse.
        postRequest(ApiConfig.baseUrl + "/FreeTrail/updateExtInfo", params, new BizCallback() {
            @Override
            public void onSuccessBiz(Object t) {
                BizResponse<UpdateExtInfoBean> response =
                        (BizResponse<UpdateExtInfoBean>) t;
                handleResponse(response);
            }

            public void handleResponse(
                    BizResponse<UpdateExtInfoBean> response) {
                UpdateExtInfoBean data = response.data;
                // On failure, the server's remindMsg is shown when data exists and the message is
                // non-empty; otherwise a fixed retry message is shown.
                if (response.isSuccess()) {
                    mDialog.dismiss();
                    // Persists userType and the flag ext="y" under the "UserInfo" store.
                    // isAbTestUser becomes true only when abTestUser is exactly "1".
                    SpUtil.put("UserInfo", "userType", data.userType);
                    SpUtil.put("UserInfo", "ext", "y");
                    AppConstants.isAbTestUser = "1".equals(data.abTestUser);
                    // A userType of "NA", in any letter case, switches to PurchaseBeimeiActivity
                    // and closes this screen; any other type reloads this list through refresh.
                    if ("NA".equalsIgnoreCase(data.userType)) {
                        // 北美用户
                        Intent intent = new Intent(PurchaseListActivity.this, PurchaseBeimeiActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // 国内
                        refresh();
                    }
                } else {
                    PromptManager.showToast(data != null && !TextUtils.isEmpty(data.remindMsg)
                            ? data.remindMsg : "扩展信息更新失败，请稍后再试");
                }
            }
            @Override
            public void onErrorBiz(int code, String message) {
                PromptManager.showToast("扩展信息更新失败，请稍后再试");
            }
        });
    }

    /**
     * Static so other screens can start the same order flow. The time parameter is in whole
     * seconds, e.g. 1700000000123 ms becomes "1700000000". The item's url is passed along with the
     * built order endpoint.
     */
    public static void goToOrderPageTese(String goodId, String url, Activity activity) {
        ActivityHelper.prepareOrder(activity);
        Map<String, String> params = new HashMap<String, String>();
        params.put("isAlipay", "1");
        params.put("goodsId", goodId);
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        CourseTimeUtil.startOrder(activity,
                UrlBuilder.build(ApiConfig.baseUrl + "/Pay/multiClassOrder"), url, params);
    }

    // 前往下单页
    private void gotoOrderPage(String eventName, String pageUrl, String targetUrl) {
        // Logs the banner event, then opens targetUrl as a web page tagged with eventName.
        MobclickAgent.onEvent(this, "Buypage", eventName);
        H5Params params = new H5Params();
        params.url = targetUrl;
        params.eventName = eventName;
        PageRouterUtil.openWebPage(this, params);
    }

    @Override
    public void loadData() {
        super.loadData();
        startLoadingAnim();
        // Request code 1001 is the value onPostExecute checks; the last argument is stored as
        // cacheOnly.
        new GoodsListTask(this, this, 1001, false).execute();
    }

    @Override
    protected void refresh() {
        loadData();
    }

    @Override
    public void onPostExecute(Object param, int requestCode) {
        // The task can finish after the user has left, so views are not touched on a finishing
        // activity.
        if (this.isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (requestCode == 1001) {
            // null means loadPurchaseData threw (the task catches and logs the exception) or
            // returned nothing.
            if (param == null) {
                showErrorHint("获取数据失败");
                return;
            } else {
                mPurchaseBean = (PurchaseData) param;
                refreshPage(mPurchaseBean);
                setBannerImage();
            }
        }
    }

    private void refreshPage(PurchaseData bean) {
        if (bean == null) {
            return;
        }
        // A new adapter over goodsList replaces the old one on every load.
        GoodsAdapter adapter = new GoodsAdapter(this, bean.goodsList);
        listView.setAdapter(adapter);
    }

    private void setBannerImage() {
        // The banner is shown only for a non-empty bannerUrl. school_banner is the image for an
        // empty URI, while loading and on failure.
        if (mPurchaseBean != null && !TextUtils.isEmpty(mPurchaseBean.bannerUrl)) {
            ivBanner.setVisibility(View.VISIBLE);
            DisplayImageOptions options
                    = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.school_banner)
                    .showImageOnLoading(R.drawable.school_banner)
                    .showImageOnFail(R.drawable.school_banner)
                    .build();
            ImageLoader.getInstance().displayImage(mPurchaseBean.bannerUrl, ivBanner, options);
        } else {
            ivBanner.setVisibility(View.GONE);
        }
    }

    private boolean hasUserGroupInfo() {
        return AppInfo.hasUserGroupInfo();
    }

    @Override
    protected void onDestroy() {
        // Logs the leave event before the base class tears the activity down.
        MobclickAgent.onEvent(this, "Buypage", "返回");
        super.onDestroy();
    }

    /**
     * Plain holder filled by GoodsDataSource.loadPurchaseData and returned by GoodsListTask.
     */
    public static class PurchaseData {
        public List<GoodsBean> mainGoodsList;
        public List<GoodsBean> goodsList;
        public List<AdExtendBean> adList;
        public String bannerUrl;
        public String bannerTargetUrl;
        public String bannerEventName;
        public String headerText;
        public String footerText;
        public String pageUrl;
    }

    // 加载商品列表任务
    private static class GoodsListTask extends BaseAsyncTask<Void, Void, Object> {

        private boolean cacheOnly;

        public GoodsListTask(Activity context, TaskCallback callback,
                             int requestCode, boolean cacheOnly) {
            super(context, callback, requestCode);
            this.cacheOnly = cacheOnly;
        }

        /**
         * Runs off the main thread and never throws. Any exception is logged and turned into a
         * null result, which onPostExecute reports as a load error.
         */
        @Override
        protected Object doInBackground(Void... params) {
            PurchaseData goodsList = null;
            try {
                goodsList = GoodsDataSource.loadPurchaseData(false, MainApplication.inst());
            } catch (Exception e) {
                LogUtil.error("get goods list error:" + e.toString());
            }
            return goodsList;
        }
    }

}

/*
 * Shows a list of purchasable course items under a header banner and starts payment or a web page
 * from them. loadData starts a loading animation and runs LoadPurchaseTask, which fetches a
 * PurchaseBean off the main thread; onPostExecute stops the animation, keeps the bean in
 * mPurchaseBean, fills the list from its goodsList and sets up the banner. Tapping a list row
 * launches payment through goToOrderPageTese. Tapping the banner opens the web page from the
 * bean's pageUrl, or first opens a dialog that asks for the user's extended info. Once that info
 * is uploaded, the page either switches to PurchaseBeimeiActivity or reloads through refresh.
 */
package com.gardenor.purchase.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.BizResponse;
import app.classroom.AppState;
import app.http.HttpClientUtil;
import pay.PayLauncher;
import res.R;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.bean.UpdateExtInfoBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.purchase.adapter.GoodsItemAdapter;
import com.gardenor.purchase.bean.GoodsItem;
import com.gardenor.purchase.dao.PayDao;
import com.gardenor.purchase.view.UserExtInfoView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 课程购买列表页面
 */
public class PurchaseListActivity extends AbsBaseActivity implements
        BaseAsyncTask.Callback2 {

    /**
     * Its adapter is replaced on each successful load, and position 0 is always the header view
     * added in setLayout.
     */
    ListView lv;
    ImageView ivBanner;

    PurchaseBean mPurchaseBean;

    AlertDialog mDialog;

    UserExtInfoView mUserExtInfoView;

    @Override
    public void setLayout() {
        super.setLayout();

        setContentView(initLayout(R.layout.purchase_list_layout));

        lv = (ListView) findViewById(R.id.listview);

        // Inflating with lv as parent but without attaching lets the header get the list's layout
        // params before addHeaderView adds it.
        View headerView = LayoutInflater.from(this).inflate(R.layout.purchase_list_header, lv, false);
        lv.addHeaderView(headerView);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a header present, ListView wraps the adapter, so parent.getAdapter() maps
                // the header offset. The header row was added without data, so it yields null here
                // and the null check ignores taps on it.
                GoodsItem bean = (GoodsItem) parent.getAdapter().getItem(position);
                if (bean != null) {
                    // 选择课程包
                    goToOrderPageTese(bean.id, bean.title, PurchaseListActivity.this);
                }
            }
        });
        ivBanner = (ImageView) headerView.findViewById(R.id.iv_banner);
        // Banner taps go to this activity's onClick, which tells them apart by comparing the view
        // with ivBanner.
        ivBanner.setOnClickListener(this);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "购买课程", "我的订单");
    }

    @Override
    public void loadData() {
        super.loadData();
        // The animation started here is stopped in onPostExecute, even when the load fails; tag
        // 1001 is how onPostExecute recognises this load's result.
        startLoadingAnim();

        new LoadPurchaseTask(this, this, 1001, false).execute();
    }

    @Override
    protected void refresh() {
        // Reloads the whole list; uploadUserGroup also calls this after a successful upload for
        // users whose type is not "NA".
        loadData();
    }

    /**
     * Being static, the task keeps no implicit reference to the activity; the activity and
     * callback are handed to the base task instead.
     */
    private static class LoadPurchaseTask extends BaseAsyncTask<Void, Void, Object> {

        private boolean useCache;

        public LoadPurchaseTask(Activity activity, Callback2 callback, int tag, boolean useCache) {
            super(activity, callback, tag);
            this.useCache = useCache;
        }

        @Override
        protected Object doInBackground(Void... params) {
            Object results = null;
            try {
                // Any exception is logged and turned into a null result, which onPostExecute shows
                // as the load-failed hint.
                results = PayDao.getPurchaseList(false, AppInfoUtils.getAppContext());
            } catch (Exception e) {
                Logger.i("get goods list error:" + e.toString());
            }

            return results;
        }
    }

    @Override
    public void onPostExecute(Object results, int tag) {
        // Once the activity is finishing, the result is dropped so no views of a closing page are
        // touched.
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();

        if (tag == 1001) {
            if (results == null) {
                showErrorHint("获取数据失败");
                return;
            }
            // Any non-null result for tag 1001 is expected to be a PurchaseBean; it is kept
            // because the banner click needs its pageUrl and eventName later.
            mPurchaseBean = (PurchaseBean) results;
            refreshPage(mPurchaseBean);
            setBannerImage();
        }
    }

    private void refreshPage(PurchaseBean results) {
        if (results == null) {
            return;
        }
        // A new adapter is built from goodsList only; packageList and adList are not shown on this
        // page.
        GoodsItemAdapter adapter = new GoodsItemAdapter(this, results.goodsList);
        lv.setAdapter(adapter);
    }

    private void setBannerImage() {
        // The banner is hidden when nothing has loaded or bannerUrl is null or "", and shown again
        // on a later load that has a URL.
        if (mPurchaseBean == null || TextUtils.isEmpty(mPurchaseBean.bannerUrl)) {
            ivBanner.setVisibility(View.GONE);
            return;
        }
        ivBanner.setVisibility(View.VISIBLE);
        // The same placeholder drawable covers the empty-URI, loading and failed cases, so the
        // banner never shows blank space while the image loads.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.school_banner)
                .showImageOnLoading(R.drawable.school_banner)
                .showImageOnFail(R.drawable.school_banner)
                .build();
        ImageLoader.getInstance().displayImage(mPurchaseBean.bannerUrl, ivBanner, options);
    }

    /***
     * <p>
     * 课程列表页实体Bean
     *
     */
    public static class PurchaseBean {
        public String tip;
        public String remark;
        /**
         * 课程列表
         */
        public List<GoodsItem> goodsList;
        /**
         * 课程包列表
         */
        public List<GoodsItem> packageList;
        /**
         * 推广位信息
         */
        public List<AdExtendBean> adList;

        /**
         * banner推广地址
         */
        public String bannerUrl;

        /**
         * banner页面地址
         */
        public String pageUrl;


        /**
         * 统计事件名
         */
        public String eventName;

        public String goodsId;

    }

    /**
     * <br/>
     * 填写扩展信息并上传服务器<br/>
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showChooseUserGroupDialog() {
        // The dialog is built once and then reused; later calls only show it again if it is
        // hidden, so input typed earlier stays in mUserExtInfoView. The no-title feature is
        // requested before show, and the content view is set after show so it replaces the layout
        // the AlertDialog sets up while showing.
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(this, R.style.share_dialog).create();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.dialogstyle);
            }
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.show();
            mUserExtInfoView = new UserExtInfoView(this);
            mDialog.setContentView(mUserExtInfoView);
            // 返回按钮

            mDialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            // 下一步按钮
            mDialog.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open while the upload runs; only a successful response
                    // dismisses it.
                    Map<String, String> ext = mUserExtInfoView.getUserGroupInfo();
                    uploadUserGroup(ext);

                }
            });
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface arg) {
                    // Runs on every dismissal, whether from the back button or after a successful
                    // upload.
                    mUserExtInfoView.stopDisplay();
                }
            });

        } else if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }


    /**
     * <br/>
     * 更新用户扩展信息<br/>
     *
     * @param userGroupInfo
     */
    private void uploadUserGroup(Map<String, String> userGroupInfo) {

        postRequest(ApiConfig.baseUrl + "/FreeTrail/updateExtInfo", userGroupInfo,
                new BizCallback2<BizResponse<UpdateExtInfoBean>>() {

                    @Override
                    public void onSuccessBiz(BizResponse<UpdateExtInfoBean> response) {
                        UpdateExtInfoBean dataObj = response.data;
                        // On success the user type is saved and "ext" is set to "y" to mark the
                        // extended info as filled in. abTestUser becomes true only for the exact
                        // string "1".
                        if (response.isSuccess()) {
                            mDialog.dismiss();
                            // 保存用户类型、完善了用户信息
                            SpUtils.putString("UserInfo", "userType", dataObj.userType);
                            SpUtils.putString("UserInfo", "ext", "y"); // 表示是否完善过用户扩展信息
                            AppState.isAbTestUser = "1".equals(dataObj.abTestUser);
                            // The comparison ignores case, so "na" also routes to
                            // PurchaseBeimeiActivity; finish removes this page from the back
                            // stack.
                            if ("NA".equalsIgnoreCase(dataObj.userType)) {
                                // NA用户，进入背美购买页
                                Intent intent = new Intent(PurchaseListActivity.this, PurchaseBeimeiActivity.class);
                                PurchaseListActivity.this.startActivity(intent);
                                PurchaseListActivity.this.finish();
                            } else {
                                refresh();
                            }
                        } else {
                            // A failed response shows the server's remindMsg when there is one,
                            // and otherwise the generic failure toast that onErrorBiz also uses.
                            if (dataObj != null && !TextUtils.isEmpty(dataObj.remindMsg)) {
                                PromptManager.showToast(dataObj.remindMsg);
                            } else {
                                PromptManager.showToast("扩展信息更新失败，请稍后再试");
                            }
                        }
                    }

                    @Override
                    public void onErrorBiz(int errorNo, String errorMsg) {
                        PromptManager.showToast("扩展信息更新失败，请稍后再试");
                    }
                });

    }


    /**
     * 是否有用户扩展信息
     *
     * @return
     */
    private boolean hasUserGroupInfo() {

        return UserInfoHelper.isExtEnabled();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == ivBanner) {
            // 还没填写扩展信息
            if (!hasUserGroupInfo() || mPurchaseBean == null) {
                showChooseUserGroupDialog();
            } else {
                // The bean's eventName is passed as the title, which is used both as the analytics
                // label and as the web page's event name.
                gotoOrderPage(mPurchaseBean.eventName, mPurchaseBean.goodsId, mPurchaseBean.pageUrl);
            }
        }
    }

    private void gotoOrderPage(String title, String goodsId, String pageUrl) {
        // The Buypage analytics event is logged with the title before the web page opens.
        MobclickAgent.onEvent(this, "Buypage", title);

        H5Params h5Params = new H5Params();
        h5Params.url = pageUrl;
        h5Params.eventName = title;
        PageRouterUtil.openWebPage(this, h5Params);
    }

    /**
     * <p>
     *
     * @param goodsId   商品ID
     * @param eventName 事件名
     * @param activity  上下文
     */
    public static void goToOrderPageTese(String goodsId, String eventName, Activity activity) {

        // ShareHelper is initialised with this activity before the payment page is launched.
        ShareHelper.init(activity);

        Map<String, String> params = new HashMap<String, String>();
        params.put("isAlipay", "1");
        params.put("goodsId", goodsId);
        // The timestamp is sent in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        String url = HttpClientUtil.resolveUrl(ApiConfig.baseUrl + "/Pay/multiClassOrder");
        PayLauncher.launch(activity, url, eventName, params);
    }

    @Override
    protected void onDestroy() {
        // The back event is logged on every destroy, including the finish() after routing an "NA"
        // user.
        MobclickAgent.onEvent(this, "Buypage", "返回");
        super.onDestroy();
    }

    /**
     * <p>
     * 点击页面右上角“我的订单”按钮后执行
     */
    @Override
    protected void onTopRightClicked() {
        MobclickAgent.onEvent(this, "Buypage", "点击我的订单");
        PageRouterUtil.openOrderList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page-view event is recorded on every resume, not only on first display.
        DataCollect.onPvEvent(this, "PG_buy_course");
    }
}

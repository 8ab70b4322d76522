/*
 * Shows an ad image in a dialog, counts how often it is shown and handles taps on it. Each
 * constructor inflates the same layout, sizes the image to a 3:4 box scaled from the screen's
 * short side, and attaches one shared click listener to the image, cancel and root views. show()
 * displays the dialog, then calls recordDisplay, which raises a per-day, per-user counter in the
 * "config" store and updates the index bean's display count and last-show time through
 * AdDisplayRecorder. A tap on the image logs events, opens the ad link and stamps the click date;
 * a tap anywhere else logs a close event; both then dismiss.
 */
package com.gardenor.course.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.SchemeUtil;
import com.gardenor.community.bean.ADIndexBean;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;

import res.R;

import ad.AdDisplayRecorder;

/**
 * 广告图片弹窗，记录展示次数与点击
 */

public class PurchaseAdDialog extends Dialog {

    /**
     * Stays null with the URL constructor, which loads the image through ImageLoader instead.
     */
    private Bitmap bitmap;
    private ImageView imageView;
    private View cancelView;
    private Activity activity;
    /**
     * Null with the URL constructor, so image taps there only log and dismiss.
     */
    private AdExtendBean adBean;
    /**
     * Null with the URL constructor, so show() updates only the daily counter and taps stamp no
     * click date.
     */
    private ADIndexBean indexBean;

    /**
     * @param path 图片路径
     */
    public PurchaseAdDialog(Activity context, String path, AdExtendBean adExtendBean, ADIndexBean indexBean) {
        // BitmapFactory.decodeFile returns null when the file can't be decoded, and the dialog
        // then shows no image.
        this(context, BitmapFactory.decodeFile(path), adExtendBean, indexBean);
    }

    /**
     * Stamps the bean and persists it before bumping the day key, but only once a day string
     * exists; if formatting throws or yields empty text, nothing is recorded at all.
     */
    private void recordDisplay(ADIndexBean indexBean) {
        long currentTime = System.currentTimeMillis();
        String currentDay = "";
        try {
            currentDay = DateUtils.formatMillis(currentTime, "yyyyMMdd");
        } catch (Exception ignored) {
        }

        if (TextUtils.isEmpty(currentDay)) {
            return;
        }
        // 按天、按用户统计弹窗展示次数
        String key = currentDay + "-" + AppState.userId + "-new-logic";

        if (indexBean != null){
            AdDisplayRecorder recorder = new AdDisplayRecorder();
            indexBean.setDisplayTimes(indexBean.getDisplayTimes() + 1);
            indexBean.setLastShowTime(System.currentTimeMillis());
            recorder.record(indexBean);
        }

        // Read-then-write of the same key, so each show() adds exactly one to that day's count for
        // the current user.
        SpUtils.putInt("config", key,
                SpUtils.getInt("config", key) + 1);
    }

    public void setClickListener(View.OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }

    @Override
    public void show() {
        // Recording comes after super.show(), so a show that throws is never counted.
        super.show();
        recordDisplay(indexBean);
    }


    /**
     * A field initializer, so it runs before the constructor bodies and is non-null when they
     * attach it to the views.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.img) {
                MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "Salpopclick");
                // popup_type is "2" when userIsBuy equals "free", otherwise "1".
                String popup_type = AppState.userIsBuy.equals("free") ? "2" : "1";
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_POPUP_CLICK", Pair.create("popup_type", popup_type));
                if (adBean != null) {
                    if (!TextUtils.isEmpty(adBean.link)) {
                        String link = adBean.link;

                        // Links with this scheme prefix open the in-app detail page with the
                        // scheme removed; any other link opens in a web page.
                        if (link.startsWith("51talk://")) {
                            PageRouterUtil.openPostDetail(SchemeUtil.stripScheme(link));
                        } else {
                            // webview打开
                            H5Params params = new H5Params();
                            params.url = adBean.link;
                            params.title = adBean.title;
                            params.addShareParamOnEntry = true;
                            PageRouterUtil.openWebPage(activity, params);
                        }

                        // Logged only when the ad has a non-empty link, after routing has started.
                        DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_APP_POPUP_HOME", Pair.create("test", adBean.abtest + ""), Pair.create("advertising_id", adBean.id + ""));
                    }
                }
                // The click date is stamped whether or not the ad had a link.
                if (indexBean != null) {
                    AdDisplayRecorder recorder = new AdDisplayRecorder();
                    indexBean.setClickDate(System.currentTimeMillis());
                    recorder.record(indexBean);
                }

            } else {
                // Taps on the cancel or root view land here; with no ad bean both parameters are
                // sent as empty strings.
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_APP_POPUP_CLOSE", Pair.create("test", adBean != null ? adBean.abtest + "" : ""), Pair.create("advertising_id", adBean != null ? adBean.id : ""));
            }
            // Every tap on any of the three views closes the dialog.
            dismiss();
        }
    };

    /**
     * Main constructor; the String-path constructor delegates here after decoding the file.
     */
    public PurchaseAdDialog(Activity context, Bitmap bitmap, AdExtendBean adbean, ADIndexBean indexBean) {
        super(context, R.style.hint_dialog);
        this.bitmap = bitmap;
        adBean = adbean;
        this.indexBean = indexBean;
        this.activity = context;
        setCancelable(true);
        setContentView(R.layout.purchase_hint_dlg_layout);
        imageView = findViewById(R.id.img);
        cancelView = findViewById(R.id.cancel);
        // 图片按照比例等比例缩放
        int width = (int) AppInfoUtils.screenShortSide;
        // Example: a short side of 1080 px gives 1080 × 0.798 = 861.84, truncated to 861 px wide,
        // and 861 × 1.3333334 gives a height of 1148 px.
        width = (int) (width * 0.798F);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = (int) (width * 1.3333334F); // 3:4的比例
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(this.bitmap);
        imageView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
        findViewById(R.id.root).setOnClickListener(clickListener);
    }


    /**
     * Builds the dialog from an image URL alone, with no ad or index bean; an empty URL leaves the
     * image view blank.
     */
    public PurchaseAdDialog(Activity context, String url) {
        super(context, R.style.hint_dialog);
        activity = context;
        setCancelable(true);
        setContentView(R.layout.purchase_hint_dlg_layout);
        imageView = findViewById(R.id.img);
        cancelView = findViewById(R.id.cancel);
        int width = (int) AppInfoUtils.screenShortSide;
        width = (int) (width * 0.798F);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = (int) (width * 1.3333334F); // 3:4的比例
        imageView.setLayoutParams(params);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, imageView);
        }
        View rootView = findViewById(R.id.root);
        // The root is made 60 dp taller than the image, unlike the bitmap constructor, which
        // leaves the root at its layout height.
        rootView.getLayoutParams().height = params.height + DensityUtils2.dp2px(60.0F);
        imageView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
        // A view's findViewById returns the view itself when its own id matches, so this targets
        // rootView.
        rootView.findViewById(R.id.root).setOnClickListener(clickListener);
    }
}

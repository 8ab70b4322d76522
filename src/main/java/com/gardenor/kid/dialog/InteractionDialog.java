/*
 * Shows a titled dialog fragment that either renders supplied text and an image or, when both are
 * absent, loads an instructions page in a WebView. newInstance stores only non-empty arguments in
 * the fragment's Bundle, and onCreateView reads them back after ButterKnife has bound the views,
 * so the layout must contain every bound id. The web branch applies WebView settings and clients
 * before loading the page. onDestroyView releases the bindings, and the single button dismisses
 * the dialog.
 */
package com.gardenor.kid.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.R;

/**
 * 互动课弹窗
 * <p/>
 * contextText 与 imageUrl 均为空时加载说明网页，否则显示文字和图片
 *
 */
public class InteractionDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Argument keys shared by newInstance and onCreateView; renaming one side alone makes the
     * lookup return null.
     */
    public static final String ARG_TITLE = "title";
    public static final String ARG_CONTEXT_TEXT = "context text";
    public static final String ARG_IMAGE_URL = "image url";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.interaction_dialog_text_view)
    TextView textView;
    @BindView(R.id.interaction_dialog_image_view)
    ImageView imageView;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn_i_know)
    Button btnIKnow;
    private Unbinder unbinder;
    private String title;
    /**
     * Built once when the field is initialized; it is loaded only when neither text nor image was
     * supplied.
     */
    private String instructionsUrl = ApiConfig.BASE_URL + "/InteractiveClass/instructions"; /**目前使用服务器地址*/

    /**
     * Passes null text and image, so a dialog made this way always takes the web page branch.
     */
    public static InteractionDialog newInstance(String title) {
        return newInstance(title, null, null);
    }

    /**
     * Null or empty values are left out of the Bundle, so getString later returns null, which
     * TextUtils.isEmpty treats as empty; e.g. newInstance("A", "", null) stores only the title and
     * ends up showing the web page.
     */
    public static InteractionDialog newInstance(String title, String contextText, String imageUrl) {
        InteractionDialog dialog = new InteractionDialog();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(title)) {
            bundle.putString(ARG_TITLE, title);
        }
        if (!(TextUtils.isEmpty(contextText))) {
            bundle.putString(ARG_CONTEXT_TEXT, contextText);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            bundle.putString(ARG_IMAGE_URL, imageUrl);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle saveInstance) {
        View view = inflater.inflate(R.layout.dialog_interaction, group);
        // Binding must happen before any bound field is touched; the Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        // Expects arguments set by newInstance; getArguments is dereferenced directly.
        title = getArguments().getString(ARG_TITLE);
        // An empty title leaves whatever text the layout gives tvTitle.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        String contextText = getArguments().getString(ARG_CONTEXT_TEXT);
        String imageUrl = getArguments().getString(ARG_IMAGE_URL);
        // Both empty selects the web page; if either one is set, both the text and image views are
        // shown, e.g. text "Hi" with no image still calls displayImage with a null URL.
        if (TextUtils.isEmpty(contextText) && TextUtils.isEmpty(imageUrl)) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);

            // Settings and clients are applied before loadUrl so the first load already uses them.
            configureWebView();

            webview.loadUrl(instructionsUrl);
        } else {
            webview.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            textView.setText(contextText);
            ImageLoader.getInstance().displayImage(imageUrl, imageView, null, false);
        }
        btnIKnow.setOnClickListener(this);
        return view;
    }

    /**
     * Turns on JavaScript, DOM storage, database storage, zoom and wide viewport, then installs
     * the two client subclasses below.
     */
    private void configureWebView() {
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);// 设置支持Js
        webSetting.setLoadsImagesAutomatically(true);// 设置是否自动加载图片

        webSetting.setUseWideViewPort(true);// 设置是此属性，可任意比例缩放
        webSetting.setLoadWithOverviewMode(true);// 设置WebView是否加载页面至处与屏幕同宽
        webSetting.setSaveFormData(true);// 设置是否保存表单数据
        webSetting.setSavePassword(false);// 设置不保存密码
        webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 设置默认缩放方式尺寸是medium
        webSetting.setSupportZoom(true);// 设置支持缩放
        webSetting.setTextZoom(100);// 设置文本缩放比例
        CookieManager.getInstance().setAcceptCookie(true);// 设置支持Cookie
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);// 设置是否支持第三方控件插件
        webSetting.setSupportMultipleWindows(false);// 暂时不支持多窗口新增
        webview.setLongClickable(true);// 设置长按监听事件
        webview.setScrollbarFadingEnabled(true);// 设置隐藏滚动条（上下左右）
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 设置内部滚动条
        webview.setDrawingCacheEnabled(true);// 设置绘制缓存
        webSetting.setAppCacheEnabled(true);// 设置应用缓存
        webSetting.setDatabaseEnabled(true);// 设置数据库存储
        webSetting.setDomStorageEnabled(true);// 设置DOM 缓存

        webview.setWebViewClient(new InteractionWebViewClient());
        webview.setWebChromeClient(new InteractionChromeClient());
    }

    /**
     * Adds no overrides, so the WebView gets the default chrome client behaviour.
     */
    private static class InteractionChromeClient extends WebChromeClient {

    }

    private static class InteractionWebViewClient extends WebViewClient {

        /**
         * The legacy error callback has an empty body, so errors reported through it trigger no
         * extra action here.
         */
        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Defers to the base class, leaving navigation decisions to the WebView itself.
            return super.shouldOverrideUrlLoading(webView, request);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is set here rather than in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NormalDialog);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_i_know:
                dismiss();
                break;
        }
    }
}

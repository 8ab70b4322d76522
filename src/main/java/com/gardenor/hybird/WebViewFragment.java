/*
 * Hosts a BridgeWebView page with a progress bar, and publishes page events on EventBus for other
 * components to handle. The setup order matters. initParam reads the H5Params stored under
 * "key_params". initView binds the views and attaches the jump bridge. loadData then builds the
 * WebViewHelper with this fragment's client and chrome handlers. mPageState is set by the page
 * callbacks and read by back navigation and retry. File-picker requests from the page go to a
 * system content chooser. The result comes back through onActivityResult to whichever callback was
 * stored.
 */
package com.gardenor.hybird;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import app.bridge.BackPressListener;
import app.bridge.WebPageEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.hybird.bridge.JumpToNativePageBridge;
import com.gardenor.hybird.util.WebViewUtils;
import com.gardenor.hybird.webview.WebChromeListener;
import com.gardenor.hybird.webview.WebViewHelper;
import com.gardenor.hybird.webview.WebViewListener;

import org.greenrobot.eventbus.EventBus;

public class WebViewFragment extends BaseFragment implements BackPressListener {
    /**
     * Created in initView after binding and destroyed in onDestroy against the same mWebView.
     */
    private JumpToNativePageBridge commonJumpBridge;
    @BindView(R2.id.web_view_container)
    BridgeWebView mWebView;
    @BindView(R2.id.progress_bar)
    ProgressBar mProgressBar;
    private H5Params mParams;

    /**
     * Starts in the error state, so a back press before any page has started closes the screen,
     * and onRetry reloads. It becomes LOADING_STATE in onPageStarted and returns to ERROR_STATE on
     * a received error or a missing bundle.
     */
    private PageState mPageState = PageState.ERROR_STATE;
    /**
     * Single-Uri callback from openFileChooser. It is held only until onActivityResult answers it,
     * then cleared.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * The request code for the chooser. Both onActivityResult and onActivityResultAboveL ignore
     * results carrying any other code.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Array callback from onShowFileChooser. When both callbacks are set, this one takes
     * precedence in onActivityResult.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Created lazily on the first loadData call and reused by later reloads.
     */
    protected WebViewHelper mWebViewSetting;

    private class WebChromeHandler implements WebChromeListener {
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        }

        @Override
        public void onHideCustomView() {

        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            // Forwards each received page title to EventBus subscribers with event code 1001.
            EventBus.getDefault().post(new WebPageEvent(1001, s));
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @SuppressWarnings("all")
        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Stores the callback so the chooser result can be delivered to it later. Returning
            // true tells the WebView this side will answer it.
            mFilePathCallback = filePathCallback;

            openImageChooserActivity();
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            // Same flow as above, but through the single-Uri callback.
            mValueCallback = valueCallback;
            openImageChooserActivity();
        }
    }

    private class WebViewClientHandler implements WebViewListener {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Marks the page as loading, which takes it out of the error state that onRetry and
            // onBackPressed check.
            mPageState = PageState.LOADING_STATE;

            mProgressBar.setVisibility(View.VISIBLE);

            // Quickly fills the bar to 80 of the 100 set in initParam. onPageFinished animates the
            // remaining 80 to 100.
            ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", 0, 80);
            animator.setDuration(300);
            animator.start();

            // Posts code 1004 with whether WebViewUtils.isHideBar reports the bar should hide for
            // this URL.
            EventBus.getDefault().post(new WebPageEvent(1004, WebViewUtils.isHideBar(url)));
        }

        /**
         * false则交给WebView加载
         */
        @Override
        public boolean shouldOverrideUrlLoading(String url) {
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", 80, 100);
            animator.setDuration(75);
            animator.start();

            // The 75 ms delay matches the final animation's duration, so the bar disappears once
            // it reaches 100.
            mProgressBar.postDelayed(() -> mProgressBar.setVisibility(View.GONE), 75);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // In this state, back press closes the screen and onRetry reloads.
            mPageState = PageState.ERROR_STATE;
        }
    }


    private void finishActivity() {
        // The screen is not closed here; a 1003 event is posted for a subscriber to act on.
        EventBus.getDefault().post(new WebPageEvent(1003));
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Exits if the result belongs to another request or nothing is waiting for it.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mFilePathCallback == null) {
            return;
        }

        // Stays null on cancel or when no intent comes back, and null is what the page receives.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();

                // A multi-select result yields one Uri per clip item. For example, three picked
                // files give a three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // When the intent also carries a data string, it replaces any clip-data array with
                // a single Uri.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        // The callback is answered even with null, then cleared so the next chooser request can
        // store a new one.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "选择文件"), FILE_CHOOSER_RESULT_CODE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // Without a bundle there are no params. The error page is shown, and loadData returns
        // early because mParams is null.
        if (savedInstanceState == null) {
            mPageState = PageState.ERROR_STATE;
            showPageErrorDefault();
            return;
        }

        // The max must be 100 to match the 0–100 range animated by the page callbacks.
        mProgressBar.setMax(100);
        mParams = (H5Params) savedInstanceState.getSerializable("key_params");
        WebViewHelper.resolveUrl(mParams, getContext());
    }

    @Override
    public void initView(@Nullable View rootView) {
        if (rootView == null) return;

        // Must run before the bridge's init, because mWebView is null until bound.
        ButterKnife.bind(this, rootView);
        commonJumpBridge = new JumpToNativePageBridge();
        commonJumpBridge.init(getContext(), mWebView);

    }

    @Override
    public void loadData() {
        // Nothing to load without params or a URL.
        if (mParams == null || TextUtils.isEmpty(mParams.url)) {
            return;
        }

        // The first call creates the helper and binds both handlers. Later calls, such as the one
        // from onRetry, only reload.
        if (mWebViewSetting == null) {
            mWebViewSetting = WebViewHelper.create(getActivity(), mWebView, mParams.url)
                    .bindWebView(false, new WebViewClientHandler(), new WebChromeHandler()).reload();
        } else {
            mWebViewSetting.reload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // ShareHelper sees every result first, whatever its request code.
        ShareHelper.handleActivityResult(getActivity(), requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == mValueCallback && null == mFilePathCallback) return;
            // Only used by the single-Uri path. It is null on cancel or when no intent is
            // returned.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

            if (mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mValueCallback != null) {
                mValueCallback.onReceiveValue(result);
                mValueCallback = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A failed page closes the screen instead of trying the web history.
        if (mPageState == PageState.ERROR_STATE) {
            finishActivity();
            return;
        }

        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finishActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareHelper.release(getActivity());

        // The bridge is detached before the WebView is blanked and destroyed.
        commonJumpBridge.destroy(mWebView);

        mWebView.loadUrl("about:blank");
        mWebView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The null checks cover pause and resume arriving while the views are unbound.
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();

        // Retrying only happens while the fragment is resumed and the last load failed.
        if (!isResumed()) return;
        if (mPageState == PageState.ERROR_STATE) {
            hidePageLoading();
            // 加载错误，重新加载
            loadData();
        }
    }


}

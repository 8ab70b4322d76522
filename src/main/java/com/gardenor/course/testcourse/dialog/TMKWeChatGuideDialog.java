/*
 * Shows a non-cancelable dialog whose rounded WebView displays a page from the given URL and
 * steers the user to WeChat. Releasing a touch on the page notifies an optional listener, then
 * either opens a WeChat mini program or copies a WeChat account name to the clipboard, depending
 * on the bean's channel. A page-view event is sent on each show and a click event on each touch
 * release. Both events carry the user id, the ordinal-based type and the page id.
 */
package com.gardenor.course.testcourse.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.helper.TrackHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.WebViewConfigurer;
import com.gardenor.basiclib.util.WebViewLoader;
import com.gardenor.basiclib.widget.ScrollViewWithMaxH;
import com.gardenor.hybird.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import app.classroom.AppState;

/**
 * 加微信引导弹窗
 */
public class TMKWeChatGuideDialog extends Dialog implements View.OnClickListener {
    /**
     * Used by the touch listener, launchWeChat and show for event reporting, clipboard access and
     * WeChat setup.
     */
    Context context;
    Button btnClose;
    WebView wvContent;
    ScrollViewWithMaxH svContent;
    TMKWeChatBean bean;

    String pageId;
    /**
     * Reported as "source" in both events, as its ordinal plus one.
     */
    TMKWeChatGuideDialogType dialogType;

    /**
     * Only stores the arguments; the views are looked up and the URL is loaded later, in onCreate.
     */
    public TMKWeChatGuideDialog(@NonNull Context context, String url, TMKWeChatBean bean, String pageId, TMKWeChatGuideDialogType dialogType) {
        super(context, R.style.NormalDialog);
        this.url = url;
        this.context = context;
        this.bean = bean;
        this.pageId = pageId;
        this.dialogType = dialogType;
    }

    private String url;

    private OnWebViewContentClickListener contentClickListener;

    private void initViews() {
        btnClose = (Button) findViewById(R.id.btn_close);
        wvContent = (WebView) findViewById(R.id.wv_content);
        svContent = (ScrollViewWithMaxH) findViewById(R.id.sv_content);
        // Each outline is rebuilt from the view's current width and height, so the 50-pixel corner
        // radius follows size changes; setClipToOutline is what makes the content clip to it.
        wvContent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 50.f);
            }
        });
        wvContent.setClipToOutline(true);
        svContent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 50.f);
            }
        });
        svContent.setClipToOutline(true);

        wvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event == null) {
                    return false;
                }
                // Any finger release counts, including the end of a scroll, because no movement is
                // checked.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (contentClickListener != null) {
                        contentClickListener.onContentClick();
                    }
                    // The listener runs before WeChat is launched, and the click event is sent
                    // after it.
                    launchWeChat();
                    // Source is the ordinal plus one: TYPE_HOME_INIT sends "1" and TYPE_BESPOKE
                    // sends "4", so reordering the enum changes the reported values.
                    DataCollect.onClickEvent(context, "CK_youhuiquan",
                            Pair.create("uid", "" + AppState.userId),
                            Pair.create("source", "" + (dialogType.ordinal() + 1)),
                            Pair.create("exp", "" + pageId)
                    );
                }
                // Returning false leaves the event to the WebView, so the page can still scroll
                // and receive its own clicks.
                return false;
            }
        });
        btnClose.setOnClickListener(this);
    }

    /**
     * Needs wvContent, so it must run after initViews.
     */
    private void initWebView() {
        WebViewConfigurer.configureSettings(wvContent, false, false);
        CookieManager.getInstance().setAcceptCookie(true);
        wvContent.setLongClickable(true);
        wvContent.setScrollbarFadingEnabled(true);
        wvContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvContent.setDrawingCacheEnabled(true);

        wvContent.setWebViewClient(new DefaultWebViewClient());
        wvContent.setWebChromeClient(new DefaultWebChromeClient());

        // The transparent background lets the rounded dialog layout show through until the page
        // draws.
        wvContent.setBackgroundColor(Color.TRANSPARENT);
        WebViewLoader.loadUrl(wvContent, url);
    }

    private static class DefaultWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load, so a page with a certificate error stays blank while the
            // dialog remains open.
            handler.cancel();
        }
    }

    private static class DefaultWebChromeClient extends WebChromeClient {
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener. Because the dialog is not
        // cancelable, this is the way to dismiss it.
        dismiss();
    }


    /**
     * 启动微信
     */
    private void launchWeChat() {
        // Channel 0 opens a mini program and channel 1 copies an account name. Any other value, or
        // missing info for the chosen channel, does nothing.
        if (bean.channel == 0) {
            if (bean.miniInfo == null) {
                return;
            }
            // Called each time, before ShareHelper.wxApi is used to send the request.
            ShareHelper.init(context);

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = bean.miniInfo.wxMiniAppId; // 填小程序原始id
            req.path = bean.miniInfo.btnUrl;              // 拉起小程序页面的可带参路径，不填默认拉起小程序首页

            //正式版:MINIPROGRAM_TYPE_RELEASE  测试版:MINIPROGRAM_TYPE_TEST  体验版:MINIPROGRAM_TYPE_PREVIEW
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
            ShareHelper.wxApi.sendReq(req);

        } else if (bean.channel == 1) {
            if (bean.weChat == null) {
                return;
            }
            // The name is copied so the user can paste it into WeChat. The toast shows the bean's
            // tips text.
            ClipboardManager myClipboard = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE));
            ClipData myClip = ClipData.newPlainText("51talk", bean.weChat.tmkWxName);
            myClipboard.setPrimaryClip(myClip);
            PromptManager.showToast(getContext(), bean.weChat.tips);
            TrackHelper.getInstance().track();

        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tmk_wechat_guide);
        // Back presses and outside taps do not close the dialog.
        setCancelable(false);
        initViews();
        initWebView();
    }

    public void setOnWebViewContentClickListener(OnWebViewContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    public interface OnWebViewContentClickListener {
        void onContentClick();
    }


    /**
     * The declaration order defines the reported "source" number, so new values belong at the end.
     */
    public enum TMKWeChatGuideDialogType {
        //首页初始化加微引导
        TYPE_HOME_INIT,

        //首页加微放大弹窗
        TYPE_HOME_BOTTOM,

        //首页试听课回访强引导
        TYPE_HOME_EXP,

        //约课页弹窗
        TYPE_BESPOKE,

    }

    @Override
    public void show() {
        super.show();
        // Sent after super.show on every call, so showing the dialog again reports another page
        // view.
        DataCollect.onPvEvent(context, "PG_youhuiquan",
                Pair.create("uid", "" + AppState.userId),
                Pair.create("source", "" + (dialogType.ordinal() + 1)),
                Pair.create("exp", "" + pageId)
        );
    }
}

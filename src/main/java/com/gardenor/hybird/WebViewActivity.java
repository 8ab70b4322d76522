/*
 * Hosts a WebViewFragment in the web_container layout, passing it the H5Params from the starting
 * intent and forwarding activity results and back presses to it. WebPageEvents delivered on the
 * main thread let the page set the title, show or hide the title bar, or close the activity.
 */
package com.gardenor.hybird;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.bean.H5Params;

import app.bridge.WebPageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/coursedetail/WebGames")
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_container)
    View mLayoutContainer;

    private WebViewFragment mWebViewFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // 添加Fragment
        mWebViewFragment = new WebViewFragment();


        // The intent must carry H5Params under key_params; a missing extra makes the next line
        // throw NullPointerException.
        H5Params params = (H5Params) getIntent().getSerializableExtra("key_params");
        setRequestedOrientation(params.orientation);

        initTitle(R.drawable.ic_back_black, params.title, 0);

        // 传参数
        Bundle bundle = new Bundle();
        // The same params object, under the same key, becomes the fragment's arguments.
        bundle.putSerializable("key_params", params);
        mWebViewFragment.setArguments(bundle);

        fm.add(R.id.web_container, mWebViewFragment, WebViewFragment.class.getSimpleName());
        fm.commit();
    }

    @Override
    public void initView(@Nullable View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWebViewFragment != null) {
            mWebViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a back press never finishes the activity directly; the fragment
        // decides.
        if (mWebViewFragment != null)
            mWebViewFragment.onBackPressed();
    }

    @Override
    public void onClickLeft() {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebInfoEvent(WebPageEvent event) {
        switch (event.code) {
            case 1001:
                if (getTitleView() instanceof TextView) {
                    // String.valueOf turns a null payload into the text "null" instead of
                    // throwing.
                    String title = String.valueOf(event.data);
                    ((TextView) getTitleView()).setText(title);
                }
                break;
            case 1004:
                // The payload must be a non-null Boolean, or the unboxing throws.
                boolean hide = (Boolean) event.data;
                showTitle(!hide, true);
                break;
            case 1003:
                finish();
                break;
        }
    }
}

/*
 * Shows a web page for reading a book with its top bar hidden, and takes the book and appointment
 * details from H5Params passed in the intent. When the page calls the closeHLLBook bridge handler,
 * the activity finishes and passes the data it received to PicbookRepository as a
 * reading-completed update. If the isFirst flag is set, a one-time tips update is sent when the
 * page opens. Two events go out on the EventBus when the activity is destroyed.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.coursedetail.repo.PicbookRepository;
import com.gardenor.hybird.GuideACActivity;
import bridge.BridgeEvent;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/coursedetail/HLLDetailService")
public class HLLDetailActivity extends GuideACActivity {

    private static final String TAG = "HLLDetailActivity";
    /**
     * bookId starts as an empty string, so the upload receives "" rather than null if no params
     * arrive.
     */
    private String bookId = "";
    private boolean isFirst = false;
    public int readingType;
    public String appointId;
    public int courseType;

    private void updataFirstStatus() {
        PicbookRepository repository = new PicbookRepository();
        repository.updateTipsOnce();
    }

    private void uploadData(String data) {
        // An empty or null payload from the page sends nothing to the repository.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        PicbookRepository repository = new PicbookRepository();
        repository.updateReadingCompleted(data, bookId, readingType, appointId, courseType);
    }

    @Override
    public void initData() {
        super.initData();
        getTopBar().setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            // If the intent or its params are missing, the fields keep their defaults: bookId "",
            // isFirst false, readingType 0, appointId null, courseType 0.
            H5Params params = (H5Params) intent.getSerializableExtra("key_params");
            if (params != null) {
                bookId = params.bookId;
                isFirst =  params.isFirst;
                readingType = params.readingType;
                appointId = params.appointId;
                courseType = params.courseType;
            }
        }

        mWebView.registerHandler("closeHLLBook", new com.github.lzyzsd.jsbridge.BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.log(TAG, "hll close data: " + data);
                // finish() only requests that the activity close, so uploadData on the next line
                // still runs with the bookId, readingType, appointId and courseType read in
                // initData.
                finish();
                uploadData(data);
            }
        });

        // Only a launch that passes isFirst = true sends updateTipsOnce. The guide activity opens
        // this page with that flag set.
        if (isFirst) {
            updataFirstStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These events are posted after super.onDestroy has run, so subscribers are notified once
        // the page has closed.
        EventBus.getDefault().post(new BridgeEvent(10002));
        EventBus.getDefault().post(new TorriRaEvent(2023));
    }

    // The back key is ignored; the page is closed through the closeHLLBook bridge call.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setLayout() {
        // On a pad, the forced vertical orientation is turned off, so the pad can also lay out in
        // landscape. Both flags are set before super.setLayout is called.
        if (DensityUtils2.isPad(this)) {
            setForceVertical(false);
        }
        setImmersiveMode(false);
        super.setLayout();
    }
}

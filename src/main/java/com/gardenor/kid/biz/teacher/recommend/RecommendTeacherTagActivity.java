/*
 * Shows a web page whose script bridge is a TeacherRecJsBridge wired back to this activity, so the
 * page's back() call and the top-left button both close the screen.
 */
package com.gardenor.kid.biz.teacher.recommend;

import com.gardenor.hybird.GuideACActivity;
import com.gardenor.kid.biz.teacher.bridge.TeacherRecJsBridge;

public class RecommendTeacherTagActivity extends GuideACActivity implements TeacherRecJsBridge.JsBridgeCallback {

    @Override
    public void setupBridgeWebView() {
        TeacherRecJsBridge js = new TeacherRecJsBridge(getContext(), getJavascriptBridgeWebView());
        js.setCallback(this);
        setJsHandler(js);
    }

    @Override
    protected void onTopLeftClicked() {
        finish();
    }

    @Override
    public void back() {
        finish();
    }
}

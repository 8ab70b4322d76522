/*
 * Hosts the Unity player page. launch packs the lesson module, user course id, user JSON, the two
 * class beans and the done flag into intent extras and starts the page for a result. Once created,
 * the page applies feature settings to headset handling and echo cancelling, and it answers
 * Unity's video requests with a proxy url.
 */
package ai.selnetix.kid.activity;

import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.utils.FeatureManager;
import ai.selnetix.kid.utils.HeadsetPlugReceiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.util.VideoCacheManager;
import com.gardenor.kid.UnityCallAndroid;
import com.gardenor.kid.UnityPlayerBaseActivity;

/**
 * unity的Activity封装
 */
public class UnityPlayerActivity extends UnityPlayerBaseActivity {
    private static final String TAG = "UnityPlayerActivity";

    /**
     * Same as the full launch with done set to 0.
     */
    public static void launch(Activity activity, LessonModule lessonModule, String userCourseId, String userInfo,
                              ClassInfoItem enterClassBean, Course1v1DetailBean detailBean) {
        launch(activity, lessonModule, userCourseId, userInfo, enterClassBean, detailBean, 0);
    }

    public static void launch(Activity activity, LessonModule lessonModule, String userCourseId, String userInfo,
                              ClassInfoItem enterClassBean, Course1v1DetailBean detailBean, int done) {
        HeadsetPlugReceiver.setSpeaker(activity.getApplicationContext());

        final Intent intent = new Intent(activity, UnityPlayerActivity.class);
        intent.putExtra("lessonModule", lessonModule);
        intent.putExtra("userCourseId", userCourseId);
        intent.putExtra("userInfoJson", userInfo);
        intent.putExtra("enterBean", enterClassBean);
        intent.putExtra("detailBean", detailBean);
        intent.putExtra("done", done);

        // Started for a result with request code 0, so the calling page receives the outcome in
        // onActivityResult.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    @UnityCallAndroid
    public void VideoProxy(String url) {
        final String proxyUrl = VideoCacheManager.getInstance().getProxyUrl(url);
        VideoProxyReturn(proxyUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature arrives in a callback. Both settings are applied inside a try block, so a
        // failure is only logged and does not crash the page.
        FeatureManager.getInstance().getFeature(getApplicationContext(), feature -> {
            try {
                headsetPlugReceiver.setDiscardMills(feature);
                // A no_echo value of 0 turns echo cancelling on; any other value turns it off.
                SetEchoCancelling(feature.getNo_echo() == 0 ? "true" : "false");
            } catch (Exception e) {
                LogUtils.logException("UnityPlayerActivity", e);
            }
        });
    }
}

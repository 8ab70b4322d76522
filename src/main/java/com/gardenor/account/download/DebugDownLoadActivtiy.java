/*
 * Debug screen for exercising the shared download manager. init gives it a config with two threads
 * and a save path under the app's private files directory. Each tap on the download button queues
 * the next of three fixed video URLs, wrapping around. The other button opens the downloads
 * screen.
 */
package com.gardenor.account.download;

import android.view.View;

import com.gardenor.account.AccountNavigator;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.DownloadConfig;
import java.io.File;

import app.classroom.AppState;

public class DebugDownLoadActivtiy extends AbsBaseActivity implements View.OnClickListener {
    /**
     * Queued in this order, one per tap, starting again from the first after the last.
     */
    private String[] URLS = new String[]{
            "https://media.acme.example/44deaa19-ecd8-4c69-bf05-3e26bb3a8f94-L.mp4",
            "https://media.acme.example/8c5cc280-e990-4bd9-b0d6-31a6caa7e6e9-L.mp4",
            "https://media.acme.example/16d9299d-507a-4286-bdf5-94c540e83797-L.mp4",
    };
    /**
     * index picks the URL and count labels the task. count starts at 1, so the first tap queues
     * URLS[0] with label "1".
     */
    int index = 0;
    int count = 1;

    @Override
    public void init() {
        super.init();
        initTitle("下载调试页面");
        String debugpath = getFilesDir().getAbsolutePath() + File.separator + AppState.DOWNLOAD_DIR;
        DownloadConfig config = new DownloadConfig.Builder()
                .setThreadCount(2)
                .setSavePath(debugpath)
                .setName(AppState.DOWNLOAD_DIR)
                .build();
        // Hands the config to the shared singleton before any task is added from this screen.
        DownloadManager.getInstance().init(config);
    }

    @Override
    public void onClick(View v) {
        int viewid = v.getId();
        if (viewid == R.id.btn_dowbload) {
            int length = URLS.length;
            // The modulo wraps over the three URLs: taps one to four use indices 0, 1, 2, 0.
            String url = URLS[index % length];
            // count goes in as a string, so the fourth tap reuses the first URL with a new value,
            // "4".
            DownloadManager.getInstance().addTask(url, String.valueOf(count), "video", "extra");
            count++;
            index++;
        } else if (viewid == R.id.goto_download) {
            AccountNavigator.openDownloads(this);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setNeedNetwork(false);
        setContentView(initLayout(R.layout.activity_download_debug));
    }
}

/*
 * Shows the user's achievements in a grid whose adapter also handles item clicks. Data loads only
 * while the screen is resumed and a network is available. Otherwise the load is deferred until the
 * base class calls deferStartLoadingAnim. Each load starts the loading animation and asks
 * AchievementFetcher to answer through a WeakHandler. Replies arrive in handleMsg, which stops the
 * animation and then shows a retry toast or fills the grid.
 */
package com.gardenor.kid.biz.achievement;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我的徽章
 */
public class MyAchievementActivity extends AbsBaseActivity implements WeakHandler.HandlerCallback {

    private static final String TAG = MyAchievementActivity.class.getSimpleName();

    /**
     * The fetcher's result messages are delivered to handleMsg through this handler.
     */
    private WeakHandler mHandler = new WeakHandler(this);

    private AchievementAdapter mAdapter;
    private GridView mGrid;

    private ArrayList<Achievement> mAchievements;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.my_achievement));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init() {
        super.init();
        setAutoRefreshNetState(false);
        Resources res = getResources();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                res.getString(R.string.my_achievements), "");
        mGrid = (GridView) findViewById(R.id.my_achievement_grid);
        mAdapter = new AchievementAdapter(this);
        // The adapter serves both as the grid's data source and as its click handler.
        mGrid.setOnItemClickListener(mAdapter);
        // A fully transparent selector, so tapped cells show no highlight.
        mGrid.setSelector(new ColorDrawable(0));
        mGrid.setAdapter(mAdapter);
    }

    @Override
    protected void onTopLeftClicked() {
        finish();
    }

    @Override
    protected void refresh() {
        // Refresh goes through the same resumed and network checks as the first load.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        if (mResumed && (getNetWork() || getWifi())) {
            load();
        } else {
            // Remembers the skipped load so that deferStartLoadingAnim can run it once conditions
            // allow.
            mDeferLoad = true;
        }
    }

    private void load() {
        startLoadingAnim();
        AchievementFetcher.fetch(AppConfig.baseUrl, mHandler);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_Learning_achievement");
    }

    private boolean mDeferLoad = false;

    @Override
    protected void deferStartLoadingAnim() {
        if (mDeferLoad && (getNetWork() || getWifi())) {
            // The flag is cleared before loading, so one deferred request produces exactly one
            // load.
            mDeferLoad = false;
            load();
        }
    }

    private void showAchieveList() {
        // A null or empty result leaves whatever the adapter already shows.
        if (mAchievements != null && mAchievements.size() > 0) {
            mAdapter.setData(mAchievements);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg == null) {
            return;
        }
        // Skips replies that arrive after the activity began finishing, so views are not updated.
        if (isFinishing()) {
            return;
        }
        // The animation stops for every message, including ones whose code matches neither branch.
        stopLoadingAnim();

        if (msg.what == 1002) {
            ToastUtils.showToast(this, R.string.please_try_again);
        } else if (msg.what == 1001 && msg.obj instanceof ArrayList<?>) {
            mGrid.setVisibility(View.VISIBLE);
            mAchievements = (ArrayList<Achievement>) msg.obj;
            showAchieveList();
        }
    }
}

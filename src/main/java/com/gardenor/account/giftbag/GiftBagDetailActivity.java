/*
 * Shows one gift bag's items in a paged two-column grid, lets the user download video items
 * through the shared Downloader, and opens items already downloaded. Each page goes to the
 * presenter together with mContrastTasks, the tasks that existed when the screen opened, and
 * mTasbMap, the downloads started here, before it is appended to mList. A listener registered in
 * initView and removed in onDestroy refreshes rows as tasks progress or finish. An item named by
 * EXTRA_RESOURCE_ID has its download started automatically, and each started download flies its
 * icon to the title-bar button.
 */
package com.gardenor.account.giftbag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.Nullable;

import com.gardenor.account.AccountNavigator;
import com.gardenor.account.R2;
import com.gardenor.account.adapter.GiftDetailAdapter;
import com.gardenor.account.bean.GiftDetailResp;
import com.gardenor.account.download.DownloadListenerAdapter;
import com.gardenor.account.download.ui.DownloadActivity;
import com.gardenor.account.giftbag.presenter.GiftDetailPresenter;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.common.utils.FileSizeUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.Downloader;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftBagDetailActivity extends BaseActivity implements GiftDetailView, GiftDetailAdapter.OnGiftClickListener {

    /**
     * GiftBagActivity sends the title and gift id; EXTRA_RESOURCE_ID names an item to download
     * automatically.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_GIFT_ID = "giftId";
    public static final String EXTRA_RESOURCE_ID = "resourceId";
    public GiftDetailPresenter mPresenter;
    public RecyclerViewFinal mRecylerView;
    public List<GiftDetailResp.GiftDetailBean> mList;
    public GiftDetailAdapter mAdapter;
    /**
     * The page last requested; load-more increments it before fetching, and onRetry resets it to
     * 1.
     */
    public int mCurrentPage = 1;
    public int mTotalPageNum = 0;
    public int giftId;

    @Override
    public int getLayoutId() {
        return R2.layout.activity_acount_giftbag_detail;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // Title and gift id are restored only on re-creation; initView then overwrites giftId from
        // the intent, so the intent extra is what loadData sends.
        if (savedInstanceState != null) {
            String title = savedInstanceState.getString(EXTRA_TITLE, "");
            giftId = savedInstanceState.getInt(EXTRA_GIFT_ID, 0);
            initTitle(R2.drawable.ic_back_black, title, 0);
        }
        mPresenter = new GiftDetailPresenter(this);
        mPresenter.attachView(this);

        mList = new ArrayList<>();
    }

    @Override
    public void initView(@Nullable View view) {
        Intent intent = getIntent();
        giftId = intent.getIntExtra("giftId", 0);

        // getAllTasks must return a non-null list, since isEmpty is called on it.
        List<DownloadTask> list = mDownloader.getAllTasks();
        mTasbMap = new HashMap();

        // A snapshot of the tasks known at open time; every later page is matched against this
        // copy.
        mContrastTasks = new ArrayList<>();
        if (!list.isEmpty()) {
            mContrastTasks.addAll(list);
        }
        // Registered before any page loads so row events are caught; it is removed in onDestroy
        // because the shared downloader outlives this activity.
        mDownloader.addListener(mDownloadListener);

        // createTitleRightView also sets mIvDownload, the fly-to target, and throws if it is
        // called a second time.
        setTitleBarRight(createTitleRightView());
        mRecylerView = findViewById(R2.id.gift_detail);
        mAdapter = new GiftDetailAdapter(this, mList, this);
        mRecylerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecylerView.setAdapter(mAdapter);
        // With no item animator, the frequent notifyItemChanged calls from download progress
        // update rows without the default change animation.
        mRecylerView.setItemAnimator(null);
        mRecylerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page advances before fetching; refresh skips the full-page loader that
                // loadData shows.
                ++mCurrentPage;
                refresh();
            }
        });
    }

    @Override
    public void loadData() {
        showPageLoading();
        mPresenter.loadGiftDetails(mCurrentPage, giftId);
    }

    @Override
    public void showLoading() {
        showPageLoading();
    }

    @Override
    public void onLoadDataSuccess(GiftDetailResp resp) {
        // Runs before the items are added, so whatever the presenter sets on them is in place when
        // their rows bind.
        mPresenter.matchDownloads(resp.list, mContrastTasks, mTasbMap);

        // The insert range starts at the old size: with 10 items shown and a page of 10, rows 10
        // to 19 are inserted. Page 2 of last_page_no 3 keeps load-more on, and page 3 turns it
        // off.
        int start = mList.size();
        mList.addAll(resp.list);
        mTotalPageNum = resp.last_page_no;
        mAdapter.notifyItemRangeInserted(start, resp.list.size());
        mRecylerView.onLoadMoreComplete();
        mRecylerView.setHasLoadMore(mCurrentPage < mTotalPageNum);
        // Runs after every page, but shouldAutoDownloadBook stops it once the list holds more than
        // 10 items.
        autoDownloadResource();
    }

    @Override
    public void showError(String msg) {
        showPageErrorDefault();
    }

    @Override
    public void dissLoading() {
        hidePageLoading();
    }

    public void refresh() {
        mPresenter.loadGiftDetails(mCurrentPage, giftId);
    }

    @Override
    public void showEmpty() {
        showPageEmptyDefault();
    }

    @Override
    public void clickDownload(int position, GiftDetailResp.GiftDetailBean model) {
        GiftDetailResp.GiftDetailBean task = (GiftDetailResp.GiftDetailBean) model;
        switch (task.state) {
            case 0:
            case 6:
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    final TalkJuniorDialog noNetDialog = new TalkJuniorDialog(this);
                    noNetDialog.withMessage("无网络链接，请检查网络设置后再次尝试下载！")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    noNetDialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }
                // Only items of type "video" with is_downloadable "1" may be downloaded.
                if (!TextUtils.equals("video", task.type) || !TextUtils.equals("1", task.is_downloadable)) {
                    final TalkJuniorDialog unsupportedDialog = new TalkJuniorDialog(this);
                    unsupportedDialog.withMessage("资源格式不支持，请升级到最新版本再次尝试！")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    unsupportedDialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }
                // On a mobile network the user must confirm after seeing the size; task.size must
                // parse as a long, or Long.valueOf throws NumberFormatException.
                boolean mobileNetVideo = NetworkUtils.isMobileNetwork(this);
                if (mobileNetVideo) {
                    TalkJuniorDialog talkJuniorDialog = new TalkJuniorDialog(this);
                    String size = FileSizeUtils.formatSizeInMb(Long.valueOf(task.size));
                    String msg = getString(R2.string.four_g_tips, size);
                    talkJuniorDialog
                            .withTitle("温馨提示")
                            .withMessage(msg)
                            .setPositiveButton("继续", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    talkJuniorDialog.dismiss();
                                    startDownloadTask(position, task);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            talkJuniorDialog.dismiss();
                        }
                    }).show();
                } else {
                    startDownloadTask(position, task);
                }
                break;
            case 1:
                // The task is looked up by the item's video URL; with no such task the click is
                // ignored.
                final DownloadTask fileDownloader = mDownloader.findTaskByUrl(task.content.video_url);
                if (fileDownloader == null) {
                    return;
                }
                String filePath = fileDownloader.filePath;
                File file = new File(filePath);
                // A task whose file is gone is removed and the item reset to state 0, so it can be
                // downloaded again.
                if (!file.exists()) {
                    mDownloader.remove(fileDownloader.id);
                    task.state = 0;
                    mAdapter.notifyItemChanged(position);
                    final TalkJuniorDialog dialog = new TalkJuniorDialog(this);
                    dialog.withMessage("绘本文件不存在或已损坏，请重新下载绘本！")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }
                AccountNavigator.openDownloadTaskDetail(fileDownloader.filePath, task.cover_img, task.title, task.id, this);

                // 收集用户行为
                Map<String, String> idMap = new HashMap<>(1);
                idMap.put("id", String.valueOf(task.id));
                DataCollect.onClickEvent(this, "CK_ACCOUNT_PICTURE_BOOK", idMap);
                break;
        }
    }

    /**
     * The fly-to animation is skipped when the row's view holder is off screen, but the download
     * still starts.
     */
    private void startDownloadTask(int position, GiftDetailResp.GiftDetailBean task) {
        GiftDetailAdapter.GiftViewHolder viewHolder = (GiftDetailAdapter.GiftViewHolder) mRecylerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            add2Download(viewHolder.downloadIcon, mIvDownload);
        }

        // The item is marked and stored in mTasbMap by id before the task is added, so the map
        // already holds it when listener callbacks pass it to the presenter. The item's JSON goes
        // with the task.
        task.state = 3;
        task.index = position;
        mTasbMap.put(task.id, task);
        mAdapter.notifyItemChanged(position);
        mDownloader.addTask(task.content.video_url, task.title, "video", task.toJson());

        statisticsStartDownloadBook(task.id);
    }

    /**
     * Starts the item named by EXTRA_RESOURCE_ID, comparing ids as strings: resource id 42 matches
     * an item whose id is "42". Only the first match is used, and it is flagged
     * downloadFromMessage.
     */
    private void autoDownloadResource() {
        if (shouldAutoDownloadBook(mList.size())) {
            Intent intent = getIntent();
            int resouceId = intent.getIntExtra(EXTRA_RESOURCE_ID, -1);
            int index = -1;
            String idStr = String.valueOf(resouceId);

            for (int i = 0; i< mList.size(); i ++) {
                GiftDetailResp.GiftDetailBean item = mList.get(i);
                if (TextUtils.equals(item.id, idStr)) {
                    item.downloadFromMessage = true;
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                GiftDetailResp.GiftDetailBean task = mList.get(index);
                final int position = index;
                // Posted to the list so clickDownload runs after the pending layout, when the
                // row's view holder can exist for the animation; all of clickDownload's checks and
                // dialogs still apply.
                mRecylerView.post(new Runnable() {
                    @Override
                    public void run() {
                        clickDownload(position, task);
                    }
                });
            }
        }
    }

    /**
     * Applies only while the list holds at most 10 items and the intent carries a resource id; -1
     * is the absent default, so id 0 still qualifies.
     */
    private boolean shouldAutoDownloadBook(int size) {
        if (size > 10) {
            return false;
        }
        Intent intent = getIntent();
        int resouceId = intent.getIntExtra(EXTRA_RESOURCE_ID, -1);
        return resouceId > -1;
    }

    /**
     * Flies a copy of the row's icon from its window position to endTarget, then pulses endTarget.
     * The copy is placed on the decor view at the start point by margins, so the translations
     * below are relative to that point.
     */
    private void add2Download(ImageView imgView, View endTarget) {
        final ImageView iv = new ImageView(this);
        iv.setImageDrawable(imgView.getDrawable());
        final ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        final int[] startLoc = new int[2];
        imgView.getLocationInWindow(startLoc);
        final int[] endLoc = new int[2];
        endTarget.getLocationInWindow(endLoc);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        p.leftMargin = startLoc[0];
        p.topMargin = startLoc[1];
        decor.addView(iv, p);
        float startX = startLoc[0];
        float startY = startLoc[1];
        float endX = endLoc[0];
        float endY = endLoc[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point is each coordinate sum divided by 2.6: start (100, 800) and end (900,
        // 100) give (384.6, 346.2).
        path.quadTo((startX + endX) / 2.6f, (startY + endY) / 2.6f, endX, endY);
        final float[] mCurrentPosition = new float[2];// 当前的位置
        final PathMeasure mPathMeasure = new PathMeasure(path, false);

        // Animates the distance along the curve from 0 to its length over one second at constant
        // speed, and getPosTan turns each distance into a point.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(v, mCurrentPosition, null);
                float moveX = mCurrentPosition[0] - startLoc[0];
                float moveY = mCurrentPosition[1] - startLoc[1];
                iv.setTranslationX(moveX);
                iv.setTranslationY(moveY);
                // 随动画进度从 1.0 缩小到 0.4
                iv.setScaleX((1 - animation.getAnimatedFraction()) * 0.6f + 0.4f);
                iv.setScaleY((1 - animation.getAnimatedFraction()) * 0.6f + 0.4f);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The copy is removed, then endTarget scales 1 to 1.5 to 1 on both axes over 200
                // ms.
                decor.removeView(iv);
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(endTarget, "scaleX", 1, 1.5f, 1);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(endTarget, "scaleY", 1, 1.5f, 1);
                animatorSet.play(scaleX).with(scaleY);
                animatorSet.setDuration(200);
                animatorSet.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDownloader.removeListener(mDownloadListener);
    }

    /**
     * Set at construction, so it is ready when initView runs.
     */
    protected Downloader mDownloader = DownloadManager.getInstance();
    /**
     * A raw map from item id to each item whose download was started here.
     */
    public HashMap mTasbMap;
    public List<DownloadTask> mContrastTasks;

    private final DownloadTask.Listener mDownloadListener = new DownloadListenerAdapter() {
        @Override
        public void onStart(DownloadTask entity) {
            super.onStart(entity);
            LogUtil.debug("downLoad", "staonStartrt");
        }

        @Override
        public void onPause(DownloadTask entity) {
        }

        @Override
        public void onWait(DownloadTask task) {
            LogUtil.debug("downLoad", "onWait");
        }

        @Override
        public void onError(DownloadTask entity) {
            LogUtil.debug("downLoad", "onError");
        }

        @Override
        public void onFinish(DownloadTask task, File file) {
            LogUtil.debug("downLoad", "onFinish");
            // The presenter finds the row to refresh from the finished task and mTasbMap.
            mAdapter.notifyItemChanged(mPresenter.onDownloadFinish(task, mTasbMap));
        }

        @Override
        public void onProgress(final DownloadTask task) {
            int position = mPresenter.findGiftIndex(task, mList);
            mAdapter.notifyItemChanged(position);
        }

        @Override
        public void onDownloading(DownloadTask task) {
            LogUtil.debug("downLoad", "onDownloading");
        }
    };

    /**
     * Builds the title-bar view: mIvDownload, the fly-to target, then a 12sp text label. Only one
     * build is allowed.
     */
    private View createTitleRightView() {
        if (mIvDownload != null) {
            throw new IllegalStateException("view is only init once");
        }
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        mIvDownload = new ImageView(this);
        mIvDownload.setImageResource(R2.drawable.icon_gift_download);
        linearLayout.addView(mIvDownload);

        TextView textView = new TextView(this);
        textView.setText("我的下载");
        textView.setTextColor(0xff1e1e1e);
        int textsize = 12;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        linearLayout.addView(textView);
        return linearLayout;
    }

    private ImageView mIvDownload;

    @Override
    public void onClickRight() {
        startActivity(new Intent(this, DownloadActivity.class));
    }

    /**
     * 绘本下载统计
     *
     * @param id 绘本id
     */
    private void statisticsStartDownloadBook(String id) {
        Map<String, String> idMap = new HashMap<>(1);
        idMap.put("id", id);
        DataCollect.onClickEvent(this, "CK_ACCOUNT_PICTURE_BOOK_DOWNLOAD", idMap);
    }

    // -----------------------------------------umeng统计埋点----------------------------------------//
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(getApplicationContext());
    }


    @Override
    public void onRetry() {
        // Starts over at page 1 with an empty list, then reloads with the full-page loader.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }
}

/*
 * Hosts an unfinished page and a finished page of downloads in a tabbed ViewPager and shows the
 * dialogs those pages request through DownloadActionCallback. A confirmed delete or continue is
 * passed to both pages. A network listener, registered in init and removed in onDestroy, pauses
 * all downloads on any change type other than 1 or 2. After the first such change it also shows a
 * no-network dialog. Each dialog method dismisses the other two dialogs before showing its own.
 * When there is no connection at startup, the finished tab is selected.
 */
package com.gardenor.account.download.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.account.R;
import com.gardenor.account.download.DownloadActionCallback;
import com.gardenor.appstub.openclass.helper.NetworkHelper;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.FileSizeFormatter;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.downloader.Downloader;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;

public class DownloadActivity extends AbsBaseActivity implements NetworkHelper.NetWorkChangeListener, DownloadActionCallback {

    @BindView(R.id.download_tab)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.vp_download)
    ViewPager mVpDownload;

    /**
     * 下载页面的列表标题
     */
    private final String[] TITLES = {"下载中", "已下载"};

    /**
     * 下载相关 页面
     */
    private final DownloadFragment[] PAGES = new DownloadFragment[]{
            new UnfinishedDownloadFragment(),
            new FinishedDownloadFragment()
    };

    /**
     * Shared downloader singleton. It is used here only to pause all tasks in onNetworkChange.
     */
    private Downloader mDownloader = DownloadManager.getInstance();

    private TalkJuniorDialog mDeleteDialog;
    private TalkJuniorDialog mNoNetDialog;
    private TalkJuniorDialog mMobileDialog;

    private final NetworkHelper mNetHelper = new NetworkHelper();

    /**
     * Starts true, so the first qualifying network callback pauses downloads but skips the dialog.
     * Every later one shows it.
     */
    private boolean mNeedShowNoNetDialog = true;

    /**
     * Both pages receive every delete. Null entries are skipped.
     */
    private void notifyPagesDeleteItem(DownloadTask model) {
        for (DownloadFragment fragment : PAGES) {
            if (fragment != null) {
                fragment.deleteTask(model);
            }
        }
    }

    private void notifyPagesStartItem(DownloadTask model) {
        for (DownloadFragment fragment : PAGES) {
            if (fragment != null) {
                fragment.startTask(model);
            }
        }
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Registered with the application context and this listener. onDestroy unregisters with
        // the same pair.
        mNetHelper.registerNetReceiver(getApplicationContext(), this);
        initTitle("我的下载");
        showTitleBottomLine();
        mVpDownload.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the preset fragment and stores its index under "position" in its
                // arguments.
                Fragment fragment = PAGES[position];
                Bundle args = new Bundle();
                args.putInt("position", position);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // After a recreation the pager can return a restored fragment instead of the
                // preset one. Writing it back keeps PAGES pointing at the instances on screen, so
                // deletes and starts reach them.
                PAGES[position] = (DownloadFragment) item;
                return item;
            }
        });
        mTabLayout.setViewPager(mVpDownload, TITLES);

        // Index 1 is the finished tab, so with no connection at start the user lands on completed
        // downloads.
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            mVpDownload.setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mNetHelper.unRegisterNetReceiver(getApplicationContext(), this);
    }

    @Override
    public void onNetworkChange(int noteType) {
        // 网络断开的时候，暂停正在下载的任务
        if (noteType != 1 && noteType != 2) {
            // Pausing happens on every qualifying change, including the first, whose dialog is
            // skipped below.
            mDownloader.pauseAll();
            if (mNeedShowNoNetDialog) {
                mNeedShowNoNetDialog = false;
                return;
            }
            showNoNetDialog("无网络链接，请检查网络设置后再次尝试下载！");
        }
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setNeedNetwork(false);
        setContentView(initLayout(R.layout.activity_download));
    }

    @Override
    public void showDeleteDialog(DownloadTask model) {
        if (mNoNetDialog != null) {
            mNoNetDialog.dismiss();
        }
        if (mMobileDialog != null) {
            mMobileDialog.dismiss();
        }
        // A new dialog is built on each call. The reference is kept only so the other dialog
        // methods can dismiss it.
        TalkJuniorDialog dialog = new TalkJuniorDialog(this, R.style.NormalDialog);
        dialog.withTitle("温馨提示")
                .withMessage("您确定删除该内容吗？")
                .setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyPagesDeleteItem(model);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
        mDeleteDialog = dialog;
    }

    @Override
    public void showMobileDialog(DownloadTask model) {
        if (mNoNetDialog != null) {
            mNoNetDialog.dismiss();
        }
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        long totalSize;
        // A null task means the size comes from the whole first page through getTotalBytes.
        // Otherwise the task's own totalSize is shown.
        if (model == null) {
            totalSize = PAGES[0].getTotalBytes();
        } else {
            totalSize = model.totalSize;
        }
        String totalString = FileSizeFormatter.formatFileSize(AppInfoUtils.getAppContext(), totalSize);
        TalkJuniorDialog dialog = new TalkJuniorDialog(this, R.style.NormalDialog);
        dialog.withTitle("温馨提示")
                .withMessage("您当前未使用wifi网络环境，下载绘本可能会产生网络流量，要继续下载吗？（资源大小：" + totalString + ")")
                .setPositiveButton("继续", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same task, possibly null, is passed to both pages when the user
                        // continues.
                        notifyPagesStartItem(model);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
        mMobileDialog = dialog;
    }

    protected void showNoNetDialog(String msg) {
        if (mMobileDialog != null) {
            mMobileDialog.dismiss();
        }
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }

        // The no-network dialog is created once and reused. If visible, only its message changes;
        // if hidden, it is shown again with the new message.
        if (mNoNetDialog != null) {
            if (mNoNetDialog.isShowing()) {
                mNoNetDialog.withMessage(msg);
            } else {
                mNoNetDialog.withMessage(msg).show();
            }
        } else {
            TalkJuniorDialog dialog = new TalkJuniorDialog(this, R.style.NormalDialog);
            dialog.withMessage(msg)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }).show();
            mNoNetDialog = dialog;
        }
    }

    @Override
    public void showTipDialog(String info) {
        // Tips reuse the no-network dialog, so showing one also closes the delete and mobile
        // dialogs.
        showNoNetDialog(info);
    }
}

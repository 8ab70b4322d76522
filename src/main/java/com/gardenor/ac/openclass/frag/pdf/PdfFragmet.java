/*
 * Downloads the class PDF and shows it in a pager, then mirrors the remote class over EventBus:
 * page changes, a pointer dot, pen strokes and textbook swaps. onAttach registers for events and
 * creates a PdfPresenter, and initParam hands the URL list to it. The PdfView callbacks then drive
 * a DownloadProgressView overlay and, once the file opens, onOpenPdfSuc builds a new PdfAdapter.
 * currentPage holds the page the remote side last reported, and pointer and stroke events act on
 * it. onDetach unregisters from events, releases the adapter and presenter, and clears every
 * stroke in the shared ShapeManager.
 */
package com.gardenor.ac.openclass.frag.pdf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.ac.classroom.adapter.PdfAdapter;
import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.classroom.mvp.presenter.PdfPresenter;
import com.gardenor.ac.classroom.mvp.view.PdfView;
import com.gardenor.ac.classroom.shape.PaletteView;
import com.gardenor.ac.classroom.shape.ShapeManager;
import com.gardenor.ac.classroom.shape.StrokeDrawable;
import com.gardenor.ac.classroom.shape.StrokeRecord;
import com.gardenor.ac.classroom.view.RedPointView;
import com.gardenor.ac.openclass.event.ClassStateEvent;
import com.gardenor.ac.openclass.mgr.ClassView;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import app.classroom.AppState;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.util.DisplayConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.pdf.ActivityInitHelper;
import com.gardenor.basiclib.pdf.PageInfo;
import com.gardenor.kid.R;
import com.gardenor.kid.socket.material.SockMagicResponse;
import com.gardenor.kid.socket.material.SockUpdateMaterialResponse;
import com.gardenor.kid.socket.pencil.CursorPosResponseBean;
import com.gardenor.kid.view.CustomViewPager;

import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PdfFragmet extends BaseFragment implements PdfView {

    /** 需要加载的pdf */
    public static final String KEY_DOWNLOAD_URLS = "downloadUrls";

    @BindView(R.id.pdfPager)
    CustomViewPager mPdfPager;
    @BindView(R.id.tv_pageNumber)
    TextView mPageNumber;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.red_point)
    RedPointView mPointView;
    private PdfAdapter pdfAdapter;

    private final SynchronousQueue<Boolean> switchQueue = new SynchronousQueue<>();

    /**
     * Shared singleton that stores strokes by page index; setupPager passes the same instance to
     * each adapter.
     */
    private final ShapeManager shapeManager = ShapeManager.getInstance();

    /**
     * totalPages comes from the opened PageInfo. currentPage is the index from the last 20009
     * event, which can differ from the item the pager shows.
     */
    private int totalPages = 0, currentPage = 0;

    private View.OnClickListener pageClickListener;

    /**
     * switchingTextbook is true from a 20014 swap until the open result arrives.
     * showSwitchSuccessToast holds a success toast that arrived before the new PDF opened.
     */
    private boolean scrollLocked = false, switchingTextbook = false, showSwitchSuccessToast = false, pdfOpened = false;

    private ArrayList<String> downloadUrls;
    private ClassView callback;
    private PdfPresenter presenter;

    private ViewGroup rootView;

    private DownloadProgressView progressView;

    /**
     * True when a page is at least as tall as the screen. Pointer y is then corrected by the
     * page's scroll offset.
     */
    private boolean pointHeightFull = false;

    /**
     * Local pixel size of a page, where -1 means not measured yet. setupPager resets it so each
     * new textbook is measured again.
     */
    private int cachedPdfWidth = -1, cachedPdfHeight = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // callback stays null when the host does not implement ClassView.
        if (context instanceof ClassView) {
            callback = (ClassView) context;
        }
        // Registration here pairs with unregister in onDetach, so events arrive only while the
        // fragment is attached.
        EventBus.getDefault().register(this);
        presenter = new PdfPresenter(context);
        presenter.attachView(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        if (pdfAdapter != null) {
            pdfAdapter.release();
        }
        presenter.onDestroy();
        shapeManager.clearAll();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_layout;
    }

    @Override
    public void initView(View view) {
        rootView = (ViewGroup) view;
        ButterKnife.bind(this, view);
        mPageNumber.setVisibility(View.GONE);
        // One page is kept on each side of the current page; the stroke redraw in onSvcEvent
        // relies on this range.
        mPdfPager.setOffscreenPageLimit(1);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // With no arguments, nothing is loaded and no overlay is shown.
        if (getArguments() == null) {
            return;
        }
        downloadUrls = getArguments().getStringArrayList(KEY_DOWNLOAD_URLS);
        loadPdfUrls(downloadUrls);
    }

    @Override
    public void loadData() {

    }

    public void loadPdfUrls(ArrayList<String> urls) {
        // A null or empty list goes straight to failed state 2, which shows the retry cover.
        if (CollectionUtil.isEmpty(urls)) {
            showPdfView(2);
            return;
        }
        presenter.loadPdf(urls);
    }

    /**
     * 支持横向（PPT）滚动
     *
     * @param enable true 支持
     */
    public void setPagingEnabled(boolean enable) {
        mPdfPager.setPagingEnabled(enable);
    }

    @Override
    public void showPdfView(int state) {
        // States 1 and 2 are failures; they are logged as a failed textbook change only during a
        // swap.
        if ((state == 1 || state == 2) && switchingTextbook) {
            DataCollect.onAppEvent(getContext(), "SYS_change_textbook_fail");
        }
        // The overlay is created and attached once. Later calls make it visible again, because
        // state 3 leaves it GONE.
        if (progressView == null) {
            progressView = new DownloadProgressView(getContext());
            progressView.setLayerClickListener(v -> retryLoad(v));
            progressView.attachTo(rootView);
        } else {
            progressView.setVisibility(View.VISIBLE);
        }
        progressView.updateState(state);
    }

    private void retryLoad(View v) {
        // Retry reloads downloadUrls, which after a swap also holds the appended new URL.
        if (CollectionUtil.isEmpty(downloadUrls)) {
            showPdfView(2);
            return;
        }
        showPdfView(0);
        presenter.loadPdf(downloadUrls);
    }

    @Override
    public void updatePdfView(DownloadListener listener, long total, long now, long left) {
        if (total > 0) {
            if (progressView != null) {
                progressView.updateProgress(total, now);
            }
        }
    }

    @Override
    public void hiddenPdfView() {
        if (progressView != null) {
            progressView.updateState(3);
        }
    }

    @Override
    public void onOpenPdfSuc(PageInfo info) {
        // A null result is ignored and leaves switchingTextbook unchanged.
        if (info == null) {
            return;
        }
        // pdfOpened is set even when opening fails.
        pdfOpened = true;
        if (info.isSuccess()) {
            setupPager(info);
            if (switchingTextbook) {
                DataCollect.onAppEvent(getContext(), "SYS_change_textbook_success");
            }
            EventBus.getDefault().post(new ClassStateEvent(3, info));
            // Shows the success toast that a type 81 event deferred because the PDF was not open
            // yet.
            if (showSwitchSuccessToast) {
                showSwitchSuccessToast = false;
                callback.showToastTips("更换教材成功", 2L, 2000);
            }
        } else {
            if (switchingTextbook) {
                DataCollect.onAppEvent(getContext(), "SYS_change_textbook_fail");
            }
            Toast.makeText(getContext(), "PDF打开失败，重试", Toast.LENGTH_SHORT).show();
        }
        // The flag is reset after either outcome, so only the first open after a swap is logged.
        switchingTextbook = false;
    }

    private void setupPager(PageInfo pageInfo) {
        if (pageInfo == null) {
            return;
        }
        mProgressbar.setVisibility(View.GONE);
        mPdfPager.setVisibility(View.VISIBLE);
        // total is captured as a final local so the page listener can build its label.
        final int total = totalPages = pageInfo.pageCount;
        cachedPdfWidth = cachedPdfHeight = -1;
        pointHeightFull = false;
        // The old adapter is released only after the new one is installed, so the pager never
        // holds a released adapter.
        final PdfAdapter oldAdapter = pdfAdapter;
        pdfAdapter = new PdfAdapter(getActivity(), mPdfPager, pageInfo.localPath, pageInfo.fileName, total, ShapeManager.getInstance());
        pdfAdapter.setOnPageClickListener(pageClickListener);
        mPdfPager.setAdapter(pdfAdapter);
        if (oldAdapter != null) {
            oldAdapter.release();
        }
        mPdfPager.a(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A selected page is stored in AppState.currentPdfPage, shown 1-based (position 2
                // of 10 shows "3/10"), and posted as ClassEvent 20019, which this fragment's
                // onSvcEvent also receives.
                AppState.currentPdfPage = position;
                String sub = (position + 1) + "/" + total;
                mPageNumber.setText(sub);
                EventBus.getDefault().post(new ClassEvent(20019, position));
            }
        });

        // Opens at the first page without animation, and the label is set directly so it reads 1/N
        // as soon as the file opens.
        mPdfPager.setCurrentItem(0, false);
        mPageNumber.setText(new StringBuilder("1").append("/").append(totalPages));
    }

    private int getCurrentPageIndex() {
        // Returns 0 before the views are bound.
        return mPdfPager == null ? 0 : mPdfPager.getCurrentItem();
    }

    public void nextPage(boolean smoothScroll) {
        // Past the last page, goToPage ignores the call; prevPage at page 0 passes -1, which is
        // also ignored.
        goToPage(getCurrentPageIndex() + 1, smoothScroll);
    }

    public void prevPage(boolean smoothScroll) {
        goToPage(getCurrentPageIndex() - 1, smoothScroll);
    }

    public void reloadCurrentPage() {
        // Jumps to the remote page, not to the page the pager is showing.
        goToPage(currentPage, false);
    }

    public void goToPage(int index, boolean smoothScroll) {
        if (pdfAdapter == null) {
            return;
        }
        // Indexes outside 0..count-1 are ignored; with 10 pages, index 10 returns here and -1
        // fails the next check.
        if (index > pdfAdapter.getCount() - 1) {
            return;
        }
        if (index >= 0) {
            mPdfPager.setCurrentItem(index, smoothScroll);
        }
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setPageClickListener(View.OnClickListener listener) {
        pageClickListener = listener;
    }

    public void setScrollLocked(boolean locked) {
        scrollLocked = locked;
    }

    private boolean isCurrentPage(ViewPager pager, boolean pdfOpened) {
        // A page counts as current only once a PDF is open and the pager shows the remote page.
        return pdfOpened && pager.getCurrentItem() == currentPage;
    }

    private ScrollView findCurrentPageScrollView(ViewPager pager) {
        int count = pager.getChildCount();
        for (int i = 0; i < count; i++) {
            View pageView = pager.getChildAt(i);
            // Each page view carries its index as its tag, and the cast requires that tag to be an
            // Integer.
            if ((int) pageView.getTag() == currentPage) {
                return pageView.findViewById(R.id.scroll);
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(ClassEvent event) {
        switch (event.code) {
            case 20013: {
                SockMagicResponse.MagicResponseBean bean = (SockMagicResponse.MagicResponseBean) event.data;
                // Type 81 confirms a textbook swap. The toast shows at once if the PDF is open, or
                // otherwise waits for onOpenPdfSuc.
                if (bean.type == 81) {
                    showSwitchSuccessToast = true;
                    if (pdfOpened) {
                        showSwitchSuccessToast = false;
                        callback.showToastTips("更换教材成功", 2L, 2000);
                    }
                }
                break;
            }
            case 20014: {
                SockUpdateMaterialResponse.ReplaceTeachBean bean = (SockUpdateMaterialResponse.ReplaceTeachBean) event.data;
                final String url = bean.pdfBean.stuUrl;
                if (TextUtils.isEmpty(url)) {
                    break;
                }
                // For a swap, a fresh presenter replaces the old one, and pdfOpened is set false
                // so pointer events are ignored until the new file opens. Strokes are cleared
                // because their page indexes belonged to the old book.
                switchingTextbook = true;
                presenter.onDestroy();
                presenter = new PdfPresenter(getContext());
                presenter.attachView(this);
                pdfOpened = false;
                shapeManager.clearAll();
                ActivityInitHelper.init(getActivity());
                if (this.downloadUrls != null) {
                    // The new URL is appended so that a retry after failure includes it.
                    downloadUrls.add(url);
                }
                presenter.loadPdf(url);
                callback.showToastTips("正在更换教材", 1L, 10000);
                break;
            }
            case 20019:
                int index = (int) event.data;
                // Jumps without animation and shows a 1-based label, e.g. index 4 of 12 shows
                // "5/12".
                mPdfPager.setCurrentItem(index, false);
                mPageNumber.setText(new StringBuilder().append(index + 1).append("/").append(totalPages));
                break;
            case 20009:
                index = (int) event.data;
                // currentPage is stored before the null check, so it is kept even when the views
                // are gone.
                currentPage = index;

                if (mPdfPager == null) {
                    return;
                }

                final int curPageIndex = mPdfPager.getCurrentItem();
                // Neighbouring pages scroll smoothly and farther pages jump. With the pager at 4,
                // index 5 animates, index 8 jumps, and index 4 only updates the label.
                if (curPageIndex == index + 1 || curPageIndex == index - 1) {
                    goToPage(index, true);
                } else if (curPageIndex != index) {
                    mPdfPager.setCurrentItem(index, false);
                }

                mPageNumber.setText(new StringBuilder().append(index + 1).append("/").append(totalPages));

                break;
            case 20011: {
                CursorPosResponseBean bean = (CursorPosResponseBean) event.data;
                if (!isCurrentPage(mPdfPager, pdfOpened)) {
                    return;
                }

                if (mPdfPager == null || bean == null || pdfAdapter == null || mPointView == null) {
                    return;
                }

                // Measured once per opened PDF. If the page has no size yet, the cache stays at -1
                // and the next event tries again.
                if (cachedPdfHeight < 0) {
                    int width = pdfAdapter.getPageWidth(), height = pdfAdapter.getPageHeight();
                    if (height >= DisplayConfig.screenHeight) {
                        pointHeightFull = true;
                    }

                    // 页面尺寸尚未测量时跳过
                    if (width <= 0 || height <= 0) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = mPointView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    // For tall pages the dot's layer is limited to the screen height.
                    if (pointHeightFull) {
                        layoutParams.height = (int) DisplayConfig.screenHeight;
                    }
                    mPointView.setLayoutParams(layoutParams);

                    cachedPdfHeight = height;
                    cachedPdfWidth = width;
                }

                short pdfWidth = bean.pdfWidth, pdfHeight = bean.pdfHeight;
                float x = bean.x_offset, y = bean.y_offset;
                // Scales the sender's page coordinates to local pixels: a local width of 1000, a
                // sender width of 500 and x = 100 give xp = 200.
                float xp = cachedPdfWidth * x / pdfWidth;
                float yp = cachedPdfHeight * y / pdfHeight;

                if (pointHeightFull) {
                    ScrollView scrollView = findCurrentPageScrollView(mPdfPager);
                    if (scrollView == null) {
                        return;
                    }
                    // The page's scroll offset is subtracted and the result clamped to
                    // 0..screenHeight. For example, yp 1500 with scrollY 1000 gives 500.
                    yp = yp - scrollView.getScrollY();
                    if (yp < 0) {
                        yp = 0;
                    }
                    if (yp > DisplayConfig.screenHeight) {
                        yp = DisplayConfig.screenHeight;
                    }
                }
                if (mPointView.getVisibility() != View.VISIBLE) {
                    mPointView.setVisibility(View.VISIBLE);
                }
                mPointView.moveTo((int) xp, (int) yp);
                break;
            }
            case 20010: {
                ShapeManager.StrokeUpdate update = (ShapeManager.StrokeUpdate) event.data;
                boolean updatePage = false;
                // Stroke updates always act on the remote currentPage. Action 1 adds, 2 removes, 3
                // only repaints, 4 clears, and 5 clears then adds; any other action changes
                // nothing.
                int ppt = currentPage;
                switch (update.action) {
                    case 1:
                        updatePage = true;
                        for (StrokeRecord record : update.strokes) {
                            shapeManager.addStroke(record, ppt);
                        }
                        break;
                    case 2:
                        updatePage = true;
                        for (StrokeRecord record : update.strokes) {
                            shapeManager.removeStroke(record, ppt);
                        }
                        break;
                    case 3:
                        updatePage = true;
                        break;
                    case 4:
                        updatePage = true;
                        shapeManager.clearPage(ppt);
                        break;
                    case 5:
                        updatePage = true;
                        shapeManager.clearPage(ppt);
                        for (StrokeRecord record : update.strokes) {
                            shapeManager.addStroke(record, ppt);
                        }
                        break;
                    default:
                        break;
                }

                if (mPdfPager == null) {
                    return;
                }

                if (updatePage) {
                    final int offScreenPage = mPdfPager.getOffscreenPageLimit(),
                            curPage = mPdfPager.getCurrentItem();

                    // Only pages within the offscreen limit exist as pager children. With a limit
                    // of 1 and the pager at 5, only pages 4 to 6 are redrawn, and other pages keep
                    // their strokes in shapeManager.
                    if (ppt < curPage - offScreenPage || ppt > curPage + offScreenPage) {
                        break;
                    }
                    final int n = mPdfPager.getChildCount();
                    for (int i = 0; i < n; i++) {
                        View pageView = mPdfPager.getChildAt(i);
                        if ((int) pageView.getTag() == ppt) {
                            PaletteView paletteView = pageView.findViewById(R.id.page);
                            Drawable bg = paletteView.getBackground();
                            // Only a page whose background is a StrokeDrawable is handed the new
                            // strokes and redrawn.
                            if (bg instanceof StrokeDrawable) {
                                StrokeDrawable drawable = (StrokeDrawable) bg;
                                drawable.setStrokes(shapeManager.getPageStrokes(ppt));
                                drawable.redraw();
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}

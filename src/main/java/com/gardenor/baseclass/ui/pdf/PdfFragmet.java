/*
 * Shows a course PDF as pages in a view pager and keeps it in step with classroom events received
 * over EventBus. Download URLs from the arguments go to a PdfPresenter, and a successful open
 * comes back through onOpenPdfSuc, which builds the pager adapter in showPdf. onSvcEvent then acts
 * on server events: it replaces the material, moves to the server page, stores and redraws pen
 * shapes, and places the teacher's cursor dot. mCurrentServerPage, mPdfOk and the measured page
 * size are shared by those event branches, and the ShapeManager singleton holds the shapes for
 * every page. Each page selection schedules a delayed WeakHandler message that limits how far a
 * preview lesson may page.
 */
package com.gardenor.baseclass.ui.pdf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import baseconfig.R;
import baseconfig.R2;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.baseclass.adapter.PdfPagerAdapter;
import com.gardenor.baseclass.mgr.ClassCallback;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.baseclass.view.RedPointView;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.pdfcore.PdfInfo;
import com.gardenor.basiclib.pdfcore.shape.PageDrawable;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.pdfcore.shape.Shape;

import event.OpenClassEvent;

import app.classroom.AppState;

import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter callbacks through PdfView and delayed messages through
 * WeakHandler.MessageCallback, both on the main thread.
 */
public final class PdfFragmet extends BaseFragment implements PdfView, WeakHandler.MessageCallback {
    /**
     * Argument keys read by initParam; DOWN_LOAD_URLS holds the URL list passed to openPdfs.
     */
    public static final String DOWN_LOAD_URLS = "downloadUrls";
    public static final String PREVIEW_TOAST = "previewToast"; //试听提示
    public static final String PREVIEW_TIME = "previewTime"; //试听时间 秒数
    public static final String PREVIEW_PAGE = "previewPage"; //试听页码
    public static final String CLASS_START_TIME = "classStartTime"; //上课时间

    private final SynchronousQueue<Boolean> mLock = new SynchronousQueue<>();
    private ClassCallback mClassRoom;
    private ArrayList<String> mDownUrls;
    private View.OnClickListener mPdfClickListener;
    /**
     * True from the start of a material change (event 20014) until the next onOpenPdfSuc, and used
     * only to choose which analytics event to log.
     */
    private boolean mPdfChanging;
    /**
     * False from each reset until a successful open; cursor events are dropped while it is false.
     */
    private boolean mPdfOk;
    private String previewToast = "";//试听提示
    private long previewTime = 0;//试听时间 秒数
    private int previewPage = 1;//试听页码
    private String classStartTime = "";//上课时间

    // 使用WeakHandler处理消息
    private WeakHandler weakHandler;

    @BindView(R2.id.pdfPager)
    CustomViewPager mPdfPager;
    @BindView(R2.id.progressbar)
    ProgressBar mProgressbar;
    private PdfPagerAdapter mPdfAdapter;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    @BindView(R2.id.tv_pageNumber)
    TextView mPageNumber;
    @BindView(R2.id.red_point)
    RedPointView mPointView;
    private ViewGroup mRoot;
    private DownloadProgressView mDownloadProgressView;
    private PdfPresenter mPdfPresenter;
    private final int MESSAGE_TYPE_NOT_SCROLL = 0;
    private final ShapeManager mShapeManager = ShapeManager.getInstance();
    private int mTotalPageNum = 0;
    /**
     * Zero-based page index last pushed by event 20009; shapes and the cursor are tied to this
     * page, and updatePdf and updatePdfs reset it to 0.
     */
    private int mCurrentServerPage = 0;
    private boolean mPageCanScroll = false;
    /**
     * Records a replace notice (20013 type 81) that arrived before the PDF had opened, so
     * onOpenPdfSuc can show the success toast later.
     */
    private boolean mTeaReplaceState = false;
    /**
     * Set when the measured page height reaches the screen's long side, so cursor y values must be
     * corrected for the page's scroll offset.
     */
    private boolean mHasYScroll;
    /**
     * -1 means not yet measured. Both values are set together on the first cursor event that finds
     * a positive page size, and every later cursor event for the same document reuses them.
     */
    private int mSavedPageWidth = -1;
    private int mSavedPageHeight = -1;


    /**
     * Returns 0 when the pager is unbound; moveToLast at item 0 then asks for -1, which moveTo
     * ignores.
     */
    private int getCurrentItem() {
        if (mPdfPager == null) {
            return 0;
        } else {
            return mPdfPager.getCurrentItem();
        }
    }

    // 获取当前显示的pdf view, 无则返回null
    private ScrollView getCurrentPage(ViewPager vp) {
        // Matches each child's tag, read as an Integer page index, against the server page rather
        // than the pager's current item.
        int count = vp.getChildCount();
        ScrollView curPage = null;
        for (int i = 0; i < count; ++i) {
            View v = vp.getChildAt(i);
            if ((Integer) v.getTag() == mCurrentServerPage) {
                curPage = v.findViewById(R.id.scroll);
                break;
            }
        }
        return curPage;
    }

    // 仅当pdf已打开且当前显示页与服务端页码一致时返回true
    private boolean onTimeFit(ViewPager vp, boolean pdfOk) {
        if (!pdfOk) {
            return false;
        }
        return vp.getCurrentItem() == mCurrentServerPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_layout;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // Without arguments it returns before anything loads and before the handler is created.
        if (getArguments() == null) return;
        final ArrayList<String> downUrls = getArguments().getStringArrayList(DOWN_LOAD_URLS);
        previewToast = getArguments().getString(PREVIEW_TOAST, "");
        previewTime = getArguments().getLong(PREVIEW_TIME, 0);
        previewPage = getArguments().getInt(PREVIEW_PAGE, 1);
        classStartTime = getArguments().getString(CLASS_START_TIME, "");

        // Keeps the same list, so event 20014 appends the new URL to it and the retry click on the
        // progress view reopens every URL including the new one.
        mDownUrls = downUrls;
        updatePdfs(downUrls);

        // Must exist before any page is selected, because sendNotScrollMessage posts through it.
        weakHandler = new WeakHandler(this);
    }

    @Override
    public void initView(View view) {
        mRoot = (ViewGroup) view;
        ButterKnife.bind(this, view);
        mPageNumber.setVisibility(View.GONE);
        // One page on each side stays attached; event 20010 uses the same limit to decide which
        // pages to redraw.
        mPdfPager.setOffscreenPageLimit(1);
    }

    @Override
    public void loadData() {
    }

    public int getTotalPageNum() {
        return mTotalPageNum;
    }

    /**
     * Carries the zero-based position from onPageSelected; when the preview limit is exceeded the
     * pager steps back one page, which selects a page and schedules another check. Example:
     * previewPage 2, elapsed time past previewTime, position 3: 2 < 4 so it moves to 2, then 2 < 3
     * moves to 1, then 2 < 2 fails and paging stops.
     */
    @Override
    public void handleMsg(Message msg) {
        try {
            int seatNum;
            switch (msg.what) {
                case 0:
                    seatNum = (int) msg.obj;
                    if (!isContinuePreviewPdf(seatNum) && seatNum > 0) {
                        mPdfPager.setCurrentItem(seatNum - 1, false);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions here, such as a failed cast of msg.obj, are only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void hiddenPdfView() {
        if (mDownloadProgressView != null)
            mDownloadProgressView.setState(3);
    }

    /**
     * Gets the seconds elapsed from classStartTime to now and returns false, after a toast, only
     * when that value is positive, exceeds previewTime and the one-based page curPage + 1 is past
     * previewPage. With the default previewTime of 0, any positive elapsed time counts as
     * exceeded.
     */
    public boolean isContinuePreviewPdf(int curPage) {
        //试听课
        long temp = DateUtils2.getSecondsBetween(classStartTime, String.valueOf(System.currentTimeMillis() / 1000));
        if (temp > 0 && temp > previewTime && previewPage < curPage + 1) {
            PromptManager.showToast(previewToast);
            return false;
        }
        return true;
    }

    public void moveTo(int page, final boolean anim) {
        if (mPdfAdapter == null)
            return;
        // Out-of-range pages are ignored; with 5 pages only 0 to 4 are accepted.
        if (page <= mPdfAdapter.getCount() - 1 && page >= 0) {
            mPdfPager.setCurrentItem(page, anim);
        }
    }

    public void moveToCurrent() {
        moveTo(mCurrentServerPage, false);
    }

    public void moveToLast(boolean anim) {
        moveTo(getCurrentItem() - 1, anim);
    }

    public void moveToNext(boolean anim) {
        moveTo(getCurrentItem() + 1, anim);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ClassCallback) {
            mClassRoom = (ClassCallback) context;
        }
        // Registered here and unregistered in onDetach, so events reach the fragment only while it
        // is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes queued preview checks so none run after destroy; the handler is then dropped.
        if (weakHandler != null) {
            weakHandler.removeMessages(MESSAGE_TYPE_NOT_SCROLL);
        }
        weakHandler = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        // 释放资源
        if (mPdfAdapter != null) {
            // Frees the page renderers, the presenter and the shared shape store when the fragment
            // leaves its activity.
            mPdfAdapter.recycleAll();
        }
        if (mPdfPresenter != null) {
            mPdfPresenter.onDestroy();
        }
        if (mShapeManager != null) {
            mShapeManager.release();
        }
    }

    @Override
    public void onOpenPdfSuc(PdfInfo pdfInfo) {
        if (pdfInfo == null) return;
        if (pdfInfo.isSuccess()) {
            // Set only after a successful open.
            mPdfOk = true;
            showPdf(pdfInfo);
            if (mPdfChanging) {//如果success 并正在更换教材
                DataCollect.onAppEvent(getContext(), "SYS_change_textbook_success");
            }
            // Tells other subscribers which document is now open.
            EventBus.getDefault().post(new OpenClassEvent(3, pdfInfo));
            // Completes a replace notice that arrived before the open finished.
            if (mTeaReplaceState) {
                mTeaReplaceState = false;
                mClassRoom.showToastTips("更换教材成功", 2, 2000);
            }
        } else {
            if (mPdfChanging) {//如果failure 并正在更换教材
                DataCollect.onAppEvent(getContext(), "SYS_change_textbook_fail");
            }
            Toast.makeText(getContext(), "PDF打开失败，重试", Toast.LENGTH_SHORT).show();
        }
        mPdfChanging = false;
    }

    // 状态更新Event处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent event) {
        int switchid = event.cmd;
        ShapeManager.DecodedShape decodedShape;
        int page;
        boolean isInvalidate = false;
        switch (switchid) {
            // 老师更换了新的pdf
            case 20014: {
                // 检查推送过来的新pdf
                SockUpdateMaterialResponse.ReplaceTeachBean beanKey = (SockUpdateMaterialResponse.ReplaceTeachBean) event.data;
                // An empty student URL leaves the current document untouched.
                String newPdf = beanKey.pdfBean.stuUrl;
                if (TextUtils.isEmpty(newPdf)) {
                    return;
                }

                mPdfChanging = true; //开始更换教材
                // 释放旧的presenter并重新创建
                if (mPdfPresenter != null) {
                    mPdfPresenter.onDestroy();
                }
                mPdfPresenter = new PdfPresenter(getContext());
                mPdfPresenter.attachView(this);
                mPdfOk = false;
                mShapeManager.release();
                PdfFileUtils.clearCache(getActivity());

                // 在原有的pdf链接中增加最新的链接
                if (mDownUrls != null) {
                    // Appended so that a later retry through openPdfs includes the new material.
                    mDownUrls.add(newPdf);
                }

                // 使用新的pdf链接打开pdf
                mPdfPresenter.openPdf(newPdf);
                mClassRoom.showToastTips("正在更换教材", 1, 10000);
                break;
            }
            case 20013: {
                SockMagicResponse.MagicResponseBean magicResponseBean = (SockMagicResponse.MagicResponseBean) event.data;
                int stat = magicResponseBean.type;
                // For type 81, the toast shows at once if a PDF is already open; otherwise
                // onOpenPdfSuc shows it after the next successful open.
                if (stat == 81) {
                    mTeaReplaceState = true;
                    if (mPdfOk) {
                        mTeaReplaceState = false;
                        mClassRoom.showToastTips("更换教材成功", 2, 2000);
                    }
                }
                break;
            }
            case 20019: {
                // Also posted by this fragment's own onPageSelected with a zero-based position, so
                // the label is shown one-based, e.g. data 4 with 10 pages gives "5/10".
                mPageNumber.setText(((int) event.data + 1) + "/" + mTotalPageNum);
                break;
            }
            case 20009: {
                // 收到推送中的页码时间处理
                page = (int) event.data;
                // Stored before the pager check so later shape and cursor events still use it
                // while the pager is unbound.
                mCurrentServerPage = page;
                if (mPdfPager == null) {
                    break;
                }

                int curPage = mPdfPager.getCurrentItem();
                // An adjacent page is animated through moveTo, which checks the range; any other
                // page jumps without animation. Example: current 4 with page 5 animates, with page
                // 9 jumps.
                if (curPage == page + 1 || curPage == page - 1) { // 相邻页时，采用动画
                    moveTo(page, true);
                } else if (curPage != page) {
                    mPdfPager.setCurrentItem(page, false);
                }

                mPageNumber.setText((page + 1) + "/" + mTotalPageNum);
                break;
            }
            // 收到推送过来的画笔图形处理
            case 20010: {
                // Shapes are stored against the server page, not the visible one. Types: 1 adds, 2
                // removes, 3 only redraws, 4 clears the page, 5 clears and then adds; other types
                // change nothing and skip the redraw.
                decodedShape = (ShapeManager.DecodedShape) event.data;
                page = mCurrentServerPage;
                switch (decodedShape.type) {
                    case 1:
                        isInvalidate = true;
                        for (Shape shape : decodedShape.shapes) {
                            mShapeManager.addShape(shape, page);
                        }
                        break;
                    case 2:
                        isInvalidate = true;
                        for (Shape shape : decodedShape.shapes) {
                            mShapeManager.removeShape(shape, page);
                        }
                        break;
                    case 3:
                        // 仅重绘
                        isInvalidate = true;
                        break;
                    case 4:
                        isInvalidate = true;
                        mShapeManager.clearPage(page);
                        break;
                    case 5:
                        isInvalidate = true;
                        mShapeManager.clearPage(this.mCurrentServerPage);
                        for (Shape shape : decodedShape.shapes) {
                            mShapeManager.addShape(shape, page);
                        }
                        break;
                    default:
                        break;
                }
                if (mPdfPager == null) {
                    break;
                }
                if (isInvalidate) {
                    int offscreen = mPdfPager.getOffscreenPageLimit();
                    int curPage = mPdfPager.getCurrentItem();
                    // Only pages within the offscreen limit are attached: with current item 3 and
                    // limit 1, pages 2 to 4 are redrawn and page 6 is skipped.
                    if (curPage - offscreen > page || page > curPage + offscreen) { // 当前页面的相邻页才需绘制
                        break;
                    }
                    int count = mPdfPager.getChildCount();
                    for (int i = 0; i < count; ++i) {
                        View v = mPdfPager.getChildAt(i);
                        // The page's background PageDrawable gets the page's current shape list
                        // from the store and redraws its shapes.
                        if ((Integer) v.getTag() == page) {
                            PaletteView pv = v.findViewById(R.id.page);
                            Drawable d = pv.getBackground();
                            if (d instanceof PageDrawable) {
                                PageDrawable pd = (PageDrawable) d;
                                pd.setShapes(mShapeManager.getShapes(page));
                                pd.invalidateShapes();
                            }
                        }
                    }
                }
                break;
            }
            case 20011: {
                // 收到老师操作鼠标的推送处理
                CursorPosResponseBean data = (CursorPosResponseBean) event.data;
                // The cursor is shown only after a successful open and while the visible
                // page equals the server page.
                if (!onTimeFit(mPdfPager, mPdfOk)) {
                    break;
                }

                if (mPdfPager == null || data == null
                        || mPdfAdapter == null || mPointView == null)
                    break;

                // Measures once per document: the dot overlay takes the page size, with its height
                // capped at the screen's long side when the page scrolls vertically. A
                // non-positive size returns and leaves -1, so the next event measures again.
                if (mSavedPageHeight < 0) {
                    int pageW = mPdfAdapter.getPageWidth();
                    int pageH = mPdfAdapter.getPageHeight();
                    if (pageH >= AppInfoUtils.screenLongSide) {
                        mHasYScroll = true;
                    }
                    if (pageW <= 0 || pageH <= 0) return;
                    ViewGroup.LayoutParams lp = mPointView.getLayoutParams();
                    lp.width = pageW;
                    lp.height = pageH;
                    if (mHasYScroll) {
                        lp.height = (int) AppInfoUtils.screenLongSide;
                    }
                    mPointView.setLayoutParams(lp);
                    mSavedPageHeight = pageH;
                    mSavedPageWidth = pageW;
                }

                int pdfWidth = data.pdfWidth;
                int pdfHeight = data.pdfHeight;
                float xOffset = data.x_offset;
                float yOffset = data.y_offset;
                // Scales server coordinates to the local page in float arithmetic, e.g. local
                // width 1000, pdfWidth 2000, x_offset 500 gives 250; a pdfWidth of 0 gives
                // infinity or NaN rather than an exception.
                float w = mSavedPageWidth * xOffset / pdfWidth;
                float h = mSavedPageHeight * yOffset / pdfHeight;
                // Converts page y to screen y by subtracting the page's scroll offset and clamping
                // it: h 1500 with scrollY 600 gives 900, and a negative result becomes 0.
                if (mHasYScroll) {
                    ScrollView cur = getCurrentPage(mPdfPager);
                    if (cur == null) break;
                    h = h - cur.getScrollY();
                    if (h < 0) h = 0;
                    if (h > AppInfoUtils.screenLongSide) h = AppInfoUtils.screenLongSide;
                }
                if (mPointView.getVisibility() != View.VISIBLE)
                    mPointView.setVisibility(View.VISIBLE);
                mPointView.setPosition((int) w, (int) h);
                break;
            }
            default:
                break;
        }
    }

    public void setPageScoll(boolean enable) {
        this.mPageCanScroll = enable;
    }

    /**
     * Needs the pager bound, which happens in initView.
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.mPdfPager.setPagingEnabled(pagingEnabled);
    }

    /**
     * The listener is handed to the adapter only in showPdf, so it applies from the next
     * successful open.
     */
    public void setPdfClickListener(View.OnClickListener listener) {
        this.mPdfClickListener = listener;
    }

    @Override
    public void showPdfView(int state) {
        // States 1 and 2 shown during a material change are logged as a failed change;
        // hiddenPdfView uses state 3 to hide the view.
        if ((state == 1 || state == 2)
                && mPdfChanging) {//当老师更换教材，教材显示错误框的时候
            DataCollect.onAppEvent(getContext(), "SYS_change_textbook_fail");
        }
        if (mDownloadProgressView == null) {
            // Created lazily and attached to the root view; its click retries with every known
            // URL, or shows state 2 when there are none.
            mDownloadProgressView = new DownloadProgressView(getContext());
            mDownloadProgressView.setLayerClickListener(v -> {
                if (ListUtils.isNullOrEmpty(mDownUrls)) {
                    showPdfView(2);
                } else {
                    showPdfView(0);
                    mPdfPresenter.openPdfs(mDownUrls);
                }
            });
            mDownloadProgressView.attachTo(mRoot);
        } else {
            mDownloadProgressView.setVisibility(View.VISIBLE);
        }
        mDownloadProgressView.setState(state);
    }

    public void updatePdf(String url) {
        // Same reset as updatePdfs but opens a single URL; an empty URL shows state 2 and keeps
        // the current state.
        if (TextUtils.isEmpty(url)) {
            showPdfView(2);
            return;
        }
        mPdfOk = false;
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleAll();
        }
        if (mPdfPresenter != null) {
            mPdfPresenter.onDestroy();
        }
        mPdfPresenter = new PdfPresenter(getActivity());
        mPdfPresenter.attachView(this);
        mShapeManager.release();
        mCurrentServerPage = 0;
        PdfFileUtils.clearCache(getActivity());
        mPdfPresenter.openPdf(url);
    }

    @Override
    public void updatePdfView(DownloadTask task, long readLength, long contentLength, long speed) {
        // Progress is drawn only after some bytes have arrived and once the progress view exists.
        if (readLength > 0 && mDownloadProgressView != null) {
            mDownloadProgressView.updateProgress(readLength, contentLength);
        }
    }

    public void updatePdfs(ArrayList<String> urls) {
        if (ListUtils.isNullOrEmpty(urls)) {
            showPdfView(2);
            return;
        }
        mPdfOk = false;
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleAll();
        }
        if (mPdfPresenter != null) {
            mPdfPresenter.onDestroy();
        }
        mPdfPresenter = new PdfPresenter(getActivity());
        mPdfPresenter.attachView(this);
        mShapeManager.release();
        mCurrentServerPage = 0;
        PdfFileUtils.clearCache(getActivity());
        mPdfPresenter.openPdfs(urls);
    }

    private void showPdf(PdfInfo pdfInfo) {
        if (pdfInfo == null) return;
        hiddenPdfView();
        mProgressbar.setVisibility(View.GONE);
        mPdfPager.setVisibility(View.VISIBLE);

        final int pageCount = pdfInfo.pageCount;
        mTotalPageNum = pageCount;
        // Resets the cursor measurement so the first cursor event for this document measures the
        // new page size.
        mSavedPageWidth = -1;
        mSavedPageHeight = -1;
        mHasYScroll = false;
        mPdfAdapter = new PdfPagerAdapter(getActivity(), mPdfPager, pdfInfo.pageWidth, pdfInfo.pageHeight, pageCount, ShapeManager.getInstance());
        mPdfAdapter.setOnPageClickListener(mPdfClickListener);
        mPdfPager.setAdapter(mPdfAdapter);
        // Removes the previous document's listener so a page change is handled only once.
        if (mPageChangeListener != null) {
            mPdfPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AppState.currentPageIndex = position;
                int curPage = position + 1;
                mPageNumber.setText((curPage) + "/" + pageCount);
                // This fragment also receives the posted event, and its 20019 branch rewrites the
                // same label.
                EventBus.getDefault().post(new TorriRaEvent(20019, position));
                sendNotScrollMessage(position);
            }
        };
        mPdfPager.addOnPageChangeListener(mPageChangeListener);
        // Starts each new document at the first page with the label "1/n".
        mPdfPager.setCurrentItem(0, false);
        mPageNumber.setText("1/" + pageCount);
    }

    /**
     * Each page selection queues its own check, run by handleMsg 50 ms later.
     */
    private void sendNotScrollMessage(int seatNum) {
        Message msg = Message.obtain();
        msg.obj = seatNum;
        msg.what = MESSAGE_TYPE_NOT_SCROLL;
        weakHandler.sendMessageDelayed(msg, 50);
    }
}

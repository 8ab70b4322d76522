/*
 * Portrait open-class page. initParam creates the view model, reads the appointment id and
 * observes the detail, follow and unfollow results. initView sizes the courseware area and adds
 * the control layer, and loadData requests the detail. The detail fills the layer and the two
 * tabs, shows PdfFragmet when there are download URLs, and asks the hosting ClassCallback to enter
 * the class when isMoneyType1 or hasReserved is true. After that, layer actions, clicks and
 * EventBus events drive paging, video, sharing and booking, while the host adds and removes video
 * and QMach views through the public methods.
 */
package com.gardenor.openclass.frag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.ac.openclass.bean.OpenClassDetailBean;
import com.gardenor.baseclass.mgr.ClassCallback;
import com.gardenor.baseclass.questionmachine.QMachH5Manager;
import com.gardenor.baseclass.ui.pdf.PdfFragmet;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.pdfcore.PdfInfo;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.openclass.dialog.ShareDialog;
import com.gardenor.openclass.frag.tab.OpenClassDescFragment;
import com.gardenor.openclass.frag.tab.OpenClassRecFragment;
import com.gardenor.openclass.frag.view.OpenClasslayerView;
import com.gardenor.openclass.viewmodel.OpenClassViewModel;

import app.classroom.AppState;
import event.OpenClassEvent;
import res.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公开课竖屏页：上方课件区（老师视频、上墙视频、大视频、答题器都放在这里），下方介绍、推荐两个标签页。
 * 详情加载后，已预约或免费的课直接进教室（交给 OpenClassActivity.handleEnterClass）。
 */
public final class OpenClassFragment extends AbsLifecycleFragment implements View.OnClickListener {

    ViewGroup mLayoutPdfContainer;
    ViewGroup mLayoutPdf;
    Button mBtnAcCall;
    OpenClassAvatarView mAvatarView;
    View mLayoutPdfNoScroll;
    SlidingTabLayout mLayoutTab;
    ViewPager mVpOpenClass;
    RelativeLayout mViewContainer;

    /**
     * Created with the fragment and reused: showPdf adds it at most once, and paging and
     * getTotalPageNum go through this instance.
     */
    private final PdfFragmet mPdfFragmet = new PdfFragmet();
    private OpenClassViewModel mOcvm;
    private ClassCallback mHost;
    /**
     * Read from the key_appointId argument. It is null when no arguments were given and is passed
     * as is to loadDetail.
     */
    private String appointId;
    /**
     * Null until the first non-null detail arrives; onShare, the video toggle, onReserved and
     * onOpenEvent check it before use.
     */
    private OpenClassDetailBean detailBean;
    /**
     * Measured size of the courseware area, updated on every layout pass. A value of 0 means not
     * yet measured and makes the getters fall back to screen-based values.
     */
    private int mPDFContainerHeight = 0;
    private int mPDFContainerWidth = 0;
    private FrameLayout mQMachView;
    private OpenClasslayerView mLayerView;
    /**
     * Whether the teacher video is showing. It is set from the detail and from OpenClassEvent
     * types 1 and 2, and picks which toggle event the layer sends.
     */
    private boolean mVideoShowing;
    private ShareDialog mShareDialog;

    /**
     * Kept as a field so setupTabs reuses one description tab and onReserved can refresh its
     * bottom bar.
     */
    private final OpenClassDescFragment mDescFragment = new OpenClassDescFragment();

    /**
     * Order matches the tabs array in setupTabs: description first, then recommendations.
     */
    private static final String[] TAB_TITLES = {"介绍", "推荐"};

    @Override
    public boolean needEventBus() {
        // The @Subscribe handlers below receive events only while the fragment is registered with
        // EventBus, which this flag requests.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_openclass;
    }

    @Override
    public void initParam(@Nullable Bundle args) {
        // The observers use this fragment as lifecycle owner, so results are delivered only while
        // it is at least started.
        mOcvm = createStateful(OpenClassViewModel.class);
        appointId = args == null ? null : args.getString("key_appointId");
        mOcvm.detailResult.observe(this, bean -> onDetailLoaded(bean));
        mOcvm.followResult.observe(this, bean -> onReserved(bean, true));
        mOcvm.unfollowResult.observe(this, bean -> onReserved(bean, false));
    }

    @Override
    public void initView(@Nullable View view) {
        ButterKnife.bind(this, view);
        // 课件区域高度按屏宽 16:9 计算
        ViewGroup.LayoutParams lp = mLayoutPdfContainer.getLayoutParams();
        // For example, a short side of 1080 px gives 1080 × 0.5625 = 607.5, cut to a height of 607
        // px.
        lp.height = (int) (AppInfoUtils.screenShortSide * 0.5625f);
        mLayoutPdfContainer.setLayoutParams(lp);
        // 课件上的控制层：翻页、返回、视频、全屏
        mLayerView = new OpenClasslayerView(getContext());
        mLayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLayerView.setCallback(action -> onLayerAction(action));
        mLayoutPdfContainer.addView(mLayerView);
        // The listener stays registered and fires on every layout pass, so the stored size follows
        // the latest layout. Before the first pass, the getters fall back to screen values.
        mLayoutPdfContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mPDFContainerWidth = mLayoutPdfContainer.getWidth();
                        mPDFContainerHeight = mLayoutPdfContainer.getHeight();
                    }
                });
    }

    /**
     * Maps layer action codes to behaviour. Code 2 and any code outside 0 to 7 have no case and
     * are ignored.
     */
    private void onLayerAction(int action) {
        switch (action) {
            case 0:
                mPdfFragmet.moveToLast(true);
                break;
            case 1:
                mPdfFragmet.moveToNext(true);
                break;
            case 3:
                getActivity().onBackPressed();
                break;
            case 4:
                onShare(detailBean);
                break;
            case 5:
                mPdfFragmet.moveToCurrent();
                break;
            case 6:
                // 打开或关闭老师视频
                if (detailBean != null) {
                    // Posts type 2 when the video is showing and type 1 when it is hidden.
                    // onOpenEvent receives the same event and updates mVideoShowing, since this
                    // branch does not change it directly.
                    EventBus.getDefault().post(new OpenClassEvent(mVideoShowing ? 2 : 1, detailBean.teaId));
                }
                break;
            case 7:
                if (mHost != null) {
                    mHost.fullScreen(true);
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // appointId may be null when no arguments were passed; it is forwarded as is.
        mOcvm.loadDetail(appointId);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mLayerView != null) {
            mLayerView.cancelAutoHide();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mHost stays null when the activity is not a ClassCallback, and every use of it checks
        // for null.
        if (context instanceof ClassCallback) {
            mHost = (ClassCallback) context;
        }
    }

    private void onDetailLoaded(OpenClassDetailBean bean) {
        // Null results are dropped, so a failed load leaves the page and detailBean as they were.
        if (bean == null) {
            return;
        }
        detailBean = bean;
        // The class ids go into the shared static AppState, so the latest loaded detail overwrites
        // any earlier ids.
        AppState.classTypeId = bean.classTypeId;
        AppState.classId = bean.id;
        mAvatarView.setTeaAvatar(bean.teaPic);
        mLayerView.setTitle(bean.title);
        mVideoShowing = bean.isBbsVideo();
        mLayerView.setVideoShowing(mVideoShowing);
        setupTabs(bean);
        // Only a detail with at least one download URL shows courseware; otherwise PdfFragmet is
        // never added.
        if (bean.mDownUrls != null && !bean.mDownUrls.isEmpty()) {
            showPdf(bean);
        }
        // 免费课或已预约的课直接进教室，未预约时课件不能滑动
        if (bean.isMoneyType1() || bean.hasReserved()) {
            mLayoutPdfNoScroll.setVisibility(View.GONE);
            if (mHost != null) {
                mHost.handleEnterClass(1, bean);
            }
        } else {
            mLayoutPdfNoScroll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 预约或取消预约成功：预约后进教室，取消后退出教室
     */
    private void onReserved(OpenClassFollowBean bean, boolean reserved) {
        // Replies for a different class id, or replies that arrive before any detail, are ignored,
        // so a stale follow reply cannot change the current page.
        if (bean == null || detailBean == null || !android.text.TextUtils.equals(bean.classId, detailBean.id)) {
            return;
        }
        if (!android.text.TextUtils.isEmpty(bean.remindMsg)) {
            PromptManager.showToast(bean.remindMsg);
        }
        // The cached detail is updated in place, so later hasReserved checks, including the one in
        // onOpenEvent, see the new state.
        detailBean.setIsReserved(reserved ? "1" : "0");
        mDescFragment.checkBottomBarState(detailBean);
        // When isMoneyType1 is true the page already entered the class on load, so only the flag
        // and the bottom bar change here.
        if (detailBean.isMoneyType1()) {
            return;
        }
        // Uses the same layout codes as onOpenEvent: 1002 once entered, 1003 otherwise.
        mLayerView.setLayout(reserved ? 1002 : 1003);
        mLayoutPdfNoScroll.setVisibility(reserved ? View.GONE : View.VISIBLE);
        if (mHost != null) {
            if (reserved) {
                mHost.handleEnterClass(1, detailBean);
            } else {
                mHost.handleLogOutClass(1, detailBean);
            }
        }
    }

    /**
     * Callbacks from the description tab's bottom bar. Each reads detailBean, which is assigned
     * before setupTabs hands this listener over.
     */
    private final OpenClassDescFragment.OnReserveListener mReserveListener = new OpenClassDescFragment.OnReserveListener() {
        @Override
        public void onUnAppointClick() {
            mOcvm.unfollowClass(detailBean.id);
        }

        @Override
        public void onBuyClick() {
            // No second follow request is sent while the cached detail already shows a
            // reservation.
            if (!detailBean.hasReserved()) {
                mOcvm.followClass(detailBean.id);
            }
        }

        @Override
        public void onShareClick() {
            onShare(detailBean);
        }
    };

    /**
     * 分享公开课：分享弹层只建一次，内容取第一次分享时的详情
     */
    private void onShare(OpenClassDetailBean detail) {
        if (detail == null) {
            PromptManager.showToast(getContext(), "分享失败,请稍后再试");
            return;
        }
        if (mShareDialog == null) {
            Bundle data = new Bundle();
            data.putString("id", detail.id);
            data.putString("img_url", detail.pic);
            data.putString("open_course_name", detail.title);
            data.putString("open_fit_people", detail.fitPeople);
            data.putString("teach_name", detail.teaName);
            data.putString("share_url", detail.shareUrl);
            data.putInt("hongbao", detail.hongbao);
            data.putString("hongbaoId", detail.hongbaoId);
            mShareDialog = new ShareDialog(getActivity());
            mShareDialog.setExtras(data);
        }
        mShareDialog.show();
    }

    private void setupTabs(OpenClassDetailBean detail) {
        // The description tab gets the whole detail as a Serializable argument plus the booking
        // listener; the recommendation tab gets only classId and teaId.
        Bundle descArgs = new Bundle();
        descArgs.putSerializable("openClassBean", detail);
        mDescFragment.setArguments(descArgs);
        mDescFragment.setmReserveListener(mReserveListener);
        Fragment rec = new OpenClassRecFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", detail.id);
        bundle.putString("teaId", detail.teaId);
        rec.setArguments(bundle);
        final Fragment[] tabs = {mDescFragment, rec};
        // An offscreen limit equal to the tab count keeps both tabs alive while the user swipes
        // between them.
        mVpOpenClass.setOffscreenPageLimit(tabs.length);
        mVpOpenClass.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }
        });
        // TAB_TITLES and tabs must keep the same length and order, because the tab bar labels
        // pages by index.
        mLayoutTab.setViewPager(mVpOpenClass, TAB_TITLES);
    }

    private void showPdf(OpenClassDetailBean detail) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PdfFragmet.DOWN_LOAD_URLS, detail.mDownUrls);
        bundle.putInt(PdfFragmet.PREVIEW_PAGE, detail.previewPage);
        bundle.putLong(PdfFragmet.PREVIEW_TIME, detail.previewTime);
        bundle.putString(PdfFragmet.PREVIEW_TOAST, detail.previewToast);
        bundle.putString(PdfFragmet.CLASS_START_TIME, detail.startTime);
        // Preview limits, the preview toast and the class start time travel with the download URLs
        // in the argument bundle.
        mPdfFragmet.setArguments(bundle);
        // A fragment added earlier is only shown again, so a second detail load does not add
        // another copy under the same tag.
        if (mPdfFragmet.isAdded()) {
            transaction.show(mPdfFragmet);
        } else {
            transaction.add(R.id.pdf_layout, mPdfFragmet, PdfFragmet.class.getSimpleName());
        }
        // commit only schedules the transaction, so PdfFragmet is not yet attached when showPdf
        // returns.
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only two ids are handled. The call button dials the hotline and the no-scroll overlay
        // brings back the layer controls; other clicks do nothing.
        if (id == R.id.btn_ac_call) {
            AppExitUtil.callPhone(getActivity(), UserInfoHelper.getHotline());
        } else if (id == R.id.view_pdf_no_scroll) {
            mLayerView.setControlsVisible(true);
        }
    }

    public ViewGroup getLayoutPdfContainer() {
        return mLayoutPdfContainer;
    }

    public ViewGroup getLayoutPdf() {
        return mLayoutPdf;
    }

    public int getPDFContainerWidth() {
        // Falls back to the screen's short side when no layout pass has stored a width yet. The
        // fallback is cached until a later layout pass overwrites it.
        if (0 == mPDFContainerWidth) {
            mPDFContainerWidth = (int) AppInfoUtils.screenShortSide;
        }
        return mPDFContainerWidth;
    }

    public int getPDFContainerHeight() {
        // Uses the same rule as the area height set in initView, short side × 0.5625; for example,
        // 720 gives 405.
        if (0 == mPDFContainerHeight) {
            mPDFContainerHeight = (int) (AppInfoUtils.screenShortSide * 0.5625f);
        }
        return mPDFContainerHeight;
    }

    public void whenLargeVideoShow() {
        mLayerView.setLargeVideoStatus(true);
    }

    public void whenLargeVideoHide() {
        mLayerView.setLargeVideoStatus(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(OpenClassEvent event) {
        // Types 1 and 2 are the video on and off events this fragment also posts, and type 3
        // carries a PdfInfo in data. Other types are ignored.
        switch (event.type) {
            case 1:
            case 2:
                mVideoShowing = event.type == 1;
                mLayerView.setVideoShowing(mVideoShowing);
                break;
            case 3:
                // 课件打开：已进教室的可以翻页
                PdfInfo info = (PdfInfo) event.data;
                // The counter starts at page 1 of pageCount, for example 1/12 for a twelve-page
                // file.
                mLayerView.setPage("1/" + info.pageCount);
                // Uses the same entered test as onDetailLoaded; before any detail arrives, the
                // page counts as not entered.
                boolean entered = detailBean != null && (detailBean.isMoneyType1() || detailBean.hasReserved());
                mLayerView.setLayout(entered ? 1002 : 1003);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent event) {
        switch (event.cmd) {
            case 20009:
            case 20019:
                // The +1 turns the index into the displayed page number: data 0 with 12 pages
                // shows 1/12.
                int currentPage = (int) event.data;
                mLayerView.setPage((currentPage + 1) + "/" + mPdfFragmet.getTotalPageNum());
                break;
        }
    }

    /**
     * 添加视频view
     */
    public void addVideoView(View videoView) {
        mLayoutPdf.addView(videoView);
    }

    /**
     * 删除视频view
     */
    public void removeVideoView(View videoView) {
        // Membership is checked first, so removing a view that was never added, or calling before
        // the layout exists, does nothing.
        if (mLayoutPdf != null && mLayoutPdf.indexOfChild(videoView) != -1) {
            mLayoutPdf.removeView(videoView);
        }
    }

    public ViewGroup addQMachView() {
        // Each call makes a new FrameLayout with the fixed id and replaces the reference, so
        // removeQMachView removes only the latest one.
        mQMachView = new FrameLayout(getContext());
        mQMachView.setId(R.id.qmach_h5_area);
        mViewContainer.addView(mQMachView, QMachH5Manager.createLayoutParams(mViewContainer));
        // Returns the container rather than the new view; the view can be found inside it by
        // R.id.qmach_h5_area.
        return mViewContainer;
    }

    public void removeQMachView() {
        // Before any addQMachView call, mQMachView is null and indexOfChild returns -1, so nothing
        // is removed.
        if (mViewContainer != null && mViewContainer.indexOfChild(mQMachView) != -1) {
            mViewContainer.removeView(mQMachView);
        }
    }
}

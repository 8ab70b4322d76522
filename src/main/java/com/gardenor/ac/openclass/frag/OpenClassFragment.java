/*
 * Shows an open-class detail screen. It loads the class detail for an appointment id through
 * OpenClassViewModel and shows it in three parts: a courseware area (a PDF fragment with a control
 * layer on top), a tab pager, and an avatar view. Booking, cancelling, sharing and calling service
 * go through one TalkAlertDialog, whose integer type picks the follow-up in handleDialogResult.
 * Results from view-model LiveData, EventBus events and the layer's toolbar actions all update the
 * same state: detailBean, the layer layout, the no-scroll overlay and the avatar. classHost and
 * classManager come from the host activity when it implements ClassView.
 */
package com.gardenor.ac.openclass.frag;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.o;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.openclass.bean.OpenClassDetailBean;
import com.gardenor.ac.openclass.bean.OpenClassListBean2;
import com.gardenor.ac.openclass.event.ClassStateEvent;
import com.gardenor.ac.openclass.viewmodel.OpenClassViewModel;
import com.gardenor.ac.openclass.frag.pdf.PdfFragmet;
import com.gardenor.ac.openclass.frag.tab.OpenClassChatFragment;
import com.gardenor.ac.openclass.frag.tab.OpenClassDescFragment;
import com.gardenor.ac.openclass.frag.tab.OpenClassRecFragment;
import com.gardenor.ac.openclass.frag.view.OpenClassAvatarView;
import com.gardenor.ac.openclass.frag.view.OpenClassReverseAfterView;
import com.gardenor.ac.openclass.frag.view.OpenClasslayerView;
import com.gardenor.ac.openclass.mgr.ClassManager;
import com.gardenor.ac.openclass.mgr.ClassView;
import app.classroom.AppState;
import com.gardenor.basiclib.common.util.AppInfo;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.util.DisplayConfig;
import com.gardenor.basiclib.common.util.FileUriUtils;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.pdf.PageInfo;
import com.gardenor.basiclib.share.ActivityHelper;
import com.gardenor.basiclib.share.ShareContent;
import com.gardenor.basiclib.share.ShareDialog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.request.ShareRewardRequest;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.OpenClassFollowBean;
import com.gardenor.kid.bean.event.RefreshCourseListEvent;
import com.gardenor.kid.socket.deprecated.ValbeNiaBean;
import com.gardenor.kid.socket.login.JoinClassResponseBean;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.util.CourseTimeUtil;
import com.gardenor.kid.util.UpgradeHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公开课详情
 */

public final class OpenClassFragment extends AbsLifecycleFragment implements View.OnClickListener {
    private static final int ONE_MINUTE_MILLIS = 60000;
    /**
     * Created once with the fragment. showPdf reuses this instance and gives it new arguments each
     * time a detail with download URLs arrives.
     */
    private final PdfFragmet pdfFragment = new PdfFragmet();
    private OpenClassViewModel viewModel;
    /**
     * Set in onAttach only when the host context implements ClassView; the other uses of classHost
     * check it for null first.
     */
    private ClassView classHost;
    private OpenClasslayerView layerView;
    /**
     * Taken from classHost in onAttach. It supplies the room state (on mic, in class, discuss
     * count) and room info (state info, user id, realtime line).
     */
    private ClassManager classManager;
    @BindView(R.id.avatar_view)
    OpenClassAvatarView mAvatarView = null;
    @BindView(R.id.btn_ac_call)
    Button mBtnAcCall;
    @BindView(R.id.rl_pdf_root)
    ViewGroup mLayoutPdf;
    @BindView(R.id.view_pdf_no_scroll)
    View mLayoutPdfNoScroll;
    @BindView(R.id.ll_tab)
    SlidingTabLayout mLayoutTab;
    @BindView(R.id.vp_open_course)
    ViewPager mVpOpenClass;

    private ShareDialog shareDialog;
    private String appointId;
    /**
     * The detail currently shown. It is replaced by each onDetailLoaded, and its reserved flag is
     * changed by onEnterClass and onLogOutClass.
     */
    private OpenClassDetailBean detailBean;

    /**
     * Popup that offers a follow-up slot after the class has ended. It is created lazily in
     * onOpenClassListLoaded and dismissed after a booking result.
     */
    OpenClassReverseAfterView reverseAfterView;

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_openclass;
    }

    @Override
    public void initView(View contentView) {
        ButterKnife.bind(this, contentView);
        // 课件区域高度按屏宽 16:9 计算
        int h = (int) (DisplayConfig.screenWidth * 0.5625f);
        ViewGroup.LayoutParams lp = mLayoutPdf.getLayoutParams();
        lp.height = h;
        mLayoutPdf.setLayoutParams(lp);

        // Page taps go to the layer, and toolbar actions come back to onToolbarAction. The layer
        // is added last, so it sits above whatever is already in the courseware container.
        pdfFragment.setPageClickListener(v -> onPdfClick(v));
        layerView = new OpenClasslayerView(getContext());
        layerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layerView.setCallback(action -> onToolbarAction(action));
        mLayoutPdf.addView(layerView);
    }

    private void onPdfClick(View view) {
        layerView.onPageClick();
    }

    /**
     * Action codes from the layer: 0 and 1 turn pages, 2 books, 3 goes back, 4 shares, 5 reloads
     * the page, 6 asks for a mic change, 7 goes full screen. Any other code does nothing.
     */
    private void onToolbarAction(int action) {
        switch (action) {
            case 0:
                pdfFragment.prevPage(true);
                break;
            case 1:
                pdfFragment.nextPage(true);
                break;
            case 2:
                if (detailBean == null) {
                    PromptManager.showToast(getContext(), "课程信息异常,请稍后再试");
                } else {
                    onBookClass(detailBean);
                }
                break;
            case 3:
                getActivity().onBackPressed();
                break;
            case 4:
                onShare(detailBean);
                break;
            case 5:
                pdfFragment.reloadCurrentPage();
                break;
            case 6:
                // Posts type 2 when the user is already on the mic and type 1 otherwise, together
                // with the room's state info. This class's onOpenEvent also subscribes to
                // ClassStateEvent.
                boolean isUp = classManager.getRoomState().isOnMic();
                int type = 1;
                if (isUp) {//已上麦则通知下麦流程，否则通知上麦流程
                    type = 2;
                }
                String stateInfo = classManager.getRoomInfo().getStateInfo();
                EventBus.getDefault().post(new ClassStateEvent(type, stateInfo));
                break;
            case 7:
                classHost.fullScreen(true);
                break;
        }
    }

    /**
     * Observers are registered here, before loadData asks for the detail. Each LiveData result
     * goes to its own handler in this class.
     */
    @Override
    public void initParam(Bundle param) {
        viewModel = createStateful(OpenClassViewModel.class);
        appointId = param.getString("key_appointId");
        viewModel.detailData.observe(this, bean -> onDetailLoaded(bean));
        viewModel.enterClassData.observe(this, bean -> onEnterClass(bean));
        viewModel.logOutClassData.observe(this, bean -> onLogOutClass(bean));
        // A null follow-state result closes the activity, unless the current detail is money type
        // 1.
        viewModel.followStateData.observe(this, bean -> finishIfNoDetail(bean));
        viewModel.afterClassData.observe(this, bean -> onOpenClassListLoaded(bean));
    }

    /**
     * Records the class type and id in AppState before updating the UI. It uses layerView and the
     * tab views, so initView must have run before the detail arrives.
     */
    private void onDetailLoaded(OpenClassDetailBean bean) {
        detailBean = bean;
        UpgradeHelper.checkUpgrade(getActivity(), bean.blitz == 1, bean.upgradeInfo, bean.apkDownLoadUrl);
        AppState.classTypeId = bean.classTypeId;
        AppState.classId = bean.id;
        applyDetail(bean);
        // With no download URLs the PDF fragment is not attached or updated; the title, tabs and
        // layer have already been set.
        if (CollectionUtil.isEmpty(bean.mDownUrls)) return;
        showPdf(bean);

    }

    /**
     * Result codes "105" and "102" mean the class is already booked, and "101" offers to buy a
     * card (dialog type 1002). Any other code is treated as a successful booking.
     */
    private void onEnterClass(OpenClassFollowBean bean) {
        if (bean == null) return;
        if (bean.code.equals("105") ||
                bean.code.equals("102")) {
            if (reverseAfterView != null) {
                reverseAfterView.dismiss();
            }
            PromptManager.showToast(getContext(), TextUtils.isEmpty(bean.remindMsg) ? "已经预约过了" : bean.remindMsg);
            return;
        } else if (bean.code.equals("101")) {
            showConfirm(bean.remindMsg, "购买次卡", "暂不预约", 1002);
            return;
        }
        // A result for another class id comes from booking a slot offered by reverseAfterView. It
        // only shows a toast, and the current detail stays unchanged.
        if (!TextUtils.equals(bean.classId, detailBean.id)) {
            if (reverseAfterView != null) {
                reverseAfterView.dismiss();
            }
            PromptManager.showToast(getContext(), TextUtils.isEmpty(bean.remindMsg) ? "预约成功" : bean.remindMsg);
            return;
        }
        // Marks the shown class as reserved and refreshes the intro tab's bottom bar. For money
        // type 1 the layer and host are left alone; otherwise the layer uses layout 1002 and the
        // no-scroll overlay is hidden.
        detailBean.setIsReserved("1");
        OpenClassDescFragment openClassDescFragment = (OpenClassDescFragment) tabFragments[0];
        openClassDescFragment.refreshBottomBar(detailBean);
        if (detailBean.isMoneyType1()) return;
        layerView.setLayout(1002);
        mLayoutPdfNoScroll.setVisibility(View.GONE);
        if (classHost != null) {
            classHost.handleEnterClass(1, detailBean);
        }
    }

    /**
     * Mirror of onEnterClass for a cancel result. It clears the reserved flag, switches the layer
     * to 1003, shows the no-scroll overlay again and notifies the host. Results for another class
     * id are ignored.
     */
    private void onLogOutClass(OpenClassFollowBean bean) {
        if (bean == null) return;
        if (!TextUtils.equals(bean.classId, detailBean.id)) return;
        detailBean.setIsReserved("0");
        ((OpenClassDescFragment) (tabFragments[0])).refreshBottomBar(detailBean);
        if (detailBean.isMoneyType1()) return;
        layerView.setLayout(1003);
        mLayoutPdfNoScroll.setVisibility(View.VISIBLE);
        if (classHost != null) {
            classHost.handleLogOutClass(1, detailBean);
        }
    }

    private void finishIfNoDetail(OpenClassFollowBean bean) {
        if ((detailBean != null) && detailBean.isMoneyType1()) {
            return;
        }
        if (bean == null) {
            getActivity().finish();
        }
    }

    /**
     * Shows the popup only for the first slot of a non-empty list. The popup instance and its
     * callback are created once and reused.
     */
    private void onOpenClassListLoaded(OpenClassListBean2 bean) {
        if (bean == null) return;
        int size = bean.slotList == null ? 0 : bean.slotList.size();
        if (size <= 0) return;
        OpenClassListBean2.OpenClassSlotBean bean2 = bean.slotList.get(0);
        if (reverseAfterView == null) {
            reverseAfterView = new OpenClassReverseAfterView(getContext());
            reverseAfterView.setCallback(s -> onSlotLoaded(s));
        }
        reverseAfterView.setData(bean2);
        reverseAfterView.show(mLayoutPdf);
    }

    /**
     * Builds a minimal detail holding only the fields onBookClass reads, so a slot can be booked
     * through the same flow. startTime is needed for the today check.
     */
    private void onSlotLoaded(OpenClassListBean2.OpenClassSlotBean slotBean) {
        OpenClassDetailBean openClassDetailBean = new OpenClassDetailBean();
        openClassDetailBean.isMoney = String.valueOf(slotBean.isMoney);
        openClassDetailBean.id = slotBean.id;
        openClassDetailBean.nowPriceUnit = slotBean.nowPriceUnit;
        openClassDetailBean.nowPriceNum = slotBean.nowPriceNum;
        //这里需要，临时confirmDialog中判断时间是否为今日
        openClassDetailBean.startTime = String.valueOf(slotBean.startTime);
        onBookClass(openClassDetailBean);
    }


    @Override
    public void loadData() {
        viewModel.loadDetail(appointId);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        //重试，重新拉取详情
        viewModel.loadDetail(appointId);
    }


    /**
     * When the class is money type 1 or already reserved, the host is told to enter class at once.
     * After the tabs are built, a finished class triggers the request for follow-up slots.
     */
    private void applyDetail(OpenClassDetailBean detail) {
        //标题
        layerView.setTitle(detail.title);
        //是否正在视频上课中
        layerView.setVideoShowing(detail.isBbsVideo());
        if (detail.isMoneyType1() || detail.hasReserved()) {
            if (classHost != null) {
                classHost.handleEnterClass(1, detail);
            }
        }

        setupTabs(detail);
        if (isCountdownExpired(detail)) {
            viewModel.loadAfterClass(detail.id, detail.teaId);
        }
    }

    /**
     * endTime is in seconds and 0L is passed as the default. For example, endTime "100" gives
     * 100000 ms, and any current time at or after that counts as expired. While the room state
     * says in class, it never counts as expired.
     */
    private boolean isCountdownExpired(OpenClassDetailBean openClassDetailBean) {
        if (openClassDetailBean == null) return false;
        //是否结束
        long endTimeMills = ParseUtil.parseLong(openClassDetailBean.endTime, 0L) * 1000L;
        long delta = System.currentTimeMillis() - endTimeMills;
        if (classManager.getRoomState().isInClass()) {
            return false;
        }
        if (delta >= 0) return true;
        return false;
    }

    /**
     * One instance of each tab fragment, made with this fragment. setupTabs reuses them for each
     * detail, and index 0 is cast to OpenClassDescFragment elsewhere.
     */
    private final Fragment[] tabFragments = {new OpenClassDescFragment(), new OpenClassChatFragment(), new OpenClassRecFragment()};

    /**
     * The intro tab gets the whole detail and the action listener, the chat tab gets the detail
     * under its own key, and the recommend tab gets only the class id and teacher id.
     */
    private void setupTabs(OpenClassDetailBean detail) {
        OpenClassDescFragment openClassDescFragment = (OpenClassDescFragment) tabFragments[0];
        Bundle bundle = new Bundle();
        bundle.putSerializable("openClassBean", detail);
        openClassDescFragment.setActionListener(descCallback);
        openClassDescFragment.setArguments(bundle);


        OpenClassChatFragment openClassChatFragment = (OpenClassChatFragment) tabFragments[1];
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("opneClassBean", detail);
        openClassChatFragment.setArguments(bundle1);


        OpenClassRecFragment openClassRecFragment = (OpenClassRecFragment) tabFragments[2];
        Bundle bundle2 = new Bundle();
        bundle2.putString("classId", detail.id);
        bundle2.putString("teaId", detail.teaId);
        openClassRecFragment.setArguments(bundle2);

        // A limit of 3 keeps all three tab pages alive, so the intro tab stays available to
        // onEnterClass and onLogOutClass.
        mVpOpenClass.setOffscreenPageLimit(3);
        mVpOpenClass.setAdapter(new o(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabFragments.length;
            }

            @Override
            public Fragment a(int position) {
                // Returns the tab fragment at the given position; getCount limits positions to
                // 0–2.
                return tabFragments == null ? null : tabFragments[position];
            }
        });
        mLayoutTab.setViewPager(mVpOpenClass, TAB_TITLES);
    }

    private static final String[] TAB_TITLES = {"介绍", "讨论", "推荐"};

    /**
     * The download URLs are set as arguments on every call. An already-added pdfFragment takes the
     * other transaction branch, so the same instance is never added twice.
     */
    private void showPdf(OpenClassDetailBean detail) {
        FragmentTransaction transaction = getChildFragmentManager().b();

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("downloadUrls", detail.mDownUrls);
        pdfFragment.setArguments(bundle);

        if (pdfFragment.isAdded()) {
            transaction.c(pdfFragment);
        } else {
            transaction.a(R.id.pdf_layout, pdfFragment, PdfFragmet.class.getSimpleName());
        }
        transaction.h();
    }

    /**
     * Callbacks from the intro tab. They always act on the current detailBean, and a cancel also
     * posts RefreshCourseListEvent.
     */
    private final OpenClassDescFragment.ActionListener descCallback =
            new OpenClassDescFragment.ActionListener() {
                @Override
                public void onBook() {
                    onBookClass(detailBean);
                }

                @Override
                public void onCancel() {
                    onCancelClass(detailBean);
                    EventBus.getDefault().post(new RefreshCourseListEvent(true));
                }

                @Override
                public void onShare() {
                    OpenClassFragment.this.onShare(detailBean);
                }
            };

    /**
     * The call button opens a service-call confirm dialog (type DIALOG_CALL_SERVICE). Tapping the
     * no-scroll overlay only brings back the layer controls.
     */
    @Override
    @OnClick({R.id.btn_ac_call, R.id.view_pdf_no_scroll})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ac_call) {
            Toast.makeText(getContext(), "打电话", Toast.LENGTH_SHORT).show();

            showConfirm("您确定要拨打客服电话，寻求帮助吗？", "确定", "取消", DIALOG_CALL_SERVICE);
        } else if (id == R.id.view_pdf_no_scroll) {
            layerView.showControls(true);
        }
    }

    /**
     * Handles ClassEvent codes from the room. onSdkEvent subscribes to the same event type, so
     * both methods receive every ClassEvent posted, each reacting only to its own codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(ClassEvent event) {
        int what = event.what;
        switch (what) {
            case 20009:
            case 20019:
                // The data is a zero-based page index, so index 4 with 12 pages shows "5/12".
                int total1 = (Integer) event.data;
                layerView.setPage(total1 + 1 + "/" + pdfFragment.getTotalPages());
                break;
            case 20004:
                // The avatar turns active only when the join response marks the teacher as
                // present.
                JoinClassResponseBean responseBean = (JoinClassResponseBean) event.data;
                if (JoinClassResponseBean.MemberCheck.isValid(responseBean.TeacherIn))
                    mAvatarView.setActive(true);
                break;
            case 20006: {
                ValbeNiaBean notifyBean = (ValbeNiaBean) event.data;
                if (JoinClassResponseBean.MemberCheck.isValid(notifyBean.member)) {
                    mAvatarView.setAvatarVisible(false);
                    mAvatarView.setActive(false);
                }
                break;
            }
            // This reactivates the avatar and reloads it for the current user id taken from the
            // room info.
            case 20005:
                ValbeNiaBean bean = (ValbeNiaBean) event.data;
                if (JoinClassResponseBean.MemberCheck.isValid(bean.member)) {
                    mAvatarView.setActive(true);
                    //点名就重新请求头像
                    viewModel.loadAvatar(String.valueOf(classManager.getRoomInfo().getUserId()));
                }
                break;
            case 20022:
                updateDiscussTitle(classManager.getRoomState().getDiscussCount());
                break;
            default:
                break;
        }
    }

    /**
     * A count of 5 gives 讨论(5人), set at index 1, which is the 讨论 entry in TAB_TITLES.
     */
    private void updateDiscussTitle(int discussCount) {
        String discuss = "讨论" + "(" + discussCount + "人)";
        mLayoutTab.a(1).setText(discuss);
    }

    /**
     * Tracks the avatar's visibility, so onSdkEvent only calls setAvatarVisible when the state
     * changes.
     */
    private boolean avatarVisible = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(ClassEvent event) {
        if (event.what == 10004) {
            int level = (Integer) event.data;
            // level is an int, so level * 10 < 5 holds only for 0 or less. Level 0 hides the
            // avatar (unless in class), and level 1 or more shows it.
            if (level * 10 < 5) {
                if (avatarVisible && !classManager.getRoomState().isInClass()) {
                    avatarVisible = false;
                    mAvatarView.setAvatarVisible(false);
                }
            } else {
                if (!avatarVisible) {
                    avatarVisible = true;
                    mAvatarView.setAvatarVisible(true);
                }
            }
        }
    }

    /**
     * classHost and classManager stay null when the host does not implement ClassView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ClassView) {
            classHost = (ClassView) context;
            classManager = classHost.getClassMgr();
        }
    }

    /**
     * Releases the layer created in initView.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        layerView.release();
    }


    /**
     * Types 1 and 2 switch the layer's video state on a realtime line only. Type 3 carries
     * PageInfo for the rendered page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(ClassStateEvent event) {
        switch (event.type) {
            case 1:
                //只负责实时线路上麦UI处理
                if (!classManager.getRoomInfo().isRealtimeLine()) return;
                layerView.setVideoShowing(true);
                break;
            case 2:
                //只负责实时线路下麦UI处理
                if (!classManager.getRoomInfo().isRealtimeLine()) return;
                layerView.setVideoShowing(false);
                break;
            case 3:
                PageInfo pageInfo = (PageInfo) event.data;
                int w = pageInfo.width;
                int h = pageInfo.height;
                int index = pageInfo.pageIndex;
                // The height follows the page's own ratio: a 1200×900 page on a 1080-pixel screen
                // gives 0.75 × 1080 = 810.
                int f = (int) (((1.0f * h) / w) * DisplayConfig.screenWidth);
                ViewGroup.LayoutParams lp = mLayoutPdf.getLayoutParams();
                lp.height = f;
                mLayoutPdf.setLayoutParams(lp);
                mLayoutPdf.setLayoutParams(lp);

                layerView.setVisibility(View.VISIBLE);
                layerView.showControls(true);
                layerView.setPage("1" + "/" + pdfFragment.getTotalPages());
                // The same layouts as onEnterClass and onLogOutClass: reserved or money type 1
                // gets 1002 with the overlay hidden, others get 1003 with the overlay blocking the
                // pages. The first-page flag is set when pageIndex is 0 or 1.
                if (detailBean.isMoneyType1() || detailBean.hasReserved()) {
                    layerView.setLayout(1002);
                    mLayoutPdfNoScroll.setVisibility(View.GONE);
                    layerView.setFirstPage(index > 1 ? false : true);
                } else {
                    layerView.setLayout(1003);
                    mLayoutPdfNoScroll.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Does nothing for a null or already-reserved detail. Money type 1 and free trial are booked
     * at once. Type 3 asks for confirmation with the price, for example "10" plus its unit. Type 2
     * goes straight to payment today; on other days it goes to payment after a warning dialog.
     */
    private void onBookClass(OpenClassDetailBean detail) {
        if (detail == null) return;

        if (detail.hasReserved()) return;

        boolean isToday = CourseTimeUtil.isToday(detail.startTime);

        String dialogContent = null;
        if (detail.isMoneyType1() || OpenClassDetailBean.isFreeTrial(detail)) {
            viewModel.bookClass(detail.id);

        } else if (detail.isMoneyType3()) {
            dialogContent = isToday ? "预约此课程需要消耗" + detail.nowPriceNum + detail.nowPriceUnit + "，确认预约？" :
                    "预约此课程需要消耗" + detail.nowPriceNum + detail.nowPriceUnit + "，课程开始前1小时内无法取消，确认预约？";
        } else if (detail.isMoneyType2()) {
            if (isToday) {
                AppNavigator.openClassPay(detail.id, getActivity());
                return;
            }
            dialogContent = "您预约的1h以内的课程将不能取消";
        }
        // Types outside those branches leave dialogContent empty and produce no dialog. Confirming
        // goes through dialog type 2000 in handleDialogResult.
        if (TextUtils.isEmpty(dialogContent)) return;
        showDialog(dialogContent, "确定", "取消", "确认预约", 2000, detail);
    }


    /**
     * Money type 1 is cancelled at once; any other type first asks for confirmation (dialog type
     * 1001).
     */
    private void onCancelClass(OpenClassDetailBean detail) {
        if (detail.isMoneyType1()) {
            viewModel.cancelClass(detail.id);
        } else {
            showDialog("确定取消课程", "确定", "取消", "确认取消", 1001, detail);
        }
    }


    /**
     * Holds the most recent dialog only, because each showDialog call replaces it.
     * handleDialogResult and the second button dismiss whatever it holds at that moment.
     */
    private TalkAlertDialog alertDialog;
    private static final int DIALOG_CALL_SERVICE = 90001;

    private void showConfirm(String msg, String positiveText, String nagetiveText, int type) {
        showDialog(msg, positiveText, nagetiveText, "", type, null);
    }

    /**
     * The first button always passes type and arg to handleDialogResult. The second button only
     * closes the dialog. showConfirm passes an empty title and a null arg.
     */
    private void showDialog(String msg, String positiveText, String nagetiveText,
                            String title, int type, Object arg) {
        alertDialog = new TalkAlertDialog(getActivity(), R.style.dialog_untran);
        alertDialog.withTitle(title).withTitleColor("#020202")
                .withMessage(msg).withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false)
                .withButton1Text(positiveText).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDialogResult(type, arg);
            }
        });
        //没有取消文案时不显示第二个按钮
        if (!TextUtils.isEmpty(nagetiveText)) {
            alertDialog.withButton2Text(nagetiveText).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog(alertDialog);
                }
            });
        }
        alertDialog.show();
    }

    /**
     * Dismisses the dialog before acting. Types 2000 and 1001 cast arg to OpenClassDetailBean, so
     * they need the detail passed to showDialog.
     */
    private void handleDialogResult(int type, Object arg) {
        dismissDialog(alertDialog);
        switch (type) {
            case DIALOG_CALL_SERVICE:
                FileUriUtils.callPhone(getActivity(), AppInfo.getServicePhone());
                break;
            case 1002://再次确认去购买次卡
                CourseTimeUtil.openBuyCard((Context) getActivity());
                break;
            // Repeats onBookClass's money-type split after confirmation: type 3 books, type 2
            // opens payment.
            case 2000: {
                OpenClassDetailBean detail = (OpenClassDetailBean) arg;
                if (detail.isMoneyType3()) {
                    viewModel.bookClass(detail.id);
                } else if (detail.isMoneyType2()) {
                    AppNavigator.openClassPay(detail.id, getActivity());
                }
                break;
            }
            case 1001: {
                OpenClassDetailBean detail = (OpenClassDetailBean) arg;
                viewModel.cancelClass(detail.id);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Null is ignored, and any exception thrown by dismiss is caught and dropped.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The share dialog is built once, with content from the detail given on the first call. Later
     * calls show that same dialog and content.
     */
    private void onShare(OpenClassDetailBean detail) {
        if (detail == null) {
            PromptManager.showToast(getContext(), "分享失败,请稍后再试");
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity(), 0.3f);
            ShareContent info = detail.toShareInfo();
            shareDialog.setShareContent(info);
            shareDialog.setShareListener(shareCallback);
        }
        shareDialog.show();
    }

    /**
     * Reads detailBean when the result arrives, not the detail the dialog was built from. A reward
     * is requested only when hongbao is 1. Each media type records its own click event with the
     * class id, for example CK_ShareOPenClass_QQ_ followed by the id. Other media record nothing.
     */
    private final ActivityHelper.ShareListener shareCallback = new ActivityHelper.ShareListener() {
        @Override
        public void onResult(SHARE_MEDIA media) {
            super.onResult(media);
            // The share result can arrive late. It is ignored when no detail or id is loaded, or
            // the activity is gone or finishing.
            if (detailBean == null || TextUtils.isEmpty(detailBean.id)
                    || getActivity() == null || getActivity().isFinishing()) return;

            if (detailBean.hongbao == 1) {//开启了分享有奖时才请求
                ShareRewardRequest rewardRequest = new ShareRewardRequest(getActivity());
                rewardRequest.requestReward(AppState.userId, detailBean.id, detailBean.hongbaoId);
            }
            String id = detailBean.id;
            if (SHARE_MEDIA.WEIXIN == media) {
                DataCollect.onClickEvent(getContext(), "CK_ShareOPenClass_WXHY_" + id);
            } else if (SHARE_MEDIA.WEIXIN_CIRCLE == media) {
                DataCollect.onClickEvent(getContext(), "CK_ShareOPenClass_WXPYQ_" + id);
            } else if (SHARE_MEDIA.QQ == media) {
                DataCollect.onClickEvent(getContext(), "CK_ShareOPenClass_QQ_" + id);
            } else if (SHARE_MEDIA.SINA == media) {
                DataCollect.onClickEvent(getContext(), "CK_ShareOPenClass_Weibo_" + id);
            }
        }

        // Every share error shows the same failure toast, whatever the media.
        @Override
        public void onError(SHARE_MEDIA media, Throwable e) {
            super.onError(media, e);
            PromptManager.showToast("分享失败,请稍后再试");
        }
    };
}

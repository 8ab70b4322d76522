/*
 * Screen shown after a successful sign-up, with a paged list of recommended trial classes the user
 * can book in one step. initParam reads the ids from the bundle, observes the view model's two
 * results and requests page 1; load-more requests the later pages. confirmOrder collects the
 * selected course ids into a shared builder and asks for confirmation, and orderCourse sends them.
 * The booking result opens a dialog whose button closes the screen. The book-button bar appears
 * once the list scrolls past 60dp, or at the end of a single-page list.
 */
package com.gardenor.openclass.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.openclass.bean.OnekeyAppointParamBean;
import com.gardenor.openclass.bean.OnekeyAppointRecCourseBean;
import com.gardenor.openclass.bean.OnekeyAppointSuccessBean;
import com.gardenor.openclass.bean.RefreshTabSchoolEvent;
import com.gardenor.openclass.viewmodel.OpenClassViewModel;

import org.greenrobot.eventbus.EventBus;

import openclass.adapter.OpenClassAdapter;

import java.util.ArrayList;
import java.util.List;

import res.R;

/**
 * 一键预约
 */
public class OnekeyAppointActivity extends AbsLifecycleActivity {

    /**
     * Page index starting at 1. Load-more increments it before each request, and page 1 is the one
     * that resets the list.
     */
    private int mCurrentPage = 1;
    private int mTotalPage = 0;
    private RecyclerViewFinal mRecyclerView;
    private View headView, noRecommendView;
    private TalkAlertDialog mDialogBuilder;
    private OpenClassAdapter mAdapter;
    private List<OnekeyAppointRecCourseBean.RecommendCourseBean> mOpenClassList = new ArrayList<>();
    private View mRlBtnOk;
    private View mBtnOk;
    private String mCateId2;
    private String mClassId;
    private String mTeaId;
    private String mBookId;
    private OnekeyAppointParamBean paramBean;
    private OpenClassViewModel mViewModel;

    /**
     * Holds the comma-joined ids between confirmOrder and orderCourse. confirmOrder clears it
     * first, so ids left over from a cancelled dialog are dropped.
     */
    private StringBuilder sBuilder = new StringBuilder();
    private Dialog mDialog;
    private EditText mEditMsgContent;

    private void confirmOrder() {
        sBuilder.setLength(0);

        for (OnekeyAppointRecCourseBean.RecommendCourseBean bean : mOpenClassList) {
            if (bean.isSelected) {
                sBuilder.append(bean.id).append(",");
                // startTime is in seconds. Any selected course that starts within an hour, or has
                // already started, switches the dialog to the cannot-cancel warning.
                if (bean.startTime * 1000L - System.currentTimeMillis() <= 60*60*1000) {
                    hasCannotCancelCourse = true;
                }
            }
        }

        // No selected course leaves the builder empty, so only a toast is shown and no dialog
        // opens.
        if (sBuilder.length() == 0) {
            PromptManager.showToast("请选择要预约的课程");
            return;
        }
        showDialog(hasCannotCancelCourse ? "课前1小时内的课程无法取消，确认预约？" : "您确认预约已勾选的课程?");
    }

    private void dealOpenList(OnekeyAppointRecCourseBean result) {
        // Only the first page resets the list and adds a header. An empty first page shows the
        // no-recommend header instead and returns before load-more is configured.
        if (mCurrentPage == 1) {
            mOpenClassList.clear();
            if (result.courseList.isEmpty()) {
                showNoRecommendView();
                return;
            }
            initHeaderView(result);
        }

        mOpenClassList.addAll(result.courseList);

        mRecyclerView.setNoLoadMoreHideView(true);
        // Load-more stays on while pages remain. With totalPage 3, pages 1 and 2 keep it on and
        // page 3 turns it off.
        mRecyclerView.setHasLoadMore(mCurrentPage < mTotalPage);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化头部
     */
    private void initHeaderView(OnekeyAppointRecCourseBean result) {
        // Inflated once and reused. The list is passed as parent only for layout params.
        if (headView == null) {
            headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_onekey_appoint_head, mRecyclerView, false);
        }
        TextView tvMsg = headView.findViewById(R.id.tv_msg);
        TextView tvDesc = headView.findViewById(R.id.tv_desc);
        tvMsg.setText(TextUtils.isEmpty(result.appointMsg) ? "报名成功" : result.appointMsg);
        tvDesc.setText(TextUtils.isEmpty(result.appointDesc) ? "我们将在上课前给您发送课程提醒" : result.appointDesc);
        mRecyclerView.addHeaderView(headView);
    }

    private void orderCourse() {
        if (sBuilder.length() == 0) {
            return;
        }
        // Drops the trailing comma that confirmOrder leaves, so "12,15," is sent as "12,15".
        if (sBuilder.charAt(sBuilder.length() - 1) == ',') {
            sBuilder.deleteCharAt(sBuilder.length() - 1);
        }
        PromptManager.showProgressDialog(this);

        DataCollect.onClickEvent(getApplicationContext(),"CK_Oneclick_reservation");

        mViewModel.onekeyAppoint(sBuilder.toString());
        // Cleared after sending, so a later call without a new confirmOrder sends nothing.
        sBuilder.setLength(0);
    }

    private void queryData(int currentPage) {
        mViewModel.loadRecCourse(currentPage, paramBean);
    }

    private void showDialog(String desc) {
        // A fresh dialog for each confirmation. The confirm button sends the order; the cancel
        // button only logs an event and closes.
        TalkAlertDialog mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder.withTitle("确认预约").withTitleColor("#020202").withMessage(desc).withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false).withButton1Text("确定")
                .withButton2Text("取消").setButton1Click(view -> {
            orderCourse();
            mDialogBuilder.dismiss();
        }).setButton2Click(view -> {
            DataCollect.onClickEvent(getApplicationContext(), "CK_SYOCOneclick_BCancel");
            mDialogBuilder.dismiss();
        }).show();
        // Reset right after showing, because the message is already built. The next confirmOrder
        // recomputes it.
        hasCannotCancelCourse = false;
    }

    private void showNoRecommendView() {
        if (noRecommendView == null) {
            noRecommendView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_onekeyappoint_no_recommend, mRecyclerView, false);
        }
        mRecyclerView.addHeaderView(noRecommendView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onekey_appoint;
    }

    /**
     * 初始化显示布局的每个控件
     */
    @Override
    public void initView(@NonNull View view) {
        initTitle("报名成功");
        mAdapter = new OpenClassAdapter(mOpenClassList);
        mRecyclerView = findViewById(R.id.rv_onekey_list);
        mRlBtnOk = findViewById(R.id.rl_btn_appoint);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        //创建默认的线性布局
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Pre-increment, so the request asks for the next page and mCurrentPage records it.
        mRecyclerView.setOnLoadMoreListener(() -> queryData(++mCurrentPage));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Running sum of vertical scroll in pixels; it goes down when the user scrolls
                // back up.
                totalScrollHeight += dy;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // A single page may never scroll 60dp, so the bar also shows once the row at the
                // position equal to the list size is visible. That row is the last course when one
                // header sits above the courses.
                if (mTotalPage == 1 && lastVisibleItemPosition == mOpenClassList.size()) {
                    mRlBtnOk.setVisibility(View.VISIBLE);
                    return;
                }
                // Otherwise the bar follows the scroll distance and hides again when the list is
                // scrolled back to within 60dp.
                if (totalScrollHeight > DensityUtils2.dp2px(60)) {
                    mRlBtnOk.setVisibility(View.VISIBLE);
                } else {
                    mRlBtnOk.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // With no bundle, all ids stay null. With a bundle, a missing key gives an empty string.
        if (bundle != null) {
            mCateId2 = bundle.getString("cCateId2", "");
            mClassId = bundle.getString("classId", "");
            mTeaId = bundle.getString("teaId", "");
            mBookId = bundle.getString("bookId", "");
        }
        paramBean = new OnekeyAppointParamBean();
        paramBean.bookId = mBookId;
        paramBean.teaId = mTeaId;
        paramBean.classId = mClassId;
        paramBean.cCateId2 = mCateId2;

        showPageLoading();

        mViewModel = createStateful(OpenClassViewModel.class);

        // 推荐课程结果
        mViewModel.recCourseResult.observe(this, result -> {
            hidePageLoading();
            if (result == null) {
                showNoRecommendView();
                return;
            }
            hidePageLoading();

            // Total pages must be set before dealOpenList, which reads it to decide on load-more.
            mTotalPage = result.totalPage;
            mRecyclerView.onLoadMoreComplete();
            dealOpenList(result);
        });

        // 报名结果
        mViewModel.appointSuccessResult.observe(this, result -> {
            PromptManager.closeProgressDialog();
            if (result == null) {
                return;
            }
            EventBus.getDefault().post(new RefreshTabSchoolEvent());
            showTipsDialog(result);
        });

        showPageLoading();
        queryData(mCurrentPage);
    }

    @Override
    public void loadData() {
    }

    /**
     * 自定义的提示框
     */
    private void showTipsDialog(OnekeyAppointSuccessBean bean) {
        // Only one tips dialog at a time. An older one is dismissed before the new one replaces
        // it.
        if (mDialog != null) {
            mDialog.dismiss();
        }

        mDialog = new Dialog(this);
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_yellow_btn, null);
        mDialog.setContentView(view);

        TextView content = (TextView) view.findViewById(R.id.tv_dialog_msg);
        // 设置标题
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
        title.setVisibility(View.VISIBLE);

        String str = String.format("您已成功预约%s节课，可在首页课程表中查看", bean.appointNum);
        // An appointNum of "0" switches to the failure title and message. Any other count keeps
        // the success text.
        if (TextUtils.equals("0", bean.appointNum)) {
            title.setText("一键预约失败");

            DataCollect.onClickEvent(getApplicationContext(),"CK_Oneclick_reservation_Fail");

            str = "很遗憾，未预约成功，请选择其它时间段的课程";
        }
        content.setText(str);

        DataCollect.onClickEvent(getApplicationContext(),"CK_Oneclick_reservation_Successful", Pair.create("count", bean.appointNum));

        View ok = view.findViewById(R.id.btn_dialog_ok);
        // The dialog can't be cancelled, so the OK button is the only way out, and it always
        // finishes the activity.
        mDialog.setCancelable(false);
        ok.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            finish();
        });
        mDialog.show();
    }

    private int totalScrollHeight = 0;
    boolean hasCannotCancelCourse = false;
    @Override
    public void onClick(View view) {
        // The activity itself listens on the book button; clicks on any other id go to the base
        // class.
        if (view.getId() == R.id.btn_ok) {
            confirmOrder();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

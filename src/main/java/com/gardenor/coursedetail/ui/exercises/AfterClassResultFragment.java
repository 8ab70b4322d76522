/*
 * Shows the result screen for a finished after-class homework. loadData reads the homework id from
 * the arguments, plays a completion sound and loads the avatar. When the network is up, it asks
 * CourseTaskViewModel for the result. A result arriving on afterResultLiveData is kept in mInfo
 * and drawn by fillData and buildDesc, while a null result shows an error page. The share dialog
 * from startShare requests a task message after a successful share of an unshared result, and any
 * reply on taskMessageLiveData marks mInfo as shared.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.annotation.Nullable;

import app.classroom.AppState;

import bridge.BridgeEvent;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.kid.biz.coursedetail.exercises.bean.AfterResultBean;
import com.gardenor.coursedetail.util.CourseDetailUtils;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.coursedetail.viewmodel.CourseTaskViewModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：课后作业结果
 */
public class AfterClassResultFragment extends AbsLifecycleFragment {
    /**
     * CourseExercisesActivity.onJumpFragment switches on this id to create this fragment.
     */
    public static final int FID = 20600;
    private View mRoot;
    private RecycleImageView mIvPhoto;
    private CustomTextView mTvSentenceNum;
    private CustomTextView mTvWordNum;
    private CustomTextView mTvHintCount;
    private CustomTextView mTvHint;
    private CourseTaskViewModel mViewModel;
    private String mHomeWorkId;
    private AfterResultBean mInfo;
    private CustomTextView mTvDesc;
    private ShareDialog mShareDlg;

    @Override
    public int getLayoutId() {
        return CourseDetailResources.LayoutRes.fragment_task_after_class_result;
    }

    @Override
    public void initParam(@Nullable Bundle arguments) {
        // The view model lives in a field so the result observers and the share listener use the
        // same instance.
        mViewModel = createStateful(CourseTaskViewModel.class);
    }

    @Override
    public void initView(@Nullable View view) {
        // Without a root view none of the text and image fields are bound.
        if (view == null) return;
        mRoot = view;
        mTvHint = view.findViewById(CourseDetailResources.IdRes.mTvHint);
        mTvHintCount = view.findViewById(CourseDetailResources.IdRes.mTvHintCount);
        mIvPhoto = view.findViewById(CourseDetailResources.IdRes.mIvPhoto);
        mTvWordNum = view.findViewById(CourseDetailResources.IdRes.mTvWordNum);
        mTvSentenceNum = view.findViewById(CourseDetailResources.IdRes.mTvSentenceNum);
        mTvDesc = view.findViewById(CourseDetailResources.IdRes.mTvDesc);
        // Posts a BridgeEvent with code 10002 on the default EventBus, the same event the
        // before-class result screen posts.
        EventBus.getDefault().post(new BridgeEvent(10002));
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        // Without arguments nothing happens: no sound, no avatar, no request.
        if (bundle == null) return;
        // This homework id is used both to fetch the result and to fetch the task message after
        // sharing.
        mHomeWorkId = bundle.getString("id");
        CourseDetailUtils.playSound(getActivity(), CourseDetailResources.StringIds.complete);
        //设置头像
        mIvPhoto.loadImage(AppState.avatarUrl, ImageDisplayHelper.buildRoundedOptions(CourseDetailResources.DrawableRes.icon_task_default_photo, DensityUtils2.dp2px(200f)));
        // Offline, only a toast is shown and no observer is registered, so the views keep their
        // layout defaults.
        if (NetworkUtils.isNetworkAvailable(AppInfoUtils.getAppContext())) {
            PromptManager.showProgressDialog(getActivity());
            // The request goes out before the observers attach; LiveData hands its latest value to
            // an observer once it is attached and its owner is active, so an early reply is not
            // lost.
            mViewModel.fetchAfterResult(mHomeWorkId);
            mViewModel.afterResultLiveData.observe(this,afterResultBean -> {
                // The progress dialog closes on every delivery, whether the result is null or not.
                PromptManager.closeProgressDialog();
                if (afterResultBean == null) {
                    showPageError(CourseDetailResources.DrawableRes.icon_no_internet, "获取数据错误");
                } else {
                    mInfo = afterResultBean;
                    fillData();
                }
            });
            // The reply's content is ignored; any delivery flips isShare to 1, so later successful
            // shares do not request the message again.
            mViewModel.taskMessageLiveData.observe(this,msgResult->{
                mInfo.isShare = 1;
            });

        } else {
            PromptManager.showToast("网络异常");
        }
    }

    private void fillData() {
        if (mInfo == null) return;
        mTvHint.setText(mInfo.desc + "完成作业!So easy");
        // For example, completedNum 3 shows as "3次！".
        mTvHintCount.setText(mInfo.completedNum + "次！");
        // Concatenating with an empty string hands setText text rather than a number.
        mTvWordNum.setText("" + mInfo.wordNum);
        mTvSentenceNum.setText("" + mInfo.sentenceNum);
        buildDesc();
    }

    private void buildDesc() {
        // Without a beat rate, mTvDesc keeps whatever text the layout gives it.
        if (mInfo == null || mInfo.beatRate == null) return;
        String appName = getString(CourseDetailResources.StatusRes.app_name);
        String desc = "已超过" + mInfo.beatRate + "%的" + appName + "学员";
        SpannableString ss = new SpannableString(desc);
        // The span starts after the three-character prefix and covers the rate plus the percent
        // sign; for beatRate "85", index is 3 + 2 + 1 = 6, so characters 3 to 5, "85%", get the
        // color and 1.5x size.
        int index = 3 + mInfo.beatRate.length() + 1;
        // Any exception from parsing the color or setting the spans is printed, and the
        // description text is then left unset.
        try {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f99514")), 3, index,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(1.5f), 3, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvDesc.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog and its share content are built only on the first call; later calls show the same
     * dialog with the first call's title, text, image and link.
     */
    private void startShare(String title, String content, String icon, String url) {
        if (mShareDlg == null) {
            mShareDlg = new ShareDialog(getActivity() ,0.8f);
            mShareDlg.setShareListener(new ShareHelper.ShareListener() {
                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    super.onError(share_media, throwable);
                    PromptManager.showToast("分享失败");
                }

                @Override
                public void onSuccess(SHARE_MEDIA share_media) {
                    super.onSuccess(share_media);
                    PromptManager.showToast("分享成功");
                    // After a success the dialog is closed; the message is requested only while
                    // the loaded result is still unshared.
                    mShareDlg.dismiss();
                    if (mInfo != null && mInfo.isShare == 0) {
                        mViewModel.fetchTaskMessage(mHomeWorkId);
                    }
                }
            });
            ShareContent shareContent = new ShareContent();
            shareContent.type = 0;
            shareContent.title = title;
            shareContent.description = content;
            shareContent.imageUrl = icon;
            shareContent.url = url;
            mShareDlg.setShareContent(shareContent);
        }
        mShareDlg.show();
    }

    @Override
    public void onClick(View v) {
        // Only the mBtnCom button is handled here, by finishing the host activity; other views go
        // to the base class.
        if (v.getId() == CourseDetailResources.IdRes.mBtnCom) {
            Activity activity = getActivity();
            if (activity != null) activity.finish();

        } else
            super.onClick(v);
    }
}

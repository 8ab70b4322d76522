/*
 * Builds and shows the preview-class dialogs: report result, evaluation, exit confirmation and
 * issue report, each through the SelfDialog builder with a content holder, header and footer
 * layouts, centred and not cancelable. Dialog width and one header height are scaled from the
 * screen width in pixels by a shared ratio. Click handlers check the holder's state, drop rapid
 * repeat taps through ClickGuard and then either notify the caller's TitleBarCallback or pass to
 * submitReport and submitEvaluation, which check the network before sending.
 */
package com.gardenor.previewclass.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.util.ClassReportLog;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnCancelListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnClickListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnItemClickListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.SelfDialog;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.previewclass.ResourceIds;
import com.gardenor.previewclass.evaluate.EvaluationSubmitter;

import app.classroom.AppState;
import app.h5.TitleBarCallback;

import java.util.List;

public final class PreviewClassDialogs {
    /**
     * Used as widthPixels * base * ratio; for example, a 1334 px wide screen gives 1334 * 420 *
     * 0.0014992504 ≈ 840 for the dialog width.
     */
    protected static final float DIALOG_WIDTH_RATIO = 0.0014992504F;

    /**
     * Always reads the application context's metrics, not those of the context the dialog is shown
     * in.
     */
    public static DisplayMetrics getDisplayMetrics2() {
        return AppInfoUtils.getAppContext().getResources().getDisplayMetrics();
    }

    /**
     * 显示举报结果
     */
    public static void showReportIssueResult(final Context context, int headerId, int footerId, boolean isSuccess) {
        // Falls back to a base of 420 when the metrics are null; the product is then passed to
        // DensityUtils2.toPixelSize.
        int width = DensityUtils2.toPixelSize(getDisplayMetrics2() == null ? 420f : getDisplayMetrics2().widthPixels * 420 * DIALOG_WIDTH_RATIO);
        ResourceHolder holder = new ResourceHolder(ResourceIds.LayoutIds.selfdialog_reportissueresult_content);
        SelfDialog.newDialog(context)
                .setContentHolder(holder)
                .setHeader(headerId, true)
                .setFooter(footerId, true)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(width)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public boolean onClick(@NonNull SelfDialog selfDialog, @NonNull View v) {
                        // Only the dial view acts here; every tap returns true.
                        if (v.getId() == ResourceIds.ViewIds.dail_kefu) {
                            // 联系客服
                            AppExitUtil.dial(context, UserInfoHelper.getHotline());
                        }
                        return true;
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull SelfDialog selfDialog, @NonNull Object data, @NonNull View itemView, int position) {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(@NonNull SelfDialog selfDialog) {

                    }
                })
                .create()
                .show();

        // The title and tips views are looked up in the holder's containers after show(); both
        // outcomes use the same tips text and differ only in the title.
        TextView titleTv = (TextView) holder.headerContainer.findViewById(ResourceIds.ViewIds.title_tv);
        TextView tipsTv = (TextView) holder.contentContainer.findViewById(ResourceIds.ViewIds.tv_tips);
        if (isSuccess) {
            titleTv.setText("提交成功！");
            tipsTv.setText("如果您急需解决当前问题，请立即拨打客服电话！");
        } else {
            titleTv.setText("提交失败！");
            tipsTv.setText("如果您急需解决当前问题，请立即拨打客服电话！");
        }
    }


    /**
     * Shows the evaluation dialog. Close sends action 3 to the callback; submit first requires a
     * choice, then drops fast repeat taps, then sends the holder's comment and choice.
     */
    public static void showEvaluateDialog(final Activity activity, int headerId, int footerId, final CourseBean course, final TitleBarCallback callback) {
        int width = DensityUtils2.toPixelSize(getDisplayMetrics2() == null ? 420F : getDisplayMetrics2().widthPixels * 420 * DIALOG_WIDTH_RATIO);
        final EvaluateDialogHolder holder = new EvaluateDialogHolder(ResourceIds.LayoutIds.selfdialog_evaluation_content, activity);
        SelfDialog.newDialog(activity)
                .setContentHolder(holder)
                .setHeader(headerId, true)
                .setFooter(footerId, true)
                .setCancelable(false)
                .setHeaderOnclicEnable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(width)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public boolean onClick(@NonNull SelfDialog selfDialog, @NonNull View v) {
                        if (v.getId() == ResourceIds.ViewIds.btn_close) {
                            callback.onAction(3);
                        } else if (v.getId() == ResourceIds.ViewIds.title_tv) {
                            // Taps on the header title return false, as do the failed checks
                            // below.
                            return false;
                        } else if (v.getId() == ResourceIds.ViewIds.btn_submit) {
                            // The choice check comes before ClickGuard, so the toast appears on
                            // every tap while nothing is chosen.
                            if (!holder.isEvaluated()) {
                                PromptManager.showToast(AppInfoUtils.getAppContext(), "请选择是否愿意继续上预习课");
                                return false;
                            }
                            if (ClickGuard.isFastClick()) {
                                return false;
                            }
                            submitEvaluation(holder, course, holder.getEvaluateListener(), callback);
                        }

                        return true;
                    }
                })
                .create()
                .show();

    }

    /**
     * 显示退出课堂
     */
    public static void showExitClassDialog(final Activity activity, int headerId, int footerId, final TitleBarCallback callback) {
        // Same width scaling as the other dialogs.
        int width = DensityUtils2.toPixelSize(getDisplayMetrics2() == null ? 420F : getDisplayMetrics2().widthPixels * 420 * DIALOG_WIDTH_RATIO);
        final ExitClassHolder holder = new ExitClassHolder(ResourceIds.LayoutIds.selfdialog_exitclass_content);
        SelfDialog.newDialog(activity)
                .setContentHolder(holder)
                .setHeader(headerId, true)
                .setFooter(footerId, true)
                .setCancelable(false)
                .setHeaderOnclicEnable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(width)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public boolean onClick(@NonNull SelfDialog selfDialog, @NonNull View v) {
                        if (v.getId() == ResourceIds.ViewIds.exit_class_btn) {// 确认退出课堂
                            // Confirming exit sends the same action 3 as closing the evaluation
                            // dialog.
                            callback.onAction(3);
                        }
                        return true;
                    }
                })
                .create()
                .show();

        // headerContainer is assigned only in ExitClassHolder.getView, so this lookup must come
        // after the dialog has built its view.
        FrameLayout mCourseHeader = (FrameLayout) holder.headerContainer.findViewById(ResourceIds.ViewIds.exitclass_header_layout);
        // The header height uses the same scaling with a base of 80, and the int cast truncates; a
        // 1334 px wide screen gives 160.
        float headerHeight = getDisplayMetrics2() == null ? 80F : getDisplayMetrics2().widthPixels * 80
                * DIALOG_WIDTH_RATIO;
        ViewGroup.LayoutParams layoutParams = mCourseHeader.getLayoutParams();
        layoutParams.height = (int) headerHeight;
        mCourseHeader.setLayoutParams(layoutParams);


    }

    /**
     * 显示举报问题对话框
     */
    public static void showReportIssueDialog(final Activity activity, int headerId, int footerId, List<PreviewClassInfoBean.QuestionBean> questionList, String showBits) {
        // Shows the issue report dialog; submit needs at least one selected question, then passes
        // ClickGuard, then sends the selection through submitReport.
        int width = DensityUtils2.toPixelSize(getDisplayMetrics2() == null ? 420f : getDisplayMetrics2().widthPixels * 420 * DIALOG_WIDTH_RATIO);
        final ReportIssueHolder holder = new ReportIssueHolder(ResourceIds.LayoutIds.selfdialog_reportissue_content, questionList, activity, showBits);

        SelfDialog.newDialog(activity)
                .setContentHolder(holder)
                .setHeader(headerId, true)
                .setFooter(footerId, true)
                .setCancelable(false)
                .setHeaderOnclicEnable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(width)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public boolean onClick(@NonNull SelfDialog selfDialog, @NonNull View v) {
                        // Close does nothing here beyond returning true.
                        if (v.getId() == ResourceIds.ViewIds.btn_close) {

                        } else if (v.getId() == ResourceIds.ViewIds.btn_submit) {
                            if (!holder.hasSelection()) {
                                PromptManager.showToast(AppInfoUtils.getAppContext(), "请至少选择一个问题标签，可多选");
                                return false;
                            }
                            if (ClickGuard.isFastClick()) {
                                return false;
                            }
                            submitReport(activity, holder.getLoadCallback(), holder);

                        } else if (v.getId() == ResourceIds.ViewIds.title_tv) {
                            return false;
                        }
                        return true;
                    }
                })
                .create()
                .show();

    }


    /**
     * When offline the callback, if any, gets onError(null) and no request is made; otherwise the
     * selection is sent as JSON with AppState.REPORT_SOURCE as the source.
     */
    private static void submitReport(Activity activity, ClassReportLog.ReportCallback loadCallback, ReportIssueHolder holder) {
        if (!NetworkUtils.isConnected(AppInfoUtils.getAppContext())) {
            if (loadCallback != null) {
                loadCallback.onError(null);
            }
            return;
        } else {
            ClassReportLog.reportQuestion(activity, holder.buildSelectionJson(), "", AppState.REPORT_SOURCE, "", loadCallback);
        }
    }


    /**
     * When offline the listener gets onFailure(null), which for EvaluateDialogHolder closes the
     * progress dialog and shows the failure toast. When online the click event is logged before
     * the evaluation is submitted.
     */
    private static void submitEvaluation(EvaluateDialogHolder holder, CourseBean course, EvaluationSubmitter.EvaluationListener listener, TitleBarCallback callback) {
        if (!NetworkUtils.isConnected(AppInfoUtils.getAppContext())) {
            if (listener != null) {
                listener.onFailure(null);
            }
        } else {
            String comment = holder.getComment();
            String evaluation = holder.getEvaluation();

            // course must be non-null here, since appointId is read directly.
            Pair<String, String> param0 = new Pair<String, String>("appoint_id", course.appointId + "");
            Pair<String, String> param1 = new Pair<String, String>("review_contents", comment);
            // review_type is "1" only for the satisfactory choice and "2" otherwise; the submit
            // handler already blocks the empty case.
            Pair<String, String> param2 = new Pair<String, String>("review_type", TextUtils.equals(evaluation, "satisfactory") ? "1" : "2");

            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_CTP_REVIEWED", param0, param1, param2);
            EvaluationSubmitter.submitEvaluation(AppInfoUtils.getAppContext(), evaluation, comment, course, listener, callback);
        }

    }


}

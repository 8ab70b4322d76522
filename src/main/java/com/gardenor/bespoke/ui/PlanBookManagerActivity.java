/*
 * Screen for managing the current study plan. One row opens PlanBookBespokeActivity, one fetches
 * usage notes and shows them in a notice dialog, one ends the plan after a confirmation dialog,
 * and a switch keeps the class-reminder flag. The three rows use the activity as their click
 * listener, so their taps all arrive in onClick. The reminder flag lives only in local
 * preferences. Fetching the notes and ending the plan are network calls whose callbacks show the
 * result, finish the page, or show a retry toast.
 */
package com.gardenor.bespoke.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.ICourseService;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.network.request.RequestBuilder;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.bespoke.bean.NoticeUseBean;
import com.gardenor.bespoke.view.NoticeDialogs;
import com.gardenor.common.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import app.binding3.ActivityPlanBookManagerBinding;
import app.classroom.AppState;
import app.res.R;

/**
 * 管理规划：规划约课、使用须知、上课提醒开关和结束规划
 */
public class PlanBookManagerActivity extends BaseActivity {
    /**
     * Base path of the learning-plan endpoints; stopPlan puts the configured base URL before it
     * and the stop action after it.
     */
    private static final String PLAN = "/platform_gateway/userprofile/v1/student/learning_plan";
    /** 上课提醒开关（本机保存） */
    private static final String SP_FILE = "study_plan";
    private static final String KEY_WARN = "plan_warn";

    private ActivityPlanBookManagerBinding mBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_book_manager;
    }

    @Override
    public void initParam(@Nullable Bundle extras) {
    }

    @Override
    public void initView(@NonNull View view) {
        initTitle("管理规划");
        mBinding = ActivityPlanBookManagerBinding.bind(view);
        mBinding.bespokeSet.setOnClickListener(this);
        mBinding.planInstruction.setOnClickListener(this);
        mBinding.stopPlan.setOnClickListener(this);
        // An unset flag reads as true, so reminders show as on until the user turns them off.
        mBinding.switchWarn.setOpened(SpUtils.getBoolean(SP_FILE, KEY_WARN, true));
        mBinding.switchWarn.setOnStateChangedListener(new ch.ielse.view.SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(ch.ielse.view.SwitchView view) {
                // Each callback sets the shown state itself and saves the same value, so the
                // switch and what the next visit reads stay equal.
                view.setOpened(true);
                SpUtils.putBoolean(SP_FILE, KEY_WARN, true);
            }

            @Override
            public void toggleToOff(ch.ielse.view.SwitchView view) {
                view.setOpened(false);
                SpUtils.putBoolean(SP_FILE, KEY_WARN, false);
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound rows; a click from any other view falls
        // through and does nothing.
        if (v == mBinding.bespokeSet) {
            startActivity(new Intent(this, PlanBookBespokeActivity.class));
        } else if (v == mBinding.planInstruction) {
            showInstruction();
        } else if (v == mBinding.stopPlan) {
            // The plan is stopped only from confirm; cancel leaves everything as it is.
            PageRouterUtil.getCourseService().showPlanBookDialog(this, "结束规划", "结束后本期规划不再计算，确定结束吗？", "确定", "取消", new ICourseService.IPlanBookCallBack() {
                @Override
                public void confirm() {
                    stopPlan();
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    private void showInstruction() {
        String url = ApiConfig.baseUrl + "/platform_gateway/pagerouter/v1/router/config?id=340027524035641344";
        // Both requests send the app key and the current user id from AppState as parameters.
        Map params = new HashMap();
        params.put("appkey", AppState.appKey);
        params.put("stu_id", AppState.userId);
        ((RequestBuilder) HttpClient.get(url).params(params)).execute(new BizCallback2<BizResponse<NoticeUseBean>>() {
            @Override
            public void onSuccessBiz(BizResponse<NoticeUseBean> result) {
                // The reply can arrive after the user has left; the dialog is then skipped instead
                // of being shown on a closing activity.
                if (!isFinishing()) {
                    NoticeDialogs.createNoticeDialog(PlanBookManagerActivity.this, result.data).show();
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                PromptManager.showToast("请再试一次");
            }
        });
    }

    private void stopPlan() {
        Map params = new HashMap();
        params.put("stu_id", AppState.userId);
        params.put("appkey", AppState.appKey);
        ((FormRequest) HttpClient.post(ApiConfig.baseUrl + PLAN + "/stop_plan").params(params)).execute(new BizCallback2<BizResponse<Object>>() {
            @Override
            public void onSuccessBiz(BizResponse<Object> result) {
                // A reply that reaches onSuccessBiz can still carry a failed business result,
                // which gets the same retry toast as a network error; the page stays open in both
                // failure cases.
                if (result.isSuccess()) {
                    // 约课tab回来时重新加载，没有规划时显示约课页
                    AppConfig.needRefreshBespoke = true;
                    finish();
                } else {
                    PromptManager.showToast("请再试一次");
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                PromptManager.showToast("请再试一次");
            }
        });
    }
}

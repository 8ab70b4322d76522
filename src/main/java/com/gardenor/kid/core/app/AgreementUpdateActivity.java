/*
 * Shows an updated user-agreement notice taken from the routed AgreementUpdateResp and blocks the
 * back key until the user decides. initView fills in the title, subtitle and content. In the
 * content, each 《…》 agreement name that has a jump URL becomes a coloured clickable span that also
 * logs analytics. Agreeing stores the response's updateFlag and closes the page, whether the user
 * agrees directly or in the confirm dialog that rejecting opens; exiting from that dialog posts
 * QuitAppEvent instead and stores nothing.
 */
package com.gardenor.kid.core.app;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.AgreementUpdateResp;
import com.gardenor.course.schedule.helper.UpdateFlagHelper;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.event.QuitAppEvent;
import com.gardenor.kid.core.helper.AgreementsHelper;
import com.gardenor.kid.view.AgreementDialog;

import org.greenrobot.eventbus.EventBus;

public class AgreementUpdateActivity extends AbsLifecycleActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    /**
     * ARouter.inject fills this from the route extra of this name; if it is null or its tips is
     * null, initView closes the page at once.
     */
    @Autowired(name = "agreement_data")
    AgreementUpdateResp mAgreementUpdate;

    /**
     * Holds only the most recent reject-confirm dialog; showDialog dismisses the previous one
     * before replacing it.
     */
    private AgreementDialog mDialog;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        // Injection must come before the null check below, because mAgreementUpdate is only set
        // here.
        ARouter.getInstance().inject(this);
        showTitle(false);

        if (mAgreementUpdate == null || mAgreementUpdate.tips == null) {
            finish();
            return;
        }

        if (!TextUtils.isEmpty(mAgreementUpdate.tips.title)) {
            tvTitle.setText(mAgreementUpdate.tips.title);
        }
        if (!TextUtils.isEmpty(mAgreementUpdate.tips.subTitle)) {
            tvSubTitle.setText(mAgreementUpdate.tips.subTitle);
        }

        String content = mAgreementUpdate.tips.content;
        if (!TextUtils.isEmpty(content)) {
            SpannableString spannableString = new SpannableString(mAgreementUpdate.tips.content);
            // The first 《 and the last 》 bound the run of agreement names, and a missing mark
            // (index -1) or a reversed pair fails the check below. For example, in 请阅读《A》、《B》
            // start is 3 and end is 9, which gives 《A》、《B》; splitting on 、 then yields 《A》 and
            // 《B》.
            int start = content.indexOf("《");
            int end = content.lastIndexOf("》");
            if (start < end && start >= 0 && end < content.length()) {
                String protocols = content.substring(start, end + 1);
                String[] split = protocols.split("、");

                // 给所有链接添加埋点、wrapperClick 帮助自动识别所有链接添加点击事件
                for (int i = 0; i < split.length; i++) {
                    String agreement = split[i];
                    String url = AgreementsHelper.getJumpUrl(agreement.trim());
                    // Names without a jump URL stay plain text, with no click handler or tracking.
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    AgreementsHelper.wrapperClick(spannableString, agreement, url, Color.parseColor("#FF9C29"), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The id is looked up at click time from the same trimmed name used
                            // for the URL, and it is sent as policy_id in both the click event and
                            // the page-view event.
                            int id = AgreementsHelper.getIdByName(agreement.trim());
                            DataCollect.onClickEvent(MainApplication.inst(), "CK_PRIVACY_POLICY", Pair.create("policy_id", String.valueOf(id)));
                            DataCollect.onPvEvent(MainApplication.inst(), "PG_PRIVACY_POLICY_DETAILS", Pair.create("policy_id", String.valueOf(id)));
                        }
                    });
                }
            }
            tvContent.setText(spannableString);
            // LinkMovementMethod lets the TextView pass touches to the clickable spans; without it
            // the links would show but could not be tapped.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        tvReject.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reject:
                showDialog();
                DataCollect.onClickEvent(MainApplication.inst(), "CK_PRIVACY_UPDATE", Pair.create("opinion", "1"));
                break;
            case R.id.tv_agree:
                // In CK_PRIVACY_UPDATE, opinion 0 marks agree and 1 marks reject; agreeing saves
                // the server's updateFlag before finishing.
                UpdateFlagHelper.saveUpdateFlag(mAgreementUpdate.updateFlag);
                DataCollect.onClickEvent(MainApplication.inst(), "CK_PRIVACY_UPDATE", Pair.create("opinion", "0"));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_update;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initParam(Bundle bundle) {
        DataCollect.onPvEvent(MainApplication.inst(), "PG_PRIVACY_UPDATE");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the page can only be left by agreeing, or through exit or agree in
        // the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showDialog() {
        // Dismissing first stops a repeated reject tap from leaving an older dialog showing under
        // the new one.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        DataCollect.onPvEvent(MainApplication.inst(), "PG_PRIVACY_UPDATE_SURE");
        mDialog = new AgreementDialog(this, R.style.MyFullDialog);
        mDialog.setCallback(new AgreementDialog.Callback() {
            @Override
            public void onExit() {
                mDialog.dismiss();
                // Exiting from the dialog posts QuitAppEvent for its subscribers and leaves the
                // stored update flag unchanged.
                EventBus.getDefault().post(new QuitAppEvent());
                DataCollect.onClickEvent(MainApplication.inst(), "CK_PRIVACY_UPDATE_SURE", Pair.create("opinion", "1"));
                finish();
            }

            @Override
            public void onAgree() {
                mDialog.dismiss();
                UpdateFlagHelper.saveUpdateFlag(mAgreementUpdate.updateFlag);
                DataCollect.onClickEvent(MainApplication.inst(), "CK_PRIVACY_UPDATE_SURE", Pair.create("opinion", "0"));
                finish();
            }
        });
        mDialog.show();
    }
}

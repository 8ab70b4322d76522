/*
 * Shows a blocking screen asking the user to accept updated agreements, and records the choice.
 * initView binds views and builds the texts from the unLogin agreement config, taken from the
 * account service or from a JSON copy in agreement.txt. Each agreement with a URL becomes a bold
 * clickable link placed both into the subtitle template and into a full-agreement line. Agreeing,
 * directly or from the reject dialog, stores consent and finishes with RESULT_OK. Exiting from the
 * dialog posts QuitAppEvent and finishes with RESULT_CANCELED. The back key is swallowed, so these
 * are the only ways out.
 */
package com.gardenor.login;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.FileUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.bean.event.QuitAppEvent;
import com.gardenor.login.widget.AgreementDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.classroom.AppState;

/**
 * 修改版本协议页面
 */
@Route(path = "/login/AgreementUpdate")
public class AgreementUpdateActivity extends AbsLifecycleActivity {

    /**
     * Read with 10 * 1024 = 10240 passed as the size argument, then parsed into
     * UserAgreementConfigBean when the text is not empty.
     */
    public static final String FILE_AGREEMENT = "agreement.txt";

    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;

    @BindView(R2.id.tv_reject)
    TextView tvReject;

    @BindView(R2.id.tv_agree)
    TextView tvAgree;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.tv_full_agreement)
    TextView mTvFullAgreement;

    /**
     * A field, not a local: it starts at 0 and is left at agreements.size() after the loop, so the
     * list is walked once per activity instance.
     */
    private int agreementIndex;
    /**
     * Holds at most one reject dialog; showDialog dismisses the old one before making a new one.
     */
    private AgreementDialog mDialog;

    @Override
    public void initParam(@Nullable Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_update;
    }

    @Override
    public void initView(@Nullable View view) {
        // Binding comes first, since the view fields are null until ButterKnife fills them.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        showTitle(false);
        tvReject.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        initAgreement();
    }

    @Override
    public void loadData() {

    }

    private void initAgreement() {
        // The service's unLogin section wins; the file copy is used only when the service, its
        // config, its userAgreement or its unLogin is null.
        IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/AccountService").navigation();
        String jsonAgreement = FileUtils.readString(this, FILE_AGREEMENT, 10 * 1024);
        UserAgreementConfigBean bean = null;
        if (!TextUtils.isEmpty(jsonAgreement)) {
            bean = JsonUtils.fromJson(jsonAgreement, UserAgreementConfigBean.class);
        }
        UserAgreementConfigBean.CommonAgreement unLogin = null;
        if (accountService != null && accountService.getUserAgreementConfigBean() != null && accountService.getUserAgreementConfigBean().getUserAgreement() != null && accountService.getUserAgreementConfigBean().getUserAgreement().getUnLogin() != null){
            unLogin = accountService.getUserAgreementConfigBean().getUserAgreement().getUnLogin();
        } else if (bean != null && bean.getUserAgreement() != null) {
            unLogin = bean.getUserAgreement().getUnLogin();
        }
        // With no unLogin config the method returns, and the title, subtitle and full-agreement
        // texts keep whatever the layout shows.
        if (unLogin == null) return;
        String title = unLogin.getTitle();
        tvTitle.setText(title);

        List<UserAgreementConfigBean.Agreement> agreements = unLogin.getAgreement();
        // A null agreement list also returns early, after the title is set but before the subtitle
        // and full text are built.
        if(agreements == null) return;


        String contents = unLogin.getContents();
        // Even when the service supplied unLogin, empty contents are filled from the file copy
        // when it has them.
        if (TextUtils.isEmpty(contents) && bean != null && bean.getUserAgreement() != null && bean.getUserAgreement().getUnLogin() != null) {
            contents = bean.getUserAgreement().getUnLogin().getContents();
        }
        SpannableStringBuilder agreementSSB = new SpannableStringBuilder("");
        SpannableStringBuilder fullSSB = new SpannableStringBuilder("");
        for (; agreementIndex < agreements.size(); agreementIndex++) {
            UserAgreementConfigBean.Agreement agreement = agreements.get(agreementIndex);
            // Null entries and entries with an empty URL add nothing to either builder.
            if(agreement == null) continue;

            String url = agreement.getUrl();
            String content = agreement.getTitle();

            if (!TextUtils.isEmpty(url)) {
                agreementSSB.append("\n");
                SpannableString spannableString = new SpannableString(content);
                // 设置点击事件
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // url is the value captured for this iteration, so each link opens its own
                        // page.
                        PageRouterUtil.openWebPage(AppInfoUtils.getAppContext(), url, null);

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#1E1E1E"));
                        ds.setUnderlineText(false);
                    }
                };
                // The same SpannableString goes into both builders; append copies its spans, so
                // the link, bold and transparent background work in both views.
                spannableString.setSpan(clickableSpan, 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //加粗
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //去除背景色
                spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#00000000")), 0, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                agreementSSB.append(spannableString);

                // The separator is added only when a link was already added.
                if (fullSSB.length() > 0) {
                    // Example: links A and B give the full text A 、B.
                    fullSSB.append(" 、");
                }
                fullSSB.append(spannableString);

            }
        }
        // Each link is preceded by a newline and this one closes the block, so links A and B
        // become \nA\nB\n.
        agreementSSB.append("\n");

        if (!TextUtils.isEmpty(contents)) {
            try {
                int indexOf = contents.indexOf("{useragreement}");
                // Without the placeholder indexOf is -1 and substring(0, -1) throws, so the catch
                // leaves the subtitle as the layout had it.
                String part1 = contents.substring(0, indexOf);
                // 15 is the length of {useragreement}, so part2 starts right after it; for
                // Read{useragreement}now, part1 is Read and part2 is now.
                String part2 = contents.substring(indexOf + 15);


                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
                spannableStringBuilder.append(part1).append(agreementSSB).append(part2);

                tvSubTitle.setText(spannableStringBuilder);
                // LinkMovementMethod is what lets the ClickableSpans receive taps.
                tvSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        SpannableStringBuilder fullAgreementSSB = new SpannableStringBuilder("");
        // The full line is bottom01, a space, the joined links, a space, bottom02; with no links
        // the two spaces sit side by side.
        fullAgreementSSB.append(getResources().getString(R.string.agreement_update_full_bottom01)).append(" ")
                .append(fullSSB).append(" ").append(getResources().getString(R.string.agreement_update_full_bottom02));
        mTvFullAgreement.setText(fullAgreementSSB);
        mTvFullAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_agree) {
            // Records opinion 0, then takes the same consent path as the dialog's agree button.
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(),"CK_PRIVACY_UPDATE", Pair.create("opinion", "0"));
            finishWithResultOk();
        } else if (id == R.id.tv_reject) {
            showDialog();

        }
    }

    private void finishWithResultOk() {
        // Consent is kept both in memory and in preferences, as 1 under privacy_agreed /
        // is_privacy_agreed.
        AppState.privacyAgreed = true;
        SpUtils.putInt("privacy_agreed", "is_privacy_agreed", 1);
        setResult(RESULT_OK);
        finish();
        // When permissions are not all granted, the closing animation is turned off.
        if (!PermissionUtils.isGranted(this)
                || !PermissionUtils.isAllGranted(this)) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes back, so the screen can't be dismissed without a choice.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showDialog() {
        if(mDialog != null){
            mDialog.dismiss();
        }
        mDialog = new AgreementDialog(this, R.style.MyFullDialog);
        mDialog.setListener(new AgreementDialog.AgreementListener() {
            @Override
            public void onExit() {
                mDialog.dismiss();
                // QuitAppEvent is handled by HomeActivity's quitApp, as registered in the
                // subscriber index.
                EventBus.getDefault().post(new QuitAppEvent());
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onAgree() {
                mDialog.dismiss();
                // The dialog's agree logs CK_PRIVACY_UPDATE_SURE instead, then takes the same path
                // as the main agree button.
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(),"CK_PRIVACY_UPDATE_SURE", Pair.create("opinion", "0"));
                finishWithResultOk();
            }
        });
        mDialog.show();
    }

}

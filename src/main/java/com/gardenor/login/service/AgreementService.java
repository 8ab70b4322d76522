/*
 * Routed service behind IAgreementService that gives other modules agreement hints, link URLs and
 * indexes. Every method delegates straight to AgreementHelper and the class keeps no state, so
 * init has nothing to prepare.
 */
package com.gardenor.login.service;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.agreement.IAgreementService;
import com.gardenor.login.helper.AgreementHelper;

import java.util.Map;

/**
 *  协议外部服务：登录页、关于页的协议提示与链接
 */
@Route(path = "/login/AgreementService")
public class AgreementService implements IAgreementService {

    @Override
    public void init(Context context) {

    }

    /**
     * 勾选框旁的“我已阅读并同意…”
     */
    @Override
    public SpannableString getLoginTip() {
        return AgreementHelper.buildAgreedHint();
    }

    /**
     * 未勾选时登录弹窗的提示
     */
    @Override
    public SpannableStringBuilder getLoginDialogTip() {
        return AgreementHelper.buildLoginAgreementHint();
    }

    @Override
    public SpannableString getAboutTip() {
        return AgreementHelper.buildAgreementText(AgreementHelper.getCopyright().toString());
    }

    @Override
    public Map<String, String> getAgreements() {
        return AgreementHelper.getAgreementUrlMap();
    }

    @Override
    public int getIdByName(String name) {
        return AgreementHelper.getAgreementIndex(name);
    }
}

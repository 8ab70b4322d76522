/*
 * Declares an ARouter provider that supplies styled agreement tips for the login screen, login
 * dialog and about page, a name-to-text map of agreements, and an integer id looked up by name.
 */
package com.gardenor.appstub.agreement;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * Service reached through ARouter by PageRouterUtil.getAgreementService().
 */
public interface IAgreementService extends IProvider {
    SpannableString getLoginTip();

    SpannableStringBuilder getLoginDialogTip();

    SpannableString getAboutTip();

    Map<String, String> getAgreements();

    int getIdByName(String name);
}

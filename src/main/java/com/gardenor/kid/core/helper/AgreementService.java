/*
 * Implements IAgreementService by forwarding each call to the static methods of AgreementsHelper,
 * so the tips, the title-to-URL map and the id lookup all come from that helper's fixed arrays.
 * Its init does nothing, so no setup call is needed first.
 */
package com.gardenor.kid.core.helper;

import android.content.Context;
import android.text.SpannableString;

import com.gardenor.appstub.agreement.IAgreementService;

import java.util.Map;

public class AgreementService implements IAgreementService {
    @Override
    public SpannableString getLoginTip() {
        return AgreementsHelper.getLoginTip();
    }

    @Override
    public SpannableString getAboutTip() {
        return AgreementsHelper.getAboutTip();
    }

    @Override
    public Map<String, String> getAgreements() {
        return AgreementsHelper.getAgreements();
    }

    @Override
    public int getIdByName(String name) {
        return AgreementsHelper.getIdByName(name);
    }

    @Override
    public void init(Context context) {

    }
}

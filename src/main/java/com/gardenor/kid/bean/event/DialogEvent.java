/*
 * Event saying which home dialogs should appear, plus three request-finished flags;
 * shouldShowDialog is true only after the user info, update and achievement requests have all
 * finished. The one-argument constructor marks only the achievement request finished and sets that
 * dialog's flag.
 */
package com.gardenor.kid.bean.event;

import com.gardenor.kid.bean.UserSampleRep;

public class DialogEvent {
    public boolean shouldShowUpdateDialog;
    public boolean shouldShowAchievementDialog;
    public boolean shouldShowTestLevelDialog;
    public boolean shouldShowPurchaseHintDialog;
    public boolean shouldShowHongbaoDialog;
    public UserSampleRep.WonderfulMoment wonderfulMoment;

    public boolean userInfoRequestFinished;
    public boolean updateRequestFinished;
    public boolean achievementRequestFinished;

    public boolean shouldShowDialog() {
        return userInfoRequestFinished && updateRequestFinished && achievementRequestFinished;
    }

    public DialogEvent() {
    }

    public DialogEvent(boolean shouldShowAchievementDialog) {
        this.achievementRequestFinished = true;
        this.shouldShowAchievementDialog = shouldShowAchievementDialog;
    }
}

/*
 * Collects which schedule-page dialogs should appear and which requests have returned. Each
 * response sets its finished flag and any shouldShow flag, and shouldShowDialog waits on only two
 * of the finished flags.
 */
package com.gardenor.course.bean.event;

import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.course.bean.CanaryReleaseResp;

/**
 * 课表页待展示弹窗的信息，各接口返回后置位
 */
public class DialogEvent {
    public boolean shouldShowUpdateDialog;
    public boolean shouldShowAchievementDialog;
    public boolean shouldShowTestLevelDialog;
    public boolean shouldShowPurchaseHintDialog;
    public boolean shouldShowUpgradeAgreementDialog;
    public CanaryReleaseResp releaseResp;
    public boolean shouldShowHongbaoDialog;
    public UserSampleRep.WonderfulMoment wonderfulMoment;

    /**
     * The finished flags record that a response arrived, whether or not its dialog should show.
     */
    public boolean userInfoRequestFinished;
    public boolean updateRequestFinished;
    public boolean achievementRequestFinished;
    public boolean canaryReleaseRequestFinished;
    public boolean userAgreementConfigFinished;
    public boolean tmkWeChatInfoFinished;

    /**
     * True only after the user info and update requests have finished, whatever the shouldShow
     * flags say.
     */
    public boolean shouldShowDialog() {
        return userInfoRequestFinished && updateRequestFinished;
    }

    public DialogEvent() {
    }

    /**
     * Marks only the achievement request finished.
     */
    public DialogEvent(boolean shouldShowAchievementDialog) {
        // Example: new DialogEvent(true) sets achievementRequestFinished and
        // shouldShowAchievementDialog to true and leaves the rest false, so shouldShowDialog()
        // still returns false.
        this.achievementRequestFinished = true;
        this.shouldShowAchievementDialog = shouldShowAchievementDialog;
    }
}

/*
 * Decides whether a guide dialog should be built for a given placement and, if so, builds it with
 * that placement's URL and page id taken from the bean's position data. It returns null when the
 * bean or position is missing, when there is no network, when a one-time placement has already
 * been shown, when a login token is present, or when the URL is empty. One-time placements record
 * that they were shown through SpUtils once the dialog is actually displayed.
 */
package com.gardenor.course.testcourse.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.SpUtils;

import app.classroom.AppState;

import resources.R;

/**
 * 加微信引导弹窗创建工厂
 */
public class TMKWeChatGuideDialogFactory {
    private TMKWeChatBean bean;
    private Activity activity;

    public TMKWeChatGuideDialogFactory(Activity activity, TMKWeChatBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public TMKWeChatGuideDialog createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType dialogType) {
        if (bean == null || bean.position == null) {
            return null;
        }
        // When offline, only the two home placements, bottom and exp, tell the user with a toast.
        // The others fail silently.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            if (dialogType == TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_BOTTOM || dialogType == TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_EXP) {
                PromptManager.showToast(activity, R.string.loading_view_net_error);
            }
            return null;
        }
        TMKWeChatGuideDialog dialog = null;
        String key = null;
        // Remains false for TYPE_HOME_BOTTOM and TYPE_HOME_EXP, which have no key and can
        // therefore be shown repeatedly. A null type matches no branch, so the URL stays empty and
        // null is returned.
        boolean hasShow = false;
        String url = "";
        String pageId = null;
        if (dialogType == TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_BESPOKE) {
            key = "hasShowTMKBesPoke";
            hasShow = SpUtils.getBoolean(key);
            url = bean.position.reserveUrl;
            pageId = bean.position.reservePageId;
        } else if (dialogType == TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_BOTTOM) {
            url = bean.position.bottomUrl;
            pageId = bean.position.bottomPageId;

        } else if (dialogType == TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_EXP) {
            url = bean.position.reserveBtnUrl;
            pageId = bean.position.reserveBtnPageId;

        } else if (dialogType == TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_INIT) {
            key = "hasShowTMKHome";
            hasShow = SpUtils.getBoolean(key);
            url = bean.position.indexUrl;
            pageId = bean.position.indexPageId;
        }

        // The dialog is built only when there is no login token.
        if (!hasShow && TextUtils.isEmpty(AppState.loginToken) && !TextUtils.isEmpty(url)) {
            dialog = new TMKWeChatGuideDialog(activity, url, bean, pageId, dialogType);
            // A final copy is needed so the anonymous listener can read the key.
            String finalKey = key;
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // The flag is written on show, not on creation, so a dialog built but never
                    // shown can still appear later.
                    if (!TextUtils.isEmpty(finalKey)) {
                        SpUtils.put(finalKey, Boolean.TRUE);
                    }
                }
            });
        }


        return dialog;
    }
}

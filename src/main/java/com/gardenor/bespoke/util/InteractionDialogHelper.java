/*
 * Shows one InteractionDialog at a time on the activity held by a weak reference, replacing any
 * dialog already shown under the same tag.
 */
package com.gardenor.bespoke.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.bespoke.view.InteractionDialog;

import java.lang.ref.WeakReference;

public class InteractionDialogHelper {

    public static void showInteractionDialog(WeakReference<Context> ref,
                                             String image,
                                             String title,
                                             String content,
                                             int skipType,
                                             String link) {

        // An image is required, plus at least one of link or title; otherwise nothing is shown.
        if (TextUtils.isEmpty(image)) return;

        if (TextUtils.isEmpty(link) && TextUtils.isEmpty(title)) return;

        // The referenced context must be a FragmentActivity or this cast throws; a cleared
        // reference just returns.
        FragmentActivity activity = (FragmentActivity) ref.get();
        if (activity == null) return;

        DialogFragment oldDialog =
                (DialogFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("interaction_dialog");
        if (oldDialog != null) oldDialog.dismiss();

        DialogFragment dialog = InteractionDialog.newInstance(image, title, content, skipType, link);
        // Back presses and outside touches do not close it.
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "interaction_dialog");
    }

}

/*
 * Shows a DialogFragment through a fresh transaction of the activity's support fragment manager.
 * It stores the tag under the "flag" argument key, turns off custom animations, and prints any
 * exception thrown by show instead of passing it on.
 */
package com.gardenor.youthclass.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class DialogShowHelper {
    private static final String FLAG_KEY = "flag";

    public static void showDialog(FragmentActivity activity, DialogFragment fragment, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString(FLAG_KEY, tag);
        fragment.setArguments(args);
        transaction.setCustomAnimations(0, 0, 0, 0);
        try {
            fragment.show(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialogWithArgs(FragmentActivity activity, DialogFragment fragment, String tag, Bundle args) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The caller's bundle is changed in place: its "flag" entry is overwritten with the tag,
        // and that same bundle becomes the fragment's arguments.
        args.putString(FLAG_KEY, tag);
        fragment.setArguments(args);
        transaction.setCustomAnimations(0, 0, 0, 0);
        try {
            fragment.show(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

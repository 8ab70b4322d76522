/*
 * Test helper that attaches a fragment to a bare FragmentActivity and polls its drawn view tree
 * for text. Call host first, then waitForText with the returned activity. Each round of
 * waitForText drains the main looper, lays the window out at a fixed 360x2000 px and gathers the
 * text of every visible TextView.
 */
package com.gardenor.kid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Hosts a home tab fragment in a plain FragmentActivity, as HomeActivity's content frame does, and reads its texts. */
public final class TabHost {

    /**
     * commitNow attaches the fragment synchronously, so its views exist by the time this returns.
     */
    public static FragmentActivity host(Fragment tab) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return activity;
    }

    /** Lets the main looper run (the backend answers on other threads) until some text shown contains text. */
    public static List<String> waitForText(FragmentActivity activity, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // Polling gives up after 150 rounds of 20 ms sleeps, about 3 s. It then returns the last
        // texts it gathered instead of failing, so the caller must assert on the result.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // An explicit measure and layout gives views sizes and lets containers that add
            // children during layout do so before texts are read.
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 360, 2000);
            // The list is cleared each round, so only texts from the current tree are returned.
            texts.clear();
            collect(root, texts);
            for (String t : texts) {
                if (t.contains(text)) {
                    return texts;
                }
            }
            Thread.sleep(20);
        }
        return texts;
    }

    private static void collect(View view, List<String> into) {
        // An INVISIBLE or GONE view cuts off its whole subtree, even children whose own visibility
        // is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }
}

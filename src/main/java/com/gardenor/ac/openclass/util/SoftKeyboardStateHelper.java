/*
 * Watches global layout passes on a root view to detect the soft keyboard. It compares the visible
 * window bottom with the root height and notifies the registered listeners only when the shown or
 * hidden state flips.
 */
package com.gardenor.ac.openclass.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听软键盘弹起和收起：根布局可见区域比整屏少四分之一以上时算键盘弹起
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    private final View mRootView;
    /**
     * A copy-on-write list, so a listener can add or remove listeners while being notified without
     * a ConcurrentModificationException.
     */
    private final List<SoftKeyboardStateListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Remembering the last state means each transition is reported once, not on every layout pass.
     */
    private boolean mKeyboardShown;

    public SoftKeyboardStateHelper(View rootView) {
        mRootView = rootView;
        // Registration happens at construction, so listeners added later hear only the transitions
        // that happen after they are added.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = mRootView.getRootView().getHeight();
        // Example: a root height of 2000 with the visible bottom at 1300 gives a difference of
        // 700. That is above 2000/4 = 500, so listeners get onKeyboardShown(700). A bottom of 1900
        // gives 100, at or under 500, so the state is hidden.
        int heightDiff = rootHeight - r.bottom;
        if (!mKeyboardShown && heightDiff > rootHeight / 4) {
            mKeyboardShown = true;
            for (SoftKeyboardStateListener l : mListeners) {
                l.onKeyboardShown(heightDiff);
            }
        } else if (mKeyboardShown && heightDiff <= rootHeight / 4) {
            mKeyboardShown = false;
            for (SoftKeyboardStateListener l : mListeners) {
                l.onKeyboardHidden();
            }
        }
    }

    public void addListener(SoftKeyboardStateListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(SoftKeyboardStateListener listener) {
        mListeners.remove(listener);
    }
}

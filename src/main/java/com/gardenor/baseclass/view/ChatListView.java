/*
 * A ListView for chat that follows new items only while the user is at the bottom. It reports
 * every touch-down to an optional listener before the usual list touch handling.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 聊天消息列表：停在底部时，新消息到来自动滚到最后一条；按下列表时通知页面收起键盘和常用语。
 */
public class ChatListView extends ListView {

    public interface HideKeyBoardListener {
        void hideKeyBoard();
    }

    private HideKeyBoardListener mHideKeyBoardListener;

    public ChatListView(Context context) {
        this(context, null);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With TRANSCRIPT_MODE_NORMAL the list scrolls to new data only when the last item is
        // already visible.
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
    }

    public void setHideKeyBoardListener(HideKeyBoardListener listener) {
        mHideKeyBoardListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN fires the callback, so it runs once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mHideKeyBoardListener != null) {
            mHideKeyBoardListener.hideKeyBoard();
        }
        // The event still reaches ListView, so scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }
}

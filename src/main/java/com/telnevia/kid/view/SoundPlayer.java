package com.telnevia.kid.view;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 播放一段音效（raw 资源），放完交给 PlayListener
 */
public class SoundPlayer {

    public interface PlayListener {
        /** 放完了；tag 为音效的资源 id */
        void onCompletion(MediaPlayer mp, Object tag);

        /** 没能播放：action 为 -1 */
        void onResult(Object tag, int action);
    }

    public static void play(Context context, final int resId, final PlayListener listener) {
        MediaPlayer mp = MediaPlayer.create(context, resId);
        if (mp == null) {
            if (listener != null) {
                listener.onResult(resId, -1);
            }
            return;
        }
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (listener != null) {
                    listener.onCompletion(player, resId);
                }
                player.release();
            }
        });
        mp.start();
    }
}

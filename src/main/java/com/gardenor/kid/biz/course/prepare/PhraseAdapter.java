/*
 * Adapter for phrase rows where tapping a row plays its audio through one MediaPlayer supplied by
 * the page. getView keeps each row's binding in the root view's tag and attaches a fresh click
 * listener on every bind. play resets the shared player, loads the URL and starts it once
 * asynchronous preparation finishes, so a new tap cuts off the phrase that was playing. release
 * frees the player, and the page decides when to call it.
 */
package com.gardenor.kid.biz.course.prepare;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardenor.kid.bean.DuanYuBean;

import java.io.IOException;
import java.util.List;

import app.databinding2.PhraseItemBinding;

/**
 * 短语列表：点一条播放它的读音，所有条目共用页面给的 MediaPlayer
 */
public class PhraseAdapter extends BaseAdapter {

    private final Context context;
    private final List<DuanYuBean> phrases;
    /**
     * Shared by every row and owned by the page; this adapter never creates it.
     */
    private final MediaPlayer player;

    public PhraseAdapter(Context context, List<DuanYuBean> phrases, MediaPlayer player) {
        this.context = context;
        this.phrases = phrases;
        this.player = player;
    }

    @Override
    public int getCount() {
        return phrases == null ? 0 : phrases.size();
    }

    @Override
    public DuanYuBean getItem(int position) {
        return phrases.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhraseItemBinding binding;
        if (convertView == null) {
            binding = PhraseItemBinding.inflateWithParent(LayoutInflater.from(context), parent, false);
            // The binding is kept in the tag so recycled rows skip inflating and lookups.
            // convertView is assumed to come from this adapter, so its tag holds a binding.
            binding.getRoot().setTag(binding);
        } else {
            binding = (PhraseItemBinding) convertView.getTag();
        }
        final DuanYuBean phrase = getItem(position);
        binding.tvText.setText(phrase.content);
        // Replaced on every bind because rows are recycled. The listener captures this position's
        // phrase, so a reused row plays its new phrase rather than the old one.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(phrase.url);
            }
        });
        return binding.getRoot();
    }

    private void play(String url) {
        // Rows without audio do nothing and leave any current playback running.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // reset returns the player to the idle state, the only state in which setDataSource is
            // allowed, whatever the player was doing before.
            player.reset();
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /** 页面离开时释放播放器 */
    public void release() {
        player.release();
    }
}

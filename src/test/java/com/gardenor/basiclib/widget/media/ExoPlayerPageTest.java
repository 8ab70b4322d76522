/*
 * Plays a video through the page the router picks once AppInfoUtils.setVideoError(1) has been
 * called. The test writes a short silent WAV file to the app cache and routes its file URI through
 * PageRouterUtil. It builds the ExoPlayerVideoActivity from the intent the router started and
 * listens on that page's player. It pumps the main looper until playback ends, tears the page
 * down, and checks the recorded state and playing events.
 */
package com.gardenor.basiclib.widget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.video.ExoPlayerVideoActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Once the other players have failed, a video opens on the ExoPlayer page, which plays it. */
@RunWith(RobolectricTestRunner.class)
public class ExoPlayerPageTest {

    /** Half a second of 8 kHz mono 16-bit silence as a WAV file. */
    private static File wav() throws Exception {
        // 8000 bytes of samples: 8000 samples a second × 2 bytes each × 0.5 s.
        int data = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // The header fields follow from the sample size. The RIFF size is 36 + data, which is the
        // whole file less its 8-byte id and size. Then come a 16-byte fmt chunk, PCM format 1, one
        // channel, 8000 Hz, byte rate 16000 (8000 × 2) and block align 2. The samples are never
        // written, so they stay zero from allocate, which is silence.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.wav");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // array() returns the whole backing array, so the zero samples after the header are
            // written too.
            out.write(b.array());
        }
        return f;
    }

    @Test
    public void aLocalFilePlaysOnTheExoPlayerPage() throws Exception {
        AppInfoUtils.setVideoError(1);
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.openVideoActivity(lesson, Uri.fromFile(wav()).toString(), "回放");
        ActivityController<ExoPlayerVideoActivity> page = Robolectric.buildActivity(ExoPlayerVideoActivity.class,
                shadowOf(lesson).getNextStartedActivity()).setup();
        Player player = ((PlayerView) page.get().findViewById(R.id.mExoPlayerView)).getPlayer();
        List<String> seen = new ArrayList<>();
        // The listener is added after setup, so events from before it are missed; the checks only
        // need one "playing true" and the final three events.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                seen.add("state " + state);
            }

            @Override
            public void onIsPlayingChanged(boolean playing) {
                seen.add("playing " + playing);
            }
        });
        // At most 300 rounds, about 3 s. The real sleep lets the player's own thread advance, and
        // idleFor runs the main-thread callbacks it posts.
        for (int i = 0; i < 300 && player.getPlaybackState() != Player.STATE_ENDED; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        page.pause().stop().destroy();
        // it played (ready, playing) to the end of the file; the page's release stopped the player
        assertTrue(seen.toString(), seen.contains("playing true"));
        // STATE_ENDED is 4 and STATE_IDLE is 1: the file ran to its end, playing stopped, and the
        // page's destroy left the player idle.
        assertEquals(Arrays.asList("state 4", "playing false", "state 1"), seen.subList(seen.size() - 3, seen.size()));
    }
}

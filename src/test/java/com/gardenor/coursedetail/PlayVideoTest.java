/*
 * Opens the preview video page through the router and plays it on Robolectric's fake system
 * player. setUp installs a create listener that gives each new player a 640×360 picture and
 * records it in players, and the tests read the latest player from that list. openPreviewVideo()
 * checks which activity the router picked, builds it, and fires the surface callbacks so the
 * player is set up and started. The three tests register what the player will do with the URL
 * before opening the page: a normal playback, an error at one second, or a data source that
 * throws.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.coursedetail.ui.video.ExoPlayerVideoActivity;
import com.gardenor.coursedetail.ui.video.VideoActivity;
import com.gardenor.kid.LocalBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The plain video page (/coursedetail/PlayVideo) the course detail opens for its preview video
 * (PageRouterUtil.openVideoActivity with the video's url and the title 预习视频). The system player is
 * Robolectric's ShadowMediaPlayer; the surface callbacks are driven as the platform would.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    private static final String URL = "http://localhost/video/preview_c11.mp4";

    /**
     * Filled by the create listener. A new player may be created on each open, so the tests read
     * the last entry.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        LocalBackend.get();
        // ShadowMediaPlayer never reports a picture size; a real video has one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 640);
            ReflectionHelpers.setField(shadow, "videoHeight", 360);
            players.add(shadow);
        });
    }

    @Test
    public void previewVideoPlaysTheUrlTheCourseDetailPassed() {
        // Declares a 125 000 ms duration with no preparation delay, so the player prepares at once
        // and the maximum time reads 02:05 (125 s).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(125000, 0));
        VideoActivity activity = openPreviewVideo();

        // The most recent player is the one created by this page.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(URL), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_loading_anim).getVisibility());
        assertEquals("02:05", ((TextView) activity.findViewById(R.id.tv_max_time)).getText().toString());
    }

    @Test
    public void aPlayerErrorSaysSoAndTheNextVideoOpensInTheExoPlayerPage() {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(125000, 0);
        // Schedules an IO error one second into playback. The idleFor below advances the clock
        // exactly that far so the error fires.
        info.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), info);
        VideoActivity activity = openPreviewVideo();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("播放视频出错，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_loading_anim).getVisibility());
        // A second open through the router after the error must resolve to the ExoPlayer page
        // rather than VideoActivity.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.openVideoActivity(detail, URL, "预习视频");
        assertEquals(ExoPlayerVideoActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVideoThePlayerCannotOpenSaysSo() {
        // Makes setDataSource throw for this URL, so the page fails before playback starts.
        ShadowMediaPlayer.addException(DataSource.toDataSource(URL), new IOException("unreachable"));
        VideoActivity activity = openPreviewVideo();

        assertEquals("播放视频出错，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_loading_anim).getVisibility());
    }

    /**
     * Opens the page the way the course detail does, and fails at once if the router targets
     * another activity.
     */
    private static VideoActivity openPreviewVideo() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.openVideoActivity(detail, URL, "预习视频");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();

        SurfaceView surface = activity.findViewById(R.id.video_surfaceview);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(surface)).getFakeSurfaceHolder();
        // The page must have registered a callback; without one, the player would never get a
        // surface and never start.
        assertTrue(!holder.getCallbacks().isEmpty());
        // Iterates over a copy so that a callback that changes the holder's list does not disturb
        // the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Runs the work posted by the callbacks and the player, such as preparing, starting and
        // hiding the loading animation, before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}

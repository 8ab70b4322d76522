/*
 * Opens the rewind page for an archived playback record, presses its activate button, and waits
 * for the countdown to appear. The record and its URL list go into the intent, so the page sees
 * the same URL that the backend's restores map is later checked for. Polling is needed because the
 * restore request completes on another thread before the main looper updates the views.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.ui.video.CourseRewindActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import server.LessonMethodApi;

/** A lesson's archived playback (回放, status 2): the student activates it, the backend restores it, the countdown runs. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackRestoreTest {
    /**
     * The lesson-method part of the local backend, which records each restore it is asked for,
     * keyed by video URL.
     */
    private LessonMethodApi api;

    @Before
    public void setUp() {
        api = LessonMethodApi.of(LocalBackend.get());
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void activatingAnArchivedPlaybackAsksTheBackendAndStartsTheCountdown() {
        String video = "http://127.0.0.1/lookback/ap9.mp4";
        RecordItem item = new RecordItem();
        item.type = "lookBack";
        // Status 2 marks the playback as archived, which is why the activate button is visible at
        // first.
        item.status = 2;
        item.multiVideoUrl = new ArrayList<>();
        item.multiVideoUrl.add(video);
        // The URL list is passed both on its own and inside the record, and the assertion later
        // looks the URL up in the backend's restores.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseRewindActivity.class)
                .putStringArrayListExtra("urls", item.multiVideoUrl).putExtra("record_item", item);
        CourseRewindActivity activity = Robolectric.buildActivity(CourseRewindActivity.class, intent).setup().get();

        View activate = activity.findViewById(R.id.activate_button);
        assertEquals(View.VISIBLE, activate.getVisibility());
        activate.performClick();
        // Polls for up to 200 rounds of 20 ms, draining the main looper each round, until the
        // countdown text shows.
        for (int i = 0; i < 200 && activity.findViewById(R.id.time_left_text).getVisibility() != View.VISIBLE; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(api.restores.containsKey(video));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.time_left_text).getVisibility());
        // Once restored, the activate button is hidden with INVISIBLE rather than GONE, so it
        // keeps its place in the layout.
        assertEquals(View.INVISIBLE, activate.getVisibility());
    }
}

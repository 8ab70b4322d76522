package com.gardenor.course.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.gardenor.kid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The guide's treasure box: the open button drops the box and lifts the golden out; a tap releases it. */
@RunWith(RobolectricTestRunner.class)
public class TreasureBoxViewTest {

    @Test
    public void aTapWhileTheBoxDropsDoesNotReleaseTheGoldenBeforeItShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TreasureBoxView box = new TreasureBoxView(activity);
        activity.setContentView(box);
        box.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        box.layout(0, 0, 360, 640);
        idleFor(700);

        box.findViewById(R.id.iv_btn_open).performClick();
        box.performClick(); // while the box still drops
        idleFor(500);

        View golden = box.findViewById(R.id.ll_golden);
        assertEquals(View.VISIBLE, golden.getVisibility());
        assertEquals(1f, golden.getAlpha(), 0f);
        // released 2 s after opening: it fades out
        idleFor(2500);
        assertEquals(0f, golden.getAlpha(), 0f);
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}

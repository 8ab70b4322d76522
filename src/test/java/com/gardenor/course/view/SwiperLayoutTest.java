/*
 * Drives a SwiperLayout holding three notices through Robolectric's paused main looper and checks
 * where its children sit after slides, a layout pass and a reload. The first child's top and
 * bottom after the first idle are the rest position, and each later child must reach that
 * position. Each wait loop sleeps in real time and advances the looper clock in the same steps, so
 * both clocks move together. Once the third notice is in, the test detaches the swiper, gives it
 * two notices and reattaches it, as the pay home does on a reload.
 */
package com.gardenor.course.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.course.bean.NotifyItemBean;
import com.gardenor.course.bean.NotifyModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/** The pay home's notice ticker: after its rest time it slides the next notice in, one at a time. */
@RunWith(RobolectricTestRunner.class)
public class SwiperLayoutTest {

    @Test
    public void aLayoutPassAfterASlideKeepsTheNoticeThatSlidIn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwiperLayout swiper = new SwiperLayout(activity);
        NotifyModule module = new NotifyModule();
        module.list = new ArrayList<>();
        for (String text : new String[] {"Lesson at 10:00", "New unit test", "Bind WeChat"}) {
            NotifyItemBean item = new NotifyItemBean();
            item.msgType = 7;
            item.msgDesc = text;
            module.list.add(item);
        }
        swiper.setData(module);
        activity.setContentView(swiper);
        // This first idle runs the pending layout, so child positions are real before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first child at rest sets the target every later child is compared with.
        int restTop = swiper.getChildAt(0).getTop();
        int restBottom = swiper.getChildAt(0).getBottom();
        View second = swiper.getChildAt(1);
        try {
            // the first slide starts after the 5 s rest and lasts 500 ms
            long end = System.currentTimeMillis() + 9000;
            // Each round sleeps 50 ms and advances the looper by 50 ms, so about 5.5 s of looper
            // time takes some 110 rounds; the 9 s deadline ends the loop, and the assertion then
            // reports the missing slide.
            while (second.getBottom() != restBottom && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals("the second notice did not slide in", restBottom, second.getBottom());

            // A fresh layout pass must not move the slid-in child off the rest position.
            swiper.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(restTop, second.getTop());

            // the third notice slides in; the page then reloads with two notices, as the pay home does
            View third = swiper.getChildAt(2);
            end = System.currentTimeMillis() + 9000;
            while (third.getBottom() != restBottom && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals("the third notice did not slide in", restBottom, third.getBottom());
            // The swiper is detached while its data shrinks to two notices and is then added back
            // to the same parent.
            ViewGroup parent = (ViewGroup) swiper.getParent();
            parent.removeView(swiper);
            module.list.remove(2);
            swiper.setData(module);
            parent.addView(swiper);
            shadowOf(Looper.getMainLooper()).idle();

            // After the reload the first child is expected back at the rest bottom.
            assertEquals(restBottom, swiper.getChildAt(0).getBottom());
        } finally {
            ((ViewGroup) swiper.getParent()).removeView(swiper);
        }
    }
}

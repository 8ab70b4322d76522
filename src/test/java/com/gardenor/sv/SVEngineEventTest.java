/*
 * Checks SVEngineEventListenerWrapper. An event passed to OnEvent is not handed on at once but
 * posted to the main looper, and once the looper idles, the callback gets a new instance of the
 * typed subclass with the same fields. A plain SVEngineEvent with no typed match never reaches the
 * callback.
 */
package com.gardenor.sv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine's events reach the screen's handler as their typed classes, on the thread that listens. */
@RunWith(RobolectricTestRunner.class)
public class SVEngineEventTest {

    private final List<SVEngineEvent> received = new ArrayList<>();
    /**
     * received::add is the callback, so received holds the delivered events in order.
     */
    private final SVEngineEventListenerWrapper listener = new SVEngineEventListenerWrapper(received::add);

    @Test
    public void aMemberChangeArrivesTypedAndOwnsTheEngineObject() {
        MemberChangeEvent event = new MemberChangeEvent();
        event.setname("Tom");
        event.setaction("add");
        event.setmemberRole(2);

        listener.OnEvent(event);
        assertTrue("delivered through the looper", received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        MemberChangeEvent typed = (MemberChangeEvent) received.get(0);
        // Shows that the wrapper builds a new object rather than forwarding the one it was given.
        assertNotSame(event, typed);
        // the typed event took the engine object over: dropping the original keeps it
        event.delete();
        assertEquals("Tom", typed.getname());
        assertEquals("add", typed.getaction());
        assertEquals(2, typed.getmemberRole());
    }

    @Test
    public void anEventWithoutATypedClassIsDropped() {
        listener.OnEvent(new SVEngineEvent(0, false));
        shadowOf(Looper.getMainLooper()).idle();
        // Even after the looper has run, nothing was delivered.
        assertTrue(received.isEmpty());
    }
}

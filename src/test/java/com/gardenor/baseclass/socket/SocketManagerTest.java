/*
 * Drives the SocketManager singleton against a ClassroomSocketServer on the loopback and checks
 * what its listener hears. setUp starts the server, points SocketHandler at the server's port and
 * fills AppState with user and class 2. It then registers a dynamic-proxy listener that keeps the
 * arguments of each callback under its method name. await pumps the Robolectric main looper until
 * a named callback shows up. A test sets server options first, then calls restart(). tearDown
 * undoes setUp in reverse: listener off, manager released, server stopped.
 */
package com.gardenor.baseclass.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.openclass.HandsBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.classroom.AppState;
import server.classroom.ClassroomSocketServer;

/** The classroom socket as the rooms use it: SocketManager logs in, enters the room and chats against the loopback server. */
@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {

    private ClassroomSocketServer server;
    /** the listener calls received, by method name: their arguments */
    private final Map<String, Object[]> calls = new ConcurrentHashMap<>();
    private SocketManager.SocketListener listener;

    @Before
    public void setUp() throws Exception {
        // The server is created with port 0, and the real port is read back through getPort() only
        // after start(), never assumed.
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        // User id 2 is the value the chat and hands assertions expect back as chat.source and
        // hands.targetUID.
        AppState.userId = "2";
        AppState.classId = "2";
        AppState.userName = "Amy";
        listener = (SocketManager.SocketListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SocketManager.SocketListener.class}, (proxy, method, args) -> {
                    // equals and hashCode are answered by the handler with identity semantics, so
                    // removeListener in tearDown can match this exact proxy instance.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
                    }
                    // A repeated callback overwrites the earlier entry, so await sees only the
                    // latest arguments. A call without arguments is stored as an empty array, not
                    // null, so the key still counts as received.
                    calls.put(method.getName(), args == null ? new Object[0] : args);
                    return null;
                });
        SocketManager.getInstance().addListener(listener);
    }

    @After
    public void tearDown() throws Exception {
        SocketManager.getInstance().removeListener(listener);
        SocketManager.getInstance().release();
        server.stop();
    }

    /**
     * Polls at most 500 rounds of a main-looper idle plus a 10 ms sleep, roughly 5 s. Listener
     * work queued on the paused main looper only runs when it is idled. On timeout the error lists
     * the callbacks that did arrive.
     */
    private Object[] await(String callback) throws InterruptedException {
        for (int i = 0; i < 500 && !calls.containsKey(callback); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Object[] args = calls.get(callback);
        if (args == null) {
            throw new AssertionError("no " + callback + "; got " + calls.keySet());
        }
        return args;
    }

    /**
     * Login, enter the room, chat, then hands up: the line comes back trimmed to the speakers the teacher allows,
     * so with none allowed this student waits (state 1).
     */
    @Test
    public void loginEnterRoomChatAndHandsUp() throws Exception {
        // Set before restart() so the login and join that restart starts run with no speakers
        // allowed.
        server.allowSpeakNum = 0;
        SocketManager.getInstance().restart();
        Object[] entered = await("onSelfEnter");
        assertFalse((Boolean) entered[1]);
        assertEquals(1, entered[2]);

        SocketManager.getInstance().sendLocalChat("hello");
        TextChatBean chat = (TextChatBean) await("onChatMsg")[0];
        assertEquals("hello", chat.content);
        assertEquals(2, chat.source);

        // With a line limit of 0, user 2 is counted in the line (getLineUserNum 1) but not placed
        // in lineUsers, so micState comes back as 1, waiting.
        SocketManager.getInstance().setHandUp(2, true);
        HandsBean hands = (HandsBean) await("onHands")[0];
        assertEquals(2, hands.targetUID);
        assertEquals(1, hands.micState);
        assertEquals(1, hands.getLineUserNum());
        assertEquals(0, hands.lineUsers.size());
    }
}

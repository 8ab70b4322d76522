// Stand-in for the Unity engine's com.unity3d.player.UnityPlayer (not served by any registry). There is no
// engine: the view shows a plain placeholder, life-cycle and input calls do nothing, and each
// UnitySendMessage is recorded (see sentMessages) and shown on the placeholder.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.InputEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    public static Activity currentActivity;

    private static final List<String[]> sentMessages = new ArrayList<>();
    private static UnityPlayer sShown;

    private final TextView label;

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        setBackgroundColor(Color.DKGRAY);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setText("Unity player");
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sShown = this;
    }

    /** Records the message (game object, method, argument) and shows its method name. */
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        synchronized (sentMessages) {
            sentMessages.add(new String[]{gameObject, method, arg});
        }
        final UnityPlayer shown = sShown;
        if (shown != null) {
            shown.post(new Runnable() {
                @Override
                public void run() {
                    shown.label.setText("Unity player\n" + gameObject + "." + method);
                }
            });
        }
    }

    /** The messages sent so far, oldest first, each as {game object, method, argument}. */
    public static List<String[]> sentMessages() {
        synchronized (sentMessages) {
            return new ArrayList<>(sentMessages);
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void lowMemory() {
    }

    public void destroy() {
        if (sShown == this) {
            sShown = null;
        }
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public boolean injectEvent(InputEvent event) {
        return false;
    }
}

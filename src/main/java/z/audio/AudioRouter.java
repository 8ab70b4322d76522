package z.audio;

import android.media.AudioManager;

/**
 * Routes the call audio through a Bluetooth headset (SCO) or back.
 */
public class AudioRouter {
    private AudioManager am;

    public void setAudioManager(AudioManager am) {
        this.am = am;
    }

    public void setBluetoothOn(boolean on) {
        if (am == null) {
            return;
        }
        if (on) {
            am.startBluetoothSco();
        } else {
            am.stopBluetoothSco();
        }
        am.setBluetoothScoOn(on);
    }
}

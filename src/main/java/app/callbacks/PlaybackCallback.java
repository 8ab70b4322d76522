/*
 * Declares three no-argument hooks for playback start, stop and release.
 */
package app.callbacks;

public interface PlaybackCallback {

    void onStart();
    void onStop();
    void onRelease();
}

// Stand-in for the SV video engine's renderer factory (com.gardenor.sv.webrtc, the engine's WebRTC Java part; no
// registry serves it): a remote video view is a plain SurfaceView; without the engine nothing is drawn on it.
package com.gardenor.sv.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class ViERenderer {
    public static SurfaceView CreateRemoteRenderer(Context context, boolean useOpenGLES2) {
        return new SurfaceView(context);
    }
}

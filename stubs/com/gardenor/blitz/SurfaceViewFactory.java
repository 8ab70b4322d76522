// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): the engine's render views; here plain surfaces nothing draws on.
package com.gardenor.blitz;

import android.content.Context;
import android.view.SurfaceView;

public final class SurfaceViewFactory {
    private SurfaceViewFactory() {
    }

    public static SurfaceView CreateLocalRenderer(Context context) {
        return new SurfaceView(context);
    }

    public static SurfaceView CreateRemoteRenderer(Context context, boolean onTop) {
        return new SurfaceView(context);
    }
}

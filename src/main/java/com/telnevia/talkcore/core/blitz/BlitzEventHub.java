/*
 * Eager singleton registered as the engine's one event handler. It forwards each event to
 * whichever wrapper was last set and drops events while none is set.
 */
package com.telnevia.talkcore.core.blitz;

import com.gardenor.blitz.EngineEvent;
import com.gardenor.blitz.EngineEventHandler;

/**
 * 引擎事件的入口：引擎只认一个处理者，这里转给当前的 SDK 包装
 */
public class BlitzEventHub implements EngineEventHandler {
    private static final BlitzEventHub sInstance = new BlitzEventHub();

    private EngineEventHandler mHandler;

    public static BlitzEventHub getInstance() {
        return sInstance;
    }

    public void setEventHandler(EngineEventHandler handler) {
        mHandler = handler;
    }

    @Override
    public void onMediaEngineEvent(EngineEvent event) {
        // Reading the field once means the null check and the call use the same handler.
        EngineEventHandler handler = mHandler;
        if (handler != null) {
            handler.onMediaEngineEvent(event);
        }
    }
}

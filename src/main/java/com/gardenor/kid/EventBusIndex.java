package com.gardenor.kid;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * The app's EventBus index (normally written by EventBus's annotation processor, which this build does not run).
 * It holds no entries: for every subscriber class EventBus then finds the @Subscribe methods by reflection.
 */
public class EventBusIndex implements SubscriberInfoIndex {

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return null;
    }
}

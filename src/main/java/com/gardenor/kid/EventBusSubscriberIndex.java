/*
 * Supplies EventBus with ready-made subscriber method lists so it can find handlers without
 * scanning classes by reflection. A static block fills one shared map once, when the class is
 * initialized, with entries for two activity classes. getSubscriberInfo then answers lookups from
 * that map. Each entry names the handler method, its event type and, where given, the thread it
 * runs on.
 */
package com.gardenor.kid;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag makes EventBus also check superclasses of the activity. Entries without a
        // ThreadMode use the library default, POSTING, so they run on whatever thread posts the
        // event.
        putSubscriberInfo(new SimpleSubscriberInfo(com.gardenor.main.app.HomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLogoutEvent", app.http.RemindEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateAppEvent", com.gardenor.main.tasks.ApkDownloadRunnable.ApkDownloadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("quitApp", com.gardenor.kid.bean.event.QuitAppEvent.class),
            new SubscriberMethodInfo("onNewClassUser", com.gardenor.appstub.home.bean.NewClassUserEvent.class),
            new SubscriberMethodInfo("hideSchoolTab", com.gardenor.appstub.home.bean.HideBottomTabEvent.class),
            new SubscriberMethodInfo("onLessonSettingEvent", com.gardenor.appstub.app.TalkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWebInfoEvent", app.bridge.WebPageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAppointEvent", com.gardenor.bespoke.bean.AppointSucEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSystemCalendarEvent", com.gardenor.basiclib.bean.calendar.SystemCalendarEvent.class, ThreadMode.MAIN),
        }));

        // The single handler here has no ThreadMode, so it is delivered on the posting thread.
        putSubscriberInfo(new SimpleSubscriberInfo(com.gardenor.main.app.SplashActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.gardenor.appstub.account.JumpEvent.class),
        }));

    }

    private static void putSubscriberInfo(SubscriberInfo info) {
        // Keyed by the subscriber class; a later entry with the same key replaces the earlier one.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not registered above, which tells EventBus this index has no
        // entry for it.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}

/*
 * Reuses EventBean objects through a pool that keeps at most three idle beans, and creates a new
 * bean when the pool is empty.
 */
package com.gardenor.userevent;

import android.support.v4.util.Pools;

import com.gardenor.userevent.bean.EventBean;

public class EventBeanPool {

    private static Pools.SimplePool<EventBean> eventPool = new Pools.SimplePool<>(3);

    public static EventBean acquireOne() {
        EventBean eventBean = eventPool.acquire();
        if (eventBean == null) {
            eventBean = new EventBean();
	}
	return eventBean;
    }

    public static boolean releaseOne(EventBean eventBean) {
	boolean status = false;
	if (eventBean == null) {
	    return status;
	}
        eventBean.recycle();
	// The bean is recycled first. The result is false when the pool already holds three.
	status = eventPool.release(eventBean);
	return status;
    }
}

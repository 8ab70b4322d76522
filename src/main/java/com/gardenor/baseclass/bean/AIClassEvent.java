/*
 * EventBus payload that pairs an event code with an untyped data object, which receivers must
 * cast.
 */
package com.gardenor.baseclass.bean;

/**
 * AI教室事件（EventBus）：code 为事件号，data 为随事件带的数据（如 4003 答题信息）
 */
public class AIClassEvent {
    public int code;
    public Object data;

    public AIClassEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}

/*
 * Carries one flag, set at construction, for subscribers to read.
 */
package redpoint;

/**
 * 消息红点：首页按消息中心是否有新消息发出（sticky），显示红点的页面订阅它
 */
public class RedPointEvent {

    public boolean hasNewMsg;

    public RedPointEvent(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }
}

/*
 * Carries a single integer type, which stays publicly writable after construction.
 */
package event;

/**
 * 课程详情页滚动事件（EventBus）：type 为 1 时滚到上课入口卡片
 */
public class ScrollEvent {
    public int type;

    public ScrollEvent(int type) {
        this.type = type;
    }
}

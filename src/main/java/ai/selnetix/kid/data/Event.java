package ai.selnetix.kid.data;

/**
 * Unity上报的课程事件: RecordUnityEvent's event id is the ordinal; ids without a name here are not
 * recorded.
 */
public enum Event {
    LessonStart,
    LessonEnd,
    ModuleStart,
    ModuleEnd,
    SessionStart,
    SessionEnd;

    /** The event with this id, or null. */
    public static Event of(int id) {
        Event[] all = values();
        return id >= 0 && id < all.length ? all[id] : null;
    }
}

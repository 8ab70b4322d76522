package ai.selnetix.kid.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程学习记录: what LessonRecorder keeps of one lesson, saved as JSON by CourseRecordHelper and
 * CourseNetworkHelper and uploaded when the lesson ends.
 */
public class LessonBody {
    private String schedule_id;
    private String child_id;
    private String user_course_id;
    private String course_type;
    private String record_id;
    private long start_time;
    private long end_time;
    private int open_mouth;
    private List<EventBean> events = new ArrayList<>();

    public LessonBody() {
    }

    public LessonBody(String schedule_id, String child_id, String user_course_id, String course_type, String record_id) {
        this.schedule_id = schedule_id;
        this.child_id = child_id;
        this.user_course_id = user_course_id;
        this.course_type = course_type;
        this.record_id = record_id;
        this.start_time = System.currentTimeMillis();
    }

    public String getRecordId() {
        return record_id;
    }

    public String getUser_course_id() {
        return user_course_id;
    }

    public List<EventBean> getEvents() {
        return events;
    }

    public int getOpen_mouth() {
        return open_mouth;
    }

    public long getEnd_time() {
        return end_time;
    }

    void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    void addOpenMouth() {
        open_mouth++;
    }

    void addEvent(EventBean event) {
        events.add(event);
    }

    /**
     * A loaded record goes on from where it was saved; returns the record itself for chaining.
     */
    public LessonBody reset() {
        if (events == null) {
            events = new ArrayList<>();
        }
        return this;
    }

    /** One event Unity recorded: its name, the session it fell in, when, and Unity's data as sent. */
    public static class EventBean {
        public String event;
        public String session_id;
        public long time;
        public String data;

        public EventBean(String event, String session_id, long time, String data) {
            this.event = event;
            this.session_id = session_id;
            this.time = time;
            this.data = data;
        }
    }
}

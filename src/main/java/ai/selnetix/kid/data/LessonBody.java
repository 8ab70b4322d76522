package ai.selnetix.kid.data;

/**
 * 课程学习记录: what LessonRecorder keeps of one lesson, saved as JSON by CourseRecordHelper and
 * CourseNetworkHelper and uploaded when the lesson ends.
 */
public class LessonBody {
    private String schedule_id;
    private String child_id;
    private String user_course_id;
    private int course_type;
    private String record_id;

    public LessonBody() {
    }

    public LessonBody(String schedule_id, String child_id, String user_course_id, int course_type, String record_id) {
        this.schedule_id = schedule_id;
        this.child_id = child_id;
        this.user_course_id = user_course_id;
        this.course_type = course_type;
        this.record_id = record_id;
    }

    public String getRecordId() {
        return record_id;
    }

    /**
     * A loaded record goes on from where it was saved; returns the record itself for chaining.
     */
    public LessonBody reset() {
        return this;
    }
}

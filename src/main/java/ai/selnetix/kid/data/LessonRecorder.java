package ai.selnetix.kid.data;

import ai.selnetix.kid.utils.CourseRecordHelper;

import com.gardenor.basiclib.common.utils.AppInfoUtils;

import java.util.UUID;

/**
 * 课程记录器: keeps the record (LessonBody) of the course being played: the events Unity reports, the
 * session they fall in (a new one at each SessionStart), how often the child was asked to speak, and
 * when the lesson was left. saveRecord keeps it for ResumeCourse.
 */
public class LessonRecorder {
    private final LessonBody lesson;
    private final String courseType;
    private String currentSessionId;

    public LessonRecorder(String scheduleId, String childId, String userCourseId, String courseType) {
        this(new LessonBody(scheduleId, childId, userCourseId, courseType, UUID.randomUUID().toString().toUpperCase()), courseType);
    }

    /** Goes on with a saved record. */
    public LessonRecorder(LessonBody body, String courseType) {
        this.lesson = body;
        this.courseType = courseType;
        if (!body.getEvents().isEmpty()) {
            currentSessionId = body.getEvents().get(body.getEvents().size() - 1).session_id;
        }
    }

    /** Records one event; events without a name (null) are not kept. */
    public void process(Event event, String json) {
        if (event == null) {
            return;
        }
        if (event == Event.SessionStart) {
            currentSessionId = newSessionId();
        }
        lesson.addEvent(new LessonBody.EventBean(event.name(), getCurrentSessionId(), System.currentTimeMillis(), json));
    }

    /** The session being played; one is opened when Unity has not started one yet. */
    public String getCurrentSessionId() {
        if (currentSessionId == null) {
            currentSessionId = newSessionId();
        }
        return currentSessionId;
    }

    /** The child was asked to speak (an evaluation or choice starts). */
    public void openMouth() {
        lesson.addOpenMouth();
    }

    public void quitLesson() {
        lesson.setEnd_time(System.currentTimeMillis());
    }

    public void saveRecord() {
        CourseRecordHelper.save(AppInfoUtils.getAppContext(), lesson.getUser_course_id(), lesson);
    }

    public LessonBody getLesson() {
        return lesson;
    }

    private static String newSessionId() {
        return UUID.randomUUID().toString().toUpperCase();
    }
}

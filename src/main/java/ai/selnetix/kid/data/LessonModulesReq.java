package ai.selnetix.kid.data;

import java.util.Arrays;
import java.util.List;

/**
 * 课程模块请求: the child, the lesson and the course types this client supports.
 */
public class LessonModulesReq {
    private String child_id;
    private String lesson_id;
    private List<String> supported;

    public LessonModulesReq(String child_id, String lesson_id) {
        this.child_id = child_id;
        this.lesson_id = lesson_id;
    }

    /** The course types this client can play; returns the request itself for chaining. */
    public LessonModulesReq setSupported(String... types) {
        this.supported = Arrays.asList(types);
        return this;
    }
}

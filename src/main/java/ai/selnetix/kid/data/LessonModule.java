package ai.selnetix.kid.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程模块: one lesson (schedule) and its modules in playing order, as the backend returns it and
 * the Unity course screens pass it on in an Intent.
 */
public class LessonModule implements Serializable {
    private String id;
    private String child_id;
    private boolean is_reviewed;
    private String review_data;
    private List<Object> session_rules;
    private LessonConfig config;
    private String end_course_image_url;
    private float rate;
    private Module playground;
    private List<Module> subs;

    public String getId() {
        return id;
    }

    public String getChild_id() {
        return child_id;
    }

    public boolean isIs_reviewed() {
        return is_reviewed;
    }

    public String getReview_data() {
        return review_data;
    }

    public List<Object> getSession_rules() {
        return session_rules;
    }

    public LessonConfig getConfig() {
        return config == null ? new LessonConfig() : config;
    }

    public String getEndCourseImageUrl() {
        return end_course_image_url;
    }

    public List<Module> getSubs() {
        return subs;
    }

    /** The playground module comes apart from the others; it is played last. */
    public LessonModule movePlaygroundToSubs() {
        if (playground != null) {
            if (subs == null) {
                subs = new ArrayList<>();
            }
            subs.add(playground);
            playground = null;
        }
        return this;
    }

    /** The lesson's rate goes to each module that has none of its own. */
    public LessonModule moveRate() {
        if (subs != null) {
            for (Module m : subs) {
                if (m.rate == 0) {
                    m.rate = rate;
                }
            }
        }
        return this;
    }

    /** A review lesson's data may come with its first module that has some. */
    public LessonModule moveReviewData() {
        if (review_data == null && subs != null) {
            for (Module m : subs) {
                if (m.review_data != null) {
                    review_data = m.review_data;
                    is_reviewed = true;
                    break;
                }
            }
        }
        return this;
    }

    public Module getModuleFromId(String userCourseId) {
        int i = indexOf(userCourseId);
        return i < 0 ? null : subs.get(i);
    }

    /** The module after the given one, done or not; null after the last. */
    public Module getNextCourse(String userCourseId) {
        int i = indexOf(userCourseId);
        return i < 0 || i + 1 >= subs.size() ? null : subs.get(i + 1);
    }

    /** The first module after the given one that is not done yet; null if none is left. */
    public Module haveNextUndoneCourse(String userCourseId) {
        int i = indexOf(userCourseId);
        if (i < 0) {
            return null;
        }
        for (int j = i + 1; j < subs.size(); j++) {
            if (!subs.get(j).done) {
                return subs.get(j);
            }
        }
        return null;
    }

    private int indexOf(String userCourseId) {
        if (subs == null || userCourseId == null) {
            return -1;
        }
        for (int i = 0; i < subs.size(); i++) {
            if (userCourseId.equals(subs.get(i).user_course_id)) {
                return i;
            }
        }
        return -1;
    }

    /** 跟读设置 */
    public static class LessonConfig implements Serializable {
        public float followTime;
    }

    public static class Module implements Serializable {
        private String user_course_id;
        private String course_type;
        private String url;
        private boolean done;
        private int job_size;
        private float rate;
        private String review_data;

        public String getUser_course_id() {
            return user_course_id;
        }

        public String getCourse_type() {
            return course_type;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
        }

        public String getUrl() {
            return url;
        }

        public int getJobSize() {
            return job_size;
        }
    }
}

package bridge;

/**
 * H5 页面要求刷新课程详情（backRefreshCourseDetails）：约课 id、是否 vc 教室、课程类型
 */
public class CourseRouteEvent {
    public String appointId;
    public int isVc;
    public int courseType;

    public CourseRouteEvent(String appointId, int isVc, int courseType) {
        this.appointId = appointId;
        this.isVc = isVc;
        this.courseType = courseType;
    }
}

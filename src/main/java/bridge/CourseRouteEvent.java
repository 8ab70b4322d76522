/*
 * An EventBus event carrying the appointment id, the isVc flag and the course type, all set once
 * in the constructor.
 */
package bridge;

/**
 * 刷新课程详情的事件（EventBus）：H5 页或回放页结束后发出，课程详情收到后重新加载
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

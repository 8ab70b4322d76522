/*
 * Contract for a course-detail view that receives 1v1 course info and its parent fragment.
 */
package view;

import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.ui.BaseFragment;

public interface CourseDetailView {

    void updateCourseInfo(Course1v1DetailBean courseInfo);

    void setParentFrag(BaseFragment frag);
}

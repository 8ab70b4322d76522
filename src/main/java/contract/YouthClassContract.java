/*
 * Callbacks a presenter calls on the classroom screen as class messages arrive. They cover teacher
 * presence, chat, stars and sounds, controlled-screen material changes, restart or exit, and video
 * windows placed over the material area that getMaterialView returns.
 */
package contract;

import android.view.View;
import android.view.ViewGroup;

import com.gardenor.ac.youth.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.baseclass.mgr.ClassCallback;
import com.gardenor.baseclass.mgr.ClassRoomController;

/**
 * 少儿 H5 教室（YouthClassV2Activity）交给 ClassPresenter 的页面：课堂消息到达后由 presenter 调用
 */
public interface YouthClassContract {

    ClassRoomController getClassMgr();

    ClassCallback getClassRoom();

    /** 课件区 */
    ViewGroup getMaterialView();

    /** 老师是否在教室 */
    void onTeacherIn(boolean isIn);

    void newChatArrived(String msg);

    void playStarAnim(int num);

    void playDing();

    /** 控屏课：开始、结束、更换教材、还原教材 */
    void ccStartControlRoom();

    void ccStopControlRoom(boolean restoreDefaultHead);

    void ccChangeBook(String controller, String courseUrl, int role);

    void ccRestoreBook();

    /** 老师更换了教材，重新取课程信息 */
    void refreshCourseInfo();

    void restartClass(boolean bJustExit);

    void exitClass();

    /** 视频上墙 / 放大：返回要放到课件上的视频窗口 */
    View startWall(String userId);

    void endWall(String userId);

    View startLargeVideo(String type);

    void endLargeVideo(String type);

    /** 替身老师信息 */
    void updateTeaInfo(SubstituteTeaInfoBean teaInfo);
}

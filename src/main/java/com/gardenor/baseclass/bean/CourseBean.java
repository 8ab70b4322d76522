/*
 * Holds the lesson data the classroom runs on, built by one of three static factories: from a 1v1
 * lesson detail (most fields), from an open-class detail (ids, title, times and teacher only), or
 * from just an appointment id and course type for chat keyword filtering. The two detail factories
 * read the student identity from AppState when they run. After construction, the class-info
 * converters replace the student map, and buildClassUserInfo derives the teacher object and the
 * group map from it. changeCCSource and revertCourse swap the courseware source for a
 * controlled-screen lesson and back.
 */
package com.gardenor.baseclass.bean;

import com.gardenor.ac.openclass.bean.OpenClassDetailBean;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.talkcore.bean.Teacher;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.bean.H5Cdn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.classroom.AppState;

/**
 * 进入教室用到的课节信息：由课节详情转换而来，学生信息来自当前登录用户或教室接口
 */
public class CourseBean implements Serializable {
    public String appointId;
    public String courseId;
    public String classId;
    public String lessonId;
    public String textbookId;
    public String courseName;
    public int lessonType;
    public int courseType;
    /** 开课、下课时间（秒） */
    public long startTime;
    public long endTime;
    /** 服务器时间（毫秒） */
    public long serverTimeStamp;
    /**
     * Stays -1 for beans from the open-class and keyword-filter factories, which never set it; the
     * 1v1 factory writes 0 when the id cannot be parsed.
     */
    public long roomId = -1L;
    public long teacherId;
    public int teacherType;
    public long teaRole;
    public String teaName;
    public String teaAvatar;
    public String controller;
    public String h5Source;
    public int h5PageCount;
    public int material;
    public int isVcClass;
    public String stuId;
    public String stuName;
    /**
     * Starts as an empty string; only the two detail factories overwrite it, with the AppState
     * avatar.
     */
    public String stuAvatar = "";
    /** 同班学生，以 userId 为键 */
    public HashMap<String, Student> students = new HashMap<>();
    public int courseStyle; // 课节色彩风格
    public int textType; // 文本渲染方式：1 HTML 2 压缩方式
    public boolean isAI; // 是否是AI教室
    /**
     * None of this class's methods change this default.
     */
    public String stuSex = "man";
    public String objCourseAllInfo; // 课程其他信息（发给H5课件）
    public int timeout;
    public ArrayList<H5Cdn> mH5Cdn; // H5课件加载失败时依次尝试的CDN
    /** 老师和分组，由 buildClassUserInfo 建立 */
    public Teacher tea;
    public HashMap<String, Group> groups;

    /**
     * 课节详情转成教室用的课节信息；学生是当前登录用户
     */
    public static CourseBean parseData(Course1v1DetailBean data) {
        CourseBean bean = new CourseBean();
        // Read once here, so later AppState changes do not reach a bean that already exists.
        bean.stuId = AppState.userId;
        bean.stuName = AppState.nickName;
        bean.stuAvatar = AppState.avatarUrl;
        bean.appointId = data.appointId;
        bean.courseId = data.courseId;
        bean.classId = data.classId;
        bean.lessonId = data.lessonId;
        bean.textbookId = data.bookId;
        bean.courseName = data.courseName;
        bean.lessonType = data.lessonType;
        bean.courseType = data.courseType;
        bean.startTime = data.startTimestamp;
        bean.endTime = data.endTimestamp;
        // Lesson type 11 takes its room from the appointment id; an unparsable id gives 0.
        bean.roomId = ParseUtils.parseLongOr(data.lessonType == 11 ? data.appointId : data.roomId, 0L);
        bean.teacherId = ParseUtils.parseLongOr(data.teaId, 0L);
        bean.teacherType = data.teaType;
        bean.teaRole = data.teaRole;
        bean.teaName = data.teachName;
        bean.teaAvatar = data.teachPic;
        bean.controller = data.controller;
        bean.h5Source = data.courseH5Source;
        bean.h5PageCount = data.h5PageCount;
        bean.material = data.material;
        bean.isVcClass = data.isVC;
        bean.courseStyle = data.courseStyle;
        bean.textType = data.textType;
        bean.isAI = data.isAIRoom == 1;
        bean.objCourseAllInfo = data.objCourseAllInfo;
        bean.timeout = data.timeout;
        bean.mH5Cdn = data.H5Cdn;
        return bean;
    }

    /**
     * 公开课详情转成教室用的课节信息；学生是当前登录用户
     */
    public static CourseBean parseData(OpenClassDetailBean data) {
        CourseBean bean = new CourseBean();
        bean.stuId = AppState.userId;
        bean.stuName = AppState.nickName;
        bean.stuAvatar = AppState.avatarUrl;
        bean.appointId = data.id;
        bean.classId = data.id;
        bean.courseName = data.title;
        bean.startTime = ParseUtils.parseLongOr(data.startTime, 0L);
        bean.endTime = ParseUtils.parseLongOr(data.endTime, 0L);
        bean.teacherId = ParseUtils.parseLongOr(data.teaId, 0L);
        bean.teaName = data.teaName;
        bean.teaAvatar = data.teaPic;
        return bean;
    }

    /**
     * 聊天的敏感词过滤只用到课节 id 和课程类型
     */
    public static CourseBean parseDataByKeyFilter(String appointId, int courseType) {
        CourseBean bean = new CourseBean();
        bean.appointId = appointId;
        bean.courseType = courseType;
        return bean;
    }

    // 控屏课换教材前的课件，revertCourse 时还原
    private String[] mOriginSource;

    /**
     * 控屏课：改用控屏人的课件，原课件留到 revertCourse
     */
    public void changeCCSource(String controller, String courseUrl, int role) {
        // The first switch saves controller, h5Source and teaRole (as a decimal string), in that
        // order; later switches leave them alone. So after A to B to C, a revert still returns to
        // A, not B.
        if (mOriginSource == null) {
            mOriginSource = new String[]{this.controller, h5Source, String.valueOf(teaRole)};
        }
        this.controller = controller;
        h5Source = courseUrl;
        teaRole = role;
    }

    /**
     * 还原控屏课之前的课件
     */
    public void revertCourse() {
        if (mOriginSource == null) {
            return;
        }
        controller = mOriginSource[0];
        h5Source = mOriginSource[1];
        teaRole = Long.parseLong(mOriginSource[2]);
        // Cleared so the next changeCCSource records a fresh original; a revert with nothing saved
        // returns early.
        mOriginSource = null;
    }

    /**
     * 视频课才显示老师视频
     */
    public boolean isAllowShowVideo() {
        return isVcClass == 1;
    }

    /**
     * 建立老师和分组的映射：分组取自学生所在的分组，以 groupId 为键
     */
    public void buildClassUserInfo() {
        // Rebuilt on every call: the teacher id is teacherId as a string (0 when the detail id was
        // unparsable), and the map starts empty, so a null student map leaves groups empty rather
        // than null.
        tea = new Teacher();
        tea.id = String.valueOf(teacherId);
        tea.name = teaName;
        groups = new HashMap<>();
        if (students == null) {
            return;
        }
        for (Student student : students.values()) {
            // parent is what MultiClassInfoBean.joinGroups sets; a student without a matching
            // group adds nothing, and several students in one group collapse to one entry under
            // its groupId.
            Group group = student.parent;
            if (group != null && group.groupId != null) {
                groups.put(group.groupId, group);
            }
        }
    }

    /**
     * 体验课：学生名单和自己的信息以教室接口为准
     */
    public void convertPreviewUserInfo(PreviewClassInfoBean info) {
        if (info == null) {
            return;
        }
        // The whole map is replaced, and stuId and stuName switch to the interface's self, while
        // stuAvatar keeps the logged-in user's value.
        students = info.students;
        Student self = info.mSelf;
        if (self != null) {
            stuId = self.userId;
            stuName = self.name;
        }
    }

    /**
     * 一对多视频课：同班学生以教室接口为准（与成员列表共用同一批学生）
     */
    public void convert1vNUserInfo(MultiClassInfoBean info) {
        // A response without students keeps the current map instead of clearing it.
        if (info == null || info.students == null) {
            return;
        }
        students = info.students;
    }
}

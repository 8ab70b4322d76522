/*
 * Builds course records either from a 1v1 detail response or by overwriting fields afterwards from
 * class-entry and H5 data. parseData creates a record from Course1v1DetailBean and falls back to
 * the server clock for missing times. convertUserInfo, convert1v1UserInfo and convertH5 then
 * replace the student, teacher, controller and room fields for the lesson kind in use.
 * checkHasStuList and checkIfSupport classify a record by courseStyle and courseType.
 */
package com.telnevia.kid.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.telnevia.kid.util.TimeSync;
import com.telnevia.talkcore.model.ClassRoomInfo;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.bean.H5Cdn;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class CourseBeans {
	public ArrayList<CourseBean> list;

	public static class CourseBean implements Serializable {
		public String title;
		public int courseType;
		public int courseStyle;
		public int lessonType;
		public int textType;
		public String courseId;// 课程ID
		public String classId;// 课号
		public String lessonId;// 课时ID
		public String textbookId;// 课本Id

		public long startTime;// 开课时间(秒)
		public long endTime = -1L;// 过期时间(秒)
		public long roomId = -1L;// 房间号
		public int sdkType;
		public String content;// 课程内容
		public String img;// 缩略图地址
		public int courseStatus;// 课程状态 1 未开课 2 上课中 3 已结束，4 已取消，5 已锁定, 6已过期
		public int isFinish;// 是否下课 1 下课 0未下课
		// 视频课字段
		public String video; // hls播放地址
		public String url;
		public long teacherId;
		public int teacherType = 2;
		public String teaName;

		public String courseVideo;// 录播视频地址
		public String homeworkId;// 作业ID
		public String time;

		// 1v1 用的字段
		public String controller;

		public int speakGapTime = 3;//举手和回答的时间差
		public int type = 1;//1语音；2视频
		public String enterRoomInfo;//进入课程房间的返回值
		// 聊天室所需的字段
		public ClassRoomInfo.TeacherInfo tea;

		public String h5Source;
		public ArrayList<H5Cdn> H5Cdn;
		public int h5PageCount;
		public String objCourseAllInfo;

		public String stuId;
		public String stuName;
		public String stuSex = "man";
		public String stuAvatar = AppConfig.defaultAvatar;
		public String actId = "1";
		public ArrayList<ClassRoomInfo.StudentInfo> students = null;

		public String tag;// 用于验证是否是第一节 "first"
		public int star;// 星星数
		public int mIsVC;// 是否视频课
		public String howToGetVip;
		public int isSupportH5;

        public int lessonLabel;

        //pdf 课件
        /**
         * 是否可下载pdf课件 0 不能 1 能
         */
        public int canDownloadPdf;
        /**
         * pdf课件地址
         */
        public String pdfUrl;
        /**
         * 课件是否可翻转 0水平 1竖直
         */
        public int isflip;

        /**组件 bean 下一节课*/
        public CourseBean nextCourse;

        /**
		 * 课程过期时间
		 */
		public int timeout;
		
		public CourseBean() {
		}

		public static CourseBean parseData(Course1v1DetailBean data) {
			CourseBean baseInfo = new CourseBean();
			// Student identity comes from the logged-in user in AppConfig, not from the response.
			baseInfo.stuId = AppConfig.userId;
			baseInfo.stuName = AppConfig.userName;
			baseInfo.courseType = data.courseType;
			baseInfo.courseStyle = data.courseStyle;
			baseInfo.lessonType = data.lessonType;
			baseInfo.lessonLabel = getLessonLabel(String.valueOf(data.lessonType));
			baseInfo.textType = data.textType;
			baseInfo.sdkType = data.sdkType;

			baseInfo.courseId = data.courseId;
			// The second argument is the fallback: a start of now and an end 1800 seconds (60 *
			// 30) after now.
			baseInfo.startTime = DateUtils2.parseSecondsOrDefault(data.startTime, TimeSync.getServerTime());
			baseInfo.endTime = DateUtils2.parseSecondsOrDefault(data.endTime, TimeSync.getServerTime() + 60 * 30);
			// Lesson type 11 takes its room number from appointId, and every other type uses
			// roomId, giving 0 when the text is not a number.
			switch (baseInfo.lessonType) {
			case 11:
				baseInfo.roomId = ParseUtils.parseLongOr(data.appointId, 0L);
				break;
			default:
				baseInfo.roomId = ParseUtils.parseLongOr(data.roomId, 0L);
				break;
			}
			baseInfo.sdkType =data.sdkType;
			
			baseInfo.teacherId = ParseUtils.parseLongOr(data.teaId, 0L);
			baseInfo.teacherType = data.teaType;
			baseInfo.textbookId = data.bookId;
			baseInfo.lessonId = data.lessonId;
			baseInfo.classId = data.classId;
			baseInfo.title = data.courseName;
			baseInfo.teaName = data.teachName;
			baseInfo.h5Source = data.courseH5Source;
			baseInfo.H5Cdn = data.H5Cdn;
			baseInfo.controller = data.controller;
			baseInfo.h5PageCount = data.h5PageCount;
			baseInfo.objCourseAllInfo = data.objCourseAllInfo;
			baseInfo.mIsVC = data.isVC;
			baseInfo.isSupportH5 = data.isSupportH5;
			baseInfo.star = data.star;
            baseInfo.timeout = data.timeout;
			return baseInfo;
		}
		/**获取课程页面的标签状态*/
		private static int getLessonLabel(String lessonType) {
            // Returns 12 for lesson types "10" and "11" and -1 for any other; parseData passes the
            // int lessonType as a string.
            int label = -1;
            switch (lessonType) {
                case "10":
                case "11":
                    label = 12;
                    break;
                default:
                    break;
            }
            return label;
        }

        /**是否有学生列表*/
		public boolean checkHasStuList(){
			// True only for styles 9 and 16 outside course type 12; e.g. style 9 with type 12
			// gives false here while checkIfSupport still returns true.
			boolean bNineShareStyle = courseStyle == 9 && courseType != 12;
			boolean bSixteenShareStyle = courseStyle == 16 && courseType != 12;

			return bNineShareStyle || bSixteenShareStyle;
		}

		/**转换用户信息*/
		public void convertUserInfo(EnterClassInfoBean bean) {
			// A null bean changes nothing; otherwise the avatar is reset to the default rather
			// than read from the bean, and students becomes the bean's own list object.
			if (bean != null) {
				stuName = bean.stuName;
				stuId = bean.stuId;
				stuSex = bean.stuSex;
				stuAvatar = AppConfig.defaultAvatar;
				actId = bean.actId;
				students = bean.students;
			}
        }

		public void convert1v1UserInfo() {
			// Replaces any existing students with a one-entry list for the logged-in user (role 0)
			// and builds the teacher (role 1, online) from AppConfig; ids that do not parse become
			// 0.
			students = new ArrayList<>();

			ClassRoomInfo.StudentInfo info = new ClassRoomInfo.StudentInfo();
			info.uid = ParseUtils.parseLongOr(AppConfig.userId, 0L);
			info.userId = ParseUtils.parseLongOr(AppConfig.userId, 0L);
			info.avatar = AppConfig.userAvatar;
			info.star = star;
			info.name = AppConfig.userName;
			info.role = 0;
			students.add(info);

			tea = new ClassRoomInfo.TeacherInfo();
			tea.uid = ParseUtils.parseLongOr(AppConfig.teacherId, 0L);
			tea.online = true;
			tea.name = AppConfig.teacherName;
			tea.role = 1;
			tea.avatar = AppConfig.teacherAvatar;
        }

		/**检测 支持的课程类型*/
        public boolean checkIfSupport() {
            return courseStyle == 9 || courseStyle == 16;
        }

		public void convertH5(JSONObject jo) {
			// 转换到直播课
			textbookId = jo.optString("id");
			title = jo.optString("name");
			// Only the host of the new Controller URL is used: if it differs from the current
			// host, every occurrence of the old host text in controller is replaced and the rest
			// is kept, while a missing new host leaves controller unchanged.
			String controllerNew = Uri.parse(jo.optString("Controller")).getHost();
			Uri ua = Uri.parse(controller);
			if (controllerNew != null && !TextUtils.equals(ua.getHost(), controllerNew)) {
				controller = controller.replace(ua.getHost(), controllerNew);
			}

			h5PageCount = jo.optInt("H5PageCount", 0);
			h5Source = jo.optString("stuCourseH5Source");
			// The room number now comes from AppConfig, and the student fields go back to the
			// logged-in user with fixed sex and default avatar.
			roomId = ParseUtils.parseLongOr(AppConfig.roomId, 0L);

			stuId = AppConfig.userId;
			stuName = AppConfig.userName;
			stuSex = "man";
			stuAvatar = AppConfig.defaultAvatar;
		}

	}
}

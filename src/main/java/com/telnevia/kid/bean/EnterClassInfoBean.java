/*
 * Parses the JSON returned when entering a multi-student class into groups of students, keeping
 * one flat list of every student alongside the per-group lists. Any JSONException drops the partly
 * filled bean, so parse returns null.
 */
package com.telnevia.kid.bean;

import com.telnevia.talkcore.model.ClassRoomInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 进入多人课课程信息
 */
public class EnterClassInfoBean {

    public String title;
    public String courseId;
    public long roomId = -1L;
    public String classId;
    public String teaType;
    public String teacherName;
    public ArrayList<ClassRoomInfo.GroupInfo> groups;
    public ArrayList<ClassRoomInfo.StudentInfo> students;

    public String stuName;// 当前学生名称
    public String stuId;// 当前学生id
    public String stuSex;// 当前学生性别
    public String actId = "1";

    public static EnterClassInfoBean parse(String response) {
        EnterClassInfoBean bean = null;
        try {
            bean = new EnterClassInfoBean();
            JSONObject jo = new JSONObject(response);
            bean.title = jo.optString("title");
            bean.courseId = jo.optString("courseId");
            // optLong gives 0 when roomId is missing, replacing the -1 default.
            bean.roomId = jo.optLong("roomId");
            bean.classId = jo.optString("classId");

            JSONArray ja = jo.optJSONArray("list");
            // A missing list yields empty groups and students lists rather than null ones.
            int len = (null == ja) ? 0 : ja.length();
            bean.groups = new ArrayList<>(len);
            bean.students = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                // getJSONObject throws when an entry is not an object, which makes the whole parse
                // return null.
                JSONObject groupJo = ja.getJSONObject(i);
                Group group = new Group();
                group.groupId = groupJo.optLong("groupid");
                group.groupName = groupJo.optString("groupName");
                group.teaUid = groupJo.optString("teaUid");
                group.teaId = groupJo.optString("teaId");
                group.teaRole = groupJo.optInt("teaRole");
                group.teaName = groupJo.optString("teaName");
                group.star = groupJo.optInt("star");

                group.teaName = groupJo.optString("teaName");
                JSONArray stuArray = groupJo.optJSONArray("stuList");
                int stuLen = (null == stuArray) ? 0 : stuArray.length();
                // stuCount is the array length, which equals the size of stuList since every entry
                // is added.
                group.stuCount = stuLen;
                group.stuList = new ArrayList<>();
                for (int j = 0; j < stuLen; j++) {
                    JSONObject stuJo = stuArray.getJSONObject(j);
                    ClassRoomInfo.StudentInfo si = new ClassRoomInfo.StudentInfo();
                    si.uid = stuJo.optLong("uid");
                    si.userId = stuJo.optLong("userId");
                    si.role = stuJo.optInt("role");
                    si.name = stuJo.optString("name");
                    si.star = stuJo.optInt("star");
                    si.avatar = stuJo.optString("avatar");
                    // Each student points back to its group, and the same object goes into both
                    // group.stuList and bean.students, so a change made through one list shows in
                    // the other.
                    si.group = group;
                    group.stuList.add(si);
                    bean.students.add(si);
                }
                bean.groups.add(group);
            }
            bean.teaType = jo.optString("teaType");
            bean.teacherName = jo.optString("teacherName");
            bean.stuName = jo.optString("stu_name");
            bean.stuId = jo.optString("stu_id");
            bean.stuSex = jo.optString("stu_sex");
            // actId falls back to "1" when the key is absent, matching the field default.
            bean.actId = jo.optString("actId", "1");
        } catch (JSONException e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * Adds the group's own student list to the shared group info.
     */
    public static class Group extends ClassRoomInfo.GroupInfo {
        public ArrayList<ClassRoomInfo.StudentInfo> stuList;

    }
}

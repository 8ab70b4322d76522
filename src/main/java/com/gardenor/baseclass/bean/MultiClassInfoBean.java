package com.gardenor.baseclass.bean;

import com.gardenor.basiclib.talkcore.bean.Student;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 一对多教室的成员信息（/classes/getEnterClassRoomInfo 的 data）：同班学生，以 userId 为键
 */
public class MultiClassInfoBean implements Serializable {
    public HashMap<String, Student> students;
}

/*
 * Plain serializable holder whose flags are text such as "y" or "n", except canShare, which is a
 * boolean.
 */
package com.gardenor.kid.bean;

import java.io.Serializable;

/**
 * 提交评价的结果（/User/addUserTeacherGrading、/Classes/doAssess）：好评/差评提示，
 * canShare 时带着老师信息进评价成功（分享）页
 */
public class EvaluateShareBean implements Serializable {
    /** "y" 好评，"n" 差评 */
    public String isCommentGood;
    public boolean canShare;
    public String courseName;
    public String markCount;
    public String teaName;
    public String teaImg;
    public String teaGrade;
    /** 老师星级，整数文本 */
    public String teaStart;
    public String studentCount;
    /** "n" 表示还没收藏这个老师 */
    public String isCollect;
}

/*
 * Card for adding a head teacher: text, teacher name, picture, button label and jump type.
 */
package com.gardenor.course.bean.diligentaward;

/**
 * 添加班主任卡片
 */
public class DiligentAwardAddTeacherBean {

    public String title;
    public String desc;
    public String teaName;
    public String pic;
    public String buttonName;
    public String jump_type;
}

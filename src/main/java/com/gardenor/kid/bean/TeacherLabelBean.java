package com.gardenor.kid.bean;

import java.io.Serializable;

/**
 * Serializable holder pairing a label's id and text with an int selection flag.
 */
public class TeacherLabelBean implements Serializable {
    private static final long serialVersionUID = 7793756037728804750L;
    public String tagId; // 标签id
    public String tagVal; // 标签内容
    public int isSelected; // 是否被选中，1是被选中，0是没被选中
}

/*
 * Holds the list of lesson methods the user can choose from.
 */
package com.gardenor.bespoke.bean;

import com.gardenor.kid.bean.bean.CourseMethod;

import java.util.List;

/**
 * 可选的上课方式
 */
public class CourseMethodResp {

    public List<CourseMethod> list;
}

/*
 * Trial-course material choices: a title and a list of Material items.
 */
package com.gardenor.bespoke.bean;

import com.gardenor.kid.bean.bean.Material;

import java.util.List;

/**
 * 体验课可选的教材（/Experience/getCourseList）
 */
public class CourseMaterialListResp {

    public String title;
    public List<Material> list;
}

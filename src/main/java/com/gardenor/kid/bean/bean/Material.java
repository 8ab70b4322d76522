/*
 * Serializable holder pairing a course id with its two course names.
 */
package com.gardenor.kid.bean.bean;

import java.io.Serializable;

public class Material implements Serializable {

    public String courseName;
    public int courseId;
    public String courseNameEn;
}

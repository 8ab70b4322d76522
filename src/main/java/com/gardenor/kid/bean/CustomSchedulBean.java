/*
 * Holds plain public fields with no logic: time, date, two lesson names, teacher details and a
 * flag.
 */
package com.gardenor.kid.bean;

public class CustomSchedulBean {
    public String time;
    public String lessonName1;
    public String lessonName2, date;

    public String teaPic;
    public String teaName;

    public String teaType;
    public String classMethod;

    public boolean isSuccess;
}

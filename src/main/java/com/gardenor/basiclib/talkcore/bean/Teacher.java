/*
 * Plain holder for a classroom teacher's id and display name.
 */
package com.gardenor.basiclib.talkcore.bean;

/**
 * 教室里的老师
 */
public class Teacher {
    public String id;
    public String name;
}

/*
 * One booked lesson in a booking result: its appointment and course ids.
 */
package com.gardenor.bespoke.bean;

/**
 * 预约结果中的一节课
 */
public class DoReserveResList {

    public String appointId;
    public String courseId;
}

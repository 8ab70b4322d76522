package com.gardenor.appstub.bespoke.bean;

/**
 * One selectable tag of an evaluation or issue form, kept on its view as a tag.
 */
public class SelectInfo {
    public String title;
    /** The group (question key) the tag answers. */
    public String group;
    /** The value sent for the tag. */
    public String param;
    public String value;
    /** Single or multiple choice within the group. */
    public String selectType;
    public boolean isRequired;
    public int maxNum;
}

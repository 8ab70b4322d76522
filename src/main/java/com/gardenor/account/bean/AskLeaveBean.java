package com.gardenor.account.bean;

/**
 * The user's leave record (/UserCenter/getVacationNote).
 */
public class AskLeaveBean {

    /**
     * Dates of the leaves, comma separated.
     */
    public String note;
}

package com.gardenor.account.bean;

/**
 * A response that only carries a message for the user.
 */
public class OnlyMsgResp {

    public String remindMsg;
}

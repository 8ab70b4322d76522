package com.gardenor.account.bean;

import java.util.List;

/**
 * Log-off status of the account (/User/getOffStatus).
 */
public class LogOffResp extends OnlyMsgResp {

    /**
     * Headline of the log-off page.
     */
    public String point;
    /**
     * Text next to the confirm check box.
     */
    public String tabMsg;
    public List<LogOffTip> list;
    public int status;
    /**
     * 1 when the account still holds assets; assetMsg then says which.
     */
    public int assetStatus;
    public String assetMsg;

    public static class LogOffTip {
        public String title;
        public String content;
    }
}

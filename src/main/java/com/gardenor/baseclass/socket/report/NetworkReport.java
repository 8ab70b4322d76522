/*
 * Same shape as BandwidthReport and told apart only by the final type value "network"; priority is
 * assigned directly, while rtt, up and down also have setters.
 */
package com.gardenor.baseclass.socket.report;

/**
 * 网络状况上报：RTT、上行、下行（SDK统计），priority 为当前媒体SDK类型
 */
public class NetworkReport {
    public final String type = "network";
    public byte priority;
    public int rtt;
    public int up;
    public int down;

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public void setDown(int down) {
        this.down = down;
    }
}

/*
 * Request body naming which check-in award type to claim.
 */
package ai.selnetix.kid.data;

/**
 * 领取打卡奖励.
 */
public class AwardsReq {
    private String type;

    public AwardsReq(String type) {
        this.type = type;
    }
}

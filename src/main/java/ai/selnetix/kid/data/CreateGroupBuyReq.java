/*
 * Request body to start a group buy: the plan id and the parent id.
 */
package ai.selnetix.kid.data;

/**
 * 发起拼团.
 */
public class CreateGroupBuyReq {
    private String plan_id;
    private String parent_id;

    public CreateGroupBuyReq(String plan_id, String parent_id) {
        this.plan_id = plan_id;
        this.parent_id = parent_id;
    }
}

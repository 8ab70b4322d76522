/*
 * Request body for a shop order paid in one step: payment channel, address id, recipient name and
 * mobile, remarks, and the cart items. It reuses the item type of the price calculation request,
 * so both requests carry the same items.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * 商城下单并支付.
 */
public class CreateAndPayReq {
    private String channel;
    private String address_id;
    private String full_name;
    private String mobile;
    private String remarks;
    private List<CalculatePriceReq.ItemBean> items;

    public CreateAndPayReq(String channel, String address_id, String full_name, String mobile, String remarks, List<CalculatePriceReq.ItemBean> items) {
        this.channel = channel;
        this.address_id = address_id;
        this.full_name = full_name;
        this.mobile = mobile;
        this.remarks = remarks;
        this.items = items;
    }
}

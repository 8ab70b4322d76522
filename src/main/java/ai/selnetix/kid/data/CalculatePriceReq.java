package ai.selnetix.kid.data;

import java.util.List;

/**
 * 商城算价: the items of the cart.
 */
public class CalculatePriceReq {
    private List<ItemBean> items;

    public CalculatePriceReq(List<ItemBean> items) {
        this.items = items;
    }

    public static class ItemBean {
    }
}

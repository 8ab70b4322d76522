package ai.selnetix.kid.data;

import java.util.List;

/**
 * 商品信息请求: the item keys asked for.
 */
public class ItemInfoReq {
    private List<String> keys;

    public ItemInfoReq(List<String> keys) {
        this.keys = keys;
    }
}

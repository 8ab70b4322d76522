package com.gardenor.purchase.bean;

import org.json.JSONObject;

/**
 * A product (package) on sale, from the product_lists of /Product/getProductsList.
 */
public class GoodsItem {

    public String id;
    public String title;
    public String description;
    /**
     * Price before the discount.
     */
    public String oldPrice;
    public String newPrice;
    /**
     * 1 point and month packages, 3 classes (banke).
     */
    public int type;
    /**
     * 0 point card (次卡), 1 monthly (包月).
     */
    public int tcType;
    /**
     * Classes of a banke package.
     */
    public String classCount;

    public static GoodsItem parse(int type, JSONObject object) {
        GoodsItem item = new GoodsItem();
        item.type = type;
        item.id = object.optString("id", "");
        item.title = object.optString("name", "");
        item.description = object.optString("desc", "");
        item.oldPrice = object.optString("price", "");
        item.newPrice = object.optString("discount_price", "");
        return item;
    }

    public static GoodsItem parseBanke(int type, JSONObject object) {
        GoodsItem item = parse(type, object);
        item.classCount = object.optString("class_count", "");
        return item;
    }

    @Override
    public String toString() {
        return "GoodsItem{id=" + id + ", title=" + title + ", type=" + type + ", tcType=" + tcType
                + ", oldPrice=" + oldPrice + ", newPrice=" + newPrice + "}";
    }
}

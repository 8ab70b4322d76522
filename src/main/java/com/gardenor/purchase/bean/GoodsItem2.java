/*
 * Builds one list row from a JSON object. The row's type chooses the title key, "title" for a
 * group and "name" otherwise. A "type" value of "month" gives tcType 1, and anything else gives 0.
 * A non-empty features array becomes a list of pairs of subject and items.
 */
package com.gardenor.purchase.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the whole package list: a group header (type 0) or one of its products (type 1).
 */
public class GoodsItem2 {

    public int type;
    /**
     * 0 point card (次卡), 1 monthly (包月).
     */
    public int tcType;
    public String id;
    public String title;
    public String description;
    public String oldPrice;
    public String newPrice;
    /**
     * Features of a group: each entry is a subject and its lines.
     */
    public String characteristicTitle;
    public List<String[]> characteristic;

    public static GoodsItem2 parse(int type, JSONObject object) {
        GoodsItem2 item = new GoodsItem2();
        item.type = type;
        // A missing "type" defaults to "point", so it gives 0, like every value except "month".
        item.tcType = "month".equals(object.optString("type", "point")) ? 1 : 0;
        item.id = object.optString("id", "");
        item.title = object.optString(type == 0 ? "title" : "name", "");
        item.description = object.optString("desc", "");
        item.oldPrice = object.optString("price", "");
        item.newPrice = object.optString("discount_price", "");
        JSONArray features = object.optJSONArray("features");
        // characteristic stays null when features is missing or empty, and the adapter then hides
        // the "套餐特点" link.
        if (features != null && features.length() > 0) {
            // The features title falls back to this row's title when absent.
            item.characteristicTitle = object.optString("features_title", item.title);
            item.characteristic = new ArrayList<>();
            for (int i = 0; i < features.length(); i++) {
                JSONObject feature = features.optJSONObject(i);
                // Entries that are not objects are skipped, so the list can be shorter than the
                // array, or even empty.
                if (feature != null) {
                    // items is read as one string, not as an array.
                    item.characteristic.add(new String[]{feature.optString("subject", ""), feature.optString("items", "")});
                }
            }
        }
        return item;
    }

    @Override
    public String toString() {
        return "GoodsItem2{id=" + id + ", title=" + title + ", type=" + type + ", tcType=" + tcType + "}";
    }
}

/*
 * A ListView adapter that shows one GoodsItem per row in goods_item_layout2: title, description,
 * current price and the struck-out original price. It sets no click handling.
 */
package com.gardenor.purchase.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.purchase.bean.GoodsItem;

import java.util.List;

import res.R;

/**
 * 课程购买列表：每个商品一行，名称、说明、现价与划掉的原价
 */
public class GoodsItemAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<GoodsItem> mItems;

    public GoodsItemAdapter(Context context, List<GoodsItem> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public GoodsItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.goods_item_layout2, parent, false);
        }
        GoodsItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(item.title);
        TextView description = (TextView) convertView.findViewById(R.id.description);
        // 班课商品带课次
        description.setText(TextUtils.isEmpty(item.classCount) ? item.description
                : item.classCount + "课次  " + item.description);
        ((TextView) convertView.findViewById(R.id.new_price)).setText("￥" + item.newPrice);
        TextView oldPrice = (TextView) convertView.findViewById(R.id.old_price);
        oldPrice.setText("￥" + item.oldPrice);
        // setFlags replaces all the paint flags with strike-through and anti-alias, and this is
        // done on every bind because rows are recycled.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The original price is hidden when it is empty or equal to the current price.
        oldPrice.setVisibility(TextUtils.isEmpty(item.oldPrice) || item.oldPrice.equals(item.newPrice) ? View.GONE : View.VISIBLE);
        return convertView;
    }
}

/*
 * A ListView adapter over a flat list of GoodsItem2, where type 0 rows are group headers and all
 * other rows are products. Both kinds use one layout, and views are shown or hidden by type. A
 * click is passed to the shared listener, with the item as the tag of the clicked view: a group's
 * "套餐特点" link, or a product's whole row.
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

import com.gardenor.purchase.bean.GoodsItem2;

import java.util.List;

import res.R;

/**
 * 全部套餐列表：套餐组（type 0，点“套餐特点”看特点）和组里的商品（type 1，点了去下单）。
 * 每行以它的 GoodsItem2 为 tag，点击交给 listener
 */
public class GoodsItem2Adapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final View.OnClickListener mListener;
    private final List<GoodsItem2> mItems;

    public GoodsItem2Adapter(Context context, View.OnClickListener listener, List<GoodsItem2> items) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
        mItems = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never reached with a null list.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public GoodsItem2 getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 0 counts as a product.
        return getItem(position).type == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.goods_item_layout2, parent, false);
        }
        GoodsItem2 item = getItem(position);
        boolean group = item.type == 0;
        TextView category = (TextView) convertView.findViewById(R.id.category);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView more = (TextView) convertView.findViewById(R.id.more);
        TextView newPrice = (TextView) convertView.findViewById(R.id.new_price);
        TextView oldPrice = (TextView) convertView.findViewById(R.id.old_price);
        category.setVisibility(group ? View.VISIBLE : View.GONE);
        title.setVisibility(group ? View.GONE : View.VISIBLE);
        newPrice.setVisibility(group ? View.GONE : View.VISIBLE);
        // The link appears only on groups whose characteristic is not null.
        more.setVisibility(group && item.characteristic != null ? View.VISIBLE : View.GONE);
        category.setText(item.title);
        title.setText(item.title);
        more.setText("套餐特点");
        ((TextView) convertView.findViewById(R.id.description)).setText(item.description);
        // Prices are strings and shown as given; an empty newPrice shows just "￥".
        newPrice.setText("￥" + item.newPrice);
        oldPrice.setText("￥" + item.oldPrice);
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // For example, 129 against 99 shows the struck-out 129, while 99 against 99, an empty old
        // price, or any group hides it.
        oldPrice.setVisibility(group || TextUtils.isEmpty(item.oldPrice) || item.oldPrice.equals(item.newPrice)
                ? View.GONE : View.VISIBLE);
        // 组的点击在“套餐特点”上，商品整行可点
        View clickable = group ? more : convertView;
        // A recycled row may have been the other type, so both listeners are cleared first;
        // without this, a group row reused from a product row would keep the whole-row click.
        more.setOnClickListener(null);
        convertView.setOnClickListener(null);
        clickable.setTag(item);
        clickable.setOnClickListener(mListener);
        return convertView;
    }
}

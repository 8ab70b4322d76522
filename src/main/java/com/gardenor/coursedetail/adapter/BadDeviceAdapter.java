/*
 * Binds a list of ListBean items to rows that show an icon loaded through ImageLoader, a name, a
 * description and an optional recommend tag. A single clickable flag enables or disables all rows
 * together through isEnabled. Rows are recycled through convertView, so every field is rewritten
 * on each bind.
 */
package com.gardenor.coursedetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.coursedetail.R;
import com.gardenor.main.bean.baddevice.BadDeviceBean.ListBean;

import java.util.List;

/**
 * 设备性能较低时推荐的上课方式列表（图标、名称、说明、推荐标记）
 */
public class BadDeviceAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /** 条目能否点击 */
    private final boolean clickable;
    private final List<ListBean> items;

    public BadDeviceAdapter(Context context, boolean clickable, List<ListBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.clickable = clickable;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public ListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // The same value is returned for every position; when it is false, the ListView treats
        // rows as disabled and does not deliver item clicks.
        return clickable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the row itself.
        View view = convertView != null ? convertView
                : inflater.inflate(R.layout.baddevice_selfdialog_listview_item, parent, false);
        ListBean item = getItem(position);
        ImageLoader.getInstance().displayImage(item.icon, (ImageView) view.findViewById(R.id.iv_baddevice_suggest_icon));
        ((TextView) view.findViewById(R.id.tv_baddevice_suggest_name)).setText(item.teachType);
        ((TextView) view.findViewById(R.id.tv_baddevice_suggest_desc)).setText(item.desc);
        TextView recommend = view.findViewById(R.id.tv_baddevice_best_recommended);
        recommend.setText(item.recommend);
        // The visibility is reset on every bind, so a recycled row does not keep a tag from an
        // earlier item with a null or empty recommend.
        recommend.setVisibility(TextUtils.isEmpty(item.recommend) ? View.GONE : View.VISIBLE);
        return view;
    }
}

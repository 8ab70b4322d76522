/*
 * ListView adapter for class announcements. setData swaps the whole list and triggers a redraw.
 * getView inflates a row only when no recycled view is supplied, and rebinds all three text fields
 * every time.
 */
package com.gardenor.kid.social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.social.Data.AnnounceBean;
import com.gardenor.kid.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表的行：标题、发布时间、内容
 */
public class AnnouncementAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Starts empty, so getCount returns 0 before setData is called.
     */
    private List<AnnounceBean> mList = new ArrayList<>();

    public AnnouncementAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<AnnounceBean> list) {
        // The caller's list is kept by reference, not copied.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public AnnounceBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_class_announcement, parent, false);
        }
        // Every field is reset here, so a recycled row never shows the previous announcement's
        // text.
        AnnounceBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_announce_title)).setText(bean.noticeTitle);
        ((TextView) convertView.findViewById(R.id.tv_announce_time)).setText(TimeUtils.formatTime(bean.addTime));
        ((TextView) convertView.findViewById(R.id.tv_announce_content)).setText(bean.noticeContent);
        return convertView;
    }
}

/*
 * Grid adapter whose member list is replaced by setMembers. Each bind sets the name, applies the
 * color fixed at construction and loads the avatar.
 */
package com.gardenor.kid.social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.GroupMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员格子：头像和名字，名字用给定的颜色
 */
public class MemberAdapter extends BaseAdapter {

    private final Context mContext;
    private final int mNameColor;
    /**
     * Starts as an empty list, so the grid shows nothing until setMembers is called.
     */
    private List<GroupMember> mMembers = new ArrayList<>();

    public MemberAdapter(Context context, int nameColor) {
        mContext = context;
        mNameColor = nameColor;
    }

    public void setMembers(List<GroupMember> members) {
        // The list is kept by reference. A null argument makes the next getCount throw, so an
        // empty list stands for no members.
        mMembers = members;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMembers.size();
    }

    @Override
    public GroupMember getItem(int position) {
        return mMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_class_member, parent, false);
        }
        GroupMember member = getItem(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_member_name);
        name.setText(member.name);
        // Set on every bind, because a freshly inflated row carries the layout's own color.
        name.setTextColor(mNameColor);
        // Loaded on each bind so a recycled cell switches to the current member's picture.
        ImageLoader.getInstance().displayImage(member.avatar, (ImageView) convertView.findViewById(R.id.iv_member_avatar));
        return convertView;
    }
}

/*
 * Adapter over a member list given once at construction. getView reuses rows, sets the name, and
 * shows or hides the avatar depending on the member id.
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

import java.util.List;

/**
 * @ 列表的行：头像和名字（全班同学一行没有头像）
 */
public class AtListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Held by reference, so later changes to the list show up only after notifyDataSetChanged.
     */
    private final List<GroupMember> mMembers;

    public AtListAdapter(Context context, List<GroupMember> members) {
        mContext = context;
        mMembers = members;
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
        ((TextView) convertView.findViewById(R.id.tv_member_name)).setText(member.name);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_member_avatar);
        // Set on every bind because a recycled row may come from the id -1 entry, whose avatar is
        // hidden; for example, a row reused for id 42 must turn its avatar back on.
        avatar.setVisibility(member.id == -1 ? View.GONE : View.VISIBLE);
        // The image is requested even when the avatar view is hidden.
        ImageLoader.getInstance().displayImage(member.avatar, avatar);
        return convertView;
    }
}

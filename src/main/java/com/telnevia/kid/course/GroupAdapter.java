package com.telnevia.kid.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.telnevia.talkcore.model.ClassRoomInfo.GroupInfo;

import java.util.HashMap;

import z.adapter.ComposeAdapter;
import z.frame.BaseFragment;

/**
 * The class's group rows in One2MultiClassFrag's list: name and stars, the arrow turned while the group is
 * open. A tap opens the group (MSG_GROUP_SWITCH to host, arg 0: its members are listed) or, on the open
 * one, folds it (arg foldArg); a row's tag is its GroupHolder.
 */
public class GroupAdapter extends ComposeAdapter.Part {
    private final BaseFragment host;
    private final int foldArg;
    private final HashMap<Long, GroupInfo> groups = new HashMap<>();
    private long selectedId;

    public GroupAdapter(BaseFragment host, int foldArg) {
        this.host = host;
        this.foldArg = foldArg;
    }

    /** The open group; 0: none. */
    public void setSelectedGroup(long groupId) {
        selectedId = groupId;
    }

    /** The row id of group's row. */
    public long getGroupItemId(GroupInfo group) {
        groups.put(group.groupId, group);
        return makeId(group.groupId);
    }

    @Override
    public View getView(long groupId, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_multi_class_member_group, parent, false);
            final GroupHolder holder = new GroupHolder(convertView);
            convertView.setTag(holder);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean fold = holder.group.groupId == selectedId;
                    selectedId = fold ? 0 : holder.group.groupId;
                    host.sendMessage(One2MultiClassFrag.MSG_GROUP_SWITCH, fold ? foldArg : 0, holder.group, 0);
                }
            });
        }
        ((GroupHolder) convertView.getTag()).bind(groups.get(groupId), groupId == selectedId);
        return convertView;
    }

    public static class GroupHolder {
        public GroupInfo group;
        public final View container;
        private final ImageView arrowView;
        private final TextView nameView, starView;

        GroupHolder(View itemView) {
            container = itemView;
            arrowView = (ImageView) itemView.findViewById(R.id.iv_group_arrow);
            nameView = (TextView) itemView.findViewById(R.id.tv_group_name);
            starView = (TextView) itemView.findViewById(R.id.tv_group_star);
        }

        void bind(GroupInfo info, boolean open) {
            group = info;
            nameView.setText(info.groupName);
            starView.setText(String.valueOf(info.star));
            // Arrow at 0° when folded and 180° when open.
            arrowView.setRotation(open ? 180f : 0f);
        }
    }
}

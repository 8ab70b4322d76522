package com.telnevia.kid.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.ac.multiclass.view.MultiClassAvatarItemView;
import com.gardenor.kid.R;
import com.telnevia.talkcore.model.ClassRoomInfo.StudentInfo;
import com.telnevia.talkcore.model.RoomState;

import java.util.ArrayList;

import z.adapter.ComposeAdapter;

/**
 * The class's member rows in One2MultiClassFrag's list: avatar (its ring on while the hand is up), name
 * and stars, read from the room's students; a row's tag is its MemberHolder, its clicks go to listener.
 */
public class MemberAdapter extends ComposeAdapter.Part {
    private final RoomState roomState;
    private final View.OnClickListener listener;

    public MemberAdapter(RoomState roomState, View.OnClickListener listener) {
        this.roomState = roomState;
        this.listener = listener;
    }

    /** Adds a row to items for each of students, in their order. */
    public void setData(ArrayList<Long> items, ArrayList<StudentInfo> students) {
        for (StudentInfo student : students) {
            items.add(makeId(student.userId));
        }
    }

    @Override
    public View getView(long userId, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_multi_class_member_item, parent, false);
            convertView.setTag(new MemberHolder(convertView));
            convertView.setOnClickListener(listener);
        }
        ((MemberHolder) convertView.getTag()).bind(roomState.studentMap.get(userId), roomState.handList.contains(userId));
        return convertView;
    }

    public static class MemberHolder {
        public StudentInfo student;
        private final MultiClassAvatarItemView avatarView;
        private final TextView nameView, starView;

        MemberHolder(View itemView) {
            avatarView = (MultiClassAvatarItemView) itemView.findViewById(R.id.iv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            starView = (TextView) itemView.findViewById(R.id.tv_star);
        }

        void bind(StudentInfo info, boolean handUp) {
            student = info;
            if (handUp) {
                avatarView.startRing();
            } else {
                avatarView.stopRing();
            }
            avatarView.setAvatar(info.avatar);
            nameView.setText(info.name);
            starView.setText(String.valueOf(info.star));
        }
    }
}

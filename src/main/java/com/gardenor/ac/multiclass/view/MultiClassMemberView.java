/*
 * Builds a list of class groups in which each group header is followed by rows for its students,
 * created once by setGroup from a map. Each Group and Student keeps its view holder in its data
 * field. Each header view stores its Group, GroupHolder and expand state as tags under tag_first,
 * tag_secend and tag_third, which is how later updates and location lookups go from model objects
 * straight to views. Expanding or collapsing a group shows or hides its student rows. After
 * setGroup, every group is collapsed except the one containing the current user. The location
 * methods return the screen position of a star label, or a fixed fallback point when the label is
 * off range or this view is not visible.
 */
package com.gardenor.ac.multiclass.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.classroom.AppState;
import com.gardenor.basiclib.core.config.DisplayConfig;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.kid.R;

import java.util.HashMap;
import java.util.Map;

public class MultiClassMemberView extends LinearLayout {

    /**
     * Values stored under the tag_third tag of each group header view.
     */
    private static final int STATE_EXPANDED = 0;
    private static final int STATE_COLLAPSED = 1;

    public MultiClassMemberView(Context context) {
        super(context);
        initView(context);
    }

    public MultiClassMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MultiClassMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

    }

    /**
     * The GroupHolder tag is set last, but before any toggleExpand, which reads the holder from
     * that tag.
     */
    private GroupHolder createGroup(Group group) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout
                .layout_multi_class_member_group, null);
        itemView.setTag(R.id.tag_first, group);
        // New headers start EXPANDED, with their rows visible, so the first toggleExpand in
        // setGroup collapses them.
        itemView.setTag(R.id.tag_third, STATE_EXPANDED);
        addView(itemView);
        GroupHolder holder = new GroupHolder(itemView);
        holder.bind(group);
        itemView.setTag(R.id.tag_secend, holder);
        return holder;
    }

    private MemberItemHolder createMemberItem(Student item) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout
                .layout_multi_class_member_item, null);
        // The row is tagged with the student's userId.
        itemView.setTag(item.userId);
        addView(itemView);
        MemberItemHolder holder = new MemberItemHolder(itemView);
        holder.bind(item);
        return holder;
    }

    /**
     * Headers and rows are appended in HashMap iteration order, and existing children are not
     * removed. Example: with groups A (holding the current user) and B, both are built, each is
     * toggled to collapsed, then A is toggled once more and ends expanded.
     */
    public void setGroup(HashMap<String, Group> groupMap) {
        GroupHolder myGroupHolder = null;
        for (Map.Entry<String, Group> entry : groupMap.entrySet()) {
            Group group = entry.getValue();
            GroupHolder holder = createGroup(group);
            // Storing the holder on the model is what lets bindGroup and groupLocationOnScreen
            // find this header later.
            group.data = holder;
            for (Map.Entry<String, Student> child : entry.getValue().students.entrySet()) {
                Student item = child.getValue();
                MemberItemHolder itemHolder = createMemberItem(item);
                itemHolder.group = holder;
                // Must be set before the toggleExpand below, which reaches every student row
                // through item.data.
                item.data = itemHolder;
                // get self group
                if (TextUtils.equals(item.userId, AppState.userId)) {
                    // If the current user appears in several groups, the last group iterated wins.
                    myGroupHolder = holder;
                }
            }
            // Collapses the group, because createGroup marked it expanded.
            holder.toggleExpand(holder.itemView);
        }
        if (myGroupHolder != null) {
            // expand my own group again
            myGroupHolder.toggleExpand(myGroupHolder.itemView);
        }
    }

    /**
     * The group must have gone through setGroup so group.data is set. The default position is
     * used when the star lies below DisplayConfig.TOP_Y or this view is not VISIBLE.
     */
    public Point groupLocationOnScreen(Group group) {
        int[] location = new int[2];
        // Throws if group.data holds anything other than this view's GroupHolder.
        GroupHolder holder = (GroupHolder) group.data;
        holder.starView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // y超出范围或控件不可见时，使用默认位置
        if (y > DisplayConfig.TOP_Y || getVisibility() != View.VISIBLE) {
            x = (int) DisplayConfig.HIDDEN_X;
            y = (int) DisplayConfig.TOP_Y;
        }
        return new Point(x, y);
    }

    /**
     * Same as groupLocationOnScreen but for a student's star label; the student must have gone
     * through setGroup, or student.data holds no holder.
     */
    public Point memberLocationOnScreen(Student student) {
        int[] location = new int[2];
        MemberItemHolder holder = (MemberItemHolder) student.data;
        holder.starView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // y超出范围或控件不可见时，使用默认位置
        if (y > DisplayConfig.TOP_Y || getVisibility() != View.VISIBLE) {
            x = (int) DisplayConfig.HIDDEN_X;
            y = (int) DisplayConfig.TOP_Y;
        }
        return new Point(x, y);
    }

    public void bindGroup(Group group) {
        GroupHolder holder = (GroupHolder) group.data;
        holder.bind(group);
    }

    /**
     * After rebinding, refreshGroupState expands the student's group if it is collapsed, so the
     * updated row is visible.
     */
    public void bindMemberItem(Student item) {
        MemberItemHolder holder = (MemberItemHolder) item.data;
        holder.bind(item);
        holder.refreshGroupState();
    }

    /**
     * Each header listens to its own clicks, and toggleExpand works from the clicked view's tags
     * rather than from this holder's fields.
     */
    private static class GroupHolder implements OnClickListener {

        private View itemView;
        private ImageView arrowView;
        private TextView nameView;
        private TextView starView;

        GroupHolder(View itemView) {
            itemView.setOnClickListener(this);
            this.itemView = itemView;
            arrowView = (ImageView) itemView.findViewById(R.id.iv_group_arrow);
            nameView = (TextView) itemView.findViewById(R.id.tv_group_name);
            starView = (TextView) itemView.findViewById(R.id.tv_group_star);
        }

        /**
         * Updates only the star count and name; the expand state and arrow are left unchanged.
         */
        void bind(Group info) {
            starView.setText(String.valueOf(info.star));
            nameView.setText(info.groupName);
        }

        private void toggleExpand(View view) {
            Group info = (Group) view.getTag(R.id.tag_first);
            MultiClassMemberView.GroupHolder holder = (MultiClassMemberView.GroupHolder) view.getTag(R.id.tag_secend);
            // The tag is unboxed, so it must be set before any toggle; createGroup sets it.
            if ((Integer) view.getTag(R.id.tag_third) == STATE_EXPANDED) {
                for (Map.Entry<String, Student> entry : info.students.entrySet()) {
                    MultiClassMemberView.MemberItemHolder itemHolder = (MultiClassMemberView.MemberItemHolder) entry.getValue().data;
                    itemHolder.hide();
                }
                // The arrow rests at 0 degrees when collapsed and is turned 180 degrees when
                // expanded.
                holder.arrowView.setRotation(0f);
                view.setTag(R.id.tag_third, STATE_COLLAPSED);
            } else {
                for (Map.Entry<String, Student> entry : info.students.entrySet()) {
                    MultiClassMemberView.MemberItemHolder itemHolder = (MultiClassMemberView.MemberItemHolder) entry.getValue().data;
                    itemHolder.show();
                }
                holder.arrowView.setRotation(180f);
                view.setTag(R.id.tag_third, STATE_EXPANDED);
            }
        }

        @Override
        public void onClick(View v) {
            toggleExpand(v);
        }
    }

    private static class MemberItemHolder {

        private View itemView;
        private MultiClassAvatarItemView avatarView;
        private TextView nameView, starView;
        private GroupHolder group;

        MemberItemHolder(View itemView) {
            this.itemView = itemView;
            this.avatarView = (MultiClassAvatarItemView) itemView.findViewById(R.id.iv_avatar);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.starView = (TextView) itemView.findViewById(R.id.tv_star);
        }

        void bind(Student info) {
            // A student on the mic gets animated rings, and one who is not has them stopped, so
            // rebinding keeps the ring in step with onMic.
            if (info.onMic) {
                avatarView.startRing();
            } else {
                avatarView.stopRing();
            }
            avatarView.setAvatar(info.avatarUrl);
            starView.setText(String.valueOf(info.star));
            nameView.setText(info.name);
            // Color.parseColor throws if nameColor is not a colour string it accepts.
            nameView.setTextColor(Color.parseColor(info.nameColor));
        }

        /**
         * 刷新成员时检查所属group的状态，已折叠的group需要展开
         */
        void refreshGroupState() {
            if (group.itemView == null) {
                return;
            }
            if ((Integer) group.itemView.getTag(R.id.tag_third) == STATE_EXPANDED) {
                // 所属group已是展开状态，直接跳出
                return;
            }
            if (group != null) {
                // Called only on a collapsed group, so the toggle expands it, showing every row in
                // the group and turning its arrow to 180 degrees.
                group.toggleExpand(group.itemView);
            }
        }

        void show() {
            // Rows are shown with VISIBLE and hidden with GONE, so a collapsed group's rows take
            // no space in the list.
            itemView.setVisibility(VISIBLE);
        }

        void hide() {
            itemView.setVisibility(GONE);
        }
    }
}

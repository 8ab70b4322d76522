/*
 * Lists class members other than the current user as rows of avatar, name and star count,
 * separated by thin lines. setStudents creates one row per student and stores its view holder in
 * the student's data field. updateStudent and getStudentPosition later read that holder to refresh
 * a row or to find the screen point of its star count.
 */
package com.gardenor.previewclass.view;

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
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.core.config.DisplayConfig;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.previewclass.R;
import com.gardenor.kid.biz.coursedetail.exercises.utils.ImageOptionsFactory;

import java.util.HashMap;
import java.util.Map;

public class PreViewClassMemberView extends LinearLayout {

    public PreViewClassMemberView(Context context) {
        super(context);

        initView(context);
    }

    public PreViewClassMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public PreViewClassMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Inflates without a root, tags the row with the student's userId, and appends it plus a 1px
     * separator. Each student therefore adds two children.
     */
    private MemberViewHolder addMemberItem(Student student) {
        View itemView = LayoutInflater.from(getContext()).
                inflate(R.layout.layout_preview_class_member_item, null);
        itemView.setTag(student.userId);
        addView(itemView);

        /* 增加分隔线 */
        View separatorView = new View(getContext());
        // -1 is MATCH_PARENT width; the height is 1 px.
        LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 1);
        int margin = DensityUtil.dpToPx(8.0F);
        layoutParams.setMargins(margin, 0, margin, 0);
        separatorView.setLayoutParams(layoutParams);
        separatorView.setBackgroundColor(0xffe3e3e3);
        addView(separatorView);

        MemberViewHolder holder = new MemberViewHolder(itemView);
        holder.bind(student);

        return holder;
    }

    /**
     * Iterates a HashMap, so row order follows the map's iteration order, not insertion order.
     * Rows are appended to any existing children.
     */
    public void setStudents(HashMap<String, Student> memberList) {
        for (Map.Entry<String, Student> entry : memberList.entrySet()) {
            Student student = entry.getValue();
            // 自己由别的区域显示，不需要在这里添加进去
            if (TextUtils.equals(student.userId, AppState.userId)) continue;

            MemberViewHolder holder = addMemberItem(student);
            // Stores the holder on the student so later calls can find the row without searching.
            student.data = holder;
            // 更新学生列表
            holder.bind(student);
        }
    }

    /**
     * 获取一个学生的星星显示位置位置
     *
     * @param student 要获取的
     * @return 对应的屏幕坐标点，不在显示区域的量会返回隐藏在屏幕外的位置
     */
    public Point getStudentPosition(Student student) {
        // Only works for students passed through setStudents; for any other student the holder is
        // null and this call throws.
        int[] position = new int[2];
        MemberViewHolder holder = (MemberViewHolder)student.data;
        holder.starText.getLocationOnScreen(position);
        int x = position[0];
        int y = position[1];
        // 该成员可能滚动到不可见的区域，此时使用隐藏位置
        if (y > DisplayConfig.TOP_Y || getVisibility() != View.VISIBLE) {
            // For example, a member scrolled below DisplayConfig.TOP_Y, or a hidden list, yields
            // (HIDDEN_X, TOP_Y) instead of the real location.
            x = (int)DisplayConfig.HIDDEN_X;
            y = (int)DisplayConfig.TOP_Y;
        }
        return new Point(x, y);
    }

    public void updateStudent(Student student) {
        MemberViewHolder holder = (MemberViewHolder) student.data;
        // Students without a row, such as the current user, are ignored.
        if (holder == null) return;

        holder.bind(student);
    }

    private void initView(Context context) {
    }

    private static class MemberViewHolder {
        private ImageView avatar;
        private TextView nameText;
        private TextView starText;
        private View itemView;
        private DisplayImageOptions imageOptions;

        MemberViewHolder(View itemView) {
            imageOptions = ImageOptionsFactory.create(R.drawable.icon_preview_student_default, 300);
            this.itemView = itemView;
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            starText = (TextView) itemView.findViewById(R.id.tv_star);
        }

        void bind(Student student) {
            ImageLoader.getInstance().displayImage(student.avatarUrl, avatar, imageOptions);
            starText.setText(String.valueOf(student.star));
            nameText.setText(student.name);
            // Color.parseColor throws when nameColor is not a colour string it can read.
            nameText.setTextColor(Color.parseColor(student.nameColor));
        }
    }
}

/*
 * Adapts a list of students on the mic to ListView rows, each showing a name, a "Me" tag for the
 * current user and a microphone icon. A student's icon animates unless their uid is in
 * stoppedMicUids, the set of microphones reported closed. setSpeakingByUid and setSpeakingByUids
 * update that set first, then change the icons of visible rows directly. getView applies the set
 * as rows are bound or recycled. The given list is kept by reference, not copied.
 */
package com.gardenor.bigclass.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.bigclass.bean.BigClassStuMicBean;
import com.gardenor.bigclass.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.classroom.AppState;

public class StuMicAdapter extends BaseAdapter {
    private Context context;
    private List<BigClassStuMicBean> stuMicList;
    private View lastView;
    /**
     * Uids whose microphone was reported closed. A uid not in the set means the icon animates, so
     * a student never reported starts out animating.
     */
    private final Set<Long> stoppedMicUids = new HashSet<>();

    public StuMicAdapter(Context context, List<BigClassStuMicBean> list) {
        this.context = context;
        this.stuMicList = list;
    }

    private void bindItem(ViewHolder holder, BigClassStuMicBean bigClassStuMicBean) {
        holder.nameText.setText(bigClassStuMicBean.stuNickName);

        // 当前学生显示Me标签并加粗名字
        long currentUID = ParseUtils.parseLongOr(AppState.userId, 0);
        // A recycled row may still carry another student's tag, bold name or running animation, so
        // each is reset before this student's state is applied.
        holder.meTag.setVisibility(View.GONE);
        holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        stopMicAnim(holder.micIcon);
        holder.micIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.bigclass_stumic_lowest));
        if (currentUID == bigClassStuMicBean.stuLongUID) {
            holder.meTag.setVisibility(View.VISIBLE);
            holder.meTag.setText("Me");
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // 播放麦克风动画
        if (!stoppedMicUids.contains(bigClassStuMicBean.stuLongUID)) {
            startMicAnim(holder.micIcon);
        }
    }

    private void updateMicState(Long uid, boolean isOpened) {
        if (isOpened) {
            // Opening removes the uid and closing adds it, so repeating the same call leaves the
            // set unchanged.
            stoppedMicUids.remove(uid);
        } else {
            stoppedMicUids.add(uid);
        }
    }

    /**
     * 播放动画
     */
    private void startMicAnim(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // A new animation drawable is loaded on each call. The old one is stopped first, so only
        // the new one runs on this icon.
        AnimationDrawable drawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_bigclass_stumic);
        stopMicAnim(imageView);
        imageView.setImageDrawable(drawable);
        ((AnimationDrawable) drawable).start();
    }

    /**
     * 停止动画
     */
    private void stopMicAnim(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawableBg = imageView.getDrawable();
        // Only a running AnimationDrawable is stopped. Any other drawable is simply replaced by
        // the static lowest-level icon.
        if (drawableBg != null && drawableBg instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawableBg;
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
        imageView.setImageResource(R.drawable.bigclass_stumic_lowest);
    }

    @Override
    public BigClassStuMicBean getItem(int position) {
        // Returns null when there is no list. An out-of-range position fails in the list's get.
        return stuMicList != null ? stuMicList.get(position) : null;
    }

    public void setSpeakingByUid(ListView listView, Long uid, boolean isOpened) {
        // The set is updated before visible rows are checked. So rows that scroll into view later
        // bind with the new state, even when nothing is visible now.
        updateMicState(uid, isOpened);
        int start = listView.getFirstVisiblePosition();
        int end = listView.getLastVisiblePosition();
        // With no rows laid out, the last visible position is one less than the first, for example
        // first 0 and last -1, and nothing is redrawn.
        if (end < start) {
            return;
        }
        for (int position = start; position <= end; position++) {
            if (this.getItem(position).stuLongUID == uid) {
                // Child views count from the first visible row, so position 12 with first visible
                // 10 is child 2. A missing child ends the whole scan, not just this row.
                View itemView = listView.getChildAt(position - start);
                if (itemView == null) {
                    return;
                }
                ViewHolder holder = (ViewHolder) itemView.getTag();
                if (isOpened) {
                    startMicAnim(holder.micIcon);
                } else {
                    stopMicAnim(holder.micIcon);
                }
            }
        }
    }

    public void setSpeakingByUids(ListView listView, List<Long> uids, boolean isOpened) {
        int start = listView.getFirstVisiblePosition();
        int end = listView.getLastVisiblePosition();
        List<Long> tempUidList = new ArrayList<>();
        // The uids are copied before use. An empty list changes no state and redraws nothing.
        tempUidList.addAll(uids);
        for (Long tempUid : tempUidList) {
            updateMicState(tempUid, isOpened);
        }
        int uidSize = tempUidList.size();
        if (uidSize == 0) {
            return;
        }
        if (end < start) {
            return;
        }
        // Each visible row is compared with each uid, so the work is visible rows times uids. A
        // uid listed twice redraws its row twice.
        for (int position = start; position <= end; position++) {
            for (int i = 0; i < uidSize; i++) {
                if (this.getItem(position).stuLongUID == tempUidList.get(i)) {
                    View itemView = listView.getChildAt(position - start);
                    if (itemView == null) {
                        return;
                    }
                    ViewHolder holder = (ViewHolder) itemView.getTag();
                    if (isOpened) {
                        startMicAnim(holder.micIcon);
                    } else {
                        stopMicAnim(holder.micIcon);
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        return stuMicList != null ? stuMicList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no view to recycle. Its child views are cached in a
        // ViewHolder tag, which setSpeakingByUid and setSpeakingByUids read back from visible
        // rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_big_class_stu_mic_item, parent, false);
            holder = new ViewHolder();
            holder.nameText = ViewUtils.findChildView(convertView, R.id.tv_name);
            holder.micIcon = ViewUtils.findChildView(convertView, R.id.iv_mic);
            holder.meTag = ViewUtils.findChildView(convertView, R.id.tv_me_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BigClassStuMicBean bigClassStuMicBean = getItem(position);
        bindItem(holder, bigClassStuMicBean);
        lastView = convertView;
        return convertView;
    }

    private static class ViewHolder {
        TextView nameText;
        ImageView micIcon;
        TextView meTag;
    }
}

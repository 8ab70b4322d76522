/*
 * Builds a translucent top bar and bottom bar in code inside a FrameLayout. Each button carries a
 * fixed action number that a click forwards to a TitleBarCallback. The setters change the
 * visibility, text, selected state or enabled state of single controls, while toggleShow and
 * onVisibleChanged show or hide the whole layer. attachTo and release move the layer in and out of
 * a parent, and release also drops the callback so that later clicks do nothing.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.kid.R;

import app.h5.TitleBarCallback;

/**
 * 课件上的课中控制层：顶部返回、标题、星星和反馈，底部翻页、页码、刷新课件、麦克风、视频和消息。
 * 点按把动作号交给回调：0 上一页，1 下一页，3 返回，5 刷新课件，6 视频，8 麦克风，9 反馈，10 消息。
 * 点课件切换显示/隐藏（toggleShow）；课件打开后 setLayout(1002) 显示翻页区。
 */
public class ClassLayerView extends FrameLayout {

    /** 课件已打开的布局：显示翻页区 */
    public static final int LAYOUT_PDF = 1002;

    /**
     * Read at click time, so clicks before setCallback or after release are ignored.
     */
    private TitleBarCallback callback;

    private final TextView title;
    private final TextView page;
    private final TextView prev;
    private final TextView next;
    private final TextView video;
    private final TextView mic;
    private final TextView feedback;
    /**
     * Holds prev, page, next and the refresh button, so hiding pager hides all four together.
     */
    private final LinearLayout pager;
    private final StarProgressView starView;

    public ClassLayerView(Context context) {
        super(context);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        // ARGB with alpha 0x99, so the courseware stays partly visible behind the bar.
        top.setBackgroundColor(0x99000000);
        addButton(top, "返回", 3);
        title = addText(top, "");
        // 星星条用共用的布局（带图标）
        starView = (StarProgressView) LayoutInflater.from(context).inflate(R.layout.layout_star_progress, top, false);
        // The height of 48 is in raw pixels, because LayoutParams take pixel sizes.
        top.addView(starView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 48));
        feedback = addButton(top, "反馈", 9);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x99000000);
        pager = new LinearLayout(context);
        prev = addButton(pager, "上一页", 0);
        page = addText(pager, "");
        next = addButton(pager, "下一页", 1);
        // Refresh lives inside pager, so it only appears once setLayout(LAYOUT_PDF) is called.
        addButton(pager, "刷新", 5);
        bottom.addView(pager);
        // The mic, video and message buttons sit outside pager and stay visible before the
        // courseware opens.
        mic = addButton(bottom, "麦克风", 8);
        video = addButton(bottom, "视频", 6);
        addButton(bottom, "消息", 10);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // 课件打开前只显示顶部栏
        pager.setVisibility(GONE);
    }

    private TextView addText(LinearLayout bar, String text) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(0xFFFFFFFF);
        // The padding values are raw pixels, not dp.
        tv.setPadding(16, 12, 16, 12);
        tv.setText(text);
        bar.addView(tv);
        return tv;
    }

    private TextView addButton(LinearLayout bar, String text, final int action) {
        TextView tv = addText(bar, text);
        // Each button captures its own action but reads the callback field at click time, so a
        // later setCallback also applies to buttons that already exist.
        tv.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAction(action);
            }
        });
        return tv;
    }

    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

    public void attachTo(ViewGroup parent) {
        // Returning early avoids a needless remove and re-add when the parent is unchanged.
        if (getParent() == parent) {
            return;
        }
        // The layer is detached from any other parent first, since a view can have only one
        // parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLayout(int layout) {
        // Any value other than LAYOUT_PDF hides the pager area.
        pager.setVisibility(layout == LAYOUT_PDF ? VISIBLE : GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setPage(String text) {
        page.setText(text);
    }

    public void setPageButtonsHidden(boolean hidden) {
        // Only prev and next are affected, so the page text and refresh button stay.
        prev.setVisibility(hidden ? GONE : VISIBLE);
        next.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setPagerVisible(boolean visible) {
        page.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFeedbackVisible(boolean visible) {
        feedback.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBarVisible(boolean visible) {
        // Only the mic button is toggled.
        mic.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBarEnabled(boolean enabled) {
        mic.setEnabled(enabled);
    }

    public void setVideoShowing(boolean showing) {
        video.setSelected(showing);
        // Both the selected state and the label change, so the button reads as a close action
        // while the video shows.
        video.setText(showing ? "关闭视频" : "视频");
    }

    public void setLargeVideoStatus(boolean large) {
        // A large video disables the video button.
        video.setEnabled(!large);
    }

    /** 可发言 */
    public void showSpeaking() {
        mic.setSelected(true);
        mic.setText("发言中");
    }

    /** 被老师锁麦 */
    public void showLocked() {
        mic.setSelected(false);
        mic.setText("已锁麦");
    }

    /** 未锁麦，未发言 */
    public void showUnlocked() {
        mic.setSelected(false);
        mic.setText("麦克风");
    }

    public StarProgressView getStarView() {
        return starView;
    }

    public void setStarNum(int num) {
        starView.setCurrentStar(num);
    }

    public void toggleShow() {
        // Any state other than VISIBLE, including INVISIBLE, turns into VISIBLE.
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void onVisibleChanged(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void release() {
        // The callback is cleared first so no click can reach the page during or after removal.
        callback = null;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}

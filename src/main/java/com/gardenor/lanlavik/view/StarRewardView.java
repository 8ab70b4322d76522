/*
 * Shows a queue of star-reward banners one after another in a single TextView. Each banner reads
 * "<name>同学获得星星奖励" and plays a slide-up animation. enqueueStudents fills pendingQueue and, only
 * when idle, starts a drain loop through the WeakHandler. The loop runs MSG_SHOW_NEXT, then
 * showNextReward and playRewardAnimation, then MSG_HIDE after the animation ends, and then
 * MSG_SHOW_NEXT again. isBusy stays true from the first enqueue until a MSG_SHOW_NEXT finds the
 * queue empty, so later enqueues only append to the queue.
 */
package com.gardenor.lanlavik.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.gardenor.baseclass.bean.MultiClassInfoBean;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.talkcore.bean.Student;

import java.util.HashMap;
import java.util.LinkedList;

import app.classroom.AppState;
import model.StarRewardItem;

/**
 * 打赏星星：依次展示"xx同学获得星星奖励"，动画结束后消失
 */
public class StarRewardView implements View.OnClickListener, WeakHandler.MessageCallback {

    private static final int MSG_SHOW_NEXT = 0;
    private static final int MSG_HIDE = 1;
    /**
     * Copied into each queued item's type; the value 1 selects single-student queuing and skips
     * the banner text.
     */
    private int mode;
    private LinkedList<StarRewardItem> pendingQueue = new LinkedList<>();
    /**
     * Guards against starting a second drain loop while one is already cycling through the queue.
     */
    private boolean isBusy = false;
    private Handler handler;
    private StarRewardListener listener;
    private MultiClassInfoBean classInfo;
    private TextView rewardText;

    public StarRewardView(TextView text, MultiClassInfoBean classInfo) {
        this.rewardText = text;
        this.classInfo = classInfo;
        // The handler calls back into handleMsg, so every queue step runs on the handler's thread
        // in posting order.
        handler = new WeakHandler(this);
    }

    /**
     * Student map keys are decimal strings, so id 42 is looked up as "42"; a null class info, a
     * null map or an absent key gives null.
     */
    private Student findStudent(long id) {
        MultiClassInfoBean info = this.classInfo;
        if (info != null) {
            HashMap students = info.students;
            if (students != null) {
                return (Student) students.get("" + id);
            }
        }
        return null;
    }

    /**
     * 展示队列中下一个内容
     */
    private void showNextReward() {
        // An empty queue ends the loop, so the next enqueue has to restart it.
        if (pendingQueue.size() == 0) {
            isBusy = false;
            rewardText.setVisibility(View.INVISIBLE);
        } else {
            StarRewardItem item = pendingQueue.pop();
            if (item != null) {
                // Type-1 items set no text and only replay the animation on whatever text the view
                // already holds.
                if (item.type != 1) {
                    Student student = findStudent(item.studentId);
                    if (student == null) {
                        // 获取到的数据显示有问题，可能班级信息里面没有该同学，看下一条数据
                        handler.sendEmptyMessage(MSG_SHOW_NEXT);
                        return;
                    }
                    // 获取到要显示的内容
                    rewardText.setText(student.name + "同学获得星星奖励");
                    rewardText.setVisibility(View.VISIBLE);
                    notifyStudent(student);
                }
                // 展示数据动画
                playRewardAnimation();
            }
        }
    }

    private void playRewardAnimation() {
        // Alpha holds at 1 for the first 600 ms while the text slides up from 70dp to 30dp. From
        // 600 ms it slides to -40dp and fades to 0.5 over 300 ms, so the set lasts 900 ms.
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(rewardText, "alpha", 1f, 1f);
        ObjectAnimator tInX = ObjectAnimator.ofFloat(rewardText, "translationY", DensityUtils2.dp2px(70), DensityUtils2.dp2px(30));
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(rewardText, "alpha", 1f, 0.5f);
        ObjectAnimator tInOutX = ObjectAnimator.ofFloat(rewardText, "translationY", DensityUtils2.dp2px(30), DensityUtils2.dp2px(-40));
        alphaIn.setDuration(600);
        tInX.setDuration(600);
        alphaOut.setDuration(300);
        tInOutX.setDuration(300);
        alphaOut.setStartDelay(600);
        tInOutX.setStartDelay(600);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaIn, tInX, alphaOut, tInOutX);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rewardText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The 200 ms pause before hiding makes one item take about 1100 ms in all.
                handler.sendEmptyMessageDelayed(MSG_HIDE, 200);
            }
        });
        animatorSet.start();
    }

    /**
     * 将获得星星奖励的同学加入展示队列，id从下标1开始
     */
    public void enqueueStudents(long[] ids) {
        // In this mode only ids[1] is queued; with a shorter array the exception is swallowed and
        // studentId keeps its default.
        if (mode == 1) {
            StarRewardItem item = new StarRewardItem();
            try {
                item.studentId = ids[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
            item.type = mode;
            pendingQueue.add(item);
        } else {
            // Index 0 is skipped and the current user's own id is dropped: ids {x, 5, 7, 9} with
            // user 7 queues 5 and then 9.
            for (int i = 1; i < ids.length; i++) {
                if (Long.parseLong(AppState.userId) == ids[i])
                    continue;
                StarRewardItem item = new StarRewardItem();
                item.studentId = ids[i];
                item.type = mode;
                pendingQueue.add(item);
            }
        }
        if (isBusy) {
            return;
        }
        isBusy = true;
        // The 700 ms delay applies only to the first item of a new loop.
        handler.sendEmptyMessageDelayed(MSG_SHOW_NEXT, 700);
    }


    /**
     * 通知教室
     */
    public void notifyStudent(Student student) {
        if (listener == null)
            return;
        listener.onStudentReward(student);
    }

    /**
     * 设置监听
     */
    public void setListener(StarRewardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * onStudentReward receives each student whose banner text is shown, just before that banner's
     * animation starts.
     */
    public interface StarRewardListener {
        void onStudentReward(Student student);

        /**
         * 显示
         */
        void onRewardShow();

        /**
         * 消失
         */
        void onRewardHide();
    }

    @Override
    public void handleMsg(Message msg) {
        int what = msg.what;
        if (what == MSG_SHOW_NEXT) {
            showNextReward();
        } else if (what == MSG_HIDE) {
            // After hiding, the next item is requested immediately, which keeps the loop going
            // until the queue is empty.
            rewardText.setVisibility(View.INVISIBLE);
            rewardText.clearAnimation();
            handler.sendEmptyMessage(MSG_SHOW_NEXT);
        }
    }
}

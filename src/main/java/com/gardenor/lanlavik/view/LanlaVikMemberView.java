/*
 * Builds one row item per student inside this LinearLayout and routes camera, mic, volume,
 * loading-text, stage and render calls from outside to the matching item. addMembers must run
 * first: it inflates each item, caches the holder on the Student's data field and records it in
 * memberEntries by userId. Every other public method looks the item up through findItem and does
 * nothing (or returns null or -1) when none is found. Each StudentItem wraps one LanlaVikVideoView
 * and keeps the camera and mic flags that its click callback toggles, and mic clicks are reported
 * through the static ClassRoomController set by setEventCallback.
 */
package com.gardenor.lanlavik.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.lanlavik.R;

import app.classroom.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一对多教室 学生区域
 */
public class LanlaVikMemberView extends LinearLayout {

    /**
     * Maps userId to the item created for it; a later addMembers with the same userId replaces the
     * entry, while the earlier view stays in the layout.
     */
    private HashMap<String, MemberEntry> memberEntries = new HashMap<>();
    /**
     * Static, so it is shared by every instance of this view and holds whichever controller was
     * set last; notifyMic dereferences it, so it must be set before any mic click reaches an item.
     */
    public static ClassRoomController callback;

    public LanlaVikMemberView(Context context) {
        super(context);
        setupView(context);

    }

    public LanlaVikMemberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setupView(context);

    }


    public LanlaVikMemberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        setupView(context);

    }

    private void setupView(Context context) {

    }

    /**
     * 摄像头开关
     */
    public void setCameraEnabled(Student student, boolean enabled) {
        StudentItem item = findItem(student);
        if (item == null) return;
        item.applyVideoState(enabled);
    }

    public void stopVideo(Student student) {
        StudentItem item = findItem(student);
        if (item == null) return;
        item.stopVideo();
    }

    /**
     * 重置学生的状态
     */
    public void resetMember(Student student) {
        StudentItem item = findItem(student);
        if (item == null) return;
        // Only the mic state and star are reapplied, from the item's current micAllowed flag; name
        // and loading text keep their values.
        item.refresh(student);
    }

    /**
     * 添加学生视图，teacherId 对应的学生排在最前
     */
    public void addMembers(HashMap<String, Student> students) {


        // The teacher goes to index 0 and the others keep HashMap iteration order, which is
        // unspecified; e.g. iteration A, T, B with T matching teacherId gives [T, A, B], so the
        // teacher's view becomes the first child.
        List<Student> students1 = new ArrayList<>();

        for (Map.Entry<String, Student> entry : students.entrySet()) {
            Student member = entry.getValue();
            if (TextUtils.equals(AppState.teacherId, member.userId)) {
                students1.add(0, member);
            } else {
                students1.add(member);
            }
        }

        final int l = students1.size();
        for (int i = 0; i < l; i++) {
            Student student = students1.get(i);
            StudentItem item = createItem(student);
            // Caching the holder on the Student lets findItem skip the map lookup for this same
            // object; Student objects created elsewhere fall back to the userId lookup.
            student.data = item;

            MemberEntry entry = new MemberEntry();
            entry.userId = student.userId;
            entry.holder = item;
            memberEntries.put(entry.userId, entry);
        }
    }


    private StudentItem createItem(Student student) {
        // Inflated without a parent and then appended as the last child, so items appear in the
        // order createItem is called.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_multivideo_class_member_item, null);
        root.setTag(student.userId);
        addView(root);
        StudentItem holder = new StudentItem(root);
        holder.bind(student);
        return holder;
    }

    public void setMicEnabled(Student student, boolean enabled) {
        StudentItem item = findItem(student);
        if (item == null)
            return;
        item.setMicAllowed(enabled);
    }

    public void setMicVolume(Student student, int volume) {
        StudentItem item = findItem(student);
        if (item == null) return;
        item.setVolume(volume);
    }

    /**
     * Holder for one student's row: cameraAllowed and micAllowed decide whether a click may
     * toggle, cameraOn and micOn hold the toggled state, and onRefreshState shows a device as on
     * only when both of its flags are true.
     */
    private class StudentItem {

        private View itemView;
        private Student student;
        private LanlaVikVideoView videoView;

        private boolean cameraAllowed = true;
        private boolean micAllowed = true;
        private boolean cameraOn = true;
        private boolean micOn = true;


        private boolean isStudentRenderAdded = false;

        StudentItem(View itemView) {
            this.itemView = itemView;

            videoView = ((LanlaVikVideoView) itemView.findViewById(R.id.stu_video_view));
            // Field initialisers run before this constructor body, so videoViewCallback is already
            // set here even though it is declared further down.
            videoView.setCallback(videoViewCallback);

        }


        /**
         * 学生设置渲染view
         */
        void showStudent(Student student) {
            videoView.showStudent(student);
        }

        void showSurface(SurfaceView surface) {
            videoView.setSurface(surface);
        }

        void clearSurface() {
            videoView.setSurface(null);
        }

        void stopVideo() {
            videoView.stopVideo();
        }

        int getCurrentMode() {
            return videoView.getCurrentMode();
        }

        void bind(Student student) {
            if (student == null) return;
            this.student = student;
            videoView.setName(student.name);
            setMicAllowed(cameraAllowed);
            setStar(student);
            // The teacher's item gets a loading text and has its click layer turned off; every
            // other item starts with the not-in-classroom text until setLoadingText replaces it.
            if (TextUtils.equals(AppState.teacherId, student.userId)) {
                videoView.setLoading("加载中...");
                videoView.setClickLayer(false);
            } else {
                videoView.setLoading("不在教室");
            }
            // Changes the existing LayoutParams in place to the fixed height from ClassConf; no
            // new params object is set.
            videoView.getLayoutParams().height = ClassConf.MULTI_VIDEO_WINDOW_HEIGHT;

        }


        public void refresh(Student student) {
            if (student == null) return;
            setMicAllowed(micAllowed);
            setStar(student);

        }

        View getRenderView() {
            return videoView.getRenderView();
        }

        void setStar(Student student) {
            videoView.setStar(student.star);
        }

        void applyVideoState(boolean enable) {
            videoView.enableCamera(enable).enableMic(enable).enableControls(enable);
        }

        void setLoadingText(String text) {
            videoView.setLoading(text);
        }

        void setMicAllowed(boolean allowed) {
            micAllowed = allowed;
            // The second argument is true only when allowed and micOn are both true; e.g. allowed
            // false with micOn true passes false.
            videoView.setMicState(micAllowed, allowed && micOn);
        }

        void setVolume(int volume) {
            videoView.setMicVolume(volume);
        }

        /**
         * 禁止、允许学生的音频
         */
        void notifyMic(String user_id, boolean allow) {
            callback.setPlayState(user_id, allow);
        }

        public void setMode(int mode) {
            // Only mode 0 allows camera clicks; any other mode makes onCameraClick do nothing
            // until closeVideo or setMode with 0 restores it.
            cameraAllowed = mode == 0;
            videoView.setMode(mode);
        }

        private LanlaVikVideoView.VideoViewCallback videoViewCallback = new LanlaVikVideoView.VideoViewCallback() {
            @Override
            public void onMicClick() {
                super.onMicClick();
                // Clicks are ignored while the mic is not allowed; otherwise micOn flips and its
                // negation is sent, e.g. micOn true, click, micOn false, setPlayState(userId,
                // true).
                if (!micAllowed) return;
                micOn = !micOn;
                videoView.setMicState(micAllowed, micOn);
                notifyMic(student.userId, !micOn);
            }

            @Override
            public void onCameraClick() {
                super.onCameraClick();
                // Toggles only while cameraAllowed, and then switches both the displayed state and
                // the camera itself to the new cameraOn.
                if (!cameraAllowed) return;
                cameraOn = !cameraOn;
                videoView.setCameraState(cameraAllowed, cameraOn);
                videoView.setCameraOn(cameraOn);
            }

            @Override
            public void onVideoClosed() {
                super.onVideoClosed();
                videoView.setLoading("点击开启视频");
            }

            @Override
            public void onVideoOpened() {
                super.onVideoOpened();
            }

            @Override
            public void onRefreshState() {
                //更新一次摄像头与麦克风状态
                videoView.setCameraState(cameraAllowed, (cameraAllowed && cameraOn));
                videoView.setMicState(micAllowed, (micAllowed && micOn));
            }
        };

    }


    /**
     * Checks the holder cached on the Student first, then memberEntries by userId; a null student,
     * an empty userId or an unknown userId all yield null.
     */
    private StudentItem findItem(Student student) {
        if (student == null) return null;
        StudentItem item = (StudentItem) student.data;
        if (item != null) return item;
        if (TextUtils.isEmpty(student.userId)) return null;
        MemberEntry entry = memberEntries.get(student.userId);
        if (entry == null) return null;
        return entry.holder;
    }

    public static class MemberEntry {
        public String userId;
        public StudentItem holder;
    }

    public void setLoadingText(Student student, String text) {
        StudentItem item = findItem(student);
        if (item == null) return;
        item.setLoadingText(text);
    }


    public void setOnStage(Student student, boolean onStage) {
        StudentItem item = findItem(student);
        if (item == null) return;
        // Leaving the stage only reapplies the star value on the item.
        if (onStage) {
            item.showStudent(student);
        } else {
            item.setStar(student);
        }
    }

    /**
     * 视频从讲台回到学生窗口
     */
    public void closeVideo(Student student) {
        StudentItem item = findItem(student);
        if (item == null) return;
        item.setMode(0);
    }

    public View getItemView(Student student) {
        StudentItem item = findItem(student);
        if (item == null) return null;
        return item.getRenderView();
    }

    public int getVideoMode(Student student) {
        StudentItem item = findItem(student);
        if (item == null) return -1;
        return item.getCurrentMode();
    }

    public void setMode(Student student, int mode) {
        StudentItem item = findItem(student);
        if (item == null) return;
        item.setMode(mode);

    }

    public void setRenderView(Student student, SurfaceView view, boolean screenShare) {
        StudentItem item = findItem(student);
        if (item == null) return;
        // With screenShare the given surface is shown; otherwise the surface is cleared and view
        // is not used.
        if (screenShare) {
            item.showSurface(view);
        } else {
            item.clearSurface();
        }
    }

    public LanlaVikMemberView setEventCallback(ClassRoomController callback) {
        // Writes the static field, so it replaces the controller for every instance; returns this
        // for chaining.
        this.callback = callback;
        return this;
    }


}

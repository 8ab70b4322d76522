/*
 * A plain state holder made of getters and setters. Two reads are derived: the chat ban comes from
 * the low bit of userRight, and the all-mute flag can be set from an int setting. reset returns
 * most fields to their starting values.
 */
package com.gardenor.baseclass.mgr;

/**
 * 教室运行状态：媒体SDK类型、耳机、视频、麦克风、禁言、翻页与老师在线情况。
 * 由 RealClassMgr 持有，socket 与 SDK 回调写入，页面通过 getQuestionMachine 读取。
 */
public final class ClassState {

    /** 当前使用的媒体SDK类型，-1 为未选定 */
    private byte sdkType = -1;
    /** 耳机状态，0 为未插入 */
    private int headsetState = -1;
    private boolean videoEnabled;
    private int micState;
    private boolean allMuted;
    private boolean subClassAllMuted;
    private boolean subClassEntered;
    /**
     * page is the teacher's page, read through getTargetPage; currentPage is a separate value with
     * its own getter and setter.
     */
    private int page;
    /** 老师的教学视频是否打开 */
    private boolean videoShowing;
    private int currentPage;
    private boolean teacherInClass;
    /** 20022 带来的课堂音频状态 */
    private int audioStatus;
    private int userRight;
    private int interactionState;
    /** 在教室里的学生人数 */
    private int studentCount;
    /** 视频清晰度档位、是否上报音量（少儿 H5 教室进教室时设定） */
    private int videoProfile;
    private boolean volumeIndication;
    /** 老师说话状态保持中（音量低时也不熄灭说话提示） */
    private boolean teaVoiceHeld;

    public byte getSdkType() {
        return sdkType;
    }

    public void setSdkType(byte sdkType) {
        this.sdkType = sdkType;
    }

    public int getHeadsetState() {
        return headsetState;
    }

    public void setHeadsetState(int headsetState) {
        this.headsetState = headsetState;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public int getMicState() {
        return micState;
    }

    public void setMicState(int micState) {
        this.micState = micState;
    }

    public boolean isAllMuted() {
        return allMuted;
    }

    public void setAllMuted(boolean allMuted) {
        this.allMuted = allMuted;
    }

    /** 大教室设置通知：非0为全体禁言 */
    public void setAllMuted(int setting) {
        // Any non-zero setting mutes everyone; for example, 2 gives true and 0 gives false.
        setAllMuted(setting != 0);
    }

    public void setSubClassAllMuted(boolean subClassAllMuted) {
        this.subClassAllMuted = subClassAllMuted;
    }

    public boolean isSubClassEntered() {
        return subClassEntered;
    }

    public void setSubClassEntered(boolean subClassEntered) {
        this.subClassEntered = subClassEntered;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /** 老师翻到的页，学生跟到这一页 */
    public int getTargetPage() {
        return page;
    }

    public boolean isVideoShowing() {
        return videoShowing;
    }

    /**
     * Writes videoShowing despite the method's name; it is read back through isVideoShowing.
     */
    public void setVideoOpen(boolean videoShowing) {
        this.videoShowing = videoShowing;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isTeacherInClass() {
        return teacherInClass;
    }

    public void setTeacherInClass(boolean teacherInClass) {
        this.teacherInClass = teacherInClass;
    }

    public void setAudioStatus(int audioStatus) {
        this.audioStatus = audioStatus;
    }

    /** 课堂状态，即 20022 带来的音频状态 */
    public int getClassStatus() {
        // Returns the value given to setAudioStatus; there is no separate class-status field.
        return audioStatus;
    }

    public void setUserRight(int userRight) {
        this.userRight = userRight;
    }

    /** 单人禁言：发言权限最低位为 1 时不能发言 */
    public boolean isChatForbidden() {
        // Only bit 0 matters: a userRight of 3 forbids chat, and 2 does not.
        return (userRight & 1) != 0;
    }

    public void setInteractionState(int interactionState) {
        this.interactionState = interactionState;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public void setVideoProfile(int videoProfile) {
        this.videoProfile = videoProfile;
    }

    public void setVolumeIndication(boolean volumeIndication) {
        this.volumeIndication = volumeIndication;
    }

    public boolean isTeaVoiceHeld() {
        return teaVoiceHeld;
    }

    /** 离开教室时清空，SDK 回到未选定 */
    public void reset() {
        // videoProfile, volumeIndication and teaVoiceHeld are not touched here and keep their
        // values across a reset.
        sdkType = -1;
        // Goes back to -1 rather than 0, matching the initial value instead of the no-headset
        // state.
        headsetState = -1;
        videoEnabled = false;
        micState = 0;
        allMuted = false;
        subClassAllMuted = false;
        subClassEntered = false;
        page = 0;
        videoShowing = false;
        currentPage = 0;
        teacherInClass = false;
        audioStatus = 0;
        userRight = 0;
        interactionState = 0;
        studentCount = 0;
    }
}

/*
 * Immutable class configuration that turns its stored IDs into the packed numeric IDs used by the
 * socket and the channel. Socket IDs put a type or role in the top eight bits of a long and the
 * entity ID in the low 56 bits; the channel ID shifts the type by only 27 bits. Only the nested
 * ClassConfBuilder can create an instance, because the constructor is private. It copies every
 * builder field once, so changing the builder later does not affect a config that has already been
 * built.
 */
package com.gardenor.baseclass.mgr.conf;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.basiclib.bean.BigClassInfoBean;
import com.gardenor.basiclib.bean.BigClassTeacherInfoBean;
import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.utils.ParseUtils;

public final class ClassConfImpl implements ClassConf {

    /**
     * 课堂id（appointId）
     */
    private long appointId;
    /**
     * 课堂模式id
     */
    private long classTypeId;
    /**
     * 课程名称
     */
    private String courseName;
    /**
     * 是否可以展示老师视频
     */
    private boolean canShowTeaVideo = false;
    /**
     * 是否可以展示学生视频
     */
    private boolean canShowStuVideo = false;
    /**
     * 美颜数据
     */
    private BeautifyParamBean beautyParam;
    /**
     * 老师id
     */
    private String teacherId;
    /**
     * 老师头像
     */
    private String teacherAvatar;
    /**
     * 学生头像
     */
    private String stuAvatar;

    private BigClassInfoBean subClassInfo;

    private long teacherRole;

    /**
     * 正常课堂id
     *
     * @return 课堂id
     */
    @Override
    public long buildSocketClassId() {
        // Class type in bits 56 to 63, appointId below it. Example: classTypeId 2, appointId 1000
        // gives 2<<56 = 144115188075855872, OR 1000 = 144115188075856872. appointId must fit in 56
        // bits or its high bits mix with the type.
        return (classTypeId << 56) | appointId;
    }

    /**
     * 构建老师socket id
     *
     * @return id
     */
    @Override
    public long buildSocketTeacherId() {
        // The same packing with the teacher role on top. A teacherId that doesn't parse falls back
        // to 0, which leaves only teacherRole<<56.
        return (teacherRole << 56) | ParseUtils.parseLongOr(teacherId, 0L);
    }

    @Override
    public long buildSubClassId() {
        // Throws instead of returning a value, so call this only on a config built with
        // setSubClassInfo.
        if (subClassInfo == null) {
            throw new NullPointerException("subClassInfo can not been null");
        }
        return (classTypeId << 56) | subClassInfo.subClassId;
    }

    @Override
    public long buildYYChannelId() {
        // The type sits 27 bits up instead of 56. Example: classTypeId 2, appointId 1000 gives
        // 268435456 OR 1000 = 268436456; appointId needs to stay below 2^27 to keep the two fields
        // apart.
        return (classTypeId << 27) | appointId;
    }

    @Override
    public long getAppointId() {
        return appointId;
    }

    @Override
    public String getAssistTeaAvatar() {
        // Returns an empty string, not null, when either the sub-class info or its teacher info is
        // missing.
        if (subClassInfo != null) {
            BigClassTeacherInfoBean teaInfoBean = subClassInfo.teaInfoBean;
            if (teaInfoBean != null) {
                return teaInfoBean.teaPic;
            }
        }
        return "";
    }

    @Override
    public BeautifyParamBean getBeautyParam() {
        return beautyParam;
    }

    @Override
    public long getClassTypeId() {
        return classTypeId;
    }

    @Override
    public String getCourseName() {
        return courseName;
    }

    @Override
    public String getStuAvatar() {
        return stuAvatar;
    }

    @Override
    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    @Override
    public String getTeacherId() {
        return teacherId;
    }

    @Override
    public boolean isCanShowStuVideo() {
        return canShowStuVideo;
    }

    @Override
    public boolean isCanShowTeaVideo() {
        return canShowTeaVideo;
    }

    /**
     * Copies each builder field into this instance, so later setter calls on the same builder do
     * not affect this object.
     */
    private ClassConfImpl(ClassConfBuilder builder) {
        this.appointId = builder.appointId;
        this.classTypeId = builder.classTypeId;
        this.courseName = builder.courseName;
        this.canShowTeaVideo = builder.canShowTeaVideo;
        this.canShowStuVideo = builder.canShowStuVideo;
        this.teacherId = builder.teacherId;
        this.teacherAvatar = builder.teacherAvatar;
        this.stuAvatar = builder.stuAvatar;
        this.subClassInfo = builder.subClassInfo;
        this.teacherRole = builder.teacherRole;
        this.beautyParam = builder.beautyParam;
    }

    /**
     * Unset fields keep their Java defaults: 0 for the IDs and role, false for both video flags,
     * and null for strings and objects. Each build() call returns a new ClassConfImpl holding the
     * builder's current values.
     */
    public static class ClassConfBuilder {

        private long appointId;
        private long classTypeId;
        private String courseName;
        private boolean canShowTeaVideo = false;
        private boolean canShowStuVideo = false;
        private BeautifyParamBean beautyParam;
        private String teacherId;
        private String teacherAvatar;
        private String stuAvatar;
        private BigClassInfoBean subClassInfo;
        private long teacherRole;

        public ClassConf build() {
            return new ClassConfImpl(this);
        }

        public ClassConfBuilder setAppointId(long appointId) {
            this.appointId = appointId;
            return this;
        }

        public ClassConfBuilder setBeautyParam(BeautifyParamBean beautyParam) {
            this.beautyParam = beautyParam;
            return this;
        }

        public ClassConfBuilder setCanShowStuVideo(boolean canShowStuVideo) {
            this.canShowStuVideo = canShowStuVideo;
            return this;
        }

        public ClassConfBuilder setCanShowTeaVideo(boolean canShowTeaVideo) {
            this.canShowTeaVideo = canShowTeaVideo;
            return this;
        }

        public ClassConfBuilder setClassTypeId(long classTypeId) {
            this.classTypeId = classTypeId;
            return this;
        }

        public ClassConfBuilder setCourseName(String courseName) {
            this.courseName = courseName;
            return this;
        }

        public ClassConfBuilder setStuAvatar(String stuAvatar) {
            this.stuAvatar = stuAvatar;
            return this;
        }

        public ClassConfBuilder setSubClassInfo(BigClassInfoBean subClassInfo) {
            this.subClassInfo = subClassInfo;
            return this;
        }

        public ClassConfBuilder setTeacherRole(long teacherRole) {
            this.teacherRole = teacherRole;
            return this;
        }

        public ClassConfBuilder setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
            return this;
        }

        public ClassConfBuilder setTeacherId(String teacherId) {
            this.teacherId = teacherId;
            return this;
        }
    }
}

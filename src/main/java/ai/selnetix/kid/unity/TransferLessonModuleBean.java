package ai.selnetix.kid.unity;

import ai.selnetix.kid.data.LessonModule;

/**
 * 课程模块数据: the lesson modules of a schedule as UnityRepo hands them on.
 */
public class TransferLessonModuleBean {
    private final LessonModule lessonModule;

    public TransferLessonModuleBean(LessonModule lessonModule) {
        this.lessonModule = lessonModule;
    }

    public LessonModule getLessonModule() {
        return lessonModule;
    }
}

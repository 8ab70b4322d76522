package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.LessonModule;

/**
 * Unity课程地址: the part of a lesson's file URI that tells Unity which course model to load it with.
 */
public class UnityUriUtils {

    /**
     * "?" and the module's course type (e.g. "?reading-word"), or "" for a module without one.
     */
    public static String getModelSuffix(LessonModule.Module module) {
        String courseType = module == null ? null : module.getCourse_type();
        return courseType == null || courseType.isEmpty() ? "" : "?" + courseType;
    }
}

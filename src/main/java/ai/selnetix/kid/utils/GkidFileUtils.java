package ai.selnetix.kid.utils;

import android.content.Context;

/**
 * 课程文件路径: where the AI course keeps what the child records (Unity saves its recordings there).
 */
public class GkidFileUtils {
    private static final String COURSE_RECORD = "CourseRecord";

    /**
     * The "CourseRecord" folder under the app's files directory (created), the same folder
     * EvalNoVadStart resolves its file names in.
     */
    public static String getCourseRecordPath(Context context) {
        return FileUtils.createFilesPath(context, COURSE_RECORD);
    }
}

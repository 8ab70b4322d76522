/*
 * A source-retained annotation type that holds int lesson-type constants and a nested mapper
 * class. The mapper turns an incoming lesson-type number into one of these constants' values.
 * Because the constants are compile-time constants, they can serve as switch case labels.
 */
package appconstants;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Retention(RetentionPolicy.SOURCE)
public @interface LessonType {

    /**
     * 将课程类型映射为本注解中的类型值，未知类型返回 -1
     */
    class LessonTypeMapper {

        public static int mapLessonType(int lessonType) {
            // Several inputs share an output. For example, 1 and 3 both give 0; 10, 30 and 23 all
            // give 9; 5 and 8 give 13. Only 26 and 29 map to themselves. Any input not listed,
            // such as 0, 9 or 12, falls to the default and returns -1.
            switch (lessonType) {
                case 1:
                case 3:
                    return 0;
                case 2:
                    return 4;
                case 4:
                    return LessonType.LESSON_TYPE_10;
                case 5:
                case 8:
                    return LessonType.LESSON_TYPE_13;
                case 6:
                    return 1;
                case 7:
                    return LessonType.LESSON_TYPE_14;
                case 10:
                case 30:
                    return 9;
                case LessonType.LESSON_TYPE_23:
                    return 9;
                case 11:
                    return LessonType.LESSON_TYPE_16;
                case LessonType.LESSON_TYPE_26:
                    return LessonType.LESSON_TYPE_26;
                case LessonType.LESSON_TYPE_29:
                    return LessonType.LESSON_TYPE_29;
                default:
                    return -1;
            }
        }

    }

    int LESSON_TYPE_0 = 0;

    int LESSON_TYPE_1 = 1;

    int LESSON_TYPE_4 = 4;

    int LESSON_TYPE_6 = 6;

    int LESSON_TYPE_8 = 8;

    int LESSON_TYPE_9 = 9;

    int LESSON_TYPE_10 = 10;

    int LESSON_TYPE_12 = 12;

    int LESSON_TYPE_13 = 13;

    int LESSON_TYPE_14 = 14;

    int LESSON_TYPE_16 = 16;

    int LESSON_TYPE_26 = 26;

    int LESSON_TYPE_29 = 29;

    int LESSON_TYPE_23 = 23;

}

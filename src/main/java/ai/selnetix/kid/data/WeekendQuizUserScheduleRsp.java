package ai.selnetix.kid.data;

import java.util.List;

/**
 * 周末测验课表: the quiz lesson's modules.
 */
public class WeekendQuizUserScheduleRsp {
    private List<LessonModule.Module> subs;

    /** The modules are played as quiz: each one's course type becomes "reading-quiz". */
    public WeekendQuizUserScheduleRsp changeToQuizType() {
        if (subs != null) {
            for (LessonModule.Module m : subs) {
                m.setCourse_type("reading-quiz");
            }
        }
        return this;
    }
}

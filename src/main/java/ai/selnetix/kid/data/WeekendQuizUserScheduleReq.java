package ai.selnetix.kid.data;

import java.util.Arrays;
import java.util.List;

/**
 * 周末测验课表请求: the express id and the course types this client supports.
 */
public class WeekendQuizUserScheduleReq {
    private String express_id;
    private List<String> supported;

    public WeekendQuizUserScheduleReq(String express_id) {
        this.express_id = express_id;
    }

    /** The course types this client can play; returns the request itself for chaining. */
    public WeekendQuizUserScheduleReq setSupported(String... types) {
        this.supported = Arrays.asList(types);
        return this;
    }
}

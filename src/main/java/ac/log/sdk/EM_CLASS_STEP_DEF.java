package ac.log.sdk;

/**
 * 课堂日志的步骤
 */
public enum EM_CLASS_STEP_DEF {
    /** 被教室长连接踢出 */
    EM_CLASS_STEP_SVC_KICKED
}

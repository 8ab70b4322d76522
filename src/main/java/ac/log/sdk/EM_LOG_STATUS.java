/*
 * Two outcomes a class-log entry can record: success or error.
 */
package ac.log.sdk;

/**
 * 课堂日志的结果：成功或失败
 */
public enum EM_LOG_STATUS {
    EM_LOG_SUCC,
    EM_LOG_ERR
}

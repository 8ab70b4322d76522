package subclass;

/**
 * 其他人离开子教室通知，与进入通知同一格式
 */
public class SubClassLeaveNotifyDecoder extends SubClassEnterNotifyDecoder {
}

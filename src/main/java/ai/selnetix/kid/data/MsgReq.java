package ai.selnetix.kid.data;

/**
 * A text message to the evaluation service.
 */
public class MsgReq {
}

/*
 * Plain holder of a user id and a nickname, with no behaviour.
 */
package dravavo;

/**
 * 连麦队列中的一个用户
 */
public class LineUser {
    public long userId;
    public String nickname;
}

package model;

/**
 * One star reward waiting to be announced: who got it, and the reward mode it came with
 */
public class StarRewardItem {
    public long studentId;
    public int type;
}

/*
 * A constructor-only bean that MomentsService sends for both like and dislike.
 */
package ai.selnetix.kid.data;

/**
 * 点赞请求.
 */
public class MomentsLikeReq {
    private String id;
    private int type;

    public MomentsLikeReq(String id, int type) {
        this.id = id;
        this.type = type;
    }
}

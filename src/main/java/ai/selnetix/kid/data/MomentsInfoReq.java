/*
 * Fields are set only by the constructor. index and limit page the list, as in momentsAll's query.
 */
package ai.selnetix.kid.data;

/**
 * 动态列表请求.
 */
public class MomentsInfoReq {
    private String id;
    private int index;
    private int limit;

    public MomentsInfoReq(String id, int index, int limit) {
        this.id = id;
        this.index = index;
        this.limit = limit;
    }
}

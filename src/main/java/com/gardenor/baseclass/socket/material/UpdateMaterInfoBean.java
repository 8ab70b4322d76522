/*
 * Plain holder; the no-argument constructor leaves type at 0, and the other constructor sets only
 * type, so classId stays 0 and content stays null.
 */
package com.gardenor.baseclass.socket.material;

/**
 * 学生端更换教材时发送的信息
 */
public class UpdateMaterInfoBean {
    public long classId;
    public int type;
    public String content;

    public UpdateMaterInfoBean() {
    }

    /**
     * @param type 更换教材的应答类型（125、127）
     */
    public UpdateMaterInfoBean(int type) {
        this.type = type;
    }
}

package com.gardenor.baseclass.socket.material;

/**
 * 学生端更换教材时发送的信息
 */
public class UpdateMaterInfoBean {
    public long classId;
    public int type;
    public String content;
}

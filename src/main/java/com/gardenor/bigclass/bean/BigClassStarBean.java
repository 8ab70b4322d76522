/*
 * Holds one public star count; toString prints it as BigClassStarBean{starNum=N}.
 */
package com.gardenor.bigclass.bean;

import java.io.Serializable;

/**
 * 大班课学生已获得的星星数（/ClassRoom/getStuStarNum 的 data）
 */
public class BigClassStarBean implements Serializable {
    public int starNum;

    @Override
    public String toString() {
        return "BigClassStarBean{starNum=" + starNum + '}';
    }
}

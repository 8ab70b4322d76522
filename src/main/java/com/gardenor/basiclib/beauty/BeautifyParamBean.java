package com.gardenor.basiclib.beauty;

import java.io.Serializable;

/**
 * 美颜参数
 */
public class BeautifyParamBean implements Serializable {
    /** 美颜总开关：0 关闭 */
    public int mMasterSW;
}

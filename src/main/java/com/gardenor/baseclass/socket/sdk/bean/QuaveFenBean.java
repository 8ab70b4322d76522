/*
 * Carries the SDK selection data of one socket message: the SDK now in use, the count and byte
 * list of selectable SDK ids, a response code, and the class and sender ids. The byte array can be
 * read back as a list or as comma-joined text.
 */
package com.gardenor.baseclass.socket.sdk.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.basiclib.common.utils.ListUtils;

import java.util.List;

public class QuaveFenBean extends BaseSocketBean {

    /**
     * 当前正在使用的SDK；enSDKID枚举
     */
    public byte sdkId = 0;

    /**
     * 可选用的sdk种类数量
     */
    public int sDKNum;

    /**
     * sdk种类id列表；enSDKID枚举
     */
    public byte[] vecSDK;

    public List<Byte> getSdkList() {
        return ListUtils.toByteList(vecSDK);
    }

    /**
     * The builder is created only when the first element is seen, so a null or empty array yields
     * the fixed placeholder text. Otherwise every id is followed by a comma, e.g. {8, 12} gives
     * "8,12,".
     */
    public String getVecSDK() {
        StringBuilder msg = null;
        int len = vecSDK == null ? 0 : vecSDK.length;
        for (int i = 0; i < len; i++) {
            if (msg == null) {
                msg = new StringBuilder();
            }
            msg.append(vecSDK[i] + ",");
        }
        if (msg == null) {
            return "sdk列表为空";
        }
        return msg.toString();
    }

    /**
     * 0 顺利完成；1 nSDKID指定的SDK暂时不可用
     */
    public byte rsp;

    /**
     * 课堂id
     */
    public long classId;

    /**
     * 发起方id
     */
    public long sourceUID;
}

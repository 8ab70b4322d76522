package com.gardenor.basiclib.network.resp;

import java.io.Serializable;

/**
 * 旧接口结果实体的基类
 */
public class BaseBean implements Serializable {
}

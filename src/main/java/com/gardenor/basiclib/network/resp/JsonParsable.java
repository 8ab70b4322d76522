package com.gardenor.basiclib.network.resp;

/**
 * 旧接口结果实体的另一个名字：同 BizResult，由实体自己从 JSON 读取字段
 */
public interface JsonParsable extends BizResult {
}

package com.gardenor.basiclib.network.resp;

/**
 * 旧接口结果实体的基类（BizResponse.parse 解析的 "res" 部分）
 */
public class BizResult {
}

/*
 * Holds two server domain strings that fastjson maps from the iGateway and kidApi keys.
 */
package com.gardenor.basiclib.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 服务器域名
 */
public class ServerDomainBean {

    //网关
    @JSONField(name = "iGateway")
    public String iGateway;

    @JSONField(name = "kidApi")
    public String kidApi;

}

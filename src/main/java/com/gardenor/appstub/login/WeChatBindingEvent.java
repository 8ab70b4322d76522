/*
 * Pairs a code string with a WeChat OpenSDK SendAuth.Resp; the constructor sets both public
 * fields, and either can be reassigned later.
 */
package com.gardenor.appstub.login;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信绑定成功返回
 */
public class WeChatBindingEvent {
    public String code;
    public SendAuth.Resp resp;

    public WeChatBindingEvent(String code, SendAuth.Resp resp) {
        this.code = code;
        this.resp = resp;
    }
}

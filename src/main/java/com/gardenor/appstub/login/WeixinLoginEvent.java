/*
 * Same shape as WeChatBindingEvent: a code string plus a SendAuth.Resp, both set by the
 * constructor.
 */
package com.gardenor.appstub.login;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信登录成功返回
 */
public class WeixinLoginEvent {
    public String code;
    public SendAuth.Resp resp;

    public WeixinLoginEvent(String code, SendAuth.Resp resp) {
        this.code = code;
        this.resp = resp;
    }
}

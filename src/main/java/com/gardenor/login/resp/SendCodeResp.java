/*
 * Plain holder with two public string fields filled from the send-code reply.
 */
package com.gardenor.login.resp;

/**
 * 发送验证码的结果：提示语
 */
public class SendCodeResp {
    public String remindMsg;
    public String is_new_mobile;
}

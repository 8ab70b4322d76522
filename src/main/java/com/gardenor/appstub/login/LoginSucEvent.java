/*
 * A field-less marker class, so its type alone carries the signal.
 */
package com.gardenor.appstub.login;

/**
 * 登录成功
 */
public class LoginSucEvent {
    public LoginSucEvent() {
    }
}

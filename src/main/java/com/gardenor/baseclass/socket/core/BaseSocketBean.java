package com.gardenor.baseclass.socket.core;

/**
 * 所有socket返回bean的基类，携带消息头
 */
public class BaseSocketBean extends ReadContext {
}

/*
 * Process-wide class server address; host stays null and port 0 until some code sets them.
 */
package com.telnevia.talkcore.model;

/**
 * 课堂服务器的地址
 */
public class NetConfig {
    public static String host;
    public static int port;
}

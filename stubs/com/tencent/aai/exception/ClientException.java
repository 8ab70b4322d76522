// Stand-in for the Tencent Cloud ASR SDK's com.tencent.aai.exception.ClientException (not served by the registry
// here): a failure on the client's side, with its code and message.
package com.tencent.aai.exception;

public class ClientException extends Exception {
    public static final int SERVICE_UNAVAILABLE = -1;
    public final int code;
    public final String message;

    public ClientException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}

// Stand-in for the Tencent Cloud ASR SDK's com.tencent.aai.exception.ServerException (not served by the registry
// here): a failure the recognition service reported.
package com.tencent.aai.exception;

public class ServerException extends Exception {
    public final int code;
    public final String message;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}

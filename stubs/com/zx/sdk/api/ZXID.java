// Stand-in for the ZX device-id SDK's com.zx.sdk.api.ZXID (not served by the registry here): an id answer.
package com.zx.sdk.api;

public class ZXID {
    private final String value;

    public ZXID(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

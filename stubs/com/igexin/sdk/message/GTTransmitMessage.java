// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTTransmitMessage (not served by the registry
// here): a pass-through message with its payload.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}

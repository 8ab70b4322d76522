/*
 * Packs a JSON object holding one num field into a socket packet. buildNumPayload must run first
 * to fill payload. toBytes then writes user id, type byte, length, payload bytes and a zero
 * terminator into a ByteBuffer and passes it to the inherited pack.
 */
package app.socket.packet;

import android.text.TextUtils;

import app.classroom.AppState;

import com.gardenor.baseclass.socket.core.SocketPacket;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 携带 num 字段的数据包
 */
public final class NumPacket extends SocketPacket {

    private String payload;

    @Override public int getCommandId() {
        return 1245231;
    }

    @Override public byte[] toBytes() {
        int payloadLengthWithoutTypeCode;
        if (TextUtils.isEmpty(payload)) {
            payloadLengthWithoutTypeCode = 0;
        } else {
            // Counts chars. The JSON built from an int is ASCII, so this equals the byte count
            // that getBytes writes below.
            payloadLengthWithoutTypeCode = payload.length();
        }
        // For num 5 the payload {"num":5} has 9 chars, so the buffer is 8 + 1 + 4 + 9 + 1 = 23
        // bytes.
        final int payloadBufferLength =
                8/* user id */ + 1/* type code */ + 4/* payload bytes length */
                        + payloadLengthWithoutTypeCode/* payload bytes */ + 1/* end tag */;
        // ByteBuffer is big-endian by default, so the long and int fields are written most
        // significant byte first.
        final ByteBuffer buffer = ByteBuffer.allocate(payloadBufferLength);
        buffer.putLong(AppState.getUserId());/* user id */
        buffer.put((byte) 0x83);/* type code */
        // The length field counts the terminator, so for 9 payload bytes it holds 10.
        buffer.putInt(payloadLengthWithoutTypeCode + 1);/* payload bytes length, 含结束标记 */
        buffer.put(
                (TextUtils.isEmpty(payload) ? "" : payload).getBytes());/* payload bytes */
        buffer.put((byte) 0);/* end tag */
        return pack(buffer);
    }

    public void buildNumPayload(int num) {
        // payload
        try {
            JSONObject payload = new JSONObject();
            payload.put("num", num);
            this.payload = payload.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure the payload is empty, so toBytes produces a 14-byte body whose length
            // field is 1.
            this.payload = "";
        }
    }

}

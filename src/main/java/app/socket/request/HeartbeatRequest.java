/*
 * Heartbeat packet with a fixed command id. encode writes status, timestamp and duration and
 * passes the buffer to pack.
 */
package app.socket.request;

import java.nio.ByteBuffer;

import app.classroom.AppState;

import com.gardenor.baseclass.socket.core.SocketPacket;

/**
 * 心跳
 */
public class HeartbeatRequest extends SocketPacket {

	public int status;
	public long timestamp;

    public long duration;

	public HeartbeatRequest() {
		super();
        timestamp = AppState.getUserIdentityKey();
        duration = 0;
	}

	@Override
	public int getCommandId() {
		return 1245510;
	}

	@Override
	public byte[] encode() {
		// The sum, 20, equals the bytes written: a 4-byte int and then two 8-byte longs, in
		// ByteBuffer's default big-endian order.
		ByteBuffer buffer = ByteBuffer.allocate(2 + 2 + 8 + 8);

		// status
		buffer.putInt(status);
        // timestamp
		buffer.putLong(timestamp);
        // duration
		buffer.putLong(duration);

		return pack(buffer);
	}
}

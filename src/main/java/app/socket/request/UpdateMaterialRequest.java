/*
 * Material packet with a fixed command id. encode writes materialInfo's class id, type and
 * content, or zeros and empty content when materialInfo is null.
 */
package app.socket.request;

import android.text.TextUtils;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;

import java.nio.ByteBuffer;

/**
 * 提交当前页面信息
 */
public class UpdateMaterialRequest extends SocketPacket {

	public UpdateMaterInfoBean materialInfo;

	public UpdateMaterialRequest() {
		super();
	}

	@Override
	public int getCommandId() {
		return 1245231;
	}

	@Override
	public byte[] encode() {
		String content = "";
		if (materialInfo == null) {
		} else {
			content = materialInfo.content;
		}

		byte[] contentBytes = TextUtils.isEmpty(content) ? "".getBytes() : content.getBytes();
		int length = contentBytes.length;
		// The size matches the writes: an 8-byte class id, a 1-byte type, a 4-byte length, the
		// content bytes and a trailing zero byte. For content "ab" that is 16 bytes, with a length
		// field of 3.
		ByteBuffer buffer = ByteBuffer.allocate(4 + 1 + length + 8 + 1);
		// class id
		buffer.putLong(materialInfo == null ? 0 : materialInfo.classId);

		// type
		buffer.put((byte) (materialInfo == null ? 0 : materialInfo.type));

		// 内容 len + content
		buffer.putInt(length + 1);
		buffer.put(contentBytes);
		buffer.put((byte) 0);

		return pack(buffer);
	}
}

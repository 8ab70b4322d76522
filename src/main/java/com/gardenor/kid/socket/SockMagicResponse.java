/*
 * Parses a magic packet body into a MagicResponseBean holding the class id, user id, an unsigned
 * type byte and an optional string, then calls fillHeader with the original buffer.
 */
package com.gardenor.kid.socket;

import com.gardenor.common.utils.EncodingUtils;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class SockMagicResponse extends SockBaseResponse {
	/**
	 * Known type values; 128 can be matched only because the type byte is read unsigned.
	 */
	public static final int TYPE_04 = 4;
	public static final int TYPE_05 = 5;
	public static final int TYPE_80 = 80;
	public static final int TYPE_81 = 81;
	public static final int TYPE_90 = 90;
	public static final int TYPE_91 = 91;
	public static final int TYPE_124 = 124;
	public static final int TYPE_125 = 125;
	public static final int TYPE_126 = 126;
	public static final int TYPE_127 = 127;
	public static final int TYPE_128 = 128;

	@Override
	public Object parse(ByteBuffer bb) {
		MagicResponseBean bean = parseBody(bb);
		return bean;
	}
	
	public MagicResponseBean parseBody(ByteBuffer bb) {
		ByteBuffer newbb = getBodyBuffer(bb);
		MagicResponseBean bean = new MagicResponseBean();
		bean.classId = newbb.getLong();
		bean.uid = newbb.getLong();

		// Read as an unsigned byte, so type lies in 0..255.
		bean.type =  newbb.get() & 0xFF;

		int len = newbb.getInt();
		// A length of 0 or less leaves content null, and a length of 1 gives an empty string. The
		// length counts one trailing byte that is not read here; for example, len 3 reads 2 bytes.
		// A length past the remaining bytes throws BufferUnderflowException.
		if (len > 0) {
			if (len - 1 > newbb.remaining()) {
				throw new BufferUnderflowException();
			}
			byte bys[] = new byte[len - 1];
			newbb.get(bys);
			bean.content = EncodingUtils.bytesToString(bys);
		}

		fillHeader(bean, bb);
		return bean;
	}

	public static class MagicResponseBean extends BaseResponseBean {
		public long classId;
		public long uid;
		public int type;
		public String content;

	}

}

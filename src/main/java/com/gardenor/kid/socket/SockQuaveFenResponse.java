/*
 * Parses a body of a class id and one SDK id byte into a QuaveFenResponseBean, then calls
 * fillHeader with the original buffer.
 */
package com.gardenor.kid.socket;

import java.nio.ByteBuffer;

public class SockQuaveFenResponse extends SockBaseResponse {

	
	@Override
	public Object parse(ByteBuffer bb) {
		QuaveFenResponseBean bean = parseBody(bb);
		return bean;
	}
	
	public QuaveFenResponseBean parseBody(ByteBuffer bb) {
		ByteBuffer newbb = getBodyBuffer(bb);
		QuaveFenResponseBean bean = new QuaveFenResponseBean();
		bean.classId = newbb.getLong();
		bean.sdkId = newbb.get();
		
		fillHeader(bean, bb);
		return bean;
	}
	

	public static class QuaveFenResponseBean extends BaseResponseBean {
		public long classId;
		/**
		 * Holds 0xff, which is -1 as a signed byte, until parseBody reads the real id.
		 */
		public byte sdkId=(byte) 0xff;
	}
}

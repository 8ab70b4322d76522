/*
 * Parses a body of class id, source id, an SDK id byte and a request byte into a
 * QuaveFenChangeReqResponseBean, then calls fillHeader with the original buffer.
 */
package com.gardenor.kid.socket;

import java.nio.ByteBuffer;

public class SockQuaveFenChangeReqResponse extends SockBaseResponse {

	
	@Override
	public Object parse(ByteBuffer bb) {
		QuaveFenChangeReqResponseBean bean = parseBody(bb);
		return bean;
	}
	
	public QuaveFenChangeReqResponseBean parseBody(ByteBuffer bb) {
		ByteBuffer newbb = getBodyBuffer(bb);
		QuaveFenChangeReqResponseBean bean = new QuaveFenChangeReqResponseBean();
		bean.classId = newbb.getLong();
		bean.sourseId = newbb.getLong();
		
		bean.sdkId = newbb.get();
		bean.req = newbb.get();
		
		fillHeader(bean, bb);
		return bean;
	}
	

	public static class QuaveFenChangeReqResponseBean extends BaseResponseBean {
		public long classId;
		public long sourseId;
		/**
		 * Starts as 0xff (-1 as a signed byte) until parseBody overwrites it.
		 */
		public byte sdkId=(byte) 0xff;
		public byte req;
	}
}

/*
 * Parses a body of class id, source UID, an okSDK byte and a counted list of SDK id bytes into an
 * SdkListChangeBean.
 */
package com.gardenor.kid.socket;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class SockQuaveFenListChangeReponse extends SockBaseResponse {

	
	@Override
	public Object parse(ByteBuffer bb) {
		SdkListChangeBean bean = parseBody(bb);
		return bean;
	}
	
	public SdkListChangeBean parseBody(ByteBuffer bb) {
		ByteBuffer newbb = getBodyBuffer(bb);
		SdkListChangeBean bean = new SdkListChangeBean();
		bean.classId = newbb.getLong();
		bean.sourceUID = newbb.getLong();
		bean.okSDK = newbb.get();
		bean.sDKNum = newbb.getInt();
		// Each SDK id is one byte, so the count must not exceed the bytes left; a negative count
		// also throws.
		if (bean.sDKNum < 0 || bean.sDKNum > newbb.remaining()) {
			throw new BufferUnderflowException();
		}
		
		// A new bean's vecSDK is null, so the array is sized to sDKNum and the get below fills it
		// exactly.
		if (bean.vecSDK == null) {
			bean.vecSDK = new byte[bean.sDKNum];
		}

		newbb.get(bean.vecSDK);
		
		
		fillHeader(bean, bb);
		return bean;
	}
	

	public static class SdkListChangeBean extends BaseResponseBean {
		public long classId;
		public long sourceUID;
		public int okSDK;
		public int sDKNum;
		public byte [] vecSDK; //可置空
		
		/**
		 * Joins the ids with a trailing comma, so {2, 5} gives "2,5,"; a null or empty array
		 * returns the fixed placeholder text.
		 */
		public String getVecSDK() {
			int len = vecSDK == null ? 0 : vecSDK.length;
			StringBuilder sb = null;
			for (int i = 0; i < len; i++) {
				if (sb == null) {
					sb = new StringBuilder();
				}

				sb.append((int)vecSDK[i]);

				sb.append(",");
			}
			
			return sb == null ? "sdk列表为空" : sb.toString();
		}
	}
}

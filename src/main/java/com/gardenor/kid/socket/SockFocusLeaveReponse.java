/*
 * Parses a focus-leave packet body into a FocusLeaveBean holding the class id, a reason byte and
 * an optional text description, then hands the bean and the original buffer to fillHeader.
 */
package com.gardenor.kid.socket;

import com.gardenor.common.utils.EncodingUtils;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class SockFocusLeaveReponse extends SockBaseResponse {
    static final int RESULT_OK = 0;	 
    static final int RESULT_FAILED = 1;
    
     

	static class FocusLeaveBean extends BaseResponseBean {		
		long classId;         
	    byte reason;                       //原因 0：网络原因  1：会议挤占      
	    String description; //utf8字符串
	    
	    FocusLeaveBean(long classId,byte reason, String description) {
	    	this.classId = classId;
	    	this.reason = reason;
	    	this.description = description;
	    }
	}

	@Override
	public Object parse(ByteBuffer bb) {
		ByteBuffer newbb = getBodyBuffer(bb);
		long classId = newbb.getLong();
		byte reason = newbb.get();
		
		String description = "";
		int len = newbb.getInt();
		// A length of 1 or less leaves description empty and reads nothing more. A larger length
		// counts one trailing byte that is not consumed; for example, len 5 reads 4 bytes.
		if (len > 1) {
			if (len - 1 > newbb.remaining()) {
				throw new BufferUnderflowException();
			}
			byte bys[] = new byte[len - 1];
			newbb.get(bys);
			description = EncodingUtils.bytesToString(bys);
		}
				
		FocusLeaveBean bean = new FocusLeaveBean(classId, reason, description);
		fillHeader(bean, bb);
		return bean;
	}
	
}

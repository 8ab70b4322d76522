package app.valbenia;

import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * class notify decoder
 */
public class SimpleValbeNiaDecoder extends MessageHandler {

	/**
	 * Reads only up to device. Unlike ValbeNiaDecoder, this layout has no status byte between
	 * role and device.
	 */
	@Override
	public Object decode(ByteBuffer lead) {

		ValbeNiaBean valbeNia=new ValbeNiaBean();

		ByteBuffer body=bodyBuffer(beginDecode(valbeNia, lead), lead);

		valbeNia.sid=body.getLong();
		valbeNia.cid=body.getLong();
		valbeNia.courseId=body.getLong();

		valbeNia.member=new JoinClassResponseBean.Member();
		valbeNia.member.uid=body.getLong();

		// Same length rule as ValbeNiaDecoder: the count includes one trailing byte that is
		// skipped after the name.
		int len=body.getInt()-1;
		if (len < 0 || len > body.remaining()) {
			throw new BufferUnderflowException();
		}
		byte[] buf=new byte[len];
		body.get(buf);
		valbeNia.member.name=new String(buf);

		body.get();
		valbeNia.member.role=body.get();
		// Eight bytes are read and only the low byte is kept.
		valbeNia.member.device=(byte) body.getLong();


		finishDecode(valbeNia, lead);
		return valbeNia;
	}

}

/*
 * Decodes one member notification body, read in a fixed order: IDs, the member's uid, a counted
 * name, role and state fields, flags, counted custom data and a time. beginDecode's result feeds
 * bodyBuffer, and finishDecode runs after the last field.
 */
package app.valbenia;

import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class ValbeNiaDecoder extends MessageHandler {

	@Override
	public Object decode(ByteBuffer lead) {

		ValbeNiaBean valbeNia=new ValbeNiaBean();

		ByteBuffer body=bodyBuffer(beginDecode(valbeNia, lead), lead);

		valbeNia.sid=body.getLong();
		valbeNia.cid=body.getLong();
		valbeNia.courseId=body.getLong();

		valbeNia.member=new JoinClassResponseBean.Member();
		valbeNia.member.uid=body.getLong();

		// The count includes a trailing byte skipped after the string; for a count of 6, five
		// bytes form the name and the get below drops the sixth.
		int len=body.getInt()-1;
		byte[] buf=readBytes(body, len);
		valbeNia.member.name=new String(buf);

		body.get();
		valbeNia.member.role=body.get();
		valbeNia.member.status=body.get();
		valbeNia.member.device=(byte) body.getLong();
		valbeNia.member.audioState=body.get();
		valbeNia.member.videoState=body.get();
		valbeNia.member.flags=body.getInt();

		len=body.getInt()-1;
		buf=readBytes(body, len);
		valbeNia.userCusData=new String(buf);
		body.get();

		valbeNia.time=body.getLong();


		finishDecode(valbeNia, lead);
		return valbeNia;
	}

	private static byte[] readBytes(ByteBuffer body, int len) {
		// A count of 0 gives -1, and too long a length would overrun the body; both throw
		// BufferUnderflowException.
		if (len < 0 || len > body.remaining()) {
			throw new BufferUnderflowException();
		}
		byte[] buf=new byte[len];
		body.get(buf);
		return buf;
	}

}

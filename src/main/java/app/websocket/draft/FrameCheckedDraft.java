package app.websocket.draft;

import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.exceptions.InvalidFrameException;
import org.java_websocket.framing.d_2;
import org.java_websocket.framing.e_2;
import org.java_websocket.framing.f_2;

public abstract class FrameCheckedDraft extends PlainDraft {
	@Override
	public void validateFrame(f_2 frame) throws InvalidDataException {
		if(frame instanceof e_2  && (frame.c() || frame.e())) {
			throw new InvalidFrameException(""+ frame.b() +""+ frame.c() +""+ frame.e() );
		}else if (frame instanceof d_2 && (frame.b() || frame.c() || frame.e() )) {
			throw new InvalidFrameException(""+ frame.b() +""+ frame.c() +""+ frame.e() );
		}
	}
}

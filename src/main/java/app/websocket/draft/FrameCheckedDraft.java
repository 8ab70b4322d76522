/*
 * Loosens PlainDraft's check so data frames may carry RSV1. RSV2 or RSV3 on a data frame, or any
 * reserved bit on a control frame, raises InvalidFrameException, and a frame of neither class
 * passes. The class is abstract, so only subclasses are created.
 */
package app.websocket.draft;

import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.exceptions.InvalidFrameException;
import org.java_websocket.framing.ControlFrame;
import org.java_websocket.framing.DataFrame;
import org.java_websocket.framing.Framedata;

public abstract class FrameCheckedDraft extends PlainDraft {
	@Override
	public void validateFrame(Framedata frame) throws InvalidDataException {
		if(frame instanceof DataFrame  && (frame.isRSV2() || frame.isRSV3())) {
			throw new InvalidFrameException(""+ frame.isRSV1() +""+ frame.isRSV2() +""+ frame.isRSV3() );
		}else if (frame instanceof ControlFrame && (frame.isRSV1() || frame.isRSV2() || frame.isRSV3() )) {
			throw new InvalidFrameException(""+ frame.isRSV1() +""+ frame.isRSV2() +""+ frame.isRSV3() );
		}
	}
}

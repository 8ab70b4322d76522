/*
 * Default Draft that changes nothing. It accepts every extension and protocol, leaves frames
 * unprocessed, and keeps no state, so reset and onFrameSent do nothing. Its one check rejects any
 * frame with a reserved bit set.
 */
package app.websocket.draft;

import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.exceptions.InvalidFrameException;
import org.java_websocket.framing.Framedata;

/**
 * 不做任何处理的默认实现, 只拒绝带有保留标志位的帧
 */
public class PlainDraft implements Draft {
	@Override
	public Draft copyInstance() {
		return new PlainDraft();
	}

	@Override
	public boolean acceptsExtension(String extension) {
		return true;
	}

	@Override
	public boolean acceptsProtocol(String protocol) {
		return true;
	}

	@Override
	public void processFrame(Framedata frame) throws InvalidDataException {
	}

	@Override
	public String getExtensionName() {
		return "";
	}

	@Override
	public boolean equals(Object o) {
		// Equal to any object of exactly the same runtime class, because no state is compared;
		// hashCode hashes the class so it stays consistent with this.
		return this == o || !(o == null || getClass() != o.getClass());
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}

	@Override
	public void reset() {

	}

	@Override
	public void onFrameSent(Framedata frame) {

	}

	@Override
	public void validateFrame(Framedata frame) throws InvalidDataException {
		if( frame.isRSV1() || frame.isRSV2() || frame.isRSV3() ) {
			// The message is the three flags run together; RSV1 set alone gives "truefalsefalse".
			throw new InvalidFrameException(""+ frame.isRSV1() +""+ frame.isRSV2() +""+ frame.isRSV3() );
		}
	}

	@Override
	public String getProtocolName() {
		return "";
	}

}

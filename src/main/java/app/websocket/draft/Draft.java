/*
 * Contract for a per-connection WebSocket frame policy. It covers which extensions and protocols
 * to accept, how frames are processed and validated, and how instances are copied and reset. It
 * imposes no call order.
 */
package app.websocket.draft;

import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.Framedata;

public interface Draft {
	public boolean acceptsExtension( String extension );
	public boolean acceptsProtocol( String protocol );

	public void processFrame( Framedata frame ) throws InvalidDataException;

	public Draft copyInstance();

	public void reset();

	public void onFrameSent(Framedata frame);

	public void validateFrame(Framedata frame) throws InvalidDataException;

	public String getExtensionName();

	public String getProtocolName();

	@Override
	public String toString();
}

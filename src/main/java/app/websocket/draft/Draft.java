package app.websocket.draft;

import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.f_2;

public interface Draft {
	public boolean acceptsExtension( String extension );
	public boolean acceptsProtocol( String protocol );

	public void processFrame( f_2 frame ) throws InvalidDataException;

	public Draft copyInstance();

	public void reset();

	public void onFrameSent(f_2 frame);

	public void validateFrame(f_2 frame) throws InvalidDataException;

	public String getExtensionName();

	public String getProtocolName();

	@Override
	public String toString();
}

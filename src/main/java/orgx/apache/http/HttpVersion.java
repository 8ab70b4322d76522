/*
 * Represents an HTTP protocol version and offers shared constants for 0.9, 1.0 and 1.1. The method
 * a returns the matching version: this one, a shared constant or a new instance.
 */
package orgx.apache.http;

import java.io.Serializable;

import orgx.apache.http.a.b;

@b
public final class HttpVersion
    extends ProtocolVersion
    implements Serializable {

    public final static String PROTOCOL = "HTTP";

    
    private static final long serialVersionUID = -5856653513894415344L;

    
    public final static HttpVersion HTTP_0_9 = new HttpVersion(0, 9);

    
    public final static HttpVersion HTTP_1_0 = new HttpVersion(1, 0);

    
    public final static HttpVersion HTTP_1_1 = new HttpVersion(1, 1);

    
    public HttpVersion(int major, int minor) {
        super(PROTOCOL, major, minor);
    }

    
    @Override
    public ProtocolVersion a(int major, int minor) {

        HttpVersion ver;

        // For example, a(1, 1) on HTTP_1_0 gives HTTP_1_1, a(0, 9) gives HTTP_0_9, and a(2, 0)
        // gives a new object. Callers should compare versions by value, not by reference.
        if ((major == this.major) && (minor == this.minor)) {
            ver = this;
        } else if (major == 1) {
            if (minor == 0) {
                ver = HTTP_1_0;
            } else if (minor == 1) {
                ver = HTTP_1_1;
            } else {
                ver = new HttpVersion(major, minor);
            }
        } else {
            if ((major == 0) && (minor == 9)) {
                ver = HTTP_0_9;
            } else {
                ver = new HttpVersion(major, minor);
            }
        }
        return ver;
    }

}

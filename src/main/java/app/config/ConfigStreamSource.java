/*
 * Supplies configuration input as a stream that subclasses open from a context; the stream is
 * opened on first request, reused afterwards, and closed quietly through close().
 */
package app.config;

import android.content.Context;

import com.gardenor.basiclib.common.utils.IoUtils;

import java.io.InputStream;

@Deprecated
public abstract class ConfigStreamSource {

    private final Context context;
    private InputStream stream;

    public ConfigStreamSource(Context context) {
        super();
        this.context = context;
    }

    public abstract InputStream openStream(Context context);

    public final void close() {
        IoUtils.closeQuietly(stream);
    }

    public InputStream getStream() {
        // openStream runs only while no stream is held, so repeated calls share one stream.
        if (stream == null) {
            stream = openStream(context);
        }
        return stream;
    }
}

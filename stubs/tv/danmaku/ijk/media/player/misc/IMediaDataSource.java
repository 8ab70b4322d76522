// Stand-in for bilibili ijkplayer's tv.danmaku.ijk.media.player.misc.IMediaDataSource (not served by the
// registry here): media bytes read at a position.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}

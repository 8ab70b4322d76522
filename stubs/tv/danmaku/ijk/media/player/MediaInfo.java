// Stand-in for bilibili ijkplayer's tv.danmaku.ijk.media.player.MediaInfo (not served by the registry here):
// which player and decoders play the media.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public String mMediaPlayerName;
}

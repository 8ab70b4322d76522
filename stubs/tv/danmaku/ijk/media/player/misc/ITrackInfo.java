// Stand-in for bilibili ijkplayer's tv.danmaku.ijk.media.player.misc.ITrackInfo (not served by the registry
// here): one audio, video or text track. The app only names the type.
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
}

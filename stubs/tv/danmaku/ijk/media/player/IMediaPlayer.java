// Stand-in for ijkplayer (tv.danmaku.ijk.media.player; ijkplayer-java is not served by Maven
// Central and plays through native code): the player type the app's VideoListener callbacks name.
// The app calls no method on it.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}

package com.ralrenia.app.view;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Events of a {@link VideoPlayer}; each names the player that raised it.
 */
public interface VideoListener {

    /** @param percent how much of the stream is buffered, 0..100 */
    void onBufferingUpdate(IMediaPlayer mp, int percent);

    /** The stream played to its end, or failed and was not handled in onError. */
    void onCompletion(IMediaPlayer mp);

    /** @return true when the error was handled; false leads to onCompletion */
    boolean onError(IMediaPlayer mp, int what, int extra);

    /** @return true when the info was handled */
    boolean onInfo(IMediaPlayer mp, int what, int extra);

    /** The stream is ready; start() can be called. */
    void onPrepared(IMediaPlayer mp);

    void onSeekComplete(IMediaPlayer mp);

    /** New video size in pixels, with the pixel aspect ratio as sarNum / sarDen. */
    void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
}

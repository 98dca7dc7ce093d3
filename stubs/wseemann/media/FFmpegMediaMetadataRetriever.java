// Stand-in for FFmpegMediaMetadataRetriever (wseemann.media; the served AAR loads FFmpeg .so files
// built for Android only, which fail to link on a JVM): only the members this app calls, done by
// the platform's android.media.MediaMetadataRetriever.
package wseemann.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class FFmpegMediaMetadataRetriever {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String path) throws IllegalArgumentException {
        retriever.setDataSource(path);
    }

    /** A representative frame of the video, or null when none can be read. */
    public Bitmap getFrameAtTime() {
        return retriever.getFrameAtTime();
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            // releasing twice or after a failed setDataSource leaves nothing to free
        }
    }
}

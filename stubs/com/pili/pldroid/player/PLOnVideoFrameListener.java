// Stand-in for Qiniu PLDroidPlayer 2.1.x (not served by Maven Central; a native player): the
// listener shape this app implements.
package com.pili.pldroid.player;

public interface PLOnVideoFrameListener {

    void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts);
}

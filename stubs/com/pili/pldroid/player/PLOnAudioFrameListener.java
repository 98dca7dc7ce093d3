// Stand-in for Qiniu PLDroidPlayer 2.1.x (not served by Maven Central; a native player): the
// listener shape this app implements.
package com.pili.pldroid.player;

public interface PLOnAudioFrameListener {

    void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channels, int datawidth, long ts);
}

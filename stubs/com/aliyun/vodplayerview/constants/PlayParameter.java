// Stand-in for the Aliyun player demo module com.aliyun.vodplayerview (copied UI skin, not a
// published library): only the members this app uses, the shared play settings.
package com.aliyun.vodplayerview.constants;

public class PlayParameter {

    /** How the current video is addressed: "localSource", "vidsts" or "vidauth". */
    public static String PLAY_PARAM_TYPE = "localSource";

    /** URL of a "localSource" video. */
    public static String PLAY_PARAM_URL = "";
}

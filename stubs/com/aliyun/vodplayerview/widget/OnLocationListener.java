// Stand-in for the Aliyun player demo module com.aliyun.vodplayerview (app-customised copy, not a
// published library): reports the playback position while a video of known length plays.
package com.aliyun.vodplayerview.widget;

public interface OnLocationListener {

    /** Position and duration in milliseconds. */
    void setLocation(long currentPosition, long duration);
}

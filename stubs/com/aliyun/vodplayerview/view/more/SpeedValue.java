// Stand-in for the Aliyun player demo module com.aliyun.vodplayerview (copied UI skin, not a
// published library): the playback speeds the "more" panel offers.
package com.aliyun.vodplayerview.view.more;

public enum SpeedValue {
    One(1.0f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2.0f);

    private final float rate;

    SpeedValue(float rate) {
        this.rate = rate;
    }

    /** The playback rate, 1.0 being normal speed. */
    public float getRate() {
        return rate;
    }
}

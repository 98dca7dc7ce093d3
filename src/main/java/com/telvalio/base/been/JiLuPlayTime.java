/*
 * In-memory holder for a saved playback point that ties a list position and two ids to a time
 * value; all four are ints that start at 0, and none of them is range-checked.
 */
package com.telvalio.base.been;

/**
 * 保存作品的播放的时间点
 *
 */
public class JiLuPlayTime {
    //记录列表里的position
    private int position;
    //系列课的id
    private int xilieId;
    //食报的id
    private int dateId;
    //播放的时间点
    private int time;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getXilieId() {
        return xilieId;
    }

    public void setXilieId(int xilieId) {
        this.xilieId = xilieId;
    }

    public int getDateId() {
        return dateId;
    }

    public void setDateId(int dateId) {
        this.dateId = dateId;
    }

    /**
     * The class does not fix a unit for time, so writers and readers must use the same one.
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

}

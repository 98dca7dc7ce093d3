/*
 * Holds five counters for a user: followers, friends, be_praised, forum and favorite. It can
 * travel either through Java serialization or through an Android Parcel. The Parcel path writes
 * the five ints in a fixed order and the Parcel constructor reads them back in that same order, so
 * adding or reordering a counter means changing both methods together.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 统计信息实体
 */
public class StatisticEntity implements Serializable,Parcelable {
    /**
     * followers : 0
     * friends : 0
     * be_praised : 0
     * forum : 0
     * favorite : 0
     */

    private int followers;
    /**
     * Every counter is a primitive int, so a new instance starts at 0 and none can be null, which
     * is why plain writeInt/readInt is enough.
     */
    private int friends;
    private int be_praised;
    private int forum;
    private int favorite;

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public int getBe_praised() {
        return be_praised;
    }

    public void setBe_praised(int be_praised) {
        this.be_praised = be_praised;
    }

    public int getForum() {
        return forum;
    }

    public void setForum(int forum) {
        this.forum = forum;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }


    public StatisticEntity() {
    }

    protected StatisticEntity(Parcel in) {
        // Reads must mirror writeToParcel exactly: followers, friends, be_praised, forum,
        // favorite. Swapping two lines would silently swap those counts instead of failing.
        followers = in.readInt();
        friends = in.readInt();
        be_praised = in.readInt();
        forum = in.readInt();
        favorite = in.readInt();
    }

    public static final Creator<StatisticEntity> CREATOR = new Creator<StatisticEntity>() {
        @Override
        public StatisticEntity createFromParcel(Parcel in) {
            return new StatisticEntity(in);
        }

        @Override
        public StatisticEntity[] newArray(int size) {
            return new StatisticEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read at the same position in the Parcel constructor.
        dest.writeInt(followers);
        dest.writeInt(friends);
        dest.writeInt(be_praised);
        dest.writeInt(forum);
        dest.writeInt(favorite);
    }
}

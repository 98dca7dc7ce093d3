/*
 * User record serving three paths. ORMLite maps its fields to columns of the user table with id as
 * primary key, Serializable covers Java serialization, and Parcelable writes and reads the same
 * six fields in a fixed order. statistics is stored in the database as one serialized column.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 用户。也是本地数据库 user 表的一行（DBHelper 只保存当前登录的一个用户）。
 */
@DatabaseTable(tableName = "user")
public class User implements Serializable, Parcelable {
    /**
     * The primary key is not generated, so its value comes from the object itself. Saving two
     * objects with the same id addresses the same row.
     */
    @DatabaseField(id = true)
    private Long id;
    @DatabaseField
    private String nickname;
    @DatabaseField
    private String avatar;
    @DatabaseField
    private int is_admin;
    @DatabaseField
    private int is_friends;
    /**
     * DataType.SERIALIZABLE stores the object as serialized bytes, which requires StatisticEntity
     * to be Serializable.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private StatisticEntity statistics;

    public User() {
    }

    protected User(Parcel in) {
        // readValue pairs with writeValue, which unlike writeLong can carry a null id through.
        id = (Long) in.readValue(Long.class.getClassLoader());
        nickname = in.readString();
        avatar = in.readString();
        is_admin = in.readInt();
        is_friends = in.readInt();
        // This pairs with writeParcelable below, so the order of these six reads must match the
        // writes exactly.
        statistics = in.readParcelable(StatisticEntity.class.getClassLoader());
    }

    public Long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public int getIs_friends() {
        return is_friends;
    }

    public StatisticEntity getStatistics() {
        return statistics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, nickname, avatar, is_admin, is_friends, statistics, and it
        // mirrors the Parcel constructor.
        dest.writeValue(id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeInt(is_admin);
        dest.writeInt(is_friends);
        dest.writeParcelable(statistics, flags);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}

/*
 * Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip through CREATOR yields a fresh empty instance.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 认证信息（只作为字段类型使用，随外层实体写入 Parcel）
 */
public class AuthenticationEntity implements Parcelable {

    public AuthenticationEntity() {
    }

    protected AuthenticationEntity(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * If fields are added, they must be written here and read in the Parcel constructor in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AuthenticationEntity> CREATOR = new Creator<AuthenticationEntity>() {
        @Override
        public AuthenticationEntity createFromParcel(Parcel in) {
            return new AuthenticationEntity(in);
        }

        @Override
        public AuthenticationEntity[] newArray(int size) {
            return new AuthenticationEntity[size];
        }
    };
}

/*
 * Parcelable with no fields. Its Parcel constructor reads nothing and writeToParcel writes
 * nothing, so CREATOR always rebuilds an empty instance.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分页信息（只作为字段类型使用，随外层实体写入 Parcel）
 */
public class PagerEntity implements Parcelable {

    public PagerEntity() {
    }

    protected PagerEntity(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added later must be written here and read back in the Parcel constructor in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<PagerEntity> CREATOR = new Creator<PagerEntity>() {
        @Override
        public PagerEntity createFromParcel(Parcel in) {
            return new PagerEntity(in);
        }

        @Override
        public PagerEntity[] newArray(int size) {
            return new PagerEntity[size];
        }
    };
}

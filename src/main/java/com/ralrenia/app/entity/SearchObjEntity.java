/*
 * Holds one page of search results, a list of SearchType items plus its PagerEntity, and carries
 * it across Android components as a Parcelable. writeToParcel writes the list first and the pager
 * second, and the Parcel constructor reads them in that same order.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜素
 * @title SearchObjEntity
 */
public class SearchObjEntity implements Parcelable {
    public SearchObjEntity() {
    }

    /**
     * pager : {"pageCurrent":1,"pageSize":2,"pageCount":1,"itemCount":1}
     * items : [{"id":"6","title":"无无无","type":"1","user":{"id":"6","user_type":"2","description":null,"contact":null,"status":{"artist":1,"org":-1,"mp":-1,"vip":-1},"statistic":{"followers":0,"friends":0,"be_praised":0,"forum":0,"favorite":0}}}]
     */

    private PagerEntity pager;
    /**
     * items is written with writeList, so each SearchType element must be a type that
     * Parcel.writeValue can handle.
     */
    private List<SearchType> items;


    protected SearchObjEntity(Parcel in) {
        // The list is created before reading, so a null list that was written out comes back as an
        // empty list rather than null.
        in.readList(this.items = new ArrayList<SearchType>(), SearchType.class.getClassLoader());
        this.pager = in.readParcelable(PagerEntity.class.getClassLoader());
    }

    public static final Creator<SearchObjEntity> CREATOR = new Creator<SearchObjEntity>() {

        @Override
        public SearchObjEntity createFromParcel(Parcel source) {
            return new SearchObjEntity(source);
        }

        @Override
        public SearchObjEntity[] newArray(int size) {
            return new SearchObjEntity[size];
        }
    };

    public List<SearchType> getItems() {
        return items;
    }

    public void setItems(List<SearchType> items) {
        this.items = items;
    }

    public PagerEntity getPager() {
        return pager;
    }

    public void setPager(PagerEntity pager) {
        this.pager = pager;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.items);
        // pager goes through writeParcelable, so PagerEntity must be Parcelable; a null pager
        // reads back as null.
        dest.writeParcelable(this.pager, flags);
    }
}

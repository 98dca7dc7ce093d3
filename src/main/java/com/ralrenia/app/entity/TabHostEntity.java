/*
 * Describes one selectable tab with a title, an int value and a selection flag, and serves two
 * roles. ORMLite stores it as a row of table tb_note, and it also travels between Android
 * components as a Parcelable. The public no-arg constructor is what ORMLite needs to turn rows
 * into objects. writeToParcel and the Parcel constructor handle the same five fields in the same
 * order.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 是否被选中
 * @title TabHostEntity
 */
@DatabaseTable(tableName = "tb_note")
public class TabHostEntity implements Parcelable {
    /**
     * _id is the database key that ORMLite fills in on insert; id is a separate stored column set
     * by callers.
     */
    @DatabaseField(generatedId = true)
    private Long _id;

    @DatabaseField
    private Long id;

    @DatabaseField
    private String title;

    @DatabaseField
    private int value;

    /**
     * isSel is persisted with the row, so a saved selection survives reloading from the table; it
     * starts false on a new instance.
     */
    @DatabaseField
    private Boolean isSel = false;

    public TabHostEntity() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public Boolean getSel() {
        return isSel;
    }

    public void setSel(Boolean sel) {
        isSel = sel;
    }

    protected TabHostEntity(Parcel in) {
        // The Long and Boolean fields go through readValue, so null values, such as _id before the
        // row is inserted, come back as null.
        _id = (Long) in.readValue(Long.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        value = in.readInt();
        isSel = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<TabHostEntity> CREATOR = new Creator<TabHostEntity>() {
        @Override
        public TabHostEntity createFromParcel(Parcel in) {
            return new TabHostEntity(in);
        }

        @Override
        public TabHostEntity[] newArray(int size) {
            return new TabHostEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(_id);
        dest.writeValue(id);
        dest.writeString(title);
        // value is a primitive int and uses writeInt, matching readInt at the same position in the
        // Parcel constructor.
        dest.writeInt(value);
        dest.writeValue(isSel);
    }
}

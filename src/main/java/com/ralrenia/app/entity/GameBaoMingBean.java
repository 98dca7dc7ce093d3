/*
 * Holds a person's name, gender, contact, group, address and area, where most coded values sit
 * beside a display text, plus two Works entries. It carries them between Android components
 * through Parcel. writeToParcel and the Parcel constructor form a pair: the constructor reads
 * fields back in exactly the order they were written, so the two must always change together.
 * CREATOR is the hook Android uses to rebuild instances, while the public no-arg constructor and
 * the setters serve code that fills the bean directly.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GameBaoMingBean implements Parcelable {
    /**
     * name : kkkkkk
     * gender : -1
     * gender_text : 未知
     * contact : 12345678
     * group : 2
     * group_text : 乙组
     * address : 8888888
     * area : 21
     * area_text :
     * firstWorks : {"title":"1213131111","description":"12313123111","create_date":"2018-11-22","attach":[{"size":"2127440","md5_hash":"342d6ce71d8407dbd485c5ec31bd3db7","extension":"jpg","id":"30","quote":"","name":"IMG_20181122_110642.jpg","time":"2018-11-22 11:10:11"}]}
     * secondWorks : {"title":"","description":"","create_date":"","attach":[{"size":"779313","md5_hash":"d296ac4e8cb0a992cb5f1ede55f5fdb1","extension":"jpg","id":"49","quote":"","name":"IMG_20181122_125959.jpg","time":"2018-11-21 13:10:58"}]}
     */

    private String name;
    /**
     * gender is a primitive int, so it is moved with writeInt/readInt and starts at 0 on a new
     * instance; the sample above pairs -1 with its text.
     */
    private int gender;
    private String gender_text;
    private String contact;
    /**
     * group is boxed so it can be null, which is why it goes through writeValue/readValue instead
     * of writeInt.
     */
    private Integer group;
    private String group_text;
    private String address;
    private int area;
    private String area_text;
    /**
     * firstWorks and secondWorks are written with writeParcelable, so Works must implement
     * Parcelable; a null entry is written as null and read back as null.
     */
    private Works firstWorks;
    private Works secondWorks;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGender_text() {
        return gender_text;
    }

    public void setGender_text(String gender_text) {
        this.gender_text = gender_text;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public Integer getGroup() {
        return group;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    public String getGroup_text() {
        return group_text;
    }

    public void setGroup_text(String group_text) {
        this.group_text = group_text;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public String getArea_text() {
        return area_text;
    }

    public void setArea_text(String area_text) {
        this.area_text = area_text;
    }

    public Works getFirstWorks() {
        return firstWorks;
    }

    public void setFirstWorks(Works firstWorks) {
        this.firstWorks = firstWorks;
    }

    public Works getSecondWorks() {
        return secondWorks;
    }

    public void setSecondWorks(Works secondWorks) {
        this.secondWorks = secondWorks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: each one must match the read at the same
        // position in the Parcel constructor, or every later field is read from the wrong place.
        dest.writeString(this.name);
        dest.writeInt(this.gender);
        dest.writeString(this.gender_text);
        dest.writeString(this.contact);
        // writeValue stores a type tag before the number, so a null group survives the round trip,
        // which a plain writeInt could not do.
        dest.writeValue(this.group);
        dest.writeString(this.group_text);
        dest.writeString(this.address);
        dest.writeInt(this.area);
        dest.writeString(this.area_text);
        dest.writeParcelable(this.firstWorks, flags);
        dest.writeParcelable(this.secondWorks, flags);
    }

    public GameBaoMingBean() {
    }

    protected GameBaoMingBean(Parcel in) {
        this.name = in.readString();
        this.gender = in.readInt();
        this.gender_text = in.readString();
        this.contact = in.readString();
        // readValue returns Object; the cast holds because writeToParcel put only an Integer or
        // null at this position.
        this.group = (Integer) in.readValue(Integer.class.getClassLoader());
        this.group_text = in.readString();
        this.address = in.readString();
        this.area = in.readInt();
        this.area_text = in.readString();
        // The class loader passed here lets the Parcel locate the Works class when it recreates
        // the nested object.
        this.firstWorks = in.readParcelable(Works.class.getClassLoader());
        this.secondWorks = in.readParcelable(Works.class.getClassLoader());
    }

    public static final Creator<GameBaoMingBean> CREATOR = new Creator<GameBaoMingBean>() {
        @Override
        public GameBaoMingBean createFromParcel(Parcel source) {
            return new GameBaoMingBean(source);
        }

        @Override
        public GameBaoMingBean[] newArray(int size) {
            return new GameBaoMingBean[size];
        }
    };
}

/*
 * Parcelable record of an artist's authentication data: profile text, a list of card attachments
 * and a list of works. No field has an initializer, so everything is null until set. writeToParcel
 * and the Parcel constructor must agree on field order and on the matching write and read call for
 * each field. CREATOR gives the framework access to that constructor.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationDataEntity implements Parcelable{

    /**
     * These fields start null, and writeString and readString carry a null through a parcel
     * unchanged.
     */
    private String name;
    private String avatar;
    /**
     * Holds attachment-card entries even though it shares its name with the class; it is written
     * as a generic list.
     */
    private List<AttachCardEntity> authentication_data;
    private List<ArtistDetialDataWorks> attach_works;
    private String mail;
    private String address;
    private String description;
    private String attach_prize;
    private String attach_school;
    private String attach_org;
    private String attach_book;
    private String attach_personal;
    private String attach_other;

    /**
     * Public empty constructor for building the record with setters.
     */
    public AuthenticationDataEntity() {
    }

    public List<ArtistDetialDataWorks> getAttach_works() {
        return attach_works;
    }

    public void setAttach_works(List<ArtistDetialDataWorks> attach_works) {
        this.attach_works = attach_works;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<AttachCardEntity> getAuthentication_data() {
        return authentication_data;
    }

    public void setAuthentication_data(List<AttachCardEntity> authentication_data) {
        this.authentication_data = authentication_data;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAttach_prize() {
        return attach_prize;
    }

    public void setAttach_prize(String attach_prize) {
        this.attach_prize = attach_prize;
    }

    public String getAttach_school() {
        return attach_school;
    }

    public void setAttach_school(String attach_school) {
        this.attach_school = attach_school;
    }

    public String getAttach_org() {
        return attach_org;
    }

    public void setAttach_org(String attach_org) {
        this.attach_org = attach_org;
    }

    public String getAttach_book() {
        return attach_book;
    }

    public void setAttach_book(String attach_book) {
        this.attach_book = attach_book;
    }

    public String getAttach_personal() {
        return attach_personal;
    }

    public void setAttach_personal(String attach_personal) {
        this.attach_personal = attach_personal;
    }

    public String getAttach_other() {
        return attach_other;
    }

    public void setAttach_other(String attach_other) {
        this.attach_other = attach_other;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(avatar);
        // writeList records each element's type along with it, so readList can rebuild elements of
        // any supported type, at the cost of a larger parcel.
        dest.writeList(authentication_data);
        // writeTypedList stores elements without their class names, so it has to be paired with
        // createTypedArrayList using ArtistDetialDataWorks.CREATOR, as the constructor does.
        dest.writeTypedList(attach_works);
        dest.writeString(mail);
        dest.writeString(address);
        dest.writeString(description);
        dest.writeString(attach_prize);
        dest.writeString(attach_school);
        dest.writeString(attach_org);
        dest.writeString(attach_book);
        dest.writeString(attach_personal);
        dest.writeString(attach_other);
    }

    protected AuthenticationDataEntity(Parcel in) {
        name = in.readString();
        avatar = in.readString();
        // authentication_data is always a new list after reading, so it is never null, whereas
        // attach_works below comes back null if a null list was written.
        authentication_data = new ArrayList<>();
        in.readList(authentication_data, AttachCardEntity.class.getClassLoader());
        // Builds each element through ArtistDetialDataWorks.CREATOR; elements must be of that
        // class for the written and read layouts to line up.
        attach_works = in.createTypedArrayList(ArtistDetialDataWorks.CREATOR);
        // The remaining strings follow the writeToParcel order: mail, address, description, then
        // the six attach_ text fields.
        mail = in.readString();
        address = in.readString();
        description = in.readString();
        attach_prize = in.readString();
        attach_school = in.readString();
        attach_org = in.readString();
        attach_book = in.readString();
        attach_personal = in.readString();
        attach_other = in.readString();
    }

    public static final Creator<AuthenticationDataEntity> CREATOR = new Creator<AuthenticationDataEntity>() {
        @Override
        public AuthenticationDataEntity createFromParcel(Parcel in) {
            return new AuthenticationDataEntity(in);
        }

        @Override
        public AuthenticationDataEntity[] newArray(int size) {
            return new AuthenticationDataEntity[size];
        }
    };

    /**
     * Zero means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

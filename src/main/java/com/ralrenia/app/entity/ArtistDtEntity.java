/*
 * Parcelable bundle of one artist's profile: authentication info and data, the user, and lists of
 * artworks, news and exhibitions. writeToParcel and the Parcel constructor must handle the six
 * fields in the same order, because a Parcel is read back in sequence. CREATOR is how the
 * framework reaches that constructor.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ArtistDtEntity implements Parcelable{

    private AuthenticationEntity authentication;//认证信息
    private AuthenticationDataEntity authentication_data;//认证资料

    private User user;//用户信息
    private List<ArtworksNewEntity> artworks;//个人的作品图
    private List<NewsEntity> news;//个人的资讯
    private List<ExhibitionEntity> exhibition;//个人参与的展览

    /**
     * The public no-argument constructor leaves every field null until setters fill it.
     */
    public ArtistDtEntity() {

    }

    public AuthenticationEntity getAuthentication() {
        return authentication;
    }

    public void setAuthentication(AuthenticationEntity authentication) {
        this.authentication = authentication;
    }

    public AuthenticationDataEntity getAuthentication_data() {
        return authentication_data;
    }

    public void setAuthentication_data(AuthenticationDataEntity authentication_data) {
        this.authentication_data = authentication_data;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<ArtworksNewEntity> getArtworks() {
        return artworks;
    }

    public void setArtworks(List<ArtworksNewEntity> artworks) {
        this.artworks = artworks;
    }

    public List<NewsEntity> getNews() {
        return news;
    }

    public void setNews(List<NewsEntity> news) {
        this.news = news;
    }

    public List<ExhibitionEntity> getExhibition() {
        return exhibition;
    }

    public void setExhibition(List<ExhibitionEntity> exhibition) {
        this.exhibition = exhibition;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or moving a field on one
     * side only would misread every later value.
     */
    protected ArtistDtEntity(Parcel in) {
        authentication = in.readParcelable(AuthenticationEntity.class.getClassLoader());
        authentication_data = in.readParcelable(AuthenticationDataEntity.class.getClassLoader());
        user = in.readParcelable(User.class.getClassLoader());
        // A fresh list is created before each readList, so after unparceling the three list fields
        // are never null.
        artworks = new ArrayList<>();
        in.readList(artworks, ArtworksEntity.class.getClassLoader());
        news = new ArrayList<>();
        in.readList(news, NewsEntity.class.getClassLoader());
        exhibition = new ArrayList<>();
        in.readList(exhibition, ExhibitionEntity.class.getClassLoader());
    }

    public static final Creator<ArtistDtEntity> CREATOR = new Creator<ArtistDtEntity>() {
        @Override
        public ArtistDtEntity createFromParcel(Parcel in) {
            return new ArtistDtEntity(in);
        }

        @Override
        public ArtistDtEntity[] newArray(int size) {
            return new ArtistDtEntity[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Nested Parcelables are written through their own writeToParcel; a null one is written as
        // null and read back as null.
        parcel.writeParcelable(authentication,i);
        parcel.writeParcelable(authentication_data,i);
        parcel.writeParcelable(user,i);
        parcel.writeList(artworks);
        parcel.writeList(news);
        parcel.writeList(exhibition);
    }
}

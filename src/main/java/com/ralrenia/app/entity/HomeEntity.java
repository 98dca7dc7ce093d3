/*
 * Groups the home screen's collections into one object: slides, news, exhibitions, organizations,
 * vod videos and artist users. Each is a list that stays null until its setter is called, and the
 * getters return the stored list itself rather than a copy.
 */
package com.ralrenia.app.entity;

import java.util.List;

/**
 * 首页数据映射实体
 */
public class HomeEntity {

    private List<SlideEntity> slides;
    private List<NewsEntity> news;
    private List<ExhibitionEntity> exhibition;
    private List<OrgEntity> org;
    private List<VideoEntity> vod;
    /**
     * artist entries are User objects, not a dedicated entity type like the other five lists.
     */
    private List<User> artist;

    public List<User> getArtist() {
        return artist;
    }

    public void setArtist(List<User> artist) {
        this.artist = artist;
    }

    public List<VideoEntity> getVod() {
        return vod;
    }

    public void setVod(List<VideoEntity> vod) {
        this.vod = vod;
    }

    public List<SlideEntity> getSlides() {
        return slides;
    }

    public void setSlides(List<SlideEntity> slides) {
        this.slides = slides;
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

    public List<OrgEntity> getOrg() {
        return org;
    }

    public void setOrg(List<OrgEntity> org) {
        this.org = org;
    }
}

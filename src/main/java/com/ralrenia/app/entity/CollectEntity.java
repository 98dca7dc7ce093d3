/*
 * Groups five optional references to different content types: works, form data, video news, an
 * exhibition and news, each with a plain getter and setter. Nothing gives them a value by default,
 * so each is null until assigned.
 */
package com.ralrenia.app.entity;

/**
 * 我的收藏
 */
public class CollectEntity {


    private ExInfoItemEntity works;
    /**
     * form_data is typed as ChatEntity and vod_news as VideoEntity, so the field names do not
     * follow the type names.
     */
    private ChatEntity form_data;
    private VideoEntity vod_news;
    private ExhibitionEntity exhibition;
    private NewsEntity news_data;


    public ExInfoItemEntity getWorks() {
        return works;
    }

    public void setWorks(ExInfoItemEntity works) {
        this.works = works;
    }

    public ChatEntity getForm_data() {
        return form_data;
    }

    public void setForm_data(ChatEntity form_data) {
        this.form_data = form_data;
    }

    public VideoEntity getVod_news() {
        return vod_news;
    }

    public void setVod_news(VideoEntity vod_news) {
        this.vod_news = vod_news;
    }

    public ExhibitionEntity getExhibition() {
        return exhibition;
    }

    public void setExhibition(ExhibitionEntity exhibition) {
        this.exhibition = exhibition;
    }

    public NewsEntity getNews_data() {
        return news_data;
    }

    public void setNews_data(NewsEntity news_data) {
        this.news_data = news_data;
    }
}

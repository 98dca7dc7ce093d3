/*
 * Groups three related lists: NewsEntity items, ArtistEntity users and other ExhibitionEntity
 * items. Each list is null until its setter runs, and the getters return the stored list itself.
 */
package com.ralrenia.app.entity;

import java.util.List;

/**
 * 展览相关
 * 新闻activity
 * 机构
 * 展览
 */
public class ExOtherEntity {

    private List<NewsEntity> news;//同类活动
    private List<ArtistEntity> users;//参展机构
    private List<ExhibitionEntity> others;//同类展览

    public List<NewsEntity> getNews() {
        return news;
    }

    public void setNews(List<NewsEntity> news) {
        this.news = news;
    }

    public List<ArtistEntity> getUsers() {
        return users;
    }

    public void setUsers(List<ArtistEntity> users) {
        this.users = users;
    }

    public List<ExhibitionEntity> getOthers() {
        return others;
    }

    public void setOthers(List<ExhibitionEntity> others) {
        this.others = others;
    }
}

/*
 * Read-only hobby with an id, a title and a boxed userHobby flag that is null, not false, when
 * unset.
 */
package com.ralrenia.app.entity;

/**
 * 兴趣爱好
 */
public class HobbyEntity {
    private int id;
    private String title;
    private Boolean userHobby;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getUserHobby() {
        return userHobby;
    }
}

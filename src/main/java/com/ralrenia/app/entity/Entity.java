/*
 * Carries one info string, set through the one-argument constructor or setInfo; the empty
 * constructor leaves it null.
 */
package com.ralrenia.app.entity;

public class Entity {
    private String info;

    public Entity() {
    }

    public String getInfo() {
        return info;
    }

    public Entity(String info) {
        this.info = info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}

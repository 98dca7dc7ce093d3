/*
 * Wraps the UrlAttachEntity list passed to the constructor, storing that reference directly;
 * setList replaces it.
 */
package com.ralrenia.app.entity;

import java.util.List;

public class EventUrlAttach {
    private List<UrlAttachEntity> list;

    public EventUrlAttach(List<UrlAttachEntity> list) {
        this.list = list;
    }

    public List<UrlAttachEntity> getList() {
        return list;
    }

    public void setList(List<UrlAttachEntity> list) {
        this.list = list;
    }
}

/*
 * Serializable topic with a boxed id, a title and a list of AttachEntity, which is itself
 * Serializable. All are read-only.
 */
package com.ralrenia.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯里的专题
 */
public class TopicEntity implements Serializable {
    private Long id;
    private String title;
    private List<AttachEntity> attach;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<AttachEntity> getAttach() {
        return attach;
    }
}

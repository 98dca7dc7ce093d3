/*
 * One comment entry holding an id, text, attachments, a praise count and flag, the creation time
 * in numeric and text form, and the author. It has only plain accessors and no logic.
 */
package com.ralrenia.app.entity;

import java.util.List;

public class CommentItemEntity {
    /**
     * The boxed Long lets id and created_at be null, while praises and is_praise are int and
     * default to 0.
     */
    private Long id;
    private String content;
    private List<AttachEntity> attach;
    private int praises;
    /**
     * An int flag rather than a boolean; the explicit 0 matches the default int value.
     */
    private int is_praise = 0;
    /**
     * created_at and created_at_txt are stored separately; setting one does not update the other.
     */
    private Long created_at;
    private String created_at_txt;
    private User user;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AttachEntity> getAttach() {
        return attach;
    }

    public void setAttach(List<AttachEntity> attach) {
        this.attach = attach;
    }

    public int getPraises() {
        return praises;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at_txt() {
        return created_at_txt;
    }

    public void setCreated_at_txt(String created_at_txt) {
        this.created_at_txt = created_at_txt;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}

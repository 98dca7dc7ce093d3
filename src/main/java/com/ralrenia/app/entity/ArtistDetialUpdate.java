/*
 * Holds one Boolean flag, has_update, set to false at start so it is not null unless a setter
 * passes null.
 */
package com.ralrenia.app.entity;

import java.io.Serializable;

public class ArtistDetialUpdate implements Serializable {
    private Boolean has_update = false;

    public Boolean getHas_update() {
        return has_update;
    }

    public void setHas_update(Boolean has_update) {
        this.has_update = has_update;
    }
}

/*
 * Read-only holder of description, id, name and url; without setters, only reflection such as
 * Gson's or this class can fill them.
 */
package com.telvalio.base.been;

public class ZuoPingH5Bean {
    private String description;
    private int id;
    private String name;
    private String url;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}

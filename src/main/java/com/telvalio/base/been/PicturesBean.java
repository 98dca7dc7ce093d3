/*
 * Holds one picture url. It is the element type of the pictures lists in SheQuDetailBean and
 * SheQuListsBean.
 */
package com.telvalio.base.been;

public class PicturesBean {
    private String url;

    public String getUrl() {
        return url;
    }
}

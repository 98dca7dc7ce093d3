/*
 * Holds a single name string with a getter and a setter and nothing else.
 */
package com.telvalio.base.been;

public class HistoryStudyBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

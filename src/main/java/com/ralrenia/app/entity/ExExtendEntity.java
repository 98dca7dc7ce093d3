/*
 * Serializable set of extra exhibition details with address, area and organization name strings.
 * It has no setters, so values arrive by deserialization or reflection.
 */
package com.ralrenia.app.entity;

import java.io.Serializable;

/**
 * 展览扩展信息
 */
public class ExExtendEntity implements Serializable {
    private String address;
    private String area;
    private String organizationName;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getOrganizationName() {
        return organizationName;
    }
}

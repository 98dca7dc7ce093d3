package com.telvalio.base.been;

public class UpdateInfo {
    private String activityId;
    private String address;
    /**
     * area is an int, so leaving it unset sends 0 rather than null.
     */
    private int area;
    private String contact;
    private String gender;
    private String name;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }
}

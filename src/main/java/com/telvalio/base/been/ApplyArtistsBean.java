/*
 * Collects one artist application as a write-only body: callers fill it through the setters and
 * nothing here reads the fields back. Fields whose setter is never called keep Java defaults, 0
 * for the int fields and null for the strings and lists.
 */
package com.telvalio.base.been;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class ApplyArtistsBean {
    private int areaId;
    private int avatar;
    private String categoryId;
    private String description;
    private String idCard;
    private List<Integer> idCardList;
    private String name;
    private ArrayList<Integer> otherList;
    private ArrayList<Integer> seniorityList;
    private int signature;
    private String userId;
    private ArrayList<Integer> worksList;

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * idCardList accepts any List, while otherList, seniorityList and worksList need an ArrayList.
     * Each setter stores the caller's list reference, not a copy, so later changes the caller
     * makes to that list also show in this body.
     */
    public void setIdCardList(List<Integer> idCardList) {
        this.idCardList = idCardList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherList(ArrayList<Integer> otherList) {
        this.otherList = otherList;
    }

    public void setSeniorityList(ArrayList<Integer> seniorityList) {
        this.seniorityList = seniorityList;
    }

    public void setSignature(int signature) {
        this.signature = signature;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorksList(ArrayList<Integer> worksList) {
        this.worksList = worksList;
    }
}

/*
 * Gathers an organisation's application or settings as a write-only request body: callers fill it
 * through the setters and nothing here reads the fields back. Unset int fields such as id, areaId
 * and avatar stay 0, and unset strings and lists stay null. The organizationalStructureList
 * elements reuse JGShiZhiDetailBean.OrganizationalStructureList, so rows read from that bean can
 * be put here without copying them into a new type.
 */
package com.telvalio.base.been;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class ApplyJGSheZhiDetail {
    private String address;
    private int areaId;
    private int avatar;
    private String categoryId;
    private ArrayList<Integer> certificationList;
    private String contact;
    private String corporateContact;
    private String corporateIdCard;
    private String corporateName;
    private String description;
    private String email;
    private int id;
    private List<Integer> idCardList;
    private String name;
    private ArrayList<Integer> operationBookList;
    private List<JGShiZhiDetailBean.OrganizationalStructureList> organizationalStructureList;
    private ArrayList<Integer> otherAssistList;
    private String u;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * certificationList, operationBookList and otherAssistList must be ArrayList, while idCardList
     * and organizationalStructureList take any List. Every setter keeps the caller's reference
     * rather than a copy.
     */
    public void setCertificationList(ArrayList<Integer> certificationList) {
        this.certificationList = certificationList;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCorporateContact(String corporateContact) {
        this.corporateContact = corporateContact;
    }

    public void setCorporateIdCard(String corporateIdCard) {
        this.corporateIdCard = corporateIdCard;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCardList(List<Integer> idCardList) {
        this.idCardList = idCardList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperationBookList(ArrayList<Integer> operationBookList) {
        this.operationBookList = operationBookList;
    }

    /**
     * This body holds the same element objects as JGShiZhiDetailBean, so changing the fields of
     * OrganizationalStructureList there changes what this body carries too.
     */
    public void setOrganizationalStructureList(List<JGShiZhiDetailBean.OrganizationalStructureList> organizationalStructureList) {
        this.organizationalStructureList = organizationalStructureList;
    }

    public void setOtherAssistList(ArrayList<Integer> otherAssistList) {
        this.otherAssistList = otherAssistList;
    }

    public void setU(String u) {
        this.u = u;
    }
}

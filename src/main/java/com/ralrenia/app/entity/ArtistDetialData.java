/*
 * Serializable holder for an artist's detail record: profile text, contact and operation details,
 * and lists of attachments, works and categories. It has no logic beyond accessors. Every String
 * field starts non-null, as an empty string or "-1" for category_id, while the four list fields
 * start null, so callers reading a list must check for null. toString prints only part of the
 * fields.
 */
package com.ralrenia.app.entity;

import java.io.Serializable;
import java.util.List;

public class ArtistDetialData implements Serializable {

    /**
     * Because of the empty-string defaults, these getters return non-null text until a setter is
     * given null.
     */
    private String name = "";
    private String avatar = "";
    /**
     * Null until set, unlike the String fields. When this object is serialized its list elements
     * are serialized too, so they must themselves be Serializable or writing fails.
     */
    private List<UrlAttachEntity> attach_card = null;
    private String mail = "";
    private String address = "";
    private String description = "";
    /**
     * List of works entries; like the other lists it stays null until a setter supplies one and is
     * serialized along with the object.
     */
    private List<ArtistDetialDataWorks> attach_works = null;
    private String attach_prize = "";
    private String attach_school = "";
    private String attach_org = "";
    private String attach_book = "";
    private String attach_personal = "";
    private String attach_other = "";
    /**
     * Starts as "-1" rather than an empty string, the only String field here with a non-empty
     * default.
     */
    private String category_id = "-1";
    private String full_name = "";
    /**
     * The category list and the separate attach list below also default to null.
     */
    private List<CategoryEntity> categories = null;
    private List<UrlAttachEntity> attach = null;
    /**
     * These contact fields are kept apart from mail above; each has its own accessor pair and
     * defaults to an empty string.
     */
    private String contact_tel = "";
    private String contact_mail = "";


    /**
     * Operation contact details, again defaulting to empty strings and left out of toString.
     */
    private String operation_name = "";
    private String operation_card = "";
    private String operation_phone = "";
    private String operation_mail = "";

    /**
     * Returns "-1" for an object whose category was never set.
     */
    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getOperation_name() {
        return operation_name;
    }

    public void setOperation_name(String operation_name) {
        this.operation_name = operation_name;
    }

    public String getOperation_card() {
        return operation_card;
    }

    public void setOperation_card(String operation_card) {
        this.operation_card = operation_card;
    }

    public String getOperation_phone() {
        return operation_phone;
    }

    public void setOperation_phone(String operation_phone) {
        this.operation_phone = operation_phone;
    }

    public String getOperation_mail() {
        return operation_mail;
    }

    public void setOperation_mail(String operation_mail) {
        this.operation_mail = operation_mail;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public List<CategoryEntity> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryEntity> categories) {
        this.categories = categories;
    }

    public List<UrlAttachEntity> getAttach() {
        return attach;
    }

    public void setAttach(List<UrlAttachEntity> attach) {
        this.attach = attach;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getContact_mail() {
        return contact_mail;
    }

    public void setContact_mail(String contact_mail) {
        this.contact_mail = contact_mail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<UrlAttachEntity> getAttach_card() {
        return attach_card;
    }

    public void setAttach_card(List<UrlAttachEntity> attach_card) {
        this.attach_card = attach_card;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ArtistDetialDataWorks> getAttach_works() {
        return attach_works;
    }

    public void setAttach_works(List<ArtistDetialDataWorks> attach_works) {
        this.attach_works = attach_works;
    }

    public String getAttach_prize() {
        return attach_prize;
    }

    public void setAttach_prize(String attach_prize) {
        this.attach_prize = attach_prize;
    }

    public String getAttach_school() {
        return attach_school;
    }

    public void setAttach_school(String attach_school) {
        this.attach_school = attach_school;
    }

    public String getAttach_org() {
        return attach_org;
    }

    public void setAttach_org(String attach_org) {
        this.attach_org = attach_org;
    }

    public String getAttach_book() {
        return attach_book;
    }

    public void setAttach_book(String attach_book) {
        this.attach_book = attach_book;
    }

    public String getAttach_personal() {
        return attach_personal;
    }

    public void setAttach_personal(String attach_personal) {
        this.attach_personal = attach_personal;
    }

    public String getAttach_other() {
        return attach_other;
    }

    public void setAttach_other(String attach_other) {
        this.attach_other = attach_other;
    }

    @Override
    public String toString() {
        // Covers name through attach_other only; category_id, full_name, categories, attach, the
        // contact fields and the operation fields are not printed. List fields print through their
        // elements' own toString, and a null list prints as "null".
        return "ArtistDetialData{" +
                "name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", attach_card=" + attach_card +
                ", mail='" + mail + '\'' +
                ", address='" + address + '\'' +
                ", description='" + description + '\'' +
                ", attach_works=" + attach_works +
                ", attach_prize='" + attach_prize + '\'' +
                ", attach_school='" + attach_school + '\'' +
                ", attach_org='" + attach_org + '\'' +
                ", attach_book='" + attach_book + '\'' +
                ", attach_personal='" + attach_personal + '\'' +
                ", attach_other='" + attach_other + '\'' +
                '}';
    }
}

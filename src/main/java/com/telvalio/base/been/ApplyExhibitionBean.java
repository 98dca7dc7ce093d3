/*
 * Mutable record of one exhibition: numeric ids, limits and a status, a set of text fields, and
 * three lists of CanZhanUserBean, ZhanLanZuoPingBean and YiPingBean entries. Every accessor reads
 * or writes its field directly, with no checks or conversions, so values pass through unchanged in
 * both directions. Text fields start as empty strings while the lists start as null, so a freshly
 * built instance gives "" for text but null for its lists.
 */
package com.telvalio.base.been;

import java.util.ArrayList;

public class ApplyExhibitionBean {

    /**
     * All int fields default to 0, so an instance that was never filled reports 0 for id, limits,
     * mode, type and status alike, and 0 cannot be told apart from an explicit zero.
     */
    private int id;
    private int areaId;
    private int cover;
    private int mode;
    private int type;
    private int userLimit;
    private int workLimit;

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    private int verifyStatus;

    /**
     * Each String field starts as "", so getters return an empty string rather than null until
     * set; a setter given null stores null, after which the getter returns null.
     */
    private String area = "";
    private String address = "";
    /**
     * beginAt, endAt and openingAt are kept as raw strings; nothing here parses or orders them, so
     * a beginAt later than endAt is stored as given.
     */
    private String beginAt = "";
    private String coOrganizer = "";
    private String undertaker = "";
    private String endAt = "";
    private String foreword = "";
    private String name = "";
    private String organizers = "";
    private String organization = "";
    /**
     * coverUrl is independent of the int cover field; setting one leaves the other unchanged.
     */
    private String coverUrl = "";
    /**
     * areaName, area and areaId are likewise separate, and nothing keeps them in step.
     */
    private String areaName = "";
    private String failMessage = "";
    private String frame = "";
    private String paper = "";
    private String music = "";
    private String place = "";
    private String supporting = "";
    private String openingAt = "";

    public String getOpeningAt() {
        return openingAt;
    }

    public void setOpeningAt(String openingAt) {
        this.openingAt = openingAt;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getSupporting() {
        return supporting;
    }

    public void setSupporting(String supporting) {
        this.supporting = supporting;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    /**
     * Unlike the String fields, these three lists start as null and stay null until their setters
     * run.
     */
    private ArrayList<CanZhanUserBean> users;
    private ArrayList<ZhanLanZuoPingBean> works;
    private ArrayList<YiPingBean> artCriticismList;

    /**
     * workLimit and userLimit are stored as given; nothing here checks them against works.size()
     * or users.size().
     */
    public int getWorkLimit() {
        return workLimit;
    }

    public void setWorkLimit(int workLimit) {
        this.workLimit = workLimit;
    }

    public int getUserLimit() {
        return userLimit;
    }

    public void setUserLimit(int userLimit) {
        this.userLimit = userLimit;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getPaper() {
        return paper;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public ArrayList<YiPingBean> getArtCriticismList() {
        return artCriticismList;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through
     * getArtCriticismList; the same holds for setUsers and setWorks.
     */
    public void setArtCriticismList(ArrayList<YiPingBean> artCriticismList) {
        this.artCriticismList = artCriticismList;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setAddress(String address){
        this.address = address;
    }
    public String getAddress(){
        return address;
    }
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setBeginAt(String beginAt) {
        this.beginAt = beginAt;
    }
    public String getBeginAt(){
        return beginAt;
    }
    public void setCoOrganizer(String coOrganizer) {
        this.coOrganizer = coOrganizer;
    }
    public String getCoOrganizer(){
        return coOrganizer;
    }
    public void setCover(int cover) {
        this.cover = cover;
    }
    public int getCover(){
        return cover;
    }
    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }
    public String getEndAt(){
        return endAt;
    }
    public void setForeword(String foreword) {
        this.foreword = foreword;
    }
    public String getForeword(){
        return foreword;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
    public int getMode(){
        return mode;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName(){
        return name;
    }
    public void setOrganizers(String organizers) {
        this.organizers = organizers;
    }
    public String getOrganizers(){
        return organizers;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getType(){
        return type;
    }
    public void setUndertaker(String undertaker) {
        this.undertaker = undertaker;
    }
    public String getUndertaker(){
        return undertaker;
    }
    /**
     * Passing null here puts users back to its initial null, so callers of getUsers must handle
     * null.
     */
    public void setUsers(ArrayList<CanZhanUserBean> users) {
        this.users = users;
    }
    public ArrayList<CanZhanUserBean> getUsers(){
        return users;
    }

    public void setWorks(ArrayList<ZhanLanZuoPingBean> works) {
        this.works = works;
    }
    public ArrayList<ZhanLanZuoPingBean> getWorks(){
        return works;
    }


}

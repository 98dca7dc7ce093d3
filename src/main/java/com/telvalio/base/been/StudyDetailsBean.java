/*
 * Holds the parsed result of a course study-details request. The xUtils HttpResponse annotation
 * routes the response through JsonResponseParser to produce a StudyDetailsBean, and its data field
 * holds one DataEntity. DataEntity carries the course's own fields, a nested ProductInfo with
 * purchase and discount data, and a list of TeacherList entries. The three nested classes are
 * non-static inner classes, so each instance is bound to an enclosing StudyDetailsBean, and code
 * that builds one by hand must write outer.new DataEntity(). No method here computes or checks
 * anything: every accessor reads or writes exactly one field, unchanged.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 学习详情 实体类
 */
@HttpResponse(parser = JsonResponseParser.class)
public class StudyDetailsBean extends DataBean{

    /**
     * Starts as null and stays null until the parser or setData fills it, so callers should check
     * getData() for null before reading any nested field.
     */
    private DataEntity data;

    /**
     * Returns the held DataEntity object itself, not a copy, so changes made through its setters
     * are seen by every holder of this bean.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Course record inside the response. As an inner class, each instance keeps a hidden reference
     * to the StudyDetailsBean it was created with, which also keeps that outer bean reachable.
     */
    public class DataEntity {

        /**
         * As a primitive int, it reads 0 when never set, which is the same value the comment calls
         * usual, so a missing value and an explicit 0 look the same.
         */
        private int hasExperience;//课程是否可以随便看 0=否，1 是。 一般0

        /**
         * This String and the other String fields of the record start as null and stay null until
         * set, so text views fed from them need a null check.
         */
        private String applicability;
        private String avatar;
        private String beginAt;
        private String description;
        private String endAt;
        private int favorite;
        private String finishRequire;
        /**
         * The record's own id. It is kept apart from historyId, nextId and courseSeriesId, which
         * carry other ids, so none of them can stand in for it.
         */
        private int id;
        /**
         * isFavorite and favorite are separate ints with no code linking them, so setting one
         * leaves the other unchanged.
         */
        private int isFavorite;
        /**
         * isPraise and praises are likewise independent, so a caller that changes one after a user
         * action must update the other itself if both are shown.
         */
        private int isPraise;
        private int joinCount;
        private int mode;
        private String name;
        private String organAvatar;
        private int organId;
        private String organName;
        private int permit;
        private int praises;
        /**
         * Null unless the response or setProductInfo supplies one, so price and discount reads
         * through getProductInfo() need a null check first.
         */
        private ProductInfo productInfo;
        private String propaedeutics;
        private String recommendInfo;
        private int status;
        private String target;
        /**
         * Raw list reference. It is null when unset, and getTeacherList returns this same list, so
         * a caller that edits the returned list changes this record too.
         */
        private List<TeacherList> teacherList;
        private String typeName;
        private int isAddMineClass;//作为判断加入我的班级按钮是否显示 0=false  1=true  显示

        //收费还是免费  1 免费  0收费 指加入畅学班后，可以学习此课程（0）或者加入选购中畅学班就可以学此课程（1）
        private int enable;

        //表示视频类型
        private String template;

        /**
         * Goes with historyId, the video the second count applies to. An unset value also reads 0,
         * so "never played" and "resume from the start" cannot be told apart here.
         */
        private int historyTime;//视频上次播放的位置   多少秒
        private int historyId; //视频 ID


        /**
         * Read as a plain int with 0 when unset. A caller passing it on to another course should
         * treat 0 as possibly "not provided".
         */
        private int courseSeriesId;//作为当加入当前班级后，如果要从首页进入该班级，需要将此ID 给被进入的课程

        //提交作业的条件  0=购买畅学班后上这个课提交作业，1=当前课程直接收费的，提交作业只能上当前的课。
        private int salesType;

        /**
         * Stored as given. Nothing here checks or builds the address, so an empty or null value
         * reaches the player code unchanged.
         */
        private String url;

        //下一节课的视频ID 可能是直播也可能是视频，根据播放视频里判断类型
        private int nextId;

        //播放直播 鉴权
        private String playAuth;

        //0 表示收费，  1 表示免费课程。
        private int isExperience;

        //公司所属类型 0 普通公司 1 官方公司 2 个人公司
        private int subjectSourceType;

        public int getIsExperience() {
            return isExperience;
        }

        public void setIsExperience(int isExperience) {
            this.isExperience = isExperience;
        }

        public int getSubjectSourceType() {
            return subjectSourceType;
        }

        public void setSubjectSourceType(int subjectSourceType) {
            this.subjectSourceType = subjectSourceType;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public int getHistoryTime() {
            return historyTime;
        }

        public void setHistoryTime(int historyTime) {
            this.historyTime = historyTime;
        }

        public int getHistoryId() {
            return historyId;
        }

        public void setHistoryId(int historyId) {
            this.historyId = historyId;
        }

        public int getCourseSeriesId() {
            return courseSeriesId;
        }

        public void setCourseSeriesId(int courseSeriesId) {
            this.courseSeriesId = courseSeriesId;
        }

        public int getIsAddMineClass() {
            return isAddMineClass;
        }

        public void setIsAddMineClass(int isAddMineClass) {
            this.isAddMineClass = isAddMineClass;
        }

        public int getNextId() {
            return nextId;
        }

        public void setNextId(int nextId) {
            this.nextId = nextId;
        }

        public int getHasExperience() {
            return hasExperience;
        }

        public void setHasExperience(int hasExperience) {
            this.hasExperience = hasExperience;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public int getSalesType() {
            return salesType;
        }

        public void setSalesType(int salesType) {
            this.salesType = salesType;
        }

        /**
         * Part of the same record as the fields above, though it is declared among the accessors.
         * Like them, it reads 0 when unset.
         */
        private int commentFlag;
        private String thumbnail;

        public int getCommentFlag() {
            return commentFlag;
        }

        public void setCommentFlag(int commentFlag) {
            this.commentFlag = commentFlag;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        /**
         * Another String of the same record, null until set. It has no link to the teacher names
         * held in teacherList.
         */
        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
     /**
      * Kept as the raw String from the response. Nothing here parses it into a date, so format
      * handling and expiry comparison belong to the caller.
      */
     private String vipExpiresDate;

        public String getVipExpiresDate() {
            return vipExpiresDate;
        }

        public void setVipExpiresDate(String vipExpiresDate) {
            this.vipExpiresDate = vipExpiresDate;
        }

        public String getApplicability() {
            return applicability;
        }

        public void setApplicability(String applicability) {
            this.applicability = applicability;
        }

        public String getBeginAt() {
            return beginAt;
        }

        public void setBeginAt(String beginAt) {
            this.beginAt = beginAt;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEndAt() {
            return endAt;
        }

        public void setEndAt(String endAt) {
            this.endAt = endAt;
        }

        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public String getFinishRequire() {
            return finishRequire;
        }

        public void setFinishRequire(String finishRequire) {
            this.finishRequire = finishRequire;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(int joinCount) {
            this.joinCount = joinCount;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrganAvatar() {
            return organAvatar;
        }

        public void setOrganAvatar(String organAvatar) {
            this.organAvatar = organAvatar;
        }

        public int getOrganId() {
            return organId;
        }

        public void setOrganId(int organId) {
            this.organId = organId;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public int getPermit() {
            return permit;
        }

        public void setPermit(int permit) {
            this.permit = permit;
        }

        public int getPraises() {
            return praises;
        }

        public void setPraises(int praises) {
            this.praises = praises;
        }

        public ProductInfo getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(ProductInfo productInfo) {
            this.productInfo = productInfo;
        }

        public String getPropaedeutics() {
            return propaedeutics;
        }

        public void setPropaedeutics(String propaedeutics) {
            this.propaedeutics = propaedeutics;
        }

        public String getRecommendInfo() {
            return recommendInfo;
        }

        public void setRecommendInfo(String recommendInfo) {
            this.recommendInfo = recommendInfo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public List<TeacherList> getTeacherList() {
            return teacherList;
        }

        public void setTeacherList(List<TeacherList> teacherList) {
            this.teacherList = teacherList;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }


    }

    /**
     * Purchase data for the course, reached through DataEntity.getProductInfo(). Prices and
     * discount bounds are long values passed through as given. Nothing here converts units or
     * checks that discountBeginAt comes before discountEndAt.
     */
    public class ProductInfo {

        private String description;
        private int hasOrderFlag;
        private int id;
        private String name;
        /**
         * Regular price as a long, with no unit conversion or rounding done in this class.
         */
        private long price;
        private String thumbnail;
        private int type;
        private int validity;
        private int validityType;

        /**
         * Stored beside price with no logic choosing between the two. Display or payment code has
         * to decide which one applies, using isDiscount and the two bounds below.
         */
        private long discountPrice;
        private long discountBeginAt;
        private long discountEndAt;
        /**
         * Plain int flag with no link to the bounds or to discountPrice. A caller that trusts it
         * alone ignores whether the current time falls inside the discount window.
         */
        private int isDiscount;
        /**
         * Carried as a plain int beside id. This class only stores and returns it.
         */
        private int applePaymentId;

        public int getIsDiscount() {
            return isDiscount;
        }

        public void setIsDiscount(int isDiscount) {
            this.isDiscount = isDiscount;
        }

        public long getDiscountBeginAt() {
            return discountBeginAt;
        }

        public void setDiscountBeginAt(long discountBeginAt) {
            this.discountBeginAt = discountBeginAt;
        }

        public long getDiscountEndAt() {
            return discountEndAt;
        }

        public void setDiscountEndAt(long discountEndAt) {
            this.discountEndAt = discountEndAt;
        }

        public void setApplePaymentId(int applePaymentId) {
            this.applePaymentId = applePaymentId;
        }

        public int getApplePaymentId() {
            return applePaymentId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setDiscountPrice(long discountPrice) {
            this.discountPrice = discountPrice;
        }

        public long getDiscountPrice() {
            return discountPrice;
        }

        public void setHasOrderFlag(int hasOrderFlag) {
            this.hasOrderFlag = hasOrderFlag;
        }

        public int getHasOrderFlag() {
            return hasOrderFlag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public long getPrice() {
            return price;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        public int getValidity() {
            return validity;
        }

        public void setValidityType(int validityType) {
            this.validityType = validityType;
        }

        public int getValidityType() {
            return validityType;
        }
    }

    /**
     * Each instance is one element of DataEntity's teacherList and holds three Strings, each null
     * until set. Like the other nested classes, it is bound to an enclosing StudyDetailsBean.
     */
    public class TeacherList {

        private String avatar;
        private String description;
        private String name;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}

/*
 * Maps one detail response: JsonResponseParser fills data with a DataEnteny that carries the
 * record's text fields plus five lists. Four of those lists hold ImagesList entries, which are id
 * and url pairs, and one holds OrganizationalStructureList positions, each with NameList holders.
 * Among the nested types, only DataEnteny and ImagesList expose getters; the chart types have
 * none, so their contents pass through without being read here.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JGShiZhiDetailBean extends DataBean {
    /**
     * Null until the parser fills it, and still null if the response carries no data object.
     */
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        private String address;
        /**
         * areaId is an int beside the text areaName, so a missing key reads as 0, not null.
         */
        private int areaId;
        private String areaName;
        private String avatar;
        private String avatarUrl;
        /**
         * categoryId arrives as a String, unlike the int areaId, so an absent key yields null
         * rather than 0.
         */
        private String categoryId;
        /**
         * Each of the four image lists is null when its key is absent, so iterate one only after a
         * null check.
         */
        private List<ImagesList> certificationList;
        private String contact;
        private String corporateContact;
        private String corporateIdCard;
        private String corporateName;
        private String creditCode;
        private String description;
        private String email;
        private int id;
        private List<ImagesList> idCardList;
        private String name;
        private List<ImagesList> operationBookList;
        private List<OrganizationalStructureList> organizationalStructureList;
        private List<ImagesList> otherAssistList;

        public String getAddress() {
            return address;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public List<ImagesList> getCertificationList() {
            return certificationList;
        }

        public String getContact() {
            return contact;
        }

        public String getCorporateContact() {
            return corporateContact;
        }

        public String getCorporateIdCard() {
            return corporateIdCard;
        }

        public String getCorporateName() {
            return corporateName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public int getId() {
            return id;
        }

        public List<ImagesList> getIdCardList() {
            return idCardList;
        }

        public String getName() {
            return name;
        }

        public List<ImagesList> getOperationBookList() {
            return operationBookList;
        }

        public List<OrganizationalStructureList> getOrganizationalStructureList() {
            return organizationalStructureList;
        }

        public List<ImagesList> getOtherAssistList() {
            return otherAssistList;
        }
    }

    public class ImagesList {
        /**
         * Integer, not int: it is null when the key is absent, and unboxing it into an int then
         * throws NullPointerException.
         */
        private Integer id;
        private String url;

        public Integer getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One position in the organisation chart with the people holding it, the same shape as
     * JiGouDetailBean.OrganizationalStructureList. JGSetInfoActivity reads the list unchanged and
     * sends it back through ApplyJGSheZhiDetail, so both fields must stay for Gson to carry them.
     */
    public class OrganizationalStructureList {
        private String position;
        private List<NameList> nameList;
    }

    /**
     * One holder listed under a position. Its single name field has no getter, so the value stays
     * as the parser set it.
     */
    public class NameList {
        private String name;
    }
}

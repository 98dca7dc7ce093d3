/*
 * Holds an artist's parsed profile. JsonResponseParser, named by @HttpResponse, fills data with
 * identity, category, area, verification state and image lists. Images come in two shapes: avatar
 * and otherList use ImagesBeanList, while idCardList and worksList use the nested ImagesList of
 * int id and url. Category and area each arrive as an id beside a display name; the bean keeps
 * both and checks neither.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ArtistsInfoBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private int age;
        private int areaId;
        private String areaName;
        /**
         * avatar is an image object here, not a string as in AuthorInfoBean and CanZhanBean, so
         * code that reads it must go through ImagesBeanList's accessors.
         */
        private ImagesBeanList avatar;
        private String categoryId;
        private String categoryName;
        private String description;
        private int gender;
        private String idCard;
        private List<ImagesList> idCardList;
        private int isOrganArtist;
        private int isVip;
        private String name;
        private ArrayList<ImagesBeanList> otherList;
        private int signature;
        private int userType;
        private String verifyMessage;
        /**
         * verifyStatus is a raw int and verifyMessage is the server's text beside it; this bean
         * maps no status codes to meanings.
         */
        private int verifyStatus;
        private List<ImagesList> worksList;

        public int getAge() {
            return age;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public ImagesBeanList getAvatar() {
            return avatar;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getDescription() {
            return description;
        }

        public int getGender() {
            return gender;
        }

        public String getIdCard() {
            return idCard;
        }

        public List<ImagesList> getIdCardList() {
            return idCardList;
        }

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the stored ArrayList itself, so edits made through it change the bean.
         */
        public ArrayList<ImagesBeanList> getOtherList() {
            return otherList;
        }

        public int getSignature() {
            return signature;
        }

        public int getUserType() {
            return userType;
        }

        public String getVerifyMessage() {
            return verifyMessage;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public List<ImagesList> getWorksList() {
            return worksList;
        }
    }

    public class ImagesList {
        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Models the detail of one post under data. It holds author fields (avatar, name, userId,
 * userType), text and time (content, dateline), four counters (comments, favorite, praises, view),
 * several int markers (isFavorite, isFollow, isOrganArtist, isPraise, isVip, ownerFlag) and a list
 * of PicturesBean urls next to a single thumbnail. Only getters exist, so the object mirrors the
 * reply as parsed and cannot be changed in place. Absent ints stay 0 and absent objects stay null.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class SheQuDetailBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String avatar;
        private String categoryName;
        /**
         * comments, favorite, praises and view are plain int counters, returned as received.
         */
        private int comments;
        private String content;
        /**
         * A String, so the time arrives in whatever text form the server uses, with no conversion
         * here.
         */
        private String dateline;
        private int favorite;
        /**
         * Each is* field and ownerFlag is an int rather than a boolean. The getters return the raw
         * number, and the meaning of each value lives with the server.
         */
        private int isFavorite;
        private int isFollow;
        private int isOrganArtist;
        private int isPraise;
        private int isVip;
        private String name;
        private int ownerFlag;
        /**
         * Each element carries only a url. The list is null, not empty, if the parser never sets
         * it.
         */
        private List<PicturesBean> pictures;
        private int praises;
        private String thumbnail;
        /**
         * A String id here, unlike the int ids used in some other beans.
         */
        private String userId;
        private int userType;
        private int view;

        public String getAvatar() {
            return avatar;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getComments() {
            return comments;
        }

        public String getContent() {
            return content;
        }

        public String getDateline() {
            return dateline;
        }

        public int getFavorite() {
            return favorite;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getName() {
            return name;
        }

        public int getOwnerFlag() {
            return ownerFlag;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public int getPraises() {
            return praises;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public int getView() {
            return view;
        }
    }
}

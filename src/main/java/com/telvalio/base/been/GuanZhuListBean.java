/*
 * Models a paged list response of user entries: DataEntity carries one page of DataList rows plus
 * the total, and each row carries one user's avatar, nickname, ids, follow and fan counts, and
 * several int flags, each read through its getter.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GuanZhuListBean extends DataBean {
    /**
     * Stays at Java's default null unless parsing sets it, and getData returns it unchanged, so
     * callers should check for null before reading the page.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * DataEntity and DataList are inner, non-static classes, so each instance belongs to an
     * enclosing GuanZhuListBean; building one by hand needs an outer instance.
     */
    public class DataEntity {
        private List<DataList> dataList;
        /**
         * Count of all rows on the server; dataList holds only the requested page.
         */
        private int total;

        public List<DataList> getDataList() {
            return dataList;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * Only fans and isFollow have setters, so they are the only row values other code can change
     * after the row is built; the rest keep what the response gave.
     */
    public class DataList {
        private String avatar;
        private int fans;
        private int follow;
        private int isFan;
        private int isFollow;
        private int isOrganArtist;
        private int isVip;
        private String nickName;
        private String organId;
        private int ownerFlag;
        private String template;
        private int type;
        private String userId;
        private int userType;

        public String getAvatar() {
            return avatar;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getFollow() {
            return follow;
        }

        public int getIsFan() {
            return isFan;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrganId() {
            return organId;
        }

        public int getOwnerFlag() {
            return ownerFlag;
        }

        public String getTemplate() {
            return template;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }
    }
}

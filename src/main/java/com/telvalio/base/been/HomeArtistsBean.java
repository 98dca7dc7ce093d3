/*
 * Models a list response of user entries: DataEntity wraps dataList, and each DataList row gives
 * an id, avatar, nickname and int flags for follow, vip, user type and organ artist.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class HomeArtistsBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Unlike the paged beans, this DataEntity has no total field, so the response gives no
     * server-side row count.
     */
    public class DataEntity {
        private List<DataList> dataList;

        public List<DataList> getDataList() {
            return dataList;
        }
    }

    public class DataList {
        private String avatar;
        private int id;
        private int isFollow;
        private int isOrganArtist;
        private int isVip;
        private String nickname;
        private int userType;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * isFollow is the only field with a setter, so it is the only row value that can change
         * after parsing.
         */
        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUserType() {
            return userType;
        }
    }
}

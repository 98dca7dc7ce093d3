/*
 * Response type for a paged artist list, built by xUtils through JsonResponseParser. DataEntity
 * holds the page's DataList entries and a total count, and each DataList describes one artist.
 * getName and getUrl fall back to nickname and avatar when the primary field is null or empty.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ArtistsListBean extends DataBean {
    private DataEntity data;
    public void setData(DataEntity data) {
        this.data = data;
    }
    public DataEntity getData() {
        return data;
    }
    /**
     * Non-static inner class, so creating one with new needs an enclosing ArtistsListBean
     * (outer.new DataEntity()); the same applies to DataList.
     */
    public class DataEntity {
        private List<DataList> dataList;
        /**
         * Stored separately from dataList; nothing here ties it to dataList.size().
         */
        private int total;
        public void setDataList(List<DataList> dataList) {
            this.dataList = dataList;
        }
        public List<DataList> getDataList() {
            return dataList;
        }
        public void setTotal(int total) {
            this.total = total;
        }
        public int getTotal() {
            return total;
        }
    }
    public  class DataList {
        private int id;
        private String name;
        private String url;
        /**
         * avatar and nickname have no accessors of their own; they are read only as fallbacks
         * inside getUrl and getName.
         */
        private String avatar;
        private String nickname;
        private int isOrganArtist;
        private int userType;
        private int isVip;
        private int isFollow;

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsOrganArtist(int isOrganArtist) {
            this.isOrganArtist = isOrganArtist;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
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

        /**
         * Returns name unless it is null or "", in which case it returns nickname: name "" with
         * nickname "abc" gives "abc", while name null with nickname null still gives null.
         */
        public String getName() {
            if (name==null||name.equals("")){
                return nickname;
            }
            return  name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
        /**
         * Same fallback as getName: a url that is null or "" yields avatar, which may itself be
         * null.
         */
        public String getUrl() {
            if (url==null||url.equals("")){
                return avatar;
            }
            return url;
        }
    }
}

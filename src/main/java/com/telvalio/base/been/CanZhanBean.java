/*
 * Holds one parsed profile summary under data, filled by JsonResponseParser as named in
 * @HttpResponse. It carries an avatar string, id, name and user type, with VIP and
 * organisation-artist flags.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CanZhanBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    /**
     * id is a String here, while CheckNameListsBean rows use an int id, so ids from the two
     * replies need converting before they are compared.
     */
    public class DataEnteny {
        private String avatar;
        private String id;
        private int isOrganArtist;
        private int isVip;
        private String name;
        private int userType;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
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

        public int getUserType() {
            return userType;
        }
    }
}

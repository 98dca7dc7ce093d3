/*
 * Response type built by xUtils through JsonResponseParser. Its DataEntity carries an audit status
 * string, a message, and four int fields: userType, isOrganMember, isOrganArtist and hasDraft.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ArtistsShenHeBean extends DataBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class, so direct construction needs an enclosing ArtistsShenHeBean; its
     * fields are declared in scattered order, which has no effect on behaviour.
     */
    public class DataEntity {
        /**
         * auditStatus is kept as a String, not an int, so callers compare it as text; it is null
         * until set.
         */
        private String auditStatus;

        private String message;

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public void setIsOrganArtist(int isOrganArtist) {
            this.isOrganArtist = isOrganArtist;
        }

        /**
         * The int fields default to 0 when never set.
         */
        private int userType;
        private int isOrganMember;

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getIsOrganMember() {
            return isOrganMember;
        }

        public void setIsOrganMember(int isOrganMember) {
            this.isOrganMember = isOrganMember;
        }

        private int isOrganArtist;

        private int hasDraft;

        public int getHasDraft() {
            return hasDraft;
        }

        public void setHasDraft(int hasDraft) {
            this.hasDraft = hasDraft;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}

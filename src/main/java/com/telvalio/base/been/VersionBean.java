/*
 * Carries a version-check reply: the class annotation points xUtils at JsonResponseParser. The
 * payload sits in the single data field as a DataEntity of plain values, with no checks and no
 * derived results.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class VersionBean extends DataBean {

    /**
     * Stays null until setData runs, so callers must check it before reading nested fields.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so every DataEntity holds a reference to an enclosing VersionBean
     * and cannot be created without one.
     */
    public class DataEntity {

        /**
         * The fields keep the is prefix, but the accessors isUpgrade/setUpgrade name the bean
         * property upgrade. A mapper that goes by fields therefore sees a different key from one
         * that goes by accessors.
         */
        private boolean isUpgrade;
        private boolean isMustUpgrade;
        private String version;
        private String showContent;
        private String downloadUrl;
        /**
         * Times stay raw strings; nothing here parses or compares them.
         */
        private String serverTime;
        private String createdAt;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getShowContent() {
            return showContent;
        }

        public void setShowContent(String showContent) {
            this.showContent = showContent;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getServerTime() {
            return serverTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public boolean isUpgrade() {
            return isUpgrade;
        }

        public void setUpgrade(boolean upgrade) {
            isUpgrade = upgrade;
        }

        public boolean isMustUpgrade() {
            return isMustUpgrade;
        }

        public void setMustUpgrade(boolean mustUpgrade) {
            isMustUpgrade = mustUpgrade;
        }
    }
}

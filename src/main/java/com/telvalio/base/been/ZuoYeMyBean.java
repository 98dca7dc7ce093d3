/*
 * Carries a reply about the state of one piece of work, parsed by xUtils through
 * JsonResponseParser; data holds int status codes and ids along with two strings. The accessors
 * only read and write the fields, so any meaning of the status codes lives in callers.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZuoYeMyBean extends DataBean {

    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public void setData(DataEnteny data) {
        this.data = data;
    }


    public class DataEnteny {
        /**
         * hasCommit, grudationStatus and certifyStatus are ints rather than booleans or enums, and
         * nothing here restricts their values.
         */
        private int hasCommit;
        private int grudationStatus;
        private String content;
        private int certifyStatus; //认证状态
        /**
         * courseId, credentialId and workId are 0 when never set, so this bean alone cannot tell a
         * 0 apart from a missing id.
         */
        private int courseId;   // 课程id
        private int credentialId; //证书id
        private int workId;
        private String courseName; //课程名字

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getWorkId() {
            return workId;
        }

        public void setWorkId(int workId) {
            this.workId = workId;
        }

        public int getCertifyStatus() {
            return certifyStatus;
        }

        public void setCertifyStatus(int certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCredentialId() {
            return credentialId;
        }

        public void setCredentialId(int credentialId) {
            this.credentialId = credentialId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setHasCommit(int hasCommit) {
            this.hasCommit = hasCommit;
        }

        public int getHasCommit() {
            return hasCommit;
        }

        /**
         * The accessors use the field's own spelling, so the property name is grudationStatus.
         */
        public int getGrudationStatus() {
            return grudationStatus;
        }

        public void setGrudationStatus(int grudationStatus) {
            this.grudationStatus = grudationStatus;
        }
    }

}

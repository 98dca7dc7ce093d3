/*
 * Holds three strings from one parsed reply under data: uploadAddress, uploadAuth and videoId.
 * JsonResponseParser fills them as the @HttpResponse annotation directs, and the bean hands them
 * back unchanged and checks none of them.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class AuthStudyInfoBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String uploadAddress;
        private String uploadAuth;
        private String videoId;

        public String getUploadAddress() {
            return uploadAddress;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }

        public String getVideoId() {
            return videoId;
        }
    }
}

package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * Envelope every API reply shares: statusCode ("200", "401", "406", ...) and a message for the
 * user. Beans with a payload extend it and add their own data field. RequestCallBack reads
 * statusCode to handle an expired login.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class DataBean {

    private String statusCode;

    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}

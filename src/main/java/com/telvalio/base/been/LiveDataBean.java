/*
 * Response type whose payload is a LiveDataRoom held in data and decoded through
 * JsonResponseParser, as the annotation names; data stays null until set.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class LiveDataBean extends DataBean{

    private LiveDataRoom data;

    public LiveDataRoom getData() {
        return data;
    }

    public void setData(LiveDataRoom data) {
        this.data = data;
    }
}

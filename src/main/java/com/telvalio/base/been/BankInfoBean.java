/*
 * Response wrapper built by xUtils through JsonResponseParser; its whole payload is one
 * SetBankSendBean held in data, which is null until set.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class BankInfoBean extends DataBean {
    private SetBankSendBean data;
    public void setData(SetBankSendBean data) {
        this.data = data;
    }
    public SetBankSendBean getData() {
        return data;
    }

}

/*
 * Response type built through JsonResponseParser whose payload is a CanZhanUserBean, handed out by
 * getData and null until set.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GetUserCodeBean extends DataBean {

	private CanZhanUserBean data;

	public CanZhanUserBean getData() {
		return data;
	}

	public void setData(CanZhanUserBean data) {
		this.data = data;
	}

}

/*
 * Response type built through JsonResponseParser whose payload is an ApplyExhibitionBean, returned
 * by getData and null until set.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ExhibitionInfo extends DataBean {
	private ApplyExhibitionBean data;

	public ApplyExhibitionBean getData() {
		return data;
	}

	public void setData(ApplyExhibitionBean data) {
		this.data = data;
	}

}

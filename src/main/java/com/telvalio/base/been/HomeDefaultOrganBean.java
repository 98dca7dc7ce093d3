/*
 * Decoded through JsonResponseParser into a DataEnteny with an int organId and a String template,
 * which getData returns. organId is 0 until set, so a zero cannot be told apart from a value that
 * was never sent.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class HomeDefaultOrganBean extends DataBean {
	public class DataEnteny {
		private int organId;
		private String template;

		public void setTemplate(String template) {
			this.template = template;
		}

		public String getTemplate() {
			return template;
		}

		public void setOrganId(int organId) {
			this.organId = organId;
		}

		public int getOrganId() {
			return organId;
		}
	}

	private DataEnteny data;

	public DataEnteny getData() {
		return data;
	}

	public void setData(DataEnteny data) {
		this.data = data;
	}

}

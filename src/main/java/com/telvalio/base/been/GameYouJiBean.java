/*
 * Decoded through JsonResponseParser into a DataEntity holding five Strings: postCode, receiver,
 * notice, serviceTel and address. getData returns that entity. Every field is plain text, and none
 * is validated or formatted in this class.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GameYouJiBean extends DataBean {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public class DataEntity {
		/**
		 * postCode and serviceTel are Strings, not numbers, so leading zeros and any non-digit
		 * characters survive unchanged through the setters and getters.
		 */
		private String postCode;
		private String receiver;
		private String notice;
		private String serviceTel;
		private String address;

		public void setAddress(String address) {
			this.address = address;
		}

		public String getAddress() {
			return address;
		}

		public void setNotice(String notice) {
			this.notice = notice;
		}

		public String getNotice() {
			return notice;
		}

		public void setPostCode(String postCode) {
			this.postCode = postCode;
		}

		public String getPostCode() {
			return postCode;
		}

		public void setReceiver(String receiver) {
			this.receiver = receiver;
		}

		public String getReceiver() {
			return receiver;
		}

		public void setServiceTel(String serviceTel) {
			this.serviceTel = serviceTel;
		}

		public String getServiceTel() {
			return serviceTel;
		}

	}

}

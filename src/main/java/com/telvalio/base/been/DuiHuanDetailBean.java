/*
 * Holds one record built through JsonResponseParser. getData returns a DataEnteny with four
 * Strings: no, convertDate, productName and typeName. Each is null until set, and convertDate is
 * kept as text rather than as a number, so no date parsing happens here.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class DuiHuanDetailBean extends DataBean {
	public class DataEnteny {
		private String no;
		private String convertDate;
		private String productName;
		private String typeName;
		public void setConvertDate(String convertDate) {
			this.convertDate = convertDate;
		}
		public String getConvertDate() {
			return convertDate;
		}
		public void setNo(String no) {
			this.no = no;
		}
		public String getNo() {
			return no;
		}
		public void setProductName(String productName) {
			this.productName = productName;
		}
		public String getProductName() {
			return productName;
		}
		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
		public String getTypeName() {
			return typeName;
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

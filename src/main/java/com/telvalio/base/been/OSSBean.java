/*
 * Nests a list of DataList entries inside DataEntity, which sits inside the bean. Each entry is a
 * group of strings: url, two callback header values, content type, method, gmtDate and
 * authorization. There is no logic, so the strings pass through exactly as set.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * @description: OSS获取上传地址的实体类
 */
@HttpResponse(parser = JsonResponseParser.class)
public class OSSBean extends DataBean{

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * Non-static inner class. dataList stays null when nothing sets it, so callers should check it
	 * before iterating.
	 */
	public class DataEntity {
		private List<DataList> dataList;

		public void setDataList(List<DataList> dataList) {
			this.dataList = dataList;
		}

		public List<DataList> getDataList() {
			return dataList;
		}

	}

	/**
	 * Every field here is a String that is null until set. The accessors do no parsing or
	 * validation of gmtDate, method or authorization.
	 */
	public class DataList {
		private String url;
		private String ossCallBackBodyHeader;
		private String ossCallBackVarHeader;
		private String contentType;
		private String method;
		private String gmtDate;
		private String authorization;

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

		public void setOssCallBackBodyHeader(String ossCallBackBodyHeader) {
			this.ossCallBackBodyHeader = ossCallBackBodyHeader;
		}

		public String getOssCallBackBodyHeader() {
			return ossCallBackBodyHeader;
		}

		public void setOssCallBackVarHeader(String ossCallBackVarHeader) {
			this.ossCallBackVarHeader = ossCallBackVarHeader;
		}

		public String getOssCallBackVarHeader() {
			return ossCallBackVarHeader;
		}

		public void setContentType(String contentType) {
			this.contentType = contentType;
		}

		public String getContentType() {
			return contentType;
		}

		public void setMethod(String method) {
			this.method = method;
		}

		public String getMethod() {
			return method;
		}

		public void setGmtDate(String gmtDate) {
			this.gmtDate = gmtDate;
		}

		public String getGmtDate() {
			return gmtDate;
		}

		public void setAuthorization(String authorization) {
			this.authorization = authorization;
		}

		public String getAuthorization() {
			return authorization;
		}

	}
}

/*
 * Decodes a login-info reply through JsonResponseParser into data as a DataEntity, a flat holder
 * of a token and four int status values. The payload type is spelled DataEntity here, not
 * DataEnteny.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class LoginInfoBean extends DataBean{
	private DataEntity data;


	public DataEntity getData() {
		return data;
	}
	public void setData(DataEntity data) {
		this.data = data;
	}
//	isNew=1 //是否为新用户
//	hasHobby=0 //是否设置兴趣
//	isOrganAdmin=0//是否为机构管理员
//	auditStatus=2//最高等级机构状态
//	0 初始状态,1 审核中 2 审核通过
//	小于0 为 审核失败
	public class DataEntity{
		/**
		 * All four status values are ints that read 0 until set, so before data arrives
		 * auditStatus is indistinguishable from the initial state listed above. Because failures
		 * are any value below 0, a test must check the sign and not only compare with one value.
		 */
		private int auditStatus;
		private int hasHobby;
		private int isNew;
		private int isOrganAdmin;
		private String token;
		public int getAuditStatus() {
			return auditStatus;
		}
		public void setAuditStatus(int auditStatus) {
			this.auditStatus = auditStatus;
		}
		public int getHasHobby() {
			return hasHobby;
		}
		public void setHasHobby(int hasHobby) {
			this.hasHobby = hasHobby;
		}
		public int getIsOrganAdmin() {
			return isOrganAdmin;
		}
		public void setIsOrganAdmin(int isOrganAdmin) {
			this.isOrganAdmin = isOrganAdmin;
		}
		public String getToken() {
			return token;
		}
		public void setToken(String token) {
			this.token = token;
		}
		public int getIsNew() {
			return isNew;
		}
		public void setIsNew(int isNew) {
			this.isNew = isNew;
		}
		

	}
}

/*
 * Decoded through JsonResponseParser into a DataEnteny with a phone, a user type, an organ-artist
 * marker, a name and a user id, which getData returns.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JGUserRoleBean extends DataBean {
	public class DataEnteny {
		private String phone;// '手机号',
		/**
		 * userType and isOrganArtist are ints stored apart, so nothing here forces one to agree
		 * with the other.
		 */
		private int userType;// '用户类型',
		private int isOrganArtist;// '是否为机构艺术家',
		private String name;
		/**
		 * userId is a String, as is phone, so neither is parsed, trimmed or checked in this class.
		 */
		private String userId;

		public int getIsOrganArtist() {
			return isOrganArtist;
		}

		public void setIsOrganArtist(int isOrganArtist) {
			this.isOrganArtist = isOrganArtist;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getPhone() {
			return phone;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setUserType(int userType) {
			this.userType = userType;
		}

		public int getUserType() {
			return userType;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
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

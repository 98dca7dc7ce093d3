/*
 * Decodes a login reply through JsonResponseParser into data, whose DataEnteny holds a token, an
 * account and a user name as plain strings with no logic.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class LoginBean extends DataBean {
	private DataEnteny data;

	public DataEnteny getData() {
		return data;
	}

	public void setData(DataEnteny data) {
		this.data = data;
	}

	public class DataEnteny{
		/**
		 * All three strings stay null until set, so check them before use.
		 */
		private String token;
		private String userAcc;
		private String userName;
		public void setToken(String token){
			this.token = token;
		}
		public String getToken(){
			return token;
		}
		public void setUserAcc(String userAcc){
			this.userAcc = userAcc;
		}
		public String getUserAcc(){
			return userAcc;
		}
		public void setUserName(String userName){
			this.userName = userName;
		}
		public String getUserName(){
			return userName;
		}

	}

}

/*
 * Decodes a counts summary for a JiGou: xUtils passes the reply to JsonResponseParser, and the
 * payload is stored in data as a DataEnteny. DataEnteny is a flat holder of name, avatar and
 * template strings plus int counters and a verifyStatus code, with no nested lists and no logic.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JiGouDetailNumBean extends DataBean {
	/**
	 * Null until set; callers must check it before reading any counter.
	 */
	private DataEnteny data;

	public DataEnteny getData() {
		return data;
	}

	public void setData(DataEnteny data) {
		this.data = data;
	}

	/**
	 * Shares only the simple name DataEnteny with JiGouDetailBean.DataEnteny. The two are distinct
	 * types, so refer to the one intended by its enclosing class.
	 */
	public class DataEnteny{
		/**
		 * Every counter is an int that defaults to 0, so a reading of 0 can mean either none or
		 * not supplied.
		 */
		private int announcementCount;
		private int applicationCount;
		private int attention;
		private String avatar;
		private int fans;
		private int memberCount;
		private String name;
		private int releaseCount;
		private String template;
		private int unReadCount;
		private int unreleaseCount;
		/**
		 * verifyStatus is a numeric code, and this class does not interpret any of its values.
		 */
		private int verifyStatus;
		private int viewCount;
		public String getTemplate() {
			return template;
		}
		public void setTemplate(String template) {
			this.template = template;
		}
		public int getUnreleaseCount() {
			return unreleaseCount;
		}
		public void setUnreleaseCount(int unreleaseCount) {
			this.unreleaseCount = unreleaseCount;
		}
		public int getAnnouncementCount() {
			return announcementCount;
		}
		public void setAnnouncementCount(int announcementCount) {
			this.announcementCount = announcementCount;
		}
		public int getMemberCount() {
			return memberCount;
		}
		public void setMemberCount(int memberCount) {
			this.memberCount = memberCount;
		}
		public int getApplicationCount() {
			return applicationCount;
		}
		public void setApplicationCount(int applicationCount) {
			this.applicationCount = applicationCount;
		}
		public int getVerifyStatus() {
			return verifyStatus;
		}
		public void setVerifyStatus(int verifyStatus) {
			this.verifyStatus = verifyStatus;
		}
		public int getUnReadCount() {
			return unReadCount;
		}
		public void setUnReadCount(int unReadCount) {
			this.unReadCount = unReadCount;
		}
		public void setAttention(int attention){
			this.attention = attention;
		}
		public int getAttention(){
			return attention;
		}
		public void setAvatar(String avatar){
			this.avatar = avatar;
		}
		public String getAvatar(){
			return avatar;
		}
		public void setFans(int fans){
			this.fans = fans;
		}
		public int getFans(){
			return fans;
		}
		public void setName(String name){
			this.name = name;
		}
		public String getName(){
			return name;
		}
		public void setViewCount(int viewCount){
			this.viewCount = viewCount;
		}
		public int getViewCount(){
			return viewCount;
		}
		public void setReleaseCount(int releaseCount){
			this.releaseCount = releaseCount;
		}
		public int getReleaseCount(){
			return releaseCount;
		}

	}
}

/*
 * Decoded through JsonResponseParser into a DataEnteny with a course name, description, organ name
 * and avatar, owner id, group id, thumbnail and push url, all Strings. getData returns that
 * entity, or null, and each getter returns exactly what the matching setter stored.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GetLivePushUrlBean extends DataBean {
	/**
	 * DataEnteny is a non-static inner class, so it can only be created through an enclosing
	 * GetLivePushUrlBean instance.
	 */
	public class DataEnteny {
		private String courseName;
		private String description;
		private String organName;
		private String organAvatar;
		private String ownerId;
		/**
		 * groupid is spelled in lower case, and getGroupid and setGroupid follow that spelling,
		 * unlike the camel-case fields around it.
		 */
		private String groupid;
		private String thumbnail;
		/**
		 * pushUrl is kept as a plain String, and nothing here checks that it is non-empty or a
		 * well-formed url before a caller uses it.
		 */
		private String pushUrl;

		public String getCourseName() {
			return courseName;
		}

		public void setCourseName(String courseName) {
			this.courseName = courseName;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getOrganName() {
			return organName;
		}

		public void setOrganName(String organName) {
			this.organName = organName;
		}

		public String getOrganAvatar() {
			return organAvatar;
		}

		public void setOrganAvatar(String organAvatar) {
			this.organAvatar = organAvatar;
		}

		public String getOwnerId() {
			return ownerId;
		}

		public void setOwnerId(String ownerId) {
			this.ownerId = ownerId;
		}

		public String getGroupid() {
			return groupid;
		}

		public void setGroupid(String groupid) {
			this.groupid = groupid;
		}

		public String getThumbnail() {
			return thumbnail;
		}

		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}

		public String getPushUrl() {
			return pushUrl;
		}

		public void setPushUrl(String pushUrl) {
			this.pushUrl = pushUrl;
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

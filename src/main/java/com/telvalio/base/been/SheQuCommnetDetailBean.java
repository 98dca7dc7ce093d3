/*
 * Wraps a single DataEntity for one entry: author fields such as avatar, nickname and userType,
 * the entry's content, dateline and id, and counters such as praises and replyCount. DataEntity
 * has exactly the fields of the DataList entry in SheQuCommnetListBean, minus userId and
 * replyList. The two are still separate types with no shared parent, so a field change in one does
 * not reach the other.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * @description: 社区的评论详情的实体类
 */
@HttpResponse(parser = JsonResponseParser.class)
public class SheQuCommnetDetailBean extends DataBean{

	private DataEntity data;

	public void setData(DataEntity data) {
		this.data = data;
	}

	public DataEntity getData() {
		return data;
	}

	/**
	 * Non-static inner class; creating one outside the bean needs an enclosing instance. Every int
	 * field reads 0 and every String reads null until set.
	 */
	public class DataEntity {
		private String avatar;
		private String content;
		/**
		 * Kept as a String, so no date parsing or time zone handling happens in this class.
		 */
		private String dateline;
		private int id;
		private int isPraise;
		private int isVip;
		private String nickname;
		private int praises;
		/**
		 * A standalone int. This entity carries no reply list, so nothing here can check this
		 * count against actual replies.
		 */
		private int replyCount;
		private int userType;
		private int ownerFlag;
		private int isOrganArtist;
		private int organId;
		private int subjectType;
		/**
		 * Passed through as a raw String. The bean does not interpret or validate it.
		 */
		private String template;

		public String getTemplate() {
			return template;
		}

		public void setTemplate(String template) {
			this.template = template;
		}

		public int getSubjectType() {
			return subjectType;
		}

		public void setSubjectType(int subjectType) {
			this.subjectType = subjectType;
		}

		public int getOrganId() {
			return organId;
		}

		public void setOrganId(int organId) {
			this.organId = organId;
		}

		public int getIsOrganArtist() {
			return isOrganArtist;
		}

		public void setIsOrganArtist(int isOrganArtist) {
			this.isOrganArtist = isOrganArtist;
		}

		public int getOwnerFlag() {
			return ownerFlag;
		}

		public void setOwnerFlag(int ownerFlag) {
			this.ownerFlag = ownerFlag;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getContent() {
			return content;
		}

		public void setDateline(String dateline) {
			this.dateline = dateline;
		}

		public String getDateline() {
			return dateline;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setIsPraise(int isPraise) {
			this.isPraise = isPraise;
		}

		public int getIsPraise() {
			return isPraise;
		}

		public void setIsVip(int isVip) {
			this.isVip = isVip;
		}

		public int getIsVip() {
			return isVip;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getNickname() {
			return nickname;
		}

		public void setPraises(int praises) {
			this.praises = praises;
		}

		public int getPraises() {
			return praises;
		}

		public void setReplyCount(int replyCount) {
			this.replyCount = replyCount;
		}

		public int getReplyCount() {
			return replyCount;
		}

		public void setUserType(int userType) {
			this.userType = userType;
		}

		public int getUserType() {
			return userType;
		}

	}
}
